package com.huawei.works.me.util;

/**
 * The edition of this installation: the home edition (w3.homeEdition=true) has its own privacy pages.
 */
public class RegionUtil {
    public static boolean isHomeEdition() {
        return Boolean.getBoolean("w3.homeEdition");
    }
}
