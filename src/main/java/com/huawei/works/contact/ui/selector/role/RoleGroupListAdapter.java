/*
 * Binds one list that mixes RoleGroupEntity group rows and RolesEntity role rows. getItemViewType
 * tells them apart, and bindView routes each row to showRoleGroupData or showRoleData. A role row
 * gets a checkbox and a caption, computed by comparing the role's selected contacts and immutable
 * count from the OrganizationSelector singleton with its personCount. A group row has no checkbox;
 * its caption sums up selection across the group's roles. Checkbox clicks go, with the row
 * position, to the IItemCheckBox listener, and the divider is hidden on the last row.
 */
package com.huawei.works.contact.ui.selector.role;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.RoleGroupEntity;
import com.huawei.works.contact.entity.RolesEntity;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ResourceUtils;

import java.util.List;

public class RoleGroupListAdapter extends JavaBeanAdapter<Object> {
    /**
     * The click receiver; while it is null, checkbox clicks are silently dropped.
     */
    private IItemCheckBox itemCheckBoxListener;

    /**
     * Receives the clicked checkbox view and the adapter position of its row.
     */
    public interface IItemCheckBox {
        void onCheckBoxClick(View view, int i);
    }

    public RoleGroupListAdapter(Context context) {
        // One layout serves both row types; the bind methods switch views on and off per type.
        super(context, R.layout.contacts_role_list_item);
        if (RedirectProxy.redirect("RoleGroupListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect).isSupport) {
        }
    }

    /**
     * True only if the group has at least one role and every role is full. A role is full when its
     * selected contacts plus its immutable count, keyed by roleFather concatenated with roleId,
     * reach its personCount. A null or empty role list gives false. Example: roles with
     * personCount 3 and 2, where the first has 2 selected plus 1 immutable and the second has 1
     * plus 0, stop at the second role and give false.
     */
    private boolean isSelectAll(RoleGroupEntity roleGroupEntity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isSelectAll(com.huawei.works.contact.entity.RoleGroupEntity)", new Object[]{roleGroupEntity}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        List<RolesEntity> roles = OrganizationSelector.getInstance().getRolesOfGroup(roleGroupEntity.roleId);
        if (roles != null) {
            boolean selectAll = false;
            for (int i = 0; i < roles.size(); i++) {
                RolesEntity rolesEntity = roles.get(i);
                if (OrganizationSelector.getInstance().getSelectedContactsOfRole(rolesEntity.roleId).size() + OrganizationSelector.getInstance().getImmutableCount(rolesEntity.roleFather + rolesEntity.roleId) < rolesEntity.personCount) {
                    return false;
                }
                // Set only after a role passes the check, so an empty list leaves it false.
                selectAll = true;
            }
            return selectAll;
        }
        return false;
    }

    /**
     * True as soon as any role of the group has at least one selected or immutable contact, using
     * the same roleFather plus roleId key as isSelectAll. A null or empty role list gives false.
     */
    private boolean isSelectPart(RoleGroupEntity roleGroupEntity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isSelectPart(com.huawei.works.contact.entity.RoleGroupEntity)", new Object[]{roleGroupEntity}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        List<RolesEntity> roles = OrganizationSelector.getInstance().getRolesOfGroup(roleGroupEntity.roleId);
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                RolesEntity rolesEntity = roles.get(i);
                if (OrganizationSelector.getInstance().getSelectedContactsOfRole(rolesEntity.roleId).size() + OrganizationSelector.getInstance().getImmutableCount(rolesEntity.roleFather + rolesEntity.roleId) > 0) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Binds the checkbox state, then the role name, then a click listener. The listener captures
     * the final i, so it reports the position this row was last bound for, and each rebind
     * replaces it.
     */
    private void showRoleData(final int i, JavaBeanAdapter.ViewHolder viewHolder, RolesEntity rolesEntity) {
        if (RedirectProxy.redirect("showRoleData(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.RolesEntity)", new Object[]{new Integer(i), viewHolder, rolesEntity}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindSelectStatus(viewHolder, rolesEntity);
        viewHolder.setText(R.id.contact_role_name, rolesEntity.roleName);
        viewHolder.getView(R.id.contact_cb).setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("RoleGroupListAdapter$1(com.huawei.works.contact.ui.selector.role.RoleGroupListAdapter,int)", new Object[]{RoleGroupListAdapter.this, new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$1$PatchRedirect).isSupport) {
                    return;
                }
                // Checked at click time rather than bind time, so a listener set after binding
                // still receives clicks.
                if (RoleGroupListAdapter.this.itemCheckBoxListener != null) {
                    RoleGroupListAdapter.this.itemCheckBoxListener.onCheckBoxClick(view, i);
                }
            }
        });
    }

    /**
     * Shows a caption when the group has selected roles or isSelectPart finds any selected or
     * immutable contact. The caption uses the selectAll_contacts string if isSelectAll holds and
     * the select_contacts string otherwise. When neither condition holds, the caption is hidden.
     */
    private void showRoleGroupData(int i, JavaBeanAdapter.ViewHolder viewHolder, RoleGroupEntity roleGroupEntity) {
        if (RedirectProxy.redirect("showRoleGroupData(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.RoleGroupEntity)", new Object[]{new Integer(i), viewHolder, roleGroupEntity}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        viewHolder.setText(R.id.contact_role_name, roleGroupEntity.roleName);
        int size = OrganizationSelector.getInstance().getSelectedRolesOfGroup(roleGroupEntity.roleId).size();
        boolean isSelectAll = isSelectAll(roleGroupEntity);
        boolean isSelectPart = isSelectPart(roleGroupEntity);
        // Made visible first because a reused holder may have it gone. Both text branches return,
        // so only the no-selection case reaches the hide below.
        viewHolder.getView(R.id.contact_role_select_title).setVisibility(0);
        if (size != 0 || isSelectPart) {
            if (isSelectAll) {
                viewHolder.setText(R.id.contact_role_select_title, ResourceUtils.getString(R.string.contacts_selector_org_selectAll_contacts));
                return;
            } else {
                viewHolder.setText(R.id.contact_role_select_title, ResourceUtils.getString(R.string.contacts_selector_org_select_contacts));
                return;
            }
        }
        viewHolder.getView(R.id.contact_role_select_title).setVisibility(8);
    }

    /**
     * In single-select mode the checkbox is hidden and the caption is left visible with its
     * previous text. In multi-select mode the size check runs first, so size 0 always gives state
     * 0 with the caption hidden, even when immutable members exist. Example with personCount 5:
     * size 5 and immutable 5 gives a disabled box in state 3; size 3 and immutable 2 gives state 1
     * (3+2 ≥ 5); size 1 and immutable 2 gives state 0.
     */
    private void bindSelectStatus(JavaBeanAdapter.ViewHolder viewHolder, RolesEntity rolesEntity) {
        if (RedirectProxy.redirect("bindSelectStatus(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.RolesEntity)", new Object[]{viewHolder, rolesEntity}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.contact_cb);
        viewHolder.getView(R.id.contact_role_select_title).setVisibility(0);
        if (OrganizationSelector.getInstance().isSingleSelectMode()) {
            checkBox.setVisibility(8);
            return;
        }
        checkBox.setVisibility(0);
        // Re-enabled on every multi-select bind because the all-immutable case disables it.
        checkBox.setEnabled(true);
        int size = OrganizationSelector.getInstance().getSelectedContactsOfRole(rolesEntity.roleId).size();
        // Here the immutable count is keyed by roleId alone, unlike the roleFather plus roleId key
        // used by the group checks.
        int partCount = OrganizationSelector.getInstance().getImmutableCount(rolesEntity.roleId);
        if (size == 0) {
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 0);
            viewHolder.getView(R.id.contact_role_select_title).setVisibility(8);
        } else if (size == partCount && size == rolesEntity.personCount && partCount == rolesEntity.personCount) {
            checkBox.setEnabled(false);
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 3);
            viewHolder.setText(R.id.contact_role_select_title, ResourceUtils.getString(R.string.contacts_selector_org_selectAll_contacts));
        } else if (size + partCount >= rolesEntity.personCount) {
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 1);
            viewHolder.setText(R.id.contact_role_select_title, ResourceUtils.getString(R.string.contacts_selector_org_selectAll_contacts));
        } else {
            DrawableUtils.setCheckBoxState(getContext(), checkBox, 0);
            viewHolder.setText(R.id.contact_role_select_title, ResourceUtils.getString(R.string.contacts_selector_org_select_contacts));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding clicks.
     */
    public void setOnItemCheckBoxListener(IItemCheckBox iItemCheckBox) {
        if (RedirectProxy.redirect("setOnItemCheckBoxListener(com.huawei.works.contact.ui.selector.role.RoleGroupListAdapter$IItemCheckBox)", new Object[]{iItemCheckBox}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.itemCheckBoxListener = iItemCheckBox;
    }

    @Override
    public int getItemViewType(int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Anything that is not a RolesEntity is type 0, and bindView later casts it to
        // RoleGroupEntity.
        return getItem(i) instanceof RolesEntity ? 1 : 0;
    }

    @Override
    protected void bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(i), viewHolder, obj}, this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // -1 is opaque white in ARGB.
        viewHolder.getConvertView().setBackgroundColor(-1);
        if (getItemViewType(i) == 1) {
            viewHolder.getView(R.id.contact_cb).setVisibility(0);
            showRoleData(i, viewHolder, (RolesEntity) getItem(i));
        } else {
            viewHolder.getView(R.id.contact_cb).setVisibility(8);
            showRoleGroupData(i, viewHolder, (RoleGroupEntity) getItem(i));
        }
        // Hides the divider on the last row only.
        if (i == getCount() - 1) {
            viewHolder.getView(R.id.line).setVisibility(8);
        } else {
            viewHolder.getView(R.id.line).setVisibility(0);
        }
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_role_RoleGroupListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Must match the two values getItemViewType returns, 0 and 1, because list views expect
        // every type to fall below this count.
        return 2;
    }

    /**
     * Calls JavaBeanAdapter's bindView directly, skipping the role and group binding above.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        super.bindView(i, viewHolder, obj);
    }

    /**
     * Calls JavaBeanAdapter's getItemViewType directly, skipping the RolesEntity check.
     */
    @CallSuper
    public int hotfixCallSuper__getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Calls JavaBeanAdapter's getViewTypeCount directly instead of returning 2.
     */
    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }
}
