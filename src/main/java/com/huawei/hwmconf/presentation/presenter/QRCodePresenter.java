package com.huawei.hwmconf.presentation.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmconf.presentation.view.QRCodeView;
import com.huawei.hwmconf.presentation.view.component.ConfQRCode;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The meeting's QR code page as the meeting's share opens it (extras confId, subject, confPwd, guestUri): the
 * meeting with the code of its guest link (else of a link that joins it by id and password); the title bar's
 * button saves the card as a picture once storage may be read, and joining goes through the join route.
 */
public class QRCodePresenter extends InMeetingBasePresenter implements ConfQRCode.Listener {
    private static final String TAG = QRCodePresenter.class.getSimpleName();

    private static final String STORAGE_PERMISSION = "STORAGE_PERMISSION";

    private QRCodeView qrCodeView;

    private ConfInfo confInfo = new ConfInfo();

    public QRCodePresenter(QRCodeView qrCodeView) {
        super(qrCodeView);
        this.qrCodeView = qrCodeView;
    }

    public void initParamsFromIntent(Bundle extras) {
        if (extras == null) {
            return;
        }
        confInfo.setConfId(extras.getString("confId"));
        confInfo.setConfSubject(extras.getString("subject"));
        confInfo.setConfPwd(extras.getString("confPwd"));
        confInfo.setConfGuestUri(extras.getString("guestUri"));
    }

    public void initDataWithIntent(Intent intent) {
        qrCodeView.setNavigation(R.string.hwmconf_qr_code, false);
        qrCodeView.updateConf(confInfo);
        qrCodeView.setQRCodeContent(getQRCodeContent());
        qrCodeView.switchToScanLayout();
    }

    private String getQRCodeContent() {
        if (!TextUtils.isEmpty(confInfo.getConfGuestUri())) {
            return confInfo.getConfGuestUri();
        }
        return getJoinConfUrl();
    }

    private String getJoinConfUrl() {
        return "cloudlink://hwmeeting/conf?action=joinconf&confId=" + Uri.encode(confInfo.getConfId())
                + "&confPwd=" + Uri.encode(confInfo.getConfPwd() == null ? "" : confInfo.getConfPwd());
    }

    public void onClickDownLoadQRCode() {
        qrCodeView.requestPermission(STORAGE_PERMISSION, 0, new CLPPermissionGrentListener() {
            @Override
            public void onGrant() {
                saveQRCode();
            }

            @Override
            public void onDeny() {
                HCLog.info(TAG, "no storage permission, the QR code is not saved");
            }
        });
    }

    /**
     * The card as shown, as a PNG in the app's pictures folder, named after the meeting.
     */
    private void saveQRCode() {
        ViewGroup scrollView = qrCodeView == null ? null : qrCodeView.getScrollView();
        if (scrollView == null || scrollView.getChildCount() == 0) {
            return;
        }
        View card = scrollView.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        File file = new File(qrCodeView.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "meeting_qr_" + confInfo.getConfId() + ".png");
        boolean isSaved;
        try (OutputStream out = new FileOutputStream(file)) {
            isSaved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            isSaved = false;
        }
        Toast.makeText(qrCodeView.getActivity(),
                isSaved ? R.string.hwmconf_qr_code_saved : R.string.hwmconf_qr_code_save_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickJoinConf() {
        Router.openUrl(getJoinConfUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        qrCodeView = null;
    }
}
