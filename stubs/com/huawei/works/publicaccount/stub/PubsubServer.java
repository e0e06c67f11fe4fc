// Stand-in for the public-account server (account list and details, follows with their sync push, recommendations, messages users send and their pictures, menu commands): a small HTTP server on 127.0.0.1 that keeps its data in memory.
package com.huawei.works.publicaccount.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves the public-account calls of the app from the accounts it is given: the list of all accounts with the
 * user's follow state, the followed ones, the recommended ones, follow, unfollow and removing a recommendation.
 * Start it and set the app's host (system property w3.api.host) to {@link #host()}.
 */
public class PubsubServer {
    private static final String BASE = "/ProxyForText/pubsub/";

    private final HttpServer server;

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();

    private final Set<String> followed = ConcurrentHashMap.newKeySet();

    private final Set<String> recommended = ConcurrentHashMap.newKeySet();

    public PubsubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an account; recommended ones are also offered in the recommendation list. */
    public synchronized void addAccount(String id, String name, String description, boolean recommend) {
        JsonObject account = new JsonObject();
        account.addProperty("pubsubId", id);
        account.addProperty("name", name);
        account.addProperty("description", description);
        accounts.put(id, account);
        if (recommend) {
            recommended.add(id);
        }
    }

    /** The answers of each account's menu commands, by the command's param. */
    private final Map<String, Map<String, String>> commands = new ConcurrentHashMap<>();

