package com.huawei.works.contact.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactListHelper;
import com.huawei.works.contact.util.ContactNameComparator;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tab's A-Z list: the contacts sorted by their sort names, a letter heading over the
 * first contact of each letter; the letter bar jumps to a letter's first row.
 */
public class ContactAdapter extends ContactItemAdapter {
    private final Activity activity;
    private final ContactListHelper listHelper;
    private final List<UserInfo> contacts = new ArrayList<>();
    private int orientation;

    public ContactAdapter(Activity activity, ContactListHelper listHelper) {
        this.activity = activity;
        this.listHelper = listHelper;
    }

    public void setData(List<UserInfo> list) {
        List<UserInfo> sorted = new ArrayList<>(list);
        for (UserInfo user : sorted) {
            if (TextUtils.isEmpty(user.sortLetterName)) {
                user.sortLetterName = ActivityUtil.getSortLetterName(user.getDisplayName());
            }
        }
        sorted.sort(ContactNameComparator.INSTANCE);
        contacts.clear();
        contacts.addAll(sorted);
        notifyDataSetChanged();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        notifyDataSetChanged();
    }

    /** The number of contacts (the footer's count). */
    public int getContactCount() {
        return contacts.size();
    }

    /** The heading letter of the row: the first letter of its sort name, "#" for any other sign. */
    public String getLetter(int position) {
        if (position < 0 || position >= contacts.size()) {
            return "";
        }
        String name = contacts.get(position).sortLetterName;
        char first = TextUtils.isEmpty(name) ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The letters the list holds, in list order. */
    public List<String> getLetters() {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            String letter = getLetter(i);
            if (!letters.contains(letter)) {
                letters.add(letter);
            }
        }
        return letters;
    }

    /** The first row of the letter; -2 for "↑" (the top); -1 when no contact has that letter. */
    public int getPositionForLetter(String letter) {
        if ("↑".equals(letter)) {
            return -2;
        }
        for (int i = 0; i < contacts.size(); i++) {
            if (getLetter(i).equalsIgnoreCase(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean showLetter = position == 0 || !getLetter(position).equals(getLetter(position - 1));
        return listHelper.getItemView(getItem(position), showLetter ? getLetter(position) : null, convertView, parent,
            departmentClickListener);
    }
}
