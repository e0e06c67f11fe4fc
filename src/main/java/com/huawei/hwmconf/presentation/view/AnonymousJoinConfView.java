/*
 * Declares what a screen for joining a meeting without signing in must provide, on top of
 * JoinConfInputView. This covers the camera and microphone switches, join-button state and meeting
 * ID text, navigation to phone verification or login, and dialog, loading and toast helpers that a
 * caller drives.
 */
package com.huawei.hwmconf.presentation.view;

import android.app.Activity;

import com.huawei.clpermission.PrivilegeStrings;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.ButtonClickListener;

/**
 * 匿名入会视图接口
 */
public interface AnonymousJoinConfView extends JoinConfInputView {

    Activity getActivity(); // 返回上下文

    void setCameraSwitchChecked(boolean checked);

    void setMicSwitchChecked(boolean checked);

    void setJoinConfBtnEnable(boolean enable);

    void setScanBtnVisibility(int gone);

    void setConfIdText(String confId);

    void goRoutePhoneVerificationActivity(boolean salesFlag); // 跳转进行手机验证页面

    void goRouteLoginActivity(); // 跳转到登录界面

    void leaveAnonymousJoinConfActivity(); // 离开页面

    void showPwdEditDialog(String title, String hint, ButtonClickListener positiveButtonListener, ButtonClickListener negativeButtonListener); // 显示密码输入框

    void requestPermission(String premission, int requestCode, PrivilegeStrings integer); // 请求权限

    void showAlertDialog(String content, ButtonClickListener positiveButtonListener); // 显示提示框

    void showLoadingDialog(); // 显示加载框

    void hideLoadingDialog(); // 隐藏加载框

    void showToast(String content, int length, int animId); // 显示toast

    void showBaseDialog(String title, String content, ButtonClickListener positiveButtonListener, String text,
            ButtonClickListener negativeButtonListener); // 显示普通提示框

    /**
     * Overload of showAlertDialog that also takes an audio string and an alertType int, alongside
     * the content and the confirm listener.
     */
    void showAlertDialog(String audio, String content, int alertType, ButtonClickListener confirmListener); // 显示提示框

    void setConfHistoryBtnImageDrawable(int resId); // 设置会议记录按钮图标样式

    /**
     * Like showPwdEditDialog, but takes an extra content string.
     */
    void showPwdEditDialogWithAlert(String title, String hint, String content, ButtonClickListener positiveButtonListener,
                                    ButtonClickListener negativeButtonListener); // 显示密码输入框
}
