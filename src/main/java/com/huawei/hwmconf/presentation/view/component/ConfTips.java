package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.LocalRecordState;

/**
 * The meeting screen's corner tips: recording, cloud live, interpretation channel, webinar audience count and
 * the audience-watch hint. It moves below the toolbar while the toolbar shows.
 */
public class ConfTips extends FrameLayout {
    private static final long AUDIENCE_WATCH_TIPS_PERIOD = 5000;

    private View mContent;
    private TextView mCloudLive;
    private TextView mRecording;
    private View mInterpreting;
    private ImageView mInterpretingImage;
    private TextView mInterpretingText;
    private TextView mAudience;
    private View mAudienceWatch;
    private View mVideoPlayer;
    private boolean isToolbarShow;
    private final Runnable hideAudienceWatch = () -> mAudienceWatch.setVisibility(View.GONE);

    public ConfTips(Context context) {
        this(context, null);
    }

    public ConfTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_conf_tips_layout, this, false));
        mContent = findViewById(R.id.hwmconf_conf_tips_content);
        mCloudLive = findViewById(R.id.hwmconf_conf_tips_cloud_live);
        mRecording = findViewById(R.id.hwmconf_conf_tips_recording);
        mInterpreting = findViewById(R.id.hwmconf_conf_tips_interpreting);
        mInterpretingImage = findViewById(R.id.hwmconf_conf_tips_interpreting_image);
        mInterpretingText = findViewById(R.id.hwmconf_conf_tips_interpreting_text);
        mAudience = findViewById(R.id.hwmconf_conf_tips_audience);
        mAudienceWatch = findViewById(R.id.hwmconf_conf_tips_audience_watch);
        mVideoPlayer = findViewById(R.id.hwmconf_conf_tips_video_player);
    }

    /**
     * Shows the recording tip while the meeting is recorded in the cloud or on a client.
     */
    public void setRecordingView() {
        boolean isRecording = NativeSDK.getConfStateApi().getConfCloudRecord().getCloudRecordState() == CloudRecordState.CLOUD_RECORD_RUNNING
            || NativeSDK.getConfStateApi().getConfLocalRecord().getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING;
        mRecording.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the cloud-live tip while the meeting is being streamed live.
     */
    public void setCloudLiveView() {
        setCloudLiveVisibility(NativeSDK.getConfStateApi().getConfCloudLive() == CloudLiveStatus.CLOUD_LIVE_RUNNING
            ? View.VISIBLE : View.GONE);
    }

    public void setCloudLiveVisibility(int visibility) {
        mCloudLive.setVisibility(visibility);
    }

    public void setInterpretingTipsImage(int imageResource) {
        mInterpretingImage.setImageResource(imageResource);
    }

    public void setInterpretingTipsText(String tips) {
        mInterpretingText.setText(tips);
    }

    public void setInterpretingViewVisibility(int visibility) {
        mInterpreting.setVisibility(visibility);
    }

    public void setVideoPlayerTipViewVisibility(int visibility) {
        mVideoPlayer.setVisibility(visibility);
    }

    public void updateAudienceSize(int size) {
        mAudience.setText(String.valueOf(size));
        mAudience.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the audience-watch hint; an auto-hiding one goes after 5 s.
     */
    public void updateAudienceWatchTips(boolean isShow, boolean isAutoHide) {
        removeCallbacks(hideAudienceWatch);
        mAudienceWatch.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow && isAutoHide) {
            postDelayed(hideAudienceWatch, AUDIENCE_WATCH_TIPS_PERIOD);
        }
    }

    public void updateShowToolBar(boolean isShow) {
        isToolbarShow = isShow;
        updateTipsLayout(isShow);
    }

    /**
     * Puts the tips below the toolbar's top bar while it shows, at the top of the screen otherwise.
     */
    public void updateTipsLayout(boolean isToolbarShowing) {
        isToolbarShow = isToolbarShowing;
        mContent.setTranslationY(isToolbarShowing
            ? getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) : 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateTipsLayout(isToolbarShow);
    }
}
