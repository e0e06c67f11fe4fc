/*
 * Bridges the conference SDK and the in-meeting UI. It reacts to EventBus events delivered on the
 * main thread, to data changes passed in through the IViewDataObserver callback, and to calls made
 * through the ConfHelper interface, and turns them into toasts, dialogs, routing and further
 * conference actions. Every method first asks RedirectProxy.redirect about its own signature, and
 * if the result reports isSupport it skips its body. Methods that return a value hand back
 * result.result in that case. Join-failure and routing events end in goRouteOtherActivity with an
 * SDKERR value and an optional message. removeListener detaches the callback objects held in the
 * fields from the NativeSDK APIs and from ConfMsgHandler.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.chat.ChatPermissionSdkWrapper;
import com.huawei.cloudlink.permission.R;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.EndConfMenu;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.AllowRenameState;
import com.huawei.hwmconf.presentation.eventbus.CallReachableEvent;
import com.huawei.hwmconf.presentation.eventbus.DataShareState;
import com.huawei.hwmconf.presentation.eventbus.GoRouteOtherActivityNotify;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ConfHelper for callers and IViewDataObserver so that data changes can reach this
 * instance through viewDataChanged.
 */
public class ConfHelperImpl implements ConfHelper, IViewDataObserver {
    static final String TAG = null;
    /**
     * Static join-point descriptors that Factory.makeJP combines with this instance and the Intent
     * to build the JoinPoint handed to UiHook for returnConfInitData and startConfInitData
     * respectively.
     */
    private static JoinPoint.StaticPart returnConfInitDataStaticPart;
    private static JoinPoint.StaticPart startConfInitDataStaticPart;
    /**
     * SDK notify callbacks. removeListener hands each one back to the API it belongs to, and
     * confStateNotifyCallback and confHelperStateNotifyCallback both go back to the conf state
     * API.
     */
    private ConfCtrlNotifyCallback confCtrlNotifyCallback;
    private ConfStateNotifyCallback confStateNotifyCallback;
    private ConfMgrNotifyCallback confMgrNotifyCallback;
    private ConfDeviceNotifyCallback confDeviceNotifyCallback;
    private ConfHelperStateNotifyCallback confHelperStateNotifyCallback;
    /**
     * In-meeting view used for the rename toast; while it is null, subscribeAllowRenameChange
     * shows nothing.
     */
    private InMeetingView inMeetingView;

