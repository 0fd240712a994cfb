/*
 * Stand-in for the SDK's server (not the real one): a small HTTP server on 127.0.0.1 that answers
 * the SDK's login and Google Play order requests for one game's public and private key.
 *
 * Run: java -cp target/classes sdkserver.SdkServerStandIn PORT PUBLIC_KEY PRIVATE_KEY
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class SdkServerStandIn {

    private static final String REFUSED = "{\"flag\":false,\"data\":{}}";

    private final String publicKey;
    private final String privateKey;
    private final HttpServer server;

    private final Map<String, Long> userIds = new HashMap<>();
    private final Set<String> accessTokens = new HashSet<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private long nextUserId = 10001;
    private long nextPaidNo = 1;

    private SdkServerStandIn(int port, String publicKey, String privateKey) throws IOException {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/cps/passport/login", exchange -> answer(exchange, true));
        server.createContext("/api/cps/pay/googlePay/handle", exchange -> answer(exchange, false));
        server.start();
    }

    /** Starts the server on the port (0: any free one). */
    public static SdkServerStandIn start(int port, String publicKey, String privateKey) throws IOException {
        return new SdkServerStandIn(port, publicKey, privateKey);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: SdkServerStandIn PORT PUBLIC_KEY PRIVATE_KEY");
            System.exit(2);
        }
        SdkServerStandIn server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("SDK server stand-in listening on " + server.url());
    }

    /** The address to put in EgmSDKConstant.Domain.DataMap. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The orders made so far, each with the parameters it was made with. */
    public synchronized List<Map<String, String>> orders() {
        return new ArrayList<>(orders.values());
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean login) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parse(body);
        String result;
        synchronized (this) {
            if (!"POST".equals(exchange.getRequestMethod()) || !signed(params)) {
                result = REFUSED;
            } else if (login) {
                result = login(params);
            } else {
                result = pay(params);
            }
        }
        byte[] bytes = result.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    /** The body as the SDK sends it: key=value pairs joined by &, not URL-encoded. */
    private static Map<String, String> parse(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        return params;
    }

    /** The public key matches and SignContext is the MD5 of the sorted parameters and the private key. */
    private boolean signed(Map<String, String> params) {
        if (!publicKey.equals(params.get("PublicKey"))) {
            return false;
        }
        StringBuilder link = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if (param.getKey().equals("SignContext") || param.getValue().trim().isEmpty()) {
                continue;
            }
            link.append(link.length() == 0 ? "" : "&").append(param.getKey()).append('=').append(param.getValue().trim());
        }
        link.append("&PrivateKey=").append(privateKey);
        return md5(link.toString()).equals(params.get("SignContext"));
    }

    private String login(Map<String, String> params) {
        String platformType = params.getOrDefault("PlatformType", "");
        String openId = params.getOrDefault("OpenID", "");
        String key = platformType + "/" + openId;
        Long userId = userIds.get(key);
        if (userId == null) {
            userId = nextUserId++;
            userIds.put(key, userId);
        }
        String username = params.getOrDefault("Username", "");
        if (username.isEmpty()) {
            username = "player" + userId;
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        return "{\"flag\":true,\"data\":{\"userID\":" + userId + ",\"username\":" + quote(username)
                + ",\"openID\":" + quote(openId) + ",\"accessToken\":" + quote(accessToken)
                + ",\"platformType\":" + Integer.parseInt(platformType) + "}}";
    }

    private String pay(Map<String, String> params) {
        if (!accessTokens.contains(params.get("AccessToken"))) {
            return REFUSED;
        }
        String developerPayload = params.getOrDefault("DeveloperPayload", "");
        if (!params.containsKey("c")) {
            String paidNo = String.format("P%08d", nextPaidNo++);
            Map<String, String> order = new HashMap<>(params);
            order.put("PaidNo", paidNo);
            orders.put(paidNo, order);
            return "{\"flag\":true,\"data\":{\"paidNo\":" + quote(paidNo) + ",\"developerPayload\":" + quote(developerPayload) + "}}";
        }
        Map<String, String> order = orders.get(params.get("PaidNo"));
        if (!"confirmOrder".equals(params.get("c")) || order == null || order.containsKey("PurchaseToken")
                || !order.get("ProductId").equals(params.get("ProductId"))) {
            return REFUSED;
        }
        order.put("PurchaseToken", params.getOrDefault("PurchaseToken", ""));
        return "{\"flag\":true,\"data\":{\"developerPayload\":" + quote(developerPayload) + "}}";
    }

    private static String quote(String value) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static String md5(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
