package com.huawei.works.contact.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.PersonTagInfoEntity;
import com.huawei.works.contact.util.CurrentUser;

import java.util.List;

/**
 * The tags outside contacts can be filtered by, each under its name in the user's language; the selected one (by
 * its shown name) in the highlight colour.
 */
public class TagListAdapter extends BaseAdapter {
    private final Context context;
    private final List<PersonTagInfoEntity> tags;
    private String selectedTag;

    public TagListAdapter(Context context, String selectedTag, List<PersonTagInfoEntity> tags) {
        this.context = context;
        this.selectedTag = selectedTag;
        this.tags = tags;
    }

    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public PersonTagInfoEntity getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
            view.setPadding(padding, padding, padding, padding);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setBackgroundResource(R.color.contacts_white);
        }
        PersonTagInfoEntity tag = getItem(position);
        String name = "zh".equals(CurrentUser.getLanguage()) ? tag.getTagNameCn() : tag.getTagNameEn();
        view.setText(name);
        boolean selected = name != null && name.equals(selectedTag);
        view.setTextColor(context.getResources().getColor(selected ? R.color.contacts_0D94FF : R.color.contacts_c333333));
        return view;
    }
}
