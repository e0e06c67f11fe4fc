// Stand-in for the unified search server (person search, cards of each category and all categories at once, the app store search, spelling hints, hot words, search history): a small HTTP server on 127.0.0.1 that keeps its data in memory.
package com.huawei.search.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Indexes the persons and the cards (results of a category) it is given and answers the search calls of the app from
 * them: the person search (by name, account or department, paged), the user's own circle (NATIVE_PERSON) and
 * spelling hints, the search of a category and of all categories at once, the app store's search (its APP cards), the
 * suggested apps and recommended words,
 * the hot words (the words searched most here) and the user's search history. Start it and set the app's host (system property
 * w3.api.host) to {@link #host()}.
 */
public class SearchServer {
    private final HttpServer server;

    private final List<JsonObject> persons = new ArrayList<>();

    private final Map<String, Integer> searched = new HashMap<>();

    private final List<JsonObject> history = new ArrayList<>();

    private final Map<String, List<JsonObject>> cards = new HashMap<>();

    private final JsonArray suggestedApps = new JsonArray();

    private final Map<String, JsonArray> recommended = new HashMap<>();

    public SearchServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ProxyForText/", this::handle);
        server.start();
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Indexes a person (found by the person search and as a PERSON card): account, Chinese and English name, department. */
    public synchronized void addPerson(String account, String chineseName, String englishName, String dept) {
        JsonObject person = new JsonObject();
        person.addProperty("w3account", account);
        person.addProperty("chineseName", chineseName);
        person.addProperty("englishName", englishName);
        person.addProperty("deptName", dept);
        person.addProperty("personMail", account + "@example.com");
        persons.add(person);
        addCard("PERSON", person);
    }

    /** Indexes a card of a category (PUB public accounts, PRODUCT360 products, ...): any object of text fields. */
    public synchronized void addCard(String cardType, JsonObject card) {
        cards.computeIfAbsent(cardType, k -> new ArrayList<>()).add(card);
    }

    /** An app the search suggests (appId, appName, ...). */
    public synchronized void addSuggestedApp(JsonObject app) {
        suggestedApps.add(app);
    }

    /** A word recommended for searching: type 1 knowledge, 2 notices. */
    public synchronized void addRecommendedWord(int type, String word) {
        recommended.computeIfAbsent(String.valueOf(type), k -> new JsonArray()).add(word);
    }

    /** The history entries the app stored, newest first. */
    public synchronized List<JsonObject> history() {
        return new ArrayList<>(history);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject json = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String reply;
        if (path.endsWith("/person/personInfo") || path.endsWith("/person/personInfoByDept")) {
            String dept = query.containsKey("deptCode") ? query.get("deptCode") : query.get("dept");
            reply = persons(query.get("text"), dept, intOf(query.get("currpage")), intOf(query.get("num")));
        } else if (path.endsWith("/singlescene/search")) {
            String text = json.has("text") ? json.get("text").getAsString() : "";
            reply = "SPELL_CORRECT".equals(json.get("cardType").getAsString()) ? spelling(text) : persons(text, null, 0, 20);
        } else if (path.endsWith("/rest/searchService/v2/query")) {
            reply = "HOTWORD".equals(query.get("cardType")) ? hotWords(intOf(query.get("size")))
                    : cards(query.get("cardType"), query.get("text"), intOf(query.get("from")), intOf(query.get("size")));
        } else if (path.endsWith("/rest/searchService/v3/query")) {
            reply = allCards(json);
        } else if (path.endsWith("/market/open/search/v1")) {
            int size = intOf(query.get("pageSize"));
            reply = cards("APP", query.get("keyWord"), (intOf(query.get("curPage")) - 1) * size, size);
        } else if (path.endsWith("/general-todo/search")) {
            int size = json.has("pageSize") ? json.get("pageSize").getAsInt() : 20;
            reply = cards("GENERAL_TODO", json.get("text").getAsString(), json.get("pageFrom").getAsInt() * size, size);
        } else if (path.endsWith("/app/v2/configures")) {
            JsonObject suggestions = new JsonObject();
            suggestions.add("scene", suggestedApps);
            JsonObject reply1 = new JsonObject();
            reply1.add("suggestions", suggestions);
            reply = reply1.toString();
        } else if (path.endsWith("/linkth/v1/recommend")) {
            JsonArray words = recommended.getOrDefault(query.get("recommendType"), new JsonArray());
            reply = "{\"data\":" + words + "}";
        } else if (path.endsWith("/historyRecord/query")) {
            JsonArray data = new JsonArray();
            history.forEach(data::add);
            reply = "{\"data\":" + data + "}";
        } else if (path.endsWith("/historyRecord/bulk")) {
            reply = updateHistory(json);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String persons(String text, String dept, int page, int size) {
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (!key.isEmpty()) {
            searched.merge(key, 1, Integer::sum);
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject person : persons) {
            boolean inDept = dept == null || dept.isEmpty() || person.get("deptName").getAsString().equals(dept);
            if (inDept && !key.isEmpty() && matches(person, key)) {
                hits.add(person);
            }
        }
        JsonArray data = new JsonArray();
        int size1 = size <= 0 ? 20 : size;
        for (int i = page * size1; i < hits.size() && i < (page + 1) * size1; i++) {
            data.add(hits.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", hits.size());
        reply.add("persons", data);
        return reply.toString();
    }

    /** The first results of each category asked for ("cardTypes", comma-separated), with its total. */
    private String allCards(JsonObject request) {
        JsonArray result = new JsonArray();
        String text = request.has("text") ? request.get("text").getAsString() : "";
        int size = request.has("size") ? request.get("size").getAsInt() : 5;
        for (String cardType : request.get("cardTypes").getAsString().split(",")) {
            JsonObject card = JsonParser.parseString(cards(cardType, text, 0, size)).getAsJsonObject();
            card.addProperty("cardType", cardType);
            result.add(card);
        }
        return "{\"cards\":" + result + "}";
    }

    /** The cards of the category with a field that holds the text, from the given offset. */
    private String cards(String cardType, String text, int from, int size) {
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject card : cards.getOrDefault(cardType, new ArrayList<>())) {
            boolean hit = card.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive()
                    && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(key));
            if (!key.isEmpty() && hit) {
                hits.add(card);
            }
        }
        JsonArray data = new JsonArray();
        for (int i = from; i < hits.size() && i < from + (size <= 0 ? 20 : size); i++) {
            data.add(hits.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", hits.size());
        reply.add("data", data);
        return reply.toString();
    }

    private static boolean matches(JsonObject person, String key) {
        for (String field : new String[]{"w3account", "chineseName", "englishName"}) {
            if (person.get(field).getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Names that begin with the text's first letter, as hints for a misspelt name. */
    private String spelling(String text) {
        JsonArray words = new JsonArray();
        String first = text.isEmpty() ? "" : text.substring(0, 1).toLowerCase(Locale.ROOT);
        for (JsonObject person : persons) {
            String name = person.get("englishName").getAsString();
            if (!first.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(first)) {
                words.add(name);
            }
        }
        return "{\"words\":" + words + "}";
    }

    private String hotWords(int size) {
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(searched.entrySet());
        counts.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray data = new JsonArray();
        for (int i = 0; i < counts.size() && i < (size <= 0 ? 10 : size); i++) {
            JsonObject word = new JsonObject();
            word.addProperty("word", counts.get(i).getKey());
            data.add(word);
        }
        return "{\"data\":" + data + "}";
    }

    /** "add" puts the items first (once each), "delete" removes them, "clear" empties the history. */
    private String updateHistory(JsonObject json) {
        String action = json.get("action").getAsString();
        JsonArray items = json.has("items") ? json.getAsJsonArray("items") : new JsonArray();
        if ("clear".equals(action)) {
            history.clear();
        }
        items.forEach(item -> {
            history.removeIf(h -> h.get("keyword").equals(item.getAsJsonObject().get("keyword")));
            if ("add".equals(action)) {
                history.add(0, item.getAsJsonObject());
            }
        });
        return "{\"code\":\"200\"}";
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
