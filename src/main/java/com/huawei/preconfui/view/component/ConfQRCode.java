package com.huawei.preconfui.view.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.preconfui.model.ConfInfo;

/**
 * A meeting's QR code with its password under it; the code is drawn from the link with zxing.
 */
public class ConfQRCode extends LinearLayout {
    private static final int SIZE = 480;

    private final ImageView image;
    private final TextView info;
    private Bitmap qrCode;

    public ConfQRCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        info = new TextView(context);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(info);
    }

    public void setQRCodeContent(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrCode = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
            image.setImageBitmap(qrCode);
        } catch (WriterException e) {
            qrCode = null;
            image.setImageDrawable(null);
        }
    }

    public void setConfInfo(ConfInfo confInfo) {
        info.setText(confInfo.getConfPwd() == null ? "" : confInfo.getConfPwd());
    }

    public Bitmap getQRCode() {
        return qrCode;
    }

    public void updateState(boolean visible, Activity activity) {
        image.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
