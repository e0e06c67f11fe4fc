/*
 * Tracks one conference create or join attempt and reports a UT event when it ends with
 * SDK_CONFCTRL_TIMEOUT while the network changed. prepare must come first: it clears state, marks
 * the tracker ready and records the current network type. While ready, network connect and
 * disconnect notifications set a flag, and a connected-conference notification clears all state. A
 * conference-ended notification or onActionFailed passes the error to execute. execute reports if
 * the flag is set or the network type now differs from the start, then clears state. The SDK
 * callback and the network observer are registered once, when the singleton is first built.
 */
package com.huawei.hwmconf.sdk.util;

import android.text.TextUtils;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.json.JSONObject;

/**
 * reports a conference create/join timeout that happened while the network changed
 */
public class UTHandleForJoinConfTimeout {

    private static final String TAG = "JoinConfTimeoutUtPresenter";

    /**
     * Only this error code can lead to a report; any other error just ends the tracking.
     */
    private static final SDKERR TARGET_ERROR = SDKERR.SDK_CONFCTRL_TIMEOUT;

    /**
     * True from prepare until the next reset; network and conference notifications have no effect
     * while it is false.
     */
    private volatile boolean isReady;

    /**
     * Set by any connect or disconnect notification seen while ready, even if the network comes
     * back as its starting type.
     */
    private volatile boolean isNetworkChanged;

    /**
     * Network type captured by prepare and compared with endNetworkType in execute.
     */
    private volatile NetworkType startNetworkType;

    /**
     * Network type captured when the failure arrives; used only for the comparison, the log and
     * the description.
     */
    private volatile NetworkType endNetworkType;

    private NetworkChangeObserver networkChangeObserver;

    private ConfMgrNotifyCallback confMgrNotifyCallback;

    private UTHandleForJoinConfTimeout() {
        if (RedirectProxy.redirect("UTHandleForJoinConfTimeout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$PatchRedirect).isSupport) {
            return;
        }
        // Connect and disconnect both count as a change; the observer does not look at which
        // network came up.
        networkChangeObserver = new NetworkChangeObserver() {
            {
                boolean isSupport = RedirectProxy.redirect("UTHandleForJoinConfTimeout$1(com.huawei.hwmconf.sdk.util.UTHandleForJoinConfTimeout)",
                        new Object[]{UTHandleForJoinConfTimeout.this}, this,
                        RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$1$PatchRedirect).isSupport;
            }

            @Override
            public void onNetworkConnected(NetworkType networkType) {
                if (RedirectProxy.redirect("onNetworkConnected(com.huawei.hwmfoundation.utils.network.NetworkType)",
                        new Object[]{networkType}, this,
                        RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " onNetworkConnected ");
                if (isReady) {
                    isNetworkChanged = true;
                }
            }

            @Override
            public void onNetworkDisconnected() {
                if (RedirectProxy.redirect("onNetworkDisconnected()", new Object[0], this,
                        RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " onNetworkDisconnected ");
                if (isReady) {
                    isNetworkChanged = true;
                }
            }
        };

        confMgrNotifyCallback = new ConfMgrNotifyCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("UTHandleForJoinConfTimeout$2(com.huawei.hwmconf.sdk.util.UTHandleForJoinConfTimeout)",
                        new Object[]{UTHandleForJoinConfTimeout.this}, this,
                        RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$2$PatchRedirect).isSupport;
            }

            @Override
            public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
                if (RedirectProxy.redirect("onConfConnectedNotify(com.huawei.hwmsdk.model.result.ConfConnectedInfo)",
                        new Object[]{confConnectedInfo}, this,
                        RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$2$PatchRedirect).isSupport) {
                    return;
                }
                // A successful connection ends the attempt without a report.
                if (isReady) {
                    HCLog.info(TAG, " onConfConnectedNotify after ready ");
                    reset();
                }
            }

            @Override
            public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
                if (RedirectProxy.redirect("onConfEndedNotify(com.huawei.hwmsdk.enums.SDKERR,java.lang.String,com.huawei.hwmsdk.model.result.ConfEndInfo)",
                        new Object[]{sdkerr, s, confEndInfo}, this,
                        RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$2$PatchRedirect).isSupport) {
                    return;
                }
                // Without end info there is no conference id, so the notification is dropped and
                // the ready state stays as it was.
                if (confEndInfo != null) {
                    // Conference-ended failures are passed with type 0; execute decides from the
                    // error and the state whether to report.
                    execute(0, sdkerr, confEndInfo.getConfId());
                }
            }

            // Lets callers run ConfMgrNotifyCallback's own implementation, which the override
            // above hides.
            @CallSuper
            public void hotfixCallSuper__onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
                super.onConfConnectedNotify(confConnectedInfo);
            }

