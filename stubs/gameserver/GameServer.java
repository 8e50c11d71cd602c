// Plain stand-in (not rebuilt) of the game's server: a small HTTP server on 127.0.0.1 whose replies come from the request and a config file.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Serves the app's POSTs: GetConfig.php answers the config JSON file (system property gameserver.config,
 * default stubs/gameserver/config.json); the others answer "success" when the fields they need are there,
 * else "failed". A Token header other than the settings asset's answers "AccessDenided". Each request is
 * printed and kept in {@link #received}; tests queue a reply for a path with {@link #nextReply}.
 */
public final class GameServer {
	/** One request as received. */
	public record Received(String path, String token, Map<String, String> fields) {}

	/** Every request received, in order. */
	public static final List<Received> received = Collections.synchronizedList(new ArrayList<>());
	private static final Map<String, ArrayDeque<Object[]>> queued = new HashMap<>();
	private static final Map<String, String[]> needed = new HashMap<>();
	static {
		needed.put("GetConfig.php", new String[] {"Segment"});
		needed.put("ChangeUID.php", new String[] {"PUID", "UID", "Model"});
		needed.put("SendLog.php", new String[] {"PUID", "Error", "StackTrace"});
		needed.put("SetCoin.php", new String[] {"PUID", "Coin"});
		needed.put("SetScore.php", new String[] {"PUID", "Score"});
		needed.put("SetUnlocked.php", new String[] {"PUID", "Unlocked"});
		needed.put("SetRemoveAds.php", new String[] {"PUID", "RemoveAds"});
		needed.put("SetTickets.php", new String[] {"PUID", "Tickets"});
		needed.put("SyncMyData.php", new String[] {"PUID", "VersionCode", "Segment"});
	}
	private static GameServer running;

	public final int port;
	private final HttpServer server;

	private GameServer(int port) throws IOException {
		this.port = port;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		System.out.println("[gameserver] listening on http://127.0.0.1:" + port + "/");
	}

	/** Starts the server once per JVM and returns the running instance. */
	public static synchronized GameServer start() throws IOException {
		if (running == null)
			running = new GameServer(Integer.getInteger("gameserver.port", 8765));
		return running;
	}

	/** Makes the next request to path (e.g. "GetConfig.php") answer text with HTTP 200. */
	public static void nextReply(String path, String text) {
		nextReply(path, 200, text);
	}

	/** Makes the next request to path answer text with the given HTTP status. */
	public static synchronized void nextReply(String path, int status, String text) {
		queued.computeIfAbsent(path, k -> new ArrayDeque<>()).add(new Object[] {status, text});
	}

	private static synchronized Object[] takeQueued(String path) {
		ArrayDeque<Object[]> q = queued.get(path);
		return q == null ? null : q.poll();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
		String token = ex.getRequestHeaders().getFirst("Token");
		Map<String, String> fields = new LinkedHashMap<>();
		parseForm(ex.getRequestURI().getRawQuery(), fields);
		try (InputStream in = ex.getRequestBody()) {
			parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), fields);
		}
		System.out.println("[gameserver] " + ex.getRequestMethod() + " " + path + " Token=" + token + " " + fields);
		received.add(new Received(path, token, fields));
		Object[] reply = takeQueued(path);
		try {
			if (reply == null)
				reply = answer(path, token, fields);
		} catch (IOException e) {
			reply = new Object[] {500, e.toString()};
		}
		String shown = ((String) reply[1]).replaceAll("\\s+", " ");
		System.out.println("[gameserver]   -> " + reply[0] + " " + (shown.length() > 100 ? shown.substring(0, 100) + "..." : shown));
		byte[] body = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders((Integer) reply[0], body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static Object[] answer(String path, String token, Map<String, String> fields) throws IOException {
		String[] need = needed.get(path);
		if (need == null)
			return new Object[] {404, "failed"};
		if (token == null || !token.equals(settingsToken()))
			return new Object[] {200, "AccessDenided"};
		for (String f : need)
			if (!fields.containsKey(f))
				return new Object[] {200, "failed"};
		if (path.equals("GetConfig.php"))
			return new Object[] {200, new String(Files.readAllBytes(Paths.get(
					System.getProperty("gameserver.config", "stubs/gameserver/config.json"))), StandardCharsets.UTF_8)};
		return new Object[] {200, "success"};
	}

	/** The Token key of the app's settings asset (a B4A map file), read on each request. */
	private static String settingsToken() throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(Paths.get(
				System.getProperty("gameserver.settings", "src/main/assets/settings.conf")), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		return p.getProperty("Token");
	}

	private static void parseForm(String s, Map<String, String> into) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	public static void main(String[] args) throws IOException {
		start();
	}
}
