package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.common.ui.widget.navigation.NavigationBar;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

/**
 * Base of the meeting screens. Builds the page in steps the screens fill in: read the intent, set the
 * layout, the views, the title bar (which may show what the views hold), the presenter, the data; and tears
 * it down in destroy.
 */
public abstract class InMeetingBaseActivity extends AppCompatActivity {
    /**
     * The camera invitation dialogs of the meeting, while they are up.
     */
    protected Dialog inviteOpenCameraDialog;
    protected Dialog forceInviteOpenCameraDialog;
    protected Dialog confirmForceInviteOpenCameraDialog;

    private LinearLayout navigationContainer;
    protected NavigationBar navigationBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callOnCreate(savedInstanceState);
        buildPage(savedInstanceState);
    }

    /**
     * What a screen does first on creation, before its page is built.
     */
    protected void callOnCreate(@Nullable Bundle savedInstanceState) {
    }

    private void buildPage(@Nullable Bundle savedInstanceState) {
        setTabletScreenOrientation();
        initParamsFromIntent(getIntent().getExtras());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        navigationContainer = new LinearLayout(this);
        root.addView(navigationContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        int layout = bindLayout();
        if (layout != 0) {
            getLayoutInflater().inflate(layout, root, true);
        }
        setContentView(root);
        // every creation, fresh or restored, gets its restore step before the views are set up (the
        // screens' restoreView makes their fragments and tells the two apart by the bundle)
        restoreView(savedInstanceState);
        initView();
        initNavigation();
        setPresenter();
        initData();
    }

    public int bindLayout() {
        return 0;
    }

    public void initParamsFromIntent(Bundle savedInstanceState) {
    }

    public void initNavigation() {
    }

    public void initView() {
    }

    public void setPresenter() {
    }

    public void initData() {
    }

    public void restoreView(Bundle savedInstanceState) {
    }

    public void destroy() {
    }

    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }

    /**
     * The right button of the title bar was clicked.
     */
    protected void onSureClicked() {
    }

    protected void setTabletScreenOrientation() {
    }

    protected int getScreenOrientation() {
        return getRequestedOrientation();
    }

    public Activity getActivity() {
        return this;
    }

    public void finishUi() {
        finish();
    }

    public void showToast(String msg, int duration, int gravity) {
        Toast toast = Toast.makeText(this, msg, duration <= Toast.LENGTH_LONG ? duration : Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Shows the title bar with a text button on the right (none when the text is empty).
     */
    protected NavigationBar initNavigationBar(String title, String rightText) {
        NavigationBar bar = createNavigationBar(title);
        bar.setRightText(rightText, v -> onSureClicked());
        return bar;
    }

    /**
     * Shows the title bar with an icon button on the right (none for 0).
     */
    protected NavigationBar initNavigationBar(String title, int rightIconRes) {
        NavigationBar bar = createNavigationBar(title);
        bar.setRightImage(rightIconRes, v -> onSureClicked());
        return bar;
    }

    protected void setNavigationBackgroundColor(int colorRes) {
        if (navigationBar != null) {
            navigationBar.setBackgroundResource(colorRes);
        }
    }

    private NavigationBar createNavigationBar(String title) {
        navigationBar = new NavigationBar(this);
        navigationBar.setTitle(title);
        navigationBar.setOnBackClickListener(v -> onBackPressed());
        navigationContainer.removeAllViews();
        navigationContainer.addView(navigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return navigationBar;
    }

    public boolean isInviteOpenCameraDialogShowing() {
        return inviteOpenCameraDialog != null && inviteOpenCameraDialog.isShowing();
    }

    public boolean isForceInviteOpenCameraDialogShowing() {
        return forceInviteOpenCameraDialog != null && forceInviteOpenCameraDialog.isShowing();
    }

    public void hideForceInviteOpenCameraDialog() {
        if (forceInviteOpenCameraDialog != null) {
            forceInviteOpenCameraDialog.dismiss();
            forceInviteOpenCameraDialog = null;
        }
    }

    public boolean isConfirmForceInviteOpenCameraDialogShowing() {
        return confirmForceInviteOpenCameraDialog != null && confirmForceInviteOpenCameraDialog.isShowing();
    }

    /**
     * Asks the host to confirm that everyone's camera is to be kept open: a cancel and a confirm button.
     */
    public void showConfirmForceInviteOpenCamera(String title, String message, String leftText,
            ButtonParams.OnDialogButtonClick leftListener, String rightText, ButtonParams.OnDialogButtonClick rightListener) {
        confirmForceInviteOpenCameraDialog = new BaseDialogBuilder(this).setTitle(title).setMessage(message)
                .setCancelable(false).addAction(leftText, leftListener).addAction(rightText, rightListener).show();
    }

    public void hideConfirmForceInviteOpenCameraDialog() {
        if (confirmForceInviteOpenCameraDialog != null) {
            confirmForceInviteOpenCameraDialog.dismiss();
            confirmForceInviteOpenCameraDialog = null;
        }
    }

    /**
     * Bridges of the hot-fix layer: each runs this class's own version of the step, which the screens'
     * bridges reach through super.
     */
    public int hotfixCallSuper__bindLayout() {
        return 0;
    }

    public void hotfixCallSuper__initParamsFromIntent(Bundle bundle) {
    }

    public void hotfixCallSuper__initNavigation() {
    }

    public void hotfixCallSuper__initView() {
    }

    public void hotfixCallSuper__setPresenter() {
    }

    public void hotfixCallSuper__initData() {
    }

    public void hotfixCallSuper__destroy() {
    }

    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    protected void hideSoftInput() {
        android.view.View focus = getCurrentFocus();
        android.view.inputmethod.InputMethodManager manager =
                (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The focused text field gives its focus up, so the keyboard does not come back by itself.
     */
    protected void clearEditTextFocus() {
        if (getCurrentFocus() instanceof android.widget.EditText) {
            getCurrentFocus().clearFocus();
        }
    }
}
