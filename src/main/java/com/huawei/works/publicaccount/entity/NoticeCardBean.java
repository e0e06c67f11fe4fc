package com.huawei.works.publicaccount.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A function (notice) card as its message carries it in JSON: the title and the key/value rows of its body.
 */
public class NoticeCardBean {
    private String title;
    public List<Content> contentList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    /**
     * One key/value row of the card.
     */
    public static class Content {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
