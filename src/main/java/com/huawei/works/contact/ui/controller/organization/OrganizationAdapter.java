/*
 * Backs an organization picker list whose rows are SelectorData items, each carrying a type from 0
 * to 4 that picks both the layout inflated in newView and the binder run in bindView: type 1 rows
 * show a department, type 2 rows show a user with avatar, name, a second line and an optional
 * letter header, type 3 is a "more" toggle and type 4 a select-all row. Taps never change
 * selection here; they are forwarded to one OnCheckListener, and the adapter only derives the
 * select-all row's checked state. Fields set from outside (deptInfo, userMoreType, defaultSort,
 * showLetter) steer binding, while update rebuilds a letter-to-position map for the index bar.
 * Most methods first call RedirectProxy.redirect with their own signature and return early, or
 * return its result, when isSupport is set.
 */
package com.huawei.works.contact.ui.controller.organization;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.constants.CheckBoxMode;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.selector.ListItemUIUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * getViewTypeCount returns 5 to match the row types 0 to 4 that getItemViewType hands back;
 * Android adapters need every type to lie below that count.
 */
public class OrganizationAdapter extends JavaBeanAdapter {

    /**
     * Receives every tap the rows produce: onCheckClick comes from user rows and from department
     * rows in multi-select mode, onItemClick from department rows, onMoreClick from the type 3
     * row, and onSelectAllClick from the type 4 row together with its check box.
     */
    interface OnCheckListener {
        void onCheckClick(View view, SelectorData data);

        void onItemClick(SelectorData<DeptInfo> data);

        void onMoreClick();

        void onSelectAllClick(View view, SelectorData data);
    }

    private String TAG;

    private boolean showUserMore;
    /**
     * Starts at 1. bindMoreView shows the brief label with an up arrow only when this is 3, and
     * setLetter hides the letter header when it is 0 or 1, so with the default value no header is
     * visible.
     */
    private int userMoreType;
    /**
     * Maps each sort letter to the position of the first type 2 row carrying it. It is cleared on
     * every update and refilled only while showLetter is true; getLetterList reads its keys.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * Must be set before update runs, because update checks it to decide whether to fill
     * letterPositions.
     */
    private boolean showLetter;
    /**
     * When true, type 2 rows also get their letter header bound through setLetter.
     */
    private boolean defaultSort;
    /**
     * Must be set through setDeptInfo before any type 2 or type 4 row is bound: setBottomItem
     * reads its deptCode and the select-all row reads its openUserCount.
     */
    private DeptInfo deptInfo;

    private boolean selectAllShown;
    /**
     * Set through setOnCheckListener. Department, select-all and more rows skip their callback
     * while it is null.
     */
    OnCheckListener onCheckListener;

    /**
     * The two arrows are tinted and sized once in the constructor and shared by every more row
     * that bindMoreView binds.
     */
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;

