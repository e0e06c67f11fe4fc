package com.huawei.hwmsdk.common;

import com.huawei.media.data.DataShareView;

/**
 * The view that shows the share being watched, while a share page holds one.
 */
public class ShareView {
    private DataShareView currentView;

    public DataShareView getCurrentView() {
        return currentView;
    }

    public void clearView() {
        if (currentView != null) {
            currentView.clearAllAnnot();
        }
        currentView = null;
    }
}
