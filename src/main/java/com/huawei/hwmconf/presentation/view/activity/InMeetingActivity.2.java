package com.huawei.hwmconf.presentation.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.ui.app.common.base.dialog.SimplePromptDialog;
import com.huawei.ui.app.common.base.dialog.TopDialog;
import com.huawei.ui.app.common.base.listener.ActivityListener;
import com.huawei.sdk.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.GradationLayout;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.interactor.CommonHelperImpl;
import com.huawei.hwmconf.presentation.model.DeprecatedSDKHintModel;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.view.activity.base.InMeetingUIDelegateActivity;
import com.huawei.hwmconf.presentation.view.component.AudioCall;
import com.huawei.hwmconf.presentation.view.component.ChatInputProvider;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

/**
 * This class indicates the mobile conference.
 */
@CloudlinkRouter("cloudlink://hwmeeting/conf?action=inmeeting")
public class InMeetingActivity extends InMeetingUIDelegateActivity implements ActivityListener {

    private static final String TAG = null;

    private boolean isNormalFinish = false;

    private InMeetingPresenter mInMeetingPresenter;
    private VideoPageAdapter mVideoPagerAdapter;

    private ConfToolbar mConfToolbar;

    private AudioCall mAudioCallPage;

    private LinearLayout mDeprecatedSDKHintLayout;
    private TextView mDeprecatedSDKHintText;
    private Button mDeprecatedSDKHintCloseButton;

    private boolean finishAndRouterOther;

    private SimplePromptDialog mSimplePromptDialog;

    private ConfStateNotifyCallback mConfStateNotifyCallback;
    private PrivateConfStateNotifyCallback mPrivateConfStateNotifyCallback;
    private TopDialog inMeetingTopDialog;

    private ChatInputProvider mProvider;

    private GradationLayout dragCloseMask;

    private LinearLayout pageIndexLayout;

