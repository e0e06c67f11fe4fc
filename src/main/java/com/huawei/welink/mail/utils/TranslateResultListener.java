package com.huawei.welink.mail.utils;

/**
 * 翻译结果插入正文
 */
public interface TranslateResultListener {
    void onInsertText(String text);
}
