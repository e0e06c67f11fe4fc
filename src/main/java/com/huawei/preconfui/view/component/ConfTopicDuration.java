package com.huawei.preconfui.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The topic duration page: the usual durations.
 */
public class ConfTopicDuration extends LinearLayout {
    public ConfTopicDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks on the page.
     */
    public interface TopicDurationListener {
        void onDurationSelected(int duration);

        void onCustomDurationPageShown();
    }
}
