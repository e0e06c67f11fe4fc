package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;

/**
 * The data conference part of the meeting screen: holds the screen while the meeting runs.
 */
public class DataConfHelperImpl implements DataConfHelper {
    private InMeetingView mInMeetingView;

    public DataConfHelperImpl(InMeetingView inMeetingView) {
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
