package com.huawei.works.videolive.widget.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.works.videolive.R;

/**
 * The comment box over the video in full screen: text, send, and the barrage switch.
 */
public class LiveInputLandView extends LinearLayout {
    private final EditText input;
    private final Button send;
    private final CheckBox barrage;
    private InputLandListener listener;

    /** What the viewer does in the box. */
    public interface InputLandListener {
        void onAnonClick();

        void dismissed();

        void onCheck(boolean isChecked);

        void onSend(String text, String anonName);

        void onTextChange(CharSequence s, int start, int count);
    }

    public LiveInputLandView(Context context) {
        super(context);
        inflate(context, R.layout.live_input_land_view, this);
        input = findViewById(R.id.live_input_edit);
        send = findViewById(R.id.live_input_send);
        barrage = findViewById(R.id.live_input_barrage);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && listener != null) {
                listener.onSend(text, null);
            }
        });
        barrage.setOnCheckedChangeListener((b, checked) -> {
            if (listener != null) {
                listener.onCheck(checked);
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

    public void setInputListener(InputLandListener listener) {
        this.listener = listener;
    }

    public InputLandListener getInputListener() {
        return listener;
    }

    public void setText(CharSequence text) {
        if (text != null && !input.getText().toString().contentEquals(text)) {
            input.setText(text);
        }
    }

    public void setSendEnabled(boolean enabled) {
        input.setEnabled(enabled);
        send.setEnabled(enabled);
    }

    public void setBarrageChecked(boolean checked) {
        barrage.setChecked(checked);
    }
}
