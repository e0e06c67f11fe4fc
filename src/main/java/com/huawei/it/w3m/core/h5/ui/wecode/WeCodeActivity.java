package com.huawei.it.w3m.core.h5.ui.wecode;

import com.huawei.it.w3m.core.h5.ui.delegate.SimpleWebViewHostDelegate;
import com.huawei.it.w3m.core.h5.ui.delegate.WebViewHostActivity;

/**
 * The screen of a WeCode (H5) app: an h5:// route opens it with the route in extra "originalUri".
 */
public class WeCodeActivity extends WebViewHostActivity {
    @Override
    protected SimpleWebViewHostDelegate createDelegate() {
        return new H5ActivityDelegate();
    }
}
