package com.huawei.hwmconf.presentation.dependency;

import android.app.Dialog;
import android.content.Context;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

/**
 * Shows the meeting's alert, prompt, two-button and check-box dialogs in the host app's look.
 */
public interface IBaseDailogHandle {
    Dialog confirmAlertDialog(String message, ButtonParams.OnDialogButtonClick buttonListener, Context context);

    Dialog confirmAlertDialog(String title, boolean isCancelable, ButtonParams.OnDialogButtonClick listener,
        Context context);

    Dialog confirmAlertDialog(String title, int gravity, ButtonParams.OnDialogButtonClick listener, Context context);

    Dialog confirmAlertDialog(String title, String subTitle, boolean isCancelable, int gravity,
        ButtonParams.OnDialogButtonClick listener, Context context);

    Dialog confirmAlertDialog(String title, String subTitle, int gravity, ButtonParams.OnDialogButtonClick listener,
        Context context);

    Dialog confirmAlertDialog(String title, String message, String buttonStr, int gravity,
        ButtonParams.OnDialogButtonClick listener, Context context);

    Dialog promptDialog(String title, String message, String buttonStr, ButtonParams.OnDialogButtonClick buttonListener,
        Context context);

    Dialog twoButtonAlertDialog(String title, String message, String leftButtonStr,
        ButtonParams.OnDialogButtonClick leftButtonListener, String rightButtonStr,
        ButtonParams.OnDialogButtonClick rightButtonListener, Context context);

    Dialog showCheckBoxDialog(String title, String content, String checkBoxContent, int viewType, boolean checked,
        ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context);

    Dialog showCheckBoxDialog(String title, String content, String checkBoxContent, int viewType, boolean value,
        int leftButtonTxt, int rightButtonTxt, ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context);

    Dialog showCheckBoxDialog(String title, String content, String checkBoxContent, int viewType, boolean value,
        String leftButtonTxt, String rightButtonTxt, ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context);
}
