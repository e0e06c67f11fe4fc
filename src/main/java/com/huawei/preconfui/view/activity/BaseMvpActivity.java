package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.huawei.preconfui.R;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.model.enumbean.ShareTypeEnum;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

import java.util.List;

/**
 * Base of the pages that a presenter drives: setPresenter runs before the views are set up and
 * destroy when the page goes. It holds the common view calls: toasts, loading and the dialogs.
 */
public abstract class BaseMvpActivity extends BaseActivity {
    /**
     * The title bar's setup, handed to setNavigation.
     */
    protected final Navigation accountManager = new Navigation();

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        destroy();
        super.onDestroy();
    }

    public abstract void setPresenter();

    public void destroy() {
    }

    public void shareConfInfo(ConfInfo confInfo, ShareTypeEnum shareTypeEnum) {
    }

    public void showLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog == null && !isFinishing()) {
                loadingDialog = ProgressDialog.show(this, null, null, true);
            }
        });
    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });
    }

    public void showToast(String msg, int duration, int gravity) {
        runOnUiThread(() -> Toast.makeText(this, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    public void showTwoLineDialog(String title, String message, ActionCallback confirmActionCallback) {
        showDialog(title, message, getString(android.R.string.ok), confirmActionCallback, null, null);
    }

    public void showConfirmDialog(String title, ActionCallback confirmActionCallback) {
        showDialog(title, null, getString(android.R.string.ok), confirmActionCallback, null, null);
    }

    public void showDualChoiceDialog(String title, String confirm, ActionCallback cancelActionCallback, String cancel,
            ActionCallback confirmCallback) {
        showDialog(title, null, confirm, confirmCallback, cancel, cancelActionCallback);
    }

    public Dialog createDialog(String title, String message, int confirm, ActionCallback callback) {
        return build(title, message, getString(confirm), callback, null, null);
    }

    private void showDialog(String title, String message, String positive, ActionCallback onPositive,
            String negative, ActionCallback onNegative) {
        runOnUiThread(() -> build(title, message, positive, onPositive, negative, onNegative).show());
    }

    private AlertDialog build(String title, String message, String positive, ActionCallback onPositive,
            String negative, ActionCallback onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message);
        AlertDialog[] holder = new AlertDialog[1];
        builder.setPositiveButton(positive, (d, which) -> {
            if (onPositive != null) {
                onPositive.onClick(holder[0], holder[0].getButton(which), which);
            }
        });
        if (negative != null) {
            builder.setNegativeButton(negative, (d, which) -> {
                if (onNegative != null) {
                    onNegative.onClick(holder[0], holder[0].getButton(which), which);
                }
            });
        }
        holder[0] = builder.create();
        return holder[0];
    }

    public void setAttendeePageVisibility(int visible, boolean otherAttendeeSize) {
    }

    public void setAttendeePageVisibility(int visibility) {
    }

    public void addAttendees(List<AttendeeBaseInfo> attendees) {
    }

    public void updateAttendees(List<AttendeeBaseInfo> list) {
    }

    public void updateAttendeeOnAttendeePage(List<AttendeeBaseInfo> chairmanList) {
    }

    public void setAllowJoinUserType(ConfAllowJoinUserType allowJoinType) {
    }

    /**
     * Fills the page's title bar (views preconfui_title_bar_title and preconfui_title_bar_action):
     * the title, and an action button with the icon whose click runs onSureClicked.
     */
    protected void setTitleBar(String back, String title, int actionIcon) {
        accountManager.title = title;
        accountManager.actionIcon = actionIcon;
    }


}
