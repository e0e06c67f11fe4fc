// Stand-in for the secure chip SDK's group manager: this machine has no secure chip, so no group can be read from it and the members set are kept in memory.
package com.huawei.chip.manager;

import com.jallanex.encrypt.bean.AllGroupInfoBean;
import com.jallanex.encrypt.lisenter.GetAllGroupMemberCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members of the chat groups that the secure chip protects. Without a chip, reading a group fails
 * with {@link #CODE_NO_CHIP}; members set are kept by group id.
 */
public class ChipManager {
    /** the failure code: no secure chip on this device */
    public static final int CODE_NO_CHIP = -1;
    private static final ChipManager INSTANCE = new ChipManager();

    private final Map<String, List<String>> members = new HashMap<>();

    public static ChipManager getInstance() {
        return INSTANCE;
    }

    public void getAllGroupMembers(String groupId, GetAllGroupMemberCallback callback) {
        callback.onFailed(CODE_NO_CHIP);
    }

    public synchronized void setGroupMembers(List<String> accounts, String version, String groupId) {
        members.put(groupId, new ArrayList<>(accounts));
    }
}
