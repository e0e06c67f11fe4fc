package com.huawei.preconfui.model;

/**
 * The extra entries of a meeting's detail page (topics, sign-in, summary, tasks, note), each with
 * its count, total and tip text.
 */
public enum ConfExtra {
    TYPE_TOPIC,
    TYPE_SIGN,
    TYPE_SUMMARY,
    TYPE_TASK,
    TYPE_NOTE;

    private int count;

    private int total;

    private int tips;

    /**
     * The entry of this type with its count set.
     */
    public static ConfExtra enumOf(ConfExtra type, int count) {
        type.count = count;
        return type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTips() {
        return tips;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }
}
