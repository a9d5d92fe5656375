/*
 * Stands in for the app's three servers, which can't be had here: the fcs server (http://203.0.113.10:9002/fcs/),
 * the app store (http://203.0.113.20/share_jiangsu/interface/) and the points server (http://points.example/).
 * One loopback port serves all three by path. The state is kept in memory, seeded from stubs/server/data.txt.
 * Ordering a package is billing: an order stays unpaid until it is confirmed with the SMS code issued for it,
 * and that code goes to no one but a test's own call to smsCode() (it stands in for the phone's SMS).
 *
 * Run from the project's root: java stubs/server/java/stub/server/StubServer.java [port]
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * All state changes happen under this instance's lock (reset, smsCode, and route inside handle).
 * Tests may therefore reset or read SMS codes while the app is sending requests.
 */
public final class StubServer implements HttpHandler {

	private static final class Account {
		/**
		 * head stays "" until the first upload, and heads counts uploads so that each picture gets
		 * a new path. giftYear holds the yyyy of the last birthday claim; freeMonth holds the
		 * yyyy-MM of the last free flow claim.
		 */
		String number, imsi, birthday, info, head = "", giftYear = "", freeMonth = "";
		int id, level, points, consume, heads;
		byte[] headPng;
		Set<String> signIns = new HashSet<String>();
		Set<String> coupons = new LinkedHashSet<String>();
		/** offer name, accumulation name, total KB, used KB */
		List<String[]> flows = new ArrayList<String[]>();
	}

	private static final class Order {
		/**
		 * Orders are never removed, so id is always the list index plus one. Only ksdg sets code;
		 * seeded orders are already paid and have none. closed marks a cancelled or refused order.
		 */
		int id;
		String number, products, code, xdtime, dgtime = "";
		boolean paid, closed;
	}

	private final HttpServer server;
	private final Map<String, String> settings = new HashMap<String, String>();
	private final Map<String, String> levels = new HashMap<String, String>();
	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	/** code -> name, KB of flow it gives, "once" when it can be held only once */
	private final Map<String, String[]> products = new LinkedHashMap<String, String[]>();
	private final List<Order> orders = new ArrayList<Order>();
	/** number, issue, issue time, answer, answer time */
	private final List<String[]> feedbacks = new ArrayList<String[]>();
	/** id, topic, name, package, version, author, downloads, brief, colour, screenshots */
	private final List<String[]> apps = new ArrayList<String[]>();
	/** version, name, colour, link */
	private final List<String[]> pics = new ArrayList<String[]>();
	private final Map<String, Integer> clicks = new HashMap<String, Integer>();
	private final Random random = new Random();

