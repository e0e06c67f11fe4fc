package com.huawei.works.contact.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.util.ResourceUtils;

/**
 * The board over the contacts list: one entry each for follow, organization, frequent contacts,
 * groups, outside contacts and official accounts, side by side, scrolling sideways.
 */
public class ContactListHeaderScrollView extends HorizontalScrollView {
    private final TextView followEntry;
    private final TextView departmentEntry;
    private final TextView commonlyEntry;
    private final TextView groupEntry;
    private final TextView outsideEntry;
    private final TextView officialAccountsEntry;

    public ContactListHeaderScrollView(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
        followEntry = addEntry(row, R.string.contacts_header_follow);
        departmentEntry = addEntry(row, R.string.contacts_header_organization);
        commonlyEntry = addEntry(row, R.string.contacts_header_frequent);
        groupEntry = addEntry(row, R.string.contacts_main_header_group);
        outsideEntry = addEntry(row, R.string.contacts_header_outside);
        officialAccountsEntry = addEntry(row, R.string.contacts_header_official_accounts);
    }

    private TextView addEntry(LinearLayout row, int textRes) {
        TextView entry = new TextView(getContext());
        entry.setText(textRes);
        entry.setGravity(Gravity.CENTER);
        entry.setTextColor(ResourceUtils.getColor(R.color.contacts_c333333));
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, padding);
        row.addView(entry, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
        return entry;
    }

    public void setOnFollowClickListener(OnClickListener listener) {
        followEntry.setOnClickListener(listener);
    }

    public void setOnDepartmentClickListener(OnClickListener listener) {
        departmentEntry.setOnClickListener(listener);
    }

    public void setOnMommonlyClickListener(OnClickListener listener) {
        commonlyEntry.setOnClickListener(listener);
    }

    public void setOnGroupClickListener(OnClickListener listener) {
        groupEntry.setOnClickListener(listener);
    }

    public void setOnOutsideContactClickListener(OnClickListener listener) {
        outsideEntry.setOnClickListener(listener);
    }

    public void setOnOfficialAccountsClickListener(OnClickListener listener) {
        officialAccountsEntry.setOnClickListener(listener);
    }

    /** Whether the entries open their pages (the tenant may turn the board's entries off). */
    public void setEntryEnabled(boolean enabled) {
        for (TextView entry : new TextView[]{followEntry, departmentEntry, commonlyEntry, groupEntry, outsideEntry,
            officialAccountsEntry}) {
            entry.setEnabled(enabled);
        }
    }

    public void setGroupEntryVisible(boolean visible) {
        groupEntry.post(() -> groupEntry.setVisibility(visible ? View.VISIBLE : View.GONE));
    }
}
