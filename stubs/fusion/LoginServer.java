/*
 * Stand-in for the fusion platform's login server (a sign-in service, not rebuilt here), on the
 * JDK's HTTP server. POST /fuse/login takes the form field data: the JSON of the login parameters
 * and their sign, the MD5 of k=v sorted by key and joined by &, followed by the key that the
 * server shares with the client. A good sign is answered with the account (the vivo uid and name)
 * and a fresh token; a wrong sign gets HTTP 403.
 *
 * By hand: mvn -q compile exec:java -Dexec.mainClass=fusion.LoginServer -Dexec.args="PORT KEY"
 */
package fusion;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.UUID;

public class LoginServer {
    private final HttpServer server;
    private final String key;

    public LoginServer(int port, String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/fuse/login", this::login);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject data = null;
        for (String field : body.split("&")) {
            if (field.startsWith("data=")) {
                data = JsonParser.parseString(URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        if (data == null || !data.has("sign") || !data.remove("sign").getAsString().equals(sign(data))) {
            answer(exchange, 403, "sign error");
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("uid", data.get("uid").getAsString());
        account.addProperty("userName", data.get("userName").getAsString());
        account.addProperty("token", UUID.randomUUID().toString());
        answer(exchange, 200, account.toString());
    }

    private String sign(JsonObject data) {
        StringJoiner joined = new StringJoiner("&");
        for (Map.Entry<String, JsonElement> entry : new TreeMap<>(data.asMap()).entrySet()) {
            joined.add(entry.getKey() + "=" + entry.getValue().getAsString());
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((joined + key).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new LoginServer(Integer.parseInt(args[0]), args[1]);
        System.out.println("fusion login server on port " + args[0]);
    }
}
