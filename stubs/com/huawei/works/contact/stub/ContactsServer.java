// Stand-in for the contacts REST server: a small HTTP server on 127.0.0.1 that keeps departments, people, contact groups, teams, trusted companies and conference terminals in memory, with shared cards' short codes, friends of other companies, remarks and a clock of changed entries.
package com.huawei.works.contact.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves the contacts module's calls (contacts/v1/...) from the organization it keeps: departments in a tree,
 * people by account with their department, the signed-in user's contact groups and teams; it resolves shared cards'
 * short codes (the open platform's and a tenant domain's), adds people of other companies as friends, and lists the
 * remarks and the people whose entries changed since a time (its clock ticks on each change); it gives out slider
 * checks' tokens and SMS codes, the country codes, and keeps the business cards authorized for WeChat. Start it and point the
 * app's setting w3.api.host at {@link #url()}.
 */
public class ContactsServer {
    private final Map<String, JsonObject> depts = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, List<String>> groupUsers = new LinkedHashMap<>();
    private final Map<String, JsonObject> teams = new LinkedHashMap<>();
    private final Map<String, List<String>> teamUsers = new LinkedHashMap<>();
    /** Roles and role groups (objectId, nameCn, nameEn, parentId) by id, and the accounts that hold each role. */
    private final Map<String, JsonObject> roles = new LinkedHashMap<>();
    private final Map<String, List<String>> roleUsers = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** The slider check's tokens given out, each good for one SMS code. */
    private final List<String> sliderTokens = new ArrayList<>();
    /** Business cards authorized for the cloud (WeChat), by the owner's account. */
    private final Map<String, JsonObject> cloudCards = new LinkedHashMap<>();
    private final Map<String, String> countryCodes = new LinkedHashMap<>();
    private final Map<String, byte[]> icons = new LinkedHashMap<>();
    private int iconVersion;
    private final List<String> favorites = new ArrayList<>();
    private final List<JsonObject> tags = new ArrayList<>();
    private final Map<String, JsonObject> outsideContacts = new LinkedHashMap<>();
    private final Map<String, JsonObject> externalTenants = new LinkedHashMap<>();
    private int nextOutsideId = 1;
    /** Shared cards' long codes by short code, each under the domain that gave the code out ("open" for the open platform). */
    private final Map<String, String> longCodes = new LinkedHashMap<>();
    private final List<String> externalFriends = new ArrayList<>();
    private final List<JsonObject> terminals = new ArrayList<>();
    /** The server's clock: each change of a person's entry or a remark gets the next tick. */
    private long clock;
    private final Map<String, Long> userChanged = new LinkedHashMap<>();
    private final Map<String, String> remarks = new LinkedHashMap<>();
    private final Map<String, Long> remarkChanged = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    private HttpServer server;
    private int nextGroupId = 1;
    private int nextWorkId = 100001;

    /** A department below parentCode (null for the top one). */
    public synchronized ContactsServer addDept(String code, String name, String parentCode) {
        JsonObject dept = new JsonObject();
        dept.addProperty("deptCode", code);
        dept.addProperty("deptName", name);
        dept.addProperty("parentCode", parentCode);
        dept.addProperty("level", parentCode == null ? 0 : depts.get(parentCode).get("level").getAsInt() + 1);
        dept.addProperty("openUserCount", 0);
        depts.put(code, dept);
        return this;
    }

    /** A person of a department, active (userStatus 3), with the next work id; the department and those above it count them. */
    public synchronized ContactsServer addUser(String account, String name, String deptCode, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("contactsId", account);
        user.addProperty("workId", String.valueOf(nextWorkId++));
        user.addProperty("uu_id", "uu-" + account);
        user.addProperty("avatar", "{}");
        user.addProperty("name", name);
        user.addProperty("email", account + "@example.com");
        user.addProperty("mobileCodeAll", mobile);
        user.addProperty("departmentCode", deptCode);
        user.addProperty("department", deptPath(deptCode));
        user.addProperty("tenantId", "t1");
        user.addProperty("userStatus", 3);
        user.addProperty("authority", "1");
        users.put(account, user);
        userChanged.put(account, ++clock);
        for (String dept = deptCode; dept != null && depts.containsKey(dept); dept = optString(depts.get(dept), "parentCode")) {
            depts.get(dept).addProperty("openUserCount", depts.get(dept).get("openUserCount").getAsInt() + 1);
        }
        return this;
    }

    /** A company the user's company trusts (an external tenant). */
    public synchronized ContactsServer addExternalTenant(String tenantId, String companyName) {
        JsonObject company = new JsonObject();
        company.addProperty("tenantId", tenantId);
        company.addProperty("companyName", companyName);
        company.addProperty("userCount", 0);
        externalTenants.put(tenantId, company);
        return this;
    }

