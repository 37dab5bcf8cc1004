package com.pridevia.christlink.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the score site and its sign-up site that IntegralManage names, not the real
 * ones: it serves both on 127.0.0.1 and keeps players and scores in memory. Point the app at
 * it with -Dscore.site.url=&lt;url&gt; and -Dscore.login.url=&lt;url&gt;.
 * Replies: get_token.php "token: &lt;token&gt;"; openapi.php (User.GetLoggedUser)
 * "method|1000|||&lt;ts&gt;"; open2.php (User.Register, GB2312) "method|1000|&lt;uid&gt;|&lt;name&gt;"
 * or "method|&lt;code&gt;|&lt;message&gt;"; api_score_add_new.php and api_top_score.php: a message
 * line, then one line per score "rank|player|area|score", best first (the top three after a
 * submit; a game's scores of the day, month or all time for a query).
 */
public final class ScoreSite {
	private final Map<String, String> players = new HashMap<String, String>();
	/** Per player name, the password it registered with. */
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Set<String> tokens = new HashSet<String>();
	/** Per game id, each submitted score: player, area, score, time. */
	private final Map<String, List<Object[]>> scores = new HashMap<String, List<Object[]>>();
	private HttpServer server;

	public static ScoreSite start() throws IOException {
		final ScoreSite site = new ScoreSite();
		site.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		site.server.createContext("/", exchange -> site.handle(exchange));
		site.server.start();
		return site;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized String password(String name) {
		return passwords.get(name);
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String charset = path.equals("/open2.php") ? "GB2312" : "UTF-8";
		Map<String, String> form = readForm(exchange.getRequestBody(), charset);
		String reply;
		if (path.equals("/get_token.php")) {
			String token = UUID.randomUUID().toString();
			tokens.add(token);
			reply = "token: " + token;
		} else if (path.equals("/openapi.php") && "User.GetLoggedUser".equals(form.get("method"))) {
			reply = form.get("method") + "|1000|||" + System.currentTimeMillis();
		} else if (path.equals("/open2.php") && "User.Register".equals(form.get("method"))) {
			String name = form.get("arg_un");
			if (players.containsValue(name)) {
				reply = form.get("method") + "|1001|用户名已存在";
			} else {
				String uid = String.valueOf(players.size() + 1);
				players.put(uid, name);
				passwords.put(name, form.get("arg_pw"));
				reply = form.get("method") + "|1000|" + uid + "|" + name;
			}
		} else if (path.equals("/api_score_add_new.php")) {
			if (!tokens.remove(form.get("token"))) {
				reply = "凭证无效";
			} else {
				Object[] row = { form.get("username"),
						exchange.getRemoteAddress().getAddress().getHostAddress(),
						Integer.valueOf(form.get("score")), new Date() };
				List<Object[]> list = game(form.get("game_id"));
				list.add(row);
				List<Object[]> ranked = ranked(list, "all");
				reply = "提交成功,排名第" + (ranked.indexOf(row) + 1) + rows(ranked, 3);
			}
		} else if (path.equals("/api_top_score.php")) {
			reply = form.get("type") + rows(ranked(game(form.get("game_id")), form.get("type")), -1);
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = reply.getBytes(charset);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private List<Object[]> game(String gameId) {
		if (!scores.containsKey(gameId)) {
			scores.put(gameId, new ArrayList<Object[]>());
		}
		return scores.get(gameId);
	}

	/** The scores of the period ("day", "month", else all), best first. */
	private static List<Object[]> ranked(List<Object[]> list, String type) {
		String pattern = "day".equals(type) ? "yyyyMMdd" : "month".equals(type) ? "yyyyMM" : "";
		SimpleDateFormat period = new SimpleDateFormat(pattern);
		List<Object[]> out = new ArrayList<Object[]>();
		for (Object[] row : list) {
			if (period.format((Date) row[3]).equals(period.format(new Date()))) {
				out.add(row);
			}
		}
		out.sort((a, b) -> (Integer) b[2] - (Integer) a[2]);
		return out;
	}

	private static String rows(List<Object[]> ranked, int max) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ranked.size() && i != max; i++) {
			Object[] row = ranked.get(i);
			sb.append('\n').append(i + 1).append('|').append(row[0]).append('|').append(row[1])
					.append('|').append(row[2]);
		}
		return sb.toString();
	}

	private static Map<String, String> readForm(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] tmp = new byte[1024];
		int n;
		while ((n = in.read(tmp)) != -1) {
			body.write(tmp, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(body.toByteArray(), "ISO-8859-1").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), charset),
						URLDecoder.decode(pair.substring(eq + 1), charset));
			}
		}
		return form;
	}
}
