package com.huawei.cloudlink.openapi.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.cloudlink.openapi.api.param.StartP2PConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.sdk.model.conf.entity.CalleeInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.CallerInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J5: a two-party meeting started by the signed-in user on the stand-in engine.
 */
@RunWith(RobolectricTestRunner.class)
public class StartP2PConfActionTest {
    private final List<String> results = new ArrayList<>();

    @Before
    public void setApplication() {
        // what HWMSdk's start sets for the meeting layer
        Utils.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void leaveAndSignOut() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
        idle();
    }

    @Test
    public void theCallerHostsAMeetingNamedAfterThem() {
        signIn();
        start();
        assertEquals("[success Alice's meeting]", results.toString());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertEquals(ConfRole.ROLE_HOST, NativeSDK.getConfStateApi().getSelfRole());
    }

    @Test
    public void withoutSignInOrDuringAMeetingNothingStarts() {
        start();
        signIn();
        start();
        start();
        assertEquals("[" + SDKERR.UISDK_UNLOGIN_ERROR.getValue() + ", success Alice's meeting, "
                + SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL.getValue() + "]", results.toString());
    }

    private void signIn() {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr("127.0.0.1");
        serverInfo.setServerPort(8443);
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);
        AccountAuthInfo account = new AccountAuthInfo();
        account.setAccount("alice@example.com");
        account.setPassword("secret");
        HWMBizSdk.getLoginApiV2().login(account, new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo result) {
            }

            @Override
            public void onFailed(SDKERR error) {
            }
        });
        idle();
    }

    private void start() {
        StartP2PConfParam param = new StartP2PConfParam();
        param.setCallerInfo(new CallerInfo("Alice"));
        CalleeInfo callee = new CalleeInfo();
        callee.setNickName("Bob");
        callee.setNumber("+8613800000000");
        param.setCalleeInfo(callee);
        param.setMeetingType(MeetingType.CONF_VIDEO);
        new StartP2PConfAction(param, new HwmCancelableCallBack<ConfInfo>() {
            @Override
            public void onCancel() {
                results.add("cancel");
            }

            @Override
            public void onSuccess(ConfInfo result) {
                results.add("success " + result.getConfSubject());
            }

            @Override
            public void onFailed(int retCode, String desc) {
                results.add(String.valueOf(retCode));
            }
        }).actionPerformed();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
