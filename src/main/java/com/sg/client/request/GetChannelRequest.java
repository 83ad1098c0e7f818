package com.sg.client.request;

/**
 * Asks the channel server for a channel's state.
 */
public abstract class GetChannelRequest {
	public static final String PATH = "/channel";
	private final String channel;

	public GetChannelRequest(String channel) {
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}

	public abstract void responseHandle(int state);

	public abstract void failed(int code);
}
