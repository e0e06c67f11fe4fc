/*
 * Decides on each launch whether to show a wireless display guide screen, go straight to the
 * casting main screen, or close. onCreate first throttles repeated launches through the static
 * lastStartTime and stops if a cast is already running. If cast permission is missing it shows a
 * blocking dialog. It then reads connection extras through hasIntentParams; in the cloud version a
 * launch without them uses the stored "first_tag" preference to choose between the guide and the
 * main screen. initViews loads the guide images with Glide, and onClick either just finishes or,
 * on a first visit, opens the main screen before finishing.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.login.model.TenantInfo;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.core.utility.WindowUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.wirelessdisplay.activity.BaseActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.ExtraUtils;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.PermissionUtils;
import com.huawei.works.wirelessdisplay.util.PreferenceUtils;
import com.huawei.works.wirelessdisplay.util.ToastUtils;

import java.net.URI;

/**
 * 指引页
 */
public class HelpsActivity extends BaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = "HelpsActivity";
    private Button joinButton;
    private LinearLayout backLinearLayout;
    private LinearLayout headLinearLayout;
    private ImageView tipsImageView;

    /**
     * Filled from the "show" extra by hasIntentParams and stays "" when there are no extras;
     * onCreate treats an empty or null value as permission to skip the guide on a repeat visit.
     */
    private String show = "";
    /**
     * These six values are copied from the intent and passed through CommonUtils.buildUriParams
     * into the main screen route.
     */
    private String pincode;
    private String ip;
    private String mac;
    private String mirrorPincode;
    private String mirrorIp;
    private String mirrorMac;
    /**
     * Set only when the guide is shown on the first cloud-version visit, so the join button then
     * opens the main screen instead of just closing.
     */
    private boolean shouldStartMainOnJoin = false;

    // 上次启动时间
    private static long lastStartTime;
    // 两次打开的至少间隔，单位毫秒
    private long minLaunchIntervalMs = 2000;

    public HelpsActivity() {
        if (RedirectProxy.redirect("HelpsActivity()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Returns false without touching any field when there is no intent or no extras. Otherwise it
     * stores all seven extras and returns true if at least one of the six connection values is
     * non-empty; "show" is stored but not counted. For example, an intent carrying only mirrorIp
     * yields true.
     */
    private boolean hasIntentParams() {
        RedirectProxy.Result result = RedirectProxy.redirect("getIntentParams()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect);
        // When the redirect handles the call, its boxed Boolean is returned and no extras are
        // read.
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        show = intent.getStringExtra("show");
        pincode = intent.getStringExtra("pincode");
        ip = intent.getStringExtra("ip");
        mac = intent.getStringExtra("mac");
        mirrorPincode = intent.getStringExtra("mirrorPincode");
        mirrorIp = intent.getStringExtra("mirrorIp");
        mirrorMac = intent.getStringExtra("mirrorMac");
        return (!TextUtils.isEmpty(pincode) || !TextUtils.isEmpty(ip) ||
                !TextUtils.isEmpty(mac) || !TextUtils.isEmpty(mirrorPincode) ||
                !TextUtils.isEmpty(mirrorIp) || !TextUtils.isEmpty(mirrorMac));
    }

    /**
     * Must run after setContentView, because each findViewById result is used at once and a view
     * missing from the layout would fail at setOnClickListener.
     */
    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        joinButton = findViewById(R.id.btn_join);
        joinButton.setOnClickListener(this);
        backLinearLayout = findViewById(R.id.backLinearLayout);
        backLinearLayout.setOnClickListener(this);
        headLinearLayout = findViewById(R.id.ll_head);
        tipsImageView = findViewById(R.id.iv_tips2);
        String language = LocaleUtils.getLanguage();
        Logger.info(LOG_TAG, "language=" + language);

        // The header is a LinearLayout rather than an ImageView, so the image is fetched as a
        // Bitmap into a custom target and wrapped as its background drawable.
        Glide.with(this).asBitmap()
                .load("https://media.example/wmeeting/download_video/All20190625_01")
                .into(new SimpleTarget<Bitmap>() {
                    {
                        RedirectProxy.redirect("HelpsActivity$1(com.huawei.works.wirelessdisplay.activity.HelpsActivity)",
                                new Object[]{HelpsActivity.this}, this,
                                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$1$PatchRedirect);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,com.bumptech.glide.request.transition.Transition)",
                                new Object[]{resource, transition}, this,
                                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$1$PatchRedirect).isSupport) {
                            return;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        headLinearLayout.setBackground(drawable);
                    }
                });

        // Only a language code equal to "zh", ignoring case, gets the Chinese tips image; every
        // other language gets the English one.
        if (language.equalsIgnoreCase("zh")) {
            Glide.with(this)
                    .load("https://media.example/wmeeting/download_video/Android20190625_02_cn")
                    .into(tipsImageView);
        } else {
            Glide.with(this)
                    .load("https://media.example/wmeeting/download_video/Android20190625_02_en")
                    .into(tipsImageView);
        }
    }

    /**
     * Dismisses the dialog and closes the activity, so acknowledging the missing permission ends
     * the screen.
     */
    private void dismissForbidDialog(DialogInterface dialog, int which) {
        if (RedirectProxy.redirect("lambda$showForbidDialog$0(android.content.DialogInterface,int)",
                new Object[]{dialog, new Integer(which)}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        dialog.dismiss();
        finish();
    }

    private void showForbidDialog() {
        if (RedirectProxy.redirect("showForbidDialog()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        // The tenant name, Chinese or English according to the current locale, fills the
        // placeholder in the no-permission message.
        TenantInfo tenantInfo = ExtraUtils.fromJson(LoginManager.getInstance().getTenantInfo(), TenantInfo.class);
        String title = LocaleUtils.isChinese() ? tenantInfo.getTenantCn() : tenantInfo.getTenantEn();
        new W3Dialog(this)
                .setMessage(getString(R.string.wirelessdisplay_no_permission_cast, title))
                .setMiddleButton(getString(R.string.welink_image_picker_i_know), (dialog, which) -> dismissForbidDialog(dialog, which))
                .setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE)
                .show();
    }

    private void startMainProcessActivity() {
        if (RedirectProxy.redirect("startMainProcessActivity()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        // The parameter string is appended directly to the route path; if it makes the URI
        // malformed, the exception is only logged and callers still finish this activity.
        String pathParams = CommonUtils.buildUriParams(pincode, ip, mac,
                mirrorPincode, mirrorIp, mirrorMac);
        try {
            URI uri = new URI("ui://welink.wirelessdisplay/MainProcessActivity" + pathParams);
            AppRouter.getInstance().openUri(this, uri);
        } catch (Exception e) {
            Logger.error(LOG_TAG, "startMainProcessActivity error:" + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        // Join closes the guide in every case; only on a first cloud visit does it open the main
        // screen first.
        if (view.getId() == R.id.btn_join) {
            if (this.shouldStartMainOnJoin) {
                // 跳转到投屏主页面
                startMainProcessActivity();
                finish();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.backLinearLayout) {
            finish();
        } else {
            Logger.info(LOG_TAG, "onclick");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        // Module injection is done before super.onCreate so that it is in place during the base
        // class setup.
        ModuleInjector.getInstance().inject("welink.wirelessdisplay");
        super.onCreate(savedInstanceState);
        // Context.getColor(int) exists only from API 23, so older devices read the colour through
        // Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityUtils.setStatusBarColor(this, getColor(R.color.wirelessdisplay_c_f9f9f9));
        } else {
            ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.wirelessdisplay_c_f9f9f9));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag also requires API 23; it draws dark status icons over the
            // light status bar colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        Logger.info(LOG_TAG, "HelpsActivity onCreate");
        // lastStartTime is static and shared by every instance, so launches less than 2000 ms
        // apart are dropped. Each dropped launch also resets the timer: launches at 10000, 11500
        // and 13000 ms all close, because each is within 2000 ms of the one before. Math.abs also
        // rejects a start time that lies in the future.
        if (Math.abs(System.currentTimeMillis() - lastStartTime) < minLaunchIntervalMs) {
            Logger.info(LOG_TAG, "HelpsActivity Less than 2 seconds");
            lastStartTime = System.currentTimeMillis();
            finish();
            return;
        }
        // 记录本次启动时间
        lastStartTime = System.currentTimeMillis();

        // A cast already in progress shows a warning toast and closes the screen before any
        // permission or guide logic runs.
        if (CommonUtils.isCasting()) {
            ToastUtils.show(getApplicationContext(),
                    R.string.wirelessdisplay_main_cast_conflict_toast,
                    Prompt.WARNING);
            // 投放已开启，不再执行展示逻辑
            finish();
            return;
        }

        // Returns without a layout and without finishing, so the dialog sits over an empty
        // activity until its button calls finish.
        if (!PermissionUtils.hasCastPermission()) {
            showForbidDialog();
            return;
        }

        // This branch runs only in the cloud version when no connection value was passed.
        if (!hasIntentParams() && DisplayModule.isCloudVersion) {
            long tag = PreferenceUtils.getLong(this, "first_tag");
            // A first_tag of 1 marks an earlier visit. If "show" is empty on such a visit, the
            // guide is skipped. If "show" is set, or on the first visit, the guide is shown and
            // first_tag is saved as 1. Join then opens the main screen only when the tag was not 1
            // before.
            if (TextUtils.isEmpty(show) && tag == 1L) {
                // 再次进入，跳转到投屏主页面
                startMainProcessActivity();
                finish();
            } else {
                PreferenceUtils.putLong(this, "first_tag", 1L);
                setContentView(R.layout.wirelessdisplay_activity_help);
                initViews();
                if (tag != 1L) {
                    // 第一次进入，点击加入 跳转到投屏主页面
                    shouldStartMainOnJoin = true;
                }
            }
            return;
        }

        // Launches that carry connection values also mark the guide as seen, so later plain cloud
        // launches skip it.
        if (DisplayModule.isCloudVersion) {
            PreferenceUtils.putLong(this, "first_tag", 1L);
        }
        startMainProcessActivity();
        finish();
    }

    /**
     * The guide's layout; onCreate sets it again when the guide is shown.
     */
    @Override
    protected int getContent() {
        return R.layout.wirelessdisplay_activity_help;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (RedirectProxy.redirect("setRequestedOrientation(int)", new Object[]{new Integer(requestedOrientation)}, this,
                RedirectController.com_huawei_works_wirelessdisplay_activity_HelpsActivity$PatchRedirect).isSupport) {
            return;
        }
        // On API 26, translucent or floating activities are not allowed to request an orientation,
        // so the call is skipped and only logged.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && WindowUtils.isTranslucentOrFloating(this)) {
            Logger.info(LOG_TAG, "Avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }
}
