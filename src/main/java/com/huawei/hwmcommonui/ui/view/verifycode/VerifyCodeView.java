/*
 * Shows a six-box verification code entry, where one EditText takes the typed text and each
 * character is copied into its own TextView box, with a blinking bar marking the next empty box.
 * When the text grows, the text watcher handles it. When Delete is pressed, the key listener calls
 * deleteCode. The shared inputCount stops both of them from acting on the same change. Only one
 * cursor animator exists at a time: showCursor replaces it and dismissCursor cancels it, so the
 * order of these calls decides which box blinks.
 */
package com.huawei.hwmcommonui.ui.view.verifycode;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmlogger.HCLog;
import com.ralrerel.hccommonui.R;

import java.lang.reflect.Field;

public class VerifyCodeView extends RelativeLayout {
    private static String logTag;

    private TextView[] codeViews;

    private View[] cursorViews;

    private EditText inputEditText;

    /**
     * Number of boxes. The arrays, the six fixed view ids and the direct use of index 5 all assume
     * it is 6.
     */
    private int codeLength;

    /**
     * Count of filled boxes. deleteCode lowers it before the EditText shrinks, so afterTextChanged
     * acts only when the text is longer than this count.
     */
    private int inputCount;

    private String editContent;

    private InputCompleteListener inputCompleteListener;

    private Context context;

    /**
     * The single running blink animation. showCursor must set it before any dismissCursor call,
     * which is why the constructor shows the first cursor before wiring the EditText.
     */
    private ObjectAnimator cursorAnimator;

    private long lastDeleteTime;

    private View divider;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        codeLength = 6;
        this.context = context;
        View.inflate(context, R.layout.hwmconf_view_verify_code, this);
        codeViews = new TextView[codeLength];
        codeViews[0] = findViewById(R.id.verify_code_1);
        codeViews[1] = findViewById(R.id.verify_code_2);
        codeViews[2] = findViewById(R.id.verify_code_3);
        codeViews[3] = findViewById(R.id.verify_code_4);
        codeViews[4] = findViewById(R.id.verify_code_5);
        codeViews[5] = findViewById(R.id.verify_code_6);
        cursorViews = new View[codeLength];
        cursorViews[0] = findViewById(R.id.verify_code_cursor_1);
        cursorViews[1] = findViewById(R.id.verify_code_cursor_2);
        cursorViews[2] = findViewById(R.id.verify_code_cursor_3);
        cursorViews[3] = findViewById(R.id.verify_code_cursor_4);
        cursorViews[4] = findViewById(R.id.verify_code_cursor_5);
        cursorViews[5] = findViewById(R.id.verify_code_cursor_6);
        showCursor(cursorViews[0]);
        initEditText();
        divider = findViewById(R.id.divider);
    }

    /**
     * Clears only the last filled box. The key listener calls this once per Delete down event,
     * including auto-repeats, so each call matches one character removed by the EditText.
     */
    private void deleteCode() {
        long t = System.currentTimeMillis();
        for (int i = codeLength - 1; i >= 0; i--) {
            if (codeViews[i].getText().length() >= 1) {
                codeViews[i].setText("");
                inputCount--;
                // With boxes 0 to 2 filled, box 2 is cleared, box 3 goes back to white and the
                // cursor moves from box 3 to box 2.
                if (i < codeLength - 1) {
                    codeViews[i + 1].setBackground(context.getDrawable(R.drawable.hwmconf_commonui_bg_vercode_white));
                    dismissCursor(cursorViews[i + 1]);
                    showCursor(cursorViews[i]);
                }
                lastDeleteTime = t;
                return;
            }
        }
    }

    /**
     * Cancels whichever animator is current, which need not be the one on view, then leaves view
     * transparent.
     */
    private void dismissCursor(View view) {
        cursorAnimator.cancel();
        view.setBackgroundColor(context.getResources().getColor(R.color.hwmconf_transparent));
    }

    private void initEditText() {
        inputEditText = findViewById(R.id.verify_code_input);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editContent = inputEditText.getText().toString();
                // Text of equal or shorter length means a deletion already handled by deleteCode,
                // or a clear, so nothing is redrawn.
                if (inputCount >= editContent.length()) {
                    return;
                }

                inputCount = editContent.length();

                // Runs before the boxes are redrawn below, so the listener can read editContent
                // while the boxes still show the previous state.
                if (inputCompleteListener != null && editContent.length() >= codeLength) {
                    dismissCursor(cursorViews[5]);
                    inputCompleteListener.inputComplete();
                }

                // With text 123, boxes 0 to 2 get their digits and lose their cursor, box 3 gets
                // the blue background, and the cursor moves to box 3. Each dismissCursor cancels
                // the animator, so only the final showCursor keeps blinking.
                for (int i = 0; i < codeLength; i++) {
                    if (i < editContent.length()) {
                        dismissCursor(cursorViews[i]);
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                        if (i < codeLength - 1) {
                            codeViews[i + 1].setBackground(context.getDrawable(R.drawable.hwmconf_commonui_bg_vercode_blue));
                        }
                    } else if (i == editContent.length()) {
                        showCursor(cursorViews[i]);
                    }
                }
            }
        });

        // Returns false so the EditText still removes the character itself. This listener runs
        // first, so inputCount is already lowered when the text watcher fires.
        inputEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                deleteCode();
            }
            return false;
        });

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            HCLog.info(logTag, "set edit text cursor transparent");
            // Older platforms have no public API for the cursor drawable, so it is set via reflection
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(inputEditText, R.drawable.hwmconf_commonui_verify_code_cursor);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // On failure the platform's default cursor stays in place.
                HCLog.error(logTag, "set edit text cursor transparent error:" + e.toString());
            }
        }
    }

    private void showCursor(View view) {
        cursorAnimator = ObjectAnimator.ofInt(view, "backgroundColor",
                context.getResources().getColor(R.color.hwmconf_color_blue),
                context.getResources().getColor(R.color.hwmconf_transparent));
        cursorAnimator.setDuration(1000);
        cursorAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        cursorAnimator.setRepeatMode(ValueAnimator.RESTART);
        // Blink: jump between the two colors instead of fading
        cursorAnimator.setEvaluator((fraction, startValue, endValue) -> fraction <= 0.5f ? startValue : endValue);
        cursorAnimator.start();
    }

    private static void initLogTag() {
        logTag = VerifyCodeView.class.getSimpleName();
    }

    /**
     * Text as of the last change, deletions included. It is null until the EditText first changes.
     */
    public String getEditContent() {
        return editContent;
    }

    public void clearCode() {
        // The watcher sees inputCount at least 0 here and returns, so the loop below resets the
        // boxes instead.
        inputEditText.setText("");
        inputCount = 0;
        // Runs from the last box down so that showCursor on box 0 comes after every dismissCursor.
        // In the other order, a later cancel would stop the new blink.
        for (int i = codeLength - 1; i >= 0; i--) {
            codeViews[i].setText("");
            if (i == 0) {
                codeViews[i].setBackground(context.getDrawable(R.drawable.hwmconf_commonui_bg_vercode_blue));
                showCursor(cursorViews[i]);
            } else {
                codeViews[i].setBackground(context.getDrawable(R.drawable.hwmconf_commonui_bg_vercode_white));
                dismissCursor(cursorViews[i]);
            }
        }
    }

    public void setDividerVisibility(int visibility) {
        // The layout may lack a divider view, in which case this does nothing.
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    public void setEditTextEnable(boolean enable) {
        inputEditText.setEnabled(enable);
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();
    }

    static {
        // logTag has no initializer, so it is set here when the class loads.
        initLogTag();
    }
}
