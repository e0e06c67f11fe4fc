package com.huawei.cloudservice.mediaserviceui.conference.data;

import com.huawei.cloudservice.mediaserviceui.conference.bean.NotifyData;
import com.huawei.cloudservice.mediaserviceui.conference.bean.PushAccount;
import com.huawei.cloudservice.mediaserviceui.conference.bean.PushReq;
import com.huawei.cloudservice.mediaserviceui.conference.bean.W3ContactV3;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.network.ApiClient;
import com.huawei.it.w3m.core.utility.LocaleUtils;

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
    public void report(int state, String result, long duration) {
        ConfLogReporter.getInstance().reportEvent("call_state", String.valueOf(state), result + "," + duration);
    }

    /**
     * Pushes the call's notification of the kind ("invite") about the meeting the user is in to the accounts,
     * through the gateway.
     */
    public void sendPush(List<PushAccount> accounts, String type, boolean isVideo) {
        List<String> names = new ArrayList<>();
        for (PushAccount account : accounts) {
            names.add(account.getAccount());
        }
        CallInviteManager.getInstance().setInviteSent(true);
        ConfJoinManager joinManager = ConfJoinManager.getInstance();
        W3ContactV3 self = joinManager.getMyselfInfo();
        String selfName = self == null ? null : LocaleUtils.isChinese() ? self.userNameCn : self.userNameEn;
        NotifyData data = new NotifyData(joinManager.getConferenceId(), type, isVideo ? 0 : 1,
            joinManager.getMyUserId(), selfName);
        ApiClient.getInstance().getApi().sendPush(joinManager.getMyUserId(), new PushReq(names, data)).start();
        ConfLogReporter.getInstance().reportEvent("call_push", type, String.join(",", names) + "," + isVideo);
    }
}
