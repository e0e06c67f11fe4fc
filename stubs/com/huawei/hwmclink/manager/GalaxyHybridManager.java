package com.huawei.hwmclink.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmclink.webview.model.GHConfigModel;

/**
 * Stand-in for the maker's hybrid H5 container (not served): a page it is asked to show opens in whatever views
 * its URL on the device (the browser); the container's own title bar and screen flags are not there.
 */
public class GalaxyHybridManager {
    private static final GalaxyHybridManager INSTANCE = new GalaxyHybridManager();

    public static GalaxyHybridManager getInstance() {
        return INSTANCE;
    }

    public void startH5Container(Activity activity, GHConfigModel model) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.url)));
    }
}
