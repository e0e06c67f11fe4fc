/*
 * Binds a mixed list of UserInfo contacts and ConferenceTerminalEntity terminals into selectable
 * list rows on top of JavaBeanAdapter. getItemViewType and newView give non-UserInfo items their
 * own layout. bindView first draws or hides an index header by comparing sort letters with the
 * previous row, then fills the row through showContactItem or showConferenceTerminalItem. Row taps
 * and the right-side button only forward to the OnCheckListener, so selection changes happen
 * outside this adapter. getPositionForSection and getLetterByPosition map between index letters
 * and positions. Every method first calls RedirectProxy.redirect and skips or replaces its body
 * when the result's isSupport is true.
 */
package com.huawei.works.contact.ui.selector.selected;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.SignEditText;

import java.util.LinkedList;
import java.util.Map;

/**
 * 选择联系人列表适配器
 */
public class ContactSelectedAdapter extends JavaBeanAdapter<Object> {

    private String tag;
    /**
     * Written by showConferenceTerminalItem just before it is displayed; as a field it keeps its
     * value from one bound terminal row to the next.
     */
    String departmentName;
    /**
     * Captured once in the constructor and not refreshed afterwards; setWorkIdLength uses it to
     * decide whether to truncate, while its later visibility check reads the orientation fresh
     * from the application context.
     */
    int orientation;
    /**
     * May be null; both click handlers check it before calling, so clicks are silently ignored
     * until setOnCheckListener is called.
     */
    OnCheckListener checkListener;

