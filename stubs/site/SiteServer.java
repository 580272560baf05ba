// Stand-in for the site's server, which can't be had here. It answers the app's version check
// against the latest version it is given and serves the APK files of a folder, on loopback.
// Start: java stubs/site/SiteServer.java PORT LATEST_VERSION APK_FOLDER [force] [content]
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SiteServer {
	private final HttpServer server;
	private final String latest;
	private final boolean force;
	private final String content;
	private final File apkFolder;

	public SiteServer(int port, String latest, boolean force, String content, File apkFolder)
			throws IOException {
		this.latest = latest;
		this.force = force;
		this.content = content;
		this.apkFolder = apkFolder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/json/version.php", this::version);
		server.createContext("/apk/", this::apk);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The newer APK's URL when ver is older than the latest version, else an empty filename. */
	private void version(HttpExchange exchange) throws IOException {
		String ver = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("ver=")) {
				ver = URLDecoder.decode(pair.substring(4), "UTF-8");
			}
		}
		String filename = isOlder(ver, latest) ? "http://"
				+ exchange.getRequestHeaders().getFirst("Host") + "/apk/jkph_" + latest + ".apk" : "";
		String json = "{\"code\":\"1\",\"result\":{\"version\":" + quote(latest) + ",\"filename\":"
				+ quote(filename) + ",\"force\":\"" + (force ? "1" : "0") + "\",\"content\":"
				+ quote(content) + "}}";
		send(exchange, json.getBytes(StandardCharsets.UTF_8));
	}

	private void apk(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/apk/".length());
		File file = new File(apkFolder, name);
		if (name.contains("/") || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, Files.readAllBytes(file.toPath()));
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Compares dotted versions part by part as numbers. */
	static boolean isOlder(String ver, String latest) {
		String[] a = ver.split("\\."), b = latest.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	private static int number(String part) {
		String digits = part.replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}

	public static void main(String[] args) throws IOException {
		new SiteServer(Integer.parseInt(args[0]), args[1], args.length > 3 && "force".equals(args[3]),
				args.length > 4 ? args[4] : "", new File(args[2]));
		System.out.println("Site stand-in on http://127.0.0.1:" + args[0]);
	}
}
