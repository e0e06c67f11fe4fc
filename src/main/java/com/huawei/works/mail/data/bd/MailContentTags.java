package com.huawei.works.mail.data.bd;

/**
 * 正文末尾的"加载更多"与"部分下载"提示的 HTML 片段(放入 JavaScript 的双引号串，故只用单引号)；
 * 链接由正文页按地址拦截
 */
public final class MailContentTags {
    public static final String LOAD_MORE_HEAD = "<div id='moreMailContentId' style='padding:12px 0;color:#999999'>";
    public static final String LOAD_MORE_LINK_HEAD = "<a style='color:#0D94FF' href='http://svnlocal/nativeMail/readMoreMailContent'>";
    public static final String PARTIAL_DOWNLOAD_HEAD = "<span id='downloadLable'><div style='padding:12px 0;color:#999999'>";
    public static final String PARTIAL_DOWNLOAD_TEXT_END = "</div>";
    public static final String CONTINUE_DOWNLOAD_LINK_HEAD = "<div><a style='color:#0D94FF' href='http://svnlocal/nativeMail/loadMIMEMailContent'>";
    public static final String PARTIAL_DOWNLOAD_TAIL = "<div id='floatingBarsG' style='display:none'></div>";

    private MailContentTags() {
    }
}
