package com.huawei.works.contact.base;

public class BaseMvvmActivity<T, U> {
}
