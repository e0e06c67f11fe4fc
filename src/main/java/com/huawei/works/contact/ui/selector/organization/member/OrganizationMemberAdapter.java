/*
 * Binds each UserInfo of a department's member list into a contacts_dept_item row, deciding from
 * the shared OrganizationSelector settings whether the row shows a checkbox and in which state,
 * and, when default sort is on, whether it shows a letter header and a divider. setDeptInfo and
 * setDefaultSort should be called before rows are bound, since bindView reads both fields.
 * getLetterByPosition and getPositionForSection map between rows and index letters, using "★" for
 * recommended entries and those whose department matches the contacts_ID_MB_DepLeader string. Each
 * method first defers to RedirectProxy.redirect and returns early when it reports isSupport.
 */
package com.huawei.works.contact.ui.selector.organization.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.CheckBoxState;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ResourceUtils;

/**
 * 组织结构人员列表adapter
 */

public class OrganizationMemberAdapter extends JavaBeanAdapter {
    /**
     * When true, bindView also runs setLetter to draw letter headers and dividers; false by
     * default.
     */
    private boolean defaultSort;
    private Context context;
    /**
     * Department passed on to bindUserView for every row; null until setDeptInfo is called.
     */
    private DeptInfo deptInfo;

    /**
     * Every row uses the contacts_dept_item layout; the context is kept for building checkbox
     * drawables.
     */
    public OrganizationMemberAdapter(Context context) {
        super(context, R.layout.contacts_dept_item);
        if (RedirectProxy.redirect("OrganizationMemberAdapter(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
    }

    @Override
    protected void bindView(int position, ViewHolder holder, Object model) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, model}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Every model is cast to UserInfo, so the data list must hold only UserInfo objects or
        // binding throws ClassCastException.
        bindView(position, holder, (UserInfo) model);
    }

