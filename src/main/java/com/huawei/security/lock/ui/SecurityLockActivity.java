/*
 * Runs a PIN-pad screen for every lock flow: turning security, app lock or chat lock on or off,
 * unlocking a chat, and changing or resetting the password. readIntent maps the "securityLockType"
 * extra to a result code and to whether the forget link shows. NumLockPanel reports each entry
 * either as a first entry (confirm false, handled by handleInputChange) or as a confirmation
 * (confirm true). A stored value of exactly four characters is compared as plain text; any other
 * value is treated as a PasswordHash string. Wrong tries count down a value kept in MDM shared
 * preferences, and the screen locks at zero. A LockChangedEvent from EventBus replaces the
 * expected PIN.
 */
package com.huawei.security.lock.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMSharePreferencesUtils;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.lock.LockManager;
import com.huawei.security.lock.LockStateManager;
import com.huawei.security.lock.NumLockPanel;
import com.huawei.security.lock.PasswordHash;
import com.huawei.security.lock.bean.LockChangedEvent;
import com.huawei.security.util.DeviceInfo2;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityLockActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Expected PIN: a plain 4-character value, a PasswordHash string, or, in change and forget
     * flows, the new PIN typed in the first step.
     */
    private String lockNumber;
    /**
     * Stored value moved aside in change and forget flows; checkOldPassword verifies the old PIN
     * against it.
     */
    private String previousLockNumber;
    private String securityLockType;
    /**
     * In the normalChatSecurity flow, the activity that was current before this one; onBackPressed
     * finishes it.
     */
    private Activity chatActivity;
    private boolean needClose;
    /**
     * Code passed to setResult on success: 201 security, 202 app lock, 203 chat lock, 204 change,
     * 205 chat unlock. 206 (forget) saves the PIN instead of returning it.
     */
    private int resultCode;
    /**
     * Parsed from preferences when the activity is constructed; Integer.parseInt throws if the
     * stored text is not a number.
     */
    private int remainingAttempts = Integer.parseInt(MDMSharePreferencesUtils.getMDMSecurityCount());
    private NumLockPanel numLockPanel;
    private TextView forgetView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Zero animation resources turn off the entry transition, just as finish turns off the
        // exit one.
        overridePendingTransition(0 , 0);
        setContentView(R.layout.mdm_security_lock_layout);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        ActivityUtils.setStatusBarColor(this,getResources().getColor(R.color.mdm_lock_title));
        Window window = this.getWindow();
        int argbInt = getResources().getColor(R.color.mdm_title_bg);
        double brightness =  ColorUtils.calculateLuminance(argbInt);
        // Luminance of 0.5 or more means a light title background, so dark status-bar icons are
        // requested; for example, white (luminance 1.0) takes the light-status-bar flag.
        if(brightness >= 0.5){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The order matters: readIntent sets forgetView's visibility, so views must be found
        // first, and the input listener needs the securityLockType that readIntent reads.
        initView();
        readIntent();
        initInputListener();
        MDM.api().openSettings(this,"welink.security.locker",true);
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        showTitle("", R.id.title_text);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        numLockPanel = findViewById(R.id.mdm_num_lock);
        forgetView = findViewById(R.id.mdm_tv_forget);
        forgetView.setOnClickListener(this);
    }

    /**
     * An unknown type leaves resultCode at 0 and forgetView as the layout defines it.
     */
    private void readIntent() {
        Bundle bundle = getIntent().getExtras();
        securityLockType = bundle.getString("securityLockType");
        if (getIntent().hasExtra("lockNumber")) {
            lockNumber = bundle.getString("lockNumber");
        }
        needClose = bundle.getBoolean("needClose");
        switch (securityLockType) {
            case "closeSecurity":
                resultCode = 201;
                forgetView.setVisibility(View.VISIBLE);
                break;
            case "forgetSecurity":
                // Moving the stored value aside and clearing lockNumber sends the first entry
                // through handleInputChange, which stores the new PIN to be confirmed.
                previousLockNumber = lockNumber;
                lockNumber = "";
                resultCode = 206;
                forgetView.setVisibility(View.INVISIBLE);
                break;
            case "openSecurity":
                resultCode = 201;
                forgetView.setVisibility(View.INVISIBLE);
                break;
            case "normalChatSecurity":
                forgetView.setVisibility(View.VISIBLE);
                resultCode = 205;
                chatActivity = LockManager.getCurrentActivity();
                // Registering this screen as current lets other code that finishes the current
                // activity reach this screen.
                LockManager.setCurrentActivity(this);
                break;
            case "openChat":
                resultCode = 203;
                forgetView.setVisibility(View.INVISIBLE);
                break;
            case "openLock":
                resultCode = 202;
                forgetView.setVisibility(View.INVISIBLE);
                break;
            case "closeChat":
                resultCode = 203;
                forgetView.setVisibility(View.VISIBLE);
                break;
            case "closeLock":
                resultCode = 202;
                forgetView.setVisibility(View.VISIBLE);
                break;
            case "changeSecurity":
                previousLockNumber = lockNumber;
                lockNumber = "";
                resultCode = 204;
                forgetView.setVisibility(View.VISIBLE);
                LockManager.setCurrentActivity(this);
                break;
            default:
                break;
        }
    }

    private void initInputListener() {
        numLockPanel.setType(securityLockType);
        numLockPanel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void onInput(String inputValue, boolean confirm) {
                if (confirm) {
                    // Trace for forgetSecurity: the first entry "1234" sets lockNumber, which now
                    // has length 4, so the confirmation is compared as plain text by
                    // verifyLockNumber. A stored hash is longer than four characters and is
                    // checked through PasswordHash instead.
                    if (lockNumber.length() == 4) {
                        verifyLockNumber(inputValue);
                    } else if(lockNumber.length() != 4){
                        try {
                            if(PasswordHash.validatePassword(inputValue,lockNumber)){
                                onVerifySuccess(inputValue);
                            } else {
                                onVerifyError();
                            }
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        } catch (InvalidKeySpecException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    handleInputChange(inputValue);
                }
            }
        });
    }

    /**
     * In changeSecurity, the old PIN is checked until the panel reaches its new-password step;
     * after that, a valid entry becomes the value the confirmation must match. Every other type
     * stores any valid entry as the value to confirm.
     */
    private void handleInputChange(String inputValue) {
        if (securityLockType.equals("changeSecurity")) {
            if (!numLockPanel.isNewPasswordStep()) {
                checkOldPassword(inputValue);
            } else {
                if (!LockManager.isValidPassword(inputValue.toCharArray())) {
                    numLockPanel.showInvalidPassword();
                    return;
                }
                lockNumber = inputValue;
                // Toggling the step flag after storing the new PIN hands the next entry to the
                // confirmation path.
                numLockPanel.setNewPasswordStep(!numLockPanel.isNewPasswordStep());
            }
        } else {
            if (!LockManager.isValidPassword(inputValue.toCharArray())) {
                numLockPanel.showInvalidPassword();
                return;
            }
            lockNumber = inputValue;
            numLockPanel.setNewPasswordStep(false);
        }
    }

    private void checkOldPassword(String inputValue) {
        // Uses the same rule as the confirm path: four characters are compared as plain text,
        // anything else as a PasswordHash string. A mismatch costs one attempt.
        if (previousLockNumber.length() == 4) {
            if (inputValue.equals(previousLockNumber)) {
                numLockPanel.setNewPasswordStep(!numLockPanel.isNewPasswordStep());
            } else {
                onWrongPassword();
            }
        } else {
            try {
                if (PasswordHash.validatePassword(inputValue, previousLockNumber)) {
                    if (!numLockPanel.isNewPasswordStep()) {
                        // Hiding the forget link here applies only when moving from the old-PIN
                        // step, and only for a hashed stored value.
                        forgetView.setVisibility(View.INVISIBLE);
                    }
                    numLockPanel.setNewPasswordStep(!numLockPanel.isNewPasswordStep());
                } else {
                    onWrongPassword();
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }
        }
    }

    private void verifyLockNumber(String inputValue) {
        if (lockNumber.equals(inputValue)) {
            onVerifySuccess(inputValue);
        } else {
            onVerifyError();
        }
    }

    private void onWrongPassword() {
        // The count is decremented first: a stored 2 becomes 1, which is saved and shown. The next
        // failure reaches 0, which locks the screen and resets both the preference and the field
        // to 5.
        if (--remainingAttempts >= 1) {
            MDMSharePreferencesUtils.setMDMSecurityCount(remainingAttempts + "");
            numLockPanel.showRemainingAttempts(remainingAttempts);
        } else {
            lockScreen(this);
            MDMSharePreferencesUtils.setMDMSecurityCount("5");
            remainingAttempts = 5;
        }
    }

    private void onVerifyError() {
        LogMdmUtil.i("[method:verifyError]", "intoType: " + securityLockType);
        // In open, change and forget flows, a mismatch is between two new entries, so it shows an
        // error without using up attempts. Every other type is checking an existing PIN and counts
        // down exactly like onWrongPassword.
        if (securityLockType.equals("openSecurity")) {
            numLockPanel.showMismatchError();
        } else if (securityLockType.equals("changeSecurity") || securityLockType.equals("forgetSecurity")) {
            numLockPanel.showMismatchError();
        } else {
            if (--remainingAttempts >= 1) {
                MDMSharePreferencesUtils.setMDMSecurityCount(remainingAttempts + "");
                numLockPanel.showRemainingAttempts(remainingAttempts);
            } else {
                lockScreen(this);
                MDMSharePreferencesUtils.setMDMSecurityCount("5");
                remainingAttempts = 5;
            }
        }
    }

    private void onVerifySuccess(String inputValue) {
        // Any success resets the persisted attempt count, even when the new PIN is rejected below.
        MDMSharePreferencesUtils.setMDMSecurityCount("5");
        switch (securityLockType) {
            case "changeSecurity":
            case "forgetSecurity":
                if (!LockManager.isValidPassword(inputValue.toCharArray())) {
                    numLockPanel.showInvalidPassword();
                    return;
                }
                ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_lock_open_input_ok), Prompt.NORMAL).show();
                // This activity is itself subscribed, so changeSecurityLockEvent also updates its
                // lockNumber and attempt count.
                EventBus.getDefault().post(new LockChangedEvent(inputValue));
                break;
            case "normalChatSecurity":
                // A chat unlock only closes the PIN pad: no result, no cloud save and no needClose
                // handling.
                finish();
                return;
            case "openSecurity":
                if (!LockManager.isValidPassword(inputValue.toCharArray())) {
                    numLockPanel.showInvalidPassword();
                    return;
                }
                ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_lock_open_input_ok), Prompt.NORMAL).show();
                break;
            default:
                break;
        }


        // needClose saves the PIN to the cloud setting and closes the lock screen and the
        // registered current activity. In changeSecurity, the current activity is this one.
        if (needClose) {
            MDMViewUtils.saveCloudSetting(true, null, null, null, inputValue);
            if (LockManager.getLockActivity() != null) {
                LockStateManager.getInstance().lockShowing = false;
                LockManager.getLockActivity().finish();
            }
            if (LockManager.getCurrentActivity() != null) {
                LockManager.getCurrentActivity().finish();
            }
        }

        // A forget flow finishes after saving and sets no result, so the caller receives the
        // default result.
        if (resultCode == 206) {
            MDMViewUtils.saveCloudSetting(true, null, null, null, inputValue);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", inputValue);
        setResult(resultCode, intent);
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0 , 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (null == intent) {
            return;
        }
        if (requestCode == 206) { // returned from the forget-password check with the new lock number
            lockNumber = intent.getStringExtra("result");
            numLockPanel.reset(false);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // In the chat flow, backing out also finishes the chat activity captured in readIntent, so
        // that chat is not shown without the PIN.
        if (securityLockType.equals("normalChatSecurity")) {
            if (chatActivity != null) {
                chatActivity.finish();
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.mdm_tv_forget) {
            return;
        }
        // Resetting a forgotten PIN needs the network, so offline it only shows a toast.
        if (!DeviceInfo2.isNetworkAvailable(this)) {
            ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_net_work_error), Prompt.NORMAL).show();
            return;
        }

        Intent intent = new Intent(SecurityLockActivity.this, SecurityLockCheckActivity.class);
        // needClose is true for the flows that verify an existing PIN (chat unlock, change, and
        // the three close types), and false for flows that set a new one.
        if (securityLockType.equals("normalChatSecurity") || securityLockType.equals("changeSecurity") || securityLockType.equals("closeSecurity") || securityLockType.equals("closeLock") || securityLockType.equals("closeChat")) {
            intent.putExtra("needClose", true);
        } else {
            intent.putExtra("needClose", false);
        }
        startActivityForResult(intent, 206);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSecurityLockEvent(LockChangedEvent event) {
        LogMdmUtil.d("SecurityLockActivity", "changeSecurityLockEvent");
        lockNumber = event.getLockNumber();
        MDMSharePreferencesUtils.setMDMSecurityCount("5");
        remainingAttempts = 5;
        numLockPanel.resetInput();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 锁屏
     *
     * @param mActivity activity
     */
    public void lockScreen(Context mActivity) {
        LockManager.lockScreen(mActivity);
    }

}
