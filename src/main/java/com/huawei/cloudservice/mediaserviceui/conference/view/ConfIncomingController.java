package com.huawei.cloudservice.mediaserviceui.conference.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.business.callback.IncomingCallCallback;
import com.huawei.cloudservice.mediaserviceui.conference.bean.NotifyData;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallInviteManager;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;

/**
 * The incoming call's page: who calls, whether by video or voice, and Answer, which joins the call's meeting
 * (the camera on for a video call), or Decline, which declines the call as the caller's timeout would.
 */
public class ConfIncomingController extends FrameLayout {
    private final Activity activity;

    private final TextView callerView;

    private final TextView kindView;

    private NotifyData confInfo;

    private boolean answering;

    public ConfIncomingController(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.uconf_wise_incoming, this, true);
        callerView = findViewById(R.id.uconf_incoming_caller);
        kindView = findViewById(R.id.uconf_incoming_kind);
        findViewById(R.id.uconf_incoming_answer).setOnClickListener(v -> answer());
        findViewById(R.id.uconf_incoming_reject).setOnClickListener(v -> ((IncomingCallCallback) activity).onDeclined());
    }

    public void setConfInfo(NotifyData confInfo) {
        this.confInfo = confInfo;
        callerView.setText(confInfo.getCallerName());
        kindView.setText(confInfo.isVideo() ? R.string.uconf_incoming_video : R.string.uconf_incoming_voice);
    }

    private void answer() {
        if (answering) {
            return;
        }
        answering = true;
        CallInviteManager.getInstance().setState(5);
        CallInviteManager.getInstance().setCallTime(System.currentTimeMillis());
        // joinConf hands its fourth and fifth values on to ConferenceLauncher as camera on and mic on.
        ConfJoinManager.getInstance().joinConf(activity, confInfo.getConfId(), "", confInfo.isVideo(), true, true,
            null, (resultCode, info) -> {
                answering = false;
                if (resultCode == 0) {
                    activity.finish();
                }
            });
    }

    /**
     * The page is gone: its buttons do nothing more.
     */
    public void release() {
        findViewById(R.id.uconf_incoming_answer).setOnClickListener(null);
        findViewById(R.id.uconf_incoming_reject).setOnClickListener(null);
    }
}
