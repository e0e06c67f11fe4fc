package com.huawei.works.contact.base.proxy;

public interface BaseActivityProxy {
}
