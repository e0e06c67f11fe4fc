package com.huawei.it.hwbox.ui.bizui.editonline;

import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * The online preview page's bridge to the app ("Android"): it reports whether the document opened (message 8, with
 * the page's JSON) and the end of a slide show (message 5) to the page's handler.
 */
public class HWBoxJsBridge {
    private final Handler handler;

    public HWBoxJsBridge(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void openFileStatus(String json) {
        handler.obtainMessage(8, json).sendToTarget();
    }

    @JavascriptInterface
    public void exitPlay() {
        handler.sendEmptyMessage(5);
    }
}
