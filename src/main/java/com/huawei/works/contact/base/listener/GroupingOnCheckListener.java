package com.huawei.works.contact.base.listener;

public class GroupingOnCheckListener {
}
