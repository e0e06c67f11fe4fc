package com.huawei.it.w3m.core.h5;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * The chrome client of the app's web views: tells its listener when a page shows or leaves a full-screen
 * view (video).
 */
public class H5WebChromeClient extends WebChromeClient {
    /**
     * Told when a page enters or leaves full screen.
     */
    public interface OnCustomViewStateChangeListener {
        void onShowCustomView(View view, CustomViewCallback callback);

        void onHideCustomView();
    }

    private OnCustomViewStateChangeListener listener;

    public void setOnCustomViewStateChangeListener(OnCustomViewStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (listener != null) {
            listener.onShowCustomView(view, callback);
        } else {
            callback.onCustomViewHidden();
        }
    }

    @Override
    public void onHideCustomView() {
        if (listener != null) {
            listener.onHideCustomView();
        }
    }
}
