package com.huawei.search.entity.hot;

/**
 * A word many people search for now.
 */
public class HotWordBean {
    private final String word;

    public HotWordBean(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
