package com.huawei.works.mail.common.html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * HTML 正文转纯文本
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    /**
     * @param keepLines 是否保留换行(br 与段落)
     */
    public static String htmlToText(String html, boolean keepLines) {
        if (html == null) {
            return "";
        }
        Document document = Jsoup.parse(html);
        if (!keepLines) {
            return document.text();
        }
        document.select("br").append("\n");
        document.select("p,div").prepend("\n");
        return document.wholeText();
    }
}
