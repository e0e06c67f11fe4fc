package com.huawei.search.entity.know;

import com.huawei.search.entity.BaseBean;

/**
 * A knowledge article, here a word recommended for a knowledge search; read once it was opened from the results.
 */
public class KnowledgeBean extends BaseBean {
    public String title;
    private boolean read;

    public KnowledgeBean(String title) {
        this.title = title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
