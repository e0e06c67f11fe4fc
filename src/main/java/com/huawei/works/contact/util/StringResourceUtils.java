package com.huawei.works.contact.util;

public class StringResourceUtils {
}
