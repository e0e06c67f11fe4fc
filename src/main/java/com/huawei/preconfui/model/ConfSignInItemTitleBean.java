package com.huawei.preconfui.model;

import java.util.List;

/**
 * Title row of a sign-in group, holding the group's rows.
 */
public class ConfSignInItemTitleBean extends ConfSignInItemBaseBean {
    private final String title;
    private List<ConfSignInItemBaseBean> list;
    private int itemNumber;
    private Object tag;

    public ConfSignInItemTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<ConfSignInItemBaseBean> getList() {
        return list;
    }

    public void setList(List<ConfSignInItemBaseBean> list) {
        this.list = list;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
