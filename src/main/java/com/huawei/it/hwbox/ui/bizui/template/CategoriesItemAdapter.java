/*
 * Shows category entries as a row of titles in a RecyclerView and reports which title the user
 * tapped. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItem. bindItem styles each title from the entry's isCheck flag and
 * installs a click handler that passes the view and position to the listener. The adapter keeps
 * the caller's list without copying it, so the item count and bound data follow whatever is in
 * that list when RecyclerView asks. Every overridden method first asks RedirectProxy and skips its
 * own body when the result reports isSupport.
 */
package com.huawei.it.hwbox.ui.bizui.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.it.hwbox.R;
import com.huawei.sharedrive.sdk.android.modelv2.response.GetCategoriesItemResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

public class CategoriesItemAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate item layouts and to resolve the two title colors in bindItem.
     */
    private Context context;
    /**
     * Stored as given, not copied; an adapter position is used directly as an index into this
     * list.
     */
    private List<GetCategoriesItemResponse> items;

    /**
     * Stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    /**
     * Caches the title and the two bottom bars once per inflated row, so binding does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        LinearLayout bottomSelector;
        LinearLayout bottomLine;

        public ViewHolder(View view) {
            super(view);
            // When the redirect reports isSupport, the constructor returns before the view fields
            // are set, leaving all three null.
            if (RedirectProxy.redirect("HWBoxCategoriesItemAdapter$ViewHolder(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$ViewHolder$PatchRedirect).isSupport) {
                return;
            }
            // The ids must exist in onebox_teamlate_title_item, the layout inflated by
            // createItemViewHolder.
            titleText = (TextView) view.findViewById(R.id.tv_temp_categories);
            bottomSelector = view.findViewById(R.id.line_bottom_selector);
            bottomLine = view.findViewById(R.id.line_bottom_line);
        }
    }

    public CategoriesItemAdapter(Context context, List<GetCategoriesItemResponse> list) {
        if (RedirectProxy.redirect("HWBoxCategoriesItemAdapter(android.content.Context,java.util.List)", new Object[]{context, list}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.listener = null;
        this.context = context;
        this.items = list;
    }

    /**
     * Does the real binding for onBindViewHolder; i2 must lie in 0 to getItemCount() - 1 or
     * items.get throws.
     */
    public void bindItem(@NonNull ViewHolder viewHolder, final int i2) {
        if (RedirectProxy.redirect("onBindViewHolder(com.huawei.it.hwbox.ui.bizui.template.HWBoxCategoriesItemAdapter$ViewHolder,int)", new Object[]{viewHolder, new Integer(i2)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect).isSupport) {
            return;
        }
        GetCategoriesItemResponse getCategoriesItemResponse = items.get(i2);
        viewHolder.titleText.setText(getCategoriesItemResponse.getName());
        // Exactly one of the two bars is shown: a checked entry gets the selector and blue text,
        // and an unchecked one gets the plain line and gray text, so a recycled row never keeps
        // the previous entry's look.
        if (getCategoriesItemResponse.isCheck()) {
            viewHolder.bottomSelector.setVisibility(View.VISIBLE);
            viewHolder.bottomLine.setVisibility(View.GONE);
            viewHolder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.onebox_we_blue));
        } else {
            viewHolder.bottomSelector.setVisibility(View.GONE);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
            viewHolder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.onebox_cloud_gray13));
        }
        // A new handler replaces the old one on each bind, and it captures i2 as it was at bind
        // time.
        viewHolder.titleText.setOnClickListener(new View.OnClickListener() {

            {
                // This initializer calls the redirect but does not use its result.
                RedirectProxy.redirect("HWBoxCategoriesItemAdapter$1(com.huawei.it.hwbox.ui.bizui.template.HWBoxCategoriesItemAdapter,int)", new Object[]{CategoriesItemAdapter.this, new Integer(i2)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$1$PatchRedirect);
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$1$PatchRedirect).isSupport) {
                    return;
                }
                // setOnItemClickListener must be called before any title can be tapped, because
                // this call goes straight to the listener field.
                CategoriesItemAdapter.this.listener.onItemClick(view, i2);
            }
        });
    }
    /**
     * Inflated with attachToRoot false so RecyclerView can add the row itself; the root view of
     * the layout must be a RelativeLayout or the cast fails.
     */
    public ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onCreateViewHolder(android.view.ViewGroup,int)", new Object[]{viewGroup, new Integer(i2)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (ViewHolder) redirect.result;
        }
        return new ViewHolder((RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.onebox_teamlate_title_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemCount()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        // Read live from the shared list, so the caller must notify the adapter after changing
        // that list.
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i2) {
        if (RedirectProxy.redirect("onBindViewHolder(androidx.recyclerview.widget.RecyclerView$ViewHolder,int)", new Object[]{viewHolder, new Integer(i2)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The cast holds for holders made by createItemViewHolder; a holder supplied by the
        // redirect must also be this ViewHolder type.
        bindItem((ViewHolder) viewHolder, i2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onCreateViewHolder(android.view.ViewGroup,int)", new Object[]{viewGroup, new Integer(i2)}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (RecyclerView.ViewHolder) redirect.result;
        }
        return createItemViewHolder(viewGroup, i2);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        if (RedirectProxy.redirect("setOnItemClickListener(com.huawei.it.hwbox.ui.bizui.template.HWBoxCategoriesItemAdapter$OnItemClickListener)", new Object[]{onItemClickListener}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxCategoriesItemAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Replaces any earlier listener; only one is kept.
        this.listener = onItemClickListener;
    }

    // Let hotfix patches call the superclass implementations.
    @CallSuper
    public int hotfixCallSuper__getItemCount() {
        // Each of these bodies only throws AbstractMethodError naming the method, so calling one
        // directly always fails.
        throw new AbstractMethodError("getItemCount");
    }

    @CallSuper
    public void hotfixCallSuper__onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        throw new AbstractMethodError("onBindViewHolder");
    }

    @CallSuper
    public RecyclerView.ViewHolder hotfixCallSuper__onCreateViewHolder(ViewGroup viewGroup, int i2) {
        throw new AbstractMethodError("onCreateViewHolder");
    }

    public interface OnItemClickListener {
        /**
         * onClick ignores the returned View.
         */
        View onItemClick(View view, int i2);
    }
}
