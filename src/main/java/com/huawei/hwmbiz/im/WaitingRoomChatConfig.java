package com.huawei.hwmbiz.im;

import com.huawei.hwmbiz.setting.cache.USGConfigCache;
import com.huawei.hwmconf.sdk.util.Utils;

/**
 * Whether the tenant lets the waiting room chat: on unless its switches say disableWaitingRoomChat.
 */
public class WaitingRoomChatConfig {
    public static boolean isEnabled() {
        return USGConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getDisableWaitingRoomChat() != 1;
    }
}
