package com.huawei.works.contact.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.util.ResourceUtils;

/**
 * The footer of the contacts tab's list: how many contacts it holds.
 */
public class ContactFooter extends TextView {
    private int count;

    public ContactFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextColor(ResourceUtils.getColor(R.color.contacts_c999999));
    }

    public void setContactsNumber(int count) {
        this.count = count;
        refresh();
    }

    /** Shows the count again (in the current language). */
    public void refresh() {
        setText(getResources().getString(R.string.contacts_footer_count, count));
    }
}
