package com.huawei.preconfui.view.component;

/**
 * The one-room (meeting space) settings of a meeting.
 */
public final class ConfOneRoomView {
    private ConfOneRoomView() {
    }

    /**
     * Its calls to the presenter (declared with the edit page's, ConfEdit.OnEditListener).
     */
    public interface OnOneRoomListener {
    }
}
