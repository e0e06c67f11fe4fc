package com.huawei.search.entity;

/**
 * Base of the search results: each names the object it stands for.
 */
public class BaseBean {
    /** The address of the document the result stands for. */
    public String docUrl;

    /** The id of the object found (room, notice, live, ...). */
    public String getObjId() {
        return "";
    }

    public String getDocUrl() {
        return docUrl;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    /** The result's date as the service gives it, "" when it has none. */
    public String getDredate() {
        return "";
    }

    public void setDredate(String dredate) {
    }

    /** The title with its matched parts coloured; null when the result keeps none. */
    public android.text.SpannableString getHighTitleSpan() {
        return null;
    }

    /** How often the result was viewed; 0 when the result does not count views. */
    public int getViewCount() {
        return 0;
    }

    public void setViewCount(int viewCount) {
    }

    /** The text, or "" for none. */
    protected String filterEmpty(String text) {
        return text == null ? "" : text;
    }
}
