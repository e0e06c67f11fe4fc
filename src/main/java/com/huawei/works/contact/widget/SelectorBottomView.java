package com.huawei.works.contact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.works.contact.R;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment;

/**
 * The older pick screens' bottom bar: the picker's bar with the number selected of the most allowed; a tap on it
 * shows the selection over the screen it was given.
 */
public class SelectorBottomView extends SelectorBottomLayout {
    public SelectorBottomView(Context context) {
        this(context, null);
    }

    public SelectorBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentActivity(FragmentActivity activity) {
        setOnSelectedClickListener(view -> {
            SelectorSelectedDialogFragment dialog = new SelectorSelectedDialogFragment();
            dialog.setHostActivity(activity);
            dialog.showDialog();
        });
    }

    /** "title: count/max", and the confirm button with the count, enabled once something is selected. */
    public void updateSelectCount(int count, int titleRes, int maxCount) {
        ((TextView) findViewById(R.id.contacts_bottom_selected)).setText(getContext().getString(titleRes) + ":" + count + "/" + maxCount);
        Button confirm = findViewById(R.id.contacts_bottom_confirm);
        confirm.setText(getContext().getString(R.string.contacts_confirm) + (count > 0 ? "(" + count + ")" : ""));
        confirm.setEnabled(count > 0);
    }
}
