package com.huawei.hwmconf.presentation.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.meetingui.app.contract.base.dialog.foldSameTopicTitle;
import com.huawei.meetingui.app.contract.base.view.InMeetingView;
import com.huawei.wrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmchat.view.widget.BulletScreenLayout;
import com.huawei.hwmcommonui.ui.view.GradationLayout;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
import com.huawei.hwmconf.presentation.util.VideoMirrorUtil;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.AudioCall;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ChatInputProvider;
import com.huawei.hwmconf.presentation.view.component.ConfAudioPage;
import com.huawei.hwmconf.presentation.view.component.ConfIncoming;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfTips;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarStrategyContext;
import com.huawei.hwmconf.presentation.view.component.OverlayFrame;
import com.huawei.hwmconf.presentation.view.component.P2PConf;
import com.huawei.hwmconf.presentation.view.component.P2PConfIncoming;
import com.huawei.hwmconf.presentation.view.component.RemoteControlConfToolbar;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesComponent;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

/**
 * Full-screen in-meeting activity, opened through the cloudlink in-meeting route. Each view method
 * first asks RedirectProxy; when the result reports isSupport, the body below is skipped (or its
 * result returned instead). Methods that touch views from presenter calls go through
 * runOnUiThread, so they may be called from any thread.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements InMeetingView {

    private static final String TAG = null;

    private InMeetingPresenter mInMeetingPresenter;
    private OverlayFrame mOverlayFrame;

    View inMeetingRootView;
    private VideoPageAdapter mVideoPagerAdapter;
    private LinearLayout pageIndexLayout;
    private ZoomViewPager viewPager;
    private FrameLayout localVideoHideView;
    private ConfIncoming mConfIncoming;
    private P2PConfIncoming mP2PConfIncomingPage;
    private ConfQos mConfQos;
    private AudioCall mAudioCallPage;
    private P2PConf mP2PConfPage;
    private ConfAudioPage mAudioConfPage;
    private BottomTips mBottomTips;
    private BottomChatTips mBottomChatTips;

    private RelativeLayout mBulletScreenContainer;
    private BulletScreenLayout mBulletScreenLayout;
    private ChatInputProvider mProvider;

    private ConfToolbar mConfToolbar;

    private RemoteControlConfToolbar mRemoteControlConfToolbar;
    private ConfToolbarStrategyContext mConfToolbarStrategyContext;
    private SubtitlesComponent mSubtitlesComponent;
    private ConfTips tipsLayout;
    private foldSameTopicTitle inMeetingTopDialog;


    private boolean isNormalFinish;
    private GradationLayout dragCloseMask;
    private View topMask;

    @Override
    public void initParamsFromIntent(Bundle bundle) {
        if (RedirectProxy.redirect("initParamsFromIntent(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        InMeetingUtils.prepareForCall(this);
    }

    @Override
    public void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " enter initView ");
        LayoutUtil.setKeepScreenOn(this);
        setFontDark(false);

        getWindow().setNavigationBarColor(Color.BLACK);
        // The keyboard stays hidden on entry, and the window resizes for it when it does open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Mirroring defaults to enabled when the preference has never been written.
        boolean isEnableMirror = PreferenceUtils.read("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", true,
            this);
        VideoMirrorUtil.controlCameraMirrorType(isEnableMirror);
        mConfQos = (ConfQos) findViewById(R.id.conf_qos);
        // The toolbar is picked by mode. In remote control mode mConfToolbar and topMask stay
        // null, so isToolbarShow returns false and reloadToolbarMenu does nothing.
        if (ConfUI.isIsRemoteControlMode()) {
            mRemoteControlConfToolbar = (RemoteControlConfToolbar) findViewById(R.id.remote_control_conf_toolbar);
            mConfToolbarStrategyContext.setConfToolbarStrategy(mRemoteControlConfToolbar);
        } else {
            mConfToolbar = (ConfToolbar) findViewById(getToolbarLayout());
            mConfToolbarStrategyContext.setConfToolbarStrategy(mConfToolbar);
            topMask = findViewById(R.id.hwmconf_top_mask);
            topMask.setVisibility(View.VISIBLE);
        }

        mConfToolbarStrategyContext.setVisibility(View.VISIBLE);
        mConfToolbarStrategyContext.bringToFront();
        inMeetingRootView = findViewById(R.id.hwmconf_inmeeting_rootview);

        pageIndexLayout = (LinearLayout) findViewById(R.id.page_index);
        viewPager = (ZoomViewPager) findViewById(R.id.view_pager);

        localVideoHideView = (FrameLayout) findViewById(R.id.video_small_hide);

        mConfIncoming = (ConfIncoming) findViewById(R.id.conf_incoming); // 会议邀请界面
        mP2PConfIncomingPage = (P2PConfIncoming) findViewById(R.id.conf_p2p_conf_incoming);
        mAudioCallPage = (AudioCall) findViewById(R.id.conf_audio_call);
        mP2PConfPage = (P2PConf) findViewById(R.id.conf_p2p_conf);
        mAudioConfPage = (ConfAudioPage) findViewById(R.id.conf_audio_page);
        mBottomTips = (BottomTips) findViewById(R.id.bottom_tips);
        mBottomChatTips = (BottomChatTips) findViewById(R.id.bottom_chat_tips);
        mBulletScreenContainer = (RelativeLayout) findViewById(R.id.bullet_screen_layout_container);
        mBulletScreenLayout = (BulletScreenLayout) findViewById(R.id.bullet_screen_layout);
        // This callback is registered before mProvider is created further down, which is why the
        // click handler null-checks mProvider.
        mBulletScreenLayout.setmBulletScreenLayoutClickCallback(new BulletScreenLayout.BulletScreenLayoutClickCallback() {
            {
                // Instance initializer that reports construction to RedirectProxy; its result is
                // ignored, so construction always goes on.
                RedirectProxy.redirect("InMeetingActivity$3(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity)", new Object[]{InMeetingActivity.this}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$3$PatchRedirect);
            }

            @Override
            public void onClickChatTextShowInputAndSendView() {
                if (RedirectProxy.redirect("onClickChatTextShowInputAndSendView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                if (mProvider != null) {
                    // Opens the chat input with no preset text.
                    mProvider.start("", false);
                }
            }
        });

        mProvider = new ChatInputProvider(this, inMeetingRootView);
        mProvider.setChatInputAndSendViewStateListener(() -> onChatInputAndSendViewStateChanged());

        if (!TupConfig.isNeedConfChat()) {
            mBulletScreenContainer.removeAllViews();
        }

        mSubtitlesComponent = (SubtitlesComponent) findViewById(R.id.subtitles_component_layout);
        tipsLayout = (ConfTips) findViewById(R.id.tips_container);
        mOverlayFrame = (OverlayFrame) findViewById(R.id.switch_role_loading_overlay);
        tipsLayout.updateTipsLayout(true);
        mVideoPagerAdapter = new VideoPageAdapter(getSupportFragmentManager());
        // The adapter gets a reference to the pager before it is installed as the pager's adapter.
        mVideoPagerAdapter.setViewPager(viewPager);
        viewPager.setAdapter(mVideoPagerAdapter);
        addOnPageChangeListener();

        inMeetingTopDialog = new foldSameTopicTitle(this);
        dragCloseMask = (GradationLayout) findViewById(R.id.hwmconf_data_mask);
        dragCloseMask.setAlpha(0xFF);
        // The gradient runs from fully transparent black to black at alpha 0x77 (119 of 255, about
        // 47% opaque).
        dragCloseMask.setColorStart(0x00000000);
        dragCloseMask.setColorEnd(0x77000000);
        initDeprecatedHint();
    }

    @Override
    public void initViewPager(final List<GalleryVideoPagerEntity> entities, final GalleryVideoMode mode) {
        if (RedirectProxy.redirect("initViewPager(java.util.List,com.huawei.hwmconf.presentation.model.GalleryVideoMode)", new Object[]{entities, mode}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> initViewPagerOnUiThread(entities, mode));
    }

    @Override
    public boolean isToolbarShow() {
        // A supported redirect supplies the boolean in place of the toolbar check.
        RedirectProxy.Result result = RedirectProxy.redirect("isToolbarShow()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (mConfToolbar != null) {
            return mConfToolbar.isToolbarShow();
        } else {
            return false;
        }
    }

    @Override
    public void justFinish() {
        if (RedirectProxy.redirect("justFinish()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> justFinishOnUiThread());
    }

    @Override
    public void maskAnimation(final boolean visible) {
        if (RedirectProxy.redirect("maskAnimation(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> maskAnimationOnUiThread(visible));
    }

    @Override
    public void moveTaskToBack() {
        if (RedirectProxy.redirect("moveTaskToBack()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Passing true moves the whole task back even when this activity is not its root.
        moveTaskToBack(true);
    }

    @Override
    protected boolean needMonitorOrientationSensor() {
        RedirectProxy.Result result = RedirectProxy.redirect("needMonitorOrientationSensor()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // The orientation sensor is not monitored while portrait is forced.
        return !InMeetingUtils.forcePortrait();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        HCLog.info(TAG, " onActivityResult: " + requestCode + " resultCode: " + resultCode);
        // The presenter always sees the result first. The single-argument handler runs only when
        // the three-argument one returns false.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onActivityResult(requestCode, resultCode, intent);
        }
        if (handleActivityResult(requestCode, resultCode, intent)) {
            return;
        }

        handleActivityResult(requestCode);
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Back presses go only to the presenter; the default finish never runs from here.
        if (null != mInMeetingPresenter) {
            mInMeetingPresenter.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{configuration}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(configuration);
        HCLog.info(TAG, " onConfigurationChanged orientation: " + configuration.orientation + " " + configuration);

        // This runs on every configuration change. The mask layout is reset for the new
        // orientation, and any open chat input is dismissed instead of being carried over.
        notifyChildViewPartOne(configuration);
        InMeetingUtils.handleMateX(this);
        resetMaskLayout(configuration.orientation);
        updateDeprecatedSDKHintLayout();
        if (mProvider != null && mProvider.isShowing()) {
            mProvider.dismiss();
        }
    }

    @Override
    protected void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " start onPause " + " task no: " + this.getTaskId());
        super.onPause();

        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onPause();
        }

        if (mBulletScreenLayout != null) {
            mBulletScreenLayout.setBulletScreenAreaShow(false);
        }
        // The orientation comes from the application's resources, not from this activity's
        // configuration.
        setScreenOrientation(Utils.getApp().getResources().getConfiguration().orientation);
    }

    @Override
    protected void onRestart() {
        if (RedirectProxy.redirect("onRestart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onRestart();
        HCLog.info(TAG, "onRestart: " + this + " task no: " + this.getTaskId());
        if (null != mInMeetingPresenter) {
            mInMeetingPresenter.onRestart();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Other activities marked in HCActivityManager are finished from the main thread whenever
        // this activity resumes.
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            {
                RedirectProxy.redirect("InMeetingActivity$6(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity)", new Object[]{InMeetingActivity.this}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$6$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$6$PatchRedirect).isSupport) {
                    return;
                }
                HCActivityManager.getInstance().finishAllMarkedActivity(InMeetingActivity.this);
            }
        });
        HCLog.info(TAG, " start onResume " + " task no: " + this.getTaskId());
        int currDispalyRotation = LayoutUtil.getCurrDispalyRotation(getActivity());
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.floatWindowReturnConf();
            // The camera angle follows the display rotation only when magic window is not in use.
            if (!LayoutUtil.isUseMagicWindow(Utils.getApp())) {
                mInMeetingPresenter.setCameraAngle(currDispalyRotation);
            }
            mInMeetingPresenter.onResume();
        }
        if (mBulletScreenLayout != null) {
            mBulletScreenLayout.setBulletScreenAreaShow(true);
        }
        // The presenter and bullet screen are updated before super.onResume, not after it.
        super.onResume();
    }

    @Override
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " start onStart " + " task no: " + this.getTaskId());
        // This is cleared on every start, before the presenter is told.
        isNormalFinish = false;
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onStart();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " start onStop " + " task no: " + this.getTaskId());
        // super.onStop runs before the presenter's onStop, unlike onStart, where the presenter
        // goes first.
        super.onStop();
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onStop();
        }
    }

    @Override
    public void refreshPageIndex(final int curPageIndex) {
        if (RedirectProxy.redirect("refreshPageIndex(int)", new Object[]{new Integer(curPageIndex)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> refreshPageIndexOnUiThread(curPageIndex));
    }

    @Override
    public void reloadAudioCallPageMenu() {
        if (RedirectProxy.redirect("reloadAudioCallPageMenu()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.reloadMenu();
        }
    }

    @Override
    public void reloadSpeakerBtn() {
        if (RedirectProxy.redirect("reloadSpeakerBtn()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The speaker state is read only for the log line.
        HCLog.info(TAG, "reloadSpeakerBtn " + NativeSDK.getDeviceMgrApi().getSpeakState());
        // The UI reload is posted, while the presenter call below runs on the caller's thread. Off
        // the UI thread, the presenter can therefore act before the button is redrawn.
        runOnUiThread(() -> reloadSpeakerBtnOnUiThread());
        if (null != mInMeetingPresenter) {
            mInMeetingPresenter.reloadSpeakerBtn();
        }
    }

    @Override
    public void reloadToolbarMenu() {
        if (RedirectProxy.redirect("reloadToolbarMenu()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            if (mInMeetingPresenter != null) {
                // The transition-to-conference flag is cleared before the menu reload is posted,
                // and only when the regular toolbar exists.
                mInMeetingPresenter.setIsDoingTransToConf(false);
            }
            runOnUiThread(() -> reloadToolbarMenuOnUiThread());
        }
    }

    @Override
    public void removeLocalVideoHideView() {
        if (RedirectProxy.redirect("removeLocalVideoHideView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (localVideoHideView != null) {
            // This only empties the container; the container view itself stays in the layout.
            localVideoHideView.removeAllViews();
        }
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("restoreView(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The base restore always runs, even when the activity is finished right after.
        super.restoreView(savedInstanceState);
        // A restored activity with neither a conference nor a call in progress is closed
        if (savedInstanceState != null && !NativeSDK.getConfMgrApi().isInConf() && !ChatPermissionSdkWrapper.getInstance().isInCall()) {
            finish();
        }
    }

}
