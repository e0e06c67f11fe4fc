/*
 * Provides the completion logic shared by login actions. A login counts as finished only when the
 * login API succeeds and a SipState with calls enabled is then delivered. Subclasses register
 * getSipStateWatcher on EventBus and pass getSdkCallback to the login call. onSuccess stores the
 * LoginResult and, unless the watcher has already fired, arms a 10-second timeout on a main-thread
 * handler. If a call-enabled state arrives, the watcher cancels that timeout, unregisters itself
 * and posts success. On failure, or if the timeout fires, the watcher is unregistered and the
 * caller gets an error; a timeout also triggers a logout.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.impl.IAction;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@OpenSdkClass(name = "BaseLoginAction")
public abstract class BaseLoginAction implements IAction {
    static final String logTag = "BaseLoginAction";
    public static final int MSG_TIME_OUT = 1001;
    /**
     * volatile so that the write made by the watcher on the main thread is visible to onSuccess on
     * whatever thread it runs.
     */
    private volatile boolean callbackExecuted = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIME_OUT) {
                handleLoginTimeout();
            }
            super.handleMessage(msg);
        }
    };

    SdkCallback<LoginPrivateResultInfo> sdkCallback = new SdkCallback<LoginPrivateResultInfo>() {
        @Override
        public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
            setLoginResult(new LoginResult(loginPrivateResultInfo));
            HCLog.info(logTag,"LoginApi login onSuccess");
            if(!isCallbackExecuted()){
                // 10 * 1000 gives a 10000 ms wait for the SIP state. The timer is skipped when a
                // call-enabled state was already delivered, for example as a sticky event.
                getMainHandle().sendEmptyMessageDelayed(MSG_TIME_OUT, 10 * 1000);
            }
        }

        @Override
        public void onFailed(SDKERR sdkerr) {
            // Cancels any pending timeout so that a failure is not followed by a second, timeout
            // error.
            getMainHandle().removeMessages(MSG_TIME_OUT);
            EventBus.getDefault().unregister(getSipStateWatcher());
            // Posted so that the caller's failure callback runs on the main thread.
            getMainHandle().post(() -> notifyFailed(sdkerr));
        }

        private void notifyFailed(SDKERR sdkerr) {
            getCallback().onFailed(sdkerr.getValue(), sdkerr.getDescription());
        }
    };
    private HwmCallback<LoginResult> callback;
    private Object sipStateWatcher;
    private LoginResult loginResult;

    BaseLoginAction(HwmCallback<LoginResult> callback) {
        this.callback = callback;
        sipStateWatcher = new Object() {
            private void notifySuccess(HwmCallback callback) {
                callback.onSuccess(loginResult);
            }

            // sticky = true makes EventBus deliver the latest SipState posted before registration
            // as soon as the watcher registers.
            @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
            public void subscriberSipState(SipState state) {
                if (state.isCallEnable()) {
                    callbackExecuted = true;
                    HCLog.info(logTag,"subscriberSipState onSuccess ");
                    mainHandler.removeMessages(MSG_TIME_OUT);
                    // Unregistering here ensures that later SipState events cannot report success
                    // a second time.
                    EventBus.getDefault().unregister(this);
                    mainHandler.post(() -> notifySuccess(BaseLoginAction.this.callback));
                }
            }
        };
    }

    @NonNull
    public HwmCallback<LoginResult> getCallback() {
        return callback;
    }

    @NonNull
    public Handler getMainHandle() {
        return mainHandler;
    }

    @NonNull
    public SdkCallback<LoginPrivateResultInfo> getSdkCallback() {
        return sdkCallback;
    }

    @NonNull
    public Object getSipStateWatcher() {
        return sipStateWatcher;
    }

    public boolean isCallbackExecuted() {
        return callbackExecuted;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    private void notifyConnectionTimeout() {
        mainHandler.removeMessages(MSG_TIME_OUT);
        callback.onFailed(SDKERR.UISDK_SIP_CONNECTION_TIMEOUT.getValue(),
                SDKERR.UISDK_SIP_CONNECTION_TIMEOUT.getDescription());
    }

    private void handleLoginTimeout(){
        // The timeout error is posted to the main thread. The watcher is then unregistered so that
        // a late call-enabled state cannot also report success.
        mainHandler.post(() -> notifyConnectionTimeout());
        EventBus.getDefault().unregister(sipStateWatcher);
        // The outcome of the logout is ignored; both of its callbacks are empty.
        HWMBizSdk.getLoginApiV2().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(SDKERR sdkerror) {
            }
        });
    }

    /**
     * Subclasses start their specific login flow here, after registering the watcher.
     */
    public abstract void actionPerformed();
}
