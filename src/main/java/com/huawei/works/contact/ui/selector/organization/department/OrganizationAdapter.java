/*
 * Feeds one department's members and sub-departments into a single list, in this order: members,
 * an optional expand/collapse "more" row, an optional department title row, and then the
 * sub-departments held by the JavaBeanAdapter base. Callers load data through update or
 * updateWithDepts, set the package-private expanded and showAllMembers flags, and register an
 * OnCheckListener that receives row, checkbox and "more" taps. getCount, getItemViewType and
 * getDeptItem must agree on the same row arithmetic, so a change to the five-member cap or to the
 * row order has to be made in all three. Selection state and mode are read from the
 * OrganizationSelector singleton on every bind instead of being cached here. Every method first
 * asks RedirectProxy whether a patch handles the call, and when isSupport is set it returns the
 * patched result and skips its own body.
 */
package com.huawei.works.contact.ui.selector.organization.department;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.CheckBoxState;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Row types used throughout are 0 member, 1 "more" toggle, 2 department title and 3
 * sub-department. Only type 3 rows come from the base adapter's item collection; the others are
 * derived from memberList and the flags.
 */
public class OrganizationAdapter extends JavaBeanAdapter {
    /**
     * Drives only the text and arrow of the "more" row in bindMoreView. Row count and member
     * slicing follow showAllMembers instead, so the caller has to keep the two flags in step.
     */
    boolean expanded;
    /**
     * When false, at most five members are laid out and sort-letter headers are hidden; when true,
     * every member is laid out. getCount, getItemViewType, getDeptItem and setLetter read it
     * directly and nothing is refreshed on change, so callers must refresh after setting it.
     */
    boolean showAllMembers;
    /**
     * Receives row, checkbox and "more" taps; the member and sub-department row handlers call it
     * without a null check, so it must be set before those rows can be tapped.
     */
    OnCheckListener listener;
    private Context context;
    /**
     * Handed to bindUserView for every bound member and is not read anywhere else in this class.
     */
    private DeptInfo deptInfo;
    private String tag;
    /**
     * Members of the current department. It is cleared and refilled in place by update and
     * updateWithDepts, and the same instance is returned by getMemberList.
     */
    private List<UserInfo> memberList;
    /**
     * Text shown on the department title row (type 2).
     */
    private String title;
    /**
     * Adds one row between the members or "more" row and the sub-departments; it starts as true.
     */
    private boolean deptTitleVisible;
    /**
     * When true, member rows also get an alphabet index header and divider handling through
     * setLetter.
     */
    private boolean defaultSort;
    /**
     * Arrow icons for the "more" row: up while expanded, down while collapsed.
     */
    private Drawable upArrowDrawable;
    private Drawable downArrowDrawable;

    public OrganizationAdapter(Context context) {
        super(context, R.layout.contacts_department_list_item_new);
        if (RedirectProxy.redirect("OrganizationAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.tag = "OrganizationAdapter";
        this.context = context;
        this.memberList = new ArrayList();
        this.deptTitleVisible = true;
        this.showAllMembers = false;

        // setCompoundDrawables draws a drawable only after its bounds are set, so both arrows get
        // a 16 dp square box up front; dp2px converts that size to pixels.
        int size = KeyboardUtils.dp2px(16f);
        upArrowDrawable = DrawableUtils.getTintedDrawable(
                context, R.drawable.common_arrow_up_line, R.color.contacts_c999999);
        upArrowDrawable.setBounds(0, 0, size, size);
        downArrowDrawable = DrawableUtils.getTintedDrawable(
                context, R.drawable.common_arrow_down_line, R.color.contacts_c999999);
        downArrowDrawable.setBounds(0, 0, size, size);
    }

    /**
     * Creates a row view per type. Members use the member-item layout, type 1 gets the "more"
     * layout with its own click handler, type 2 is a single TextView title, and type 3 uses the
     * layout passed to the base constructor.
     */
    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View view = null;

        switch (this.getItemViewType(position)) {
            case 0: {// 人员条目
                view = this.accountManager.inflate(R.layout.contacts_dept_item, parent, false);
                ViewUtil.adjustUserItemView(view);
                break;
            }

            case 1: {// "更多" 条目
                view = this.accountManager.inflate(R.layout.contacts_department_list_more, parent, false);
                // The "more" row only forwards to onMoreClick; nothing here flips expanded or
                // showAllMembers or refreshes the list.
                view.setOnClickListener(new View.OnClickListener() {
                    {
                        boolean isSupport = RedirectProxy.redirect("OrganizationAdapter$1(com.huawei.works.contact.ui.selector.organization.department.OrganizationAdapter)", new Object[]{OrganizationAdapter.this}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$1$PatchRedirect).isSupport;
                    }

                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        if (listener != null) {
                            listener.onMoreClick();
                        }
                    }
                });
                ViewUtil.setTextSize((TextView) view.findViewById(R.id.more), ViewUtil.getFontConfig().subTitleSize);
                break;
            }

            case 2: {// 部门标题
                view = this.accountManager.inflate(R.layout.contacts_department_list_dept_title, parent, false);
                ViewUtil.setTextSize((TextView) view, ViewUtil.getFontConfig().subTitleSize);
                break;
            }

            // Type 3 has no body and falls through to default, so sub-department rows are built by
            // super.newView.
            case 3: {// 子部门条目
            }
            default: {
                return super.newView(position, parent);
            }
        }

        return view;
    }