            @CallSuper
            public void hotfixCallSuper__onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
                super.onConfEndedNotify(sdkerr, s, confEndInfo);
            }
        };
        // Registration happens in the constructor, so both listeners exist as long as the
        // singleton does, from the first instance call on.
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NetworkChangeReceiver.registerObserver(networkChangeObserver);
    }

    private void execute(int type, SDKERR sdkerr, String confId) {
        if (RedirectProxy.redirect("execute(int,com.huawei.hwmsdk.enums.SDKERR,java.lang.String)",
                new Object[]{new Integer(type), sdkerr, confId}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$PatchRedirect).isSupport) {
            return;
        }
        // Both the ready flag and this exact error are required. A timeout after reset, or a
        // different error while ready, skips straight to reset.
        if (this.isReady && sdkerr == TARGET_ERROR) {
            this.endNetworkType = NetworkUtils.getNetworkType(Utils.getApp());
            HCLog.info(TAG, " onConfConnectedNotify after ready isNetworkChanged : " + isNetworkChanged
                    + " , startNetworkType : " + startNetworkType + " , endNetworkType : " + endNetworkType);
            // Either sign of change is enough: a disconnect and reconnect to the same type sets
            // the flag, and a switch that raised no notification shows up as differing types.
            if (isNetworkChanged || startNetworkType != endNetworkType) {
                UtilSpecialParam param = new UtilSpecialParam();
                param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
                param.setArg1("ut_event_common_join_conf");
                try {
                    // A null or empty conference id is described as creating, and a non-empty one
                    // as joining.
                    String desc = "Network changed when " + (TextUtils.isEmpty(confId) ? "creating" : "joining")
                            + " conference, from " + startNetworkType + " to " + endNetworkType;
                    JSONObject jsonObject = new JSONObject();

                    // The JSON carries the conference id, the caller-supplied type, a fixed
                    // interrupt error code and the description, and is serialized into the event
                    // args.
                    jsonObject.put("confId", confId)
                            .put("type", type)
                            .put("errorCode", FunctionInterruptUTConstant.
                                    FunctionInterruptErrorCode.JOIN_CONF_TIME_OUT_WITH_NETWORK_STATUS_CHANGED)
                            .put("errorMsg", desc);
                    param.setArgs(jsonObject.toString());
                    HCLog.info(TAG, " execute args : " + param.getArgs());
                    ChatPermissionSdkWrapper.getInstance().reportUtEvent(param);
                } catch (Exception e) {
                    HCLog.error(TAG, " onConfEndedNotify error " + e);
                }
            }
        }
        // This runs on every path, so each prepare yields at most one report, and any failure,
        // reported or not, ends the tracking until the next prepare.
        reset();
    }

    private void reset() {
        if (RedirectProxy.redirect("reset()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " reset ");
        // After this, network and conference notifications change nothing until prepare runs
        // again.
        this.isReady = false;
        this.isNetworkChanged = false;
        this.startNetworkType = null;
        this.endNetworkType = null;
    }

    public static UTHandleForJoinConfTimeout instance() {
        RedirectProxy.Result result = RedirectProxy.redirect("instance()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$PatchRedirect);
        if (result.isSupport) {
            return (UTHandleForJoinConfTimeout) result.result;
        }
        // Initialising the holder builds the instance, and with it the SDK and network
        // registrations, on the first call.
        return UTHandleForJoinConfTimeout.SingletonHolder.INSTANCE;
    }

    public void prepare() {
        if (RedirectProxy.redirect("prepare()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " prepare ");
        // Clearing first discards any flag left by an earlier attempt that never ended.
        reset();
        this.isReady = true;
        // The baseline is read here, so the comparison in execute covers changes between prepare
        // and the failure.
        this.startNetworkType = NetworkUtils.getNetworkType(Utils.getApp());
    }

    public void onActionFailed(int type, SDKERR sdkerr, String confId) {
        if (RedirectProxy.redirect("onActionFailed(int,com.huawei.hwmsdk.enums.SDKERR,java.lang.String)",
                new Object[]{new Integer(type), sdkerr, confId}, this,
                RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$PatchRedirect).isSupport) {
            return;
        }
        // Null and empty ids both become an empty string, which execute describes as creating.
        execute(type, sdkerr, TextUtils.isEmpty(confId) ? "" : confId);
    }

    public static class SingletonHolder {
        private static UTHandleForJoinConfTimeout INSTANCE = new UTHandleForJoinConfTimeout();

        private SingletonHolder() {
            boolean isSupport = RedirectProxy.redirect("UTHandleForJoinConfTimeout$SingletonHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_hwmconf_sdk_util_UTHandleForJoinConfTimeout$SingletonHolder$PatchRedirect).isSupport;
        }
    }
}
