/*
 * One entry in a share popup: its view ID, label and icon resources, and the action it runs.
 */
package com.huawei.preconfui.strategy;

import android.content.Context;

import androidx.annotation.IdRes;

public interface SharePopupItem {

    @IdRes
    int getPopupWinItemId();

    int getPopupWinItemNameRes();

    int getPopupWinIconRes();

    void handleShareAction(Context context);
}
