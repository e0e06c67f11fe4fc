package com.huawei.conference.report;

import com.huawei.conference.remote.ConfApiManager;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;

/**
 * The conference service's notices about meetings: a meeting call the user missed.
 */
public class MeetingHttpService {
    private static final MeetingHttpService INSTANCE = new MeetingHttpService();

    public static MeetingHttpService getInstance() {
        return INSTANCE;
    }

    /** Tells the service of a missed meeting call (the notice's JSON body), with the user's token. */
    public void notifyMissedConf(String json, RetrofitResponseListener<String> listener) {
        ConfApiManager.getInstance().getConfApi().notifyMissedConf(json).callback(listener).submit();
    }
}
