package com.huawei.works.contact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.huawei.works.contact.R;
import com.huawei.works.contact.base.HostActivity;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment;

/**
 * The older pick screens' bottom bar: the picker's bar with the number selected of the most allowed; a tap on it
 * shows the selection over the screen it was given (whose lists and counts read the selection again as it closes,
 * where the screen asks for it).
 */
public class SelectorBottomView extends SelectorBottomLayout {
    private boolean supportLandscape;
    private boolean updateDeptSelectCount;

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
            if (updateDeptSelectCount && activity instanceof HostActivity) {
                dialog.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ((HostActivity) activity).onSelectedDialogDestroyed();
                    }
                });
            }
        });
    }

    /** Whether the screen under the bar may turn to landscape (the caller's option). */
    public void setSupportLandscape(boolean supportLandscape) {
        this.supportLandscape = supportLandscape;
    }

    /** Whether the screen's lists and counts read the selection again when the selection shown from the bar closes. */
    public void setUpdateDeptSelectCount(boolean update) {
        this.updateDeptSelectCount = update;
    }

    /** What a tap on the bar does besides (the list's screens hide the keyboard). */
    public void setHintKeyBoard(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setButtonEnable(boolean enable) {
        findViewById(R.id.contacts_bottom_confirm).setEnabled(enable);
    }

    /** "title: count/max", and the confirm button with the count, enabled once something is selected. */
    public void updateSelectCount(int count, int titleRes, int maxCount) {
        ((TextView) findViewById(R.id.contacts_bottom_selected)).setText(getContext().getString(titleRes) + ":" + count + "/" + maxCount);
        Button confirm = findViewById(R.id.contacts_bottom_confirm);
        confirm.setText(getContext().getString(R.string.contacts_confirm) + (count > 0 ? "(" + count + ")" : ""));
        confirm.setEnabled(count > 0);
    }
}
