/*
 * Forwards a tap on the bottom chat tip to the meeting presenter, which then routes to the
 * conference message screen.
 */
package com.huawei.hwmconf.presentation.listener

import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter
import com.huawei.hwmconf.presentation.view.component.BottomChatTips

class BottomChatTipsListener(private var mInMeetingPresenter: InMeetingPresenter) :
    BottomChatTips.Listener {
    override fun onClickBottomChatTips() {
        // Clears the presenter's normal-finish flag before routing away.
        mInMeetingPresenter.setNormalFinish(false)
        mInMeetingPresenter.goRouteConfMsgActivity()
    }
}
