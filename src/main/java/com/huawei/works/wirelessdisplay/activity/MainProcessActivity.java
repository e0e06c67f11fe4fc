/*
 * Serves as a short-lived launcher screen: it reads connection extras from its intent, shows one
 * of several layouts, then hands off to the wireless display page through AppRouter and finishes.
 * On create, if the ":p1" process already runs, it opens the page at once; otherwise it waits for
 * its first window focus, shows a loading dialog and does the same hand-off 100 ms later.
 * startMainActivity reads six extras into fields, reports a show event with them, and picks
 * ClassroomManagerActivity or MainActivity. Loss of connectivity, seen in onResume or reported
 * through MainCastStateListener, swaps the layout via switchPage. Each method other than the
 * hotfixCallSuper__ ones first calls RedirectProxy.redirect and skips its own body when that
 * reports isSupport.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MainThread;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.entity.FromExtra;
import com.huawei.works.wirelessdisplay.listener.MainCastStateListener;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.ExtraUtils;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.MessageUtils;
import com.huawei.works.wirelessdisplay.util.ProcessUtils;
import com.huawei.works.wirelessdisplay.view.InputView;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Connectivity and pin callbacks from MainCastStateListener change the page; the other callbacks
 * only log or do nothing.
 */
public class MainProcessActivity extends BaseActivity implements MainCastStateListener {
    private ViewGroup networkLayout;
    private ViewGroup offlineLayout;
    private ViewGroup wifiStateLayout;
    private ViewGroup connectLayout;
    /**
     * Guards onWindowFocusChanged so the loading dialog and delayed hand-off are scheduled only on
     * the first focus gain; nothing resets it.
     */
    private boolean focusHandled;
    private InputView connectCodeView;
    /**
     * Plain connection extras set by getIntentParams. uiMainShowEvent encodes the pin for its
     * report, while startMainActivity hands it to CommonUtils.buildUriParams unchanged.
     */
    private String pinCode;
    private String ipAddress;
    private String macAddress;
    private TextView connectTitle;
    private TextView offlineConnectTitle;
    private TextView connectNetHint;
    private TextView titleText;
    private TextView helpText;
    private ViewGroup classroomLayout;
    /**
     * Mirror extras; any non-empty one makes isClassRoomMode return true. Filled by
     * getIntentParams or, while still empty, by isClassRoomMode itself.
     */
    private String mirrorIpAddress;
    private String mirrorPinCode;
    private String mirrorMacAddress;
    private ViewGroup mainLayout;

