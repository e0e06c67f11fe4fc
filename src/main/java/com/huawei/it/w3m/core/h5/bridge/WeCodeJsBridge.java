package com.huawei.it.w3m.core.h5.bridge;

import com.huawei.it.w3m.core.h5.bridge.interfaces.IShowIHelp;
import com.huawei.it.w3m.core.h5.bridge.interfaces.IToggleLoadingDialog;
import com.huawei.it.w3m.core.h5.bridge.interfaces.IWeCodeMenu;
import com.huawei.it.w3m.core.h5.bridge.methods.WidgetBridgeMethod;
import com.huawei.it.w3m.core.h5.webview.WebViewType;

/**
 * The bridge of WeCode pages: the widget methods, and the screen's loading dialog, help entry and
 * title-bar menu that they reach.
 */
public class WeCodeJsBridge extends AbsH5JsBridge {
    private IToggleLoadingDialog loadingDialogListener;
    private IShowIHelp showIHelperListener;
    private IWeCodeMenu weCodeMenuListener;

    public WeCodeJsBridge() {
        addBridgeMethod(new WidgetBridgeMethod(this));
    }

    @Override
    public WebViewType getWebViewType() {
        return WebViewType.WE_CODE;
    }

    public IToggleLoadingDialog getLoadingDialogListener() {
        return loadingDialogListener;
    }

    public void setLoadingDialogListener(IToggleLoadingDialog loadingDialogListener) {
        this.loadingDialogListener = loadingDialogListener;
    }

    public IShowIHelp getShowIHelperListener() {
        return showIHelperListener;
    }

    public void setShowIHelperListener(IShowIHelp showIHelperListener) {
        this.showIHelperListener = showIHelperListener;
    }

    public IWeCodeMenu getWeCodeMenuListener() {
        return weCodeMenuListener;
    }

    public void setWeCodeMenuListener(IWeCodeMenu weCodeMenuListener) {
        this.weCodeMenuListener = weCodeMenuListener;
    }
}
