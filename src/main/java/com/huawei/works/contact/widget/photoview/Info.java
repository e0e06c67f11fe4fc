package com.huawei.works.contact.widget.photoview;

public class Info {
}
