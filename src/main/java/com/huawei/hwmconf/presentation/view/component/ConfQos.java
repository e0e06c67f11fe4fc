package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;

import java.util.List;
import java.util.Locale;

/**
 * The meeting's quality panel: how many video and audio streams the SDK reports and the
 * screen-share stream's loss, delay and jitter; a close button hides it through the listener.
 */
public class ConfQos extends FrameLayout {
    public interface Listener {
        void onCloseQosLayout();
    }

    private final TextView mStreams;
    private final TextView mDataCodec;
    private Listener mListener;

    public ConfQos(Context context) {
        this(context, null);
    }

    public ConfQos(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mStreams = new TextView(context);
        mDataCodec = new TextView(context);
        Button close = new Button(context);
        close.setText("X");
        close.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCloseQosLayout();
            }
        });
        layout.addView(close);
        layout.addView(mStreams);
        layout.addView(mDataCodec);
        addView(layout);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void updateQosView(List<VideoStatsInfo> videoStats, List<AudioStatsInfo> audioStats) {
        mStreams.setText(String.format(Locale.ROOT, "video: %d  audio: %d",
                videoStats == null ? 0 : videoStats.size(), audioStats == null ? 0 : audioStats.size()));
    }

    public void updateDataCodecInfo(DataQosInfo info) {
        if (info == null) {
            mDataCodec.setVisibility(View.GONE);
            return;
        }
        mDataCodec.setVisibility(View.VISIBLE);
        mDataCodec.setText(String.format(Locale.ROOT, "share: loss %.1f%%  delay %.0f ms  jitter %.0f ms",
                info.getPacketLoss(), info.getDelay(), info.getJitter()));
    }

    /**
     * Back to the top of its parent, where it starts.
     */
    public void resetPosition() {
        setTranslationX(0);
        setTranslationY(0);
    }

    /**
     * In a right-to-left layout the panel starts at the right edge.
     */
    public void setRTLInitialPos() {
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = Gravity.RIGHT;
            requestLayout();
        }
    }

    public void onOrientationChanged(int orientation) {
        resetPosition();
        setRTLInitialPos();
        mStreams.setSingleLine(orientation == Configuration.ORIENTATION_LANDSCAPE);
    }
}
