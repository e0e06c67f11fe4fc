// Stand-in for the cloud drive (ShareDrive) server: a small HTTP server on 127.0.0.1 that keeps team spaces, files and folders in memory.
package com.huawei.it.hwbox.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the drive's calls (api/v2/...) from what it keeps: team spaces by id, and nodes (folders and files with their
 * content) by owner and id, "0" being each owner's root folder: search by name (files, shares, team spaces, of one app if asked), folder
 * listings, upload, delete, thumbnails, info, content (with ranges), rename,
 * share links, the online document addresses, and templates by category (a new document from one, a copy saved, renamed). Start it and point the app's setting w3.api.host at
 * {@link #url()}.
 */
public class ShareDriveServer {
    private final Map<String, JsonObject> teamSpaces = new LinkedHashMap<>();
    private final Map<String, JsonObject> nodes = new LinkedHashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final JsonArray categories = new JsonArray();
    private HttpServer server;
    private long nextId = 1000;

    public synchronized ShareDriveServer addTeamSpace(String id, String name, String role) {
        return addTeamSpace(id, name, role, "OneBox");
    }

    /** A team space of the app appid. */
    public synchronized ShareDriveServer addTeamSpace(String id, String name, String role, String appid) {
        JsonObject space = new JsonObject();
        space.addProperty("teamSpaceId", id);
        space.addProperty("name", name);
        space.addProperty("role", role);
        space.addProperty("appid", appid);
        teamSpaces.put(id, space);
        return this;
    }

    /** A file of owner ownerId in folder parentId, holding content; returns its id. */
    public synchronized String addFile(String ownerId, String parentId, String name, byte[] content) {
        String id = String.valueOf(nextId++);
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("ownedBy", ownerId);
        node.addProperty("parent", parentId);
        node.addProperty("name", name);
        node.addProperty("type", 1);
        node.addProperty("size", content.length);
        node.addProperty("md5", md5(content));
        node.addProperty("createdAt", System.currentTimeMillis());
        node.addProperty("modifiedAt", System.currentTimeMillis());
        nodes.put(ownerId + "/" + id, node);
        contents.put(ownerId + "/" + id, content);
        return id;
    }

    /** A folder of owner ownerId in folder parentId; returns its id. */
    public synchronized String addFolder(String ownerId, String parentId, String name) {
        String id = addFile(ownerId, parentId, name, new byte[0]);
        file(ownerId, id).addProperty("type", 0);
        return id;
    }

    /** Shares the item with the app's user (it is then found among the items shared with them). */
    public synchronized ShareDriveServer share(String ownerId, String id) {
        file(ownerId, id).addProperty("shareWith", "received");
        return this;
    }

    /** A template category; templates are put in one by {@link #addTemplate(String, String, String, byte[])}. */
    public synchronized ShareDriveServer addCategory(String id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        categories.add(category);
        return this;
    }

    /** A template of a category; returns its id. */
    public synchronized String addTemplate(String ownerId, String category, String name, byte[] content) {
        String id = addTemplate(ownerId, name, content);
        file(ownerId, id).addProperty("category", category);
        return id;
    }

    /** A template (a file of owner ownerId that documents are made from); returns its id. */
    public synchronized String addTemplate(String ownerId, String name, byte[] content) {
        String id = addFile(ownerId, "templates", name, content);
        file(ownerId, id).addProperty("templateId", id);
        return id;
    }

    /** The file's stored node (null if none), e.g. to check an upload. */
    public synchronized JsonObject file(String ownerId, String id) {
        return nodes.get(ownerId + "/" + id);
    }

    /** The file of this name in the folder, or null. */
    public synchronized JsonObject find(String ownerId, String parentId, String name) {
        for (JsonObject node : nodes.values()) {
            if (node.get("ownedBy").getAsString().equals(ownerId) && node.get("parent").getAsString().equals(parentId)
                    && node.get("name").getAsString().equals(name)) {
                return node;
            }
        }
        return null;
    }

    public synchronized byte[] content(String ownerId, String id) {
        return contents.get(ownerId + "/" + id);
    }

    public ShareDriveServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/", this::handle);
        server.start();
        return this;
    }

    /** "http://127.0.0.1:port/", the value of w3.api.host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/v2/".length()).split("/");
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        synchronized (this) {
            if ("teamspaces".equals(path[0]) && "GET".equals(method)) {
                send(exchange, 200, searchTeamSpaces(query.getOrDefault("keyword", ""), query.get("appId")).toString());
            } else if ("files".equals(path[0]) && path.length == 3 && "POST".equals(method)) {
                String id = addFile(path[1], path[2], query.get("name"), body);
                send(exchange, 201, file(path[1], id).toString());
            } else if ("files".equals(path[0]) && path.length >= 3 && file(path[1], path[2]) == null) {
                send(exchange, 404, error("NoSuchFile"));
            } else if ("files".equals(path[0]) && path.length == 4 && "content".equals(path[3])) {
                sendContent(exchange, content(path[1], path[2]));
            } else if ("files".equals(path[0]) && path.length == 3 && "DELETE".equals(method)) {
                delete(path[1], path[2]);
                send(exchange, 200, "{}");
            } else if ("files".equals(path[0]) && path.length == 3 && "GET".equals(method)) {
                send(exchange, 200, file(path[1], path[2]).toString());
            } else if ("files".equals(path[0]) && path.length == 3 && "PUT".equals(method)) {
                JsonObject node = file(path[1], path[2]);
                node.addProperty("name", query.get("name"));
                node.addProperty("modifiedAt", System.currentTimeMillis());
                send(exchange, 200, node.toString());
            } else if ("search".equals(path[0])) {
                send(exchange, 200, search(query).toString());
            } else if ("shares".equals(path[0]) && "GET".equals(method)) {
                send(exchange, 200, found(n -> n.has("shareWith") && within(n, query.getOrDefault("folder", "0"))
                        && matches(n, query.getOrDefault("keyword", ""), "")).toString());
            } else if ("shares".equals(path[0]) && path.length == 3 && "DELETE".equals(method)) {
                file(path[1], path[2]).remove("shareWith");
                send(exchange, 200, "{}");
            } else if ("folders".equals(path[0]) && path.length == 4 && "items".equals(path[3])) {
                send(exchange, 200, found(n -> n.get("ownedBy").getAsString().equals(path[1])
                        && n.get("parent").getAsString().equals(path[2])).toString());
            } else if ("links".equals(path[0]) && path.length == 3 && file(path[1], path[2]) != null) {
                JsonObject link = new JsonObject();
                link.addProperty("url", url() + "link/" + path[1] + "-" + path[2]);
                send(exchange, 201, link.toString());
            } else if ("templates".equals(path[0]) && path.length == 2 && "categories".equals(path[1])) {
                JsonObject answer = new JsonObject();
                answer.add("categories", categories);
                send(exchange, 200, answer.toString());
            } else if ("templates".equals(path[0]) && path.length == 1) {
                JsonArray templates = new JsonArray();
                for (JsonObject node : nodes.values()) {
                    if (node.has("templateId") && node.has("category")
                            && node.get("category").getAsString().equals(query.get("category"))) {
                        JsonObject template = new JsonObject();
                        template.addProperty("id", node.get("id").getAsString());
                        template.addProperty("ownerId", node.get("ownedBy").getAsString());
                        template.addProperty("name", node.get("name").getAsString());
                        template.addProperty("type", 1);
                        template.addProperty("thumbnailFileId", node.get("id").getAsString());
                        templates.add(template);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("templates", templates);
                send(exchange, 200, answer.toString());
            } else if ("templates".equals(path[0]) && path.length == 3 && "PUT".equals(method)
                    && file(path[1], path[2]) != null) {
                file(path[1], path[2]).addProperty("name", query.get("name"));
                send(exchange, 200, file(path[1], path[2]).toString());
            } else if ("thumbnails".equals(path[0]) && path.length == 3 && file(path[1], path[2]) != null) {
                sendBytes(exchange, 200, content(path[1], path[2]));
            } else if ("templates".equals(path[0]) && path.length == 4 && file(path[1], path[2]) == null) {
                send(exchange, 404, error("NoSuchTemplate"));
            } else if ("templates".equals(path[0]) && path.length == 4 && "docs".equals(path[3])) {
                JsonObject target = com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject();
                String owner = target.get("targetOwnerId").getAsString();
                String parent = target.get("parentId").getAsString();
                String id = addFile(owner, parent, file(path[1], path[2]).get("name").getAsString(),
                        content(path[1], path[2]));
                JsonObject doc = new JsonObject();
                doc.addProperty("ownerId", owner);
                doc.addProperty("nodeId", id);
                doc.addProperty("name", file(owner, id).get("name").getAsString());
                doc.addProperty("linkUrl", url() + "doc/edit?owner=" + owner + "&file=" + id);
                send(exchange, 201, doc.toString());
            } else if ("templates".equals(path[0]) && path.length == 4 && "save".equals(path[3])) {
                String id = addFile(path[1], "0", file(path[1], path[2]).get("name").getAsString(),
                        content(path[1], path[2]));
                send(exchange, 201, file(path[1], id).toString());
            } else if ("onlinedoc".equals(path[0]) && path.length == 2 && "init".equals(path[1])) {
                JsonObject init = new JsonObject();
                init.addProperty("url", url() + "doc/init");
                send(exchange, 200, init.toString());
            } else if ("onlinedoc".equals(path[0]) && path.length == 4 && "url".equals(path[3])) {
                if (file(path[1], path[2]) == null) {
                    send(exchange, 404, error("NoSuchFile"));
                } else {
                    JsonObject edit = new JsonObject();
                    edit.addProperty("url", url() + "doc/" + query.getOrDefault("type", "view") + "?owner=" + path[1]
                            + "&file=" + path[2]);
                    send(exchange, 200, edit.toString());
                }
            } else {
                send(exchange, 404, error("NoSuchItem"));
            }
        }
    }

    /**
     * Items of a space (without an owner in scope "teamspace": of every team space) whose name holds the keyword, of
     * the types asked, in the folder asked, sorted, one page.
     */
    private JsonObject search(Map<String, String> query) {
        String owner = query.getOrDefault("owner", "");
        boolean allTeamSpaces = owner.isEmpty() && "teamspace".equals(query.get("scope"));
        java.util.List<JsonObject> hits = new java.util.ArrayList<>();
        for (JsonObject node : nodes.values()) {
            String ownedBy = node.get("ownedBy").getAsString();
            if ((allTeamSpaces ? teamSpaces.containsKey(ownedBy) : ownedBy.equals(owner)) && !"templates".equals(node.get("parent").getAsString())
                    && within(node, query.getOrDefault("folder", "0"))
                    && matches(node, query.getOrDefault("keyword", ""), query.getOrDefault("types", ""))) {
                hits.add(node);
            }
        }
        String field = query.getOrDefault("order", "modifiedAt");
        java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(n -> n.get(field).getAsString());
        hits.sort("DESC".equalsIgnoreCase(query.get("direction")) ? order.reversed() : order);
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "30"));
        JsonArray page = new JsonArray();
        hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size())).forEach(page::add);
        JsonObject answer = new JsonObject();
        answer.add("files", page);
        return answer;
    }

    private JsonObject found(java.util.function.Predicate<JsonObject> test) {
        JsonArray files = new JsonArray();
        nodes.values().stream().filter(test).forEach(files::add);
        JsonObject answer = new JsonObject();
        answer.add("files", files);
        return answer;
    }

    /** Whether the node lies in folder (at any depth); "0" is everywhere. */
    private boolean within(JsonObject node, String folder) {
        for (JsonObject at = node; at != null; at = file(at.get("ownedBy").getAsString(), at.get("parent").getAsString())) {
            if (folder.equals("0") || folder.equals(at.get("parent").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the name holds keyword (any case) and, for files, ends in one of types (comma-separated, "" all). */
    private static boolean matches(JsonObject node, String keyword, String types) {
        String name = node.get("name").getAsString().toLowerCase(Locale.ROOT);
        if (!name.contains(keyword.toLowerCase(Locale.ROOT))) {
            return false;
        }
        if (types.isEmpty()) {
            return true;
        }
        for (String type : types.split(",")) {
            if (node.get("type").getAsInt() == 1 && name.endsWith("." + type.trim())) {
                return true;
            }
        }
        return false;
    }

    private void delete(String ownerId, String id) {
        for (JsonObject child : new java.util.ArrayList<>(nodes.values())) {
            if (child.get("ownedBy").getAsString().equals(ownerId) && child.get("parent").getAsString().equals(id)) {
                delete(ownerId, child.get("id").getAsString());
            }
        }
        nodes.remove(ownerId + "/" + id);
        contents.remove(ownerId + "/" + id);
    }

    private JsonObject searchTeamSpaces(String keyword, String appId) {
        JsonArray found = new JsonArray();
        for (JsonObject space : teamSpaces.values()) {
            if (space.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))
                    && (appId == null || appId.equals(space.get("appid").getAsString()))) {
                found.add(space);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", found.size());
        answer.add("teamSpaces", found);
        return answer;
    }

    /** A file's content, from the byte a "Range: bytes=N-" header asks for (206) or whole (200). */
    private static void sendContent(HttpExchange exchange, byte[] content) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Math.min(content.length, Integer.parseInt(range.substring(6, range.length() - 1)));
        }
        byte[] part = java.util.Arrays.copyOfRange(content, from, content.length);
        sendBytes(exchange, from > 0 ? 206 : 200, part);
    }

    private static String error(String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        return error.toString();
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        sendBytes(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
