package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.ConfBaseInfo;

/**
 * The page listing the meetings a hardware terminal can be put into.
 */
public final class InviteHardTerminal {
    private InviteHardTerminal() {
    }

    /**
     * Clicks on the page.
     */
    public interface InviteHardTerminalListener {
        void onInviteTerminal(ConfBaseInfo conf);

        void onJoinClick(ConfBaseInfo conf);

        void onClickBack();
    }
}