	private StubServer(int port) throws IOException {
		reset();
		// Binds to loopback only; a port of 0 asks the system for a free one.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Brings the state back to the seed of stubs/server/data.txt. */
	public synchronized void reset() throws IOException {
		// Everything is cleared first, so orders, feedbacks and head uploads made since the seed
		// are lost.
		for (Map<?, ?> map : Arrays.asList(settings, levels, accounts, products, clicks)) {
			map.clear();
		}
		for (List<?> list : Arrays.asList(orders, feedbacks, apps, pics)) {
			list.clear();
		}
		for (String line : Files.readAllLines(Paths.get("stubs/server/data.txt"), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			// The -1 keeps trailing empty fields, so a line ending in "|" keeps its empty last
			// field. A line with too few fields throws, and reset fails.
			String[] f = line.split("\\|", -1);
			String[] rest = Arrays.copyOfRange(f, 1, f.length);
			if (f[0].equals("setting")) {
				settings.put(f[1], f[2]);
			} else if (f[0].equals("level")) {
				levels.put(f[1], f[2]);
			} else if (f[0].equals("account")) {
				Account a = new Account();
				a.id = accounts.size() + 1;
				a.number = f[1];
				a.imsi = f[2];
				a.level = Integer.parseInt(f[3]);
				a.birthday = f[4];
				a.info = f[5];
				a.points = Integer.parseInt(f[6]);
				a.consume = Integer.parseInt(f[7]);
				accounts.put(a.number, a);
			} else if (f[0].equals("flow")) {
				// flow, signin and coupon lines must follow their account's line; otherwise the
				// lookup gives null and reset throws.
				accounts.get(f[1]).flows.add(new String[] { f[2], f[3], f[4], f[5] });
			} else if (f[0].equals("signin")) {
				accounts.get(f[1]).signIns.add(f[2]);
			} else if (f[0].equals("coupon")) {
				accounts.get(f[1]).coupons.add(f[2]);
			} else if (f[0].equals("product")) {
				products.put(f[1], new String[] { f[2], f[3], f[4] });
			} else if (f[0].equals("order")) {
				// Seeded orders are confirmed at once, with the seed's date as both times and no
				// SMS code, so smsCode never returns them.
				Order o = newOrder(f[1], f[2]);
				o.xdtime = o.dgtime = f[3];
				o.paid = true;
			} else if (f[0].equals("feedback")) {
				feedbacks.add(rest);
			} else if (f[0].equals("app")) {
				apps.add(rest);
			} else if (f[0].equals("pic")) {
				pics.add(rest);
			}
		}
	}

	public static StubServer start(int port) throws IOException {
		return new StubServer(port);
	}

	/**
	 * Starts the server on this JVM's stub port (a free one the first time, kept in "stub.port" because the app reads
	 * its addresses once) and points the app's three addresses at it.
	 */
	public static StubServer startForApp() throws IOException {
		// Later calls reuse the same port, so an earlier server in this JVM must be stopped first
		// or the bind fails.
		StubServer s = start(Integer.getInteger("stub.port", 0));
		String base = "http://127.0.0.1:" + s.port() + "/";
		// This is set only after start, so a requested port of 0 is replaced by the port actually
		// bound.
		System.setProperty("stub.port", String.valueOf(s.port()));
		System.setProperty("fcs.server", base + "fcs/");
		System.setProperty("store.server", base + "share_jiangsu/interface/");
		System.setProperty("points.server", base);
		return s;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The SMS the server sent for the number's last unconfirmed order: its code, or null. */
	public synchronized String smsCode(String number) {
		// Searches newest first, so when several orders wait, the last one placed wins.
		for (int i = orders.size() - 1; i >= 0; i--) {
			Order o = orders.get(i);
			if (o.number.equals(number) && !o.paid && !o.closed) {
				return o.code;
			}
		}
		return null;
	}

	public static void main(String[] args) throws IOException {
		// Setting stub.port before startForApp makes it bind this port instead of a free one; the
		// default is 8080.
		System.setProperty("stub.port", args.length > 0 ? args[0] : "8080");
		startForApp();
		System.out.println("Serving on http://127.0.0.1:" + System.getProperty("stub.port") + "/ ; point the app at it with -Dfcs.server="
				+ System.getProperty("fcs.server") + " -Dstore.server=" + System.getProperty("store.server")
				+ " -Dpoints.server=" + System.getProperty("points.server"));
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		// Query parameters are read first and body fields after, so a body field overrides a query
		// field of the same name.
		byte[] body = exchange.getRequestBody().readAllBytes();
		form(exchange.getRequestURI().getRawQuery(), p);
		// A missing header becomes the text "null", so the prefix test needs no null check.
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		byte[] file = null;
		if (type.startsWith("multipart/")) {
			file = multipart(body, type, p);
		} else {
			// ISO-8859-1 keeps each byte as one char; form then decodes the percent escapes as
			// UTF-8.
			form(new String(body, StandardCharsets.ISO_8859_1), p);
		}
		String path = exchange.getRequestURI().getPath();
		// Links in replies are built from the Host header, so they point back at whatever address
		// the client used.
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		Object reply;
		try {
			synchronized (this) {
				reply = route(path, p, file, base);
			}
		} catch (RuntimeException e) {
			// Any runtime failure in route (a missing parameter, text that is not a number, an
			// unknown code) becomes a 404 with the body "null", just like an unknown path.
			reply = null;
		}
		byte[] bytes = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
				: path.endsWith(".apk") ? "application/vnd.android.package-archive"
				: path.endsWith(".xml") ? "text/xml; charset=UTF-8" : "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private Object route(String path, Map<String, String> p, byte[] file, String base) {
		// A missing action becomes "null", which matches no action.
		String action = String.valueOf(p.get("action"));
		if (path.equals("/fcs/account")) {
			return account(action, p, file);
		} else if (path.equals("/fcs/feedBack")) {
			return feedback(action, p);
		} else if (path.equals("/fcs/orderFlowPack")) {
			return order(action, p);
		} else if (path.equals("/fcs/recommend") && action.equals("hd")) {
			StringBuilder sb = new StringBuilder();
			for (String[] pic : pics) {
				// version and time (the fifth field) are written unquoted, so the seed must hold
				// JSON numbers there.
				sb.append(sb.length() == 0 ? "" : ",").append("{\"version\":").append(pic[0]).append(",\"pic\":")
						.append(quote(base + "fcs/pic/" + pic[1] + ".png")).append(",\"url\":").append(quote(pic[3])).append(",\"time\":").append(pic[4]).append('}');
			}
			return "[" + sb + "]";
		} else if (path.equals("/fcs/recommend") && action.equals("click")) {
			clicks.merge(p.get("url"), 1, Integer::sum);
			return "true";
		} else if (path.equals("/fcs/act") && action.equals("ad")) {
			return "{\"version\":" + settings.get("ad_version") + ",\"msg\":" + quote(settings.get("ad_msg")) + ",\"msgurl\":"
					+ quote(settings.get("ad_url")) + "}";
		} else if (path.equals("/fcs/version/update.xml")) {
			return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n<version>" + settings.get("version") + "</version>\n<url>"
					+ base + "fcs/version/llbld.apk</url>\n<description>"
					+ settings.get("version_note").replace("&", "&amp;").replace("<", "&lt;") + "</description>\n</update>\n";
		} else if (path.equals("/fcs/version/llbld.apk")) {
			return apk("llbld", settings.get("version"));
		} else if (path.startsWith("/fcs/head/")) {
			// substring(10) drops "/fcs/head/", so "/fcs/head/123-2.png" gives number 123. Only
			// the account's current head path is served. An earlier upload's path, or any path for
			// an account with head "", gets 404.
			Account a = accounts.get(path.substring(10).split("-")[0]);
			return a == null || !path.equals("/fcs/" + a.head) ? null : a.headPng;
		} else if (path.startsWith("/fcs/pic/")) {
			for (String[] pic : pics) {
				if (path.equals("/fcs/pic/" + pic[1] + ".png")) {
					return png(pic[2], 480, 800);
				}
			}
		} else if (path.startsWith("/share_jiangsu/interface/")) {
			// 25 is the length of "/share_jiangsu/interface/", which leaves the method name.
			return store(path.substring(25), p, base);
		} else if (path.startsWith("/share_jiangsu/")) {
			// files/<id>.apk, icon/<id>.png, shot/<id>_<n>.png
			Matcher m = Pattern.compile("/share_jiangsu/(files|icon|shot)/(\\d+)(_\\d+)?\\.(apk|png)").matcher(path);
			// The screenshot number is not checked, so every shot of an app is the same picture,
			// and files or icon paths with _n also match.
			String[] app = m.matches() ? app(m.group(2)) : null;
			if (app != null) {
				return m.group(1).equals("files") ? apk(app[3], app[4])
						: m.group(1).equals("icon") ? png(app[8], 72, 72) : png(app[8], 320, 480);
			}
		} else if (path.equals("/apkQueryIntegral.do")) {
			// An unknown number gets an empty reply, which the app reads as 0 points.
			Account a = accounts.get(p.get("accNbr"));
			return a == null ? "" : String.valueOf(a.points);
		}
		return null;
	}

	private Object account(String action, Map<String, String> p, byte[] file) {
		// get without phonenum is the IMSI lookup; get with phonenum is the free flow claim below.
		// This test must therefore stay ahead of the number lookup.
		if (action.equals("get") && !p.containsKey("phonenum")) {
			// the number lookup by IMSI (the address HelloJni gives)
			for (Account a : accounts.values()) {
				if (a.imsi.equals(p.get("imsi"))) {
					return a.number;
				}
			}
			return "error";
		}
		Account a = accounts.get(p.get("phonenum"));
		if (a == null) {
			return "号码不存在";
		}
		// today is yyyy-MM-dd in the default time zone; year and month are its yyyy and yyyy-MM
		// prefixes.
		String today = today(), year = today.substring(0, 4), month = today.substring(0, 7);
		if (action.equals("qf3")) {
			return flows(a);
		} else if (action.equals("query")) {
			return "{\"id\":" + a.id + ",\"phonenum\":" + quote(a.number) + ",\"imsi\":" + quote(a.imsi) + ",\"level\":" + a.level
					+ ",\"membername\":" + quote(levels.get(String.valueOf(a.level))) + ",\"birthday\":" + quote(a.birthday)
					+ ",\"info\":" + quote(a.info) + ",\"head\":" + quote(a.head) + ",\"consume\":" + a.consume + ",\"isbirthday\":"
					+ (birthdayToday(a) && !a.giftYear.equals(year) ? 1 : 0) + "}";
		} else if (action.equals("qd")) {
			// Set.add returns false when today is already present, which allows one sign-in per
			// calendar day.
			if (!a.signIns.add(today)) {
				return "您今天已经签到过了！";
			}
			a.points += Integer.parseInt(settings.get("signin_points"));
			return "签到成功，获得" + settings.get("signin_points") + "积分！";
		} else if (action.equals("rec")) {
			if (!birthdayToday(a)) {
				return "今天不是您的生日，生日当天才能领取生日礼包！";
			}
			if (a.giftYear.equals(year)) {
				return "您今年已经领取过生日礼包了！";
			}
			a.giftYear = year;
			a.points += Integer.parseInt(settings.get("birthday_points"));
			return "亲爱的用户，生日快乐！您已获得" + settings.get("birthday_points") + "积分。";
		} else if (action.equals("imd") || action.equals("umd")) {
			// A missing info is stored as the text "null". imd also sets the birthday; umd leaves
			// it unchanged.
			a.info = String.valueOf(p.get("info"));
			if (action.equals("imd")) {
				a.birthday = String.valueOf(p.get("birthday"));
			}
			return "保存成功";
		} else if (action.equals("isget") || action.equals("get")) {
			// isget only checks and get also claims. Both need the number's bound IMSI and allow
			// one claim a month.
			if (!a.imsi.equals(p.get("imsi"))) {
				return "号码与手机卡不符！";
			}
			if (a.freeMonth.equals(month)) {
				return "您本月已经领取过免费流量了！";
			}
			if (action.equals("isget")) {
				return "success";
			}
			a.freeMonth = month;
			String mb = settings.get("free_flow_mb");
			// Adds an account flow with nothing used: a free_flow_mb of 100 gives 102400 KB. The
			// flow lasts until reset.
			a.flows.add(new String[] { "免费流量", "免费流量" + mb + "M", String.valueOf(Integer.parseInt(mb) * 1024), "0" });
			return "领取成功，获赠" + mb + "M免费流量！";
		} else if (action.equals("rl")) {
			a.imsi = String.valueOf(p.get("imsi"));
			return "登录成功";
		} else if (action.equals("un")) {
			// Clearing the binding means the IMSI lookup and the free flow claim stop matching
			// this number's card.
			a.imsi = "";
			return "注销成功";
		} else if (action.equals("head")) {
			if (file == null || file.length == 0) {
				return "保存失败";
			}
			a.headPng = file;
			a.head = "head/" + a.number + "-" + (++a.heads) + ".png";
			return "头像保存成功";
		}
		return null;
	}

	private Object feedback(String action, Map<String, String> p) {
		Account a = accounts.get(p.get("phonenum"));
		if (action.equals("addis")) {
			String content = p.get("content");
			// Unknown numbers and blank content are refused with false.
			if (a == null || content == null || content.trim().isEmpty()) {
				return "false";
			}
			feedbacks.add(new String[] { a.number, content, now(), "", "" });
			return "true";
		} else if (action.equals("getfb")) {
			if (a == null) {
				return "号码不存在";
			}
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < feedbacks.size(); i++) {
				String[] f = feedbacks.get(i);
				if (f[0].equals(a.number)) {
					// id is the position among all feedbacks plus one, so one number's ids can
					// have gaps.
					sb.append(sb.length() == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"num\":").append(quote(f[0]))
							.append(",\"issue\":").append(quote(f[1])).append(",\"istime\":").append(quote(f[2])).append(",\"answer\":")
							.append(quote(f[3])).append(",\"antime\":").append(quote(f[4])).append('}');
				}
			}
			return "[" + sb + "]";
		}
		return null;
	}

	private Object order(String action, Map<String, String> p) {
		Account a = accounts.get(p.get("phonenum"));
		String id = String.valueOf(p.get("id")), code = p.get("code");
		if (action.equals("ksdg")) {
			if (a == null) {
				return "{\"msg\":\"号码不存在\",\"id\":\"\"}";
			}
			// Every comma-separated code must be a product before any order is made. A missing id
			// is the code "null" and fails here.
			for (String c : id.split(",")) {
				if (!products.containsKey(c)) {
					return "{\"msg\":\"没有该业务，请重新选择\",\"id\":\"\"}";
				}
			}
			Order o = newOrder(a.number, id);
			// A six-digit code, from 100000 to 999999.
			o.code = String.valueOf(100000 + random.nextInt(900000));
			return "{\"msg\":\"验证码已发送成功，请注意查收短信\",\"id\":\"" + o.id + "\"}";
		} else if (action.equals("yhj")) {
			if (a == null) {
				return "{\"result\":\"1\",\"msg\":\"号码不存在\"}";
			}
			// The reply names those of the asked codes that the number holds.
			Set<String> held = held(a);
			held.retainAll(Arrays.asList(id.split(",")));
			return "{\"result\":\"0\",\"codes\":" + quote(String.join(",", held)) + "}";
		}
		if (a == null) {
			return "号码不存在";
		}
		if (action.equals("query")) {
			StringBuilder sb = new StringBuilder();
			for (Order o : orders) {
				if (o.number.equals(a.number) && o.paid && !o.closed) {
					sb.append(sb.length() == 0 ? "" : ",").append("{\"id\":").append(o.id).append(",\"code\":").append(quote(o.products))
							.append(",\"name\":").append(quote(names(o.products))).append(",\"phonenum\":").append(quote(o.number))
							.append(",\"xdtime\":").append(quote(o.xdtime)).append(",\"dgtime\":").append(quote(o.dgtime)).append('}');
				}
			}
			return "[" + sb + "]";
		}
		// zbdg confirms, td cancels the number's orders of the products "id"; both take the SMS code of the number's
		// last unconfirmed order of those products, or (zbdg) of the order "pid" that ksdg answered, which the
		// confirmation may add a coupon's deduction code to.
		Order pending = null;
		for (Order o : orders) {
			// The loop does not stop at a match, so the newest matching order wins. products must
			// equal id exactly: "a,b" does not match an order of "b,a".
			if (o.number.equals(a.number) && !o.paid && !o.closed && (o.products.equals(id) || String.valueOf(o.id).equals(p.get("pid")))) {
				pending = o;
			}
		}
		// Other actions get 404; zbdg and td with no pending order get a message.
		if (pending == null || !(action.equals("zbdg") || action.equals("td"))) {
			return action.equals("zbdg") || action.equals("td") ? "订单不存在，请重新获取验证码" : null;
		}
		// A pending order always came from ksdg and so has a code. A missing code parameter is
		// null and counts as wrong.
		if (!pending.code.equals(code)) {
			return "验证码错误，请重新输入";
		}
		// td uses up the pending code whether or not anything gets cancelled; zbdg keeps the order
		// open until the checks below pass.
		pending.closed = action.equals("td");
		if (action.equals("td")) {
			boolean cancelled = false;
			for (Order o : orders) {
				if (o.number.equals(a.number) && o.paid && !o.closed && o.products.equals(id)) {
					o.closed = cancelled = true;
				}
			}
			return cancelled ? "退订成功" : "您没有订购该业务";
		}
		for (String c : id.split(",")) {
			// held does not yet include the pending order, which is still unpaid. A code that is
			// not a product (possible through pid) throws and gives 404.
			if (products.get(c)[2].equals("once") && held(a).contains(c)) {
				// The refused order is closed so its code cannot be tried again.
				pending.closed = true;
				return "该业务仅能订购一次";
			}
		}
		pending.products = id;
		pending.paid = true;
		pending.dgtime = now();
		return "订购成功";
	}

	private String store(String method, Map<String, String> p, String base) {
		String token = settings.get("access_token"), time = p.get("timestamp");
		// sign must be the lowercase hex MD5 of the token, timestamp and sign_key joined together;
		// only the sign is checked, not the timestamp's value.
		if (!token.equals(p.get("access_token")) || time == null || !md5(token + time + settings.get("sign_key")).equals(p.get("sign"))) {
			return "{\"resCode\":1,\"resDesc\":\"签名错误\"}";
		}
		if (method.equals("getAppDetail")) {
			String[] app = app(p.get("appId"));
			return app == null ? "{\"resCode\":2,\"resDesc\":\"应用不存在\"}"
					: "{\"resCode\":0,\"resDesc\":\"成功\",\"item\":" + appJson(app, base) + "}";
		} else if (method.equals("getAppByTopic")) {
			List<String[]> topic = new ArrayList<String[]>();
			for (String[] app : apps) {
				if (app[1].equals(p.get("topicId"))) {
					topic.add(app);
				}
			}
			// start is clamped so subList cannot run past the end. For example, 5 apps with
			// startIndex 4 and maxNum 3 give one app, itemCount 5 and currentCount 1. A missing or
			// negative startIndex or maxNum throws and gives 404.
			int start = Math.min(Integer.parseInt(p.get("startIndex")), topic.size());
			List<String[]> page = topic.subList(start, Math.min(topic.size(), start + Integer.parseInt(p.get("maxNum"))));
			StringBuilder sb = new StringBuilder();
			for (String[] app : page) {
				sb.append(sb.length() == 0 ? "" : ",").append(appJson(app, base));
			}
			return "{\"resCode\":0,\"resDesc\":\"成功\",\"itemCount\":" + topic.size() + ",\"currentCount\":" + page.size()
					+ ",\"item\":[" + sb + "]}";
		}
		return null;
	}

	private String appJson(String[] app, String base) {
		StringBuilder shots = new StringBuilder();
		// app[9] is the number of screenshots; cutUrl joins their links with commas into one
		// string.
		for (int i = 1; i <= Integer.parseInt(app[9]); i++) {
			shots.append(i == 1 ? "" : ",").append(base).append("share_jiangsu/shot/").append(app[0]).append('_').append(i).append(".png");
		}
		// appSize is the length of the same bytes the downUrl serves. appId goes out unquoted.
		return "{\"appId\":" + app[0] + ",\"appName\":" + quote(app[2]) + ",\"pkgName\":" + quote(app[3]) + ",\"versionName\":" + quote(app[4])
				+ ",\"author\":" + quote(app[5]) + ",\"downloadTimes\":" + quote(app[6]) + ",\"appBrief\":" + quote(app[7]) + ",\"appSize\":"
				+ apk(app[3], app[4]).length + ",\"downUrl\":" + quote(base + "share_jiangsu/files/" + app[0] + ".apk")
				+ ",\"iconUrl\":" + quote(base + "share_jiangsu/icon/" + app[0] + ".png") + ",\"cutUrl\":" + quote(shots.toString()) + "}";
	}

	private String flows(Account a) {
		List<String[]> all = new ArrayList<String[]>(a.flows);
		// Each code of a confirmed order adds its own entry with nothing used. Codes that give 0
		// KB add no entry.
		for (Order o : orders) {
			if (o.number.equals(a.number) && o.paid && !o.closed) {
				for (String c : o.products.split(",")) {
					if (!products.get(c)[1].equals("0")) {
						all.add(new String[] { products.get(c)[0], products.get(c)[0], products.get(c)[1], "0" });
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		for (String[] f : all) {
			int total = Integer.parseInt(f[2]), used = Integer.parseInt(f[3]);
			sb.append(sb.length() == 0 ? "" : ",").append("{\"offerName\":").append(quote(f[0])).append(",\"accuName\":").append(quote(f[1]))
					.append(",\"unit\":").append(quote(String.format(Locale.ROOT, "已用%.1fM", used / 1024f))).append(",\"remark\":")
					.append(quote(String.format(Locale.ROOT, "剩余%.1fM", (total - used) / 1024f))).append(",\"cumulationAlready\":").append(used)
					.append(",\"cumulationLeft\":").append(total - used).append(",\"cumulationTotal\":").append(total).append('}');
		}
		return "[" + sb + "]";
	}

	/** The codes a number holds: its coupons and the products of its confirmed orders. */
	private Set<String> held(Account a) {
		// Coupons come first, then order codes; a code held twice appears once.
		Set<String> held = new LinkedHashSet<String>(a.coupons);
		for (Order o : orders) {
			if (o.number.equals(a.number) && o.paid && !o.closed) {
				held.addAll(Arrays.asList(o.products.split(",")));
			}
		}
		return held;
	}

	private Order newOrder(String number, String products) {
		Order o = new Order();
		o.id = orders.size() + 1;
		o.number = number;
		o.products = products;
		o.xdtime = now();
		orders.add(o);
		return o;
	}

	private String names(String codes) {
		StringBuilder sb = new StringBuilder();
		for (String c : codes.split(",")) {
			sb.append(sb.length() == 0 ? "" : "+").append(products.get(c)[0]);
		}
		return sb.toString();
	}

	private String[] app(String id) {
		for (String[] app : apps) {
			if (app[0].equals(id)) {
				return app;
			}
		}
		return null;
	}

	private static boolean birthdayToday(Account a) {
		String[] b = a.birthday.split("-"), t = today().split("-");
		// Month and day are compared as numbers, so 5 matches 05. A birthday not in three parts
		// never matches, and a part that is not a number throws.
		return b.length == 3 && Integer.parseInt(b[1]) == Integer.parseInt(t[1]) && Integer.parseInt(b[2]) == Integer.parseInt(t[2]);
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : String.valueOf(s).toCharArray()) {
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return sb.append('"').toString();
	}

	static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			// getBytes uses the platform's default charset, so a non-ASCII token or key hashes
			// differently across platforms. Each byte gives two lowercase hex digits, 32 in all.
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			// Pairs without = or with an empty name are skipped, and a repeated name keeps its
			// last value. URLDecoder also turns + into a space.
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** Puts the text parts into p and returns the file part's bytes. */
	private static byte[] multipart(byte[] body, String type, Map<String, String> p) {
		// The delimiter in the body is the header's boundary with quotes removed and "--" in
		// front.
		String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		byte[] file = null;
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			// Skips the preamble and the closing "--" piece, which have no header block, and parts
			// whose name appears only in the content. 6 covers the blank line plus the CRLF before
			// the next boundary.
			if (split < 0 || !name.find() || name.start() > split || part.length() < split + 6) {
				continue;
			}
			String value = part.substring(split + 4, part.length() - 2);
			if (part.substring(0, split).contains("filename=")) {
				// If several file parts arrive, the last one is returned.
				file = value.getBytes(StandardCharsets.ISO_8859_1);
			} else {
				// The ISO-8859-1 round trip restores the raw bytes, which are then read as UTF-8.
				p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		return file;
	}

	/** A picture of one solid colour (hex RGB). */
	private static byte[] png(String colour, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, Integer.parseInt(colour, 16));
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** An app's package file: a zip naming the package and its version. */
	private static byte[] apk(String pkg, String version) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			ZipEntry entry = new ZipEntry("assets/version.txt");
			// A fixed entry time makes the bytes the same on every call, so appSize matches the
			// downloaded file.
			entry.setTime(0);
			zip.putNextEntry(entry);
			zip.write((pkg + " " + version).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
