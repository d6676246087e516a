/*
 * A small working replacement for the app-links server that Fun_Guru_Settings (link) and
 * Activity_Exit (allapplink) post to; the real server can't be had. It listens on a loopback
 * port and answers POSTs on the two paths those addresses name: a form with the field
 * packagename gets {"data":[...]}, one entry (AppName, PkgName, AppDescreption, AppIcon) for each
 * line of catalogue.tsv in its folder, and a request without that field gets 400. AppIcon is a
 * URL on this same server, which serves the PNG files of the folder's icons/ under /icons/.
 */
package applinks;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLinksServer {
	public static final String FRONT_PATH = "/front/appsfront.php";
	public static final String EXIT_PATH = "/apps/exit.php";

	private final File folder;
	private final HttpServer server;

	/** Starts serving the catalogue and icons of folder on a free loopback port. */
	public AppLinksServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(FRONT_PATH, this::links);
		server.createContext(EXIT_PATH, this::links);
		server.createContext("/icons/", this::icon);
		server.start();
	}

	public String url(String path) {
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
				+ server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void links(HttpExchange exchange) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (!"POST".equals(exchange.getRequestMethod()) || formField(form, "packagename") == null) {
			send(exchange, 400, "text/plain", "POST the form field packagename");
			return;
		}
		try {
			JSONArray data = new JSONArray();
			for (String line : Files.readAllLines(new File(folder, "catalogue.tsv").toPath())) {
				String[] field = line.split("\t");
				data.put(new JSONObject().put("AppName", field[0]).put("PkgName", field[1])
						.put("AppDescreption", field[2]).put("AppIcon", url("/icons/" + field[3])));
			}
			send(exchange, 200, "application/json", new JSONObject().put("data", data).toString());
		} catch (JSONException e) {
			send(exchange, 500, "text/plain", e.toString());
		}
	}

	private static String formField(String form, String name) {
		for (String pair : form.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8).equals(name)) {
				return URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private void icon(HttpExchange exchange) throws IOException {
		File file = new File(new File(folder, "icons"), new File(exchange.getRequestURI().getPath()).getName());
		if (!file.isFile()) {
			send(exchange, 404, "text/plain", "no such icon");
			return;
		}
		send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
