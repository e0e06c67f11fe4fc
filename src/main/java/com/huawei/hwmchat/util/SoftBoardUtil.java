/*
 * Supplies a soft keyboard height of at least three eighths of the screen, remembered both in
 * memory and in preferences.
 */
package com.huawei.hwmchat.util;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

public class SoftBoardUtil {
    static int SOFT_BOARD_HEIGHT_DEFAULT;
    static int SCREEN_HEIGHT_BASE;
    static int softBoardHeight;

    static {
        int screenHeight = DeviceUtil.getScreenHeight();
        // The shifts compute screenHeight*3/8 and half of that, e.g. a screen height of 2400 gives
        // 900 and 450.
        SCREEN_HEIGHT_BASE = (screenHeight * 3) >> 3;
        SOFT_BOARD_HEIGHT_DEFAULT =SCREEN_HEIGHT_BASE >> 1;
    }

    public static int getSoftBoardHeight() {
        // Zero means not yet loaded; once the height is set, it is reused without re-reading
        // preferences.
        if (softBoardHeight != 0) {
            return softBoardHeight;
        }
        softBoardHeight = PreferenceUtils.read("mjet_preferences", "softBoardHeight", 0, Utils.getApp());
        // A stored value below the base, including the default 0, is raised to the base and
        // written back.
        if (SCREEN_HEIGHT_BASE > softBoardHeight) {
            softBoardHeight = SCREEN_HEIGHT_BASE;
            PreferenceUtils.save("mjet_preferences", "softBoardHeight", softBoardHeight, Utils.getApp());
        }
        return softBoardHeight;
    }
}
