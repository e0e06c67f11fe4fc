package com.huawei.hwmconf.presentation.view.activity;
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
import com.huawei.uikit.mobile.popup.base.edit.EditDialogBuilder;
import com.huawei.uikit.mobile.popup.base.dialog.TopDialog;
import com.huawei.uikit.mobile.popup.base.dialog.SimplePromptDialog;
import com.huawei.uikit.mobile.popup.base.layout.PopupLayout;
import com.huawei.uikit.mobile.popup.base.listener.PopupEventListener;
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

/**
 * Registers this activity under the in-meeting route so it can be opened through the router by
 * URI.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements PopupEventListener {
    private static final String TAG = InMeetingActivity.class.getSimpleName();
    private InMeetingPresenter mInMeetingPresenter;
    private TopDialog inMeetingTopDialog;
    private VideoPageAdapter mVideoPagerAdapter;

    // in meeting view
    private ZoomViewPager viewPager;
    private LinearLayout pageIndexLayout;
    private FrameLayout localVideoHideView;
    private ConfQos mConfQos;
    private ConfIncoming mConfIncoming;
    private ConfAudioPage mAudioConfPage;
    private AudioCall mAudioCallPage;
    private P2PConf mP2PConfPage;
    private P2PConfIncoming mP2PConfIncomingPage;
    private ConfToolbar mConfToolbar;
    private OverlayFrame mOverlayFrame;
    private BottomTips mBottomTips;
    private BottomChatTips mBottomChatTips;
    private SimplePromptDialog mSimplePromptDialog;
    View inMeetingRootView;
    private RelativeLayout mBulletScreenContainer;
    private EditDialogBuilder mEditDialogBuilder;
    private ConfToolbarStrategyContext mConfToolbarStrategyContext = new ConfToolbarStrategyContext();
    private OrientationEventListener mOrientationEventListener;
    private ConfTips tipsLayout;

    private boolean finishAndRouterOther;

    private LinearLayout mDeprecatedSDKHintLayout;

    private TextView mDeprecatedSDKHintText;

    private Button mDeprecatedSDKHintCloseButton;

    private ChatInputProvider mProvider;

    private RemoteControlConfToolbar mRemoteControlConfToolbar;

    private CommonPopupWindow popupWindow = null;


    /********** subtitles layout **********/
    private SubtitlesComponent mSubtitlesComponent;

    PopupLayout popupLayout;
    private View topMask;
    private GradationLayout dragCloseMask;
    private BulletScreenLayout mBulletScreenLayout;

    private boolean isNormalFinish = false;

    private boolean markedWaitingForFinished = true;

    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            PrivateChatManager privateChatManager = PrivateChatManager.INSTANCE;
            // Asks whether the "everyone" target is still allowed under the new permission.
            boolean isEveryoneNotPermitted = !privateChatManager.isValidityTargetInPermission(privateChatManager.getEveryone());
            // The chat input is closed only when it is showing and chatting to everyone is no
            // longer permitted. Private targets alone keep it open. The bullet screen below is
            // refreshed for every permission change.
            if (mProvider != null && mProvider.isShowing() && isEveryoneNotPermitted) {
                mProvider.dismiss();
            }
            if (mBulletScreenLayout != null) {
                mBulletScreenLayout.updateChatPermission();
            }
        }
    };

    private PrivateConfStateNotifyCallback mPrivateConfStateNotifyCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onVoteInfoNotify(VoteInfo voteInfo) {
            HCLog.info(TAG, "handle voteinfo notify");
            boolean isShowVote = InMeetingUtils.handleVoteDisplay(voteInfo);
            HCLog.info(TAG, "isShowVote:" + isShowVote);
            // The vote button visibility is changed only for the audience role. The bubble below
            // still shows for any role whenever the vote should be displayed.
            if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
                setVoteBtnVisibility(isShowVote);
            }

            if (isShowVote) {
                showVoteBubble();
            }
        }
    };

    private void addOnPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page events that arrive while the presenter is null are dropped rather than
                // queued.
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state changes are forwarded the same way and are likewise dropped while
                // the presenter is null.
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Reports whether Harmony continuation applies. Every check can only veto, so this returns
     * true only when all of them pass: co-host, strategy type 1, HarmonyOS, not an RTC server,
     * main conference UI mode, no vision-to-mobile continuation already done, and continuation not
     * restricted.
     */
    private boolean checkHarmonyContinuation(boolean isCohost, int serviceStrategyType) {
        if (!isCohost) {
            return false;
        }
        if (serviceStrategyType != 1) {
            return false;
        }
        if (!RomUtils.isHarmonyOS()) {
            return false;
        }

        // A null meeting info does not veto here. Only a known RTC server type returns false.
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

    private void finishForRouterOther(boolean flag) {
        // The flag is stored before finish() is called, so any teardown that runs as a result
        // already sees the new value.
        finishAndRouterOther = flag;
        finish();
    }

    @IdRes
    private int getToolbarLayout() {
        // Only webinars use the webinar toolbar id. Every other conference type falls back to the
        // regular toolbar.
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            return R.id.webinar_toolbar;
        } else {
            return R.id.conf_toolbar;
        }
    }

    // 116: contacts selection result, 115: screen share permission result
    private boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent returns false before the request code is checked. So a rejected
        // screen-share permission that comes back with no data records no failure track.
        if (data == null || mInMeetingPresenter == null) {
            return false;
        }
        if (requestCode == 116) {
            mInMeetingPresenter.returnContactsData(data);
            return true;
        } else if (requestCode == 115) {
            // Only RESULT_OK starts sharing. Any other result code is recorded as a rejected media
            // projection permission and reported as unhandled.
            if (Activity.RESULT_OK == resultCode) {
                mInMeetingPresenter.startShareScreen(data);
                return true;
            } else {
                ConfShareUtHelper.addStartShareScreenFailedTrack(
                    DataConfConstant.ConfShareErrorCode.MEDIA_PROJECTION_PERMISSION_REJECTED.getErrorCode());
                return false;
            }
        } else {
            // Request codes other than 115 and 116 are left for the caller to handle.
            return false;
        }
    }
}
