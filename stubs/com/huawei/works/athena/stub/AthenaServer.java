// Stand-in for the assistant's AI services (OCR, translation, cloud speech recognition): a small HTTP server on 127.0.0.1.
package com.huawei.works.athena.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gateway calls (header x-wlk-Authorization required, else 401): POST /mcloud/mag/ProxyForText/athena/v1/ocr
 * {"image": base64} answers the text the picture's bytes carry (its engine reads the bytes as UTF-8 text; no
 * readable text: code 400); POST .../translation {"source","target","text"} translates by the dictionary it
 * keeps (addTranslation; unknown text: code 404); GET .../translation/languages lists the languages added.
 * Speech: POST /v1/{project}/asr/short-audio (header X-Auth-Token required) with {"config":..., "data": base64}
 * answers {"result":{"text": the audio's bytes read as UTF-8}}. Point w3.api.host and w3.asrHost at
 * {@link #url()}.
 */
public class AthenaServer {
    private static final String BASE = "/mcloud/mag/ProxyForText/athena/v1/";

    private final Map<String, String> dictionary = new LinkedHashMap<>();
    private final Map<String, String[]> languages = new LinkedHashMap<>();
    private HttpServer server;
    private int languageCalls;

    public synchronized AthenaServer addLanguage(String code, String zhName, String enName) {
        languages.put(code, new String[]{zhName, enName});
        return this;
    }

    public synchronized AthenaServer addTranslation(String source, String target, String text, String translated) {
        dictionary.put(source + ">" + target + ":" + text, translated);
        return this;
    }

    /**
     * How often the language list was asked for.
     */
    public synchronized int languageCalls() {
        return languageCalls;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        int status = 200;
        synchronized (this) {
            if (path.startsWith(BASE)) {
                String token = exchange.getRequestHeaders().getFirst("x-wlk-Authorization");
                reply = token == null || token.isEmpty() ? result(401, "not signed in") : gateway(path.substring(BASE.length()), body);
            } else if (path.matches("/v1/[^/]+/asr/short-audio")) {
                String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
                if (token == null || token.isEmpty()) {
                    status = 401;
                    reply = new JsonObject();
                    reply.addProperty("error_code", "SIS.0001");
                } else {
                    reply = speech(body);
                }
            } else {
                status = 404;
                reply = result(404, "no such service");
            }
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject result(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json;
    }

    private static String readable(String base64) {
        try {
            String text = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8).trim();
            return text.isEmpty() || !text.chars().allMatch(c -> c >= 0x20 || c == '\n') ? null : text;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private JsonObject gateway(String service, String body) {
        if ("translation/languages".equals(service)) {
            languageCalls++;
            JsonObject reply = result(200, "");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> language : languages.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("code", language.getKey());
                item.addProperty("zhName", language.getValue()[0]);
                item.addProperty("enName", language.getValue()[1]);
                list.add(item);
            }
            reply.add("data", list);
            return reply;
        }
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        if ("translation".equals(service)) {
            String key = request.get("source").getAsString() + ">" + request.get("target").getAsString() + ":"
                    + request.get("text").getAsString();
            String translated = dictionary.get(key);
            if (translated == null) {
                return result(404, "no translation");
            }
            JsonObject reply = result(200, "");
            JsonObject data = new JsonObject();
            data.addProperty("result", translated);
            reply.add("data", data);
            return reply;
        }
        if ("ocr".equals(service)) {
            String text = request.has("image") ? readable(request.get("image").getAsString()) : null;
            if (text == null) {
                return result(400, "no text found");
            }
            JsonObject reply = result(200, "");
            JsonArray words = new JsonArray();
            for (String line : text.split("\n")) {
                words.add(line);
            }
            reply.add("words", words);
            return reply;
        }
        return result(404, "no such service");
    }

    private static JsonObject speech(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String text = readable(request.get("data").getAsString());
        JsonObject reply = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("text", text == null ? "" : text);
        reply.add("result", result);
        return reply;
    }
}
