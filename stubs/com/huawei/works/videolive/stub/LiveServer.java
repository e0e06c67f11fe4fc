// Stand-in for the live broadcast server: a small HTTP server on 127.0.0.1 that keeps the lives, their comments and
// subscriptions, and the people its texts name.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the live module's calls (live/v1/...): accounts looks up a person by employee number or account name;
 * lives/{id} a live's detail, lives/{id}/playurl the address of its stream, lives/{id}/comments its comments (GET
 * after=n: those after the first n; POST content: a new one by the signed-in viewer), lives/{id}/vods its replay (the
 * detail with its clips and their addresses by quality), lives/{id}/subscription the
 * viewer's subscription (GET "1"/"0", POST and DELETE answer "success"), rtm/token a meeting chat sign-in. Start it
 * and point the app's setting w3.api.host at {@link #url()}.
 */
public class LiveServer {
    private final Map<String, String> accountsByNumber = new HashMap<>();
    private final Map<String, JsonObject> lives = new HashMap<>();
    private final Map<String, String> streams = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Set<String> subscribed = new HashSet<>();
    private HttpServer server;

    /** A live (status 0 not started: it starts in an hour, 1 on, 2 finished) streaming from streamUrl. */
    public synchronized LiveServer addLive(String id, String subject, int status, String streamUrl) {
        JsonObject live = new JsonObject();
        live.addProperty("id", id);
        live.addProperty("activityId", "act-" + id);
        live.addProperty("subject", subject);
        live.addProperty("status", status);
        live.addProperty("pullUrl", streamUrl);
        live.addProperty("startTime", System.currentTimeMillis() + (status == 0 ? 3600000L : -60000L));
        lives.put(id, live);
        streams.put(id, streamUrl);
        comments.put(id, new ArrayList<>());
        return this;
    }

    /** The live's intro: its description, speakers ("name||&||role" lines) and schedule ("time\tdetail" lines). */
    public synchronized LiveServer describe(String id, String introduction, String speakerInfo, String scheduler) {
        JsonObject live = lives.get(id);
        live.addProperty("introduction", introduction);
        live.addProperty("speakerInfo", speakerInfo);
        live.addProperty("scheduler", scheduler);
        return this;
    }

    /** The live is a meeting's (type 1), broadcast from that conference. */
    public synchronized LiveServer meeting(String id, String conferenceId) {
        lives.get(id).addProperty("liveType", 1);
        lives.get(id).addProperty("conferenceId", conferenceId);
        return this;
    }

    /** The live starts in the given milliseconds from now. */
    public synchronized LiveServer startsIn(String id, long millis) {
        lives.get(id).addProperty("startTime", System.currentTimeMillis() + millis);
        return this;
    }

    /** The live's status changes (0 not started, 1 on, 2 finished). */
    public synchronized void setStatus(String id, int status) {
        lives.get(id).addProperty("status", status);
    }

    /** A clip of the live's replay, with its addresses by quality in this order ("Origin", "720P" ...). */
    public synchronized LiveServer addReplayClip(String liveId, String clipId, String title, String... qualityAndUrl) {
        JsonObject live = lives.get(liveId);
        if (!live.has("videoList")) {
            live.add("videoList", new JsonArray());
        }
        JsonObject urls = new JsonObject();
        for (int i = 0; i + 1 < qualityAndUrl.length; i += 2) {
            urls.addProperty(qualityAndUrl[i], qualityAndUrl[i + 1]);
        }
        JsonObject clip = new JsonObject();
        clip.addProperty("id", clipId);
        clip.addProperty("title", title);
        clip.add("urls", urls);
        live.getAsJsonArray("videoList").add(clip);
        return this;
    }

    public synchronized LiveServer addComment(String liveId, String sender, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", liveId + "-" + comments.get(liveId).size());
        comment.addProperty("type", 0);
        comment.addProperty("sender", sender);
        comment.addProperty("content", content);
        comments.get(liveId).add(comment);
        return this;
    }

    public synchronized boolean isSubscribed(String liveId) {
        return subscribed.contains(liveId);
    }

    public synchronized List<String> comments(String liveId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject comment : comments.get(liveId)) {
            texts.add(comment.get("sender").getAsString() + ": " + comment.get("content").getAsString());
        }
        return texts;
    }

    /** A person with this employee number and account. */
    public synchronized LiveServer addPerson(String employeeNumber, String w3account) {
        accountsByNumber.put(employeeNumber.toLowerCase(), w3account);
        return this;
    }

    public LiveServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/live/v1/accounts", this::accounts);
        server.createContext("/live/v1/lives/", this::lives);
        server.createContext("/live/v1/rtm/token", this::rtmToken);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private synchronized void lives(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/live/v1/lives/".length()).split("/");
        JsonObject live = lives.get(path[0]);
        if (live == null) {
            send(exchange, 404, "{}");
            return;
        }
        String what = path.length > 1 ? path[1] : "";
        String method = exchange.getRequestMethod();
        if (what.isEmpty()) {
            JsonObject detail = live.deepCopy();
            detail.remove("videoList");
            send(exchange, 200, detail.toString());
        } else if ("vods".equals(what)) {
            JsonObject replay = live.deepCopy();
            if (!replay.has("videoList")) {
                replay.addProperty("responseCode", 7711508);
                replay.addProperty("responseMsg", "no vod");
            }
            send(exchange, 200, replay.toString());
        } else if ("playurl".equals(what)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("url", streams.get(path[0]));
            answer.addProperty("code", 0);
            send(exchange, 200, answer.toString());
        } else if ("subscription".equals(what)) {
            if ("POST".equals(method)) {
                subscribed.add(path[0]);
            } else if ("DELETE".equals(method)) {
                subscribed.remove(path[0]);
            }
            send(exchange, 200, "GET".equals(method) ? (subscribed.contains(path[0]) ? "1" : "0") : "success");
        } else if ("comments".equals(what) && "POST".equals(method)) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = params(body);
            addComment(path[0], "true".equals(form.get("anonymous")) ? "anonymous" : "me", form.get("content"));
            send(exchange, 200, "success");
        } else if ("comments".equals(what)) {
            int after = Integer.parseInt(params(exchange.getRequestURI().getRawQuery()).getOrDefault("after", "0"));
            List<JsonObject> all = comments.get(path[0]);
            JsonArray answer = new JsonArray();
            for (int i = Math.max(0, after); i < all.size(); i++) {
                answer.add(all.get(i));
            }
            send(exchange, 200, answer.toString());
        } else {
            send(exchange, 404, "{}");
        }
    }

    private synchronized void rtmToken(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        JsonObject data = new JsonObject();
        data.addProperty("rtmToken", Integer.toHexString((query.get("account") + query.get("deviceType")).hashCode()));
        data.addProperty("uid", query.get("account"));
        data.addProperty("channelId", "meet-" + query.get("account"));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        send(exchange, 200, answer.toString());
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized void accounts(HttpExchange exchange) throws IOException {
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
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
