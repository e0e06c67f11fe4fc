/*
 * Renders search results in a contact selector list, with a separate row layout for departments,
 * teams and users, chosen by each SelectorData's type field. The base JavaBeanAdapter calls
 * newView to create a row and bindView to fill it, and bindView routes through bindSelectorView to
 * one binder per type. The binders read the shared searchText, which they highlight in names, and
 * the listener, which receives onCheck and onOpen on clicks. Both should be set before rows are
 * bound. The single-selection flag from SelectorControllerDataManager hides the checkboxes and
 * makes a department or team row click open the entry instead of checking it. Every method first
 * calls RedirectProxy.redirect with its own signature, and when the result's isSupport is true it
 * returns that result, or returns at once, without running its own body.
 */
package com.huawei.works.contact.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.listener.SelectorOnCheckListener;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.widget.HighlightUtil;

public class SelectorSearchAdapter extends JavaBeanAdapter {
    /**
     * Query text highlighted in names and tenant names; it stays null until setSearchText is
     * called and is read each time a row is bound.
     */
    private String searchText;
    private String tag;
    /**
     * Click callback shared by all rows; while it is null the binders attach no click handlers at
     * all.
     */
    SelectorOnCheckListener listener;

    /**
     * Passes the user row layout to the base class, and newView falls back to it for every type
     * other than 2 and 4.
     */
    public SelectorSearchAdapter(Context context) {
        super(context, R.layout.contacts_selector_search_user_item_layout);
        // When the redirect handles construction, the method returns before tag is assigned, so
        // tag stays null.
        if (RedirectProxy.redirect("SelectorSearchAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.tag = SelectorSearchAdapter.class.getSimpleName();
    }

    /**
     * Fills a user row with the avatar, check state, highlighted name, tenant or department line
     * and the outside flag, and wires a row click to onCheck.
     */
    private void bindUserData(JavaBeanAdapter.ViewHolder holder, final SelectorData data) {
        if (RedirectProxy.redirect("bindUserData(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView iconView = (ImageView) holder.getView(R.id.contact_icon);
        TextView nameView = (TextView) holder.getView(R.id.contact_item_name);
        TextView departmentView = (TextView) holder.getView(R.id.contact_item_department);
        LinearLayout bottomLayout = (LinearLayout) holder.getView(R.id.layout_name_buttom_layout);
        // User rows expect data.data to be a UserInfo; any other payload throws ClassCastException
        // here.
        UserInfo userInfo = (UserInfo) data.data;
        KeyboardUtils.loadAvatar(userInfo, iconView);
        // The checkbox and its layout are made unclickable so that taps fall through to the row's
        // own click listener.
        holder.getView(R.id.contact_pick_cb).setClickable(false);
        holder.getView(R.id.contact_pick_layout).setClickable(false);
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            // 8 is View.GONE; in single-selection mode the pick area is removed entirely rather
            // than just hidden.
            holder.getView(R.id.contact_pick_layout).setVisibility(8);
        }
        // The checkbox look is driven only by data.status, so the row reflects the state held in
        // SelectorData rather than a CheckBox toggle.
        DrawableUtils.updateCheckBox(this.getContext(), (CheckBox) holder.getView(R.id.contact_pick_cb), data.status);
        nameView.setText(HighlightUtil.highlight(data.name, this.searchText, ResourceUtils.getColor(R.color.welink_main_color)));
        String tenantName = this.getTenantName(userInfo);
        // The second line is removed for out users and when no name resolves; for example, an
        // internal user with isExternal 0 who is not out shows getDept(), while an out user's
        // company is never shown because isOut() hides the line first.
        if (userInfo.isOut() || TextUtils.isEmpty(tenantName)) {
            bottomLayout.setVisibility(8);
        } else {
            bottomLayout.setVisibility(0);
            departmentView.setText(HighlightUtil.highlight(this.getTenantName(userInfo), this.searchText, ResourceUtils.getColor(R.color.welink_main_color)));
        }
        // The outside marker is visible (0) when the user is out or isExternal is positive, and
        // gone (8) otherwise.
        holder.getView(R.id.contact_item_out_flag).setVisibility((userInfo.isOut() || userInfo.isExternal > 0) ? 0 : 8);
        if (this.listener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                {
                    // Runs the redirect hook when the listener object is built; its result is
                    // ignored, so construction always continues.
                    RedirectProxy.redirect("SelectorSearchAdapter$5(com.huawei.works.contact.ui.controller.search.SelectorSearchAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSearchAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$5$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$5$PatchRedirect).isSupport) {
                        // listener is read at click time, so a listener replaced later through
                        // setOnCheckListener still receives clicks from this row.
                        SelectorSearchAdapter.this.listener.onCheck(view, data);
                    }
                }
            });
        }
        ViewUtil.adjustUserItemView(holder.getConvertView());
    }

    /**
     * Picks the text for the row's second line: an empty string for null info; for internal users
     * (isExternal 0) the company when out, otherwise the department; for external users the
     * English tenant name when the current language equals "en" ignoring case (so "EN" matches),
     * otherwise the Chinese one. The result can be null if the chosen field is null, which the
     * caller's TextUtils.isEmpty check treats as empty.
     */
    private String getTenantName(UserInfo info) {
        RedirectProxy.Result result = RedirectProxy.redirect("getTenantName(com.huawei.works.contact.entity.UserInfo)", new Object[]{info}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else if (info == null) {
            return "";
        } else {
            String name;
            if (info.isExternal == 0) {
                name = info.isOut() ? info.company : info.getDept();
            } else {
                // External users show the tenant name in the current language
                name = "en".equalsIgnoreCase(CurrentUser.getLanguage()) ? info.tenantNameEn : info.tenantNameCn;
            }
            return name;
        }
    }

    /**
     * Switches the right-side open icon and text between the normal and the unclickable
     * drawable-and-color pair; callers pass true only when data.status is 0.
     */
    private void setCheckBox(boolean enabled, JavaBeanAdapter.ViewHolder holder) {
        if (RedirectProxy.redirect("setCheckBox(boolean,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder)", new Object[]{Boolean.valueOf(enabled), holder}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView rightIcon = (ImageView) holder.getView(R.id.contact_selector_item_right_iv);
        TextView rightText = (TextView) holder.getView(R.id.contact_selector_item_right_tv);
        if (enabled) {
            rightIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.contacts_mob_organization_line));
            rightText.setTextColor(ResourceUtils.getColor(R.color.contacts_FF0D94FF));
        } else {
            rightIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.contacts_mob_organization_unclickable_line));
            rightText.setTextColor(ResourceUtils.getColor(R.color.contacts_cccccc));
        }
    }

