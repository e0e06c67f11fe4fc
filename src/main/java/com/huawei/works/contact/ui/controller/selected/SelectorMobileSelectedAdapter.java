/*
 * Binds the rows of a selected-contacts list, where each row is a SelectorData wrapping a
 * UserInfo, into the default container layout with avatar, follow star, checkbox, name, out flag,
 * admin label and a second line. The untyped bindView casts and forwards to the typed one, which
 * runs updateIndexView, showContactItem and setOnClick in that order and then paints the row
 * white. Row taps are passed to the package-level OnCheckListener stored by setOnCheckListener.
 * getLetters and getPositionForSection map sort letters to rows for a side index. Apart from
 * getLetters and the hotfixCallSuper__ helpers, each method and the constructor first calls
 * RedirectProxy.redirect and skips its own body when the result reports isSupport.
 */
package com.huawei.works.contact.ui.controller.selected;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.SignEditText;

public class SelectorMobileSelectedAdapter extends JavaBeanAdapter {
    /**
     * Assigned the simple class name in the constructor, after the redirect check.
     */
    private String tag;

    public SelectorMobileSelectedAdapter(Context context) {
        // Java requires the super call first, so the layout id reaches JavaBeanAdapter even when
        // the redirect check below returns early; in that case tag stays null.
        super(context, R.layout.contacts_selector_list_item_default_container);
        if (RedirectProxy.redirect("SelectorMobileSelectedAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        tag = SelectorMobileSelectedAdapter.class.getSimpleName();
    }

    /**
     * A null or empty name hides the view entirely, so the row shows no blank name line.
     */
    private void setName(TextView name, CharSequence nameStr) {
        if (RedirectProxy.redirect("setName(android.widget.TextView,java.lang.CharSequence)", new Object[]{name,nameStr}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(nameStr)) {
            name.setVisibility(View.GONE);
        } else {
            name.setVisibility(View.VISIBLE);
            name.setText(nameStr);
        }
    }


    /**
     * Installs two listeners: a tap on the whole row goes to onItemClick and a tap on the right
     * layout goes to onRightClick. Each bind replaces the listeners on a recycled view, so the
     * captured data is always the row being shown.
     */
    private void setOnClick(JavaBeanAdapter.ViewHolder holder, final SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("setOnClick(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        View itemView = holder.getView(R.id.contact_item_view);
        itemView.setOnClickListener(new View.OnClickListener() {
            {
                // The initializer only reports construction to RedirectProxy; its result is not
                // checked, so the listener is always built.
                RedirectProxy.redirect("SelectorMobileSelectedAdapter$1(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorMobileSelectedAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$1$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$1$PatchRedirect).isSupport) {
                    return;
                }
                // checkListener is read at tap time, not at bind time, so a listener set after
                // binding still receives taps; while it is null, taps do nothing.
                if (checkListener != null) {
                    checkListener.onItemClick(view, data);
                }
            }
        });
        View rightLayout = holder.getView(R.id.contact_right_layout);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SelectorMobileSelectedAdapter$2(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorMobileSelectedAdapter.this, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$2$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                if (checkListener != null) {
                    checkListener.onRightClick(view, data);
                }
            }
        });
    }


    /**
     * Returns the typed row from getSelectorItem, so callers of the plain Adapter API receive the
     * SelectorData itself.
     */
    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{position}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return getSelectorItem(position);
    }

    /**
     * A non-empty personal signature wins: it fills the department view, tinted with the
     * department colour, and hides the title view. Otherwise the department view shows the primary
     * and last department names in full-department mode, or getDept outside it, and the title view
     * is filled only in full-department mode.
     */
    private void setSecondLineContent(UserInfo info, TextView depInfoTV, TextView positionInfoTV) {
        if (RedirectProxy.redirect("setSecondLineContent(com.huawei.works.contact.entity.UserInfo,android.widget.TextView,android.widget.TextView)", new Object[]{info,depInfoTV,positionInfoTV}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(info.personSigned)) {
            depInfoTV.setVisibility(View.VISIBLE);
            positionInfoTV.setVisibility(View.GONE);
            depInfoTV.setText(SignEditText.getSignText(getContext(), info.personSigned, ResourceUtils.getColor(R.color.contacts_department_color)));
        } else {
            // The full name is computed first and replaced by getDept when full-department mode is
            // off.
            String detailDepName = info.getPrimaryAndLastDeptName();
            if (!KeyboardUtils.isFullDeptMode()) {
                detailDepName = info.getDept();
            }
            // An empty department text hides the view instead of leaving a blank line.
            if (TextUtils.isEmpty(detailDepName)) {
                depInfoTV.setVisibility(View.GONE);
            } else {
                depInfoTV.setVisibility(View.VISIBLE);
                depInfoTV.setText(detailDepName);
            }

            if (KeyboardUtils.isFullDeptMode()) {
                if (positionInfoTV != null) {
                    // The title is shown only for a non-empty position on a contact that is
                    // neither out nor external (isExternal is zero); in every other case its text
                    // is cleared.
                    if (TextUtils.isEmpty(info.position) || info.isOut() || info.isExternal != 0) {
                        positionInfoTV.setText("");
                    } else {
                        positionInfoTV.setVisibility(View.VISIBLE);
                        positionInfoTV.setText(info.position);
                    }
                }
            } else {
                // Outside full-department mode the title view is always hidden, whatever the
                // contact holds.
                positionInfoTV.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills one contact row from data.data, which is cast to UserInfo at each use. The star mark
     * is visible only for followed contacts, and its drawable is rebuilt on every bind, tinted
     * white, on the mark colour with a 3 dp value converted to pixels. The checkbox takes its look
     * from data.status.
     */
    private void showContactItem(JavaBeanAdapter.ViewHolder holder, final SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("showContactItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,data}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView unActivatedTV = (TextView) holder.getView(R.id.contact_unactivated_tv);
        TextView name = (TextView) holder.getView(R.id.contact_item_name);
        TextView mobile = (TextView) holder.getView(R.id.contact_item_employee_id);
        TextView depInfoTV = (TextView) holder.getView(R.id.contact_item_department);
        TextView positionInfoTV = (TextView) holder.getView(R.id.contact_item_title);
        TextView outFlagTV = (TextView) holder.getView(R.id.contact_item_out_flag);
        TextView localrecord = (TextView) holder.getView(R.id.contact_item_labelingTV);

        ImageView icon = (ImageView) holder.getView(R.id.contact_icon);
        KeyboardUtils.loadAvatar(icon, (UserInfo) data.data);

        holder.setVisible(R.id.contact_icon_mark, ((UserInfo) data.data).isFollow());
        ImageView iconMark = (ImageView) holder.getView(R.id.contact_icon_mark);
        Drawable drawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_stars_fill, R.color.contacts_white);
        DrawableUtils.setRoundIcon(iconMark, drawable, R.color.contacts_mark, KeyboardUtils.dp2px(3.0f));

        CheckBox pickCB = (CheckBox) holder.getView(R.id.contact_pick_cb);
        DrawableUtils.setCheckBoxStatus(getContext(), pickCB, data.status);

        setName(name, ((UserInfo) data.data).getDisplayName());
        // Internal contacts (isExternal zero) show the out flag only when isOut is true; any
        // non-zero isExternal always shows it.
        if (((UserInfo) data.data).isExternal == 0) {
            outFlagTV.setVisibility(((UserInfo) data.data).isOut() ? View.VISIBLE : View.GONE);
        } else {
            outFlagTV.setVisibility(View.VISIBLE);
        }
        // The unactivated label is always hidden in this adapter.
        unActivatedTV.setVisibility(View.GONE);
        setAdmin((UserInfo) data.data, localrecord);
        setSecondLineContent((UserInfo) data.data, depInfoTV, positionInfoTV);
        // Runs after every text and visibility is set, on the row's root view.
        ViewUtil.adjustItemView(holder.getConvertView());
    }

    /**
     * Shows the index header only when this row's sort letter differs from the previous row's. For
     * rows with letters A, A, B, row 0 compares against null and shows "A", row 1 matches and
     * hides its header, and row 2 shows "B". On an unsorted list a letter gets a header each time
     * its run restarts.
     */
    private void updateIndexView(int position, JavaBeanAdapter.ViewHolder viewHolder, SelectorData<UserInfo> item) {
        if (RedirectProxy.redirect("updateIndexView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{position,viewHolder,item}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        int id = R.id.indextTextView;
        String indexText = item.data.getSortLetter();
        String lastIndexText = null;
        if (position > 0) {
            SelectorData<UserInfo> lastItem = getSelectorItem(position - 1);
            lastIndexText = lastItem.data.getSortLetter();
        }
        // TextUtils.equals accepts nulls, so row 0 shows its header unless its own letter is also
        // null.
        boolean show = !TextUtils.equals(indexText, lastIndexText);
        viewHolder.setVisible(id, show);
        if (show) {
            viewHolder.setText(id, indexText);
        }
    }


    /**
     * The admin label appears only for an admin with a non-empty admin name who is not out. The
     * hidden case also clears the text, so a recycled view does not keep an earlier name.
     */
    private void setAdmin(UserInfo contactEntity, TextView localrecord) {
        if (RedirectProxy.redirect("setAdmin(com.huawei.works.contact.entity.UserInfo,android.widget.TextView)", new Object[]{contactEntity,localrecord}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!contactEntity.isAdmin || TextUtils.isEmpty(contactEntity.getAdminName()) || contactEntity.isOut()) {
            localrecord.setVisibility(View.GONE);
            localrecord.setText("");
        } else {
            localrecord.setVisibility(View.VISIBLE);
            localrecord.setText(contactEntity.getAdminName());
            // View.setPadding takes pixels, so this is 3 px on the left and right, not dp.
            localrecord.setPadding(3, 0, 3, 0);
            localrecord.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_admin_label_bg));
            localrecord.setTextColor(ResourceUtils.getColor(R.color.contacts_1a5fff));
        }
    }

    /** The sort letters of the rows, in order, each once. */
    public java.util.List<String> getLetters() {
        // LinkedHashSet keeps first-seen order and drops repeats, so rows whose letters run A, A,
        // B, A give [A, B]. Letters come from the SelectorData name through
        // ActivityUtil.getSortLetter. updateIndexView and getPositionForSection use
        // UserInfo.getSortLetter instead. A list item that is not a SelectorData throws
        // ClassCastException here.
        java.util.LinkedHashSet<String> letters = new java.util.LinkedHashSet<>();
        for (Object item : getDataList()) {
            letters.add(com.huawei.works.contact.util.ActivityUtil.getSortLetter(((SelectorData<?>) item).name));
        }
        return new java.util.ArrayList<>(letters);
    }

    /**
     * Returns -1 for a null or empty section, an empty list, or no match. It returns -2 for "↑", 0
     * for "★", and otherwise the first row whose UserInfo sort letter contains the section. Rows
     * with null data, an empty letter or the recommend flag are skipped. For rows lettered "#",
     * "B", "B" and section "B" the result is 1.
     */
    public int getPositionForSection(String sectionStr) {
        int position = -1;
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{sectionStr}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        if (!TextUtils.isEmpty(sectionStr)) {
            if (getCount() > 0) {
                // "↑" means the top of the list, "★" the first item
                if ("↑".equalsIgnoreCase(sectionStr)) {
                    position = -2;
                } else if ("★".equalsIgnoreCase(sectionStr)) {
                    position = 0;
                } else {
                    // The loop stops at the first match, so only a group's first row is returned.
                    for (int i = 0; i < getCount(); i++) {
                        SelectorData<UserInfo> item = (SelectorData<UserInfo>) getDataList().get(i);
                        if (item.data != null && !TextUtils.isEmpty((item.data).getSortLetter()) && !((UserInfo) item.data).isRecommendEntity && ((UserInfo) item.data).getSortLetter().contains(sectionStr)) {
                            position = i;
                            break;
                        }
                    }
                }
            }
        }

        return position;
    }

    /**
     * Adds nothing to the base count beyond the redirect check in front of it.
     */
    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        int count = super.getCount();
        return count;
    }

    /**
     * The type is read straight from the row. A position outside the list makes the list get call
     * throw rather than return a default.
     */
    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{position}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        SelectorData<UserInfo> data = (SelectorData) getDataList().get(position);
        return data.type;
    }

    /**
     * The cast to the raw SelectorData type makes overload resolution pick the typed bindView at
     * compile time; without it this method would call itself without end.
     */
    @Override
    protected void bindView(int position, ViewHolder holder, Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{position,holder,item}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindView(position, holder, (SelectorData) item);
    }

    /**
     * Package-private, so only classes in this package can implement it. Both callbacks receive
     * the tapped view and that row's SelectorData.
     */
    interface OnCheckListener {
        void onItemClick(View v, SelectorData<UserInfo> data);

        void onRightClick(View v, SelectorData<UserInfo> data);
    }

    /**
     * Null until setOnCheckListener is called; the click handlers check it for null on every tap.
     */
    OnCheckListener checkListener;

    public void setOnCheckListener(OnCheckListener checkListener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.controller.selected.SelectorMobileSelectedAdapter$OnCheckListener)", new Object[]{checkListener}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.checkListener = checkListener;
    }

    /**
     * updateIndexView runs first so the header is decided before the row body is filled. The
     * listeners are rebound on every call. The white background is set last, on every row,
     * whatever the contact's state.
     */
    protected void bindView(int position, JavaBeanAdapter.ViewHolder holder, SelectorData<UserInfo> item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{position,holder,item}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        updateIndexView(position, holder, item);
        showContactItem(holder, item);
        setOnClick(holder, item);
        holder.getConvertView().setBackgroundColor(Color.WHITE);
    }

    /**
     * Reads the list directly with no bounds check, so a bad position throws
     * IndexOutOfBoundsException. getItem and updateIndexView both go through it.
     */
    public SelectorData<UserInfo> getSelectorItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{position}, this, RedirectController.com_huawei_works_contact_ui_controller_selected_SelectorMobileSelectedAdapter$PatchRedirect);
        if (result.isSupport) {
            return (SelectorData) result.result;
        }
        return (SelectorData<UserInfo>) getDataList().get(position);
    }

    /**
     * Each hotfixCallSuper__ method exposes the JavaBeanAdapter version under a public name, so a
     * caller holding this adapter can reach the base behaviour past the overrides above.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, JavaBeanAdapter.ViewHolder holder, Object item) {
        super.bindView(position, holder, item);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__getCount() {
        // Calls the base getCount directly, without the redirect check in this class's getCount.
        return super.getCount();
    }

    @Override
    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        // Returns the base class's item for the position rather than the typed row that this
        // class's getItem returns.
        return super.getItem(position);
    }

    @CallSuper
    public int hotfixCallSuper__getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
