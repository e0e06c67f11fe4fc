package com.huawei.it.w3m.core.font;

/**
 * 字体模式
 */
public enum FontMode {
    NORMAL,
    LARGE
}
