/*
 * Binds SelectPresenter.SelectContact items to contact-picker rows. Each row gets an optional
 * letter or frequent-contacts header, a checkbox state, the name and labels, and department or
 * position lines. update() refills the list and records the first index of each sort letter, which
 * getPositionOfLetter later reads. Selection rules depend on presenter.option.singleChoice and on
 * the OrganizationSelector singleton flags isExcludeSelf and isEmailRequired. The same rules are
 * applied again by isSelectAll, getContactsList and getContactsDetailList when they walk the data
 * list. Every method except the hotfixCallSuper__ ones first calls RedirectProxy.redirect and,
 * when isSupport is set, returns its result instead of running its own body.
 */
package com.huawei.works.contact.ui.selector;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.PlatformUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.CheckBoxState;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SortLetterUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.ContactItemNameView;
import com.huawei.works.contact.widget.SignEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectAdapter extends JavaBeanAdapter {
    boolean featureEnabled;
    int orientation;
    /**
     * Maps a sort letter to the index of the first row carrying it. It is cleared on every
     * update() and filled only when showLetterCategory is true at that moment.
     */
    private HashMap<String, Integer> letterPositions;
    private SelectPresenter presenter;
    /**
     * Read by bindCategory and update(). Call the setter before update(), or the letter map stays
     * empty until the next update.
     */
    private boolean showLetterCategory;
    /**
     * Chooses between getPrimaryAndLastDeptName and department in getTenantName. It only applies
     * when KeyboardUtils.isShowPosition() is true.
     */
    private boolean showTopLevel;

    /**
     * presenter.accountManager serves as the Context here: it is handed to the superclass and
     * later used for resources and drawables.
     */
    public SelectAdapter(SelectPresenter presenter) {
        super(presenter.accountManager, R.layout.contacts_home_list_item);
        if (RedirectProxy.redirect("SelectAdapter(com.huawei.works.contact.ui.selector.SelectPresenter)", new Object[]{presenter}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.letterPositions = new HashMap<>();
        this.presenter = presenter;
        // Seeds orientation from the current configuration; setOrientation also refreshes
        // featureEnabled at the same time.
        if (this.presenter.accountManager != null) {
            setOrientation(this.presenter.accountManager.getResources().getConfiguration().orientation);
        }
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        View convertView = super.newView(position, parent);
        convertView.findViewById(R.id.contact_item_view).setBackgroundResource(R.drawable.contacts_vcard_item_bg);
        // 8 and 0 are View.GONE and View.VISIBLE. In single-choice mode the checkbox is removed
        // from every row this adapter creates, so bindSelectStatus shows blocked rows through
        // contact_item_single_unable instead.
        convertView.findViewById(R.id.contact_pick_cb).setVisibility(this.presenter.option.singleChoice ? 8 : 0);
        ViewUtil.applyTextSize(convertView);
        return convertView;
    }

    /**
     * Casts each data item to SelectContact and hands it to the typed overload. The list must
     * therefore hold only SelectContact objects.
     */
    @Override
    protected void bindView(int position, ViewHolder vh, Object object) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), vh, object}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindView(position, vh, (SelectPresenter.SelectContact) object);
    }

    public void setShowLetterCategory(boolean enable) {
        if (RedirectProxy.redirect("setShowLetterCategory(boolean)", new Object[]{new Boolean(enable)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.showLetterCategory = enable;
    }

    /**
     * Sets the header text and the divider for a row by comparing it with its neighbours through
     * getItem. Without letter categories, the header is hidden and the divider shows on all rows
     * but the last. RecommendEntity rows share one frequent-contacts header at position 0. Letter
     * rows show a header whenever their letter differs from the previous row's.
     */
    private void bindCategory(int position, ViewHolder vh, UserInfo contact) {
        int i;
        if (RedirectProxy.redirect("bindCategory(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(position), vh, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!this.showLetterCategory) {
            vh.setVisibility(R.id.indextTextView, 8);
            vh.setVisibility(R.id.line, position == getCount() - 1 ? 8 : 0);
        } else if (contact instanceof RecommendEntity) {
            // Only position 0 gets the frequent-contacts header, so recommended rows are expected
            // at the top of the list.
            if (position == 0) {
                TextView tv = (TextView) vh.getView(R.id.indextTextView);
                tv.setVisibility(0);
                tv.setText(R.string.contacts_frequent_contacts);
                tv.setTextSize(12.0f);
                ViewUtil.setTextSize(tv, ViewUtil.getTextSizes().smallSize);
            } else {
                vh.setVisibility(R.id.indextTextView, 8);
            }
            // A divider is drawn only between two consecutive RecommendEntity rows. Under the last
            // recommended row it is hidden, which separates that group from the letter section.
            vh.setVisibility(R.id.line, (position == getCount() - 1 || !(((SelectPresenter.SelectContact) getItem(position + 1)).userInfo instanceof RecommendEntity)) ? 8 : 0);
        } else {
            String letter = contact.getSortLetter();
            String lastLetter = null;
            if (position > 0) {
                UserInfo lastContact = ((SelectPresenter.SelectContact) getItem(position - 1)).userInfo;
                // A preceding RecommendEntity counts as having no letter, so the first letter row
                // after the recommended group always gets a header.
                if (lastContact != null && !(lastContact instanceof RecommendEntity)) {
                    lastLetter = lastContact.getSortLetter();
                }
            }
            // Example with letters A, A, B: row 0 shows "A" because there is no previous letter;
            // row 1 hides the header; row 2 shows "B".
            if (lastLetter == null || !TextUtils.equals(letter, lastLetter)) {
                TextView tv2 = (TextView) vh.getView(R.id.indextTextView);
                tv2.setVisibility(0);
                tv2.setText(letter);
                tv2.setTextSize(14.0f);
            } else {
                vh.setVisibility(R.id.indextTextView, 8);
            }
            // For the same A, A, B rows, the divider shows under row 0 (next is A), hides under
            // row 1 (next is B) and hides under row 2 (last). The next item's userInfo must be
            // non-null here.
            if (position == getCount() - 1 || !TextUtils.equals(letter, ((SelectPresenter.SelectContact) getItem(position + 1)).userInfo.getSortLetter())) {
                i = 8;
            } else {
                i = 0;
            }
            vh.setVisibility(R.id.line, i);
        }
    }

    /**
     * Branches are tried in order and the first match wins. Permission is checked first, then
     * exclude-self, then the email requirement. When isExcludeSelf is on, the email branch further
     * down is never reached.
     */
    private void bindSelectStatus(CheckBox selectCheck, View unableSelect, SelectPresenter.SelectContact selectContact) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,android.view.View,com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{selectCheck, unableSelect, selectContact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        int i = 1;
        SelectOption.SelectData selectData = selectContact.selectData;
        // Recycled rows keep the previous row's state, so the overlay, the enabled flag and the
        // checkbox state are reset before any branch runs.
        unableSelect.setVisibility(8);
        selectCheck.setEnabled(true);
        DrawableUtils.setCheckBoxState(this.presenter.accountManager, selectCheck, 0);
        if (isNotHasPermission(selectContact, selectData)) {
            // Single choice has no visible checkbox (see newView), so a blocked contact is marked
            // with a tinted overlay, and the method returns without touching the checkbox.
            if (this.presenter.option.singleChoice) {
                unableSelect.setVisibility(0);
                unableSelect.setBackground(DrawableUtils.getTintDrawable(this.presenter.accountManager, CheckBoxState.CheckBoxMode.CHECKBOX_RESOURCE_NOT_SUPPORT, R.color.contacts_white));
                return;
            }
            selectCheck.setEnabled(false);
            DrawableUtils.setCheckBoxState(this.presenter.accountManager, selectCheck, 2);
        } else if (OrganizationSelector.getInstance().isExcludeSelf()) {
            // The current user's own row gets state 1 and keeps its checkbox enabled.
            if (CurrentUser.getAccount().equalsIgnoreCase(selectData.account)) {
                DrawableUtils.setCheckBoxState(this.presenter.accountManager, selectCheck, 1);
                return;
            }
            Context context = this.presenter.accountManager;
            // i starts at 1. It becomes 3 for immutable data and 0 when not selected, so an
            // unlocked, selected contact keeps state 1.
            if (selectData.isImmutable()) {
                i = 3;
            } else if (!selectData.isSelected()) {
                i = 0;
            }
            DrawableUtils.setCheckBoxState(context, selectCheck, i);
        } else if (!OrganizationSelector.getInstance().isEmailRequired() || selectContact.userInfo == null || !TextUtils.isEmpty(selectContact.userInfo.email) || selectData.type == 2) {
            Context context2 = this.presenter.accountManager;
            if (selectData.isImmutable()) {
                i = 3;
            } else if (!selectData.isSelected()) {
                i = 0;
            }
            DrawableUtils.setCheckBoxState(context2, selectCheck, i);
        } else if (this.presenter.option.singleChoice) {
            unableSelect.setVisibility(0);
        } else {
            selectCheck.setEnabled(false);
            DrawableUtils.setCheckBoxState(this.presenter.accountManager, selectCheck, 2);
        }
    }

    /**
     * Fills the icon, follow mark, name and labels. It then sets both text lines from the
     * department string that getTenantName computes.
     */
    private void bindContact(ViewHolder vh, UserInfo contact) {
        if (RedirectProxy.redirect("bindContact(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{vh, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        KeyboardUtils.loadHeadIcon((ImageView) vh.getView(R.id.contact_icon), contact);
        int i = R.id.contact_icon_mark;
        vh.setVisibility(i, contact.isFollow() ? 0 : 8);
        DrawableUtils.setImageWithBackground((ImageView) vh.getView(i), DrawableUtils.getTintDrawable(this.presenter.accountManager, R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_mark, KeyboardUtils.dp2px(3.0f));
        ContactItemNameView item_name = (ContactItemNameView) vh.getView(R.id.contact_item_name_layout);
        // The plain name is used only when name, workId and remark are all non-empty and the
        // contact is an admin. Every other contact shows getDisplayName().
        if (TextUtils.isEmpty(contact.name) || TextUtils.isEmpty(contact.workId) || TextUtils.isEmpty(contact.remark) || !contact.isAdmin) {
            item_name.setName("" + contact.getDisplayName());
        } else {
            item_name.setName(contact.name);
        }
        // Any non-zero isExternal forces the first labeling flag on; internal contacts pass
        // isOut() instead.
        if (contact.isExternal != 0) {
            item_name.setLabeling(true, contact.isCooperativeStaff());
        } else {
            item_name.setLabeling(contact.isOut(), contact.isCooperativeStaff());
        }
        String dept = getTenantName(contact);
        updateItemTopUI(vh, contact);
        updateItemBottomUI(vh, contact, dept);
        ((TextView) vh.getView(R.id.contact_unactivated_tv)).setVisibility(8);
    }

    /**
     * Binding uses the presenter's matching entry from findContact for everything after the
     * header. The shown checkbox state therefore comes from that entry's selectData, not from the
     * item passed in.
     */
    protected void bindView(int position, ViewHolder vh, SelectPresenter.SelectContact item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{new Integer(position), vh, item}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindCategory(position, vh, item.userInfo);
        SelectPresenter.SelectContact item2 = this.presenter.findContact(item);
        Map<String, String> map = OrganizationSelector.getInstance().getPreselectedMap();
        // This runs on every bind, so a contact whose primary key matches a preselected-map key
        // (ignoring case) is marked selected again each time its row is bound. Contacts with an
        // empty primary key are skipped, and the loop stops at the first match.
        if (!map.isEmpty()) {
            Iterator<String> iter = map.keySet().iterator();
            while (true) {
                if (!iter.hasNext()) {
                    break;
                }
                String uuid = iter.next();
                if (!TextUtils.isEmpty(item2.userInfo.getPrimaryKey()) && item2.userInfo.getPrimaryKey().equalsIgnoreCase(uuid)) {
                    item2.selectData.setSelected(true);
                    break;
                }
            }
        }
        bindSelectStatus((CheckBox) vh.getView(R.id.contact_pick_cb), vh.getView(R.id.contact_item_single_unable), item2);
        bindContact(vh, item2.userInfo);
    }

    /**
     * Chooses what the two bottom lines show, hiding both first. The first branch applies when
     * presenter.accountManager is null and decides from contactDept and position.
     */
    private void updateItemBottomUI(ViewHolder vh, UserInfo contact, String contactDept) {
        if (RedirectProxy.redirect("updateItemBottomUI(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo,java.lang.String)", new Object[]{vh, contact, contactDept}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView departmentTV = (TextView) vh.getView(R.id.contact_item_department);
        TextView positionTV = (TextView) vh.getView(R.id.contact_item_position);
        departmentTV.setVisibility(8);
        positionTV.setVisibility(8);
        if (this.presenter.accountManager == null) {
            if (TextUtils.isEmpty(contactDept) && TextUtils.isEmpty(contact.position)) {
                departmentTV.setVisibility(8);
                departmentTV.setOnClickListener(null);
                positionTV.setVisibility(8);
            } else if (contact.hasPermission()) {
                updateItemBottomUI(contact, departmentTV, positionTV, contactDept);
            } else {
                departmentTV.setVisibility(8);
                departmentTV.setOnClickListener(null);
                positionTV.setVisibility(8);
            }
        } else if (!TextUtils.isEmpty(contact.personSigned) && !TextUtils.isEmpty(contact.personSigned.trim()) && contact.hasPermission()) {
            departmentTV.setVisibility(0);
            departmentTV.setText(SignEditText.getSignText(this.presenter.accountManager, contact.personSigned, ResourceUtils.getColor(R.color.contacts_department_color)));
            positionTV.setVisibility(8);
        } else if ((TextUtils.isEmpty(contact.getDept()) && TextUtils.isEmpty(contact.position)) || !contact.hasPermission()) {
            departmentTV.setVisibility(8);
            departmentTV.setOnClickListener(null);
            positionTV.setVisibility(8);
        } else {
            updateItemBottomUI(contact, departmentTV, positionTV, contactDept);
        }
    }

    /**
     * Shows contactDept when it is non-empty, and otherwise only clears the text, leaving the
     * visibility set by the caller.
     */
    private void updateItemBottomUI(UserInfo contact, TextView departmentTV, TextView positionTV, String contactDept) {
        if (RedirectProxy.redirect("updateItemBottomUI(com.huawei.works.contact.entity.UserInfo,android.widget.TextView,android.widget.TextView,java.lang.String)", new Object[]{contact, departmentTV, positionTV, contactDept}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (departmentTV != null) {
            if (!TextUtils.isEmpty(contactDept)) {
                departmentTV.setVisibility(0);
                departmentTV.setText(contactDept);
            } else {
                departmentTV.setText("");
            }
        }
        if (KeyboardUtils.isShowPosition()) {
            if (positionTV != null) {
                // Position appears only when it is non-empty, the contact is not isOut(), and the
                // department view is visible. For example, an empty contactDept leaves
                // departmentTV gone, so the position is blanked even if the contact has one.
                if (TextUtils.isEmpty(contact.position) || contact.isOut() || departmentTV.getVisibility() != 0) {
                    positionTV.setText("");
                    return;
                }
                positionTV.setVisibility(0);
                positionTV.setText(contact.position);
                return;
            }
            return;
        }
        positionTV.setVisibility(8);
    }

    /**
     * Returns "" for a null contact. For internal contacts (isExternal == 0), the source is
     * getOutContent for out contacts, otherwise a department name chosen by isShowPosition and
     * showTopLevel. For external contacts it is the tenant name in English when
     * CurrentUser.getLanguage() equals "en" ignoring case, and in Chinese otherwise.
     */
    private String getTenantName(UserInfo contact) {
        String dept;
        RedirectProxy.Result redirect = RedirectProxy.redirect("getTenantName(com.huawei.works.contact.entity.UserInfo)", new Object[]{contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (contact == null) {
            return "";
        }
        if (contact.isExternal == 0) {
            if (contact.isOut()) {
                dept = getOutContent(contact);
            } else if (KeyboardUtils.isShowPosition()) {
                if (this.showTopLevel) {
                    dept = contact.getPrimaryAndLastDeptName();
                } else {
                    dept = contact.department;
                }
            } else {
                dept = contact.getDept();
            }
        } else if ("en".equalsIgnoreCase(CurrentUser.getLanguage())) {
            dept = contact.tenantNameEn;
        } else {
            dept = contact.tenantNameCn;
        }
        return dept;
    }

    /**
     * Fallback chain: company, then the first entry of getEmail2List, then the first entry of
     * getMobileListNoFilter. If all three are empty, the original company value is returned, which
     * may be null or empty.
     */
    private String getOutContent(UserInfo contact) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getOutContent(com.huawei.works.contact.entity.UserInfo)", new Object[]{contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String out = contact.company;
        if (TextUtils.isEmpty(out)) {
            List<String> email2List = contact.getEmail2List();
            if (!email2List.isEmpty()) {
                out = email2List.get(0);
            }
        }
        if (!TextUtils.isEmpty(out)) {
            return out;
        }
        List<String> mobileList = contact.getMobileListNoFilter();
        if (!mobileList.isEmpty()) {
            return mobileList.get(0);
        }
        return out;
    }

    /**
     * Shows the work id when it is non-empty. It also shows the global-admin label, with its own
     * background and text colour, only for admins.
     */
    public void updateItemTopUI(ViewHolder vh, UserInfo contact) {
        if (RedirectProxy.redirect("updateItemTopUI(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{vh, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView workIdTV = (TextView) vh.getView(R.id.contact_item_workid);
        TextView labelingTV = (TextView) vh.getView(R.id.contact_item_labelingTV);
        String workId = contact.workId;
        if (workIdTV == null || TextUtils.isEmpty(workId)) {
            workIdTV.setVisibility(8);
        } else {
            workIdTV.setVisibility(0);
            workIdTV.setText(workId);
        }
        if (contact.isAdmin) {
            labelingTV.setVisibility(0);
            labelingTV.setText(ResourceUtils.getString(R.string.contacts_global_admin));
            labelingTV.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_admin_label_bg));
            labelingTV.setTextColor(ResourceUtils.getColor(R.color.contacts_1a5fff));
            return;
        }
        labelingTV.setVisibility(8);
    }

    /**
     * True when any of four tests blocks selection: no permission on selectData, selectData.status
     * of 2, userInfo.isExternal of 2, or userStatus of 6. userInfo must be non-null.
     */
    private boolean isNotHasPermission(SelectPresenter.SelectContact selectContact, SelectOption.SelectData selectData) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isNotHasPermission(com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact,com.huawei.works.contact.ui.selector.SelectOption$SelectData)", new Object[]{selectContact, selectData}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (!selectData.hasPermission || selectData.status == 2 || selectContact.userInfo.isExternal == 2 || selectContact.userInfo.userStatus == 6) {
            return true;
        }
        return false;
    }

    /**
     * Matches the multi-choice email block in bindSelectStatus. It is true only when email is
     * required, the contact has userInfo with an empty email, type is not 2, and the list is not
     * single-choice.
     */
    private boolean isImmutableForEmail(SelectPresenter.SelectContact contact) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isImmutableForEmail(com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (OrganizationSelector.getInstance().isEmailRequired()) {
            if (contact.userInfo != null && TextUtils.isEmpty(contact.userInfo.email) && contact.selectData.type != 2) {
                if (!this.presenter.option.singleChoice) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Only the first index per letter is kept. For letters ★, ★, A, A, B the map becomes ★→0, A→2
     * and B→4.
     */
    private void setLetterPosition(String letter, int position) {
        if (RedirectProxy.redirect("setLetterPosition(java.lang.String,int)", new Object[]{letter, new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!this.letterPositions.containsKey(letter)) {
            this.letterPositions.put(letter, Integer.valueOf(position));
        }
    }

    /**
     * Returns -1 for a letter with no row, including every letter when letter categories were off
     * at the last update().
     */
    public synchronized int getPositionOfLetter(String letter) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getPositionOfLetter(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        Integer position = this.letterPositions.get(letter);
        if (position == null) {
            return -1;
        }
        return position.intValue();
    }

    /**
     * Returns "" when getItem gives null. Otherwise it takes the letter from SortLetterUtil rather
     * than from userInfo.getSortLetter().
     */
    public String getLetterByPosition(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        SelectPresenter.SelectContact item = (SelectPresenter.SelectContact) getItem(position);
        if (item == null) {
            return "";
        }
        return SortLetterUtil.getSortLetter(item.userInfo);
    }

    @Override
    public synchronized void update(Collection pages) {
        if (RedirectProxy.redirect("update(java.util.Collection)", new Object[]{pages}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The map is cleared before the data changes, so indices from an older list never survive,
        // even when pages is null.
        synchronized (this.lock) {
            this.letterPositions.clear();
            if (pages == null) {
                super.clear();
            } else {
                super.update(pages);
                if (this.showLetterCategory) {
                    // The index counts items in the iteration order of pages, matching the
                    // positions getPositionOfLetter hands back.
                    int index = 0;
                    for (SelectPresenter.SelectContact item : (Collection<SelectPresenter.SelectContact>) pages) {
                        if (item.userInfo instanceof RecommendEntity) {
                            // Frequent contacts are indexed under the star
                            setLetterPosition("\u2605", index);
                        } else {
                            String letter = item.userInfo.getSortLetter();
                            setLetterPosition(letter, index);
                        }
                        index++;
                    }
                }
            }
        }
    }

    /**
     * False for a null or empty list. Otherwise false as soon as one row that could be checked is
     * still unselected. A row could be checked when it is not immutable, has permission, is not
     * the excluded current user and is not email-blocked. Rows that cannot be checked are ignored,
     * so [immutable, selected, unselected without permission] yields true.
     */
    public boolean isSelectAll() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isSelectAll()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        List<SelectPresenter.SelectContact> pages = getDataList();
        if (pages == null || pages.size() <= 0) {
            return false;
        }
        for (SelectPresenter.SelectContact page : pages) {
            if (!page.selectData.isImmutable() && page.selectData.hasPermission && ((!OrganizationSelector.getInstance().isExcludeSelf() || !CurrentUser.getAccount().equalsIgnoreCase(page.selectData.account)) && !isImmutableForEmail(page) && !page.selectData.isSelected())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the selection only for rows whose userInfo is non-null with userStatus 3 or 0, then
     * refreshes the list. An empty list leaves everything untouched and sends no notification.
     */
    public void setIsSelectAll(boolean flag) {
        if (RedirectProxy.redirect("setIsSelectAll(boolean)", new Object[]{new Boolean(flag)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!getDataList().isEmpty()) {
            for (SelectPresenter.SelectContact page : (List<SelectPresenter.SelectContact>) getDataList()) {
                if (page.userInfo != null && (page.userInfo.userStatus == 3 || page.userInfo.userStatus == 0)) {
                    page.selectData.setSelected(flag);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Collects the accounts of every eligible row, in list order, without checking whether the row
     * is selected. A row is eligible when it is not immutable, has permission, has isExternal of
     * at most 1, has userStatus 3 or 0, is not the excluded current user, and has an email when
     * one is required.
     */
    public List<String> getContactsList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContactsList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        List<String> list = new ArrayList<>();
        for (SelectPresenter.SelectContact page : (List<SelectPresenter.SelectContact>) getDataList()) {
            if (!page.selectData.isImmutable() && page.selectData.hasPermission && page.userInfo.isExternal <= 1 && ((page.userInfo.userStatus == 3 || page.userInfo.userStatus == 0) && ((!OrganizationSelector.getInstance().isExcludeSelf() || !CurrentUser.getAccount().equalsIgnoreCase(page.selectData.account)) && (!OrganizationSelector.getInstance().isEmailRequired() || page.userInfo == null || !TextUtils.isEmpty(page.userInfo.email))))) {
                list.add(page.selectData.account);
            }
        }
        return list;
    }

    /**
     * Uses the same filter as getContactsList except for the userStatus test, and returns the
     * UserInfo objects instead of account strings.
     */
    public List<UserInfo> getContactsDetailList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContactsDetailList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        List<UserInfo> list = new ArrayList<>();
        for (SelectPresenter.SelectContact page : (List<SelectPresenter.SelectContact>) getDataList()) {
            if (!page.selectData.isImmutable() && page.userInfo.isExternal <= 1 && page.selectData.hasPermission && ((!OrganizationSelector.getInstance().isExcludeSelf() || !CurrentUser.getAccount().equalsIgnoreCase(page.selectData.account)) && (!OrganizationSelector.getInstance().isEmailRequired() || page.userInfo == null || !TextUtils.isEmpty(page.userInfo.email)))) {
                list.add(page.userInfo);
            }
        }
        return list;
    }

    /**
     * featureEnabled is reread from PlatformUtils on every call, not only at construction.
     */
    public void setOrientation(int orientation2) {
        if (RedirectProxy.redirect("setOrientation(int)", new Object[]{new Integer(orientation2)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.orientation = orientation2;
        this.featureEnabled = PlatformUtils.isFeatureEnabled();
    }

    /**
     * Takes effect only when rows are next bound; it does not call notifyDataSetChanged itself.
     */
    public void setShowTopLevel(boolean isShowTopLevel) {
        if (RedirectProxy.redirect("setShowTopLevel(boolean)", new Object[]{new Boolean(isShowTopLevel)}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.showTopLevel = isShowTopLevel;
    }

    /**
     * Runs the superclass bindView directly, skipping this class's override and its redirect
     * check.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder vh, Object object) {
        super.bindView(position, vh, object);
    }

    /**
     * Runs the superclass newView directly, without the background, checkbox visibility and
     * text-size changes applied above.
     */
    @CallSuper
    public View hotfixCallSuper__newView(int position, ViewGroup parent) {
        return super.newView(position, parent);
    }

    /**
     * Runs the superclass update directly, so the letter map is neither cleared nor rebuilt.
     */
    @CallSuper
    public void hotfixCallSuper__update(Collection pages) {
        super.update(pages);
    }
}
