/*
 * Forwards toolbar actions to whichever ConfToolbarStrategy was last set, so callers can hold this
 * one object while the concrete toolbar is swapped. Until a strategy is set, or after it is set to
 * null, every call does nothing.
 */
package com.huawei.hwmconf.presentation.view.component

import android.view.View
import com.huawei.hwmsdk.model.result.MeetingInfo

class ConfToolbarStrategyContext {
    private var confToolbarStrategy: ConfToolbarStrategy? = null

    fun setConfToolbarStrategy(confToolbarStrategy: ConfToolbarStrategy?) {
        this.confToolbarStrategy = confToolbarStrategy
    }

    fun updateMicBtn(isMicOn: Boolean) {
        confToolbarStrategy?.updateMicBtn(isMicOn)
    }

    fun updateCameraBtn(onOff: Boolean) {
        confToolbarStrategy?.updateCameraBtn(onOff)
    }

    fun showToolbar(vararg toolbarShowingPeriod: Int) {
        confToolbarStrategy?.showToolbar(*toolbarShowingPeriod)
    }

    fun showOrHideToolbar() {
        confToolbarStrategy?.showOrHideToolbar()
    }

    // The strategy is always told false, whatever the caller passes.
    fun hideToolbar(isClearDeskonClick: Boolean) {
        confToolbarStrategy?.hideToolbar(false)
    }

    fun updateConfInfo(meetingInfo: MeetingInfo?) {
        confToolbarStrategy?.updateConfInfo(meetingInfo)
    }

    /**
     * Visibility and z-order changes take effect only when the strategy is also an Android View;
     * otherwise the call does nothing.
     */
    fun setVisibility(visibility: Int) {
        (confToolbarStrategy as? View)?.visibility = visibility
    }

    fun bringToFront() {
        (confToolbarStrategy as? View)?.bringToFront()
    }
}
