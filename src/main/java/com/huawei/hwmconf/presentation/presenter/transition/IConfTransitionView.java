package com.huawei.hwmconf.presentation.presenter.transition;

/**
 * The page shown while the user moves between the main meeting and a breakout room.
 */
public interface IConfTransitionView {
    /**
     * The user is in the meeting or room moved to.
     */
    void onTransitionSuccess();

    /**
     * The move failed: the user stays where they were.
     */
    void onTransitionFail();

    /**
     * The meeting ended during the move.
     */
    void onConfEnd();

    /**
     * What the page tells the user while moving.
     */
    void onSwitchTips(String tips);
}
