// Stand-in for the cloud meeting service's meeting rooms (VMRs) that the booking pages list and change.
package com.huawei.stub.meeting;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each account's personal meeting room (VMR): its id, a meeting ID of its own, its name (the
 * account), guest and host passwords and size, made on the account's first look-up. Meetings booked
 * in it keep its meeting ID (see MeetingGatewayServer); a change of its name or passwords is kept.
 * The tenant gives no cloud meeting rooms here, so their list is empty.
 */
public final class VmrService {
    private static final Map<String, JsonObject> PERSONAL = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private static int lastId;

    private VmrService() {
    }

    /**
     * Forgets the rooms kept so far.
     */
    public static void clear() {
        PERSONAL.clear();
    }

    /**
     * The account's personal meeting room, made on first look-up.
     */
    public static synchronized JsonObject personalVmr(String account) {
        return PERSONAL.computeIfAbsent(account, a -> {
            lastId++;
            JsonObject vmr = new JsonObject();
            vmr.addProperty("vmrId", "vmr" + lastId);
            vmr.addProperty("confId", String.valueOf(980000000 + lastId));
            vmr.addProperty("name", a);
            vmr.addProperty("guestPwd", String.format("%06d", RANDOM.nextInt(1000000)));
            vmr.addProperty("hostPwd", String.format("%06d", RANDOM.nextInt(1000000)));
            vmr.addProperty("maxParties", 25);
            vmr.addProperty("duration", 1440);
            vmr.addProperty("meetingIdType", "PERSONAL_MEETING_TYPE");
            return vmr;
        });
    }

    /**
     * The room with this id, or null.
     */
    public static JsonObject find(String vmrId) {
        for (JsonObject vmr : PERSONAL.values()) {
            if (vmr.get("vmrId").getAsString().equals(vmrId)) {
                return vmr;
            }
        }
        return null;
    }

    /**
     * The account's rooms as the cloud answers: {personalVmr, cloudVmrList {vmrs}}.
     */
    public static String vmrList(String account) {
        JsonObject answer = new JsonObject();
        answer.add("personalVmr", personalVmr(account));
        JsonObject cloud = new JsonObject();
        cloud.add("vmrs", new JsonArray());
        answer.add("cloudVmrList", cloud);
        return answer.toString();
    }

    /**
     * Changes a room from {vmrId, subject, guestPwd, hostPwd}: "0" when done, else the error code
     * 1 (no such room).
     */
    public static synchronized String modify(String param) {
        JsonObject change = new Gson().fromJson(param, JsonObject.class);
        JsonObject vmr = find(change.get("vmrId").getAsString());
        if (vmr == null) {
            return "1";
        }
        for (String[] names : new String[][]{{"subject", "name"}, {"guestPwd", "guestPwd"}, {"hostPwd", "hostPwd"}}) {
            if (change.has(names[0]) && !change.get(names[0]).isJsonNull()) {
                vmr.add(names[1], change.get(names[0]));
            }
        }
        return "0";
    }
}
