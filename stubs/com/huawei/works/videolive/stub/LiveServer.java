// Stand-in for the live broadcast server: a small HTTP server on 127.0.0.1 that keeps the people its texts name.
package com.huawei.works.videolive.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the live module's calls (live/v1/...): accounts looks up a person by employee number or account name. Start
 * it and point the app's setting w3.api.host at {@link #url()}.
 */
public class LiveServer {
    private final Map<String, String> accountsByNumber = new HashMap<>();
    private HttpServer server;

    /** A person with this employee number and account. */
    public synchronized LiveServer addPerson(String employeeNumber, String w3account) {
        accountsByNumber.put(employeeNumber.toLowerCase(), w3account);
        return this;
    }

    public LiveServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live/v1/accounts", this::accounts);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void accounts(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String account = query.getOrDefault("account", "").toLowerCase();
        JsonArray users = new JsonArray();
        String w3account = "2".equals(query.get("type")) ? accountsByNumber.get(account)
                : accountsByNumber.containsValue(account) ? account : null;
        if (w3account != null) {
            JsonObject user = new JsonObject();
            user.addProperty("w3account", w3account);
            users.add(user);
        }
        JsonObject answer = new JsonObject();
        answer.add("users", users);
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
