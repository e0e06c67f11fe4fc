package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmmobileconfui.R;

/**
 * Built-in meeting menu item: its id, texts and icon.
 */
public class ChatMenu implements IConfMenu {
    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_chat_btn;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_chat;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_toolbar_btn_chat;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_chat;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_chat;
    }
}
