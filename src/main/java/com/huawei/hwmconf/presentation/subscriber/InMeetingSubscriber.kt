/*
 * Routes EventBus events to the in-meeting presenter and the system services around it, so that
 * meeting UI reacts to app backgrounding, vote notices, share, audio route, permission, rotation
 * and breakout events. Registration happens in the constructor and lasts until destroy() is
 * called, and every handler forwards to the InMeetingPresenter it was given or to shared
 * singletons such as ConfUIConfig and ConfUIState. Most handlers run on the main thread. The
 * deprecated-SDK hint handler runs on a background thread and goes through a synchronized check:
 * reuse a stored hint model, else parse a new one from the SDK, store it, and either set its
 * visibility at once or decide it from a last-shown time kept in private or public config.
 */
package com.huawei.hwmconf.presentation.subscriber

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.huawei.hwmbiz.eventbus.AudioRouterRequestPermissionEvent
import com.huawei.hwmbiz.eventbus.ConfShareState
import com.huawei.hwmbiz.eventbus.CorpTypeState
import com.huawei.hwmbiz.eventbus.JoinVmrState
import com.huawei.hwmbiz.eventbus.ReconnectDataConfState
import com.huawei.hwmbiz.eventbus.TokenInvalidState
import com.huawei.hwmbiz.login.cache.LoginInfoCache
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl
import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType
import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams
import com.huawei.hwmconf.presentation.ConfUIConfig
import com.huawei.hwmconf.presentation.ConfUIState
import com.huawei.hwmconf.presentation.eventbus.DeprecatedSDKHintNotify
import com.huawei.hwmconf.presentation.eventbus.HideInMeetingTopDialogEvent
import com.huawei.hwmconf.presentation.eventbus.InMeetingMuteMicEvent
import com.huawei.hwmconf.presentation.eventbus.IncomingState
import com.huawei.hwmconf.presentation.eventbus.InviteShareState
import com.huawei.hwmconf.presentation.eventbus.NsdkEvent
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel
import com.huawei.hwmconf.presentation.eventbus.RotateScreenEvent
import com.huawei.hwmconf.presentation.eventbus.VisionToMobileContinuationDoneEvent
import com.huawei.hwmconf.presentation.eventbus.breakout.BreakoutConfShowListEvent
import com.huawei.hwmconf.presentation.model.DeprecatedSDKHintModel
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter
import com.huawei.hwmconf.presentation.presenter.JoinConfHelper
import com.huawei.hwmconf.presentation.util.InMeetingUtils
import com.huawei.hwmconf.presentation.util.MediaUtil
import com.huawei.hwmconf.presentation.view.InMeetingView
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager
import com.huawei.hwmconf.sdk.model.conf.entity.VoteState
import com.huawei.hwmconf.sdk.model.im.VoteStatus
import com.huawei.hwmconf.sdk.util.Utils
import com.huawei.hwmfoundation.Foundation
import com.huawei.hwmfoundation.eventbus.ApplicationState
import com.huawei.hwmfoundation.utils.LayoutUtil
import com.huawei.hwmfoundation.utils.route.HCActivityManager
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmmobileconfui.R
import com.huawei.hwmsdk.NativeSDK
import com.huawei.hwmsdk.enums.AudioRouteType
import com.huawei.hwmsdk.enums.ConfRole
import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each instance is registered on the default EventBus as soon as it is built, so the owner must
 * call destroy() to stop delivery and release the reference the bus holds.
 */
class InMeetingSubscriber(private val mInMeetingPresenter: InMeetingPresenter) {
    companion object {
        private val TAG = InMeetingSubscriber::class.java.simpleName
        /**
         * Milliseconds in one day (24 × 60 × 60 × 1000), used to turn the hint model's frequency,
         * counted in days, into a time span.
         */
        private const val MS_OF_DAY: Long = 86400000
    }

    init {
        EventBus.getDefault().register(this)
    }

    fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    fun stopPlayer() {
        MediaUtil.getInstance().stopPlayer()
    }

    fun getOrientation(): Int {
        val activity = HCActivityManager.getInstance().getCurActivity()
        // Uses the orientation of the current activity when one exists, otherwise falls back to
        // the application-wide configuration orientation.
        return activity?.let {
            LayoutUtil.getOrientation(it)
        } ?: run {
            Utils.getApp().resources.configuration.orientation
        }
    }

