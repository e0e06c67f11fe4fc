package com.huawei.works.contact.entity.selector;

import java.util.ArrayList;
import java.util.List;

/** A page of items (users, groups or ids) with the server's paging. */
public class ContactsDefaultData<T> {
    public int pageIndex = 1;
    public int total;
    public int pages;
    private List<T> defaultData = new ArrayList<>();

    public List<T> getDefaultData() {
        return defaultData;
    }

    public void setData(List<T> data) {
        defaultData = data == null ? new ArrayList<>() : data;
    }

    public void addItem(T item) {
        defaultData.add(item);
    }

    public void addList(List<T> list) {
        if (list != null) {
            defaultData.addAll(list);
        }
    }

    public boolean remove(T item) {
        return defaultData.remove(item);
    }

    public void clearData() {
        defaultData.clear();
    }

    public int getDataCount() {
        return defaultData.size();
    }

    public boolean isEmpty() {
        return defaultData.isEmpty();
    }
}
