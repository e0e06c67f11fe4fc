package com.huawei.works.me.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.me.R;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.stat.client.api.event.EventTracker;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.me.controller.AccountController;
import com.huawei.works.me.presenter.AccountPresenter;
import com.huawei.works.me.util.ConfigUtil;
import com.huawei.works.me.util.ViewHelper;
import com.huawei.works.me.util.LogUtil;
import com.huawei.works.me.util.AppConfig;
import com.huawei.works.me.util.RegionUtil;
import com.huawei.works.me.widget.MeBaseActivity;

public class SettingActivity extends MeBaseActivity implements View.OnClickListener {
    private static final String TAG = SettingActivity.class.getSimpleName();
    /**
     * Assigned in onCreate after initView. Its only reader is the logout confirmation button,
     * which needs a user click, so it is set by the time it is used.
     */
    private AccountController accountManager;
    /**
     * Kept as a field because initIntranetView reads this row's visibility and layout params after
     * initView has settled them.
     */
    private View noticeLayout;

    public SettingActivity() {
        // The proxy result is ignored here, so unlike the methods below the constructor has no
        // early exit.
        RedirectProxy.redirect("SettingActivity()", new Object[0], this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the proxy result reports isSupport, the whole body is skipped, including
        // super.onCreate. The same check opens every method below.
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Module injection runs before super.onCreate and before any view or presenter is built.
        ModuleInjector.getInstance().inject("welink.me");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_activity);

        initView();


        // Created after initView, so no click handler wired there can reach a presenter that does
        // not exist yet, except through the logout dialog opened later.
        accountManager = new AccountPresenter(this);

        ActivityUtils.setupActivity(this);
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Runs on every resume rather than once in onCreate, so the text sizes follow the current
        // display config each time the screen returns to the front.
        ViewHelper.applyTextSize(this, WelinkCoreApi.getInstance().getDisplayConfig().fontSize, R.id.tv_account_safe, R.id.tv_setting_notice,
                R.id.tv_setting_noDisturb, R.id.tv_general, R.id.tv_function,
                R.id.tv_personinfo, R.id.tv_third, R.id.tv_thirdSDK, R.id.tv_wifi, R.id.tv_setting_about,
                R.id.tv_change_company_title, R.id.exit_login);
        // The noDisturb and Wi-Fi rows are included even though only intranet builds make them
        // visible and clickable.
        ViewHelper.applyItemBackground(this, R.id.account_safe_layout, R.id.notice_layout, R.id.noDisturb_layout, R.id.general_config_layout,
                R.id.app_config_layout, R.id.wifi_config, R.id.personinfo_layout, R.id.third_layout, R.id.thirdSDK_layout,
                R.id.about_layout);


    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect).isSupport) {
            return;
        }
        setTittleBar(getString(R.string.me_setting_settitile));

        ((RelativeLayout) findViewById(R.id.account_safe_layout)).setOnClickListener(this);
        noticeLayout = findViewById(R.id.notice_layout);
        noticeLayout.setOnClickListener(this);

        // First visibility decision for the notice row. The AppConfig check below can still hide
        // it, so the row shows only when the core flag allows it and app or notice settings exist.
        // For example, with hasAppSettings true and hasNoticeSettings false, neither row is hidden
        // there.
        noticeLayout.setVisibility(WelinkCoreApi.getInstance().isNoticeSettingHidden() ? View.GONE : View.VISIBLE);

        findViewById(R.id.general_config_layout).setOnClickListener(this);
        RelativeLayout appConfigLayout = findViewById(R.id.app_config_layout);
        appConfigLayout.setOnClickListener(this);
        findViewById(R.id.personinfo_layout).setOnClickListener(this);
        findViewById(R.id.third_layout).setOnClickListener(this);
        findViewById(R.id.thirdSDK_layout).setOnClickListener(this);
        findViewById(R.id.about_layout).setOnClickListener(this);
        findViewById(R.id.exit_login).setOnClickListener(this);
        // Both rows are hidden together only when neither kind of setting exists. If either one
        // exists, both keep their earlier state.
        if (!AppConfig.hasAppSettings() && !AppConfig.hasNoticeSettings()) {
            appConfigLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_change_company_title).setOnClickListener(this);
        if (WelinkCoreApi.getInstance().isChangeCompanyHidden()) {
            findViewById(R.id.tv_change_company_title).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tv_setting_about)).setText(getString(R.string.me_setting_about, AppConfig.getVersionName()));
        // Must stay last, because it branches on noticeLayout's final visibility set above.
        initIntranetView();
    }

    // Intranet builds replace the account security entry with do-not-disturb and Wi-Fi entries.
    private void initIntranetView() {
        if (RedirectProxy.redirect("initIntranetView()", new Object[0], this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect).isSupport) {
            return;
        }

        // Outside intranet builds nothing here runs, so the noDisturb and Wi-Fi rows keep their
        // layout visibility and never get a click listener.
        if(ConfigUtil.isIntranet()){
            findViewById(R.id.account_safe_layout).setVisibility(View.GONE);
            View noDisturbLayout = findViewById(R.id.noDisturb_layout);
            noDisturbLayout.setVisibility(View.VISIBLE);
            noDisturbLayout.setOnClickListener(this);
            // The divider and margin change apply only when the notice row is showing, so the
            // divider never appears next to a hidden row.
            if(noticeLayout.getVisibility() == View.VISIBLE){
                findViewById(R.id.noDisturb_line).setVisibility(View.VISIBLE);
                // The cast assumes the notice row's parent is a LinearLayout; any other parent
                // would throw ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noticeLayout.getLayoutParams();
                params.topMargin = 0;
                noticeLayout.setLayoutParams(params);
            } else {
                findViewById(R.id.noDisturb_line).setVisibility(View.GONE);
            }
            findViewById(R.id.wifi_config).setVisibility(View.VISIBLE);
            findViewById(R.id.wifi_config).setOnClickListener(this);
        }
    }

    private void doLogout() {
        if (RedirectProxy.redirect("doLogout()", new Object[0], this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Builds a two-button confirmation. Cancel only dismisses it, and logout happens only
        // through the right button.
        W3Dialog w3Dialog = new W3Dialog(this);
        w3Dialog.setTitleText(getString(R.string.me_discover_logout_title));
        w3Dialog.setLeftButton(getString(R.string.me_discover_alert_dialog_cancel), new DialogInterface.OnClickListener() {
            {
                // The instance initializer of each anonymous listener offers its construction to
                // RedirectProxy, mirroring the outer constructor.
                RedirectProxy.redirect("SettingActivity$1(com.huawei.works.me.ui.SettingActivity)", new Object[]{SettingActivity.this}, this, RedirectController.com_huawei_works_me_ui_SettingActivity$1$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_works_me_ui_SettingActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
            }
        });
        w3Dialog.setRightButton(getString(R.string.me_discover_alert_dialog_ok), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("SettingActivity$2(com.huawei.works.me.ui.SettingActivity)", new Object[]{SettingActivity.this}, this, RedirectController.com_huawei_works_me_ui_SettingActivity$2$PatchRedirect);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)}, this, RedirectController.com_huawei_works_me_ui_SettingActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                dialog.dismiss();
                LogUtil.info(TAG, "[me][method:doLogout]");
                // The dialog is dismissed and the action logged before logout is handed to the
                // presenter.
                accountManager.logout();
            }
        });
        // The confirming button is drawn in the dialog's red style.
        w3Dialog.setRightButtonColor(W3Dialog.RightButtonColor.RED);
        w3Dialog.show();
    }

    // Opens the chosen settings entry and records a click event for it.
    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_me_ui_SettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Each branch below opens its target and then records an event. The noDisturb and Wi-Fi
        // branches are reachable only in intranet builds, since only initIntranetView attaches
        // their listeners.
        int id = v.getId();
        if (R.id.account_safe_layout == id) {
            startActivity(new Intent(this, AccountSafeActivity.class));
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_accountsafe", "\u8d26\u53f7\u4e0e\u5b89\u5168", 1, null, true);
        } else if (R.id.notice_layout == id) {
            startActivity(new Intent(this, NoticeSettingActivity.class));
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_NewMsg", "\u65b0\u6d88\u606f\u901a\u77e5", 1, null, true);
        } else if (R.id.noDisturb_layout == id) {
            AppConfig.openUri("ui://welink.im/DoNotDisturbActivity", this);
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_doNotDisTurb", "\u52ff\u6270\u6a21\u5f0f", 1, null, true);
        } else if (R.id.general_config_layout == id) {
            startActivity(new Intent(this, GeneralSettingActivity.class));
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_GeneralSet", "\u901a\u7528\u8bbe\u7f6e", 1, null, true);
        } else if (R.id.app_config_layout == id) {
            startActivity(new Intent(this, AppSettingActivity.class));
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_AppSet", "\u5e94\u7528\u8bbe\u7f6e", 1, null, true);
        } else if (R.id.personinfo_layout == id) {
            try {
                // Edition is checked before language, so a home edition always gets its own page
                // whatever the language. Otherwise Chinese gets the default page and every other
                // language the English one.
                if (RegionUtil.isHomeEdition()) {
                    AppRouter.getInstance().openUrl(this, "https://app.example/web/admintenant/public/billionhomes-privacy-personinfo.html");
                } else if (AppConfig.isChinese()) {
                    AppRouter.getInstance().openUrl(this, "https://app.example/web/admintenant/public/privacy-personinfo.html");
                } else {
                    AppRouter.getInstance().openUrl(this, "https://app.example/web/admintenant/public/privacy-personinfo-en.html");
                }
            } catch (Exception e) {
                // Any exception while opening the page is only logged, and the click event below
                // is still recorded.
                LogUtil.logException(e);
            }
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_Personinfo", "\u6536\u96c6\u4e2a\u4eba\u4fe1\u606f\u6e05\u5355", 1, null, true);
        } else if (R.id.third_layout == id) {
            try {
                if (RegionUtil.isHomeEdition()) {
                    AppRouter.getInstance().openUrl(this, "https://app.example/web/admintenant/public/billionhomes-privacy-third-party.html");
                } else if (AppConfig.isChinese()) {
                    AppRouter.getInstance().openUrl(this, "https://app.example/web/admintenant/public/privacy-third-party.html");
                } else {
                    AppRouter.getInstance().openUrl(this, "https://app.example/web/admintenant/public/privacy-third-party-en.html");
                }
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_Third", "\u7b2c\u4e09\u65b9\u5171\u4eab\u6e05\u5355", 1, null, true);
        } else if (R.id.thirdSDK_layout == id) {
            try {
                // Same choice as the two branches above, edition first and then language, written
                // as a nested conditional.
                String url = RegionUtil.isHomeEdition()
                        ? "https://app.example/web/admintenant/public/billionhomes-privacy-third-party-sdks.html"
                        : AppConfig.isChinese()
                        ? "https://app.example/web/admintenant/public/privacy-third-party-sdks.html"
                        : "https://app.example/web/admintenant/public/privacy-third-party-sdks-en.html";
                AppRouter.getInstance().openUrl(this, url);
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_ThirdSDK", "\u7b2c\u4e09\u65b9SDK\u5217\u8868", 1, null, true);
        } else if (R.id.wifi_config == id) {
            AppConfig.openUri("ui://welink.wifi/launchActivity", this);
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_Wi-Fi", "\u793a\u4f8bWi-Fi", 1, null, true);
        } else if (R.id.about_layout == id) {
            startActivity(new Intent(this, AboutActivity.class));
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_About", "\u5173\u4e8e", 1, null, true);
        } else if (R.id.exit_login == id) {
            // doLogout only shows the dialog, so the exit event below is recorded on the tap,
            // before the user confirms or cancels. Its extra data carries the current date and
            // time from AppConfig.
            doLogout();
            EventTracker.onEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_Exit", "\u9000\u51fa\u767b\u5f55", 1,
                    "\u70b9\u51fb\u65f6\u95f4\uff1a" + AppConfig.getDate() + "  " + AppConfig.getTime(), true);
        } else if (R.id.tv_change_company_title == id) {
            try {
                // Failures from switching company are logged with LogUtil.error rather than
                // logException, and the click event is still sent.
                com.huawei.it.w3m.login.manager.LoginManager.getInstance().switchCompany(this, "");
            } catch (Exception e) {
                LogUtil.error(TAG, e);
            }
            // Uses onSimpleEvent, which takes no extra data argument, unlike the onEvent calls
            // above.
            EventTracker.onSimpleEvent(WelinkCoreApi.getInstance().getApplicationContext(), "me_enterprise_click", "\u70b9\u51fb\u5207\u6362\u4f01\u4e1a", 1, true);
        }
    }

    /**
     * Calls the superclass onCreate directly, bypassing this class's override, its redirect check
     * and its setup steps.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }
}
