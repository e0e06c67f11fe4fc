/*
 * Renders SelectPresenter.SelectContact rows for choosing contacts under a role. Each row gets a
 * letter header, a checkbox and the contact details from bindUserView. The header shows only where
 * the sort letter changes from the previous row. The checkbox state comes from the
 * OrganizationSelector singleton (single select, email required, exclude self, immutable map)
 * combined with the user's permission, status and selection. addAll rebuilds a map from sort
 * letter to first position, which getPositionOfLetter reads, and isSelectAll scans every item.
 * Every method first asks RedirectProxy whether the call is handled elsewhere; if it is, that
 * result is returned and the body below is skipped.
 */
package com.huawei.works.contact.ui.selector.role;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.CheckBoxState;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.SortLetterUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RoleContactListAdapter extends JavaBeanAdapter {
    /**
     * Maps each sort letter to the index of its first item. It is cleared and refilled on every
     * addAll, and only the first index per letter is kept. A lookup for a letter with no items
     * yields -1 from getPositionOfLetter.
     */
    private HashMap<String, Integer> letterPositionMap;

    public RoleContactListAdapter(Context context) {
        super(context, R.layout.contacts_role_list_parent_item);
        if (RedirectProxy.redirect("RoleContactListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Starts empty; getPositionOfLetter returns -1 for every letter until addAll fills the
        // map.
        this.letterPositionMap = new HashMap<>();
    }

    /**
     * Returns true only when all of these hold: email is required, the row has a userInfo, its
     * email is empty, contact.type is not 2, and the selector is multi-select. isSelectAll skips
     * such rows, so they cannot keep the list from counting as fully selected. Example: email
     * required, email "", type 1 and multi-select gives true; the same row in single-select gives
     * false.
     */
    private boolean isImmutableForEmail(SelectPresenter.SelectContact selectContact) {
        RedirectProxy.Result result = RedirectProxy.redirect("isImmutableForEmail(com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{selectContact}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        if (OrganizationSelector.getInstance().isEmailRequired()) {
            UserInfo userInfo = selectContact.userInfo;
            // Only a non-null userInfo with an empty email and a type other than 2 reaches the
            // single-select check; every other case returns false.
            if (!(userInfo == null || !TextUtils.isEmpty(userInfo.email) || selectContact.selectData.type == 2)) {
                return !OrganizationSelector.getInstance().isSingleSelectMode();
            }
            return false;
        }
        return false;
    }

    /**
     * A row counts as not selectable in three cases: the user lacks permission, email is required
     * but empty, or exclude-self is on and the row is the current account. bindContactView uses
     * this in multi-select mode to disable the checkbox. It reads userInfo without a null check,
     * so callers must pass rows that have one.
     */
    private boolean isNotHasPermission(SelectPresenter.SelectContact selectContact) {
        RedirectProxy.Result result = RedirectProxy.redirect("isNotHasPermission(com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{selectContact}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!selectContact.userInfo.hasPermission()) {
            return true;
        }
        // With permission granted and the email rule satisfied, the only remaining reason to block
        // the row is that it is the current user.
        if (!OrganizationSelector.getInstance().isEmailRequired() || !TextUtils.isEmpty(selectContact.userInfo.email)) {
            // The account match ignores case, so a current account "abc" blocks a row whose
            // contactsId is "ABC".
            return OrganizationSelector.getInstance().isExcludeSelf() && CurrentUser.getAccount().equalsIgnoreCase(selectContact.userInfo.contactsId);
        }
        return true;
    }

    /**
     * Stores a position only if the letter is new. Because addAll walks items in order, each
     * letter keeps its first index. Example: letters A, A, B give A→0 and B→2.
     */
    private void setLetterPosition(String str, int i) {
        if (RedirectProxy.redirect("setLetterPosition(java.lang.String,int)", new Object[]{str, new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport || this.letterPositionMap.containsKey(str)) {
            return;
        }
        this.letterPositionMap.put(str, Integer.valueOf(i));
    }

    /**
     * Shows the letter header only on the first row of a run of equal sort letters. Position 0 has
     * no previous letter, so it always shows a header; later rows compare with the item just
     * before them. Example: letters A, A, B show headers at rows 0 and 2 and hide the header at
     * row 1.
     */
    private void bindCategory(int i, JavaBeanAdapter.ViewHolder viewHolder, UserInfo userInfo) {
        if (RedirectProxy.redirect("bindCategory(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(i), viewHolder, userInfo}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport) {
            return;
        }
        String sortLetter = userInfo.getSortLetter();
        String str = null;
        if (i > 0) {
            // Assumes the previous item is a SelectContact with a non-null userInfo.
            str = ((SelectPresenter.SelectContact) getItem(i - 1)).userInfo.getSortLetter();
        }
        if (str == null || !TextUtils.equals(sortLetter, str)) {
            TextView textView = (TextView) viewHolder.getView(R.id.indextTextView);
            textView.setVisibility(0);
            textView.setText(sortLetter);
            textView.setTextSize(14.0f);
            return;
        }
        // The header is set to gone on every row that doesn't start a run, so a header left
        // visible from an earlier bind of this view holder does not remain.
        viewHolder.setVisibility(R.id.indextTextView, 8);
    }

    /**
     * Sets the checkbox state, and the order of the checks matters. A key in the immutable map
     * wins and gives state 3 without touching enabled. Next, preselectedState 2, missing
     * permission, or a userStatus other than 0 or 3 disable the box with state 2. Last, the email
     * rule: if email is not required or present, the state follows isSelected (1 or 0); otherwise
     * the box is disabled with state 2.
     */
    private void bindSelectStatus(CheckBox checkBox, UserInfo userInfo) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.UserInfo)", new Object[]{checkBox, userInfo}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport) {
            return;
        }
        checkBox.setVisibility(0);
        // The immutable map is keyed by the user's primary key, not by the contact id.
        if (OrganizationSelector.getInstance().getLockedMap().containsKey(userInfo.getPrimaryKey())) {
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 3);
        } else if (userInfo.preselectedState == 2 || !userInfo.hasPermission() || (userInfo.userStatus != 0 && userInfo.userStatus != 3)) {
            checkBox.setEnabled(false);
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 2);
        } else if (!OrganizationSelector.getInstance().isEmailRequired() || !TextUtils.isEmpty(userInfo.email)) {
            DrawableUtils.setCheckBoxState(getContext(), checkBox, userInfo.isSelected ? 1 : 0);
        } else {
            checkBox.setEnabled(false);
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 2);
        }
    }

    // Records the first position of each sort letter; entries without user info use "★".
    @Override
    public void addAll(Collection collection) {
        // Declared outside the lock block and reassigned for each item; every branch advances the
        // position by exactly one.
        int next;
        if (RedirectProxy.redirect("addAll(java.util.Collection)", new Object[]{collection}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Holding the lock keeps the item update and the letter map rebuild together, so
        // getPositionOfLetter never sees a map half rebuilt for the new items.
        synchronized (this.lock) {
            super.addAll(collection);
            this.letterPositionMap.clear();
            // Positions are counted from 0 within the given collection.
            Iterator it = collection.iterator();
            int position = 0;
            while (it.hasNext()) {
                UserInfo userInfo = ((SelectPresenter.SelectContact) it.next()).userInfo;
                // instanceof is false for null, so a row with a null userInfo falls into the else
                // branch.
                if (userInfo instanceof UserInfo) {
                    setLetterPosition(userInfo.getSortLetter(), position);
                    next = position + 1;
                } else {
                    next = position + 1;
                    setLetterPosition("★", position);
                }
                position = next;
            }
        }
    }

    /**
     * In single-select mode the checkbox is hidden. Rows without permission, or without an email
     * when one is required, get the "unable" marker shown. In multi-select mode the checkbox is
     * shown and either disabled through isNotHasPermission or enabled and handed to
     * bindSelectStatus. bindUserView then fills the shared contact fields, with null as its third
     * argument.
     */
    protected void bindContactView(int i, JavaBeanAdapter.ViewHolder viewHolder, SelectPresenter.SelectContact selectContact) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{new Integer(i), viewHolder, selectContact}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // -1 is the ARGB value 0xFFFFFFFF, opaque white.
        viewHolder.getConvertView().setBackgroundColor(-1);
        bindCategory(i, viewHolder, selectContact.userInfo);
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.contact_pick_cb);
        if (OrganizationSelector.getInstance().isSingleSelectMode()) {
            checkBox.setVisibility(8);
            if (!selectContact.userInfo.hasPermission() || (OrganizationSelector.getInstance().isEmailRequired() && TextUtils.isEmpty(selectContact.userInfo.email))) {
                viewHolder.getView(R.id.contact_item_single_unable).setVisibility(0);
                viewHolder.getView(R.id.contact_item_single_unable).setBackground(DrawableUtils.getTintedDrawable(getContext(), CheckBoxState.CHECKBOX_RESOURCE_NOT_SUPPORT, R.color.contacts_white));
            } else {
                viewHolder.getView(R.id.contact_item_single_unable).setVisibility(8);
            }
        } else {
            checkBox.setVisibility(0);
            if (isNotHasPermission(selectContact)) {
                checkBox.setEnabled(false);
                DrawableUtils.setCheckBoxState(getContext(), checkBox, 2);
            } else {
                // Re-enabled first because bindSelectStatus can only disable the box; without
                // this, a box disabled by an earlier bind of the same holder would stay disabled.
                checkBox.setEnabled(true);
                bindSelectStatus(checkBox, selectContact.userInfo);
            }
        }
        bindUserView(viewHolder, selectContact.userInfo, null);
    }

    /**
     * Derives the letter with SortLetterUtil from the item's userInfo instead of reading the map;
     * i must be a valid item index.
     */
    public String getLetterByPosition(int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return SortLetterUtil.getSortLetter(((SelectPresenter.SelectContact) getItem(i)).userInfo);
    }

    /**
     * Returns the first index recorded for the letter, or -1 if it is absent. Example: with {A→0,
     * B→2}, "B" gives 2 and "C" gives -1.
     */
    public int getPositionOfLetter(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionOfLetter(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        Integer num = this.letterPositionMap.get(str);
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    /**
     * A null or empty list gives false. Otherwise the result is true unless some selectable row
     * with userStatus 3 is unselected. Immutable contacts, contacts without permission, the
     * current account when exclude-self is on, and isImmutableForEmail rows are all skipped. Rows
     * with any other status never make the result false. Example: two selectable status-3 rows
     * where one has isSelected false gives false.
     */
    public boolean isSelectAll() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSelectAll()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean selectAll = false;
        List<SelectPresenter.SelectContact> contacts = getItems();
        if (contacts != null && contacts.size() > 0) {
            selectAll = true;
            for (SelectPresenter.SelectContact selectContact : contacts) {
                if (!selectContact.selectData.isImmutable() && selectContact.selectData.hasPermission && ((!OrganizationSelector.getInstance().isExcludeSelf() || !CurrentUser.getAccount().equalsIgnoreCase(selectContact.selectData.account)) && !isImmutableForEmail(selectContact))) {
                    // Either selection flag being false is enough, whether on the contact or on
                    // its userInfo.
                    if ((!selectContact.selectData.isSelected() && selectContact.userInfo.userStatus == 3) || (!selectContact.userInfo.isSelected && selectContact.userInfo.userStatus == 3)) {
                        return false;
                    }
                }
            }
        }
        return selectAll;
    }

    @Override
    protected void bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(i), viewHolder, obj}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleContactListAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindContactView(i, viewHolder, (SelectPresenter.SelectContact) obj);
    }

    /**
     * Calls JavaBeanAdapter's addAll directly, skipping this class's override and its letter map
     * rebuild.
     */
    @CallSuper
    public void hotfixCallSuper__addAll(Collection collection) {
        super.addAll(collection);
    }

    /**
     * Calls JavaBeanAdapter's bindView directly, skipping this class's contact binding.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        super.bindView(i, viewHolder, obj);
    }
}
