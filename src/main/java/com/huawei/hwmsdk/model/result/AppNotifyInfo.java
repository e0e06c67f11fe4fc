package com.huawei.hwmsdk.model.result;

/**
 * An app's notice that reaches the meeting through its chat (handed on to the chat's observers as it is).
 */
public class AppNotifyInfo {
}
