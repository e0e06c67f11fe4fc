package com.huawei.search.base.fragment;

/**
 * An event handed to the search fragments of one page: what happened, and what it carries.
 */
public class FragmentEvent {
    private final String type;
    private final Object data;

    public FragmentEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
