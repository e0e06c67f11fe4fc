package com.huawei.works.contact.ui.detail;

public class DetailMenuListManager {
}
