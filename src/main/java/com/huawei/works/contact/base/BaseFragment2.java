package com.huawei.works.contact.base;

public class BaseFragment2 {
}
