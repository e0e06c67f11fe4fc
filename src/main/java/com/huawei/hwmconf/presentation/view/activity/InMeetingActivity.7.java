package com.huawei.hwmconf.presentation.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.ui.popup.popupwindows.CustomPopupWindow;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.SensorTracker;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.meeting.conf.ui.view.contract.InMeetingView;
import com.huawei.meeting.conf.ui.view.dialog.SimplePromptDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * In-meeting screen opened through the cloudlink conf route above. Every method first asks
 * RedirectProxy; when the result has isSupport set, that result is used and the body here is
 * skipped, so the fallbacks below run only when no redirect applies.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements InMeetingView {

    private ConfToolbar mConfToolbar;

    private RemoteControlConfToolbar mRemoteControlConfToolbar;

    private InMeetingPresenter mInMeetingPresenter;

    private LinearLayout mDeprecatedSDKHintLayout;

    private VideoPageAdapter mVideoPagerAdapter;

    private FrameLayout localVideoHideView;

    private ZoomViewPager viewPager;

    private CustomPopupWindow popupWindow;

    private static final String TAG = null;

    private static JoinPoint.StaticPart initDataStaticPart;

    private static JoinPoint.StaticPart clearStaticPart;

    private SimplePromptDialog mSimplePromptDialog;

    private OrientationEventListener mOrientationEventListener;

    /**
     * When true, the next finish() takes the plain finish path even for the task root; finish()
     * resets it to false.
     */
    private boolean finishAndRouterOther;

    /**
     * Value handed to the presenter on every finish().
     */
    private boolean isNormalFinish;

    private void updateDeprecatedSDKHintForLandscape() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintForLandscape()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The cast assumes the hint's parent is a FrameLayout, or it throws ClassCastException.
        // mDeprecatedSDKHintLayout must already be bound; it is not null-checked.
        if (getResources() != null) {
            FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mDeprecatedSDKHintLayout.getLayoutParams();
            // Landscape top offset is 45 dp + 8 dp plus the status bar height. Portrait uses 50 dp
            // instead of 45 dp.
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_45) +
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8) +
                LayoutUtil.getStatusBarHeight(this);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_359);
            // Centres the fixed-width hint. For example, a 2400 px wide screen and a 359 dp hint
            // at density 3 (1077 px) give (2400 - 1077) / 2 = 661 px; integer division drops the
            // half pixel.
            layoutParams.setMarginStart((LayoutUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_359)) / 2);
            mDeprecatedSDKHintLayout.setLayoutParams(layoutParams);
            mDeprecatedSDKHintLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateDeprecatedSDKHintForPortrait() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintForPortrait()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (getResources() != null) {
            FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mDeprecatedSDKHintLayout.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50) +
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8) +
                LayoutUtil.getStatusBarHeight(this);
            // In portrait the hint spans the parent width, starting 8 dp from the start edge
            // instead of being centred.
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8));
            mDeprecatedSDKHintLayout.setLayoutParams(layoutParams);
            mDeprecatedSDKHintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int bindLayout() {
        // A redirected result must be an Integer, or the cast below throws. The overrides
        // returning Boolean or view types carry the same requirement for their own type.
        RedirectProxy.Result result = RedirectProxy.redirect("bindLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return R.layout.hwmconf_activity_in_meeting_layout;
    }

    @Override
    protected void callOnCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("callOnCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Registers this instance as the latest in-meeting activity. destroy() removes the same
        // reference before any other teardown.
        ConfUIState.getInstance().setLatestInMeetingActivity(this);
    }

    @Override
    public void changeSpeaker() {
        if (RedirectProxy.redirect("changeSpeaker()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.changeSpeaker();
        }

    }

    @TimeConsume(limit = 500)
    public void clear() {
        try {
            // The redirect check sits inside the try, so a Throwable from it is also passed
            // through rethrow instead of being declared. A redirected call returns before the
            // timed closure is built.
            if (RedirectProxy.redirect("clear()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            // 经 UiHook 切面做耗时检测后执行实际的清理逻辑
            JoinPoint joinPoint = Factory.makeJP(clearStaticPart, this, this);
            UiHook hook = UiHook.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            hook.methodTimeoutCheck(new InMeetingActivityClearClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The closure path can throw any Throwable. rethrow turns it into an unchecked throw
            // so the method keeps an empty throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void clearVideoPage() {
        if (RedirectProxy.redirect("clearVideoPage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // mVideoPagerAdapter is dereferenced without a null check, so this must not run before the
        // adapter exists.
        mVideoPagerAdapter.clear();
        if (popupWindow != null) {
            popupWindow.dismissPopup();
            // The popup is nulled after dismissal, so a second call from here or closePopWindow
            // does nothing.
            popupWindow = null;
        }
    }

    @Override
    public void clickLeaveConf() {
        if (RedirectProxy.redirect("clickLeaveConf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onClickLeaveConf();
        }
    }

    @Override
    public void closePopWindow() {
        if (RedirectProxy.redirect("closePopWindow()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismissPopup();
            popupWindow = null;
        }
    }

    @Override
    public void configProximityMonitoring() {
        if (RedirectProxy.redirect("configProximityMonitoring()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        SensorTracker.getInstance().registerSensor(this);
    }

    @SuppressLint({"PresenterDestroy"})
    @Override
    public void destroy() {
        if (RedirectProxy.redirect("destroy()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The reference is dropped before super.destroy and clear() run, so ConfUIState no longer
        // holds this instance during the cleanup.
        ConfUIState.getInstance().removeInMeetingActivityRef(this);
        super.destroy();
        HCLog.info(TAG, " start onDestroy  task no: " + getTaskId());
        LayoutUtil.releaseScreenOn(this);
        // clear() goes through the UiHook timing check with a 500 ms limit, like initData().
        clear();
        if (mSimplePromptDialog != null) {
            mSimplePromptDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismissResourceInactivePromptDialog() {
        // The check is inverted: the body runs only when no redirect applies. The dismissal is
        // posted with runOnUiThread, so callers may be on any thread; the same holds for the other
        // OnUiThread methods.
        if (!RedirectProxy.redirect("dismissResourceInactivePromptDialog()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> dismissResourceInactivePromptDialogOnUiThread());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        RedirectProxy.Result result = RedirectProxy.redirect("dispatchKeyEvent(android.view.KeyEvent)",
                new Object[]{event}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // In remote-control mode, key events go only to the remote-control toolbar and its result
        // is returned without calling super. If that toolbar is null, normal dispatch applies.
        if (ConfUI.isIsRemoteControlMode()) {
            if (mRemoteControlConfToolbar != null) {
                return mRemoteControlConfToolbar.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        RedirectProxy.Result result = RedirectProxy.redirect("dispatchTouchEvent(android.view.MotionEvent)",
                new Object[]{ev}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Every touch first hides the bubble tips and the soft keyboard, then is dispatched as
        // usual; these side effects never consume the event.
        if (mConfToolbar != null && mConfToolbar.isBubbleTipsShowing()) {
            mConfToolbar.hideBubbleTips();
        }
        hideSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void enableOrientationListener(boolean isEnable) {
        // The boolean is boxed only to fit the redirect argument array.
        if (RedirectProxy.redirect("enableOrientationListener(boolean)", new Object[]{new Boolean(isEnable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " enableOrientationListener isEnable : " + isEnable);
        // With no listener, or a device that cannot detect orientation, the request is ignored and
        // only the log line above records it.
        if (mOrientationEventListener != null && mOrientationEventListener.canDetectOrientation()) {
            if (isEnable) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        }
    }

    @Override
    public void endCtd() {
        if (RedirectProxy.redirect("endCtd()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> endCtdOnUiThread());
    }

    @Override
    public void finish() {
        if (RedirectProxy.redirect("finish()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " start finish ");

        // 如果finishAndRouterOther 为True, 则会议的task Root无意义, 此时即使是root的Activity, 也需要执行finish
        if (!finishAndRouterOther && isTaskRoot()) {
            finishAndRemoveTask();
            HCLog.info(TAG, "finishAndRemoveTask since isTaskRoot == true");
        } else {
            super.finish();
        }

        // The flag is one-shot: it is cleared after every finish, so a later finish returns to the
        // task-root check unless the flag is set again.
        finishAndRouterOther = false;

        // The presenter receives the current isNormalFinish on every finish, whichever branch ran
        // above; when there is no presenter nothing is reported.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.setIsNormalFinish(isNormalFinish);
        }
    }

    @Override
    public void finishOrGoHome() {
        if (RedirectProxy.redirect("finishOrGoHome()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // As task root, finishing would end the meeting task, so the activity stays alive. In PC
        // free-form mode the task moves to the background; otherwise the launcher is brought to
        // the front. Only a non-root activity actually finishes.
        if (isTaskRoot()) {
            if (LayoutUtil.isUsePcfreeform(Utils.getApp())) {
                HCLog.info(TAG, " pc mode move task to background ");
                moveTaskToBack();
            } else {
                Intent localIntent = new Intent(Intent.ACTION_MAIN);
                localIntent.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK is required because the home intent is started from the application
                // context, not from an Activity.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(localIntent);
            }
        } else {
            justFinish();
        }
    }


    @Override
    public int getCurrDisplayRotation() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrDisplayRotation()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return LayoutUtil.getCurrDispalyRotation(this);
    }

    @Override
    public int getCurrentGalleryVideoPagerNo() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentGalleryVideoPagerNo()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Reports page 0 while no adapter exists.
        return mVideoPagerAdapter != null ? mVideoPagerAdapter.getCurrentGalleryVideoPagerNo() : 0;
    }

    @Override
    public FrameLayout getLocalVideoHideView() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalVideoHideView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (FrameLayout) result.result;
        }
        return localVideoHideView;
    }

    @Override
    protected int getScreenOrientation() {
        RedirectProxy.Result result = RedirectProxy.redirect("getScreenOrientation()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // When forcePortrait() is true the screen is locked to portrait; otherwise the orientation
        // follows the sensor.
        return InMeetingUtils.forcePortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    @Override
    public VideoPageAdapter getVideoPagerAdapter() {
        RedirectProxy.Result result = RedirectProxy.redirect("getVideoPagerAdapter()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (VideoPageAdapter) result.result;
        }
        return mVideoPagerAdapter;
    }

    @Override
    public ZoomViewPager getViewPager() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewPager()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (ZoomViewPager) result.result;
        }
        return viewPager;
    }

    @Override
    public void goRouteConfMsgActivity() {
        if (!RedirectProxy.redirect("goRouteConfMsgActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> goRouteConfMsgActivityOnUiThread("cloudlink://hwmeeting/conf?action=confmsg"));
        }
    }

    @Override
    public void goRouteConfSettingActivity() {
        if (RedirectProxy.redirect("goRouteConfSettingActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " goRouteConfSettingActivity ");
        runOnUiThread(() -> goRouteConfSettingActivityOnUiThread());
    }

    @Override
    public void goRouteLanguageChannelActivity() {
        if (!RedirectProxy.redirect("goRouteLanguageChannelActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> goRouteLanguageChannelActivityOnUiThread());
        }
    }

    @Override
    public void goRouteLoginActivity() {
        if (RedirectProxy.redirect("goRouteLoginActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " goRouteLoginActivity ");
        runOnUiThread(() -> goRouteLoginActivityOnUiThread());
    }

    @Override
    public void goRouteParticipantActivity() {
        if (!RedirectProxy.redirect("goRouteParticipantActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> goRouteParticipantActivityOnUiThread());
        }
    }

    @Override
    public void goRouteVirtualBackgroundActivity() {
        if (!RedirectProxy.redirect("goRouteVirtualBackgroundActivity()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> goRouteVirtualBackgroundActivityOnUiThread());
        }
    }

    @Override
    public void goVotePage(String voteTaskId, int type, String confId) {
        if (!RedirectProxy.redirect("goVotePage(java.lang.String,int,java.lang.String)",
                new Object[]{voteTaskId, new Integer(type), confId}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            InMeetingUtils.startVoteActivity(voteTaskId, type, confId, this);
        }
    }

    @Override
    public void hideBubbleTips() {
        if (!RedirectProxy.redirect("hideBubbleTips()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> hideBubbleTipsOnUiThread());
        }
    }

    @Override
    public void hideCTDMenu() {
        if (!RedirectProxy.redirect("hideCTDMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> hideCTDMenuOnUiThread());
        }
    }

    @Override
    public void hideInMeetingTopDialog(DialogUsageType usageType) {
        if (!RedirectProxy.redirect("hideInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType)",
                new Object[]{usageType}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            runOnUiThread(() -> hideInMeetingTopDialogOnUiThread(usageType));
        }
    }

    @Override
    @TimeConsume(limit = 500)
    public void initData() {
        try {
            if (RedirectProxy.redirect("initData()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            // 经 UiHook 切面做耗时检测后执行实际的初始化逻辑
            JoinPoint joinPoint = Factory.makeJP(initDataStaticPart, this, this);
            UiHook hook = UiHook.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            // A redirected call returns before the timed closure is built. The closure then runs
            // the actual initialisation under the 500 ms check.
            hook.methodTimeoutCheck(new InMeetingActivityInitDataClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
