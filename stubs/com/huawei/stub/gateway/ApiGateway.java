// Stand-in for the company's API gateway (the setting w3.api.host, default http://127.0.0.1:8380/): it starts the
// stand-in servers of stubs/ and serves them all on one address of this machine, plain HTTP and HTTPS on one port,
// handing each request to the server that owns its path.
package com.huawei.stub.gateway;

import com.huawei.cloudservice.mediaserviceui.stub.WiseConferenceServer;
import com.huawei.hwespace.stub.StickerServer;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.hwbox.stub.ShareDriveServer;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.kit.store.stub.WeCodeStoreServer;
import com.huawei.search.stub.SearchServer;
import com.huawei.security.stub.ComplaintServer;
import com.huawei.security.stub.LockCodeServer;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.welink.mail.stub.MailServer;
import com.huawei.welink.stub.CloudServer;
import com.huawei.works.athena.stub.AthenaServer;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.publicaccount.stub.PubsubServer;
import com.huawei.works.videolive.stub.LiveServer;
import com.huawei.works.wirelessdisplay.stub.HubAuthServer;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The app's one host. start(port) starts the stand-in servers (contacts, meeting gateway with its meeting rooms,
 * media-service gateway, IM stickers, public accounts, search, cloud drive, live, the calendar cloud server, the WeCode
 * store, the assistant services, the lock-code and complaint services, the projection hub auth server, the mail server)
 * and listens on 127.0.0.1:port (0: a free one), where a connection that opens with a TLS handshake is served as HTTPS
 * (the calendar's calls name https://{domain}; {@link #client()} trusts the certificate) and any other as HTTP; then it
 * points w3.api.host at itself, and w3.defaultSsl at "false" so that the app's own HTTPS clients take its certificate.
 * Each request goes to the server whose path prefix it has ({@link #route}), the answer back as it came.
 * {@link #withSampleData()} fills the servers with one small organization.
 */
public class ApiGateway {
    /** The sample organization's accounts: the contacts stand-in's sample people. */
    public static final String[] SAMPLE_ACCOUNTS = {"alice", "bob", "carol", "dave", "erin"};

    private final ContactsServer contacts = new ContactsServer();
    private final LiveServer live = new LiveServer();
    private final PubsubServer pubsub;
    private final SearchServer search;
    private final ShareDriveServer drive = new ShareDriveServer();
    private final WeCodeStoreServer store = new WeCodeStoreServer();
    private final AthenaServer athena = new AthenaServer();
    private final StickerServer stickers;
    private final WiseConferenceServer wiseConference = new WiseConferenceServer();
    private final MeetingGatewayServer meetings;
    private final CloudServer cloud;
    private final LockCodeServer lockCode;
    private final ComplaintServer complaint;
    private final HubAuthServer hubAuth;
    private final GreenMail mail;
    /** Origin (scheme://127.0.0.1:port) of each server, by the path prefix it owns; longest prefixes first. */
    private final Map<String, String> routes = new LinkedHashMap<>();
    private final OkHttpClient upstream;
    private final HandshakeCertificates clientCertificates;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket front;
    private final ExecutorService connections = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "api-gateway");
        thread.setDaemon(true);
        return thread;
    });
    /** Sessions (tokens) whose sample meetings are booked. */
    private final Set<String> seededSessions = ConcurrentHashMap.newKeySet();
    private boolean sampleData;

    private ApiGateway(int port) throws Exception {
        contacts.start();
        live.start();
        pubsub = new PubsubServer();
        search = new SearchServer();
        drive.start();
        store.start();
        athena.start();
        stickers = new StickerServer();
        wiseConference.start();
        meetings = MeetingGatewayServer.start();
        String meetingHost = System.getProperty("w3.api.host");
        cloud = new CloudServer();
        lockCode = new LockCodeServer();
        complaint = new ComplaintServer();
        hubAuth = new HubAuthServer();
        // the cloud disk of report pictures takes a file's announce (api/v2/files/{owner}, one part after files) and
        // its content; the drive the other api/v2 calls
        routes.put("/api/v2/sso/", complaint.url());
        routes.put("/upload/", complaint.url());
        routes.put("/mcloud/mag/ProxyForText/feedback/", complaint.url());
        routes.put("/api/v2/", origin(drive.url()));
        routes.put("/contacts/v1/", origin(contacts.url()));
        routes.put("/live/v1/", origin(live.url()));
        routes.put("/ProxyForText/pubsub/", origin(pubsub.host()));
        routes.put("/ProxyForText/usg/meetingroom_common/", origin(meetingHost));
        routes.put("/vote/", origin(meetingHost));
        routes.put("/files/", origin(meetingHost));
        routes.put("/ProxyForText/", origin(search.host()));
        routes.put("/wiseconference/", origin(wiseConference.url()));
        routes.put("/mcloud/mag/ProxyForText/wecode/", store.url());
        routes.put("/mcloud/mag/ProxyForText/athena/", athena.url());
        routes.put("/v1/welinkim/emoji-service/", origin(stickers.host()));
        routes.put("/cdn/", origin(stickers.host()));
        routes.put("/mcloud/mag/wcms/v1/", lockCode.url());
        routes.put("/mcloud/mag/ProxyForText/events/api/", "https://" + cloud.domain());
        routes.put("/calendar/", "https://" + cloud.domain());
        routes.put("/mcloud/mag/FreeProxyForText/eshare_pro/", hubAuth.baseUrl());
        // the mail server speaks IMAP and SMTP on ports of its own, which the settings w3.mail.* name
        mail = MailServer.start();
        upstream = trustingLoopback();
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost").build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::forward);
        http.setExecutor(connections);
        http.start();
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(
                new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()));
        https.createContext("/", this::forward);
        https.setExecutor(connections);
        https.start();
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        connections.execute(this::accept);
        System.setProperty("w3.api.host", url());
        System.setProperty("w3.defaultSsl", "false");
    }

    /** Starts the servers and the gateway on 127.0.0.1:port (0: a free port) and points w3.api.host at it. */
    public static ApiGateway start(int port) throws Exception {
        return new ApiGateway(port);
    }

    /** "http://127.0.0.1:port/", the value of w3.api.host. */
    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    /** An HTTP client that trusts the gateway's HTTPS side. */
    public OkHttpClient client() {
        return new OkHttpClient.Builder()
                .sslSocketFactory(clientCertificates.sslSocketFactory(), clientCertificates.trustManager()).build();
    }

    public ContactsServer contacts() {
        return contacts;
    }

    public LiveServer live() {
        return live;
    }

    public PubsubServer pubsub() {
        return pubsub;
    }

    public SearchServer search() {
        return search;
    }

    public ShareDriveServer drive() {
        return drive;
    }

    public CloudServer cloud() {
        return cloud;
    }

    public MeetingGatewayServer meetings() {
        return meetings;
    }

    public ComplaintServer complaint() {
        return complaint;
    }

    /**
     * The sample organization: the contacts stand-in's company (Alice; Bob and Carol in Research; Dave and Erin in
     * Sales; Bob, Carol and Dave the user's frequent contacts) and its project team, whose members chat in the IM
     * stand-in (Bob and Carol write to Alice, Dave to the project team's group); Bob mails Alice; each account's cloud
     * calendar (by its mail address) holds a stand-up and a planning, and each account, once signed in, has two
     * meetings booked with colleagues on the meeting gateway.
     */
    public ApiGateway withSampleData() throws IOException {
        contacts.withSampleData().addFavorite("bob").addFavorite("carol").addFavorite("dave");
        long now = System.currentTimeMillis();
        long hour = 3600000;
        for (String account : SAMPLE_ACCOUNTS) {
            putEvent(account + "@example.com", "sample-standup", "Team stand-up", now / hour * hour + 3 * hour);
            putEvent(account + "@example.com", "sample-planning", "Project planning", now / hour * hour + 27 * hour);
        }
        ImServer im = ImServer.getInstance();
        im.addGroup("2001", "Project team");
        for (String account : new String[]{"alice", "bob", "dave"}) {
            im.addMember("2001", account);
        }
        im.send(new InstantMessage("s1", "bob", "alice", "Good morning, Alice. Is the design review still on?", now - 7200000));
        im.send(new InstantMessage("s2", "carol", "alice", "The test report is in the team space.", now - 5400000));
        im.send(new InstantMessage("s3", "dave", "2001", "Customer visit moved to Thursday.", now - 3600000));
        GreenMailUtil.sendTextEmail("alice@example.com", "bob@example.com", "Design review notes",
                "The notes of the design review are in the team space.", mail.getSmtp().getServerSetup());
        sampleData = true;
        return this;
    }

    /** A sample account's session gets the meetings it booked, as the meeting gateway keeps them by session. */
    private void bookSampleMeetings(String token) throws IOException {
        LoginManager login = LoginManager.getInstance();
        if (!sampleData || token == null || !token.equals(login.getToken()) || !seededSessions.add(token)
                || !List.of(SAMPLE_ACCOUNTS).contains(login.getUserAccount())) {
            return;
        }
        long hour = 3600000;
        long start = System.currentTimeMillis() / hour * hour + hour;
        List<String> others = new ArrayList<>(List.of(SAMPLE_ACCOUNTS));
        others.remove(login.getUserAccount());
        book(token, "Design review", start, others.subList(0, 2));
        book(token, "Sales weekly", start + 24 * hour, others.subList(2, 4));
    }

    /** Puts an hour's event into the user's cloud calendar (CalDAV), organized by the user. */
    private void putEvent(String user, String uid, String subject, long start) throws IOException {
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", java.util.Locale.ROOT);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String ics = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:" + uid + "\r\nSUMMARY:" + subject
                + "\r\nDTSTART:" + utc.format(start) + "\r\nDTEND:" + utc.format(start + 3600000)
                + "\r\nORGANIZER:mailto:" + user + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        Request request = new Request.Builder().url(routes.get("/calendar/") + "/calendar/dav/" + user + "/calendar/" + uid + ".ics")
                .put(RequestBody.create(ics, MediaType.get("text/calendar"))).build();
        upstream.newCall(request).execute().close();
    }

    private void book(String token, String subject, long start, List<String> attendees) throws IOException {
        String body = "{\"subject\":\"" + subject + "\",\"startTime\":" + start + ",\"duration\":60,\"confType\":\"1\","
                + "\"attendees\":[\"" + String.join("\",\"", attendees) + "\"]}";
        Request request = new Request.Builder().url(routes.get("/ProxyForText/usg/meetingroom_common/")
                        + "/ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/booking")
                .header("X-Access-Token", token).post(RequestBody.create(body, MediaType.get("application/json"))).build();
        upstream.newCall(request).execute().close();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        https.stop(0);
        connections.shutdownNow();
        contacts.stop();
        live.stop();
        pubsub.stop();
        search.stop();
        drive.stop();
        store.stop();
        athena.stop();
        stickers.stop();
        wiseConference.stop();
        cloud.stop();
        lockCode.stop();
        complaint.stop();
        hubAuth.stop();
    }

    /** The origin of the server that owns this path, or null. */
    String route(String path) {
        if (path.startsWith("/api/v2/files/") && path.indexOf('/', "/api/v2/files/".length()) < 0) {
            return complaint.url();
        }
        if (path.endsWith("/taskApplicationService/addFeedback")) {
            return complaint.url();
        }
        if (path.matches("/v1/[^/]+/asr/short-audio")) {
            return athena.url();
        }
        for (Map.Entry<String, String> route : routes.entrySet()) {
            if (path.startsWith(route.getKey())) {
                return route.getValue();
            }
        }
        return null;
    }

    private static String origin(String url) {
        return url.replaceFirst("/+$", "");
    }

    /** Hands each connection to the HTTPS side when it opens with a TLS handshake (0x16), else to the HTTP side. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                connections.execute(() -> splice(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void splice(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            int first = in.read();
            if (first < 0) {
                return;
            }
            int port = first == 0x16 ? https.getAddress().getPort() : http.getAddress().getPort();
            try (Socket server = new Socket("127.0.0.1", port)) {
                server.getOutputStream().write(first);
                connections.execute(() -> pump(in, server));
                pump(server.getInputStream(), c);
            }
        } catch (IOException ignored) {
            // the connection closed
        }
    }

    private static void pump(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed
        }
    }

    private void forward(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String origin = route(path);
        try (exchange) {
            if (origin == null) {
                byte[] answer = ("{\"code\":404,\"message\":\"no server for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, answer.length);
                exchange.getResponseBody().write(answer);
                return;
            }
            if (path.startsWith("/ProxyForText/usg/meetingroom_common/")) {
                bookSampleMeetings(exchange.getRequestHeaders().getFirst("X-Access-Token"));
            }
            Headers.Builder headers = new Headers.Builder();
            exchange.getRequestHeaders().forEach((name, values) -> {
                if (!name.equalsIgnoreCase("Host") && !name.equalsIgnoreCase("Content-Length")
                        && !name.equalsIgnoreCase("Accept-Encoding") && !name.equalsIgnoreCase("Connection")) {
                    values.forEach(value -> headers.add(name, value));
                }
            });
            byte[] body = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            RequestBody requestBody = "GET".equals(method) || "HEAD".equals(method) ? null
                    : RequestBody.create(body, type == null ? null : MediaType.parse(type));
            Request request = new Request.Builder().url(origin + exchange.getRequestURI().getRawPath()
                            + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()))
                    .headers(headers.build()).method(method, requestBody).build();
            try (Response response = upstream.newCall(request).execute()) {
                byte[] answer = response.body() == null ? new byte[0] : response.body().bytes();
                Headers answerHeaders = response.headers();
                for (int i = 0; i < answerHeaders.size(); i++) {
                    String name = answerHeaders.name(i);
                    if (!name.equalsIgnoreCase("Content-Length") && !name.equalsIgnoreCase("Transfer-Encoding")
                            && !name.equalsIgnoreCase("Content-Encoding") && !name.equalsIgnoreCase("Connection")
                            && !name.equalsIgnoreCase("Date")) {
                        exchange.getResponseHeaders().add(name, answerHeaders.value(i));
                    }
                }
                boolean empty = answer.length == 0 || "HEAD".equals(method);
                exchange.sendResponseHeaders(response.code(), empty ? -1 : answer.length);
                if (!empty) {
                    exchange.getResponseBody().write(answer);
                }
            }
        }
    }

    /** The gateway's own client to its servers on this machine, whose certificates it takes as they are. */
    private static OkHttpClient trustingLoopback() throws Exception {
        X509TrustManager trust = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{trust}, new SecureRandom());
        return new OkHttpClient.Builder().sslSocketFactory(context.getSocketFactory(), trust)
                .hostnameVerifier((host, session) -> true).followRedirects(false).retryOnConnectionFailure(false)
                .readTimeout(60, TimeUnit.SECONDS).build();
    }
}
