/*
 * Runs the in-meeting settings screen. It inflates a layout holding a ConfSetting page, pairs that
 * page with a ConfSettingPresenter, and implements ConfSettingView so the presenter can push
 * switch states, visibilities and menu texts back onto the page. User events flow from the page
 * into the presenter, which is installed as the page's listener, and results flow back through the
 * set... methods, which forward to the page once initView has found it. Navigation requests open
 * router URLs on the UI thread, and leaving finishes the screen and, while a meeting or call is
 * still active, reopens InMeetingActivity. Every method first calls RedirectProxy.redirect with
 * its own signature string and skips its body when the result reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.common.ui.widget.navigation.NavigationBar;
import com.huawei.hwmcommonui.ui.popup.popupwindows.BasePopupWindow;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.view.ComponentViewHelper;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.ConfSettingView;
import com.huawei.hwmconf.presentation.view.component.ConfSetting;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

@CloudlinkRouter("cloudlink://hwmeeting/conf?action=confsetting")
public class ConfSettingActivity extends InMeetingBaseActivity implements ConfSettingView {
    /**
     * Assigned only inside staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N, so it stays null if the
     * static redirect reports isSupport and that helper is skipped.
     */
    private static String TAG;

    /**
     * Looked up in initView and null before then, which is why almost every forwarding method
     * below checks it before use.
     */
    private ConfSetting mConfSettingPage;
    /**
     * Created in setPresenter and set back to null in destroy, so callbacks that arrive after
     * destroy find no presenter and do nothing.
     */
    private ConfSettingPresenter mConfSettingPresenter;
    /**
     * Starts empty and is replaced only by a non-empty "frompage" value from the saved instance
     * state; the value "subtitlesRecord" stops leaveConfSettingActivity from reopening the meeting
     * screen.
     */
    private String fromPage;

    static {
        // The static initializer runs through the same redirect check as the instance methods,
        // keyed by the helper's signature with no receiver.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public ConfSettingActivity() {
        if (RedirectProxy.redirect("ConfSettingActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Set to empty rather than left null, so later string checks on fromPage begin from a
        // known value.
        fromPage = "";
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = ConfSettingActivity.class.getSimpleName();
    }

    /**
     * Asks the page to refresh its router menu entries with their current text; called from
     * onResume so the texts are refreshed every time the screen comes back to the front.
     */
    private void updateRouterMenuWithText() {
        if (RedirectProxy.redirect("updateRouterMenuWithText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.updateRouterMenuWithText();
        }
    }

    @Override
    public int bindLayout() {
        // When the redirect handles the call, its result object is cast to Integer and returned in
        // place of the layout id.
        RedirectProxy.Result result = RedirectProxy.redirect("bindLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.hwmconf_activity_setting_layout;
    }

    @Override
    public void destroy() {
        if (RedirectProxy.redirect("destroy()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Logs the task id so the teardown can be matched with the onResume log line for the same
        // task.
        HCLog.info(TAG, " start onDestroy  task no: " + getTaskId());
        // Lets the presenter release its own resources first, then drops the reference so
        // initData, onBackPressed and onResume skip it afterwards.
        if (mConfSettingPresenter != null) {
            mConfSettingPresenter.onDestroy();
            mConfSettingPresenter = null;
        }
    }

    @Override
    public void goRouteCameraDirectionActivity(String routerName) {
        if (RedirectProxy.redirect("goRouteCameraDirectionActivity(java.lang.String)", new Object[]{routerName}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The presenter may call this from a non-UI thread, so opening the route is posted to the
        // main thread.
        runOnUiThread((Runnable) () -> {
            // The lambda captures only routerName, so its redirect check passes null as the
            // receiver.
            if (RedirectProxy.redirect("lambda$goRouteCameraDirectionActivity$1(java.lang.String)", new Object[]{routerName},
                    null,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
                return;
            }
            Router.openUrl(routerName);
        });
    }

    @Override
    public void goRouteFeedBackActivity(String routerName) {
        if (RedirectProxy.redirect("goRouteFeedBackActivity(java.lang.String)", new Object[]{routerName}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Same pattern as the camera route: the URL is opened unchanged, but only on the UI
        // thread.
        runOnUiThread((Runnable) () -> {
            if (RedirectProxy.redirect("lambda$goRouteFeedBackActivity$2(java.lang.String)", new Object[]{routerName},
                    null,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
                return;
            }
            Router.openUrl(routerName);
        });
    }

    @Override
    public void goRouteNetworkDetectionActivity(String routerName) {
        if (RedirectProxy.redirect("goRouteNetworkDetectionActivity(java.lang.String)", new Object[]{routerName}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Unlike the other routes, this one builds query parameters before opening the URL, and it
        // does so at run time on the UI thread.
        runOnUiThread((Runnable) () -> {
            if (RedirectProxy.redirect("lambda$goRouteNetworkDetectionActivity$0(java.lang.String)", new Object[]{routerName},
                    null,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
                return;
            }
            // Stays empty unless a meeting is active and its info is available, so the confId
            // parameter may be sent with no value.
            String meetingId = "";
            // Both conditions are checked so getConfId is never read from missing meeting info.
            if (NativeSDK.getConfMgrApi().isInConf() && NativeSDK.getConfStateApi().getMeetingInfo() != null) {
                meetingId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
            }
            String url = routerName + "?entrance="
                    + (NativeSDK.getConfMgrApi().isInConf() ? NetworkDetectionActivity.Entrance.InMeeting
                    : NetworkDetectionActivity.Entrance.InCalling).ordinal() + "&confId=" + meetingId;
            Router.openUrl(url);
        });
    }

    @Override
    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Passes the launching Intent to the presenter, which reads its start-up data from it;
        // nothing happens if setPresenter has not run.
        if (mConfSettingPresenter != null) {
            mConfSettingPresenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    public void initNavigation() {
        if (RedirectProxy.redirect("initNavigation()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Reads the title from the page's component helper, so initView must already have found
        // the page or this throws.
        NavigationBar mNavigationBar = initNavigationBar(mConfSettingPage.getComponentHelper().getTitle(), null);
        ConfUI.getInstance();
        ConfUI.getiThmeHandle().setThemeFont(mNavigationBar.getTitleView());
        // Applies the page's component helper to this activity once the navigation bar exists.
        ComponentViewHelper.setup(this, mConfSettingPage.getComponentHelper(), 0);
    }

    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initParamsFromIntent(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only the saved instance state is read here, not the launching Intent; a missing or empty
        // "frompage" leaves fromPage unchanged.
        if (savedInstanceState != null) {
            String pageFrom = savedInstanceState.getString("frompage");
            if (!TextUtils.isEmpty(pageFrom)) {
                fromPage = pageFrom;
            }
        }
    }

    @Override
    public void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " enter initView ");
        // Keeps the screen on while settings are open during a meeting.
        LayoutUtil.setKeepScreenOn(this);
        // Later forwarding methods depend on this lookup; if the id is absent from the layout,
        // those guarded by a null check quietly do nothing.
        mConfSettingPage = findViewById(R.id.conf_setting_page);
    }

    @Override
    public void leaveConfSettingActivity() {
        if (RedirectProxy.redirect("leaveConfSettingActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // finish only schedules the close, so the code below still runs and can start the meeting
        // screen as this one goes away.
        finish();
        // Coming from subtitle recording, the screen just closes without reopening the meeting
        // screen.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("subtitlesRecord")) {
            return;
        }
        // The meeting screen is reopened for either an active conference or an active call,
        // checked through two separate APIs.
        if (NativeSDK.getConfMgrApi().isInConf() || ChatPermissionSdkWrapper.getInstance().isInCall()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            // setFlags replaces any existing flags, so FLAG_ACTIVITY_NEW_TASK is the only flag on
            // this intent.
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // super.onBackPressed is not called, so the default finish never runs here; what back does
        // is decided entirely by the presenter.
        if (mConfSettingPresenter != null) {
            mConfSettingPresenter.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Logged before super.onResume so the entry point is recorded even if a later step fails.
        HCLog.info(TAG, " start onResume  task no: " + getTaskId());
        // The base activity resumes first, then the presenter refreshes its state, and only then
        // are the menu texts redrawn from that state.
        super.onResume();
        if (mConfSettingPresenter != null) {
            mConfSettingPresenter.onResume();
        }
        updateRouterMenuWithText();
    }

    @Override
    public void setAllowJoinConfAreaVisibility(int visibility) {
        if (RedirectProxy.redirect("setAllowJoinConfAreaVisibility(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This and the similar setters below only forward the presenter's value to the page; if
        // initView has not found the page yet, the update is dropped, not queued.
        if (mConfSettingPage != null) {
            mConfSettingPage.setAllowJoinConfAreaVisibility(visibility);
        }
    }

    @Override
    public void setAllowOpenCameraSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setAllowOpenCameraSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setAllowOpenCameraSwitchChecked(isChecked);
        }
    }

    @Override
    public void setAllowRenameSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setAllowRenameSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setAllowRenameSwitchChecked(isChecked);
        }
    }

    @Override
    public void setAllowUnMuteSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setAllowUnMuteSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setAllowUnMuteSwitchChecked(isChecked);
        }
    }

    @Override
    public void setChatPermissionVisibility(int visibility) {
        if (RedirectProxy.redirect("setChatPermissionVisibility(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setChatPermissionVisibility(visibility);
        }
    }

    @Override
    public void setClientRecMode() {
        if (RedirectProxy.redirect("setClientRecMode()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            // Takes no argument; the page decides what the client recording mode display looks
            // like.
            mConfSettingPage.setClientRecMode();
        }
    }

    @Override
    public void setConfLocked(boolean isLocked) {
        if (RedirectProxy.redirect("setConfLocked(boolean)", new Object[]{isLocked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This setter dereferences the page directly, so it relies on initView having already run.
        mConfSettingPage.setConfLocked(isLocked);
    }

    @Override
    public void setEnableBrightenSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setEnableBrightenSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setEnableBrightenSwitchChecked(isChecked);
        }
    }

    @Override
    public void setEnableBrightenSwitchVisibility(int visibility) {
        if (RedirectProxy.redirect("setEnableBrightenSwitchVisibility(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setEnableBrightenSwitchVisibility(visibility);
        }
    }

    @Override
    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        if (RedirectProxy.redirect("setEnableWaitingRoomAreaVisibility(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setEnableWaitingRoomAreaVisibility(visibility);
        }
    }

    @Override
    public void setEnableWaitingRoomSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setEnableWaitingRoomSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setEnableWaitingRoomSwitchChecked(isChecked);
        }
    }

    @Override
    public void setHighResolutionSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setHighResolutionSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setHighResolutionSwitchChecked(isChecked);
        }
    }

    @Override
    public void setHighResolutionSwitchVisibility(int visibility) {
        if (RedirectProxy.redirect("setHighResolutionSwitchVisibility(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setHighResolutionSwitchVisibility(visibility);
        }
    }

    @Override
    public void setNoiseReductionSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setNoiseReductionSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setNoiseReductionSwitchChecked(isChecked);
        }
    }

    @Override
    public void setNoiseReductionSwitchGrey() {
        if (RedirectProxy.redirect("setNoiseReductionSwitchGrey()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            // Greys the noise-reduction switch on the page; it does not change the checked state.
            mConfSettingPage.setNoiseReductionSwitchGrey();
        }
    }

    @Override
    public void setNoiseReductionSwitchVisibility(int visibility) {
        if (RedirectProxy.redirect("setNoiseReductionSwitchVisibility(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setNoiseReductionSwitchVisibility(visibility);
        }
    }

    @Override
    public void setPresenter() {
        if (RedirectProxy.redirect("setPresenter()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The presenter gets this activity as its view, so its callbacks reach the set... and
        // goRoute... methods here.
        mConfSettingPresenter = new ConfSettingPresenter(this);
        // The presenter becomes the page's listener only if initView has already found the page;
        // otherwise it exists but receives no page events.
        if (mConfSettingPage != null) {
            mConfSettingPage.setListener(mConfSettingPresenter);
        }
    }

    @Override
    public void setSelfRoleChanged() {
        if (RedirectProxy.redirect("setSelfRoleChanged()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Like setConfLocked, this calls the page directly and relies on initView having already
        // run.
        mConfSettingPage.setSelfRoleChanged();
    }

    @Override
    public void setShareLockedSwitchChecked(boolean isChecked) {
        if (RedirectProxy.redirect("setShareLockedSwitchChecked(boolean)", new Object[]{isChecked}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setShareLockedSwitchChecked(isChecked);
        }
    }

    @Override
    public void setTextMenuClickable(int type, boolean isClickable) {
        if (RedirectProxy.redirect("setTextMenuClickable(int,boolean)", new Object[]{type, isClickable}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            // type selects which text menu entry is changed; its values are defined by the page,
            // not here.
            mConfSettingPage.setTextMenuClickable(type, isClickable);
        }
    }

    @Override
    public void setTextMenuRightText(int type, String text) {
        if (RedirectProxy.redirect("setTextMenuRightText(int,java.lang.String)", new Object[]{type, text}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingPage != null) {
            mConfSettingPage.setTextMenuRightText(type, text);
        }
    }

    @Override
    public void showBottomSheet(List<PopWindowItem> items, String title, PopupWindowItemCallBack callBack,
                                BasePopupWindow.OnCancelListener listener) {
        if (RedirectProxy.redirect("showBottomSheet(java.util.List,java.lang.String,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack,com.huawei.hwmcommonui.ui.popup.popupwindows.BasePopupWindow$OnCancelListener)",
                new Object[]{items, title, callBack, listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_ConfSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Zero by default, so the sheet sits on the screen's bottom edge unless a bottom
        // navigation bar has to be cleared.
        int bottomOffset = 0;
        // The offset is computed only on API level 31 (Build.VERSION_CODES.S) or higher, and only
        // when the navigation bar is both visible and placed at the bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (LayoutUtil.isNavigationBarShow(this) &&
                LayoutUtil.isNavigationBarOnBottom(this))) {
            // On vivo ROMs the height is measured from the window's decor view instead of the
            // generic helper, and the value is logged.
            if (RomUtils.checkIsVivoRom()) {
                bottomOffset = LayoutUtil.getVivoNavigationBarHeight(getWindow().getDecorView());
                HCLog.info(TAG, "show bottom sheet on vivo rom, navigation bar height: " + bottomOffset);
            } else {
                bottomOffset = LayoutUtil.getNavigationBarHeight(this);
            }
        }
        // Example: with a 48-pixel bottom navigation bar, the full-size, focusable sheet is shown
        // with Gravity.BOTTOM at y = 48, which lifts it clear of the bar; the page view supplies
        // the window token.
        new PopupWindowBuilder(this)
                .setItems(items)
                .setItemCallBack(callBack)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setTitle(title)
                .setShowTitle(true)
                .setShowCancel(true)
                .setOnCancelListener(listener)
                .showAtLocation(mConfSettingPage, Gravity.BOTTOM, 0, bottomOffset);
    }

    /**
     * These hotfixCallSuper__ methods each call the superclass version of the matching method,
     * giving outside callers a way to reach the base implementation without this class's override.
     */
    @Override
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        return super.bindLayout();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__destroy() {
        super.destroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initNavigation() {
        super.initNavigation();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initParamsFromIntent(Bundle bundle) {
        super.initParamsFromIntent(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView();
    }

    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__setPresenter() {
        super.setPresenter();
    }
}