    private void initDeprecatedHint() {
        // When the redirect result reports isSupport, this body is skipped. Every method below
        // opens with the same check.
        if (RedirectProxy.redirect("initDeprecatedHint()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The three hint views must be looked up before the close listener is attached, because
        // the click handler hides the layout found here.
        mDeprecatedSDKHintLayout = findViewById(R.id.deprecated_sdk_hint_layout);
        mDeprecatedSDKHintText = findViewById(R.id.deprecated_sdk_hint_text);
        mDeprecatedSDKHintCloseButton = findViewById(R.id.deprecated_sdk_hint_close);
        mDeprecatedSDKHintCloseButton.setOnClickListener(view -> onDeprecatedHintCloseClick(view));
    }

    private void onDeprecatedHintCloseClick(View view) {
        if (RedirectProxy.redirect("lambda$initDeprecatedHint$4(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Hides the hint in the view and also records HIDE_HINT on the shared model. If the model
        // is null, only the view and the presenter are updated.
        mDeprecatedSDKHintLayout.setVisibility(View.GONE);
        DeprecatedSDKHintModel deprecatedSDKHintModel = ConfUIConfig.getInstance().getDeprecatedSDKHintModel();
        if (deprecatedSDKHintModel != null) {
            deprecatedSDKHintModel.setInitializeState(DeprecatedSDKHintModel.DeprecatedHintState.HIDE_HINT);
        }
        if (mInMeetingPresenter != null) {
            // The presenter is told separately, so its own state matches the hidden view.
            mInMeetingPresenter.hideDeprecatedSDKHint();
        }
    }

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
        // Static form of initData. All state is reached through the activity argument, not through
        // this.
        if (RedirectProxy.redirect("initData_aroundBody0(com.huawei.hwmconf.presentation.view.activity.InMeetingActivity,org.aspectj.lang.JoinPoint)",
                new Object[]{activity, point}, null,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Registers the activity with the event bus before the SDK callbacks are added.
        EventBus.getDefault().register(activity);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(activity.mConfStateNotifyCallback);
        ChatPermissionSdkWrapper.getPrivateConfStateApi().addPrivateConfStateNotifyCallback(activity.mPrivateConfStateNotifyCallback);
        // The vote button starts hidden and is shown later by other code, if at all.
        activity.setVoteBtnVisibility(false);
        if (activity.mInMeetingPresenter != null) {
            // The intent is read only when a presenter exists. Without one, the intent data is
            // ignored.
            activity.mInMeetingPresenter.initDataWithIntent(activity.getIntent());
        }
        ChatPermissionSdkWrapper.getDeviceApi().setTerminalType(DeviceUtil.getTerminalType(TupConfig.getTvTerminalType()));
        // External video capture is switched off only when a biz config exists and it has no push
        // external frame strategy. With no config, capture is left as it is.
        if (HWMBizSdk.getBizSdkConfig() != null) {
            if (HWMBizSdk.getBizSdkConfig().getPushExternalFrameStrategy() == null) {
                ChatPermissionSdkWrapper.getDeviceApi().enableExternalVideoCapture(false);
            }
        }
    }

    private boolean isContainVote() {
        RedirectProxy.Result result = RedirectProxy.redirect("isContainVote()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect);
        // When redirected, the boxed result is returned in place of the menu scan.
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // True only if an item with the vote id appears in the "more" menu list. An empty list
        // gives false.
        List<PopWindowItem> mList = new CommonHelperImpl(this).getMoreItemList();
        for (PopWindowItem item : mList) {
            if (item.getId() == R.id.hwmconf_inmeeting_vote) {
                return true;
            }
        }
        return false;
    }

    private void dismissResourceInactivePromptDialog() {
        if (RedirectProxy.redirect("lambda$dismissResourceInactivePromptDialog$123()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // No-op when the dialog is null or already hidden.
        if (mSimplePromptDialog != null && mSimplePromptDialog.isShowing()) {
            mSimplePromptDialog.dismissDialog();
        }
    }

    private void endCtd() {
        if (RedirectProxy.redirect("lambda$endCtd$95()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Calls the superclass finish directly, so any finish override in this class does not run
        // here.
        super.finish();
    }

    private void goRouteConfMsgActivity(String targetUrl) {
        if (RedirectProxy.redirect("lambda$goRouteConfMsgActivity$48(java.lang.String)", new Object[]{targetUrl}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Unlike the other routes, this one sets the flag directly instead of calling
        // finishForRouterOther. The flag is set before the URL opens.
        finishAndRouterOther = true;
        Router.openUrl(targetUrl);
        // Fades in with no exit animation, which differs from the other routes.
        overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
    }

    private void goRouteConfSettingActivity() {
        if (RedirectProxy.redirect("lambda$goRouteConfSettingActivity$107()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Marks the finish as a route to another screen before opening it, so teardown can tell it
        // apart from leaving the meeting.
        finishForRouterOther(true);
        Router.openUrl("cloudlink://hwmeeting/conf?action=confsetting");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void goRouteVirtualBackgroundActivity() {
        if (RedirectProxy.redirect("lambda$goRouteVirtualBackgroundActivity$106()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        finishForRouterOther(true);
        Router.openUrl("cloudlink://hwmeeting/conf?action=virtualbg");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void goRouteLanguageChannelActivity() {
        if (RedirectProxy.redirect("lambda$goRouteLanguageChannelActivity$109()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // This route does not call finishForRouterOther, so the routing flag is left unchanged.
        Router.openUrl("cloudlink://hwmeeting/conf?action=languagechannel");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void goRouteParticipantActivity() {
        if (RedirectProxy.redirect("lambda$goRouteParticipantActivity$47()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        finishForRouterOther(true);
        // Webinars open their own participant screen. Every other conference type uses the common
        // one.
        if (ConfType.WEBINAR == ConfUIConfig.getInstance().getConfType()) {
            Router.openUrl("cloudlink://hwmeeting/conf?action=webinarconfparticipant");
        } else {
            Router.openUrl("cloudlink://hwmeeting/conf?action=confparticipant");
        }
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void goRouteLoginActivity() {
        if (RedirectProxy.redirect("lambda$goRouteLoginActivity$96()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        finishForRouterOther(true);
        Router.openUrl("cloudlink://hwmeeting/login?action=loginpage");
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private void reloadSpeakerBtn() {
        if (RedirectProxy.redirect("lambda$reloadSpeakerBtn$16()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.reloadSpeakerBtn();
        }
    }

    private void hideBubbleTips() {
        if (RedirectProxy.redirect("lambda$hideBubbleTips$111()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            mConfToolbar.hideBubbleTips();
        }
    }

    private void justFinish() {
        if (RedirectProxy.redirect("lambda$justFinish$44()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // finish() only schedules teardown. The flags set after it are still in place when the
        // lifecycle callbacks run. Both this activity and the presenter record the normal finish.
        finish();
        isNormalFinish = true;
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.setIsNormalFinish(true);
        }
    }

    private void reloadToolbarMenu() {
        if (RedirectProxy.redirect("lambda$reloadToolbarMenu$108()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        mConfToolbar.reloadMenu();
    }

    private void refreshPageIndex(int pageIndex) {
        if (RedirectProxy.redirect("lambda$refreshPageIndex$19(int)", new Object[]{pageIndex}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Old indicators are always cleared first, so a single page, or none, leaves the strip
        // empty.
        pageIndexLayout.removeAllViews();

        int totalPage = mVideoPagerAdapter.getCount();
        HCLog.info(TAG, "totalPage: " + totalPage + ", currentPage:" + (pageIndex + 1));

        // With 0 or 1 pages there is no indicator. A pageIndex outside the range is not checked.
        if (totalPage < 2) {
            HCLog.info(TAG, "pageNum is smaller than two");
            return;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 5dp on each side gives 10dp between neighbouring indicators.
        layoutParams.rightMargin = (int) LayoutUtil.convertDpToPixel(InMeetingActivity.this, 5);
        layoutParams.leftMargin = (int) LayoutUtil.convertDpToPixel(InMeetingActivity.this, 5);

        // More than 5 pages shows a text counter. For example, totalPage 8 with pageIndex 2 shows
        // "3/8". From 2 to 5 pages shows one dot per page.
        if (totalPage > 5) {
            TextView textView = new TextView(this);
            // pageIndex is zero-based. Adding 1 makes the counter one-based.
            String pageIndexText = pageIndex + 1 + "/" + totalPage;
            textView.setText(pageIndexText);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
            textView.setLayoutParams(layoutParams);
            pageIndexLayout.addView(textView);
        } else {
            for (int i = 0; i < totalPage; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(layoutParams);
                // For example, totalPage 4 with pageIndex 2 gives four dots, and the third one
                // uses the current-page shape.
                if (i == pageIndex) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.hwmconf_current_page_shape));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.hwmconf_other_page_shape));
                }
                pageIndexLayout.addView(imageView);
            }

        }
    }

    private void setAttendeeMenuBadgeText(String text) {
        if (RedirectProxy.redirect("lambda$setAttendeeMenuBadgeText$114(java.lang.String)", new Object[]{text}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mConfToolbar != null) {
            // A null or empty text hides the badge. The previous badge text is not cleared, only
            // hidden.
            if (!TextUtils.isEmpty(text)) {
                mConfToolbar.setAttendeeMenuBadgeVisibility(View.VISIBLE);
                mConfToolbar.setAttendeeMenuBadgeText(text);
            } else {
                mConfToolbar.setAttendeeMenuBadgeVisibility(View.GONE);
            }
        }
    }

    private void setAudioCallAvatar(Bitmap bitmap) {
        if (RedirectProxy.redirect("lambda$setAudioCallAvatar$65(android.graphics.Bitmap)", new Object[]{bitmap}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallAvatar(bitmap);
        }
    }

    private void setAudioCallDescVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setAudioCallDescVisibility$66(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallDescVisibility(visibility);
        }
    }

    private void setAudioCallDesc(int strId) {
        if (RedirectProxy.redirect("lambda$setAudioCallDesc$68(int)", new Object[]{strId}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallDesc(strId);
        }
    }

    private void setAudioCallDesc(String desc) {
        if (RedirectProxy.redirect("lambda$setAudioCallDesc$67(java.lang.String)", new Object[]{desc}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The same description text also updates the call time on the toolbar. Each target is
        // skipped independently when it is null.
        if (null != mAudioCallPage) {
            mAudioCallPage.setAudioCallDesc(desc);
        }

        if (null != mConfToolbar) {
            mConfToolbar.updateCallTime(desc);
        }
    }

    private void setAudioCallPageVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$setAudioCallPageVisibility$56(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (mAudioCallPage != null) {
            mAudioCallPage.setVisibility(visibility);
            // The speaker button is reloaded only when the page becomes visible. Hiding the page
            // does not touch it.
            if (visibility == View.VISIBLE) {
                mAudioCallPage.reloadSpeakerBtn();
            }
        }
    }

    private void endCall() {
        if (RedirectProxy.redirect("lambda$hideCTDMenu$99()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only hides the CTD menu of the audio call page. Nothing else is done here.
        if (mAudioCallPage != null) {
            mAudioCallPage.hideCTDMenu();
        }
    }

    private void seConfCtdHintVisibility(int visibility) {
        if (RedirectProxy.redirect("lambda$seConfCtdHintVisibility$71(int)", new Object[]{visibility}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (null != mAudioCallPage) {
            mAudioCallPage.seConfCtdHintVisibility(visibility);
        }
    }

    private void dismissInMeetingTopDialog(DialogUsageType dialogType) {
        if (RedirectProxy.redirect("lambda$hideInMeetingTopDialog$43(com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType)",
                new Object[]{dialogType}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        if (inMeetingTopDialog != null) {
            // A null type dismisses whatever top dialog is showing. A non-null type dismisses it
            // only if its usage type matches.
            if (dialogType == null || inMeetingTopDialog.getUsageType() == dialogType) {
                inMeetingTopDialog.dismiss();
            }
        }
    }

    private void maskAnimation(boolean isShow) {
        if (RedirectProxy.redirect("lambda$maskAnimation$119(boolean)", new Object[]{isShow}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // No-op when the mask is null. Otherwise isShow picks showing or hiding the gradation.
        if (dragCloseMask != null) {
            if (isShow) {
                dragCloseMask.showGradation();
            } else {
                dragCloseMask.hideGradation();
            }
        }
    }

    private void initViewPager(List dataList, GalleryVideoMode galleryVideoMode) {
        if (RedirectProxy.redirect("lambda$initViewPager$86(java.util.List,com.huawei.hwmconf.presentation.model.GalleryVideoMode)",
                new Object[]{dataList, galleryVideoMode}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_activity_InMeetingActivity$PatchRedirect).isSupport) {
            return;
        }
        // No-op when the adapter is null. The list and mode are passed through unchecked.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.initViewPager(dataList, galleryVideoMode);
        }
    }
}
