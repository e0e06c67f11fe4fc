package com.huawei.hwmconf.presentation.dependency;

import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;

/**
 * Screen share handle of a host app that shows its own notification while the screen is shared.
 */
public interface IScreenShareTransformNotificationHandle extends IScreenShareNotificationHandle {
    @Override
    default Message configNotification() {
        return null;
    }

    @Override
    boolean canScreenShare();

    @Override
    void startScreenShareNotification();

    @Override
    void endScreenShareNotification();

    @Override
    boolean isThirdPartyControlScreenshot();
}
