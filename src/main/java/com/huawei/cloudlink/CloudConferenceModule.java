package com.huawei.cloudlink;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.JoinPairConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.conference.v1.CallOrConfAcceptDifferenceHandle;
import com.huawei.conference.v1.MeetingNotifyCallback;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.eventbus.HardTerminalStateEvent;
import com.huawei.preconfui.eventbus.PairCodeEvent;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.api.BaseModule;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's meeting route module (welink.cloudconference), written for the routes the code opens:
 * ui://welink.cloudconference/startIdJoinConf?confId=..&confPwd=..&cam=..&mic=.. joins the meeting by its id
 * through the meeting SDK's open API, and method://welink.cloudconference/joinPairConf?confId=..&password=..&url=..
 * joins a paired meeting (and tells the conference module's pages whether it is in: PairCodeEvent);
 * method://welink.cloudconference/inviteHardTerminal?orgId=..&number=..&numberType=..
 * &confId=..&confPwd=.. puts a meeting-room terminal into a meeting, and tells the conference module's pages whether
 * it is in (HardTerminalStateEvent); ui://welink.cloudconference/backToConf brings the meeting in progress back,
 * method://welink.cloudconference/isCameraOn and isMicOn tell how the user joins meetings, and isInConf whether
 * the user is in one. The SDK is signed in with the app's signed-in account first when it is not yet.
 * The join's result goes back to the conference module (welink.conference), whose pages wait for it; a failed
 * join tells the user why (a meeting ID or password that names no meeting, or another failure).
 * The module starts with the signed-in user's main screen (as the app's other modules do), and so signs the
 * meeting service in: invitations to meetings reach the user from then on; the app's sign-out (its LOGOUT
 * broadcast) signs the service out, and so does the module as it stops. While it runs, the conference module's
 * meeting callback (MeetingNotifyCallback) hears of the SDK's meetings: it tells the conference module's pages of a
 * meeting joined and of its end, and runs the meeting service meanwhile; and the conference module's check of an
 * invitation taken (CallOrConfAcceptDifferenceHandle: a live broadcast the user is at is left only if the user says
 * so) runs before the SDK accepts it.
 */
public class CloudConferenceModule extends BaseModule {
    private static final String TAG = "CloudConferenceModule";

