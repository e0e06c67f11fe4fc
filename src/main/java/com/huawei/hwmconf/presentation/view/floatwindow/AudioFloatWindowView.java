package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.huawei.hwmmobileconfui.R;

/**
 * The audio meeting's float window: how long the meeting has run, and a mark when someone asks
 * to turn the call into a video call.
 */
public class AudioFloatWindowView extends BaseFloatWindowView {
    private final Chronometer mCallTime;
    private final TextView mInviteOperate;

    /**
     * @param deltaTime seconds the meeting has already run
     */
    public AudioFloatWindowView(Context context, long deltaTime) {
        super(context);
        mCallTime = new Chronometer(context);
        mCallTime.setTextColor(0xFFFFFFFF);
        mCallTime.setBase(SystemClock.elapsedRealtime() - deltaTime * 1000);
        mCallTime.start();
        mContent.addView(mCallTime);
        mInviteOperate = addText(context.getString(R.string.hwmconf_float_window_video_invite));
        mInviteOperate.setVisibility(View.GONE);
    }

    public void resetCallTime() {
        mCallTime.setBase(SystemClock.elapsedRealtime());
    }

    public void setInviteOperateImageVisibility(int visibility) {
        mInviteOperate.setVisibility(visibility);
    }

    @Override
    public void onRelease() {
        mCallTime.stop();
        super.onRelease();
    }
}
