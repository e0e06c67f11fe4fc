// Stand-in for the secure chip SDK's version information.
package com.huawei.chip.api;

public class ChipSdkInfo {
    public static String getVersion() {
        return "0";
    }
}
