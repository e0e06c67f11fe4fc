/*
 * Declares an empty public class that has no fields or methods.
 */
package com.huawei.hwespace.module.chat.ui;

public class ChatStickerStub {
}
