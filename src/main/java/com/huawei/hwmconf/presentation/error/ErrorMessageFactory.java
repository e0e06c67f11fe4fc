package com.huawei.hwmconf.presentation.error;

public class ErrorMessageFactory {
}
