package com.huawei.works.contact.base.listener;

public interface GroupItemClickListener {
}
