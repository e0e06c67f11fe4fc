// Stand-in for the iDesk SDK's callback told when the SDK's language changes.
package com.huawei.idesk.sdk.server;

public interface IAPPLanguageChangedCallback {
    void onLanguageChanged(String language);
}
