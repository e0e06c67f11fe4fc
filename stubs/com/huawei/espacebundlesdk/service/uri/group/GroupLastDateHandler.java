// Stand-in for the IM bundle's record of each group chat's last message time (what the chat list sorts groups by).
package com.huawei.espacebundlesdk.service.uri.group;

import java.util.HashMap;
import java.util.Map;

public class GroupLastDateHandler {
    private static final GroupLastDateHandler INSTANCE = new GroupLastDateHandler();

    private final Map<String, Long> lastDates = new HashMap<>();

    public static GroupLastDateHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void update(String groupId, long time) {
        lastDates.put(groupId, time);
    }
}
