package com.huawei.it.w3m.widget.we.actionmenu;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * An action menu at the bottom of the screen: an optional hint, the entries, and a cancel button.
 */
public class WeActionDialog extends Dialog {
    /** an entry in the ordinary text colour */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int DEFAULT_ITEM_STYLE = ITEM_TYPE_NORMAL;
    /** an entry in blue (an action to choose) */
    public static final int BLUE_TEXT = 0xFF0D94FF;
    public static final int STYLE_CONFIRM = BLUE_TEXT;
    /** an entry in red (an action that throws something away) */
    public static final int STYLE_DISCARD = 0xFFF0433C;

    private final TextView hintView;
    private final ListView listView;
    private final Button cancelButton;

    public WeActionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        root.addView(hintView);
        listView = new ListView(context);
        root.addView(listView);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        root.addView(cancelButton);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setMenuAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void setOnMenuItemClick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * What the cancel button does (by default it closes the menu).
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setHintText(CharSequence hint) {
        hintView.setText(hint);
        hintView.setVisibility(hint == null || hint.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        setHintText(title);
    }
}
