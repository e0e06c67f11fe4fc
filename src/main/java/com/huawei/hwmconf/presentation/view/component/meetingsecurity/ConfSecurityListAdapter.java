/*
 * A RecyclerView adapter that lists the meeting's security settings, one row per setting, each row
 * an icon and a label showing whether that setting is on. InitData builds the rows from the native
 * SDK's conference state and stores them in items. The constructor calls it with the current
 * only-open-camera state, and getItemCount, getItems and binding all read items. The generic
 * onCreateViewHolder and onBindViewHolder pass work to typed versions, which inflate the row
 * layout through ConfSecurityListViewItemHolder.obtain and set the icon, text colour and text.
 * Most methods first call the redirect proxy and return its result instead when it reports
 * support.
 */
package com.huawei.hwmconf.presentation.view.component.meetingsecurity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;

public class ConfSecurityListAdapter extends RecyclerView.Adapter {
    /**
     * The rows in display order. Each InitData call replaces the whole list; nothing in this class
     * edits it in place.
     */
    private ArrayList<ConfSecurityInfoItem> items;
    private Context mContext;

    /**
     * One row: itemSwitch picks the open or closed icon and the normal or disabled text colour,
     * and ItemText is the label shown.
     */
    public static class ConfSecurityInfoItem {
        private boolean itemSwitch;
        private String ItemText;

        public ConfSecurityInfoItem(boolean itemSwitch, String itemText) {
            if (RedirectProxy.redirect("ConfSecurityListAdapter$ConfSecurityInfoItem(boolean,java.lang.String)", new Object[]{new Boolean(itemSwitch), itemText}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$ConfSecurityInfoItem$PatchRedirect).isSupport) {
                return;
            }
            this.itemSwitch = itemSwitch;
            this.ItemText = itemText;
        }

        public String getItemText() {
            RedirectProxy.Result result = RedirectProxy.redirect("getItemText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$ConfSecurityInfoItem$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            return this.ItemText;
        }
    }

    public static class ConfSecurityListViewItemHolder extends RecyclerView.ViewHolder {
        public TextView mConfSecurityItemContent;
        public ImageView mConfSecurityItemSwitchImage;

        ConfSecurityListViewItemHolder(View view) {
            super(view);
            // The child views are looked up only when the redirect hook does not take over;
            // otherwise both fields stay null.
            if (!RedirectProxy.redirect("ConfSecurityListAdapter$ConfSecurityListViewItemHolder(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$ConfSecurityListViewItemHolder$PatchRedirect).isSupport) {
                this.mConfSecurityItemSwitchImage = (ImageView) view.findViewById(R.id.conf_security_info_list_item_img);
                this.mConfSecurityItemContent = (TextView) view.findViewById(R.id.conf_security_info_list_item_text);
            }
        }

        /**
         * Inflates with the parent so the row gets proper layout params, but with attachToRoot
         * false, because RecyclerView attaches holder views itself.
         */
        public static ConfSecurityListViewItemHolder obtain(ViewGroup viewGroup) {
            RedirectProxy.Result result = RedirectProxy.redirect("obtain(android.view.ViewGroup)", new Object[]{viewGroup}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$ConfSecurityListViewItemHolder$PatchRedirect);
            if (result.isSupport) {
                return (ConfSecurityListViewItemHolder) result.result;
            }
            return new ConfSecurityListViewItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hwmconf_security_info_list_item, viewGroup, false));
        }
    }

