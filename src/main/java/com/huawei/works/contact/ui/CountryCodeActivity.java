package com.huawei.works.contact.ui;

public class CountryCodeActivity {
}
