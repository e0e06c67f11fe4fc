package com.huawei.hwmcommonui.ui.view.webview;

/**
 * Where the loading of a web page stands.
 */
public enum LoadingStatus {
    STATUS_LOADING,
    STATUS_SUCCESS,
    STATUS_FAIL
}
