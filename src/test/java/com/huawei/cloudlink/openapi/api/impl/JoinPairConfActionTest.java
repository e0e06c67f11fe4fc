package com.huawei.cloudlink.openapi.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.cloudlink.openapi.api.param.JoinPairConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J4: joining a meeting from a paired device's QR code, on the stand-in engine.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinPairConfActionTest {
    private static final String PAIR_URL = "cloudlink://welinksoftclient/h5page?page=synergism&pairCode=";

    private final List<String> results = new ArrayList<>();

    private String confId;

    @Before
    public void createMeetingAndLeaveIt() {
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr("127.0.0.1");
        serverInfo.setServerPort(8443);
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);
        AccountAuthInfo account = new AccountAuthInfo();
        account.setAccount("host@example.com");
        account.setPassword("secret");
        HWMBizSdk.getLoginApiV2().login(account, new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo result) {
            }

            @Override
            public void onFailed(SDKERR error) {
            }
        });
        CreateConfParam createParam = new CreateConfParam();
        ConfCommonParam common = new ConfCommonParam();
        common.setSubject("Weekly");
        common.setGuestPwd("112233");
        createParam.setConfCommonParam(common);
        NativeSDK.getConfMgrApi().createConf(createParam, new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult result) {
                confId = result.getConfId();
            }

            @Override
            public void onFailed(SDKERR error) {
            }
        });
        NativeSDK.getConfCtrlApi().leaveConf(null);
        idle();
    }

    @Test
    public void scanningAValidCodeJoinsTheMeeting() {
        join(PAIR_URL + "ab12&signKey=k1&validTime=" + (System.currentTimeMillis() / 1000 + 60), "112233");
        assertEquals("[success]", results.toString());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        NativeSDK.getConfCtrlApi().leaveConf(null);
        idle();
    }

    @Test
    public void unusableCodesAreRefusedWithTheirReason() {
        long future = System.currentTimeMillis() / 1000 + 60;
        join("https://example.com/h5page?page=synergism&pairCode=ab12", "112233");
        join(PAIR_URL + "ab12&validTime=" + future, "112233");
        join(PAIR_URL + "ab12&signKey=k1&validTime=" + (System.currentTimeMillis() / 1000 - 1), "112233");
        join(PAIR_URL + "ab12&signKey=k1", "112233");
        join(PAIR_URL + "ab12&signKey=k1&validTime=" + future, "999999");
        assertEquals("[" + SDKERR.UISDK_API_INVALID_PARAMETERS.getValue()
                + ", " + SDKERR.UISDK_SCAN_CODE_OUTDATED_VERSION.getValue()
                + ", " + SDKERR.UISDK_SCAN_CODE_EXPIRED.getValue()
                + ", " + SDKERR.UISDK_SCAN_CODE_EXPIRED.getValue()
                + ", " + SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue() + "]", results.toString());
        assertTrue(!NativeSDK.getConfMgrApi().isInConf());
    }

    private void join(String url, String password) {
        JoinPairConfParam param = new JoinPairConfParam();
        param.setConfId(confId);
        param.setConfPassword(password);
        param.setUrl(url);
        new JoinPairConfAction(param, new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                results.add("success");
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
