package com.huawei.it.w3m.core.h5.safebrowser.view;

import android.app.Activity;

import com.huawei.it.w3m.core.h5.safebrowser.WebPageInfo;

/**
 * Replaces the safe browser's more menu: told of a tap on it with the page in view.
 */
public interface ITitleMenuCallback {
    void onClick(Activity activity, WebPageInfo webPageInfo);
}
