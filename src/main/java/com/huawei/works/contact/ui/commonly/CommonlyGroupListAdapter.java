/*
 * Shows common contact groups as list rows, filling each row with a GroupInfo's name and sending
 * row clicks and "more" clicks to a GroupingOnCheckListener. JavaBeanAdapter calls bindView for
 * each row; it casts the data object and passes it to bindGroupView, which sets the divider, the
 * text, the click handlers and the font-scaled sizes. getItem and getGroup read the parent's data
 * list by position. Every method first asks RedirectProxy with its signature string; when the
 * result's isSupport is set, the body is skipped and the redirected result, if any, is returned
 * instead.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.listener.GroupingOnCheckListener;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

//自定义一个CommonlyGroupListAdapter类，其继承自JavaBeanAdapter类
public class CommonlyGroupListAdapter extends JavaBeanAdapter {

    /**
     * Set to the simple class name only when the constructor is not redirected; otherwise it stays
     * null.
     */
    private String tag;


    //成员变量:GroupingOnCheckListener接口对象
    GroupingOnCheckListener onCheckListener;

    /**
     * 构造函数:
     * @param context
     */
    public CommonlyGroupListAdapter(Context context) {
        //使用super关键字，调用父类构造函数
        super(context, R.layout.contacts_commonly_grouping_item_leyout);
        // super() must run first, so the parent always gets the row layout even when the rest of
        // the constructor is redirected.
        if (RedirectProxy.redirect("CommonlyGroupListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        tag = CommonlyGroupListAdapter.class.getSimpleName();
    }

    @Override
    public int getCount() {
        // The redirected count is unboxed from Integer, so the redirect must supply one.
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Goes through getGroup, so the item is always typed as GroupInfo unless a redirect
        // replaces it.
        return getGroup(position);
    }

    //重写从父类继承的bindView()方法
    @Override
    protected void bindView(int position, ViewHolder holder, Object source) {
        // When redirected, the row is left exactly as the recycled view had it.
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, source}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The cast fails for any data object that is not a GroupInfo.
        bindGroupView(position, holder, (GroupInfo) source);
    }

    //设置checked监听器函数
    public void setOnCheckListener(GroupingOnCheckListener listener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.base.listener.GroupingOnCheckListener)", new Object[]{listener}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Setting the listener after rows are bound does not add handlers to them; they gain
        // handlers only when they are bound again.
        onCheckListener = listener;
    }

    /** 
    * ... 绑定组成员视图 ... 
    * @param position
    * @param holder
    * @param groupInfo
    */ 
    protected void bindGroupView(int position, final ViewHolder holder, final GroupInfo groupInfo) {
        // The divider is hidden only on the last row, using getCount at bind time: with 3 groups,
        // positions 0 and 1 show the line and position 2 hides it.
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{new Integer(position), holder, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect).isSupport) {
            return;
        }

        //最后一项隐藏底部分割线
        holder.getView(R.id.bottom_line).setVisibility(position == this.getCount() - 1 ? View.GONE : View.VISIBLE);
        //获取填写组名的TextView控件
        TextView tvGroupName = (TextView) holder.getView(R.id.contact_item_name);
        //将组名设置到TextView控件中
        tvGroupName.setText(groupInfo.getGroupName());


        //绑定checked监听器函数
        if (onCheckListener != null) {
            // Handlers are attached only if a listener exists when the row is bound.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("CommonlyGroupListAdapter$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListAdapter,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{CommonlyGroupListAdapter.this, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$1$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    // The field is read again at click time rather than captured, so clearing the
                    // listener later stops callbacks without rebinding.
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // 点击时
                    GroupingOnCheckListener listener = onCheckListener;
                    if (listener != null) {
                        listener.onItemClick(v, groupInfo);
                    }
                }
            });

            // The "more" icon gets its own handler, so onMoreClick is reported for taps on it,
            // while taps elsewhere on the row report onItemClick.
            holder.getView(R.id.img_more).setOnClickListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("CommonlyGroupListAdapter$2(com.huawei.works.contact.ui.commonly.CommonlyGroupListAdapter,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{CommonlyGroupListAdapter.this, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$2$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // 点击更多时
                    GroupingOnCheckListener listener = onCheckListener;
                    // A null check here as well, since the listener may have been cleared after
                    // binding.
                    if (listener != null) {
                        listener.onMoreClick(v, groupInfo);
                    }
                }
            });
        }

        //适配切换fontscale
        FontScaleConfig fontScaleConfig = ViewUtil.getFontScaleConfig();
        // Height and text size are reapplied on every bind, so recycled rows also pick up the
        // current font scale.
        ViewUtil.setViewHeight(holder.getConvertView(), ResourceUtils.getDimensionPixelSize(R.dimen.contacts_department_list_height));
        // Only the group-name TextView is resized; other text in the row keeps its layout size.
        ViewUtil.setChildTextSize(holder.getConvertView(), fontScaleConfig.fontSize, R.id.contact_item_name);
    }

    /** 
    * ... 获取组信息 ... 
    * @param position
    * @return GroupInfo
    */
    public GroupInfo getGroup(int position) {
        // Uses the same redirect key as getItem, so one redirect answers both methods.
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (GroupInfo) redirect.result;
        }
        // Reads the parent's data list directly; an entry that is not a GroupInfo fails this cast.
        return (GroupInfo) getDataList().get(position);
    }

    /**
     * Calls JavaBeanAdapter's bindView directly, bypassing this class's override and its GroupInfo
     * binding.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object source) {
        super.bindView(position, holder, source);
    }

    /**
     * Returns the parent's count without passing through the redirect check in getCount.
     */
    @Override
    @CallSuper
    public int hotfixCallSuper__getCount() {
        return super.getCount();
    }

    /**
     * Returns the parent's item for a position rather than this class's getGroup result.
     */
    @Override
    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        return super.getItem(position);
    }
}
