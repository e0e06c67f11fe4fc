package com.huawei.search.utils;

import android.app.Activity;

import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.router.IntentUtils;

/**
 * Opens pages of other modules from the search.
 */
public class NavigationUtils {
    public static void openCloudSpace() {
        IntentUtils.openUrl("ui://welink.onebox");
    }

    /** An opened item's history entry keeps the item's route as its keyword. */
    public static void openHistoryCard(Activity activity, HistoryBean model) {
        IntentUtils.openUrl(model.getKeyword());
    }
}
