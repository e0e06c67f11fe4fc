/*
 * Binds each row of a selected-people list, where every item is either a UserInfo or a
 * ConferenceTerminalEntity, into the container layout handed to JavaBeanAdapter. bindView first
 * sets the alphabetical index header by comparing the item's sort letter with the previous item's,
 * then dispatches on type to a contact or terminal renderer, and finally resets the row
 * background. The contact path reads shared state from the OrganizationSelector singleton
 * (selected map, action flags) and fills name, admin label, work id and second line in a fixed
 * order, because later steps read visibilities set by earlier ones. Each method first consults
 * RedirectProxy and skips its own body when the redirect reports support.
 */
package com.huawei.works.contact.ui.selector.organization.selectedlist;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.ConferenceTerminalEntity;
import com.huawei.works.contact.entity.PreSelectedContactEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.SignEditText;

import java.util.LinkedList;
import java.util.Map;

/**
 * Items are held as Object so contacts and terminals share one list; bindView casts every
 * non-UserInfo to ConferenceTerminalEntity and updateIndexView casts every non-terminal to
 * UserInfo, so any other item type throws ClassCastException.
 */
public class SelectedListAdapter extends JavaBeanAdapter<Object> {
    /**
     * Receives more-button taps from contact rows; it is package-visible and also set through
     * setOnMoreClickListener, and null means taps are ignored.
     */
    OnMoreClickListener moreClickListener;
    private Context context;
    /**
     * Screen orientation read at construction; setWorkId uses it to decide whether work ids are
     * truncated.
     */
    int orientation;
    /**
     * Holds the department name chosen by showConferenceTerminalItem before it is written to the
     * row.
     */
    String currentDeptName;

