package com.huawei.works.videolive.common.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The volume and brightness a swipe over the video sets: up on the left side brightens the screen, up on the
 * right side raises the volume; it shows the new level.
 */
public class VolumeBrightView extends TextView {
    private static final float BRIGHTNESS_STEP = 0.1f;

    public VolumeBrightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeBrightness(boolean isUp) {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        params.screenBrightness = Math.max(0.01f, Math.min(1f, current + (isUp ? BRIGHTNESS_STEP : -BRIGHTNESS_STEP)));
        activity.getWindow().setAttributes(params);
        setText(Math.round(params.screenBrightness * 100) + "%");
    }

    public void changeVolume(boolean isUp) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, isUp ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        setText(max == 0 ? "0%" : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max + "%");
    }
}