    /** A person of a trusted company. */
    public synchronized ContactsServer addExternalUser(String account, String name, String tenantId) {
        addUser(account, name, null, null);
        users.get(account).addProperty("tenantId", tenantId);
        users.get(account).addProperty("isExternal", 1);
        JsonObject company = externalTenants.get(tenantId);
        company.addProperty("userCount", company.get("userCount").getAsInt() + 1);
        return this;
    }

    /** A person of a company the user's company has no trust with (isExternal 2), as a shared card names them. */
    public synchronized ContactsServer addStranger(String account, String name, String tenantId, String company) {
        addUser(account, name, null, "13900000000");
        users.get(account).addProperty("tenantId", tenantId);
        users.get(account).addProperty("company", company);
        users.get(account).addProperty("isExternal", 2);
        return this;
    }

    /** A card shared under a short code of this domain (null or open.*: the open platform) standing for longCode. */
    public synchronized ContactsServer shareCard(String domain, String shortCode, String longCode) {
        longCodes.put(codeKey(domain, shortCode), longCode);
        return this;
    }

    private static String codeKey(String domain, String shortCode) {
        return (domain == null || domain.isEmpty() || domain.startsWith("open.") ? "open" : domain) + "|" + shortCode;
    }

    /** A conference terminal (a meeting room's device) the picker can invite. */
    public synchronized ContactsServer addTerminal(String account, String number, String name) {
        JsonObject terminal = new JsonObject();
        terminal.addProperty("id", account);
        terminal.addProperty("account", account);
        terminal.addProperty("number", number);
        terminal.addProperty("name", name);
        terminals.add(terminal);
        return this;
    }

    /** The server's time: the tick of the latest change. */
    public synchronized long clock() {
        return clock;
    }

    /** The accounts of other companies the user added as friends. */
    public synchronized List<String> externalFriends() {
        return new ArrayList<>(externalFriends);
    }

    /** A person the signed-in user contacts often (the server's frequent contacts). */
    public synchronized ContactsServer addFavorite(String account) {
        favorites.add(account);
        return this;
    }

    /** Sets a field of a person's entry (position, personSigned ...). */
    public synchronized ContactsServer setField(String account, String field, String value) {
        users.get(account).addProperty(field, value);
        userChanged.put(account, ++clock);
        return this;
    }

    /** The signed-in user's remark (own name) for a person, as set on another device. */
    public synchronized ContactsServer setRemark(String account, String remark) {
        remarks.put(account, remark);
        remarkChanged.put(account, ++clock);
        return this;
    }

    /** A contact group of the signed-in user holding these accounts. */
    public synchronized ContactsServer addGroup(String name, List<String> members) {
        JsonObject body = new JsonObject();
        body.addProperty("groupNameCn", name);
        body.addProperty("groupNameEn", name);
        groupUsers.get(createGroup(body).get("groupId").getAsString()).addAll(members);
        return this;
    }