    public OrganizationAdapter(Context context) {
        super(context, R.layout.contacts_selector_org_item_dept);
        // When the redirect reports isSupport the constructor returns before any field below is
        // set, so letterPositions, TAG and both arrow drawables stay null and userMoreType stays
        // 0.
        if (RedirectProxy.redirect("OrganizationAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.TAG = OrganizationAdapter.class.getSimpleName();
        this.letterPositions = new HashMap();
        this.userMoreType = 1;

        // setCompoundDrawables draws each drawable at its own bounds, so both arrows get explicit
        // 16 dp square bounds here; without setBounds they would have zero size.
        int arrowWidth = KeyboardUtils.dp2px(16.0F);
        arrowUpDrawable = DrawableUtils.getTintedDrawable(context, R.drawable.common_arrow_up_line, R.color.contacts_c999999);
        arrowUpDrawable.setBounds(0, 0, arrowWidth, arrowWidth);
        arrowDownDrawable = DrawableUtils.getTintedDrawable(context, R.drawable.common_arrow_down_line, R.color.contacts_c999999);
        arrowDownDrawable.setBounds(0, 0, arrowWidth, arrowWidth);
    }

    private void bindMoreView(ViewHolder holder) {
        if (RedirectProxy.redirect("bindMoreView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder)", new Object[]{holder}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView moreText = (TextView) holder.getView(R.id.more);
        // A value of 3 gives the brief label with the up arrow; any other value, such as the
        // default 1, gives the view-all label with the down arrow.
        if (this.getUserMoreType() == 3) {
            moreText.setText(R.string.contacts_view_brief);
            moreText.setCompoundDrawables(arrowUpDrawable, null, null, null);
        } else {
            moreText.setText(R.string.contacts_view_all_members);
            moreText.setCompoundDrawables(arrowDownDrawable, null, null, null);
        }

    }

    /**
     * Applies the visibility only when isShow is true. Otherwise the view keeps whatever
     * visibility it already had, including one left over from an earlier binding of a recycled
     * view.
     */
    private void setViewVisibility(boolean isShow, final View view, final int visibility) {
        if (RedirectProxy.redirect("hideIndexVisibility(boolean,android.view.View,int)", new Object[]{isShow, view, new Integer(visibility)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            view.setVisibility(visibility);
        }
    }


    /**
     * Asks the shared contact config whether this department's code belongs to the user's own
     * departments. dept must not be null, since its deptCode is read directly.
     */
    public static boolean isCurrentDept(DeptInfo dept) {
        RedirectProxy.Result result = RedirectProxy.redirect("isCurrentDept(com.huawei.works.contact.entity.DeptInfo)", new Object[]{dept}, null, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        } else {
            return ContactConfigHandler.getInstance().getConfig().isMyDept(dept.deptCode);
        }
    }

    /**
     * Decides the letter header of a user row that is not the first one by comparing its
     * sortLetterName with the row above. Only setLetter calls it, and only for position 1 or
     * higher, so position - 1 is always a valid index.
     */
    private void setBottomIndexShow(int position, TextView currentTextView, String sectionLetters, UserInfo contact, List<SelectorData> list) {
        if (RedirectProxy.redirect("setBottomIndexShow(int,android.widget.TextView,java.lang.String,com.huawei.works.contact.entity.UserInfo,java.util.List)", new Object[]{new Integer(position), currentTextView, sectionLetters, contact, list}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        String lastSortLetter = null;

        // The row above may be a department or another non-user row. In that case lastSortLetter
        // stays null, and any non-empty letter on this row counts as the start of a new section.
        Object lastObj = list.get(position - 1).data;

        if (lastObj != null && lastObj instanceof UserInfo) {
            lastSortLetter = ((UserInfo) lastObj).sortLetterName;
        }

        if (position < list.size() - 1) {
            SelectorData nextData = list.get(position + 1);
        }


        // With an empty sortLetterName or a null view nothing is changed, so the header keeps the
        // visibility from its previous binding.
        if (!TextUtils.isEmpty(contact.sortLetterName)) {
            if (currentTextView != null) {
                // Example: the row above has "A" and this row has "B", so with an empty
                // sectionLetters the header shows this row's getSortLetter(). If both rows have
                // "A" the header is hidden. A non-empty sectionLetters also hides it, although
                // bindView always passes "".
                if (!contact.sortLetterName.equals(lastSortLetter)) {
                    if (TextUtils.isEmpty(sectionLetters)) {
                        currentTextView.setText(contact.getSortLetter());
                        currentTextView.setVisibility(View.VISIBLE);
                    } else {
                        currentTextView.setVisibility(View.GONE);
                    }
                } else {
                    currentTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the second line of a user row. The responsible-person label takes precedence over the
     * department text; when neither applies the line is set to GONE so that a recycled view does
     * not keep old text.
     */
    private void setBottomItem(ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("setBottomItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        UserInfo contact = data.data;

        TextView deptName = (TextView) holder.getView(R.id.contact_item_department);
        // deptInfo must already be set here, because its deptCode is read to check whether this
        // user is responsible for the department being shown.
        if (ActivityUtil.isDeptResponsiblePerson(contact.getPrimaryKey(), deptInfo.deptCode)) {
            deptName.setVisibility(View.VISIBLE);
            deptName.setText(ResourceUtils.getString(R.string.contacts_ID_MB_responsible_person));
        } else if (!TextUtils.isEmpty(contact.getDept())) {
            deptName.setVisibility(View.VISIBLE);
            deptName.setText(ListItemUIUtil.getListItemForBottomDisplay(contact));
        } else {
            deptName.setVisibility(View.GONE);
        }
    }

    /**
     * canSelect comes from bindDeptView as status == 0. When it is true the right-hand icon and
     * text use the enabled drawable and colour; otherwise they use the unclickable drawable and
     * the other colour.
     */
    private void setDeptCheckBox(boolean canSelect, ViewHolder holder, DeptInfo dept) {
        if (RedirectProxy.redirect("setDeptCheckBox(boolean,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.DeptInfo)", new Object[]{new Boolean(canSelect), holder, dept}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView rightCheckBox = (ImageView) holder.getView(R.id.contact_selector_item_right_iv);
        TextView rightText = (TextView) holder.getView(R.id.contact_selector_item_right_tv);
        if (canSelect) {
            rightCheckBox.setImageDrawable(ResourceUtils.getDrawable(R.drawable.contacts_mob_organization_line));
            rightText.setTextColor(ResourceUtils.getColor(R.color.contacts_FF0D94FF));
        } else {
            rightCheckBox.setImageDrawable(ResourceUtils.getDrawable(R.drawable.contacts_mob_organization_unclickable_line));
            rightText.setTextColor(ResourceUtils.getColor(R.color.contacts_cccccc));
        }
    }

    /**
     * 显示搜索列表的首字母分类
     */
    private void setLetter(int position, final TextView tvLetter, SelectorData selectorData, String sectionLetters) {

        if (RedirectProxy.redirect("setLetter(int,android.widget.TextView,com.huawei.works.contact.entity.selector.SelectorData,java.lang.String)", new Object[]{new Integer(position), tvLetter, selectorData, sectionLetters}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Rows without a UserInfo payload, and positions outside the current list, leave the
        // header view untouched.
        if (selectorData == null) {
            return;
        }
        Object userObj = selectorData.data;
        if (userObj == null || !(userObj instanceof UserInfo)) {
            return;
        }

        UserInfo contact = (UserInfo) userObj;
        List<SelectorData> grdViewItemLists = getList();

        if (position < 0 || position > grdViewItemLists.size() - 1) {
            return;
        }

        // The first user row has no row above to compare with, so it always gets a header. When
        // position 0 is a select-all row, position 1 is treated as first too. The "★" section
        // never shows a header.
        if (position == 0 || (selectAllShown && position == 1 && grdViewItemLists.get(0).type == 4)) {
            String letterStr = contact.getSortLetter();
            if ("★".equals(letterStr)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setText(letterStr);
                tvLetter.setVisibility(View.VISIBLE);
            }
        } else {
            setBottomIndexShow(position, tvLetter, sectionLetters, contact, grdViewItemLists);
        }
        // Runs after either branch above has set the header, so for userMoreType 0 or 1 the header
        // always ends up GONE. For any other value setViewVisibility changes nothing.
        setViewVisibility(this.userMoreType == 0
                || this.userMoreType == 1, tvLetter, View.GONE);
    }

    /**
     * 设置显示搜索列表的首字母位置
     */
    private void setLetterPosition(String letter, final int position) {
        if (RedirectProxy.redirect("setLetterPosition(java.lang.String,int)", new Object[]{letter, new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Keeps the first position recorded for a letter. update feeds rows in collection order,
        // so rows "A" at 3, "A" at 4 and "B" at 5 give {A=3, B=5}.
        if (!letterPositions.containsKey(letter)) {
            letterPositions.put(letter, position);
        }
    }

    private void setTopItem(ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("setTopItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        UserInfo contact = data.data;
        ImageView iconIv = (ImageView) holder.getView(R.id.contact_icon);
        ImageView iconMark = (ImageView) holder.getView(R.id.contact_icon_mark);
        // Followed users get a star mark on a tinted background; others hide the mark so that a
        // recycled view does not keep it.
        if (data.data.isFollow()) {
            iconMark.setVisibility(View.VISIBLE);
            Drawable drawStars = DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_stars_fill, R.color.contacts_white);
            DrawableUtils.setIconBackground(iconMark, drawStars, R.color.contacts_follow_bg, KeyboardUtils.dp2px(3f));
        } else {
            iconMark.setVisibility(View.GONE);
        }

        // Clears any background left on the icon by an earlier binding before the avatar is
        // loaded.
        iconIv.setBackgroundResource(0);
        KeyboardUtils.loadAvatar(data.data, iconIv);
        TextView userName = (TextView) holder.getView(R.id.contact_item_name);

        // The label is the display name, a space and the workId; for example "Li" and "1234" give
        // "Li 1234". The end of a long label is ellipsized.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(contact.getDisplayName());
        sb.append(" ").append(contact.workId);
        userName.setText(sb.toString());
        userName.setEllipsize(TextUtils.TruncateAt.END);

        holder.getView(R.id.contact_item_out_flag).setVisibility(contact.isOut() ? View.VISIBLE : View.GONE);
    }

    /**
     * bindDeptView
     */
    private void bindDeptView(ViewHolder holder, SelectorData selectorData) {
        // Binds a department row; payloads that are not DeptInfo are ignored. The right-hand area
        // and the whole row get separate click listeners, both set again on every bind.
        if (RedirectProxy.redirect("bindDeptView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        Object _dept = selectorData.data;
        if (!(_dept instanceof DeptInfo)) {
            return;
        }

        DeptInfo dept = (DeptInfo) _dept;

        //set Dept name
        holder.setText(R.id.title, dept.deptName);

        // The "current" marker is shown only for departments that isCurrentDept reports as the
        // user's own.
        holder.getView(R.id.contact_item_cur_owning).setVisibility(isCurrentDept(dept) ? View.VISIBLE : View.GONE);

        SelectorConfig config = SelectorControllerDataManager.getInstance().getSelectorOption();

        // In single-select mode the check box layout is hidden; otherwise the box's look follows
        // selectorData.status through DrawableUtils.
        if (config.isSingleSelection) {
            holder.setVisibility(R.id.contact_pick_cb_layout, View.GONE);
        } else {
            holder.setVisibility(R.id.contact_pick_cb_layout, View.VISIBLE);
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.contact_pick_cb);
            DrawableUtils.setCheckBoxStatus(getContext(), checkBox, selectorData.status);
        }
        // Status 0 gives the enabled right-hand icon and text colour; any other status gives the
        // unclickable ones.
        setDeptCheckBox(selectorData.status == 0, holder, (DeptInfo) selectorData.data);


        // Reassigned on every bind so that the listener captures this row's selectorData rather
        // than data from a recycled view. It always reports onItemClick, whatever the selection
        // mode.
        holder.getView(R.id.contact_selector_right_layout).setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("OrganizationAdapter$4(com.huawei.works.contact.ui.controller.organization.OrganizationAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{OrganizationAdapter.this, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$4$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                if (onCheckListener != null) {
                    onCheckListener.onItemClick(selectorData);
                }
            }
        });

        // The item style and background are applied again on every bind, because recycled views
        // may come from rows bound differently.
        ViewUtil.applyItemStyle(holder.getConvertView());

        DrawableUtils.setItemBackground(holder.getConvertView().getContext(), holder.getConvertView());
        // check box
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("OrganizationAdapter$5(com.huawei.works.contact.ui.controller.organization.OrganizationAdapter,com.huawei.works.contact.entity.constants.SelectorOption,com.huawei.works.contact.entity.selector.SelectorData,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder)", new Object[]{OrganizationAdapter.this, config, selectorData, holder}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$5$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                if (onCheckListener != null) {
                    // In single-select mode a tap on the row reports onItemClick, the same as the
                    // right-hand area. In multi-select mode it passes the check box view to
                    // onCheckClick.
                    if (config.isSingleSelection) {
                        onCheckListener.onItemClick(selectorData);
                    } else {
                        onCheckListener.onCheckClick(holder.getView(R.id.contact_pick_cb), selectorData);
                    }
                }
            }
        });


    }

    /**
     * bindMemberView
     */
    private void bindMemberView(ViewHolder holder, SelectorData selectorData) {
        if (RedirectProxy.redirect("bindMemberView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Only UserInfo payloads are bound; any other payload leaves the recycled view unchanged.
        Object _dept = selectorData.data;
        if (!(_dept instanceof UserInfo)) {
            return;
        }
        UserInfo userInfo = (UserInfo) _dept;
        SelectorConfig config = SelectorControllerDataManager.getInstance().getSelectorOption();
        if (config.isSingleSelection) {
            holder.setVisibility(R.id.contact_pick_cb, View.GONE);
            // In single-select mode the cannot-select marker shows when the user lacks permission,
            // or when config.mode is 2 and the email is empty. For example, a user with permission
            // but an empty email gets the marker only in mode 2.
            if (!userInfo.hasPermission() || (config.mode == 2 && TextUtils.isEmpty(userInfo.email))) {
                final int contactItemSingleUnable = R.id.contact_item_single_unable;
                holder.getView(contactItemSingleUnable).setVisibility(View.VISIBLE);
                Drawable drawCantSelect = DrawableUtils.getTintedDrawable(getContext(), CheckBoxMode.CHECKBOX_RESOURCE_NOT_SUPPORT, R.color.contacts_white);
                holder.getView(contactItemSingleUnable).setBackground(drawCantSelect);
            } else {
                // Hidden explicitly so that a recycled view does not keep the marker from another
                // user.
                holder.getView(R.id.contact_item_single_unable).setVisibility(View.GONE);
            }

        } else {
            holder.setVisibility(R.id.contact_pick_cb, View.VISIBLE);
            final CheckBox checkBox = (CheckBox) holder.getView(R.id.contact_pick_cb);
            DrawableUtils.setCheckBoxStatus(getContext(), checkBox, selectorData.status);
        }

        // In both modes a tap reports onCheckClick with the check box view, even when the box
        // itself is hidden in single-select mode.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("OrganizationAdapter$3(com.huawei.works.contact.ui.controller.organization.OrganizationAdapter,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{OrganizationAdapter.this, holder, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$3$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$3$PatchRedirect).isSupport) {
                    return;
                }
                onCheckListener.onCheckClick(holder.getView(R.id.contact_pick_cb), selectorData);
            }
        });

        // The name line and the second line are filled last; setBottomItem reads deptInfo, so that
        // field must be set by now.
        setTopItem(holder, selectorData);
        setBottomItem(holder, selectorData);
    }

    @Override
    protected void bindView(int position, ViewHolder holder, Object data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Casts every row object to SelectorData, so the list must hold only SelectorData items.
        this.bindView(position, holder, (SelectorData) data);
    }

    protected void bindView(int position, ViewHolder holder, SelectorData data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{new Integer(position), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Dispatches on the row's type field. Type 0 rows get no binding here, so they show only
        // what newView gave them.
        switch (getItemViewType(position)) {
            case 1:
                // Types 1 and 2 read the row again by position instead of using data; on the
                // default path getSelectorItem returns the same list element.
                SelectorData selectorDataDept = getSelectorItem(position);
                bindDeptView(holder, selectorDataDept);
                break;
            case 2:

                SelectorData selectorDataUser = getSelectorItem(position);
                bindMemberView(holder, selectorDataUser);
                // The letter header is bound only when defaultSort is true, and always with an
                // empty sectionLetters.
                if (defaultSort) {
                    TextView tvLetter = (TextView) holder.getView(R.id.contact_tv_index);
                    SelectorData selectorDataLetter = getSelectorItem(position);
                    String sectionLetters = "";
                    setLetter(position, tvLetter, selectorDataLetter, sectionLetters);
                }
                break;
            case 4:

                final CheckBox checkAll = (CheckBox) holder.getView(R.id.contact_selecte_all_cb);
                // Checked only when the list count reaches deptInfo.openUserCount and isSelectAll
                // holds. For example, with openUserCount 12 and getCount() 8 the status is 0 even
                // if every listed user is selected; with 12 rows all selected it is 1. The result
                // is written back into the row's data.
                data.status = (getCount() >= this.deptInfo.openUserCount && isSelectAll() ? 1 : 0);
                final SelectorData selectorData = data;
                DrawableUtils.setCheckBoxStatus(getContext(), checkAll, data.status);

                // Passes the check box and this row's data so the listener can act on the derived
                // status.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("OrganizationAdapter$2(com.huawei.works.contact.ui.controller.organization.OrganizationAdapter,android.widget.CheckBox,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{OrganizationAdapter.this, checkAll, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$2$PatchRedirect);
                    }

                    @Override
                    public void onClick(View view) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$2$PatchRedirect).isSupport) {
                            return;
                        }
                        if (onCheckListener != null) {
                            onCheckListener.onSelectAllClick(checkAll, selectorData);
                        }
                    }
                });
                break;
            case 3:
                bindMoreView(holder);
                break;
        }
    }

    public SelectorData getSelectorItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (SelectorData) result.result;
        } else {
            // The position must lie within the list; the element is cast to SelectorData without a
            // check.
            return (SelectorData) getList().get(position);
        }
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        } else {
            // On the default path this delegates to getSelectorItem, so both methods return the
            // same element.
            return getSelectorItem(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        } else {
            // The row's type field is used directly as the view type, so it must lie between 0 and
            // 4 to stay below getViewTypeCount.
            SelectorData simpleContact = (SelectorData) getList().get(position);
            return simpleContact.type;
        }
    }

    public String getLetterByPosition(int position) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // Returns the sort letter of the user at position, or null when the position is past the
        // end, the row is not a user, or the letter is empty. Only the upper bound is checked, so
        // callers must pass a non-negative position.
        String result = null;
        List<SelectorData> grdViewItemLists = getList();
        if (position <= grdViewItemLists.size() - 1) {
            Object dataObject = grdViewItemLists.get(position).data;
            if ((dataObject != null && dataObject instanceof UserInfo)) {
                UserInfo contact = (UserInfo) dataObject;
                if (!TextUtils.isEmpty(contact.getSortLetter())) {
                    result = contact.getSortLetter();
                }
            }
        }
        return result;
    }

    public int getPositionForSection(String sectionLetters) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{sectionLetters}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        } else {
            // Maps an index-bar letter to a row position. An empty letter or an empty adapter
            // gives -1, "↑" gives -2 and "★" gives 0; any other letter goes to the scan below.
            // Because the count check comes first, "★" on an empty adapter also gives -1.
            if (TextUtils.isEmpty(sectionLetters) || this.getCount() <= 0) {
                return -1;
            }
            if ("↑".equalsIgnoreCase(sectionLetters)) {
                return -2;
            }
            if ("★".equalsIgnoreCase(sectionLetters)) {
                return 0;
            }

            int size = getList().size();
            List<SelectorData> grdViewItemLists = getList();
            Object dataObject;
            UserInfo contact;
            // Returns the first user row whose sort letter contains the section. For example, rows
            // [department, user "A", user "B"] with "B" give 2, while "Z" gives -1.
            for (int i = 0; i < size; i++) {
                dataObject = grdViewItemLists.get(i).data;
                if ((dataObject != null && dataObject instanceof UserInfo)) {
                    contact = (UserInfo) dataObject;
                    if (!TextUtils.isEmpty(contact.getSortLetter())) {
                        if (contact.getSortLetter().contains(sectionLetters)) {
                            return i;
                        }
                    }
                }
            }
            return -1;
        }
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        } else {
            View view;

            // The layout is chosen by row type. Listeners that do not depend on row data are
            // attached here once, at inflation time.
            switch (getItemViewType(position)) {
                case 2:
                    view = this.inflater.inflate(R.layout.contacts_selector_org_item_user, parent, false);
                    ViewUtil.applyUserItemStyle(view);
                    return view;
                case 0:
                    view = this.inflater.inflate(R.layout.contacts_department_list_dept_title, parent, false);
                    ViewUtil.setTextColor((TextView) view, ViewUtil.getStyle().secondaryTextColor);
                    return view;
                case 3:
                    view = this.inflater.inflate(R.layout.contacts_department_list_more, parent, false);
                    view.setBackgroundColor(ResourceUtils.getColor(R.color.contacts_white));

                    // The more row's tap does not depend on its data, so one listener set at
                    // inflation is enough; it reports onMoreClick.
                    view.setOnClickListener(new View.OnClickListener() {
                        {
                            RedirectProxy.redirect("OrganizationAdapter$1(com.huawei.works.contact.ui.controller.organization.OrganizationAdapter)", new Object[]{OrganizationAdapter.this}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$1$PatchRedirect);
                        }

                        @Override
                        public void onClick(View view) {
                            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$1$PatchRedirect).isSupport) {
                                return;
                            }
                            if (onCheckListener != null) {
                                onCheckListener.onMoreClick();
                            }
                        }
                    });
                    ViewUtil.setTextColor((TextView) view.findViewById(R.id.more), ViewUtil.getStyle().secondaryTextColor);
                    return view;
                case 4:
                    // This is set when the select-all row is inflated and nothing in this class
                    // resets it. From then on, setLetter treats position 1 as the first user row
                    // whenever row 0 is a select-all row.
                    selectAllShown = true;
                    view = this.inflater.inflate(R.layout.contacts_selector_checkall_layout, parent, false);
                    ViewUtil.setTextColor((TextView) view.findViewById(R.id.contact_selecte_all_title), ViewUtil.getStyle().primaryTextColor);
                    return view;
                // Type 1, and any type outside 0 to 4, uses the superclass's view; the constructor
                // passed it the department item layout.
                default:
                    return super.newView(position, parent);
            }
        }
    }


    public void setDeptInfo(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("setDeptInfo(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // This does not refresh the list; rows already bound keep the previous department's values
        // until they are bound again.
        this.deptInfo = deptInfo;
    }

    public boolean isSelectAll() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSelectAll()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        } else {
            // Returns false for a null or empty list. Otherwise it looks only at user rows that
            // are mutable, have permission and do not belong to the current user, with contactsId
            // compared ignoring case.
            boolean isSelectAll = true;
            UserInfo userInfo;
            List<SelectorData> list = getList();
            if (list == null || list.size() <= 0) {
                isSelectAll = false;
            } else {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    SelectorData data = (SelectorData) iterator.next();
                    if (data.data instanceof UserInfo) {
                        if (!data.isImmutable() && data.isHasPermission()) {
                            // Returns false at the first such row that is not selected. Non-user
                            // rows, immutable rows, rows without permission and the current user's
                            // own row never cause false, so a list holding only those rows gives
                            // true.
                            if (!CurrentUser.getContactsId().equalsIgnoreCase((userInfo = (UserInfo) data.data).contactsId) && !data.isSelected()) {
                                return false;
                            }
                        }
                    }
                }
            }
            return isSelectAll;
        }
    }

    public void setDefaultSort(boolean defaultSort) {
        if (RedirectProxy.redirect("setDefaultSort(boolean)", new Object[]{new Boolean(defaultSort)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Read in bindView, so a change shows only when rows are next bound.
        this.defaultSort = defaultSort;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.controller.organization.OrganizationAdapter$OnCheckListener)", new Object[]{onCheckListener}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The same listener serves every row type; replacing it affects rows bound afterwards, and
        // rows already bound still call it through the field.
        this.onCheckListener = onCheckListener;
    }


    @Override
    public void update(Collection collection) {
        if (RedirectProxy.redirect("update(java.util.Collection)", new Object[]{collection}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The whole rebuild of the list and of letterPositions runs while holding the superclass's
        // lock.
        synchronized (this.lock) {
            // The map is cleared first, so a null collection or a false showLetter leaves it
            // empty.
            this.letterPositions.clear();
            if (collection == null) {
                super.clear();
            } else {
                super.update(collection);
                if (!showLetter) {
                    return;
                }
                // Walks the collection in its own order after super.update, so getPosition is
                // asked about the contents just stored. Type 2 rows must carry UserInfo, or the
                // cast below fails.
                for (SelectorData data : (Collection<SelectorData>) collection) {
                    if (data.type == 2) {
                        setLetterPosition(((UserInfo) data.data).getSortLetter(), getPosition(data));
                    }
                }
            }

        }
    }


    public void setShowLetter(boolean showLetter) {
        if (RedirectProxy.redirect("setShowLetter(boolean)", new Object[]{new Boolean(showLetter)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Takes effect at the next update; the current letterPositions is not rebuilt here.
        this.showLetter = showLetter;
    }

    public void setShowUserMore(boolean showUserMore) {
        if (RedirectProxy.redirect("setShowUserMore(boolean)", new Object[]{new Boolean(showUserMore)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.showUserMore = showUserMore;
    }

    public int getUserMoreType() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserMoreType()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        } else {
            return this.userMoreType;
        }
    }

    public void setUserMoreType(int userMoreType) {
        if (RedirectProxy.redirect("setUserMoreType(int)", new Object[]{new Integer(userMoreType)}, this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Stored only; the more row's label and the letter headers change when rows are next
        // bound.
        this.userMoreType = userMoreType;
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_organization_OrganizationAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        } else {
            // One view type for each row type from 0 to 4.
            return 5;
        }
    }

    /**
     * The hotfixCallSuper__ methods call the superclass versions directly, bypassing both the
     * overrides in this class and the redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object data) {
        super.bindView(position, holder, data);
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

    @CallSuper
    public void hotfixCallSuper__update(Collection collection) {
        super.update(collection);
    }

    /** The letters that rows are listed under, A to Z and "#" last. */
    public List<String> getLetterList() {
        // Copies the map keys so that sorting leaves the map untouched. The comparator places "#"
        // after every other letter and orders the rest with compareTo, so keys {"#", "B", "A"}
        // give [A, B, #]. A new list is built on each call.
        List<String> letters = new java.util.ArrayList<>(letterPositions.keySet());
        java.util.Collections.sort(letters, (a, b) -> "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
        return letters;
    }
}
