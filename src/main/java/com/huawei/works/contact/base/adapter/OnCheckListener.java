package com.huawei.works.contact.base.adapter;

public interface OnCheckListener {
}
