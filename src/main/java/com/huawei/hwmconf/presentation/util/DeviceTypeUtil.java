package com.huawei.hwmconf.presentation.util;

import com.huawei.hwmsdk.enums.ClientDeviceType;

/**
 * What an attendee's client device kind shows: its code, and the head portrait and small icon that
 * stand for it. -1 means the kind has none of its own (callers then use the user's portrait or none).
 */
public class DeviceTypeUtil {
    public static final int NO_RESOURCE = -1;

    private DeviceTypeUtil() {
    }

    public static int getDeviceTypeCode(ClientDeviceType type) {
        return type == null ? NO_RESOURCE : type.getValue();
    }

    /**
     * The SDK's device kinds (other, unknown) are all shown with the user's own portrait.
     */
    public static int getDeviceTypeHead(ClientDeviceType type) {
        return NO_RESOURCE;
    }

    /**
     * The SDK's device kinds (other, unknown) carry no device icon.
     */
    public static int getDeviceTypeIcon(ClientDeviceType type) {
        return NO_RESOURCE;
    }
}
