package com.huawei.search.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The search bar: one input field. The listener hears each change of the text and the search key of the keyboard.
 */
public class SearchView extends LinearLayout {
    private final EditText input;
    private OnQueryListener listener;

    public interface OnQueryListener {
        void onQueryChanged(String text);

        void onQuerySubmitted(String text);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onQueryChanged(s.toString());
                }
            }
        });
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (listener != null && (actionId == EditorInfo.IME_ACTION_SEARCH || enter)) {
                listener.onQuerySubmitted(input.getText().toString());
                return true;
            }
            return false;
        });
    }

    public EditText getInputTextView() {
        return input;
    }

    public void setHint(CharSequence hint) {
        input.setHint(hint);
    }

    /** Shows text without telling the listener. */
    public void setQuery(String text) {
        OnQueryListener l = listener;
        listener = null;
        input.setText(text);
        input.setSelection(input.length());
        listener = l;
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.listener = listener;
    }
}
