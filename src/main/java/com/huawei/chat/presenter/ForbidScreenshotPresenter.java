/*
 * A presenter with no logic of its own beyond the base in-meeting presenter, except that it opts
 * into the base's forbidden-screenshot handling.
 */
package com.huawei.chat.presenter;

import com.huawei.hwmconf.presentation.presenter.InMeetingBasePresenter;
import com.huawei.hwmconf.presentation.view.InMeetingBaseView;

public class ForbidScreenshotPresenter extends InMeetingBasePresenter {


    public ForbidScreenshotPresenter(InMeetingBaseView inMeetingBaseView) {
        super(inMeetingBaseView);
    }

    @Override
    protected boolean isNeedHandleConfForbiddenScreenShots() {
        return true;
    }
    
}
