package com.huawei.works.contact.base;

public class BaseDialogFragment<T, U> {
}
