package com.huawei.hwmfoundation.utils.rom;

import android.os.Build;

/**
 * Which vendor's system the device runs, from its build facts.
 */
public class RomUtils {
    private static boolean isManufacturer(String name) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT).contains(name);
    }

    public static boolean checkIsHuaweiRom() {
        return isManufacturer("huawei");
    }

    public static boolean checkIsMiuiRom() {
        return isManufacturer("xiaomi");
    }

    public static boolean checkIsMeizuRom() {
        return isManufacturer("meizu");
    }

    public static boolean checkIsOppoRom() {
        return isManufacturer("oppo");
    }

    public static boolean checkIsVivoRom() {
        return isManufacturer("vivo");
    }

    /** Funtouch OS before 4 would need its own permission page; its version is not known here. */
    public static boolean checkIsVivoRomLowerThanV4() {
        return false;
    }

    /** HarmonyOS reports itself through a system class that a plain Android build lacks. */
    public static boolean isHarmonyOS() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
