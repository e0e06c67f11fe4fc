/*
 * A Runnable posted by ChatSettingsPresenter. It shows the prepared chat-settings items in a popup
 * if the presenter's view is still set, and routes taps through ItemClickHandler.
 */
package com.huawei.chat.presenter;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;

import java.util.List;

class ShowMenuTask implements Runnable {
    final ChatSettingsPresenter presenter;
    final List menuItems;

    ShowMenuTask(ChatSettingsPresenter presenter, List items) {
        this.presenter = presenter;
        this.menuItems = items;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            // Passing this task to ItemClickHandler is how a tap finds its way back to the
            // presenter.
            presenter.view.showPopupItems(menuItems, 
                    Utils.getResContext().getString(R.string.hwmconf_chat_settings), 
                    new ItemClickHandler(this));
        }
    }
}
