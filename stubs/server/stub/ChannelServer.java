// Stand-in for the channel server that GameSpecial asks (a game's server, not to be had here).
// GET /channel?name=<channel> answers that channel's state from the table it is given, and 404 for
// a channel it does not know. Run by itself:
//   java stubs/server/stub/ChannelServer.java <port> <table: a properties file, channel=state>
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ChannelServer {
	public static HttpServer start(int port, Properties table) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/channel", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			String name = query != null && query.startsWith("name=")
					? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : null;
			String state = name == null ? null : table.getProperty(name);
			byte[] body = (state == null ? "unknown channel" : state).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(state == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Properties table = new Properties();
		try (Reader reader = new FileReader(args[1], StandardCharsets.UTF_8)) {
			table.load(reader);
		}
		HttpServer server = start(Integer.parseInt(args[0]), table);
		System.out.println("channel server on " + server.getAddress() + " with " + table);
	}
}
