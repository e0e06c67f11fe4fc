/*
 * Shows the contacts already picked in a selector as list rows, and lets the user remove those
 * whose rule allows it. Each row shows an avatar, a follow star, a name with an outside label, and
 * an optional department line. The selection checkbox from the shared row layout is hidden.
 * Removal goes through the owning SelectedFragment's unselect, which updates the shared selection
 * and this adapter. Every method first asks RedirectProxy whether a patch handles the call; if it
 * reports isSupport, the method returns at once and its own body is skipped.
 */
package com.huawei.works.contact.ui.selector;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.widget.ContactItemNameView;

public class SelectedAdapter extends JavaBeanAdapter {
    /**
     * Owning fragment: it supplies the Context for drawables, and delete clicks report back to it
     * so the selection and the rows stay in step.
     */
    private SelectedFragment fragment;

    public SelectedAdapter(SelectedFragment f) {
        // The superclass is built with the fragment's context, so the fragment must already be
        // attached when the adapter is made; SelectedFragment creates it in onCreate.
        super(f.getContext(), R.layout.contacts_list_selected_item);
        if (RedirectProxy.redirect("SelectedAdapter(com.huawei.works.contact.ui.selector.SelectedFragment)", new Object[]{f}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        fragment = f;
    }

    @Override
    protected void bindView(int position, JavaBeanAdapter.ViewHolder vh, Object obj) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), vh, obj}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Each item must be a SelectPresenter.SelectContact; any other item type makes this cast
        // throw ClassCastException.
        bindSelectContact(position, vh, (SelectPresenter.SelectContact) obj);
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$PatchRedirect);
        if (result.isSupport) {
            return (android.view.View) result.result;
        }
        // The row comes from the shared layout given to the constructor; its pick checkbox is
        // hidden because every row here is already selected.
        View view = super.newView(position, parent);
        view.findViewById(R.id.contact_pick_cb).setVisibility(View.GONE);
        return view;
    }

    private void bindDeleteIcon(ImageView delete, final SelectPresenter.SelectContact contact) {
        if (RedirectProxy.redirect("bindDeleteIcon(android.widget.ImageView,com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{delete, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Both branches set the visibility explicitly, so a recycled row never keeps the delete
        // icon state of the contact it showed before.
        if (contact.selectData.isImmutable()) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so after recycling the icon always acts on the
            // contact now shown and not on an earlier one.
            delete.setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SelectedAdapter$1(com.huawei.works.contact.ui.selector.SelectedAdapter,com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{SelectedAdapter.this, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$1$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // This goes through the fragment rather than removing the row here, because
                    // unselect also changes the selected collection, refreshes the finish button
                    // and notifies the listener.
                    fragment.unselect(contact);
                }
            });
        }
    }


    protected void bindSelectContact(int position, JavaBeanAdapter.ViewHolder vh, SelectPresenter.SelectContact contact) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.ui.selector.SelectPresenter$SelectContact)", new Object[]{new Integer(position), vh, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The contact's UserInfo fills the avatar, name and department first; the delete icon is
        // handled after it, because whether it shows depends on the SelectContact's rule and not
        // on the user.
        bindContact(vh, contact.userInfo);
        ImageView delete = (ImageView) vh.getView(R.id.contact_item_delete);
        bindDeleteIcon(delete, contact);
    }


    private void bindContact(JavaBeanAdapter.ViewHolder vh, UserInfo contact) {
        if (RedirectProxy.redirect("bindContact(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{vh, contact}, this, RedirectController.com_huawei_works_contact_ui_selector_SelectedAdapter$PatchRedirect).isSupport) {
            return;
        }
        KeyboardUtils.loadContactIcon((ImageView) vh.getView(R.id.contact_icon), contact);
        // The star mark shows only for followed contacts; it is set to GONE otherwise, so recycled
        // rows do not keep a stale star.
        vh.setVisibility(R.id.contact_icon_mark, contact.isFollow() ? View.VISIBLE : View.GONE);
        // The star is tinted white and drawn on a contacts_mark background, with 3 dp converted to
        // pixels for the device's density before it is passed on.
        DrawableUtils.setIconWithBackground((ImageView) vh.getView(R.id.contact_icon_mark), DrawableUtils.getTintedDrawable(fragment.getContext(), R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_mark, KeyboardUtils.dip2px(3.0f));

        ContactItemNameView nameTitleView = (ContactItemNameView) vh.getView(R.id.contact_item_name_layout);
        nameTitleView.setName(contact.getDisplayName());
        nameTitleView.setLabeling(contact.isOut());

        String depart = contact.getDept();
        // An empty or null department hides the line entirely instead of leaving a blank row;
        // setting VISIBLE in the other branch undoes any earlier hide on a recycled view.
        if (TextUtils.isEmpty(depart)) {
            vh.setVisibility(R.id.contact_item_department, View.GONE);
        } else {
            TextView dept = (TextView) vh.getView(R.id.contact_item_department);
            dept.setVisibility(View.VISIBLE);
            dept.setText(depart);
        }
    }

    // Lets hotfix patches reach the superclass implementations.
    @CallSuper
    public void hotfixCallSuper__bindView(int position, JavaBeanAdapter.ViewHolder vh, Object obj) {
        super.bindView(position, vh, obj);
    }

    @CallSuper
    public View hotfixCallSuper__newView(int position, ViewGroup parent) {
        return super.newView(position, parent);
    }
}
