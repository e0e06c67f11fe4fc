package com.huawei.hwmfoundation.hook.uihook;

/**
 * Told of the UI events the UI hook sees: pages opening and closing, receivers registered and
 * unregistered, and views clicked.
 */
public interface UiHookListener {
    void onPageStart(String pageName);

    void onPageClose(String pageName);

    void onReceiverRegister(String receiverHost, String receiver);

    void onReceiverUnregister(String receiverHost, String receiver);

    void onViewClick(String pageName, String viewName);

    void onStatusViewClick(String pageName, String viewName, String status);
}
