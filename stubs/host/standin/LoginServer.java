// Stand-in for the SDK's account and pay server, on 127.0.0.1:80: all in memory, every sign checked;
// billing answers unpaid unless a test sets `paid`. On its own: java stubs/host/standin/LoginServer.java
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LoginServer {
	static final Map<String, String> APP_KEYS = Map.of("10001", "6f1c2e8a9b7d4c35"); // as in AndroidManifest.xml
	public static final Map<String, String> accounts = new HashMap<>(); // account -> md5 password
	static final Map<String, String> guests = new HashMap<>(); // imei -> guest account
	static final Map<String, String> bound = new HashMap<>(); // guest account -> account
	static final Set<String> codes = new HashSet<>();
	public static volatile boolean paid;
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("account and pay server stand-in on 127.0.0.1:80");
	}

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", LoginServer::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new TreeMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
		}
		byte[] body = answer(exchange.getRequestURI().getPath(), query).getBytes(UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	static synchronized String answer(String path, Map<String, String> query) {
		String sign = query.remove("sign");
		StringBuilder data = new StringBuilder();
		query.forEach((k, v) -> data.append(data.length() == 0 ? "" : "&").append(k).append('=').append(v));
		String appkey = APP_KEYS.get(query.get("gamecode"));
		if (appkey == null || !md5(data + appkey).equals(sign)) {
			return result(0, "Sign_Error");
		}
		String account = query.get("account");
		String password = account == null ? null : accounts.get(account);
		String md5Password = query.get("md5Password");
		switch (path) {
		case "/OAuth2/OpenSDK":
			return result(1, "OpenSDK_Success");
		case "/OAuth2/Authoriza":
			return password == null ? result(0, "Account_Not_Exist") : !password.equals(md5Password)
					? result(0, "Account_Password_Error") : result(1, "Login_Success", newCode(), account);
		case "/OAuth2/QuickAuthoriza":
			String guest = guests.computeIfAbsent(query.get("imei"), imei -> "guest" + newCode().substring(0, 8));
			return bound.containsKey(guest) ? result(1, "QuickLogin_Account", null, bound.get(guest))
					: result(1, "QuickLogin_VistorAccount", newCode(), guest);
		case "/OAuth2/Register":
		case "/OAuth2/Bind":
			if (password != null) {
				return result(0, "Account_Exist");
			}
			accounts.put(account, md5Password);
			if (path.endsWith("Register")) {
				return result(1, "Register_Success");
			}
			bound.put(query.get("tmpUserName"), account);
			return result(1, "Bind_Success");
		case "/OAuth2/ModifyPassword":
			if (password == null || !password.equals(md5Password)) {
				return result(0, password == null ? "Account_Not_Exist" : "Account_Password_Error");
			}
			accounts.put(account, query.get("newMd5Password"));
			return result(1, "ModifyPassword_Success");
		case "/OAuth2/FindPassword": // a real server sends the reset to the account's phone
			return password == null ? result(0, "Account_Not_Exist") : result(1, "FindPassword_Success");
		case "/Pay/PayMethods":
			return "{\"status\":1,\"data\":[{\"showName\":\"支付宝\",\"payType\":\"1\"},{\"showName\":\"微信支付\",\"payType\":\"2\"}]}";
		case "/Pay/Pay":
			return !codes.contains(query.get("accessToken")) ? result(0, "Token_Error")
					: paid ? result(1, "Pay_Success") : result(0, "Pay_Unpaid");
		default:
			return result(0, "Not_Found");
		}
	}

	static String newCode() {
		String code = UUID.randomUUID().toString().replace("-", "");
		codes.add(code);
		return code;
	}

	static String result(int status, String msgCode) {
		return result(status, msgCode, null, null);
	}

	// names and codes are letters, digits and '_' (the screens check them), so they need no escaping
	static String result(int status, String msgCode, String code, String tmpUserName) {
		return "{\"status\":" + status + ",\"data\":{\"msgCode\":\"" + msgCode + "\",\"code\":" + quote(code)
				+ ",\"tmpUserName\":" + quote(tmpUserName) + "}}";
	}

	static String quote(String s) {
		return s == null ? "null" : "\"" + s + "\"";
	}

	static String md5(String s) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
