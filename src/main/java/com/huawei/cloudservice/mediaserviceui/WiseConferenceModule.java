package com.huawei.cloudservice.mediaserviceui;

import com.huawei.cloudservice.mediaserviceui.conference.activity.InMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WiseFeedbackActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WiseP2pActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WisePreviewActivity;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.handle.UserInfoProviderImpl;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;
import com.huawei.welink.module.api.BaseModule;

/**
 * The media service meeting module (welink.wiseconference): its pages, each exported under its simple class name
 * (ui://welink.wiseconference/WisePreviewActivity?confId=&pwd=&joinById=1&subject= joins a meeting by its id), and
 * the one-to-one call startCall (?isVideo=&calleeInfo=) that the conference module's route opens.
 */
public class WiseConferenceModule extends BaseModule {
    @Override
    public void onLoad() {
        super.onLoad();
        exportDefaultActivity(WisePreviewActivity.class);
        exportActivity(WisePreviewActivity.class.getSimpleName(), WisePreviewActivity.class);
        exportActivity(InMeetingActivity.class.getSimpleName(), InMeetingActivity.class);
        exportActivity("startCall", WiseP2pActivity.class);
        exportActivity(WiseFeedbackActivity.class.getSimpleName(), WiseFeedbackActivity.class);
    }

    /**
     * The media SDK starts with the signed-in user as its user.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ConferenceDataManager.getInstance().getLocalUserInfoProvider() == null) {
            ConferenceDataManager.getInstance()
                .setLocalUserInfoProvider(new UserInfoProviderImpl(ConferenceModuleAdapter.getCurrentUserId()));
        }
        MediaServiceInitializer.init(getContext());
    }
}
