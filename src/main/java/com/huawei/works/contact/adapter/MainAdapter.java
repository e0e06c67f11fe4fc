package com.huawei.works.contact.adapter;

public class MainAdapter {
}
