package com.huawei.welink.mail.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.regex.Pattern;

/**
 * 邮件正文页：把正文包成完整的 HTML 文档，配置显示正文的 WebView
 */
public final class MailHtmlBuilder {
    private static final String HEAD = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
            + "content=\"width=device-width, initial-scale=1.0\"><style>body{margin:0;padding:12px;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}</style></head><body>";

    private static final Pattern HTML_TAG = Pattern.compile(
            "</?(?:html|head|body|div|p|br|span|table|tbody|tr|td|th|a|img|font|b|i|u|em|strong|ul|ol|li"
                    + "|blockquote|pre|hr|h[1-6]|meta|style)(?:\\s[^>]*)?/?>",
            Pattern.CASE_INSENSITIVE);

    private MailHtmlBuilder() {
    }

    /**
     * @param content 正文(HTML 片段或完整文档)
     * @return 完整的 HTML 文档
     */
    public static String buildHtml(String content) {
        String body = content == null ? "" : content;
        return body.regionMatches(true, 0, "<html", 0, 5) ? body : HEAD + body + "</body></html>";
    }

    /**
     * @param text 纯文本或 HTML
     * @return HTML(纯文本的换行变为 br)
     */
    public static String toHtml(String text) {
        if (text == null) {
            return "";
        }
        if (HTML_TAG.matcher(text).find()) {
            return text;
        }
        return TextUtils.htmlEncode(text).replace("\r\n", "<br>").replace("\n", "<br>");
    }

    /**
     * 配置正文页：可运行脚本(加载更多)、读本地图片，不自动加载网络图片
     *
     * @param mode 0 邮件详情
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(Activity activity, WebView webView, int mode) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }
}
