package com.huawei.preconfui.view.widget.toast;

import android.widget.Toast;

import com.huawei.preconfui.utils.AppContext;

/**
 * Builds and shows a short toast.
 */
public class ToastBuilder {
    private CharSequence text = "";

    public static ToastBuilder create() {
        return new ToastBuilder();
    }

    public ToastBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public void show() {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