    @Override
    public void removeListener() {
        // As in every method here, the redirect check runs first, and when its result reports
        // isSupport the rest of the body is skipped.
        if (RedirectProxy.redirect("removeListener()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " removeListener " + this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confHelperStateNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confStateNotifyCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(this.confMgrNotifyCallback);
        NativeSDK.getConfCtrlApi().removeConfCtrlNotifyCallback(this.confCtrlNotifyCallback);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(this.confDeviceNotifyCallback);
        // Besides the SDK callbacks, removeListener also runs unRegisterListenService, so a caller
        // that tears down through removeListener does not need to call both.
        unRegisterListenService();
        EventBus.getDefault().unregister(this);
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    @TimeConsume(limit = 500)
    public void returnConfInitData(Intent intent) {
        try {
            if (RedirectProxy.redirect("returnConfInitData(android.content.Intent)", new Object[]{intent}, this,
                    RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                return;
            }
            // The method body runs inside the UI hook's timeout check.
            JoinPoint point = Factory.makeJP(returnConfInitDataStaticPart, this, this, intent);
            UiHook hook = UiHook.aspectOf();
            Object[] os = {this, intent, point};
            hook.methodTimeoutCheck(new ReturnConfInitDataClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void showFloatWindow() {
        if (RedirectProxy.redirect("showFloatWindow()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Follows the same path as returnConfInitData, but with its own static part and closure class
     * and a limit of 200.
     */
    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    @TimeConsume(limit = 200)
    public void startConfInitData(Intent intent) {
        try {
            if (RedirectProxy.redirect("startConfInitData(android.content.Intent)", new Object[]{intent}, this,
                    RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                return;
            }
            // The method body runs inside the UI hook's timeout check.
            JoinPoint point = Factory.makeJP(startConfInitDataStaticPart, this, this, intent);
            UiHook hook = UiHook.aspectOf();
            Object[] os = {this, intent, point};
            hook.methodTimeoutCheck(new StartConfInitDataClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void acceptConf(boolean z) {
        if (RedirectProxy.redirect("acceptConf(boolean)", new Object[]{new Boolean(z)}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Maps the caller's flag through InMeetingUtils.isShowVideoConfView, then delegates to the
        // two-argument acceptConf, whose second argument is always null from here.
        acceptConf(InMeetingUtils.isShowVideoConfView(z), null);
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void leaveOrEndConf() {
        if (RedirectProxy.redirect("leaveOrEndConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The no-argument form always leaves with LeaveConfMode.MODE_NORMAL.
        leaveOrEndConf(LeaveConfMode.MODE_NORMAL);
    }

    /**
     * Runs on the main thread. The toast needs both a view and an InMeetingActivity as the current
     * activity; otherwise the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAllowRenameChange(AllowRenameState allowRenameState) {
        if (RedirectProxy.redirect("subscribeAllowRenameChange(com.huawei.hwmconf.presentation.eventbus.AllowRenameState)",
                new Object[]{allowRenameState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "subscribeAllowRenameChange isAllow : " + allowRenameState.isAllow());
        Activity currentActivity = HCActivityManager.getInstance().getCurrentActivity();
        if (this.inMeetingView != null && currentActivity != null && (currentActivity instanceof InMeetingActivity)) {
            // Picks the allow or not-allow string according to the event and passes it to
            // InMeetingView.showToast with the values 2000 and 17.
            this.inMeetingView.showToast(Utils.getResContext().getString(allowRenameState.isAllow() ? R.string.hwmconf_allow_participant_rename : R.string.hwmconf_not_allow_participant_rename), 2000, 17);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState applicationState) {
        if (RedirectProxy.redirect("subscribeApplicationState(com.huawei.hwmfoundation.eventbus.ApplicationState)",
                new Object[]{applicationState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Background and foreground changes are ignored entirely while the SDK reports no
        // connected conference.
        if (!NativeSDK.getConfStateApi().getConfIsConnected()) {
            return;
        }
        // Only BACKGROUND goes to handleEnterBackground; every other state is treated as
        // foreground.
        if (applicationState.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    /**
     * Sticky, so a CallReachableEvent posted before this instance subscribed is still delivered
     * once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeCallReachableEvent(CallReachableEvent callReachableEvent) {
        if (RedirectProxy.redirect("subscribeCallReachableEvent(com.huawei.hwmconf.presentation.eventbus.CallReachableEvent)",
                new Object[]{callReachableEvent}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // An unreachable call schedules two tasks on the global handler: a toast after 1000 ms
        // with its duration set to 3000, and onCallUnreachableTimeout after 4000 ms. The gap
        // between the two delays (4000 - 1000 = 3000) equals that duration.
        if (!callReachableEvent.isReachable()) {
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                // The lambda makes its own redirect check, passing no instance, before building
                // the toast.
                if (RedirectProxy.redirect("lambda$subscribeCallReachableEvent$30()", new Object[0], null,
                        RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
                    return;
                }
                ToastBuilder.create().setContextReference(Utils.getApp()).setText(Utils.getResContext().getString(R.string.hwmconf_call_unreachable)).setDuration(3000).show();
            }, 1000);
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> onCallUnreachableTimeout(), 4000);
        }
        // Reached for reachable and unreachable events alike, after any scheduling above.
        EventBus.getDefault().removeStickyEvent(callReachableEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeDataShareState(DataShareState dataShareState) {
        if (RedirectProxy.redirect("subscribeDataShareState(com.huawei.hwmconf.presentation.eventbus.DataShareState)",
                new Object[]{dataShareState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " subscribeDataShareState dataShareState " + dataShareState.getState().name());
        // START clears the speaker tips by passing null, and STOP restores them from the SDK's
        // current speaker list; any other state changes nothing.
        if (dataShareState.getState() == DataShareState.State.START) {
            setSpeakerBottomTips(null);
        } else if (dataShareState.getState() == DataShareState.State.STOP) {
            setSpeakerBottomTips(NativeSDK.getConfStateApi().getSpeakerList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeGoRouteOtherActivityNotify(GoRouteOtherActivityNotify goRouteOtherActivityNotify) {
        String string;
        if (RedirectProxy.redirect("subscribeGoRouteOtherActivityNotify(com.huawei.hwmconf.presentation.eventbus.GoRouteOtherActivityNotify)",
                new Object[]{goRouteOtherActivityNotify}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // Four results carry the conference-ended string: the network-break no-stream end, the
        // control timeout and the two MMR rejoin failures. For example, SDK_CONFCTRL_TIMEOUT
        // routes with hwmconf_is_ended, while any other result routes with a null message.
        if (goRouteOtherActivityNotify.getResult() == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK.getValue() || goRouteOtherActivityNotify.getResult() == SDKERR.SDK_CONFCTRL_TIMEOUT.getValue() || goRouteOtherActivityNotify.getResult() == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL.getValue() || goRouteOtherActivityNotify.getResult() == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED.getValue()) {
            string = Utils.getResContext().getString(R.string.hwmconf_is_ended);
        } else {
            string = null;
        }
        goRouteOtherActivity(goRouteOtherActivityNotify.getResult(), string);
    }

    /**
     * Sticky like the reachability subscription, so a failure posted before registration is still
     * handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeJoinConfFailedNotify(JoinConfFailedState joinConfFailedState) {
        if (RedirectProxy.redirect("subscribeJoinConfFailedNotify(com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState)",
                new Object[]{joinConfFailedState}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        // The event goes to EventBus.getDefault().v before any check, so this step happens even when the
        // early return below is taken.
        EventBus.getDefault().removeStickyEvent(joinConfFailedState);
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        boolean isCallExist = ChatPermissionSdkWrapper.getInstance().isCallExist();
        HCLog.info(TAG, " subscribeJoinConfFailedNotify isConfExist: " + isInConf + " isCallExist: " + isCallExist);
        // A join failure is ignored when the SDK still reports being in a conference or the chat
        // wrapper reports an existing call.
        if (isInConf || isCallExist) {
            return;
        }
        // The mapped message decides the last two branches: a non-empty message leads to the
        // failure dialog, while an empty one routes with the SDK's own description.
        String create = ErrorMessageFactory.create(joinConfFailedState.getResult());
        // A control timeout shows the quick-feedback dialog with the mapped message only when the
        // strategy allows it. Otherwise it routes using the event's description rather than the
        // mapped text.
        if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            if (ConfUI.getInstance().getQuickFeedbackDialogStrategy().isShowQuickFeedbackDialog()) {
                showQuickFeedbackDialog(create);
            } else {
                goRouteOtherActivity(SDKERR.SDK_CONFCTRL_TIMEOUT.getValue(), joinConfFailedState.getDesc());
            }
        } else if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_TIMEOVER_END_CONF || joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_CHAIR_END_CONF || joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP) {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), ErrorMessageFactory.create(joinConfFailedState.getResult()));
        } else if (joinConfFailedState.getResult() == SDKERR.CMS_PARTICIPANT_CONF_NOT_EXIST) {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), ErrorMessageFactory.create(joinConfFailedState.getResult()));
        } else if (joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_CALLEE_REFUSED_END_CONF || joinConfFailedState.getResult() == SDKERR.SDK_CONFCTRL_E_ERR_CALLEE_TIMEOUT_END_CONF) {
            HCLog.info(TAG, " subscribeJoinConfFailedNotify this error is already handled in ContactDetailActivity ");
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), ErrorMessageFactory.create(joinConfFailedState.getResult()));
        } else if (!TextUtils.isEmpty(create)) {
            HCLog.info(TAG, " subscribeJoinConfFailedNotify err " + create);
            // Before the dialog, the difference handler's dealAnonymouseErrorInfo is called with
            // true.
            ConfUI.getInstance().getInMeetingDifferenceHandle().dealAnonymouseErrorInfo(true);
            showJoinConfFailedDialog(joinConfFailedState, create);
        } else {
            goRouteOtherActivity(joinConfFailedState.getResult().getValue(), joinConfFailedState.getDesc());
        }
    }

    @Override // com.huawei.hwmconf.presentation.interactor.ConfHelper
    public void unRegisterListenService() {
        if (RedirectProxy.redirect("unRegisterListenService()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " unRegisterListenService " + this);
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override // com.huawei.hwmconf.sdk.common.IViewDataObserver
    public void viewDataChanged(int i, Object obj) {
        if (RedirectProxy.redirect("viewDataChanged(int,java.lang.Object)", new Object[]{new Integer(i), obj}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        if (i == 400011) {
            if (obj instanceof WatchInfoModel) {
                handleWatch((WatchInfoModel) obj);
            } else {
                HCLog.error(TAG, "receive CONF_HANDLE_WATCH, obj is not WatchInfoModel:" + obj);
            }
        } else {
            HCLog.error(TAG, "viewDataChanged, may miss handle this msg, indKey is " + i);
        }
    }

    /**
     * Turns a menu entry into a popup item. The text and the checked and unchecked strings come
     * from resource ids resolved against Utils.getResContext, while the item itself is built with
     * Utils.getApp. When the redirect check reports isSupport, its result is returned cast to
     * PopWindowItem instead.
     */
    private PopWindowItem buildPopWindowItem(IConfMenu iConfMenu) {
        RedirectProxy.Result result = RedirectProxy.redirect("buildPopWindowItem(com.huawei.hwmconf.presentation.dependency.menu.IConfMenu)",
                new Object[]{iConfMenu}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_ConfHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (PopWindowItem) result.result;
        }
        PopWindowItem popWindowItem = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(iConfMenu.getTextRes()));
        // Only EndConfMenu entries get the red text color; every other item keeps its default.
        if (iConfMenu instanceof EndConfMenu) {
            popWindowItem.setTextColor(com.ralrerel.hccommonui.R.color.hwmconf_popupwindow_item_text_red);
        }
        popWindowItem.setId(iConfMenu.getId());
        popWindowItem.setImage(iConfMenu.getImage());
        popWindowItem.setCheckedText(Utils.getResContext().getString(iConfMenu.getCheckedText()));
        popWindowItem.setUnCheckedText(Utils.getResContext().getString(iConfMenu.getUnCheckedText()));
        // The source menu is kept as the tag, so whatever handles the item can get the IConfMenu
        // back.
        popWindowItem.setTag(iConfMenu);
        return popWindowItem;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
