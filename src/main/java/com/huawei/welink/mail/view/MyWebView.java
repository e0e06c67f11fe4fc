package com.huawei.welink.mail.view;

import android.content.Context;

/**
 * 显示邮件正文的 WebView：滚动时告知监听者(显示"回到顶部")
 */
public class MyWebView extends WeWebView {
    /**
     * 正文滚动
     */
    public interface OnScrollChangedCallback {
        void onScrolling();
    }

    private OnScrollChangedCallback scrollChangedCallback;

    public MyWebView(Context context) {
        super(context);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        scrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScrolling();
        }
    }
}
