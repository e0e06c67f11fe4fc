/*
 * Adapts a list of SelectorData entries into rows of a "selected" list, choosing a row layout and
 * a binding routine from each entry's type field. newView inflates one of three layouts and
 * bindView hands the same entry to bindSelectedItem, which routes by the same type: user rows get
 * avatar, name, follow mark, out flag and tenant text; title rows get only a name; other rows get
 * a name and a parenthesised count. Rows with a clear control forward its clicks to the
 * OnCheckListener set through setOnCheckListener, which must be set before rows are bound. Most
 * methods first consult RedirectProxy.redirect and return early, or return its result, when that
 * reports isSupport.
 */
package com.huawei.works.contact.ui.controller.selected;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ViewUtil;

/**
 * Item data comes from the inherited getData() list, and each element is cast to SelectorData, so
 * anything else in that list fails with a ClassCastException when its row is typed or bound.
 */
public class SelectorSelectedAdapter extends JavaBeanAdapter {
    private String className;
    /**
     * Read both when a row is bound, to decide whether to attach a click handler, and again inside
     * each handler at click time, so replacing it changes where clicks on already bound rows go.
     */
    OnCheckListener checkListener;

    /**
     * Passes a layout id to JavaBeanAdapter along with the context; only types handled by
     * super.newView rely on what the superclass does with it.
     */
    public SelectorSelectedAdapter(Context context) {
        super(context, R.layout.contacts_selector_selected_default_item);
        if (RedirectProxy.redirect("SelectorSelectedAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.className = SelectorSelectedAdapter.class.getSimpleName();
    }

    /**
     * The entry's data must be a UserInfo, because it is cast without a check.
     */
    private void bindUserData(JavaBeanAdapter.ViewHolder holder, SelectorData data) {
        if (RedirectProxy.redirect("bindUserData(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView mIcon = (ImageView)holder.getView(R.id.contact_icon);
        TextView mName = (TextView)holder.getView(R.id.contact_item_name);
        TextView mDepartment = (TextView)holder.getView(R.id.contact_item_department);
        TextView mLabel = (TextView)holder.getView(R.id.contact_item_labelingTV);
        UserInfo userInfo = (UserInfo)data.data;
        KeyboardUtils.loadUserAvatar(userInfo, mIcon);
        // Every branch here sets visibility both to GONE (8) and VISIBLE (0), so a recycled row
        // never keeps the state of the entry it showed before; a status of 3 hides the clear
        // control.
        if (data.status == 3) {
            holder.getView(R.id.selected_clear_rl).setVisibility(8);
        } else {
            holder.getView(R.id.selected_clear_rl).setVisibility(0);
        }

        mName.setText(data.name);
        ImageView isFollowView = (ImageView)holder.getView(R.id.contact_icon_mark);
        // A followed user gets a star tinted white on a round background with a 3 dp corner
        // radius; others have the mark hidden.
        if (userInfo.isFollow()) {
            isFollowView.setVisibility(0);
            DrawableUtils.setRoundBackground(isFollowView, DrawableUtils.tintDrawable(this.getContext(), R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_follow_bg, KeyboardUtils.dp2px(3.0F));
        } else {
            isFollowView.setVisibility(8);
        }

        TextView isOut = (TextView)holder.getView(R.id.contact_item_out_flag);
        // External users (isExternal not 0) always show the out flag; internal users show it only
        // when isOut() is true.
        if (userInfo.isExternal == 0) {
            isOut.setVisibility(userInfo.isOut() ? 0 : 8);
        } else {
            isOut.setVisibility(0);
        }

        mDepartment.setText(this.getTenantName(userInfo));
        // The handler is attached only if a listener was already set when this row was bound; rows
        // bound earlier get none until they are bound again.
        if (this.checkListener != null) {
            holder.getView(R.id.selected_clear_rl).setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("SelectorSelectedAdapter$2(com.huawei.works.contact.ui.controller.selected.SelectorSelectedAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSelectedAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$2$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // Passes the clicked view and the entry captured when the row was bound, not
                    // the entry at the row's current position.
                    SelectorSelectedAdapter.this.checkListener.onCheck(v, data);
                }
            });
        }

    }

    /**
     * Returns an empty string for a null user. Example: an internal user whose isOut() is true
     * yields company, otherwise getDept(); an external user yields tenantNameCn unless the current
     * language is "en".
     */
    private String getTenantName(UserInfo userInfo) {
        RedirectProxy.Result localres;
        if (!(localres = RedirectProxy.redirect("getTenantName(com.huawei.works.contact.entity.UserInfo)", new Object[]{userInfo}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport) {
            if (userInfo == null) {
                return "";
            } else {
                String tenantName;
                if (userInfo.isExternal == 0) {
                    tenantName = userInfo.isOut() ? userInfo.company : userInfo.getDept();
                } else {
                    tenantName = userInfo.tenantNameCn;
                    // equalsIgnoreCase means "EN" or "En" also selects tenantNameEn; a null
                    // language keeps the Chinese name.
                    if ("en".equalsIgnoreCase(CurrentUser.getLanguage())) {
                        tenantName = userInfo.tenantNameEn;
                    }
                }

                return tenantName;
            }
        } else {
            return (String)localres.result;
        }
    }

    /**
     * Handles every type that is not a user or a title row, including unknown types through the
     * default branch.
     */
    private void bindDefaultData(JavaBeanAdapter.ViewHolder holder, SelectorData data) {
        if (RedirectProxy.redirect("bindDefaultData(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        ((TextView)holder.getView(R.id.title)).setText(data.name);
        // Example: a DeptInfo with openUserCount 12 shows "(12)". OrgEntity and
        // SelectorDefaultItemData entries instead show the count that the shared temp cache
        // manager returns for the entry's id.
        if (data.data instanceof DeptInfo) {
            ((TextView)holder.getView(R.id.quantity)).setText("(" + ((DeptInfo)data.data).openUserCount + ")");
        } else if (data.data instanceof OrgEntity || data.data instanceof SelectorDefaultItemData) {
            ((TextView)holder.getView(R.id.quantity)).setText("(" + SelectorControllerDataManager.getInstance().getTempCacheManager().getUserCount(data.id) + ")");
        }

        // Same listener rule as for user rows: attached only if a listener exists at bind time.
        if (this.checkListener != null) {
            holder.getView(R.id.selected_clear_rl).setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("SelectorSelectedAdapter$1(com.huawei.works.contact.ui.controller.selected.SelectorSelectedAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSelectedAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$1$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    SelectorSelectedAdapter.this.checkListener.onCheck(v, data);
                }
            });
        }

    }

    /**
     * Title rows get only their name and no click handling.
     */
    private void bindTopTitle(JavaBeanAdapter.ViewHolder holder, SelectorData data) {
        if (RedirectProxy.redirect("bindTopTitle(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        ((TextView)holder.getView(R.id.top_title)).setText(data.name);
    }

    /**
     * Must route each type the same way newView does, since the binding routines look up view ids
     * that exist only in the matching layout. Types 0, 1/5/7 and the rest map to user, title and
     * default bindings.
     */
    protected void bindSelectedItem(int position, JavaBeanAdapter.ViewHolder holder, SelectorData data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{new Integer(position), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The type is read again from the data list at this position rather than taken from the
        // entry passed in.
        int type = this.getItemViewType(position);
        switch(type) {
            case 0:
                this.bindUserData(holder, data);
                break;
            case 1:
            case 5:
            case 7:
                this.bindTopTitle(holder, data);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
            default:
                this.bindDefaultData(holder, data);
        }

    }

    /**
     * Indexes straight into getData(), so an out of range position throws from the list.
     */
    public SelectorData getSelectorData(int position) {
        RedirectProxy.Result localres;
        return !(localres = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport ? (SelectorData)this.getData().get(position) : (SelectorData)localres.result;
    }

    /**
     * Defers to the superclass count unless the redirect supplies one.
     */
    @Override
    public int getCount() {
        RedirectProxy.Result localres;
        return !(localres = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport ? super.getCount() : (Integer)localres.result;
    }

    /**
     * Returns the same object as getSelectorData for the position.
     */
    @Override
    public Object getItem(int position) {
        RedirectProxy.Result localres;
        return !(localres = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport ? this.getSelectorData(position) : localres.result;
    }

    /**
     * The view type is the entry's own type field, so each entry's type must be below the value
     * returned by getViewTypeCount for list view recycling to work.
     */
    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result localres;
        return !(localres = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport ? ((SelectorData)this.getData().get(position)).type : (Integer)localres.result;
    }

    /**
     * Casts the object to SelectorData and forwards it to bindSelectedItem along with its
     * position.
     */
    @Override
    protected void bindView(int position, JavaBeanAdapter.ViewHolder holder, Object obj) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, obj}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        SelectorData data = (SelectorData)obj;
        this.bindSelectedItem(position, holder, data);
    }

    /**
     * Picks the layout by the same type grouping as bindSelectedItem, so a recycled view handed
     * back by the list always matches what the binder expects.
     */
    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result localres;
        if (!(localres = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport) {
            int type = this.getItemViewType(position);
            View view;
            switch(type) {
                case 0:
                    view = this.accountManager.inflate(R.layout.contacts_selector_selected_item_user, parent, false);
                    break;
                case 1:
                case 5:
                case 7:
                    view = this.accountManager.inflate(R.layout.contacts_selector_selected_top_title, parent, false);
                    // Title rows take the shared title text size from ViewUtil; the cast assumes
                    // the inflated root of that layout is a TextView.
                    ViewUtil.setTextSize((TextView)view, ViewUtil.getInstance().titleSize);
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                default:
                    // Types 2, 3, 4, 6 and any unlisted type fall back to the superclass view
                    // creation.
                    view = super.newView(position, parent);
            }

            return view;
        } else {
            return (View)localres.result;
        }
    }

    /**
     * Call this before the list binds rows so that clear controls receive click handlers.
     */
    public void setOnCheckListener(OnCheckListener listener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.controller.selected.SelectorSelectedAdapter$OnCheckListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.checkListener = listener;
    }

    /**
     * Reports 10 types; every type value used by entries must stay below this, and the shown
     * switch cases use 0 to 7.
     */
    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result localres;
        return !(localres = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorSelectedAdapter$PatchRedirect)).isSupport ? 10 : (Integer)localres.result;
    }

    /**
     * Like the five methods after it, calls the superclass version directly and skips this class's
     * override.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, JavaBeanAdapter.ViewHolder holder, Object obj) {
        super.bindView(position, holder, obj);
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

    /**
     * Receives the clicked view and its SelectorData when a row's clear control is tapped.
     */
    interface OnCheckListener {
        void onCheck(View view, SelectorData data);
    }
}
