/*
 * Drives the wireless display screen: a pin-entry page with on-screen digit and letter keyboards,
 * a no-network page, and connected and casting pages, each in a common and a cloud variant chosen
 * by DisplayModule.isCloudVersion. Pins typed on the keys, hardware keys or connection extras from
 * an intent go to MainViewModel through checkPin, connectDevice or doGetInfo. The listener
 * callbacks then feed switchPage, which first resets the views and then shows one page by code 0,
 * 1, 6 or 7. Casting is started and stopped by posting CastEvent to EventBus, with overlay,
 * phone-state and audio permission checks run through FloatingWindowHelper and PermissionManager.
 * Most methods first call RedirectProxy.redirect and return at once, skipping their body, when the
 * result's isSupport is set.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.wirelessdisplay.DisplayModule;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.aidl.client.AidlServiceHelper;
import com.huawei.works.wirelessdisplay.enums.CastType;
import com.huawei.works.wirelessdisplay.event.CastEvent;
import com.huawei.works.wirelessdisplay.ideashare.IdeaShareManager;
import com.huawei.works.wirelessdisplay.listener.MainCastStateListener;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.FloatingWindowCallback;
import com.huawei.works.wirelessdisplay.util.FloatingWindowHelper;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.PrivacyUtils;
import com.huawei.works.wirelessdisplay.util.ToastUtils;
import com.huawei.works.wirelessdisplay.view.InputView;
import com.huawei.works.wirelessdisplay.viewmodel.MainViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * One instance is its own click listener, cast-state listener and PermissionCallbacks receiver, so
 * clicks, cast-state callbacks and permission results all land in methods of this class. The view
 * fields are filled by findView and point at either the cloud or the common copy of the keyboards.
 */
