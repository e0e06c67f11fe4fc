package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;

/**
 * The chat part of the meeting screen: holds the screen while the meeting runs.
 */
public class ChatHelperImpl implements ChatHelper {
    private InMeetingView mInMeetingView;

    public ChatHelperImpl(InMeetingView inMeetingView) {
        mInMeetingView = inMeetingView;
    }

    @Override
    public void addListener() {
    }

    @Override
    public void removeListener() {
    }

    @Override
    public void destroy() {
        removeListener();
        mInMeetingView = null;
    }
}
