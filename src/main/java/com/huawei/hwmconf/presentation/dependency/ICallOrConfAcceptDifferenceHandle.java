package com.huawei.hwmconf.presentation.dependency;

import com.huawei.hwmfoundation.callback.IHwmCallback;

/**
 * Lets the host app check an incoming call or meeting before it is answered; the callback says whether
 * to go on.
 */
public interface ICallOrConfAcceptDifferenceHandle {
    void dealInComingCall(IHwmCallback<Boolean> callback);

    void dealInComingConf(IHwmCallback<Boolean> callback);
}
