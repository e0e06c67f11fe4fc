package com.huawei.hwmconf.presentation.view.activity.base;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;

/**
 * Base of the meeting screen: a meeting page (InMeetingBaseActivity's build steps) that is the view
 * the in-meeting presenter and helpers drive.
 */
public abstract class InMeetingUIDelegateActivity extends InMeetingBaseActivity implements InMeetingView {
    /**
     * Whether the screen follows the orientation sensor; a screen held in one orientation says no.
     */
    protected boolean needMonitorOrientationSensor() {
        return true;
    }
}
