/*
 * A popup content view that shows the conference security list. Construction inflates a layout,
 * fills its RecyclerView with a ConfSecurityListAdapter, and attaches the result to this
 * FrameLayout. The one- and two-argument constructors both chain to the three-argument one, which
 * builds everything through initView. The popup reads a fixed height from getContentHeight.
 * setLandscape switches the container's gravity and the visibility of the top handle to suit the
 * orientation.
 */
package com.huawei.hwmconf.presentation.view.component.meetingsecurity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.popup.content.view.api.LandscapeContentView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MeetingSecurityInfoView extends FrameLayout implements LandscapeContentView {
    private static final String TAG = "MeetingSecurityInfoView";
    private ConfSecurityListAdapter mAdapter;
    private RecyclerView mConfSecurityRecyclerView;
    private ViewGroup mContentView;
    /**
     * False during construction, so initView lays out for portrait; only a later setLandscape call
     * changes it.
     */
    private boolean isLandscape;
    private LinearLayout mViewContainer;
    private View mViewTopHandle;

    public MeetingSecurityInfoView(@NonNull Context context) {
        this(context, null);
        if (RedirectProxy.redirect("MeetingSecurityInfoView(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_MeetingSecurityInfoView$PatchRedirect).isSupport) {
        }
    }

    private void initView(Context context) {
        if (RedirectProxy.redirect("initView(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_MeetingSecurityInfoView$PatchRedirect).isSupport) {
            return;
        }
        // Inflated with no parent, so the root's XML layout attributes are not applied; addView at
        // the end attaches it with FrameLayout's default layout params.
        this.mContentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.hwmconf_layout_popup_meeting_security, (ViewGroup) null);
        this.mViewContainer = (LinearLayout) this.mContentView.findViewById(R.id.ll_container);
        // Gravity 16 is CENTER_VERTICAL, for landscape; 8388659 is START|TOP, for portrait. During
        // construction this always picks START|TOP.
        this.mViewContainer.setGravity(this.isLandscape ? 16 : 8388659);
        this.mViewTopHandle = this.mContentView.findViewById(R.id.layout_top);
        // The top handle is shown only in portrait.
        this.mViewTopHandle.setVisibility(this.isLandscape ? View.GONE : View.VISIBLE);
        this.mConfSecurityRecyclerView = (RecyclerView) this.mContentView.findViewById(R.id.conf_security_info_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mConfSecurityRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reads conference state from the native SDK as it is built, so the list shows
        // the state at the moment this view was created.
        this.mAdapter = new ConfSecurityListAdapter(context);
        this.mConfSecurityRecyclerView.setAdapter(this.mAdapter);
        addView(this.mContentView);
    }

    @Override
    public int getContentHeight() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContentHeight()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_MeetingSecurityInfoView$PatchRedirect);
        // A fixed 260dp, converted to pixels for the device's density, whatever the number of
        // rows.
        return result.isSupport ? ((Integer) result.result).intValue() : Utils.getResContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_260);
    }

    @Override
    public void setLandscape(boolean isLandscape) {
        if (RedirectProxy.redirect("setLandscape(boolean)", new Object[]{new Boolean(isLandscape)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_MeetingSecurityInfoView$PatchRedirect).isSupport) {
            return;
        }
        // The flag is stored first. The views are updated only if they exist, since they stay null
        // when the redirect hook takes over initView.
        this.isLandscape = isLandscape;
        LinearLayout linearLayout = this.mViewContainer;
        if (linearLayout != null) {
            // Uses the same gravity mapping as initView, so calling this after construction gives
            // the same result as building the view in that orientation.
            linearLayout.setGravity(isLandscape ? 16 : 8388659);
        }
        View view = this.mViewTopHandle;
        if (view != null) {
            view.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        }
    }

    public MeetingSecurityInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (RedirectProxy.redirect("MeetingSecurityInfoView(android.content.Context,android.util.AttributeSet)", new Object[]{context, attributeSet}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_MeetingSecurityInfoView$PatchRedirect).isSupport) {
        }
    }

    public MeetingSecurityInfoView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (RedirectProxy.redirect("MeetingSecurityInfoView(android.content.Context,android.util.AttributeSet,int)", new Object[]{context, attributeSet, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_meetingsecurity_MeetingSecurityInfoView$PatchRedirect).isSupport) {
            return;
        }
        // The views are built last, after super has set up the FrameLayout, so addView inside
        // initView works on a fully constructed parent.
        initView(context);
    }
}
