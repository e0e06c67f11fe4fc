package com.huawei.works.contact.core;

public class OnGroupingItemClickListener {
}
