/*
 * Adapter that shows each external tenant as a row with its name, built from the
 * contacts_selector_item layout. JavaBeanAdapter creates rows through newView and fills them
 * through bindView, which casts each item to SelectorData and hands it to bindSelectorItem. Both
 * row creation and binding apply ViewUtil.applyStyle. The two hotfixCallSuper methods expose the
 * superclass versions of the overridden methods.
 */
package com.huawei.works.contact.ui.controller.external;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ViewUtil;

public class SelectorExternalTenantListAdapter extends JavaBeanAdapter {
    public SelectorExternalTenantListAdapter(Context context) {
        super(context, R.layout.contacts_selector_item);
        if (RedirectProxy.redirect("SelectorExternalTenantListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantListAdapter$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Every item must be a SelectorData, otherwise the cast throws ClassCastException.
     */
    @Override
    protected void bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(i), viewHolder, obj}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantListAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindSelectorItem(i, viewHolder, (SelectorData) obj);
    }

    /**
     * Newly created rows are styled once here, before any binding.
     */
    @Override
    protected View newView(int i, ViewGroup viewGroup) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(i), viewGroup}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View newView = super.newView(i, viewGroup);
        ViewUtil.applyStyle(newView);
        return newView;
    }

    /**
     * Its redirect key names bindView with a SelectorData parameter rather than this method's own
     * name. The style is applied again on every bind, so recycled rows are styled each time too.
     */
    protected void bindSelectorItem(int i, JavaBeanAdapter.ViewHolder viewHolder, SelectorData<CompanyEntity> selectorData) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{new Integer(i), viewHolder, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_external_SelectorExternalTenantListAdapter$PatchRedirect).isSupport) {
            return;
        }
        ((TextView) viewHolder.findChildView(R.id.contact_selector_item_name)).setText(selectorData.name);
        ViewUtil.applyStyle(viewHolder.getItemView());
    }

    /**
     * Calls JavaBeanAdapter's bindView directly, bypassing this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int i, JavaBeanAdapter.ViewHolder viewHolder, Object obj) {
        super.bindView(i, viewHolder, obj);
    }

    /**
     * Returns JavaBeanAdapter's own row without the ViewUtil styling that newView adds.
     */
    @CallSuper
    public View hotfixCallSuper__newView(int i, ViewGroup viewGroup) {
        return super.newView(i, viewGroup);
    }
}
