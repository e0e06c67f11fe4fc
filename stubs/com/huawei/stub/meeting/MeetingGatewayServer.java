// Stand-in for the company's meeting REST gateway (meetingroom_common API): a small HTTP server on 127.0.0.1.
package com.huawei.stub.meeting;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps booked meetings (with the location, rooms and guest password they were booked with, their attendees with the names the booking gave, or the
 * personal meeting room's ID and passwords: VmrService), their sign-ins, tasks, topics and IM groups (made on the IM server: ImServer), and the user's call records in memory and answers the gateway calls the booking module makes,
 * in the gateway's envelope {code, message, response}. A call whose X-Access-Token is empty (no
 * signed-in user) is refused with 401; the calls that carry none go by the session. A token names
 * the account the sign-in service gave it to, so a meeting knows who booked it. start() listens on a free port (once a process) and points the app's "w3.api.host" setting at it.
 */
public class MeetingGatewayServer {
    private static final String API = "/ProxyForText/usg/meetingroom_common/api/meeting";
    /** The drive folder (of drive owner 1) that keeps the files of every topic. */
    private static final int TOPIC_FOLDER = 1;

    private final Gson gson = new Gson();

    /** bookingId -> account -> sign-in record (userAccount, userName, status, signTime). */
    private final Map<String, Map<String, JsonObject>> signIns = new ConcurrentHashMap<>();

    /** bookingId -> invited accounts. */
    private final Map<String, List<String>> attendees = new ConcurrentHashMap<>();

    /** account -> the name a booking gave the person. */
    private final Map<String, String> names = new ConcurrentHashMap<>();

    /** bookingId -> the last notice sent to its meeting rooms (isSendNotify, isSendSms, isSendCalendar, isSendPublic). */
    private final Map<String, JsonObject> notices = new ConcurrentHashMap<>();

    /** bookingId -> the IM group made for it. */
    private final Map<String, String> groups = new ConcurrentHashMap<>();

    /** bookingId -> taskId -> task (taskId, title, done). */
    private final Map<String, Map<String, JsonObject>> tasks = new ConcurrentHashMap<>();

    /** bookingId -> booked meeting (the detail answer), with the booking token under "_token". */
    private final Map<String, JsonObject> meetings = new ConcurrentHashMap<>();

    /** bookingId -> topicId -> topic (id, bookingId, title, content, duration, isVote, attendees [{type, userAccountInfo {userId}}]). */
    private final Map<String, Map<String, JsonObject>> topics = new ConcurrentHashMap<>();

    /** topicId -> the accounts that voted on the topic's vote page. */
    private final Map<String, java.util.Set<String>> votes = new ConcurrentHashMap<>();

    /** fileId -> the content of a file uploaded to a topic's folder on the meeting's drive space. */
    private final Map<String, byte[]> topicFiles = new ConcurrentHashMap<>();

    /** call record id -> record (id, account, name, nameEn, callNumber, startTime ms, duration s, isCallSuccess, isCallOut, isVideo). */
    private final Map<String, JsonObject> callRecords = new ConcurrentHashMap<>();

    /** noteId -> meeting minutes (noteId, bookingId, content). */
    private final Map<String, JsonObject> notes = new ConcurrentHashMap<>();

    /** bookingId -> summary (conclusion, files [{fileName}]). */
    private final Map<String, JsonObject> summaries = new ConcurrentHashMap<>();

    /** series bookingId -> the bookingIds of its meetings (occurrences), by start; its cycleParams under "_cycle" of each. */
    private final Map<String, List<String>> series = new ConcurrentHashMap<>();

    /** access token -> the account it was issued to, as the sign-in service tells. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    private int lastId;

    private HttpServer server;

    private static MeetingGatewayServer running;

    /**
     * The server of this process, started on first use; each start forgets the data kept so far.
     */
    public static synchronized MeetingGatewayServer start() throws IOException {
        if (running == null) {
            running = new MeetingGatewayServer();
            running.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            running.server.createContext("/", running::handle);
            running.server.createContext("/vote/", running::votePage);
            running.server.createContext("/files/", running::upload);
            running.server.start();
        }
        running.signIns.clear();
        running.attendees.clear();
        running.names.clear();
        running.groups.clear();
        running.notices.clear();
        running.tasks.clear();
        running.meetings.clear();
        running.topics.clear();
        running.votes.clear();
        running.topicFiles.clear();
        running.callRecords.clear();
        running.notes.clear();
        running.summaries.clear();
        running.series.clear();
        VmrService.clear();
        System.setProperty("w3.api.host", "http://127.0.0.1:" + running.server.getAddress().getPort() + "/");
        return running;
    }

    /**
     * Invites an account to a booking, as booking the meeting does; an account is invited once.
     */
    public void invite(String bookingId, String account) {
        List<String> invited = attendees.computeIfAbsent(bookingId, k -> new ArrayList<>());
        if (!invited.contains(account)) {
            invited.add(account);
        }
    }

    /**
     * Adds a task to a booking, as the task app does.
     */
    public void addTask(String bookingId, String taskId, String title) {
        JsonObject task = new JsonObject();
        task.addProperty("taskId", taskId);
        task.addProperty("title", title);
        task.addProperty("done", false);
        tasks.computeIfAbsent(bookingId, k -> new LinkedHashMap<>()).put(taskId, task);
    }

    /**
     * Keeps the minutes of a booking, as the minutes app does; the booking's detail names the
     * note. Returns its id.
     */
    public synchronized String addNote(String bookingId, String content) {
        JsonObject note = new JsonObject();
        note.addProperty("noteId", "note" + (++lastId));
        note.addProperty("bookingId", bookingId);
        note.addProperty("content", content);
        notes.put(note.get("noteId").getAsString(), note);
        meetings.get(bookingId).addProperty("noteId", note.get("noteId").getAsString());
        return note.get("noteId").getAsString();
    }

    /**
     * Keeps a booking's summary, as the summary page's uploads do: the conclusion and the names of
     * its files.
     */
    public void addSummary(String bookingId, String conclusion, String... fileNames) {
        JsonObject summary = new JsonObject();
        summary.addProperty("content", conclusion);
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        for (String name : fileNames) {
            JsonObject file = new JsonObject();
            file.addProperty("fileName", name);
            files.add(file);
        }
        summary.add("files", files);
        summaries.put(bookingId, summary);
    }

    /**
     * GET booking/meterial/onebox/{bookingId}/files lists a booking's summary files, GET
     * booking/{bookingId}/summary/conclusion gives its conclusion; none kept answers empty.
     */
    private Map<String, Object> summary(String path) {
        String[] parts = path.split("/");
        boolean files = path.endsWith("/files");
        JsonObject summary = summaries.get(parts[parts.length - (files ? 2 : 3)]);
        JsonObject answer = new JsonObject();
        if (files) {
            answer.add("files", summary == null ? new com.google.gson.JsonArray() : summary.get("files"));
        } else if (summary != null) {
            answer.add("content", summary.get("content"));
        }
        return envelope(200, "success", answer);
    }

