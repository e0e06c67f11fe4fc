package com.huawei.it.w3m.core.h5.ui.browser;

import com.huawei.it.w3m.core.h5.ui.delegate.SimpleWebViewHostDelegate;
import com.huawei.it.w3m.core.h5.ui.delegate.WebViewHostActivity;

/**
 * The app's safe browser: shows the page of extra "url" (or of the data's "realnameUrl").
 */
public class BrowserActivity extends WebViewHostActivity {
    @Override
    protected SimpleWebViewHostDelegate createDelegate() {
        return new BrowserActivityDelegate();
    }
}
