package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.Collections;

/**
 * Stands in for HMS ScanKit's decoder, which no registry serves: it hands the picture to the zxing decoder.
 * A picture with a code gives one result; one without, none (zxing asks for no zoom).
 */
public final class ScanUtil {
    private ScanUtil() {
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // a camera frame is read harder than a photo
            String text = new MultiFormatReader().decode(image, options.photoMode ? null
                    : Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            return new HmsScan[]{new HmsScan(text, 1.0)};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }
}
