// Stand-in for the company's meeting REST gateway (meetingroom_common API): a small HTTP server on 127.0.0.1.
package com.huawei.stub.meeting;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the meetings' sign-ins in memory and answers the gateway calls the booking module makes,
 * in the gateway's envelope {code, message, response}. Calls without an X-Access-Token are refused
 * with 401. start() listens on a free port and points the app's "w3.api.host" setting at it.
 */
public class MeetingGatewayServer {
    private static final String API = "/ProxyForText/usg/meetingroom_common/api/meeting";

    private final Gson gson = new Gson();

    /** bookingId -> account -> sign-in record (userAccount, userName, status, signTime). */
    private final Map<String, Map<String, JsonObject>> signIns = new ConcurrentHashMap<>();

    /** bookingId -> invited accounts. */
    private final Map<String, List<String>> attendees = new ConcurrentHashMap<>();

    private HttpServer server;

    public static MeetingGatewayServer start() throws IOException {
        MeetingGatewayServer gateway = new MeetingGatewayServer();
        gateway.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.server.createContext("/", gateway::handle);
        gateway.server.start();
        System.setProperty("w3.api.host", "http://127.0.0.1:" + gateway.server.getAddress().getPort() + "/");
        return gateway;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Invites an account to a booking, as booking the meeting does.
     */
    public void invite(String bookingId, String account) {
        attendees.computeIfAbsent(bookingId, k -> new ArrayList<>()).add(account);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String token = exchange.getRequestHeaders().getFirst("X-Access-Token");
        Object answer;
        int status = 200;
        if (token == null || token.isEmpty()) {
            status = 401;
            answer = envelope(401, "no access token", null);
        } else if ("POST".equals(method) && path.equals(API + "/booking/sign/sign")) {
            answer = envelope(200, "success", signIn(read(exchange)));
        } else if ("GET".equals(method) && path.startsWith(API + "/v1/HWCloud/oneroom/sign/list/status/")) {
            answer = envelope(200, "success", signInList(path.substring(path.lastIndexOf('/') + 1)));
        } else {
            status = 404;
            answer = envelope(404, "unknown api " + method + " " + path, null);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object response) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("response", response);
        return map;
    }

    private JsonObject signIn(JsonObject param) {
        JsonObject record = new JsonObject();
        String account = param.get("userAccount").getAsString();
        record.addProperty("userAccount", account);
        record.addProperty("userName", account);
        record.addProperty("status", param.get("status").getAsInt());
        record.addProperty("signTime", param.get("signTime").getAsLong());
        signIns.computeIfAbsent(param.get("bookingId").getAsString(), k -> new ConcurrentHashMap<>()).put(account, record);
        return record;
    }

    /**
     * Invited attendees with their status (0 until they sign in), and those who signed in
     * without an invitation.
     */
    private Map<String, Object> signInList(String bookingId) {
        Map<String, JsonObject> signs = signIns.getOrDefault(bookingId, new ConcurrentHashMap<>());
        List<String> invited = attendees.getOrDefault(bookingId, new ArrayList<>());
        List<JsonObject> confAttendees = new ArrayList<>();
        for (String account : invited) {
            JsonObject row = signs.get(account);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userAccount", account);
                row.addProperty("userName", account);
                row.addProperty("status", 0);
            }
            confAttendees.add(row);
        }
        List<JsonObject> others = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : signs.entrySet()) {
            if (!invited.contains(entry.getKey())) {
                others.add(entry.getValue());
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("confAttendees", confAttendees);
        list.put("topicList", new ArrayList<>());
        list.put("confNotAttendees", others);
        return list;
    }
}
