package com.huawei.security.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.works.mdm.R;

/**
 * The PIN pad of the lock screens: a prompt, four places for the digits and the keys. A full PIN goes to
 * the listener; "confirm" tells whether it is to be checked (against the stored PIN, or against the new
 * PIN entered just before) or is a step of setting one (the current PIN when changing it, a new PIN).
 */
public class NumLockPanel extends LinearLayout {
    private static final int LENGTH = 4;
    private static final int STEP_CURRENT = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_CONFIRM = 2;

    /**
     * Receives each full PIN.
     */
    public interface InputListener {
        void onInput(String inputValue, boolean confirm);
    }

    private final StringBuilder input = new StringBuilder();
    private final TextView promptView;
    private final TextView digitsView;
    private InputListener inputListener;
    private String type = "";
    private int step = STEP_CONFIRM;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        promptView = new TextView(context);
        promptView.setId(R.id.mdm_lock_prompt);
        promptView.setGravity(Gravity.CENTER);
        promptView.setTextSize(16);
        addView(promptView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        digitsView = new TextView(context);
        digitsView.setId(R.id.mdm_lock_digits);
        digitsView.setGravity(Gravity.CENTER);
        digitsView.setTextSize(28);
        addView(digitsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", context.getString(R.string.mdm_lock_delete)};
        for (final String label : labels) {
            Button key = new Button(context);
            key.setText(label);
            key.setEnabled(!label.isEmpty());
            key.setTag("key_" + label);
            key.setOnClickListener(v -> onKey(label));
            keys.addView(key);
        }
        addView(keys, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showDigits();
    }

    private void onKey(String label) {
        if (label.length() != 1) {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
            }
            showDigits();
            return;
        }
        if (input.length() >= LENGTH) {
            return;
        }
        input.append(label);
        showDigits();
        if (input.length() == LENGTH && inputListener != null) {
            String value = input.toString();
            input.setLength(0);
            showDigits();
            inputListener.onInput(value, step == STEP_CONFIRM);
        }
    }

    private void showDigits() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            dots.append(i < input.length() ? "\u25CF" : "\u25CB");
        }
        digitsView.setText(dots);
    }

    private void showPrompt() {
        int prompt;
        if (step == STEP_CURRENT) {
            prompt = R.string.mdm_lock_input_current;
        } else if (step == STEP_NEW) {
            prompt = R.string.mdm_lock_input_new;
        } else if ("openSecurity".equals(type) || "forgetSecurity".equals(type) || "changeSecurity".equals(type)) {
            prompt = R.string.mdm_lock_input_again;
        } else {
            prompt = R.string.mdm_lock_input;
        }
        promptView.setText(prompt);
    }

    /**
     * The lock screen's task: setting a PIN ("openSecurity", "forgetSecurity"), changing it
     * ("changeSecurity"), or checking it (the others).
     */
    public void setType(String type) {
        this.type = type == null ? "" : type;
        reset(false);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Whether the PIN being entered is the new one (changing or setting a PIN).
     */
    public boolean isNewPasswordStep() {
        return step == STEP_NEW;
    }

    /**
     * true: the next PIN is the new one; false after the new one: the next PIN confirms it.
     */
    public void setNewPasswordStep(boolean newPasswordStep) {
        step = newPasswordStep ? STEP_NEW : STEP_CONFIRM;
        showPrompt();
    }

    public void showInvalidPassword() {
        resetInput();
        promptView.setText(R.string.mdm_lock_invalid);
    }

    /**
     * The second entry of a new PIN differs from the first: the new PIN is entered again.
     */
    public void showMismatchError() {
        resetInput();
        if ("openSecurity".equals(type) || "forgetSecurity".equals(type) || "changeSecurity".equals(type)) {
            step = STEP_NEW;
        }
        promptView.setText(R.string.mdm_lock_mismatch);
    }

    public void showRemainingAttempts(int remaining) {
        resetInput();
        promptView.setText(getContext().getString(R.string.mdm_lock_remaining, remaining));
    }

    public void updateRemainingAttempts(int remaining) {
        showRemainingAttempts(remaining);
    }

    /**
     * Back to the first step of the task, the entered digits cleared.
     */
    public void reset(boolean keepStep) {
        input.setLength(0);
        if (!keepStep) {
            if ("changeSecurity".equals(type)) {
                step = STEP_CURRENT;
            } else if ("openSecurity".equals(type) || "forgetSecurity".equals(type)) {
                step = STEP_NEW;
            } else {
                step = STEP_CONFIRM;
            }
        }
        showDigits();
        showPrompt();
    }

    public void resetInput() {
        input.setLength(0);
        showDigits();
    }
}
