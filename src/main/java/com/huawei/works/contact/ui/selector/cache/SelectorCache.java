package com.huawei.works.contact.ui.selector.cache;

public class SelectorCache {
}
