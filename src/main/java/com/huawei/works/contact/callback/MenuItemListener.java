package com.huawei.works.contact.callback;

public interface MenuItemListener {
}
