package com.huawei.works.share.service;

import android.app.Activity;

import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.works.share.manager.ShareManager;

/**
 * Shares content from a page to the modules that take it (through ShareManager).
 */
public class ShareService {
    private static final ShareService INSTANCE = new ShareService();

    public static ShareService getInstance() {
        return INSTANCE;
    }

    /**
     * @param pageType the sharing page, for the share's statistics
     */
    public void share(Activity activity, ShareData data, int pageType) {
        ShareManager.getInstance().share(activity, data, null, null);
    }
}