    /**
     * Binds a department row: check state, highlighted title and enabled look of the open control,
     * plus two click targets, the whole row and the right-side area.
     */
    private void bindDeptData(JavaBeanAdapter.ViewHolder holder, final SelectorData data) {
        if (RedirectProxy.redirect("bindDeptData(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.getView(R.id.contact_pick_cb).setClickable(false);
        holder.getView(R.id.contact_pick_cb_layout).setClickable(false);
        DrawableUtils.updateCheckBox(this.getContext(), (CheckBox) holder.getView(R.id.contact_pick_cb), data.status);
        // Only status 0 shows the open control as enabled; any other status gets the unclickable
        // look, though the click listener below is still attached.
        this.setCheckBox(data.status == 0, holder);
        ((TextView) holder.getView(R.id.title)).setText(HighlightUtil.highlight(data.name, this.searchText, ResourceUtils.getColor(R.color.welink_main_color)));
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            holder.getView(R.id.contact_pick_cb_layout).setVisibility(8);
        }
        if (this.listener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectorSearchAdapter$3(com.huawei.works.contact.ui.controller.search.SelectorSearchAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSearchAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$3$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$3$PatchRedirect).isSupport) {
                        return;
                    }
                    // The mode is read at click time: in single selection a row tap opens the
                    // department (onOpen); in multi selection it toggles it through onCheck.
                    if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                        SelectorSearchAdapter.this.listener.onOpen(data);
                    } else {
                        SelectorSearchAdapter.this.listener.onCheck(view, data);
                    }
                }
            });
            // The right-side area always opens the department, whatever the selection mode.
            holder.getView(R.id.contact_selector_right_layout).setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectorSearchAdapter$4(com.huawei.works.contact.ui.controller.search.SelectorSearchAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSearchAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$4$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$4$PatchRedirect).isSupport) {
                        return;
                    }
                    // Copied into a local and null-checked, so a listener cleared after binding
                    // makes this click do nothing.
                    SelectorOnCheckListener checkListener = SelectorSearchAdapter.this.listener;
                    if (checkListener != null) {
                        checkListener.onOpen(data);
                    }
                }
            });
        }
        DrawableUtils.applyItemStyle(holder.getConvertView().getContext(), holder.getConvertView());
        ViewUtil.adjustDeptItemView(holder.getConvertView());
    }

    /**
     * Binds a team row the same way as a department row, using the team layout's views; a row tap
     * checks or opens by mode, and the right-side area always opens.
     */
    private void bindTeamData(JavaBeanAdapter.ViewHolder holder, final SelectorData data) {
        if (RedirectProxy.redirect("bindTeamData(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.getView(R.id.contact_pick_cb).setClickable(false);
        holder.getView(R.id.contact_pick_cb_layout).setClickable(false);
        DrawableUtils.updateCheckBox(this.getContext(), (CheckBox) holder.getView(R.id.contact_pick_cb), data.status);
        this.setCheckBox(data.status == 0, holder);
        ((TextView) holder.getView(R.id.title)).setText(HighlightUtil.highlight(data.name, this.searchText, ResourceUtils.getColor(R.color.welink_main_color)));
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
            holder.getView(R.id.contact_pick_cb_layout).setVisibility(8);
        }
        if (this.listener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectorSearchAdapter$1(com.huawei.works.contact.ui.controller.search.SelectorSearchAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSearchAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$1$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    if (SelectorControllerDataManager.getInstance().getSelectorOption().isSingleSelection) {
                        SelectorSearchAdapter.this.listener.onOpen(data);
                    } else {
                        SelectorSearchAdapter.this.listener.onCheck(view, data);
                    }
                }
            });
            holder.getView(R.id.contact_selector_right_layout).setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectorSearchAdapter$2(com.huawei.works.contact.ui.controller.search.SelectorSearchAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSearchAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$2$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // Unlike the department variant, this reads listener without a null check,
                    // relying on it having been non-null when the row was bound.
                    SelectorSearchAdapter.this.listener.onOpen(data);
                }
            });
        }
        ViewUtil.adjustDeptItemView(holder.getConvertView());
        DrawableUtils.applyItemStyle(holder.getConvertView().getContext(), holder.getConvertView());
    }

    /**
     * Dispatches on the item's view type: 2 goes to the department binder, 4 to the team binder,
     * and every other value, such as 0, 1 or 3, to the user binder.
     */
    protected void bindSelectorView(int position, JavaBeanAdapter.ViewHolder holder, SelectorData data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{Integer.valueOf(position), holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        int viewType = this.getItemViewType(position);
        if (viewType == 2) {
            this.bindDeptData(holder, data);
        } else if (viewType == 4) {
            this.bindTeamData(holder, data);
        } else {
            this.bindUserData(holder, data);
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        // Without a redirect the count is the base adapter's, taken from its data list.
        return result.isSupport ? ((Integer) result.result).intValue() : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{Integer.valueOf(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        // Delegates to getSelectorData, so callers receive the SelectorData at that position.
        return result.isSupport ? result.result : this.getSelectorData(position);
    }

    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{Integer.valueOf(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        // The type is read straight from the SelectorData at that position; it must lie in 0 to 4
        // to agree with getViewTypeCount, or row recycling breaks.
        return result.isSupport ? ((Integer) result.result).intValue() : ((SelectorData) this.getDataList().get(position)).type;
    }

    public SelectorData getSelectorData(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{Integer.valueOf(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        if (result.isSupport) {
            return (SelectorData) result.result;
        } else {
            return (SelectorData) this.getDataList().get(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        // Five types let view types 0 through 4 each keep their own pool of recycled rows, which
        // keeps department (2), team (4) and user layouts from being reused for one another.
        return result.isSupport ? ((Integer) result.result).intValue() : 5;
    }

    @Override
    protected void bindView(int position, JavaBeanAdapter.ViewHolder holder, Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{Integer.valueOf(position), holder, item}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The base adapter hands items in as Object; anything that is not a SelectorData throws
        // ClassCastException here.
        this.bindSelectorView(position, holder, (SelectorData) item);
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{Integer.valueOf(position), parent}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        } else {
            // Uses the same type test as bindSelectorView, so each binder always finds the view
            // IDs of the layout it expects.
            int viewType = this.getItemViewType(position);
            if (viewType == 2) {
                return this.inflater.inflate(R.layout.contacts_selector_search_dept_item_layout, parent, false);
            } else if (viewType != 4) {
                // Any type other than 2 and 4 uses the base adapter's layout, which is the user
                // row layout given in the constructor.
                return super.newView(position, parent);
            } else {
                return this.inflater.inflate(R.layout.contacts_selector_search_team_item_layout, parent, false);
            }
        }
    }

    /**
     * Rows bound while the listener was null got no click handlers and keep none until they are
     * bound again.
     */
    public void setOnCheckListener(SelectorOnCheckListener checkListener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.base.listener.SelectorOnCheckListener)", new Object[]{checkListener}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.listener = checkListener;
    }

    public void setSearchText(String text) {
        if (RedirectProxy.redirect("setSearchText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_works_contact_ui_controller_search_SelectorSearchAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Takes effect only when rows are bound again, since highlighting is applied during
        // binding.
        this.searchText = text;
    }

    // Entry points that let hotfix patches reach the superclass implementations
    @CallSuper
    public void hotfixCallSuper__bindView(int position, JavaBeanAdapter.ViewHolder holder, Object item) {
        super.bindView(position, holder, item);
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

    /**
     * Returns the base adapter's view type, which skips the SelectorData type lookup done in
     * getItemViewType.
     */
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
        // Yields the base layout row, the same one newView falls back to for user items.
        return super.newView(position, parent);
    }
}
