package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;

import java.util.Collections;

/**
 * Which remote video the large view asks the SDK for: the participant the user locked the view on, or
 * with none locked, the loudest speaker.
 */
public class RemoteViewWatchStrategy {
    private RemoteViewWatchStrategy() {
    }

    public static void startWatchRequest(GeneralWatchResolutionLevel resolutionLevel) {
        int lockUserId = ConfUIConfig.getInstance().getWatchLockUserId();
        GeneralWatchItemParam item = new GeneralWatchItemParam().setUserId(lockUserId)
                .setWatchType(lockUserId != 0 ? GeneralWatchType.SPECIFIED_SELECTION : GeneralWatchType.AUTO_MAX_SPEAKER)
                .setResolutionLevel(resolutionLevel);
        NativeSDK.getConfCtrlApi().generalWatch(Collections.singletonList(item));
    }
}
