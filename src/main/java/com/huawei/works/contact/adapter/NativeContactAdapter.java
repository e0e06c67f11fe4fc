package com.huawei.works.contact.adapter;

import android.app.Activity;
import android.content.Context;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ContactListHelper;

/**
 * The outside contacts' A-Z list: the contacts tab's list with its rows by position, none outside it (the
 * list's header and footer rows).
 */
public class NativeContactAdapter extends ContactAdapter {
    public NativeContactAdapter(Context context, ContactListHelper listHelper, int pageTag) {
        super((Activity) context, listHelper);
    }

    /** The heading letter of the row; "" for a position outside the list. */
    public String getLetterAt(int position) {
        return getLetter(position);
    }

    /** The first row of the letter; -2 for the top, -1 for no contact with that letter. */
    public int getLetterPosition(String letter) {
        return getPositionForLetter(letter);
    }

    /** The contact of the row; null for a position outside the list. */
    @Override
    public UserInfo getItem(int position) {
        return position < 0 || position >= getCount() ? null : super.getItem(position);
    }
}