    /** The names of the user's groups, in their order. */
    public synchronized List<String> groupNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject group : groups.values()) {
            names.add(optString(group, "groupNameCn"));
        }
        return names;
    }

    /** The ids of the groups that hold the account. */
    public synchronized List<String> groupsOf(String account) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : groupUsers.entrySet()) {
            if (entry.getValue().contains(account)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    /** A role of the organization under its group ("0" for a group itself) and the people who hold it. */
    public synchronized ContactsServer addRole(String roleId, String name, String parentId, List<String> holders) {
        JsonObject role = new JsonObject();
        role.addProperty("objectId", roleId);
        role.addProperty("nameCn", name);
        role.addProperty("nameEn", name);
        role.addProperty("parentId", parentId);
        roles.put(roleId, role);
        roleUsers.put(roleId, new ArrayList<>(holders));
        return this;
    }

    public synchronized ContactsServer addTeam(String id, String name, List<String> members) {
        JsonObject team = new JsonObject();
        team.addProperty("groupID", id);
        team.addProperty("groupName", name);
        teams.put(id, team);
        teamUsers.put(id, new ArrayList<>(members));
        return this;
    }

    /** A tag the signed-in user files outside contacts under. */
    public synchronized ContactsServer addTag(String code, String nameCn, String nameEn) {
        JsonObject tag = new JsonObject();
        tag.addProperty("tagCode", code);
        tag.addProperty("tagNameCn", nameCn);
        tag.addProperty("tagNameEn", nameEn);
        tags.add(tag);
        return this;
    }

    /** The names of the signed-in user's outside contacts, in the order they were added. */
    public synchronized List<String> outsideContactNames() {
        List<String> names = new ArrayList<>();
        for (JsonObject user : outsideContacts.values()) {
            names.add(optString(user, "name"));
        }
        return names;
    }

    /** A small organization: the company, two departments and five people, and one team. */
    public ContactsServer withSampleData() {
        addDept("0", "Company", null).addDept("100", "Research", "0").addDept("200", "Sales", "0");
        addUser("alice", "Alice", "0", "13800000001").addUser("bob", "Bob", "100", "13800000002");
        addUser("carol", "Carol", "100", "13800000003").addUser("dave", "Dave", "200", "13800000004");
        addUser("erin", "Erin", "200", "13800000005");
        List<String> members = new ArrayList<>();
        members.add("bob");
        members.add("dave");
        return addTeam("team1", "Project team", members);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/contacts/v1/", this::handle);
        // each connection on its own thread, as the API gateway serves them: one that sends nothing holds up no other
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "contacts-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/contacts/v1/".length());
        if (path.startsWith("user/icon/file/")) {
            sendIcon(exchange, path.substring("user/icon/file/".length()).split("/")[0]);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        if (text.trim().startsWith("[")) {
            body.add("list", JsonParser.parseString(text));
        }
        JsonElement reply;
        synchronized (this) {
            reply = answer(path, query, body);
        }
        byte[] bytes = (reply == null ? "{\"code\":404}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "dept/children":
                return deptChildren(query.get("deptCode"), intOf(query, "pageIndex", 1), intOf(query, "pageSize", 50));
            case "dept/members":
                return deptMembers(query.get("deptCode"), intOf(query, "pageIndex", 1), intOf(query, "pageSize", 50));
            case "dept/accounts":
            case "dept/accounts/all":
                return deptAccounts(query.get("deptCode"), path.endsWith("all"), query.get("iterator"), intOf(query, "pageSize", 50));
            case "dept/info":
                return data(select(depts, strings(body.getAsJsonArray("deptCodes"))));
            case "users/details":
            case "friends/details":
                return userDetails(body);
            case "groups":
                return groupList(intOf(query, "pageNo", 1));
            case "group/users":
                return groupUserList(query.get("groupId"), intOf(query, "pageNo", 1));
            case "group/create":
                return createGroup(body);
            case "group/modify":
                return modifyGroup(body);
            case "group/delete":
                return deleteGroup(body);
            case "group/move":
                return moveGroup(body);
            case "group/users/remove":
                return removeGroupUser(body);
            case "group/users/add":
                return addGroupUsers(body);
            case "group/users/move":
                return moveGroupUser(body);
            case "user/groups":
                return userGroups(query.get("userId"), intOf(query, "pageNo", 1));
            case "group/detail":
                return data(select(groups, strings(body.getAsJsonArray("groupIds"))));
            case "user/icon":
            case "user/icon/cloud":
                return uploadIcon(path.endsWith("cloud"), body);
            case "slider":
                return sliderToken(optString(body, "mobile"));
            case "country/codes":
                return countryCodeList();
            case "card/authorize":
                return authorizeCard(body);
            case "card/cloud":
                return updateCloudCard(body);
            case "sms/send":
                return sendSmsCode(body);
            case "sms/verify":
                return verifySmsCode(body);
            case "favorites/update":
                return updateFavorites(body);
            case "favorites":
                JsonObject reply = new JsonObject();
                reply.add("users", new Gson().toJsonTree(select(users, favorites)));
                return reply;
            case "outside/tags":
                return data(tags);
            case "outside/contacts":
                return updateOutsideContact(body);
            case "external/companies":
            case "external/tenants":
                return page(new ArrayList<>(externalTenants.values()), intOf(query, "pageNo", 1), intOf(query, "pageSize", 20), "externalCompanys");
            case "role/children":
                return roleChildren(query.get("roleId"), query.get("iterator"), intOf(query, "pageSize", 200));
            case "role/count":
                return roleCounts(body.getAsJsonArray("objectIds"));
            case "role/accounts":
                return roleUsers.containsKey(query.get("roleId"))
                    ? accountsPage(select(users, roleUsers.get(query.get("roleId"))), query.get("iterator"), intOf(query, "pageSize", 50)) : null;
            case "external/tenant/accounts":
                return tenantAccounts(query.get("tenantId"), query.get("iterator"), intOf(query, "pageSize", 50));
            case "conference/terminals/search":
                if (body.has("list")) {
                    return terminalsById(body.getAsJsonArray("list"));
                }
                return searchTerminals(optString(body, "searchKey"), body.has("offset") ? body.get("offset").getAsInt() : 0,
                    body.has("limit") ? body.get("limit").getAsInt() : 20);
            case "users/modified":
                return modifiedUsers(longOf(query, "timeStamp"), intOf(query, "pageIndex", 1), intOf(query, "pageSize", 50));
            case "remarks":
                return changedRemarks(longOf(query, "lastUpdateDate"), intOf(query, "pageSize", 50));
            case "shortcode":
                return longCode(codeKey(query.get("domain"), query.get("shortCode")), query.get("domain") != null
                    && !query.get("domain").isEmpty() && !query.get("domain").startsWith("open."));
            case "shortcode/domain":
                return longCode(query.get("domain") + "|" + query.get("shortCode"), false);
            case "external/friends/add":
                return addExternalFriends(body.getAsJsonArray("list"));
            case "teams":
                return data(new ArrayList<>(teams.values()));
            case "team/members":
                return data(teamUsers.getOrDefault(query.get("teamId"), new ArrayList<>()));
            default:
                return null;
        }
    }

    private JsonObject deptChildren(String deptCode, int pageIndex, int pageSize) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject dept : depts.values()) {
            if (deptCode != null && deptCode.equals(optString(dept, "parentCode"))) {
                children.add(dept);
            }
        }
        JsonObject reply = page(children, pageIndex, pageSize, "data");
        reply.add("curDept", depts.get(deptCode));
        return reply;
    }

    /** Accounts of the department (with all its sub-departments), pageSize from the offset the iterator holds. */
    private JsonObject deptAccounts(String deptCode, boolean cascade, String iterator, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users.values()) {
            String dept = optString(user, "departmentCode");
            while (cascade && dept != null && !dept.equals(deptCode)) {
                dept = depts.containsKey(dept) ? optString(depts.get(dept), "parentCode") : null;
            }
            if (deptCode != null && deptCode.equals(dept)) {
                found.add(user);
            }
        }
        return accountsPage(found, iterator, pageSize);
    }

    /** The roles under a role group, pageSize from the offset the iterator holds. */
    private JsonObject roleChildren(String parentId, String iterator, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject role : roles.values()) {
            if (optString(role, "parentId").equals(parentId)) {
                found.add(role);
            }
        }
        int from = iterator == null || iterator.isEmpty() ? 0 : Math.min(found.size(), Integer.parseInt(iterator));
        int to = Math.min(found.size(), from + Math.max(1, pageSize));
        JsonArray infos = new JsonArray();
        found.subList(from, to).forEach(infos::add);
        JsonObject data = new JsonObject();
        data.add("objectInfos", infos);
        data.addProperty("iterator", to < found.size() ? String.valueOf(to) : "");
        JsonObject reply = new JsonObject();
        reply.addProperty("total", found.size());
        reply.addProperty("pages", (found.size() + pageSize - 1) / Math.max(1, pageSize));
        reply.add("data", data);
        return reply;
    }

    /** How many people hold each of these roles. */
    private JsonObject roleCounts(JsonArray ids) {
        List<JsonObject> counts = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject count = new JsonObject();
            count.addProperty("objectId", id.getAsString());
            count.addProperty("curObjectUserCount", roleUsers.getOrDefault(id.getAsString(), new ArrayList<>()).size());
            count.addProperty("recursiveObjectUserCount", roleUsers.getOrDefault(id.getAsString(), new ArrayList<>()).size());
            counts.add(count);
        }
        return data(counts);
    }

    /** Accounts of a trusted company's people, pageSize from the offset the iterator holds. */
    private JsonObject tenantAccounts(String tenantId, String iterator, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (externalTenants.containsKey(tenantId) && tenantId.equals(optString(user, "tenantId"))) {
                found.add(user);
            }
        }
        return accountsPage(found, iterator, pageSize);
    }

    private static JsonObject accountsPage(List<JsonObject> found, String iterator, int pageSize) {
        int from = iterator == null || iterator.isEmpty() ? 0 : Math.min(found.size(), Integer.parseInt(iterator));
        int to = Math.min(found.size(), from + Math.max(1, pageSize));
        JsonArray infos = new JsonArray();
        for (JsonObject user : found.subList(from, to)) {
            JsonObject info = new JsonObject();
            info.addProperty("objectId", optString(user, "contactsId"));
            info.addProperty("nameCn", optString(user, "name"));
            info.addProperty("nameEn", optString(user, "name"));
            infos.add(info);
        }
        JsonObject data = new JsonObject();
        data.add("objectInfos", infos);
        data.addProperty("iterator", to < found.size() ? String.valueOf(to) : "");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("message", "ok");
        reply.addProperty("total", found.size());
        reply.add("data", data);
        return reply;
    }

    /** Follows ("ADD") or unfollows ("DEL") the accounts given in users and outUsers. */
    /** operation ADD keeps the user as an outside contact under a new key (contactsId); DEL drops the one of its key. */
    private JsonObject updateOutsideContact(JsonObject body) {
        JsonObject user = body.getAsJsonObject("user");
        JsonObject reply = new JsonObject();
        if ("ADD".equals(optString(body, "operation"))) {
            String id = "out-" + nextOutsideId++;
            user.addProperty("contactsId", id);
            outsideContacts.put(id, user);
            reply.addProperty("code", "0");
            reply.addProperty("contactsId", id);
        } else if ("DEL".equals(optString(body, "operation")) && outsideContacts.remove(optString(user, "contactsId")) != null) {
            reply.addProperty("code", "0");
        } else {
            reply.addProperty("code", "1");
            reply.addProperty("message", "no such outside contact");
        }
        return reply;
    }

    /** Keeps a user as an outside contact of the signed-in user, under its contactsId. */
    public synchronized ContactsServer addOutsideContact(JsonObject user) {
        outsideContacts.put(optString(user, "contactsId"), user);
        return this;
    }

    private synchronized JsonObject updateFavorites(JsonObject body) {
        List<String> accounts = new ArrayList<>(strings(body.getAsJsonArray("users")));
        accounts.addAll(strings(body.getAsJsonArray("outUsers")));
        for (String account : accounts) {
            if ("DEL".equals(optString(body, "action"))) {
                favorites.remove(account);
            } else if (!favorites.contains(account)) {
                favorites.add(account);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        return reply;
    }

    private JsonObject deptMembers(String deptCode, int pageIndex, int pageSize) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : users.values()) {
            if (deptCode != null && deptCode.equals(optString(user, "departmentCode"))) {
                members.add(user);
            }
        }
        return page(members, pageIndex, pageSize, "users");
    }

    private JsonObject userDetails(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray asked = body.getAsJsonArray("users");
        for (int i = 0; asked != null && i < asked.size(); i++) {
            JsonElement item = asked.get(i);
            String account = item.isJsonObject() ? optString(item.getAsJsonObject(), "account") : item.getAsString();
            if (users.containsKey(account)) {
                found.add(users.get(account));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("users", new Gson().toJsonTree(found));
        return reply;
    }

    private JsonObject groupList(int pageNo) {
        JsonObject reply = page(new ArrayList<>(groups.keySet()), pageNo, 20, "data");
        reply.addProperty("code", "0");
        return reply;
    }

    private JsonObject groupUserList(String groupId, int pageNo) {
        List<JsonObject> members = new ArrayList<>();
        for (String account : groupUsers.getOrDefault(groupId, new ArrayList<>())) {
            JsonObject member = new JsonObject();
            member.addProperty("memberAccount", account);
            members.add(member);
        }
        JsonObject reply = page(members, pageNo, 20, "data");
        reply.addProperty("code", "0");
        return reply;
    }

    private JsonObject createGroup(JsonObject body) {
        String id = "g" + nextGroupId++;
        JsonObject group = new JsonObject();
        group.addProperty("groupId", id);
        group.addProperty("groupNameCn", optString(body, "groupNameCn"));
        group.addProperty("groupNameEn", optString(body, "groupNameEn"));
        groups.put(id, group);
        groupUsers.put(id, new ArrayList<>());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("groupId", id);
        return reply;
    }

    /** Renames the group (groupNameCn, groupNameEn). */
    private JsonObject modifyGroup(JsonObject body) {
        JsonObject group = groups.get(optString(body, "groupId"));
        JsonObject reply = new JsonObject();
        if (group == null) {
            reply.addProperty("code", "404");
            return reply;
        }
        group.addProperty("groupNameCn", optString(body, "groupNameCn"));
        group.addProperty("groupNameEn", optString(body, "groupNameEn"));
        reply.addProperty("code", "0");
        return reply;
    }

    private JsonObject deleteGroup(JsonObject body) {
        String id = optString(body, "groupId");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", groups.remove(id) == null ? "404" : "0");
        groupUsers.remove(id);
        return reply;
    }

    /** Swaps the places of two groups (souGroupId, desGroupId) in the user's list. */
    private JsonObject moveGroup(JsonObject body) {
        List<String> order = new ArrayList<>(groups.keySet());
        int from = order.indexOf(optString(body, "souGroupId"));
        int to = order.indexOf(optString(body, "desGroupId"));
        JsonObject reply = new JsonObject();
        if (from < 0 || to < 0) {
            reply.addProperty("code", "404");
            return reply;
        }
        java.util.Collections.swap(order, from, to);
        Map<String, JsonObject> moved = new LinkedHashMap<>();
        for (String id : order) {
            moved.put(id, groups.get(id));
        }
        groups.clear();
        groups.putAll(moved);
        reply.addProperty("code", "0");
        return reply;
    }

    /** Adds the accounts of friendInfoList to the group. */
    private JsonObject addGroupUsers(JsonObject body) {
        List<String> members = groupUsers.get(optString(body, "groupId"));
        JsonObject reply = page(new ArrayList<>(), 1, 20, "data");
        if (members == null) {
            reply.addProperty("code", "404");
            return reply;
        }
        JsonArray friends = body.getAsJsonArray("friendInfoList");
        for (int i = 0; friends != null && i < friends.size(); i++) {
            String account = optString(friends.get(i).getAsJsonObject(), "friendAccount");
            if (!members.contains(account)) {
                members.add(account);
            }
        }
        reply.addProperty("code", "0");
        return reply;
    }

    /** delOprType 2: out of every group; 1: out of the group groupId. */
    private JsonObject removeGroupUser(JsonObject body) {
        String account = optString(body, "friendAccount");
        JsonObject reply = new JsonObject();
        boolean all = body.has("delOprType") && body.get("delOprType").getAsInt() == 2;
        List<String> members = all ? null : groupUsers.get(optString(body, "groupId"));
        if (!all && members == null) {
            reply.addProperty("code", "404");
            reply.addProperty("message", "no such group");
            return reply;
        }
        for (List<String> list : all ? groupUsers.values() : Collections.singletonList(members)) {
            list.remove(account);
        }
        reply.addProperty("code", "0");
        reply.addProperty("message", "ok");
        return reply;
    }

    /** Moves friendAccount from the group souGroupId to desGroupId. */
    private JsonObject moveGroupUser(JsonObject body) {
        String account = optString(body, "friendAccount");
        List<String> from = groupUsers.get(optString(body, "souGroupId"));
        List<String> to = groupUsers.get(optString(body, "desGroupId"));
        JsonObject reply = new JsonObject();
        if (from == null || to == null || !from.remove(account)) {
            reply.addProperty("code", "404");
            reply.addProperty("message", "no such group or member");
            return reply;
        }
        if (!to.contains(account)) {
            to.add(account);
        }
        reply.addProperty("code", "0");
        reply.addProperty("message", "ok");
        return reply;
    }

    /** The groups that hold the user, 20 a page. */
    private JsonObject userGroups(String account, int pageNo) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : groupUsers.entrySet()) {
            if (entry.getValue().contains(account)) {
                ids.add(entry.getKey());
            }
        }
        JsonObject reply = page(ids, pageNo, 20, "data");
        reply.addProperty("code", "0");
        return reply;
    }

    /** A country's calling code that the country code list offers. */
    public synchronized ContactsServer addCountryCode(String code, String name) {
        countryCodes.put(code, name);
        return this;
    }

    /** The card of the account as the cloud holds it, or null while it is not authorized. */
    public synchronized JsonObject cloudCard(String account) {
        return cloudCards.get(account);
    }

    /** The slider check passed for this number, as its page does: the token it gives. */
    public synchronized String passSlider(String mobile) {
        return sliderToken(mobile).get("token").getAsString();
    }

    /** A token of a passed slider check (of a page that shows the number), good for one SMS code. */
    private JsonObject sliderToken(String mobile) {
        JsonObject reply = new JsonObject();
        if (mobile == null || mobile.isEmpty()) {
            reply.addProperty("code", "1001");
            return reply;
        }
        String token = Long.toHexString(random.nextLong());
        sliderTokens.add(token);
        reply.addProperty("code", "0");
        reply.addProperty("token", token);
        return reply;
    }

    private JsonObject countryCodeList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> entry : countryCodes.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", entry.getKey());
            item.addProperty("name", entry.getValue());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("nationCodeList", list);
        return reply;
    }

    /**
     * The user consents that the cloud holds their card: it is kept and shared under a new short code of the open
     * platform, whose link (shortUrl) opens the card of its owner.
     */
    private JsonObject authorizeCard(JsonObject card) {
        JsonObject reply = new JsonObject();
        String account = optString(card, "uuid");
        if (account == null || !users.containsKey(account)) {
            reply.addProperty("code", "1101");
            reply.addProperty("message", "no such person: " + account);
            return reply;
        }
        String shortCode = Long.toString(Math.abs(random.nextLong()), 36);
        JsonObject user = users.get(account);
        String tenantId = optString(user, "tenantId") == null ? "t1" : optString(user, "tenantId");
        longCodes.put(codeKey("open.welink.example", shortCode), "ui://welink.contacts/businessCardShare?account=" + account + "&tenantId=" + tenantId);
        card.addProperty("shortUrl", "https://open.welink.example/" + shortCode);
        cloudCards.put(account, card);
        reply.addProperty("code", "0");
        reply.addProperty("shortUrl", optString(card, "shortUrl"));
        return reply;
    }

    /** The new copy of an authorized card. */
    private JsonObject updateCloudCard(JsonObject card) {
        JsonObject reply = new JsonObject();
        String account = optString(card, "uuid");
        if (!cloudCards.containsKey(account)) {
            reply.addProperty("code", "1102");
            reply.addProperty("message", "card not authorized");
            return reply;
        }
        cloudCards.put(account, card);
        reply.addProperty("code", "0");
        return reply;
    }

    /** The code last "sent" by SMS to this number, as the phone would show it. */
    public synchronized String sentCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * A user's new picture (Base64 in imageStr, or imageContent by employee number): kept when it is a PNG or JPEG
     * (else code 47224, not compliant); the user's avatar then names its address, small (120) and large.
     */
    private JsonObject uploadIcon(boolean cloud, JsonObject body) {
        JsonObject reply = new JsonObject();
        String account = cloud ? optString(body, "userAccount") : null;
        if (!cloud) {
            String empNo = optString(body, "empNo");
            for (String key : users.keySet()) {
                if (key.length() > 1 && key.substring(1).equals(empNo)) {
                    account = key;
                }
            }
        }
        String image = optString(body, cloud ? "imageStr" : "imageContent");
        byte[] bytes = image == null ? new byte[0] : java.util.Base64.getDecoder().decode(image);
        boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        boolean jpeg = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        if (!users.containsKey(account)) {
            reply.addProperty("code", "1016");
            reply.addProperty("message", "no such user");
            return reply;
        }
        if (!png && !jpeg) {
            reply.addProperty("code", "47224");
            reply.addProperty("message", "the picture is not compliant");
            return reply;
        }
        icons.put(account, bytes);
        iconVersion++;
        JsonObject avatar = new JsonObject();
        String base = url() + "contacts/v1/user/icon/file/" + account;
        avatar.addProperty("customSmall", base + "/120?t=" + iconVersion);
        avatar.addProperty("customLarge", base + "/120?t=" + iconVersion);
        users.get(account).addProperty("avatar", avatar.toString());
        reply.addProperty("code", "0");
        reply.addProperty("message", "ok");
        return reply;
    }

    /** The picture the user uploaded, whichever size is asked (it keeps one). */
    private void sendIcon(HttpExchange exchange, String account) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = icons.get(account);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The picture the user last uploaded, or null. */
    public synchronized byte[] icon(String account) {
        return icons.get(account);
    }

    /** The terminals of these ids ([{"id"}...]), as a list. */
    private JsonArray terminalsById(JsonArray ids) {
        JsonArray found = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonObject terminal : terminals) {
                if (optString(id.getAsJsonObject(), "id").equalsIgnoreCase(optString(terminal, "id"))) {
                    found.add(terminal);
                }
            }
        }
        return found;
    }

    /** The terminals whose name or number holds the key (all for an empty key), page offset (from 1) of limit each. */
    private JsonObject searchTerminals(String key, int offset, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject terminal : terminals) {
            if (key == null || key.isEmpty() || optString(terminal, "name").contains(key) || optString(terminal, "number").contains(key)) {
                found.add(terminal);
            }
        }
        JsonArray data = new JsonArray();
        int from = (Math.max(1, offset) - 1) * limit;
        for (JsonObject terminal : found.subList(Math.min(from, found.size()), Math.min(found.size(), from + limit))) {
            data.add(terminal);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("searchKey", key);
        reply.addProperty("count", found.size());
        reply.addProperty("limit", limit);
        reply.addProperty("offset", offset);
        reply.add("data", data);
        return reply;
    }

    /** A page of the accounts whose entries changed after the time stamp, oldest change first. */
    private JsonObject modifiedUsers(long since, int pageIndex, int pageSize) {
        List<String> changed = changedSince(userChanged, since);
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (String account : changed.subList(Math.min(from, changed.size()), Math.min(changed.size(), from + pageSize))) {
            JsonObject item = new JsonObject();
            item.addProperty("personAccount", account);
            item.addProperty("userTimeStamp", userChanged.get(account));
            list.add(item);
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", changed.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("tenantTimeStamp", clock);
        reply.add("userList", list);
        reply.add("userPagination", pagination);
        return reply;
    }

    /** The remarks changed after lastUpdateDate, at most pageSize; lastUpdateDate of the reply is the last one's. */
    private JsonObject changedRemarks(long since, int pageSize) {
        List<String> changed = changedSince(remarkChanged, since);
        JsonArray infos = new JsonArray();
        long last = since;
        for (String account : changed.subList(0, Math.min(changed.size(), pageSize))) {
            JsonObject info = new JsonObject();
            info.addProperty("employeeAccount", account);
            info.addProperty("remark", remarks.get(account));
            info.addProperty("uuid", "uu-" + account);
            infos.add(info);
            last = remarkChanged.get(account);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("lastUpdateDate", last);
        reply.add("remarkInfos", infos);
        return reply;
    }

    private static List<String> changedSince(Map<String, Long> stamps, long since) {
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, Long> entry : stamps.entrySet()) {
            if (entry.getValue() > since) {
                changed.add(entry.getKey());
            }
        }
        changed.sort((a, b) -> Long.compare(stamps.get(a), stamps.get(b)));
        return changed;
    }

    private static long longOf(Map<String, String> query, String key) {
        String value = query.get(key);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /** The long code of a short code; the open platform's service knows only its own codes (wrongService). */
    private JsonObject longCode(String key, boolean wrongService) {
        JsonObject reply = new JsonObject();
        String longCode = wrongService ? null : longCodes.get(key);
        reply.addProperty("code", longCode == null ? "1" : "0");
        if (longCode != null) {
            JsonObject data = new JsonObject();
            data.addProperty("longCode", longCode);
            reply.add("data", data);
        } else {
            reply.addProperty("message", "no such code");
        }
        return reply;
    }

    /** Each {tenantId, account} of a known person of another company becomes a friend of the user. */
    private JsonObject addExternalFriends(JsonArray list) {
        JsonObject reply = new JsonObject();
        for (JsonElement item : list == null ? new JsonArray() : list) {
            String account = optString(item.getAsJsonObject(), "account");
            JsonObject user = users.get(account);
            if (user == null || !java.util.Objects.equals(optString(user, "tenantId"), optString(item.getAsJsonObject(), "tenantId"))) {
                reply.addProperty("code", "1");
                reply.addProperty("message", "no such person: " + account);
                return reply;
            }
        }
        for (JsonElement item : list) {
            String account = optString(item.getAsJsonObject(), "account");
            if (!externalFriends.contains(account)) {
                externalFriends.add(account);
            }
        }
        reply.addProperty("code", "0");
        return reply;
    }

    /** Sends (keeps) a six-digit code for the number; a token of a passed slider check is required. */
    private JsonObject sendSmsCode(JsonObject body) {
        JsonObject reply = new JsonObject();
        String mobile = optString(body, "newCodeValue");
        String token = optString(body, "smsToken");
        if (mobile == null || mobile.isEmpty() || !sliderTokens.remove(token)) {
            reply.addProperty("code", "1001");
            reply.addProperty("message", "mobile and its slider check's token required");
            return reply;
        }
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        reply.addProperty("code", "0");
        return reply;
    }

    /** Checks the code against the one sent to the number; a used code is gone. */
    private JsonObject verifySmsCode(JsonObject body) {
        JsonObject reply = new JsonObject();
        String mobile = optString(body, "newCodeValue");
        String code = optString(body, "newVerificationCode");
        if (code != null && code.equals(smsCodes.get(mobile))) {
            smsCodes.remove(mobile);
            reply.addProperty("code", "0");
        } else {
            reply.addProperty("code", "1003");
            reply.addProperty("message", "wrong verification code");
        }
        return reply;
    }

    /** One page (from 1) of items, with total, pages and pageNo, also under pageInfo. */
    private static JsonObject page(List<?> items, int pageIndex, int pageSize, String key) {
        int size = Math.max(1, pageSize);
        int from = Math.min(items.size(), Math.max(0, (pageIndex - 1) * size));
        List<?> slice = items.subList(from, Math.min(items.size(), from + size));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add(key, new Gson().toJsonTree(slice));
        reply.addProperty("total", items.size());
        reply.addProperty("pages", (items.size() + size - 1) / size);
        reply.addProperty("pageNo", pageIndex);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("total", items.size());
        pageInfo.addProperty("pages", (items.size() + size - 1) / size);
        pageInfo.addProperty("pageNo", pageIndex);
        reply.add("pageInfo", pageInfo);
        return reply;
    }

    private static JsonObject data(List<?> items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", new Gson().toJsonTree(items));
        return reply;
    }

    private static List<JsonObject> select(Map<String, JsonObject> map, List<String> keys) {
        List<JsonObject> result = new ArrayList<>();
        for (String key : keys) {
            if (map.containsKey(key)) {
                result.add(map.get(key));
            }
        }
        return result;
    }

    private String deptPath(String code) {
        JsonObject dept = depts.get(code);
        if (dept == null) {
            return "";
        }
        String parent = optString(dept, "parentCode");
        String name = optString(dept, "deptName");
        return parent == null ? name : deptPath(parent) + " / " + name;
    }

    private static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            result.add(array.get(i).getAsString());
        }
        return result;
    }

    private static String optString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int intOf(Map<String, String> query, String key, int def) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            return def;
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
