package com.huawei.works.contact.ui.selector.result;

public class ResultSerializer {
}