    fun handleAudioPermissionOnGrant() {
        MediaUtil.getInstance().handleAudioPermissionOnGrant()
    }

    fun isKeyguardLocked(): Boolean {
        // Has a side effect beyond the lock check: the presenter records float-window data on
        // every call, before the keyguard is queried.
        mInMeetingPresenter.recordDataForShowFloatWindow()
        // 获取系统服务，判断屏幕上是否有锁屏
        val keyguardManager = Utils.getResContext().getSystemService(Context.KEYGUARD_SERVICE)
        return (keyguardManager as KeyguardManager).isKeyguardLocked
    }

    fun showFloatWindow() {
        FloatWindowsManager.getInstance().showFloatWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeApplicationState(applicationState: ApplicationState) {
        // Show the float window when the meeting goes to background and the screen is not locked
        if (applicationState.state == ApplicationState.State.BACKGROUND
            && HCActivityManager.getInstance().getCurActivity() is InMeetingView
        ) {
            // Only reached when the app goes to background while an InMeetingView is the current
            // activity, so the float window replaces the meeting screen only when the device is
            // not locked.
            val keyguardLocked = isKeyguardLocked()
            HCLog.info(TAG, "subscribeApplicationState isKeyguardLocked = $keyguardLocked")
            if (!keyguardLocked) {
                showFloatWindow()
            }
        }
    }

    private fun showVoteBubble() {
        // Checked again here because subscribeVoteState calls this after the dialog, and the
        // meeting state may rule out both.
        if (!InMeetingUtils.isInConf()) {
            HCLog.error(TAG, "stop show vote bubble since not in conf")
            return
        }
        mInMeetingPresenter.showVoteBubble()
    }

    fun showVoteTopDialog(voteState: VoteState) {
        if (!InMeetingUtils.isInConf()) {
            HCLog.error(TAG, "stop show vote dialog since waiting in webinar")
            return
        }
        val titleId: Int
        val btnId: Int
        // Only BEGIN and PUBLICIZE have a title and button text; any other state is logged and no
        // dialog is built.
        when (voteState) {
            VoteState.BEGIN -> {
                titleId = R.string.hwmconf_vote_guest_newvote
                btnId = R.string.hwmconf_vote_guest_newvote_go
            }

            VoteState.PUBLICIZE -> {
                titleId = R.string.hwmconf_vote_newshare
                btnId = R.string.hwmconf_vote_newshare_go
            }

            else -> {
                HCLog.error(TAG, "invalid vote state:$voteState")
                return
            }
        }
        val tips = DialogParams.Builder().setTitle(Utils.getResContext().getString(titleId))
            .setUsageType(DialogUsageType.MEETING_VOTE_TIPS)
            .addButton(
                PrivilegeStrings(
                    Utils.getResContext().getString(R.string.hwmconf_feedback_close)
                ) { dialog: Dialog, _: Button, _: Int ->
                    dialog.dismiss()
                    // The close button only dismisses the dialog and records a click statistic; it
                    // does not open the vote page.
                    Foundation.getUTHandle().addUTUiUserClick(
                        "InMeeting",
                        "btn_close",
                        null
                    )
                }
            ).addButton(
                PrivilegeStrings(
                    Utils.getResContext().getString(btnId)
                ) { dialog: Dialog, _: Button, _: Int ->
                    mInMeetingPresenter.goVoteActivity()
                    // The action button opens the vote activity first, then dismisses, and records
                    // "go_to_vote" for BEGIN or "go_to_check" for PUBLICIZE.
                    dialog.dismiss()
                    Foundation.getUTHandle().addUTUiUserClick(
                        "InMeeting",
                        if (voteState == VoteState.BEGIN) "go_to_vote" else "go_to_check",
                        null
                    )
                }
            )
            .build()
        mInMeetingPresenter.showInMeetingTopDialog(tips)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeVoteState(voteStatus: VoteStatus) {
        HCLog.info(TAG, "Im notify received")
        val voteState = voteStatus.voteState
        HCLog.info(TAG, "vote state:$voteState")
        // Only a new vote or a published result reaches the dialog; other vote states are logged
        // and ignored.
        if (voteState == VoteState.BEGIN || voteState == VoteState.PUBLICIZE) {
            when (NativeSDK.getConfStateApi().selfRole) {
                // Host, co-host and attendee roles see the vote in the menu, while audience
                // members get a separate vote button instead. For any other role only an error is
                // logged, yet the dialog and bubble below are still attempted.
                ConfRole.ROLE_HOST, ConfRole.ROLE_COHOST, ConfRole.ROLE_ATTENDEE -> ConfUIState.getInstance().isDisplayVoteMenu = true
                ConfRole.ROLE_AUDIENCE -> {
                    ConfUIState.getInstance().isDisplayVoteMenu = false
                    mInMeetingPresenter.showVoteButton()
                }

                else -> HCLog.error(TAG, "Invalid role")
            }
            showVoteTopDialog(voteState)
            showVoteBubble()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscriberNsdkEvent(nsdkEvent: NsdkEvent) {
        HCLog.info(TAG, "EncryptCall subscriberNsdkEvent " + nsdkEvent.encrypVoipState)
        // Only a state value of 0 marks the call as encrypted and the native SDK as ready; other
        // values are logged and change nothing.
        if (nsdkEvent.encrypVoipState == 0) {
            //走到该接口设置为true
            ConfUIConfig.getInstance().isEncryptCall = true
            ConfUIConfig.getInstance().isNsdkReady = true
            mInMeetingPresenter.refreshEncryptionConfView()

            Foundation.getUTHandle().addUTActionCounter("ut_event_encrypt_conf", "", "0")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeHideInMeetingTopDialogEvent(event: HideInMeetingTopDialogEvent) {
        HCLog.info(TAG, "handle HideInMeetingTopDialogEvent")
        mInMeetingPresenter.hideInMeetingTopDialog(event.usageType)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subscribeVisionToMobileContinuationDone(event: VisionToMobileContinuationDoneEvent) {
        // Removed right away so the sticky event is handled once and not delivered again to a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event)
        // Both states are read from the SDK before any change, so the speaker and mic calls below
        // depend on the state at the moment continuation finished.
        val isSpeakerOn = NativeSDK.getDeviceMgrApi().audioRoute == AudioRouteType.AUDIO_ROUTE_SPEAK
        val isMicOn = NativeSDK.getDeviceMgrApi().micState
        HCLog.info(
            TAG,
            " subscribeVisionToMobileContinuationDone isSpeakerOn : $isSpeakerOn , isMicOn : $isMicOn"
        )
        if (isSpeakerOn) {
            mInMeetingPresenter.changeSpeaker()
        }
        if (isMicOn) {
            mInMeetingPresenter.openOrCloseMic()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subscriberVmrState(joinVmrState: JoinVmrState) {
        HCLog.info(TAG, "join vmr failed since the meeting already started")
        // Cleared before handling the conflict so the same failed join is not replayed on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(joinVmrState)
        JoinConfHelper.joinConfConflict(joinVmrState.confEndInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeIncomingState(incomingState: IncomingState) {
        // Only the end of an incoming state matters: the incoming view is removed and any playing
        // media stops.
        if (incomingState.isIncoming()) {
            return
        }
        HCLog.info(TAG, "remove incoming view")
        mInMeetingPresenter.updateInComingState()
        stopPlayer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeAudioRouterRequestPermissionEvent(event: AudioRouterRequestPermissionEvent) {
        HCLog.info(TAG, "got AudioRouterRequestPermissionEvent")
        mInMeetingPresenter.onReceiveAudioRouterRequestBlueToothEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subscribeInviteTokenState(tokenInvalidState: TokenInvalidState) {
        // Only this specific token error string updates the invite token state; other errors are
        // ignored. The event stays sticky, so a later registration also receives the last one
        // posted.
        if ("tokenCreateByOtherSite" == tokenInvalidState.getTokenError()) {
            mInMeetingPresenter.updateInviteTokenState()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subscribeInviteShareState(inviteShareState: InviteShareState) {
        // Cleared first so the same share state is not delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(inviteShareState)
        mInMeetingPresenter.updateInviteShareState(inviteShareState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeShareState(confShareState: ConfShareState) {
        HCLog.info(TAG, "handle share state")
        mInMeetingPresenter.updateShareState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReconnectDataConf(reconnectDataConfState: ReconnectDataConfState) {
        HCLog.info(TAG, "reconnectDataConfState:" + reconnectDataConfState.isScreenShare)
        // Only reconnects of a screen-sharing data conference show the reconnect UI.
        if (reconnectDataConfState.isScreenShare) {
            mInMeetingPresenter.showReconnectDataConf()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRotateScreenEvent(rotateScreenEvent: RotateScreenEvent) {
        val orientation = getOrientation()
        HCLog.info(TAG, "handle RotateScreenEvent: orientation = $orientation")
        // Toggles the orientation: portrait asks for landscape, landscape asks for portrait, and
        // any other value, such as undefined, leaves it unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mInMeetingPresenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mInMeetingPresenter.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePermissionCancel(permissionCancel: PermissionCancel) {
        HCLog.info(TAG, "subscribePermissionCancel ：" + permissionCancel.isCancelPermission)
        // Only a grant, not a cancel, with request code 102 continues the audio permission
        // handling; other codes are ignored here.
        if (!permissionCancel.isCancelPermission) {
            if (permissionCancel.requestCode == 102) {
                handleAudioPermissionOnGrant()
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun subscribeEnterpriseTypeState(corpTypeState: CorpTypeState) {
        HCLog.info(TAG, "subscriberEnterpriseTypeState. type:" + corpTypeState.type)
        // The event stays sticky, so a subscriber registered later still gets the last known user
        // type.
        mInMeetingPresenter.setPersonalUser(corpTypeState.isPersonalUser)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun subscribeDeprecatedSDKHintNotify(notify: DeprecatedSDKHintNotify) {
        // Runs on a background thread; the sticky event is removed so the hint check runs once per
        // post, while the synchronized method guards against overlapping runs.
        EventBus.getDefault().removeStickyEvent(notify)
        onDeprecatedSDKHintNotify()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeBreakoutConfShowListEvent(event: BreakoutConfShowListEvent) {
        HCLog.info(TAG, "handle BreakoutConfShowListEvent")
        mInMeetingPresenter.showBreakoutListWindow(event.show)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscriberInMeetingMuteMicEvent(event: InMeetingMuteMicEvent) {
        HCLog.info(TAG, "handle subscriberInMeetingMuteMicEvent " + event.caller)
        mInMeetingPresenter.onInMeetingMuteMicEvent(event.isMute)
    }

    @Synchronized
    fun onDeprecatedSDKHintNotify() {
        // A model already kept in ConfUIConfig means this was done before, so only the layout is
        // refreshed and nothing is parsed again.
        if (updateCurrentDeprecatedSDKHintLayout()) {
            return
        }
        val model = parseDeprecatedHint()
        if (model == null) {
            HCLog.info(TAG, "no need to parse DeprecatedSDKHintModel.")
            return
        }
        // A false result means the stored initial state already fixed the visibility, so no
        // time-based check is needed.
        if (!needRefreshDeprecatedSDKHintNotify(model)) {
            return
        }
        refreshDeprecatedSDKHintNotify(model)
    }

    fun updateCurrentDeprecatedSDKHintLayout(): Boolean {
        // Returns true when a hint model was already stored and the layout was refreshed from it,
        // which tells the caller to stop.
        val deprecatedSDKHintModel = ConfUIConfig.getInstance().deprecatedSDKHintModel
        var needSubscribeEvent = false
        if (deprecatedSDKHintModel != null) {
            HCLog.info(TAG, "DeprecatedSDKHintNotify already parsed.")
            mInMeetingPresenter.updateDeprecatedSDKHintLayout()
            needSubscribeEvent = true
        }
        return needSubscribeEvent
    }

    fun parseDeprecatedHint(): DeprecatedSDKHintModel? {
        // Returns null when the SDK has no check result or its policy says not to prompt, so no
        // hint model is built or stored.
        val deprecatedSdkCheckResult = NativeSDK.getLoginApi().deprecatedSDKCheckInfo
        if (deprecatedSdkCheckResult == null) {
            HCLog.info(TAG, "DeprecatedSDKCheckResult is null.")
            return null
        }
        if (deprecatedSdkCheckResult.policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_NO_PROMPT) {
            HCLog.info(TAG, "DeprecatedSDKPolicy is DEPRECATED_SDK_POLICY_NO_PROMPT.")
            return null
        }
        return DeprecatedSDKHintModel(deprecatedSdkCheckResult)
    }

    fun needRefreshDeprecatedSDKHintNotify(deprecatedSDKHintModel: DeprecatedSDKHintModel): Boolean {
        // The model is stored before the state check, so any later call takes the shortcut in
        // updateCurrentDeprecatedSDKHintLayout even if the time check below fails.
        ConfUIConfig.getInstance().deprecatedSDKHintModel = deprecatedSDKHintModel
        HCLog.info(
            TAG,
            "no need to parse DeprecatedSDKHintModel InitializeState: " + deprecatedSDKHintModel.initializeState.id
        )
        var bNeedParse = true
        // HIDE_HINT and SHOW_HINT set visibility directly and return false; any other initial
        // state returns true so the caller decides from the last-shown time.
        if (deprecatedSDKHintModel.initializeState == DeprecatedSDKHintModel.DeprecatedHintState.HIDE_HINT) {
            mInMeetingPresenter.setDeprecatedSDKHintVisibility(View.GONE)
            bNeedParse = false
        } else if (deprecatedSDKHintModel.initializeState == DeprecatedSDKHintModel.DeprecatedHintState.SHOW_HINT) {
            mInMeetingPresenter.setDeprecatedSDKHintVisibility(View.VISIBLE)
            bNeedParse = false
        }
        return bNeedParse
    }

    @SuppressLint("CheckResult")
    fun refreshDeprecatedSDKHintNotify(model: DeprecatedSDKHintModel) {
        // A one-element array is used as a mutable holder so the later lambda can pick the same
        // config store, private when logged in and public otherwise, that the last-shown time was
        // read from.
        val isLogin = BooleanArray(1)
        LoginInfoCache.getInstance(Utils.getApp()).isUserLogin()
            .flatMap { isLoginLocal: Boolean -> isLogin[0] = isLoginLocal
                if (isLoginLocal) {
                    PrivateConfigImpl.getInstance(Utils.getApp()).getLastTimeShowDeprecatedHint()
                } else {
                    PublicConfigImpl.getInstance(Utils.getApp()).getLastTimeShowDeprecatedHint()
                }
            }
            .flatMap { lastTime: String ->
                Observable.just(if (TextUtils.isEmpty(lastTime)) 0L else lastTime.toLong())
            }
            .flatMap { lastTime: Long ->
                Observable.just(!(lastTime + model.frequency * MS_OF_DAY >= Date().time))
            }
            .flatMap { shouldRefresh: Boolean ->
                model.initializeState = if (shouldRefresh) DeprecatedSDKHintModel.DeprecatedHintState.SHOW_HINT else DeprecatedSDKHintModel.DeprecatedHintState.HIDE_HINT
                // The chosen state is written to the model that needRefreshDeprecatedSDKHintNotify
                // stored in ConfUIConfig, then the layout is refreshed.
                mInMeetingPresenter.updateDeprecatedSDKHintLayout()
                // When the hint is shown, a show statistic is recorded and the current time is
                // saved to the same store the last-shown time came from.
                if (shouldRefresh) {
                    Foundation.getUTHandle().addUTUiUserClick("deprecated_sdk_hint", "show", null)
                    return@flatMap if (isLogin[0]) {
                        PrivateConfigImpl.getInstance(Utils.getApp()).setLastTimeShowDeprecatedHint()
                    } else {
                        PublicConfigImpl.getInstance(Utils.getApp()).setLastTimeShowDeprecatedHint()
                    }
                }
                // When the hint stays hidden, the chain ends with false and nothing is written.
                Observable.just(false)
            }.subscribe({
                // The subscription is not kept, so it cannot be cancelled; an error from any step
                // ends the chain and is only logged.
                HCLog.info(TAG, "onDeprecatedSDKHintNotify succeed.")
            }) { throwable: Throwable ->
                HCLog.error(
                    TAG,
                    "onDeprecatedSDKHintNotify failed: $throwable"
                )
            }
    }
}
