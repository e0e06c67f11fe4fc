package com.huawei.works.contact.base.extra;

public class SinglePaneActivity {
}
