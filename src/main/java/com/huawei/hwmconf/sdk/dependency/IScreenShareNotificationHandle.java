package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmfoundation.foregroundservice.entity.Message;

/**
 * The notification shown while the screen is shared, and whether and how the host app takes part in
 * sharing.
 */
public interface IScreenShareNotificationHandle {
    Message configNotification();

    default boolean canScreenShare() {
        return true;
    }

    default void startScreenShareNotification() {
    }

    default void endScreenShareNotification() {
    }

    default boolean isThirdPartyControlScreenshot() {
        return false;
    }
}
