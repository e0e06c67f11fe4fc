package com.huawei.works.videolive.widget.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.works.videolive.R;

/**
 * The comment box under a live room's comments (portrait): a text field and a send button.
 */
public class LiveInputView extends LinearLayout {
    private final EditText input;
    private final Button send;
    private InputListener listener;

    /** What the viewer does in the box. */
    public interface InputListener {
        void onSend(String text, String anonName);

        void onAnonClick();

        void onTextChange(CharSequence s, int start, int count);

        void dismissed();
    }

    public LiveInputView(Context context) {
        super(context);
        inflate(context, R.layout.live_input_view, this);
        input = findViewById(R.id.live_input_edit);
        send = findViewById(R.id.live_input_send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && listener != null) {
                listener.onSend(text, null);
            }
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null && input.hasFocus()) {
                    listener.onTextChange(s, start, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    /** Shows text typed elsewhere (landscape box) without echoing it back. */
    public void setText(CharSequence text) {
        if (!input.getText().toString().contentEquals(text)) {
            input.setText(text);
        }
    }

    public void setHint(CharSequence hint) {
        input.setHint(hint);
    }

    public void setSendEnabled(boolean enabled) {
        input.setEnabled(enabled);
        send.setEnabled(enabled);
    }
}