    /**
     * Gives the account's chat a menu entry (name) that sends the command param; the account answers it with the
     * text given.
     */
    public synchronized void addMenuCommand(String id, String name, String param, String answer) {
        addMenuEntry(id, name, "command", param);
        commands.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).put(param, answer);
    }

    /** Gives the account's chat a menu entry (name) that offers its phone numbers (one a line) to call. */
    public synchronized void addMenuCall(String id, String name, String numbers) {
        addMenuEntry(id, name, "callPhone", numbers);
    }

    private void addMenuEntry(String id, String name, String type, String param) {
        JsonObject account = accounts.get(id);
        JsonArray menu = account.has("menuText")
                ? com.google.gson.JsonParser.parseString(account.get("menuText").getAsString()).getAsJsonArray()
                : new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("name", name);
        entry.addProperty("type", type);
        entry.addProperty("param", param);
        menu.add(entry);
        account.addProperty("menuText", menu.toString());
        account.addProperty("interactiveSwitch", 1);
    }

    /** The account's answer to a menu command of a follower, as a text message; unknown commands get none. */
    private String command(String id, String param) {
        String answer = followed.contains(id) && param != null
                ? commands.getOrDefault(id, java.util.Collections.emptyMap()).get(param) : null;
        if (answer == null) {
            return "";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("MsgType", "text");
        reply.addProperty("Content", answer);
        reply.addProperty("CreateTime", String.valueOf(System.currentTimeMillis()));
        return reply.toString();
    }

    /** Marks an account official: it greets a new follower with an automatic reply. */
    public synchronized void setOfficial(String id) {
        accounts.get(id).addProperty("isOfficial", "1");
    }

    /** The user follows the account (as done on another device). */
    public void follow(String id) {
        followed.add(id);
    }

    /**
     * Tells the user's devices whether the account is followed (1) or not (0): the "attentions" sync push, which the
     * push service of this device posts to the app.
     */
    private void pushAttention(String id) {
        JsonObject change = new JsonObject();
        change.addProperty("node_id", id);
        change.addProperty("new_state", followed.contains(id) ? 1 : 0);
        JsonObject sync = new JsonObject();
        sync.addProperty("type", "attentions");
        sync.add("sync_data", change);
        JsonObject item = new JsonObject();
        item.addProperty("content", sync.toString());
        JsonArray context = new JsonArray();
        context.add(item);
        JsonObject push = new JsonObject();
        push.addProperty("title", "wehxplatform-node-sync-message");
        push.add("oprContext", context);
        PublicAccountEvent event = new PublicAccountEvent();
        event.content = push.toString();
        EventBus.getDefault().post(event);
    }

    public boolean isFollowed(String id) {
        return followed.contains(id);
    }

    private volatile boolean available = true;

    /** While unavailable (an outage), every request is answered 503. */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (!available) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String nodeId = query.get("nodeId");
        String body;
        switch (path) {
            case "config":
                JsonObject config = new JsonObject();
                config.addProperty("configKey", "showAllAccounts");
                config.addProperty("configValue", "1");
                body = data(config.toString());
                break;
            case "accounts":
                body = data(list(false));
                break;
            case "subscriptions":
                body = data(list(true));
                break;
            case "invites":
                body = invites();
                break;
            case "invites/delete":
                body = recommended.remove(nodeId) ? "1" : "";
                break;
            case "subscribe":
                body = result(accounts.containsKey(nodeId) && followed.add(nodeId));
                pushAttention(nodeId);
                break;
            case "unsubscribe":
                body = result(followed.remove(nodeId));
                pushAttention(nodeId);
                break;
            case "account":
                body = data(account(nodeId));
                break;
            case "resource/upload":
                body = store(query.get("resourcePath"), exchange.getRequestBody().readAllBytes());
                break;
            case "message/send":
                body = receive(nodeId, query.get("msgType"), query.get("content"));
                break;
            case "autoReply":
                body = autoReply(nodeId);
                break;
            case "menu/command":
                body = command(nodeId, query.get("param"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray list(boolean followedOnly) {
        JsonArray array = new JsonArray();
        for (JsonObject account : accounts.values()) {
            String id = account.get("pubsubId").getAsString();
            if (followedOnly && !followed.contains(id)) {
                continue;
            }
            JsonObject copy = account.deepCopy();
            copy.addProperty("isSubscribe", followed.contains(id) ? "1" : "0");
            array.add(copy);
        }
        return array;
    }

    /** The account with the user's follow state, as a one-element list (empty when unknown). */
    private JsonArray account(String id) {
        JsonArray array = new JsonArray();
        for (JsonElement account : list(false)) {
            if (account.getAsJsonObject().get("pubsubId").getAsString().equals(id)) {
                array.add(account);
            }
        }
        return array;
    }

    /** The messages users sent to each account, oldest first. */
    private final Map<String, java.util.List<String>> received = new ConcurrentHashMap<>();

    /** Keeps a user's message to a followed account; others are refused. */
    private String receive(String id, String type, String content) {
        if (!followed.contains(id)) {
            return result(false);
        }
        received.computeIfAbsent(id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(content);
        // the account's answer: none (an empty text), with the time the message was kept
        JsonObject reply = new JsonObject();
        reply.addProperty("MsgType", "text");
        reply.addProperty("Content", "");
        reply.addProperty("CreateTime", String.valueOf(System.currentTimeMillis()));
        return reply.toString();
    }

    /** The files users uploaded (pictures of their messages), by document id. */
    private final Map<String, byte[]> resources = new ConcurrentHashMap<>();

    /** Keeps an uploaded file under a new document id and answers the id; a file without a store is refused. */
    private String store(String resourcePath, byte[] content) {
        if (resourcePath == null || resourcePath.isEmpty() || content.length == 0) {
            return result(false);
        }
        String docId = resourcePath + "-" + java.util.UUID.randomUUID();
        resources.put(docId, content);
        JsonObject reply = new JsonObject();
        reply.addProperty("docId", docId);
        return reply.toString();
    }

    /** The file kept under the document id, or null. */
    public byte[] resource(String docId) {
        return resources.get(docId);
    }

    /** The texts users sent to the account. */
    public java.util.List<String> received(String id) {
        return received.getOrDefault(id, java.util.Collections.emptyList());
    }

    private String invites() {
        JsonArray array = new JsonArray();
        for (String id : recommended) {
            JsonObject account = accounts.get(id);
            JsonObject invite = new JsonObject();
            invite.addProperty("nodeID", id);
            invite.addProperty("nodeName", account.get("name").getAsString());
            invite.addProperty("nodeIcon", "");
            invite.addProperty("recommendDesc", account.get("description").getAsString());
            invite.addProperty("subscribe", followed.contains(id) ? 1 : 0);
            array.add(invite);
        }
        return array.toString();
    }

    private String autoReply(String id) {
        JsonObject account = accounts.get(id);
        JsonObject reply = new JsonObject();
        reply.addProperty("MsgType", "text");
        boolean official = account != null && account.has("isOfficial") && followed.contains(id);
        reply.addProperty("Content", official ? "Welcome to " + account.get("name").getAsString() : "");
        reply.addProperty("MsgId", "welcome-" + id);
        reply.addProperty("CreateTime", String.valueOf(System.currentTimeMillis()));
        return reply.toString();
    }

    private static String data(Object data) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("data", data.toString());
        return wrapper.toString();
    }

    private static String result(boolean ok) {
        JsonObject result = new JsonObject();
        result.addProperty("code", ok ? "200" : "HX001");
        result.addProperty("message", ok ? "" : "refused");
        return result.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
