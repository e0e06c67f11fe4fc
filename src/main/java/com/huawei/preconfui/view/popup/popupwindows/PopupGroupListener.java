package com.huawei.preconfui.view.popup.popupwindows;

/**
 * Told of a tap on one of a popup's view groups: the tapped view's id and the group's position.
 */
public interface PopupGroupListener {
    void onGroupViewClick(int viewId, int index);
}
