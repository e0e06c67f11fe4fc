package com.huawei.works.contact.widget;

public class SelectorTopNavigator {
}
