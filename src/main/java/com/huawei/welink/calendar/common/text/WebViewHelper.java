package com.huawei.welink.calendar.common.text;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 日程说明(HTML)在 WebView 中的显示与编辑：正文放在 name="mail_hist_content" 的元素中
 */
public class WebViewHelper {
    private static final WebViewHelper INSTANCE = new WebViewHelper();

    private static final String CONTENT_START = "<div name=\"mail_hist_content\" contenteditable=\"%s\">";

    public static WebViewHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param mode 0 只读，2 可编辑
     */
    public void setupWebView(Context context, WebView webView, int mode) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(false);
        webView.setTag(mode);
    }

    public void initWebView(Context context, WebView webView, int mode) {
        setupWebView(context, webView, mode);
    }

    /**
     * 把说明放进可编辑的正文元素
     */
    public String wrapHtml(String html) {
        return "<html><body>" + String.format(CONTENT_START, "true") + (html == null ? "" : html) + "</div></body></html>";
    }

    /**
     * 取出 JS 结果 {obj, func, args} 中的正文；不是 JSON 时原样返回
     */
    public String extractContent(String content) {
        if (content == null) {
            return "";
        }
        try {
            return new org.json.JSONObject(content).optString("args");
        } catch (org.json.JSONException e) {
            return content;
        }
    }
}
