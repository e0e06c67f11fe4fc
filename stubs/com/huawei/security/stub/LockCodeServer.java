// Stand-in for the enterprise gateway's verification-code service (/mcloud/mag/wcms/v1/sms, /code/check): a small HTTPS server on 127.0.0.1.
package com.huawei.security.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Sends verification codes and checks them: POST sms (form authType, authValue) makes a six-digit code for
 * that phone number or address and keeps it as "sent" (read it with {@link #sentCode}); POST code/check
 * (authType, authValue, code) answers code 200 when the code is the one sent there, once. Calls without the
 * x-wlk-Authorization header are refused (401). Replies are JSON {"code": ..., "msg": ...}. Start it and
 * point the app's host (system property w3.api.host) at {@link #url()}.
 */
public class LockCodeServer {
    private static final String BASE = "/mcloud/mag/wcms/v1/";

    private final HttpsServer server;
    private final SecureRandom random = new SecureRandom();
    /** codes sent, by authType:authValue */
    private final Map<String, String> sent = new HashMap<>();

    public LockCodeServer() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates certificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(certificates.sslContext()));
        server.createContext(BASE, this::handle);
        server.start();
    }

    /**
     * @return https://127.0.0.1:port
     */
    public String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * @return the last code sent to this phone number or address, or null
     */
    public synchronized String sentCode(String authType, String authValue) {
        return sent.get(authType + ":" + authValue);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        String token = exchange.getRequestHeaders().getFirst("x-wlk-Authorization");
        int code;
        String msg = "";
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
        } else if (token == null || token.isEmpty()) {
            code = 401;
            msg = "not signed in";
        } else if (form.get("authType") == null || form.get("authValue") == null || form.get("authValue").isEmpty()) {
            code = 400;
            msg = "no phone number or address";
        } else if ("sms".equals(path)) {
            synchronized (this) {
                sent.put(form.get("authType") + ":" + form.get("authValue"), String.format("%06d", random.nextInt(1000000)));
            }
            code = 200;
        } else if ("code/check".equals(path)) {
            synchronized (this) {
                String key = form.get("authType") + ":" + form.get("authValue");
                if (sent.get(key) != null && sent.get(key).equals(form.get("code"))) {
                    sent.remove(key);
                    code = 200;
                } else {
                    code = 400;
                    msg = "wrong verification code";
                }
            }
        } else {
            code = 404;
        }
        byte[] out = ("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
