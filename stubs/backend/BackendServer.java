// Stand-in for the app's own backend, which can't be had here: a small web service (SOAP 1.1 over
// HTTP), its sign-in page and its man-of-the-match vote pages, serving on this machine only.
package backend;

import static backend.BackendStore.str;
import static backend.BackendStore.num;

import com.dalterix.soccer.client.android.framework.utils.StringCodec;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Starts the replacement backend on 127.0.0.1: the SOAP endpoint at {@link #SERVICE_PATH}, the
 * sign-in page at {@link #LOGIN_PATH} and the vote pages at {@link #VOTE_GAME_PATH} and
 * {@link #VOTE_GAMES_PATH}. Run it with a data folder and a port, or start it in-process with
 * {@link #start(File, int)}.
 */
public final class BackendServer {

	public static final String SERVICE_PATH = "/service";
	public static final String LOGIN_PATH = "/login";
	public static final String VOTE_GAME_PATH = "/vote/game";
	public static final String VOTE_GAMES_PATH = "/vote/games";

	/** What the app's sign-in screen looks for in a page to know the sign-in succeeded. */
	private static final String SIGNED_IN_MARKER = "RKN2L2lrKq";
	/** The fixed start the app puts before the Base64 of its registration JSON. */
	private static final String ID_JSON_PREFIX = "eyJJZEpTT05PY";
	private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private static HttpServer server;
	private static ExecutorService executor;

	private final BackendStore store;
	private final BackendService service;

	private BackendServer(BackendStore store) {
		this.store = store;
		this.service = new BackendService(store);
	}

	/** Usage: BackendServer &lt;data folder&gt; [port, 8089 by default]. */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: java backend.BackendServer <data folder> [port]");
			System.exit(2);
		}
		int port = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
		System.out.println("Backend on http://127.0.0.1:" + port + "  service " + SERVICE_PATH + "  sign-in " + LOGIN_PATH
				+ "  votes " + VOTE_GAMES_PATH + ", " + VOTE_GAME_PATH);
	}

	/**
	 * Loads the data folder and serves it on 127.0.0.1 at the port (0 picks a free one).
	 *
	 * @return the port served
	 */
	public static synchronized int start(File dataDir, int port) throws IOException {
		stop();
		BackendServer backend = new BackendServer(new BackendStore(dataDir));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(SERVICE_PATH, backend::soap);
		server.createContext(LOGIN_PATH, backend::login);
		server.createContext(VOTE_GAME_PATH, backend::votePage);
		server.createContext(VOTE_GAMES_PATH, backend::votePage);
		// The app fetches images on several threads at once.
		server.setExecutor(executor = Executors.newCachedThreadPool());
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdown();
			server = null;
		}
	}

	// ---- the web service

	private void soap(HttpExchange x) throws IOException {
		try {
			if (!"POST".equals(x.getRequestMethod())) {
				send(x, 405, "text/plain", "POST a SOAP 1.1 envelope here");
				return;
			}
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(readAll(x.getRequestBody())));
			Element call = firstElement(firstElement(doc.getDocumentElement()));
			String method = call != null ? call.getLocalName() : "";
			String action = x.getRequestHeaders().getFirst("SOAPAction");
			if ((method == null || method.isEmpty()) && action != null) {
				method = action.replace("\"", "").substring(action.replace("\"", "").lastIndexOf('/') + 1);
			}
			JsonObject req = json(decode(childText(call, "stringJSON"), ""));
			JsonObject reg = json(decode(childText(call, "idJSON"), ID_JSON_PREFIX));
			reg = reg.has("jOBJ") && reg.get("jOBJ").isJsonObject() ? reg.getAsJsonObject("jOBJ") : reg;
			String result = service.call(method, req, reg, "http://" + x.getRequestHeaders().getFirst("Host"));
			send(x, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
					+ "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><"
					+ method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(result) + "</" + method + "Result></"
					+ method + "Response></soap:Body></soap:Envelope>");
		} catch (Exception e) {
			send(x, 500, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
					+ "\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
		}
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String childText(Element parent, String name) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(n.getLocalName())) {
				return n.getTextContent();
			}
		}
		return "";
	}

	/**
	 * A parameter's JSON: as it stands (the SOAP client's form), or from the hand-built form's
	 * "![CDATA[" Base64 "]]" text, with the given fixed start removed.
	 */
	private static String decode(String text, String prefix) {
		String t = text == null ? "" : text.trim();
		while (t.startsWith("![CDATA[") && t.endsWith("]]")) {
			t = t.substring("![CDATA[".length(), t.length() - 2).trim();
		}
		if (t.startsWith("{") || t.isEmpty()) {
			return t;
		}
		t = t.replaceAll("\\s+", "");
		t = !prefix.isEmpty() && t.startsWith(prefix) ? t.substring(prefix.length()) : t;
		try {
			return new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	private static JsonObject json(String text) {
		try {
			JsonElement e = JsonParser.parseString(text);
			return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			return new JsonObject();
		}
	}

	// ---- the sign-in page

	/** A name and password form; on success, the page with the signed-in user's hidden fields. */
	private void login(HttpExchange x) throws IOException {
		String query = x.getRequestURI().getRawQuery() == null ? "" : x.getRequestURI().getRawQuery();
		String message = "";
		if ("POST".equals(x.getRequestMethod())) {
			Map<String, String> form = form(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8), true);
			JsonObject reg = new JsonObject();
			reg.addProperty("rULN", form.getOrDefault("name", ""));
			reg.addProperty("rULP", form.getOrDefault("password", ""));
			JsonObject u;
			synchronized (store) {
				u = form.getOrDefault("password", "").isEmpty() ? null : store.caller(reg);
			}
			if (u != null) {
				StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Signed in</title></head><body>\n<form id=\"aspnetForm\">\n");
				page.append("<p id=\"").append(SIGNED_IN_MARKER).append("\">Signed in as ").append(escape(str(u, "FullName"))).append("</p>\n");
				String[][] fields = {{"UserId", "UserId"}, {"UserLoginName", "LoginName"}, {"UserPassword", "Password"}, {"UserFBMail", "FBMail"},
					{"UserFBId", "FBId"}, {"UserAlias", "UserAlias"}, {"UserRegType", "RegType"}};
				for (String[] field : fields) {
					page.append("<input type=\"hidden\" name=\"ctl00$MainContent$Hf").append(field[0]).append("\" id=\"ctl00_MainContent_Hf").append(field[0])
							.append("\" value=\"").append(escape(encode(str(u, field[1])))).append("\" />\n");
				}
				send(x, 200, "text/html; charset=utf-8", page.append("</form></body></html>").toString());
				return;
			}
			message = "Wrong name or password.";
		}
		send(x, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Sign in</title></head><body>\n"
				+ "<form method=\"post\" action=\"" + LOGIN_PATH + (query.isEmpty() ? "" : "?" + escape(query)) + "\">\n<p>" + message + "</p>\n"
				+ "<p><label>Name or e-mail <input type=\"text\" name=\"name\" /></label></p>\n"
				+ "<p><label>Password <input type=\"password\" name=\"password\" /></label></p>\n"
				+ "<p><input type=\"submit\" value=\"Sign in\" /></p>\n</form>\n"
				+ "<p><button type=\"button\" onclick=\"if (window.facebook) window.facebook.performClick();\">Sign in with Facebook</button></p>\n</body></html>");
	}

	/** A hidden field's value, encoded as the app's sign-in screen decodes it. */
	private static String encode(String value) {
		try {
			return StringCodec.encode(value);
		} catch (Exception e) {
			return "";
		}
	}

	// ---- the vote pages

	/**
	 * The coach's games (all-games page) or one game with its squad and man-of-the-match votes
	 * (single-game page, which takes a vote by POST). The query is the app's Base64 token of
	 * rDt, cId, sApp, sUsr, gID and lang.
	 */
	private void votePage(HttpExchange x) throws IOException {
		String raw = x.getRequestURI().getRawQuery() == null ? "" : x.getRequestURI().getRawQuery();
		Map<String, String> token;
		try {
			token = form(new String(Base64.getMimeDecoder().decode(URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").replaceAll("\\s+", "")), StandardCharsets.UTF_8), false);
		} catch (IllegalArgumentException e) {
			send(x, 400, "text/plain", "Bad token");
			return;
		}
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Man of the match</title></head><body>\n");
		synchronized (store) {
			JsonObject coach = store.user(token.get("cId"));
			JsonObject me = store.user(token.get("sUsr"));
			String coachId = coach == null ? "" : str(coach, "UserId");
			Map<String, Boolean> memo = new HashMap<String, Boolean>();
			int gameId = x.getRequestURI().getPath().equals(VOTE_GAME_PATH) ? parse(token.get("gID")) : 0;
			JsonObject game = store.row(coachId, "Game", gameId);
			if (game != null && store.allowed(coachId, me, "Game", game, memo)) {
				if ("POST".equals(x.getRequestMethod()) && me != null && service.votingOpen(coachId, game)) {
					int player = parse(form(new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8), true).get("player"));
					if (store.row(coachId, "Player", player) != null) {
						service.myVotes(coachId, gameId, str(me, "UserId")).addProperty("mom", player);
					}
				}
				JsonObject counts = service.voteCounts(coachId, game, me == null ? "" : str(me, "UserId"));
				page.append("<h1>").append(escape(title(game))).append("</h1>\n<form method=\"post\" action=\"").append(VOTE_GAME_PATH).append('?').append(escape(raw)).append("\">\n<ul>\n");
				for (JsonObject note : store.rows(coachId, "GamePlayerNote")) {
					JsonObject player = store.row(coachId, "Player", num(note, "playerID"));
					if (num(note, "gammeID") == gameId && num(note, "convocado") == 1 && player != null && store.allowed(coachId, me, "Player", player, memo)) {
						int id = num(player, "rowId"), votes = 0;
						for (JsonElement c : counts.getAsJsonArray("poGL")) {
							votes += num(c.getAsJsonObject(), "pId") == id ? num(c.getAsJsonObject(), "Count") : 0;
						}
						page.append("<li><label><input type=\"radio\" name=\"player\" value=\"").append(id).append('"').append(num(counts, "umofc") == id ? " checked" : "")
								.append(" /> ").append(escape(str(player, "nameFirst") + " " + str(player, "nameLast"))).append("</label> (").append(votes).append(")</li>\n");
					}
				}
				page.append("</ul>\n").append(me != null && service.votingOpen(coachId, game) ? "<p><input type=\"submit\" value=\"Vote\" /></p>\n" : "<p>Voting is closed.</p>\n").append("</form>\n");
			} else if (gameId == 0 && coach != null) {
				page.append("<h1>").append(escape(str(coach, "FullName"))).append("</h1>\n<ul>\n");
				for (JsonObject g : store.rows(coachId, "Game")) {
					if (store.allowed(coachId, me, "Game", g, memo)) {
						token.put("gID", String.valueOf(num(g, "rowId")));
						StringBuilder t = new StringBuilder();
						for (Map.Entry<String, String> e : token.entrySet()) {
							t.append(e.getKey()).append('=').append(e.getValue()).append('&');
						}
						page.append("<li><a href=\"").append(VOTE_GAME_PATH).append('?').append(Base64.getEncoder().encodeToString(t.toString().getBytes(StandardCharsets.UTF_8)).replace("+", "%2B"))
								.append("\">").append(escape(title(g))).append("</a></li>\n");
					}
				}
				page.append("</ul>\n");
			} else {
				page.append("<p>There is nothing to vote on here.</p>\n");
			}
		}
		send(x, 200, "text/html; charset=utf-8", page.append("</body></html>").toString());
	}

	private static String title(JsonObject game) {
		return str(game, "date") + "  " + num(game, "scoreMyTeam") + " - " + num(game, "scoreOppositeTeam") + "  "
				+ str(game, "oppositeTeamName");
	}

	// ---- HTTP

	private static int parse(String s) {
		try {
			return Integer.parseInt(s == null ? "" : s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "k=v&amp;k=v" as a map; a posted form's names and values are URL-encoded, a token's are not. */
	private static Map<String, String> form(String text, boolean urlEncoded) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				try {
					map.put(urlEncoded ? URLDecoder.decode(pair.substring(0, eq), "UTF-8") : pair.substring(0, eq),
							urlEncoded ? URLDecoder.decode(pair.substring(eq + 1), "UTF-8") : pair.substring(eq + 1));
				} catch (IllegalArgumentException | IOException e) {
					// a malformed pair: skipped
				}
			}
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange x, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, bytes.length);
		OutputStream out = x.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
