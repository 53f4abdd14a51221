/*
 * Stand-in for the game's servers, which can't be had here: one small HTTP server on this machine,
 * on the port of the manifest's DOMAIN_URL. It answers the LOGIN_THREE check and the server login
 * (with a small product list), takes the platform reports, stores voice uploads and serves them
 * back. Every request is logged under the tag GameServer.
 */
package com.ixnevio.gameserver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameServer {

	private static final String TAG = "GameServer";

	private static HttpServer server;
	private static String base;
	private static File store;

	/** Starts the server once, where the app's DOMAIN_URL points, and returns that URL. */
	public static synchronized String start(Context context) throws Exception {
		if (server == null) {
			base = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("DOMAIN_URL");
			URI uri = URI.create(base);
			store = Files.createTempDirectory("gameserver").toFile();
			server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
			server.createContext("/", GameServer::handle);
			server.start();
		}
		return base;
	}

	private static void handle(HttpExchange exchange) {
		int status = 200;
		byte[] reply;
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			byte[] body = exchange.getRequestBody().readAllBytes();
			Log.i(TAG, exchange.getRequestMethod() + " " + exchange.getRequestURI() + " (" + body.length + " bytes)");
			String text;
			File file = new File(store, path.replaceFirst("^/files/", ""));
			if (path.equals("/login_three")) {
				text = new JSONObject().put("userid", query.get("channelid") + "_" + query.get("userid"))
						.put("serverlisturl", base + "/serverlist").put("userinfourl", base + "/userinfo").toString();
			} else if (path.matches("/index.php/p\\w+/login/.*")) {
				JSONArray products = new JSONArray()
						.put(new JSONObject().put("id", "1").put("name", "60元宝").put("amount", "6").put("rate", "10").put("recharge", "0"))
						.put(new JSONObject().put("id", "2").put("name", "月卡").put("amount", "30").put("rate", "10").put("recharge", "1"));
				text = new JSONObject().put("userid", query.get("platformuserid"))
						.put("server", path.replaceAll(".*/sid/([^/]*)/.*", "$1")).put("productlist", products).toString();
			} else if (path.startsWith("/report/")) {
				text = "ok";
			} else if (path.equals("/upload")) {
				text = "\"success~" + base + "/files/" + saveUpload(body) + "\"";
			} else if (path.startsWith("/files/") && file.isFile()) {
				text = null;
			} else {
				status = 404;
				text = "not found";
			}
			reply = text == null ? Files.readAllBytes(file.toPath()) : text.getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 500;
			reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		try {
			exchange.sendResponseHeaders(status, reply.length);
			exchange.getResponseBody().write(reply);
		} catch (Exception e) {
			Log.w(TAG, e);
		}
		exchange.close();
	}

	/** Keeps the file part of a multipart/form-data body under its own name; returns that name. */
	private static String saveUpload(byte[] body) throws Exception {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String boundary = text.substring(0, text.indexOf("\r\n"));
		int nameAt = text.indexOf("filename=\"") + 10;
		String name = new File(text.substring(nameAt, text.indexOf('"', nameAt))).getName();
		int start = text.indexOf("\r\n\r\n", nameAt) + 4;
		Files.write(new File(store, name).toPath(), Arrays.copyOfRange(body, start, text.indexOf("\r\n" + boundary, start)));
		return name;
	}

	private static Map<String, String> query(String rawQuery) throws Exception {
		Map<String, String> values = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return values;
	}
}
