package com.huawei.works.mail.data.bd;

/**
 * 保存草稿的结果
 */
public class SaveDraftBD extends BasicBD {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
