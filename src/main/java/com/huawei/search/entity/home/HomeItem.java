package com.huawei.search.entity.home;

/**
 * One entry of the home page's hot card: a word searched often.
 */
public class HomeItem {
    private final String word;

    public HomeItem(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
