package com.huawei.works.contact.ui.external;

public class AddExternalUserDetailActivity {
}
