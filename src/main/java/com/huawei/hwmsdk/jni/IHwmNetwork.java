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
     * How addresses of the type are reached, or null when the engine knows no mode for it.
     */
    public NetWorkModeInfo getNetworkModeInfo(AccessAddrType type) {
        return HwmNativeEngine.get().getNetworkMode(type);
    }
}
