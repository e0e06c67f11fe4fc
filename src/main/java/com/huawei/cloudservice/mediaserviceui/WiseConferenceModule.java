package com.huawei.cloudservice.mediaserviceui;

import android.content.Intent;

import com.huawei.cloudservice.mediaserviceui.conference.activity.ConfIncomingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.InMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WiseFeedbackActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WiseP2pActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WisePreviewActivity;
import com.huawei.cloudservice.mediaserviceui.conference.bean.NotifyData;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.handle.UserInfoProviderImpl;
import com.huawei.cloudservice.mediaserviceui.utils.JsonUtils;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;
import com.huawei.webinar.adapter.ImMessageEvent;
import com.huawei.welink.module.api.BaseModule;

import org.greenrobot.eventbus.EventBus;

/**
 * The media service meeting module (welink.wiseconference): its pages, each exported under its simple class name
 * (ui://welink.wiseconference/WisePreviewActivity?confId=&pwd=&joinById=1&subject= joins a meeting by its id), and
 * the one-to-one call startCall (?isVideo=&calleeInfo=) that the conference module's route opens; the push of a
 * call's notification to the user's account calls method://welink.wiseconference/callNotify?data= (its JSON).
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
        exportMethod("callNotify", WiseConferenceModule.class, "callNotify", new Class[]{String.class},
            new String[]{"data"});
    }

    /**
     * A call's notification came to the user: an invitation shows the incoming call's page; what happened to a
     * call since (accept, busy, cancel) goes to the open call pages.
     */
    public static void callNotify(String data) {
        NotifyData notifyData = JsonUtils.fromJson(data, NotifyData.class);
        if (notifyData != null && "invite".equals(notifyData.getOperationType())) {
            Intent intent = new Intent(ConferenceModuleAdapter.getContext(), ConfIncomingActivity.class);
            intent.putExtra("confInfo", notifyData);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ConferenceModuleAdapter.getContext().startActivity(intent);
        } else {
            EventBus.getDefault().post(new ImMessageEvent(data));
        }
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
