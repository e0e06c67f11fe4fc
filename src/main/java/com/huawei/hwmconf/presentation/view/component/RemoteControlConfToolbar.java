/*
 * A remote-control (key-driven) in-meeting toolbar: a top bar showing the conference ID and a
 * bottom bar with camera, microphone and leave buttons, all inflated into this FrameLayout. Each
 * clicked button is forwarded to a Listener. Each visibility change is also reported to the
 * Listener. Showing the toolbar starts a 5-second timer that hides it again, and every key that
 * reaches dispatchKeyEvent except MENU shows it and restarts that timer. Each method first
 * consults RedirectProxy and returns without running its own body when the result reports
 * isSupport.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class RemoteControlConfToolbar extends FrameLayout implements View.OnClickListener, View.OnFocusChangeListener,
        ConfToolbarStrategy {

    /**
     * Log tag passed to HCLog when no conference details can be resolved.
     */
    private static final String TAG = "RemoteControlConfToolba";

    /**
     * Root of the inflated layout; the bars and buttons below are looked up under it after it is
     * added.
     */
    private View mContextView;
    /**
     * Hidden by setting GONE, so it gives up its layout space.
     */
    private View mTopBar;
    /**
     * Hidden only by setting alpha to 0, so it stays laid out and keeps its View.VISIBLE state.
     */
    private View mBottomBar;
    private TextView mTitle;
    private ImageButton mCameraBtn;
    private TextView mCameraDesc;
    private ImageButton mMicBtn;
    private TextView mMicDesc;
    private ImageButton mLeaveBtn;
    private TextView mLeaveDesc;

    /**
     * Receiver of button clicks and visibility changes; may be null, and every callback site
     * checks for that.
     */
    private Listener mListener;

    /**
     * Tracks whether the bars are in their shown state; starts true, although no auto-hide timer
     * is posted at construction.
     */
    private boolean isToolbarShow;

    /**
     * Delegates through the chain to the three-argument constructor, so the whole view is built
     * before this constructor's own redirect call runs.
     */
    public RemoteControlConfToolbar(Context context) {
        this(context, null);
        RedirectProxy.redirect("RemoteControlConfToolbar(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect);
    }

    public RemoteControlConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        RedirectProxy.redirect("RemoteControlConfToolbar(android.content.Context,android.util.AttributeSet)", new Object[]{context, attrs}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect);
    }

    public RemoteControlConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("RemoteControlConfToolbar(android.content.Context,android.util.AttributeSet,int)", new Object[]{context, attrs, new Integer(defStyleAttr)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // The layout's initial state counts as shown, so the first showOrHideToolbar() toggle
        // hides it.
        isToolbarShow = true;
        // Assigned before init so that any later startAutoHide or stopAutoHide posts or removes
        // this same Runnable instance; removeCallbacks matches by identity.
        autoHidden = () -> {
            if (RedirectProxy.redirect("lambda$new$0()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
                return;
            }

            showOrHideToolbar(false);
        };
        init(context);
    }

    private void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // Inflated with attachToRoot false and then added explicitly; the findViewById calls that
        // follow search this view's tree, so they must come after addView.
        mContextView = LayoutInflater.from(context).inflate(R.layout.hwmconf_toolbar_remotecontrol, this, false);
        addView(mContextView);
        mCameraBtn = findViewById(R.id.hwmconf_inmeeting_video_btn);
        mCameraDesc = findViewById(R.id.camera_desc);
        mMicBtn = findViewById(R.id.hwmconf_inmeeting_mic_btn);
        mMicDesc = findViewById(R.id.mic_desc);
        mLeaveBtn = findViewById(R.id.leave_btn);
        mLeaveDesc = findViewById(R.id.leave_desc);
        mTopBar = findViewById(R.id.hwmconf_top_bar);
        mBottomBar = findViewById(R.id.hwmconf_bottom_bar);
        mTitle = findViewById(R.id.top_bar_title);
        // Starts blank until updateConfInfo supplies a conference ID.
        mTitle.setText("");
        initListener();
    }

    /**
     * The buttons share this object as click and focus listener; onClick and onFocusChange tell
     * them apart by view ID.
     */
    private void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (mCameraBtn != null) {
            mCameraBtn.setOnClickListener(this);

            mCameraBtn.setOnFocusChangeListener(this);
        }
        if (mMicBtn != null) {
            mMicBtn.setOnClickListener(this);

            mMicBtn.setOnFocusChangeListener(this);
        }
        if (mLeaveBtn != null) {
            mLeaveBtn.setOnClickListener(this);

            mLeaveBtn.setOnFocusChangeListener(this);
        }
    }

    @Override
    public void showOrHideToolbar() {
        if (RedirectProxy.redirect("showOrHideToolbar()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // Toggles: shown becomes hidden and hidden becomes shown.
        showOrHideToolbar(!isToolbarShow);
    }

    /**
     * Applies the bar changes first, then notifies the listener with the requested state, even
     * when that state was already in effect.
     */
    private void showOrHideToolbar(boolean isShow) {
        if (RedirectProxy.redirect("showOrHideToolbar(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (isShow) {
            handleShowToolbar();
        } else {
            handleHideToolbar();
        }

        if (mListener != null) {
            mListener.onToolbarVisibilityChanged(isShow);
        }
    }

    private Runnable autoHidden;

    /**
     * Removing any pending hide first keeps at most one hide queued, so repeated shows push the
     * hide 5000 ms past the latest show instead of firing at an earlier one.
     */
    private void startAutoHide() {
        if (RedirectProxy.redirect("startAutoHide()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        stopAutoHide();
        postDelayed(autoHidden, 5000);
    }

    private void stopAutoHide() {
        if (RedirectProxy.redirect("stopAutoHide()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }

        removeCallbacks(autoHidden);
    }

    private void handleHideToolbar() {
        if (RedirectProxy.redirect("handleHideToolbar()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // Cancels the pending hide so a toolbar that is already hidden is not hidden again when
        // the timer fires.
        stopAutoHide();
        isToolbarShow = false;
        if (mBottomBar != null) {
            mBottomBar.setAlpha(0);
        }

        if (mTopBar != null) {
            mTopBar.setVisibility(View.GONE);
        }
    }

    private void handleShowToolbar() {
        if (RedirectProxy.redirect("handleShowToolbar()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // Showing always restarts the 5-second countdown, after which autoHidden calls
        // showOrHideToolbar(false).
        startAutoHide();
        isToolbarShow = true;
        if (mBottomBar != null) {
            mBottomBar.setAlpha(1);
        }

        if (mTopBar != null) {
            mTopBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideToolbar(boolean onlyHideBottom) {
        if (RedirectProxy.redirect("hideToolbar(boolean)", new Object[]{new Boolean(onlyHideBottom)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        showOrHideToolbar(false);
    }

    @Override
    public void showToolbar(int... params) {
        if (RedirectProxy.redirect("showToolbar(int[])", new Object[]{params}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        showOrHideToolbar(true);
    }

    @Override
    public void updateMicBtn(boolean isMute) {
        if (RedirectProxy.redirect("updateMicBtn(boolean)", new Object[]{new Boolean(isMute)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // Each branch swaps the drawable only; the state itself is not stored here.
        if (isMute) {
            if (mMicBtn != null) {
                mMicBtn.setImageResource(R.drawable.hwmconf_toolbar_btn_mic_mute);
            }
        } else {
            if (mMicBtn != null) {
                mMicBtn.setImageResource(R.drawable.hwmconf_toolbar_btn_mic);
            }
        }
    }

    @Override
    public void updateCameraBtn(boolean isOpen) {
        if (RedirectProxy.redirect("updateCameraBtn(boolean)", new Object[]{new Boolean(isOpen)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (isOpen) {
            if (mCameraBtn != null) {
                mCameraBtn.setImageResource(R.drawable.hwmconf_toolbar_btn_camera);
            }
        } else {
            if (mCameraBtn != null) {
                mCameraBtn.setImageResource(R.drawable.hwmconf_toolbar_btn_camera_close);
            }
        }
    }

    @Override
    public void updateConfInfo(@Nullable MeetingInfo info) {
        if (RedirectProxy.redirect("updateConfInfo(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (info == null) {
            return;
        }
        // The conference UI strategy converts the meeting info into base conference details; a
        // null result is logged and leaves the title unchanged.
        ConfBaseInfo confInfo = ConfUiStrategyFactory.getConfUiStrategy().getConfDetailMeetingInfo(info);
        if (confInfo == null) {
            HCLog.error(TAG, "meetingInfo is null");
            return;
        } else {
            // The VMR conference ID wins when non-empty, otherwise the plain conference ID is
            // shown; for example an empty VMR ID with conference ID 123 sets the title to 123.
            String title = TextUtils.isEmpty(confInfo.getVmrConfId()) ? confInfo.getConfId() : confInfo.getVmrConfId();
            setToolbarTitle(title);
        }
    }

    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        // Clicks are dropped entirely when no listener is set; IDs other than the three buttons
        // are ignored.
        if (view != null && mListener != null) {
            int id = view.getId();
            if (id == R.id.hwmconf_inmeeting_video_btn) {
                mListener.onClickCamera();
            } else if (id == R.id.hwmconf_inmeeting_mic_btn) {
                mListener.onClickMic();
            } else if (id == R.id.leave_btn) {
                mListener.onClickLeaveOrEndConf();
            }
        }
    }

    /**
     * Recolors the caption under the button that gained or lost focus, so key navigation shows
     * which button is selected.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (RedirectProxy.redirect("onFocusChange(android.view.View,boolean)", new Object[]{v, new Boolean(hasFocus)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.hwmconf_inmeeting_video_btn) {
            setFocusTextColor(mCameraDesc, hasFocus);
        } else if (id == R.id.hwmconf_inmeeting_mic_btn) {
            setFocusTextColor(mMicDesc, hasFocus);
        } else if (id == R.id.leave_btn) {
            setFocusTextColor(mLeaveDesc, hasFocus);
        }
    }

    private void setFocusTextColor(TextView text, boolean hasFocus) {
        if (RedirectProxy.redirect("setFocusTextColor(android.widget.TextView,boolean)", new Object[]{text, new Boolean(hasFocus)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (text == null) {
            return;
        }
        // Chooses the focused colour while the button holds focus and the normal colour once it
        // loses it.
        text.setTextColor(hasFocus ? getResources().getColor(R.color.hwmconf_remote_control_toolbar_text_color_focused) : getResources().getColor(R.color.hwmconf_remote_control_toolbar_text_color_normal));
    }

    /**
     * MENU passes straight through. Any other key, while the toolbar is hidden, only reveals it
     * and is consumed by returning true, so that first press never reaches a button. While the
     * toolbar is shown, the key is dispatched normally after restarting the auto-hide timer
     * through showToolbar.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        RedirectProxy.Result result = RedirectProxy.redirect("dispatchKeyEvent(android.view.KeyEvent)", new Object[]{event}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if(event == null) {
            return false;
        }
        if(event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
            if(isToolbarShow()) {
                // BACK asks the listener to leave or end the conference; checking ACTION_DOWN
                // keeps the matching ACTION_UP from firing it a second time.
                if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mListener != null) {
                    mListener.onClickLeaveOrEndConf();
                }
                showToolbar();
                return super.dispatchKeyEvent(event);
            } else {
                showToolbar();
                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Moves key focus to the camera button when the bottom bar is VISIBLE; hiding changes only
     * that bar's alpha, so this check does not depend on isToolbarShow.
     */
    public void getFocus() {
        if (RedirectProxy.redirect("getFocus()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if(mBottomBar.getVisibility() == View.VISIBLE) {
            mCameraBtn.requestFocus();
        }
    }

    private void setToolbarTitle(String title) {
        if (RedirectProxy.redirect("setToolbarTitle(java.lang.String)", new Object[]{title}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * Replaces any earlier listener; null stops all callbacks.
     */
    public void setListener(Listener listener) {
        if (RedirectProxy.redirect("setListener(com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar$Listener)", new Object[]{listener}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect).isSupport) {
            return;
        }
        mListener = listener;
    }

    public boolean isToolbarShow() {
        RedirectProxy.Result result = RedirectProxy.redirect("isToolbarShow()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_component_RemoteControlConfToolbar$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return isToolbarShow;
    }

    /**
     * Callbacks from the toolbar: visibility reports the requested shown state, and the click
     * methods map one-to-one to the camera, mic and leave buttons, with leave also raised by BACK
     * while the toolbar is shown.
     */
    public interface Listener {
        void onToolbarVisibilityChanged(boolean visibility);

        void onClickLeaveOrEndConf();

        void onClickCamera();

        void onClickMic();
    }
}
