package com.huawei.preconfui.bookconf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.clpermission.PermissionConstants;
import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.view.QrCodeView;
import com.huawei.welink.core.api.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The meeting QR page: the code of the meeting's link (extra "url", else its id "confId") with
 * the password ("confPwd"); the title bar's action saves it as a picture, after the storage
 * permission (request 1). The code hides while the page is in the background.
 */
public class QrCodePresenter {
    private QrCodeView view;
    private String confId;

    public QrCodePresenter(QrCodeView view) {
        this.view = view;
    }

    public void init(Intent intent) {
        view.initTitle(R.string.preconfui_qr_code);
        confId = intent.getStringExtra("confId");
        String url = intent.getStringExtra("url");
        view.setQRCodeContent(url != null ? url
                : "ui://welink.conference/startIdJoinConf?itEventType=11&confId=" + confId);
        ConfInfo confInfo = new ConfInfo();
        confInfo.setConfPwd(intent.getStringExtra("confPwd"));
        view.setConfInfo(confInfo);
    }

    /**
     * Saves the code when storage may be written, else asks for it.
     */
    public void onConfirm() {
        Activity activity = (Activity) view;
        if (activity.checkSelfPermission(PermissionConstants.SAVE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            saveQrCode();
        } else {
            PermissionManager.getInstance().requestPermissions(activity, 1, PermissionConstants.SAVE_PERMISSIONS);
        }
    }

    public void saveQrCode() {
        Bitmap bitmap = view == null ? null : view.getQrCodeBitmap();
        if (bitmap == null) {
            return;
        }
        File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "meeting_qr_" + confId + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            view.notifyMediaScan(file);
        } catch (IOException e) {
            LogUI.error("QrCodePresenter", "save failed: " + e.getMessage());
        }
    }

    public void onResume() {
        view.setQrCodeState(true);
    }

    public void onPause() {
        view.setQrCodeState(false);
    }

    public void onStop() {
        view.setQrCodeState(false);
    }

    public void destroy() {
        view = null;
    }
}
