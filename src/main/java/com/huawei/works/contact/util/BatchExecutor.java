package com.huawei.works.contact.util;

public class BatchExecutor<T, U> {
}
