package com.huawei.hwespace.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;

/**
 * The IM screens' prompts: toasts (shown on the main thread, whatever thread asks) and waiting dialogs.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /** A short toast of this text. */
    public static void showToast(int resId) {
        showToast(AppContext.getString(resId));
    }

    public static void showToast(String text) {
        Runnable show = () -> Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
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
