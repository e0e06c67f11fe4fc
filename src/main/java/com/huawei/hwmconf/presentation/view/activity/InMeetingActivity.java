/*
 * Hosts the in-meeting screen as an Android activity that the InMeetingPresenter drives through
 * the InMeetingView interface. The presenter is created in setPresenter and may call the public
 * view methods from any thread; most of them post the work with runOnUiThread to a private helper,
 * which null-checks the target component (toolbar, audio call page, tips, QoS panel, dialogs)
 * before changing it. initView finds the components and picks the normal, webinar or
 * remote-control toolbar; initData registers EventBus and two SDK notify callbacks, and destroy
 * removes them again. Lifecycle events, page changes, activity results and key or touch input go
 * on to the presenter or the active toolbar, while finish() chooses between removing the task and
 * a plain finish from the shared finishAndRouterOther flag. Nearly every method first asks
 * RedirectProxy whether its body is taken over and returns at once when it is.
 */
package com.huawei.hwmconf.presentation.view.activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import java.util.ArrayList;
import android.app.Activity;
import android.content.Intent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.viewpager.widget.ViewPager;
import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.uikit.mobile.popup.base.dialog.SimplePromptDialog;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmchat.view.widget.BulletScreenLayout;
import com.huawei.hwmcommonui.ui.popup.popupwindows.CommonPopupWindow;
import com.huawei.hwmcommonui.ui.view.GradationLayout;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.util.InMeetingUtils;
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
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.VoteInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.interactor.CommonHelperImpl;
import com.huawei.hwmconf.presentation.model.DeprecatedSDKHintModel;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmconf.presentation.model.BubbleUsageType;
import com.huawei.hwmsdk.enums.SDKERR;
import android.content.res.Configuration;
import android.view.Gravity;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayoutDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.topdialog.TopDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.CustomPopupWindow;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmconf.presentation.view.component.WebinarToolbar;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;
import com.huawei.hwmsdk.enums.DeviceStatus;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import androidx.annotation.Nullable;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.presentation.util.SensorTracker;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import org.aspectj.runtime.reflect.Factory;
import android.view.WindowManager;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.util.VideoMirrorUtil;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import android.os.Build;
import androidx.annotation.DrawableRes;
import com.huawei.hwmcommonui.utils.DensityUtil;
import android.hardware.SensorManager;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelperImpl;
import com.huawei.hwmconf.presentation.listener.BottomChatTipsListener;
import com.huawei.hwmconf.presentation.listener.BottomTipsListener;
import com.huawei.hwmconf.presentation.listener.ConfIncomingListener;
import com.huawei.hwmconf.presentation.listener.ConfQosListener;
import android.app.Dialog;
import android.os.Handler;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.eventbus.InMeetingFinishEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
/**
 * Registers this activity under the in-meeting route, so opening that URL through the router
 * reaches this screen the same way the route helpers below reach the settings, participant and
 * login screens.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements InMeetingView, SimplePromptDialog.Listener {
    /**
     * Not final: initStaticFields assigns the same simple class name again from the static block,
     * after the join points are built.
     */
    private static String TAG = InMeetingActivity.class.getSimpleName();
    /**
     * Created only in setPresenter; calls can arrive before that or after teardown, which is why
     * nearly every use below is guarded by a null check.
     */
    private InMeetingPresenter mInMeetingPresenter;
    /**
     * Created once in initView, reused or replaced by doShowInMeetingTopDialog, filtered by usage
     * type in hideInMeetingTopDialogOnUiThread and dismissed in clear.
     */
    private TopDialog inMeetingTopDialog;
    /**
     * Built in initView around the fragment manager and bound to viewPager; page count, page
     * switching and multi-stream scan requests all go through it.
     */
    private VideoPageAdapter mVideoPagerAdapter;

    // in meeting view
    private ZoomViewPager viewPager;
    /**
     * Holds the page indicator; refreshPageIndexOnUiThread empties and refills it on every call,
     * so it never carries stale dots.
     */
    private LinearLayout pageIndexLayout;
    /**
     * Handed to the presenter side through getLocalVideoHideView and emptied by
     * removeLocalVideoHideView.
     */
    private FrameLayout localVideoHideView;
    /**
     * While this QoS panel is visible, a toolbar toggle only logs instead of showing or hiding the
     * toolbar (see doShowOrHideToolbar).
     */
    private ConfQos mConfQos;
    /**
     * Incoming-invitation page; its listener wraps the presenter and is set in setPresenter.
     */
    private ConfIncoming mConfIncoming;
    /**
     * Audio conference page; receives title, description, encryption and configuration updates.
     */
    private ConfAudioPage mAudioConfPage;
    /**
     * Audio call page; setPresenter sets its listener without a null check, so initView must have
     * found it first.
     */
    private AudioCall mAudioCallPage;
    /**
     * Point-to-point conference page, brought to the front whenever its visibility is set.
     */
    private P2PConf mP2PConfPage;
    private P2PConfIncoming mP2PConfIncomingPage;
    /**
     * Stays null in remote-control mode; updateConfToolbar may replace it with the other toolbar
     * layout when the meeting turns into or out of a webinar, so do not cache it elsewhere.
     */
    private ConfToolbar mConfToolbar;
    /**
     * Overlay shown while a role switch is in progress; doSetSwitchRoleOverlayViewVisibility keeps
     * its switch flag in step with its visibility.
     */
    private OverlayFrame mOverlayFrame;
    /**
     * Bottom tip strip; applyBottomTipsParams and applyBottomTipsLayout drive its show and hide
     * animations.
     */
    private BottomTips mBottomTips;
    /**
     * Bottom chat strip; its message display time is refreshed before each new message is set.
     */
    private BottomChatTips mBottomChatTips;
    /**
     * Created lazily the first time the resource-inactive status is applied, then reused; destroy
     * and clear both dismiss it.
     */
    private SimplePromptDialog mSimplePromptDialog;
    /**
     * Package-private root of the layout; initView hands it to the ChatInputProvider as the frame
     * the chat input is drawn into.
     */
    View inMeetingRootView;
    /**
     * Container of the bullet-screen layout; emptied when conference chat is off or the meeting is
     * click-to-dial.
     */
    private RelativeLayout mBulletScreenContainer;
    /**
     * At most one edit dialog is kept: each show helper dismisses the previous builder before
     * creating the next one, and clear dismisses the current one.
     */
    private EditDialogBuilder mEditDialogBuilder;
    /**
     * Forwards show, hide, camera, mic and meeting-info updates to whichever toolbar initView
     * chose, so callers need not know whether remote control is active.
     */
    private ConfToolbarStrategyContext mConfToolbarStrategyContext = new ConfToolbarStrategyContext();
    /**
     * Created in setPresenter but not enabled there; enableOrientationListener turns it on or off,
     * and each reading goes to the presenter.
     */
    private OrientationEventListener mOrientationEventListener;
    /**
     * Tips container found in initView; several helpers (applyToolbarVisibility,
     * applyBottomTipsLayout) use it without a null check, so they rely on initView having run.
     */
    private ConfTips tipsLayout;

    /**
     * When true, finish() does a plain finish even on the task root instead of removing the task;
     * finish() resets it to false after each call.
     */
    private boolean finishAndRouterOther;

    /**
     * Banner shown for the deprecated-SDK policy; placed by the landscape or portrait helpers and
     * hidden by its close button.
     */
    private LinearLayout mDeprecatedSDKHintLayout;

    /**
     * Text of the deprecated-SDK banner; its end margin shrinks when the close button is hidden.
     */
    private TextView mDeprecatedSDKHintText;

    /**
     * Close button of the banner, hidden for the forced-alert policy.
     */
    private Button mDeprecatedSDKHintCloseButton;

    /**
     * Chat input overlay; dismissed on configuration change and when "everyone" loses chat
     * permission.
     */
    private ChatInputProvider mProvider;

    /**
     * Only set in remote-control mode; it then receives key events and focus when the toolbar is
     * shown.
     */
    private RemoteControlConfToolbar mRemoteControlConfToolbar;

    /**
     * Latest "more" popup; closePopWindow and clearVideoPage dismiss it and drop the reference,
     * clear only dismisses it.
     */
    private CommonPopupWindow popupWindow = null;


    /********** subtitles layout **********/
    private SubtitlesComponent mSubtitlesComponent;

    /**
     * Non-null only while a popup layout is shown: onPopupLayoutDismiss clears it, so
     * setMessageNum and setPopupDialogHidden skip it afterwards.
     */
    PopupLayout popupLayout;
    /**
     * Only found when not in remote-control mode; while it is null applyBottomTipsLayout skips the
     * mask, switch-camera and continuation updates.
     */
    private View topMask;
    /**
     * Gradient mask whose height resetMaskLayout adapts to orientation and whose gradation
     * maskAnimationOnUiThread shows or hides.
     */
    private GradationLayout dragCloseMask;
    /**
     * Bullet-screen view; its area is hidden in onPause and shown again in onResume.
     */
    private BulletScreenLayout mBulletScreenLayout;

    /**
     * Reset in onStart, set by justFinishOnUiThread and passed to the presenter on every finish(),
     * so the presenter can tell a deliberate close from another finish.
     */
    private boolean isNormalFinish = false;

    /**
     * Passed to HCActivityManager before every activity start below, so the started screen is
     * marked for the finish pass that onResume triggers.
     */
    private boolean markedWaitingForFinished = true;

    /**
     * Registered with the conference state API in initData and removed in destroy; it reacts only
     * to chat permission changes.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            PrivateChatManager privateChatManager = PrivateChatManager.INSTANCE;
            // Asks the private chat manager whether the "everyone" target is still a permitted
            // chat target; the result drives both the dismissal below and nothing else.
            boolean isEveryoneNotPermitted = !privateChatManager.isValidityTargetInPermission(privateChatManager.getEveryone());
            // An open chat input is closed only when chatting to everyone is no longer allowed;
            // other permission changes leave it open.
            if (mProvider != null && mProvider.isShowing() && isEveryoneNotPermitted) {
                mProvider.dismiss();
            }
            // The bullet-screen layout re-reads permissions itself on every change, whatever the
            // new value.
            if (mBulletScreenLayout != null) {
                mBulletScreenLayout.updateChatPermission();
            }
        }
    };

    /**
     * Registered through the wrapper's private conference state API in initData and removed in
     * destroy; it only handles vote notifications.
     */
    private PrivateConfStateNotifyCallback mPrivateConfStateNotifyCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onVoteInfoNotify(VoteInfo voteInfo) {
            HCLog.info(TAG, "handle voteinfo notify");
            // InMeetingUtils decides from the notification whether the vote entry should show;
            // that single result drives the button and the bubble.
            boolean isShowVote = InMeetingUtils.handleVoteDisplay(voteInfo);
            HCLog.info(TAG, "isShowVote:" + isShowVote);
            // Only an audience member's vote button follows the result; for other roles the button
            // is left as it is.
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
                setVoteBtnVisibility(isShowVote);
            }

            // The bubble is requested for any role when the vote shows; showVoteBubble itself only
            // acts for attendees and audience, and only once per meeting.
            if (isShowVote) {
                showVoteBubble();
            }
        }
    };

    /**
     * Forwards page selection and scroll state to the presenter; scroll offsets are not used.
     */
    private void addOnPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The presenter may be missing if pages change before setPresenter; the event is
                // then dropped.
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Returns true only when every check passes: co-host, strategy type 1, HarmonyOS, not an RTC
     * server, main conference mode, no continuation already done and not restricted. For example a
     * co-host on HarmonyOS with strategy 1 in an RTC meeting gets false at the server check.
     */
    private boolean checkHarmonyContinuation(boolean isCohost, int serviceStrategyType) {
        if (!isCohost) {
            return false;
        }
        // Only strategy type 1 allows the continuation button; any other value hides it.
        if (serviceStrategyType != 1) {
            return false;
        }
        if (!RomUtils.isHarmonyOS()) {
            return false;
        }

        // A missing meeting info does not block the check; only a known RTC server type does.
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null && confBaseInfo.getConfServerType() == ConfServerType.RTC) {
            return false;
        }

        if (ConfUiStrategyFactory.getCurrentConfUiMode() != ConfUiMode.MODE_MAIN_CONF) {
            return false;
        }
        if (ConfUI.getHarmonyContinuationHandle().isVisionToMobileContinuationDone()) {
            return false;
        }
        if (ChatPermissionSdkWrapper.getConfStateApi().isContinuationRestricted()) {
            return false;
        }
        return true;
    }

    /**
     * Sets the flag before finish() so that finish() reads it, then finish() itself resets it to
     * false.
     */
    private void finishForRouterOther(boolean flag) {
        finishAndRouterOther = flag;
        finish();
    }

    @IdRes
    private int getToolbarLayout() {
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            return R.id.webinar_toolbar;
        } else {
            return R.id.conf_toolbar;
        }
    }

    // 116: contacts selection result, 115: screen share permission result
    private boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false here lets onActivityResult fall through to handleActivityResult(int), so
        // codes 117 and 118, which may come without data, are still handled.
        if (data == null || mInMeetingPresenter == null) {
            return false;
        }
        // Contact picks are passed to the presenter as they are, whatever the result code.
        if (requestCode == 116) {
            mInMeetingPresenter.returnContactsData(data);
            return true;
        } else if (requestCode == ConfShareUtil.REQUEST_CODE_SCREEN_SHARE) {
            // A granted capture permission starts screen sharing with the returned intent.
            if (Activity.RESULT_OK == resultCode) {
                mInMeetingPresenter.startShareScreen(data);
                return true;
            } else {
                // A refusal is recorded as a failed share start with the rejection error code,
                // then false lets the fallback handler run.
                ConfShareUtHelper.addStartShareScreenFailedTrack(
                    DataConfConstant.ConfShareErrorCode.MEDIA_PROJECTION_PERMISSION_REJECTED.getErrorCode());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only looks up the banner views and wires the close button; whether the banner shows is
     * decided later by doUpdateDeprecatedSDKHintLayout.
     */
    private void initDeprecatedHint() {
        if (RedirectProxy.redirect("initDeprecatedHint()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mDeprecatedSDKHintLayout = findViewById(R.id.deprecated_sdk_hint_layout);
        mDeprecatedSDKHintText = findViewById(R.id.deprecated_sdk_hint_text);
        mDeprecatedSDKHintCloseButton = findViewById(R.id.deprecated_sdk_hint_close);
        // The click is routed through onDeprecatedHintCloseClick so the close logic stays in one
        // redirectable method.
        mDeprecatedSDKHintCloseButton.setOnClickListener(view -> onDeprecatedHintCloseClick(view));
    }

    /**
     * Hides the banner and records HIDE_HINT in the shared model; because
     * doUpdateDeprecatedSDKHintLayout only shows the banner in the SHOW_HINT state, later layout
     * passes keep it hidden.
     */
    private void onDeprecatedHintCloseClick(View view) {
        if (RedirectProxy.redirect("lambda$initDeprecatedHint$4(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mDeprecatedSDKHintLayout.setVisibility(View.GONE);
        DeprecatedSDKHintModel deprecatedSDKHintModel = ConfUIConfig.getInstance().getDeprecatedSDKHintModel();
        if (deprecatedSDKHintModel != null) {
            // Without a model nothing is recorded, but the banner is still hidden and the
            // presenter still told.
            deprecatedSDKHintModel.setInitializeState(DeprecatedSDKHintModel.DeprecatedHintState.HIDE_HINT);
        }
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.hideDeprecatedSDKHint();
        }
    }

    /**
     * Called when the chat input's state listener fires; mProvider exists by then because the
     * listener is registered on it in initView.
     */
    private void dismissChatInputProvider() {
        if (RedirectProxy.redirect("lambda$initView$3()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mProvider.dismiss();
    }

    /**
     * Body of initData, called through the aspect with its join point.
     */
    static final void initData(InMeetingActivity activity, JoinPoint point) {
        if (RedirectProxy.redirect("initData_aroundBody0(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,org.aspectj.lang.JoinPoint)",
                new Object[]{activity, point}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // EventBus registration lets subscribeInMeetingFinishEvent receive finish events; destroy
        // unregisters it.
        EventBus.getDefault().register(activity);
        // The two callbacks added here are the ones destroy removes, so both lists stay balanced.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(activity.mConfStateNotifyCallback);
        ChatPermissionSdkWrapper.getPrivateConfStateApi().addPrivateConfStateNotifyCallback(activity.mPrivateConfStateNotifyCallback);
        // The vote button starts hidden; only a later vote notification for an audience member
        // shows it.
        activity.setVoteBtnVisibility(false);
        if (activity.mInMeetingPresenter != null) {
            // The presenter reads the launch intent here; if setPresenter has not run yet this
            // step is skipped.
            activity.mInMeetingPresenter.initDataWithIntent(activity.getIntent());
        }
        // The terminal type reported to the device layer depends on the configured TV terminal
        // type.
        ChatPermissionSdkWrapper.getDeviceApi().setTerminalType(DeviceUtil.getTerminalType(TupConfig.getTvTerminalType()));
        // External video capture is switched off only when a business configuration exists and
        // names no external frame push strategy; with no configuration nothing changes.
        if (HWMBizSdk.getBizSdkConfig() != null) {
            if (HWMBizSdk.getBizSdkConfig().getPushExternalFrameStrategy() == null) {
                ChatPermissionSdkWrapper.getDeviceApi().enableExternalVideoCapture(false);
            }
        }
    }

    /**
     * Scans the current "more" menu items for the vote entry; the attendee vote bubble is only
     * shown when this returns true.
     */
    private boolean isContainVote() {
        RedirectProxy.Result result = RedirectProxy.redirect("isContainVote()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Builds the list fresh on each call, so the answer reflects the menu as it is now.
        List<PopWindowItem> mList = new CommonHelperImpl(this).getMoreItemList();
        for (PopWindowItem item : mList) {
            if (item.getId() == R.id.hwmconf_inmeeting_vote) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dismisses the resource-inactive prompt only if it exists and is showing.
     */
    private void dismissResourceInactivePromptDialogOnUiThread() {
        if (RedirectProxy.redirect("lambda$dismissResourceInactivePromptDialog$123()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mSimplePromptDialog != null && mSimplePromptDialog.isShowing()) {
            mSimplePromptDialog.dismissDialog();
        }
    }

    /**
     * Calls super.finish() directly, bypassing this class's finish(): no task-root check, no flag
     * reset and no presenter notification happen on this path.
     */
    private void endCtdOnUiThread() {
        if (RedirectProxy.redirect("lambda$endCtd$95()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.finish();
    }

    /**
     * Sets the route flag but does not finish; the flag stays true until the next finish() clears
     * it.
     */
    private void goRouteConfMsgActivityOnUiThread(String targetUrl) {
        if (RedirectProxy.redirect("lambda$goRouteConfMsgActivity$48(java.lang.String)", new Object[]{targetUrl}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        finishAndRouterOther = true;
        Router.openUrl(targetUrl);
        overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
    }

    private void goRouteConfSettingActivityOnUiThread() {
        if (RedirectProxy.redirect("lambda$goRouteConfSettingActivity$107()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Finishing first with the flag set makes finish() do a plain finish rather than remove
        // the task, so the settings screen opened next is not lost with it.
        finishForRouterOther(true);
        Router.openUrl("cloudlink://hwmeeting/conf?action=confsetting");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void goRouteVirtualBackgroundActivityOnUiThread() {
        if (RedirectProxy.redirect("lambda$goRouteVirtualBackgroundActivity$106()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Same pattern as the settings route: flagged finish, then open the virtual background
        // screen with the same transition.
        finishForRouterOther(true);
        Router.openUrl("cloudlink://hwmeeting/conf?action=virtualbg");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * Unlike the other routes this one neither finishes nor touches the flag, so the meeting
     * screen stays under the language channel screen.
     */
    private void goRouteLanguageChannelActivityOnUiThread() {
        if (RedirectProxy.redirect("lambda$goRouteLanguageChannelActivity$109()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        Router.openUrl("cloudlink://hwmeeting/conf?action=languagechannel");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void goRouteParticipantActivityOnUiThread() {
        if (RedirectProxy.redirect("lambda$goRouteParticipantActivity$47()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The flag must be set before the participant screen opens so the task survives this
        // finish.
        finishForRouterOther(true);
        // Webinars open their own participant list; every other conference type uses the normal
        // one.
        if (ConfType.WEBINAR == ConfUIConfig.getInstance().getConfType()) {
            Router.openUrl("cloudlink://hwmeeting/conf?action=webinarconfparticipant");
        } else {
            Router.openUrl("cloudlink://hwmeeting/conf?action=confparticipant");
        }
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * The login route also finishes this screen with the flag set before opening the login page.
     */
    private void goRouteLoginActivityOnUiThread() {
        if (RedirectProxy.redirect("lambda$goRouteLoginActivity$96()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        finishForRouterOther(true);
        Router.openUrl("cloudlink://hwmeeting/login?action=loginpage");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * Asks the audio call page to re-read the speaker button state; the presenter is told
     * separately by reloadSpeakerBtn.
     */
    private void reloadSpeakerBtnOnUiThread() {
        if (RedirectProxy.redirect("lambda$reloadSpeakerBtn$16()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.reloadSpeakerBtn();
        }
    }

    /**
     * Hides the toolbar bubble if the toolbar exists; in remote-control mode there is nothing to
     * hide.
     */
    private void hideBubbleTipsOnUiThread() {
        if (RedirectProxy.redirect("lambda$hideBubbleTips$111()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.hideBubbleTips();
        }
    }

    /**
     * Order matters: finish() runs first and passes the still-false isNormalFinish to the
     * presenter, then the flag is set and the presenter is told true, so the presenter ends with
     * true.
     */
    private void justFinishOnUiThread() {
        if (RedirectProxy.redirect("lambda$justFinish$44()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        finish();
        isNormalFinish = true;
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.setIsNormalFinish(true);
        }
    }

    /**
     * No null check here because reloadToolbarMenu only posts this after checking that
     * mConfToolbar exists.
     */
    private void reloadToolbarMenuOnUiThread() {
        if (RedirectProxy.redirect("lambda$reloadToolbarMenu$108()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mConfToolbar.reloadMenu();
    }

    /**
     * Rebuilds the indicator from scratch: for 3 pages and pageIndex 1 it adds three dots with the
     * second one drawn as current; for 8 pages and pageIndex 2 it adds one text view reading
     * "3/8".
     */
    private void refreshPageIndexOnUiThread(int pageIndex) {
        if (RedirectProxy.redirect("lambda$refreshPageIndex$19(int)", new Object[]{pageIndex}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Clearing first means a drop below two pages leaves the indicator empty instead of
        // showing old dots.
        pageIndexLayout.removeAllViews();

        int totalPage = mVideoPagerAdapter.getCount();
        HCLog.info(TAG, "totalPage: " + totalPage + ", currentPage:" + (pageIndex + 1));

        // A single page (or none) needs no indicator, so nothing is added.
        if (totalPage < 2) {
            HCLog.info(TAG, "pageNum is smaller than two");
            return;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each dot or the counter text gets 5 dp on both sides.
        layoutParams.rightMargin = (int) LayoutUtil.convertDpToPixel(InMeetingActivity.this, 5);
        layoutParams.leftMargin = (int) LayoutUtil.convertDpToPixel(InMeetingActivity.this, 5);

        // Beyond five pages dots would crowd the layout, so a white 14 sp "current/total" text
        // replaces them.
        if (totalPage > 5) {
            TextView textView = new TextView(this);
            // pageIndex is zero-based, so 1 is added for display.
            String pageIndexText = pageIndex + 1 + "/" + totalPage;
            textView.setText(pageIndexText);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
            textView.setLayoutParams(layoutParams);
            pageIndexLayout.addView(textView);
        } else {
            // One dot per page; only the dot at pageIndex uses the current-page drawable.
            for (int i = 0; i < totalPage; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams);
                if (i == pageIndex) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.hwmconf_current_page_shape));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.hwmconf_other_page_shape));
                }
                pageIndexLayout.addView(imageView);
            }

        }
    }

    /**
     * A non-empty text shows the attendee badge with that text; null or empty hides the badge
     * entirely.
     */
    private void setAttendeeMenuDotText(String text) {
        if (RedirectProxy.redirect("lambda$setAttendeeMenuBadgeText$114(java.lang.String)", new Object[]{text}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            if (!TextUtils.isEmpty(text)) {
                mConfToolbar.setAttendeeMenuBadgeVisibility(View.VISIBLE);
                mConfToolbar.setAttendeeMenuBadgeText(text);
            } else {
                mConfToolbar.setAttendeeMenuBadgeVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the avatar to the audio call page when it exists.
     */
    private void setAudioCallAvatarOnUi(Bitmap bitmap) {
        if (RedirectProxy.redirect("lambda$setAudioCallAvatar$65(android.graphics.Bitmap)", new Object[]{bitmap}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallAvatar(bitmap);
        }
    }

    /**
     * Changes only the visibility of the audio call description.
     */
    private void setAudioCallDescVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setAudioCallDescVisibility$66(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallDescVisibility(visibility);
        }
    }

    /**
     * Sets the audio call description from a string resource id.
     */
    private void applyAudioCallDesc(int strId) {
        if (RedirectProxy.redirect("lambda$setAudioCallDesc$68(int)", new Object[]{strId}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallDesc(strId);
        }
    }

    /**
     * The same text also goes to the toolbar as call time, so both places show one value.
     */
    private void setAudioCallDescOnUi(String desc) {
        if (RedirectProxy.redirect("lambda$setAudioCallDesc$67(java.lang.String)", new Object[]{desc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallDesc(desc);
        }

        if (null != mConfToolbar) {
            mConfToolbar.updateCallTime(desc);
        }
    }

    /**
     * When the page becomes visible its speaker button is reloaded so it shows the current audio
     * route.
     */
    private void setAudioCallPageVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setAudioCallPageVisibility$56(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                mAudioCallPage.reloadSpeakerBtn();
            }
        }
    }

    /**
     * Hides the click-to-dial menu on the audio call page.
     */
    private void hideCTDMenuOnUiThread() {
        if (RedirectProxy.redirect("lambda$hideCTDMenu$99()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.hideCTDMenu();
        }
    }

    /**
     * Passes the click-to-dial hint visibility to the audio call page.
     */
    private void setConfCtdHintVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$seConfCtdHintVisibility$71(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.seConfCtdHintVisibility(visibility);
        }
    }

    /**
     * A null usage type dismisses whatever top dialog is showing; otherwise only a dialog of that
     * exact type is dismissed.
     */
    private void hideInMeetingTopDialogOnUiThread(DialogUsageType dialogType) {
        if (RedirectProxy.redirect("lambda$hideInMeetingTopDialog$43(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType)",
                new Object[]{dialogType}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingTopDialog != null) {
            if (dialogType == null || inMeetingTopDialog.getUsageType() == dialogType) {
                inMeetingTopDialog.dismiss();
            }
        }
    }

    /**
     * Shows or hides the gradation of the drag-close mask; nothing happens before initView has
     * found it.
     */
    private void maskAnimationOnUiThread(boolean isShow) {
        if (RedirectProxy.redirect("lambda$maskAnimation$119(boolean)", new Object[]{isShow}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (dragCloseMask != null) {
            if (isShow) {
                dragCloseMask.showGradation();
            } else {
                dragCloseMask.hideGradation();
            }
        }
    }

    /**
     * Hands the gallery entities and mode to the adapter, which builds the pages.
     */
    private void initViewPagerOnUiThread(List dataList, GalleryVideoMode galleryVideoMode) {
        if (RedirectProxy.redirect("lambda$initViewPager$86(java.util.List,com.huawei.hwmconf.presentation.model.GalleryVideoMode)",
                new Object[]{dataList, galleryVideoMode}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.initViewPager(dataList, galleryVideoMode);
        }
    }

    /**
     * Sets the audio call title on the audio call page.
     */
    private void setAudioCallTitleOnUi(String aTitle) {
        // A hotfix patch may take over this method
        if (RedirectProxy.redirect("lambda$setAudioCallTitle$64(java.lang.String)", new Object[]{aTitle}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setAudioCallTitle(aTitle);
        }
    }

    /**
     * Sets the audio conference description.
     */
    private void setAudioConfDescOnUi(String aDesc) {
        if (RedirectProxy.redirect("lambda$setAudioConfDesc$52(java.lang.String)", new Object[]{aDesc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setAudioConfDesc(aDesc);
        }
    }

    /**
     * Changes the visibility of the audio conference page.
     */
    private void setAudioConfPageVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setAudioConfPageVisibility$50(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setVisibility(visibility);
        }
    }

    /**
     * Sets the audio conference title.
     */
    private void setAudioConfTitleOnUi(String aTitle) {
        if (RedirectProxy.redirect("lambda$setAudioConfTitle$51(java.lang.String)", new Object[]{aTitle}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setAudioConfTitle(aTitle);
        }
    }

    /**
     * Shows or hides the bottom chat strip.
     */
    private void setBottomChatShowOnUi(boolean isShow) {
        if (RedirectProxy.redirect("lambda$setBottomChatShow$120(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mBottomChatTips != null) {
            mBottomChatTips.setBottomChatTipsShow(isShow);
        }
    }

    /**
     * The display time is refreshed from the current configuration before each message, so a
     * change in the setting applies to the next message.
     */
    private void setBottomChatTextOnUi(ChatMessage aChatMessage) {
        if (RedirectProxy.redirect("lambda$setBottomChatText$102(com.huawei.hwmchat.model.ChatItemModel)",
                new Object[]{aChatMessage}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mBottomChatTips != null) {
            updateBulletMessageDisplayTime();
            mBottomChatTips.setBottomChatText(aChatMessage);
        }
    }

    /**
     * Steps in order: drop if there is no strip, hide everything while waiting for a
     * point-to-point call, stop if the strip rejects the parameters, hide this tip type on empty
     * text, else re-layout and show. The two-argument setBottomTipsParams passes a computed width
     * in the third position, which reaches this method as textResId.
     */
    private void applyBottomTipsParams(String tips, int tipsType, int textResId) {
        if (RedirectProxy.redirect("lambda$setBottomTipsParams$89(java.lang.String,int,int)",
                new Object[]{tips, new Integer(tipsType), new Integer(textResId)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mBottomTips == null) {
            return;
        }

        // While a point-to-point call is waiting, every bottom tip is hidden with -1 and the new
        // text is not shown.
        if (ConfUIConfig.getInstance().isWaitingP2PConf()) {
            if (mBottomTips != null) {
                mBottomTips.hideAnimation(-1);
            }
            return;
        }

        // The strip checks the parameters itself; when it rejects them nothing is shown or hidden.
        if (!mBottomTips.checkBottomTipsParams(tips, tipsType, textResId)) {
            return;
        }

        // An empty text hides only the tip of the given type.
        if (TextUtils.isEmpty(tips)) {
            if (mBottomTips != null) {
                mBottomTips.hideAnimation(tipsType);
            }
            return;
        }

        // The layout is updated with the current toolbar and subtitle state before showing, so the
        // tip is placed above whichever bars are visible.
        updateBottomTipsLayout(isToolbarShow(), SubtitlesManager.getInstance().isShowSubtitles());

        if (mBottomTips != null) {
            mBottomTips.showAnimation(tipsType);
        }
    }

    /**
     * Changes the visibility of the bullet-screen container.
     */
    private void setBulletScreenLayoutVisibilityOnUi(int i) {
        if (RedirectProxy.redirect("lambda$setBulletScreenLayoutVisibility$121(int)", new Object[]{new Integer(i)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mBulletScreenContainer ) {
            mBulletScreenContainer.setVisibility(i);
        }
    }


    /**
     * Enables or disables the toolbar camera button.
     */
    private void setCameraBtnEnableOnUi(boolean enable) {
        if (RedirectProxy.redirect("lambda$setCameraBtnEnable$24(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnEnable(enable);
        }
    }

    /**
     * Sets the image of the toolbar camera button from a resource id.
     */
    private void setCameraBtnImageOnUi(int id) {
        if (RedirectProxy.redirect("lambda$setCameraBtnImage$25(int)", new Object[]{new Integer(id)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnImage(id);
        }
    }

    /**
     * Changes the visibility of the toolbar camera button.
     */
    private void setCameraBtnVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setCameraBtnVisibility$11(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnVisibility(visibility);
        }
    }

    /**
     * Shows or hides the host password on the toolbar.
     */
    private void setChairPasswordShowOrHideOnUi(boolean isShow) {
        if (RedirectProxy.redirect("lambda$setChairPasswordShowOrHide$100(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setChairPwdShow(isShow);
        }
    }

    /**
     * Enables or disables the chat button on the toolbar.
     */
    private void setChatBtnEnableOnUi(boolean enable) {
        if (RedirectProxy.redirect("lambda$setChatBtnEnable$75(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setChatBtnEnable(enable);
        }
    }

    /**
     * Switches the tips layout to its cloud live view.
     */
    private void setCloudLiveViewOnUi() {
        if (RedirectProxy.redirect("lambda$setCloudLiveView$30()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.setCloudLiveView();
        }
    }

    /**
     * Changes the visibility of the audio call page toolbar.
     */
    private void setConfAudioCallToolBarVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setConfAudioCallToolBarVisibility$69(int)", new Object[]{new Integer(visibility)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setConfAudioCallToolBarVisibility(visibility);
        }
    }

    /**
     * Shows the given number in the click-to-dial hint of the audio call page.
     */
    private void setConfCtdNumberHintOnUi(String aPhoneNumber) {
        if (RedirectProxy.redirect("lambda$setConfCtdNumberHint$72(java.lang.String)", new Object[]{aPhoneNumber}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setConfCtdNumberHint(aPhoneNumber);
        }
    }

    /**
     * Changes the leave button of the audio call page.
     */
    private void setConfHangUpBtnVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setConfHangUpBtnVisibility$70(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setLeaveBtnVisibility(visibility);
        }
    }


    /**
     * Enables or disables ten toolbar buttons together: camera, invite, exit, mic, more,
     * participant, speaker, hands, audience join and vote; chat, share and leave are not touched
     * here.
     */
    private void setConfToolbarEnableOnUi(boolean enable) {
        if (RedirectProxy.redirect("lambda$setConfToolbarEnable$22(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setCameraBtnEnable(enable);
            mConfToolbar.setInviteBtnEnable(enable);
            mConfToolbar.setExitBtnEnable(enable);
            mConfToolbar.setMicBtnEnable(enable);
            mConfToolbar.setMoreBtnEnable(enable);
            mConfToolbar.setParticipantBtnEnable(enable);
            mConfToolbar.setSpeakerBtnEnable(enable);
            mConfToolbar.setHandsBtnEnable(enable);
            mConfToolbar.setAudienceJoinBtnEnable(enable);
            mConfToolbar.setVoteBtnEnable(enable);
        }
    }

    /**
     * No null check: initDeprecatedHint in initView has already found the banner.
     */
    private void setDeprecatedSDKHintVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setDeprecatedSDKHintVisibility$45(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mDeprecatedSDKHintLayout.setVisibility(visibility);
    }

    /**
     * Changes the visibility of the conference detail entry on the toolbar.
     */
    private void setDetailPageVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setDetailPageVisibility$5(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setConfDetailVisibility(visibility);
        }
    }

    /**
     * Sets the encryption description on the audio conference page.
     */
    private void setEncryptConfDescOnUi(String aDesc) {
        if (RedirectProxy.redirect("lambda$setEncryptConfDesc$55(java.lang.String)", new Object[]{aDesc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setEncryptConfDesc(aDesc);
        }
    }

    /**
     * Changes the encryption icon on the audio conference page.
     */
    private void setEncryptionConfImageVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setEncryptionConfImageVisibility$54(int)", new Object[]{new Integer(visibility)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioConfPage != null) {
            mAudioConfPage.setEncryptionConfImageVisibility(visibility);
        }
    }

    /**
     * Enables or disables the toolbar exit button.
     */
    private void setExitBtnEnableOnUi(boolean enable) {
        if (RedirectProxy.redirect("lambda$setExitBtnEnable$78(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setExitBtnEnable(enable);
        }
    }

    /**
     * The exit button exists on both the audio call page and the toolbar, and both are updated.
     */
    private void setExitBtnVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setExitBtnVisibility$77(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setExitBtnVisibility(visibility);
        }
        if (mConfToolbar != null) {
            mConfToolbar.setExitBtnVisibility(visibility);
        }
    }

    /**
     * Shows or hides the guest password on the toolbar.
     */
    private void setGuestPasswordShowOrHideOnUi(boolean isShow) {
        if (RedirectProxy.redirect("lambda$setGuestPasswordShowOrHide$101(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setGuestPwdShow(isShow);
        }
    }

    /**
     * Changes the continuation button on the toolbar; onHarmonyContinuationSwitch computes the
     * value.
     */
    private void setHarmonyContinuationVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setHarmonyContinuationVisibility$31(int)", new Object[]{new Integer(visibility)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setHarmonyContinuationVisibility(visibility);
        }
    }

    /**
     * Passes the five values to the incoming page in the order received.
     */
    private void setIncomingPageOnUi(String nickName, String aPhoneNumber, boolean isPhoneCall, boolean isMute, boolean isBusy) {
        if (RedirectProxy.redirect("lambda$setIncomingPage$62(java.lang.String,java.lang.String,boolean,boolean,boolean)",
                new Object[]{nickName, aPhoneNumber, new Boolean(isPhoneCall), new Boolean(isMute), new Boolean(isBusy)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfIncoming != null) {
            mConfIncoming.setIncomingPage(nickName, aPhoneNumber, isPhoneCall, isMute, isBusy);
        }
    }

    /**
     * Changes the visibility of the incoming page.
     */
    private void setIncomingPageVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setIncomingPageVisibility$60(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfIncoming != null) {
            mConfIncoming.setVisibility(visibility);
        }
    }

    /**
     * A null or empty tip text becomes "" so the tips layout never receives null; the image is set
     * as given.
     */
    private void setInterpretingTipOnUi(String tips, int imageResource) {
        if (RedirectProxy.redirect("lambda$setInterpretingTip$34(java.lang.String,int)",
                new Object[]{tips, new Integer(imageResource)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.setInterpretingTipsText(TextUtils.isEmpty(tips) ? "" : tips);
            tipsLayout.setInterpretingTipsImage(imageResource);
        }
    }

    /**
     * Changes the visibility of the interpreting tip.
     */
    private void setInterpretingTipVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setInterpretingTipVisibility$33(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.setInterpretingViewVisibility(visibility);
        }
    }

    /**
     * Changes the invite button on the audio call page.
     */
    private void setInviteBtnVisibilityOnUi(int visibility) {
        if (RedirectProxy.redirect("lambda$setInviteBtnVisibility$85(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setInviteBtnVisibility(visibility);
        }
    }

    /**
     * Enables or disables the toolbar leave button.
     */
    private void setLeaveBtnEnableOnUi(boolean enable) {
        if (RedirectProxy.redirect("lambda$setLeaveBtnEnable$26(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setLeaveBtnEnable(enable);
        }
    }

    /**
     * Sets the toolbar leave button text.
     */
    private void setLeaveBtnTextOnUi(String text) {
        if (RedirectProxy.redirect("lambda$setLeaveBtnText$82(java.lang.String)", new Object[]{text}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setLeaveBtnText(text);
        }
    }

    /**
     * Enables or disables the mic button on the audio call page only.
     */
    private void setMicBtnEnableOnUi(boolean isEnable) {
        if (RedirectProxy.redirect("lambda$setMicBtnEnable$97(boolean)", new Object[]{new Boolean(isEnable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setMicBtnEnable(isEnable);
        }
    }

    /**
     * An empty text shows nothing; otherwise the toolbar is shown first with the value 10000 so
     * the bubble has a visible toolbar to attach to.
     */
    private void doShowBubbleTips(String str, BubbleUsageType bubbleUsageType) {
        if (RedirectProxy.redirect("lambda$showBubbleTips$110(java.lang.String,com.huawei.hwmconf.presentation.model.BubbleUsageType)", new Object[]{str, bubbleUsageType}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (this.mConfToolbar != null && !TextUtils.isEmpty(str)) {
            this.mConfToolbar.showToolbar(10000);
            this.mConfToolbar.showBubbleTips(str, bubbleUsageType);
        }
    }

    /**
     * Delegates to the inherited confirmAlertDialog overload taking a cancel flag.
     */
    private void doShowAlertDialog(String str, boolean z, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("lambda$showAlertDialog$38(java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, new Boolean(z), onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        confirmAlertDialog(str, z, onDialogButtonClick);
    }

    /**
     * Delegates to the inherited confirmAlertDialog overload taking a number that the public
     * caller names as the confirm button's bottom margin.
     */
    private void doShowAlertDialog(String str, int i, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("lambda$showAlertDialog$39(java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, new Integer(i), onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        confirmAlertDialog(str, i, onDialogButtonClick);
    }

    /**
     * Delegates to the inherited confirmAlertDialog overload with title, message, button flag and
     * margin.
     */
    private void doShowTitledAlertDialog(String str, String str2, boolean z, int i, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("lambda$showAlertDialog$40(java.lang.String,java.lang.String,boolean,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, str2, new Boolean(z), new Integer(i), onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        confirmAlertDialog(str, str2, z, i, onDialogButtonClick);
    }

    /**
     * Shows the inherited dialog for a conference that ended with the given SDK error.
     */
    private void doShowConfEndConfirmDialog(SDKERR sdkerr) {
        if (RedirectProxy.redirect("lambda$showConfEndConfirmDialog$41(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        showConfExceptionEndDialog(sdkerr);
    }

    /**
     * The share button exists on both the toolbar and the audio call page, and each is updated if
     * present.
     */
    private void doSetShareBtnVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setShareBtnVisibility$76(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setShareBtnVisibility(i);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setShareBtnVisibility(i);
        }
    }

    /**
     * The flag selects the target: true updates only the toolbar's participant button, false only
     * the audio call page's.
     */
    private void doSetParticipantBtnVisibility(boolean z, int i) {
        if (RedirectProxy.redirect("lambda$setParticipantBtnVisibility$79(boolean,int)", new Object[]{new Boolean(z), new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (z) {
            ConfToolbar confToolbar = this.mConfToolbar;
            if (confToolbar != null) {
                confToolbar.setParticipantBtnVisibility(i);
                return;
            }
            return;
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setParticipantBtnVisibility(i);
        }
    }

    /**
     * Shows the checkbox dialog through ConfUI's dialog handle, with this activity as its host.
     */
    private void doShowCheckboxDialog(String str, String str2, String str3, int i, boolean z, ButtonParams.OnDialogButtonClick onDialogButtonClick, ButtonParams.OnDialogButtonClick onDialogButtonClick2) {
        if (RedirectProxy.redirect("lambda$showCheckboxDialog$124(java.lang.String,java.lang.String,java.lang.String,int,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{str, str2, str3, new Integer(i), new Boolean(z), onDialogButtonClick, onDialogButtonClick2}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfUI.getInstance();
        ConfUI.getiBaseDailogHandle().showCheckBoxDialog(str, str2, str3, i, z, onDialogButtonClick, onDialogButtonClick2, this);
    }

    /**
     * The participant button image is set on both the toolbar and the audio call page.
     */
    private void doSetParticipantBtnImg(int i) {
        if (RedirectProxy.redirect("lambda$setParticipantBtnImg$80(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setParticipantBtnImg(i);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setParticipantBtnImg(i);
        }
    }

    /**
     * The participant button text is set on both the toolbar and the audio call page.
     */
    private void doSetParticipantBtnText(String str) {
        if (RedirectProxy.redirect("lambda$setParticipantBtnText$81(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setParticipantBtnText(str);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setParticipantBtnText(str);
        }
    }

    /**
     * Switches the tips layout to its recording view.
     */
    private void doSetRecordingView() {
        if (RedirectProxy.redirect("lambda$setRecordingView$29()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfTips confTips = this.tipsLayout;
        if (confTips != null) {
            confTips.setRecordingView();
        }
    }

    /**
     * Stops early when the QoS panel is missing as well as when the body is taken over.
     */
    private void doSetQosVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setQosVisibility$6(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport || this.mConfQos == null) {
            return;
        }
        // 0 is View.VISIBLE: before the panel appears its position is reset and the right-to-left
        // start position applied, so it always opens at its initial place.
        if (i == 0) {
            this.mConfQos.resetPosition();
            this.mConfQos.setRTLInitialPos();
        }
        this.mConfQos.setVisibility(i);
    }

    /**
     * Fills the point-to-point page with avatar, text and flag.
     */
    private void doSetP2PConfPage(Bitmap bitmap, String str, boolean z) {
        if (RedirectProxy.redirect("lambda$setP2PConfPage$58(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{bitmap, str, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        P2PConf p2PConf = this.mP2PConfPage;
        if (p2PConf != null) {
            p2PConf.setP2PConfPage(bitmap, str, z);
        }
    }

    /**
     * Shows or hides the encryption description on the audio conference page.
     */
    private void doShowEncryptionConfDesc(boolean z) {
        if (RedirectProxy.redirect("lambda$showEncryptionConfDesc$53(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfAudioPage confAudioPage = this.mAudioConfPage;
        if (confAudioPage != null) {
            confAudioPage.showEncryptionConfDesc(z);
        }
    }

    /**
     * The menu always follows i. With the toolbar shown the speaker area follows i2 too; with it
     * hidden only non-visible values apply. For example a hidden toolbar with i2 = 0 (VISIBLE)
     * leaves the area unchanged, while i2 = 8 (GONE) hides it.
     */
    private void doSetSpeakerBtnVisibility(int i, int i2) {
        if (RedirectProxy.redirect("lambda$setSpeakerBtnVisibility$9(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setSpeakerMenuVisibility(i);
            if (this.mConfToolbar.isToolbarShow()) {
                this.mConfToolbar.setSpeakerAreaVisibility(i2);
            } else if (i2 != 0) {
                this.mConfToolbar.setSpeakerAreaVisibility(i2);
            }
        }
    }

    /**
     * Showing (i == 0) brings the toolbar to the front and gives the remote-control toolbar focus,
     * then returns before the tips update; hiding passes z on to the strategy and then updates the
     * tips layout.
     */
    private void applyToolbarVisibility(int i, boolean z) {
        if (RedirectProxy.redirect("lambda$setToolbarVisibility$8(int,boolean)", new Object[]{new Integer(i), new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (i == 0) {
            this.mConfToolbarStrategyContext.showToolbar();
            // Bringing the toolbar to the front keeps it above the video pages and overlays.
            this.mConfToolbarStrategyContext.bringToFront();
            RemoteControlConfToolbar remoteControlConfToolbar = this.mRemoteControlConfToolbar;
            if (remoteControlConfToolbar != null) {
                remoteControlConfToolbar.getFocus();
                return;
            }
            return;
        }
        this.mConfToolbarStrategyContext.hideToolbar(z);
        // Only reached when i is not 0, so the tips layout is always told false here; tipsLayout
        // is used without a null check.
        this.tipsLayout.updateTipsLayout(i == 0);
    }

    /**
     * Shows or hides the conference top bar on the toolbar.
     */
    private void doSetTopBarVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setTopBarVisibility$128(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.showConfTopBar(i);
        }
    }

    /**
     * Fills the point-to-point incoming page with avatar, text and flag.
     */
    private void doSetP2PConfIncomingPage(Bitmap bitmap, String str, boolean z) {
        if (RedirectProxy.redirect("lambda$setP2PConfIncomingPage$63(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{bitmap, str, new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        P2PConfIncoming p2PConfIncoming = this.mP2PConfIncomingPage;
        if (p2PConfIncoming != null) {
            p2PConfIncoming.setP2PConfIncomingPage(bitmap, str, z);
        }
    }

    private void doSetTipsLayoutVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setTipsLayoutVisibility$32(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only the plain visibility of the tips is changed.
        ConfTips linearLayout = this.tipsLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    /**
     * Changes the visibility of the whole page indicator, leaving its dots as they are.
     */
    private void doSetPageIndexVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setPageIndexVisibility$20(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout linearLayout = this.pageIndexLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    /**
     * Changes the visibility of the point-to-point incoming page.
     */
    private void doSetP2PConfIncomingPageVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setP2PConfIncomingPageVisibility$61(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout linearLayout = this.mP2PConfIncomingPage;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    /**
     * The point-to-point page is brought to the front after every visibility change, even when it
     * is hidden.
     */
    private void doSetP2PConfPageVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setP2PConfPageVisibility$57(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout linearLayout = this.mP2PConfPage;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
            this.mP2PConfPage.bringToFront();
        }
    }

    /**
     * Sets the avatar on the point-to-point page.
     */
    private void doSetP2PConfPageAvatar(Bitmap bitmap) {
        if (RedirectProxy.redirect("lambda$setP2PConfPageAvatar$59(android.graphics.Bitmap)", new Object[]{bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        P2PConf p2PConf = this.mP2PConfPage;
        if (p2PConf != null) {
            p2PConf.setP2PConfAvatar(bitmap);
        }
    }

    /**
     * Changes the QoS image on the audio call page.
     */
    private void doSetQosImgVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setQosImgVisibility$7(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setQosImgVisibility(i);
        }
    }

    /**
     * The overlay's switch flag is true exactly when it is made visible (i == 0) and false for any
     * other value.
     */
    private void doSetSwitchRoleOverlayViewVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setSwitchRoleOverlayViewVisibility$112(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        FrameLayout frameLayout = this.mOverlayFrame;
        if (frameLayout != null) {
            frameLayout.setVisibility(i);
            this.mOverlayFrame.setIsSwitchStart(i == 0);
        }
    }

    /**
     * Enables or disables the toolbar speaker button.
     */
    private void doSetSpeakerBtnEnable(boolean z) {
        if (RedirectProxy.redirect("lambda$setSpeakerBtnEnable$10(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setSpeakerBtnEnable(z);
        }
    }

    /**
     * Changes the visibility of the subtitles panel.
     */
    private void doSetSubtitleComponentVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setSubtitleComponentVisibility$131(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        LinearLayout linearLayout = this.mSubtitlesComponent;
        if (linearLayout != null) {
            linearLayout.setVisibility(i);
        }
    }

    /**
     * Changes one toolbar menu item, given by id, to the given visibility.
     */
    private void doSetToolbarMenuVisibility(int i, int i2) {
        if (RedirectProxy.redirect("lambda$setToolbarMenuVisibility$129(int,int)", new Object[]{new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setToolbarMenuVisibility(i, i2);
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE for the toolbar vote button.
     */
    private void doSetVoteBtnVisibility(final boolean z) {
        if (RedirectProxy.redirect("lambda$setVoteBtnVisibility$127(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setVoteBtnVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Changes the button that turns a call into video on the audio call page.
     */
    private void doSetTransVideoBtnVisibility(int i) {
        if (RedirectProxy.redirect("lambda$setTransVideoBtnVisibility$84(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setTransVideoBtnVisibility(i);
        }
    }

    /**
     * The share button is enabled or disabled on both the toolbar and the audio call page.
     */
    private void doSetShareBtnEnable(boolean z) {
        if (RedirectProxy.redirect("lambda$setShareBtnEnable$74(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfToolbar confToolbar = this.mConfToolbar;
        if (confToolbar != null) {
            confToolbar.setShareBtnEnable(z);
        }
        AudioCall audioCall = this.mAudioCallPage;
        if (audioCall != null) {
            audioCall.setShareBtnEnable(z);
        }
    }

    // Each method first lets the hotfix framework replace its body if a patch is installed.
    private void doShowInMeetingTopDialog(DialogParams dialogParams) {
        if (RedirectProxy.redirect("lambda$showInMeetingTopDialog$42(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams)",
                new Object[]{dialogParams}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A showing dialog is dismissed and the same object reused; otherwise a fresh TopDialog is
        // created, even if an older hidden one exists.
        if (inMeetingTopDialog != null && inMeetingTopDialog.isShowing()) {
            inMeetingTopDialog.dismissDialog();
        } else {
            inMeetingTopDialog = new TopDialog(InMeetingActivity.this);
        }
        inMeetingTopDialog.setTitle(dialogParams.getTitle());
        inMeetingTopDialog.setMessage(dialogParams.getMessage());
        inMeetingTopDialog.setSubMessage(dialogParams.getSubMessage());
        // Buttons are added only when there are at least two: the first gets the left style, the
        // second the right style, and any further ones are ignored. With fewer than two the dialog
        // has no buttons.
        if (dialogParams.getButtons() != null && dialogParams.getButtons().size() >= 2) {
            inMeetingTopDialog.addButton(dialogParams.getButtons().get(0).getText(),
                    com.ralrerel.hccommonui.R.style.hwmconf_InMeetingTopDialogLeftBtn,
                    dialogParams.getButtons().get(0).getId(), dialogParams.getButtons().get(0).getOnClick());
            inMeetingTopDialog.addButton(dialogParams.getButtons().get(1).getText(),
                    com.ralrerel.hccommonui.R.style.hwmconf_InMeetingTopDialogRightBtn,
                    dialogParams.getButtons().get(1).getId(), dialogParams.getButtons().get(1).getOnClick());
        }
        // Only the breakout "receive all messages" dialog shows a tip message.
        if (dialogParams.getUsageType() == DialogUsageType.BREAKOUT_RECEIVE_ALL_MSG_TIPS) {
            inMeetingTopDialog.setTipMessage(dialogParams.getTipMessage());
        }
        inMeetingTopDialog.setOnDismissListener(dialogParams.getOnDismissListener());
        // The usage type is stored so hideInMeetingTopDialogOnUiThread can later dismiss only this
        // kind of dialog.
        inMeetingTopDialog.setUsageType(dialogParams.getUsageType());
        // show() and the auto-dismiss registration run only when the dialog reports it is not
        // showing.
        if (!inMeetingTopDialog.isShowing()) {
            inMeetingTopDialog.show();
            addAutoDismissDialogOnDestroy(inMeetingTopDialog);
        }
    }

    private void doShowMorePopupWindow(List items, PopupWindowItemCallBack callBack,
                                     View anchorView) {
        if (RedirectProxy.redirect("lambda$showMorePopupWindow$49(java.util.List,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack,android.view.View)",
                new Object[]{items, callBack, anchorView}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // No popup is opened while the activity is finishing; the new one replaces the stored
        // reference so closePopWindow and clearVideoPage can dismiss it.
        if (!isFinishing()) {
            popupWindow = new CustomPopupWindow(InMeetingActivity.this);
            // The popup closes on outside touches and opens at the anchor's end edge without
            // offset.
            popupWindow.setItems(items).setOutsideTouchable(true)
                    .setItemCallBack(callBack).show(anchorView, 0, 0, Gravity.END);
        }
    }

    private void doShowMoreRedPoint(boolean isShow) {
        if (RedirectProxy.redirect("lambda$showMoreRedPoint$103(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.showMoreRedPoint(isShow);
        }
    }

    private void doShowOrHideToolbar() {
        if (RedirectProxy.redirect("lambda$showOrHideToolbar$21()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // While the QoS panel is visible a toolbar toggle is only logged, so taps on the panel do
        // not flip the toolbar.
        if (mConfQos != null && mConfQos.getVisibility() == View.VISIBLE) {
            HCLog.info(TAG, "onCloseQosLayout");
        } else{
            HCLog.info(TAG, "showOrHideToolbar");
            mConfToolbarStrategyContext.showOrHideToolbar();
        }
    }

    private void doShowParticipantInviteBubble() {
        if (RedirectProxy.redirect("lambda$showParticipantInviteBubble$23()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The invite bubble is shown and then the toolbar, so the bubble appears with its button
        // visible.
        if (mConfToolbar != null) {
            mConfToolbar.showParticipantInviteBubbleTips();
            mConfToolbar.showToolbar();
        }
    }

    /**
     * Runs when the popup layout is dismissed: the toolbar returns and the reference is dropped so
     * later message counts skip it.
     */
    private void onPopupLayoutDismiss() {
        if (RedirectProxy.redirect("lambda$showPopupLayout$104()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.showToolbar();
        }
        popupLayout = null;
    }

    private void doShowPopupLayout(List items, PopupDialogItemCallBack callback,
                                  PopupDialogStyle popupDialogStyle, int position) {
        if (RedirectProxy.redirect("lambda$showPopupLayout$105(java.util.List,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle,int)",
                new Object[]{items, callback, popupDialogStyle, new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The toolbar is toggled before the popup layout opens.
        if (mConfToolbar != null) {
            mConfToolbar.showOrHideToolbar();
        }

        // Each call builds a new dialog and stores it in popupLayout, replacing any earlier
        // reference.
        popupLayout = new PopupLayoutDialog(this,
                com.huawei.hwmmobileconfui.R.style.hwmconf_popupLayout_dialog, items);
        // The style object supplies all colours, sizes and texts; the popup opens on the right in
        // landscape and at the bottom otherwise.
        popupLayout
                .setItemCallBack(callback)
                .setOnDismissCallback(() -> onPopupLayoutDismiss())
                .setTitle(popupDialogStyle.getTitle())
                .setTitleColor(popupDialogStyle.getTitleColor())
                .setTitleSize(popupDialogStyle.getTitleSize())
                .setDialogBackground(popupDialogStyle.getDialogBackground())
                .setItemTextColor(popupDialogStyle.getItemTextColor())
                .setItemTextSize(popupDialogStyle.getItemTextSize())
                .setItemBackground(popupDialogStyle.getItemBackground())
                .setDividerColor(popupDialogStyle.getDividerColor())
                .setCancelText(popupDialogStyle.getCancelText())
                .setCancelTextColor(popupDialogStyle.getCancelTextColor())
                .setCancelBackground(popupDialogStyle.getCancelBackground())
                .showAtGravity(position == Configuration.ORIENTATION_LANDSCAPE ? Gravity.RIGHT : Gravity.BOTTOM);
    }

    /**
     * Any earlier edit dialog is dismissed first, then InMeetingUtils builds the password dialog
     * from message, title and callback.
     */
    private void doShowPwdEditDialog(String message, String title, ButtonParams.OnDialogButtonClick callback) {
        if (RedirectProxy.redirect("lambda$showPwdEditDialog$36(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{message, title, callback}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }
        mEditDialogBuilder = InMeetingUtils.createPwdEditDialog(message, title, callback, this);
    }

    /**
     * showPwdEditDialog passes its title, hint, confirm and cancel callbacks in that order, so
     * btnRight carries the title, btnLeft the hint, rightCb the confirm action and leftCb the
     * cancel action.
     */
    private void doShowPwdEditDialog(String btnRight, String btnLeft, ButtonParams.OnDialogButtonClick rightCb, ButtonParams.OnDialogButtonClick leftCb) {
        if (RedirectProxy.redirect("lambda$showPwdEditDialog$37(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{btnRight, btnLeft, rightCb, leftCb}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }
        mEditDialogBuilder = new EditDialogBuilder(this);
        // The cancel button calls leftCb and the confirm button calls rightCb. 8 is the value of
        // View.GONE, so the tip line is hidden.
        mEditDialogBuilder.setTitle(btnRight).setMessage(btnLeft).setPasswordMode().
                addButton(Utils.getResContext().getString(R.string.hwmconf_dialog_cancle_btn_str), leftCb).
                addButton(Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), rightCb).
                setTipVisibility(8).show();
    }

    /**
     * showRenameDialog passes (listener, audience, name), so isSelfRename here is the audience
     * flag and tile the current name.
     */
    private void doShowRenameDialog(ButtonParams.OnDialogButtonClick listener, boolean isSelfRename, String tile) {
        if (RedirectProxy.redirect("lambda$showRenameDialog$126(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,boolean,java.lang.String)",
                new Object[]{listener, new Boolean(isSelfRename), tile}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mEditDialogBuilder != null) {
            mEditDialogBuilder.dismiss();
            mEditDialogBuilder = null;
        }

        mEditDialogBuilder = InMeetingUtils.buildEditDialog(listener, this);

        // The history list shown under the edit field comes from the anonymous store when
        // isSelfRename is true, otherwise from the normal nickname store; deleting an entry
        // removes it from the same store.
        mEditDialogBuilder.setHistoryList(isSelfRename ? CheckNickNameUtil.getNickNameListInPreferenceAnonymous()
                : CheckNickNameUtil.getNickNameListInPreference(), value -> {
            if (RedirectProxy.redirect("lambda$showRenameDialog$125(boolean,java.lang.String)",
                    new Object[]{new Boolean(isSelfRename), value}, null,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            CheckNickNameUtil.doDeleteNickNameRecord(value, isSelfRename);
        });

        // The edit field is prefilled only with a non-empty name; otherwise it keeps what the
        // builder set.
        if (!TextUtils.isEmpty(tile)) {
            mEditDialogBuilder.setEditText(tile);
        }
        mEditDialogBuilder.show();
    }

    /**
     * Posted 5 seconds after the audience vote bubble appears; no null check because that path
     * only runs after checking mConfToolbar.
     */
    private void applyVoteBubble() {
        if (RedirectProxy.redirect("lambda$showVoteBubble$2()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mConfToolbar.hideVoteBubbleTips();
    }

    /**
     * Passes the view count to the adapter's multi-stream scan request.
     */
    private void doStartMultiStreamScanRequest(int viewNum) {
        if (RedirectProxy.redirect("lambda$startMultiStreamScanRequest$35(int)", new Object[]{new Integer(viewNum)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.startMultiStreamScanRequest(viewNum);
        }
    }

    /**
     * Switches the toolbar between waiting-room and normal states.
     */
    private void doSwitchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(boolean isShow) {
        if (RedirectProxy.redirect("lambda$switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar$118(boolean)",
                new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.switchAttendeeWaitingRoomToolbar(isShow);
        }
    }

    /**
     * Switches the adapter to the page of the given type.
     */
    private void doSwitchViewPage(int position) {
        if (RedirectProxy.redirect("lambda$switchViewPage$18(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchViews(position);
        }
    }

    /**
     * Turns the toolbar's invite entry into the participant menu when a call becomes a conference.
     */
    private void doTransCallToConfUI() {
        if (RedirectProxy.redirect("lambda$transCallToConfUI$83()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.transInviteToParticipantMenu();
        }
    }

    /**
     * Passes both flags to the tips layout's audience watch tips.
     */
    private void doUpdateAudienceWatchTips(boolean needOpen, boolean created) {
        if (RedirectProxy.redirect("lambda$updateAudienceWatchTips$115(boolean,boolean)",
                new Object[]{new Boolean(needOpen), new Boolean(created)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (tipsLayout != null) {
            tipsLayout.updateAudienceWatchTips(needOpen, created);
        }
    }

    /**
     * The stored switch value becomes the strategy type for checkHarmonyContinuation, and the
     * result shows or hides the continuation button.
     */
    private void onHarmonyContinuationSwitch(boolean isActive, Integer switchState) throws Throwable {
        if (RedirectProxy.redirect("lambda$updateBottomTipsLayout$90(boolean,java.lang.Integer)",
                new Object[]{new Boolean(isActive), switchState}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        setHarmonyContinuationVisibility(checkHarmonyContinuation(isActive, switchState.intValue())
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on the UI thread. The tips layout, both bottom strips, the top mask, the bullet screen
     * and the subtitles all follow isActive; tipsLayout is used without a null check.
     */
    private void applyBottomTipsLayout(boolean isActive, boolean canTouchScreen) {
        if (RedirectProxy.redirect("lambda$updateBottomTipsLayout$92(boolean,boolean)",
                new Object[]{new Boolean(isActive), new Boolean(canTouchScreen)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The orientation is read once and passed to the bullet-screen and subtitles updates.
        int orientation = getResources().getConfiguration().orientation;
        tipsLayout.updateTipsLayout(isActive);

        if (mBottomTips != null) {
            mBottomTips.updateBottomTipsLayout(isActive, canTouchScreen);
        }

        if (mBottomChatTips != null) {
            mBottomChatTips.updateBottomTipsLayout(isActive, canTouchScreen);
        }
        // The mask, switch-camera visibility and continuation check run only outside
        // remote-control mode, where topMask exists.
        if (topMask != null) {
            topMask.setVisibility(isActive ? View.VISIBLE : View.GONE);
            setSwitchCameraVisibility(isActive ? View.VISIBLE : View.GONE);
            // Each call subscribes again to the stored continuation switch; a failure is only
            // logged and leaves the button as it was.
            UsgConfigImpl.getInstance(Utils.getApp()).getHarmonyContinuationSwitch()
                    .subscribe(switchState -> onHarmonyContinuationSwitch(isActive, switchState), e -> {
                if (RedirectProxy.redirect("lambda$updateBottomTipsLayout$91(java.lang.Throwable)", new Object[]{e},
                        null,
                        RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(TAG, " getHarmonyContinuationSwitch error : " + e);
            });
        }
        if (mBulletScreenLayout != null) {
            mBulletScreenLayout.updateBulletScreenLayout(isActive, SubtitlesManager.getInstance()
                    .isShowSubtitles(), orientation);
        }
        if (mSubtitlesComponent != null) {
            mSubtitlesComponent.updateSubtitlesComponentLayout(isActive, orientation);
        }

    }

    /**
     * Passes call details to the toolbar.
     */
    private void doUpdateCallInfo(CallInfoModel callInfoModel) {
        if (RedirectProxy.redirect("lambda$updateCallInfo$28(com.huawei.hwmconf.presentation.model.CallInfoModel)",
                new Object[]{callInfoModel}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateCallInfo(callInfoModel);
        }
    }

    /**
     * The camera button goes through the strategy context, and the switch-camera entry follows the
     * camera state.
     */
    private void doUpdateCameraBtn(boolean isEnable) {
        if (RedirectProxy.redirect("lambda$updateCameraBtn$13(boolean)", new Object[]{new Boolean(isEnable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mConfToolbarStrategyContext.updateCameraBtn(isEnable);
        setSwitchCameraVisibility(isEnable ? View.VISIBLE : View.GONE);
    }

    private void doUpdateChatMenuStatus(boolean hasNewChat) {
        if (RedirectProxy.redirect("lambda$updateChatMenuStatus$113(boolean)", new Object[]{new Boolean(hasNewChat)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateChatMenuStatus(hasNewChat);
        }
    }

    /**
     * The toolbar is swapped first if the meeting type changed, then the strategy context gets the
     * new info; a click-to-dial meeting empties the bullet-screen container.
     */
    private void doUpdateConfInfo(MeetingInfo meeting) {
        if (RedirectProxy.redirect("lambda$updateConfInfo$27(com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{meeting}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        updateConfToolbar(meeting);
        mConfToolbarStrategyContext.updateConfInfo(meeting);
        // AI capability handling is refreshed with every meeting info update.
        InMeetingUtils.handleAiCapability();
        if (meeting.getIsCtd()) {
            mBulletScreenContainer.removeAllViews();
        }
    }

    /**
     * Passes data codec statistics to the QoS panel.
     */
    private void doUpdateDataCodecInfo(DataQosInfo info) {
        if (RedirectProxy.redirect("lambda$updateDataCodecInfo$88(com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo)",
                new Object[]{info}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfQos != null) {
            mConfQos.updateDataCodecInfo(info);
        }
    }

    /**
     * The banner shows only with an initialised model, the SHOW_HINT state and a policy other than
     * NO_PROMPT; each failed check hides it and returns.
     */
    private void doUpdateDeprecatedSDKHintLayout() {
        if (RedirectProxy.redirect("lambda$updateDeprecatedSDKHintLayout$46()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        DeprecatedSDKHintModel deprecatedSDKHintModel = ConfUIConfig.getInstance().getDeprecatedSDKHintModel();
        if (deprecatedSDKHintModel == null) {
            HCLog.info(TAG, "DeprecatedSDKHintModel is not initialized.");
            return;
        }
        if (deprecatedSDKHintModel.getInitializeState() != DeprecatedSDKHintModel.DeprecatedHintState.SHOW_HINT) {
            mDeprecatedSDKHintLayout.setVisibility(View.GONE);
            return;
        }
        DeprecatedSDKPolicy policy = deprecatedSDKHintModel.getPolicy();
        if (policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_NO_PROMPT) {
            mDeprecatedSDKHintLayout.setVisibility(View.GONE);
            return;
        }
        // A forced alert cannot be closed, so the close button is hidden and the text takes its space
        if (policy == DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_FORCE_ALERT) {
            mDeprecatedSDKHintCloseButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDeprecatedSDKHintText.getLayoutParams();
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8));
            mDeprecatedSDKHintText.setLayoutParams(layoutParams);
        } else {
            mDeprecatedSDKHintCloseButton.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDeprecatedSDKHintText.getLayoutParams();
            layoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16));
            mDeprecatedSDKHintText.setLayoutParams(layoutParams);
        }
        // The Chinese text is picked when the app language starts with "zh", for example "zh-CN";
        // any other language, for example "en-US", gets the English text.
        String description = LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")
                ? deprecatedSDKHintModel.getDescriptionZh() : deprecatedSDKHintModel.getDescriptionEn();
        mDeprecatedSDKHintText.setText(description);
        // The chosen orientation helper also makes the banner visible.
        if (LayoutUtil.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            updateDeprecatedSDKHintForLandscape();
        } else {
            updateDeprecatedSDKHintForPortrait();
        }
    }

    /**
     * Changes the toolbar's switch-camera entry; no effect in remote-control mode.
     */
    private void setSwitchCameraVisibility(int visibility) {
        if (RedirectProxy.redirect("setSwitchCameraVisibility(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.setSwitchCameraVisibility(visibility);
        }
    }

    /**
     * The lock image sits on both the audio call page and the toolbar.
     */
    private void applyLockImageVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$updateLockImageVisibility$93(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateLockImage(visibility);
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateLockImageVisibility(visibility);
        }
    }

    /**
     * The signal level is sent to both the audio call page and the toolbar.
     */
    private void applySignalImg(int level) {
        if (RedirectProxy.redirect("lambda$updateSignalImg$14(int)", new Object[]{new Integer(level)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateSignalImg(level);
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateSignalImg(level);
        }
    }

    /**
     * A null meeting info is ignored.
     */
    private void applyMeetingInfo(MeetingInfo meetingInfo) {
        if (RedirectProxy.redirect("lambda$updateMeetingInfo$117(com.huawei.hwmsdk.model.result.MeetingInfo)",
                new Object[]{meetingInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null && meetingInfo != null) {
            mConfToolbar.updateMeetingInfo(meetingInfo);
        }
    }

    /**
     * The audio call page and the strategy context's toolbar both get the mute state.
     */
    private void applyMicBtn(boolean isMute) {
        if (RedirectProxy.redirect("lambda$updateMicBtn$15(boolean)", new Object[]{new Boolean(isMute)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateMicBtn(isMute);
        }
        mConfToolbarStrategyContext.updateMicBtn(isMute);
    }

    /**
     * The mic volume level updates the toolbar and the audio call page.
     */
    private void applyMicImage(int volumeLevel) {
        if (RedirectProxy.redirect("lambda$updateMicImage$98(int)", new Object[]{new Integer(volumeLevel)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateMicImage(volumeLevel);
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateMicImage(volumeLevel);
        }
    }

    /**
     * Passes the video and audio statistics lists to the QoS panel.
     */
    private void applyQosView(List firstQosList, List secondQosList) {
        if (RedirectProxy.redirect("lambda$updateQosView$87(java.util.List,java.util.List)",
                new Object[]{firstQosList, secondQosList}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfQos != null) {
            mConfQos.updateQosView(firstQosList, secondQosList);
        }
    }

    /**
     * Called with the value the public method names isShowPrompt: true dismisses a showing prompt,
     * false shows it if it is not already showing.
     */
    private void applyResourceInactivePromptStatus(boolean isResourceActive) {
        if (RedirectProxy.redirect("lambda$updateResourceInactivePromptStatus$122(boolean)",
                new Object[]{new Boolean(isResourceActive)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The prompt is created once with this activity as its listener and reused afterwards.
        if (mSimplePromptDialog == null) {
            mSimplePromptDialog = new SimplePromptDialog(getActivity(), this);
        }
        if (isResourceActive) {
            if (mSimplePromptDialog.isShowing()) {
                mSimplePromptDialog.dismiss();
            }
        } else if (!mSimplePromptDialog.isShowing()) {
            mSimplePromptDialog.show();
        }
    }

    /**
     * Both share buttons receive the same two flags.
     */
    private void applyShareBtn(boolean isStartShare, boolean isShare) {
        if (RedirectProxy.redirect("lambda$updateShareBtn$12(boolean,boolean)",
                new Object[]{new Boolean(isStartShare), new Boolean(isShare)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateShareBtn(isStartShare, isShare);
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateShareBtn(isStartShare, isShare);
        }
    }

    /**
     * Both speaker buttons show the same audio route.
     */
    private void applySpeakerBtn(AudioRouteType type) {
        if (RedirectProxy.redirect("lambda$updateSpeakerBtn$94(com.huawei.hwmsdk.enums.AudioRouteType)",
                new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.updateSpeakerBtn(type);
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateSpeakerBtn(type);
        }
    }

    /**
     * Shows the hand-raise state on the toolbar.
     */
    private void doUpdateHandsBtn(boolean isHandsUp) {
        if (RedirectProxy.redirect("lambda$updateHandsBtn$17(boolean)", new Object[]{new Boolean(isHandsUp)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateHandsBtn(isHandsUp);
        }
    }

    /**
     * An audience member sees the waiting size in the tips layout and the method returns; everyone
     * else sees it on the toolbar.
     */
    private void applyWaitingAudienceSize(int size) {
        if (RedirectProxy.redirect("lambda$updateWaitingAudienceSize$116(int)", new Object[]{new Integer(size)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != tipsLayout && ConfUIConfig.getInstance().isAudience()) {
            tipsLayout.updateAudienceSize(size);
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.updateWaitingAudienceSize(size);
        }
    }

    /**
     * Logs and returns if the tips layout was never found.
     */
    private void applyTipsLayout(boolean isAvailableAudioAudienceList) {
        if (RedirectProxy.redirect("lambda$updateTipsLayout$130(boolean)", new Object[]{new Boolean(isAvailableAudioAudienceList)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null == tipsLayout) {
            HCLog.error(TAG, "tipsLayout is null when updateTipsLayout");
            return;
        }
        tipsLayout.updateTipsLayout(isAvailableAudioAudienceList);
    }

    /**
     * The drag-close mask is 300 dp high in portrait and 160 dp in landscape; any other
     * orientation keeps 300 dp.
     */
    private void resetMaskLayout(int orientation) {
        if (RedirectProxy.redirect("resetMaskLayout(int)", new Object[]{new Integer(orientation)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        int maskHeight = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_300);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            maskHeight = Utils.getApp().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_160);
        }
        if (dragCloseMask != null) {
            ViewGroup.LayoutParams layoutParams = dragCloseMask.getLayoutParams();
            layoutParams.height = maskHeight;
            dragCloseMask.setLayoutParams(layoutParams);
        }
    }


    /**
     * Every child that depends on orientation hears about the new configuration; the tips,
     * bullet-screen and prompt updates are skipped when there is no toolbar, because they read its
     * state or follow it.
     */
    private void notifyChildViewPartOne(Configuration newConfig) {
        if (RedirectProxy.redirect("notifyChildViewPartOne(android.content.res.Configuration)", new Object[]{newConfig}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mConfQos) {
            mConfQos.onOrientationChanged(newConfig.orientation);
        }

        if (null != mConfToolbar) {
            mConfToolbar.onOrientationChanged(newConfig.orientation);
        }

        if (null != mInMeetingPresenter) {
            mInMeetingPresenter.onConfigurationChanged(newConfig);
        }

        if (null != mAudioCallPage) {
            mAudioCallPage.onConfigurationChanged(newConfig);
        }

        if (null != mAudioConfPage) {
            mAudioConfPage.onConfigurationChanged(newConfig);
        }

        // The tips layout needs the toolbar's current show state before it re-lays itself out.
        if (tipsLayout != null) {
            if (null != mConfToolbar) {
                tipsLayout.updateShowToolBar(mConfToolbar.isToolbarShow());
                tipsLayout.onConfigurationChanged(newConfig);
            }
        }

        if (null != inMeetingTopDialog) {
            inMeetingTopDialog.onConfigurationChanged(newConfig);
        }

        if (null != mBulletScreenLayout) {
            if (mConfToolbar != null) {
                mBulletScreenLayout.updateLayout(mConfToolbar.isToolbarShow(), SubtitlesManager.getInstance().isShowSubtitles(), newConfig.orientation);
            }
        }
        if (null != mSimplePromptDialog && mConfToolbar != null) {
            mSimplePromptDialog.onOrientationChanged(newConfig.orientation);
        }
        // The subtitles are laid out again from the current toolbar state and the new orientation.
        if (null != mSubtitlesComponent) {
            mSubtitlesComponent.onConfigurationChanged(newConfig);
            mSubtitlesComponent.updateSubtitlesComponentLayout(isToolbarShow(), newConfig.orientation);
        }

    }

    /**
     * Runs inside the timing aspect and posts the toolbar change to the UI thread.
     */
    static final void runSetToolbarVisibility(InMeetingActivity activity, int toolbarVisibility,
            boolean isShowImmediately, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("setToolbarVisibility_aroundBody4(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,int,boolean,org.aspectj.lang.JoinPoint)",
                new Object[]{activity, new Integer(toolbarVisibility), new Boolean(isShowImmediately), joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        activity.runOnUiThread(() -> activity.applyToolbarVisibility(toolbarVisibility, isShowImmediately));
    }

    /**
     * Join points are built before TAG is set; both happen when the class is first loaded.
     */
    private static void initStaticFields() {
        initJoinPoints();
        TAG = InMeetingActivity.class.getSimpleName();
    }

    static {
        initStaticFields();
    }

    /**
     * The two static parts describe initData() and clear() and are used by Factory.makeJP in those
     * methods. They are declared later without initializers, so the values set from the static
     * block are not overwritten.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("InMeetingActivity.java", InMeetingActivity.class);
        initDataStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initData",
            "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity", "", "", "", "void"), 0);
        clearStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clear",
            "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity", "", "", "", "void"), 0);
    }

    /**
     * Runs inside the timing aspect and posts the bottom tips layout update to the UI thread.
     */
    static final void runUpdateBottomTipsLayout(InMeetingActivity activity, boolean firstFlag, boolean secondFlag,
            JoinPoint joinPoint) {
        if (RedirectProxy.redirect("updateBottomTipsLayout_aroundBody6(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,boolean,boolean,org.aspectj.lang.JoinPoint)",
                new Object[]{activity, new Boolean(firstFlag), new Boolean(secondFlag), joinPoint}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        activity.runOnUiThread(() -> activity.applyBottomTipsLayout(firstFlag, secondFlag));
    }

    /**
     * An anonymous user always gets a display time of 8; otherwise the corporate value is used
     * when it is 0 or more, and a negative value leaves the current setting unchanged.
     */
    private void updateBulletMessageDisplayTime() {
        if (RedirectProxy.redirect("updateBulletMessageDisplayTime()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Both SDK values are read, and logged, before the null check on the chat strip.
        int messageDisplayTime = NativeSDK.getLoginApi().getCorpConfigInfo().getMessageDisplayTime();
        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        HCLog.info(TAG, "updateBulletMessageDisplayTime is : " + messageDisplayTime + ", isAnonymous = " + selfIsAnonymous);
        if (mBottomChatTips == null) {
            HCLog.info(TAG, "mBottomChatTips is null,so return!");
            return;
        }
        if (selfIsAnonymous) {
            mBottomChatTips.setMessageDisplayTime(8);
        } else if (messageDisplayTime >= 0) {
            HCLog.info(TAG, "updateBulletMessageDisplayTime success!");
            mBottomChatTips.setMessageDisplayTime(messageDisplayTime);
        } else {
            HCLog.info(TAG, "messageDisplayTime < 0!");
        }
    }

    /**
     * A null meeting info is logged and ignored.
     */
    private void updateConfToolbar(MeetingInfo meetingInfo) {
        if (RedirectProxy.redirect("updateConfToolbar(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{meetingInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (meetingInfo == null) {
            HCLog.error(TAG, "meetingInfo is null");
            return;
        }
        // Swap to the toolbar matching the meeting type when it changed between webinar and normal meeting
        if ((mConfToolbar instanceof WebinarToolbar) != meetingInfo.getIsWebinar()) {
            // In remote-control mode mConfToolbar is null, so no swap happens even if the types
            // differ.
            if (mConfToolbar != null) {
                mConfToolbar.setVisibility(View.GONE);
                // The replacement comes from getToolbarLayout, which follows the configured
                // conference type, not meetingInfo.
                mConfToolbar = (ConfToolbar) findViewById(getToolbarLayout());
                mConfToolbar.reloadMenu();
                mConfToolbar.setVisibility(View.VISIBLE);
                // The new toolbar has none of the old one's state, so its listener, camera, mic
                // and speaker are restored from the presenter and device manager.
                mConfToolbar.setListener(mInMeetingPresenter);
                mConfToolbar.updateCameraBtn(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
                // The mic button expects a mute flag, so the mic state is negated.
                mConfToolbar.updateMicBtn(!NativeSDK.getDeviceMgrApi().getMicState());
                mConfToolbar.updateSpeakerBtn(NativeSDK.getDeviceMgrApi().getAudioRoute());
            }
        }
    }

    private static JoinPoint.StaticPart initDataStaticPart;

    private static JoinPoint.StaticPart clearStaticPart;

    /**
     * The banner sits below a 45 dp bar plus 8 dp plus the status bar, 359 dp wide and centred: a
     * 2400 px wide screen with 359 dp at 1077 px gives a start margin of (2400 - 1077) / 2 = 661
     * px.
     */
    private void updateDeprecatedSDKHintForLandscape() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintForLandscape()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (getResources() != null) {
            FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) mDeprecatedSDKHintLayout.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_45) +
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8) +
                LayoutUtil.getStatusBarHeight(this);
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_359);
            layoutParams.setMarginStart((LayoutUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_359)) / 2);
            mDeprecatedSDKHintLayout.setLayoutParams(layoutParams);
            mDeprecatedSDKHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In portrait the banner sits 50 dp plus 8 dp plus the status bar from the top and spans the
     * width with an 8 dp start margin.
     */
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
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8));
            mDeprecatedSDKHintLayout.setLayoutParams(layoutParams);
            mDeprecatedSDKHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the layout this activity inflates, unless a redirect returns another resource id.
     */
    @Override
    public int bindLayout() {
        RedirectProxy.Result result = RedirectProxy.redirect("bindLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return R.layout.hwmconf_activity_in_meeting_layout;
    }

    /**
     * Registers this instance as the latest in-meeting activity; destroy removes the reference
     * again.
     */
    @Override
    protected void callOnCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("callOnCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfUIState.getInstance().setLatestInMeetingActivity(this);
    }

    /**
     * Speaker switching is left to the presenter; nothing happens before setPresenter.
     */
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

    /**
     * Body of clear, called through the aspect with its join point: the dialogs, popups and the
     * proximity monitoring the screen opened go with it.
     */
    static final void clear(InMeetingActivity activity, JoinPoint point) {
        // Each dialog and popup this screen may hold is closed here; the references are kept.
        if (activity.inMeetingTopDialog != null) {
            activity.inMeetingTopDialog.dismissDialog();
        }
        if (activity.mSimplePromptDialog != null) {
            activity.mSimplePromptDialog.dismissDialog();
        }
        if (activity.mEditDialogBuilder != null) {
            activity.mEditDialogBuilder.dismiss();
        }
        if (activity.popupLayout != null) {
            activity.popupLayout.dismiss();
        }
        if (activity.popupWindow != null) {
            activity.popupWindow.dismissPopup();
        }
        // Stops the proximity monitoring that configProximityMonitoring started.
        SensorTracker.getInstance().unRegisterSensor(activity);
    }

    /**
     * Public entry that runs the static clear body inside the UiHook timing check, with a 500
     * limit from the annotation.
     */
    @TimeConsume(limit = 500)
    public void clear() {
        try {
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
            // Any Throwable from the hook is passed to the inherited rethrow and thrown, so
            // callers need no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Clears the adapter without a null check, then closes and forgets the "more" popup.
     */
    @Override
    public void clearVideoPage() {
        if (RedirectProxy.redirect("clearVideoPage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mVideoPagerAdapter.clear();
        if (popupWindow != null) {
            popupWindow.dismissPopup();
            popupWindow = null;
        }
    }

    /**
     * Leaving is handled by the presenter.
     */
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

    /**
     * Closes the "more" popup and drops the reference, so a second call does nothing.
     */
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

    /**
     * Starts proximity monitoring for this activity; unRegisterProximityMonitoring and clear stop
     * it.
     */
    @Override
    public void configProximityMonitoring() {
        if (RedirectProxy.redirect("configProximityMonitoring()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        SensorTracker.getInstance().registerSensor(this);
    }

    /**
     * Reverses initData and callOnCreate: the latest-activity reference, dialogs, sensor, both SDK
     * callbacks and the EventBus registration are all released here.
     */
    @SuppressLint({"PresenterDestroy"})
    @Override
    public void destroy() {
        if (RedirectProxy.redirect("destroy()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        ConfUIState.getInstance().removeInMeetingActivityRef(this);
        super.destroy();
        HCLog.info(TAG, " start onDestroy  task no: " + getTaskId());
        // Releases the keep-screen-on set in initView.
        LayoutUtil.releaseScreenOn(this);
        clear();
        if (mSimplePromptDialog != null) {
            mSimplePromptDialog.dismiss();
        }
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        ChatPermissionSdkWrapper.getPrivateConfStateApi().removePrivateConfStateNotifyCallback(mPrivateConfStateNotifyCallback);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dismissResourceInactivePromptDialog() {
        // Inverted guard: the dismissal is posted only when the body is not taken over.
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
        // In remote-control mode every key event goes to the remote toolbar when it exists, and
        // the normal dispatch is skipped.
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
        // Any touch first closes an open toolbar bubble and the soft keyboard, then dispatch goes
        // on as usual.
        if (mConfToolbar != null && mConfToolbar.isBubbleTipsShowing()) {
            mConfToolbar.hideBubbleTips();
        }
        hideSoftInput();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void enableOrientationListener(boolean isEnable) {
        if (RedirectProxy.redirect("enableOrientationListener(boolean)", new Object[]{new Boolean(isEnable)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " enableOrientationListener isEnable : " + isEnable);
        // Devices that cannot detect orientation ignore both enable and disable.
        if (mOrientationEventListener != null && mOrientationEventListener.canDetectOrientation()) {
            if (isEnable) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        }
    }

    /**
     * Posts a plain super.finish() to the UI thread when click-to-dial ends.
     */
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

        // The flag lasts for one finish only.
        finishAndRouterOther = false;

        // The presenter learns on every finish whether it was a normal one.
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
        // On the task root the meeting is kept: PC freeform mode moves the task back, other modes
        // start the home screen, which leaves this activity in place. Elsewhere the screen just
        // finishes.
        if (isTaskRoot()) {
            if (LayoutUtil.isUsePcfreeform(Utils.getApp())) {
                HCLog.info(TAG, " pc mode move task to background ");
                moveTaskToBack();
            } else {
                Intent localIntent = new Intent(Intent.ACTION_MAIN);
                localIntent.addCategory(Intent.CATEGORY_HOME);
                // NEW_TASK is needed because the home intent is started from the application
                // context.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(localIntent);
            }
        } else {
            justFinish();
        }
    }


    /**
     * Reports the current display rotation from LayoutUtil.
     */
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
        // Returns 0 before the adapter exists.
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
        // Forced-portrait setups lock portrait; all others follow the sensor.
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
            // Posts the chat message route on the UI thread; that route only sets the flag and
            // does not finish.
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
        // Logs and posts the settings route.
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
        // Logs and posts the login route.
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

    /**
     * Starts the vote screen with the task id, type and conference id; this runs on the calling
     * thread.
     */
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
        // The whole body runs inside try so any Throwable can be rethrown.
        try {
            if (RedirectProxy.redirect("initData()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            // 经 UiHook 切面做耗时检测后执行实际的初始化逻辑
            JoinPoint joinPoint = Factory.makeJP(initDataStaticPart, this, this);
            UiHook hook = UiHook.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            hook.methodTimeoutCheck(new InMeetingActivityInitDataClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void initParamsFromIntent(Bundle bundle) {
        if (RedirectProxy.redirect("initParamsFromIntent(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Call preparation needs this activity before the views are built.
        InMeetingUtils.prepareForCall(this);
    }

    @Override
    public void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " enter initView ");
        // Keeps the screen on for the meeting; destroy releases it.
        LayoutUtil.setKeepScreenOn(this);
        setFontDark(false);

        getWindow().setNavigationBarColor(Color.BLACK);
        // The keyboard starts hidden and the window resizes for it, so the chat input does not
        // cover the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Mirroring defaults to on when no preference is stored.
        boolean isEnableMirror = PreferenceUtils.read("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", true,
            this);
        VideoMirrorUtil.controlCameraMirrorType(isEnableMirror);
        mConfQos = (ConfQos) findViewById(R.id.conf_qos);
        // Remote-control mode uses the remote toolbar and never sets mConfToolbar, so every
        // toolbar helper that null-checks it does nothing there.
        if (ConfUI.isIsRemoteControlMode()) {
            mRemoteControlConfToolbar = (RemoteControlConfToolbar) findViewById(R.id.remote_control_conf_toolbar);
            mConfToolbarStrategyContext.setConfToolbarStrategy(mRemoteControlConfToolbar);
        } else {
            mConfToolbar = (ConfToolbar) findViewById(getToolbarLayout());
            mConfToolbarStrategyContext.setConfToolbarStrategy(mConfToolbar);
            topMask = findViewById(R.id.hwmconf_top_mask);
            // The top mask exists only with the normal toolbars.
            topMask.setVisibility(View.VISIBLE);
        }

        // The strategy context shows and raises whichever toolbar was chosen above.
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
        // Tapping chat text in the bullet screen opens the chat input with empty text.
        mBulletScreenLayout.setmBulletScreenLayoutClickCallback(new BulletScreenLayout.BulletScreenLayoutClickCallback() {
            {
                RedirectProxy.redirect("InMeetingActivity$3(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity)", new Object[]{InMeetingActivity.this}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$3$PatchRedirect);
            }

            @Override
            public void onClickChatTextShowInputAndSendView() {
                if (RedirectProxy.redirect("onClickChatTextShowInputAndSendView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                if (mProvider != null) {
                    mProvider.start("", false);
                }
            }
        });

        // The chat input is drawn into the root frame.
        mProvider = new ChatInputProvider(this, (FrameLayout) inMeetingRootView);
        mProvider.setChatInputAndSendViewStateListener(() -> dismissChatInputProvider());

        // When conference chat is off the bullet screen is emptied, so no chat overlay is shown.
        if (!TupConfig.isNeedConfChat()) {
            mBulletScreenContainer.removeAllViews();
        }

        mSubtitlesComponent = (SubtitlesComponent) findViewById(R.id.subtitles_component_layout);
        tipsLayout = (ConfTips) findViewById(R.id.tips_container);
        mOverlayFrame = (OverlayFrame) findViewById(R.id.switch_role_loading_overlay);
        // The tips layout starts in the toolbar-shown layout.
        tipsLayout.updateTipsLayout(true);
        mVideoPagerAdapter = new VideoPageAdapter(getSupportFragmentManager());
        // The adapter gets its view pager before the pager gets the adapter.
        mVideoPagerAdapter.setViewPager(viewPager);
        viewPager.setAdapter(mVideoPagerAdapter);
        addOnPageChangeListener();

        // Created up front so the first top dialog request can reuse it.
        inMeetingTopDialog = new TopDialog(this);
        dragCloseMask = (GradationLayout) findViewById(R.id.hwmconf_data_mask);
        // The mask blends from fully transparent at the start to a partly transparent black at the
        // end.
        dragCloseMask.setAlpha(0xFF);
        dragCloseMask.setColorStart(0x00000000);
        dragCloseMask.setColorEnd(0x77000000);
        // The banner views are looked up last; their visibility is set later.
        initDeprecatedHint();
    }

    @Override
    public void initViewPager(final List<GalleryVideoPagerEntity> entities, final GalleryVideoMode mode) {
        if (RedirectProxy.redirect("initViewPager(java.util.List,com.huawei.hwmconf.presentation.model.GalleryVideoMode)", new Object[]{entities, mode}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the page set-up to the UI thread.
        runOnUiThread(() -> initViewPagerOnUiThread(entities, mode));
    }

    @Override
    public boolean isToolbarShow() {
        RedirectProxy.Result result = RedirectProxy.redirect("isToolbarShow()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Remote-control mode has no normal toolbar, so this reports false there.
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
        // Posts justFinishOnUiThread to the UI thread.
        runOnUiThread(() -> justFinishOnUiThread());
    }

    @Override
    public void maskAnimation(final boolean visible) {
        if (RedirectProxy.redirect("maskAnimation(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the mask change to the UI thread.
        runOnUiThread(() -> maskAnimationOnUiThread(visible));
    }

    @Override
    public void moveTaskToBack() {
        if (RedirectProxy.redirect("moveTaskToBack()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // true moves the task back even when this activity is not its root.
        moveTaskToBack(true);
    }

    @Override
    protected boolean needMonitorOrientationSensor() {
        RedirectProxy.Result result = RedirectProxy.redirect("needMonitorOrientationSensor()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // The orientation sensor is watched unless portrait is forced.
        return !InMeetingUtils.forcePortrait();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The presenter sees every result first; then the local handler runs, and if it did not
        // handle the result the request-code-only fallback runs.
        super.onActivityResult(requestCode, resultCode, intent);
        HCLog.info(TAG, " onActivityResult: " + requestCode + " resultCode: " + resultCode);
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
        // Back does not call super: the presenter alone decides what happens.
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

        // Children are told first, then device-specific handling, the mask height and banner
        // layout follow, and an open chat input is closed.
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
            // The bullet-screen area is hidden while paused and shown again in onResume.
            mBulletScreenLayout.setBulletScreenAreaShow(false);
        }
        // The orientation in effect when pausing is set on the window.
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
            // The presenter hears about every restart.
            mInMeetingPresenter.onRestart();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Activities marked for finishing are finished on the main thread once this screen
        // resumes.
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
            // The camera angle follows the display rotation, except in magic window mode.
            if (!LayoutUtil.isUseMagicWindow(Utils.getApp())) {
                mInMeetingPresenter.setCameraAngle(currDispalyRotation);
            }
            mInMeetingPresenter.onResume();
        }
        if (mBulletScreenLayout != null) {
            mBulletScreenLayout.setBulletScreenAreaShow(true);
        }
        // super.onResume() runs last, after the presenter and bullet-screen updates.
        super.onResume();
    }

    @Override
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " start onStart " + " task no: " + this.getTaskId());
        // The flag is cleared before the presenter starts, so a later finish is non-normal unless
        // justFinish marks it.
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
        super.onStop();
        // The presenter is told after the superclass stops.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onStop();
        }
    }

    @Override
    public void refreshPageIndex(final int curPageIndex) {
        if (RedirectProxy.redirect("refreshPageIndex(int)", new Object[]{new Integer(curPageIndex)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the indicator rebuild to the UI thread.
        runOnUiThread(() -> refreshPageIndexOnUiThread(curPageIndex));
    }

    @Override
    public void reloadAudioCallPageMenu() {
        if (RedirectProxy.redirect("reloadAudioCallPageMenu()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Reloads the audio call page menu on the calling thread.
        if (mAudioCallPage != null) {
            mAudioCallPage.reloadMenu();
        }
    }

    @Override
    public void reloadSpeakerBtn() {
        if (RedirectProxy.redirect("reloadSpeakerBtn()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "reloadSpeakerBtn " + NativeSDK.getDeviceMgrApi().getSpeakState());
        // The page update is posted, while the presenter is told at once on the calling thread.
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
            // The presenter's transfer flag is cleared before the menu reload is posted, and only
            // when a toolbar exists.
            if (mInMeetingPresenter != null) {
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
        // Empties the local video hide view.
        if (localVideoHideView != null) {
            localVideoHideView.removeAllViews();
        }
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("restoreView(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.restoreView(savedInstanceState);
        // A restored activity with neither a conference nor a call in progress is closed
        if (savedInstanceState != null && !NativeSDK.getConfMgrApi().isInConf() && !ChatPermissionSdkWrapper.getInstance().isInCall()) {
            finish();
        }
    }

    @Override
    public void seConfCtdHintVisibility(final int visibility) {
        if (RedirectProxy.redirect("seConfCtdHintVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the click-to-dial hint change.
        runOnUiThread(() -> setConfCtdHintVisibility(visibility));
    }

    @Override
    public void setAttendeeMenuBadgeText(String text) {
        if (RedirectProxy.redirect("setAttendeeMenuBadgeText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the badge update; empty text hides the badge.
        runOnUiThread(() -> setAttendeeMenuDotText(text));
    }

    @Override
    public void setAudioCallAvatar(Bitmap bitmap) {
        if (RedirectProxy.redirect("setAudioCallAvatar(android.graphics.Bitmap)", new Object[]{bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallAvatarOnUi(bitmap));
    }

    @Override
    public void setAudioCallDesc(String text) {
        if (RedirectProxy.redirect("setAudioCallDesc(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the description to the audio call page and the toolbar call time.
        runOnUiThread(() -> setAudioCallDescOnUi(text));
    }

    @Override
    public void setAudioCallDescVisibility(int visibility) {
        if (RedirectProxy.redirect("setAudioCallDescVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallDescVisibilityOnUi(visibility));
    }

    @Override
    public void setAudioCallPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setAudioCallPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the page visibility; making it visible also reloads the speaker button.
        runOnUiThread(() -> setAudioCallPageVisibilityOnUi(visibility));
    }

    @Override
    public void setAudioCallTitle(String text) {
        if (RedirectProxy.redirect("setAudioCallTitle(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioCallTitleOnUi(text));

    }

    @Override
    public void setAudioConfDesc(String str) {
        if (RedirectProxy.redirect("setAudioConfDesc(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioConfDescOnUi(str));
    }

    @Override
    public void setAudioConfPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setAudioConfPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioConfPageVisibilityOnUi(visibility));
    }

    @Override
    public void setAudioConfTitle(String str) {
        if (RedirectProxy.redirect("setAudioConfTitle(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setAudioConfTitleOnUi(str));
    }

    @Override
    public void setBottomChatShow(final boolean show) {
        if (RedirectProxy.redirect("setBottomChatShow(boolean)", new Object[]{show}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setBottomChatShowOnUi(show));
    }

    @Override
    public void setBottomChatText(final ChatMessage chatMessage) {
        if (RedirectProxy.redirect("setBottomChatText(com.huawei.hwmchat.model.ChatItemModel)", new Object[]{chatMessage}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setBottomChatTextOnUi(chatMessage));
    }

    @Override
    public void setBottomTipsParams(final String text, int type) {
        if (RedirectProxy.redirect("setBottomTipsParams(java.lang.String,int)", new Object[]{text, new Integer(type)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Type 2 tips get a width of the screen's short edge minus 168 dp, for example 1080 px
        // minus 504 px = 576 px when 168 dp is 504 px; all other types wrap their content. The
        // width travels on as the third argument.
        int width = type == 2
                ? LayoutUtil.getScreenShortEdge(Utils.getResContext()) - DensityUtil.dpToPx(168.0f)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        setBottomTipsParams(text, type, width);
    }

    @Override
    public void setBreakoutBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setBreakoutBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (mConfToolbar != null) {
            mConfToolbar.setBreakoutTipContainerVisibility(visibility);
        }
    }

    @Override
    public void setBulletScreenLayoutVisibility(int visibility) {
        if (RedirectProxy.redirect("setBulletScreenLayoutVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the bullet-screen container visibility.
        runOnUiThread(() -> setBulletScreenLayoutVisibilityOnUi(visibility));
    }

    @Override
    public void setCameraBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setCameraBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCameraBtnEnableOnUi(enable));
    }

    @Override
    public void setCameraBtnImage(int res) {
        if (RedirectProxy.redirect("setCameraBtnImage(int)", new Object[]{res}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCameraBtnImageOnUi(res));
    }

    @Override
    public void setCameraBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setCameraBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCameraBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setChairPasswordShowOrHide(final boolean show) {
        if (RedirectProxy.redirect("setChairPasswordShowOrHide(boolean)", new Object[]{show}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setChairPasswordShowOrHideOnUi(show));
    }

    @Override
    public void setChatBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setChatBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setChatBtnEnableOnUi(enable));
    }

    @Override
    public void setCloudLiveView() {
        if (RedirectProxy.redirect("setCloudLiveView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setCloudLiveViewOnUi());
    }

    @Override
    public void setCloudLiveVisibility(int visibility) {
        if (RedirectProxy.redirect("setCloudLiveVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (tipsLayout != null) {
            tipsLayout.setCloudLiveVisibility(visibility);
        }
    }

    @Override
    public void setConfAudioCallToolBarVisibility(final int visibility) {
        if (RedirectProxy.redirect("setConfAudioCallToolBarVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setConfAudioCallToolBarVisibilityOnUi(visibility));
    }

    @Override
    public void setConfCtdNumberHint(final String str) {
        if (RedirectProxy.redirect("setConfCtdNumberHint(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the number shown in the click-to-dial hint.
        runOnUiThread(() -> setConfCtdNumberHintOnUi(str));
    }

    @Override
    public void setConfHangUpBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setConfHangUpBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setConfHangUpBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setConfToolbarEnable(final boolean enable) {
        if (RedirectProxy.redirect("setConfToolbarEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the enable state of the ten toolbar buttons.
        runOnUiThread(() -> setConfToolbarEnableOnUi(enable));
    }

    @Override
    public void setCurrentScreenOrientation() {
        if (RedirectProxy.redirect("setCurrentScreenOrientation()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // 荣耀Pad兼容性适配
        if (Build.MODEL.contains("AGS") && LayoutUtil.isTablet(this)) {
            HCLog.info(TAG, " honor pad setCurrentScreenOrientation ");
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            return;
        }
        setScreenOrientation(LayoutUtil.getOrientationByActivity(this));
    }

    @Override
    public void setDeprecatedSDKHintVisibility(final int visibility) {
        if (RedirectProxy.redirect("setDeprecatedSDKHintVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the banner visibility.
        runOnUiThread(() -> setDeprecatedSDKHintVisibilityOnUi(visibility));
    }

    @Override
    public void setDetailPageVisibility(final int visibility) {
        if (RedirectProxy.redirect("setDetailPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setDetailPageVisibilityOnUi(visibility));
    }

    @Override
    public void setEncryptConfDesc(String desc) {
        if (RedirectProxy.redirect("setEncryptConfDesc(java.lang.String)", new Object[]{desc}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setEncryptConfDescOnUi(desc));
    }

    @Override
    public void setEncryptionConfImageVisibility(int visibility) {
        if (RedirectProxy.redirect("setEncryptionConfImageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setEncryptionConfImageVisibilityOnUi(visibility));
    }

    @Override
    public void setExitBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setExitBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the toolbar exit button state.
        runOnUiThread(() -> setExitBtnEnableOnUi(enable));
    }

    @Override
    public void setExitBtnVisibility(final int visibility) {
        if (RedirectProxy.redirect("setExitBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the exit button visibility for both the audio call page and the toolbar.
        runOnUiThread(() -> setExitBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setFinishAndRouteOthers(boolean finishAndRouterOther) {
        if (RedirectProxy.redirect("setFinishAndRouteOthers(boolean)", new Object[]{finishAndRouterOther}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "setFinishAndRouteOthers:" + finishAndRouterOther);
        // Stores the route flag that the next finish() reads and resets.
        this.finishAndRouterOther = finishAndRouterOther;
    }

    @Override
    public void setGuestPasswordShowOrHide(boolean show) {
        if (RedirectProxy.redirect("setGuestPasswordShowOrHide(boolean)", new Object[]{show}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setGuestPasswordShowOrHideOnUi(show));
    }

    @Override
    public void setHarmonyContinuationVisibility(int visibility) {
        if (RedirectProxy.redirect("setHarmonyContinuationVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the continuation button visibility.
        runOnUiThread(() -> setHarmonyContinuationVisibilityOnUi(visibility));
    }

    @Override
    public void setIncomingPage(String displayName, String numberUri, boolean isShareScreen, boolean isCallByInterconn, boolean isInMeetCall) {
        if (RedirectProxy.redirect("setIncomingPage(java.lang.String,java.lang.String,boolean,boolean,boolean)", new Object[]{displayName, numberUri, new Boolean(isShareScreen), new Boolean(isCallByInterconn), new Boolean(isInMeetCall)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The five values are passed on by position; the helper's names differ from these but the
        // order is kept.
        runOnUiThread(() -> setIncomingPageOnUi(displayName, numberUri, isShareScreen, isCallByInterconn, isInMeetCall));
    }

    @Override
    public void setIncomingPageVisibility(final int visibility) {
        if (RedirectProxy.redirect("setIncomingPageVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setIncomingPageVisibilityOnUi(visibility));
    }

    @Override
    public void setInterpretingTip(String content, final @DrawableRes int drawableRes) {
        if (RedirectProxy.redirect("setInterpretingTip(java.lang.String,int)", new Object[]{content, new Integer(drawableRes)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the interpreting tip text and image.
        runOnUiThread(() -> setInterpretingTipOnUi(content, drawableRes));
    }

    @Override
    public void setInterpretingTipVisibility(int visibility) {
        if (RedirectProxy.redirect("setInterpretingTipVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setInterpretingTipVisibilityOnUi(visibility));
    }

    @Override
    public void setInviteBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("setInviteBtnVisibility(int)", new Object[]{visibility}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setInviteBtnVisibilityOnUi(visibility));
    }

    @Override
    public void setIsDoingTransToConf(boolean isDoing) {
        if (RedirectProxy.redirect("setIsDoingTransToConf(boolean)", new Object[]{isDoing}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Passes the transfer state to the presenter on the calling thread.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.setIsDoingTransToConf(isDoing);
        }
    }

    @Override
    public void setLeaveBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setLeaveBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> setLeaveBtnEnableOnUi(enable));
    }

    @Override
    public void setLeaveBtnText(String text) {
        if (RedirectProxy.redirect("setLeaveBtnText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the leave button text.
        runOnUiThread(() -> setLeaveBtnTextOnUi(text));
    }

    @Override
    public void setMessageNum(int messageNum) {
        if (RedirectProxy.redirect("setMessageNum(int)", new Object[]{messageNum}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The message count goes to the open popup layout and to the toolbar on the calling
        // thread.
        if (popupLayout != null) {
            popupLayout.setMessageNum(messageNum);
        }
        if (mConfToolbar != null) {
            mConfToolbar.setMessageNum(messageNum);
        }
    }

    @Override
    public void setMicBtnEnable(final boolean enable) {
        if (RedirectProxy.redirect("setMicBtnEnable(boolean)", new Object[]{enable}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the mic enable state to the audio call page.
        runOnUiThread(() -> setMicBtnEnableOnUi(enable));
    }

    @Override
    public void setP2PConfIncomingPage(Bitmap avatar, String number, boolean isP2PVideo) {
        if (RedirectProxy.redirect("setP2PConfIncomingPage(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{avatar, number, new Boolean(isP2PVideo)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the point-to-point incoming page content.
        runOnUiThread(() -> doSetP2PConfIncomingPage(avatar, number, isP2PVideo));
    }

    @Override
    public void setP2PConfIncomingPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setP2PConfIncomingPageVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfIncomingPageVisibility(visibility));
    }

    @Override
    public void setP2PConfPage(Bitmap avatar, String number, boolean mute) {
        if (RedirectProxy.redirect("setP2PConfPage(android.graphics.Bitmap,java.lang.String,boolean)", new Object[]{avatar, number, new Boolean(mute)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the point-to-point page content.
        runOnUiThread(() -> doSetP2PConfPage(avatar, number, mute));
    }

    @Override
    public void setP2PConfPageAvatar(Bitmap bm) {
        if (RedirectProxy.redirect("setP2PConfPageAvatar(android.graphics.Bitmap)", new Object[]{bm}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetP2PConfPageAvatar(bm));
    }

    @Override
    public void setP2PConfPageVisibility(int visibility) {
        if (RedirectProxy.redirect("setP2PConfPageVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the point-to-point page visibility; it is raised to the front as well.
        runOnUiThread(() -> doSetP2PConfPageVisibility(visibility));
    }

    @Override
    public void setPageIndexVisibility(int visibility) {
        if (RedirectProxy.redirect("setPageIndexVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the indicator visibility.
        runOnUiThread(() -> doSetPageIndexVisibility(visibility));
    }

    @Override
    public void setParticipantBtnImg(int resId) {
        if (RedirectProxy.redirect("setParticipantBtnImg(int)", new Object[]{new Integer(resId)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetParticipantBtnImg(resId));
    }

    @Override
    public void setParticipantBtnText(String text) {
        if (RedirectProxy.redirect("setParticipantBtnText(java.lang.String)", new Object[]{text}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetParticipantBtnText(text));
    }

    @Override
    public void setParticipantBtnVisibility(int visibility, boolean isUseTextMark) {
        if (RedirectProxy.redirect("setParticipantBtnVisibility(int,boolean)", new Object[]{new Integer(visibility), new Boolean(isUseTextMark)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The arguments are swapped for the helper: the text-mark flag picks the toolbar or the
        // audio call page.
        runOnUiThread(() -> doSetParticipantBtnVisibility(isUseTextMark, visibility));
    }

    @Override
    public void setPopupDialogHidden() {
        if (RedirectProxy.redirect("setPopupDialogHidden()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Dismissing triggers onPopupLayoutDismiss, which clears the reference.
        if (this.popupLayout != null) {
            this.popupLayout.dismiss();
        }
    }

    @Override
    public void setPresenter() {
        if (RedirectProxy.redirect("setPresenter()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The presenter is created with a helper for this activity; the lines below use mConfQos
        // and mAudioCallPage without null checks, so initView must run first.
        mInMeetingPresenter = new InMeetingPresenter(this, new InMeetingHelperImpl(this));
        mConfQos.setListener(new ConfQosListener(mInMeetingPresenter));
        // Only the toolbar chosen in initView exists, so only that one gets the presenter as
        // listener.
        if (mConfToolbar != null) {
            mConfToolbar.setListener(mInMeetingPresenter);
        }
        if (mRemoteControlConfToolbar != null) {
            mRemoteControlConfToolbar.setListener(mInMeetingPresenter);
        }
        mAudioCallPage.setListener(mInMeetingPresenter);
        if (mConfIncoming != null) {
            mConfIncoming.setListener(new ConfIncomingListener(mInMeetingPresenter));
        }
        if (mBottomTips != null) {
            mBottomTips.setListener(new BottomTipsListener(mInMeetingPresenter));
        }
        if (mBottomChatTips != null) {
            mBottomChatTips.setListener(new BottomChatTipsListener(mInMeetingPresenter));
        }
        // The listener is only created here; enableOrientationListener switches it on.
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            {
                RedirectProxy.redirect("InMeetingActivity$5(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,android.content.Context,int)", new Object[]{InMeetingActivity.this, InMeetingActivity.this, new Integer(SensorManager.SENSOR_DELAY_UI)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$5$PatchRedirect);
            }

            @Override
            public void onOrientationChanged(int newOrientation) {
                if (RedirectProxy.redirect("onOrientationChanged(int)", new Object[]{new Integer(newOrientation)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // Orientation readings are dropped while no presenter exists.
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.handleOrientationChanged(newOrientation);
                }
            }
        };
    }

    @Override
    public void setQosImgVisibility(int level) {
        if (RedirectProxy.redirect("setQosImgVisibility(int)", new Object[]{new Integer(level)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the QoS image change.
        runOnUiThread(() -> doSetQosImgVisibility(level));
    }

    @Override
    public void setQosVisibility(int visibility) {
        if (RedirectProxy.redirect("setQosVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the QoS panel visibility; showing it resets its position.
        runOnUiThread(() -> doSetQosVisibility(visibility));
    }

    @Override
    public void setRecordingView() {
        if (RedirectProxy.redirect("setRecordingView()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the switch to the recording view.
        runOnUiThread(() -> doSetRecordingView());
    }

    @Override
    public void setRotateScreenVisibility(int visibility) {
        if (RedirectProxy.redirect("setRotateScreenVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (mConfToolbar != null) {
            mConfToolbar.setRotateScreenVisibility(visibility);
        }
    }

    @Override
    public void setShareBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("setShareBtnEnable(boolean)", new Object[]{new Boolean(enable)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the share enable state to both share buttons.
        runOnUiThread(() -> doSetShareBtnEnable(enable));
    }

    @Override
    public void setShareBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("setShareBtnVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the share visibility to both share buttons.
        runOnUiThread(() -> doSetShareBtnVisibility(visibility));
    }

    @Override
    public void setSpeakerBtnEnable(boolean enable) {
        if (RedirectProxy.redirect("setSpeakerBtnEnable(boolean)", new Object[]{new Boolean(enable)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetSpeakerBtnEnable(enable));
    }

    @Override
    public void setSpeakerBtnVisibility(int visibility, int waitVisibility) {
        if (RedirectProxy.redirect("setSpeakerBtnVisibility(int,int)", new Object[]{new Integer(visibility), new Integer(waitVisibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The values are fixed on the calling thread: when the speak state is off both become
        // GONE, for example (VISIBLE, VISIBLE) turns into (GONE, GONE).
        boolean speakState = NativeSDK.getDeviceMgrApi().getSpeakState();
        if (!speakState) {
            HCLog.info(InMeetingActivity.TAG, "getSpeakState is mute");
            visibility = View.GONE;
            waitVisibility = View.GONE;
        }
        final int finalVisibility = visibility;
        final int finalWaitVisibility = waitVisibility;
        runOnUiThread(() -> doSetSpeakerBtnVisibility(finalVisibility, finalWaitVisibility));
    }

    @Override
    public void setSubtitleComponentVisibility(int visibility) {
        if (RedirectProxy.redirect("setSubtitleComponentVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the subtitles panel visibility.
        runOnUiThread(() -> doSetSubtitleComponentVisibility(visibility));
    }

    @Override
    public void setSwitchRoleOverlayViewVisibility(int visibility) {
        if (RedirectProxy.redirect("setSwitchRoleOverlayViewVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the role-switch overlay visibility.
        runOnUiThread(() -> doSetSwitchRoleOverlayViewVisibility(visibility));
    }

    @Override
    public void setTipsLayoutVisibility(int visibility) {
        if (RedirectProxy.redirect("setTipsLayoutVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the tips layout visibility.
        runOnUiThread(() -> doSetTipsLayoutVisibility(visibility));
    }

    @Override
    public void setToolbarMenuVisibility(int menuItemId, int visibility) {
        if (RedirectProxy.redirect("setToolbarMenuVisibility(int,int)", new Object[]{new Integer(menuItemId), new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts one toolbar menu item change.
        runOnUiThread(() -> doSetToolbarMenuVisibility(menuItemId, visibility));
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        if (RedirectProxy.redirect("setToolbarVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The one-argument form always passes true as the second flag.
        setToolbarVisibility(visibility, true);
    }

    @Override
    public void setTopBarVisibility(int visibility) {
        if (RedirectProxy.redirect("setTopBarVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetTopBarVisibility(visibility));
    }

    @Override
    public void setTransVideoBtnVisibility(int visibility) {
        if (RedirectProxy.redirect("setTransVideoBtnVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSetTransVideoBtnVisibility(visibility));
    }

    public void setVideoPlayerTipViewVisibility(int visibility) {
        if (RedirectProxy.redirect("setVideoPlayerTipViewVisibility(int)", new Object[]{new Integer(visibility)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (tipsLayout != null) {
            tipsLayout.setVideoPlayerTipViewVisibility(visibility);
        }
    }

    @Override
    public void setVoteBtnVisibility(boolean visible) {
        if (RedirectProxy.redirect("setVoteBtnVisibility(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the vote button visibility.
        runOnUiThread(() -> doSetVoteBtnVisibility(visible));
    }

    @Override
    public void showAlertDialog(String title, boolean canCancel, ButtonParams.OnDialogButtonClick onConfirmButtonClick) {
        if (RedirectProxy.redirect("showAlertDialog(java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, new Boolean(canCancel), onConfirmButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the alert through the cancel-flag overload.
        runOnUiThread(() -> doShowAlertDialog(title, canCancel, onConfirmButtonClick));
    }

    @Override
    public void showBubbleTips(String text, BubbleUsageType type) {
        if (RedirectProxy.redirect("showBubbleTips(java.lang.String,com.huawei.hwmconf.presentation.model.BubbleUsageType)", new Object[]{text, type}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the bubble; an empty text shows nothing.
        runOnUiThread(() -> doShowBubbleTips(text, type));
    }

    @Override
    public void showCheckboxDialog(String title, String content, String checkText, int def, boolean canCancel,
            ButtonParams.OnDialogButtonClick onConfirmButtonClick, ButtonParams.OnDialogButtonClick onCancelButtonClick) {
        if (RedirectProxy.redirect("showCheckboxDialog(java.lang.String,java.lang.String,java.lang.String,int,boolean,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, content, checkText, new Integer(def), new Boolean(canCancel), onConfirmButtonClick, onCancelButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the checkbox dialog with both callbacks.
        runOnUiThread(() -> doShowCheckboxDialog(title, content, checkText, def, canCancel, onConfirmButtonClick, onCancelButtonClick));
    }

    @Override
    public void showConfEndConfirmDialog(SDKERR sdkerr) {
        if (RedirectProxy.redirect("showConfEndConfirmDialog(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the conference-ended dialog for the SDK error.
        runOnUiThread(() -> doShowConfEndConfirmDialog(sdkerr));
    }

    @Override
    public void showEncryptCallInfo(String encryptInfo) {
        if (RedirectProxy.redirect("showEncryptCallInfo(java.lang.String)", new Object[]{encryptInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (mAudioCallPage != null) {
            mAudioCallPage.showEncryptCallInfo(encryptInfo);
        }
    }

    @Override
    public void showEncryptionConfDesc(boolean visible) {
        if (RedirectProxy.redirect("showEncryptionConfDesc(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the encryption description change.
        runOnUiThread(() -> doShowEncryptionConfDesc(visible));
    }

    @Override
    public void showInMeetingTopDialog(DialogParams params) {
        if (RedirectProxy.redirect("showInMeetingTopDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogParams)", new Object[]{params}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A null parameter object is logged and dropped before anything is posted.
        if (params == null) {
            HCLog.error(TAG, "params invalid");
            return;
        }
        runOnUiThread(() -> doShowInMeetingTopDialog(params));
    }

    @Override
    public void updateAudienceJoinBtn(boolean isJoin) {
        if (RedirectProxy.redirect("updateAudienceJoinBtn(boolean)", new Object[]{new Boolean(isJoin)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (mConfToolbar != null) {
            mConfToolbar.updateAudienceJoinBtn(isJoin);
        }
    }

    @Override
    public void showLeavePopupWindow(List<PopWindowItem> items, String title, boolean isWhiteTheme, PopupWindowItemCallBack callBack) {
        if (RedirectProxy.redirect("showLeavePopupWindow(java.util.List,java.lang.String,boolean,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack)", new Object[]{items, title, new Boolean(isWhiteTheme), callBack}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Opens the popup on the calling thread, with this activity from getActivity as host.
        InMeetingUtils.createLeavePopupWindow(items, title, isWhiteTheme, callBack, getActivity());
    }

    @Override
    public void showMorePopupWindow(View parent, List<PopWindowItem> items, PopupWindowItemCallBack callBack) {
        if (RedirectProxy.redirect("showMorePopupWindow(android.view.View,java.util.List,com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack)", new Object[]{parent, items, callBack}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the "more" popup, anchored on the given view.
        runOnUiThread(() -> doShowMorePopupWindow(items, callBack, parent));
    }

    @Override
    public void showMoreRedPoint(boolean isVisible) {
        if (RedirectProxy.redirect("showMoreRedPoint(boolean)", new Object[]{new Boolean(isVisible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the red point on the "more" button.
        runOnUiThread(() -> doShowMoreRedPoint(isVisible));
    }

    @Override
    public void showOrHideToolbar() {
        if (RedirectProxy.redirect("showOrHideToolbar()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the toolbar toggle; it is ignored while the QoS panel is open.
        runOnUiThread(() -> doShowOrHideToolbar());
    }

    @Override
    public void showParticipantInviteBubble() {
        if (RedirectProxy.redirect("showParticipantInviteBubble()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the invite bubble and toolbar show.
        runOnUiThread(() -> doShowParticipantInviteBubble());
    }

    @Override
    public void showPopupLayout(PopupDialogStyle style, List<PopWindowItem> items, PopupDialogItemCallBack callBack) {
        if (RedirectProxy.redirect("showPopupLayout(com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogStyle,java.util.List,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack)", new Object[]{style, items, callBack}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only portrait and landscape are accepted, for example an undefined orientation returns
        // without showing; the accepted value also picks the popup's side.
        int rotation = getResources().getConfiguration().orientation;
        HCLog.info(TAG, "showPopupLayout, rotation:" + rotation);
        if (rotation != Configuration.ORIENTATION_PORTRAIT && rotation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        runOnUiThread(() -> doShowPopupLayout(items, callBack, style, rotation));
    }

    @Override
    public void showPwdEditDialog(String title, String hint, ButtonParams.OnDialogButtonClick onDialogButtonClick) {
        if (RedirectProxy.redirect("showPwdEditDialog(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, hint, onDialogButtonClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the three-argument password dialog.
        runOnUiThread(() -> doShowPwdEditDialog(title, hint, onDialogButtonClick));
    }

    @Override
    public void showRenameDialog(ButtonParams.OnDialogButtonClick onDialogButtonClick, String name, boolean audience) {
        if (RedirectProxy.redirect("showRenameDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,java.lang.String,boolean)", new Object[]{onDialogButtonClick, name, new Boolean(audience)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The arguments are reordered for the helper: listener, the audience flag as the
        // self-rename flag, then the name.
        runOnUiThread(() -> doShowRenameDialog(onDialogButtonClick, audience, name));
    }

    @Override
    public Dialog showTitleDialog(String title, String message1, String message2, ButtonParams.OnDialogButtonClick positiveButton, String negativeButton, ButtonParams.OnDialogButtonClick negativeClick) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("showTitleDialog(java.lang.String,java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)", new Object[]{title, message1, message2, positiveButton, negativeButton, negativeClick}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Dialog) redirect.result;
        }
        // Returns the dialog built by the inherited helper, on the calling thread.
        return showBaseTitleDialog(title, message1, message2, positiveButton, negativeButton, negativeClick);
    }

    @Override
    public void showToast(String toast, int length, int positionType) {
        if (RedirectProxy.redirect("showToast(java.lang.String,int,int)", new Object[]{toast, new Integer(length), new Integer(positionType)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the toast; the posted task has its own redirect check before showing it.
        runOnUiThread(() -> {
            if (RedirectProxy.redirect("lambda$showToast$73(java.lang.String,int,int)", new Object[]{toast, new Integer(length), new Integer(positionType)}, null, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                return;
            }
            ToastBuilder.showToast(toast, length, positionType);
        });
    }


    @Override
    public void showVoteBubble() {
        if (RedirectProxy.redirect("showVoteBubble()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The role is read once; the Handler is bound to the Looper of the thread calling this
        // method.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        Handler handler = new Handler();
        // The bubble shows only until the shared "shown" flag is set, which happens 1 second after
        // the first showing, so calls inside that second can show it again.
        if (!ConfUIConfig.getInstance().hasInviteVoteShowed()) {
            HCLog.info(TAG, "show bubble");
            if (selfRole == ConfRole.ROLE_ATTENDEE) {
                // An attendee only sees the bubble when the vote entry is in the "more" menu, but
                // the flag and the 5-second hide are scheduled either way.
                if (isContainVote()) {
                    showBubbleTips(getResources().getString(R.string.hwmconf_vote_guest_tips), BubbleUsageType.VOTE_ATTENDEE);
                }
                handler.postDelayed(() -> {
                    if (RedirectProxy.redirect("lambda$showVoteBubble$0()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                        return;
                    }
                    ConfUIConfig.getInstance().setHasInviteVoteShown(true);
                }, 1000);
                // hideBubbleTips itself posts to the UI thread, 5000 ms after showing.
                handler.postDelayed(this::hideBubbleTips, 5000);
            } else if (selfRole == ConfRole.ROLE_AUDIENCE) {
                // An audience member sees the toolbar's own vote bubble, hidden after 5 seconds by
                // applyVoteBubble.
                if (mConfToolbar != null) {
                    mConfToolbar.showVoteBubble();
                }
                handler.postDelayed(() -> {
                    if (RedirectProxy.redirect("lambda$showVoteBubble$1()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
                        return;
                    }
                    ConfUIConfig.getInstance().setHasInviteVoteShown(true);
                }, 1000);
                handler.postDelayed(() -> applyVoteBubble(), 5000);
            } else {
                // Hosts and other roles get no bubble; only a log line.
                HCLog.info(TAG, "No need to show bubble since your role is :" + selfRole);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (RedirectProxy.redirect("startActivity(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The manager is told to mark the next screen before the start, so onResume's finish pass
        // can find it.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (RedirectProxy.redirect("startActivityForResult(android.content.Intent,int)", new Object[]{intent, new Integer(requestCode)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The same marking happens before starts that expect a result.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startMultiStreamScanRequest(int maxCount) {
        if (RedirectProxy.redirect("startMultiStreamScanRequest(int)", new Object[]{new Integer(maxCount)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the multi-stream scan request to the adapter.
        runOnUiThread(() -> doStartMultiStreamScanRequest(maxCount));
    }

    /**
     * Delivered on the main thread because of the subscription mode; the event's flag decides how
     * finish() treats the task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeInMeetingFinishEvent(InMeetingFinishEvent event) {
        if (RedirectProxy.redirect("subscribeInMeetingFinishEvent(com.huawei.hwmconf.presentation.eventbus.InMeetingFinishEvent)", new Object[]{event}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (event != null) {
            finishForRouterOther(event.finishAndRouterOther);
        }
    }

    @Override
    public void switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(boolean isShowCountingTime) {
        if (RedirectProxy.redirect("switchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(boolean)", new Object[]{new Boolean(isShowCountingTime)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the waiting-room toolbar switch.
        runOnUiThread(() -> doSwitchAttendeeWaitingBeforeConfOrWaitingRoomToolbar(isShowCountingTime));
    }

    @Override
    public void switchOnlyAttendeeWaitingBeforeConf() {
        if (RedirectProxy.redirect("switchOnlyAttendeeWaitingBeforeConf()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread without a UI post.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchOnlyAttendeeWaitingBeforeConf();
        }
    }

    @Override
    public void switchOnlyAttendeeWaitingRoom() {
        if (RedirectProxy.redirect("switchOnlyAttendeeWaitingRoom()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The adapter switch runs on the calling thread, then the audio conference page hide is
        // posted.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchOnlyAttendeeWaitingRoom();
        }
        setAudioConfPageVisibility(View.GONE);
    }

    @Override
    public void switchViewPage(int viewPageType) {
        if (RedirectProxy.redirect("switchViewPage(int)", new Object[]{new Integer(viewPageType)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doSwitchViewPage(viewPageType));
    }

    @Override
    public void transCallToConfUI() {
        if (RedirectProxy.redirect("transCallToConfUI()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the switch of the invite entry to the participant menu.
        runOnUiThread(() -> doTransCallToConfUI());
    }

    @Override
    public void unRegisterProximityMonitoring() {
        if (RedirectProxy.redirect("unRegisterProximityMonitoring()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Stops the proximity monitoring started by configProximityMonitoring.
        SensorTracker.getInstance().unRegisterSensor(this);
    }

    @Override
    public void updateAudienceWatchTips(boolean isShow, boolean isAutoHide) {
        if (RedirectProxy.redirect("updateAudienceWatchTips(boolean,boolean)", new Object[]{new Boolean(isShow), new Boolean(isAutoHide)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts both flags to the tips layout.
        runOnUiThread(() -> doUpdateAudienceWatchTips(isShow, isAutoHide));
    }

    @Override
    @TimeConsume(limit = 500)
    public void updateBottomTipsLayout(boolean shouldCountDown,boolean isPortrait) {
        if (RedirectProxy.redirect("updateBottomTipsLayout(boolean,boolean)", new Object[]{new Boolean(shouldCountDown), new Boolean(isPortrait)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The local layout and the adapter are updated in one posted task, so both see the same
        // flags; the names here differ from the helper's isActive and canTouchScreen, but the
        // values pass by position.
        runOnUiThread(() -> {
            applyBottomTipsLayout(shouldCountDown, isPortrait);
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.updateBottomTipsLayout(shouldCountDown,isPortrait);
            }
        });
    }

    @Override
    public void updateCallInfo(CallInfoModel callInfo) {
        if (RedirectProxy.redirect("updateCallInfo(com.huawei.hwmconf.presentation.model.CallInfoModel)", new Object[]{callInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts call details to the toolbar.
        runOnUiThread(() -> doUpdateCallInfo(callInfo));
    }

    @Override
    public void updateCameraBtn(boolean isOpen) {
        if (RedirectProxy.redirect("updateCameraBtn(boolean)", new Object[]{new Boolean(isOpen)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the camera state to the toolbar strategy and switch-camera entry.
        runOnUiThread(() -> doUpdateCameraBtn(isOpen));
    }

    @Override
    public void updateChatMenuStatus(boolean isVisible) {
        if (RedirectProxy.redirect("updateChatMenuStatus(boolean)", new Object[]{new Boolean(isVisible)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(() -> doUpdateChatMenuStatus(isVisible));
    }

    @Override
    public void updateConfInfo(MeetingInfo info) {
        if (RedirectProxy.redirect("updateConfInfo(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{info}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the meeting info update, which may swap the toolbar.
        runOnUiThread(() -> doUpdateConfInfo(info));
    }

    @Override
    public void updateDataCodecInfo(DataQosInfo dataQosInfo) {
        if (RedirectProxy.redirect("updateDataCodecInfo(com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo)", new Object[]{dataQosInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the codec statistics to the QoS panel.
        runOnUiThread(() -> doUpdateDataCodecInfo(dataQosInfo));
    }

    @Override
    public void updateDeprecatedSDKHintLayout() {
        if (RedirectProxy.redirect("updateDeprecatedSDKHintLayout()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the banner re-evaluation.
        runOnUiThread(() -> doUpdateDeprecatedSDKHintLayout());
    }

    @Override
    public void updateDialogCloseStatus(boolean closeInactiveDialog) {
        if (RedirectProxy.redirect("updateDialogCloseStatus(boolean)", new Object[]{new Boolean(closeInactiveDialog)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Stores the flag in the shared UI configuration on the calling thread.
        ConfUIConfig.getInstance().setCloseInactiveDialog(closeInactiveDialog);
    }

    @Override
    public void updateDialogParamYByHeight(int height) {
        if (RedirectProxy.redirect("updateDialogParamYByHeight(int)", new Object[]{new Integer(height)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Moves the top dialog's vertical position to the given height.
        if (inMeetingTopDialog != null) {
            inMeetingTopDialog.setParamY(height);
        }
    }

    @Override
    public void updateHandsBtn(boolean up) {
        if (RedirectProxy.redirect("updateHandsBtn(boolean)", new Object[]{new Boolean(up)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the hand-raise state.
        runOnUiThread(() -> doUpdateHandsBtn(up));
    } //HCActivityManger跳转中间页面是否等待finish

    @Override
    public void updateLockImageVisibility(final int visibility) {
        if (RedirectProxy.redirect("updateLockImageVisibility(int)", new Object[]{new Integer(visibility)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the lock image visibility to both targets.
        runOnUiThread(() -> applyLockImageVisibility(visibility));
    }

    @Override
    public void updateMeetingInfo(final MeetingInfo meetingInfo) {
        if (RedirectProxy.redirect("updateMeetingInfo(com.huawei.hwmsdk.model.result.MeetingInfo)", new Object[]{meetingInfo},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the meeting info to the toolbar; null is ignored there.
        runOnUiThread(() -> applyMeetingInfo(meetingInfo));
    }

    @Override
    public void updateMicBtn(final boolean isMute) {
        if (RedirectProxy.redirect("updateMicBtn(boolean)", new Object[]{new Boolean(isMute)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the mute state to the audio call page and toolbar strategy.
        runOnUiThread(() -> applyMicBtn(isMute));
    }

    @Override
    public void updateMicImage(final int level) {
        if (RedirectProxy.redirect("updateMicImage(int)", new Object[]{new Integer(level)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the mic level.
        runOnUiThread(() -> applyMicImage(level));
    }

    @Override
    public void updateQosView(final List<VideoStatsInfo> videoStats, final List<AudioStatsInfo> audioStats) {
        if (RedirectProxy.redirect("updateQosView(java.util.List,java.util.List)", new Object[]{videoStats, audioStats}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the statistics lists.
        runOnUiThread(() -> applyQosView(videoStats, audioStats));
    }

    @Override
    public void updateResourceInactivePromptStatus(final boolean isShowPrompt) {
        if (RedirectProxy.redirect("updateResourceInactivePromptStatus(boolean)", new Object[]{new Boolean(isShowPrompt)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the prompt state; true dismisses the prompt and false shows it.
        runOnUiThread(() -> applyResourceInactivePromptStatus(isShowPrompt));
    }

    @Override
    public void updateShareBtn(final boolean enableShare, final boolean isSharing) {
        if (RedirectProxy.redirect("updateShareBtn(boolean,boolean)", new Object[]{new Boolean(enableShare), new Boolean(isSharing)},
                this, RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts both share flags.
        runOnUiThread(() -> applyShareBtn(enableShare, isSharing));
    }

    @Override
    public void updateSignalImg(int signalID) {
        if (RedirectProxy.redirect("updateSignalImg(int)", new Object[]{new Integer(signalID)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the signal level.
        runOnUiThread(() -> applySignalImg(signalID));
    }

    @Override
    public void updateSpeakerBtn(final AudioRouteType status) {
        if (RedirectProxy.redirect("updateSpeakerBtn(com.huawei.hwmsdk.enums.AudioRouteType)", new Object[]{status}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the audio route.
        runOnUiThread(() -> applySpeakerBtn(status));
    }

    public void updateSubtitlesComponentLayout() {
        if (RedirectProxy.redirect("updateSubtitlesComponentLayout()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Runs on the calling thread and uses the subtitles panel without a null check.
        mSubtitlesComponent.updateSubtitlesComponentLayout(isToolbarShow(), getResources().getConfiguration().orientation);
    }

    @Override
    public void updateTipsLayout(final boolean isShow) {
        if (RedirectProxy.redirect("updateTipsLayout(boolean)", new Object[]{new Boolean(isShow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the tips layout change; a missing layout is logged there.
        runOnUiThread(() -> applyTipsLayout(isShow));
    }

    @Override
    public void updateWaitingAudienceSize(final int size) {
        if (RedirectProxy.redirect("updateWaitingAudienceSize(int)", new Object[]{new Integer(size)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the waiting audience size.
        runOnUiThread(() -> applyWaitingAudienceSize(size));
    }

    @Override
    public void setAudioCallDesc(final int resId) {
        if (RedirectProxy.redirect("setAudioCallDesc(int)", new Object[]{new Integer(resId)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the resource-id form of the description.
        runOnUiThread(() -> applyAudioCallDesc(resId));
    }

    @Override
    @TimeConsume(limit = 500)
    public void setToolbarVisibility(final int visibility, final boolean expectDestroy) {
        if (RedirectProxy.redirect("setToolbarVisibility(int,boolean)",
                new Object[]{new Integer(visibility), new Boolean(expectDestroy)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the change; with visibility 0 the second flag is not used.
        runOnUiThread(() -> applyToolbarVisibility(visibility, expectDestroy));
    }

    @Override
    public void showAlertDialog(String message, int confirmBtnMarginBottom, final ButtonParams.OnDialogButtonClick listener) {
        if (RedirectProxy.redirect("showAlertDialog(java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{message, new Integer(confirmBtnMarginBottom), listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the margin overload of the alert.
        runOnUiThread(() -> doShowAlertDialog(message, confirmBtnMarginBottom, listener));
    }

    @Override
    public void showPwdEditDialog(String title, String hint, ButtonParams.OnDialogButtonClick confirmListener,
            ButtonParams.OnDialogButtonClick cancelListener) {
        if (RedirectProxy.redirect("showPwdEditDialog(java.lang.String,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{title, hint, confirmListener, cancelListener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the four-argument password dialog.
        runOnUiThread(() -> doShowPwdEditDialog(title, hint, confirmListener, cancelListener));
    }

    @Override
    public void setBottomTipsParams(final String text, final int bgColor, final int textColor) {
        if (RedirectProxy.redirect("setBottomTipsParams(java.lang.String,int,int)",
                new Object[]{text, new Integer(bgColor), new Integer(textColor)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the three values to applyBottomTipsParams in the same order.
        runOnUiThread(() -> applyBottomTipsParams(text, bgColor, textColor));
    }

    @Override
    public void showAlertDialog(String title, String message, boolean btnVisible, int bottomMarin,
            final ButtonParams.OnDialogButtonClick listener) {
        if (RedirectProxy.redirect("showAlertDialog(java.lang.String,java.lang.String,boolean,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{title, message, new Boolean(btnVisible), new Integer(bottomMarin), listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Posts the titled alert.
        runOnUiThread(() -> doShowTitledAlertDialog(title, message, btnVisible, bottomMarin, listener));
    }

    /**
     * start Activity For Result
     *
     * @param intent intent
     * @param requestCode requestCode
     * @param options options
     */
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode, @Nullable final Bundle options) {
        if (RedirectProxy.redirect("startActivityForResult(android.content.Intent,int,android.os.Bundle)",
                new Object[]{intent, new Integer(requestCode), options}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The marking also covers starts with launch options.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public Dialog showAlertDialog(String title, String message, String buttonText, int type,
            ButtonParams.OnDialogButtonClick listener) {
        RedirectProxy.Result result = RedirectProxy.redirect("showAlertDialog(java.lang.String,java.lang.String,java.lang.String,int,com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams$OnDialogButtonClick)",
                new Object[]{title, message, buttonText, new Integer(type), listener}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Dialog) result.result;
        }
        // Unlike the posted alert variants, this one builds and returns the dialog on the calling
        // thread.
        return confirmAlertDialog(title, message, buttonText, type, listener);
    }

    private void handleActivityResult(final int requestCode) {
        if (RedirectProxy.redirect("handleActivityResult(int)", new Object[]{new Integer(requestCode)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null == mInMeetingPresenter) {
            return;
        }
        // 117: overlay permission request, 118: screen share permission request
        if (requestCode == 117) {
            // With the overlay permission now granted the presenter records the float window data
            // and exits; without it nothing happens.
            if (FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
                mInMeetingPresenter.recordDataForShowFloatWindow();
                mInMeetingPresenter.onClickExit();
            }
        } else if (requestCode == 118) {
            // The presenter checks screen share permission again.
            mInMeetingPresenter.checkPermissionForScreenShare();
        }
    }

    /**
     * Calls the apply helper directly without posting, so the caller must already be on the UI
     * thread.
     */
    public void runToolbarVisibilityUpdate(int visibility, boolean expectDestroy) {
        applyToolbarVisibility(visibility, expectDestroy);
    }

    /**
     * Calls the bottom tips layout helper directly, again without posting.
     */
    public void runBottomTipsLayoutUpdate(boolean show, boolean refresh) {
        applyBottomTipsLayout(show, refresh);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        // Gives a replacing patch access to the superclass layout id.
        return super.bindLayout();
    }

    @CallSuper
    public void hotfixCallSuper__callOnCreate(Bundle savedInstanceState) {
        // Lets a patch run the superclass create step.
        super.callOnCreate(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__changeSpeaker() {
        // The InMeetingView method has no superclass body, so this throws AbstractMethodError
        // instead of calling one.
        throw new AbstractMethodError("InMeetingView.changeSpeaker");
    }

    @CallSuper
    public void hotfixCallSuper__clearVideoPage() {
        throw new AbstractMethodError("InMeetingView.clearVideoPage");
    }

    @CallSuper
    public void hotfixCallSuper__clickLeaveConf() {
        throw new AbstractMethodError("InMeetingView.clickLeaveConf");
    }

    @CallSuper
    public void hotfixCallSuper__closePopWindow() {
        throw new AbstractMethodError("InMeetingView.closePopWindow");
    }

    @CallSuper
    public void hotfixCallSuper__configProximityMonitoring() {
        throw new AbstractMethodError("InMeetingView.configProximityMonitoring");
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__destroy() {
        // Gives a patch access to the superclass destroy.
        super.destroy();
    }

    @CallSuper
    public void hotfixCallSuper__dismissResourceInactivePromptDialog() {
        throw new AbstractMethodError("InMeetingView.dismissResourceInactivePromptDialog");
    }

    @CallSuper
    public boolean hotfixCallSuper__dispatchKeyEvent(KeyEvent event) {
        // Lets a patch fall back to the normal key dispatch.
        return super.dispatchKeyEvent(event);
    }

    @CallSuper
    public boolean hotfixCallSuper__dispatchTouchEvent(MotionEvent event) {
        // Lets a patch fall back to the normal touch dispatch.
        return super.dispatchTouchEvent(event);
    }

    @CallSuper
    public void hotfixCallSuper__enableOrientationListener(boolean enable) {
        throw new AbstractMethodError("InMeetingView.enableOrientationListener");
    }

    @CallSuper
    public void hotfixCallSuper__endCtd() {
        throw new AbstractMethodError("InMeetingView.endCtd");
    }

    @CallSuper
    public void hotfixCallSuper__finish() {
        // Runs the superclass finish, skipping the task-root logic in finish().
        super.finish();
    }

    @CallSuper
    public void hotfixCallSuper__finishOrGoHome() {
        throw new AbstractMethodError("InMeetingView.finishOrGoHome");
    }

    @CallSuper
    public int hotfixCallSuper__getCurrDisplayRotation() {
        throw new AbstractMethodError("InMeetingView.getCurrDisplayRotation");
    }

    @CallSuper
    public int hotfixCallSuper__getCurrentGalleryVideoPagerNo() {
        throw new AbstractMethodError("InMeetingView.getCurrentGalleryVideoPagerNo");
    }

    @CallSuper
    public FrameLayout hotfixCallSuper__getLocalVideoHideView() {
        throw new AbstractMethodError("InMeetingView.getLocalVideoHideView");
    }

    @CallSuper
    public int hotfixCallSuper__getScreenOrientation() {
        // Returns the superclass orientation rather than this class's forced-portrait choice.
        return super.getScreenOrientation();
    }

    @CallSuper
    public VideoPageAdapter hotfixCallSuper__getVideoPagerAdapter() {
        // Returns the superclass adapter, not mVideoPagerAdapter.
        return super.getVideoPagerAdapter();
    }

    @CallSuper
    public ZoomViewPager hotfixCallSuper__getViewPager() {
        // Returns the superclass view pager, not the field found in initView.
        return super.getViewPager();
    }

    @CallSuper
    public void hotfixCallSuper__goRouteConfMsgActivity() {
        throw new AbstractMethodError("InMeetingView.goRouteConfMsgActivity");
    }

    @CallSuper
    public void hotfixCallSuper__goRouteConfSettingActivity() {
        throw new AbstractMethodError("InMeetingView.goRouteConfSettingActivity");
    }

    @CallSuper
    public void hotfixCallSuper__goRouteLanguageChannelActivity() {
        throw new AbstractMethodError("InMeetingView.goRouteLanguageChannelActivity");
    }

    @CallSuper
    public void hotfixCallSuper__goRouteLoginActivity() {
        throw new AbstractMethodError("InMeetingView.goRouteLoginActivity");
    }

    @CallSuper
    public void hotfixCallSuper__goRouteParticipantActivity() {
        throw new AbstractMethodError("InMeetingView.goRouteParticipantActivity");
    }

    @CallSuper
    public void hotfixCallSuper__goRouteVirtualBackgroundActivity() {
        throw new AbstractMethodError("InMeetingView.goRouteVirtualBackgroundActivity");
    }

    /**
     * Throws for the same reason as the other interface methods without a superclass body.
     */
    @CallSuper
    public void hotfixCallSuper__goVotePage(String id, int type, String title) {
        throw new AbstractMethodError("InMeetingView.goVotePage");
    }

    @CallSuper
    public void hotfixCallSuper__hideBubbleTips() {
        throw new AbstractMethodError("InMeetingView.hideBubbleTips");
    }

    @CallSuper
    public void hotfixCallSuper__hideCTDMenu() {
        throw new AbstractMethodError("InMeetingView.hideCTDMenu");
    }

    @CallSuper
    public void hotfixCallSuper__hideInMeetingTopDialog(DialogUsageType type) {
        throw new AbstractMethodError("InMeetingView.hideInMeetingTopDialog");
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initData() {
        // Lets a patch run the superclass data set-up without the aspect timing.
        super.initData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initParamsFromIntent(Bundle bundle) {
        super.initParamsFromIntent(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initView() {
        // Lets a patch run the superclass view set-up.
        super.initView();
    }

    @CallSuper
    public void hotfixCallSuper__initViewPager(List list, GalleryVideoMode mode) {
        throw new AbstractMethodError("InMeetingView.initViewPager");
    }

    @CallSuper
    public boolean hotfixCallSuper__isStatusBarFontDark() {
        // Lets a patch read the superclass status bar font setting.
        return super.isStatusBarFontDark();
    }

    @CallSuper
    public boolean hotfixCallSuper__isToolbarShow() {
        throw new AbstractMethodError("InMeetingView.isToolbarShow");
    }

    @CallSuper
    public void hotfixCallSuper__justFinish() {
        throw new AbstractMethodError("InMeetingView.justFinish");
    }

    @CallSuper
    public void hotfixCallSuper__maskAnimation(boolean show) {
        throw new AbstractMethodError("InMeetingView.maskAnimation");
    }

    @CallSuper
    public void hotfixCallSuper__moveTaskToBack() {
        throw new AbstractMethodError("InMeetingView.moveTaskToBack");
    }

    @CallSuper
    public boolean hotfixCallSuper__needMonitorOrientationSensor() {
        // Lets a patch read the superclass sensor setting.
        return super.needMonitorOrientationSensor();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets a patch reach the superclass result handling without the presenter step.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        // Lets a patch use the default back behaviour, which onBackPressed here never calls.
        super.onBackPressed();
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        // Lets a patch reach the superclass configuration handling only.
        super.onConfigurationChanged(configuration);
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        // Lets a patch run the superclass pause.
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onRestart() {
        super.onRestart();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        // Lets a patch run the superclass resume.
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStop() {
        // Lets a patch run the superclass stop.
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__refreshPageIndex(int index) {
        throw new AbstractMethodError("InMeetingView.refreshPageIndex");
    }

    @CallSuper
    public void hotfixCallSuper__reloadAudioCallPageMenu() {
        throw new AbstractMethodError("InMeetingView.reloadAudioCallPageMenu");
    }

    @CallSuper
    public void hotfixCallSuper__reloadSpeakerBtn() {
        throw new AbstractMethodError("InMeetingView.reloadSpeakerBtn");
    }

    @CallSuper
    public void hotfixCallSuper__reloadToolbarMenu() {
        throw new AbstractMethodError("InMeetingView.reloadToolbarMenu");
    }

    @CallSuper
    public void hotfixCallSuper__removeLocalVideoHideView() {
        throw new AbstractMethodError("InMeetingView.removeLocalVideoHideView");
    }

    @CallSuper
    public void hotfixCallSuper__restoreView(Bundle savedInstanceState) {
        // Lets a patch restore views without the in-conference check.
        super.restoreView(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__seConfCtdHintVisibility(int visibility) {
        throw new AbstractMethodError("InMeetingView.seConfCtdHintVisibility");
    }

    @CallSuper
    public void hotfixCallSuper__setAttendeeMenuBadgeText(String text) {
        throw new AbstractMethodError("InMeetingView.setAttendeeMenuBadgeText");
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallAvatar(Bitmap portrait) {
        throw new AbstractMethodError("InMeetingView.setAudioCallAvatar");
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallDesc(int resId) {
        throw new AbstractMethodError("InMeetingView.setAudioCallDesc");
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallDesc(String desc) {
        throw new AbstractMethodError("InMeetingView.setAudioCallDesc");
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallDescVisibility(int visibility) {
        throw new AbstractMethodError("InMeetingView.setAudioCallDescVisibility");
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallPageVisibility(int visibility) {
        throw new AbstractMethodError("InMeetingView.setAudioCallPageVisibility");
    }

    @CallSuper
    public void hotfixCallSuper__setAudioCallTitle(String title) {
        // Throws for the string form of the audio call title as well.
        throw new AbstractMethodError("InMeetingView.setAudioCallTitle");
    }
    /**
     * The meeting's join details for the chosen group: audience links for a webinar audience share, else the guest link.
     */
    private String buildShareConfText(ConfInfo info, ShareTypeEnum type) {
        // Only the webinar audience share type selects the audience link and password.
        boolean isAudience = type == ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE;
        StringBuilder text = new StringBuilder();
        // Lines go in order subject, conference id, link, password; empty ones are skipped. For
        // example subject "Weekly", id "123", an empty link and password "456" give
        // "Weekly\n123\n456".
        appendShareLine(text, info.getConfSubject());
        appendShareLine(text, info.getConfId());
        appendShareLine(text, isAudience ? info.getAudienceJoinUri() : info.getConfGuestUri());
        appendShareLine(text, isAudience ? info.getAudienceJoinPwd() : info.getConfPwd());
        return text.toString();
    }

    /**
     * A newline is added only before a line that follows other text, so there is no leading or
     * trailing newline.
     */
    private static void appendShareLine(StringBuilder text, String line) {
        if (!TextUtils.isEmpty(line)) {
            text.append(text.length() == 0 ? "" : "\n").append(line);
        }
    }

    @Override
    public void showSharePopWindow(ConfInfo info, ShareTypeEnum type) {
        // The short form shows no invite row.
        showSharePopWindow(info, type, false, null);
    }

    /**
     * The share popup: copy the meeting's join details, its QR code where the app offers it, and for those who may
     * invite, the invite row.
     */
    @Override
    public void showSharePopWindow(ConfInfo info, ShareTypeEnum type, boolean isShowInvite, View.OnClickListener inviteListener) {
        // Copy is always first, the QR row is added when supported, and the invite row only when
        // it is wanted and has a listener.
        List<PopWindowItem> items = new ArrayList<>();
        items.add(new PopWindowItem(this, getString(R.string.confcore_share_copy), R.id.confcore_share_copy_btn));
        if (ConfUI.isSupportQrShare()) {
            items.add(new PopWindowItem(this, getString(R.string.hwmconf_qr_code), R.id.hwmconf_share_qr_code_btn));
        }
        if (isShowInvite && inviteListener != null) {
            items.add(new PopWindowItem(this, getString(R.string.hwmconf_invite), R.id.hwmconf_inmeeting_invite_btn));
        }
        // The popup is opened on the UI thread with the white theme.
        runOnUiThread(() -> InMeetingUtils.createLeavePopupWindow(items, getString(R.string.hwmconf_share), true,
                (item, position) -> {
                    if (item.getId() == R.id.confcore_share_copy_btn) {
                        // The copied text carries the label "conf" and is followed by a
                        // confirmation toast.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("conf", buildShareConfText(info, type)));
                        ToastBuilder.showToast(getString(R.string.confcore_share_copied), 2000, -1);
                    } else if (item.getId() == R.id.hwmconf_share_qr_code_btn) {
                        // The presenter is used here without a null check.
                        mInMeetingPresenter.onClickQrShare();
                    } else {
                        // Only the invite row reaches this branch, because the list holds no other
                        // ids; its listener gets the window's decor view.
                        inviteListener.onClick(getWindow().getDecorView());
                    }
                }, this));
    }

    /**
     * The webinar host's choice whom to invite: guests or the audience.
     */
    @Override
    public void showWebinarSharePopWindow(PopupWindowItemCallBack callBack) {
        // Two rows, guests then audience; the caller's callback handles both.
        List<PopWindowItem> items = new ArrayList<>();
        items.add(new PopWindowItem(this, getString(R.string.confcore_invite_guest), R.id.hwmconf_inmeeting_invite_guest_btn));
        items.add(new PopWindowItem(this, getString(R.string.confcore_invite_audience), R.id.confcore_invite_audience_btn));
        runOnUiThread(() -> InMeetingUtils.createLeavePopupWindow(items, getString(R.string.hwmconf_share), true, callBack, this));
    }

    @Override
    public void showCreateEnterpriseDialog(ButtonParams.OnDialogButtonClick onConfirmButtonClick) {
        // Uses the cancel-flag alert with the tip as its text and cancelling allowed.
        showAlertDialog(getString(R.string.confcore_create_enterprise_tip), true, onConfirmButtonClick);
    }

    /**
     * The breakout rooms' list sits in the toolbar's breakout container.
     */
    @Override
    public void showBreakoutListWindow(boolean isVisible) {
        // Maps the flag to the toolbar's breakout container visibility on the calling thread.
        setBreakoutBtnVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
    @Override
    public void showAlertDialog(String message, ButtonParams.OnDialogButtonClick listener) {
        // No redirect check runs here; the alert is posted with 0 as the number argument.
        runOnUiThread(() -> confirmAlertDialog(message, 0, listener));
    }
}
