package com.huawei.works.me.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Reads a QR code or barcode from a picture: a file (method://welink.me/parseQRCode?path=) or a Base64
 * picture (method://welink.me/parseQRCodeBitmap?bitmap=). No code found (or no picture): null.
 */
public final class QRCodeParser {
    private QRCodeParser() {
    }

    public static String parseQRCode(String path) {
        return decode(BitmapFactory.decodeFile(path));
    }

    public static String parseQRCodeBitmap(String bitmap) {
        // the route's query decoding turned the Base64 "+" into spaces
        byte[] bytes = Base64.decode(bitmap.replace(' ', '+'), Base64.DEFAULT);
        return decode(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
