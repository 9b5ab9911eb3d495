/*
 * Stand-in for the game's pre-order (billing) server, on 127.0.0.1; not the real server.
 * POST /api/v1/purchase/pre_orders with the form PayOrderCreator sends: checks the sign
 * (MD5 of pid + salt + time + uid) and that amount is a positive whole number, and answers a
 * new unpaid order made from the request, else an HTTP error status. It never answers paid.
 * Run alone: java stubs/PreOrderServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PreOrderServer {
    private static final String PATH = "/api/v1/purchase/pre_orders";
    private static final AtomicLong nextOrder = new AtomicLong(1);

    /** Starts the server on 127.0.0.1 at port, 0 for a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, PreOrderServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("pre-order stand-in on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
            answer(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        String uid = form.getOrDefault("uid", "");
        String signed = form.get("pid") + "SIGN_SALT_PLACEHOLDER" + form.get("time") + uid;
        if (!md5(signed).equals(form.get("sign"))) {
            answer(exchange, 403, "{\"code\":403,\"msg\":\"bad sign\"}");
        } else if (!form.getOrDefault("amount", "").matches("0*[1-9][0-9]{0,17}")) {
            answer(exchange, 400, "{\"code\":400,\"msg\":\"bad amount\"}");
        } else {
            answer(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"order_no\":\"PO" + form.get("time")
                    + String.format("%06d", nextOrder.getAndIncrement()) + "\",\"cp_order_no\":"
                    + quote(form.get("cp_order_no")) + ",\"uid\":" + quote(uid) + ",\"amount\":"
                    + Long.parseLong(form.get("amount")) + ",\"status\":\"unpaid\"}}");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String quote(String value) {
        return value == null ? "null" : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
