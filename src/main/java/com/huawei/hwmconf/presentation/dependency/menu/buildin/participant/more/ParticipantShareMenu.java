package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class ParticipantShareMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_participant_more_share;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_share_conf_link;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_participant_add;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_share_conf_link;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_share_conf_link;
    }
}
