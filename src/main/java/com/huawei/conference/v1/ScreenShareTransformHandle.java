/*
 * Connects screen sharing to the conference module: it gates starting a share on configuration and
 * toggles screenshot protection as sharing starts or ends. Start and end each post a
 * ShareScreenData event, update ConferenceEnvConfig for the current activity and, when that
 * activity is InMeetingActivity, call its own screenshot method. Screenshot control by a third
 * party is read straight from ConferenceEnvConfig.
 */
package com.huawei.conference.v1;

import android.app.Activity;

import com.huawei.conference.LogUI;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.model.dotting.ShareScreenData;
import com.huawei.conference.event.ConfEventBus;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.dependency.IScreenShareTransformNotificationHandle;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

public class ScreenShareTransformHandle implements IScreenShareTransformNotificationHandle {

    public ScreenShareTransformHandle() {
        if (RedirectProxy.redirect("ScreenShareTransformNotificationHandle()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_ScreenShareTransformNotificationHandle$PatchRedirect).isSupport) {
        }
    }

    @Override
    public boolean canScreenShare() {
        // Sharing is allowed when the feature is enabled or a share is already running; the tip
        // toast is shown only when both are false.
        RedirectProxy.Result redirect = RedirectProxy.redirect("canScreenShare()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_ScreenShareTransformNotificationHandle$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        boolean shareEnabled = ConferenceEnvConfig.isShareEnabled();
        boolean isSharing = NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        // Example: share disabled and no current share gives false and a toast; share disabled but
        // already sharing gives true with no toast.
        if (!shareEnabled && !isSharing) {
            ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(Utils.getApp().getString(R.string.conference_start_share_tip_text)).show();
        }
        return shareEnabled || isSharing;
    }

    @Override
    public void endScreenShareNotification() {
        if (!RedirectProxy.redirect("endScreenShareNotification()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_ScreenShareTransformNotificationHandle$PatchRedirect).isSupport) {
            LogUI.info("ScreenShareTransformNotificationHandle", "endScreenShareNotification");
            // The event is posted before the screenshot state changes, so subscribers hear of the
            // stop before protection is restored.
            ConfEventBus.post(new ShareScreenData("stop"));
            // Ending a share forbids screenshots again on the current activity; the in-meeting
            // screen also gets its own preventScreenShot call below.
            ConferenceEnvConfig.setScreenShotForbidden(HCActivityManager.getInstance().getCurActivity(), true);
            Activity curActivity = HCActivityManager.getInstance().getCurActivity();
            if (curActivity instanceof InMeetingActivity) {
                ((InMeetingActivity) curActivity).preventScreenShot();
            }
        }
    }

    @Override
    public boolean isThirdPartyControlScreenshot() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isThirdPartyControlScreenshot()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_ScreenShareTransformNotificationHandle$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return ConferenceEnvConfig.isThirdPartyControlScreenshot();
    }

    @Override
    public void startScreenShareNotification() {
        if (!RedirectProxy.redirect("startScreenShareNotification()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_ScreenShareTransformNotificationHandle$PatchRedirect).isSupport) {
            LogUI.info("ScreenShareTransformNotificationHandle", "startScreenShareNotification");
            // Mirrors the end path: posts the start event, then lifts the screenshot ban so shared
            // content can be captured.
            ConfEventBus.post(new ShareScreenData("start"));
            ConferenceEnvConfig.setScreenShotForbidden(HCActivityManager.getInstance().getCurActivity(), false);
            Activity curActivity = HCActivityManager.getInstance().getCurActivity();
            // Only the in-meeting screen has enableScreenShot; for any other current activity only
            // the ConferenceEnvConfig setting changes.
            if (curActivity instanceof InMeetingActivity) {
                ((InMeetingActivity) curActivity).enableScreenShot();
            }
        }
    }
}
