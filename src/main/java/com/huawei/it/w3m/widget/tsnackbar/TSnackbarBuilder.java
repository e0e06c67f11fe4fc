package com.huawei.it.w3m.widget.tsnackbar;

import android.view.View;
import android.widget.Toast;

import com.huawei.it.w3m.widget.toast.ToastUtil;

/**
 * A prompt shown over a screen (as a toast of its kind, see {@link Prompt}); a negative duration keeps it longer.
 */
public class TSnackbarBuilder {
    private final View view;

    private final CharSequence text;

    private final int prompt;

    private int duration = Toast.LENGTH_SHORT;

    private TSnackbarBuilder(View view, CharSequence text, int prompt) {
        this.view = view;
        this.text = text;
        this.prompt = prompt;
    }

    public static TSnackbarBuilder make(View view, CharSequence text, int prompt) {
        return new TSnackbarBuilder(view, text, prompt);
    }

    /**
     * @param duration -1 short, -2 until replaced (shown long), or milliseconds
     */
    public TSnackbarBuilder setDuration(int duration) {
        this.duration = duration == -1 || (duration > 0 && duration <= 2000) ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        return this;
    }

    public void show() {
        Toast toast = ToastUtil.makeText(view.getContext(), text, prompt);
        toast.setDuration(duration);
        toast.show();
    }
}
