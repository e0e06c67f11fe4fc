package com.huawei.hwmconf.presentation.dependency.menu.v2;

import android.view.View;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

/**
 * Told of clicks on menu items and setting switches that the meeting UI does not handle itself.
 */
public interface OnMenuItemClickListener {
    void onCustomMenuItemClick(IConfMenu menu, ConfInfo confInfo);

    void onCustomMenuItemClick(View switchView, ConfInfo confInfo);
}
