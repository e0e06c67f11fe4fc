// Stand-in for the phone maker's call service (CaaS kit): this machine has none, so the signed-in user may not call
// through it (state 1) and no number can be called with it.
package com.huawei.works.contact.manager.hwcall;

import com.huawei.works.contact.ui.hwcall.CallAbilityQueryCallback;

import java.util.ArrayList;
import java.util.List;

/** The maker's call service: 0 not asked yet, 1 the user may not call through it, 2 the user may. */
public final class CallAbilityManager {
    private static final CallAbilityManager INSTANCE = new CallAbilityManager();

    private int abilityState;

    private CallAbilityManager() {
    }

    public static CallAbilityManager getInstance() {
        return INSTANCE;
    }

    public int getAbilityState() {
        return abilityState;
    }

    /** Asks whether the signed-in user may call through the service; there is none here, so they may not. */
    public void queryLoginAbility(CallAbilityQueryCallback callback) {
        abilityState = 1;
    }

    public void queryCallAbility(List<String> phones, CallAbilityCallback callback) {
        callback.onHwCallAbilityCallBack(false, new ArrayList<>());
    }
}
