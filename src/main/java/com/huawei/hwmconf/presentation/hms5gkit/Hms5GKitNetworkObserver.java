/*
 * Watches network changes; when the connection type really changes, it records the new type on the
 * shared utility and reapplies kit network parameters shortly after.
 */
package com.huawei.hwmconf.presentation.hms5gkit;

import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkType;

class Hms5GKitNetworkObserver implements NetworkChangeObserver {
    final Hms5GKitUtil hms5GKitUtil;

    Hms5GKitNetworkObserver(Hms5GKitUtil hms5GKitUtil) {
        this.hms5GKitUtil = hms5GKitUtil;
    }

    @Override
    public void onNetworkConnected(NetworkType connectType) {
        // Skips reports of the type already recorded, so no repeat parameter update is scheduled.
        if (connectType == hms5GKitUtil.hmsKitNetWorkType) {
            return;
        }
        hms5GKitUtil.hmsKitNetWorkType = connectType;
        // The type is stored first, so any report arriving before this delayed 200 ms call is
        // already filtered out.
        ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
            hms5GKitUtil.setKitNetworkParams();
        }, 200);
    }

    @Override
    public void onNetworkDisconnected() {
        // Resetting the type lets a reconnect to the prior type be applied again.
        hms5GKitUtil.hmsKitNetWorkType = NetworkType.NETWORK_NO;
    }
}
