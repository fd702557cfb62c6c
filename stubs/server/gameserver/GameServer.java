// Stands in for the game server the app talks to (the real one cannot be had here). A plain HTTP server, JDK only,
// that keeps users, sessions and the ten lobby tables in memory and answers the app's addresses in the wire formats
// the app reads. Run from the project directory:
//   java stubs/server/gameserver/GameServer.java --port 8092 [--bet s] [--nomore s] [--result s] [--shoe rounds]
//        [--shuffle s] [--version code] [--seed n] [--users path]
// Tests: new GameServer(0, settings) starts it on a free port; port(); stop().
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameServer {

	/** Settings of the stand-in; seconds may be fractions. */
	public static class Settings {
		public double bet = 15;      // seconds of betting (status 1)
		public double nomore = 8;    // seconds of status 2 (on tables 11, 12 its first half is the Bx bet time)
		public double result = 6;    // seconds of status 5
		public double shuffle = 5;   // seconds of status 8
		public int shoe = 60;        // rounds per shoe before a shuffle
		public int version = 1;      // version code the version check answers
		public long seed = System.nanoTime();
		public String users = "stubs/server/users.txt";
	}

	// Lobby order, video stream names, the four limits (min, max of the whole bet) and the table limit.
	static final int[] ORDER = {1, 2, 3, 13, 14, 11, 12, 41, 21, 22};
	static final String[] DIRS = {"b01", "b02", "b03", "b05", "b06", "ib01", "ib02", "d01", "r01", "r02"};
	static final int[][] LIMITS = {{10, 1000}, {50, 5000}, {100, 10000}, {500, 50000}};
	static final int TABLE_LIMIT = 200000;
	// A session counts as live (blocking a login of its user elsewhere) this long after its last request.
	static final long LIVE_MS = 30000;
	// Bet areas in the order of the bet replies' fields 3.. ; where each area's min/max sit in a limit.
	static final String[] BJL_PARAMS = {"Player", "Banker", "Tie", "Bd", "Pd", "Big", "Small"};
	static final String[] BJL_AREAS = {"Player", "Banker", "Tie", "Banker pair", "Player pair", "Big", "Small", "Banker Bx", "Player Bx"};
	static final int[] BJL_LIM = {0, 0, 4, 2, 2, 8, 6};
	static final String[] LH_PARAMS = {"Tiger", "Long", "Tie"};
	static final String[] LH_AREAS = {"Tiger", "Dragon", "Tie"};
	static final int[] LH_LIM = {0, 0, 2};
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	// A small placeholder for the update download: an empty zip archive.
	static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	static class User {
		String name, password, currency;
		double balance;
		Session session;   // the session it is logged in under, or null
		List<Rec> recs = new ArrayList<Rec>();
	}

	static class Session {
		String id;
		User user;
		long last;
	}

	// A settled bet of one round.
	static class Rec {
		String time, bets, result;
		int table;
		long shoe, play;
		double stake, ret;
	}

	final Settings set;
	final HttpServer server;
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final Map<Integer, Table> tables = new LinkedHashMap<Integer, Table>();
	final SecureRandom ids = new SecureRandom();
	double now;

	public GameServer(int port, Settings settings) throws IOException {
		set = settings;
		for (String line : Files.readAllLines(Paths.get(set.users), StandardCharsets.UTF_8)) {
			String[] f = line.trim().split("\\s+");
			if (f.length < 4 || f[0].startsWith("#")) {
				continue;
			}
			User u = new User();
			u.name = f[0];
			u.password = f[1];
			u.balance = Double.parseDouble(f[2]);
			u.currency = f[3];
			users.put(u.name, u);
		}
		now = clock();
		for (int i = 0; i < ORDER.length; i++) {
			tables.put(ORDER[i], new Table(i));
		}
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Settings s = new Settings();
		int port = 8092;
		for (int i = 0; i + 1 < args.length; i += 2) {
			String v = args[i + 1];
			switch (args[i]) {
			case "--port": port = Integer.parseInt(v); break;
			case "--bet": s.bet = Double.parseDouble(v); break;
			case "--nomore": s.nomore = Double.parseDouble(v); break;
			case "--result": s.result = Double.parseDouble(v); break;
			case "--shoe": s.shoe = Integer.parseInt(v); break;
			case "--shuffle": s.shuffle = Double.parseDouble(v); break;
			case "--version": s.version = Integer.parseInt(v); break;
			case "--seed": s.seed = Long.parseLong(v); break;
			case "--users": s.users = v; break;
			default: throw new IllegalArgumentException("unknown flag " + args[i]);
			}
		}
		GameServer g = new GameServer(port, s);
		System.out.println("Game server stand-in listening on port " + g.port());
	}

	static double clock() {
		return System.nanoTime() / 1e6;
	}

	// A phase length in milliseconds (at least 1 ms, so the clock always moves on).
	static double len(double seconds) {
		return Math.max(1, seconds * 1000);
	}

	// Money as text: at most two decimals, no trailing zeros ("10000", "142.5", "-150").
	static String money(double v) {
		return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
	}

	static int rank(int card) {
		return (card - 1) % 13 + 1;
	}

	static int point(int card) {
		return rank(card) >= 10 ? 0 : rank(card);
	}

	// Banker's third-card table, given the banker's two-card total and the player's third card point.
	static boolean bankerDraws(int banker, int third) {
		switch (banker) {
		case 0: case 1: case 2: return true;
		case 3: return third != 8;
		case 4: return third >= 2 && third <= 7;
		case 5: return third >= 4 && third <= 7;
		case 6: return third == 6 || third == 7;
		default: return false;
		}
	}

	/** One table going through rounds on its own clock. */
	class Table {
		final int id, kind;   // kind: 0 baccarat, 1 dragon tiger, 2 roulette
		final boolean bx;
		final String dir;
		final Random rnd;
		final int[] shoe = new int[416];
		final List<String> road = new ArrayList<String>();
		final Map<User, double[]> bets = new LinkedHashMap<User, double[]>();   // this round's bets
		int status = 1, pos;
		double end;
		long shoeId = 1, playId = 1;
		int[] p = new int[3], b = new int[3];   // baccarat cards; dragon tiger: p[0] dragon, b[0] tiger
		int pPoints, bPoints, number, bxSide;
		double bxRate;
		String result;

		Table(int i) {
			id = ORDER[i];
			kind = id == 41 ? 1 : (id == 21 || id == 22) ? 2 : 0;
			bx = id == 11 || id == 12;
			dir = DIRS[i];
			rnd = new Random(set.seed * 31 + id);
			shuffle();
			reset();
			// Each table starts at its own point of the betting time, so the tables are not in step.
			end = now + len(set.bet) * (ORDER.length - i) / ORDER.length;
		}

		void shuffle() {
			for (int i = 0; i < shoe.length; i++) {
				shoe[i] = i % 52 + 1;
			}
			for (int i = shoe.length - 1; i > 0; i--) {
				int j = rnd.nextInt(i + 1), c = shoe[i];
				shoe[i] = shoe[j];
				shoe[j] = c;
			}
			pos = 0;
		}

		void reset() {
			p = new int[3];
			b = new int[3];
			number = -1;
			bxSide = 0;
			bxRate = 0;
			result = kind == 0 ? "0" : kind == 1 ? "0" : "-1";
			bets.clear();
		}

		int timer() {
			return status == 1 ? (int) Math.ceil((end - now) / 1000) : 0;
		}

		// Seconds left of the Bx bet time: the first half of status 2 on tables 11 and 12. In the second half it is 0,
		// the app's cue to close its Bx bet screen.
		int bxTimer() {
			return bx && status == 2 ? (int) Math.max(0, Math.ceil((end - now - len(set.nomore) / 2) / 1000)) : 0;
		}

		void advance() {
			while (now >= end) {
				if (status == 1) {
					status = 2;
					if (bx) {
						bxSide = 1 + rnd.nextInt(2);
						bxRate = 1.5 + 0.5 * rnd.nextInt(4);
					}
					end += len(set.nomore);
				} else if (status == 2) {
					status = 5;
					deal();
					settle();
					end += len(set.result);
				} else if (status == 5 && (playId >= set.shoe || pos > shoe.length - 6)) {
					status = 8;
					shoeId++;
					playId = 1;
					road.clear();
					shuffle();
					reset();
					end += len(set.shuffle);
				} else {
					if (status == 5) {
						playId++;
					}
					status = 1;
					reset();
					end += len(set.bet);
				}
			}
		}

		void deal() {
			if (kind == 2) {
				number = rnd.nextInt(37);
				result = "" + number;
				road.add(result);
				return;
			}
			if (kind == 1) {
				p[0] = shoe[pos++];
				b[0] = shoe[pos++];
				int d = rank(p[0]), t = rank(b[0]), w = d > t ? 1 : t > d ? 2 : 3;
				result = "" + w;
				road.add((w == 1 ? 1 : w == 2 ? 5 : 9) + "-0-" + (w == 2 ? t : d));
				return;
			}
			p[0] = shoe[pos++];
			b[0] = shoe[pos++];
			p[1] = shoe[pos++];
			b[1] = shoe[pos++];
			pPoints = (point(p[0]) + point(p[1])) % 10;
			bPoints = (point(b[0]) + point(b[1])) % 10;
			if (pPoints < 8 && bPoints < 8) {
				int third = -1;
				if (pPoints <= 5) {
					p[2] = shoe[pos++];
					third = point(p[2]);
					pPoints = (pPoints + third) % 10;
				}
				if (third < 0 ? bPoints <= 5 : bankerDraws(bPoints, third)) {
					b[2] = shoe[pos++];
					bPoints = (bPoints + point(b[2])) % 10;
				}
			}
			int w = bPoints > pPoints ? 1 : pPoints > bPoints ? 2 : 3;
			boolean bPair = rank(b[0]) == rank(b[1]), pPair = rank(p[0]) == rank(p[1]);
			int cards = 4 + (p[2] > 0 ? 1 : 0) + (b[2] > 0 ? 1 : 0);
			result = "" + w + (bPair ? 1 : 0) + (pPair ? 1 : 0) + (cards == 4 ? 1 : 0);
			int code = (w == 1 ? 1 : w == 2 ? 5 : 9) + (bPair ? 1 : 0) + (pPair ? 2 : 0);
			road.add(code + "-" + cards + "-" + (w == 2 ? pPoints : bPoints));
		}

		// What a round's bets give back (stakes included) for the result just dealt.
		double payout(double[] a) {
			int w = result.charAt(0) - '0';
			double r;
			if (kind == 1) {
				r = w == 1 ? a[1] * 2 : w == 2 ? a[0] * 2 : (a[0] + a[1]) / 2 + a[2] * 9;
			} else {
				r = w == 1 ? a[1] * 1.95 + a[7] * (1 + bxRate) : w == 2 ? a[0] * 2 + a[8] * (1 + bxRate) : a[0] + a[1] + a[2] * 9;
				r += (result.charAt(1) == '1' ? a[3] * 12 : 0) + (result.charAt(2) == '1' ? a[4] * 12 : 0);
				r += result.charAt(3) == '1' ? a[6] * 2.5 : a[5] * 1.54;
			}
			return Math.round(r * 100) / 100.0;
		}

		String resultText() {
			int w = result.charAt(0) - '0';
			if (kind == 1) {
				return new String[] {"", "Dragon", "Tiger", "Tie"}[w] + " " + rank(p[0]) + ":" + rank(b[0]);
			}
			String s = new String[] {"", "Banker", "Player", "Tie"}[w] + " " + bPoints + ":" + pPoints;
			return s + (result.charAt(1) == '1' ? ", banker pair" : "") + (result.charAt(2) == '1' ? ", player pair" : "")
					+ (result.charAt(3) == '1' ? ", small" : ", big");
		}

		void settle() {
			if (kind == 2) {
				return;
			}
			String[] names = kind == 0 ? BJL_AREAS : LH_AREAS;
			for (Map.Entry<User, double[]> e : bets.entrySet()) {
				double[] a = e.getValue();
				Rec r = new Rec();
				r.time = LocalDateTime.now().format(TIME);
				r.table = id;
				r.shoe = shoeId;
				r.play = playId;
				r.result = resultText();
				r.bets = "";
				for (int i = 0; i < a.length; i++) {
					if (a[i] > 0) {
						r.bets += (r.bets.isEmpty() ? "" : ", ") + names[i] + " " + money(a[i]);
						r.stake += a[i];
					}
				}
				r.ret = payout(a);
				e.getKey().balance += r.ret;
				e.getKey().recs.add(r);
			}
		}

		double pool(int area) {
			double s = 0;
			for (double[] a : bets.values()) {
				s += a[area];
			}
			return s;
		}

		// The limit Xh (1..4) in the field order that AppData.setLimit reads; the last two are the whole
		// bet's min and max.
		int[] limit(int xh) {
			int min = LIMITS[xh - 1][0], max = LIMITS[xh - 1][1];
			if (kind == 0) {
				return new int[] {min, max, min, max / 10, min, max / 8, min, max / 2, min, max, min, max};
			}
			return kind == 1 ? new int[] {min, max, min, max / 8, min, max} : new int[] {min, max};
		}

		String road() {
			return road.isEmpty() ? "null" : String.join("#", road);
		}

		boolean isRound(Map<String, String> q) {
			return ("" + shoeId).equals(q.get("Xhid")) && ("" + playId).equals(q.get("Blid"));
		}

		String state(boolean bxFields) {
			StringBuilder r = new StringBuilder("Results=ok^" + id + "^" + status + "^1^" + timer() + "^" + shoeId + "^"
					+ playId + "^" + LocalDateTime.now().format(TIME));
			if (kind == 0) {
				r.append("^" + p[0] + "^" + p[1] + "^" + p[2] + "^" + b[0] + "^" + b[1] + "^" + b[2] + "^" + result);
				for (int area : new int[] {1, 0, 2, 3, 4, 5, 6}) {
					r.append("^" + (long) pool(area));
				}
				if (bxFields) {
					boolean open = bx && status == 2;
					r.append("^" + bxTimer() + "^" + (open ? 1 : 0) + "^"
							+ (open ? bxSide : 0) + "^" + (open ? money(bxRate) : "0"));
				}
			} else if (kind == 1) {
				r.append("^" + p[0] + "^" + b[0] + "^" + result + "^" + (long) pool(1) + "^" + (long) pool(0) + "^"
						+ (long) pool(2));
			} else {
				r.append("^" + result);
			}
			return r.toString();
		}
	}

	synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		for (String prefix : new String[] {"/cbv855/", "/game/", "/"}) {
			if (path.startsWith(prefix)) {
				path = path.substring(prefix.length());
				break;
			}
		}
		Map<String, String> q = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), q);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q);

		String id = null;
		String cookies = ex.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String c : cookies.split(";")) {
				if (c.trim().startsWith("JSESSIONID=")) {
					id = c.trim().substring(11);
				}
			}
		}
		Session s = id == null ? null : sessions.get(id);
		if (s == null || path.equals("index.jsp")) {
			if (s == null) {
				s = new Session();
				byte[] bytes = new byte[16];
				ids.nextBytes(bytes);
				s.id = String.format("%032X", new BigInteger(1, bytes));
				sessions.put(s.id, s);
			}
			ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + s.id + "; Path=/cbv855");
		}
		s.last = System.currentTimeMillis();
		now = clock();
		for (Table t : tables.values()) {
			t.advance();
		}

		byte[] body;
		String type = "text/plain; charset=UTF-8";
		int code = 200;
		if (path.equals("download/app.apk")) {
			body = APK;
			type = "application/vnd.android.package-archive";
		} else {
			String host = ex.getRequestHeaders().getFirst("Host");
			String reply = route(path, q, s, host == null ? "localhost:" + port() : host);
			if (reply == null) {
				code = 404;
				reply = "Not found";
			} else if (reply.startsWith("<")) {
				type = "text/html; charset=UTF-8";
			}
			body = reply.getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static void parse(String form, Map<String, String> q) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
	}

	// A bet amount: a whole number >= 0 (missing = 0), or -1 when it is not one.
	static long amount(String v) {
		if (v == null || v.isEmpty()) {
			return 0;
		}
		try {
			double d = Double.parseDouble(v);
			return d >= 0 && d == Math.floor(d) && d < 1e12 ? (long) d : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	String route(String path, Map<String, String> q, Session s, String host) {
		switch (path) {
		case "index.jsp":
			return "ok";
		case "ipad/ipadVerify.jsp":
			return login(s, q.get("sUserId"), q.get("sUserPassword"));
		case "ipad/getMobileVersion.jsp":
			return set.version + "#http://" + host + "/download/app.apk";
		case "gameGG.jsp":
			return "Results=ok|Welcome" + (s.user == null ? "" : " " + s.user.name) + ", " + tables.size()
					+ " tables are open.";
		case "Header.jsp":
			if ("out".equals(q.get("logout")) && s.user != null) {
				if (s.user.session == s) {
					s.user.session = null;
				}
				s.user = null;
			}
			return "Results=ok";
		case "English/rules.html":
			return rules(q.get("name"));
		}
		User u = s.user;
		if (u == null) {
			return "Results=no";
		}
		switch (path) {
		case "select_tb_info.jsp":
			return tableInfo(u);
		case "select_Timer.jsp":
			StringBuilder r = new StringBuilder("Results=ok");
			for (Table t : tables.values()) {
				r.append("^" + t.id + "," + t.timer() + "," + t.status);
			}
			return r.toString();
		case "report.jsp":
			return report(u);
		}
		Table t = tables.get((int) amount(q.get("Tbid")));
		if (t != null && t.kind != (path.startsWith("lh_") ? 1 : path.startsWith("lp_") ? 2 : 0)) {
			t = null;
		}
		String none = "Results=error#No such table";
		switch (path) {
		case "bjl_state.jsp":
		case "bx_bjl_state.jsp":
		case "lh_state.jsp":
		case "lp_state.jsp":
			return t == null ? none : t.state(path.startsWith("bx"));
		case "luzi.jsp":
		case "luzi_bx.jsp":
		case "lh_luzi.jsp":
		case "lp_luzi.jsp":
			return t == null ? none : "Results=ok|" + t.road();
		case "bjl_bet.jsp":
		case "bjl_bet_bx.jsp":
		case "lh_bet.jsp":
			return t == null ? none : bet(u, t, q, path.contains("bx"));
		case "lp_bet.jsp":
			return "Results=error#No betting on roulette here";
		case "bjl_bet_money.jsp":
		case "bjl_bxbet_money.jsp":
		case "lh_bet_money.jsp":
		case "lp_bet_money.jsp":
			return t == null ? none : betReply(u, t, t.isRound(q) ? t.bets.get(u) : null, path.contains("bx"));
		case "bjl_won_money.jsp":
		case "lh_won_money.jsp":
		case "lp_won_money.jsp":
			if (t == null) {
				return none;
			}
			double won = 0;
			for (Rec rec : u.recs) {
				if (rec.table == t.id && ("" + rec.shoe).equals(q.get("Xhid")) && ("" + rec.play).equals(q.get("Blid"))) {
					won = rec.ret - rec.stake;
				}
			}
			return "Results=ok#" + money(u.balance) + "#" + money(won);
		case "bjl_bxbet.jsp":
			return t == null ? none : bxBet(u, t, q);
		}
		return null;
	}

	String login(Session s, String name, String password) {
		User u = name == null ? null : users.get(name);
		if (u == null || !u.password.equals(password)) {
			return "User Name/Password input error";
		}
		Session o = u.session;
		if (o != null && o != s && o.user == u && s.last - o.last < LIVE_MS) {
			return "User has already login";
		}
		if (o != null && o != s) {
			o.user = null;
		}
		if (s.user != null && s.user != u) {
			s.user.session = null;
		}
		s.user = u;
		u.session = s;
		return "LoginOK";
	}

	String tableInfo(User u) {
		StringBuilder r = new StringBuilder("Results=ok^" + money(u.balance) + "^" + u.currency + "^1");
		for (Table t : tables.values()) {
			List<String> limits = new ArrayList<String>();
			for (int xh = 1; xh <= 4; xh++) {
				StringBuilder l = new StringBuilder();
				for (int v : t.limit(xh)) {
					l.append(l.length() == 0 ? "" : ",").append(v);
				}
				limits.add(l.toString());
			}
			r.append("^" + t.id + "^1^" + t.status + "^" + TABLE_LIMIT + "^" + t.dir + "^" + String.join("~", limits)
					+ "^" + t.road());
		}
		return r.toString();
	}

	// "Results=ok#balance#total#<areas>" (baccarat: Player, Banker, Tie, BankerPair, PlayerPair, Big, Small, and for
	// the Bx addresses banker Bx, the round's Bx pay rate, player Bx; dragon tiger: Tiger, Dragon, Tie).
	String betReply(User u, Table t, double[] a, boolean bxFields) {
		if (a == null) {
			a = new double[t.kind == 0 ? 9 : 3];
		}
		double total = 0;
		for (double v : a) {
			total += v;
		}
		StringBuilder r = new StringBuilder("Results=ok#" + money(u.balance) + "#" + money(total));
		for (int i = 0; i < (t.kind == 0 ? 7 : a.length); i++) {
			r.append("#" + money(a[i]));
		}
		if (t.kind == 0 && bxFields) {
			r.append("#" + money(a[7]) + "#" + money(t.bxRate) + "#" + money(a[8]));
		}
		return r.toString();
	}

	String bet(User u, Table t, Map<String, String> q, boolean bxFields) {
		if (t.status != 1 || !t.isRound(q)) {
			return "Results=error#Betting is closed for this round";
		}
		int xh = (int) amount(q.get("Xh"));
		if (xh < 1 || xh > 4) {
			return "Results=error#No such limit";
		}
		String[] params = t.kind == 0 ? BJL_PARAMS : LH_PARAMS;
		int[] where = t.kind == 0 ? BJL_LIM : LH_LIM;
		int[] limit = t.limit(xh);
		double[] a = t.bets.get(u);
		if (a == null) {
			a = new double[t.kind == 0 ? 9 : 3];
		}
		double sum = 0, mine = 0, all = 0;
		long[] add = new long[params.length];
		for (int i = 0; i < params.length; i++) {
			add[i] = amount(q.get(params[i]));
			if (add[i] < 0) {
				return "Results=error#Bad amount";
			}
			if (add[i] > 0 && (a[i] + add[i] < limit[where[i]] || a[i] + add[i] > limit[where[i] + 1])) {
				return "Results=error#" + (t.kind == 0 ? BJL_AREAS : LH_AREAS)[i] + " must be within " + limit[where[i]]
						+ " - " + limit[where[i] + 1];
			}
			sum += add[i];
			mine += a[i] + add[i];
			all += t.pool(i) + add[i];
		}
		if (sum <= 0) {
			return "Results=error#No bet";
		}
		if (mine < limit[limit.length - 2] || mine > limit[limit.length - 1]) {
			return "Results=error#The bet must be within " + limit[limit.length - 2] + " - " + limit[limit.length - 1];
		}
		if (all > TABLE_LIMIT) {
			return "Results=error#Over the table limit";
		}
		if (sum > u.balance) {
			return "Results=error#Not enough balance";
		}
		for (int i = 0; i < params.length; i++) {
			a[i] += add[i];
		}
		u.balance -= sum;
		t.bets.put(u, a);
		return betReply(u, t, a, bxFields);
	}

	// The Bx bet (tables 11, 12): only while the Bx bet is open, on the side offered, within the user's bet there.
	String bxBet(User u, Table t, Map<String, String> q) {
		if (!t.bx || t.status != 2 || t.bxTimer() <= 0 || !t.isRound(q)) {
			return "Results=error#The Bx bet is closed";
		}
		if (!(t.bxSide == 1 ? "b" : "p").equals(q.get("Type"))) {
			return "Results=error#This side is not offered";
		}
		long m = amount(q.get("Money"));
		double[] a = t.bets.get(u);
		int side = t.bxSide == 1 ? 1 : 0, bxArea = t.bxSide == 1 ? 7 : 8;
		if (m <= 0 || a == null || a[bxArea] + m > a[side]) {
			return "Results=error#The Bx bet must be within your bet on that side";
		}
		if (m > u.balance) {
			return "Results=error#Not enough balance";
		}
		a[bxArea] += m;
		u.balance -= m;
		return "Results=ok#" + money(u.balance) + "#" + m;
	}

	String report(User u) {
		StringBuilder r = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>Report</title></head><body>"
				+ "<h3>" + u.name + " - balance " + money(u.balance) + " " + u.currency + "</h3>"
				+ "<table border=\"1\"><tr><th>Time</th><th>Table</th><th>Shoe-Round</th><th>Bets</th><th>Result</th>"
				+ "<th>Stake</th><th>Won</th></tr>");
		for (int i = u.recs.size() - 1; i >= 0; i--) {
			Rec rec = u.recs.get(i);
			r.append("<tr><td>" + rec.time + "</td><td>" + rec.table + "</td><td>" + rec.shoe + "-" + rec.play + "</td><td>"
					+ rec.bets + "</td><td>" + rec.result + "</td><td>" + money(rec.stake) + "</td><td>"
					+ money(rec.ret - rec.stake) + "</td></tr>");
		}
		return r.append("</table></body></html>").toString();
	}

	static String rules(String name) {
		return "<html><head><meta charset=\"UTF-8\"><title>Rules</title></head><body><h3>"
				+ (name == null ? "Rules" : name.replaceAll("[^A-Za-z0-9]", "")) + "</h3>"
				+ "<p><b>Baccarat</b>: cards from an 8-deck shoe; A counts 1, 10 and pictures 0, the point is the sum's last"
				+ " digit. The player draws a third card on 0-5, the banker by the third-card table; 8 or 9 on two cards"
				+ " stands. Pays: Player 1:1, Banker 0.95:1, Tie 8:1 (Banker and Player bets returned on a tie),"
				+ " pairs 11:1, Big (5 or 6 cards) 0.54:1, Small (4 cards) 1.5:1. Bx bet (tables IB01, IB02): on the side"
				+ " offered, paid at the round's rate when that side wins.</p>"
				+ "<p><b>Dragon Tiger</b>: one card each, K highest, A lowest. Dragon or Tiger 1:1, Tie 8:1 (half of the"
				+ " Dragon and Tiger bets returned on a tie).</p>"
				+ "<p><b>Roulette</b>: a number 0 to 36.</p></body></html>";
	}
}
