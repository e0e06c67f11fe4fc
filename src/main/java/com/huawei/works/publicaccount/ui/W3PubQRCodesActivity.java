package com.huawei.works.publicaccount.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.works.publicaccount.base.BaseActivity;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.entity.PubsubEntity;

/**
 * The QR code of a public account (extra pub_qr_codes_data: the account): scanning it opens the account's page
 * (ui://welink.publicaccount/detail?PUBSUB_NODE_ID=...).
 */
public class W3PubQRCodesActivity extends BaseActivity {
    private static final int SIZE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PubsubEntity account = (PubsubEntity) getIntent().getSerializableExtra("pub_qr_codes_data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        ImageView code = new ImageView(this);
        root.addView(name);
        root.addView(code);
        setContentView(root);
        if (account == null) {
            return;
        }
        name.setText(account.getPubsubName());
        try {
            BitMatrix matrix = new QRCodeWriter().encode("ui://welink.publicaccount/detail?PUBSUB_NODE_ID="
                    + account.pubsubId, BarcodeFormat.QR_CODE, SIZE, SIZE);
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.RGB_565);
            for (int x = 0; x < SIZE; x++) {
                for (int y = 0; y < SIZE; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            LogUtils.error("W3PubQRCodesActivity", "qr code " + e.getMessage());
        }
    }
}
