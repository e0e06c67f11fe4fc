package com.huawei.it.hwbox.ui.bizui.editonline;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The online editor's browser events: when the document asks for a file, the file picker opens.
 */
public class EditWebChromeClient extends WebChromeClient {
    final HWBoxOnlineEditActivity activity;

    public EditWebChromeClient(HWBoxOnlineEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        new FileChooserCallback(this, callback, params).onSuccess(null);
        return true;
    }
}
