package com.huawei.cloudlink;

import android.app.Application;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.JoinPairConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmlogger.HCLog;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.api.BaseModule;

import java.util.UUID;

/**
 * The app's meeting route module (welink.cloudconference), written for the routes the code opens:
 * ui://welink.cloudconference/startIdJoinConf?confId=..&confPwd=..&cam=..&mic=.. joins the meeting by its id
 * through the meeting SDK's open API, and method://welink.cloudconference/joinPairConf?confId=..&password=..&url=..
 * joins a paired meeting. The SDK is signed in with the app's signed-in account first when it is not yet.
 * The join's result goes back to the conference module (welink.conference), whose pages wait for it.
 */
public class CloudConferenceModule extends BaseModule {
    private static final String TAG = "CloudConferenceModule";

    @Override
    public void onLoad() {
        exportActivity("startIdJoinConf", ConfJoinRouteActivity.class);
        exportMethod("joinPairConf", CloudConferenceModule.class, "joinPairConf",
                new Class[]{String.class, String.class, String.class}, new String[]{"confId", "password", "url"});
    }

    /** Joins the meeting by its id, with the password, camera and microphone given. */
    public static void joinConf(String confId, String confPwd, boolean cam, boolean mic) {
        final ICloudLinkOpenApi api = openApi();
        signIn(api, () -> api.joinConf(new PasswordJoinConfParam().setPassword(confPwd).setConfId(confId)
                .setCameraOn(cam).setMicOn(mic), new HwmCancelableCallBack<Void>() {
                    @Override
                    public void onCancel() {
                        HCLog.info(TAG, "join canceled");
                    }

                    @Override
                    public void onSuccess(Void result) {
                        reportJoin(true);
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        HCLog.error(TAG, "join failed: " + retCode + " " + desc);
                        reportJoin(false);
                    }
                }));
    }

    /** Joins the meeting a paired device (the scanned code's url) offers. */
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
            }

            @Override
            public void onFailed(int retCode, String desc) {
                HCLog.error(TAG, "pair join failed: " + retCode + " " + desc);
                reportJoin(false);
            }
        }));
    }

    private static ICloudLinkOpenApi openApi() {
        return HWMSdk.getOpenApi((Application) WelinkCoreApi.getInstance().getApplicationContext());
    }

    /** Signs the SDK in as the app's user (the SDK's sign-in for an embedding app), then goes on. */
    private static void signIn(ICloudLinkOpenApi api, Runnable then) {
        if (LoginStatusCache.hasAccountInfo()) {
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
                reportJoin(false);
            }
        });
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
