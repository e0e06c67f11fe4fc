package com.huawei.hwespace.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;

/**
 * The IM screens' toasts and waiting dialogs.
 */
public class DialogUtil {
    public static void showToast(int resId) {
        showToast(AppContext.getString(resId));
    }

    /** Shows the text in a toast (on the main thread, whatever thread asks). */
    public static void showToast(String text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    /** Shows a waiting dialog with the message given (none when empty). */
    public static LoadingDialog showLoadingDialog(Context context, String message,
            DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context, cancelable, cancelListener);
        dialog.setMessage(message);
        dialog.show();
        return dialog;
    }

    public static LoadingDialog showProgressDialog(Context context, String message,
            DialogInterface.OnCancelListener cancelListener, boolean cancelable) {
        return showLoadingDialog(context, message, cancelListener, cancelable);
    }
}
