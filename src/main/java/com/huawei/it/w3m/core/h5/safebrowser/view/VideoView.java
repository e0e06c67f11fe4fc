package com.huawei.it.w3m.core.h5.safebrowser.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Holds a page's full-screen video over the page.
 */
public class VideoView extends FrameLayout {
    private WebChromeClient.CustomViewCallback callback;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
    }

    public void show(View view, WebChromeClient.CustomViewCallback callback) {
        this.callback = callback;
        addView(view);
        setVisibility(VISIBLE);
    }

    /**
     * Leaves full screen and tells the page.
     */
    public void hide() {
        removeAllViews();
        setVisibility(GONE);
        if (callback != null) {
            WebChromeClient.CustomViewCallback done = callback;
            callback = null;
            done.onCustomViewHidden();
        }
    }

    public boolean isShowing() {
        return callback != null;
    }
}
