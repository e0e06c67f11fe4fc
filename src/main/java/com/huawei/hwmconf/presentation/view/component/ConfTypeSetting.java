/*
 * A FrameLayout that inflates a two-row layout, passes taps on its audio and video rows to a
 * registered Listener as a MeetingType, and shows a selected marker on one row when
 * setSelectedType is called. Clicks never change the markers themselves, so the owner must call
 * setSelectedType after handling onSelectConfType to keep the display in step. Each public entry
 * point first calls RedirectProxy.redirect; when the result has isSupport set, the method returns
 * early, with that result if it has one, instead of running its body. Every constructor builds an
 * ActualHelper, which gives a ComponentHelper whose title comes from a string resource.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class ConfTypeSetting extends FrameLayout implements View.OnClickListener {
    /**
     * Receives click callbacks; it is null until setListener is called, and while it is null,
     * clicks are ignored.
     */
    private Listener mListener;

    public interface Listener {
        void onSelectConfType(MeetingType type);
    }

    private RelativeLayout mAudioConfBtn;
    private RelativeLayout mVideoConfBtn;

    private ImageView mAudioSelectedImg;
    private ImageView mVideoSelectedImg;
    /**
     * Stays null if a constructor returns at its redirect check, in which case getComponentHelper
     * returns null unless that method is itself redirected.
     */
    private ComponentHelper componentHelper;

    public ConfTypeSetting(@NonNull Context context) {
        super(context);
        // When the redirect reports isSupport, the constructor ends here: no helper is created and
        // no layout is inflated, so every view field stays null, which the null checks below
        // tolerate.
        if (RedirectProxy.redirect("ConfTypeSetting(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (RedirectProxy.redirect("ConfTypeSetting(android.content.Context,android.util.AttributeSet)", new Object[]{context, attrs}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("ConfTypeSetting(android.content.Context,android.util.AttributeSet,int)", new Object[]{context, attrs, new Integer(defStyleAttr)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfTypeSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (RedirectProxy.redirect("ConfTypeSetting(android.content.Context,android.util.AttributeSet,int,int)", new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ComponentHelper getComponentHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getComponentHelper()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect);
        if (result.isSupport) {
            return (ComponentHelper) result.result;
        }
        return this.componentHelper;
    }

    private void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false so its layout params are resolved against
        // this FrameLayout, then added explicitly as the single child; the findViewById calls
        // below search that subtree.
        View rootView = inflater.inflate(R.layout.hwmconf_type_setting_layout, this, false);
        addView(rootView);
        mAudioConfBtn = (RelativeLayout) findViewById(R.id.conf_type_audio);
        // A row missing from the layout is tolerated: its field stays null and no click listener
        // is attached.
        if (mAudioConfBtn != null) {
            mAudioConfBtn.setOnClickListener(this);
        }
        mVideoConfBtn = (RelativeLayout) findViewById(R.id.conf_type_video);
        if (mVideoConfBtn != null) {
            mVideoConfBtn.setOnClickListener(this);
        }

        // Either image may be null; setSelectedType checks each one before changing its
        // visibility.
        mAudioSelectedImg = (ImageView)findViewById(R.id.conf_type_audio_selected_img);
        mVideoSelectedImg = (ImageView)findViewById(R.id.conf_type_video_selected_img);
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        // Without a listener, taps do nothing at all, including no change to the selection
        // markers.
        if (mListener == null) {
            return;
        }
        // Dispatch is by view id: the audio row maps to CONF_AUDIO and the video row to
        // CONF_VIDEO, and any other id is ignored.
        int id = v.getId();
        if (id == R.id.conf_type_audio) {
            mListener.onSelectConfType(MeetingType.CONF_AUDIO);
        } else if (id == R.id.conf_type_video) {
            mListener.onSelectConfType(MeetingType.CONF_VIDEO);
        }
    }

    /**
     * Replaces any previous listener; passing null stops click delivery.
     */
    public void setListener(Listener listener) {
        if (RedirectProxy.redirect("setListener(com.huawei.hwmconf.presentation.view.component.ConfTypeSetting$Listener)", new Object[]{listener}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        mListener = listener;
    }

    /**
     * A value of 0 shows only the audio marker and 1 shows only the video marker; any other value
     * leaves both markers as they were. For example, calling with 1 after 0 sets the audio image
     * to GONE, so it takes no space, and makes the video image VISIBLE.
     */
    public void setSelectedType(int type){
        if (RedirectProxy.redirect("setSelectedType(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$PatchRedirect).isSupport) {
            return;
        }
        if(type == 0){
            if (mAudioSelectedImg != null){
                mAudioSelectedImg.setVisibility(View.VISIBLE);
            }
            if (mVideoSelectedImg != null){
                mVideoSelectedImg.setVisibility(View.GONE);
            }
        }else if(type == 1){
            if (mAudioSelectedImg != null){
                mAudioSelectedImg.setVisibility(View.GONE);
            }
            if (mVideoSelectedImg != null){
                mVideoSelectedImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A ComponentHelper wrapped around this view; as an inner class it is bound to the enclosing
     * ConfTypeSetting instance, which it passes to its own redirect call.
     */
    public class ActualHelper extends ComponentHelper {
        public ActualHelper(@NonNull View componentView) {
            super(componentView);
            RedirectProxy.redirect("ConfTypeSetting$ActualHelper(com.huawei.hwmconf.presentation.view.component.ConfTypeSetting,android.view.View)", new Object[]{ConfTypeSetting.this, componentView}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$ActualHelper$PatchRedirect);
        }

        @Override
        public String getTitle() {
            RedirectProxy.Result result = RedirectProxy.redirect("getTitle()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTypeSetting$ActualHelper$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            // The title is read through Utils.getResContext rather than through this view's own
            // context.
            return Utils.getResContext().getString(R.string.hwmconf_type);
        }

        // Gives hotfix patches access to the parent implementation of getTitle
        @CallSuper
        public String hotfixCallSuper__getTitle() {
            // Calls ComponentHelper's own getTitle, bypassing the override above, including its
            // redirect check and resource lookup.
            return super.getTitle();
        }
    }

}