    public ContactSelectedAdapter(Context context) {
        super(context, R.layout.contacts_selector_selected_item_container);
        // When the redirect is supported the constructor returns before tag and orientation are
        // set, leaving orientation at 0 (Configuration.ORIENTATION_UNDEFINED), so setWorkIdLength
        // would never truncate.
        if (RedirectProxy.redirect("SelectedDialogFragmentAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        tag = ContactSelectedAdapter.class.getSimpleName();
        orientation = context.getResources().getConfiguration().orientation;
    }

    private void setName(TextView labelTv, CharSequence nameReader) {
        if (RedirectProxy.redirect("setName(android.widget.TextView,java.lang.CharSequence)", new Object[]{labelTv, nameReader}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty name hides the label instead of leaving a blank line; setWorkIdLength
        // later reads this visibility, so setName must run first.
        if (TextUtils.isEmpty(nameReader)) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(nameReader);
        }
    }

    /**
     * 设置第二行的内容：部门：xxx/...        职位
     */
    private void setSecondLineContent(UserInfo item, TextView department, TextView title) {
        if (RedirectProxy.redirect("setSecondLineContent(com.huawei.works.contact.entity.UserInfo,android.widget.TextView,android.widget.TextView)", new Object[]{item, department, title}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A non-empty personal signature takes over the whole second line: it is drawn in the
        // department view, the title is hidden, and the method returns before any department or
        // position logic.
        if (!TextUtils.isEmpty(item.personSigned)) {
            //个性签名
            department.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            department.setText(SignEditText.getSignText(getContext(), item.personSigned, ResourceUtils.getColor(R.color.contacts_department_color)));
            return;
        }
        // Detail mode shows the primary-and-last department name; otherwise the value is replaced
        // with getDept().
        String dept = item.getPrimaryAndLastDeptName();
        if (!KeyboardUtils.isDetailMode()) {
            dept = item.getDept();
        }
        // With no department text the view is hidden so the row does not keep an empty gap.
        if (TextUtils.isEmpty(dept)) {
            department.setVisibility(View.GONE);
        } else {
            department.setVisibility(View.VISIBLE);
            department.setText(dept);
        }
        // Position text is shown only for a non-empty position on a contact that is neither out
        // (isOut) nor external (isExternal != 0); otherwise the text is cleared and the view's
        // visibility is left unchanged.
        if (KeyboardUtils.isDetailMode()) {
            if (title != null) {
                if (TextUtils.isEmpty(item.position) || item.isOut() || (item.isExternal != 0)) {
                    title.setText("");
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(item.position);
                }
            }
        } else {
            // Outside detail mode the title view is always hidden.
            title.setVisibility(View.GONE);
        }
    }

    /**
     * 设置员工号长度
     */
    private void setWorkIdLength(UserInfo item, TextView labelTv, TextView workId, TextView titleTV) {
        if (RedirectProxy.redirect("setWorkIdlength(com.huawei.works.contact.entity.UserInfo,android.widget.TextView,android.widget.TextView,android.widget.TextView)", new Object[]{item, labelTv, workId, titleTV}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // An empty employee number hides the view and skips all truncation and layout handling
        // below.
        if (TextUtils.isEmpty(item.workId)) {
            workId.setVisibility(View.GONE);
        } else {
            String workIdtext = item.workId;
            // Truncation applies only when the orientation cached at construction is portrait; in
            // landscape the full number is shown.
            if (orientation == Configuration.ORIENTATION_PORTRAIT && !TextUtils.isEmpty(workIdtext)) {
                // The flag holds CoreAdapter's isLargeScreen result and selects between the short
                // and long truncation limits.
                boolean isInternationalFilter = CoreAdapter.getInstance().isLargeScreen();
                if (!isInternationalFilter) {
                    //竖屏
                    if (item.isAdmin && workIdtext.length() > 9) {
                        workIdtext = workIdtext.substring(0, 9) + "...";
                    } else if (!item.isAdmin && workIdtext.length() > 12) {
                        workIdtext = workIdtext.substring(0, 12) + "...";
                    }
                } else {
                    // Large screens use wider limits of 28 characters for admins and 32 for
                    // others.
                    if (item.isAdmin && workIdtext.length() > 28) {
                        workIdtext = workIdtext.substring(0, 28) + "...";
                    } else if (!item.isAdmin && workIdtext.length() > 32) {
                        workIdtext = workIdtext.substring(0, 32) + "...";
                    }
                }
            }
            boolean isLargeScreen = CoreAdapter.getInstance().isLargeScreen();
            if (!isLargeScreen && CoreAdapter.getInstance().getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // On a small portrait screen, when both the name and the admin label (titleTV is
                // the label view from setAdmin) are visible, the employee number is dropped and
                // the name reset to item.name; this relies on setName and setAdmin having already
                // run.
                if (labelTv.getVisibility() == View.VISIBLE && titleTV.getVisibility() == View.VISIBLE) {
                    labelTv.setText(item.name);
                    workId.setVisibility(View.GONE);

                } else {
                    workId.setText(workIdtext);
                    workId.setVisibility(View.VISIBLE);
                }
            } else {
                // Large screens and landscape always show the possibly truncated number.
                workId.setText(workIdtext);
                workId.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * 显示会议终端
     */
    private void showConferenceTerminalItem(ViewHolder holder, ConferenceTerminalEntity data) {
        if (RedirectProxy.redirect("showConferenceTerminalItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.ConferenceTerminalEntity)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView departmentTv = (TextView) holder.getView(R.id.contact_item_department);
        TextView nameTv = (TextView) holder.getView(R.id.contact_item_name);

        // An empty deptName hides the department line without touching departmentName.
        if (TextUtils.isEmpty(data.deptName)) {
            departmentTv.setVisibility(View.GONE);
        } else {
            departmentTv.setVisibility(View.VISIBLE);
            // The department text prefers the first entry of OrganizationSelector's list stored
            // under the terminal's account; only when the account is not a key at all does it fall
            // back to data.deptName, as it also does when the key maps to null.
            Map<String, LinkedList> hashMap = OrganizationSelector.getInstance().getDeptNameMap();
            LinkedList list = null;
            departmentName = data.deptName;
            if (hashMap.containsKey(data.account)) {
                if (hashMap.get(data.account) != null) {
                    list = hashMap.get(data.account);
                    if (list != null) {
                        departmentName = (String) list.getFirst();
                    }
                }
            } else {
                departmentName = data.deptName;
            }
            departmentTv.setText(departmentName);
        }
        // Terminal rows never show the follow star.
        holder.setVisible(R.id.contact_icon_mark, false);

        ImageView conferenceIV = (ImageView) holder.getView(R.id.contact_icon);
        // The icon comes from a fixed background drawable centered inside the view rather than
        // from an avatar load.
        conferenceIV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        conferenceIV.setBackgroundResource(R.drawable.contacts_conference_icon);


        nameTv.setText(data.getName());

        CheckBox selectCB = (CheckBox) holder.getView(R.id.contact_pick_cb);
        selectCB.setVisibility(View.VISIBLE);
        // Hides the contact-only views so a terminal row shows just its icon, name, department and
        // checkbox.
        holder.setVisible(R.id.img_right_btn, false);
        holder.setVisible(R.id.contact_item_out_flag, false);
        holder.setVisible(R.id.contact_item_labelingTV, false);
        holder.setVisible(R.id.contact_item_title, false);
        // A status of 0 derives the check state from isChecked (1 when checked, 0 otherwise); any
        // other status is passed to setCheckBoxState unchanged.
        if (0 == data.status) {
            DrawableUtils.setCheckBoxState(holder.getConvertView().getContext(), selectCB, data.isChecked ? 1 : 0);
        } else {
            DrawableUtils.setCheckBoxState(holder.getConvertView().getContext(), selectCB, data.status);
        }
    }

    /**
     * 显示联系人
     */
    private void showContactItem(ViewHolder holder, final UserInfo data) {
        if (RedirectProxy.redirect("showContactItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The star mark is shown only for contacts for which isFollow() is true; its drawable is
        // rebuilt on every bind as a white-tinted star on the mark color with 3dp from dp2px.
        holder.setVisible(R.id.contact_icon_mark, data.isFollow());
        DrawableUtils.setIconWithBackground((ImageView) holder.getView(R.id.contact_icon_mark), DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_stars_fill, R.color.contacts_white),
                R.color.contacts_mark, KeyboardUtils.dp2px(3f));
        final ImageView iconView = (ImageView) holder.getView(R.id.contact_icon);
        KeyboardUtils.loadAvatar(data, iconView);
        // Clears any background resource on the icon view so only the loaded avatar is drawn.
        iconView.setBackgroundResource(0);

        CheckBox selectCB = (CheckBox) holder.getView(R.id.contact_pick_cb);
        bindSelectStatus(selectCB, data);
        // The right button is visible only while OrganizationSelector is in edit or manage mode.
        if (OrganizationSelector.getInstance().isCallMode() || OrganizationSelector.getInstance().isCallMode()) {
            holder.setVisible(R.id.img_right_btn, true);
        } else {
            holder.setVisible(R.id.img_right_btn, false);
        }
        // The listener is attached on every bind, even when the button is hidden, and captures
        // this row's data so a recycled view reports the contact it currently shows.
        holder.getView(R.id.img_right_btn).setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragmentAdapter$2(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragmentAdapter,com.huawei.works.contact.entity.UserInfo)", new Object[]{ContactSelectedAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$2$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Clicks on PreSelectedContactEntity rows are swallowed and never reach the
                // listener.
                if (checkListener != null && !(data instanceof PreSelectedContactEntity)) {
                    checkListener.onRightButtonClick(v, data);
                }
            }
        });

        TextView invalidTv = (TextView) holder.getView(R.id.contact_unactivated_tv);
        TextView nameTv = (TextView) holder.getView(R.id.contact_item_name);
        TextView workId = (TextView) holder.getView(R.id.contact_item_employee_id);

        TextView departmentTv = (TextView) holder.getView(R.id.contact_item_department);
        TextView titleTV = (TextView) holder.getView(R.id.contact_item_title);
        //外部标签
        TextView labelOutside = (TextView) holder.getView(R.id.contact_item_out_flag);
        TextView labelCultureTv = (TextView) holder.getView(R.id.contact_item_labelingTV);

        // Avatar state is refreshed after the avatar load started above.
        KeyboardUtils.updateAvatarState(iconView, data);
        setName(nameTv, data.getDisplayName());

        // External contacts always show the out flag; internal ones (isExternal 0) show it only
        // when isOut() is true.
        if (data.isExternal == 0) {
            labelOutside.setVisibility(data.isOut() ? View.VISIBLE : View.GONE);
        } else {
            labelOutside.setVisibility(View.VISIBLE);
        }

        // The following calls must stay in this order: setAdmin sets the label visibility that
        // setWorkIdLength reads to decide whether to drop the employee number.
        invalidTv.setVisibility(View.GONE);
        //设置管理员
        setAdmin(data, labelCultureTv);
        //设置员工号长度
        setWorkIdLength(data, nameTv, workId, labelCultureTv);
        //设置第二行显示
        setSecondLineContent(data, departmentTv, titleTV);

        // Final layout adjustment runs after all child views have their text and visibility set.
        ViewUtil.adjustItemView(holder.getConvertView());
    }

    /**
     * 更新索引view
     */
    private void updateIndexView(int position, ViewHolder holder, Object data) {
        if (RedirectProxy.redirect("updateIndexView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, data}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        String key;
        // Items that are not ConferenceTerminalEntity are cast to UserInfo, so the list may hold
        // only these two types.
        if (data instanceof ConferenceTerminalEntity) {
            ConferenceTerminalEntity entity = (ConferenceTerminalEntity) data;
            key = entity.getSortLetter();
        } else {
            key = ((UserInfo) data).getSortLetter();
        }
        String prevKey = null;
        // At position 0 prevKey stays null, so the header shows unless the key itself is null.
        if (position > 0) {
            Object prev = getItem(position - 1);
            if (prev instanceof ConferenceTerminalEntity) {
                prevKey = ((ConferenceTerminalEntity) prev).getSortLetter();
            } else {
                prevKey = ((UserInfo) prev).getSortLetter();
            }
        }
        // The header appears only where the sort letter changes; letters A, A, B give headers at
        // rows 0 and 2 and none at row 1.
        if (TextUtils.equals(key, prevKey)) {
            holder.setVisible(R.id.indextTextView, false);
        } else {
            holder.setVisible(R.id.indextTextView, true);
            holder.setText(R.id.indextTextView, key);
        }
    }


    /**
     * 展示管理员名称和管理员样式
     */
    private void setAdmin(UserInfo data, TextView labelCultureTv) {
        if (RedirectProxy.redirect("setAdmin(com.huawei.works.contact.entity.UserInfo,android.widget.TextView)", new Object[]{data, labelCultureTv}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The label appears only for admins with a non-empty admin name who are not out; it is
        // styled with 3px side padding, the admin background and the contacts_1a5fff color.
        if (data.isAdmin && !TextUtils.isEmpty(data.getAdminName()) && !data.isOut()) {
            labelCultureTv.setVisibility(View.VISIBLE);
            labelCultureTv.setText(data.getAdminName());
            labelCultureTv.setPadding(3, 0, 3, 0);
            labelCultureTv.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_admin_label_bg));
            labelCultureTv.setTextColor(ResourceUtils.getColor(R.color.contacts_1a5fff));
        } else {
            // Hiding the label and clearing its text in every other case lets setWorkIdLength
            // treat the label as absent.
            labelCultureTv.setVisibility(View.GONE);
            labelCultureTv.setText("");
        }
    }

    /**
     * 设置联系人复选框
     */
    private void bindSelectStatus(CheckBox selectCB, UserInfo data) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.UserInfo)", new Object[]{selectCB, data}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        selectCB.setVisibility(View.VISIBLE);
        // The checkbox's selected flag mirrors whether the contact's primary key is in
        // OrganizationSelector's selected map, not the contact's own isSelected.
        selectCB.setSelected(OrganizationSelector.getInstance().getSelectedMap().containsKey(data.getPrimaryKey()));
        // The state is 3 when the key is in the selected map, otherwise 1 or 0 from
        // data.isSelected.
        DrawableUtils.setCheckBoxState(getContext(), selectCB, selectCB.isSelected() ? 3 : (data.isSelected ? 1 : 0));
    }

    public int getPositionForSection(String key) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{key}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return (int) localResult.result;
        }

        // An empty key or an empty list falls through to -1.
        if (!TextUtils.isEmpty(key) && getCount() > 0) {
            // The two symbols are answered before scanning: "↑" gives -2 and "★" gives 0, the
            // position of the first row.
            if ("↑".equalsIgnoreCase(key)) {
                return -2;
            } else if ("★".equalsIgnoreCase(key)) {
                return 0;
            }
            // Returns the first row whose sort letter contains the key; UserInfo rows flagged
            // isRecommendEntity are skipped, so a letter search never lands in the recommended
            // block.
            for (int i = 0; i < getDataList().size(); i++) {
                Object item = getItem(i);
                if (item instanceof UserInfo) {
                    UserInfo cs = (UserInfo) item;
                    if (!TextUtils.isEmpty(cs.getSortLetter()) && !cs.isRecommendEntity &&
                            cs.getSortLetter().contains(key)) {
                        return i;
                    }
                } else if (item instanceof ConferenceTerminalEntity) {
                    ConferenceTerminalEntity entity = (ConferenceTerminalEntity) item;
                    if (!TextUtils.isEmpty(entity.getSortLetter()) &&
                            entity.getSortLetter().contains(key)) {
                        return i;
                    }

                }
            }
        }
        // -1 means no row matched.
        return -1;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result localResult = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return (int) localResult.result;
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int i) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return localResult.result;
        }
        return getDataList().get(i);
    }

    @Override
    public int getItemViewType(int i) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return (int) localResult.result;
        }
        Object entity = getDataList().get(i);
        // Every non-UserInfo item, not only terminals, gets type 1; these values must stay within
        // the count from getViewTypeCount.
        return entity instanceof UserInfo ? 0 : 1;
    }

    @Override
    protected void bindView(int position, ViewHolder holder, final Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, item}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The index header is updated for both row types before the row content is drawn.
        int itemViewType = getItemViewType(position);
        updateIndexView(position, holder, item);
        if (itemViewType == 0) {
            showContactItem(holder, (UserInfo) item);
        } else {
            showConferenceTerminalItem(holder, (ConferenceTerminalEntity) item);
        }
        // Each bind resets the row background to white.
        holder.getConvertView().setBackgroundColor(Color.WHITE);
        // The row listener captures this bind's item and hands it to onItemClick whatever its
        // type.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectedDialogFragmentAdapter$1(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragmentAdapter,java.lang.Object)", new Object[]{ContactSelectedAdapter.this, item}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$1$PatchRedirect).isSupport) {
                    return;
                }

                if (checkListener != null) {
                    checkListener.onItemClick(v, item);
                }
            }
        });
    }

    @Override
    protected View newView(int i, ViewGroup viewGroup) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(i), viewGroup}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return (View) localResult.result;
        }
        int itemViewType = getItemViewType(i);
        // Type 1 rows inflate their own layout; type 0 falls back to the base class, which uses
        // the layout given in the constructor.
        if (itemViewType == 1) {
            return inflater.inflate(R.layout.contacts_selected_list_item_container, viewGroup, false);

        }
        return super.newView(i, viewGroup);
    }

    /**
     * onItemClick receives either entity type from a row tap; onRightButtonClick fires only from
     * contact rows whose data is not a PreSelectedContactEntity.
     */
    public interface OnCheckListener {

        void onItemClick(View view, Object object);

        void onRightButtonClick(View view, UserInfo userInfo);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.selector.selected.SelectedDialogFragmentAdapter$OnCheckListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Replaces any earlier listener; passing null turns off click forwarding.
        this.checkListener = listener;
    }

    /**
     * 根据位置获取索引字母
     */
    public String getLetterByPosition(int position) {
        RedirectProxy.Result localResult = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{position}, this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return (String) localResult.result;
        }
        String key = null;
        Object item = getItem(position);
        if (item instanceof UserInfo) {
            UserInfo cs = (UserInfo) item;
            // Recommended contacts report "★", which getPositionForSection maps back to position
            // 0; other contacts return their sort letter or null when it is empty.
            if (cs.isRecommendEntity) {
                key = "★";
            } else if (!TextUtils.isEmpty(cs.getSortLetter())) {
                return cs.getSortLetter();
            }
        } else if (item instanceof ConferenceTerminalEntity) {
            // Terminals give their sort letter, or null when it is empty; items of any other type
            // also give null.
            ConferenceTerminalEntity entity = (ConferenceTerminalEntity) item;
            if (!TextUtils.isEmpty(entity.getSortLetter())) {
                key = entity.getSortLetter();
            }
        }
        return key;
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result localResult = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_selected_SelectedDialogFragmentAdapter$PatchRedirect);
        if (localResult.isSupport) {
            return (int) localResult.result;
        }
        // Must stay equal to the number of distinct values from getItemViewType (0 and 1) so rows
        // are only recycled within their own type.
        return 2;
    }

    /**
     * These hotfixCallSuper__ methods call the JavaBeanAdapter implementations directly, bypassing
     * this class's overrides and their redirect checks.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object item) {
        super.bindView(position, holder, item);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__getCount() {
        return super.getCount();
    }

    @Override
    @CallSuper
    public Object hotfixCallSuper__getItem(int i) {
        return super.getItem(i);
    }

    @CallSuper
    public int hotfixCallSuper__getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @CallSuper
    public View hotfixCallSuper__newView(int i, ViewGroup viewGroup) {
        return super.newView(i, viewGroup);
    }
}
