package com.huawei.conference.remote;

import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.model.UploadExternalMeetingBean;
import com.huawei.it.w3m.core.http.RetrofitManager;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;

/**
 * Tells the conference service of meetings of other organisations the user was in.
 */
public class ExternalMeetingService {
    private static final ExternalMeetingService INSTANCE = new ExternalMeetingService();

    public static ExternalMeetingService getInstance() {
        return INSTANCE;
    }

    public void uploadExternalMeeting(UploadExternalMeetingBean bean, RetrofitResponseListener<String> listener) {
        new ConfRequest<>(RetrofitManager.getInstance().create(ConfApiManager.Service.class)
                .uploadExternalMeeting(ConfSessionCache.getInstance().getUserToken(), bean)).callback(listener).submit();
    }
}
