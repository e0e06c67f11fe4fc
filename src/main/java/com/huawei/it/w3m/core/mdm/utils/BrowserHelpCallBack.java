package com.huawei.it.w3m.core.mdm.utils;

import android.content.Context;

/**
 * Opens the help page from the safe browser's title menu.
 */
public interface BrowserHelpCallBack {
    void onHelpClick(Context context);
}
