package com.huawei.works.contact.widget;

public class W3SLetterBar {
}
