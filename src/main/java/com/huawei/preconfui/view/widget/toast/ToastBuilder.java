package com.huawei.preconfui.view.widget.toast;

import android.widget.Toast;

import com.huawei.preconfui.utils.AppContext;

/**
 * Builds and shows a short toast.
 */
public class ToastBuilder {
    private CharSequence text = "";

    private int gravity = -1;

    public static ToastBuilder create() {
        return new ToastBuilder();
    }

    public static ToastBuilder getInstance() {
        return create();
    }

    public ToastBuilder setMessage(CharSequence text) {
        return setText(text);
    }

    public ToastBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public ToastBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
