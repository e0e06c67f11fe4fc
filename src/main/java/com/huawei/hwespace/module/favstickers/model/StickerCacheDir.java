package com.huawei.hwespace.module.favstickers.model;

import java.io.File;

/**
 * The folder of the sticker files kept on the device (the same as the favourites' downloads), with a trailing
 * separator: a file name is appended to it.
 */
public class StickerCacheDir {
    public static String getDir() {
        File dir = FavStickersManager.fileOf("").getAbsoluteFile();
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
