/*
 * Binds selector rows built from the contacts_selector_item layout. Each item is a SelectorData
 * wrapping a SelectorDefaultItemData and is shown with its name, an outside flag, a right-side
 * icon and text styled by status, and an optional checkbox area. bindView casts each item and
 * passes it to bindSelectorItem, and clicks on the row and on its right-side area go to the
 * OnCheckListener set through setOnCheckListener. The showCheck flag controls both whether the
 * checkbox appears and which callback a row click fires. Each method first asks
 * RedirectProxy.redirect and skips its body when the result reports isSupport.
 */
package com.huawei.works.contact.ui.selector2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

public class SelectorDefaultAdapter extends JavaBeanAdapter {
    /**
     * Read at bind time and again at click time. Changing it with setShowCheck therefore changes
     * the callback of rows already bound, while their checkbox visibility changes only when they
     * are bound again.
     */
    private boolean showCheck;
    /**
     * When this is null, bindSelectorItem sets no click listeners.
     */
    private SelectorDefaultAdapter.OnCheckListener checkListener;

    public SelectorDefaultAdapter(Context context) {
        super(context, R.layout.contacts_selector_item);
        if (RedirectProxy.redirect("SelectorDefaultAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$PatchRedirect).isSupport) {
        }
    }

    protected void bindSelectorItem(int position, ViewHolder holder, SelectorData<SelectorDefaultItemData> data) {
        if (!RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{position, holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$PatchRedirect).isSupport) {
            TextView textView = (TextView)holder.getView(R.id.contact_selector_item_name);
            textView.setText(data.name);
            ImageView rightImage = (ImageView)holder.getView(R.id.contact_selector_item_right_iv);
            TextView rightText = (TextView)holder.getView(R.id.contact_selector_item_right_tv);
            RelativeLayout layout = (RelativeLayout)holder.getView(R.id.contact_pick_cb_layout);
            final CheckBox checkBox = (CheckBox)holder.getView(R.id.contact_pick_cb);
            // Shows or hides the outside flag from the wrapped item's isShowFlag, which requires
            // data.data to be non-null.
            holder.setVisible(R.id.contact_item_out_flag, data.data.isShowFlag);
            // Status 0 gets the normal line icon and blue text; any other status gets the
            // unclickable icon and grey text.
            if (data.status == 0) {
                rightImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.contacts_mob_organization_line));
                rightText.setTextColor(ResourceUtils.getColor(R.color.contacts_FF0D94FF));
            } else {
                rightImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.contacts_mob_organization_unclickable_line));
                rightText.setTextColor(ResourceUtils.getColor(R.color.contacts_cccccc));
            }

            if (this.showCheck) {
                // 0 and 8 are View.VISIBLE and View.GONE. GONE removes the checkbox area from the
                // layout instead of leaving a gap. The checkbox state is set from data.status
                // through DrawableUtils.
                layout.setVisibility(0);
                DrawableUtils.setCheckBoxStatus(this.getContext(), checkBox, data.status);
            } else {
                layout.setVisibility(8);
            }

            if (this.checkListener != null) {
                // A new listener is set on every bind because rows are recycled, and each listener
                // must capture this row's checkBox and data.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    {
                        if (RedirectProxy.redirect("SelectorDefaultAdapter$1(com.huawei.works.contact.ui.controller.SelectorDefaultAdapter,android.widget.CheckBox,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorDefaultAdapter.this, checkBox, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$1$PatchRedirect).isSupport) {
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$1$PatchRedirect).isSupport) {
                        } else {
                            // With checks shown, a row tap calls onItemUnchecked; without them, it
                            // calls onItemChecked.
                            if (SelectorDefaultAdapter.this.showCheck) {
                                SelectorDefaultAdapter.this.checkListener.onItemUnchecked(checkBox, data);
                            } else {
                                SelectorDefaultAdapter.this.checkListener.onItemChecked(checkBox, data);
                            }

                        }
                    }
                });
                holder.getView(R.id.contact_selector_right_layout).setOnClickListener(new View.OnClickListener() {
                    {
                        if (RedirectProxy.redirect("SelectorDefaultAdapter$2(com.huawei.works.contact.ui.controller.SelectorDefaultAdapter,android.widget.CheckBox,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorDefaultAdapter.this, checkBox, data}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$2$PatchRedirect).isSupport) {
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$2$PatchRedirect).isSupport) {
                        } else {
                            // The right-side area always reports onItemChecked, whatever showCheck
                            // is.
                            SelectorDefaultAdapter.this.checkListener.onItemChecked(checkBox, data);
                        }
                    }
                });
            }

            // Runs on every bind as well as in newView, so recycled rows get the style applied
            // again after their content is set.
            ViewUtil.applyViewStyle(holder.getConvertView());
        }
    }

    public void setShowCheck(boolean showCheck) {
        if (!RedirectProxy.redirect("setShowCheck(boolean)", new Object[]{showCheck}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$PatchRedirect).isSupport) {
            // Triggers no list refresh; visible rows pick up the new value when they are next
            // bound.
            this.showCheck = showCheck;
        }
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{position, parent}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View)result.result;
        } else {
            View view = super.newView(position, parent);
            ViewUtil.applyViewStyle(view);
            return view;
        }
    }

    @Override
    protected void bindView(int position, ViewHolder holder, Object item) {
        if (!RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{position, holder, item}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$PatchRedirect).isSupport) {
            // Every item is assumed to be a SelectorData; an item of any other type fails this
            // cast.
            this.bindSelectorItem(position, holder, (SelectorData)item);
        }
    }

    public void setOnCheckListener(SelectorDefaultAdapter.OnCheckListener checkListener) {
        if (!RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.controller.SelectorDefaultAdapter$OnCheckListener)", new Object[]{checkListener}, this, RedirectController.com_huawei_works_contact_ui_controller_SelectorDefaultAdapter$PatchRedirect).isSupport) {
            this.checkListener = checkListener;
        }
    }

    @CallSuper
    public void hotfixCallSuper__bindView(int position, JavaBeanAdapter.ViewHolder holder, Object item) {
        // Calls JavaBeanAdapter's bindView directly, bypassing this class's override.
        super.bindView(position, holder, item);
    }

    @CallSuper
    public View hotfixCallSuper__newView(int position, ViewGroup parent) {
        // Calls JavaBeanAdapter's newView directly, so the view it returns has no style applied.
        return super.newView(position, parent);
    }

    /**
     * Both callbacks receive the row's CheckBox as the view, along with the row's SelectorData.
     */
    public interface OnCheckListener {
        void onItemChecked(View view, SelectorData data);

        void onItemUnchecked(View view, SelectorData data);
    }
}
