package com.huawei.cloudservice.mediaserviceui.conference.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;

import java.util.List;

/**
 * The meeting screen's media area and controls: the subject, the lock, who speaks, the videos (the user's own
 * while his camera is on, the attendees' names, each of which opens what can be done to that attendee), and the
 * microphone, camera, chat, host (the host's meeting controls, shown to the host and co-hosts) and leave buttons.
 */
public class ConfMediaView extends FrameLayout {
    private final TextView topicView;

    private final TextView lockView;

    private final TextView speakerView;

    private final FrameLayout videoArea;

    private final LinearLayout participantsView;

    private final View controls;

    private final Button micButton;

    private final Button cameraButton;

    private final View hostButton;

    private final ControlListener listener;

    private boolean micOn;

    private boolean cameraOn;

    private boolean micAllowed = true;

    private int layoutMode;

    /**
     * Told which control the user tapped.
     */
    public interface ControlListener {
        void onMicClick();

        void onCameraClick();

        void onLeaveClick();

        void onChatClick();

        void onHostClick();

        void onParticipantsClick();

        void onParticipantClick(ConfUserInfo user);
    }

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public ConfMediaView(Context context, ControlListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.uconf_conf_media_view, this, true);
        topicView = findViewById(R.id.uconf_media_topic);
        lockView = findViewById(R.id.uconf_media_lock);
        speakerView = findViewById(R.id.uconf_media_speaker);
        videoArea = findViewById(R.id.uconf_media_video);
        controls = findViewById(R.id.uconf_media_controls);
        micButton = findViewById(R.id.uconf_media_mic);
        cameraButton = findViewById(R.id.uconf_media_camera);
        hostButton = findViewById(R.id.uconf_media_host);
        participantsView = new LinearLayout(context);
        participantsView.setOrientation(LinearLayout.VERTICAL);
        videoArea.addView(participantsView);
        micButton.setOnClickListener(v -> listener.onMicClick());
        cameraButton.setOnClickListener(v -> listener.onCameraClick());
        findViewById(R.id.uconf_media_leave).setOnClickListener(v -> listener.onLeaveClick());
        findViewById(R.id.uconf_media_chat).setOnClickListener(v -> listener.onChatClick());
        hostButton.setOnClickListener(v -> listener.onHostClick());
        findViewById(R.id.uconf_media_participants).setOnClickListener(v -> listener.onParticipantsClick());
        updateMicState(false);
        updateCameraState(false);
    }

    /**
     * The meeting's callbacks come on the media engine's thread: the view changes on the main thread.
     */
    private void onUiThread(Runnable change) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            change.run();
        } else {
            uiHandler.post(change);
        }
    }

    public void setTopic(String topic) {
        onUiThread(() -> {
            topicView.setText(topic);
        });
    }

    /**
     * Whether the controls show.
     */
    public boolean isShowing() {
        return controls.getVisibility() == VISIBLE;
    }

    public void updateMicState(boolean isOn) {
        onUiThread(() -> {
            micOn = isOn;
            micButton.setText(isOn ? R.string.uconf_media_mute : R.string.uconf_media_unmute);
            micButton.setEnabled(micAllowed || isOn);
        });
    }

    public boolean isMicOn() {
        return micOn;
    }

    public void updateCameraState(boolean isOn) {
        onUiThread(() -> {
            cameraOn = isOn;
            cameraButton.setText(isOn ? R.string.uconf_media_camera_off : R.string.uconf_media_camera_on);
        });
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    /**
     * Whether the host lets the user unmute himself; while he does not, the microphone button cannot open it.
     */
    public void updateMicAllowed(boolean allowed) {
        onUiThread(() -> {
            micAllowed = allowed;
            micButton.setEnabled(allowed || micOn);
        });
    }

    public boolean isMicAllowed() {
        return micAllowed;
    }

    public void updateLockState(boolean isLocked) {
        onUiThread(() -> {
            lockView.setVisibility(isLocked ? VISIBLE : GONE);
        });
    }

    /**
     * Whether the user hosts the meeting (or co-hosts it): only then the host's controls show.
     */
    public void updateHostState(boolean isHost) {
        onUiThread(() -> {
            hostButton.setVisibility(isHost ? VISIBLE : GONE);
        });
    }

    public void updateLayoutMode(int mode) {
        onUiThread(() -> {
            layoutMode = mode;
            refreshLayout();
        });
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    /**
     * The user's own record: his microphone and camera as the meeting has them.
     */
    public void updateSelfState(ConfUserInfo self) {
        onUiThread(() -> {
            if (self != null) {
                updateMicState(self.isEnableMic());
                updateCameraState(self.isEnableCamera());
            }
        });
    }

    public void showSpeakerName(String name) {
        onUiThread(() -> {
            speakerView.setText(TextUtils.isEmpty(name) ? "" : getContext().getString(R.string.uconf_media_speaking, name));
        });
    }

    /**
     * The attendees' names, in the meeting's order.
     */
    public void updateParticipantVideos(List<ConfUserInfo> participants) {
        onUiThread(() -> {
            participantsView.removeAllViews();
            if (participants == null) {
                return;
            }
            for (ConfUserInfo user : participants) {
                TextView name = new TextView(getContext());
                name.setTextColor(0xFFFFFFFF);
                name.setText(user.getDisplayName());
                name.setOnClickListener(v -> listener.onParticipantClick(user));
                participantsView.addView(name);
            }
        });
    }

    /**
     * Shows the user's own video while his camera is on.
     */
    public void refreshVideoView() {
        onUiThread(() -> {
            for (int i = videoArea.getChildCount() - 1; i >= 0; i--) {
                if (videoArea.getChildAt(i) instanceof SurfaceView) {
                    videoArea.removeViewAt(i);
                }
            }
            if (!cameraOn || InMeetingController.getInstance().getConference() == null) {
                return;
            }
            HwVideoCanvas canvas = InMeetingController.getInstance().getLocalRendererCanvas();
            SurfaceView view = canvas == null ? null : canvas.getView();
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                videoArea.addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * Lays the area out again for the layout mode: mode 1 (full screen) hides the controls.
     */
    public void refreshLayout() {
        onUiThread(() -> {
            controls.setVisibility(layoutMode == 1 ? GONE : VISIBLE);
        });
    }

    public void release() {
        onUiThread(() -> {
            videoArea.removeAllViews();
        });
    }
}
