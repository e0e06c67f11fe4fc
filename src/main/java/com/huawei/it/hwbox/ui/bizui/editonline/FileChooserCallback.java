/*
 * Opens the file chooser for the online editor once a preceding step succeeds. It is built with
 * the EditWebChromeClient, the WebView's pending ValueCallback and its FileChooserParams. On
 * success it first stores that callback in the activity's fileChooserCallback field, so
 * onActivityResult can answer it, and then calls OnlineEditHtml.showFileChooser with the same
 * callback and params. On failure it returns false and no chooser opens.
 */
package com.huawei.it.hwbox.ui.bizui.editonline;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class FileChooserCallback implements HWBoxCallback {
    final EditWebChromeClient chromeClient;

    final ValueCallback callback;

    final WebChromeClient.FileChooserParams params;

    FileChooserCallback(EditWebChromeClient chromeClient, ValueCallback callback, WebChromeClient.FileChooserParams params) {
        this.chromeClient = chromeClient;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$6$1$PatchRedirect).isSupport) {
            return;
        }
        Activity mContext = (Activity) HWBoxOnlineEditActivity.contextOf(chromeClient.activity);
        // Stored before the chooser opens so a result arriving in onActivityResult finds it.
        chromeClient.activity.fileChooserCallback = callback;
        OnlineEditHtml.showFileChooser(chromeClient.activity, null, callback, params);
    }

    @Override
    public boolean onFail(ClientException ex) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect(
            "onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
            new Object[]{ex}, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$6$1$PatchRedirect);
        if (redirectResult.isSupport) {
            return ((Boolean) redirectResult.result).booleanValue();
        }
        return false;
    }
}
