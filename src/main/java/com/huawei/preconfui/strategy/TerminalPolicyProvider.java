/*
 * Maps each terminal type to its pre-login scan policy, with one shared instance per type.
 */
package com.huawei.preconfui.strategy;

import com.huawei.preconfui.model.TerminalType;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class TerminalPolicyProvider {
    private static final Map<TerminalType, PreLoginScanPolicy> policies = new HashMap<>();

    static {
        policies.put(TerminalType.ANDROID_BOX, new AndroidBoxPolicy());
        policies.put(TerminalType.ANDROID_NORMAL, new AndroidNormalPolicy());
    }

    public static PreLoginScanPolicy getPolicy() {
        // Re-reads the device type on each call. Only the exact string "android_box" picks the box
        // policy; anything else, null included, gets the normal one.
        return policies.get("android_box".equals(DeviceUtils.getTerminalType(AppContext.getApplication())) ? TerminalType.ANDROID_BOX : TerminalType.ANDROID_NORMAL);
    }
}
