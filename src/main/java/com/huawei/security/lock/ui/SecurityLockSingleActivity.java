/*
 * Full-screen prompt that asks for the lock number before the app can be used. The saved value
 * comes from the "lockNumber" extra; a 4-character value is compared directly, and any other
 * length is treated as a hash and checked with PasswordHash. A match clears lockRequired, resets
 * the stored attempt count to 5, records the current account and finishes. A miss lowers the
 * stored count and resets the lock through LockManager when it runs out. Back exits the whole
 * task, and the forget link opens SecurityLockCheckActivity with needClose true; LockStateManager
 * keeps the registration and closed flag shared with other code.
 */
package com.huawei.security.lock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.MDMSharePreferencesUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.lock.LockManager;
import com.huawei.security.lock.LockStateManager;
import com.huawei.security.lock.NumLockPanel;
import com.huawei.security.lock.PasswordHash;
import com.huawei.security.util.DeviceInfo2;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class SecurityLockSingleActivity extends BaseTitleActivity implements View.OnClickListener {
    private NumLockPanel numPanel;
    /**
     * Read from preferences when the activity is created and parsed as an int, so the stored value
     * must be a decimal string; it is written back after every miss so the count carries across
     * launches.
     */
    private int remainingAttempts = Integer.parseInt(MDMSharePreferencesUtils.getMDMSecurityCount());
    private TextView forgetText;
    /**
     * Stays null when the intent has no "lockNumber" extra; its length picks plain comparison or
     * hash validation.
     */
    private String savedLockNumber;

    private void initView() {
        showTitle("", R.id.title_text);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        numPanel = (NumLockPanel) findViewById(R.id.mdm_num_lock);
        forgetText = (TextView) findViewById(R.id.mdm_tv_forget);
        forgetText.setOnClickListener(this);
    }

    private void setupNumPanel() {
        numPanel.setType("normalLockSecurity");
        numPanel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void onInput(String input, boolean covered) {
                // A 4-character saved value such as "1234" is matched with equals; anything longer
                // goes to validatePassword. When validation throws, the exception is printed and
                // the attempt is neither counted nor accepted.
                if (savedLockNumber.length() == 4) {
                    checkLockNumber(input);
                } else {
                    try {
                        if (PasswordHash.validatePassword(input, savedLockNumber)) {
                            onUnlockSuccess();
                        } else {
                            onWrongAttempt();
                        }
                    } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                        noSuchAlgorithmException.printStackTrace();
                    } catch (InvalidKeySpecException invalidKeySpecException) {
                        invalidKeySpecException.printStackTrace();
                    }
                }
            }
        });
    }

    private void exitToHome() {
        // Closes this activity and those below it with the same affinity, then sets exitRequested
        // for code that reads LockStateManager.
        finishAffinity();
        LockStateManager.getState().exitRequested = true;
    }

    private void checkLockNumber(String input) {
        if (savedLockNumber.equals(input)) {
            onUnlockSuccess();
        } else {
            onWrongAttempt();
        }
    }

    private void setBackVisible(boolean visible) {
        findViewById(R.id.back_iv).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (getIntent().hasExtra("lockNumber")) {
            savedLockNumber = bundle.getString("lockNumber");
        }
        // The forget link is always shown and the toolbar back button hidden, so only the system
        // back (exitToHome) leaves without unlocking.
        forgetText.setVisibility(View.VISIBLE);
        setBackVisible(false);
    }

    private void onWrongAttempt() {
        // Starting from 5, four misses store 4, 3, 2 and 1; the fifth reaches 0, which resets the
        // lock and restores the count to "5".
        remainingAttempts--;
        if (remainingAttempts < 1) {
            resetSecurityLock(SecurityLockSingleActivity.this);
            MDMSharePreferencesUtils.setMDMSecurityCount("5");
        } else {
            // 保存剩余尝试次数
            MDMSharePreferencesUtils.setMDMSecurityCount("" + remainingAttempts);
            numPanel.updateRemainingAttempts(remainingAttempts);
        }
    }

    private void onUnlockSuccess() {
        LockStateManager.getState().lockRequired = false;
        // A correct entry restores the full count of 5 and records which account unlocked.
        MDMSharePreferencesUtils.setMDMSecurityCount("5");
        MDMSharePreferencesUtils.setMDMSecurityAccount(CoreAdapter.wePlatformAPI().getCurrentAccount());
        finish();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // An earlier instance that finished leaves activityClosed set, so this one finishes at
        // once; the rest of onInit still runs.
        if (LockStateManager.getState().activityClosed) {
            finish();
        }
        // A WeakReference lets LockStateManager know about this activity without keeping it alive.
        LockStateManager.registerActivity(new WeakReference<>(this));
        overridePendingTransition(0, 0);
        setContentView(R.layout.mdm_security_lock_layout);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.mdm_lock_title));
        Window window = getWindow();
        // A light title colour (luminance at least 0.5) gets dark status bar icons; a darker one
        // gets LAYOUT_STABLE, which leaves the light-icon flag off.
        double colorValue = ColorUtils.calculateLuminance(getResources().getColor(R.color.mdm_title_bg));
        if (colorValue >= 0.5) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Views are bound before readIntentExtras, which shows forgetText, and the number is read
        // before the panel can check any input.
        initView();
        readIntentExtras();
        setupNumPanel();
        LockManager.bindLockActivity(this);
        MDM.api().openSettings(this, "welink.security.locker", true);
    }

    @Override
    public void finish() {
        super.finish();
        // Marks the prompt closed and unregisters it each time it finishes, whether it was
        // unlocked or not.
        LockStateManager.getState().activityClosed = true;
        LockStateManager.unregisterActivity();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back exits the app instead of showing the locked screen underneath.
        exitToHome();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mdm_tv_forget) {
            // Recovery needs the network, so without it only a toast is shown.
            if (!DeviceInfo2.isNetworkAvailable(SecurityLockSingleActivity.this)) {
                ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_net_work_error), Prompt.NORMAL).show();
                return;
            }
            Intent intent = new Intent(SecurityLockSingleActivity.this, SecurityLockCheckActivity.class);
            intent.putExtra("needClose", true);
            startActivity(intent);
        }
    }

    /**
     * 重置锁定
     *
     * @param context
     */
    public void resetSecurityLock(Context context) {
        // Called once the attempts run out; the actual reset is done by LockManager.
        LockManager.resetLock(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().injectModule("welink.security");
        super.onCreate(savedInstanceState);
    }
}
