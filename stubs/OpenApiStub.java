/*
 * Stand-in for the translation open API (CommonVal.QUERYURL), which can't be reached here.
 * POST /openapi.do answers in the API's JSON, built from the form field q and a small word list.
 * Run alone: java stubs/OpenApiStub.java 8080
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class OpenApiStub {
	/** word: phonetic, translation, explains, web phrase, the phrase's values */
	static final Map<String, String[]> WORDS = Map.of(
			"hello", new String[] {"həˈləʊ", "你好", "int. 喂；你好", "hello world", "你好世界"},
			"apple", new String[] {"ˈæpl", "苹果", "n. 苹果", "apple pie", "苹果派,苹果馅饼"});

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/openapi.do", exchange -> {
			String q = "";
			for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				if (field.startsWith("q=")) {
					q = URLDecoder.decode(field.substring(2), UTF_8);
				}
			}
			byte[] body = reply(q).getBytes(UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String reply(String q) {
		if (q.length() > 200) {
			return "{\"errorCode\":20}";
		}
		String[] w = WORDS.get(q);
		if (w == null) {
			return "{\"errorCode\":30}";
		}
		return String.format("{\"errorCode\":0,\"query\":\"%s\",\"translation\":[\"%s\"],"
				+ "\"basic\":{\"phonetic\":\"%s\",\"explains\":[\"%s\"]},"
				+ "\"web\":[{\"key\":\"%s\",\"value\":[\"%s\"]}]}", q, w[1], w[0], w[2], w[3], w[4].replace(",", "\",\""));
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
