package com.huawei.works.contact.entity.constants;

public class CheckBoxMode {
}
