package com.huawei.it.w3m.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short messages.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * A message of a kind (Prompt.NORMAL or Prompt.WARNING); both show as a plain toast.
     */
    public static Toast makePrompt(Context context, CharSequence text, int prompt) {
        return makeText(context, text);
    }

    public static Toast makeText(Context context, CharSequence text, int prompt) {
        return makePrompt(context, text, prompt);
    }

    /** A message of no kind (null). */
    public static Toast makeText(Context context, CharSequence text, Integer prompt) {
        return makeText(context, text);
    }

    public static Toast create(Context context, CharSequence text, int prompt) {
        return makePrompt(context, text, prompt);
    }

    public static Toast makeTextWithPrompt(Context context, CharSequence text, int prompt) {
        return makePrompt(context, text, prompt);
    }

    public static Toast make(Context context, CharSequence text, int prompt) {
        return makePrompt(context, text, prompt);
    }

    public static Toast makeToast(Context context, CharSequence text) {
        return makeText(context, text);
    }

    public static Toast makeToast(Context context, CharSequence text, int prompt) {
        return makePrompt(context, text, prompt);
    }

    /**
     * A message that an action succeeded.
     */
    public static Toast makeSuccess(Context context, CharSequence text) {
        return makeText(context, text);
    }

    /** Shows the message at once. */
    public static void showToast(Context context, CharSequence text) {
        makeText(context, text).show();
    }
}
