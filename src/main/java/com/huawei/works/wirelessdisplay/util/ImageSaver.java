package com.huawei.works.wirelessdisplay.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves captures of the room display as PNG files in the app's "captures" folder.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** The saved file's path, "" when it could not be written. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(context.getFilesDir(), "captures");
        File file = new File(dir, "mirror_" + System.currentTimeMillis() + ".png");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return "";
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return "";
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.error("ImageSaver", "save failed: " + e.getMessage());
            return "";
        }
    }

    public static String save(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }
}
