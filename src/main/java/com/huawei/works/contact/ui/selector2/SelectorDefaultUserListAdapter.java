/*
 * Binds SelectorData rows that wrap UserInfo into the contact selector list, and answers letter
 * and position lookups and a select-all check over the same rows. bindView fills each row in
 * order: a section header when the row's sort letter differs from the row above, the top line
 * (follow mark, avatar, name with workId, out flag), the bottom line, and the checkbox. The
 * checkbox is shown only when SelectorControllerDataManager reports multiple selection, and its
 * state is derived by bindSelectStatus. Every method except getLetters, its aliases and
 * showLabeling first calls RedirectProxy.redirect. When the returned isSupport is true, it returns
 * at once, returning the redirect's result if it has a return value.
 */
package com.huawei.works.contact.ui.selector2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ContactUtils;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ViewUtil;

import java.util.List;

public class SelectorDefaultUserListAdapter extends JavaBeanAdapter {

    /**
     * When true, setTopItem shows contact_item_out_flag for users whose isOut() is true; otherwise
     * the flag is hidden. It defaults to false and is changed only through setShowLabeling.
     */
    private boolean showLabeling;

    public SelectorDefaultUserListAdapter(Context context) {
        // Every row is inflated from this layout by the JavaBeanAdapter superclass; the redirect
        // check can only follow the super call.
        super(context, R.layout.contacts_selector_list_item_default_container);
        if (RedirectProxy.redirect("SelectorDefaultUserListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
    }

    private void setBottomItem(ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("setBottomItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        UserInfo userInfo = data.data;
        TextView tvPos = (TextView) holder.getView(R.id.contact_item_department);
        // The second line is built entirely by ContactUtils; a null or empty result sets the view
        // to GONE, so the row shrinks to one line instead of keeping a blank gap.
        String bottom = ContactUtils.ListItemUIUtil.getListItemForBottomDisplay(userInfo);

        if (!TextUtils.isEmpty(bottom)) {
            tvPos.setVisibility(View.VISIBLE);
            tvPos.setText(bottom);
        } else {
            tvPos.setVisibility(View.GONE);
        }
    }
    private void setTopItem(ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("setTopItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        UserInfo userInfo = data.data;
        ImageView iv = (ImageView) holder.getView(R.id.contact_icon);
        ImageView ivMask = (ImageView) holder.getView(R.id.contact_icon_mark);

        // Followed users get the mask: the star drawable tinted white, on a rounded follow-colour
        // background with a corner radius of 3dp converted to pixels.
        if (data.data.isFollow()) {
            ivMask.setVisibility(View.VISIBLE);
            DrawableUtils.setRoundBackground(ivMask, DrawableUtils.tintDrawable(getContext(), R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_follow_bg, KeyboardUtils.dip2px(3.0F));
        } else {
            ivMask.setVisibility(View.GONE);
        }
        // Clearing the background before loadAvatar keeps a reused row view from carrying over the
        // previous row's background.
        iv.setBackgroundResource(0);
        KeyboardUtils.loadAvatar(data.data, iv);
        TextView tvName = (TextView) holder.getView(R.id.contact_item_name);
        // For example, display name "A" and workId "001" give "A 001"; a null workId would print
        // as "A null" under Java string concatenation.
        tvName.setText(userInfo.getDisplayName() + "" + " " + userInfo.workId);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        // Both branches set the flag's visibility because row views are reused; setting it only in
        // one branch would leave a stale flag on other rows.
        if (showLabeling && userInfo.isOut()) {
            View viewById = holder.getView(R.id.contact_item_out_flag);
            viewById.setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.contact_item_out_flag).setVisibility(View.GONE);
        }

    }

    private void showContactItem(ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("showContactItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        setTopItem(holder, data);
        setBottomItem(holder, data);

        // The selection mode is read again on every bind, so a change in the shared option shows
        // on the next refresh without rebuilding the adapter.
        if (!SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            CheckBox checkBox = (CheckBox) holder.getView(R.id.contact_pick_cb);
            bindSelectStatus(checkBox, data);
        } else {
            holder.getView(R.id.contact_pick_cb).setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindView(int pos, ViewHolder holder, Object data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(pos), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Items must be SelectorData; any other item type throws ClassCastException at this cast.
        bindView(pos, holder, (SelectorData<UserInfo>) data);
    }

    protected void bindView(int pos, ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{new Integer(pos), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The header is decided first, from the item above; the right-side layout and divider line
        // are always hidden for this row type.
        updateIndexView(pos, holder, data.data);

        holder.getView(R.id.contact_right_layout).setVisibility(View.GONE);
        holder.getView(R.id.line).setVisibility(View.GONE);
        showContactItem(holder, data);
        holder.getConvertView().setBackgroundColor(Color.WHITE);
        ViewUtil.applyItemTheme(holder.getConvertView());
    }

    private void updateIndexView(int pos, ViewHolder holder, UserInfo data) {
        if (RedirectProxy.redirect("updateIndexView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(pos), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A header is shown only where the sort letter changes. For example, rows with letters A,
        // A, B show headers at positions 0 and 2; position 0 compares against null, so it is
        // hidden only if its own letter is null.
        String currentSection = data.getSortLetter();
        String previousSection = null;
        // 根据位置获取上一个联系人
        if (pos  > 0) {
            // This relies on the previous item holding non-null UserInfo data; a null there would
            // throw here.
            previousSection = ((UserInfo) ((SelectorData) getItem(pos - 1)).data).getSortLetter();
        }

        if (TextUtils.equals(currentSection, previousSection)) {
            holder.setVisible(R.id.indextTextView, false);
        } else {
            holder.setVisible(R.id.indextTextView, true);
            holder.setText(R.id.indextTextView, currentSection);
        }

    }

    /**
     * 根据索引获取对应位置
     */
    public int getPositionForSection(String section) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{section}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // An empty section or an empty list gives -1; the two marker strings are matched
        // case-insensitively and give -2 and 0. The second marker is the one getLetterByPosition
        // returns for recommended entries.
        if (TextUtils.isEmpty(section) || getCount() <= 0) {
            return -1;
        }
        if ("\u2191".equalsIgnoreCase(section)) {
            return -2;
        }
        if ("\u2605".equalsIgnoreCase(section)) {
            return 0;
        }
        // This is a linear scan returning the first match. contains() is used, not equals(), so a
        // sort letter "AB" matches section "A"; rows with null data, an empty letter or
        // isRecommendEntity are skipped.
        for (int i = 0; i < getCount(); i++) {
            SelectorData item = (SelectorData) getData().get(i);
            UserInfo contact = (UserInfo) item.data;
            if (contact == null || TextUtils.isEmpty(contact.getSortLetter()) || contact.isRecommendEntity) {
                continue;
            } else if (contact.getSortLetter().contains(section)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据positioin获取对应索引值.
     *
     * @param position position
     * @return String index string
     */
    public String getLetterByPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // A recommended entry yields the marker that getPositionForSection maps back to 0;
        // otherwise the sort letter is returned, or null when that letter is empty.
        SelectorData<UserInfo> contact = (SelectorData<UserInfo>) getItem(position);
        UserInfo userInfo = contact.data;
        if (userInfo.isRecommendEntity) {
            return "\u2605";
        }
        if (!TextUtils.isEmpty(userInfo.getSortLetter())) {
            return userInfo.getSortLetter();
        }
        return null;
    }

    private void bindSelectStatus(CheckBox view, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The checkbox is reset to visible, enabled and state 0 before the rules below run, so a
        // reused view keeps nothing from its last row.
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);

        DrawableUtils.setCheckBoxStatus(getContext(), view, 0);
        // Without permission, or with status 2, the box is disabled in state 2. In self-checked
        // mode, the current user's row (id compared case-insensitively) is forced to state 1.
        if (data.isHasPermission() && data.status != 2) {
            if (OrganizationSelector.getInstance().isSelfChecked()) {
                if (CurrentUser.getUserId().equalsIgnoreCase(data.id)) {
                    DrawableUtils.setCheckBoxStatus(getContext(), view, 1);
                } else {
                    DrawableUtils.setCheckBoxStatus(getContext(), view, data.status);
                }
            } else {
                // When email is required, a row whose user has an empty email and whose type is
                // not 2 is disabled in state 2. The early return skips the status below.
                if (OrganizationSelector.getInstance().isEmailRequired() && data.data != null &&
                        TextUtils.isEmpty(data.data.email) && data.type != 2) {
                    view.setEnabled(false);
                    DrawableUtils.setCheckBoxStatus(getContext(), view, 2);
                    return;
                }
                DrawableUtils.setCheckBoxStatus(getContext(), view, data.status);
            }


        } else {
            view.setEnabled(false);
            DrawableUtils.setCheckBoxStatus(getContext(), view, 2);
        }
    }
      /**
     * 是否全选状态
     */
    public boolean isSelectAll() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSelectAll()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        List<SelectorData<UserInfo>> selectorDataList = getData();
        // A null or empty list is never "all selected".
        if (selectorDataList == null || selectorDataList.size() <= 0) {
            return false;
        }
        // Only rows with UserInfo data that are mutable and have permission must be selected; all
        // other rows are ignored. A list made only of such ignored rows therefore returns true.
        for (SelectorData<UserInfo> data : selectorDataList) {
            if (data.data instanceof UserInfo) {
                if (!data.isImmutable() && data.isHasPermission() && !data.isSelected()) {
                    return false;
                }
            }
        }
        return true;
    }


    public void setShowLabeling(boolean showLabeling) {
        if (RedirectProxy.redirect("setShowLabeling(boolean)", new Object[]{new Boolean(showLabeling)}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The new value takes effect only when rows are next bound; nothing here refreshes the
        // list.
        this.showLabeling = showLabeling;
    }

    @CallSuper
    public void hotfixCallSuper__bindView(int pos, ViewHolder holder, Object data) {
        // This goes straight to JavaBeanAdapter.bindView, bypassing both bindView overloads in
        // this class.
        super.bindView(pos, holder, data);
    }

    /** The letters of the rows, in the order of the list, each once. */
    public List<String> getLetters() {
        // The LinkedHashSet keeps the first-seen order, so rows A, A, B, A give [A, B]. Rows
        // without a letter add a single null element.
        java.util.LinkedHashSet<String> letters = new java.util.LinkedHashSet<>();
        for (int i = 0; i < getCount(); i++) {
            letters.add(getLetterByPosition(i));
        }
        return new java.util.ArrayList<>(letters);
    }

    /**
     * This alias and the two below each build a fresh list through getLetters on every call.
     */
    public List<String> getLetterList() {
        return getLetters();
    }

    public List<String> getSectionLetters() {
        return getLetters();
    }

    public List<String> getLetterIndex() {
        return getLetters();
    }

    /** Whether the rows are listed under their letters. */
    public boolean showLabeling() {
        // This returns the same flag that controls the out-flag view in setTopItem.
        return showLabeling;
    }
}
