/*
 * Feeds an alphabetically grouped list of CategoryBean entries into a list view with section
 * headers and separator lines. getView obtains or inflates a row with its ViewHolder and reapplies
 * text size, row height and icon size from the shared size config. It then compares the current
 * entry's sort letter with those of the previous and next entries: the header shows the letter
 * when it differs from the previous one, and a middle line joins entries that share a letter with
 * the next one. getPositionForSection gives the index of the first entry matching a section
 * string. The constructor keeps the caller's list by reference, and each method first defers to
 * RedirectProxy when isSupport is set.
 */
package com.huawei.works.publicaccount.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.StringUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.CategoryBean;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter {

    /**
     * This is the same list object the caller passed in. Adding or removing entries there changes
     * what getCount and getView see.
     */
    private List<CategoryBean> categories;

    public static class ViewHolder {
        TextView nameText;
        TextView indexText;
        // 列表末尾的横线
        View longLineView;
        // 文字之间的横线
        View middleLineView;

        ViewHolder() {
            RedirectProxy.redirect("CategoryListAdapter$ViewHolder()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$ViewHolder$PatchRedirect);
        }
    }

    public CategoryListAdapter(List<CategoryBean> categories) {
        if (RedirectProxy.redirect("CategoryListAdapter(java.util.List)", new Object[]{categories}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.categories = categories;
    }

    /**
     * Runs on every bind, so both new and recycled rows get the current title text size, icon size
     * and a fixed 65dp row height. Each setting is applied by view id within the row.
     */
    private void adapterFontSize(View view) {
        if (RedirectProxy.redirect("adapterFontSize(android.view.View)", new Object[]{view}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        AvatarLoader.setTextSize(view,
            WelinkCoreApi.getInstance().getSizeConfig().titleTextSize, R.id.w3s_pubsub_name);
        // The 65dp height is converted to pixels for the current screen density before being set.
        AvatarLoader.setHeight(view,
            CommonUtils.dpToPx(WelinkCoreApi.getInstance().getApplicationContext(),
                65.0F),  R.id.rl_pub_sub_item);
        AvatarLoader.setImageSize(view, WelinkCoreApi.getInstance().getSizeConfig().iconSize, R.id.w3s_pubsub_imageview);
    }

    /**
     * Only a freshly inflated row gets a new ViewHolder. A recycled row is returned as is, and its
     * tag still holds the holder created when it was inflated.
     */
    private View getConvertView(View convertView) {
        RedirectProxy.Result result = RedirectProxy.redirect("getConvertView(android.view.View)", new Object[]{convertView},
            this, RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        if (convertView == null) {
            // Inflates with the application context and a null parent, so the layout's root
            // layout_ parameters are not applied.
            convertView = View.inflate(WelinkCoreApi.getInstance().getApplicationContext(),
                R.layout.pubsub_category_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.w3s_pubsub_name);
            holder.indexText = (TextView) convertView.findViewById(R.id.indextTextView);
            holder.longLineView = convertView.findViewById(R.id.line_long);
            holder.middleLineView = convertView.findViewById(R.id.line_middle);
            convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * There is no bounds or null check, so an index outside the list throws from List.get.
     */
    public CategoryBean getCategory(int index) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(index)}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (CategoryBean) result.result;
        }
        return categories.get(index);
    }

    public int getPositionForSection(String section) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)",
            new Object[]{section}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Returns -1 for an empty or null section or a null list, the same value as when nothing
        // matches.
        if (StringUtils.isEmpty(section) || categories == null) {
            return -1;
        }
        for (int i = 0; i < categories.size(); i++) {
            CategoryBean category = categories.get(i);
            // The test is contains, not equals, and the first match wins. With sort letters A, B,
            // C and section "B", the result is 1.
            if (!StringUtils.isEmpty(category.getSortLetterName())
                && category.getSortLetterName().contains(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Assumes the list given to the constructor is not null.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
            new Object[]{new Integer(position), convertView, parent}, this,
            RedirectController.com_huawei_works_publicaccount_adapter_CategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View retView = getConvertView(convertView);
        adapterFontSize(retView);

        // Both stay null at the ends of the list. The first row therefore compares against null,
        // and the last row has no next letter.
        String preLetterName = null;
        String nextLetterName = null;
        if (position - 1 >= 0) {
            preLetterName = getCategory(position - 1).getSortLetterName();
        }
        if (position + 1 < getCount()) {
            nextLetterName = getCategory(position + 1).getSortLetterName();
        }

        CategoryBean currentItem = getCategory(position);
        // If the entry is null, the row is returned with only the sizes applied and no text or
        // line changes.
        if (null == currentItem) {
            return retView;
        }
        ViewHolder holder = (ViewHolder) retView.getTag();
        holder.nameText.setText(JsonCardChecker.formatName(currentItem.getName()));
        // The header shows the letter only where it changes. With letters A, A, B, position 0
        // shows A, position 1 hides its header, and position 2 shows B.
        if (currentItem.getSortLetterName() != null
            && !currentItem.getSortLetterName().equals(preLetterName)) {
            holder.indexText.setText(currentItem.getSortLetterName());
            holder.indexText.setVisibility(View.VISIBLE);
        } else {
            // This branch is reached at position 0 only when the first entry has no sort letter,
            // which leaves the header visible but blank.
            if (position == 0) {
                holder.indexText.setVisibility(View.VISIBLE);
                holder.indexText.setText("");
            } else {
                holder.indexText.setVisibility(View.GONE);
            }
        }

        // The long line is hidden first, so a recycled row shows it only when it is the last row.
        holder.longLineView.setVisibility(View.GONE);
        if (position + 1 == getCount()) {
            holder.longLineView.setVisibility(View.VISIBLE);
            holder.middleLineView.setVisibility(View.GONE);
        } else {
            // The middle line is shown when the next entry has the same letter. With A, A, B,
            // position 0 shows it and position 1 hides it before the B header.
            if ((currentItem.getSortLetterName() != null)
                && currentItem.getSortLetterName().equals(nextLetterName)) {
                holder.middleLineView.setVisibility(View.VISIBLE);
            } else {
                holder.middleLineView.setVisibility(View.GONE);
            }
        }

        // Makes the header non-clickable and removes any listener, so a tap on it triggers nothing
        // of its own.
        holder.indexText.setClickable(false);
        holder.indexText.setOnClickListener(null);
        return retView;
    }
}
