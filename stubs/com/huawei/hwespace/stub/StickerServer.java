// Stand-in for the IM sticker server (the emoji service): a small HTTP server on 127.0.0.1 that keeps, in memory, the
// albums of the sticker mall it is given with their stickers, the sticker files, each user's albums (in the user's
// order) and each user's kept stickers (favourites, single stickers), and answers the app's calls from them; it is
// also the IM's content delivery network (CDN) for the sticker files, at {@link #cdn()} (the setting im.cdn.url).
package com.huawei.hwespace.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves /v1/welinkim/emoji-service/: albums (the mall's, a page at a time), albums/{id} (an album's detail),
 * user/albums (the user's: list, add, remove, order), user/stickers?type= (the user's kept stickers of a kind),
 * user/stickers?type= with a body of emoji ids (PUT: those moved to the front, in that order; DELETE: those removed),
 * stickers (the mall's single stickers, a page at a time; a user keeps up to a limit of them), search/albums and search/stickers?keyword= (those whose
 * name, description or emoji id holds the keyword, a page at a time), user/stickers/{emojiId} (one kept as a single sticker) and
 * files/download/{objectId}; the CDN serves cdn/{path}/{objectId} (an album's path is albums/{id}/). The user is the
 * request's x-user header. Start it and set the app's host (system
 * property w3.api.host) to {@link #host()}.
 */
public class StickerServer {
    private static final String BASE = "/v1/welinkim/emoji-service/";

    private final HttpServer server;

    private final Map<String, JsonObject> albums = new LinkedHashMap<>();

    private final Map<String, List<String>> userAlbums = new HashMap<>();

    private final Map<String, List<JsonObject>> userStickers = new HashMap<>();

    private final Map<String, byte[]> files = new HashMap<>();

    private final Map<String, JsonObject> singles = new LinkedHashMap<>();

    private int singleLimit = Integer.MAX_VALUE;

    public StickerServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.createContext("/cdn/", this::handleCdn);
        server.start();
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The CDN's address, for the setting im.cdn.url. */
    public String cdn() {
        return host() + "cdn/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Offers an album in the mall, with its stickers (emoji id -> object id of its file). */
    public synchronized void addAlbum(String id, String name, String description, Map<String, String> stickers) {
        JsonObject album = new JsonObject();
        album.addProperty("categoryId", id);
        album.addProperty("name", name);
        album.addProperty("description", description);
        album.addProperty("cdnPath", "albums/" + id + "/");
        JsonArray emojis = new JsonArray();
        for (Map.Entry<String, String> sticker : stickers.entrySet()) {
            JsonObject emoji = new JsonObject();
            emoji.addProperty("emojiId", sticker.getKey());
            emoji.addProperty("objectId", sticker.getValue());
            emoji.addProperty("placeholderObjectId", sticker.getValue());
            emoji.addProperty("cdnDownloadUrl", "albums/" + id + "/");
            emojis.add(emoji);
        }
        album.add("emojiInfos", emojis);
        albums.put(id, album);
    }

    /** Gives an album of the mall its cover, a file's object id. */
    public synchronized void setCover(String id, String objectId) {
        albums.get(id).addProperty("objectId", objectId);
        albums.get(id).addProperty("bannerId", objectId);
    }

    /** Offers a single sticker in the mall (emoji id, object id of its file). */
    public synchronized void addSingle(String emojiId, String objectId) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("emojiId", emojiId);
        sticker.addProperty("objectId", objectId);
        sticker.addProperty("placeholderObjectId", objectId);
        sticker.addProperty("cdnDownloadUrl", "singles/");
        sticker.addProperty("fileSuffix", "png");
        singles.put(emojiId, sticker);
    }

    /** How many single stickers a user may keep; keeping one more is refused (IM.3731). */
    public synchronized void setSingleLimit(int limit) {
        singleLimit = limit;
    }

    /** The emoji ids of the user's kept stickers of the kind, in the user's order. */
    public synchronized List<String> stickersOf(String user, String type) {
        List<String> ids = new ArrayList<>();
        for (JsonObject sticker : userStickers.getOrDefault(user + "/" + type, new ArrayList<>())) {
            ids.add(sticker.get("emojiId").getAsString());
        }
        return ids;
    }

    /** Takes an album out of the mall (unpublished): it is asked for in vain, and no one can add it. */
    public synchronized void unpublish(String id) {
        albums.remove(id);
    }

    /** Gives the user an album of the mall (last in the user's order). */
    public synchronized void addUserAlbum(String user, String id) {
        userAlbums.computeIfAbsent(user, k -> new ArrayList<>()).add(id);
    }

    /** Keeps a sticker of the kind (sticker_type_fav, sticker_type_item) for the user, last in the user's order. */
    public synchronized void keepSticker(String user, String type, String emojiId, String objectId) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("emojiId", emojiId);
        sticker.addProperty("objectId", objectId);
        userStickers.computeIfAbsent(user + "/" + type, k -> new ArrayList<>()).add(sticker);
    }

    /** Keeps a sticker file under its object id. */
    public synchronized void addFile(String objectId, byte[] content) {
        files.put(objectId, content);
    }

    /** The ids of the user's albums, in the user's order. */
    public synchronized List<String> albumsOf(String user) {
        return new ArrayList<>(userAlbums.getOrDefault(user, new ArrayList<>()));
    }

    private synchronized void handleCdn(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = files.get(path.substring(path.lastIndexOf('/') + 1));
        send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        String query = exchange.getRequestURI().getRawQuery();
        String user = exchange.getRequestHeaders().getFirst("x-user");
        String method = exchange.getRequestMethod();
        List<String> mine = userAlbums.computeIfAbsent(String.valueOf(user), k -> new ArrayList<>());
        if (path.startsWith("files/download/")) {
            byte[] file = files.get(path.substring("files/download/".length()));
            if (file == null) {
                send(exchange, 404, new byte[0]);
            } else {
                send(exchange, 200, file);
            }
            return;
        }
        if (path.equals("albums")) {
            int page = Integer.parseInt(param(query, "page", "1"));
            int size = Integer.parseInt(param(query, "size", "40"));
            List<JsonObject> all = new ArrayList<>(albums.values());
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                list.add(summary(all.get(i), mine));
            }
            JsonObject data = new JsonObject();
            data.add("albumList", list);
            answer(exchange, "0", data);
            return;
        }
        if (path.startsWith("albums/")) {
            JsonObject album = albums.get(path.substring("albums/".length()));
            if (album == null) {
                answer(exchange, "IM.3736", null);
                return;
            }
            JsonObject data = new JsonObject();
            data.add("name", album.get("name"));
            data.add("description", album.get("description"));
            data.add("emojiInfos", album.get("emojiInfos"));
            data.add("bannerId", album.get("bannerId"));
            answer(exchange, "0", data);
            return;
        }
        if (path.equals("user/albums") && method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (String id : mine) {
                if (albums.containsKey(id)) {
                    list.add(summary(albums.get(id), mine));
                }
            }
            JsonObject data = new JsonObject();
            data.add("categoryInfos", list);
            answer(exchange, "0", data);
            return;
        }
        if (path.equals("user/albums") && method.equals("PUT")) {
            JsonArray ids = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonArray();
            List<String> order = new ArrayList<>();
            for (JsonElement id : ids) {
                order.add(id.getAsString());
            }
            if (!order.containsAll(mine) || order.size() != mine.size()) {
                answer(exchange, "IM.3700", null);
                return;
            }
            mine.clear();
            mine.addAll(order);
            answer(exchange, "0", null);
            return;
        }
        if (path.startsWith("user/albums/")) {
            String id = path.substring("user/albums/".length());
            if (method.equals("POST") && !albums.containsKey(id)) {
                answer(exchange, "IM.3736", null);
            } else if (method.equals("POST")) {
                if (!mine.contains(id)) {
                    mine.add(id);
                }
                answer(exchange, "0", null);
            } else {
                answer(exchange, mine.remove(id) ? "0" : "IM.3700", null);
            }
            return;
        }
        if (path.equals("search/albums")) {
            String keyword = java.net.URLDecoder.decode(param(query, "keyword", ""), StandardCharsets.UTF_8);
            int page = Integer.parseInt(param(query, "page", "1"));
            int size = Integer.parseInt(param(query, "size", "20"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject album : albums.values()) {
                if (album.get("name").getAsString().contains(keyword)
                        || album.get("description").getAsString().contains(keyword)) {
                    found.add(album);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                list.add(summary(found.get(i), mine));
            }
            JsonObject data = new JsonObject();
            data.add("albumList", list);
            answer(exchange, "0", data);
            return;
        }
        if (path.equals("stickers") || path.equals("search/stickers")) {
            String keyword = java.net.URLDecoder.decode(param(query, "keyword", ""), StandardCharsets.UTF_8);
            int page = Integer.parseInt(param(query, "page", "1"));
            int size = Integer.parseInt(param(query, "size", "100"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject sticker : singles.values()) {
                if (sticker.get("emojiId").getAsString().contains(keyword)) {
                    all.add(sticker);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                list.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("itemList", list);
            answer(exchange, "0", data);
            return;
        }
        if (path.startsWith("user/stickers/") && method.equals("POST")) {
            JsonObject sticker = singles.get(path.substring("user/stickers/".length()));
            if (sticker == null) {
                answer(exchange, "IM.3736", null);
                return;
            }
            List<JsonObject> kept = userStickers.computeIfAbsent(user + "/sticker_type_item", k -> new ArrayList<>());
            kept.removeIf(one -> one.get("emojiId").equals(sticker.get("emojiId")));
            if (kept.size() >= singleLimit) {
                answer(exchange, "IM.3731", null);
                return;
            }
            kept.add(sticker);
            answer(exchange, "0", sticker);
            return;
        }
        if (path.equals("user/stickers") && (method.equals("PUT") || method.equals("DELETE"))) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            List<JsonObject> kept = userStickers.computeIfAbsent(user + "/" + param(query, "type", ""),
                    k -> new ArrayList<>());
            List<JsonObject> named = new ArrayList<>();
            for (String id : ids) {
                kept.stream().filter(one -> one.get("emojiId").getAsString().equals(id)).findFirst()
                        .ifPresent(named::add);
            }
            if (named.size() != ids.size()) {
                answer(exchange, "IM.3700", null);
                return;
            }
            kept.removeAll(named);
            if (method.equals("PUT")) {
                kept.addAll(0, named);
            }
            answer(exchange, "0", null);
            return;
        }
        if (path.equals("user/stickers")) {
            JsonArray list = new JsonArray();
            for (JsonObject sticker : userStickers.getOrDefault(user + "/" + param(query, "type", ""),
                    new ArrayList<>())) {
                list.add(sticker);
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", "0");
            body.add("data", list);
            send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 404, new byte[0]);
    }

    private JsonObject summary(JsonObject album, List<String> mine) {
        JsonObject summary = new JsonObject();
        for (String key : new String[] {"categoryId", "name", "description", "cdnPath", "objectId"}) {
            summary.add(key, album.get(key));
        }
        summary.addProperty("isAdd", mine.contains(album.get("categoryId").getAsString()) ? 1 : 0);
        return summary;
    }

    private static String param(String query, String name, String fallback) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return fallback;
    }

    private static void answer(HttpExchange exchange, String code, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        if (data != null) {
            body.add("data", data);
        }
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