    private final MeetingNotifyCallback meetingNotifyCallback = new MeetingNotifyCallback();

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            signOut();
        }
    };

    @Override
    public void onLoad() {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(logoutReceiver,
                new IntentFilter("com.huawei.welink.action.LOGOUT"));
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(meetingNotifyCallback);
        ConfUI.setCallOrConfAcceptDifferenceHandle(new CallOrConfAcceptDifferenceHandle());
        exportActivity("startIdJoinConf", ConfJoinRouteActivity.class);
        exportMethod("joinPairConf", CloudConferenceModule.class, "joinPairConf",
                new Class[]{String.class, String.class, String.class}, new String[]{"confId", "password", "url"});
        exportMethod("inviteHardTerminal", CloudConferenceModule.class, "inviteHardTerminal",
                new Class[]{String.class, String.class, String.class, String.class, String.class},
                new String[]{"orgId", "number", "numberType", "confId", "confPwd"});
        exportActivity("backToConf", ConfReturnRouteActivity.class);
        exportMethod("isCameraOn", CloudConferenceModule.class, "isCameraOn");
        exportMethod("isMicOn", CloudConferenceModule.class, "isMicOn");
        exportMethod("isInConf", CloudConferenceModule.class, "isInConf");
    }

    @Override
    public void onStart() {
        if (LoginManager.getInstance().isLoggedIn()) {
            signIn(openApi(), () -> HCLog.info(TAG, "meeting service signed in"), () -> { });
        }
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(logoutReceiver);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(meetingNotifyCallback);
        signOut();
        super.onStop();
    }

    /** Signs the meeting service out when it is signed in. */
    private static void signOut() {
        if (LoginStatusCache.hasAccountInfo()) {
            HWMBizSdk.getLoginApiV2().logout(null);
        }
    }

    /** Whether the user is in a meeting of the meeting SDK. */
    public static boolean isInConf() {
        return NativeSDK.getConfMgrApi().isInConf();
    }

    /** Whether the user joins meetings with the camera on, as the meeting SDK's settings keep it. */
    public static boolean isCameraOn() {
        return HWMBizSdk.getConfSysDaoApi().isTurnOnCamera().blockingFirst();
    }

    /** Whether the user joins meetings with the microphone on, as the meeting SDK's settings keep it. */
    public static boolean isMicOn() {
        return HWMBizSdk.getConfSysDaoApi().isTurnOnMic().blockingFirst();
    }

    /** Joins the meeting by its id, with the password, camera and microphone given. */
    public static void joinConf(String confId, String confPwd, boolean cam, boolean mic) {
        joinConf(confId, confPwd, cam, mic, () -> { });
    }

    /** Joins the meeting by its id and, once in it, goes on. */
    private static void joinConf(String confId, String confPwd, boolean cam, boolean mic, Runnable joined) {
        joinConf(confId, confPwd, cam, mic, joined, () -> { });
    }

    /** Joins the meeting by its id and, once in it, goes on; or, when the join fails, says so. */
    private static void joinConf(String confId, String confPwd, boolean cam, boolean mic, Runnable joined, Runnable failed) {
        final ICloudLinkOpenApi api = openApi();
        signIn(api, () -> api.joinConf(new PasswordJoinConfParam().setPassword(confPwd).setConfId(confId)
                .setCameraOn(cam).setMicOn(mic), new HwmCancelableCallBack<Void>() {
                    @Override
                    public void onCancel() {
                        HCLog.info(TAG, "join canceled");
                        reportJoin(false);
                        failed.run();
                    }

                    @Override
                    public void onSuccess(Void result) {
                        reportJoin(true);
                        joined.run();
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        HCLog.error(TAG, "join failed: " + retCode + " " + desc);
                        tellJoinFailed(retCode);
                        reportJoin(false);
                        failed.run();
                    }
                }), () -> {
                    reportJoin(false);
                    failed.run();
                });
    }

    /**
     * Puts a meeting-room terminal (its number, with the organisation and number type its code gave) into the
     * meeting with this id: the user joins the meeting with the password given (Base64 of its UTF-8 bytes) unless
     * already in it, and invites the terminal's number from there.
     */
    public static void inviteHardTerminal(String orgId, String number, String numberType, String confId, String confPwd) {
        AttendeeModel terminal = new AttendeeModel();
        terminal.setNumber(number);
        Runnable invite = () -> HWMBizSdk.getBizOpenApi().addAttendee(Collections.singletonList(terminal),
                new HwmCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        HCLog.info(TAG, "terminal invited, type " + numberType);
                        EventBus.getDefault().post(new HardTerminalStateEvent(true));
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        HCLog.error(TAG, "terminal not invited: " + retCode + " " + desc);
                        EventBus.getDefault().post(new HardTerminalStateEvent(false));
                    }
                });
        if (NativeSDK.getConfMgrApi().isInConf() && confId.equals(NativeSDK.getConfStateApi().getMeetingInfo().getConfId())) {
            invite.run();
            return;
        }
        String password = confPwd == null ? "" : new String(Base64.decode(confPwd, Base64.NO_WRAP), StandardCharsets.UTF_8);
        joinConf(confId, password, false, false, invite, () -> EventBus.getDefault().post(new HardTerminalStateEvent(false)));
    }

    /**
     * Joins the meeting a paired device (the scanned code's url) offers, and tells the conference module's pages
     * whether the device is paired into it (PairCodeEvent).
     */
    public static void joinPairConf(String confId, String password, String url) {
        final ICloudLinkOpenApi api = openApi();
        final JoinPairConfParam param = new JoinPairConfParam();
        param.setConfId(confId);
        param.setConfPassword(password);
        param.setUrl(url);
        signIn(api, () -> api.joinPairConf(param, new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                reportJoin(true);
                EventBus.getDefault().post(new PairCodeEvent(true));
            }

            @Override
            public void onFailed(int retCode, String desc) {
                HCLog.error(TAG, "pair join failed: " + retCode + " " + desc);
                reportJoin(false);
                EventBus.getDefault().post(new PairCodeEvent(false));
            }
        }), () -> {
            reportJoin(false);
            EventBus.getDefault().post(new PairCodeEvent(false));
        });
    }

    private static ICloudLinkOpenApi openApi() {
        return HWMSdk.getOpenApi((Application) WelinkCoreApi.getInstance().getApplicationContext());
    }

    /** Signs the SDK in as the app's user (the SDK's sign-in for an embedding app), then goes on. */
    private static void signIn(ICloudLinkOpenApi api, Runnable then) {
        signIn(api, then, () -> reportJoin(false));
    }

    /**
     * Signs the SDK in as the app's user, then goes on; or, when the sign-in fails, says so. A user signed out of
     * the app (a meeting link opened from the splash while signed out) goes on unsigned: the SDK joins as a guest.
     */
    private static void signIn(ICloudLinkOpenApi api, Runnable then, Runnable failed) {
        if (LoginStatusCache.hasAccountInfo() || !LoginManager.getInstance().isLoggedIn()) {
            then.run();
            return;
        }
        String account = LoginManager.getInstance().getUserName();
        AppIdAuthParam param = new AppIdAuthParam().setThirdUserId(account).setUserName(account)
                .setNonce(UUID.randomUUID().toString().replace("-", ""));
        api.loginByAppId(param, new HwmCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                then.run();
            }

            @Override
            public void onFailed(int retCode, String desc) {
                HCLog.error(TAG, "sign-in failed: " + retCode + " " + desc);
                failed.run();
            }
        });
    }

    /** Tells the user, on the screen shown, why the SDK's join failed. */
    private static void tellJoinFailed(int retCode) {
        final Context context = WelinkCoreApi.getInstance().getApplicationContext();
        final int text = retCode == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue()
                ? com.huawei.cloudlink.openapi.R.string.hwmconf_id_psd_not_exist
                : com.huawei.cloudlink.openapi.R.string.hwmconf_join_fail_tip;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }

    private static void reportJoin(boolean joined) {
        try {
            AppRouter.getInstance().openUri(WelinkCoreApi.getInstance().getApplicationContext(),
                    "method://welink.conference/commonBoolMethod?methodName=joinConf&result=" + joined);
        } catch (Exception e) {
            HCLog.error(TAG, "join result not reported: " + e);
        }
    }
}