    public SelectedListAdapter(Context context) {
        super(context, R.layout.contacts_selected_list_item_container);
        // When the redirect reports support, construction ends here and context and orientation
        // stay unset.
        if (RedirectProxy.redirect("SelectedListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
        orientation = context.getResources().getConfiguration().orientation;
    }

    private void setName(TextView name, CharSequence data) {
        if (RedirectProxy.redirect("setName(android.widget.TextView,java.lang.CharSequence)", new Object[]{name, data}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Null or empty text hides the name view rather than leaving a blank line; the visible
        // branch restores visibility because a recycled row may have been hidden before.
        if (TextUtils.isEmpty(data)) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(data);
        }
    }

    private void setSecondLineContent(UserInfo userInfo, TextView deptView, TextView titleView) {
        if (RedirectProxy.redirect("setSecondLineContent(com.huawei.works.contact.entity.UserInfo,android.widget.TextView,android.widget.TextView)", new Object[]{userInfo, deptView, titleView}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A personal signature takes priority: it is shown styled in the department view and the
        // title is hidden, so neither department nor position appears for that user.
        if (!TextUtils.isEmpty(userInfo.personSigned)) {
            deptView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            deptView.setText(SignEditText.getSignText(context, userInfo.personSigned, ResourceUtils.getColor(R.color.contacts_department_color)));
        } else {
            // In detail mode the primary-plus-last department name is used; otherwise the plain
            // name from getDept replaces it.
            String dept = userInfo.getPrimaryAndLastDeptName();
            if (!KeyboardUtils.isShowDetail()) {
                dept = userInfo.getDept();
            }
            if (TextUtils.isEmpty(dept)) {
                deptView.setVisibility(View.GONE);
            } else {
                deptView.setVisibility(View.VISIBLE);
                deptView.setText(dept);
            }
            if (KeyboardUtils.isShowDetail()) {
                if (titleView != null) {
                    // Position is shown only for internal users who are not out (isExternal == 0
                    // and isOut false); otherwise its text is cleared.
                    if (!TextUtils.isEmpty(userInfo.position) && !userInfo.isOut() && userInfo.isExternal == 0) {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(userInfo.position);
                    } else {
                        titleView.setText("");
                    }
                }
            } else {
                // Outside detail mode the title view is always hidden.
                titleView.setVisibility(View.GONE);
            }
        }
    }

    private void setWorkId(UserInfo userInfo, TextView orgrnizationTextView, TextView WorkNumbView, TextView titleViewLabelingIsAdmin) {
        if (RedirectProxy.redirect("setWorkIdlength(com.huawei.works.contact.entity.UserInfo,android.widget.TextView,android.widget.TextView,android.widget.TextView)", new Object[]{userInfo, orgrnizationTextView, WorkNumbView, titleViewLabelingIsAdmin}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Without a work id the id view is hidden and nothing else on the row changes.
        if (TextUtils.isEmpty(userInfo.workId)) {
            WorkNumbView.setVisibility(View.GONE);
        } else {
            String workId = userInfo.workId;
            // Truncation applies only when the orientation captured at construction is portrait.
            // Admin rows get the shorter limit: phones cut at 9 or 12 characters, tablets at 28 or
            // 32, then append "...". Example: on a phone, a 12-character id keeps its first 9
            // characters plus "..." for an admin, and stays whole for a non-admin.
            if (orientation == Configuration.ORIENTATION_PORTRAIT && !TextUtils.isEmpty(workId)) {
                if (!CoreAdapter.wePlatformAPI().isTablet()) {
                    if (userInfo.isAdmin && workId.length() > 9) {
                        workId = workId.substring(0, 9) + "...";
                    } else if (!userInfo.isAdmin && workId.length() > 12) {
                        workId = workId.substring(0, 12) + "...";
                    }
                } else {
                    if (userInfo.isAdmin && workId.length() > 28) {
                        workId = workId.substring(0, 28) + "...";
                    } else if (!userInfo.isAdmin && workId.length() > 32) {
                        workId = workId.substring(0, 32) + "...";
                    }
                }
            }

            // On a phone in portrait, read live from the application context at bind time, a row
            // that already shows both the name and the admin label drops the work id and rewrites
            // the name with userInfo.name; this depends on setName and setAdmin having run first.
            // Every other case shows the id, possibly truncated.
            if (!CoreAdapter.wePlatformAPI().isTablet() && CoreAdapter.wePlatformAPI().getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (orgrnizationTextView.getVisibility() == View.VISIBLE && titleViewLabelingIsAdmin.getVisibility() == View.VISIBLE) {
                    orgrnizationTextView.setText(userInfo.name);
                    WorkNumbView.setVisibility(View.GONE);
                } else {
                    WorkNumbView.setText(workId);
                    WorkNumbView.setVisibility(View.VISIBLE);
                }
            } else {
                WorkNumbView.setText(workId);
                WorkNumbView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void showConferenceTerminalItem(ViewHolder holder, ConferenceTerminalEntity terminalEntity) {
        if (RedirectProxy.redirect("showConferenceTerminalItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.ConferenceTerminalEntity)", new Object[]{holder, terminalEntity}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView departmentName = (TextView) holder.getView(R.id.contact_item_department);
        TextView terminalName = (TextView) holder.getView(R.id.contact_item_name);
        // Without a department name the department view is hidden and currentDeptName keeps its
        // previous value.
        if (TextUtils.isEmpty(terminalEntity.deptName)) {
            departmentName.setVisibility(View.GONE);
        } else {
            departmentName.setVisibility(View.VISIBLE);
            // An account present in the selector's terminal department map uses the first name in
            // its list in preference to the entity's own deptName; accounts missing from the map
            // fall back to deptName.
            Map<String, LinkedList> mData = OrganizationSelector.getInstance().getTerminalDeptMap();
            if (mData.containsKey(terminalEntity.account)) {
                if (mData.get(terminalEntity.account) != null) {
                    LinkedList deptNameList = mData.get(terminalEntity.account);
                    if (deptNameList != null) currentDeptName = (String) deptNameList.getFirst();
                }
            } else {
                currentDeptName = terminalEntity.deptName;
            }
            departmentName.setText(currentDeptName);

        }
        // Terminal rows reuse the contact layout, so each contact-only element (star mark, more
        // button, out flag, admin label, title) is hidden explicitly; otherwise a recycled contact
        // row would still show them.
        holder.setVisible(R.id.contact_icon_mark, false);
        ImageView icon = (ImageView) holder.getView(R.id.contact_icon);
        // The icon is a fixed conference drawable set as the background and centred inside the
        // view.
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setBackgroundResource(R.drawable.contacts_conference_icon);
        terminalName.setText(terminalEntity.getName());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.contact_pick_cb);
        checkBox.setVisibility(View.VISIBLE);
        holder.setVisible(R.id.img_right_btn, false);
        holder.setVisible(R.id.contact_item_out_flag, false);
        holder.setVisible(R.id.contact_item_labelingTV, false);
        holder.setVisible(R.id.contact_item_title, false);
        // Status 0 means the check box follows isChecked, passing 1 or 0; any other status is
        // passed to setCheckBoxState unchanged.
        if (terminalEntity.status == 0) {
            DrawableUtils.setCheckBoxState(holder.getConvertView().getContext(), checkBox, terminalEntity.isChecked ? 1 : 0);
        } else {
            DrawableUtils.setCheckBoxState(holder.getConvertView().getContext(), checkBox, terminalEntity.status);
        }
    }

    private void showContactItem(final ViewHolder holder, final UserInfo userInfo) {
        if (RedirectProxy.redirect("showContactItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{holder, userInfo}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The star mark appears only for followed contacts and is drawn as a white-tinted filled
        // star on the mark colour.
        holder.setVisible(R.id.contact_icon_mark, userInfo.isFollow());

        DrawableUtils.setIconWithBackground((ImageView) holder.getView(R.id.contact_icon_mark),
                DrawableUtils.getTintedDrawable(context, R.drawable.common_stars_fill, R.color.contacts_white),
                R.color.contacts_mark, KeyboardUtils.dp2px(3.0F));

        // fillInfo runs before the avatar and texts are bound, so the later reads see the user as
        // it leaves that call.
        ActivityUtil.processUserInfo(userInfo);
        ImageView icon = (ImageView) holder.getView(R.id.contact_icon);
        KeyboardUtils.loadAvatar(userInfo, icon);
        // Clearing the background removes the conference icon that a recycled terminal row sets as
        // its background.
        icon.setBackgroundResource(0);
        bindSelectStatus((CheckBox) holder.getView(R.id.contact_pick_cb), userInfo);
        // The more button shows when either the more action or the manage action is enabled on the
        // selector singleton.
        if (OrganizationSelector.getInstance().isCallMode() || OrganizationSelector.getInstance().isCallMode()) {
            holder.setVisible(R.id.img_right_btn, true);
        } else {
            holder.setVisible(R.id.img_right_btn, false);
        }

        // A new listener is attached on every bind so a tap carries this row's user, not one from
        // an earlier binding of the recycled view.
        holder.getView(R.id.img_right_btn).setOnClickListener(new android.view.View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedListAdapter$1(com.huawei.works.contact.ui.selector.organization.selectedlist.SelectedListAdapter,com.huawei.works.contact.entity.UserInfo)", new Object[]{SelectedListAdapter.this, userInfo}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$1$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$1$PatchRedirect).isSupport) {
                    return;
                }
                // Taps are dropped when no listener is set or when the user is a
                // PreSelectedContactEntity.
                if (moreClickListener != null && !(userInfo instanceof PreSelectedContactEntity)) {
                    moreClickListener.onMoreClick(view, userInfo);
                }
            }
        });

        TextView unActivatedTv = (TextView) holder.getView(R.id.contact_unactivated_tv);
        TextView nameTextView = (TextView) holder.getView(R.id.contact_item_name);
        TextView employeeIdTextView = (TextView) holder.getView(R.id.contact_item_employee_id);
        TextView departmentNameTextView = (TextView) holder.getView(R.id.contact_item_department);
        TextView titleViewLabelingTitle = (TextView) holder.getView(R.id.contact_item_title);
        TextView titleViewLabelingOut = (TextView) holder.getView(R.id.contact_item_out_flag);
        TextView titleViewLabelingIsAdmin = (TextView) holder.getView(R.id.contact_item_labelingTV);
        KeyboardUtils.updateIconState((ImageView) holder.getView(R.id.contact_icon), userInfo);
        setName(nameTextView, userInfo.getDisplayName());

        // External users always get the out flag; internal users get it only when isOut is true.
        if (userInfo.isExternal != 0) {
            titleViewLabelingOut.setVisibility(View.VISIBLE);
        } else {
            titleViewLabelingOut.setVisibility(userInfo.isOut() ? View.VISIBLE : View.GONE);
        }
        // The unactivated marker is always hidden in this list.
        unActivatedTv.setVisibility(View.GONE);
        // Order matters: setAdmin sets the label visibility that setWorkId reads, and setName
        // above has already set the name view's visibility.
        setAdmin(userInfo, titleViewLabelingIsAdmin);
        setWorkId(userInfo, nameTextView, employeeIdTextView, titleViewLabelingIsAdmin);
        setSecondLineContent(userInfo, departmentNameTextView, titleViewLabelingTitle);
        ViewUtil.adjustItemView(holder.getConvertView());
    }

    private void updateIndexView(int position, ViewHolder viewHolder, Object data) {
        if (RedirectProxy.redirect("updateIndexView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{position, viewHolder, data}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Any item that is not a ConferenceTerminalEntity is read as a UserInfo.
        String thisLetter = null;
        if (data instanceof ConferenceTerminalEntity) {
            thisLetter = ((ConferenceTerminalEntity) data).getSortLetter();
        } else {
            thisLetter = ((UserInfo) data).getSortLetter();
        }

        String lastLetter = null;
        // The first row has no predecessor, so lastLetter stays null and the header shows unless
        // this row's letter is null as well.
        if (position > 0) {
            final Object lastData = getItem(position - 1);
            if (lastData instanceof ConferenceTerminalEntity) {
                lastLetter = ((ConferenceTerminalEntity) lastData).getSortLetter();
            } else {
                lastLetter = ((UserInfo) lastData).getSortLetter();
            }
        }

        // A header appears only where the letter changes. Example: rows with letters A, A, B get
        // headers on rows 0 and 2 only.
        if (TextUtils.equals(thisLetter, lastLetter)) {
            viewHolder.setVisible(R.id.indextTextView, false);
        } else {
            viewHolder.setVisible(R.id.indextTextView, true);
            viewHolder.setText(R.id.indextTextView, thisLetter);
        }
    }

    private void setAdmin(UserInfo userInfo, TextView textView) {
        if (RedirectProxy.redirect("setAdmin(com.huawei.works.contact.entity.UserInfo,android.widget.TextView)", new Object[]{userInfo, textView}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The admin label needs all three conditions: isAdmin, a non-empty admin name, and isOut
        // false.
        if (userInfo.isAdmin && !TextUtils.isEmpty(userInfo.getAdminName()) && !userInfo.isOut()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(userInfo.getAdminName());
            // setPadding takes pixels, so this is 3 px left and right.
            textView.setPadding(3, 0, 3, 0);
            textView.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_admin_label_bg));
            textView.setTextColor(ResourceUtils.getColor(R.color.contacts_1a5fff));
        } else {
            textView.setVisibility(View.GONE);
            // Text is cleared as well as hidden so a recycled view keeps no earlier admin name.
            textView.setText("");
        }
    }

    private void bindSelectStatus(CheckBox selectView, UserInfo data) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.UserInfo)", new Object[]{selectView, data}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The box counts as selected when the selector's selected map holds this user's primary
        // key; the state passed on is 3 in that case, otherwise 1 when the user's isSelected flag
        // is set, otherwise 0.
        selectView.setVisibility(View.VISIBLE);
        selectView.setSelected(OrganizationSelector.getInstance().getSelectedMap().containsKey(data.getPrimaryKey()));
        DrawableUtils.setCheckBoxState(context, selectView, selectView.isSelected() ? 3 : data.isSelected ? 1 : 0);
    }

    @Override
    protected void bindView(int position, ViewHolder viewHolder, Object data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{position, viewHolder, data}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The index header is set before the type-specific renderer runs.
        updateIndexView(position, viewHolder, data);
        if (data instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) data;
            showContactItem(viewHolder, userInfo);
        } else {
            ConferenceTerminalEntity conferenceEntity = (ConferenceTerminalEntity) data;
            showConferenceTerminalItem(viewHolder, conferenceEntity);
        }
        // The background is reset to white on every bind, whichever renderer ran.
        viewHolder.getConvertView().setBackgroundColor(Color.WHITE);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        if (RedirectProxy.redirect("setOnMoreClickListener(com.huawei.works.contact.ui.selector.organization.selectedlist.SelectedListAdapter$OnMoreClickListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect).isSupport) {
            return;
        }
        moreClickListener = listener;
    }

    public String getLetterByPosition(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{position}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_selectedlist_SelectedListAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Recommended users map to "★", others to their sort letter when it is non-empty; empty
        // letters and any other item type give null. The header drawn by updateIndexView uses the
        // plain sort letter, so the two can differ for recommended users.
        Object data = getItem(position);
        if (data instanceof UserInfo) {
            final UserInfo userInfo = (UserInfo) data;
            if (userInfo.isRecommendEntity) {
                return "★";
            } else if (!TextUtils.isEmpty(userInfo.getSortLetter())) {
                return userInfo.getSortLetter();
            }
        } else if (data instanceof ConferenceTerminalEntity) {
            ConferenceTerminalEntity conferenceEntity = (ConferenceTerminalEntity) data;
            if (!TextUtils.isEmpty(conferenceEntity.getSortLetter())) {
                return conferenceEntity.getSortLetter();
            }
        }
        return null;
    }

    /**
     * Calls JavaBeanAdapter's bindView directly, bypassing this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder viewHolder, Object data) {
        super.bindView(position, viewHolder, data);
    }

    /**
     * Implemented by the adapter's owner to handle a contact row's more button, receiving the
     * tapped view and that row's user.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View view, UserInfo userInfo);
    }
}
