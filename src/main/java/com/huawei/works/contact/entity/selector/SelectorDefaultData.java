package com.huawei.works.contact.entity.selector;

import com.huawei.works.contact.entity.ResultInfo;

import java.util.ArrayList;
import java.util.List;

/** A page of plain items, read on with the server's iterator. */
public class SelectorDefaultData {
    public String id;
    public String iterator = "0";
    public int total;
    public int pages;
    public int curPage;
    public ResultInfo resultInfo;
    public List<SelectorDefaultItemData> selectorDefaultItemData = new ArrayList<>();

    public SelectorDefaultData() {
    }

    public SelectorDefaultData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getIterator() {
        return iterator;
    }

    public void setIterator(String iterator) {
        this.iterator = iterator;
    }

    public void addList(List<SelectorDefaultItemData> list) {
        if (list != null) {
            selectorDefaultItemData.addAll(list);
        }
    }

    public int getDataCount() {
        return selectorDefaultItemData.size();
    }

    public List<String> getAccountList() {
        List<String> accounts = new ArrayList<>();
        for (SelectorDefaultItemData item : selectorDefaultItemData) {
            accounts.add(item.id);
        }
        return accounts;
    }
}
