package com.huawei.hwmcommonui.ui.view.webview;

public class LoadingStatus {
}
