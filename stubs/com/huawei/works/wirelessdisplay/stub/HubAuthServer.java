// Stand-in for the projection hub auth server (auth_dualip.php): on 127.0.0.1, it answers a hub's PIN or MAC
// with that hub's address, from the hubs registered with it.
package com.huawei.works.wirelessdisplay.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HubAuthServer {
    private final HttpServer server;
    private final Map<String, JsonObject> hubsByPin = new HashMap<>();
    private final Map<String, JsonObject> hubsByMac = new HashMap<>();

    public HubAuthServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                answer = answer(parse(body.toString(StandardCharsets.UTF_8.name()))).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** "http://127.0.0.1:port", the value of the app's auth_server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A hub shown with this PIN, reachable at ip, with this MAC address. */
    public synchronized void addHub(String pin, String mac, String ip, String name) {
        JsonObject hub = new JsonObject();
        hub.addProperty("ipAddress", ip);
        hub.addProperty("macAddress", mac);
        hub.addProperty("deviceName", name);
        hub.addProperty("status", "");
        hub.addProperty("pinValid", true);
        hub.addProperty("offline", false);
        hubsByPin.put(pin, hub);
        hubsByMac.put(mac, hub);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String answer(Map<String, String> params) {
        JsonObject hub = params.containsKey("tv_pin_code") ? hubsByPin.get(params.get("tv_pin_code"))
                : hubsByMac.get(params.get("tv_mac_address"));
        if (hub == null) {
            JsonObject none = new JsonObject();
            none.addProperty("pinValid", false);
            none.addProperty("offline", false);
            return none.toString();
        }
        JsonObject copy = hub.deepCopy();
        copy.addProperty("guestId", params.get("client_mac_address"));
        return copy.toString();
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
