package com.huawei.welink.hotfix.common.nativeLib;

/**
 * Loads the native libraries of patchable classes.
 */
public final class NativeLibPatchDispatcher {
    private NativeLibPatchDispatcher() {
    }

    public static void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
