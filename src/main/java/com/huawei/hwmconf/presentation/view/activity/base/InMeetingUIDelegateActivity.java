package com.huawei.hwmconf.presentation.view.activity.base;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Base of the meeting screen: a meeting page (InMeetingBaseActivity's build steps) that is the view
 * the in-meeting presenter and helpers drive, with the dialogs and window settings the screen uses.
 */
public abstract class InMeetingUIDelegateActivity extends InMeetingBaseActivity implements InMeetingView {
    private final java.util.List<Dialog> autoDismissDialogs = new java.util.ArrayList<>();

    private boolean statusBarFontDark;

    private Dialog inviteShareDialog;

    private ContentObserver rotationObserver;

    /**
     * Whether the screen follows the orientation sensor; a screen held in one orientation says no.
     */
    protected boolean needMonitorOrientationSensor() {
        return true;
    }

    public void setScreenOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    /**
     * The screen's video pager and its pages; this base shows none.
     */
    public VideoPageAdapter getVideoPagerAdapter() {
        return null;
    }

    public ZoomViewPager getViewPager() {
        return null;
    }

    protected void hideSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Dark status bar icons and text over a light page, light ones over a dark page.
     */
    protected void setFontDark(boolean isDark) {
        statusBarFontDark = isDark;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected boolean isStatusBarFontDark() {
        return statusBarFontDark;
    }

    // Rethrows the advice's throwable without declaring it
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private BaseDialogBuilder alert(String title, String message) {
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        return builder;
    }

    /**
     * A titled alert with one OK button.
     */
    protected Dialog confirmAlertDialog(String title, boolean canCancel, ButtonParams.OnDialogButtonClick listener) {
        return alert(title, null).setCancelable(canCancel).setCanceledOnTouchOutside(canCancel)
                .addAction(getString(R.string.hwmconf_dialog_ok), listener).show();
    }

    /**
     * A message with one OK button; the margin under the button is the builder's own.
     */
    protected Dialog confirmAlertDialog(String message, int confirmBtnMarginBottom,
            ButtonParams.OnDialogButtonClick listener) {
        return alert(null, message).addAction(getString(R.string.hwmconf_dialog_ok), listener).show();
    }

    /**
     * A titled message whose OK button shows only when btnVisible.
     */
    protected Dialog confirmAlertDialog(String title, String message, boolean btnVisible, int bottomMargin,
            ButtonParams.OnDialogButtonClick listener) {
        BaseDialogBuilder builder = alert(title, message);
        if (btnVisible) {
            builder.addAction(getString(R.string.hwmconf_dialog_ok), listener);
        }
        return builder.show();
    }

    /**
     * A titled message with one button of the given text and style.
     */
    protected Dialog confirmAlertDialog(String title, String message, String buttonText, int type,
            ButtonParams.OnDialogButtonClick listener) {
        return alert(title, message).addAction(buttonText, type, listener).show();
    }

    /**
     * A titled message with two named buttons, left then right (as its callers pass them: cancel, then confirm).
     */
    protected Dialog showBaseTitleDialog(String title, String message, String leftText,
            ButtonParams.OnDialogButtonClick leftListener, String rightText,
            ButtonParams.OnDialogButtonClick rightListener) {
        return alert(title, message).addAction(leftText, leftListener).addAction(rightText, rightListener).show();
    }

    /**
     * A message with one button.
     */
    public void showBaseDialog(String message, String buttonText, ButtonParams.OnDialogButtonClick listener) {
        alert(null, message).addAction(buttonText, listener).show();
    }

    /**
     * A message with two buttons, left then right.
     */
    public void showBaseDialog(String message, String leftText, ButtonParams.OnDialogButtonClick leftListener,
            String rightText, ButtonParams.OnDialogButtonClick rightListener) {
        alert(null, message).addAction(leftText, leftListener).addAction(rightText, rightListener).show();
    }

    /**
     * The dialog that asks to share the screen; at most one shows.
     */
    public void showInviteShareDialog(String title, String message, String rejectText,
            ButtonParams.OnDialogButtonClick rejectListener, String acceptText,
            ButtonParams.OnDialogButtonClick acceptListener) {
        hideInviteShareDialog();
        inviteShareDialog = alert(title, message).setCancelable(false).addAction(rejectText, rejectListener)
                .addAction(acceptText, acceptListener).show();
    }

    public void hideInviteShareDialog() {
        if (inviteShareDialog != null) {
            inviteShareDialog.dismiss();
            inviteShareDialog = null;
        }
    }

    /**
     * Holds the screen in the orientation the meeting screen asks for.
     */
    public void setMobileScreenOrientation() {
        setScreenOrientation(getScreenOrientation());
    }

    /**
     * Follows the system's auto-rotate switch: the screen's orientation is set again when it changes.
     */
    public void initRotationObserver() {
        if (rotationObserver != null) {
            return;
        }
        rotationObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                setMobileScreenOrientation();
            }
        };
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false, rotationObserver);
    }

    /**
     * The dialog is dismissed when this screen is destroyed, if it still shows.
     */
    protected void addAutoDismissDialogOnDestroy(Dialog dialog) {
        if (dialog != null && !autoDismissDialogs.contains(dialog)) {
            autoDismissDialogs.add(dialog);
        }
    }

    @Override
    protected void onDestroy() {
        for (Dialog dialog : autoDismissDialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        autoDismissDialogs.clear();
        if (rotationObserver != null) {
            getContentResolver().unregisterContentObserver(rotationObserver);
            rotationObserver = null;
        }
        super.onDestroy();
    }

    /**
     * Tells that the meeting ended on an error; OK closes the meeting screen.
     */
    protected Dialog showConfExceptionEndDialog(SDKERR sdkerr) {
        String reason = sdkerr == null ? "" : sdkerr.getDescription();
        return alert(null, getString(R.string.hwmconf_conf_ended_abnormally, reason)).setCancelable(false)
                .addAction(getString(R.string.hwmconf_dialog_ok), (dialog, button, which) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }
}
