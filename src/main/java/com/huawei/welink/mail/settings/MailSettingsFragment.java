/*
 * Builds the mail settings screen: onCreateView inflates the layout once, looks up the views and
 * wires the row listeners, then hides rows by build and account type before loading each control's
 * state from MailSettings. Each switch writes its new value back to MailSettings at once as the
 * string "1" or "0", and most also log a tracking event. Rows that open another screen for a
 * result use request codes 1125, 1126, 1127 and 1129, and onActivityResult refreshes the matching
 * summary text from the returned extras. Holding the sync-days row or the send-sound row for 3.5
 * seconds runs a delayed task. Unbinding or resetting the mailbox clears local mail data through
 * MailApi, and getCallback then restarts the app at the task's base activity.
 */
package com.huawei.welink.mail.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.MailApiStatic;
import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.hwmail.process.MailProcessController;
import com.huawei.hwmail.setting.MailSettings;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.tsnackbar.TSnackbarBuilder;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.utils.MailPermissionUtil;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.utils.bundle.BundleConfig;
import com.huawei.welink.calendar.ui.view.SlidButton;
import com.huawei.works.mail.common.MailOperationCallback;
import com.huawei.works.mail.data.bd.BasicBD;
import com.huawei.works.mail.data.bd.OofBD;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.login.LoginParam;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MailSettingsFragment extends Fragment {
    private boolean pendingFlag = false;
    private boolean reloadFlag = false;
    private boolean syncFlag = false;

    /**
     * Posted on noticeLayout when the sync-days row is pressed and removed on release, so it only
     * runs, showing the reset dialog, after a 3.5 second hold; it holds this fragment so the
     * confirm listener can reach getCallback.
     */
    private Runnable resetDataTask = new ResetDataTask(this);

    // MDM测试入口
    private Runnable mdmTestTask = new Runnable() {
        @Override
        public void run() {
            // The task fires after a delay, so the fragment may be detached by then, and without
            // an activity there is no context to open the route with.
            if (getActivity() == null) {
                return;
            }
            // Any exception from routing is caught and logged at debug level, so a failed route
            // does not propagate out of the posted task.
            try {
                AppRouter.getInstance().openUri(getContext(), "ui://welink.security/mdmTest");
            } catch (Exception e) {
                LogUtils.d(e);
            }
        }
    };

    /**
     * Inflated once in onCreateView and kept; later onCreateView calls detach and return it
     * instead of rebuilding, so every view field below refers to this one tree.
     */
    private View rootView;
    /**
     * View references filled by initFindViewById and initFindViewById0; they are null until
     * onCreateView has looked them up, so the init and listener methods must only run after that
     * lookup.
     */
    TextView autoLoadTitle;
    TextView accountManager;
    TextView noticeLayout;
    TextView popSyncTitle;
    TextView autoReplyTitle;
    TextView autoReplyTips;
    TextView foldSameTopicTitle;
    TextView sendMailSoundTitle;
    TextView autoDownloadTitle;
    TextView regularCleaningTitle;
    TextView regularCleaningTips;
    TextView doNotDisturbTitle;
    TextView spareModeTitle;
    TextView spareModeTips;
    TextView normalModeTitle;
    TextView normalModeTips;
    TextView signatureTitle;
    TextView signatureTips;
    TextView skinColorTitle;
    TextView skinColorTips;
    TextView backgroundAutoLoadTitle;
    TextView backgroundAutoLoadTips;
    RelativeLayout autoLoadLayout;
    LinearLayout syncDaysLayout;
    LinearLayout autoReplyLayout;
    RelativeLayout foldSameTopicLayout;
    RelativeLayout sendMailSoundLayout;
    RelativeLayout autoDownloadLayout;
    View autoDownloadDivider;
    LinearLayout regularCleaningLayout;
    RelativeLayout doNotDisturbLayout;
    LinearLayout spareModeLayout;
    View spareModeDivider;
    LinearLayout normalModeLayout;
    LinearLayout signatureLayout;
    LinearLayout skinColorLayout;
    LinearLayout backgroundAutoLoadLayout;
    SlidButton autoLoadSwitch;
    SlidButton groupByTopicSwitch;
    SlidButton sendMailSoundSwitch;
    SlidButton autoDownloadSwitch;
    SlidButton backgroundAutoLoadSwitch;
    SlidButton skinColorSwitch;
    ImageView backArrow;
    ImageView spareModeCheck;
    ImageView normalModeCheck;
    ImageView syncDaysArrow;
    ImageView autoReplyArrow;
    ImageView popSyncArrow;
    ImageView regularCleaningArrow;
    ImageView doNotDisturbArrow;
    ImageView signatureArrow;
    RelativeLayout titleLayout;
    TextView titleText;
    View autoLoadDivider;
    View autoReplyDivider;
    RelativeLayout popSyncLayout;
    View popSyncDivider;
    LinearLayout untieMailLayout;
    TextView changeMailText;
    WeLoadingView loadingView;

    /**
     * Cached copy of the stored work mode; the mode click handlers compare against it so tapping
     * the mode that is already selected writes nothing.
     */
    private String workMode;
    /**
     * Created in onCreate and used to delay the auto-reply refresh posted by the EventBus
     * subscriber.
     */
    private Handler handler;

    /**
     * Reads the group-by-topic flag, where "1" means on, then saves each toggle back as "1" or "0"
     * after logging the matching tracking event.
     */
    private void initTopic() {
        groupByTopicSwitch.setState("1".equals(MailSettings.getInstance().getGroupByTopic()));
        groupByTopicSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            @Override
            public void onChanged(boolean switchState) {
                if (switchState) {
                    MailEventTracker.trackEvent(getActivity(), "mail_SetPolymerization(on)", "邮件聚合功能开关（开）", true);
                } else {
                    MailEventTracker.trackEvent(getActivity(), "mail_SetPolymerization(off)", "邮件聚合功能开关（关）", true);
                }
                MailSettings.getInstance().setGroupByTopic(switchState ? "1" : "0");
            }
        });
    }
    
    /**
     * Only the exact value "0" selects normal mode; any other stored value checks spare mode, and
     * exactly one of the two check marks is left visible.
     */
    private void initWorkMode() {
        workMode = MailSettings.getInstance().getWorkMode("1");
        if ("0".equals(workMode)) {
            spareModeCheck.setVisibility(View.INVISIBLE);
            normalModeCheck.setVisibility(View.VISIBLE);
        } else {
            spareModeCheck.setVisibility(View.VISIBLE);
            normalModeCheck.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Applies the BundleConfig sizes in raw pixels: row titles use the title size, row summaries
     * the value size and the longer descriptions the desc size. It runs after init, so these sizes
     * replace the layout's own.
     */
    private void setFontSize() {
        autoLoadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        accountManager.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        noticeLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        autoReplyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        autoReplyTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        foldSameTopicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        sendMailSoundTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        autoDownloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        regularCleaningTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        regularCleaningTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        doNotDisturbTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        spareModeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        spareModeTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        normalModeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        normalModeTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        signatureTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        signatureTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getValueTextSize());
        skinColorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        skinColorTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        backgroundAutoLoadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        backgroundAutoLoadTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getDescTextSize());
        changeMailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
        popSyncTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, BundleConfig.getTitleTextSize());
    }

    /**
     * POP3 accounts lose the sync-days, auto-reply, attachment download and cleanup,
     * do-not-disturb, work-mode and background-loading rows and gain the POP sync row; other
     * accounts only hide the POP row. This runs before init, which is why initAttachment checks
     * the account type again before showing the cleanup row.
     */
    private void setPop3Visibility() {
        if (MailUtil.isPop3ServerMail()) {//pop3账户
            syncDaysLayout.setVisibility(View.GONE);
            autoReplyDivider.setVisibility(View.GONE);
            autoLoadDivider.setVisibility(View.GONE);
            autoReplyLayout.setVisibility(View.GONE);
            autoDownloadLayout.setVisibility(View.GONE);
            autoDownloadDivider.setVisibility(View.GONE);
            regularCleaningLayout.setVisibility(View.GONE);
            doNotDisturbLayout.setVisibility(View.GONE);
            spareModeLayout.setVisibility(View.GONE);
            spareModeDivider.setVisibility(View.GONE);
            normalModeLayout.setVisibility(View.GONE);
            backgroundAutoLoadLayout.setVisibility(View.GONE);
            popSyncLayout.setVisibility(View.VISIBLE);
            popSyncDivider.setVisibility(View.VISIBLE);
        } else {//非pop3账户，隐藏POP同步设置
            popSyncLayout.setVisibility(View.GONE);
            popSyncDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the "none" text when signatures are disabled; when enabled, types "0", "1" and "2" map
     * to the system, custom and device texts, and any other type leaves the previous text in
     * place.
     */
    private void setSignatureModeText() {
        boolean enable = "1".equals(MailSettings.getInstance().getSignatureEnable("1"));
        String result = MailSettings.getInstance().getChooseSignatureType();
        if (enable) {
            if ("0".equals(result)) {
                signatureTips.setText(R.string.mail_signature_system);
            } else if ("1".equals(result)) {
                signatureTips.setText(R.string.mail_signature_custom);
            } else if ("2".equals(result)) {
                signatureTips.setText(R.string.mail_signature_device);
            }
        } else {
            signatureTips.setText(R.string.mail_signature_none);
        }
    }


    /**
     * Runs on the UI thread once the mail data has been cleared: hides the spinner, starts the
     * base activity of the first running task with NEW_TASK and CLEAR_TASK so the screens above it
     * are dropped, empties the cached mail list, then marks the mail process inactive and resets
     * it.
     */
    @NonNull
    private Runnable getActionRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);

                // A detached fragment makes getActivity() return null here; that
                // NullPointerException is logged, and the process controller below is still reset.
                try {
                    //关闭之前跳转到主页
                    ActivityManager mActivityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                    ComponentName topActivity = mActivityManager.getRunningTasks(1).get(0).baseActivity;
                    Intent intent = new Intent();
                    intent.setComponent(topActivity);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // The shared list is cleared in place rather than replaced, so every holder of
                    // that same list sees it empty.
                    List<BasicBD> resultList = FileUtils.mailDataList;
                    if (resultList != null) {
                        resultList.clear();
                    }
                } catch (NullPointerException e) {
                    LogUtils.error(e);
                }
                MailProcessController.setActive(false);
                MailProcessController.reset();
            }
        };
    }

    /**
     * Package-visible so ResetConfirmListener can pass it to oneKeyClearDB. The result is handed
     * to runOnUiThread so the follow-up view work runs on the UI thread whatever thread reports
     * it; if no activity is attached by then, nothing runs, and the code and data are not read
     * either way.
     */
    @NonNull
    final MailOperationCallback getCallback() {
        return new MailOperationCallback() {
            @Override
            public void onResult(int code, Bundle data) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(getActionRunnable());
                }
            }
        };
    }

    /**
     * Fills every control from MailSettings and attaches the switch listeners, so the views must
     * already be looked up. The title bar's touch listener returns true, so touches on the title
     * bar are consumed there.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // The sync-days summary is built from the stored look-back value and the mail_day array by
        // the same helper MailSyncDaysActivity uses, so both screens show the same label for a
        // value.
        String[] msgValues = getResources().getStringArray(R.array.mail_day);
        String syncBack = MailSettings.getInstance().getSyncLookBack();
        noticeLayout.setText(MailSyncDaysActivity.getSyncDaysText(syncBack, msgValues));

        initAutoLoad();
        initTopic();

        initWorkMode();
        setSignatureModeText();
        initSyncBack();

        titleLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //初始化是否开启发送邮件提示音
        boolean isStartSmtpSound = "1".equals(MailSettings.getInstance().getMailSendSoundEnable());
        initSendMailSound(isStartSmtpSound);

        initAttachment();

        // Background loading uses the same "1"/"0" string flag and is saved on every toggle
        // without a tracking event.
        boolean isBackgroundEnable = "1".equals(MailSettings.getInstance().getEnableSvnInBackground());
        backgroundAutoLoadSwitch.setState(isBackgroundEnable);
        backgroundAutoLoadSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            @Override
            public void onChanged(boolean switchState) {
                MailSettings.getInstance().setEnableSvnInBackground(switchState ? "1" : "0");
            }
        });

        initSkinColor();

        // A missing out-of-office record is replaced by an empty one so the state check still
        // runs; state 2 shows enabled and any other value disabled.
        OofBD oof = MailApi.getInstance().getOof(null);
        if (oof == null) {
            oof = new OofBD();
        }
        boolean state = oof.getOofState() == 2;

        autoReplyTips.setText(state ? R.string.mail_enable : R.string.mail_disable);
    }

    /**
     * Runs last in onCreateView and only ever sets GONE, so it can hide the attachment row further
     * but never show it again.
     */
    private void hideWifiAutoLoad() {
        if (!MailPermissionUtil.isWifiAutoLoadSupported()) {
            autoDownloadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Anything other than exactly "1" counts as off. When on, the cleanup row appears for non-POP3
     * accounts, and its summary comes from the cleanup setting: "0" one week, "1" two weeks, "2"
     * three weeks, "3" one month, and any other value an empty summary.
     */
    private void initAttachment() {
        String jsonSwitch = MailSettings.getInstance().getDownloadAttachmentInWifi();
        if (TextUtils.isEmpty(jsonSwitch) || !"1".equals(jsonSwitch)) {
            autoDownloadSwitch.setState(false);
        } else {
            autoDownloadSwitch.setState(true);
            if (!MailUtil.isPop3ServerMail()) {
                regularCleaningLayout.setVisibility(View.VISIBLE);
            }
            String count = MailSettings.getInstance().getCleanUpAttachmentLockBack();
            String jsonTips = "";
            if ("0".equals(count)) {
                jsonTips = getString(R.string.mail_attachment_clean_one_week);
            } else if ("1".equals(count)) {
                jsonTips = getString(R.string.mail_attachment_clean_two_week);
            } else if ("2".equals(count)) {
                jsonTips = getString(R.string.mail_attachment_clean_three_week);
            } else if ("3".equals(count)) {
                jsonTips = getString(R.string.mail_attachment_clean_one_month);
            }
            regularCleaningTips.setText(jsonTips);
        }
        autoDownloadSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            @Override
            public void onChanged(boolean switchState) {
                // Turning the switch on also resets the cleanup period to "0" and its summary to
                // one week, so enabling again starts from the shortest period; turning it off
                // hides the row but leaves the stored period alone.
                if (switchState) {
                    MailEventTracker.trackEvent(getActivity(), "mail_automatic_download_on", "WiFi下自动下载附件-打开", true);
                    if (!MailUtil.isPop3ServerMail()) {
                        regularCleaningLayout.setVisibility(View.VISIBLE);
                    }
                    MailSettings.getInstance().setDownloadAttachmentInWifi("1");
                    MailSettings.getInstance().setCleanUpAttachmentLockBack("0");
                    regularCleaningTips.setText(getString(R.string.mail_attachment_clean_one_week));
                } else {
                    MailEventTracker.trackEvent(getActivity(), "mail_automatic_download_off", "WiFi下自动下载附件-关闭", true);
                    regularCleaningLayout.setVisibility(View.GONE);
                    MailSettings.getInstance().setDownloadAttachmentInWifi("0");
                }
            }
        });
    }

    /**
     * Auto-load is backed by the ping setting: "1" is on, and each toggle logs an on or off event
     * and then saves "1" or "0".
     */
    private void initAutoLoad() {
        boolean isAutoLoadEnable = "1".equals(MailSettings.getInstance().getPingEnable("1"));
        autoLoadSwitch.setState(isAutoLoadEnable);
        autoLoadSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            @Override
            public void onChanged(boolean switchState) {
                if (switchState) {
                    MailEventTracker.trackEvent(getActivity(), "mail_SetAutoloading(on)", "自动加载邮件开关（开）", true);
                } else {
                    MailEventTracker.trackEvent(getActivity(), "mail_SetAutoloading(off)", "自动加载邮件开关（关）", true);
                }
                MailSettings.getInstance().setPingEnable(switchState ? "1" : "0");
            }
        });
    }

    /**
     * Split into two methods; initFindViewById0 ends by tinting the arrows in setSvgColor, so
     * every image view must be found before that call.
     */
    private void initFindViewById() {
        autoLoadTitle = rootView.findViewById(R.id.tv_title_mail_auto_load);
        accountManager = rootView.findViewById(R.id.tv_title_sync_days);
        noticeLayout = rootView.findViewById(R.id.tv_tips_sync_days);
        popSyncTitle = rootView.findViewById(R.id.tv_title_pop_sync);
        autoReplyTitle = rootView.findViewById(R.id.tv_title_auto_reply_enable);
        autoReplyTips = rootView.findViewById(R.id.tv_tips_auto_reply_enable);
        foldSameTopicTitle = rootView.findViewById(R.id.tv_title_fold_same_topic);
        sendMailSoundTitle = rootView.findViewById(R.id.tv_title_send_mail_sound);
        autoDownloadTitle = rootView.findViewById(R.id.tv_title_auto_download_attachment);
        regularCleaningTitle = rootView.findViewById(R.id.tv_title_regular_cleaning_days);
        regularCleaningTips = rootView.findViewById(R.id.tv_tips_regular_cleaning_days);
        doNotDisturbTitle = rootView.findViewById(R.id.tv_title_do_not_disturb);
        spareModeTitle = rootView.findViewById(R.id.tv_title_spare_mode);
        spareModeTips = rootView.findViewById(R.id.tv_tips_spare_mode);
        normalModeTitle = rootView.findViewById(R.id.tv_title_normal_mode);
        normalModeTips = rootView.findViewById(R.id.tv_tips_normal_mode);
        signatureTitle = rootView.findViewById(R.id.tv_title_signature_mode);
        signatureTips = rootView.findViewById(R.id.tv_tips_signature_mode);
        skinColorTitle = rootView.findViewById(R.id.tv_title_enable_mail_skin_color);
        skinColorTips = rootView.findViewById(R.id.tv_tips_enable_mail_skin_color);
        backgroundAutoLoadTitle = rootView.findViewById(R.id.tv_title_background_mail_auto_load);
        backgroundAutoLoadTips = rootView.findViewById(R.id.tv_tips_background_mail_auto_load);
        autoLoadLayout = rootView.findViewById(R.id.rl_mail_auto_load);
        syncDaysLayout = rootView.findViewById(R.id.ll_sync_days);
        autoReplyLayout = rootView.findViewById(R.id.ll_auto_reply);
        foldSameTopicLayout = rootView.findViewById(R.id.rl_fold_same_topic);
        sendMailSoundLayout = rootView.findViewById(R.id.rl_send_mail_sound);
        autoDownloadLayout = rootView.findViewById(R.id.rl_auto_download_attachment);
        autoDownloadDivider = rootView.findViewById(R.id.view_divider_auto_download_attachment);
        regularCleaningLayout = rootView.findViewById(R.id.ll_regular_cleaning);
        doNotDisturbLayout = rootView.findViewById(R.id.mail_setting_ll_do_not_disturb);
        spareModeLayout = rootView.findViewById(R.id.ll_spare_mode);
        spareModeDivider = rootView.findViewById(R.id.view_divider_spare_mode);
        normalModeLayout = rootView.findViewById(R.id.ll_normal_mode);
        signatureLayout = rootView.findViewById(R.id.ll_signature_setting);

        initFindViewById0();
    }

    private void initFindViewById0() {
        skinColorLayout = rootView.findViewById(R.id.ll_enable_mail_skin_color);
        backgroundAutoLoadLayout = rootView.findViewById(R.id.ll_background_mail_auto_load);
        spareModeCheck = rootView.findViewById(R.id.iv_current_spare);
        normalModeCheck = rootView.findViewById(R.id.iv_current_normal);
        autoLoadSwitch = rootView.findViewById(R.id.sb_mail_auto_load);
        groupByTopicSwitch = rootView.findViewById(R.id.sb_fold_same_topic);
        sendMailSoundSwitch = rootView.findViewById(R.id.sb_send_mail_sound);
        autoDownloadSwitch = rootView.findViewById(R.id.sb_auto_download_attachment);
        backgroundAutoLoadSwitch = rootView.findViewById(R.id.sb_background_mail_auto_load);
        skinColorSwitch = rootView.findViewById(R.id.sb_enable_mail_skin_color);
        titleLayout = rootView.findViewById(R.id.rl_title);

        titleText = rootView.findViewById(R.id.tv_title);

        // Long-pressing the title shows the login protocol in a toast; returning false leaves the
        // long press unconsumed.
        titleText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                String protocol = LoginParam.getProtocol();
                ToastUtil.makeText(PlatformApi.getApplicationContext(), protocol, Prompt.NORMAL).show();
                return false;
            }
        });
        MailUtil.setTextStroke(titleText);

        autoLoadDivider = rootView.findViewById(R.id.view_divider_auto_load);
        autoReplyDivider = rootView.findViewById(R.id.auto_reply_divider);
        popSyncLayout = rootView.findViewById(R.id.rl_pop_sync);
        popSyncDivider = rootView.findViewById(R.id.pop_sync_divider);
        untieMailLayout = rootView.findViewById(R.id.ll_untie_mail);
        changeMailText = rootView.findViewById(R.id.tv_change_mail);
        loadingView = rootView.findViewById(R.id.we_loading_view);
        backArrow = rootView.findViewById(R.id.iv_back);
        syncDaysArrow = rootView.findViewById(R.id.iv_arrow_right_sync_days);
        autoReplyArrow = rootView.findViewById(R.id.iv_arrow_right_auto_reply_enable);
        popSyncArrow = rootView.findViewById(R.id.iv_arrow_right_pop_sync);
        regularCleaningArrow = rootView.findViewById(R.id.iv_arrow_right_regular_cleaning_days);
        doNotDisturbArrow = rootView.findViewById(R.id.iv_arrow_right_do_not_disturb);
        signatureArrow = rootView.findViewById(R.id.iv_arrow_right_signature_mode);

        setSvgColor();

    }

    /**
     * Tints vector icons at runtime: the back arrow gets a state list of two shades, one
     * right-arrow drawable is shared by all six row arrows, and one radio drawable by both mode
     * checks.
     */
    private void setSvgColor() {
        StateListDrawable stateListDrawable = MailUtil.addStateDrawable(MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_left_line,R.color.mail_svg_333333), MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_left_line,R.color.mail_svg_666666));
        backArrow.setImageDrawable(stateListDrawable);//返回键

        Drawable right = MailUtil.changeSvgColor(getContext(), R.drawable.common_arrow_right_line,R.color.mail_svg_999999);
        syncDaysArrow.setImageDrawable(right);//同步邮件
        autoReplyArrow.setImageDrawable(right);//自动回复
        popSyncArrow.setImageDrawable(right);//Pop同步下载设置
        regularCleaningArrow.setImageDrawable(right);//附件定时清理
        doNotDisturbArrow.setImageDrawable(right);//免打扰
        signatureArrow.setImageDrawable(right);//邮件签名

        Drawable current = MailUtil.changeSvgColor(getContext(), R.drawable.common_radio_line,R.color.welink_main_color);
        spareModeCheck.setImageDrawable(current);//省流量模式
        normalModeCheck.setImageDrawable(current);//普通模式

    }

    /**
     * 设置是否开启发送邮件提示音
     * 增加启动隐藏入口
     * @param isStartSound
     */
    private void initSendMailSound(boolean isStartSound) {

        sendMailSoundSwitch.setState(isStartSound);
        sendMailSoundSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            @Override
            public void onChanged(boolean enable) {
                if (enable) {
                    MailEventTracker.trackEvent(getActivity(), "mail_SetPromptSound(on)", "发送邮件提示音开关(开)", true);
                } else {
                    MailEventTracker.trackEvent(getActivity(), "mail_SetPromptSound(off)", "发送邮件提示音开关(关)", true);
                }
                MailSettings.getInstance().setMailSendSoundEnable(enable ? "1" : "0");
            }
        });
        // Touching the sound row never toggles anything by itself: pressing posts mdmTestTask for
        // 3500 ms, and lifting or cancelling earlier removes it. Returning true consumes the
        // touch, so the row gets no click.
        sendMailSoundLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The task is posted on and removed from titleLayout; the removal only
                        // works because both calls go through that same view.
                        titleLayout.removeCallbacks(mdmTestTask);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        titleLayout.postDelayed(mdmTestTask, 3500L);
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Wires each row to its handler; these rows are looked up again by id rather than through the
     * fields, apart from the POP sync row.
     */
    private void initSetClickLister() {
        rootView.findViewById(R.id.ll_regular_cleaning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegularCleaningClick(v);
            }
        });
        rootView.findViewById(R.id.ll_auto_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAutoReplyLayoutClick(v);
            }
        });

        rootView.findViewById(R.id.ll_sync_days).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSyncDaysLLClick(v);
            }
        });
        rootView.findViewById(R.id.mail_setting_ll_do_not_disturb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonotDisturbClick(v);
            }
        });
        rootView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIvClick(v);
            }
        });
        rootView.findViewById(R.id.ll_normal_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNormalModeLLClick(v);
            }
        });
        rootView.findViewById(R.id.ll_spare_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpareModeLLClick(v);
            }
        });
        rootView.findViewById(R.id.ll_signature_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchSignatureSettingActivity(v);

            }
        });
        popSyncLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPopSyncLClick(v);
            }
        });
    }

    /**
     * The skin colour switch follows the same pattern: "1" is on, and each toggle is saved as "1"
     * or "0" with no tracking event.
     */
    private void initSkinColor() {
        boolean isSkinEnable = "1".equals(MailSettings.getInstance().getEnableMailSkinColor());
        skinColorSwitch.setState(isSkinEnable);
        skinColorSwitch.setOnChangedListener(new SlidButton.SwitchChangeListener() {
            @Override
            public void onChanged(boolean switchState) {
                MailSettings.getInstance().setEnableMailSkinColor(switchState ? "1" : "0");
            }
        });
    }

    /**
     * Same hold-to-trigger pattern as the sound row, but posted on noticeLayout and returning
     * false, so a short tap still reaches the row's click listener and opens the sync-days screen.
     */
    private void initSyncBack() {
        syncDaysLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // A hold long enough to open the reset dialog ends as a cancel, so no click follows.
                        if (event.getEventTime() - event.getDownTime() >= 3500L) {
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    // ACTION_UP falls through into this case, so both ways a touch can end remove
                    // the pending reset task.
                    case MotionEvent.ACTION_CANCEL:
                        noticeLayout.removeCallbacks(resetDataTask);
                        break;
                    // Example: pressing at 0 ms lets the task run at 3500 ms and open the dialog;
                    // releasing at 3600 ms gives a gap of 3600 ms, at least 3500, so the up is
                    // turned into a cancel.
                    case MotionEvent.ACTION_DOWN:
                        noticeLayout.postDelayed(resetDataTask, 3500L);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * launchSignatureSettingActivity
     *
     * @param v view
     */
    public void launchSignatureSettingActivity(View v) {
        MailEventTracker.trackEvent(getActivity(), "mail_Sign", "邮件签名", true);
        // Request code 1126 makes onActivityResult read the signature settings again on return.
        startActivityForResult(new Intent(getActivity(), MailSignatureActivity.class), 1126);
    }

    public void onAutoReplyLayoutClick(View v) {
        // Request code 1129; the result is expected to carry the autoReplyEnable and
        // saveSettingSuccess extras.
        startActivityForResult(new Intent(getActivity(), MailAutoReplyActivity.class), 1129);
    }

    public void onBackIvClick(View v) {
        getActivity().finish();
    }


    public void onDonotDisturbClick(View v) {
        MailEventTracker.trackEvent(getActivity(), "mail_DoNotDisturb", "免打扰邮件", true);
        startActivity(new Intent(getActivity(), DonotDisturbActivity.class));
    }
    /**
     * Writes mode "0" only when it is not already selected, then swaps the check marks to match
     * the cached value.
     */
    public void onNormalModeLLClick(View v) {
        if (!"0".equals(workMode)) {
            MailEventTracker.trackEvent(getActivity(), "mail_NetworkTraffic_normal", "普通模式", true);
            MailSettings.getInstance().setWorkMode("0");
            workMode = "0";
            spareModeCheck.setVisibility(View.INVISIBLE);
            normalModeCheck.setVisibility(View.VISIBLE);
        }
    }

    public void onPopSyncLClick(View view) {
        startActivity(new Intent(getActivity(), MailPopSyncSettingActivity.class));
    }

    public void onRegularCleaningClick(View v) {
        startActivityForResult(new Intent(getActivity(), MailRegularCleaningActivity.class), 1127);
    }

    /**
     * Mirror of the normal-mode handler for mode "1", so both the store and the check marks change
     * together.
     */
    public void onSpareModeLLClick(View v) {
        if (!"1".equals(workMode)) {
            MailEventTracker.trackEvent(getActivity(), "mail_NetworkTraffic_economic", "省流量模式", true);
            MailSettings.getInstance().setWorkMode("1");
            workMode = "1";
            spareModeCheck.setVisibility(View.VISIBLE);
            normalModeCheck.setVisibility(View.INVISIBLE);
        }
    }

    public void onSyncDaysLLClick(View v) {
        startActivityForResult(new Intent(getActivity(), MailSyncDaysActivity.class), 1125);
    }

    /**
     * Refreshes summaries from returned extras; resultCode is not read. 1125 and 1127 copy a
     * non-empty userSelect text into the sync-days or cleanup summary, and 1125 also logs it as
     * {'time':'...'}; 1126 reads the signature settings again; 1129 updates the auto-reply text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1125 == requestCode) {
            if (data != null) {
                String newMsg = data.getStringExtra("userSelect");
                if (!TextUtils.isEmpty(newMsg)) {
                    String msg = "{'time':'" + newMsg + "'}";
                    MailEventTracker.trackEventWithValue(getActivity(), "mail_SynchroDays", "邮件同步天数", 1, msg, true);
                    noticeLayout.setText(newMsg);
                }
            }
        } else if (1127 == requestCode) {
            if (data != null) {
                String newMsg = data.getStringExtra("userSelect");
                if (!TextUtils.isEmpty(newMsg)) {
                    regularCleaningTips.setText(newMsg);
                }
            }
        } else if (1126 == requestCode) {
            setSignatureModeText();
        } else if (1129 == requestCode) {
            if (data != null) {
                String autoReplyEnable = data.getStringExtra("autoReplyEnable");
                String saveSettingSuccess = data.getStringExtra("saveSettingSuccess");
                // Example: autoReplyEnable "2" with saveSettingSuccess "1" or missing shows
                // enabled; saveSettingSuccess "0" leaves the old text unchanged.
                if (TextUtils.isEmpty(saveSettingSuccess) || "1".equals(saveSettingSuccess)) {
                    boolean isOpen = "2".equals(autoReplyEnable);
                    autoReplyTips.setText(isOpen ? R.string.mail_enable : R.string.mail_disable);
                }
            }
        }
    }

    /**
     * Delivered on the main thread and delayed 300 ms before refreshing; the record carried by the
     * event is used first, MailApi is only asked when it is null, and a null from both leaves the
     * text as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoReplySettingChangedEvent(MailAutoReplyActivity.AutoReplySettingChangedEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OofBD oof = event.oof;

                if (oof == null) {
                    oof = MailApi.getInstance().getOof(null);
                }
                if (oof != null) {
                    boolean state = oof.getOofState() == 2;
                    autoReplyTips.setText(state ? R.string.mail_enable : R.string.mail_disable);
                }

            }
        }, 300);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so the subscription lasts for the fragment's
        // whole life, not just its view's.
        EventBus.getDefault().register(this);

        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept rootView is detached from its old parent and returned as is, skipping lookup,
        // listeners and init, so the controls keep the state they showed before.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        } else {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.mail_fragment_settings, container, false);
        }

        initFindViewById();
        initSetClickLister();

        // The row is made unclickable when the dialog opens so a second tap cannot open another
        // one; cancel and the offline branch make it clickable again, while a started unbind
        // leaves it off.
        untieMailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //解绑邮箱
                untieMailLayout.setClickable(false);
                W3Dialog w3Dialog = new W3Dialog(getContext());
                w3Dialog.setBodyText(getString(R.string.mail_clear_mail));
                w3Dialog.setLeftButton(getString(R.string.mail_cancel), getLeftButtonClickListener());
                w3Dialog.setRightButton(getString(R.string.mail_update), getRightButtonClickListener());
                w3Dialog.setRightButtonColor(W3Dialog.RightButtonColor.RED);
                w3Dialog.show();
            }
        });
        // Cloud builds hide auto reply and do-not-disturb, and show the unbind row only for
        // card-type login.
        if (PlatformApi.isCloudVersion()) {
            autoReplyDivider.setVisibility(View.GONE);
            autoReplyLayout.setVisibility(View.GONE);
            doNotDisturbLayout.setVisibility(View.GONE);
            if (PlatformApi.isMailLoginTypeCard()) {
                untieMailLayout.setVisibility(View.VISIBLE);
            }
        }

        // Order matters: visibility first, then init, which may show the cleanup row, then font
        // sizes, then the WiFi check that can hide the attachment row.
        setPop3Visibility();
        init();
        setFontSize();
        hideWifiAutoLoad();
        return rootView;
    }



    /**
     * Cancel only makes the unbind row clickable again and closes the dialog.
     */
    @NonNull
    private DialogInterface.OnClickListener getLeftButtonClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               untieMailLayout.setClickable(true);
               dialog.dismiss();
            }
        };
    }

    /**
     * Offline, it shows a snackbar with duration -2 and makes the row clickable again. Online, it
     * flags a clear in FileUtils, shows the spinner, clears the database with getCallback so the
     * app restarts at its base activity when done, and calls updateOtherModuleEntryByUri(false).
     */
    @NonNull
    private DialogInterface.OnClickListener getRightButtonClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (MailApiStatic.isOffline()) {
                    TSnackbarBuilder snackbar = TSnackbarBuilder.make(untieMailLayout, getString(R.string.mail_net_warn_no_network), Prompt.WARNING);
                    // -2: 一直显示
                    snackbar.setDuration(-2);
                    snackbar.show();
                    untieMailLayout.setClickable(true);
                } else {
                    // This unbind path stores an empty clearDataEmail, whereas the reset confirm
                    // stores the login email.
                    FileUtils.isClearingData = true;
                    FileUtils.clearDataEmail = "";
                    loadingView.setVisibility(View.VISIBLE);
                    MailApi.getInstance().oneKeyClearDB(getCallback());
                    MailApiUtils.updateOtherModuleEntryByUri(false);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
