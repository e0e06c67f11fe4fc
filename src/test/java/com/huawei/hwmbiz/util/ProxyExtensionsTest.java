package com.huawei.hwmbiz.util;

import static org.junit.Assert.assertEquals;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.NetworkAccessType;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * J12: URLs and hosts of the meeting services rewritten to the inner-network access address.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxyExtensionsTest {
    @Before
    public void setUp() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        Map<AccessAddrType, List<String>> types = new HashMap<>();
        types.put(AccessAddrType.IM_PROXY, new ArrayList<>(Arrays.asList("im.example.com")));
        ProxyExtensions.forceUpdateDomainTypes(types);
    }

    @After
    public void tearDown() {
        for (AccessAddrType type : AccessAddrType.values()) {
            HwmNativeEngine.get().setNetworkMode(type, null);
        }
    }

    @Test
    public void innerNetworkRoutesThroughTheAccessAddress() {
        inner(AccessAddrType.IM_PROXY, "127.0.0.1:8443");
        inner(AccessAddrType.OBS_PROXY, "127.0.0.1:9443");
        assertEquals("https://127.0.0.1:8443/msg/list?page=2",
                ProxyExtensions.generateProxyUrl("https://im.example.com/msg/list?page=2").getResult());
        assertEquals("https://127.0.0.1:9443/file.png",
                ProxyExtensions.generateProxyUrl("https://bucket.obs.cn-north.example.com/file.png").getResult());
        assertEquals("127.0.0.1:8443", ProxyExtensions.generateProxyHost("im.example.com:443").getResult());
    }

    @Test
    public void otherwiseAddressesStayAsTheyAre() {
        assertEquals("https://im.example.com/msg", ProxyExtensions.generateProxyUrl("https://im.example.com/msg").getResult());
        inner(AccessAddrType.IM_PROXY, "127.0.0.1:8443");
        assertEquals("https://www.example.com/a", ProxyExtensions.generateProxyUrl("https://www.example.com/a").getResult());
        assertEquals("", ProxyExtensions.generateProxyUrl(null).getResult());
        NetWorkModeInfo outer = new NetWorkModeInfo();
        outer.setAccessType(NetworkAccessType.ACCESS_TYPE_OUTER);
        outer.setAccessAddr("127.0.0.1:8443");
        HwmNativeEngine.get().setNetworkMode(AccessAddrType.IM_PROXY, outer);
        assertEquals("im.example.com:443", ProxyExtensions.generateProxyHost("im.example.com:443").getResult());
    }

    private static void inner(AccessAddrType type, String address) {
        NetWorkModeInfo mode = new NetWorkModeInfo();
        mode.setAccessType(NetworkAccessType.ACCESS_TYPE_INNER);
        mode.setAccessAddr(address);
        HwmNativeEngine.get().setNetworkMode(type, mode);
    }
}
