package com.huawei.cloudservice.mediaserviceui.conference.data;

import com.huawei.cloudservice.mediaserviceui.conference.bean.PushAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a one-to-one call's course to the analytics service and pushes its invitation to the callee.
 */
public class CallReporter {
    private static final CallReporter INSTANCE = new CallReporter();

    public static CallReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The call's state (0 answered), its result and how long it took.
     */
    public void reportState(int state, String result, long duration) {
        ConfLogReporter.getInstance().reportEvent("call_state", String.valueOf(state), result + "," + duration);
    }

    /**
     * Pushes the call's notification of the kind ("invite") to the accounts.
     */
    public void sendPush(List<PushAccount> accounts, String type, boolean isVideo) {
        List<String> names = new ArrayList<>();
        for (PushAccount account : accounts) {
            names.add(account.getAccount());
        }
        CallInviteManager.getInstance().setInviteSent(true);
        ConfLogReporter.getInstance().reportEvent("call_push", type, String.join(",", names) + "," + isVideo);
    }
}
