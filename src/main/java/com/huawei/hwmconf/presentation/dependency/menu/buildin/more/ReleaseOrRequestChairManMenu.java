package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class ReleaseOrRequestChairManMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_release_host;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_request_chairman;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_popup_requestchair;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_release_chairman;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_request_chairman;
    }
}
