/*
 * Drives a screen-projection session from launch parameters: a PIN code, a mirror IP or a mirror
 * MAC. These come from the intent that started the activity or from a later intent delivered to
 * onNewIntent. The values are kept in fields. Once ManagerService reports it is running and Wi-Fi
 * or Ethernet is up, handleParams hands the first non-empty one to ClassroomViewModel. The
 * CastStateListener callbacks are routed through switchPage, which marks ManagerService connected
 * or not, finishes with a warning toast, or starts TvMirrorActivity; that child's result for
 * request 10009 finishes this activity too. Nearly every method first offers the call to
 * RedirectProxy and returns early when it reports support.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;

import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.listener.CastStateListener;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.PrivacyUtils;
import com.huawei.works.wirelessdisplay.util.ToastUtils;
import com.huawei.works.wirelessdisplay.viewmodel.ClassroomViewModel;

/**
 * Implements CastStateListener; the callback methods below turn each reported state into a
 * switchPage code, sometimes followed by a top toast code.
 */
public class ClassroomManagerActivity extends ProjectionBaseActivity implements View.OnClickListener, CastStateListener {
    /**
     * 共享码
     */
    private String pincode;

    /**
     * 镜像ip地址
     */
    private String mirrorIp;

    /**
     * 镜像Mac地址
     */
    private String mirrorMac;
    /**
     * Created in initVars during onCreate, before super.onCreate, and null until then. It receives
     * the checkPin, connectDevice and doGetInfo requests and the resume, stop and destroy
     * notifications.
     */
    private ClassroomViewModel presenter;

    /**
     * Set by onNewIntent and read by hasNewIntentParams. dealWithFromNewIntent clears it once it
     * is handled, so a later onResume does not handle the same intent again.
     */
    private Intent newIntent;

