/*
 * Relays bottom-tip clicks to the meeting presenter: button taps pass their type through
 * unchanged, and tapping the tip itself opens the participant screen.
 */
package com.huawei.hwmconf.presentation.listener

import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter
import com.huawei.hwmconf.presentation.view.component.BottomTips

class BottomTipsListener(private var mInMeetingPresenter: InMeetingPresenter) :
    BottomTips.Listener {
    override fun onClickBottomButton(type: Int) {
        mInMeetingPresenter.onClickBottomButton(type)
    }

    override fun onClickBottomTips() {
        mInMeetingPresenter.goRouteParticipantActivity()
    }
}
