// Stand-in for the enterprise cloud server (team-calendar REST, CalDAV calendar): a small HTTPS server on 127.0.0.1 that keeps its data in memory.
package com.huawei.welink.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Serves the team-calendar calls of the app from what it was sent: categories (team calendars), their events and
 * their subscribers; the calendars users may subscribe to (official calendars), who subscribed to each and their events;
 * and each user's CalDAV calendar: iCalendar files stored by PUT, listed by time, read back by
 * calendar-multiget REPORT; a meeting stored by its organizer is put into the calendars of its attendees, and an
 * attendee's reply (accept or refuse) is written into every copy of it. A request acts for the user of its token: one
 * added by addAccount or the sign-in service's session. Start it, point the app's domain at {@link #domain()} and its HTTP client at {@link #client()}.
 */
public class CloudServer {
    private static final String TEAM = "/mcloud/mag/ProxyForText/events/api/team/";

    private static final String SUBSCRIPTION = "/mcloud/mag/ProxyForText/events/api/subscription/";

    private static final String REPLY = "/calendar/dav2/event/accept-or-refuse/";

    private final HttpsServer server;

    private final HandshakeCertificates clientCertificates;

    private final AtomicInteger ids = new AtomicInteger(1000);

    /** team calendars by id */
    final Map<String, JsonObject> categories = new LinkedHashMap<>();

    /** events of all team calendars */
    final List<JsonObject> events = new CopyOnWriteArrayList<>();

    /** subscribers (identifier, access) by calendar id */
    final Map<String, JsonArray> subscribers = new LinkedHashMap<>();

    /** calendars open to subscription by cid (forAll: every user has it and cannot leave it) */
    final Map<String, JsonObject> official = new LinkedHashMap<>();

    /** users (their auth token) subscribed to each official calendar */
    final Map<String, java.util.Set<String>> subscribed = new LinkedHashMap<>();

    /** events of each official calendar */
    final Map<String, JsonArray> officialEvents = new LinkedHashMap<>();

    /** iCalendar files by user, then by file name */
    final Map<String, Map<String, String>> calendars = new LinkedHashMap<>();

    /** accounts (user name, e-mail address) by their token */
    final Map<String, String[]> accounts = new LinkedHashMap<>();

    public CloudServer() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * @return host:port to use as the app's domain
     */
    public String domain() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * @return a client that trusts this server
     */
    public OkHttpClient client() {
        return new OkHttpClient.Builder()
                .sslSocketFactory(clientCertificates.sslSocketFactory(), clientCertificates.trustManager()).build();
    }

    /**
     * Offers a calendar for subscription.
     *
     * @param forAll every user has it (status public) and cannot unsubscribe
     */
    public synchronized void addOfficialCalendar(String cid, String name, String description, boolean forAll) {
        JsonObject calendar = new JsonObject();
        calendar.addProperty("cid", cid);
        calendar.addProperty("name", name);
        calendar.addProperty("description", description);
        calendar.addProperty("type", 2);
        calendar.addProperty("forAll", forAll);
        official.put(cid, calendar);
        subscribed.put(cid, new java.util.LinkedHashSet<>());
        officialEvents.put(cid, new JsonArray());
    }

    /** Adds an event (times as yyyy-MM-dd HH:mm:ss) to an official calendar. */
    public synchronized void addOfficialEvent(String cid, String title, String timeStart, String timeEnd, String contentHtml) {
        JsonObject event = new JsonObject();
        event.addProperty("id", String.valueOf(ids.incrementAndGet()));
        event.addProperty("title", title);
        event.addProperty("timeStart", timeStart);
        event.addProperty("timeEnd", timeEnd);
        event.addProperty("content_html", contentHtml);
        officialEvents.get(cid).add(event);
    }

    /** @return the users subscribed to an official calendar */
    public synchronized java.util.Set<String> subscribers(String cid) {
        return new java.util.LinkedHashSet<>(subscribed.get(cid));
    }

    /** Adds a member (a user id of the team calendar's group) with this access (1 view ... 5 owner) to a team calendar. */
    public synchronized void addMember(String categoryId, String identifier, int access) {
        JsonObject member = new JsonObject();
        member.addProperty("identifier", identifier);
        member.addProperty("access", access);
        subscribers.computeIfAbsent(categoryId, k -> new JsonArray()).add(member);
    }

    /** The access a member has to a team calendar; 0 when not a member. */
    public synchronized int access(String categoryId, String identifier) {
        for (JsonElement m : subscribers.getOrDefault(categoryId, new JsonArray())) {
            if (m.getAsJsonObject().get("identifier").getAsString().equals(identifier)) {
                return m.getAsJsonObject().get("access").getAsInt();
            }
        }
        return 0;
    }

    /** Lets a user in: requests with this token (header Authorization) act for that user (a team calendar's member) and address (the name in CalDAV paths). */
    public synchronized void addAccount(String token, String user, String email) {
        accounts.put(token, new String[]{user, email});
    }

    /**
     * The account a token acts for: one added by addAccount, or the sign-in service's session (its account is the user;
     * the address is the account's own when it is one, else its contacts entry's), remembered once seen; null for none.
     */
    private String[] accountOf(String token) {
        com.huawei.it.w3m.login.manager.LoginManager login = com.huawei.it.w3m.login.manager.LoginManager.getInstance();
        if (token != null && !accounts.containsKey(token) && token.equals(login.getToken())) {
            accounts.put(token, new String[]{login.getUserId(), mailOf(login.getUserId())});
        }
        return token == null ? null : accounts.get(token);
    }

    /** The mail address of an account as the app finds it: the account when it is one, else its contacts entry's (or the account). */
    private static String mailOf(String account) {
        if (account.contains("@")) {
            return account;
        }
        okhttp3.Request ask = new okhttp3.Request.Builder().url(System.getProperty("w3.api.host", "http://127.0.0.1:8380/")
                + "contacts/v1/users/details").post(okhttp3.RequestBody.create("{\"users\":[\"" + account + "\"]}", null)).build();
        try (okhttp3.Response answer = new OkHttpClient().newCall(ask).execute()) {
            JsonArray users = JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonArray("users");
            return users == null || users.size() == 0 ? account : users.get(0).getAsJsonObject().get("email").getAsString();
        } catch (IOException | RuntimeException e) {
            return account;
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply = null;
        String[] text = null;
        synchronized (this) {
            if (path.startsWith(TEAM)) {
                reply = team(method, path.substring(TEAM.length()), query, body,
                        accountOf(exchange.getRequestHeaders().getFirst("x-wlk-Authorization")));
            } else if (path.startsWith(SUBSCRIPTION)) {
                reply = subscription(method, path.substring(SUBSCRIPTION.length()).split("/"), query,
                        exchange.getRequestHeaders().getFirst("x-wlk-Authorization"));
            } else if (path.startsWith(REPLY) && "POST".equals(method)) {
                text = reply(path.substring(REPLY.length()), query, accountOf(exchange.getRequestHeaders().getFirst("Authorization")));
            } else if (path.startsWith("/calendar/")) {
                text = calendar(method, path.substring("/calendar/".length()).split("/"), query, body);
            }
        }
        int status = reply != null ? 200 : text != null ? Integer.parseInt(text[0]) : 404;
        byte[] out = (text != null ? text[2] : reply == null ? "{\"code\":404}" : reply.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", text != null ? text[1] : "application/json");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * square (GET: all calendars), mine (GET: the user's), {cid} (PUT ?action=1 subscribe, 2 unsubscribe),
     * {cid}/events (GET); lists page by offset and limit.
     */
    private JsonObject subscription(String method, String[] parts, Map<String, String> query, String user) {
        if ("GET".equals(method) && ("square".equals(parts[0]) || "mine".equals(parts[0]))) {
            List<JsonObject> list = new java.util.ArrayList<>();
            for (String cid : official.keySet()) {
                JsonObject bean = subscriptionOf(cid, user);
                if ("square".equals(parts[0]) || !"none".equals(bean.get("status").getAsString())) {
                    list.add(bean);
                }
            }
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
            JsonArray items = new JsonArray();
            list.stream().skip(offset).limit(limit).forEach(items::add);
            JsonObject reply = new JsonObject();
            reply.addProperty("total", list.size());
            reply.add("subscriptions", items);
            return reply;
        }
        JsonObject calendar = official.get(parts[0]);
        if (calendar == null || user == null) {
            return null;
        }
        if ("GET".equals(method) && parts.length == 2 && "events".equals(parts[1])) {
            JsonObject reply = new JsonObject();
            reply.add("events", officialEvents.get(parts[0]));
            return reply;
        }
        if ("PUT".equals(method) && parts.length == 1 && !calendar.get("forAll").getAsBoolean()) {
            if ("1".equals(query.get("action"))) {
                subscribed.get(parts[0]).add(user);
            } else if ("2".equals(query.get("action"))) {
                subscribed.get(parts[0]).remove(user);
            } else {
                return null;
            }
            return subscriptionOf(parts[0], user);
        }
        return null;
    }

    /** An official calendar as the user sees it: status public (for all), allow (subscribed) or none, and the count. */
    private JsonObject subscriptionOf(String cid, String user) {
        JsonObject bean = official.get(cid).deepCopy();
        boolean forAll = bean.remove("forAll").getAsBoolean();
        bean.addProperty("status", forAll ? "public" : subscribed.get(cid).contains(user) ? "allow" : "none");
        bean.addProperty("subscriptions", forAll ? 0 : subscribed.get(cid).size());
        return bean;
    }

    private JsonObject team(String method, String path, Map<String, String> query, String body, String[] account) {
        String[] parts = path.split("/");
        switch (parts[0]) {
            case "category":
                return category(method, parts.length > 1 ? parts[1] : null, query, body, account);
            case "ownCategories":
                return page(new JsonArray(), categories.values(), query, "teamCategories");
            case "events":
                return event(method, parts.length > 1 ? parts[1] : null, query, body);
            case "categories-events":
                return batchEvents(query, body);
            case "subscriptions":
                return members(query.get("categoryId"));
            case "subscriber":
                return updateMembers(parts[1], body);
            default:
                return null;
        }
    }

    /**
     * CalDAV: dav/{user}/calendar[/{file}] (PUT, GET, DELETE, REPORT), dav/{user}/uid/{uid} (GET),
     * coshare/sync/{user}/?start&end (GET: the files of the events in that UTC range).
     *
     * @return status, content type and body
     */
    private String[] calendar(String method, String[] parts, Map<String, String> query, String body) {
        if (parts.length < 3) {
            return null;
        }
        boolean sync = "coshare".equals(parts[0]) && "sync".equals(parts[1]);
        Map<String, String> files = calendars.computeIfAbsent(sync ? parts[2] : parts[1], k -> new LinkedHashMap<>());
        if (sync && "GET".equals(method)) {
            JsonArray list = new JsonArray();
            String start = query.getOrDefault("start", "00000101T000000Z");
            String end = query.getOrDefault("end", "99991231T235959Z");
            for (Map.Entry<String, String> file : files.entrySet()) {
                if (utc(file.getValue(), "DTSTART").compareTo(end) < 0 && utc(file.getValue(), "DTEND").compareTo(start) > 0) {
                    JsonObject item = new JsonObject();
                    item.addProperty("icsFileName", file.getKey());
                    list.add(item);
                }
            }
            JsonObject reply = ok(list);
            return new String[]{"200", "application/json", reply.toString()};
        }
        if (!"dav".equals(parts[0])) {
            return null;
        }
        if ("uid".equals(parts[2]) && parts.length > 3) {
            for (String ics : files.values()) {
                if (ics.contains("UID:" + parts[3] + "\r\n") || ics.contains("UID:" + parts[3] + "\n")) {
                    return new String[]{"200", "text/calendar", ics};
                }
            }
            return new String[]{"404", "text/plain", ""};
        }
        String file = parts.length > 3 ? parts[3] : null;
        switch (method) {
            case "PUT":
                deliver(parts[1], file, body);
                boolean created = files.put(file, body) == null;
                return new String[]{created ? "201" : "204", "text/plain", ""};
            case "DELETE":
                return new String[]{files.remove(file) == null ? "404" : "204", "text/plain", ""};
            case "GET":
                return files.containsKey(file) ? new String[]{"200", "text/calendar", files.get(file)}
                        : new String[]{"404", "text/plain", ""};
            case "REPORT": {
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<D:multistatus xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\">\n");
                java.util.regex.Matcher href = java.util.regex.Pattern.compile("<D:href>([^<]*)</D:href>").matcher(body);
                while (href.find()) {
                    String name = href.group(1).substring(href.group(1).lastIndexOf('/') + 1);
                    String ics = files.get(name);
                    xml.append("<D:response><D:href>").append(href.group(1)).append("</D:href><D:propstat><D:prop>")
                            .append("<D:getetag>\"").append(ics == null ? 0 : ics.hashCode()).append("\"</D:getetag>")
                            .append("<C:calendar-data>").append(ics == null ? "" : escape(ics))
                            .append("</C:calendar-data></D:prop><D:status>HTTP/1.1 ")
                            .append(ics == null ? "404 Not Found" : "200 OK").append("</D:status></D:propstat></D:response>\n");
                }
                return new String[]{"207", "application/xml", xml.append("</D:multistatus>").toString()};
            }
            default:
                return null;
        }
    }

    /** A meeting its organizer stores goes into the calendar of each attendee (a user's calendar is named by its address). */
    private void deliver(String user, String file, String ics) {
        java.util.regex.Matcher organizer = java.util.regex.Pattern.compile("(?m)^ORGANIZER[^:\\r\\n]*:mailto:(.+?)\\r?$").matcher(ics);
        if (!organizer.find() || !user.equalsIgnoreCase(organizer.group(1))) {
            return;
        }
        java.util.regex.Matcher attendee = java.util.regex.Pattern.compile("(?mi)^ATTENDEE[^:\\r\\n]*:mailto:(.+?)\\r?$").matcher(ics);
        while (attendee.find()) {
            if (!attendee.group(1).equalsIgnoreCase(user)) {
                calendars.computeIfAbsent(attendee.group(1), k -> new LinkedHashMap<>()).put(file, ics);
            }
        }
    }

    /**
     * An attendee's answer to a meeting (reply accept or refuse): their PARTSTAT becomes ACCEPTED or DECLINED in every
     * copy of the meeting; a recurrenceId is taken as the whole series (events here have no single occurrences).
     */
    private String[] reply(String uid, Map<String, String> query, String[] account) {
        if (account == null) {
            return new String[]{"401", "text/plain", ""};
        }
        String partstat = "accept".equalsIgnoreCase(query.get("reply")) ? "ACCEPTED"
                : "refuse".equalsIgnoreCase(query.get("reply")) ? "DECLINED" : null;
        if (partstat == null) {
            return new String[]{"400", "text/plain", ""};
        }
        boolean invited = false;
        for (String ics : calendars.getOrDefault(account[1], new LinkedHashMap<>()).values()) {
            invited |= hasUid(ics, uid) && attendee(ics, account[1]).find();
        }
        if (!invited) {
            return new String[]{"404", "text/plain", ""};
        }
        for (Map<String, String> files : calendars.values()) {
            files.replaceAll((name, ics) -> {
                if (!hasUid(ics, uid)) {
                    return ics;
                }
                java.util.regex.Matcher line = attendee(ics, account[1]);
                StringBuffer answered = new StringBuffer();
                while (line.find()) {
                    line.appendReplacement(answered, java.util.regex.Matcher.quoteReplacement("ATTENDEE"
                            + line.group(1).replaceAll(";PARTSTAT=[^;]*", "") + ";PARTSTAT=" + partstat + ":mailto:" + account[1]));
                }
                return line.appendTail(answered).toString();
            });
        }
        return new String[]{"200", "application/json", code(200).toString()};
    }

    private static java.util.regex.Matcher attendee(String ics, String email) {
        return java.util.regex.Pattern.compile("(?mi)^ATTENDEE([^:\\r\\n]*):mailto:" + java.util.regex.Pattern.quote(email) + "$").matcher(ics);
    }

    private static boolean hasUid(String ics, String uid) {
        return ics.contains("UID:" + uid + "\r\n") || ics.contains("UID:" + uid + "\n");
    }

    /** An iCalendar time property as yyyyMMddTHHmmssZ (times without Z are taken as UTC). */
    private static String utc(String ics, String property) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?m)^" + property + "[^:\\r\\n]*:([0-9T]+)Z?\\r?$").matcher(ics);
        if (!m.find()) {
            return "";
        }
        String value = m.group(1);
        return (value.length() == 8 ? value + "T000000" : value) + "Z";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject category(String method, String id, Map<String, String> query, String body, String[] creator) {
        switch (method) {
            case "POST": {
                JsonObject category = JsonParser.parseString(body).getAsJsonObject();
                category.addProperty("id", String.valueOf(ids.incrementAndGet()));
                category.addProperty("access", 3);
                category.addProperty("subscriptions", 1);
                categories.put(category.get("id").getAsString(), category);
                if (creator != null) {
                    addMember(category.get("id").getAsString(), creator[0], 5);
                }
                return ok(category);
            }
            case "PUT": {
                JsonObject category = JsonParser.parseString(body).getAsJsonObject();
                JsonObject old = categories.get(category.get("id").getAsString());
                if (old == null) {
                    return code(404);
                }
                category.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
                return ok(old);
            }
            case "DELETE":
                if (categories.remove(id) == null) {
                    return code(404);
                }
                events.removeIf(e -> id.equals(e.get("category_id").getAsString()));
                return code(200);
            default:
                for (JsonObject category : categories.values()) {
                    if (category.has("group_id") && category.get("group_id").getAsString().equals(query.get("groupId"))) {
                        return ok(category);
                    }
                }
                return code(404);
        }
    }

    private JsonObject event(String method, String categoryId, Map<String, String> query, String body) {
        switch (method) {
            case "POST": {
                JsonObject event = toServerEvent(JsonParser.parseString(body).getAsJsonObject());
                event.addProperty("id", String.valueOf(ids.incrementAndGet()));
                events.add(event);
                return ok(event);
            }
            case "PUT": {
                JsonObject event = toServerEvent(JsonParser.parseString(body).getAsJsonObject());
                events.removeIf(e -> e.get("id").getAsString().equals(event.get("id").getAsString()));
                events.add(event);
                return ok(event);
            }
            case "DELETE":
                return code(events.removeIf(e -> e.get("id").getAsString().equals(query.get("id"))
                        && e.get("category_id").getAsString().equals(categoryId)) ? 200 : 404);
            default: {
                JsonArray list = new JsonArray();
                for (JsonObject e : events) {
                    if (e.get("category_id").getAsString().equals(query.get("categoryId"))) {
                        list.add(e);
                    }
                }
                JsonObject reply = code(200);
                reply.add("data", list);
                reply.add("pagination", total(list.size()));
                return reply;
            }
        }
    }

    private JsonObject batchEvents(Map<String, String> query, String body) {
        JsonArray factors = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("factors");
        JsonArray list = new JsonArray();
        for (JsonElement factor : factors) {
            String cid = factor.getAsJsonObject().get("cid").getAsString();
            for (JsonObject e : events) {
                if (e.get("category_id").getAsString().equals(cid)) {
                    list.add(e);
                }
            }
        }
        return page(new JsonArray(), list, query, "categoriesEvents");
    }

    private JsonObject members(String categoryId) {
        JsonObject data = new JsonObject();
        JsonArray list = subscribers.getOrDefault(categoryId, new JsonArray());
        data.add("subscribers", list);
        JsonObject reply = ok(data);
        reply.add("pagination", total(list.size()));
        return reply;
    }

    private JsonObject updateMembers(String categoryId, String body) {
        JsonObject member = JsonParser.parseString(body).getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement m : subscribers.getOrDefault(categoryId, new JsonArray())) {
            if (!m.getAsJsonObject().get("identifier").equals(member.get("identifier"))) {
                list.add(m);
            }
        }
        list.add(member);
        subscribers.put(categoryId, list);
        JsonObject data = new JsonObject();
        JsonArray changed = new JsonArray();
        changed.add(member);
        data.add("subscribers", changed);
        return ok(data);
    }

    /** The app sends times in milliseconds and reads them back as "yyyy-MM-ddTHH:mm:ss" in its time zone. */
    private static JsonObject toServerEvent(JsonObject event) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT);
        for (String key : new String[]{"time_start", "time_end"}) {
            if (event.has(key) && event.get(key).getAsJsonPrimitive().isNumber()) {
                event.addProperty(key, format.format(new java.util.Date(event.get(key).getAsLong())));
            }
        }
        return event;
    }

    private JsonObject page(JsonArray pageItems, Iterable<? extends JsonElement> all, Map<String, String> query, String name) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        int index = 0;
        for (JsonElement e : all) {
            if (index >= offset && index < offset + limit) {
                pageItems.add(e);
            }
            index++;
        }
        JsonObject data = new JsonObject();
        data.add(name, pageItems);
        data.addProperty("tag", String.valueOf(index));
        JsonObject reply = ok(data);
        reply.add("pagination", total(index));
        return reply;
    }

    private static JsonObject total(int count) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", count);
        return pagination;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = code(200);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject code(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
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
