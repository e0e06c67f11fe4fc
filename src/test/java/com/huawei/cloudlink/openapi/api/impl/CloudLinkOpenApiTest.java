package com.huawei.cloudlink.openapi.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.LogoutResult;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeEngine;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J2, J6, J3, J7, J8: through the open API the app's start made (HWMSdk.init in the Application), a user signs in to
 * the meeting service, creates a meeting, joins a meeting by its id and password or by its link, and ends it, and is signed out when the account signs in elsewhere, on the stand-in engine.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLinkOpenApiTest {
    private final List<String> results = new ArrayList<>();

    private final ICloudLinkOpenApi api = HWMSdk.getOpenApi(RuntimeEnvironment.getApplication());

    /** An earlier test's sign-in to the meeting service stays in the process: it ends first. */
    @Before
    public void signedOut() {
        if (HWMSdk.isUserLogin()) {
            signOut();
        }
    }

    @After
    public void signOut() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            api.leaveConf(callback("leave"));
        }
        api.logout(new HwmCallback<LogoutResult>() {
            @Override
            public void onSuccess(LogoutResult result) {
            }

            @Override
            public void onFailed(int retCode, String desc) {
            }
        });
        idle();
    }

    @Test
    public void signInCreateAndJoinById() {
        signIn();
        String confId = create();
        api.leaveConf(callback("leave"));
        idle();
        join(confId, "123456");
        assertEquals("[login, create Weekly, leave 0, join]", results.toString());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
    }

    @Test
    public void joinByTheLinksRandom() {
        signIn();
        String confId = create();
        String random = HwmNativeEngine.get().getMeetingRandom();
        api.leaveConf(callback("leave"));
        idle();
        api.joinConf(new RandomJoinConfParam().setRandom(random).setDomain("127.0.0.1").setConfId(confId)
                .setNickname("Al"), joinCallback());
        idle();
        assertEquals("[login, create Weekly, leave 0, join]", results.toString());
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
    }

    @Test
    public void theHostEndsTheMeetingForAll() {
        signIn();
        create();
        api.endConf(callback("end"));
        idle();
        assertEquals("[login, create Weekly, end 0]", results.toString());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void signingInElsewhereLeavesTheMeetingAndSignsOut() {
        signIn();
        create();
        HwmNativeEngine.get().signInElsewhere("alice@example.com");
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertFalse(HWMSdk.isUserLogin());
    }

    @Test
    public void aWrongPasswordDoesNotJoin() {
        signIn();
        String confId = create();
        api.leaveConf(callback("leave"));
        idle();
        results.clear();
        join(confId, "");
        join(confId, "999999");
        assertEquals("[" + SDKERR.UISDK_JOINCONF_NEED_PASSWORD.getValue() + ", "
                + SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue() + "]", results.toString());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void anIdWithLettersEndsTheJoinSoALaterPermissionCancelIsNotReported() {
        join("12ab34", "123456");
        EventBus.getDefault().post(new PermissionCancel(true, 0));
        idle();
        assertEquals(1, results.size());
        assertFalse(results.contains("cancel"));
    }

    @Test
    public void aPermissionCancelDuringTheNetworkCheckStopsTheJoin() {
        signIn();
        String confId = create();
        api.leaveConf(callback("leave"));
        idle();
        api.joinConf(new PasswordJoinConfParam().setPassword("123456").setConfId(confId).setNickname("Al"),
                joinCallback());
        EventBus.getDefault().post(new PermissionCancel(true, 0));
        idle();
        assertEquals("[login, create Weekly, leave 0, cancel]", results.toString());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    private void signIn() {
        HWMSdk.setServerConfig("127.0.0.1", "8443");
        api.login(new LoginParam().setAccount("alice@example.com").setPassword("secret"), new HwmCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                results.add("login");
            }

            @Override
            public void onFailed(int retCode, String desc) {
                results.add(String.valueOf(retCode));
            }
        });
        idle();
    }

    private String create() {
        String[] confId = new String[1];
        api.createConf(new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO)
                .setNeedPassword(true).setGuestPwd("123456"), new HwmCancelableCallBack<ConfInfo>() {
                    @Override
                    public void onCancel() {
                        results.add("cancel");
                    }

                    @Override
                    public void onSuccess(ConfInfo result) {
                        confId[0] = result.getConfId();
                        results.add("create " + result.getConfSubject());
                    }

                    @Override
                    public void onFailed(int retCode, String desc) {
                        results.add(String.valueOf(retCode));
                    }
                });
        idle();
        return confId[0];
    }

    private void join(String confId, String password) {
        api.joinConf(new PasswordJoinConfParam().setPassword(password).setConfId(confId).setNickname("Al"),
                joinCallback());
        idle();
    }

    private HwmCancelableCallBack<Void> joinCallback() {
        return new HwmCancelableCallBack<Void>() {
            @Override
            public void onCancel() {
                results.add("cancel");
            }

            @Override
            public void onSuccess(Void result) {
                results.add("join");
            }

            @Override
            public void onFailed(int retCode, String desc) {
                results.add(String.valueOf(retCode));
            }
        };
    }

    private HwmCallback<Integer> callback(String name) {
        return new HwmCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                results.add(name + " " + result);
            }

            @Override
            public void onFailed(int retCode, String desc) {
                results.add(name + " " + retCode);
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
