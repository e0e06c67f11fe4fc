package com.huawei.hwespace.module.chat.logic;

import com.huawei.hwespace.R;

/**
 * The IM's pictures shown in place of one not loaded.
 */
public final class PhotoUtil {
    private PhotoUtil() {
    }

    /** The picture shown while a message's picture is not there (a solid chat's has its own). */
    public static int getDefaultPictureRes(boolean solid) {
        return solid ? R.mipmap.im_solid_pic_default : R.mipmap.im_circle_pic_default_small;
    }
}