    protected void bindView(int position, ViewHolder holder, UserInfo item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(position), holder, item}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        CheckBox pickCb = (CheckBox) holder.getView(R.id.contact_pick_cb);
        //不显示单选的标志
        if (OrganizationSelector.getInstance().isSingleSelectMode()) {
            // In single-select mode the checkbox is hidden and only users who cannot be picked get
            // the not-supported marker.
            pickCb.setVisibility(View.GONE);
            // A user cannot be picked here when they lack permission, or when email selection is
            // on and they have no email.
            if (!item.hasPermission() ||
                    (OrganizationSelector.getInstance().isEmailRequired()
                            && TextUtils.isEmpty(item.email))) {
                holder.getView(R.id.contact_item_single_unable)
                        .setVisibility(View.VISIBLE);
                holder.getView(R.id.contact_item_single_unable)
                        .setBackground(DrawableUtils.getTintedDrawable(context,
                                CheckBoxState.CheckBoxMode.CHECKBOX_RESOURCE_NOT_SUPPORT,
                                R.color.contacts_white));
            } else {
                holder.getView(R.id.contact_item_single_unable)
                        .setVisibility(View.GONE);
            }

        } else {
            // In multi-select mode the checkbox always shows and bindSelectStatus picks its state.
            pickCb.setVisibility(View.VISIBLE);
            bindSelectStatus(pickCb, item);
        }
        bindUserView(holder, item, deptInfo);
        // Headers are drawn only for the default sort; other orders leave the letter view as the
        // layout or a recycled row set it.
        if (defaultSort) {
            setLetter(position, (TextView) holder.getView(R.id.contact_tv_index), item, "", holder.getView(R.id.line));
        }
    }

    /**
     * 设置项的char号
     *
     * @param position
     *            项在列表中的位置
     * @param tvLetter
     *            TextView
     * @param cur
     *            列表中项的user
     * @param letter
     * @param lineView
     */
    private void setLetter(int position, TextView tvLetter, UserInfo cur, String letter, View lineView) {
        if (RedirectProxy.redirect("setLetter(int,android.widget.TextView,com.huawei.works.contact.entity.UserInfo,java.lang.String,android.view.View)", new Object[]{new Integer(position), tvLetter, cur, letter, lineView}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Neighbours that getItem returns as null leave prev or next null, so the row counts as
        // the start or end of a letter group.
        String prev = null;
        String next = null;
        UserInfo prevModel = (UserInfo) getItem(position - 1);
        if (prevModel != null) {
            prev = prevModel.sortLetterName;
        }
        UserInfo nextModel = (UserInfo) getItem(position + 1);
        if (nextModel != null) {
            next = nextModel.sortLetterName;
        }

        // 设置字符间隔显示
        if (!TextUtils.isEmpty(cur.sortLetterName) && tvLetter != null) {
            // The header shows only when this row's sortLetterName differs from the row above;
            // letter is always passed empty from bindView, so that test always holds. Example:
            // names [A, A, B] show a header on rows 0 and 2 only.
            if (!cur.sortLetterName.equals(prev) && TextUtils.isEmpty(letter)) {
                tvLetter.setText(cur.getSortLetter());
                tvLetter.setVisibility(View.VISIBLE);
            } else {
                tvLetter.setVisibility(View.GONE);
            }
            //最后一个,不显示分割线
            if (!cur.sortLetterName.equals(next) && TextUtils.isEmpty(letter)) {
                // The divider hides on the last row of a group: with [A, A, B] row 1 loses its
                // divider because row 2 differs, and row 2 loses it because there is no next row.
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
        // The first row's header is decided again by setMemberIndexVisibility, overriding the
        // result above.
        if (position == 0) {
            setMemberIndexVisibility(tvLetter, cur);
        }
    }

    /**
     * 设置人员字符称是否显示
     *
     * @param tvLetter
     *            TextView
     * @param cur
     *            People
     */
    private void setMemberIndexVisibility(TextView tvLetter, UserInfo cur) {
        if (RedirectProxy.redirect("setMemberIndexVisibility(android.widget.TextView,com.huawei.works.contact.entity.UserInfo)", new Object[]{tvLetter, cur}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        String letter = cur.getSortLetter();
        // A "★" sort letter hides the header on the first row; any other letter is shown.
        if ("★".equals(letter)) {
            tvLetter.setVisibility(View.GONE);
        } else {
            tvLetter.setText(letter);
            tvLetter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定选中状态
     *
     * @param cb CheckBox
     * @param user UserInfo
     */
    private void bindSelectStatus(CheckBox cb, UserInfo user) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,com.huawei.works.contact.entity.UserInfo)", new Object[]{cb, user}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Visibility and enabled state are reset first, because views are reused across rows.
        cb.setVisibility(View.VISIBLE);
        cb.setEnabled(true);
        // Checks run in priority order: a user in the fixed selected map gets state 3 and stays
        // enabled, even if preselected or lacking permission.
        if (OrganizationSelector.getInstance().getLockedMap().containsKey(user.getPrimaryKey())) {
            DrawableUtils.setCheckBoxState(context, cb, 3);
        } else if (user.preselectedState == 2) {
            cb.setEnabled(false);
            DrawableUtils.setCheckBoxState(context, cb, 2);
        } else if (isNotHasPermission(user)) {
            cb.setEnabled(false);
            DrawableUtils.setCheckBoxState(context, cb, 2);
        } else {
            // Otherwise the box mirrors the user's own isSelected flag, 1 when selected and 0 when
            // not.
            DrawableUtils.setCheckBoxState(context, cb, user.isSelected ? 1 : 0);
        }
    }

    /**
     * 是否无权限选人
     *
     * @param user user
     * @return 无权限返回true，否则返回false
     */
    private boolean isNotHasPermission(UserInfo user) {
        RedirectProxy.Result result = RedirectProxy.redirect("isNotHasPermission(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // 无权限返回true
        if (!user.hasPermission()) {
            return true;
        }
        // 现阶段，选人选择企业邮箱，显示无邮箱时，无权限选
        if (OrganizationSelector.getInstance().isEmailRequired() &&
                TextUtils.isEmpty(user.email)) {
            return true;
        }
        // 选人页面选项不包含自己的时候
        return OrganizationSelector.getInstance().isExcludeSelf()
                && CurrentUser.getContactsId().equalsIgnoreCase(user.contactsId);

    }

    /**
     * Returns the index letter for a row, or null when the position has no item or the user has no
     * sort letter.
     */
    public String getLetterByPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        UserInfo user = (UserInfo) getItem(position);
        if (user != null) {
            // Recommended entries and users whose department equals the localized
            // contacts_ID_MB_DepLeader string, compared ignoring case, all index under "★".
            if (user.isRecommendEntity || ResourceUtils
                    .getString("contacts_ID_MB_DepLeader", R.string.contacts_ID_MB_DepLeader)
                    .equalsIgnoreCase(user.department)) {
                return "★";
            } else if (!TextUtils.isEmpty(user.getSortLetter())
                    && !user.isRecommendEntity) {
                return user.getSortLetter();
            }
        }

        return null;
    }

    /**
     * Maps an index letter to the row to scroll to: -2 for "↑", 0 for "★", otherwise the first row
     * whose sort letter contains it, or -1 when nothing matches.
     */
    public int getPositionForSection(String sort) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{sort}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // An empty sort string or an empty adapter always gives -1.
        if (!TextUtils.isEmpty(sort) && getCount() > 0) {
            if ("↑".equalsIgnoreCase(sort)) {
                return -2;
            }
            if ("★".equalsIgnoreCase(sort)) {
                return 0;
            }
            // 返回第一个索引字母包含该section的位置
            for (int i = 0; i < getDataList().size(); i++) {
                UserInfo user = (UserInfo) getDataList().get(i);
                if (!TextUtils.isEmpty(user.getSortLetter())
                        && user.getSortLetter().contains(sort)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their current headers until
     * rebound.
     */
    public void setDefaultSort(boolean defaultSort) {
        if (RedirectProxy.redirect("setDefaultSort(boolean)", new Object[]{new Boolean(defaultSort)}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.defaultSort = defaultSort;
    }

    public void setDeptInfo(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("setDeptInfo(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this,
                RedirectController.com_huawei_works_contact_ui_selector_organization_member_OrganizationMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.deptInfo = deptInfo;
    }

    /**
     * Calls JavaBeanAdapter's bindView directly, skipping the UserInfo override in this class.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object model) {
        super.bindView(position, holder, model);
    }
}
