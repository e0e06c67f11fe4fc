package com.huawei.works.contact.widget.selector;

public class SelectorSearchView {
}