    /**
     * Does nothing beyond the redirect check; the fields keep their defaults until onCreate and
     * intent parsing fill them.
     */
    public ClassroomManagerActivity() {
        if (RedirectProxy.redirect("ClassroomManagerActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Called from onResume only when nothing is casting or mirroring. If ManagerService is not
     * running, hasNewIntentParams is not even evaluated, so newIntent stays stored and is tried
     * again on the next resume. newIntent is cleared before handleFromIntent so the same intent is
     * not handled twice.
     */
    private void dealWithFromNewIntent() {
        if (RedirectProxy.redirect("dealWithFromNewIntent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "MainActivity  dealWithFromNewIntent isManagerServiceRun:" + ManagerService.isManagerServiceRun());
        if (ManagerService.isManagerServiceRun() && hasNewIntentParams()) {
            this.newIntent = null;
            handleFromIntent();
        }
    }

    /**
     * Reached through checkPin after the loading dialog is shown. Unlike dealWithFromNewIntent, it
     * reads the intent that launched the activity via getIntent. It cancels the dialog itself when
     * the service is not running or no parameter is present.
     */
    private void dealWithVoiceAssitant() {
        if (RedirectProxy.redirect("dealWithVoiceAssitant()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "MainActivity  dealWithVoiceAssitant isManagerServiceRun:" + ManagerService.isManagerServiceRun());
        if (ManagerService.isManagerServiceRun() && hasIntentParams()) {
            handleFromIntent();
        } else {
            cancelLoadingDialog();
        }
    }

    /**
     * Copies the three extras into the fields and returns true when at least one is non-empty. The
     * fields are overwritten even when the result is false: an intent with only unrelated extras
     * leaves mirrorIp and mirrorMac null. With no intent, or an intent with no extras, the fields
     * keep their earlier values.
     */
    private boolean hasIntentParams() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getIntentParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        this.pincode = CommonUtils.normalizePinCode(intent.getStringExtra("mirrorPincode"));
        this.mirrorIp = intent.getStringExtra("mirrorIp");
        this.mirrorMac = intent.getStringExtra("mirrorMac");
        // The PIN value itself is not logged, only whether it is empty; the IP and MAC pass
        // through PrivacyUtils.mask first.
        Logger.e("ClassroomManagerActivity", "getIntentParams mirrorPincode isEmpty = " + TextUtils.isEmpty(this.pincode));
        Logger.e("ClassroomManagerActivity", "getIntentParams mirrorIp = " + PrivacyUtils.mask(this.mirrorIp));
        Logger.e("ClassroomManagerActivity", "getIntentParams mirrorMac = " + PrivacyUtils.mask(this.mirrorMac));
        if (!TextUtils.isEmpty(this.pincode) || !TextUtils.isEmpty(this.mirrorIp) || !TextUtils.isEmpty(this.mirrorMac)) {
            return true;
        }
        return false;
    }

    /**
     * Same parsing as hasIntentParams, but from the intent saved by onNewIntent. A null saved
     * intent, or one with no extras, is logged and yields false without touching the fields.
     */
    private boolean hasNewIntentParams() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getNewIntentParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        Intent intent = this.newIntent;
        if (intent == null || intent.getExtras() == null) {
            Logger.e("ClassroomManagerActivity", "getNewIntentParams classroomNewIntent = " + this.newIntent);
            return false;
        }
        this.pincode = CommonUtils.normalizePinCode(this.newIntent.getStringExtra("mirrorPincode"));
        this.mirrorIp = this.newIntent.getStringExtra("mirrorIp");
        this.mirrorMac = this.newIntent.getStringExtra("mirrorMac");
        Logger.e("ClassroomManagerActivity", "getNewIntentParams mirrorPincode isEmpty = " + TextUtils.isEmpty(this.pincode));
        Logger.e("ClassroomManagerActivity", "getNewIntentParams mirrorIp = " + PrivacyUtils.mask(this.mirrorIp));
        Logger.e("ClassroomManagerActivity", "getNewIntentParams mirrorMac = " + PrivacyUtils.mask(this.mirrorMac));
        if (!TextUtils.isEmpty(this.pincode) || !TextUtils.isEmpty(this.mirrorIp) || !TextUtils.isEmpty(this.mirrorMac)) {
            return true;
        }
        return false;
    }

    /**
     * Shared step for both intent paths. The fields must already be filled by hasIntentParams or
     * hasNewIntentParams.
     */
    private void handleFromIntent() {
        if (RedirectProxy.redirect("handleFromIntent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        // Either Wi-Fi or Ethernet is enough. Without both, the failure is logged, the loading
        // dialog is cancelled, and no request, toast or callback follows from here.
        if (CommonUtils.isWifiConnected(this) || CommonUtils.isEthernetConnected()) {
            handleParams();
        } else {
            Logger.e("ClassroomManagerActivity", "handleFromIntent is Wifi not connected");
            cancelLoadingDialog();
        }
    }

    /**
     * Reached from onNetworkFailed via switchPage(0). Marks ManagerService disconnected and shows
     * the retry warning with the application context, which outlives the finish that follows.
     */
    private void handleNoNetwork() {
        if (RedirectProxy.redirect("handleNoNetwork()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        ManagerService.setIsConnected(false);
        ToastUtils.show(getApplicationContext(), R.string.wirelessdisplay_dialog_cast_retry_message, Prompt.WARNING);
        finish();
    }

    /**
     * Sends one request at most, chosen in priority order: a non-empty PIN goes to checkPin, else
     * an IP to connectDevice, else a MAC to doGetInfo. For example, an intent carrying both
     * mirrorIp and mirrorMac connects only by IP, and setDeviceInfo records that IP with a null
     * MAC. When all three are empty, only a log line is written and the loading dialog is left as
     * it is.
     */
    private void handleParams() {
        if (RedirectProxy.redirect("handleParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(this.pincode)) {
            this.presenter.checkPin(this.pincode);
        } else if (!TextUtils.isEmpty(this.mirrorIp)) {
            setDeviceInfo(this.mirrorIp, null);
            this.presenter.connectDevice(this.mirrorIp);
        } else if (!TextUtils.isEmpty(this.mirrorMac)) {
            setDeviceInfo(null, this.mirrorMac);
            this.presenter.doGetInfo(this.mirrorMac);
        } else {
            Logger.e("ClassroomManagerActivity", "handleFromIntent 无需要参数");
        }
    }

    /**
     * Runs for code 6 from onDeviceConnected. It closes the loading dialog and marks the service
     * connected. TvMirrorActivity is opened only when DisplayModule.isCloudVersion is set and at
     * least one launch parameter is still non-empty in the fields.
     */
    private void handlePinDeviceConnected() {
        if (RedirectProxy.redirect("handlePinDeviceConnected()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        cancelLoadingDialog();
        ManagerService.setIsConnected(true);
        if (DisplayModule.isCloudVersion && (!TextUtils.isEmpty(this.pincode) || !TextUtils.isEmpty(this.mirrorIp) || !TextUtils.isEmpty(this.mirrorMac))) {
            onMirrorStart();
        }
    }

    /**
     * Builds the view model around this activity and reports creation to it. This must happen
     * before any callback or lifecycle method that touches presenter.
     */
    private void initVars() {
        if (RedirectProxy.redirect("initVars()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        this.presenter = new ClassroomViewModel(this);
        this.presenter.onActivityCreated(this);
    }

    @MainThread
    private void switchPage(final int i) {
        if (RedirectProxy.redirect("switchPage(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "switch page , type=" + i);
        if (i != 0) {
            if (i != 6) {
                ManagerService.setIsConnected(false);
                return;
            } else {
                handlePinDeviceConnected();
                return;
            }
        }
        handleNoNetwork();
    }

    /**
     * Marks the session disconnected through switchPage(1), then shows top toast code 4.
     */
    @Override
    public void onServerFailed() {
        if (RedirectProxy.redirect("onServerFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
        showTopToast(4);
    }

    /**
     * Shows the loading dialog before the launch intent is parsed. The paths that find no running
     * service, no parameter or no network cancel it again.
     */
    @Override
    public void checkPin() {
        if (RedirectProxy.redirect("checkPin()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        showLoadingDialog();
        dealWithVoiceAssitant();
    }

    /**
     * Same pattern as onServerFailed, with top toast code 5.
     */
    @Override
    public void onHubNotSupport() {
        if (RedirectProxy.redirect("onHubNotSupport()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
        showTopToast(5);
    }

    /**
     * Code 0 makes switchPage finish the activity through handleNoNetwork.
     */
    @Override
    public void onNetworkFailed() {
        if (RedirectProxy.redirect("onNetworkFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(0);
    }

    /**
     * Returns the layout resource for this screen, or the redirect's Integer result when the
     * redirect reports support.
     */
    @Override
    protected int getContent() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect);
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : R.layout.wirelessdisplay_classroom_main;
    }

    /**
     * Code 7 falls to the default branch of switchPage, so this only clears the connected flag.
     */
    @Override
    public void onDeviceCasting() {
        if (RedirectProxy.redirect("onDeviceCasting()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(7);
    }

    /**
     * Returns the package name of the application context held by the core API singleton, not a
     * value computed for this activity.
     */
    @Override
    public String getPackageName() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getPackageName()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect);
        return redirect.isSupport ? (String) redirect.result : WelinkCoreApi.getInstance().getApplicationContext().getPackageName();
    }

    /**
     * Same pattern as onServerFailed, with top toast code 3.
     */
    @Override
    public void onPinFailed() {
        if (RedirectProxy.redirect("onPinFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
        showTopToast(3);
    }

    /**
     * Code 6 leads to handlePinDeviceConnected.
     */
    @Override
    public void onDeviceConnected() {
        if (RedirectProxy.redirect("onDeviceConnected()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "ClassroomActivity onDeviceConnected called");
        switchPage(6);
    }

    /**
     * Only calls the inherited handleBuriedEvent.
     */
    @Override
    protected void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        handleBuriedEvent();
    }

    /**
     * Request code 10009 is the one used by onMirrorStart, so returning from TvMirrorActivity with
     * any result code finishes this activity as well. Other request codes are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.e("ClassroomManagerActivity", "ClassroomActivity onActivityResult,requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (requestCode == 10009) {
            finish();
        }
    }

    /**
     * Finishes directly without calling super.onBackPressed, so back closes the screen even while
     * a request is pending.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "user click back button");
        finish();
    }

    /**
     * The enter animation is switched off with overridePendingTransition(0, 0). initVars runs
     * before super.onCreate, so the presenter already exists for anything the base class's
     * onCreate triggers.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.wirelessdisplay");
        overridePendingTransition(0, 0);
        DisplayModule.wirelessDisplayProcessInit();
        initVars();
        super.onCreate(bundle);
    }

    /**
     * The view model is told before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "ClassroomActivity onDestroy...");
        this.presenter.onActivityDestroyed();
        super.onDestroy();
    }

    /**
     * Only stores the intent. Android calls onResume after onNewIntent, and that is where the
     * intent is parsed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (RedirectProxy.redirect("onNewIntent(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onNewIntent(intent);
        Logger.e("ClassroomManagerActivity", "run onNewIntent");
        this.newIntent = intent;
    }

    /**
     * The view model hears every resume. A stored new intent is ignored while ManagerService
     * reports casting or mirroring, and it stays stored for a later resume.
     */
    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        this.presenter.onActivityOnResume();
        if (ManagerService.isCasting() || ManagerService.isMirroring()) {
            return;
        }
        dealWithFromNewIntent();
    }

    @Override
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onStart();
    }

    /**
     * Here super.onStop runs before the view model is told, the reverse of the order in onDestroy.
     */
    @Override
    protected void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onStop();
        this.presenter.onActivityStopped();
    }

    /**
     * Request code 10009 is what onActivityResult matches to close this screen when mirroring
     * returns.
     */
    public void onMirrorStart() {
        if (RedirectProxy.redirect("onMirrorStart()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.e("ClassroomManagerActivity", "onMirrorStart");
        startActivityForResult(new Intent(this, TvMirrorActivity.class), 10009);
    }

    /**
     * Cast denial triggers nothing here beyond the redirect check.
     */
    @Override
    public void onCastDeny() {
        if (RedirectProxy.redirect("onCastDeny()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
        }
    }

    @Override
    protected void findView() {
        if (RedirectProxy.redirect("findView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Each hotfixCallSuper__ method forwards its arguments to the superclass method of the same
     * name and returns its result. This skips this class's override and its redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__findView() {
        super.findView();
    }

    @CallSuper
    public int hotfixCallSuper__getContent() {
        return super.getContent();
    }

    @CallSuper
    public String hotfixCallSuper__getPackageName() {
        return super.getPackageName();
    }

    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    /**
     * Runs only the redirect check.
     */
    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * No view registers this listener in the shown code, and only the redirect check runs.
     */
    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_ClassroomManagerActivity$PatchRedirect).isSupport) {
        }
    }
}
