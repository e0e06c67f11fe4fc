package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmmobileconfui.R;

/**
 * The QR code page of a meeting: in its info layout the meeting's subject, id and password with a button to
 * join it; in its scan layout the same card with the code that others scan to join (drawn with zxing).
 */
public class ConfQRCode extends LinearLayout {
    private static final int QR_CODE_SIZE = 480;

    /**
     * Told when the join button is pressed.
     */
    public interface Listener {
        void onClickJoinConf();
    }

    private final ViewGroup scrollView;

    private final ImageView qrCodeImage;

    private final View joinConfButton;

    private Listener listener;

    public ConfQRCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.hwmconf_conf_qrcode_layout, this, true);
        scrollView = findViewById(R.id.hwmconf_qr_scroll);
        qrCodeImage = findViewById(R.id.hwmconf_qr_image);
        joinConfButton = findViewById(R.id.hwmconf_qr_join_conf);
        joinConfButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickJoinConf();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setJoinConfBtnEnable(boolean isEnable) {
        joinConfButton.setEnabled(isEnable);
    }

    public void updateConf(ConfInfo confInfo) {
        ((TextView) findViewById(R.id.hwmconf_qr_subject)).setText(confInfo.getConfSubject());
        ((TextView) findViewById(R.id.hwmconf_qr_conf_id)).setText(confInfo.getConfId());
        TextView password = findViewById(R.id.hwmconf_qr_conf_pwd);
        password.setText(confInfo.getConfPwd());
        password.setVisibility(TextUtils.isEmpty(confInfo.getConfPwd()) ? GONE : VISIBLE);
    }

    public ViewGroup getScrollView() {
        return scrollView;
    }

    /**
     * Draws the code of this text; a text zxing cannot encode leaves no code.
     */
    public void setQRCodeContent(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
            int[] pixels = new int[QR_CODE_SIZE * QR_CODE_SIZE];
            for (int y = 0; y < QR_CODE_SIZE; y++) {
                for (int x = 0; x < QR_CODE_SIZE; x++) {
                    pixels[y * QR_CODE_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrCodeImage.setImageBitmap(Bitmap.createBitmap(pixels, QR_CODE_SIZE, QR_CODE_SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException | IllegalArgumentException e) {
            qrCodeImage.setImageDrawable(null);
        }
    }

    /**
     * The code instead of the join button.
     */
    public void switchToScanLayout() {
        qrCodeImage.setVisibility(VISIBLE);
        joinConfButton.setVisibility(GONE);
    }
}
