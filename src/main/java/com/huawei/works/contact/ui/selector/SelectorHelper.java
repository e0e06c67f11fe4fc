package com.huawei.works.contact.ui.selector;

public class SelectorHelper {
}
