package com.huawei.search.entity.know;

/**
 * A knowledge article, here a word recommended for a knowledge search.
 */
public class KnowledgeBean {
    public String title;

    public KnowledgeBean(String title) {
        this.title = title;
    }
}
