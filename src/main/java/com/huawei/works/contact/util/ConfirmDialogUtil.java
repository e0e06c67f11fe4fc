package com.huawei.works.contact.util;

public interface ConfirmDialogUtil {
}