    public ConfSecurityListAdapter(Context context) {
        if (RedirectProxy.redirect("ConfSecurityListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.mContext = context;
        // The rows reflect conference state as it is when the adapter is built.
        InitData(NativeSDK.getConfStateApi().getOnlyOpenCameraShowState());
    }

    /**
     * The order is fixed. The encryption row always comes first and is always on. The mobile
     * view-share row and the screenshot row are added only when the SDK reports support for each.
     * The camera row is added unless showState is ONLY_OPEN_CAMERA_NOT. Example: with neither
     * feature supported and showState ONLY_OPEN_CAMERA_FORCE, the list has two rows, both on, the
     * second showing the forced-camera-enabled text.
     */
    public void InitData(OnlyOpenCameraShowState showState) {
        if (RedirectProxy.redirect("InitData(com.huawei.hwmsdk.enums.OnlyOpenCameraShowState)", new Object[]{showState}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.items = new ArrayList<>();
        this.items.add(new ConfSecurityInfoItem(true, Utils.getResContext().getString(R.string.hwmconf_encryption_enabled)));
        if (NativeSDK.getConfStateApi().getSupportForbiddenMobileViewShare()) {
            boolean forbiddenMobileViewShareState = NativeSDK.getConfStateApi().getForbiddenMobileViewShareState();
            // A single boolean both sets the row's on/off state and picks between the enabled text
            // and the plain text.
            this.items.add(new ConfSecurityInfoItem(forbiddenMobileViewShareState, forbiddenMobileViewShareState ? Utils.getResContext().getString(R.string.hwmconf_mobile_recv_share_forbidden_enabled) : Utils.getResContext().getString(R.string.hwmconf_mobile_recv_share_forbidden)));
        }
        if (NativeSDK.getConfStateApi().getSupportForbiddenScreenShots()) {
            boolean confForbiddenScreenShots = NativeSDK.getConfStateApi().getConfForbiddenScreenShots();
            this.items.add(new ConfSecurityInfoItem(confForbiddenScreenShots, confForbiddenScreenShots ? Utils.getResContext().getString(R.string.hwmconf_screen_shotcut_forbidden_enabled) : Utils.getResContext().getString(R.string.hwmconf_screen_shotcut_forbidden)));
        }
        if (showState != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_NOT) {
            // Any state other than NOT or FORCE gives an off row with the plain camera text.
            boolean isForce = showState == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE;
            this.items.add(new ConfSecurityInfoItem(isForce, isForce ? Utils.getResContext().getString(R.string.hwmconf_open_camera_force_enabled) : Utils.getResContext().getString(R.string.hwmconf_open_camera_force)));
        }
    }

    @Override
    public int getItemCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemCount()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect);
        // Reads items directly, so the count is the number of rows built by the last InitData.
        return result.isSupport ? ((Integer) result.result).intValue() : this.items.size();
    }

    public ArrayList<ConfSecurityInfoItem> getItems() {
        RedirectProxy.Result result = RedirectProxy.redirect("getItems()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect);
        // Returns the adapter's own list, not a copy, so callers see, and can change, the same
        // rows that binding reads.
        return result.isSupport ? (ArrayList) result.result : this.items;
    }

    /**
     * These hotfixCallSuper__ methods stand for the RecyclerView.Adapter base implementations,
     * bypassing this class's overrides; the base has none (its methods are abstract).
     */
    @CallSuper
    public int hotfixCallSuper__getItemCount() {
        throw new AbstractMethodError("getItemCount");
    }

    @CallSuper
    public void hotfixCallSuper__onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        throw new AbstractMethodError("onBindViewHolder");
    }

    @CallSuper
    public RecyclerView.ViewHolder hotfixCallSuper__onCreateViewHolder(ViewGroup viewGroup, int i) {
        throw new AbstractMethodError("onCreateViewHolder");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (RedirectProxy.redirect("onBindViewHolder(androidx.recyclerview.widget.RecyclerView$ViewHolder,int)", new Object[]{viewHolder, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The cast makes the call resolve to the typed overload below. Without it, the call would
        // resolve back to this method and recurse.
        onBindViewHolder((ConfSecurityListViewItemHolder) viewHolder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateViewHolder(android.view.ViewGroup,int)", new Object[]{viewGroup, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect);
        // The view type i is not used: every row is created the same way.
        return result.isSupport ? (RecyclerView.ViewHolder) result.result : onCreateItemViewHolder(viewGroup, i);
    }

    public void onBindViewHolder(@NonNull ConfSecurityListViewItemHolder confSecurityListViewItemHolder, int i) {
        // An empty list, an index past the end, or a null row leaves the holder unbound instead of
        // throwing, so it keeps whatever it showed before.
        if (RedirectProxy.redirect("onBindViewHolder(com.huawei.hwmconf.presentation.view.component.meetingsecurity.ConfSecurityListAdapter$ConfSecurityListViewItemHolder,int)", new Object[]{confSecurityListViewItemHolder, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect).isSupport || this.items.isEmpty() || i >= this.items.size() || this.items.get(i) == null) {
            return;
        }
        ConfSecurityInfoItem confSecurityInfoItem = this.items.get(i);
        if (confSecurityInfoItem == null) {
            return;
        }
        // On gives the open drawable with the normal text colour; off gives the closed drawable
        // with the disabled colour. The drawable comes from Utils.getResContext, the colour from
        // Utils.getApp resources.
        confSecurityListViewItemHolder.mConfSecurityItemSwitchImage.setImageDrawable(Utils.getResContext().getDrawable(confSecurityInfoItem.itemSwitch ? R.drawable.hwmconf_oepn : R.drawable.hwmconf_closed));
        confSecurityListViewItemHolder.mConfSecurityItemContent.setTextColor(Utils.getApp().getResources().getColor(confSecurityInfoItem.itemSwitch ? R.color.hwmconf_color_normal_one : R.color.hwmconf_disabled_text_color));
        confSecurityListViewItemHolder.mConfSecurityItemContent.setText(confSecurityInfoItem.ItemText);
    }

    @NonNull
    public ConfSecurityListViewItemHolder onCreateItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateViewHolder(android.view.ViewGroup,int)", new Object[]{viewGroup, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_ConfSecurityListAdapter$PatchRedirect);
        // Builds the holder through obtain, which inflates hwmconf_security_info_list_item into
        // the given parent.
        return result.isSupport ? (ConfSecurityListViewItemHolder) result.result : ConfSecurityListViewItemHolder.obtain(viewGroup);
    }
}
