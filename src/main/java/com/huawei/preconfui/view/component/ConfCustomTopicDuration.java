package com.huawei.preconfui.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The page to type a duration of one's own, in minutes.
 */
public class ConfCustomTopicDuration extends LinearLayout {
    public ConfCustomTopicDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks on the page.
     */
    public interface CustomTopicDurationListener {
        void onCustomDurationConfirmed(int duration);
    }
}
