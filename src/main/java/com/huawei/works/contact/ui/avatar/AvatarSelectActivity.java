package com.huawei.works.contact.ui.avatar;

public class AvatarSelectActivity {
}