public class MainActivity extends ProjectionBaseActivity
        implements View.OnClickListener, MainCastStateListener, PermissionCallbacks {
    /**
     * The only use of this field in this class is onDestroy setting it back to null.
     */
    public String cachedPin;
    private ViewGroup connectLayout;
    private TextView connectTitle;
    private TextView connectedTips;
    private TextView castStateText;
    private TextView otherCastStartButton;
    private RelativeLayout castStateIcon;
    private TextView castStartButton;
    private TextView castStopButton;
    private ViewGroup wifiStateLayout;

    private ViewGroup offlineLayout;
    private TextView offlineConnectTitle;

    /**
     * Shared by every letter key. It passes the key's label text to onPinInput(String) and ignores
     * keys whose label is empty.
     */
    private View.OnClickListener letterClickListener;
    private TextView letterQ;
    private TextView letterW;
    private TextView letterE;
    private TextView letterR;
    private TextView letterT;
    private TextView letterY;
    private TextView letterU;
    private TextView letterI;
    private TextView letterO;
    private TextView letterP;
    private TextView letterA;
    private TextView letterS;
    private TextView letterD;
    private TextView letterF;
    private TextView letterG;
    private TextView letterH;
    private TextView letterJ;
    private TextView letterK;
    private TextView letterL;
    private TextView letterZ;
    private TextView numberKeyboardSwitch;
    private TextView letterX;
    private TextView letterC;
    private TextView letterV;
    private TextView letterB;
    private TextView letterN;
    private TextView letterM;
    private ImageView letterDeleteIcon;

    private TextView helpButton;
    private TextView mirrorCastStartButton;
    private TextView mirrorCastStopButton;

    /**
     * Shared by key0 through key9. It parses each key's label to an int for onPinInput(int), so
     * every key it is attached to must show a decimal number.
     */
    private View.OnClickListener digitClickListener;
    private TextView key0;
    private TextView key1;
    private TextView key2;
    private TextView key3;
    private TextView key4;
    private TextView key5;
    private TextView key6;
    private TextView key7;
    private TextView key8;
    private TextView key9;
    private ImageView numberDeleteIcon;
    private TextView letterKeyboardSwitch;
    private TextView netHintText;

    private LinearLayout numberLayout;
    private LinearLayout letterLayout;

    private InputView pinInput;
    private InputView offlinePinInput;
    private ViewGroup mainLayout;
    private ViewGroup mirrorSupportLayout;
    private TextView mirrorCastStateText;
    /**
     * Holds only the overlay-permission dialog built by handleNoPermission. Every path that
     * dismisses it also sets it back to null, and that null check is what lets handleNoPermission
     * build a fresh one later.
     */
    private W3Dialog dialog;
    private MainViewModel viewModel;
    /**
     * pinCode, hubIp and mac, with the three mirror fields below, are overwritten together each
     * time getIntentParams or getNewIntentParams reads extras, even with null. handleParams acts
     * on the first non-empty one in this order: pinCode, hubIp, mac, mirrorPinCode, mirrorIp,
     * mirrorMac.
     */
    private String pinCode;

    private String hubIp;
    private String mac;

    /**
     * When any of these three fields is non-empty, handlePinDeviceConnected on the cloud version
     * goes straight on to the mirror page once the device connects.
     */
    private String mirrorPinCode;
    private String mirrorIp;
    private String mirrorMac;
    /**
     * Set by the success callback of the overlay-permission request so that the next onResume
     * skips askForPermission once and clears the flag again.
     */
    private boolean permissionSettingReturned;

    /**
     * The last intent passed to onNewIntent. getNewIntentParams reads it on a later onResume and
     * strips the six connection extras from it after reading, so the same intent is not acted on
     * twice.
     */
    private Intent newIntent;
    private ViewGroup networkLayout;
    private TextView titleText;
    private boolean justCreated; // 用于标记刚刚创建Activity,而不是在Activity从后台切换到前台时使用.
    private LinearLayout backLayout;
    /**
     * Static, so it is shared by all instances. onStart sets it to true and onStop to false, and
     * the last instance to change it wins.
     */
    private static boolean mainActivityVisible;
    /**
     * Starts as true from the static setup, turns false in onCreate and true again in onDestroy.
     * Like mainActivityVisible it is static, so it follows whichever instance changed it last.
     */
    private static boolean mainActivityDestroyed;

    static {
        // The two static flags get their start values from staticBlockProxy unless the redirect
        // reports isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Builds the two key listeners only. Views are looked up later in findView, so no view field
     * is set yet at this point.
     */
    public MainActivity() {
        super();
        if (RedirectProxy.redirect("MainActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        // Starts as false so that the first onResume runs the overlay-permission check whenever
        // FloatingWindowHelper says it is needed.
        permissionSettingReturned = false;
        // The label text is the character typed, so a key labelled "Q" calls onPinInput("Q"). A
        // blank label is ignored.
        letterClickListener = new View.OnClickListener() {
            {
                if (RedirectProxy.redirect("MainActivity$2(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$2$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // Only TextView sources are handled. The delete icons are ImageViews and are wired
                // to the activity's own onClick instead.
                if (view instanceof TextView) {
                    CharSequence charSequence = ((TextView) view).getText();
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        MainActivity.this.onPinInput(charSequence.toString());
                    }
                }
            }
        };
        // A key labelled "7" is parsed by Integer.parseInt to 7 and passed to onPinInput(int). A
        // label that is not a decimal integer would make parseInt throw NumberFormatException.
        digitClickListener = new View.OnClickListener() {
            {
                if (RedirectProxy.redirect("MainActivity$3(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$3$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                if (view instanceof TextView) {
                    CharSequence charSequence = ((TextView) view).getText();
                    if (!TextUtils.isEmpty(charSequence)) {
                        MainActivity.this.onPinInput(Integer.parseInt(charSequence.toString()));
                    }
                }
            }
        };
    }

    /**
     * Called from onResume when FloatingWindowHelper.isPermissionNeeded() is true. If the overlay
     * permission is already held, it moves on to checkVoicePermission; otherwise it shows the
     * permission dialog.
     */
    private void askForPermission() {
        if (RedirectProxy.redirect("askForPermission()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        // Overlay permission is a runtime grant only from API 23 (M) onward. Below that, this
        // method does nothing, and the phone-state check is not reached from here either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (FloatingWindowHelper.hasOverlayPermission(this)) {
                checkVoicePermission();
            } else {
                handleNoPermission();
            }
        }
    }

    /**
     * The cloud version skips the phone-state check and goes straight to dealWithVoiceAssistant.
     * The common version only logs when READ_PHONE_STATE is already held. When it is missing, the
     * permission is requested with a rationale and request code 20001, and a later grant is
     * handled in onPermissionsGranted, which calls dealWithVoiceAssistant.
     */
    private void checkVoicePermission() {
        if (RedirectProxy.redirect("checkPermissionBeforeVoiceAssitant()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (DisplayModule.isCloudVersion) {
            dealWithVoiceAssistant();
        } else if (PermissionManager.getInstance().hasPermission(this, "android.permission.READ_PHONE_STATE")) {
            Logger.info("MainActivity", "hasPermission READ_PHONE_STATE");
        } else {
            Logger.info("MainActivity", "no hasPermission ACCESS_COARSE_LOCATIO,Nshow READ_PHONE_STATE Permission dialog");
            PermissionManager.getInstance().requestPermissionWithRationale(this, getResources().getString(R.string.wirelessdisplay_main_phone_state_request), 20001, "android.permission.READ_PHONE_STATE");
        }
    }

    /**
     * Acts on newIntent only while ManagerService reports that it is running and newIntent still
     * carries at least one non-empty connection extra.
     */
    private void dealWithFromNewIntent() {
        if (RedirectProxy.redirect("dealWithFromNewIntent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "MainActivity  dealWithFromNewIntent isManagerServiceRun:" + ManagerService.isManagerServiceRun());
        // The && short-circuits: when the service is not running, getNewIntentParams is never
        // called, so the extras stay on newIntent for a later resume.
        if (ManagerService.isManagerServiceRun() && getNewIntentParams()) {
            handleFromIntent();
        }
    }

    /**
     * Same shape as dealWithFromNewIntent, but it reads the launch intent from getIntent(). It is
     * reached from checkVoicePermission on the cloud version, from the checkPin callback and after
     * READ_PHONE_STATE is granted. The extras are removed on the first read, so only the first of
     * these calls that finds the service running can act on them.
     */
    private void dealWithVoiceAssistant() {
        if (RedirectProxy.redirect("dealWithVoiceAssitant()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "MainActivity  dealWithVoiceAssitant isManagerServiceRun:" + ManagerService.isManagerServiceRun());
        if (ManagerService.isManagerServiceRun() && getIntentParams()) {
            handleFromIntent();
        }
    }

    /**
     * Right-button handler of the exit confirmation. It closes the dialog and finishes the
     * activity; no disconnect call is made here, and the only cleanup after finish is what
     * onDestroy does.
     */
    private void disconnectAndFinish(DialogInterface dialogInterface, int i2) {
        if (RedirectProxy.redirect("lambda$showExitConfirmDialog$1(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        dialogInterface.dismiss();
        finish();
    }

    /**
     * Applies one enabled state to both keyboards. The order decides the pin colour. With false,
     * the number keyboard paints the pin c_333333 first, and the letter keyboard then overwrites
     * it with c_999999, so c_999999 stays. With true, both paint it black.
     */
    private void enableModel(boolean z) {
        if (RedirectProxy.redirect("enableModel(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        setNumberKeyboardState(z);
        setLetterKeyboardState(z);
    }

    /**
     * Number keys first, then letter keys. On the cloud version, both lookups search
     * offlineLayout, so initConnectPageView must already have run.
     */
    private void findInputView() {
        if (RedirectProxy.redirect("findInputView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        initNumberKeyboard();
        initLetterKeyboard();
    }

    /**
     * Casting page, code 7 of switchPage. When ManagerService.isCasting() is true, it uses the
     * mirror layout with only the stop button and the casted text. Otherwise it uses the main
     * layout with the stop button in place of the start button. It also calls
     * ManagerService.setIsConnected(false) on this path.
     */
    private void handleCasting() {
        if (RedirectProxy.redirect("handleCasting()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        setWifiStateGone();
        ManagerService.setIsConnected(false);
        if (ManagerService.isCasting()) {
            mirrorSupportLayout.setVisibility(View.VISIBLE);
            mirrorCastStopButton.setVisibility(View.VISIBLE);
            connectedTips.setVisibility(View.GONE);
            mirrorCastStartButton.setVisibility(View.GONE);
            otherCastStartButton.setVisibility(View.GONE);
            mirrorCastStateText.setText(R.string.wirelessdisplay_main_casted);
            mirrorCastStateText.setTextColor(getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            // Only the cloud version swaps the cast-state icon background; the common version
            // keeps the one from the layout.
            if (DisplayModule.isCloudVersion) {
                setIvCastState();
            }
            castStopButton.setVisibility(View.VISIBLE);
            castStartButton.setVisibility(View.GONE);
            castStateText.setText(R.string.wirelessdisplay_main_casted);
            castStateText.setTextColor(getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
        }
    }

    /**
     * Shows the network hint in two cases: when there is neither Wi-Fi nor cellular, or when there
     * is a connection but the SSID matches neither of the two fixed names below. In both cases the
     * keyboards are greyed and disabled only if CommonUtils.shouldDisableKeyboard() returns true.
     * Nothing here hides the hint again; resetPage does that.
     */
    private void handleCommonVersion() {
        if (RedirectProxy.redirect("handleCommonVersion()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!CommonUtils.isWifiConnected(this) && !CommonUtils.isCellularConnected()) {
            netHintText.setVisibility(View.VISIBLE);
            if (CommonUtils.shouldDisableKeyboard()) {
                enableModel(false);
            }
        } else {
            // A null SSID fails both TextUtils.equals checks, so it counts as a non-matching
            // network and the hint is shown.
            String ssid = CommonUtils.getSsid(getApplicationContext());
            if (!TextUtils.equals(ssid, "Huawei-Employee") && !TextUtils.equals(ssid, "Huawei-Guest")) {
                netHintText.setVisibility(View.VISIBLE);
                if (CommonUtils.shouldDisableKeyboard()) {
                    enableModel(false);
                }
            }
        }
    }

    /**
     * Cancel on the overlay-permission dialog closes the dialog and finishes the activity, so
     * declining the permission leaves the screen.
     */
    private void handleDialogCancelClick() {
        if (RedirectProxy.redirect("handleDialogCancelClick()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Dialog dialog2 = dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
            dialog = null;
        }
        finish();
    }

    /**
     * OK on the overlay-permission dialog closes the dialog first and then asks
     * FloatingWindowHelper to request the permission. The outcome comes back through the callback:
     * onSuccess continues to checkVoicePermission, while onFail only closes any dialog still held
     * and logs.
     */
    private void handleDialogOkClick() {
        if (RedirectProxy.redirect("handleDialogOkClick()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Dialog dialog2 = dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
            dialog = null;
        }
        // The log after this call runs when requestOverlayPermission returns false; the callbacks
        // report their outcome separately.
        if (!FloatingWindowHelper.requestOverlayPermission(this, new FloatingWindowCallback() {
            {
                if (RedirectProxy.redirect("MainActivity$8(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$8$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onFail() {
                if (RedirectProxy.redirect("onFail()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                if (MainActivity.this.dialog != null) {
                    MainActivity.this.dialog.dismiss();
                    MainActivity.this.dialog = null;
                }
                Logger.info("MainActivity", "open PermissionFloatingWindow fail.");
            }

            @Override
            public void onSuccess() {
                if (RedirectProxy.redirect("onSuccess()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$8$PatchRedirect).isSupport) {
                    return;
                }
                // Set before moving on, so the next onResume skips askForPermission once instead
                // of showing the permission dialog again.
                MainActivity.this.permissionSettingReturned = true;
                Logger.info("MainActivity", "open PermissionFloatingWindow success.");
                if (MainActivity.this.dialog != null) {
                    MainActivity.this.dialog.dismiss();
                    MainActivity.this.dialog = null;
                }
                MainActivity.this.checkVoicePermission();
            }
        })) {
            Logger.info("MainActivity", "open PermissionFloatingWindow.");
        }
    }

    /**
     * The parsed fields are acted on only with Wi-Fi or cellular connected. Otherwise they stay in
     * the fields, unused, until the next read overwrites them.
     */
    private void handleFromIntent() {
        if (RedirectProxy.redirect("handleFromIntent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (CommonUtils.isWifiConnected(this) || CommonUtils.isCellularConnected()) {
            handleParams();
        } else {
            Logger.info("MainActivity", "handleFromIntent is Wifi not connected");
        }
    }

    /**
     * Common-version pin input. Once InputView reports the pin complete, a loading dialog is shown
     * and the pin goes to viewModel.checkPin. The dialog stays up until some path calls
     * cancelLoadingDialog, for example switchPage through resetPage, or handlePinDeviceConnected.
     */
    private void handleIvConnectCode() {
        if (RedirectProxy.redirect("handleIvConnectCode()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.pinInput.setFinishCallback(new InputView.FinishCallback() {
            {
                if (RedirectProxy.redirect("MainActivity$4(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$4$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onInputFinish(String str) {
                if (RedirectProxy.redirect("onInputFinish(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("MainActivity", "pin input finished..");
                MainActivity.this.showLoadingDialog();
                MainActivity.this.viewModel.checkPin(str);
            }
        });
    }

    /**
     * Cloud-version twin of handleIvConnectCode, wired on offlinePinInput. initView wires exactly
     * one of the two, matching DisplayModule.isCloudVersion.
     */
    private void handleIvConnectCodeOffline() {
        if (RedirectProxy.redirect("handleIvConnectCodeOffline()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.offlinePinInput.setFinishCallback(new InputView.FinishCallback() {
            {
                if (RedirectProxy.redirect("MainActivity$5(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$5$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onInputFinish(String str) {
                if (RedirectProxy.redirect("onInputFinish(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                Logger.info("MainActivity", "pin input finished..");
                MainActivity.this.showLoadingDialog();
                MainActivity.this.viewModel.checkPin(str);
            }
        });
    }

    /**
     * No-network page, code 0. The cloud version shows networkLayout with the config-network
     * title; the common version shows wifiStateLayout with the main title. resetPage leaves both
     * layouts alone, so they are hidden again only by setWifiStateGone on the other pages.
     */
    private void handleNoNetwork() {
        if (RedirectProxy.redirect("handleNoNetwork()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ManagerService.setIsConnected(false);
        if (DisplayModule.isCloudVersion) {
            titleText.setText(getString(R.string.wirelessdisplay_main_config_network));
            networkLayout.setVisibility(View.VISIBLE);
            return;
        }
        wifiStateLayout.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.wirelessdisplay_main_title));
    }

    /**
     * Builds and shows the permission dialog only when none is held in dialog, so repeated
     * onResume calls while it is open do not stack dialogs. The right button goes to
     * handleDialogOkClick and the left button to handleDialogCancelClick.
     */
    private void handleNoPermission() {
        if (RedirectProxy.redirect("handleNoPermission()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "go to setting, ask user for floating window permission");
        if (dialog == null) {
            dialog = new W3Dialog(this);
            dialog.setBodyText(getString(R.string.wirelessdisplay_permission_dialog_content));
            dialog.setRightButton(getString(R.string.wirelessdisplay_permission_dialog_ok), new DialogInterface.OnClickListener() {
                {
                    if (RedirectProxy.redirect("MainActivity$6(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$6$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i2) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$6$PatchRedirect).isSupport) {
                        return;
                    }
                    MainActivity.this.handleDialogOkClick();
                }
            });
            dialog.setLeftButton(getString(R.string.wirelessdisplay_permission_dialog_cancel), new DialogInterface.OnClickListener() {
                {
                    if (RedirectProxy.redirect("MainActivity$7(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$7$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int i2) {
                    if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$7$PatchRedirect).isSupport) {
                        return;
                    }
                    MainActivity.this.handleDialogCancelClick();
                }
            });
            dialog.show();
        }
    }

    /**
     * Uses only the first non-empty value, in this fixed order. Example: an intent with ip and
     * mirrorMac set calls setDeviceInfo(ip, null) and connectDevice(ip). mirrorMac is not used
     * here, but on the cloud version it later makes handlePinDeviceConnected open the mirror page.
     */
    private void handleParams() {
        if (RedirectProxy.redirect("handleParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        // A pin goes straight to checkPin. An ip or a mac is first passed to setDeviceInfo, with
        // the other argument null, and then sent to connectDevice or doGetInfo.
        if (!TextUtils.isEmpty(this.pinCode)) {
            this.viewModel.checkPin(this.pinCode);
        } else if (!TextUtils.isEmpty(this.hubIp)) {
            setDeviceInfo(this.hubIp, null);
            this.viewModel.connectDevice(this.hubIp);
        } else if (!TextUtils.isEmpty(this.mac)) {
            setDeviceInfo(null, this.mac);
            this.viewModel.doGetInfo(this.mac);
        } else if (!TextUtils.isEmpty(this.mirrorPinCode)) {
            this.viewModel.checkPin(this.mirrorPinCode);
        } else if (!TextUtils.isEmpty(this.mirrorIp)) {
            setDeviceInfo(this.mirrorIp, null);
            this.viewModel.connectDevice(this.mirrorIp);
        } else if (!TextUtils.isEmpty(this.mirrorMac)) {
            setDeviceInfo(null, this.mirrorMac);
            this.viewModel.doGetInfo(this.mirrorMac);
        } else {
            Logger.info("MainActivity", "handleFromIntent 无需要参数");
        }
    }

    /**
     * Connected page, code 6. It closes the loading dialog, marks ManagerService as connected and
     * hides both no-network layouts.
     */
    private void handlePinDeviceConnected() {
        if (RedirectProxy.redirect("handlePinDeviceConnected()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        cancelLoadingDialog();
        ManagerService.setIsConnected(true);
        setWifiStateGone();
        // When ManagerService.isCasting() is true, the mirror layout shows the connected tip and
        // the other-cast button. Otherwise the main layout shows only the start button, with the
        // not-cast text.
        if (ManagerService.isCasting()) {
            mirrorSupportLayout.setVisibility(View.VISIBLE);
            connectedTips.setVisibility(View.VISIBLE);
            otherCastStartButton.setVisibility(View.VISIBLE);
            mirrorCastStateText.setTextColor(getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
            mirrorCastStateText.setText(R.string.wirelessdisplay_main_not_cast);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            castStopButton.setVisibility(View.GONE);
            castStartButton.setVisibility(View.VISIBLE);
            castStateText.setTextColor(getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
            castStateText.setText(R.string.wirelessdisplay_main_not_cast);
        }
        if (DisplayModule.isCloudVersion) {
            setIvCastState();
            // On the cloud version, any non-empty mirror field from the last intent read opens the
            // mirror page at once, without waiting for a click.
            if (!TextUtils.isEmpty(this.mirrorPinCode) || !TextUtils.isEmpty(this.mirrorIp) || !TextUtils.isEmpty(this.mirrorMac)) {
                onMirrorStart();
            }
        }
    }

    /**
     * Pin-entry page, code 1. resetPage(1) left offlineLayout untouched, and the cloud branch
     * shows it again with its title. The common branch shows connectLayout and re-runs
     * handleCommonVersion. Because that runs after resetPage's enableModel(true), it can grey the
     * keyboards again.
     */
    private void handlePinInputUi() {
        if (RedirectProxy.redirect("handlePinInputUi()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ManagerService.setIsConnected(false);
        this.titleText.setText(getString(R.string.wirelessdisplay_main_title));
        setWifiStateGone();
        if (DisplayModule.isCloudVersion) {
            offlineLayout.setVisibility(View.VISIBLE);
            offlineConnectTitle.setTextColor(getResources().getColor(R.color.wirelessdisplay_c_000000));
            offlineConnectTitle.setText(R.string.wirelessdisplay_main_connect_to_same_screen);
            return;
        }
        connectLayout.setVisibility(View.VISIBLE);
        connectTitle.setText(R.string.wirelessdisplay_main_enter_pin);
        handleCommonVersion();
    }

    /**
     * Called for the "abc" key. It disables the number layout while switching, shows the letter
     * keyboard unless CommonUtils.isLetterPlaceholder is true for InputView.PLACEHOLDERS, and then
     * enables the number layout again.
     */
    private void handleSelectLetterKeyboard() {
        if (RedirectProxy.redirect("handleSelectLetterKeyboard()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        setNumberKeyboardEnabled(false);
        if (!CommonUtils.isLetterPlaceholder(InputView.PLACEHOLDERS)) {
            selectLetterKeyboard();
        }
        setNumberKeyboardEnabled(true);
    }

    /**
     * Called for the "123" key. It disables the letter layout, shows the number keyboard unless
     * CommonUtils.isNumberPlaceholder is true for InputView.PLACEHOLDERS, and then enables the
     * letter layout again.
     */
    private void handleSelectNumberKeyboard() {
        if (RedirectProxy.redirect("handleSelectNumberKeyboard()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        setLetterKeyboardEnabled(false);
        if (!CommonUtils.isNumberPlaceholder(InputView.PLACEHOLDERS)) {
            selectNumberKeyboard();
        }
        setLetterKeyboardEnabled(true);
    }

    /**
     * Asks AidlServiceHelper for the screen status before casting. A non-zero status shows the
     * conflict toast and closes the loading dialog; zero posts CastEvent(1). A RemoteException is
     * treated like zero and still posts CastEvent(1), so a failed query does not block the cast.
     */
    private void handleStartClicked() {
        if (RedirectProxy.redirect("handleStartClinked()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        try {
            int screenStatus = AidlServiceHelper.getInstance().getScreenStatus();
            Logger.info("MainActivity", "call welinkmeeting getScreenStatus method ret=" + screenStatus);
            // Example: a status of 1 ends here with the toast and no event posted. Only on this
            // branch is the loading dialog closed within this method.
            if (screenStatus != 0) {
                Logger.info("MainActivity", "callServiceSuccess other plugin is screen capturing..");
                ToastUtils.show(getApplicationContext(), R.string.wirelessdisplay_main_cast_conflict_toast, Prompt.WARNING);
                cancelLoadingDialog();
                return;
            }
            Logger.info("MainActivity", "allow cant get screenshot status, we are going to start mirror anyway");
            EventBus.getDefault().post(new CastEvent(1));
        } catch (RemoteException e) {
            Logger.info("MainActivity", "onCastStartClicked run Exception");
            EventBus.getDefault().post(new CastEvent(1));
        }
    }

    /**
     * An empty string shows both keyboard switch keys. Any other string hides both with INVISIBLE,
     * which keeps their space in the layout. Typed digits and letters are never empty, so the
     * switches disappear after the first key. resetPage and onPinDel pass
     * InputView.PLACEHOLDERS[0] instead.
     */
    private void handleSwitchKeyboard(String str) {
        if (RedirectProxy.redirect("handleSwitchKeyboard(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            letterKeyboardSwitch.setVisibility(View.VISIBLE);
            numberKeyboardSwitch.setVisibility(View.VISIBLE);
        } else if (letterKeyboardSwitch.getVisibility() != View.INVISIBLE) {
            letterKeyboardSwitch.setVisibility(View.INVISIBLE);
            numberKeyboardSwitch.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every cast start, stop and other-cast button is wired to this activity's onClick, which
     * tells them apart by view id.
     */
    private void initCastControlView() {
        if (RedirectProxy.redirect("initCastConctrlView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.castStateIcon = (RelativeLayout) findViewById(R.id.iv_main_cast_state);
        this.castStateText = (TextView) findViewById(R.id.tv_main_cast_state);
        this.castStartButton = (TextView) findViewById(R.id.tv_main_cast_start);
        this.castStopButton = (TextView) findViewById(R.id.tv_main_cast_stop);
        this.castStartButton.setOnClickListener(this);
        this.castStopButton.setOnClickListener(this);
        this.mirrorCastStateText = (TextView) findViewById(R.id.tv_main_mirror_cast_state);
        this.connectedTips = (TextView) findViewById(R.id.tv_main_connected_tips);
        this.mirrorCastStartButton = (TextView) findViewById(R.id.tv_main_mirror_cast_start);
        this.otherCastStartButton = (TextView) findViewById(R.id.tv_main_mirror_others_cast_start);
        this.mirrorCastStopButton = (TextView) findViewById(R.id.tv_main_mirror_cast_stop);
        this.mirrorCastStartButton.setOnClickListener(this);
        this.otherCastStartButton.setOnClickListener(this);
        this.mirrorCastStopButton.setOnClickListener(this);
    }

    /**
     * The lookups are scoped to offlineLayout, so these fields refer to the keys inside that
     * layout rather than the first view with the same id that an activity-wide findViewById would
     * return. offlineLayout must already be set by initConnectPageView.
     */
    private void initCloudVersionView() {
        if (RedirectProxy.redirect("initCloudVersionView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterQ = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_q);
        this.letterW = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_w);
        this.letterE = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_e);
        this.letterR = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_r);
        this.letterT = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_t);
        this.letterY = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_y);
        this.letterU = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_u);
        this.letterI = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_i);
        this.letterO = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_o);
        this.letterP = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_p);
        this.letterA = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_a);
        this.letterS = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_s);
        this.letterD = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_d);
        this.letterF = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_f);
        this.letterG = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_g);
        this.letterH = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_h);
        this.letterJ = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_j);
        this.letterK = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_k);
        this.letterL = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_l);
        this.letterZ = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_z);
        this.numberKeyboardSwitch = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_123);
        this.letterX = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_x);
        this.letterC = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_c);
        this.letterV = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_v);
        this.letterB = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_b);
        this.letterN = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_n);
        this.letterM = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_m);
        this.letterDeleteIcon = (ImageView) this.offlineLayout.findViewById(R.id.iv_main_connect_letter_delete);
    }

    /**
     * Same set of fields as initCloudVersionView, but looked up across the whole activity, for the
     * common version.
     */
    private void initCommonVersionView() {
        if (RedirectProxy.redirect("initCommonVersionView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterQ = (TextView) findViewById(R.id.tv_main_connect_q);
        this.letterW = (TextView) findViewById(R.id.tv_main_connect_w);
        this.letterE = (TextView) findViewById(R.id.tv_main_connect_e);
        this.letterR = (TextView) findViewById(R.id.tv_main_connect_r);
        this.letterT = (TextView) findViewById(R.id.tv_main_connect_t);
        this.letterY = (TextView) findViewById(R.id.tv_main_connect_y);
        this.letterU = (TextView) findViewById(R.id.tv_main_connect_u);
        this.letterI = (TextView) findViewById(R.id.tv_main_connect_i);
        this.letterO = (TextView) findViewById(R.id.tv_main_connect_o);
        this.letterP = (TextView) findViewById(R.id.tv_main_connect_p);
        this.letterA = (TextView) findViewById(R.id.tv_main_connect_a);
        this.letterS = (TextView) findViewById(R.id.tv_main_connect_s);
        this.letterD = (TextView) findViewById(R.id.tv_main_connect_d);
        this.letterF = (TextView) findViewById(R.id.tv_main_connect_f);
        this.letterG = (TextView) findViewById(R.id.tv_main_connect_g);
        this.letterH = (TextView) findViewById(R.id.tv_main_connect_h);
        this.letterJ = (TextView) findViewById(R.id.tv_main_connect_j);
        this.letterK = (TextView) findViewById(R.id.tv_main_connect_k);
        this.letterL = (TextView) findViewById(R.id.tv_main_connect_l);
        this.letterZ = (TextView) findViewById(R.id.tv_main_connect_z);
        this.numberKeyboardSwitch = (TextView) findViewById(R.id.tv_main_connect_123);
        this.letterX = (TextView) findViewById(R.id.tv_main_connect_x);
        this.letterC = (TextView) findViewById(R.id.tv_main_connect_c);
        this.letterV = (TextView) findViewById(R.id.tv_main_connect_v);
        this.letterB = (TextView) findViewById(R.id.tv_main_connect_b);
        this.letterN = (TextView) findViewById(R.id.tv_main_connect_n);
        this.letterM = (TextView) findViewById(R.id.tv_main_connect_m);
        this.letterDeleteIcon = (ImageView) findViewById(R.id.iv_main_connect_letter_delete);
    }

    /**
     * Must run first in findView. The offlineLayout found here is the container that the
     * cloud-version lookups in initMainPageView, initNumberKeyboard and initCloudVersionView
     * search in.
     */
    private void initConnectPageView() {
        if (RedirectProxy.redirect("initConnectPageView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.offlineLayout = (ViewGroup) findViewById(R.id.vg_main_offline);
        this.networkLayout = (ViewGroup) findViewById(R.id.vg_main_network);
        this.wifiStateLayout = (ViewGroup) findViewById(R.id.vg_main_wifi_state);
        this.connectLayout = (ViewGroup) findViewById(R.id.vg_main_connect);
        this.mainLayout = (ViewGroup) findViewById(R.id.vg_main);
        this.mirrorSupportLayout = (ViewGroup) findViewById(R.id.vg_main_support_mirror);
        this.connectTitle = (TextView) findViewById(R.id.tv_connect_title);
        this.pinInput = (InputView) findViewById(R.id.iv_main_connect_code);
        this.offlinePinInput = (InputView) findViewById(R.id.iv_main_connect_code_offline);
        this.offlineConnectTitle = (TextView) findViewById(R.id.tv_offline_connect_title);
        this.netHintText = (TextView) findViewById(R.id.tv_main_connect_net_hint);
    }

    /**
     * Picks the cloud or the common key set, then attaches the listeners. setOnClickListerner uses
     * every letter field, so each must have been found by the chosen lookup.
     */
    private void initLetterKeyboard() {
        if (RedirectProxy.redirect("initLetterKeyboard()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (DisplayModule.isCloudVersion) {
            initCloudVersionView();
        } else {
            initCommonVersionView();
        }
        setOnClickListerner();
    }

    /**
     * The back area routes through onClick to finishMainActivity. On the cloud version, the letter
     * and number layouts are taken from inside offlineLayout, matching where the key fields come
     * from.
     */
    private void initMainPageView() {
        if (RedirectProxy.redirect("initMainPageView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.backLayout = (LinearLayout) findViewById(R.id.backLinearLayout);
        this.backLayout.setOnClickListener(this);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        if (DisplayModule.isCloudVersion) {
            this.letterLayout = (LinearLayout) this.offlineLayout.findViewById(R.id.ll_letter);
            this.numberLayout = (LinearLayout) this.offlineLayout.findViewById(R.id.ll_number);
            return;
        }
        this.letterLayout = (LinearLayout) findViewById(R.id.ll_letter);
        this.numberLayout = (LinearLayout) findViewById(R.id.ll_number);
    }

    /**
     * Digit keys get digitClickListener; the number delete icon and the "abc" switch go to this
     * activity's onClick. The cloud branch searches offlineLayout, the common branch the whole
     * activity.
     */
    private void initNumberKeyboard() {
        if (RedirectProxy.redirect("initNumberKeyboard()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (DisplayModule.isCloudVersion) {
            this.key0 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_0);
            this.key1 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_1);
            this.key2 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_2);
            this.key3 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_3);
            this.key4 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_4);
            this.key5 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_5);
            this.key6 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_6);
            this.key7 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_7);
            this.key8 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_8);
            this.key9 = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_9);
            this.numberDeleteIcon = (ImageView) this.offlineLayout.findViewById(R.id.iv_main_connect_delete);
            this.letterKeyboardSwitch = (TextView) this.offlineLayout.findViewById(R.id.tv_main_connect_abc);
        } else {
            this.key0 = (TextView) findViewById(R.id.tv_main_connect_0);
            this.key1 = (TextView) findViewById(R.id.tv_main_connect_1);
            this.key2 = (TextView) findViewById(R.id.tv_main_connect_2);
            this.key3 = (TextView) findViewById(R.id.tv_main_connect_3);
            this.key4 = (TextView) findViewById(R.id.tv_main_connect_4);
            this.key5 = (TextView) findViewById(R.id.tv_main_connect_5);
            this.key6 = (TextView) findViewById(R.id.tv_main_connect_6);
            this.key7 = (TextView) findViewById(R.id.tv_main_connect_7);
            this.key8 = (TextView) findViewById(R.id.tv_main_connect_8);
            this.key9 = (TextView) findViewById(R.id.tv_main_connect_9);
            this.numberDeleteIcon = (ImageView) findViewById(R.id.iv_main_connect_delete);
            this.letterKeyboardSwitch = (TextView) findViewById(R.id.tv_main_connect_abc);
        }
        this.key0.setOnClickListener(this.digitClickListener);
        this.key1.setOnClickListener(this.digitClickListener);
        this.key2.setOnClickListener(this.digitClickListener);
        this.key3.setOnClickListener(this.digitClickListener);
        this.key4.setOnClickListener(this.digitClickListener);
        this.key5.setOnClickListener(this.digitClickListener);
        this.key6.setOnClickListener(this.digitClickListener);
        this.key7.setOnClickListener(this.digitClickListener);
        this.key8.setOnClickListener(this.digitClickListener);
        this.key9.setOnClickListener(this.digitClickListener);
        this.numberDeleteIcon.setOnClickListener(this);
        this.letterKeyboardSwitch.setOnClickListener(this);
    }

    /**
     * On the common version the help button is made INVISIBLE, but its listener is still attached.
     * A click opens HelpsActivity with the extra "show" set to "show".
     */
    private void initTvHelpView() {
        if (RedirectProxy.redirect("initTvHelpView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.helpButton = (TextView) findViewById(R.id.tv_help);
        if (!DisplayModule.isCloudVersion) {
            this.helpButton.setVisibility(View.INVISIBLE);
        }
        this.helpButton.setOnClickListener(new View.OnClickListener() {
            {
                if (RedirectProxy.redirect("MainActivity$1(com.huawei.works.wirelessdisplay.activity.MainActivity)", new Object[]{MainActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$1$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                Intent intent = new Intent(MainActivity.this, HelpsActivity.class);
                intent.putExtra("show", "show");
                MainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Creates the view model with this activity and tells it the activity was created. onCreate
     * calls this before super.onCreate, so viewModel is already set when the base class's creation
     * steps run.
     */
    private void initVars() {
        if (RedirectProxy.redirect("initVars()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.viewModel = new MainViewModel(this);
        this.viewModel.onActivityCreated(this);
    }

    /**
     * Examples: KEYCODE_5 is 12, and 12 + 41 = 53 is '5', which is parsed to 5 for
     * onPinInput(int). KEYCODE_Q is 45, and 45 + 36 = 81 is 'Q', passed as "Q" to
     * onPinInput(String). Key codes outside both ranges are ignored, and the ranges do not
     * overlap, so at most one branch runs.
     */
    private void inputByKeyboard(int i2) {
        if (RedirectProxy.redirect("inputByKeyboard(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        // key codes 7..16 are the digits 0..9, 29..54 are the letters A..Z
        if (i2 >= 7 && i2 <= 16) {
            onPinInput(Integer.parseInt(String.valueOf((char) (i2 + 41))));
        }
        if (i2 >= 29 && i2 <= 54) {
            onPinInput(String.valueOf((char) (i2 + 36)));
        }
    }

    /**
     * Static read of the destroyed flag: true from the static setup, false after an onCreate, true
     * again after the latest onDestroy.
     */
    public static boolean isMainActivityDestroyed() {
        RedirectProxy.Result result = RedirectProxy.redirect("isIsMainActivityDestroy()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return mainActivityDestroyed;
    }

    /**
     * Static read of the visible flag: true between onStart and onStop of the instance that
     * changed it last.
     */
    public static boolean isMainActivityVisible() {
        RedirectProxy.Result result = RedirectProxy.redirect("isIsMainActivityVisible()", new Object[0], null, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return mainActivityVisible;
    }

    /**
     * Clears the page before switchPage shows a new one. It closes the loading dialog, hides the
     * connect, main and mirror layouts and the net hint, re-enables both keyboards, clears the
     * active pin input and resets the keyboard switches from InputView.PLACEHOLDERS[0].
     */
    private void resetPage(int i2) {
        if (RedirectProxy.redirect("resetPage(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        cancelLoadingDialog();
        setViewGone(this.connectLayout, this.mainLayout, this.mirrorSupportLayout, this.netHintText);
        // offlineLayout stays as it is only for code 1, the pin page, which the cloud version
        // shows inside it. For code 6, for example, it is hidden.
        if (i2 != 1) {
            this.offlineLayout.setVisibility(View.GONE);
        }
        // Because the keyboards are re-enabled here, any page that needs them greyed must disable
        // them after the reset, as handleCommonVersion does when called from handlePinInputUi.
        enableModel(true);
        if (DisplayModule.isCloudVersion) {
            this.offlinePinInput.clear();
        } else {
            this.pinInput.clear();
        }
        handleSwitchKeyboard(InputView.PLACEHOLDERS[0]);
    }

    /**
     * Static setter, called with false by onCreate and with true by onDestroy.
     */
    public static void setIsMainActivityDestroyed(boolean z) {
        if (RedirectProxy.redirect("setIsMainActivityDestroy(boolean)", new Object[]{new Boolean(z)}, null, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        mainActivityDestroyed = z;
    }

    /**
     * Static setter, called with true by onStart and with false by onStop.
     */
    public static void setIsMainActivityVisible(boolean z) {
        if (RedirectProxy.redirect("setIsMainActivityVisible(boolean)", new Object[]{new Boolean(z)}, null, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        mainActivityVisible = z;
    }

    /**
     * Sets the cast-state icon to the offline waiting drawable. It is called only on the cloud
     * version, from handleCasting and handlePinDeviceConnected.
     */
    private void setIvCastState() {
        if (RedirectProxy.redirect("setIvCastState()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.castStateIcon.setBackgroundResource(R.drawable.wirelessdisplay_ic_wait_for_cast_offline);
    }

    /**
     * Changes the paint colour of the common-version pin input through InputView.setmPaintColor;
     * the cloud version uses setIvConnectCodeOfflineColor instead.
     */
    private void setIvConnectCodeColor(int i2) {
        if (RedirectProxy.redirect("setIvConnectCodeColor(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.pinInput.setmPaintColor(i2);
    }

    private void setIvConnectCodeOfflineColor(int i2) {
        if (RedirectProxy.redirect("setIvConnectCodeOfflineColor(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.offlinePinInput.setmPaintColor(i2);
    }

    /**
     * Sets only the letter layout container's enabled flag. Key alpha and pin colour are handled
     * by setLetterStateTrue and setLetterStateFalse.
     */
    private void setLetterKeyboardEnabled(boolean z) {
        if (RedirectProxy.redirect("setLetterKeyboardEnabled(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterLayout.setEnabled(z);
    }

    /**
     * Sets the enabled flag first, then the matching look. enableModel calls this after
     * setNumberKeyboardState, so the letter keyboard's pin colour is the one that stays.
     */
    private void setLetterKeyboardState(boolean z) {
        if (RedirectProxy.redirect("setLetterKeyboardState(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        setLetterKeyboardEnabled(z);
        if (z) {
            setLetterStateTrue();
        } else {
            setLetterStateFalse();
        }
    }

    /**
     * Dims every letter key, the "123" switch and the letter delete icon to half alpha, and paints
     * the active pin input c_999999.
     */
    private void setLetterStateFalse() {
        if (RedirectProxy.redirect("setLetterStateFalse()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterQ.setAlpha(0.5f);
        this.letterW.setAlpha(0.5f);
        this.letterE.setAlpha(0.5f);
        this.letterR.setAlpha(0.5f);
        this.letterT.setAlpha(0.5f);
        this.letterY.setAlpha(0.5f);
        this.letterU.setAlpha(0.5f);
        this.letterI.setAlpha(0.5f);
        this.letterO.setAlpha(0.5f);
        this.letterP.setAlpha(0.5f);
        this.letterA.setAlpha(0.5f);
        this.letterS.setAlpha(0.5f);
        this.letterD.setAlpha(0.5f);
        this.letterF.setAlpha(0.5f);
        this.letterG.setAlpha(0.5f);
        this.letterH.setAlpha(0.5f);
        this.letterJ.setAlpha(0.5f);
        this.letterK.setAlpha(0.5f);
        this.letterL.setAlpha(0.5f);
        this.letterZ.setAlpha(0.5f);
        this.numberKeyboardSwitch.setAlpha(0.5f);
        this.letterX.setAlpha(0.5f);
        this.letterC.setAlpha(0.5f);
        this.letterV.setAlpha(0.5f);
        this.letterB.setAlpha(0.5f);
        this.letterN.setAlpha(0.5f);
        this.letterM.setAlpha(0.5f);
        this.letterDeleteIcon.setAlpha(0.5f);
        if (DisplayModule.isCloudVersion) {
            setIvConnectCodeOfflineColor(getResources().getColor(R.color.wirelessdisplay_c_999999));
        } else {
            setIvConnectCodeColor(getResources().getColor(R.color.wirelessdisplay_c_999999));
        }
    }

    /**
     * Restores full alpha on the same keys that setLetterStateFalse dims, and paints the active
     * pin input black.
     */
    private void setLetterStateTrue() {
        if (RedirectProxy.redirect("setLetterStateTrue()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterQ.setAlpha(1.0f);
        this.letterW.setAlpha(1.0f);
        this.letterE.setAlpha(1.0f);
        this.letterR.setAlpha(1.0f);
        this.letterT.setAlpha(1.0f);
        this.letterY.setAlpha(1.0f);
        this.letterU.setAlpha(1.0f);
        this.letterI.setAlpha(1.0f);
        this.letterO.setAlpha(1.0f);
        this.letterP.setAlpha(1.0f);
        this.letterA.setAlpha(1.0f);
        this.letterS.setAlpha(1.0f);
        this.letterD.setAlpha(1.0f);
        this.letterF.setAlpha(1.0f);
        this.letterG.setAlpha(1.0f);
        this.letterH.setAlpha(1.0f);
        this.letterJ.setAlpha(1.0f);
        this.letterK.setAlpha(1.0f);
        this.letterL.setAlpha(1.0f);
        this.letterZ.setAlpha(1.0f);
        this.numberKeyboardSwitch.setAlpha(1.0f);
        this.letterX.setAlpha(1.0f);
        this.letterC.setAlpha(1.0f);
        this.letterV.setAlpha(1.0f);
        this.letterB.setAlpha(1.0f);
        this.letterN.setAlpha(1.0f);
        this.letterM.setAlpha(1.0f);
        this.letterDeleteIcon.setAlpha(1.0f);
        if (DisplayModule.isCloudVersion) {
            setIvConnectCodeOfflineColor(Color.BLACK);
        } else {
            setIvConnectCodeColor(Color.BLACK);
        }
    }

    /**
     * Sets only the number layout container's enabled flag. handleSelectLetterKeyboard also turns
     * it off and on again around a keyboard switch.
     */
    private void setNumberKeyboardEnabled(boolean z) {
        if (RedirectProxy.redirect("setNumberKeyboardEnabled(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.numberLayout.setEnabled(z);
    }

    /**
     * Sets the enabled flag first, then the look. enableModel calls this before the letter
     * keyboard, so the pin colour set here is overwritten.
     */
    private void setNumberKeyboardState(boolean z) {
        if (RedirectProxy.redirect("setNumberKeyboardState(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        setNumberKeyboardEnabled(z);
        if (z) {
            setNumberStateTrue();
        } else {
            setNumberStateFalse();
        }
    }

    /**
     * Dims the ten digit keys, the "abc" switch and the number delete icon to half alpha, and
     * paints the pin input c_333333. When both keyboards are disabled through enableModel,
     * setLetterStateFalse then replaces that colour.
     */
    private void setNumberStateFalse() {
        if (RedirectProxy.redirect("setNumberStateFalse()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.key0.setAlpha(0.5f);
        this.key1.setAlpha(0.5f);
        this.key2.setAlpha(0.5f);
        this.key3.setAlpha(0.5f);
        this.key4.setAlpha(0.5f);
        this.key5.setAlpha(0.5f);
        this.key6.setAlpha(0.5f);
        this.key7.setAlpha(0.5f);
        this.key8.setAlpha(0.5f);
        this.key9.setAlpha(0.5f);
        this.letterKeyboardSwitch.setAlpha(0.5f);
        this.numberDeleteIcon.setAlpha(0.5f);
        if (DisplayModule.isCloudVersion) {
            setIvConnectCodeOfflineColor(getResources().getColor(R.color.wirelessdisplay_c_333333));
        } else {
            setIvConnectCodeColor(getResources().getColor(R.color.wirelessdisplay_c_333333));
        }
    }

    /**
     * Full alpha on the digit keys, the "abc" switch and the delete icon, and a black pin input.
     */
    private void setNumberStateTrue() {
        if (RedirectProxy.redirect("setNumberStateTrue()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.key0.setAlpha(1.0f);
        this.key1.setAlpha(1.0f);
        this.key2.setAlpha(1.0f);
        this.key3.setAlpha(1.0f);
        this.key4.setAlpha(1.0f);
        this.key5.setAlpha(1.0f);
        this.key6.setAlpha(1.0f);
        this.key7.setAlpha(1.0f);
        this.key8.setAlpha(1.0f);
        this.key9.setAlpha(1.0f);
        this.letterKeyboardSwitch.setAlpha(1.0f);
        this.numberDeleteIcon.setAlpha(1.0f);
        if (DisplayModule.isCloudVersion) {
            setIvConnectCodeOfflineColor(Color.BLACK);
        } else {
            setIvConnectCodeColor(Color.BLACK);
        }
    }

    /**
     * Letter keys share letterClickListener, while the "123" switch and the letter delete icon go
     * to this activity's onClick. Every field used here must already have been found by
     * initCloudVersionView or initCommonVersionView.
     */
    private void setOnClickListerner() {
        if (RedirectProxy.redirect("setOnClickListerner()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterQ.setOnClickListener(this.letterClickListener);
        this.letterW.setOnClickListener(this.letterClickListener);
        this.letterE.setOnClickListener(this.letterClickListener);
        this.letterR.setOnClickListener(this.letterClickListener);
        this.letterT.setOnClickListener(this.letterClickListener);
        this.letterY.setOnClickListener(this.letterClickListener);
        this.letterU.setOnClickListener(this.letterClickListener);
        this.letterI.setOnClickListener(this.letterClickListener);
        this.letterO.setOnClickListener(this.letterClickListener);
        this.letterP.setOnClickListener(this.letterClickListener);
        this.letterA.setOnClickListener(this.letterClickListener);
        this.letterS.setOnClickListener(this.letterClickListener);
        this.letterD.setOnClickListener(this.letterClickListener);
        this.letterF.setOnClickListener(this.letterClickListener);
        this.letterG.setOnClickListener(this.letterClickListener);
        this.letterH.setOnClickListener(this.letterClickListener);
        this.letterJ.setOnClickListener(this.letterClickListener);
        this.letterK.setOnClickListener(this.letterClickListener);
        this.letterL.setOnClickListener(this.letterClickListener);
        this.letterK.setOnClickListener(this.letterClickListener);
        this.letterL.setOnClickListener(this.letterClickListener);
        this.letterZ.setOnClickListener(this.letterClickListener);
        this.letterX.setOnClickListener(this.letterClickListener);
        this.letterC.setOnClickListener(this.letterClickListener);
        this.letterV.setOnClickListener(this.letterClickListener);
        this.letterB.setOnClickListener(this.letterClickListener);
        this.letterN.setOnClickListener(this.letterClickListener);
        this.letterM.setOnClickListener(this.letterClickListener);
        this.numberKeyboardSwitch.setOnClickListener(this);
        this.letterDeleteIcon.setOnClickListener(this);
    }

    /**
     * Each element must be non-null, because the loop reads its visibility. Views that are already
     * GONE are left untouched.
     */
    private void setViewGone(View... viewArr) {
        if (RedirectProxy.redirect("setViewGone(android.view.View[])", new Object[]{viewArr}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        for (View view : viewArr) {
            if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides both no-network layouts when they are present. The null checks let it run even if a
     * layout was not found.
     */
    private void setWifiStateGone() {
        if (RedirectProxy.redirect("setWifiStateGone()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ViewGroup viewGroup = this.wifiStateLayout;
        if (viewGroup != null && viewGroup.getVisibility() != View.GONE) {
            this.wifiStateLayout.setVisibility(View.GONE);
        }
        ViewGroup viewGroup2 = this.networkLayout;
        if (viewGroup2 != null && viewGroup2.getVisibility() != View.GONE) {
            this.networkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation that finishMainActivity shows while mirroring without a remote connection.
     * Cancel only closes the dialog and stays on the page; the disconnect button goes to
     * disconnectAndFinish. This dialog is not stored in the dialog field.
     */
    private void showExitConfirmDialog() {
        if (RedirectProxy.redirect("showExitConfirmDialog()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        new W3Dialog(this).setBodyText(getString(R.string.wirelessdisplay_exit_confirm)).setLeftButton(getString(R.string.welink_btn_cancel), (dialogInterface, i2) -> {
            if (RedirectProxy.redirect("lambda$showExitConfirmDialog$0(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i2)}, null, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
                return;
            }
            dialogInterface.dismiss();
        }).setLeftButtonColor(W3Dialog.LeftButtonColor.GUIDE).setRightButton(getString(R.string.wirelessdisplay_disconnect), (dialogInterface, i2) -> disconnectAndFinish(dialogInterface, i2)).show();
    }

    /**
     * Start values for the static flags: not visible and destroyed, until an instance runs onStart
     * and onCreate.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        mainActivityVisible = false;
        mainActivityDestroyed = true;
    }

    /**
     * Switches the start and stop buttons and the state text between casting and not casting. The
     * work is posted with runOnUiThread, so callers on any thread may use it. bool is unboxed
     * inside run, so it must not be null; onActivityResult passes false.
     */
    @Override
    public void changeTvCastState(Boolean bool) {
        if (RedirectProxy.redirect("changeTvCastState(java.lang.Boolean)", new Object[]{bool}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(new Runnable() {
            {
                if (RedirectProxy.redirect("MainActivity$9(com.huawei.works.wirelessdisplay.activity.MainActivity,java.lang.Boolean)", new Object[]{MainActivity.this, bool}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$9$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$9$PatchRedirect).isSupport) {
                    return;
                }
                // The views of the page shown change: the mirror views when the mirror layout is
                // shown (handleCasting and handlePinDeviceConnected chose it), else the main cast views.
                boolean mirrorShown = MainActivity.this.mirrorSupportLayout.getVisibility() == View.VISIBLE;
                if (bool.booleanValue()) {
                    if (mirrorShown) {
                        MainActivity.this.mirrorCastStartButton.setVisibility(View.GONE);
                        MainActivity.this.mirrorCastStopButton.setVisibility(View.VISIBLE);
                        MainActivity.this.mirrorCastStateText.setText(R.string.wirelessdisplay_main_casted);
                        MainActivity.this.mirrorCastStateText.setTextColor(MainActivity.this.getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
                        return;
                    }
                    MainActivity.this.castStartButton.setVisibility(View.GONE);
                    MainActivity.this.castStopButton.setVisibility(View.VISIBLE);
                    MainActivity.this.castStateText.setText(R.string.wirelessdisplay_main_casted);
                    MainActivity.this.castStateText.setTextColor(MainActivity.this.getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
                } else if (mirrorShown) {
                    MainActivity.this.mirrorCastStartButton.setVisibility(View.VISIBLE);
                    MainActivity.this.mirrorCastStopButton.setVisibility(View.GONE);
                    MainActivity.this.mirrorCastStateText.setText(R.string.wirelessdisplay_main_not_cast);
                    MainActivity.this.mirrorCastStateText.setTextColor(MainActivity.this.getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
                } else {
                    MainActivity.this.castStartButton.setVisibility(View.VISIBLE);
                    MainActivity.this.castStopButton.setVisibility(View.GONE);
                    MainActivity.this.castStateText.setText(R.string.wirelessdisplay_main_not_cast);
                    MainActivity.this.castStateText.setTextColor(MainActivity.this.getResources().getColor(R.color.wirelessdisplay_c_4A4A4A));
                }
            }
        });
    }

    /**
     * Listener callback that re-runs the launch-intent handling through dealWithVoiceAssistant. It
     * acts only if ManagerService is running and the launch intent still carries connection
     * extras.
     */
    @Override
    public void checkPin() {
        if (RedirectProxy.redirect("checkPin()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        dealWithVoiceAssistant();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        RedirectProxy.Result result = RedirectProxy.redirect("dispatchKeyEvent(android.view.KeyEvent)", new Object[]{keyEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Only key-down events go into the pin. Every event is still passed to super,
        // so keys such as back keep their normal handling.
        int keyCode = keyEvent.getKeyCode();
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            inputByKeyboard(keyCode);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Finishes at once unless ManagerService reports mirroring without a remote connection. Cases:
     * not mirroring, finish; mirroring and remote connected, finish; mirroring and not remote
     * connected, show the exit confirmation. Reached from the back key and from the back area.
     */
    @Override
    public void finishMainActivity() {
        if (RedirectProxy.redirect("finishMainActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!ManagerService.isMirroring() || ManagerService.isRemoteConnected()) {
            finish();
        } else {
            showExitConfirmDialog();
        }
    }

    /**
     * The order matters: initConnectPageView sets offlineLayout, which initMainPageView and
     * findInputView search in on the cloud version. The cast control and help views do not depend
     * on that container.
     */
    @Override
    protected void findView() {
        if (RedirectProxy.redirect("findView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        initConnectPageView();
        initMainPageView();
        initCastControlView();
        initTvHelpView();
        findInputView();
    }

    /**
     * Layout resource of the activity, handed to the base class.
     */
    @Override
    protected int getContent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getContent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.wirelessdisplay_activity_main;
    }

    /**
     * Returns the package name of the application context from WelinkCoreApi instead of the
     * activity's own value.
     */
    @Override
    public String getPackageName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPackageName()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return WelinkCoreApi.getContext().getApplicationContext().getPackageName();
    }

    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Shows the starting page. The cloud version shows offlineLayout, hides connectLayout and
     * wifiStateLayout, and wires offlinePinInput. The common version hides offlineLayout, shows
     * connectLayout, runs the network-hint check and wires pinInput. The fields used here are
     * dereferenced, so findView must already have run.
     */
    @Override
    protected void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (DisplayModule.isCloudVersion) {
            this.offlineLayout.setVisibility(View.VISIBLE);
            this.connectLayout.setVisibility(View.GONE);
            this.wifiStateLayout.setVisibility(View.GONE);
            handleIvConnectCodeOffline();
        } else {
            this.offlineLayout.setVisibility(View.GONE);
            this.connectLayout.setVisibility(View.VISIBLE);
            handleCommonVersion();
            handleIvConnectCode();
        }
        handleBuriedEvent();
    }

    @Override
    public void onCastDeny() {
        if (RedirectProxy.redirect("onCastDeny()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
        }
    }

    /**
     * Shows a loading dialog, with the multi-window text when on API 24 (N) or later and in
     * multi-window mode, and then starts the cast.
     */
    public void onCastStartClicked() {
        if (RedirectProxy.redirect("onCastStartClicked()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "click btn to cast");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInMultiWindowMode()) {
            showLoadingDialog();
        } else {
            showLoadingDialog(getResources().getString(R.string.wirelessdisplay_multi_win_touch_activity));
        }
        // RECORD_AUDIO is checked only on the cloud version when
        // CommonUtils.needsAudioPermission() is true. If it is missing, it is requested with code
        // 20002, and both onPermissionsGranted and onPermissionsDenied go on to
        // handleStartClicked, so the cast proceeds either way.
        if (!DisplayModule.isCloudVersion || !CommonUtils.needsAudioPermission()) {
            handleStartClicked();
        } else if (PermissionManager.getInstance().hasPermission(this, "android.permission.RECORD_AUDIO")) {
            handleStartClicked();
        } else {
            Logger.info("MainActivity", "no hasPermission RECORD_AUDIO,requestPermissions");
            PermissionManager.getInstance().requestPermission(this, 20002, "android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Shows a loading dialog and posts CastEvent(2). The dialog is closed later by whichever path
     * calls cancelLoadingDialog, for example switchPage.
     */
    public void onCastStopClicked() {
        if (RedirectProxy.redirect("onCastStopClicked()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        showLoadingDialog();
        Logger.info("MainActivity", "click btn to stop cast");
        EventBus.getDefault().post(new CastEvent(2));
    }

    /**
     * Opens TvMirrorActivity with request code 10009. On the ESHARE path, onActivityResult
     * finishes this activity when that request code comes back.
     */
    public void onMirrorStart() {
        if (RedirectProxy.redirect("onMirrorStart()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "onMirrorStart");
        startActivityForResult(new Intent(this, TvMirrorActivity.class), 10009);
    }

    /**
     * Cast-state callback mapped to switchPage code 7, the casting page.
     */
    @Override
    public void onDeviceCasting() {
        if (RedirectProxy.redirect("onDeviceCasting()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(7);
    }

    /**
     * Cast-state callback mapped to switchPage code 6, handled by handlePinDeviceConnected.
     */
    @Override
    public void onDeviceConnected() {
        if (RedirectProxy.redirect("onDeviceConnected()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "MainActivity onDeviceConnected called");
        switchPage(6);
    }

    /**
     * Returns to the pin page (code 1), which clears the input, and then shows top toast code 5
     * through the base class.
     */
    @Override
    public void onHubNotSupport() {
        if (RedirectProxy.redirect("onHubNotSupport()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
        showTopToast(5);
    }

    /**
     * Shows a warning toast on the WelinkCoreApi application context; the page is not switched.
     */
    @Override
    public void onHubRequestDisconnect() {
        if (RedirectProxy.redirect("onHubRequestDisconnect()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ToastUtils.showText(WelinkCoreApi.getContext().getApplicationContext(), getString(R.string.wirelessdisplay_hub_request_disconnect), Prompt.WARNING);
    }

    /**
     * Warning toast only; the page stays as it is.
     */
    @Override
    public void onMaxConnection() {
        if (RedirectProxy.redirect("onMaxConnection()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ToastUtils.showText(WelinkCoreApi.getContext().getApplicationContext(), getString(R.string.wirelessdisplay_max_connection), Prompt.WARNING);
    }

    /**
     * The pin was rejected: back to the pin page, which clears the input, then top toast code 3.
     */
    @Override
    public void onPinFailed() {
        if (RedirectProxy.redirect("onPinFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
        showTopToast(3);
    }

    /**
     * Passes the toast code unchanged to the base class.
     */
    @Override
    public void showTopToast(int i2) {
        if (RedirectProxy.redirect("showTopToast(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.showTopToast(i2);
    }

    /**
     * For ESHARE, every result is first handed to FloatingWindowHelper.handleActivityResult. Code
     * 10009 finishes this activity. Code 100 starts ManagerService from the returned intent when
     * the result is RESULT_OK with data, and otherwise only closes the loading dialog. Any other
     * code resets the cast controls through changeTvCastState(false).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.info("MainActivity", "MainActivity onActivityResult,requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (ManagerService.getCastType() == CastType.ESHARE) {
            FloatingWindowHelper.handleActivityResult(requestCode, resultCode, intent);
            if (requestCode == 10009) {
                finish();
            } else if (requestCode == 100) {
                // A cancelled result and a missing result intent both end here, because the
                // service start below reuses the returned intent.
                if (resultCode != RESULT_OK || intent == null) {
                    cancelLoadingDialog();
                    return;
                }
                // Example: requestCode 100, RESULT_OK and a non-null intent. The intent's target
                // becomes ManagerService, ACTION_START_ESHARE_CAST is set to true, and
                // startService runs with it.
                intent.setClass(this, ManagerService.class);
                intent.putExtra("ACTION_START_ESHARE_CAST", true);
                startService(intent);
            } else {
                changeTvCastState(false);
            }
        } else if (ManagerService.getCastType() == CastType.IDEASHARE) {
            Logger.info("MainActivity", "ideaShare confirmed permission. start cast");
            // For IDEASHARE, RESULT_OK hands the result to IdeaShareManager before the cast
            // starts. RESULT_CANCELED only closes the loading dialog. The request code is not
            // checked on this branch.
            if (resultCode == RESULT_OK) {
                IdeaShareManager.getInstance().handleResult(requestCode, resultCode, intent);
                IdeaShareManager.getInstance().startCast(this);
            } else if (resultCode == RESULT_CANCELED) {
                cancelLoadingDialog();
            } else {
                Logger.debug("MainActivity", "onActivityResult run else");
            }
        } else {
            Logger.warn("MainActivity", "cast type is unknown");
        }
    }

    /**
     * super.onBackPressed is not called. Back goes through finishMainActivity, which may show the
     * exit confirmation instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "user click back button");
        finishMainActivity();
    }

    /**
     * Routes clicks from every view wired to this activity, by id. Both delete icons share
     * onPinDel, the main and mirror start buttons share onCastStartClicked, and the two stop
     * buttons share onCastStopClicked. Unknown ids only log.
     */
    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_main_connect_letter_delete) {
            onPinDel();
        } else if (id == R.id.iv_main_connect_delete) {
            onPinDel();
        } else if (id == R.id.tv_main_connect_abc) {
            handleSelectLetterKeyboard();
        } else if (id == R.id.tv_main_connect_123) {
            handleSelectNumberKeyboard();
        } else if (id == R.id.backLinearLayout) {
            finishMainActivity();
        } else if (id == R.id.tv_main_cast_start || id == R.id.tv_main_mirror_cast_start) {
            onCastStartClicked();
        } else if (id == R.id.tv_main_mirror_others_cast_start) {
            onMirrorStart();
        } else if (id == R.id.tv_main_cast_stop || id == R.id.tv_main_mirror_cast_stop) {
            onCastStopClicked();
        } else {
            Logger.info("MainActivity", "onClick,on id macth");
        }
    }

    /**
     * Steps in order: module injection; justCreated set so the first onResume skips newIntent
     * handling; the destroyed flag cleared; process init; and the view model built before
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.wirelessdisplay");
        this.justCreated = true;
        setIsMainActivityDestroyed(false);
        DisplayModule.wirelessDisplayProcessInit();
        initVars();
        super.onCreate(bundle);
    }

    /**
     * Marks the activity destroyed and stops the view model before super.onDestroy. It then drops
     * cachedPin and hubIp and dismisses any open permission dialog, so none is left showing for a
     * finished activity.
     */
    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "MainActivity onDestroy...");
        setIsMainActivityDestroyed(true);
        this.viewModel.onActivityDestroyed();
        if (this.cachedPin != null) {
            this.cachedPin = null;
        }
        if (this.hubIp != null) {
            this.hubIp = null;
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
            this.dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Only stores the intent. Its extras are read later in onResume through dealWithFromNewIntent;
     * for a running activity, the platform calls onResume after onNewIntent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (RedirectProxy.redirect("onNewIntent(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onNewIntent(intent);
        Logger.info("MainActivity", "run onNewIntent");
        this.newIntent = intent;
    }

    /**
     * Only a denied RECORD_AUDIO is acted on: the cast still starts through handleStartClicked.
     * Other denied permissions, such as READ_PHONE_STATE, are only logged.
     */
    @Override
    public void onPermissionsDenied(int i2, List<String> list) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(i2), list}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "onPermissionsDenied");
        if (list.contains("android.permission.RECORD_AUDIO")) {
            handleStartClicked();
        }
    }

    /**
     * Each granted permission in the list is handled on its own. RECORD_AUDIO starts the cast,
     * READ_PHONE_STATE continues the launch-intent handling, and ACCESS_FINE_LOCATION is passed to
     * IdeaShareManager. The request code i2 is only logged.
     */
    @Override
    public void onPermissionsGranted(int i2, List<String> list) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(i2), list}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("MainActivity", "onPermissionsGranted:" + i2 + " list:" + list);
        for (String str : list) {
            if ("android.permission.RECORD_AUDIO".equals(str)) {
                handleStartClicked();
            } else if ("android.permission.READ_PHONE_STATE".equals(str)) {
                dealWithVoiceAssistant();
            } else if ("android.permission.ACCESS_FINE_LOCATION".equals(str)) {
                IdeaShareManager.getInstance().onLocationGranted();
            }
        }
    }

    /**
     * Hands the platform result to PermissionManager with this activity as the PermissionCallbacks
     * receiver, which is the route to onPermissionsGranted and onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        if (RedirectProxy.redirect("onRequestPermissionsResult(int,java.lang.String[],int[])", new Object[]{new Integer(i2), strArr, iArr}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onRequestPermissionsResult(i2, strArr, iArr);
        Logger.debug("MainActivity", "onRequestPermissionsResult:" + i2 + " grantResults:" + Arrays.toString(strArr) + " grantResults:" + Arrays.toString(iArr));
        PermissionManager.getInstance().onRequestPermissionsResult(i2, strArr, iArr, this);
    }

    /**
     * The view model hears of the resume first. The overlay check is skipped once after the
     * permission success callback; otherwise it runs when FloatingWindowHelper says it is needed.
     */
    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        Logger.info("MainActivity", "MainActivity onResume isRunService:" + CommonUtils.isServiceAlive(this, ManagerService.class.getName()));
        this.viewModel.onActivityResumed();
        if (this.permissionSettingReturned) {
            this.permissionSettingReturned = false;
        } else if (FloatingWindowHelper.isPermissionNeeded()) {
            askForPermission();
        }
        // The first resume after onCreate only clears justCreated. Later resumes process any
        // stored newIntent, but only when ManagerService reports neither mirroring nor a remote
        // connection.
        if (this.justCreated) {
            this.justCreated = false;
        } else if (!ManagerService.isMirroring() && !ManagerService.isRemoteConnected()) {
            dealWithFromNewIntent();
        }
    }

    /**
     * The visible flag is set after super.onStart.
     */
    @Override
    protected void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onStart();
        setIsMainActivityVisible(true);
    }

    /**
     * After super.onStop, the visible flag is cleared and the view model is told of the stop.
     */
    @Override
    protected void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onStop();
        setIsMainActivityVisible(false);
        this.viewModel.onActivityStopped();
    }

    /**
     * Deletes from whichever pin input is active, then resets the keyboard switches from
     * InputView.PLACEHOLDERS[0].
     */
    public void onPinDel() {
        if (RedirectProxy.redirect("onPinDel()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (DisplayModule.isCloudVersion) {
            this.offlinePinInput.delete();
        } else {
            this.pinInput.delete();
        }
        handleSwitchKeyboard(InputView.PLACEHOLDERS[0]);
    }

    /**
     * String.valueOf of an int is never empty, so the keyboard switches are always hidden before
     * the digit reaches the active pin input. Example: 4 becomes "4", the switches are hidden, and
     * inputNumber(4) runs.
     */
    public void onPinInput(int i2) {
        if (RedirectProxy.redirect("onPinInput(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        handleSwitchKeyboard(String.valueOf(i2));
        if (DisplayModule.isCloudVersion) {
            this.offlinePinInput.inputNumber(i2);
        } else {
            this.pinInput.inputNumber(i2);
        }
    }

    /**
     * Pin-page request mapped to switchPage code 1.
     */
    @Override
    public void onPinUI() {
        if (RedirectProxy.redirect("onPinUI()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
    }

    /**
     * Server failure: back to the pin page, then top toast code 4.
     */
    @Override
    public void onServerFailed() {
        if (RedirectProxy.redirect("onServerFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        switchPage(1);
        showTopToast(4);
    }

    /**
     * Shows the letter layout and sets the number layout to GONE, so only one keyboard is visible
     * at a time.
     */
    public void selectLetterKeyboard() {
        if (RedirectProxy.redirect("selectLetterKeyboard()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterLayout.setVisibility(View.VISIBLE);
        this.numberLayout.setVisibility(View.GONE);
    }

    /**
     * The opposite of selectLetterKeyboard: the number layout is shown and the letter layout is
     * GONE.
     */
    public void selectNumberKeyboard() {
        if (RedirectProxy.redirect("selectNumberKeyboard()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        this.letterLayout.setVisibility(View.GONE);
        this.numberLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty letter hides the keyboard switches, then the letter goes into the active pin
     * input. Example: "Q" comes from a letter key or from KEYCODE_Q.
     */
    public void onPinInput(String str) {
        if (RedirectProxy.redirect("onPinInput(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        handleSwitchKeyboard(str);
        if (DisplayModule.isCloudVersion) {
            this.offlinePinInput.inputLetter(str);
        } else {
            this.pinInput.inputLetter(str);
        }
    }

    /**
     * Network-loss callback mapped to code 0. On the common version, handleNoNetwork shows
     * wifiStateLayout rather than networkLayout, so the check below does not match there and the
     * page is rebuilt on each call.
     */
    @Override
    public void onNetworkFailed() {
        if (RedirectProxy.redirect("onNetworkFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        // When the network page is already shown, switchPage(0)
        // is skipped, which avoids a reset that would clear the input and rebuild the same page.
        if (this.networkLayout.getVisibility() == View.VISIBLE) {
            Logger.info("MainActivity", "vgNetwork.getVisibility(）=" + this.networkLayout.getVisibility() + ",tv_main_connect_net_hint.getVisibility()=" + this.netHintText.getVisibility());
            return;
        }
        switchPage(0);
    }

    /**
     * Runs on the main thread and does nothing once the activity is finishing. Otherwise it resets
     * the page and then shows one page: 0 no network, 1 pin entry, 6 connected, 7 casting. Any
     * other code only marks ManagerService as not connected, leaving just what resetPage did not
     * hide.
     */
    @MainThread
    private void switchPage(int i2) {
        if (RedirectProxy.redirect("switchPage(int)", new Object[]{new Integer(i2)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        if (isFinishing()) {
            Logger.info("MainActivity", "switch page isFinishing");
            return;
        }
        resetPage(i2);
        Logger.info("MainActivity", "switch page , type=" + i2);
        if (i2 == 0) {
            handleNoNetwork();
        } else if (i2 == 1) {
            handlePinInputUi();
        } else if (i2 == 6) {
            handlePinDeviceConnected();
        } else if (i2 != 7) {
            ManagerService.setIsConnected(false);
        } else {
            handleCasting();
        }
    }

    /**
     * Reads the six connection extras of the launch intent into fields, decoding the two pin
     * extras with CommonUtils.decodePin. Values are logged only through PrivacyUtils.mask. With no
     * intent or no extras it returns false and the fields keep their old values.
     */
    private boolean getIntentParams() {
        RedirectProxy.Result result = RedirectProxy.redirect("getIntentParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean z = false;
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        this.pinCode = CommonUtils.decodePin(intent.getStringExtra("pincode"));
        this.hubIp = intent.getStringExtra("ip");
        this.mac = intent.getStringExtra("mac");
        this.mirrorPinCode = CommonUtils.decodePin(intent.getStringExtra("mirrorPincode"));
        this.mirrorIp = intent.getStringExtra("mirrorIp");
        this.mirrorMac = intent.getStringExtra("mirrorMac");
        // The extras are removed after reading, so a later call on the same intent finds none and
        // returns false.
        intent.removeExtra("pincode");
        intent.removeExtra("ip");
        intent.removeExtra("mac");
        intent.removeExtra("mirrorPincode");
        intent.removeExtra("mirrorIp");
        intent.removeExtra("mirrorMac");
        Logger.info("MainActivity", "getIntentParams pinCode = " + PrivacyUtils.mask(this.pinCode));
        Logger.info("MainActivity", "getIntentParams hubIp = " + PrivacyUtils.mask(this.hubIp));
        Logger.info("MainActivity", "getIntentParams mac = " + PrivacyUtils.mask(this.mac));
        Logger.info("MainActivity", "getIntentParams mirrorPincode = " + PrivacyUtils.mask(this.mirrorPinCode));
        Logger.info("MainActivity", "getIntentParams mirrorIp = " + PrivacyUtils.mask(this.mirrorIp));
        Logger.info("MainActivity", "getIntentParams mirrorMac = " + PrivacyUtils.mask(this.mirrorMac));
        // True when at least one of the six values is non-empty. Example: only mirrorIp set gives
        // true.
        if (!TextUtils.isEmpty(this.pinCode) || !TextUtils.isEmpty(this.hubIp) || !TextUtils.isEmpty(this.mac) || !TextUtils.isEmpty(this.mirrorPinCode) || !TextUtils.isEmpty(this.mirrorIp) || !TextUtils.isEmpty(this.mirrorMac)) {
            z = true;
        }
        return z;
    }

    /**
     * Same as getIntentParams, but works on newIntent. A null newIntent, or one without extras,
     * returns false and leaves the fields as they were.
     */
    private boolean getNewIntentParams() {
        RedirectProxy.Result result = RedirectProxy.redirect("getNewIntentParams()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        Intent intent = this.newIntent;
        if (intent == null || intent.getExtras() == null) {
            Logger.info("MainActivity", "getNewIntentParams newIntent = " + this.newIntent);
            return false;
        }
        this.pinCode = CommonUtils.decodePin(this.newIntent.getStringExtra("pincode"));
        this.hubIp = this.newIntent.getStringExtra("ip");
        this.mac = this.newIntent.getStringExtra("mac");
        this.mirrorPinCode = CommonUtils.decodePin(this.newIntent.getStringExtra("mirrorPincode"));
        this.mirrorIp = this.newIntent.getStringExtra("mirrorIp");
        this.mirrorMac = this.newIntent.getStringExtra("mirrorMac");
        // Removing the extras means the next onResume reads nothing from this intent unless
        // onNewIntent stores a new one.
        this.newIntent.removeExtra("pincode");
        this.newIntent.removeExtra("ip");
        this.newIntent.removeExtra("mac");
        this.newIntent.removeExtra("mirrorPincode");
        this.newIntent.removeExtra("mirrorIp");
        this.newIntent.removeExtra("mirrorMac");
        Logger.info("MainActivity", "getNewIntentParams pinCode = " + PrivacyUtils.mask(this.pinCode));
        Logger.info("MainActivity", "getNewIntentParams hubIp = " + PrivacyUtils.mask(this.hubIp));
        Logger.info("MainActivity", "getNewIntentParams mac = " + PrivacyUtils.mask(this.mac));
        Logger.info("MainActivity", "getNewIntentParams mirrorPincode = " + PrivacyUtils.mask(this.mirrorPinCode));
        Logger.info("MainActivity", "getNewIntentParams mirrorIp = " + PrivacyUtils.mask(this.mirrorIp));
        Logger.info("MainActivity", "getNewIntentParams mirrorMac = " + PrivacyUtils.mask(this.mirrorMac));
        return !TextUtils.isEmpty(this.pinCode) || !TextUtils.isEmpty(this.hubIp) || !TextUtils.isEmpty(this.mac) || !TextUtils.isEmpty(this.mirrorPinCode) || !TextUtils.isEmpty(this.mirrorIp) || !TextUtils.isEmpty(this.mirrorMac);
    }

    /**
     * This and each later method call only the superclass version of the method they name. The
     * inherited behaviour can then be reached without passing through this class's override or its
     * redirect check.
     */
    @CallSuper
    public boolean hotfixCallSuper__dispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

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
    public void hotfixCallSuper__onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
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
    public void hotfixCallSuper__onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i2, strArr, iArr);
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

    @CallSuper
    public void hotfixCallSuper__showTopToast(int i2) {
        super.showTopToast(i2);
    }
}
