/*
 * Turns taps on the incoming-meeting prompt into presenter actions. Accept records a join usage
 * event and then chooses an accept path; reject declines through the presenter, then clears the
 * incoming call from the shared UI config.
 */
package com.huawei.hwmconf.presentation.listener

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper
import com.huawei.hwmconf.presentation.ConfUIConfig
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter
import com.huawei.hwmconf.presentation.view.component.ConfIncoming
import com.huawei.hwmlogger.HCLog

class ConfIncomingListener(private var mInMeetingPresenter: InMeetingPresenter) :
    ConfIncoming.Listener {
    companion object {
        private val TAG = ConfIncomingListener::class.java.simpleName
    }

    override fun onClickAccept(isVideo: Boolean) {
        HCLog.debug(TAG, " userClick Accept btn isVideo: " + isVideo)
        ChatPermissionSdkWrapper.getUtHandle().addUtEvent("ut_index_common_join_conf")
        // The SDK's conference state decides: a ringing incoming call goes to acceptCall,
        // otherwise the invitation is accepted as a conference.
        if (ChatPermissionSdkWrapper.getConfStateHandle().isCallIncoming()) {
            mInMeetingPresenter.acceptCall(isVideo)
        } else {
            mInMeetingPresenter.acceptConf(isVideo)
        }
    }

    override fun onClickReject() {
        HCLog.debug(TAG, " onClickReject ")
        mInMeetingPresenter.doReject()
        ConfUIConfig.getInstance().clearIncomingCall()
    }

}
