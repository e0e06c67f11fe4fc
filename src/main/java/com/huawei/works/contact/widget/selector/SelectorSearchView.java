package com.huawei.works.contact.widget.selector;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.works.contact.R;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;

/**
 * The picker screens' search box: each change of its text (R.id.search_edit) is posted, trimmed,
 * to the search live event; bundleName is the module the picker was opened for.
 */
public class SelectorSearchView extends LinearLayout {
    private final SingleLiveEvent<String> searchLiveEvent = new SingleLiveEvent<>();
    private String bundleName;
    private boolean quiet;

    public SelectorSearchView(Context context) {
        super(context);
    }

    public SelectorSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EditText edit = findViewById(R.id.search_edit);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a search starts when its key changes (no key at first)
                String key = s.toString().trim();
                String last = searchLiveEvent.getValue() == null ? "" : searchLiveEvent.getValue();
                if (!quiet && !key.equals(last)) {
                    searchLiveEvent.setValue(key);
                }
            }
        });
    }

    public SingleLiveEvent<String> getSearchLiveEvent() {
        return searchLiveEvent;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getBundleName() {
        return bundleName;
    }

    /** Puts the text in the box; quiet, the search it would start is not posted. */
    public void setSearchText(String text, boolean quiet) {
        EditText edit = findViewById(R.id.search_edit);
        this.quiet = quiet;
        edit.setText(text);
        this.quiet = false;
    }
}
