package com.huawei.search.entity;

/**
 * Base of the search results: each names the object it stands for.
 */
public class BaseBean {
    /** The id of the object found (room, notice, live, ...). */
    public String getObjId() {
        return "";
    }

    /** The text, or "" for none. */
    protected String filterEmpty(String text) {
        return text == null ? "" : text;
    }
}
