package com.huawei.works.contact.database;

public class RecentContactDbHelper {
}
