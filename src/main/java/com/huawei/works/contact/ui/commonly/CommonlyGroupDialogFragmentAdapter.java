/*
 * Binds a list of GroupInfo rows into the contacts_commonly_dialog_grouping_item_leyout layout,
 * one row per entry of the adapter's data list. Each row shows the group name, a check icon when
 * the group is selected, and a greyed, non-clickable look when the group is marked not optional.
 * Clicks on a row are passed to the GroupingOnCheckListener together with that row's GroupInfo.
 * Every method first asks RedirectProxy whether a hotfix handles the call; when it reports
 * isSupport, the method returns the redirected result or returns early and skips its own body.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.listener.GroupingOnCheckListener;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

/**
 * Items must be GroupInfo instances, because getItem and bindView cast data-list entries to that
 * type.
 */
public class CommonlyGroupDialogFragmentAdapter extends JavaBeanAdapter {
    private String className;
    /**
     * Read at bind time and again at click time, so setting it to null later stops clicks from
     * being forwarded even on rows that already have a handler.
     */
    GroupingOnCheckListener onCheckListener;
    /**
     * The row layout is handed to JavaBeanAdapter here; when a redirect takes over the
     * constructor, className is left null.
     */
    public CommonlyGroupDialogFragmentAdapter(Context context) {
        super(context, R.layout.contacts_commonly_dialog_grouping_item_leyout);
        if (RedirectProxy.redirect("CommonlyGroupDialogFragmentAdapter(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.className = CommonlyGroupDialogFragmentAdapter.class.getSimpleName();
    }

    @Override
    public int getCount() {
        // A redirected count must be boxed as an Integer, because it is unboxed without a type
        // check.
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Routes through getGroup, so callers of getItem receive the same GroupInfo that the typed
        // bindView overload uses.
        return getGroup(position);
    }

    /**
     * 绑定列表项
     */
    @Override
    protected void bindView(int position, ViewHolder holder, Object object) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, object}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The cast sends the call to the GroupInfo overload; an entry of any other type fails here
        // with a ClassCastException.
        bindView(position, holder, (GroupInfo) object);
    }

    public void setOnCheckListener(GroupingOnCheckListener listener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.base.listener.GroupingOnCheckListener)", new Object[]{listener}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.onCheckListener = listener;
    }

    /**
     * 绑定分组列表项
     */
    protected void bindView(int position, ViewHolder holder, final GroupInfo groupInfo) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{new Integer(position), holder, groupInfo}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect).isSupport) {
            return;
        }

        int mTextNameId = R.id.contact_item_name;
        TextView textName = (TextView) holder.getView(mTextNameId);
        textName.setText(groupInfo.getGroupName());
        // Not-optional groups are drawn in the light contacts_cccccc colour and all others in the
        // dark contacts_c333333 colour.
        textName.setTextColor(ResourceUtils.getColor(groupInfo.isNotOptional ? R.color.contacts_cccccc : R.color.contacts_c333333));

        // GONE rather than INVISIBLE, so an unselected row keeps no space for the icon.
        holder.getView(R.id.img_select).setVisibility(groupInfo.isSelect ? View.VISIBLE : View.GONE);
        // A not-optional row is made non-clickable and disabled, and below it gets a plain white
        // background instead of the selector, so it gives no press feedback either.
        holder.getConvertView().setClickable(!groupInfo.isNotOptional);
        holder.getConvertView().setEnabled(!groupInfo.isNotOptional);
        holder.getConvertView().setBackground(
                !groupInfo.isNotOptional ? ResourceUtils.getDrawable(R.drawable.contacts_bg_item_selector) :
                        ResourceUtils.getDrawable(R.color.contacts_FFFFFFFF));


        // A row bound while no listener is set gets no click handler from this call.
        if (onCheckListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("CommonlyGroupDialogFragmentAdapter$1(com.huawei.works.contact.ui.commonly.CommonlyGroupDialogFragmentAdapter,com.huawei.works.contact.entity.commonly.GroupInfo)",
                            new Object[]{CommonlyGroupDialogFragmentAdapter.this, groupInfo}, this,
                            RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$1$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    if (onCheckListener != null) {
                        onCheckListener.onCheck(v, groupInfo);
                    }
                }
            });
        }

        // The row height is the 56dp dimension in pixels times the user scale; for example, 168 px
        // at a scale of 1.2 passes 201.6 to setHeight.
        ViewUtil.setHeight(holder.getConvertView(), ViewUtil.getScale() * ResourceUtils.getDimension(R.dimen.contacts_dp_56));

        // Only the name view, found by mTextNameId, gets the configured text size.
        ViewUtil.setTextSize(holder.getConvertView(), ViewUtil.getConfig().textSize, mTextNameId);
    }

    /**
     * Reads the data list directly by position, so a position outside the list fails in List.get.
     */
    public GroupInfo getGroup(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupDialogFragmentAdapter$PatchRedirect);
        if (result.isSupport) {
            return (GroupInfo) result.result;
        }
        return (GroupInfo) getDataList().get(position);
    }

    /**
     * The hotfixCallSuper__ methods give patch code a way to run the parent class's implementation
     * that the overrides above replace.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object object) {
        super.bindView(position, holder, object);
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
}
