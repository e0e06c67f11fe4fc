package com.huawei.works.contact.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.Map;

/**
 * The picker's bottom bar: what is selected so far (tap to see it) and the confirm button with the
 * number selected.
 */
public class SelectorBottomLayout extends LinearLayout {
    private final TextView selectedView;
    private final Button confirmButton;

    public SelectorBottomLayout(Context context) {
        this(context, null);
    }

    public SelectorBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        selectedView = new TextView(context);
        selectedView.setId(R.id.contacts_bottom_selected);
        addView(selectedView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        confirmButton = new Button(context);
        confirmButton.setId(R.id.contacts_bottom_confirm);
        confirmButton.setText(R.string.contacts_confirm);
        addView(confirmButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnBtnConfirmClickListener(OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setOnSelectedClickListener(OnClickListener listener) {
        selectedView.setOnClickListener(listener);
    }

    /**
     * Shows the title with the selection's summary from the picker's bottom data, and the number selected on the
     * confirm button, which is enabled only when something is selected.
     */
    public void setSelectNumberAndTotal(int titleRes) {
        Map<String, String> map = SelectorControllerDataManager.getInstance().getBottomSelectedValueMap();
        String left = map.get("select_left_title");
        String count = map.get("select_right_title");
        selectedView.setText(getContext().getString(titleRes) + (TextUtils.isEmpty(left) ? "" : ":" + left));
        boolean any = !TextUtils.isEmpty(count) && !"0".equals(count);
        confirmButton.setText(getContext().getString(R.string.contacts_confirm) + (any ? "(" + count + ")" : ""));
        confirmButton.setEnabled(any);
    }

    public CharSequence getSelectedText() {
        return selectedView.getText();
    }
}
