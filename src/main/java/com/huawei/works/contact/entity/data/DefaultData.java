package com.huawei.works.contact.entity.data;

import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of users of a department or role: its id, the iterator of the next page, the total and
 * the users.
 */
public class DefaultData<T> {
    private String id;
    private String iterator = "";
    private int total;
    private final List<UserInfo> data = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIterator() {
        return iterator;
    }

    public void setIterator(String iterator) {
        this.iterator = iterator;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void addData(List<UserInfo> users) {
        data.addAll(users);
    }

    public List<UserInfo> getData() {
        return data;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }
}
