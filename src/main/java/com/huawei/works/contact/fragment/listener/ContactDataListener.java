package com.huawei.works.contact.fragment.listener;

public interface ContactDataListener {
}
