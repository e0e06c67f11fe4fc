package com.huawei.welink.calendar.ui.view.webview;

import android.webkit.WebChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把页面脚本的结果 {obj:'jsInterface', func, args} 交给界面上同名的方法
 */
public class CalendarWebChromeClient extends WebChromeClient {
    private final WebViewCallback callback;

    public CalendarWebChromeClient(WebViewCallback callback) {
        this.callback = callback;
    }

    public void dispatchJsResult(String value) {
        JSONObject json;
        try {
            json = new JSONObject(value);
        } catch (JSONException | NullPointerException e) {
            return;
        }
        if (!"jsInterface".equals(json.optString("obj"))) {
            return;
        }
        if ("getHtmlReplyContent".equals(json.optString("func"))) {
            callback.getHtmlReplyContent(value);
        } else if ("getWebViewContent".equals(json.optString("func"))) {
            callback.getWebViewContent(value);
        }
    }
}
