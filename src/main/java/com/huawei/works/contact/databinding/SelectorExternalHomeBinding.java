package com.huawei.works.contact.databinding;

public interface SelectorExternalHomeBinding {
}
