package com.huawei.works.contact.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * A search box over a list: the words typed in it, cleared by reset.
 */
public class SearchPopupWindow extends PopupWindow {
    private final EditText searchEdit;

    public SearchPopupWindow(Context context, String hint) {
        super(context);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setHint(hint);
        setContentView(searchEdit);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    /** The words typed, without surrounding blanks. */
    public String getSearchText() {
        return searchEdit.getText().toString().trim();
    }

    public void reset() {
        searchEdit.setText("");
    }
}
