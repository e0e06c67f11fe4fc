package com.huawei.hwmcommonui.utils;

public class SingleClickListener {
}
