package com.huawei.hwmconf.presentation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.hwmbiz.eventbus.HeadPortraitUpdatePath;

/**
 * Reads a saved head portrait file into a bitmap; null when there is no file or it is no image.
 */
public class HeadPortraitUtil {
    private HeadPortraitUtil() {
    }

    public static Bitmap decodeBitmapFromHeadPath(HeadPortraitUpdatePath headPortraitUpdatePath) {
        if (headPortraitUpdatePath == null || TextUtils.isEmpty(headPortraitUpdatePath.getPath())) {
            return null;
        }
        return BitmapFactory.decodeFile(headPortraitUpdatePath.getPath());
    }
}
