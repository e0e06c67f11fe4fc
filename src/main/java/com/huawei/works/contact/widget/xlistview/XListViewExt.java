package com.huawei.works.contact.widget.xlistview;

public class XListViewExt {
}
