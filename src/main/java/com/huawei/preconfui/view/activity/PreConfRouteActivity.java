/*
 * Routes an incoming request to a conference screen according to the numeric itEventType in its
 * bundle, then usually closes itself. onHandleBundle parses the event type and hands it to
 * routeByEventType, whose switch opens the create, book, join or main page, starts a call, or by
 * default tries to join from a conference URL. The shouldFinish field links the start and call
 * checks to the final finish(): when a check returns false, the activity stays open so the check's
 * dialog callback can close it. A shared AtomicBoolean, set from the live-status subscription,
 * lets the call and URL paths stop early.
 */
package com.huawei.preconfui.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.manager.ConfStatusObservable;
import com.huawei.preconfui.manager.MeetingUtils;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.EncodeUtils;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.SimCallChecker;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreConfRouteActivity extends BaseRouteActivity {
    /**
     * Starts as true and is changed only by the start and call checks. When it is false,
     * routeByEventType and routeWiseCall return without finishing.
     */
    private boolean shouldFinish = true;

    /**
     * Sets liveFlag when the live-status observable emits false. Callers read the flag right after
     * subscribing, so only a value delivered during subscribe changes their check. Errors are only
     * logged.
     */
    private void subscribeLiveStatus(AtomicBoolean liveFlag) {
        ConfStatusObservable.getLiveStatus().subscribe(live -> {
            if (!live) {
                LogUI.w("PreConfRouteActivity", "live is working.");
                liveFlag.set(true);
            }
        }, throwable -> LogUI.error("PreConfRouteActivity", throwable.toString()));
    }
    /**
     * Opens the booking page with the bundle, first adding beginTime and duration strings. These
     * come from a URL-encoded time value of the form begin~end, each part parsed as yyyy-MM-dd
     * HH:mm:ss.
     */
    private void routeToBookConf(Bundle objBundle) {
        LogUI.w("PreConfRouteActivity", " goRouteBookConfActivity ");
        Intent intent = new Intent(this, BookConfActivity.class);
        try {
            if (TextUtils.isEmpty(objBundle.getString("time"))) {
                LogUI.w("PreConfRouteActivity", " time is empty");
                intent.putExtras(objBundle);
                startActivity(intent);
                return;
            }
            String[] timeStr = URLDecoder.decode(objBundle.getString("time"), "utf-8").split("~");
            // A value of just ~ decodes and splits to an empty array, because Java's split drops
            // trailing empty strings, so the bundle is forwarded as it is.
            if (timeStr.length == 0) {
                LogUI.w("PreConfRouteActivity", " timeStr length is 0");
                intent.putExtras(objBundle);
                startActivity(intent);
                return;
            }
            // parseTime returns 0 on failure, so the beginTime > 0 checks below skip both extras
            // when the start can't be parsed.
            long beginTime = parseTime(timeStr[0]);
            long endTime = 0;
            if (beginTime > 0) {
                objBundle.putString("beginTime", (beginTime + ""));
            }
            // With no ~ or only a trailing one the array has one element, endTime stays 0 and no
            // duration is added.
            if (timeStr.length == 2) {
                endTime = parseTime(timeStr[1]);
            }
            if (endTime > beginTime && beginTime > 0) {
                int duration = TimeUtils.toDurationMinutes(endTime - beginTime);
                if (duration > 0) {
                    objBundle.putString("duration", (duration + ""));
                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUI.w("PreConfRouteActivity", e.getMessage());
        }
        // Reached on success and after a decoding exception; in that case the bundle is
        // passed on unchanged.
        intent.putExtras(objBundle);
        startActivity(intent);
    }
    private void routeByEventType(int intActivityEvent, Bundle objBundle) {
        String confType = objBundle.getString("confType");
        // Event 5 with no network returns before the switch, so finish() is not called and the
        // activity stays open.
        if (intActivityEvent == 5
                && !NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        // Shared with the live-status subscriptions used by event 11, event 12 and the URL route.
        AtomicBoolean liveFlag = new AtomicBoolean(false);
        switch (intActivityEvent) {
            case 7:
                // The next page opens only when the start check returns true. Otherwise the method
                // returns before finish() so the check's dialog callback can close the activity.
                shouldFinish = showStartDialog();
                if (!shouldFinish) {
                    return;
                }
                ActivityNavigator.openPage(this, "CreateConfActivity?confType=" + confType);
                break;
            case 9:
                shouldFinish = showStartDialog();
                if (!shouldFinish) {
                    return;
                }
                routeToBookConf(objBundle);
                break;
            case 10:
                ActivityNavigator.openPage(this, "JoinConfActivity");
                break;
            case 4:
            case 8:
                ActivityNavigator.openPage(this, "ConfMainActivity");
                break;
            case 6:
                ActivityNavigator.openPage(this, "ConfMainActivity?from=athena");
                break;
            case 12:
                routeWiseCall(objBundle, liveFlag);
                break;
            // Event 11 falls through to the default URL route unless the live flag is already set.
            // In that case the break still reaches finish().
            case 11:
                subscribeLiveStatus(liveFlag);
                if (liveFlag.get()) {
                    break;
                }
            // Unknown events, including 0 from a missing itEventType, try to join from confUrl.
            default:
                routeConfUrl(objBundle, liveFlag);
        }
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * Returns the time parsed by TimeUtils, or 0 for an empty or unparsable string. Callers treat
     * 0 as "not set".
     */
    private long parseTime(String timeStr) {
        long ret = 0;
        if (TextUtils.isEmpty(timeStr)) {
            return ret;
        }
        try {
            ret = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", timeStr);
        } catch (ParseException e) {
            LogUI.w("PreConfRouteActivity", e.getMessage());
        } catch (NumberFormatException e1) {
            LogUI.error("PreConfRouteActivity", " getTimeFromString ex: " + e1.getMessage());
        }
        return ret;
    }

    /**
     * There are three cases. Already in a conference per ServiceRouter shows a toast. In a meeting
     * per MeetingUtils tries the URL and prompts if it can't be joined. Otherwise the URL is
     * joined; when it is absent or not joinable, the bundle is forwarded to the ID join page.
     */
    private void routeConfUrl(Bundle objBundle, AtomicBoolean liveFlag) {
        String url = objBundle.getString("confUrl");
        if (ServiceRouter.isInConference(this)) {
            ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_already_in_meeting)).show();
        } else if (MeetingUtils.isInMeeting()) {
            if (!joinByUrl(UrlUtils.decodeUrl(url))) {
                ToastUtil.makePrompt(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_already_in_meeting),
                        Prompt.NORMAL).show();
            }
        } else {
            // A null confUrl skips the live check and goes straight to the ID join page.
            boolean isOpenJoinUrl = url == null;
            if (!isOpenJoinUrl) {
                subscribeLiveStatus(liveFlag);
                if (liveFlag.get()) {
                    return;
                }
                isOpenJoinUrl = !joinByUrl(UrlUtils.decodeUrl(url));
            }
            if (isOpenJoinUrl) {
                openJoinConfUrl(objBundle);
            }
        }
    }

    /**
     * Returns early when the live flag is set. With the call service enabled and ready, the call
     * starts directly. Otherwise, if the call check passes, the request is sent again to the
     * routing URI with itEventType=12 and the same isVideo and calleeInfo.
     */
    private void routeWiseCall(Bundle objBundle, AtomicBoolean liveFlag) {
        subscribeLiveStatus(liveFlag);
        if (liveFlag.get()) {
            return;
        }
        if (ConfManager.getInstance().isCallServiceEnabled() && ConfManager.getInstance().isCallServiceReady()) {
            routeToCall(objBundle);
        } else {
            shouldFinish = showCallDialog();
            if (!shouldFinish) {
                return;
            }
            String calleeInfo = objBundle.getString("calleeInfo");
            String url = "ui://welink.cloudconference/routeActivity" + "?itEventType=12"
                    + "&isVideo="
                    + objBundle.getString("isVideo") + "&calleeInfo=" + calleeInfo;
            ServiceRouter.openUri(ConfManager.getInstance().context, url);
        }
    }

    /**
     * Returns the result of checkCanStartConf. On false the status bar is made transparent, and
     * onDialogClick is the callback that later finishes this activity.
     */
    private boolean showStartDialog() {
        boolean invalidConfDialogFlag = ConfManager.getInstance().checkCanStartConf((dialog, button, which) -> onDialogClick(dialog, button, which), this);
        if (!invalidConfDialogFlag) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }
        return invalidConfDialogFlag;
    }

    private boolean showCallDialog() {
        boolean invalidCallDialogFlag = ConfManager.getInstance().checkCanCall(new ActionCallback() {
            @Override
            public void onClick(Dialog dialog, Button button, int type) {
                PreConfRouteActivity.this.finish();
                dialog.dismiss();
            }
        }, this);
        if (!invalidCallDialogFlag) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }
        return invalidCallDialogFlag;
    }

    /**
     * Returns true only after handing a join to MeetingUtils. The URL must be non-empty and have a
     * non-empty fragment after UrlUtils.replaceUrl. That fragment must split on / into at least
     * three parts, the third being a valid conference ID. For a fragment a/b/123/pw the ID is 123
     * and the password pw; with exactly three parts the password is empty before encoding.
     */
    private boolean joinByUrl(String url) {
        LogUI.w("PreConfRouteActivity", "joinWiseCloud:" + url);
        boolean isUrlInvalid = !TextUtils.isEmpty(url);
        if (isUrlInvalid) {
            String replaceUrl = UrlUtils.replaceUrl(url);
            Uri uri = Uri.parse(replaceUrl);
            String jsonObj = uri.getFragment();
            isUrlInvalid = !TextUtils.isEmpty(jsonObj);
            if (isUrlInvalid) {
                String[] arr = jsonObj.split("/");
                isUrlInvalid = arr.length >= 3 && MeetingUtils.isValidConfId(arr[2]);
                if (isUrlInvalid) {
                    String pwd = arr.length > 3 ? arr[3] : "";
                    String encodePwd = EncodeUtils.encode(pwd);
                    MeetingUtils.joinConf(arr[2], encodePwd, false, true, false, "", "",
                            UrlUtils.getUrlParams(url));
                }
            }
        }
        return isUrlInvalid;
    }

    private void onDialogClick(Dialog dialog, Button button, int which) {
        finish();
        dialog.dismiss();
    }

    /**
     * Copies every bundle entry into the query of the ID join URI. The first pair follows ? and
     * later ones get &, so {a=1, b=2} gives ?a=1&b=2 in keySet order. Values pass through
     * String.valueOf without encoding, and an empty bundle adds no ?.
     */
    private void openJoinConfUrl(Bundle bundle) {
        StringBuilder url = new StringBuilder("ui://welink.cloudconference/startIdJoinConf");
        Set<String> keys = bundle.keySet();
        String keyTemp;
        String valueTemp;
        int size = keys.size();
        if (size > 0) {
            url.append('?');
        }
        for (String key : keys) {
            valueTemp = String.valueOf(bundle.get(key));
            keyTemp = key;
            if ('?' == url.charAt(url.length() - 1)) {
                url.append(keyTemp);
                url.append("=");
                url.append(valueTemp);
            } else {
                url.append("&");
                url.append(keyTemp);
                url.append("=");
                url.append(valueTemp);
            }
        }
        LogUI.w("PreConfRouteActivity", "url: " + url);
        ServiceRouter.openUri(ConfManager.getInstance().context, url.toString());
    }

    /**
     * During a SIM call this shows a centered toast and stops. Otherwise it opens the call URI
     * with isVideo and calleeInfo taken from the bundle.
     */
    private void routeToCall(Bundle objBundle) {
        boolean isInSimCall = SimCallChecker.isInSimCall(this);
        if (isInSimCall) {
            ToastBuilder.create().setText(this.getString(R.string.preconfui_is_in_simcall)).setGravity(Gravity.CENTER).show();
            return;
        }
        String calleeInfo = objBundle.getString("calleeInfo");
        String url = "ui://welink.wiseconference/startCall" + "?isVideo="
                + objBundle.getString("isVideo") + "&calleeInfo=" + calleeInfo;
        ActivityNavigator.openUri(url);
    }

    /**
     * A null bundle or a non-numeric itEventType finishes at once. A missing or empty one leaves
     * the event at 0, which the switch sends to the URL route.
     */
    @Override
    public void onHandleBundle(Bundle editorBundle) {
        int intActivityEvent = 0;
        if (editorBundle != null) {
            String strEventType = editorBundle.getString("itEventType");
            if (strEventType != null && !strEventType.equals("")) {
                try {
                    intActivityEvent = Integer.parseInt(strEventType);
                } catch (NumberFormatException e1) {
                    LogUI.error("PreConfRouteActivity", "strEventType exception: " + e1.getMessage());
                    finish();
                    return;
                }
            }
            routeByEventType(intActivityEvent, editorBundle);
        } else {
            finish();
        }
    }

    /**
     * The conference module is injected before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.conference");
        super.onCreate(savedInstanceState);
    }
}
