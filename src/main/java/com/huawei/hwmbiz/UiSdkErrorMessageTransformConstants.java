package com.huawei.hwmbiz;

/**
 * Turns an error code of the native SDK into the code the open API reports.
 */
public final class UiSdkErrorMessageTransformConstants {
    private UiSdkErrorMessageTransformConstants() {
    }

    /**
     * The native engine answers in the open API's own code space (SDKERR), so codes pass unchanged.
     */
    public static int switchSdkErrorCode(int sdkErrorCode) {
        return sdkErrorCode;
    }
}
