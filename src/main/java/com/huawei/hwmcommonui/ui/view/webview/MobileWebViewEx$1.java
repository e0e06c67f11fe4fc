/*
 * Builds a list of the five values read from the app's domain.properties under the keys
 * WHITE_URL_1 to WHITE_URL_5, in key order; MobileWebViewEx uses it as its static whitelist.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PropertyUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;

public class MobileWebViewEx$1 extends ArrayList<String> {
    MobileWebViewEx$1() {
        // When the patch handles the constructor, the list stays empty.
        RedirectProxy.Result patchPerfEntry = RedirectProxy.redirect("MobileWebViewEx$1()", new Object[0], this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$1$PatchRedirect);
        if (patchPerfEntry.isSupport) {
            return;
        }
        // Values are added exactly as returned; MobileWebViewEx removes empty ones before matching
        // URLs against the list.
        this.add(PropertyUtil.getValue(Utils.getApp(), "domain.properties", "WHITE_URL_1"));
        this.add(PropertyUtil.getValue(Utils.getApp(), "domain.properties", "WHITE_URL_2"));
        this.add(PropertyUtil.getValue(Utils.getApp(), "domain.properties", "WHITE_URL_3"));
        this.add(PropertyUtil.getValue(Utils.getApp(), "domain.properties", "WHITE_URL_4"));
        this.add(PropertyUtil.getValue(Utils.getApp(), "domain.properties", "WHITE_URL_5"));
    }
}