    /**
     * The account signed in with this token: the sign-in service's session while it lasts, and
     * the account it named afterwards; null for a token it never issued.
     */
    private String accountOf(String token) {
        LoginManager login = LoginManager.getInstance();
        if (token != null && token.equals(login.getToken())) {
            sessions.put(token, login.getUserAccount());
        }
        return token == null ? null : sessions.get(token);
    }

    /**
     * Keeps a call record as the call service reports it; returns its id.
     */
    public synchronized String addCallRecord(String account, String name, String number, long startTime) {
        JsonObject record = new JsonObject();
        record.addProperty("account", account);
        record.addProperty("name", name);
        record.addProperty("nameEn", name);
        record.addProperty("callNumber", number);
        record.addProperty("startTime", startTime);
        record.addProperty("duration", 60);
        record.addProperty("isCallSuccess", 1);
        return keepCallRecord(record);
    }

    private synchronized String keepCallRecord(JsonObject record) {
        String id = "call" + (++lastId);
        record.addProperty("id", id);
        callRecords.put(id, record);
        return id;
    }

    /**
     * The call records kept, by id.
     */
    public Map<String, JsonObject> callRecords() {
        return callRecords;
    }

    /**
     * GET v1/call-records lists up to size records started before startQueryTime, newest first;
     * POST v1/call-records keeps the records of a device; POST v1/call-records/update with
     * isDeleted 1 deletes one.
     */
    private Map<String, Object> callRecord(String method, String path, String query, com.google.gson.JsonElement body) {
        if ("POST".equals(method) && path.endsWith("/update")) {
            JsonObject record = body.getAsJsonObject();
            String id = record.get("id").getAsString();
            if (!callRecords.containsKey(id)) {
                return envelope(404, "no call record " + id, null);
            }
            if (record.has("isDeleted") && record.get("isDeleted").getAsInt() == 1) {
                callRecords.remove(id);
            }
            return envelope(200, "success", null);
        }
        if ("POST".equals(method)) {
            for (com.google.gson.JsonElement element : body.getAsJsonArray()) {
                keepCallRecord(element.getAsJsonObject());
            }
            return envelope(200, "success", null);
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        long before = Long.parseLong(params.getOrDefault("startQueryTime", String.valueOf(Long.MAX_VALUE)));
        int size = Integer.parseInt(params.getOrDefault("size", "15"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : callRecords.values()) {
            if (record.get("startTime").getAsLong() < before) {
                list.add(record);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("startTime").getAsLong(), a.get("startTime").getAsLong()));
        return envelope(200, "success", list.subList(0, Math.min(size, list.size())));
    }

    /**
     * Adds a topic to a booking, reported by the given account, with its creator and attendees (people: the first its
     * creator) if given, as the topic page does; returns its id.
     */
    public String addTopic(String bookingId, String name, String reporter, String... people) {
        JsonObject request = new JsonObject();
        request.addProperty("bookingId", bookingId);
        request.addProperty("name", name);
        request.addProperty("duration", 15 * 60000);
        request.addProperty("isVote", 0);
        com.google.gson.JsonArray entries = new com.google.gson.JsonArray();
        for (int i = 0; i <= people.length; i++) {
            JsonObject person = new JsonObject();
            person.addProperty("type", i == people.length ? "reporter" : i == 0 ? "creator" : "attendee");
            person.addProperty("userAccount", i == people.length ? reporter : people[i]);
            entries.add(person);
        }
        request.add("attendees", entries);
        return saveTopic(null, request).get("id").getAsString();
    }

    /**
     * Keeps a topic from the topic page's request {id (to change one), bookingId, name, remark,
     * category, duration (ms), isVote, attendees [{type, userAccount}], materials}; its people are
     * answered as {type, userAccountInfo {userId}}, its creator as createdBy.
     */
    private synchronized JsonObject saveTopic(String id, JsonObject request) {
        JsonObject topic = request.deepCopy();
        topic.addProperty("id", id == null ? "topic" + (++lastId) : id);
        topic.addProperty("duration", String.valueOf(request.get("duration").getAsLong()));
        com.google.gson.JsonArray people = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement element : request.getAsJsonArray("attendees")) {
            JsonObject person = new JsonObject();
            String type = element.getAsJsonObject().get("type").getAsString();
            String account = element.getAsJsonObject().get("userAccount").getAsString();
            person.addProperty("type", type);
            JsonObject info = new JsonObject();
            info.addProperty("userId", account);
            person.add("userAccountInfo", info);
            people.add(person);
            if ("creator".equals(type)) {
                topic.addProperty("createdBy", account);
            }
        }
        topic.add("attendees", people);
        // a change without materials keeps those attached to the topic one by one
        JsonObject kept = id == null ? null : topics(request.get("bookingId").getAsString()).get(id);
        topic.add("materialList", topic.has("materials") ? topic.remove("materials")
                : kept != null ? kept.get("materialList") : new com.google.gson.JsonArray());
        topics.computeIfAbsent(request.get("bookingId").getAsString(), k -> new LinkedHashMap<>())
                .put(topic.get("id").getAsString(), topic);
        return topic;
    }

    /**
     * Attaches a cloud drive file (its owner's and its own id) to a topic, as the topic page does.
     */
    public synchronized void attach(String topicId, int ownerId, int fileId, String fileName) {
        JsonObject material = new JsonObject();
        material.addProperty("fileName", fileName);
        material.addProperty("oneboxId", ownerId);
        material.addProperty("oneboxFileId", fileId);
        for (Map<String, JsonObject> list : topics.values()) {
            if (list.containsKey(topicId)) {
                list.get(topicId).getAsJsonArray("materialList").add(material);
            }
        }
    }

    /**
     * POST booking/topic/files/multi {files [{name, size}]}: a place for each file in the topic's folder, where the
     * page then puts it ({oneboxFolderId, uploadUrlList [{name, url, fileId}]}).
     */
    private synchronized Map<String, Object> preUpload(JsonObject request) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (com.google.gson.JsonElement file : request.getAsJsonArray("files")) {
            Map<String, Object> place = new LinkedHashMap<>();
            int fileId = ++lastId;
            place.put("name", file.getAsJsonObject().get("name").getAsString());
            place.put("url", System.getProperty("w3.api.host") + "files/" + fileId);
            place.put("fileId", fileId);
            places.add(place);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("oneboxFolderId", TOPIC_FOLDER);
        answer.put("uploadUrlList", places);
        return envelope(200, "success", answer);
    }

    /**
     * PUT files/{fileId}: keeps a file put at the place preUpload gave.
     */
    private void upload(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            topicFiles.put(exchange.getRequestURI().getPath().substring("/files/".length()), in.readAllBytes());
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /**
     * The content of a file uploaded to a topic.
     */
    public byte[] topicFile(String fileId) {
        return topicFiles.get(fileId);
    }

    /**
     * POST booking/topic/files/material {fileName, fileSize, topicId, oneboxFileId}: attaches an uploaded file to a
     * saved topic, with the owner of the drive file (oneboxId), which the request leaves out.
     */
    private synchronized Map<String, Object> addMaterial(JsonObject material) {
        for (Map<String, JsonObject> list : topics.values()) {
            if (list.containsKey(material.get("topicId").getAsString())) {
                material.addProperty("oneboxId", driveOwner(material));
                list.get(material.get("topicId").getAsString()).getAsJsonArray("materialList").add(material);
                return envelope(200, "success", material);
            }
        }
        return envelope(404, "topic not exist", null);
    }

    /**
     * The team space that holds the material's drive file, as the drive (behind w3.api.host, when that is not this
     * server) finds it by its name; else 1, the topics' own drive (onebox/info), where the topic page's picker opens.
     */
    private int driveOwner(JsonObject material) {
        String host = System.getProperty("w3.api.host");
        if (!host.endsWith(":" + server.getAddress().getPort() + "/")) {
            try (InputStream in = java.net.URI.create(host + "api/v2/search?scope=teamspace&keyword="
                    + java.net.URLEncoder.encode(material.get("fileName").getAsString(), StandardCharsets.UTF_8)).toURL().openStream()) {
                for (com.google.gson.JsonElement file : com.google.gson.JsonParser.parseString(new String(in.readAllBytes(),
                        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("files")) {
                    if (file.getAsJsonObject().get("id").getAsString().equals(material.get("oneboxFileId").getAsString())) {
                        return file.getAsJsonObject().get("ownedBy").getAsInt();
                    }
                }
            } catch (IOException e) {
                // no drive answers there
            }
        }
        return 1;
    }

    /**
     * Takes an account's vote on a topic with a vote, as the topic's vote page does.
     */
    public void vote(String topicId, String account) {
        votes.computeIfAbsent(topicId, k -> ConcurrentHashMap.newKeySet()).add(account);
    }

    /**
     * GET booking/topic/voting/{topicId}: the vote of a topic booked with one (isVote "1"): open (formStatus 1), how
     * many voted and its page; a topic without a vote has none.
     */
    private Map<String, Object> vote(String topicId) {
        for (Map<String, JsonObject> list : topics.values()) {
            JsonObject topic = list.get(topicId);
            if (topic != null && "1".equals(topic.get("isVote").getAsString())) {
                Map<String, Object> submitted = new LinkedHashMap<>();
                submitted.put("submittedCount", votes.getOrDefault(topicId, java.util.Collections.emptySet()).size());
                Map<String, Object> vote = new LinkedHashMap<>();
                vote.put("formStatus", 1);
                vote.put("detailUrl", System.getProperty("w3.api.host") + "vote/" + topicId);
                vote.put("votingSubmittedDetail", submitted);
                return envelope(200, "success", vote);
            }
        }
        return envelope(404, "no vote " + topicId, null);
    }

    /**
     * The vote page of a topic (vote/{topicId}): the topic and who voted.
     */
    private void votePage(HttpExchange exchange) throws IOException {
        String topicId = exchange.getRequestURI().getPath().substring("/vote/".length());
        String name = "";
        for (Map<String, JsonObject> list : topics.values()) {
            name = list.containsKey(topicId) ? list.get(topicId).get("name").getAsString() : name;
        }
        byte[] page = ("<html><body><h1>" + name + "</h1><p>" + String.join(", ", votes.getOrDefault(topicId,
                java.util.Collections.emptySet())) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** The last notice sent to the booking's meeting rooms, or null. */
    public JsonObject notice(String bookingId) {
        return notices.get(bookingId);
    }

    /**
     * The topics of a booking, by id.
     */
    public Map<String, JsonObject> topics(String bookingId) {
        return topics.getOrDefault(bookingId, new LinkedHashMap<>());
    }

    /**
     * GET booking/{bookingId}/topic/list lists a booking's topics, GET booking/topic/{topicId} gives
     * one (and GET booking/topic/voting/{topicId} its vote, POST booking/topic/files/... its files), DELETE booking/topic/delete/{topicId} removes one, POST booking/topic/add adds one and
     * PUT booking/topic/update changes one.
     */
    private synchronized Map<String, Object> topic(String method, String path, JsonObject body) {
        if ("POST".equals(method) && path.endsWith("/topic/add")) {
            return envelope(200, "success", saveTopic(null, body));
        }
        if ("PUT".equals(method) && path.endsWith("/topic/update")) {
            String id = body.get("id").getAsString();
            return topics(body.get("bookingId").getAsString()).containsKey(id)
                    ? envelope(200, "success", saveTopic(id, body)) : envelope(404, "topic not exist", null);
        }
        String[] parts = path.split("/");
        String last = parts[parts.length - 1];
        if ("GET".equals(method) && path.contains("/topic/voting/")) {
            return vote(last);
        }
        if ("POST".equals(method) && path.endsWith("/topic/onebox/info")) {
            return envelope(200, "success", Map.of("oneBoxFolderId", TOPIC_FOLDER, "oneBoxResponseVO", Map.of("oneboxId", 1)));
        }
        if ("POST".equals(method) && path.endsWith("/topic/files/multi")) {
            return preUpload(body);
        }
        if ("POST".equals(method) && path.endsWith("/topic/files/material")) {
            return addMaterial(body);
        }
        if ("GET".equals(method) && path.endsWith("/topic/list")) {
            return envelope(200, "success", new ArrayList<>(topics(parts[parts.length - 3]).values()));
        }
        for (Map<String, JsonObject> list : topics.values()) {
            if (list.containsKey(last)) {
                if ("DELETE".equals(method)) {
                    list.remove(last);
                    return envelope(200, "success", "deleted");
                }
                return envelope(200, "success", list.get(last));
            }
        }
        return envelope(404, "topic not exist", null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String token = exchange.getRequestHeaders().getFirst("X-Access-Token");
        Object answer;
        int status = 200;
        if (token != null && token.isEmpty()) {
            status = 401;
            answer = envelope(401, "no access token", null);
        } else if ("POST".equals(method) && path.equals(API + "/booking/sign/sign")) {
            answer = envelope(200, "success", signIn(read(exchange)));
        } else if ("GET".equals(method) && path.startsWith(API + "/v1/HWCloud/oneroom/sign/list/status/")) {
            answer = envelope(200, "success", signInList(path.substring(path.lastIndexOf('/') + 1)));
        } else if ("GET".equals(method) && path.equals(API + "/v1/HWCloud/list")) {
            answer = envelope(200, "success", list(exchange.getRequestURI().getRawQuery(), token));
        } else if ("POST".equals(method) && path.equals(API + "/v1/HWCloud/booking")) {
            answer = envelope(200, "success", book(read(exchange), token));
        } else if ("PUT".equals(method) && (path.startsWith(API + "/v1/HWCloud/booking/")
                || path.startsWith(API + "/v1/HWCloud/oneroom/update/"))) {
            answer = change(path.substring(path.lastIndexOf('/') + 1), read(exchange));
        } else if ("POST".equals(method) && path.startsWith(API + "/v1/HWCloud/oneroom/notify/")) {
            notices.put(path.substring(path.lastIndexOf('/') + 1), read(exchange));
            answer = envelope(200, "success", true);
        } else if ("POST".equals(method) && path.equals(API + "/v1/HWCloud/welink/detail")) {
            answer = conferenceDetail(read(exchange).getAsJsonObject("weLinkConfParam"));
        } else if ("POST".equals(method) && path.equals(API + "/v1/HWCloud/detail/oneroom")) {
            answer = detail(read(exchange).get("bookingId").getAsString(), token);
        } else if ("GET".equals(method) && path.startsWith(API + "/v1/HWCloud/") && path.endsWith("/detail")) {
            answer = detail(path.split("/")[path.split("/").length - 2], token);
        } else if ("GET".equals(method) && path.startsWith(API + "/v1/HWCloud/cycle/") && path.endsWith("/sublist")) {
            answer = subConfList(path.split("/")[path.split("/").length - 2]);
        } else if ("POST".equals(method) && path.equals(API + "/booking/welink/cancel/cycle")) {
            answer = cancelCycle(read(exchange));
        } else if ("DELETE".equals(method) && path.startsWith(API + "/v1/HWCloud/")
                && path.indexOf('/', (API + "/v1/HWCloud/").length()) < 0) {
            answer = cancel(path.substring(path.lastIndexOf('/') + 1));
        } else if ("GET".equals(method) && path.equals(API + "/note/getById")) {
            String noteId = exchange.getRequestURI().getQuery().substring("noteId=".length());
            answer = notes.containsKey(noteId) ? envelope(200, "success", notes.get(noteId))
                    : envelope(404, "no note " + noteId, null);
        } else if ("GET".equals(method) && (path.startsWith(API + "/booking/meterial/onebox/") && path.endsWith("/files")
                || path.startsWith(API + "/booking/") && path.endsWith("/summary/conclusion"))) {
            answer = summary(path);
        } else if (path.startsWith(API + "/v1/call-records")) {
            answer = callRecord(method, path, exchange.getRequestURI().getRawQuery(), "POST".equals(method)
                    ? gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                            com.google.gson.JsonElement.class) : null);
        } else if ("POST".equals(method) && path.startsWith(API + "/booking/") && path.endsWith("/welink/group")) {
            answer = group(path.split("/")[path.split("/").length - 3]);
        } else if (path.startsWith(API + "/booking/") && path.contains("/topic/")) {
            answer = topic(method, path, "POST".equals(method) || "PUT".equals(method) ? read(exchange) : null);
        } else if (path.startsWith(API + "/booking/") && path.contains("/wetask/")) {
            answer = task(method, path.substring((API + "/booking/").length()).split("/"));
        } else {
            status = 404;
            answer = envelope(404, "unknown api " + method + " " + path, null);
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Makes a booking's IM group on the IM server (once): its booker and attendees, named after its
     * subject. A booking without attendees is refused ("booking attendee is null").
     */
    private synchronized Map<String, Object> group(String bookingId) {
        JsonObject meeting = meetings.get(bookingId);
        if (meeting == null) {
            return envelope(404, "no meeting " + bookingId, null);
        }
        List<String> invited = attendees.getOrDefault(bookingId, new ArrayList<>());
        if (invited.isEmpty()) {
            return envelope(400, "booking attendee is null", null);
        }
        if (!groups.containsKey(bookingId)) {
            String groupId = String.valueOf(70001 + groups.size());
            ImServer.getInstance().addGroup(groupId, meeting.get("subject").getAsString());
            if (has(meeting, "createdAccount")) {
                ImServer.getInstance().addMember(groupId, meeting.get("createdAccount").getAsString());
            }
            invited.forEach(account -> ImServer.getInstance().addMember(groupId, account));
            groups.put(bookingId, groupId);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupId", groups.get(bookingId));
        return envelope(200, "success", group);
    }

    /**
     * GET {bookingId}/wetask/items lists a booking's tasks; DELETE {bookingId}/wetask/{taskId}
     * removes one.
     */
    private Map<String, Object> task(String method, String[] parts) {
        Map<String, JsonObject> list = tasks.computeIfAbsent(parts[0], k -> new LinkedHashMap<>());
        if ("DELETE".equals(method)) {
            return list.remove(parts[2]) == null ? envelope(404, "no task " + parts[2], null)
                    : envelope(200, "success", "deleted");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("permission", 1);
        answer.put("weTaskUrl", "ui://welink.wetask/task");
        answer.put("data", new ArrayList<>(list.values()));
        return envelope(200, "success", answer);
    }

    /**
     * The booked meetings, by bookingId.
     */
    public Map<String, JsonObject> meetings() {
        return meetings;
    }

    /**
     * Books a meeting. The request is the booking page's ({weLinkVO: {subject, startTime
     * "yyyy-MM-dd HH:mm" in GMT, length in minutes, mediaTypes "Voice" or video, attendees
     * [{accountId or, starting now, userUUID; name}]}}, or {local: {subject, startTime, endTime (ms), attendees [{userAccount}]}} for
     * an offline meeting), or the module API's flat {subject, startTime (ms), duration (minutes),
     * confType ("0" audio), attendees (accounts)}. The meeting gets a booking id, a meeting ID and
     * passwords; the answer carries the cloud result code 59701 with the meeting ID, or the offline
     * block.
     */
    private synchronized JsonObject book(JsonObject request, String token) {
        JsonObject flat = flat(request);
        boolean local = request.has("local");
        lastId++;
        JsonObject meeting = new JsonObject();
        meeting.addProperty("bookingId", "b" + lastId);
        meeting.addProperty("confId", String.valueOf(900000000 + lastId));
        meeting.addProperty("confUUId", "u" + lastId);
        meeting.addProperty("meetingType", local ? "local" : "oneroom");
        meeting.addProperty("status", "Schedule");
        meeting.addProperty("guestPwd", String.format("%06d", lastId));
        meeting.addProperty("hostPwd", String.format("%06d", 500000 + lastId));
        meeting.addProperty("_token", token);
        meeting.addProperty("createdAccount", accountOf(token));
        meeting.addProperty("scheduserName", accountOf(token));
        JsonObject settings = new JsonObject();
        settings.addProperty("isSendNotify", true);
        settings.addProperty("isSendCalendar", true);
        settings.addProperty("guestPwd", meeting.get("guestPwd").getAsString());
        settings.addProperty("allowGuestStartConf", true);
        settings.addProperty("joinBeforeHostTime", 0);
        meeting.add("confConfigInfo", settings);
        meeting.addProperty("startTime", System.currentTimeMillis());
        meeting.addProperty("endTime", System.currentTimeMillis() + 3600000);
        meetings.put("b" + lastId, meeting);
        modify("b" + lastId, flat);
        keepSettings(meeting, request, local);
        if (local) {
            // an offline meeting has no meeting ID of the cloud: it goes by its booking id
            meeting.addProperty("confId", "b" + lastId);
            meeting.addProperty("mediaType", "CONF_MEDIA_OFFLINE");
        }
        if (flat.has("attendees")) {
            for (com.google.gson.JsonElement account : flat.getAsJsonArray("attendees")) {
                if (!account.isJsonNull()) {
                    invite("b" + lastId, account.getAsString());
                }
            }
        }
        JsonObject weLinkVO = has(request, "weLinkVO") ? request.getAsJsonObject("weLinkVO") : null;
        if (weLinkVO != null && has(weLinkVO, "attendees")) {
            for (com.google.gson.JsonElement attendee : weLinkVO.getAsJsonArray("attendees")) {
                JsonObject person = attendee.getAsJsonObject();
                String id = has(person, "accountId") ? "accountId" : "userUUID";
                if (has(person, id) && has(person, "name")) {
                    names.put(person.get(id).getAsString(), person.get("name").getAsString());
                }
                if (has(person, "attendeeType") && "convener".equals(person.get("attendeeType").getAsString())) {
                    JsonObject convener = new JsonObject();
                    convener.add("acountId", person.get("accountId"));
                    convener.add("name", person.get("name"));
                    meeting.add("convener", convener);
                }
            }
        }
        JsonObject cycle = cycleParams(request);
        if (cycle != null) {
            bookSeries(meeting, cycle);
        }
        JsonObject answer = detailOf(meeting, token);
        if (local) {
            JsonObject block = new JsonObject();
            block.addProperty("id", meeting.get("bookingId").getAsString());
            answer.add("local", block);
        } else {
            answer.addProperty("code", 59701);
            JsonObject data = new JsonObject();
            data.addProperty("conferenceID", meeting.get("confId").getAsString());
            com.google.gson.JsonArray passwords = new com.google.gson.JsonArray();
            for (String role : new String[]{"chair", "general"}) {
                JsonObject entry = new JsonObject();
                entry.addProperty("conferenceRole", role);
                entry.addProperty("password", meeting.get("chair".equals(role) ? "hostPwd" : "guestPwd").getAsString());
                passwords.add(entry);
            }
            data.add("passwordEntry", passwords);
            answer.add("data", data);
        }
        return answer;
    }

    /**
     * Keeps what a booking page's request sets besides subject, times and attendees: the location
     * (of the offline block or the request), the rooms booked [{roomID, roomStartTime,
     * roomEndTime}], whether it has a meeting space (oneRoomConfig.oneRoomFlag "1": its topics, sign-ins and
     * summaries are listed), and the guest password of the cloud meeting's extendInfo.confConfigInfo
     * (guestPwd; none when guestFreePwd) with the rest of its settings (callInRestriction, joinBeforeHostTime,
     * isSendNotify, ...), the time zone (timeZoneID) and remarks (description). A meeting booked in a personal meeting room (weLinkVO.vmrFlag
     * 1, extendInfo.vmrID) takes the room's meeting ID and passwords.
     */
    private void keepSettings(JsonObject meeting, JsonObject request, boolean local) {
        JsonObject source = local ? request.getAsJsonObject("local") : request;
        if (has(source, "location")) {
            meeting.add("location", source.get("location"));
        }
        if (has(request, "rooms")) {
            meeting.add("rooms", request.get("rooms"));
        }
        if (has(source, "oneRoomConfig") && has(source.getAsJsonObject("oneRoomConfig"), "oneRoomFlag")) {
            meeting.add("oneRoomFlag", source.getAsJsonObject("oneRoomConfig").get("oneRoomFlag"));
        }
        JsonObject weLinkVO = has(request, "weLinkVO") ? request.getAsJsonObject("weLinkVO") : null;
        if (weLinkVO == null || !has(weLinkVO, "extendInfo")) {
            return;
        }
        JsonObject extendInfo = gson.fromJson(weLinkVO.get("extendInfo").getAsString(), JsonObject.class);
        for (String key : new String[]{"timeZoneID", "description"}) {
            if (has(weLinkVO, key)) {
                meeting.add(key, weLinkVO.get(key));
            }
        }
        if (has(extendInfo, "confConfigInfo")) {
            extendInfo.getAsJsonObject("confConfigInfo").entrySet()
                    .forEach(e -> meeting.getAsJsonObject("confConfigInfo").add(e.getKey(), e.getValue()));
        }
        JsonObject vmr = has(weLinkVO, "vmrFlag") && weLinkVO.get("vmrFlag").getAsInt() == 1 && has(extendInfo, "vmrID")
                ? VmrService.find(extendInfo.get("vmrID").getAsString()) : null;
        if (vmr != null) {
            meeting.add("confId", vmr.get("confId"));
            meeting.add("vmrId", vmr.get("vmrId"));
            meeting.addProperty("isVmr", true);
            meeting.add("hostPwd", vmr.get("hostPwd"));
            meeting.add("guestPwd", vmr.get("guestPwd"));
            meeting.getAsJsonObject("confConfigInfo").add("guestPwd", vmr.get("guestPwd"));
            return;
        }
        JsonObject config = extendInfo.getAsJsonObject("confConfigInfo");
        if (config != null && (has(config, "guestPwd") || has(config, "guestFreePwd"))) {
            boolean free = has(config, "guestFreePwd") && config.get("guestFreePwd").getAsBoolean();
            String guestPwd = free || !has(config, "guestPwd") ? "" : config.get("guestPwd").getAsString();
            meeting.addProperty("guestPwd", guestPwd);
            meeting.getAsJsonObject("confConfigInfo").addProperty("guestPwd", guestPwd);
        }
    }

    /**
     * A booking or change request in the module API's flat form (see book).
     */
    private static JsonObject flat(JsonObject request) {
        JsonObject flat = request;
        boolean local = request.has("local");
        if (request.has("weLinkVO") || local) {
            flat = new JsonObject();
            JsonObject source = request.getAsJsonObject(local ? "local" : "weLinkVO");
            flat.add("subject", source.get("subject"));
            long start;
            if (local) {
                start = source.get("startTime").getAsLong();
                flat.addProperty("duration", (source.get("endTime").getAsLong() - start) / 60000);
            } else {
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
                format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                String text = source.has("startTime") ? source.get("startTime").getAsString() : "";
                try {
                    // an instant meeting has no start time: it starts now
                    start = text.isEmpty() ? System.currentTimeMillis() : format.parse(text).getTime();
                } catch (java.text.ParseException e) {
                    throw new IllegalArgumentException(e);
                }
                flat.add("duration", source.get("length"));
                flat.addProperty("confType", "Voice".equals(source.get("mediaTypes").getAsString()) ? "0" : "1");
            }
            flat.addProperty("startTime", start);
            com.google.gson.JsonArray accounts = new com.google.gson.JsonArray();
            if (source.has("attendees")) {
                for (com.google.gson.JsonElement attendee : source.getAsJsonArray("attendees")) {
                    JsonObject person = attendee.getAsJsonObject();
                    accounts.add(person.has("accountId") ? person.get("accountId")
                            : person.has("userUUID") ? person.get("userUUID") : person.get("userAccount"));
                }
            }
            flat.add("attendees", accounts);
        }
        return flat;
    }

    /**
     * Changes a booking's subject, start time, duration and media type, where the request has them.
     */
    private Map<String, Object> modify(String bookingId, JsonObject request) {
        JsonObject meeting = meetings.get(bookingId);
        if (meeting == null) {
            return envelope(404, "no meeting " + bookingId, null);
        }
        if (has(request, "subject")) {
            meeting.addProperty("subject", request.get("subject").getAsString());
        }
        if (has(request, "confType")) {
            meeting.addProperty("mediaType", "0".equals(request.get("confType").getAsString())
                    ? "CONF_MEDIA_AUDIO" : "CONF_MEDIA_VIDEO");
        }
        long start = has(request, "startTime") ? request.get("startTime").getAsLong() : meeting.get("startTime").getAsLong();
        long minutes = has(request, "duration") ? request.get("duration").getAsLong()
                : (meeting.get("endTime").getAsLong() - meeting.get("startTime").getAsLong()) / 60000;
        meeting.addProperty("startTime", start);
        meeting.addProperty("endTime", start + minutes * 60000);
        return envelope(200, "success", detailOf(meeting, meeting.get("_token").getAsString()));
    }

    /**
     * Changes the meeting with this booking id or meeting ID (a change request of the edit page or
     * the module API); the answer carries the cloud result code 59701 and the changed booking.
     */
    private Map<String, Object> change(String id, JsonObject request) {
        if (series.containsKey(id)) {
            return changeSeries(id, request);
        }
        List<JsonObject> candidates = new ArrayList<>(meetings.values());
        if (meetings.containsKey(id)) {
            candidates.add(0, meetings.get(id));
        }
        for (JsonObject meeting : candidates) {
            if (id.equals(meeting.get("bookingId").getAsString()) || id.equals(meeting.get("confId").getAsString())) {
                Map<String, Object> changed = modify(meeting.get("bookingId").getAsString(), flat(request));
                keepEdit(meeting, request);
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 59701);
                JsonObject data = new JsonObject();
                com.google.gson.JsonArray subConfs = new com.google.gson.JsonArray();
                JsonObject booking = new JsonObject();
                booking.add("bookingId", meeting.get("bookingId"));
                subConfs.add(booking);
                data.add("subConfs", subConfs);
                answer.add("data", data);
                return "success".equals(changed.get("message")) ? envelope(200, "success", answer) : changed;
            }
        }
        return envelope(404, "no meeting " + id, null);
    }

    /**
     * Keeps what the edit page's change request sets besides subject, times and media type: what a
     * booking keeps (keepSettings), the attendees [{userUUID or accountId, name}] but the convener
     * (attendeeType "convener", kept as convener {acountId, name}; none when the request has none),
     * the description, automatic recording (extendInfo.isAutoRecord) and the notices sent
     * (confConfigInfo isSendNotify, isSendSms, isSendCalendar, isSendPublic).
     */
    private void keepEdit(JsonObject meeting, JsonObject request) {
        JsonObject weLinkVO = has(request, "weLinkVO") ? request.getAsJsonObject("weLinkVO") : null;
        if (weLinkVO == null || !has(weLinkVO, "attendees")) {
            return;
        }
        keepSettings(meeting, request, false);
        List<String> invited = new ArrayList<>();
        meeting.remove("convener");
        for (com.google.gson.JsonElement attendee : weLinkVO.getAsJsonArray("attendees")) {
            JsonObject person = attendee.getAsJsonObject();
            String account = person.get(has(person, "accountId") ? "accountId" : "userUUID").getAsString();
            if (has(person, "name")) {
                names.put(account, person.get("name").getAsString());
            }
            if (has(person, "attendeeType") && "convener".equals(person.get("attendeeType").getAsString())) {
                JsonObject convener = new JsonObject();
                convener.addProperty("acountId", account);
                convener.addProperty("name", names.getOrDefault(account, account));
                meeting.add("convener", convener);
            } else {
                invited.add(account);
            }
        }
        attendees.put(meeting.get("bookingId").getAsString(), invited);
        meeting.add("description", weLinkVO.get("description"));
        JsonObject extendInfo = gson.fromJson(weLinkVO.get("extendInfo").getAsString(), JsonObject.class);
        meeting.addProperty("isAutoRecord", extendInfo.get("isAutoRecord").getAsInt() == 1);
        for (String notice : new String[]{"isSendNotify", "isSendSms", "isSendCalendar", "isSendPublic"}) {
            meeting.getAsJsonObject("confConfigInfo").add(notice, request.getAsJsonObject("confConfigInfo").get(notice));
        }
    }

    /**
     * The cycleParams of a booking or change request of a series (weLinkVO.conferenceType 2, or an
     * extendInfo that carries them); null for a single meeting.
     */
    private JsonObject cycleParams(JsonObject request) {
        JsonObject weLinkVO = request.has("weLinkVO") ? request.getAsJsonObject("weLinkVO") : null;
        if (weLinkVO == null || !has(weLinkVO, "extendInfo")) {
            return null;
        }
        JsonObject extendInfo = gson.fromJson(weLinkVO.get("extendInfo").getAsString(), JsonObject.class);
        boolean cycle = has(weLinkVO, "conferenceType") && weLinkVO.get("conferenceType").getAsInt() == 2;
        return (cycle || !has(weLinkVO, "conferenceType")) && extendInfo != null && has(extendInfo, "cycleParams")
                ? extendInfo.getAsJsonObject("cycleParams") : null;
    }

    /**
     * Makes the booked meeting a series: a meeting on each day of the cycleParams {startDate,
     * endDate ("yyyy-MM-dd"), cycle (Day, Week or Month), interval, point (week days 0 = Sunday, or
     * month days from 1; none: the first day's)} at the first meeting's time, each with its own
     * booking id and cycleSubConfID, all under the series' booking id (cycleBookingId) and one
     * meeting ID.
     */
    private void bookSeries(JsonObject first, JsonObject cycle) {
        String seriesId = first.get("bookingId").getAsString();
        meetings.remove(seriesId);
        List<String> invited = attendees.remove(seriesId);
        List<String> ids = new ArrayList<>();
        long length = first.get("endTime").getAsLong() - first.get("startTime").getAsLong();
        int k = 0;
        for (long start : cycleDays(cycle, first.get("startTime").getAsLong())) {
            JsonObject meeting = first.deepCopy();
            String id = seriesId + "-" + (++k);
            meeting.addProperty("bookingId", id);
            meeting.addProperty("cycleSubConfID", "s" + id);
            meeting.addProperty("isCycle", true);
            meeting.addProperty("cycleBookingId", seriesId);
            meeting.add("_cycle", cycle);
            meeting.addProperty("startTime", start);
            meeting.addProperty("endTime", start + length);
            meetings.put(id, meeting);
            if (invited != null) {
                attendees.put(id, new ArrayList<>(invited));
            }
            ids.add(id);
        }
        series.put(seriesId, ids);
    }

    /**
     * The starts of a series' meetings: its days from startDate to endDate at the time of day of
     * the first start.
     */
    private static List<Long> cycleDays(JsonObject cycle, long firstStart) {
        java.util.Calendar time = java.util.Calendar.getInstance();
        time.setTimeInMillis(firstStart);
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.util.Calendar end = java.util.Calendar.getInstance();
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
            day.setTime(format.parse(cycle.get("startDate").getAsString()));
            end.setTime(format.parse(cycle.get("endDate").getAsString()));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
        String unit = cycle.get("cycle").getAsString();
        int interval = Math.max(1, cycle.get("interval").getAsInt());
        List<Integer> points = new ArrayList<>();
        if (has(cycle, "point")) {
            for (com.google.gson.JsonElement point : cycle.getAsJsonArray("point")) {
                if (!point.isJsonNull()) {
                    points.add(point.getAsInt());
                }
            }
        }
        int firstWeekDay = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int firstMonthDay = day.get(java.util.Calendar.DAY_OF_MONTH);
        int firstMonth = day.get(java.util.Calendar.YEAR) * 12 + day.get(java.util.Calendar.MONTH);
        List<Long> starts = new ArrayList<>();
        for (int index = 0; !day.after(end); index++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            boolean meets;
            if ("Day".equals(unit)) {
                meets = index % interval == 0;
            } else if ("Month".equals(unit)) {
                int months = day.get(java.util.Calendar.YEAR) * 12 + day.get(java.util.Calendar.MONTH) - firstMonth;
                int monthDay = day.get(java.util.Calendar.DAY_OF_MONTH);
                meets = months % interval == 0 && (points.isEmpty() ? monthDay == firstMonthDay : points.contains(monthDay));
            } else {
                int weekDay = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
                meets = (index + firstWeekDay) / 7 % interval == 0
                        && (points.isEmpty() ? weekDay == firstWeekDay : points.contains(weekDay));
            }
            if (meets) {
                java.util.Calendar start = (java.util.Calendar) day.clone();
                start.set(java.util.Calendar.HOUR_OF_DAY, time.get(java.util.Calendar.HOUR_OF_DAY));
                start.set(java.util.Calendar.MINUTE, time.get(java.util.Calendar.MINUTE));
                start.set(java.util.Calendar.SECOND, 0);
                start.set(java.util.Calendar.MILLISECOND, 0);
                starts.add(start.getTimeInMillis());
            }
        }
        return starts;
    }

    /**
     * The meetings left of a series as its detail lists them: cycleSubConfID, start and end as
     * "yyyy-MM-dd HH:mm", and their record and join settings.
     */
    private com.google.gson.JsonArray subConfs(String seriesId, String pattern) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String id : series.getOrDefault(seriesId, new ArrayList<>())) {
            JsonObject meeting = meetings.get(id);
            JsonObject sub = new JsonObject();
            sub.add("cycleSubConfID", meeting.get("cycleSubConfID"));
            sub.addProperty("startTime", format.format(new java.util.Date(meeting.get("startTime").getAsLong())));
            sub.addProperty("endTime", format.format(new java.util.Date(meeting.get("endTime").getAsLong())));
            sub.addProperty("recordAuthType", 0);
            sub.addProperty("isAutoRecord", 0);
            sub.add("confConfigInfo", meeting.get("confConfigInfo"));
            list.add(sub);
        }
        return list;
    }

    /**
     * GET cycle/{bookingId}/sublist: the meetings left of a series with their start and end (ms)
     * and status.
     */
    private Map<String, Object> subConfList(String seriesId) {
        if (!series.containsKey(seriesId)) {
            return envelope(404, "no series " + seriesId, null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (String id : series.get(seriesId)) {
            JsonObject meeting = meetings.get(id);
            JsonObject sub = new JsonObject();
            sub.add("cycleSubConfID", meeting.get("cycleSubConfID"));
            sub.add("startTime", meeting.get("startTime"));
            sub.add("endTime", meeting.get("endTime"));
            sub.add("status", meeting.get("status"));
            list.add(sub);
        }
        return envelope(200, "success", list);
    }

    /**
     * POST booking/welink/cancel/cycle {meetingId (the series' booking id), subIds}: cancels the
     * series' meetings with these cycleSubConfIDs, or all of them when none is named.
     */
    private synchronized Map<String, Object> cancelCycle(JsonObject request) {
        String seriesId = request.get("meetingId").getAsString();
        List<String> ids = series.get(seriesId);
        if (ids == null) {
            return envelope(404, "no series " + seriesId, null);
        }
        List<String> subIds = new ArrayList<>();
        if (has(request, "subIds")) {
            for (com.google.gson.JsonElement subId : request.getAsJsonArray("subIds")) {
                subIds.add(subId.getAsString());
            }
        }
        for (String id : new ArrayList<>(ids)) {
            if (subIds.isEmpty() || subIds.contains(meetings.get(id).get("cycleSubConfID").getAsString())) {
                ids.remove(id);
                meetings.remove(id);
                attendees.remove(id);
            }
        }
        if (ids.isEmpty()) {
            series.remove(seriesId);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 200);
        result.put("description", "cancelled");
        return envelope(200, "success", result);
    }

    /**
     * Changes every meeting of a series: subject, media type and length as asked, each start
     * moved as far as the request moves the first one's; new cycleParams make the series anew
     * from the changed first meeting.
     */
    private synchronized Map<String, Object> changeSeries(String seriesId, JsonObject request) {
        JsonObject flat = flat(request);
        List<String> ids = series.get(seriesId);
        JsonObject first = meetings.get(ids.get(0));
        long shift = has(flat, "startTime") ? flat.get("startTime").getAsLong() - first.get("startTime").getAsLong() : 0;
        for (String id : ids) {
            JsonObject change = flat.deepCopy();
            change.addProperty("startTime", meetings.get(id).get("startTime").getAsLong() + shift);
            modify(id, change);
            keepEdit(meetings.get(id), request);
        }
        JsonObject cycle = cycleParams(request);
        if (cycle != null && !cycle.equals(first.get("_cycle"))) {
            List<String> invited = attendees.get(ids.get(0));
            for (String id : ids) {
                meetings.remove(id);
                attendees.remove(id);
            }
            first.addProperty("bookingId", seriesId);
            if (invited != null) {
                attendees.put(seriesId, invited);
            }
            bookSeries(first, cycle);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 59701);
        JsonObject data = new JsonObject();
        com.google.gson.JsonArray subConfs = new com.google.gson.JsonArray();
        for (String id : series.get(seriesId)) {
            JsonObject booking = new JsonObject();
            booking.addProperty("bookingId", id);
            subConfs.add(booking);
        }
        data.add("subConfs", subConfs);
        answer.add("data", data);
        return envelope(200, "success", answer);
    }

    private static boolean has(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull();
    }

    /**
     * The meetings booked with this token that overlap startTime..endTime (ms), of the meetingType
     * when one is asked for, by start time.
     */
    private List<JsonObject> list(String query, String token) {
        Map<String, String> params = new java.util.HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        long from = Long.parseLong(params.getOrDefault("startTime", "0"));
        long to = Long.parseLong(params.getOrDefault("endTime", String.valueOf(Long.MAX_VALUE)));
        String type = params.get("meetingType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject meeting : meetings.values()) {
            if (meeting.get("_token").getAsString().equals(token)
                    && meeting.get("startTime").getAsLong() < to && meeting.get("endTime").getAsLong() > from
                    && (type == null || type.equals(meeting.get("meetingType").getAsString()))) {
                list.add(detailOf(meeting, token));
            }
        }
        list.sort(java.util.Comparator.comparingLong(m -> m.get("startTime").getAsLong()));
        return list;
    }

    private Map<String, Object> detail(String bookingId, String token) {
        JsonObject meeting = meetings.get(bookingId);
        if (meeting == null && !series.getOrDefault(bookingId, new ArrayList<>()).isEmpty()) {
            // a series is answered as its first meeting that is left, under the series' booking id
            JsonObject parent = detailOf(meetings.get(series.get(bookingId).get(0)), token);
            parent.addProperty("bookingId", bookingId);
            return envelope(200, "success", parent);
        }
        return meeting == null ? envelope(404, "no meeting " + bookingId, null) : envelope(200, "success", detailOf(meeting, token));
    }

    /**
     * The meeting as the detail answer gives it: the host password only to whoever booked it.
     */
    private JsonObject detailOf(JsonObject meeting, String token) {
        JsonObject detail = meeting.deepCopy();
        detail.remove("_token");
        if (token == null || !token.equals(meeting.get("_token").getAsString())) {
            detail.remove("hostPwd");
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String account : attendees.getOrDefault(meeting.get("bookingId").getAsString(), new ArrayList<>())) {
            JsonObject attendee = new JsonObject();
            attendee.addProperty("acountId", account);
            attendee.addProperty("name", names.getOrDefault(account, account));
            list.add(attendee);
        }
        detail.add("attendees", list);
        if (meeting.has("cycleBookingId")) {
            JsonObject conferenceData = new JsonObject();
            conferenceData.add("subConfs", subConfs(meeting.get("cycleBookingId").getAsString(), "yyyy-MM-dd HH:mm"));
            conferenceData.add("cycleParams", detail.remove("_cycle"));
            JsonObject weLinkDetail = new JsonObject();
            weLinkDetail.add("conferenceData", conferenceData);
            detail.add("weLinkDetail", weLinkDetail);
        }
        return detail;
    }

    /**
     * Cancels the meeting with this meeting ID.
     */
    private Map<String, Object> cancel(String confId) {
        for (JsonObject meeting : meetings.values()) {
            if (confId.equals(meeting.get("confId").getAsString())) {
                meetings.remove(meeting.get("bookingId").getAsString());
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("code", 200);
                result.put("description", "cancelled");
                return envelope(200, "success", result);
            }
        }
        return envelope(404, "no meeting " + confId, null);
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object response) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("response", response);
        return map;
    }

    private JsonObject signIn(JsonObject param) {
        JsonObject record = new JsonObject();
        String account = param.get("userAccount").getAsString();
        record.addProperty("userAccount", account);
        record.addProperty("userName", account);
        record.addProperty("status", param.get("status").getAsInt());
        record.addProperty("signTime", param.get("signTime").getAsLong());
        signIns.computeIfAbsent(param.get("bookingId").getAsString(), k -> new ConcurrentHashMap<>()).put(account, record);
        return record;
    }

    /**
     * Invited attendees with their status (0 until they sign in), and those who signed in
     * without an invitation.
     */
    private Map<String, Object> signInList(String bookingId) {
        Map<String, JsonObject> signs = signIns.getOrDefault(bookingId, new ConcurrentHashMap<>());
        List<String> invited = attendees.getOrDefault(bookingId, new ArrayList<>());
        List<JsonObject> confAttendees = new ArrayList<>();
        for (String account : invited) {
            JsonObject row = signs.get(account);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userAccount", account);
                row.addProperty("userName", names.getOrDefault(account, account));
                row.addProperty("status", 0);
            }
            confAttendees.add(row);
        }
        List<JsonObject> others = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : signs.entrySet()) {
            if (!invited.contains(entry.getKey())) {
                others.add(entry.getValue());
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("confAttendees", confAttendees);
        list.put("topicList", new ArrayList<>());
        list.put("confNotAttendees", others);
        return list;
    }

    /**
     * The conference service's detail of the meeting with this meeting ID (conferenceID), asked with one
     * of its passwords or none: its booking, times and attendees, and who booked it (the convener).
     */
    private Map<String, Object> conferenceDetail(JsonObject param) {
        String confId = param.get("conferenceID").getAsString();
        for (JsonObject meeting : meetings.values()) {
            if (!confId.equals(meeting.get("confId").getAsString())) {
                continue;
            }
            for (com.google.gson.JsonElement entry : param.has("passwordEntry") ? param.getAsJsonArray("passwordEntry")
                    : new com.google.gson.JsonArray()) {
                String password = entry.getAsJsonObject().get("password").getAsString();
                if (!password.equals(meeting.get("guestPwd").getAsString()) && !password.equals(meeting.get("hostPwd").getAsString())) {
                    return envelope(403, "wrong password", null);
                }
            }
            String bookingId = meeting.get("bookingId").getAsString();
            List<Map<String, Object>> people = new ArrayList<>();
            List<Map<String, Object>> roles = new ArrayList<>();
            List<String> accounts = new ArrayList<>(attendees.getOrDefault(bookingId, new ArrayList<>()));
            com.google.gson.JsonElement convener = meeting.get("createdAccount");
            accounts.add(0, convener == null || convener.isJsonNull() ? "" : convener.getAsString());
            for (int i = 0; i < accounts.size(); i++) {
                people.add(Map.of("accountId", accounts.get(i), "name", accounts.get(i)));
                roles.add(Map.of("type", i == 0 ? "convener" : "attendee", "userAccount", accounts.get(i)));
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("bookingId", bookingId);
            detail.put("confDetail", Map.of("conferenceData", Map.of("startTime", meeting.get("startTime").getAsLong(),
                    "endTime", meeting.get("endTime").getAsLong()), "data", Map.of("data", people)));
            detail.put("local", Map.of("attendees", roles, "oneRoomConfig", Map.of("oneRoomFlag",
                    meeting.has("oneRoomFlag") ? meeting.get("oneRoomFlag").getAsString() : "0")));
            return envelope(200, "success", detail);
        }
        return envelope(404, "no meeting " + confId, null);
    }
}
