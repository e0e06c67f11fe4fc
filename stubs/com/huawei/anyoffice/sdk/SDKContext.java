// Stand-in for the AnyOffice SDK's context: the app's SDK options and the choices it makes at start (file cipher, clipboard hook).
package com.huawei.anyoffice.sdk;

/**
 * Holds the options the app set for the SDK, the cipher its sandbox files use and whether it hooks the
 * clipboard.
 */
public class SDKContext {
    private static final SDKContext INSTANCE = new SDKContext();
    private static String cipher = "AES256";

    private final SDKContextOption option = new SDKContextOption();
    private boolean needHookClipboard;

    public static SDKContext getInstance() {
        return INSTANCE;
    }

    public SDKContextOption getOption() {
        return option;
    }

    public static void setSM4Cipher() {
        cipher = "SM4";
    }

    public static void setAES256Cipher() {
        cipher = "AES256";
    }

    public static String getCipher() {
        return cipher;
    }

    public void setNeedHookClipboard(boolean needHookClipboard) {
        this.needHookClipboard = needHookClipboard;
    }

    public boolean isNeedHookClipboard() {
        return needHookClipboard;
    }
}
