package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A search box. Its clear view (setEmptyView) shows while there is text and empties the box when
 * tapped.
 */
public class SearchLayout extends LinearLayout {
    private final EditText searchText;

    private View emptyView;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        addView(searchText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (emptyView != null) {
                    emptyView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                }
            }
        });
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (emptyView != null) {
            emptyView.setVisibility(searchText.length() > 0 ? VISIBLE : GONE);
            emptyView.setOnClickListener(v -> searchText.setText(""));
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        searchText.addTextChangedListener(watcher);
    }
}
