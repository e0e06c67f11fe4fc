/*
 * Hosts the pre-join preview: `onCreate` builds a `WisePreviewController` as the content view,
 * then lays the window out full screen under the status bar and cutout. The conference id,
 * password, join-by-id flag and subject are then passed from the intent to the controller, and
 * permissions are requested if missing. Permission results reach the controller through
 * `PermissionCallback` and the two public `show` methods. A new intent sent to a running instance
 * updates only the password.
 */
package com.huawei.cloudservice.mediaserviceui.conference.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.business.permission.PermissionHelper;
import com.huawei.cloudservice.mediaserviceui.conference.view.WisePreviewController;
import com.huawei.cloudservice.mediaserviceui.utils.LogUI;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.it.w3m.core.base.BaseActivity;

import java.util.List;

/**
 * The video meeting Preview Activity.
 */
public class WisePreviewActivity extends BaseActivity {
    private static final String TAG = WisePreviewActivity.class.getSimpleName();

    private WisePreviewController previewController;

    private void checkPermissions() {
        // When permissions are already held, no listener is registered, so neither
        // `handlePermissionGranted` nor `handlePermissionDenied` is called.
        if (!PermissionHelper.hasPermissions(this)) {
            PermissionHelper.requestPermissions(this, new PermissionCallback(this));
        }
    }

    private void loadIntentParams(Intent intent) {
        String confId = intent.getStringExtra("confId");
        String pwd = intent.getStringExtra("pwd");
        String joinById = intent.getStringExtra("joinById");
        String subject = intent.getStringExtra("subject");
        // `joinById` is true only for the exact string "1".
        previewController.initConfInfo(confId, pwd, "1".equals(joinById), subject);
    }

    private void setupWindow(Window window) {
        // A null window skips everything, including the top margin adjustment below.
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Full-screen layout flags need API 23 and short-edge cutout mode needs API 28, so each is
        // applied only where supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }

        // The content draws under the status bar, so the top bar is pushed down by the status bar
        // height. The cast needs `fl_top` to sit in a `ConstraintLayout`.
        View topLayout = findViewById(R.id.fl_top);
        int topMargin = ActivityUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topLayout.getLayoutParams();
        layoutParams.topMargin = topMargin;
        topLayout.setLayoutParams(layoutParams);
    }

    public void showPermissionDenied() {
        previewController.handlePermissionDenied();
    }

    public void showPermissionGranted() {
        previewController.handlePermissionGranted();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.wiseconference");
        super.onCreate(savedInstanceState);

        if ("2".equals(getIntent().getStringExtra("cam"))) {
            ActivityUtils.setStatusBarColor(this, 0);
        }
        previewController = new WisePreviewController(this);
        setContentView(previewController);
        // Must follow `setContentView`, because it looks up `fl_top` in the controller's view.
        setupWindow(getWindow());
        // Needs `previewController` to exist, so it runs after the controller is created.
        loadIntentParams(getIntent());
        checkPermissions();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUI.e(TAG, "onNewIntent");

        // Only the password is taken from the new intent; other extras are ignored, and a missing
        // `pwd` is passed on as null.
        String pwd = intent.getStringExtra("pwd");
        if (previewController != null) {
            previewController.updatePassword(pwd);
        }
    }

    /**
     * Forwards permission results to the activity and ignores the request code and the permission
     * lists.
     */
    private class PermissionCallback extends PermissionHelper.PermissionListener {
        WisePreviewActivity activity;

        public PermissionCallback(WisePreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> denyPermissions) {
            this.activity.showPermissionDenied();
        }

        @Override
        public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
            this.activity.showPermissionGranted();
        }
    }
}
