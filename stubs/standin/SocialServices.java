/*
 * Stand-in for the two sign-in and posting services the app shares sets on (Twitter and
 * Facebook), which are not rebuilt here: a small HTTP server on a port of this machine that
 * answers the endpoints the app's posters call, issues its own tokens, approves every authorize
 * page by redirecting straight to the app's callback, refuses a post without a token it issued,
 * and keeps and prints each post. Start it with `java stubs/standin/SocialServices.java 8089`
 * and point the app at it with -Dcydelin.twitter=http://localhost:8089/twitter
 * -Dcydelin.facebook=http://localhost:8089/facebook.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialServices {
	private static final Pattern OAUTH_PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");

	private final HttpServer server;
	/** Request token to its secret, callback and, once authorized, verifier. */
	private final Map<String, String[]> requestTokens = new HashMap<String, String[]>();
	private final Set<String> accessTokens = new HashSet<String>();
	private final List<String> posts = Collections.synchronizedList(new ArrayList<String>());

	public SocialServices(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		SocialServices services = new SocialServices(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		services.start();
		System.out.println("social services stand-in on http://localhost:" + services.port());
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Every post received, as "service: text". */
	public List<String> posts() {
		return new ArrayList<String>(posts);
	}

	private static String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> parameters = new HashMap<String, String>();
		if (encoded != null) {
			for (String pair : encoded.split("&")) {
				String[] kv = pair.split("=", 2);
				parameters.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
			}
		}
		return parameters;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		Map<String, String> oauth = new HashMap<String, String>();
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization != null) {
			// Only the quoted parameters of the Authorization header are read; oauth_signature is
			// never checked, unlike Twitter, which refuses a request whose signature does not
			// verify.
			Matcher m = OAUTH_PARAMETER.matcher(authorization);
			while (m.find()) {
				oauth.put(m.group(1), decode(m.group(2)));
			}
		}
		if (path.equals("/twitter/oauth/request_token")) {
			String token = token();
			requestTokens.put(token, new String[] {token(), oauth.get("oauth_callback"), null});
			reply(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=" + requestTokens.get(token)[0]
				+ "&oauth_callback_confirmed=true");
		} else if (path.equals("/twitter/oauth/authorize") && requestTokens.containsKey(query.get("oauth_token"))) {
			// A verifier is issued and the browser sent straight to the callback, with no sign-in
			// or consent page as Twitter shows.
			String[] request = requestTokens.get(query.get("oauth_token"));
			request[2] = token();
			redirect(exchange, request[1] + "?oauth_token=" + query.get("oauth_token") + "&oauth_verifier=" + request[2]);
		} else if (path.equals("/twitter/oauth/access_token") && requestTokens.containsKey(oauth.get("oauth_token"))
				&& oauth.get("oauth_verifier") != null
				&& oauth.get("oauth_verifier").equals(requestTokens.get(oauth.get("oauth_token"))[2])) {
			requestTokens.remove(oauth.get("oauth_token"));
			String token = token();
			accessTokens.add(token);
			reply(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=" + token());
		} else if (path.equals("/twitter/1.1/statuses/update.json") && accessTokens.contains(oauth.get("oauth_token"))) {
			post(exchange, "twitter", query.get("status"));
		} else if (path.equals("/facebook/oauth/authorize") && query.get("redirect_uri") != null) {
			// A token is issued for any request with a redirect_uri; client_id, scope and user
			// consent are not checked, unlike Facebook, which requires a registered app and the
			// user's approval.
			String token = token();
			accessTokens.add(token);
			redirect(exchange, query.get("redirect_uri") + "#access_token=" + token + "&expires_in=3600");
		} else if (path.equals("/facebook/me/feed")) {
			Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			if (accessTokens.contains(body.get("access_token"))) {
				post(exchange, "facebook", body.get("message"));
			} else {
				reply(exchange, 401, "{\"error\":\"invalid token\"}");
			}
		} else {
			reply(exchange, 401, "refused");
		}
	}

	private void post(HttpExchange exchange, String service, String text) throws IOException {
		posts.add(service + ": " + text);
		System.out.println(service + ": " + text);
		reply(exchange, 200, "{\"id\":\"" + posts.size() + "\"}");
	}

	private static void redirect(HttpExchange exchange, String location) throws IOException {
		exchange.getResponseHeaders().set("Location", location);
		reply(exchange, 302, "");
	}

	private static void reply(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
		exchange.close();
	}
}
