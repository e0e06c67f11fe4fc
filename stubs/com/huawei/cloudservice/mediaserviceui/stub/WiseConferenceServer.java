// Stand-in for the media service meeting gateway (the wiseconference REST calls of ApiClient and WiseUfcAdapter): a
// small HTTP server on 127.0.0.1 that hands out access tokens and chat sign-ins and looks meetings up by their code
// in the media service's meetings (those the media engine stand-in keeps), and pushes calls' notifications to the
// account signed in on this device.
package com.huawei.cloudservice.mediaserviceui.stub;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves wiseconference/v1/...: token/login, token/anonymous (?account=) and token/agc (body accountName) answer
 * {code 0, data: a token (JWT) for the account, valid for an hour}; conferences/query-by-code[/anonymous] (body
 * conferenceCode) answers the meeting whose attendee or chair code it is, {code 0, conferenceInfo, config}, or
 * {code 404}; conferences (POST mediaType, subject) creates a call's meeting, {conferenceID, passwordEntry [{conferenceRole,
 * password}]}; chat/token, chat/join and chat/token/guest (?conferenceId=&account=) answer the meeting chat's sign-in
 * {code 0, data {code 0, uid, channelId, rtmToken}}; push (POST accounts, data) hands the notification data to the
 * push service of this device's signed-in account, when it is one of the accounts, which calls
 * method://welink.wiseconference/callNotify?data= on the main thread. Start it and point the app's setting w3.api.host at url().
 */
public class WiseConferenceServer {
    private static final String API = "/wiseconference/v1/";

    private HttpServer server;

    private int created;

    public synchronized WiseConferenceServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("w3.api.host", url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        if (!path.startsWith(API)) {
            answer = error(404, "no such call");
        } else {
            String call = path.substring(API.length());
            switch (call) {
                case "token/login":
                case "token/anonymous":
                    answer = token(query.get("account"));
                    break;
                case "token/agc":
                    answer = token(body(exchange).get("accountName").getAsString());
                    break;
                case "conferences":
                    answer = create(body(exchange));
                    break;
                case "conferences/query-by-code":
                case "conferences/query-by-code/anonymous":
                    answer = queryByCode(body(exchange));
                    break;
                case "push":
                    answer = push(body(exchange));
                    break;
                case "chat/token":
                case "chat/join":
                case "chat/token/guest":
                    answer = chatSignIn(query.get("conferenceId"), query.get("account"));
                    break;
                default:
                    answer = error(404, "no such call");
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /**
     * A JWT whose subject is the account, valid for an hour (unsigned: the stand-in checks nothing).
     */
    private static JsonObject token(String account) {
        if (account == null || account.isEmpty()) {
            return error(400, "no account");
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", account);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String jwt = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
            + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        JsonObject answer = error(0, "ok");
        answer.addProperty("data", jwt);
        return answer;
    }

    /**
     * A call's meeting, kept by the media service: its number is its attendee code, and the caller gets its chair
     * password.
     */
    private synchronized JsonObject create(JsonObject request) {
        String id = String.valueOf(900000000 + (++created) * 7919 % 99999999);
        String chair = "c" + id;
        JsonObject info = new JsonObject();
        info.addProperty("conferenceId", id);
        info.addProperty("topic", request.has("subject") ? request.get("subject").getAsString() : id);
        info.addProperty("mediaType", request.has("mediaType") ? request.get("mediaType").getAsInt() : 0);
        info.addProperty("type", 0);
        info.addProperty("attendeeCode", id);
        info.addProperty("chairmanCode", chair);
        MediaSdkEngine.getInstance().putMeeting(new com.google.gson.Gson().fromJson(info, ConferenceInfo.class));
        com.google.gson.JsonArray passwords = new com.google.gson.JsonArray();
        passwords.add(password("chair", chair));
        passwords.add(password("general", id));
        JsonObject answer = new JsonObject();
        answer.addProperty("conferenceID", id);
        answer.add("passwordEntry", passwords);
        return answer;
    }

    private static JsonObject password(String role, String password) {
        JsonObject entry = new JsonObject();
        entry.addProperty("conferenceRole", role);
        entry.addProperty("password", password);
        return entry;
    }

    private static JsonObject push(JsonObject request) {
        String self = LoginManager.getInstance().getUserId();
        if (request.has("accounts") && request.get("accounts").getAsJsonArray().contains(new JsonPrimitive(self))) {
            String uri = "method://welink.wiseconference/callNotify?data=" + Uri.encode(request.get("data").toString());
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    AppRouter.getInstance().openUri(uri);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return error(0, "ok");
    }

    private static JsonObject queryByCode(JsonObject request) {
        String code = request.has("conferenceCode") ? request.get("conferenceCode").getAsString() : null;
        String conferenceId = MediaSdkEngine.getInstance().findByCode(code);
        if (conferenceId == null) {
            return error(404, "conference not found");
        }
        ConferenceInfo info = MediaSdkEngine.getInstance().getConferenceInfo(conferenceId);
        JsonObject conference = new JsonObject();
        conference.addProperty("conferenceId", conferenceId);
        conference.addProperty("appId", "welink");
        conference.addProperty("topic", info.getTopic());
        conference.addProperty("mediaType", info.getMediaType());
        conference.addProperty("type", info.getType() == null ? 0 : info.getType());
        conference.addProperty("attendeeCode", info.getAttendeeCode());
        conference.addProperty("chairmanCode", info.getChairmanCode());
        conference.addProperty("duration", info.getDuration());
        JsonObject answer = error(0, "ok");
        answer.add("conferenceInfo", conference);
        answer.add("config", new JsonObject());
        return answer;
    }

    /**
     * The meeting's chat channel is named after the meeting; the account chats under its own name.
     */
    private static JsonObject chatSignIn(String conferenceId, String account) {
        if (conferenceId == null || account == null) {
            return error(400, "no meeting or account");
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", 0);
        data.addProperty("uid", account);
        data.addProperty("channelId", "wise-" + conferenceId);
        data.addProperty("rtmToken", token(account).get("data").getAsString());
        JsonObject answer = error(0, "ok");
        answer.add("data", data);
        return answer;
    }
}
