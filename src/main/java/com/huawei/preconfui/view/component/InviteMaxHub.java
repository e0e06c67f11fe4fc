package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.ConfBaseInfo;

/**
 * The page listing the meetings a large-screen device can be put into.
 */
public final class InviteMaxHub {
    private InviteMaxHub() {
    }

    /**
     * Clicks on the page.
     */
    public interface InviteMaxHubListener {
        void onConfSelected(ConfBaseInfo conf);

        void onJoinClick(ConfBaseInfo conf);

        void onClickController();
    }
}
