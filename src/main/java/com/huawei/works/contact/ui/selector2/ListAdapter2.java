package com.huawei.works.contact.ui.selector2;

public class ListAdapter2 {
}
