package com.huawei.it.w3m.core.h5.ui.delegate;

import com.huawei.it.w3m.core.h5.bridge.WeCodeJsBridge;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.wecode.core.manager.WeCodeManager;

/**
 * The page logic of a WeCode screen: its bridge, and what it does when the update check installs a newer
 * version of the app (the next opening loads it).
 */
public abstract class WeCodeWebViewHostDelegate extends SimpleWebViewHostDelegate {
    protected final WeCodeManager.UpdateCallback iWeCodeUpdateEventCallback = new WeCodeManager.UpdateCallback() {
        @Override
        public void onUpdated(String alias, int versionCode) {
            Log.i("WeCodeUpdate", alias + " updated to version " + versionCode + ", used from the next opening");
        }

        @Override
        public void onFailure(String alias, Exception e) {
            Log.w("WeCodeUpdate", alias + " update check failed: " + e);
        }
    };

    public abstract WeCodeJsBridge getWeCodeJsBridge();
}
