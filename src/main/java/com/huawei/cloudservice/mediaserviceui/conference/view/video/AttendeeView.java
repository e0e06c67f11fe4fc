package com.huawei.cloudservice.mediaserviceui.conference.view.video;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.huawei.cloudservice.mediaserviceui.conference.view.video.page.ConferencePageView;

/**
 * The video in a page's large area (a share's, or an attendee's beside it): whether its sound and picture are
 * on, and the page it asks to go back.
 */
public class AttendeeView {
    private final SurfaceView videoView;

    private boolean audioEnabled;

    private boolean videoEnabled;

    private ConferencePageView listener;

    private AttendeeView(SurfaceView videoView) {
        this.videoView = videoView;
    }

    /**
     * The video, which the container holds.
     */
    public static AttendeeView create(Context context, FrameLayout container, SurfaceView videoView) {
        return new AttendeeView(videoView);
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setListener(ConferencePageView listener) {
        this.listener = listener;
    }

    /**
     * The video back at its own size and place in the area.
     */
    public void reset() {
        videoView.setScaleX(1.0f);
        videoView.setScaleY(1.0f);
        videoView.setTranslationX(0);
        videoView.setTranslationY(0);
    }
}
