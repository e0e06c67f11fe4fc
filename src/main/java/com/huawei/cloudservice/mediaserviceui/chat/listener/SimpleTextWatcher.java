package com.huawei.cloudservice.mediaserviceui.chat.listener;

import android.text.TextWatcher;

/**
 * A TextWatcher for those who only need the text after it changed.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
    }
}
