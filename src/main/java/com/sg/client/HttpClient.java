package com.sg.client;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.net.HttpStatus;
import com.sg.client.request.GetChannelRequest;

/**
 * Sends requests through Gdx.net; the request is answered on the network thread.
 */
public class HttpClient {
	/**
	 * A host, or host:port, that replaces the one in every address given, so that runs and tests
	 * reach this machine.
	 */
	public static final String SERVER_PROPERTY = "sg.server";

	public static void sendRequest(final GetChannelRequest request, String address, int timeout) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server != null) {
			address = server.contains(":") ? server : server + address.substring(address.lastIndexOf(':'));
		}
		Net.HttpRequest httpRequest = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET)
				.url("http://" + address + GetChannelRequest.PATH).content("name=" + request.getChannel())
				.timeout(timeout).build();
		Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
			public void handleHttpResponse(Net.HttpResponse response) {
				int status = response.getStatus().getStatusCode();
				if (status == HttpStatus.SC_OK) {
					request.responseHandle(Integer.parseInt(response.getResultAsString().trim()));
				} else {
					request.failed(status);
				}
			}

			public void failed(Throwable t) {
				request.failed(-1);
			}

			public void cancelled() {
				request.failed(-1);
			}
		});
	}
}