    /**
     * The data argument is cast to DeptInfo, but no branch of bindItemView reads it:
     * sub-department rows fetch their item again through getDeptItem, and the other rows read
     * memberList or fields.
     */
    @Override
    protected void bindView(int position, ViewHolder vh, Object data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), vh, data}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindItemView(position, vh, (DeptInfo) data);
    }

    /**
     * Dispatches on the row type computed from position. Member rows index memberList with the
     * list position directly, which works because members always occupy the first rows.
     */
    protected void bindItemView(int position, ViewHolder vh, DeptInfo deptItem) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.DeptInfo)", new Object[]{new Integer(position), vh, deptItem}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        switch (this.getItemViewType(position)) {
            case 0: {// 人员条目
                bindMemberView(vh, this.memberList.get(position));
                if (this.isShowMore() && !this.showAllMembers && position == 4) {
                    vh.getView(R.id.line).setVisibility(View.GONE);
                } else {
                    vh.getView(R.id.line).setVisibility(View.VISIBLE);
                }
                // The header text passed in is an empty string, so inside setLetter the content
                // checks always pass and only the neighbouring sort letters decide header and
                // divider visibility.
                if (defaultSort) {
                    final TextView tvIndex = (TextView) vh.getView(R.id.contact_tv_index);
                    View line = vh.getView(R.id.line);
                    String pinyin = "";
                    setLetter(position, tvIndex, memberList.get(position), pinyin, line);
                }
                break;
            }

            case 1: {// "更多" 条目
                bindMoreView(vh);
                break;
            }

            case 2: {// 部门标题
                TextView title = (TextView) vh.getConvertView();
                title.setText(this.title);
                break;
            }

            case 3: {// 子部门条目
                // getDeptItem turns the list position into an index into the base adapter's
                // sub-department items.
                bindDeptView(vh, this.getDeptItem(position));
                break;
            }
        }
    }

    /**
     * 获取当前部门的子部门的Item
     *
     * @param position 所选择的item的position
     * @return 部门的Item
     */
    private DeptInfo getDeptItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeptItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (DeptInfo) result.result;
        }

        // Counts the rows above the first sub-department: the title row if visible, then either
        // all members when there are five or fewer (no "more" row), or the "more" row plus five
        // members collapsed or all members expanded. Example: 8 members, collapsed, title visible
        // gives 1 + 1 + 5 = 7, so list position 7 maps to sub-department 0; expanded, the count
        // becomes 1 + 1 + 8 = 10.
        int delta = 0 + (deptTitleVisible ? 1 : 0);
        if (memberList.size() <= 5) {
            delta += memberList.size();
        } else {
            delta += 1;

            if (!showAllMembers) {
                delta += 5;
            } else {
                delta += memberList.size();
            }
        }

        // Reads the base items with super.getItem, because this class's getItem override goes
        // through getDeptAt instead.
        return (DeptInfo) super.getItem(position - delta);
    }

    /**
     * 获取到更多模式下条目的类型
     *
     * @return 0 人员条目 1 "更多" 条目 2 部门标题 3 子部门条目
     */
    private int getItemViewTypeInMoreMode(int position) {
        // Only reached when there are more than five members. The number of member rows is the
        // full list when showAllMembers is set and five otherwise, and collapseStatus places the
        // "more" row right after them.
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewTypeInMoreMode(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        int type;
        if (showAllMembers) {
            type = collapseStatus(position, memberList.size());
        } else {
            type = collapseStatus(position, 5);
        }

        return type;
    }

    /**
     * Rows before memberSize are members, the row at memberSize is "more", the next one is the
     * title only when it is visible, and every later row is a sub-department. Example: memberSize
     * 5 with the title visible gives 0–4 members, 5 "more", 6 title and 7 onward sub-departments;
     * with the title hidden, row 6 is already a sub-department.
     */
    private int collapseStatus(int index, int memberSize) {
        RedirectProxy.Result result = RedirectProxy.redirect("collapseStatus(int,int)", new Object[]{new Integer(index), new Integer(memberSize)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        int type = 3;

        if (index < memberSize) {// 人员条目
            type = 0;
        } else if (index == memberSize) {// 更多条目
            type = 1;
        } else if (index == memberSize + 1 && deptTitleVisible) {// 部门标题
            type = 2;
        }

        return type;
    }

    /**
     * 是否显示"更多" 条目
     *
     * @return true: 显示, false:不显示
     */
    private boolean isShowMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("isShowMore()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        // The "more" row exists whenever there are six or more members, whatever expanded or
        // showAllMembers say, so it stays in the list after expanding and then offers collapsing.
        return 5 < memberList.size();
    }

    private void bindMoreView(ViewHolder vh) {
        if (RedirectProxy.redirect("bindMoreView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder)", new Object[]{vh}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }

        TextView txtMore = (TextView) vh.getView(R.id.more);

        if (this.expanded) {// 收起
            txtMore.setText(R.string.contacts_view_brief);
            txtMore.setCompoundDrawables(upArrowDrawable, null, null, null);
        } else {// 展开
            txtMore.setText(R.string.contacts_view_all_members);
            txtMore.setCompoundDrawables(downArrowDrawable, null, null, null);
        }
    }

    /**
     * Contact mode shows members without checkboxes, while selection mode shows a checkbox whose
     * state comes from isSelectDisabled and the selector's fixed, preselected and selected sets.
     * The row click handler and bindUserView are applied in both modes.
     */
    private void bindMemberView(ViewHolder vh, UserInfo user) {
        if (RedirectProxy.redirect("bindMemberView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{vh, user}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (OrganizationSelector.getInstance().isContactMode()) {// 通讯录模式
            vh.setVisibility(R.id.contact_pick_cb, View.GONE);
            // In contact mode, a member without permission, or without an email while such members
            // are hidden, gets the unable overlay, drawn from the not-supported checkbox resource
            // tinted white.
            if (!user.hasPermission()// 针对无权限用户样式处理
                    || (OrganizationSelector.getInstance().isEmailRequired()
                    && TextUtils.isEmpty(user.email))// 隐藏无邮箱成员
            ) {
                vh.getView(R.id.contact_item_single_unable).setVisibility(View.VISIBLE);
                vh.getView(R.id.contact_item_single_unable).setBackground(
                        DrawableUtils.getTintedDrawable(this.context, CheckBoxState.CheckBoxMode.CHECKBOX_RESOURCE_NOT_SUPPORT, R.color.contacts_white)
                );
            } else {
                vh.getView(R.id.contact_item_single_unable).setVisibility(View.GONE);
            }
        } else {// 选择模式
            vh.setVisibility(R.id.contact_pick_cb, View.VISIBLE);
            // Disabled users get a disabled checkbox in state 2, the same state
            // bindMemberSelectStatus uses for preselected-locked and no-email members.
            if (isSelectDisabled(user)) {// 不可勾选用户
                vh.getView(R.id.contact_pick_cb).setEnabled(false);
                DrawableUtils.setCheckBoxState(
                        this.context,
                        (CheckBox) vh.getView(R.id.contact_pick_cb),
                        2
                );
            } else {// 可勾选用户
                vh.getView(R.id.contact_pick_cb).setEnabled(true);
                bindMemberSelectStatus((CheckBox) vh.getView(R.id.contact_pick_cb), user);
            }
        }

        // A tap anywhere on the row first tells the listener so the selection can change. Then, in
        // selection mode, it redraws the checkbox from the selector so the row shows the new state
        // without a full list refresh.
        vh.getConvertView().setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationAdapter$2(com.huawei.works.contact.ui.selector.organization.department.OrganizationAdapter,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{OrganizationAdapter.this, vh, user}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$2$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                listener.onMemberCheck(vh.getView(R.id.contact_pick_cb), user);
                if (!OrganizationSelector.getInstance().isContactMode()) {
                    bindMemberSelectStatus((CheckBox) vh.getView(R.id.contact_pick_cb), user);
                }
            }
        });

        bindUserView(vh, user, deptInfo);
    }

    /**
     * A member cannot be picked when it lacks permission, when it has no email while such members
     * are hidden, or, when the selector excludes self, when it is the current user. That last
     * check compares CurrentUser.getUserId() with contactsId, ignoring case.
     */
    private boolean isSelectDisabled(UserInfo user) {
        RedirectProxy.Result result = RedirectProxy.redirect("isNotHasPermision(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        boolean disabled = false;

        if (!user.hasPermission()) return true;

        if (OrganizationSelector.getInstance().isEmailRequired()// 隐藏无邮箱成员
                && TextUtils.isEmpty(user.email)) return true;

        // 当前用户自己不可选择
        if (OrganizationSelector.getInstance().isExcludeSelf()) {
            disabled = CurrentUser.getUserId().equalsIgnoreCase(user.contactsId);
        }

        return disabled;
    }

    /**
     * States are chosen in priority order: fixed selection gives state 3; otherwise
     * preselectedState 2 disables the box with state 2; otherwise a hidden no-email member is
     * disabled with state 2; otherwise the state is 1 if the selector reports the member selected
     * and 0 if not. The checkbox is always made visible first.
     */
    private void bindMemberSelectStatus(CheckBox cbCheckBox, final UserInfo user) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.UserInfo)", new Object[]{cbCheckBox, user}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        cbCheckBox.setVisibility(View.VISIBLE);

        if (OrganizationSelector.getInstance().getLockedMap().containsKey(user.getPrimaryKey())) {
            DrawableUtils.setCheckBoxState(
                    this.context,
                    cbCheckBox,
                    3
            );
        } else if (user.preselectedState == 2) {
            cbCheckBox.setEnabled(false);
            DrawableUtils.setCheckBoxState(
                    this.context,
                    cbCheckBox,
                    2
            );
        } else if (OrganizationSelector.getInstance().isEmailRequired()
                && TextUtils.isEmpty(user.email)) {// 隐藏无邮箱成员
            cbCheckBox.setEnabled(false);
            DrawableUtils.setCheckBoxState(
                    this.context,
                    cbCheckBox,
                    2
            );
        } else {
            DrawableUtils.setCheckBoxState(
                    this.context,
                    cbCheckBox,
                    OrganizationSelector.getInstance().isSelected(user.getPrimaryKey()) ? 1 : 0
            );
        }
    }

    /**
     * Uses the fixed count, not the selected count. When every open user of the department is
     * fixed and there is at least one, a checked department shows state 3; otherwise a checked
     * department shows 1, and an unchecked one shows 0 either way. Example: openUserCount 4 with
     * four fixed and checked gives 3, while three fixed gives 1. dept.checked must already have
     * been computed by bindDeptView.
     */
    private void bindDeptSelectStatus(CheckBox cbCheckBox, final DeptInfo dept) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.DeptInfo)", new Object[]{cbCheckBox, dept}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        int selectedMember = OrganizationSelector.getInstance().getDeptFixedCount(dept.deptCode);
        cbCheckBox.setSelected(dept.checked);
        // The nonzero test keeps a department with no open users and no fixed members out of state
        // 3.
        if (selectedMember == dept.openUserCount && selectedMember != 0) {
            DrawableUtils.setCheckBoxState(this.context, cbCheckBox, dept.checked ? 3 : 0);
        } else {
            DrawableUtils.setCheckBoxState(this.context, cbCheckBox, dept.checked ? 1 : 0);
        }
        // Only the checkbox reports onDeptCheck; the rest of the row is wired to onDeptClick in
        // bindDeptView.
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationAdapter$4(com.huawei.works.contact.ui.selector.organization.department.OrganizationAdapter,com.huawei.works.contact.entity.DeptInfo)", new Object[]{OrganizationAdapter.this, dept}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$4$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                if (listener != null) {
                    listener.onDeptCheck(v, dept);
                }
            }
        });
    }

    /**
     * 绑定部门列表条目
     */
    private void bindDeptView(ViewHolder vh, final DeptInfo dept) {
        // Fills in the name, the current-department tag and the selection summary. As a side
        // effect it writes dept.checked on the DeptInfo object, which bindDeptSelectStatus reads
        // afterwards, so the summary block must stay ahead of the checkbox binding.
        if (RedirectProxy.redirect("bindDeptView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.DeptInfo)", new Object[]{vh, dept}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        vh.setText(R.id.title, dept.deptName);

        if (isCurrentDept(dept)) {// 本部门会标记
            vh.setTextValue(R.id.content, ResourceUtils.getString(R.string.contacts_ID_MB_Cur_Dep));
            vh.setVisible(R.id.content, true);
        } else {
            vh.setVisible(R.id.content, false);
        }

        // The selected count decides the summary text; with nothing selected, the text is cleared
        // and the department is marked unchecked.
        int selectedMember = OrganizationSelector.getInstance().getDeptSelectedCount(dept.deptCode);
        if (selectedMember == 0) {// 当前无成员被选
            vh.setText(R.id.txt_select_info, "");
            vh.setVisibility(R.id.txt_select_info, View.INVISIBLE);
            dept.checked = false;
        } else {
            // Counts members still unselected: open users, minus selected, minus excluded, minus
            // no-email members when those are hidden, minus one when the current user is excluded
            // and belongs to this department. Example: 10 open, 8 selected, 1 excluded, current
            // user excluded and inside gives 10 − 8 − 1 − 1 = 0, so the department counts as fully
            // selected.
            int diff = dept.openUserCount - selectedMember - OrganizationSelector.getInstance().getDeptExcludedCount(dept.deptCode);
            if (OrganizationSelector.getInstance().isEmailRequired()) {// 隐藏无邮箱成员
                diff = diff - OrganizationSelector.getInstance().getDeptNoEmailCount(dept.deptCode);
            }
            if (OrganizationSelector.getInstance().isExcludeSelf()
                    && ContactConfigHandler.getInstance().isUserInDept(dept.deptCode)) {// 当前用户不可选，不计入全选
                diff = diff - 1;
            }
            // Any value at or below zero is treated as all selected and sets dept.checked.
            if (diff <= 0) {
                vh.setText(R.id.txt_select_info, ResourceUtils.getString(R.string.contacts_selector_org_selectAll_contacts));
                dept.checked = true;
            } else {
                vh.setText(R.id.txt_select_info, ResourceUtils.getString(R.string.contacts_selector_org_select_contacts));
                dept.checked = false;
            }
        }
        vh.setVisibility(R.id.txt_select_info, View.VISIBLE);

        // In contact mode the checkbox is hidden and bindDeptSelectStatus is skipped, so no
        // onDeptCheck handler is attached.
        if (OrganizationSelector.getInstance().isContactMode()) {// 通讯录模式不显示选择框
            vh.setVisibility(R.id.contact_pick_cb, View.GONE);
        } else {
            bindDeptSelectStatus((CheckBox) vh.getView(R.id.contact_pick_cb), dept);
        }

        ViewUtil.adjustDeptItemView(vh.getConvertView());
        DrawableUtils.setItemBackground(vh.getConvertView().getContext(), vh.getConvertView());
        // Tapping the row opens the department through onDeptClick; the listener is called without
        // a null check.
        vh.getConvertView().setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("OrganizationAdapter$3(com.huawei.works.contact.ui.selector.organization.department.OrganizationAdapter,com.huawei.works.contact.entity.DeptInfo)", new Object[]{OrganizationAdapter.this, dept}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$3$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$3$PatchRedirect).isSupport) {
                    return;
                }
                listener.onDeptClick(dept);
            }
        });
    }

    /**
     * 判断该部门是否为当前用户所在部门
     */
    public static boolean isCurrentDept(DeptInfo dept) {
        RedirectProxy.Result result = RedirectProxy.redirect("isCurrentDept(com.huawei.works.contact.entity.DeptInfo)", new Object[]{dept}, null, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        // Decided by the current user's info from ContactConfigHandler, matched on deptCode.
        return ContactConfigHandler.getInstance().getCurrentUserInfo().isMyDept(dept.deptCode);
    }

    /**
     * 传入人员的集合刷新adapter
     */
    public void update(List<UserInfo> users) {
        // Replaces the members wholesale, with null giving an empty list, and refreshes the list;
        // sub-departments are left unchanged.
        if (RedirectProxy.redirect("update(java.util.List)", new Object[]{users}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.memberList.clear();

        if (users != null) {
            this.memberList.addAll(users);
        }

        this.notifyDataSetChanged();
    }

    public void updateWithDepts(List<UserInfo> users, Collection<? extends DeptInfo> subDepts) {
        // Replaces members and sub-departments together. It does not call notifyDataSetChanged
        // itself, and the members are swapped before setItems runs, so both sets are already in
        // place by then.
        if (RedirectProxy.redirect("update(java.util.List,java.util.Collection)", new Object[]{users, subDepts}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.memberList.clear();

        if (users != null) {
            this.memberList.addAll(users);
        }

        super.setItems(subDepts);
    }

    public List<UserInfo> getMemberList() {
        // Returns the internal list itself, so changes made through it alter the adapter's rows
        // but only show after notifyDataSetChanged.
        RedirectProxy.Result result = RedirectProxy.redirect("getMemberList()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }

        return memberList;
    }

    public void setDeptInfo(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("setDeptInfo(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }

        this.deptInfo = deptInfo;
    }


    /**
     * Returns null unless a patch supplies a result. getItem delegates here, so in the unpatched
     * path getItem yields null for every position.
     */
    public DeptInfo getDeptAt(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (DeptInfo) result.result;
        }

        return null;
    }

    /**
     * position is treated as a member index. Positions past the members, and members with no sort
     * letter, return null.
     */
    public String getLetterByPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }

        if (position <= memberList.size() - 1) {
            UserInfo data = this.memberList.get(position);
            if (data != null && !TextUtils.isEmpty(data.getSortLetter())) {
                return data.getSortLetter();
            }
        }
        return null;
    }

    /**
     * Maps an index-bar section to a list position. It returns -1 when the section is empty, the
     * list is empty or nothing matches; -2 for "↑"; 0 for "★"; otherwise the first member whose
     * sort letter contains the section. Because members fill the first rows, a member index is
     * also its list position.
     */
    public int getPositionForSection(String section) {
        int result = -1;
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{section}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Integer) redirectResult.result;
        }

        if (!TextUtils.isEmpty(section) && getCount() > 0) {
            if ("↑".equalsIgnoreCase(section)) {
                return -2;
            }

            if ("★".equalsIgnoreCase(section)) {
                return 0;
            }

            // Uses contains rather than equals, so the section matches any sort letter that
            // includes it.
            for (int i = 0; i < memberList.size(); ++i) {
                UserInfo data = memberList.get(i);
                if (!TextUtils.isEmpty(data.getSortLetter())) {
                    if (data.getSortLetter().contains(section)) {
                        return i;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Shows the index header only on the first member of each sort group and hides the divider
     * under the last member of a group, provided content is empty. Example: sortLetterName values
     * A, A, B: position 1 hides its header because it matches the previous member and hides its
     * divider because the next is B, while position 2 shows header B.
     */
    private void setLetter(int position, final TextView tvIndex, UserInfo data, final String content, final View divider) {
        if (RedirectProxy.redirect("setLetter(int,android.widget.TextView,com.huawei.works.contact.entity.UserInfo,java.lang.String,android.view.View)", new Object[]{new Integer(position), tvIndex, data, content, divider}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (position < 0 || position > memberList.size() - 1) {
            return;
        }

        // The first member has no predecessor, so it always shows its letter unless that letter is
        // "★", which gets no header; its divider is not touched.
        if (position == 0) {
            final String letter = data.getSortLetter();

            if ("★".equals(letter)) {
                tvIndex.setVisibility(View.GONE);
            } else {
                tvIndex.setText(letter);
                tvIndex.setVisibility(View.VISIBLE);
            }
        } else {
            // The last member has no next item, so nextSortLetterName stays null, differs from its
            // own name, and its divider is hidden.
            UserInfo prevData = memberList.get(position - 1);
            String preSortLetterName = null;
            if (prevData != null) {
                preSortLetterName = prevData.sortLetterName;
            }
            UserInfo nextData = null;
            if (position < memberList.size() - 1) {
                nextData = memberList.get(position + 1);
            }
            String nextSortLetterName = null;
            if (nextData != null) {
                nextSortLetterName = nextData.sortLetterName;
            }
            if (!TextUtils.isEmpty(data.sortLetterName) && tvIndex != null) {
                if (!data.sortLetterName.equals(preSortLetterName) && TextUtils.isEmpty(content)) {
                    tvIndex.setText(data.getSortLetter());
                    tvIndex.setVisibility(View.VISIBLE);
                } else {
                    tvIndex.setVisibility(View.GONE);
                }
                if (!data.sortLetterName.equals(nextSortLetterName)
                        && TextUtils.isEmpty(content)) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }
        // Collapsed lists never show index headers, which overrides whatever was set above.
        if (!this.showAllMembers) {
            tvIndex.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        // Adds, to the sub-department count from the base, the visible members, one "more" row
        // when there are over five members, and one title row when it is visible. Example: 3
        // sub-departments, 8 members, title shown gives 3 + 5 + 1 + 1 = 10 collapsed and 3 + 8 + 1
        // + 1 = 13 expanded.
        int count = super.getCount();
        count += this.showAllMembers ? memberList.size() : Math.min(memberList.size(), 5);
        count += this.isShowMore() ? 1 : 0;
        count += this.deptTitleVisible ? 1 : 0;

        return count;
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        // Must cover the four types 0–3 returned by getItemViewType, so recycled views are only
        // reused for rows of their own type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        int type;

        // Without a "more" row, members are followed directly by the title when it is visible and
        // then by sub-departments. Example: 3 members with the title visible gives 0–2 members, 3
        // title and 4 onward sub-departments.
        if (this.isShowMore()) {
            type = getItemViewTypeInMoreMode(position);
        } else {
            if (position < memberList.size()) {
                type = 0;
            } else if (position == memberList.size()
                    && deptTitleVisible) {
                type = 2;
            } else {
                type = 3;
            }
        }

        return type;
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }

        return this.getDeptAt(position);
    }

    /**
     * 设置部门标题是否显示
     *
     * @param status 是否显示
     */
    public void setDeptTitleVisibility(boolean status) {
        // The title row changes getCount, getItemViewType and getDeptItem, but no refresh is
        // triggered here.
        if (RedirectProxy.redirect("setDeptTitleVisibility(boolean)", new Object[]{new Boolean(status)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }

        this.deptTitleVisible = status;
    }

    /**
     * Only affects how member rows are bound; no refresh is triggered here.
     */
    public void setDefaultSort(boolean defaultSort) {
        if (RedirectProxy.redirect("setDefaultSort(boolean)", new Object[]{new Boolean(defaultSort)}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.defaultSort = defaultSort;
    }


    /**
     * Row callbacks: onDeptClick for a sub-department row, onDeptCheck for its checkbox,
     * onMemberCheck for a member row together with its checkbox view, and onMoreClick for the
     * "more" row.
     */
    interface OnCheckListener {
        void onDeptClick(DeptInfo deptInfo);

        void onMemberCheck(View checkBox, UserInfo user);

        void onDeptCheck(View checkBox, final DeptInfo dept);

        void onMoreClick();
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setOnCheckListener(OnCheckListener listener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.selector.organization.department.OrganizationAdapter$OnCheckListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }

        this.listener = listener;
    }

    /**
     * The hotfixCallSuper__ methods run the JavaBeanAdapter implementation directly and skip this
     * class's overrides, so a redirected method can still reach the base behaviour.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder vh, Object data) {
        super.bindView(position, vh, data);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__getCount() {
        return super.getCount();
    }

    @Override
    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        return super.getItem(position);
    }

    @CallSuper
    public int hotfixCallSuper__getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @CallSuper
    public View hotfixCallSuper__newView(int position, ViewGroup parent) {
        return super.newView(position, parent);
    }
}
