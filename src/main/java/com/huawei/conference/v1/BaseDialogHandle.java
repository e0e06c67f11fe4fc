/*
 * Builds and shows the conference module's dialogs through the IBaseDailogHandle interface:
 * one-button confirm or prompt dialogs, a two-button alert, and dialogs with a checkbox. Every
 * entry point first passes its call to RedirectProxy.redirect and, when the result's isSupport is
 * set, returns that result cast to Dialog instead of running its own body. Otherwise the overloads
 * fill in default button strings from resources and pass the work to one of two builders:
 * showItDialog2 for one-button ConfDialogBuilder dialogs, and checkBoxDialogWithButtons for
 * W3CheckBoxDialog. twoButtonAlertDialog builds its ConfDialogBuilder itself. No state is kept
 * between calls, and each builder casts the given Context to Activity, so callers must pass an
 * Activity.
 */
package com.huawei.conference.v1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckBoxDialog;
import com.huawei.conference.widget.ConfDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmconf.presentation.dependency.IBaseDailogHandle;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.it.w3m.widget.dialog.W3CheckBoxDialog;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

/**
 * Has no fields, so any instance, or the static checkbox helpers called with no instance at all,
 * behaves the same way.
 */
public class BaseDialogHandle implements IBaseDailogHandle {
    /**
     * Construction does nothing but report itself to RedirectProxy, because there is no state to
     * set up.
     */
    public BaseDialogHandle() {
        RedirectProxy.redirect("BaseDialogHandle()", new Object[0], this,
            RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
    }
    /**
     * Checkbox dialog whose left button is always labelled with conference_cancel. The right label
     * is passed as null, so checkBoxDialogWithButtons replaces it with the confirm string. Because
     * the left label is never empty here, this path always shows two buttons.
     */
    public static Dialog checkBoxDialogWithDefaultCancel(String title, String content, String checkBoxContent,
        boolean checked, ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener,
        Context context) {
        // Static methods pass null as the redirect receiver; when isSupport is true the redirected
        // result is cast to Dialog and the body below is skipped.
        RedirectProxy.Result result = RedirectProxy.redirect("showCheckBoxDialog(java.lang.String,java.lang.String,java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,content,checkBoxContent,new Boolean(checked),leftButtonClickListener,rightButtonClickListener,context}, null,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        // The label is resolved through the application from Utils.getApp(), not through the given
        // context.
        String leftButtonStr = Utils.getApp().getString(R.string.conference_cancel);
        return checkBoxDialogWithButtons(title, content, checkBoxContent, checked, leftButtonStr, leftButtonClickListener,
            null, rightButtonClickListener, context);
    }
    /**
     * Shared builder for every checkbox dialog. The value of leftButtonStr decides the layout:
     * null or empty gives a single button labelled rightStr, and anything else gives left and
     * right buttons. Each handler hands the caller's listener a throwaway CheckBoxDialog that
     * carries only the click-time checkbox state, calls onClick with null and 0, then dismisses
     * the dialog that is showing. Example: leftButtonStr "" and rightButtonStr null produce one
     * button labelled with conference_dialog_confirm_btn_str.
     */
    public static Dialog checkBoxDialogWithButtons(String title, String content, String checkBoxContent, boolean checked,
        String leftButtonStr, final ButtonParams.OnDialogButtonClick leftButtonClickListener, String rightButtonStr,
        final ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("showCheckBoxDialog(java.lang.String,java.lang.String,java.lang.String,boolean,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,content,checkBoxContent,new Boolean(checked),leftButtonStr,leftButtonClickListener,rightButtonStr,rightButtonClickListener,context}, null,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        String rightStr;
        // A null or empty right label falls back to the confirm string, so the right button or the
        // single button always has text.
        if (TextUtils.isEmpty(rightButtonStr)) {
            rightStr = Utils.getApp().getString(R.string.conference_dialog_confirm_btn_str);
        } else {
            rightStr = rightButtonStr;
        }
        // Throws ClassCastException if context is not an Activity. The Activity is also captured
        // by the click handlers, which need it to construct CheckBoxDialog.
        final Activity activity = (Activity) context;
        W3CheckBoxDialog dialog = new W3CheckBoxDialog(activity);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        // checked is only the initial checkbox state; the handlers later receive the state at
        // click time as isCheck.
        dialog.setCheckBox(checkBoxContent, checked);
        // Without a left button text only a single button is shown
        if (TextUtils.isEmpty(leftButtonStr)) {
            dialog.setSingleButton(rightStr, (dialog1, isCheck) -> {
                // When this redirect reports isSupport, the handler returns before notifying the
                // listener and before dismissing.
                if (RedirectProxy.redirect("lambda$showCheckBoxDialog$0(android.app.Activity,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.DialogInterface,boolean)", new Object[]{activity,rightButtonClickListener,dialog1,new Boolean(isCheck)}, null,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect).isSupport) {
                    return;
                }
                // Built even when the listener is null. Only its checked flag is set, so the
                // listener must read the state from it rather than from the shown dialog.
                CheckBoxDialog dialogForClick = new CheckBoxDialog(activity);
                dialogForClick.setChecked(isCheck);
                if (rightButtonClickListener != null) {
                    rightButtonClickListener.onClick(dialogForClick, null, 0);
                }
                // Dismissal comes after the listener returns and happens whether or not a listener
                // was given; if the listener throws, this line is never reached.
                dialog1.dismiss();
            });
        } else {
            // The cast gives the lambda its target type, OnLeftButtonClickListener, whose callback
            // supplies the dialog interface and the checkbox state.
            dialog.setLeftButton(leftButtonStr, (W3CheckBoxDialog.OnLeftButtonClickListener) (dialog12, isCheck) -> {
                if (RedirectProxy.redirect("lambda$showCheckBoxDialog$1(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.app.Activity,android.content.DialogInterface,boolean)", new Object[]{leftButtonClickListener,activity,dialog12,new Boolean(isCheck)}, null,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect).isSupport) {
                    return;
                }
                // Unlike the right button, the CheckBoxDialog is only created when a left listener
                // exists; with a null listener the left button just dismisses.
                if (leftButtonClickListener != null) {
                    CheckBoxDialog dialogForClick = new CheckBoxDialog(activity);
                    dialogForClick.setChecked(isCheck);
                    leftButtonClickListener.onClick(dialogForClick, null, 0);
                }
                dialog12.dismiss();
            });
            // Same steps as the single-button handler: notify rightButtonClickListener if present,
            // then dismiss.
            dialog.setRightButton(rightStr, (W3CheckBoxDialog.OnRightButtonClickListener) (dialog13, isCheck) -> {
                if (RedirectProxy.redirect("lambda$showCheckBoxDialog$2(android.app.Activity,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.DialogInterface,boolean)", new Object[]{activity,rightButtonClickListener,dialog13,new Boolean(isCheck)}, null,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect).isSupport) {
                    return;
                }
                CheckBoxDialog dialogForClick = new CheckBoxDialog(activity);
                dialogForClick.setChecked(isCheck);
                if (rightButtonClickListener != null) {
                    rightButtonClickListener.onClick(dialogForClick, null, 0);
                }
                dialog13.dismiss();
            });
        }
        // Applied in both layouts after the buttons are added and before show, so the single
        // button gets it too.
        dialog.setRightButtonColor(W3Dialog.RightButtonColor.BULE);
        dialog.show();
        // The returned dialog is already showing, and its button handlers dismiss it after a
        // click.
        return dialog;
    }
    /**
     * One-button ConfDialogBuilder dialog used by promptDialog and every confirmAlertDialog
     * overload. buttonStr labels the middle button and title is set even when null. If the
     * Activity is finishing, nothing is built or shown and null is returned, so callers of those
     * overloads can get a null Dialog.
     */
    private Dialog showItDialog2(String title, String message, int gravity, String buttonStr,
        final ButtonParams.OnDialogButtonClick buttonListener, Context context, boolean isCancelable) {
        // Instance methods pass this as the redirect receiver.
        RedirectProxy.Result result = RedirectProxy.redirect("showItDialog(java.lang.String,java.lang.String,int,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context,boolean)", new Object[]{title,message,new Integer(gravity),buttonStr,buttonListener,context,new Boolean(isCancelable)}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        // Default handler, used when buttonListener is null: the button only dismisses the dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            {
                // The anonymous class's instance initializer only reports its construction to
                // RedirectProxy.
                RedirectProxy.redirect("BaseDialogHandle$1(com.huawei.conference.applicationdi.BaseDialogHandle)", new Object[]{BaseDialogHandle.this}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$1$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface,new Integer(i)}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$1$PatchRedirect).isSupport) {
                    return;
                }
                dialogInterface.dismiss();
            }
        };
        // A non-null buttonListener replaces the default handler. That handler does not dismiss,
        // so the dialog stays open after the click unless the listener closes it.
        if (buttonListener != null) {
            listener = new DialogInterface.OnClickListener() {
                {
                    RedirectProxy.redirect("BaseDialogHandle$2(com.huawei.conference.applicationdi.BaseDialogHandle,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{BaseDialogHandle.this,buttonListener}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$2$PatchRedirect);
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface,new Integer(i)}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // The cast requires the interface handed to the callback to be a Dialog;
                    // otherwise it throws ClassCastException.
                    buttonListener.onClick((Dialog) dialogInterface, null, 0);
                }
            };
        }
        final Activity activity = (Activity) context;
        ConfDialogBuilder dialogBuilder = null;
        // Skips building when the Activity is already finishing; dialogBuilder then stays null and
        // is returned as is.
        if (!activity.isFinishing()) {
            dialogBuilder = new ConfDialogBuilder(activity);
            // gravity applies only to the content text. The middle button is the only button this
            // dialog gets.
            dialogBuilder.setContentText(message).setContentGravity(gravity).setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE)
                .setMiddleButton(buttonStr, listener);
            dialogBuilder.setTitleText(title);
            // isCancelable is passed straight through and decides whether the dialog can be
            // cancelled without pressing the button.
            dialogBuilder.setCancelable(isCancelable);
            dialogBuilder.show();
        }
        // ConfDialogBuilder is itself returned as the Dialog, so the builder and the shown dialog
        // are the same object.
        return dialogBuilder;
    }
    @Override
    public Dialog confirmAlertDialog(String message, ButtonParams.OnDialogButtonClick buttonListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("confirmAlertDialog(java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{message,buttonListener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(null, message, Gravity.CENTER,
            Utils.getApp().getString(R.string.conference_dialog_confirm_btn_str), buttonListener, context, false);
    }
    @Override
    public Dialog promptDialog(String title, String message, String buttonStr, ButtonParams.OnDialogButtonClick buttonListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("promptDialog(java.lang.String,java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,message,buttonStr,buttonListener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(title, message, Gravity.CENTER, buttonStr, buttonListener, context, false);
    }
    @Override
    public Dialog showCheckBoxDialog(String title, String content, String checkBoxContent, int viewType,
        boolean checked, ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("showCheckBoxDialog(java.lang.String,java.lang.String,java.lang.String,int,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,content,checkBoxContent,new Integer(viewType),new Boolean(checked),leftButtonClickListener,rightButtonClickListener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return checkBoxDialogWithDefaultCancel(title, content, checkBoxContent, checked, leftButtonClickListener,
            rightButtonClickListener, context);
    }
    @Override
    public Dialog twoButtonAlertDialog(String title, String message, String leftButtonStr, final ButtonParams.OnDialogButtonClick leftButtonListener,
                String rightButtonStr, final ButtonParams.OnDialogButtonClick rightButtonListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("twoButtonAlertDialog(java.lang.String,java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,message,leftButtonStr,leftButtonListener,rightButtonStr,rightButtonListener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        final Activity activity = (Activity) context;
        Dialog dialog = null;
        if (!activity.isFinishing()) {
            // This fallback comes from the hwmmobileconfui R class, not the
            // R.string.conference_cancel used by the checkbox path.
            leftButtonStr = TextUtils.isEmpty(leftButtonStr) ?
                Utils.getApp().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_dialog_cancle_btn_str) : leftButtonStr;
            DialogInterface.OnClickListener leftButtonClickListener = new DialogInterface.OnClickListener() {
                {
                    // Initializer only reports construction of the default left handler to
                    // RedirectProxy.
                    RedirectProxy.redirect("BaseDialogHandle$3(com.huawei.conference.applicationdi.BaseDialogHandle)", new Object[]{BaseDialogHandle.this}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$3$PatchRedirect);
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface,new Integer(i)}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$3$PatchRedirect).isSupport) {
                        return;
                    }
                    dialogInterface.dismiss();
                }
            };
            // A non-null leftButtonListener replaces the dismiss-only handler, so the left button
            // no longer closes the dialog by itself.
            if (leftButtonListener != null) {
                leftButtonClickListener = new DialogInterface.OnClickListener() {
                    {
                        RedirectProxy.redirect("BaseDialogHandle$4(com.huawei.conference.applicationdi.BaseDialogHandle,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{BaseDialogHandle.this,leftButtonListener}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$4$PatchRedirect);
                    }

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface,new Integer(i)}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$4$PatchRedirect).isSupport) {
                            return;
                        }
                        // The same Dialog cast rule applies as in showItDialog2: the callback's
                        // interface must be a Dialog.
                        leftButtonListener.onClick((Dialog) dialogInterface, null, 0);
                    }
                };
            }
            // The right button forwards to rightButtonListener when one is given and then does not
            // dismiss by itself; without one it only dismisses. rightButtonStr has no fallback.
            DialogInterface.OnClickListener rightButtonClickListener = new DialogInterface.OnClickListener() {
                {
                    // The redirect receives rightButtonListener as captured when the handler is
                    // created; the null check below happens on each click.
                    RedirectProxy.redirect("BaseDialogHandle$5(com.huawei.conference.applicationdi.BaseDialogHandle,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{BaseDialogHandle.this,rightButtonListener}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$5$PatchRedirect);
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface,new Integer(i)}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$5$PatchRedirect).isSupport) {
                        return;
                    }
                    if (rightButtonListener == null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    rightButtonListener.onClick((Dialog) dialogInterface, null, 0);
                }
            };
            // Built only after both handlers exist, because the chained setters take them
            // directly.
            ConfDialogBuilder dialogBuilder = new ConfDialogBuilder(activity);
            // The message is set with no gravity call, unlike showItDialog2, which always applies
            // one.
            dialogBuilder.setContentText(message).setLeftButton(leftButtonStr, leftButtonClickListener)
                .setRightButtonColor(W3Dialog.RightButtonColor.BULE).setRightButton(rightButtonStr, rightButtonClickListener);
            // The title is set only when non-empty, whereas showItDialog2 calls setTitleText even
            // with null.
            if (!TextUtils.isEmpty(title)) {
                dialogBuilder.setTitleText(title);
            }
            dialogBuilder.show();
            // Assigned only after show, so a non-null return always means the dialog was shown.
            dialog = dialogBuilder;
        }
        return dialog;
    }
    @Override
    public Dialog showCheckBoxDialog(String title, String content, String checkBoxContent, int viewType,
        boolean value, int leftButtonTxt, int rightButtonTxt,
        ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("showCheckBoxDialog(java.lang.String,java.lang.String,java.lang.String,int,boolean,int,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,content,checkBoxContent,new Integer(viewType),new Boolean(value),new Integer(leftButtonTxt),new Integer(rightButtonTxt),leftButtonClickListener,rightButtonClickListener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        // Both strings are resolved before delegating, so both ids must be valid even if only one
        // button ends up shown.
        String leftButtonStr = Utils.getApp().getString(leftButtonTxt);
        String rightButtonStr = Utils.getApp().getString(rightButtonTxt);
        return checkBoxDialogWithButtons(title, content, checkBoxContent, value, leftButtonStr,
            leftButtonClickListener, rightButtonStr, rightButtonClickListener, context);
    }
    @Override
    public Dialog confirmAlertDialog(String title, boolean isCancelable,
        ButtonParams.OnDialogButtonClick listener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("confirmAlertDialog(java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,new Boolean(isCancelable),listener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(null, title, Gravity.CENTER,
            Utils.getApp().getString(R.string.conference_dialog_confirm_btn_str), listener, context, isCancelable);
    }
    @Override
    public Dialog confirmAlertDialog(String title, int gravity, ButtonParams.OnDialogButtonClick listener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("confirmAlertDialog(java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,new Integer(gravity),listener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(null, title, gravity, Utils.getApp()
            .getString(R.string.conference_dialog_confirm_btn_str), listener, context, true);
    }
    @Override
    public Dialog showCheckBoxDialog(String title, String content, String checkBoxContent, int viewType,
        boolean value, String leftButtonTxt, String rightButtonTxt, ButtonParams.OnDialogButtonClick leftButtonClickListener,
        ButtonParams.OnDialogButtonClick rightButtonClickListener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("showCheckBoxDialog(java.lang.String,java.lang.String,java.lang.String,int,boolean,java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,content,checkBoxContent,new Integer(viewType),new Boolean(value),leftButtonTxt,rightButtonTxt,leftButtonClickListener,rightButtonClickListener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return checkBoxDialogWithButtons(title, content, checkBoxContent, value, leftButtonTxt, leftButtonClickListener,
            rightButtonTxt, rightButtonClickListener, context);
    }
    @Override
    public Dialog confirmAlertDialog(String title, String subTitle, boolean isCancelable, int gravity,
        ButtonParams.OnDialogButtonClick listener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("confirmAlertDialog(java.lang.String,java.lang.String,boolean,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,subTitle,new Boolean(isCancelable),new Integer(gravity),listener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(null, title, gravity, subTitle, listener, context, isCancelable);
    }
    @Override
    public Dialog confirmAlertDialog(String title, String subTitle, int gravity,
        ButtonParams.OnDialogButtonClick listener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("confirmAlertDialog(java.lang.String,java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,subTitle,new Integer(gravity),listener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(null, title, gravity, subTitle, listener, context, true);
    }
    @Override
    public Dialog confirmAlertDialog(String title, String message, String buttonStr, int gravity,
        ButtonParams.OnDialogButtonClick listener, Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("confirmAlertDialog(java.lang.String,java.lang.String,java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,android.content.Context)", new Object[]{title,message,buttonStr,new Integer(gravity),listener,context}, this,RedirectController.com_huawei_conference_applicationdi_BaseDialogHandle$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        return showItDialog2(title, message, gravity, buttonStr, listener, context, true);
    }
}
