package com.huawei.it.w3m.core.h5.safebrowser.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.works.h5.R;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A long press on a page's picture: the picture is read in the background; if it holds a QR code, a dialog
 * shows its text and offers to open it.
 */
public final class QRCodeManager {
    private static final String TAG = "QRCodeManager";

    private QRCodeManager() {
    }

    public static void startParseQRCodeTask(Activity activity, String imageUrl, int hitType) {
        if (imageUrl == null) {
            return;
        }
        WeExecutor.getInstance().execute(() -> {
            String text;
            try {
                text = decode(load(imageUrl));
            } catch (IOException | NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
                Log.i(TAG, "no QR code in " + imageUrl);
                return;
            }
            WeExecutor.getInstance().runOnMainThread(() -> show(activity, text));
        });
    }

    private static byte[] load(String imageUrl) throws IOException {
        if (imageUrl.startsWith("data:")) {
            return Base64.decode(imageUrl.substring(imageUrl.indexOf(',') + 1), Base64.DEFAULT);
        }
        Request request = new Request.Builder().url(imageUrl).build();
        try (Response response = HttpServiceFactory.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return body.bytes();
        }
    }

    private static String decode(byte[] image) throws IOException, NotFoundException, com.google.zxing.ChecksumException,
            com.google.zxing.FormatException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        if (bitmap == null) {
            throw new IOException("not a picture");
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static void show(Activity activity, String text) {
        if (activity.isFinishing()) {
            return;
        }
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setTitle(activity.getString(R.string.welink_browser_qrcode));
        dialog.setMessage(text);
        dialog.setNegativeButton(activity.getString(R.string.welink_browser_permission_request_cancel), null);
        if (text.startsWith("http://") || text.startsWith("https://")) {
            dialog.setPositiveButton(activity.getString(R.string.welink_browser_open), (d, which) -> AppRouter.getInstance().openUrl(activity, text));
        }
        dialog.show();
    }
}
