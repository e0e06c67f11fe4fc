// Stand-in for the gateway's report service and the cloud disk that keeps report pictures: an HTTPS server on 127.0.0.1 that keeps tokens, files and reports in memory.
package com.huawei.security.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Serves the report flow: an upload token for a signed-in user (api/v2/sso/{appId}, header
 * x-access-token), a file announced by name, size and hash (PUT api/v2/files/{owner}; a file whose
 * hash it has is not uploaded again), the file's content (PUT upload/{fileId}; refused when its SHA-256 is not the hash
 * announced), and the report that
 * names the uploaded pictures (POST .../feedback/v1/report, or the IM report .../addFeedback; code "200", or "400" when a picture is
 * unknown). Point the app's host (w3.api.host) at {@link #url()}.
 */
public class ComplaintServer {
    private final HttpsServer server;
    private final HandshakeCertificates clientCertificates;
    /** cloud user id by upload token */
    private final Map<String, String> tokens = new HashMap<>();
    /** node id by content hash, and the announced hash of each file id waiting for its content */
    private final Map<String, String> nodesByHash = new HashMap<>();
    private final Map<String, String> pendingNodes = new HashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int next = 1;

    public ComplaintServer() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    /** https://127.0.0.1:port */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** An HTTP client that trusts this server. */
    public OkHttpClient client() {
        return new OkHttpClient.Builder()
                .sslSocketFactory(clientCertificates.sslSocketFactory(), clientCertificates.trustManager()).build();
    }

    /** The reports taken, as posted. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The content uploaded under this node id, or null. */
    public synchronized byte[] content(String nodeId) {
        return contents.get(nodeId);
    }

    private static String sha256(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        JsonObject answer = new JsonObject();
        int status = 200;
        if (path.startsWith("/api/v2/sso/")) {
            String accessToken = exchange.getRequestHeaders().getFirst("x-access-token");
            if (accessToken == null || accessToken.isEmpty()) {
                status = 401;
            } else {
                String token = UUID.randomUUID().toString();
                tokens.put(token, "cu-" + Integer.toHexString(accessToken.hashCode()));
                answer.addProperty("token", token);
                answer.addProperty("cloudUserId", tokens.get(token));
            }
        } else if (path.startsWith("/api/v2/files/")) {
            String owner = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
            if (owner == null || !path.endsWith("/" + owner)) {
                status = 401;
            } else {
                String hash = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("sha256").getAsString();
                String known = nodesByHash.get(hash);
                String nodeId = known != null ? known : "n" + next++;
                answer.addProperty("id", nodeId);
                if (known == null) {
                    // the file's id on the disk is its node id
                    nodesByHash.put(hash, nodeId);
                    pendingNodes.put(nodeId, hash);
                    answer.addProperty("fileId", nodeId);
                    answer.addProperty("uploadUrl", URLEncoder.encode(url() + "/upload/" + nodeId, "UTF-8"));
                }
            }
        } else if (path.startsWith("/upload/")) {
            String nodeId = path.substring("/upload/".length());
            String hash = pendingNodes.remove(nodeId);
            if (hash == null) {
                status = 404;
            } else if (!hash.equals(sha256(body))) {
                status = 400;
            } else {
                contents.put(nodeId, body);
                answer.addProperty("code", "OK");
                answer.addProperty("requestId", UUID.randomUUID().toString());
            }
        } else if (path.endsWith("/feedback/v1/report") || path.endsWith("/taskApplicationService/addFeedback")) {
            JsonObject report = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            boolean known = true;
            JsonArray images = report.has("imageList") ? report.getAsJsonArray("imageList") : new JsonArray();
            for (int i = 0; i < images.size(); i++) {
                known &= nodesByHash.containsValue(images.get(i).getAsJsonObject().get("nodeId").getAsString());
            }
            if (known) {
                reports.add(report);
            }
            answer.addProperty("code", known ? "200" : "400");
            answer.addProperty("message", known ? "taken" : "unknown picture");
        } else {
            status = 404;
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
