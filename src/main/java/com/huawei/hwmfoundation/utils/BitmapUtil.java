package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.huawei.hwmlogger.HCLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding of image files, scaled down when asked, without running out of memory.
 */
public final class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    private BitmapUtil() {
    }

    public static boolean checkBitmapExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            HCLog.error(TAG, "decodeFile out of memory");
            return null;
        }
    }

    /**
     * Decodes the file at no less than width x height, halving the size while it stays above.
     */
    public static Bitmap decodeBitmapFromFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decodeFile(path, options);
    }

    public static Bitmap decodeMediaBitmap(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | OutOfMemoryError | SecurityException e) {
            HCLog.error(TAG, "decodeMediaBitmap failed");
            return null;
        }
    }

    /**
     * The bitmap's pixels, row by row, as ARGB ints.
     */
    public static int[] getPixelsBytes(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
