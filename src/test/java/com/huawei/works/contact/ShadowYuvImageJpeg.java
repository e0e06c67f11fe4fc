package com.huawei.works.contact;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * Stands in for the platform's native JPEG encoder of camera frames, which Robolectric lacks: an NV21 frame's area
 * becomes a picture (colours from its luminance and chroma) compressed as JPEG. Tests whose camera hands frames to
 * code that turns them into pictures (the scan page's decoder) use it.
 */
@Implements(YuvImage.class)
public class ShadowYuvImageJpeg {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        byte[] data = image.getYuvData();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[rect.width() * rect.height()];
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int luminance = data[y * width + x] & 0xff;
                int chroma = width * height + (y / 2) * width + (x / 2) * 2;
                int v = (data[chroma] & 0xff) - 128;
                int u = (data[chroma + 1] & 0xff) - 128;
                int r = clamp(luminance + (int) (1.402f * v));
                int g = clamp(luminance - (int) (0.344f * u + 0.714f * v));
                int b = clamp(luminance + (int) (1.772f * u));
                pixels[(y - rect.top) * rect.width() + x - rect.left] = Color.rgb(r, g, b);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
