package com.huawei.it.w3m.core.h5.safebrowser.qrcode;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.works.h5.R;
import com.huawei.works.me.scan.QRCodeParser;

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
                byte[] image = load(imageUrl);
                text = QRCodeParser.decode(BitmapFactory.decodeByteArray(image, 0, image.length));
            } catch (IOException | IllegalArgumentException e) {
                text = null;
            }
            if (text == null) {
                Log.i(TAG, "no QR code in " + imageUrl);
                return;
            }
            String found = text;
            WeExecutor.getInstance().runOnMainThread(() -> show(activity, found));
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
