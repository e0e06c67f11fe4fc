/*
 * Shows a conference QR code and saves it on request, with QrCodePresenter holding the logic and
 * this activity acting as its view. setPresenter creates the presenter and initData passes it the
 * launch intent. The pause, resume, stop and destroy callbacks are forwarded to it while it
 * exists. Saving goes through the permission manager: a grant calls the presenter's saveQrCode,
 * and a permanent denial opens the permission dialog. The presenter drives the ConfQRCode
 * component through setConfInfo, setQRCodeContent, setQrCodeState and getQrCodeBitmap, each of
 * which does nothing or returns null until initView has found the component.
 */
package com.huawei.preconfui.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.clpermission.PermissionConstants;
import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.bookconf.QrCodePresenter;
import com.huawei.preconfui.utils.PermissionUtils;
import com.huawei.preconfui.view.component.ConfQRCode;
import com.huawei.preconfui.view.QrCodeView;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.io.File;
import java.util.List;

public class QRCodeActivity extends BaseMvpActivity implements QrCodeView, PermissionCallbacks {
    /**
     * Created in setPresenter and set to null in destroy, after which the null-checked forwards do
     * nothing.
     */
    private QrCodePresenter presenter;

    /**
     * Found in initView. Every use checks it for null, so calls made before then are ignored.
     */
    private ConfQRCode qrCodeView;

    private void setQrVisible(boolean visible) {
        if (qrCodeView != null) {
            qrCodeView.updateState(visible, getActivity());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, the settings screen's (code 1) too, requests SAVE_PERMISSIONS again with
        // code 1, which saves once they are granted.
        PermissionManager.getInstance().requestPermissions(this, 1,
                PermissionConstants.SAVE_PERMISSIONS);
    }

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_qrcode_layout;
    }

    /**
     * The null check and reset make the presenter's destroy run once, even if this method is
     * called again.
     */
    @Override
    public void destroy() {
        LogUI.w("QRCodeActivity", " start onDestroy  task no: " + this.getTaskId());
        if (presenter != null) {
            this.presenter.destroy();
            this.presenter = null;
        }
    }

    /**
     * Does nothing if setPresenter has not run yet.
     */
    @Override
    public void initData() {
        if (presenter != null) {
            this.presenter.init(this.getIntent());
        }
    }

    @Override
    public void initView() {
        LogUI.w("QRCodeActivity", " enter initView ");
        qrCodeView = findViewById(R.id.qr_page);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshNavigation();
    }

    @Override
    protected void onPause() {
        LogUI.w("QRCodeActivity", " start onPause  task no: " + this.getTaskId());
        super.onPause();
        if (this.presenter != null) {
            presenter.onPause();
        }
    }

    /**
     * Only a permanent denial brings up the permission dialog; an ordinary denial is just logged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUI.w("QRCodeActivity", "onPermissionsDenied requestCode: " + requestCode);
        if (PermissionManager.getInstance().somePermissionPermanentlyDenied(this, perms)) {
            PermissionUtils.showPermissionDialog(this, requestCode, perms);
        }
    }

    /**
     * Runs for any granted request code, so every grant leads to a save.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        this.presenter.saveQrCode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        LogUI.w("QRCodeActivity", " start onResume  task no: " + this.getTaskId());
        super.onResume();
        if (this.presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        LogUI.w("QRCodeActivity", " start onStop  task no: " + this.getTaskId());
        super.onStop();
        if (this.presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onSureClicked() {
        super.onSureClicked();
        this.presenter.onConfirm();
    }

    @Override
    public void setPresenter() {
        presenter = new QrCodePresenter(this);
    }

    /**
     * The presenter supplies the title string id, and the title bar shows the download drawable as
     * its icon.
     */
    @Override
    public void initTitle(int strId) {
        setTitleBar("", getString(strId), R.drawable.preconfui_download_normal);
        setNavigation(this.accountManager.build());
    }

    @Override
    public void setConfInfo(ConfInfo confInfo) {
        if (this.qrCodeView != null) {
            this.qrCodeView.setConfInfo(confInfo);
        }
    }

    /**
     * Broadcasts a media scan request for the saved file. It is skipped when getActivity returns
     * null.
     */
    @Override
    public void notifyMediaScan(File file) {
        if (this.getActivity() != null) {
            this.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    @Override
    public Bitmap getQrCodeBitmap() {
        if (this.qrCodeView != null) {
            return this.qrCodeView.getQRCode();
        }
        return null;
    }

    /**
     * Posts the update with runOnUiThread so the view changes on the main thread, whatever thread
     * calls this method.
     */
    @Override
    public void setQrCodeState(boolean visible) {
        this.runOnUiThread(() -> setQrVisible(visible));
    }

    @Override
    public void setQRCodeContent(String url) {
        LogUI.w("QRCodeActivity", " setQRCodeContent " + url);
        if (this.qrCodeView != null) {
            this.qrCodeView.setQRCodeContent(url);
        }
    }

    /**
     * The conference module is injected before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.conference");
        super.onCreate(savedInstanceState);
    }
}
