// Stand-in for the secure chip device API: this machine has no secure chip, so chip MDM is not supported and no device is bound.
package com.huawei.chip.api;

public class ChipDeviceManager {
    private static final ChipDeviceManager INSTANCE = new ChipDeviceManager();

    public static ChipDeviceManager getInstance() {
        return INSTANCE;
    }

    public boolean isChipMdmSupported() {
        return false;
    }

    /**
     * The binding of this device id as JSON: status -1 (no chip), no serial number.
     */
    public String getDeviceBindInfo(String deviceId) {
        return "{\"status\":-1,\"sn\":\"\"}";
    }
}
