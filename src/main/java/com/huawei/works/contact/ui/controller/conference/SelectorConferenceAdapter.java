/*
 * Binds selectable conference terminal rows, each a SelectorData wrapping a ConferenceEntity, into
 * a name line, an optional department line and a check box. Callers pass the current query through
 * setSearchText. bindView then highlights that query in both texts, and isSearchEmpty reports
 * whether any query is set. Most methods first consult RedirectProxy.redirect and run their own
 * body only when the returned result does not report isSupport; where a method returns a value, it
 * returns the redirected result instead.
 */
package com.huawei.works.contact.ui.controller.conference;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.HighlightUtil;

public class SelectorConferenceAdapter extends JavaBeanAdapter {
    /**
     * The current query. Null and empty both mean no highlighting, and isSearchEmpty reports true
     * in either case.
     */
    private String searchText;

    public SelectorConferenceAdapter(Context context) {
        super(context, R.layout.contacts_adapter_select_conference_terminal);
        if (RedirectProxy.redirect("SelectorConferenceAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceAdapter$PatchRedirect).isSupport) {
            return;
        }
    }

    public void setSearchText(String str) {
        if (!RedirectProxy.redirect("setSearchText(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceAdapter$PatchRedirect).isSupport) {
            this.searchText = str;
        }
    }

    @Override
    protected void bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        if (!RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(i), viewHolder, obj}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceAdapter$PatchRedirect).isSupport) {
            // The cast assumes every item given to this adapter is a SelectorData; any other item
            // type fails here with a ClassCastException.
            bindItemView(i, viewHolder, (SelectorData) obj);
        }
    }

    /**
     * Passes straight to JavaBeanAdapter.bindView, which gives outside callers a route to the
     * inherited behaviour that the override above replaces.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        super.bindView(i, viewHolder, obj);
    }

    @CallSuper
    public View hotfixCallSuper__newView(int i, ViewGroup viewGroup) {
        return super.newView(i, viewGroup);
    }

    @Override
    protected View newView(int i, ViewGroup viewGroup) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(i), viewGroup}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View newView = super.newView(i, viewGroup);
        // Every newly created row goes through ViewUtil.initView before it is returned. A
        // redirected newView skips this step.
        ViewUtil.initView(newView);
        return newView;
    }

    protected void bindItemView(int i, JavaBeanAdapter.ViewHolder viewHolder, SelectorData<ConferenceEntity> selectorData) {
        if (!RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{new Integer(i), viewHolder, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceAdapter$PatchRedirect).isSupport) {
            TextView textView = (TextView) viewHolder.getView(R.id.contact_conference_terminal_name);
            // With a query set, HighlightUtil marks the matches in the name with the app's main
            // colour. Without one, the plain name is set.
            if (TextUtils.isEmpty(this.searchText)) {
                textView.setText(selectorData.name);
            } else {
                textView.setText(HighlightUtil.highlight(selectorData.name, this.searchText, ResourceUtils.getColor(R.color.welink_main_color)));
            }
            TextView textView2 = (TextView) viewHolder.getView(R.id.contact_conference_terminal_desc);
            // A null or empty department name hides the line (8 is View.GONE). Otherwise the line
            // is filled, highlighted the same way as the name, and shown with 0 (View.VISIBLE).
            // Because visibility is set in both branches, whatever an earlier bind of the same
            // view left is overwritten.
            if (TextUtils.isEmpty(selectorData.data.deptName)) {
                textView2.setVisibility(8);
            } else {
                if (TextUtils.isEmpty(this.searchText)) {
                    textView2.setText(selectorData.data.deptName);
                } else {
                    textView2.setText(HighlightUtil.highlight(selectorData.data.deptName, this.searchText, ResourceUtils.getColor(R.color.welink_main_color)));
                }
                textView2.setVisibility(0);
            }
            // The check box appearance follows selectorData.status and is drawn by DrawableUtils
            // with the root view's context.
            DrawableUtils.setCheckBoxStatus(viewHolder.getRootView().getContext(), (CheckBox) viewHolder.getView(R.id.contact_pick_cb), selectorData.status);
        }
    }

    public boolean isSearchEmpty() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSearchisEmpty()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_conference_SelectorConferenceAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return TextUtils.isEmpty(this.searchText);
    }
}
