// Stand-in for the app store's WeCode service (app listing and packages): a small HTTP server on 127.0.0.1.
package com.huawei.kit.store.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Keeps the WeCode apps published to it (alias, name, version, files) and serves GET
 * /mcloud/mag/ProxyForText/wecode/apps/{alias} (JSON: alias, name, versionCode, accessUrl h5://alias/index.html,
 * packageUrl) and GET /mcloud/mag/ProxyForText/wecode/packages/{alias}-{version}.zip (the app's files zipped
 * when asked). Unknown apps or versions answer 404. Start it and point the app's host (system property
 * w3.api.host) at {@link #url()}.
 */
public class WeCodeStoreServer {
    private static final String BASE = "/mcloud/mag/ProxyForText/wecode/";

    private static final class App {
        final String name;
        final int versionCode;
        final Map<String, String> files;

        App(String name, int versionCode, Map<String, String> files) {
            this.name = name;
            this.versionCode = versionCode;
            this.files = new LinkedHashMap<>(files);
        }
    }

    private final Map<String, App> apps = new HashMap<>();
    private HttpServer server;

    /**
     * Publishes a version of an app: its files by path in the package (e.g. "html/index.html").
     */
    public synchronized WeCodeStoreServer publish(String alias, String name, int versionCode, Map<String, String> files) {
        apps.put(alias, new App(name, versionCode, files));
        return this;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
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
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        byte[] reply = null;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("apps/")) {
                reply = listing(path.substring("apps/".length()));
            } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("packages/") && path.endsWith(".zip")) {
                reply = pack(path.substring("packages/".length(), path.length() - ".zip".length()));
                type = "application/zip";
            }
        }
        int status = reply == null ? 404 : 200;
        if (reply == null) {
            reply = "{\"code\":404}".getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private byte[] listing(String alias) {
        App app = apps.get(alias);
        if (app == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("alias", alias);
        json.addProperty("name", app.name);
        json.addProperty("versionCode", app.versionCode);
        json.addProperty("accessUrl", "h5://" + alias + "/index.html");
        json.addProperty("packageUrl", BASE + "packages/" + alias + "-" + app.versionCode + ".zip");
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] pack(String aliasAndVersion) throws IOException {
        int dash = aliasAndVersion.lastIndexOf('-');
        App app = dash < 0 ? null : apps.get(aliasAndVersion.substring(0, dash));
        if (app == null || !String.valueOf(app.versionCode).equals(aliasAndVersion.substring(dash + 1))) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> file : app.files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
