package com.huawei.search.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The footer of a result list: a spinner while results load (state 0), nothing once they are in (state 1).
 */
public class LoadMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_DONE = 1;
    private final ProgressBar progress;
    private int state = STATE_DONE;

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress);
        setState(STATE_DONE);
    }

    public void setState(int state) {
        this.state = state;
        progress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
    }

    public int getState() {
        return state;
    }
}
