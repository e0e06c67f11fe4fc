package com.huawei.hwmconf.presentation.view.component.experienceconf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video player tip of the meeting screen's corner tips; a tap hides it for the rest of the meeting
 * (VideoPlayerTipView$1).
 */
public class VideoPlayerTipView extends FrameLayout {
    private static final String TAG = VideoPlayerTipView.class.getSimpleName();

    public VideoPlayerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new VideoPlayerTipView$1(this));
    }

    static String access$000() {
        return TAG;
    }
}
