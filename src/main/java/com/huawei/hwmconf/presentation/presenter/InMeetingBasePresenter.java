package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.view.InMeetingBaseView;
import com.huawei.hwmsdk.NativeSDK;

/**
 * Base of the meeting screens' presenters: follows the screen's lifecycle, and on screens that ask for
 * it, keeps screenshots forbidden while the meeting forbids them.
 */
public class InMeetingBasePresenter {
    private final InMeetingBaseView baseView;

    public InMeetingBasePresenter(InMeetingBaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Whether this screen follows the meeting's screenshot ban.
     */
    protected boolean isNeedHandleConfForbiddenScreenShots() {
        return false;
    }

    public void onResume() {
        if (isNeedHandleConfForbiddenScreenShots() && baseView != null) {
            if (NativeSDK.getConfStateApi().getConfForbiddenScreenShots()) {
                baseView.preventScreenShot();
            } else {
                baseView.enableScreenShot();
            }
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