    public MainProcessActivity() {
        // Sets focusHandled to false, the same value the field would have by default.
        if (RedirectProxy.redirect("MainProcessActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        this.focusHandled = false;
    }

    /**
     * Copies all six string extras into fields and returns true when at least one is non-empty.
     * With no intent or no extras it returns false and leaves the fields untouched, so
     * startMainActivity appends no parameters. Example: only "ip" set gives true; all six missing
     * or empty gives false.
     */
    private boolean getIntentParams() {
        RedirectProxy.Result result = RedirectProxy.redirect("getIntentParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        this.pinCode = intent.getStringExtra("pincode");
        this.macAddress = intent.getStringExtra("mac");
        this.ipAddress = intent.getStringExtra("ip");
        this.mirrorIpAddress = intent.getStringExtra("mirrorIp");
        this.mirrorPinCode = intent.getStringExtra("mirrorPincode");
        this.mirrorMacAddress = intent.getStringExtra("mirrorMac");
        return !TextUtils.isEmpty(this.pinCode) || !TextUtils.isEmpty(this.ipAddress) || !TextUtils.isEmpty(this.macAddress) || !TextUtils.isEmpty(this.mirrorPinCode) || !TextUtils.isEmpty(this.mirrorIpAddress) || !TextUtils.isEmpty(this.mirrorMacAddress);
    }

    /**
     * Shows the connect layout in place of the offline one. The network hint becomes visible in
     * every case but one: Wi-Fi or Ethernet is up and the Wi-Fi SSID equals the fixed name
     * compared here, which returns early and leaves the hint as the layout had it.
     */
    private void handleCommonVersion() {
        if (RedirectProxy.redirect("handleCommonVersion()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        this.offlineLayout.setVisibility(View.GONE);
        this.connectLayout.setVisibility(View.VISIBLE);
        if (CommonUtils.isWifiConnected(this) || CommonUtils.isEthernetConnected()) {
            if (TextUtils.equals(CommonUtils.getWifiSsid(getApplicationContext()), "Example-Employee")) {
                return;
            }
            this.connectNetHint.setVisibility(View.VISIBLE);
        } else {
            this.connectNetHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pin entry page for switchPage(1). It clears the connecting flag and restores the main title.
     * The cloud version shows the offline layout with the same-screen prompt and stops there.
     * Other versions show the connect layout with the enter-pin title, then apply the same hint
     * rule as handleCommonVersion.
     */
    private void handleInputUi() {
        if (RedirectProxy.redirect("handleInputUi()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        ManagerService.setConnecting(false);
        this.titleText.setText(getString(R.string.wirelessdisplay_main_title));
        if (DisplayModule.isCloudVersion) {
            this.offlineLayout.setVisibility(View.VISIBLE);
            this.offlineConnectTitle.setTextColor(getResources().getColor(R.color.wirelessdisplay_c_525960));
            this.offlineConnectTitle.setText(R.string.wirelessdisplay_main_connect_to_same_screen);
            return;
        }
        this.connectLayout.setVisibility(View.VISIBLE);
        this.connectTitle.setText(R.string.wirelessdisplay_main_enter_pin);
        if (CommonUtils.isWifiConnected(this) || CommonUtils.isEthernetConnected()) {
            if (TextUtils.equals(CommonUtils.getWifiSsid(getApplicationContext()), "Example-Employee")) {
                return;
            }
            this.connectNetHint.setVisibility(View.VISIBLE);
        } else {
            this.connectNetHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No-network page for switchPage(0), after clearing the connecting flag. The cloud version
     * shows the network layout with the config-network title; other versions show the Wi-Fi state
     * layout under the main title.
     */
    private void handleNoNetwork() {
        if (RedirectProxy.redirect("handleNoNetwork()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        ManagerService.setConnecting(false);
        if (DisplayModule.isCloudVersion) {
            this.networkLayout.setVisibility(View.VISIBLE);
            this.titleText.setText(getString(R.string.wirelessdisplay_main_config_network));
        } else {
            this.wifiStateLayout.setVisibility(View.VISIBLE);
            this.titleText.setText(getString(R.string.wirelessdisplay_main_title));
        }
    }

    /**
     * Returns true as soon as any cached mirror field is non-empty. Otherwise it fills each empty
     * mirror field from the intent and checks again, so it works whether or not getIntentParams
     * ran first. Without an intent or extras it returns false. Example: extras holding only
     * "mirrorIp" give true on the first call and, through the cached field, on later calls too.
     */
    private boolean isClassRoomMode() {
        RedirectProxy.Result result = RedirectProxy.redirect("isClassRoomMode()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!TextUtils.isEmpty(this.mirrorPinCode) || !TextUtils.isEmpty(this.mirrorIpAddress) || !TextUtils.isEmpty(this.mirrorMacAddress)) {
            return true;
        }
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        if (TextUtils.isEmpty(this.mirrorPinCode)) {
            this.mirrorPinCode = intent.getStringExtra("mirrorPincode");
        }
        if (TextUtils.isEmpty(this.mirrorIpAddress)) {
            this.mirrorIpAddress = intent.getStringExtra("mirrorIp");
        }
        if (TextUtils.isEmpty(this.mirrorMacAddress)) {
            this.mirrorMacAddress = intent.getStringExtra("mirrorMac");
        }
        return !TextUtils.isEmpty(this.mirrorPinCode) || !TextUtils.isEmpty(this.mirrorIpAddress) || !TextUtils.isEmpty(this.mirrorMacAddress);
    }

    /**
     * Needs findView to have run, since it uses the cached layouts and connectCodeView. The hint
     * is found again by R.id.tv_main_connect_net_hint, the same id findView stored in
     * connectNetHint.
     */
    private void resetView() {
        if (RedirectProxy.redirect("resetView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        this.connectLayout.setVisibility(View.GONE);
        this.mainLayout.setVisibility(View.GONE);
        findViewById(R.id.tv_main_connect_net_hint).setVisibility(View.GONE);
        this.networkLayout.setVisibility(View.GONE);
        this.offlineLayout.setVisibility(View.GONE);
        this.connectCodeView.clear();
    }

    /**
     * Hands off to the real page. Parameters come from getIntentParams, a show event is reported,
     * then the URI is opened through AppRouter. fromCreate is true only from onCreate. Failures
     * are only logged, and both callers finish this activity afterward whether or not the page
     * opened.
     */
    private void startMainActivity(boolean fromCreate) {
        String str;
        if (RedirectProxy.redirect("startMainActivity(boolean)", new Object[]{new Boolean(fromCreate)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        if (getIntentParams()) {
            str = CommonUtils.buildUriParams(this.pinCode, this.ipAddress, this.macAddress, this.mirrorPinCode, this.mirrorIpAddress, this.mirrorMacAddress);
        } else {
            str = "";
        }
        // Runs after getIntentParams because the report uses the pin, IP and MAC fields set there.
        uiMainShowEvent();
        try {
            Logger.e("MainProcessActivity", "startMainActivity openUri before");
            // The classroom page is chosen only when mirror extras exist and the ":p1" process is
            // not running. On the onCreate path the process was just found running, so that path
            // opens MainActivity unless the process stops in between.
            URI uri = isClassRoomMode() && !isWirelessDisplayProcessExisted(this) ? new URI("ui://welink.wirelessdisplay/ClassroomManagerActivity" + str) : new URI("ui://welink.wirelessdisplay/MainActivity" + str);
            AppRouter.getInstance().openUri(this, uri);
            if (!fromCreate) {
                // Zero enter and exit animations, so the switch from the delayed focus path shows
                // no transition.
                overridePendingTransition(0, 0);
            }
        } catch (URISyntaxException e) {
            Logger.e("MainProcessActivity", "startMainActivity URISyntaxException e = " + e.getMessage());
        } catch (Exception e) {
            Logger.e("MainProcessActivity", "startMainActivity Exception e = " + e.getMessage());
        }
    }

    /**
     * Routes by type: 0 shows the no-network page, 1 the pin page, and any other value only clears
     * the connecting flag. All three paths therefore leave ManagerService not connecting. It
     * touches views and the loading dialog, so it must run on the main thread.
     */
    @MainThread
    private void switchPage(int type) {
        if (RedirectProxy.redirect("switchPage(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        cancelLoadingDialog();
        // Every page switch starts from a hidden state with the code input
        // cleared. wifiStateLayout and classroomLayout are not reset here.
        resetView();
        Logger.e("MainProcessActivity", "switch page , type=" + type);
        if (type == 0) {
            handleNoNetwork();
        } else if (type != 1) {
            ManagerService.setConnecting(false);
        } else {
            handleInputUi();
        }
    }

    /**
     * Builds a FromExtra from the current cast status and the plain connection fields, and reports
     * it as event 9 through MessageUtils. A null or empty pin is stored unchanged, while any other
     * pin passes through CommonUtils.encodePinCode. Nothing is reported if ExtraUtils.toJson
     * yields null or an empty string.
     */
    private void uiMainShowEvent() {
        if (RedirectProxy.redirect("uiMainShowEvent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        FromExtra fromExtra = new FromExtra();
        fromExtra.setmCastState(String.valueOf(ManagerService.getCastStatus()));
        fromExtra.setMacAddress(this.macAddress);
        fromExtra.setIpAddress(this.ipAddress);
        if (TextUtils.isEmpty(this.pinCode)) {
            fromExtra.setPinCode(this.pinCode);
        } else {
            fromExtra.setPinCode(CommonUtils.encodePinCode(this.pinCode));
        }
        fromExtra.setFrom("");
        String json = ExtraUtils.toJson(fromExtra);
        if (!TextUtils.isEmpty(json)) {
            MessageUtils.reportEvent(this, 9, json);
        }
    }

    /**
     * Only logs; the castState value is not used here.
     */
    @Override
    public void changeTvCastState(Boolean castState) {
        if (RedirectProxy.redirect("changeTvCastState(java.lang.Boolean)", new Object[]{castState}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity changeTvCastState");
    }

    /**
     * Listener callback that closes this screen.
     */
    @Override
    public void finishMainActivity() {
        if (RedirectProxy.redirect("finishMainActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        finish();
    }

    /**
     * Only logs; the layout is not changed on a server failure.
     */
    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onServerFailed() {
        if (RedirectProxy.redirect("onServerFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity onServerFailed called");
    }

    @Override
    public void onHubNotSupport() {
        if (RedirectProxy.redirect("onHubNotSupport()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity onHubNotSupport called");
    }

    /**
     * Caches every view the other methods touch. It must run before resetView, initView and the
     * page handlers, which use these fields without null checks.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity
    protected void findView() {
        if (RedirectProxy.redirect("findView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        this.offlineLayout = (ViewGroup) findViewById(R.id.vg_main_offline);
        this.networkLayout = (ViewGroup) findViewById(R.id.vg_main_network);
        this.classroomLayout = (ViewGroup) findViewById(R.id.vg_classroom);
        this.wifiStateLayout = (ViewGroup) findViewById(R.id.vg_main_wifi_state);
        this.connectLayout = (ViewGroup) findViewById(R.id.vg_main_connect);
        this.mainLayout = (ViewGroup) findViewById(R.id.vg_main);
        this.connectTitle = (TextView) findViewById(R.id.tv_connect_title);
        this.connectCodeView = (InputView) findViewById(R.id.iv_main_connect_code);
        this.offlineConnectTitle = (TextView) findViewById(R.id.tv_offline_connect_title);
        this.connectNetHint = (TextView) findViewById(R.id.tv_main_connect_net_hint);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        // initView also changes helpText and hides it completely in classroom mode.
        TextView textView = (TextView) findViewById(R.id.tv_help);
        this.helpText = textView;
        // Outside the cloud version the help text is INVISIBLE, not GONE, so it keeps its
        // space in the layout.
        if (DisplayModule.isCloudVersion) {
            return;
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Entry point for lost connectivity from onResume and the cast listener. In the non-cloud
     * version the no-network page uses wifiStateLayout, so networkLayout stays hidden and each
     * call switches the page again.
     */
    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onNetworkFailed() {
        // If the network layout is already shown, the page is not
        // rebuilt, so resetView does not clear the typed code again.
        if (RedirectProxy.redirect("onNetworkFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport || this.networkLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        switchPage(0);
    }

    /**
     * Shows the pin entry page through switchPage(1).
     */
    @Override
    public void onPinUI() {
        if (RedirectProxy.redirect("onPinUI()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
    }

    /**
     * Layout id for this screen; findView looks up its views by id, so each of those ids must be
     * present in it.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity
    protected int getContent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return R.layout.wirelessdisplay_activity_main;
    }

    /**
     * Only logs; casting does not change the page.
     */
    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onDeviceCasting() {
        if (RedirectProxy.redirect("onDeviceCasting()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity onDeviceCasting called");
    }

    /**
     * Only logs; a failed pin leaves the current page and the typed code as they are.
     */
    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onPinFailed() {
        if (RedirectProxy.redirect("onPinFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity onPinFailed called");
    }

    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onDeviceConnected() {
        if (RedirectProxy.redirect("onDeviceConnected()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity onDeviceConnected called");
    }

    /**
     * No handling beyond the redirect check; the same holds for onHubRequestDisconnect, checkPin
     * and onMaxConnection.
     */
    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onCastDeny() {
        if (RedirectProxy.redirect("onCastDeny()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void onHubRequestDisconnect() {
        if (RedirectProxy.redirect("onHubRequestDisconnect()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
        }
    }

    @Override // com.huawei.works.wirelessdisplay.listener.MainCastStateListener
    public void checkPin() {
        if (RedirectProxy.redirect("checkPin()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Nothing is loaded here; the intent extras are read later, in startMainActivity and
     * isClassRoomMode.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Chooses the first layout. Classroom mode, meaning mirror extras exist, shows the classroom
     * layout and removes the help text. Otherwise the cloud version shows the offline layout, and
     * other versions get the connect layout via handleCommonVersion. It relies on findView having
     * filled the view fields.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity
    protected void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        if (isClassRoomMode()) {
            this.classroomLayout.setVisibility(View.VISIBLE);
            this.helpText.setVisibility(View.GONE);
        } else if (DisplayModule.isCloudVersion) {
            this.offlineLayout.setVisibility(View.VISIBLE);
            this.wifiStateLayout.setVisibility(View.GONE);
        } else {
            handleCommonVersion();
        }
    }

    @Override
    public void onMaxConnection() {
        if (RedirectProxy.redirect("onMaxConnection()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Closes the activity with finish() instead of super.onBackPressed;
     * hotfixCallSuper__onBackPressed is the way to reach the superclass behaviour.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity, android.app.Activity
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "user click back button");
        finish();
    }

    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity, android.app.Activity
    public void onPointerCaptureChanged(boolean hasCapture) {
        if (RedirectProxy.redirect("onPointerCaptureChanged(boolean)", new Object[]{new Boolean(hasCapture)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Module injection runs before super.onCreate, so it is in place before BaseActivity's setup
     * runs. When the ":p1" process is already up, this screen opens the page and finishes during
     * creation, so it does not depend on the focus-driven launch.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.wirelessdisplay");
        super.onCreate(bundle);
        Logger.e("MainProcessActivity", "MainProcessActivity onCreate");
        if (isWirelessDisplayProcessExisted(this)) {
            // true means overridePendingTransition is not called on this path.
            startMainActivity(true);
            finish();
        }
    }

    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity, android.app.Activity
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        Logger.e("MainProcessActivity", "MainProcessActivity onDestroy...");
    }

    /**
     * Checks connectivity on each resume. With neither Wi-Fi nor Ethernet up, it goes to the
     * no-network page through onNetworkFailed.
     */
    @Override // com.huawei.works.wirelessdisplay.activity.BaseActivity, android.app.Activity
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        Logger.e("MainProcessActivity", "MainProcessActivity onResume...");
        if (CommonUtils.isWifiConnected(this) || CommonUtils.isEthernetConnected()) {
            return;
        }
        onNetworkFailed();
    }

    /**
     * Acts on the first focus gain only. focusHandled flips to true before scheduling, so later
     * focus changes, including losing and regaining focus while the dialog is up, schedule nothing
     * more. The Runnable runs on the main looper after 100 ms and holds a reference to this
     * activity until then.
     */
    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        if (RedirectProxy.redirect("onWindowFocusChanged(boolean)", new Object[]{new Boolean(hasFocus)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("MainProcessActivity", "MainProcessActivity onWindowFocusChanged ...hasFocus:" + hasFocus);
        if (hasFocus && !this.focusHandled) {
            this.focusHandled = true;
            showLoadingDialog();
            // Launch the main page shortly after the first focus, then close this one.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("MainProcessActivity$1(com.huawei.works.wirelessdisplay.activity.MainProcessActivity)", new Object[]{MainProcessActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$1$PatchRedirect).isSupport;
                }

                @Override // java.lang.Runnable
                public void run() {
                    // Opens the page with fromCreate false, which suppresses the transition
                    // animation, then closes this screen.
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$1$PatchRedirect).isSupport) {
                        return;
                    }
                    MainProcessActivity.this.startMainActivity(false);
                    MainProcessActivity.this.finish();
                }
            }, 100L);
        }
    }

    /**
     * Takes the package name from the core API's application context, not from context; the
     * argument is only passed on to ProcessUtils.isProcessRunning.
     */
    public boolean isWirelessDisplayProcessExisted(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("isWirelessDisplayProcessExisted(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainProcessActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // The wireless display process runs as the host app's ":p1" process.
        return ProcessUtils.isProcessRunning(context, WelinkCoreApi.getContext().getApplicationContext().getPackageName() + ":p1");
    }

    /**
     * Each hotfixCallSuper__ method that makes a super call runs the superclass version of the
     * named method, which this class's override otherwise replaces.
     */
    @CallSuper
    public void hotfixCallSuper__findView() {
        // findView is abstract in BaseActivity: there is no superclass body to reach
    }

    @CallSuper
    public int hotfixCallSuper__getContent() {
        return 0; // getContent is abstract in BaseActivity: there is no superclass body to reach
    }

    @CallSuper
    public void hotfixCallSuper__initData() {
        // initData is abstract in BaseActivity: there is no superclass body to reach
    }

    @CallSuper
    public void hotfixCallSuper__initView() {
        // initView is abstract in BaseActivity: there is no superclass body to reach
    }

    /**
     * Reaches BaseActivity's onBackPressed, which the override above replaces with a plain
     * finish().
     */
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Runs BaseActivity's onDestroy without this class's log line.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    /**
     * This class does not override onDeviceOffline, so this runs the inherited version directly.
     */
    @CallSuper
    public void hotfixCallSuper__onDeviceOffline() {
        super.onDeviceOffline();
    }

    /**
     * Reaches the superclass's onPointerCaptureChanged, which this class's override does not call.
     */
    @CallSuper
    public void hotfixCallSuper__onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Reaches BaseActivity's onResume without this class's connectivity check.
     */
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    /**
     * Reaches the superclass handler, which this class's onWindowFocusChanged does not call.
     */
    @CallSuper
    public void hotfixCallSuper__onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
