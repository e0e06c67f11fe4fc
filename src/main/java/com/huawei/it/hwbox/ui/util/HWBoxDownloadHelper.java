package com.huawei.it.hwbox.ui.util;

import com.huawei.it.hwbox.threadpoolv2.download.DownloadUIHandler;

/**
 * The drive's download records as the transfer screens show them.
 */
public class HWBoxDownloadHelper {
    private static final HWBoxDownloadHelper INSTANCE = new HWBoxDownloadHelper();

    public static HWBoxDownloadHelper getInstance() {
        return INSTANCE;
    }

    /** The records changed: the transfer screens read them again. */
    public void refresh() {
        DownloadUIHandler.getInstance().sendEmptyMessage(1);
    }
}
