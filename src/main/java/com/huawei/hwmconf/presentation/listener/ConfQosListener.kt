/*
 * Closes the quality-of-service panel by passing its close event to the meeting presenter.
 */
package com.huawei.hwmconf.presentation.listener

import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter
import com.huawei.hwmconf.presentation.view.component.ConfQos

class ConfQosListener(private var mInMeetingPresenter: InMeetingPresenter) : ConfQos.Listener {
    override fun onCloseQosLayout() {
        mInMeetingPresenter.closeQos()
    }
}
