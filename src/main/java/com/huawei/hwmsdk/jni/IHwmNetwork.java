package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

/**
 * The network API of the native SDK: the meeting server to reach and how it is reached.
 */
public class IHwmNetwork {
    private static final IHwmNetwork INSTANCE = new IHwmNetwork();

    public static IHwmNetwork getInstance() {
        return INSTANCE;
    }

    public SDKERR setServerAddress(ServerInfo serverInfo) {
        if (serverInfo == null) {
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }
        return HwmNativeEngine.get().setServerAddress(serverInfo.getServerAddr(), serverInfo.getServerPort());
    }

    /**
     * No proxy is in use here, so no access mode is known for any address type.
     */
    public NetWorkModeInfo getNetworkModeInfo(AccessAddrType type) {
        return null;
    }
}
