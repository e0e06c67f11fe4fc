/*
 * Settings screen for the security lock, with lock, protection and chat switches plus rows to
 * change the lock or recover it after forgetting it. initData loads the saved state from
 * CloudSettingManager and applies it with refreshSwitches. Changing the lock, any lock switch tap,
 * and turning protection or chat off go through a verification activity started for a result.
 * onActivityResult then maps the request code to toggleOption, which updates the flags and saves
 * all of them together with lockNumber through MDMViewUtils.saveCloudSetting. Turning protection
 * or chat on while the lock is on toggles at once, with no verification.
 */
package com.huawei.security.lock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.mdmview.MDMViewUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.lock.LockManager;
import com.huawei.security.lock.SecurityLockCallback;
import com.huawei.security.lock.bean.SecurityLockBean;
import com.huawei.security.util.DeviceInfo2;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

public class SecurityLockSettingActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * These three flags mirror the cloud setting; the switches show them and toggleOption saves
     * them as a group.
     */
    private boolean chatEnabled;
    private boolean protectionEnabled;
    private boolean securityLockEnabled;
    /**
     * Filled from the cloud setting and replaced by the "result" extra of each verification result
     * before saving.
     */
    private String lockNumber;
    private ImageView chatSwitch;
    private ImageView protectionSwitch;
    private ImageView lockSwitch;
    private RelativeLayout changeRow;
    private RelativeLayout forgetRow;
    private RelativeLayout chatRow;
    private TextView chatText;

    /**
     * Without useSingle, the current lock number is fetched asynchronously and
     * SecurityLockActivity is started with that number and the lock type; with useSingle,
     * SecurityLockCheckActivity is started with needClose false. In both cases the result arrives
     * in onActivityResult under requestCode.
     */
    private void openLockVerification(boolean useSingle, String lockType, int requestCode) {
        Intent intent;
        if (!useSingle) {
            CloudSettingManager.getInstance().getSettingLockNumber(new SecurityLockCallback() {
                @Override
                public void onResult(SecurityLockBean securityLockBean) {
                    lockNumber = securityLockBean.getLockNumber();
                    Intent intent2 = new Intent(SecurityLockSettingActivity.this, SecurityLockActivity.class);
                    intent2.putExtra("lockNumber", lockNumber);
                    intent2.putExtra("securityLockType", lockType);
                    startActivityForResult(intent2, requestCode);
                }
            });
        } else {
            intent = new Intent(this, SecurityLockCheckActivity.class);
            intent.putExtra("needClose", false);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Type 0 flips the lock, and turning it off also clears protection and chat; 1 and 2 flip
     * protection and chat; any other value, e.g. 3, flips nothing but still redraws the switches
     * and saves.
     */
    private void toggleOption(int type) {
        if (type == 0) {
            if (!securityLockEnabled) {
                securityLockEnabled = true;
                changeRow.setVisibility(View.VISIBLE);
                forgetRow.setVisibility(View.VISIBLE);
            } else {
                securityLockEnabled = false;
                protectionEnabled = false;
                chatEnabled = false;
                changeRow.setVisibility(View.GONE);
                forgetRow.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            protectionEnabled = !protectionEnabled;
        } else if (type == 2) {
            chatEnabled = !chatEnabled;
        }
        lockSwitch.setSelected(securityLockEnabled);
        protectionSwitch.setSelected(protectionEnabled);
        chatSwitch.setSelected(chatEnabled);
        // Each toggle saves all three flags together with the current lockNumber, so a result that
        // only changed the lock number is stored as well.
        MDMViewUtils.saveCloudSetting(false, securityLockEnabled, protectionEnabled, chatEnabled, lockNumber);
    }

    private void refreshSwitches() {
        lockSwitch.setSelected(securityLockEnabled);
        protectionSwitch.setSelected(protectionEnabled);
        chatSwitch.setSelected(chatEnabled);
        // Flags are applied to the switches and rows, since the cloud callback can arrive after
        // initData has finished.
        if (securityLockEnabled) {
            changeRow.setVisibility(View.VISIBLE);
            forgetRow.setVisibility(View.VISIBLE);
        } else {
            changeRow.setVisibility(View.GONE);
            forgetRow.setVisibility(View.GONE);
        }
        // 确定相关配置可见性
        if (LockManager.isLockEnabled(CoreAdapter.wePlatformAPI().getCurrentAccount())) {
            chatText.setVisibility(View.VISIBLE);
            chatRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        setContentView(R.layout.mdm_security_lock_setting_layout);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        showTitle(getString(R.string.mdm_lock_title), R.id.title_text);
        bindBackButton(R.id.back_iv);
        changeRow = (RelativeLayout) findViewById(R.id.mdm_security_change_rel);
        forgetRow = (RelativeLayout) findViewById(R.id.mdm_security_foget_rel);
        lockSwitch = (ImageView) findViewById(R.id.mdm_security_lock_btn);
        protectionSwitch = (ImageView) findViewById(R.id.mdm_security_protection_btn);
        chatSwitch = (ImageView) findViewById(R.id.mdm_security_chat_btn);
        chatText = (TextView) findViewById(R.id.mdm_security_chat_tv);
        chatRow = (RelativeLayout) findViewById(R.id.mdm_security_chat_rel);
        changeRow.setOnClickListener(this);
        forgetRow.setOnClickListener(this);
        lockSwitch.setOnClickListener(this);
        protectionSwitch.setOnClickListener(this);
        chatSwitch.setOnClickListener(this);
        // The flags are still false at this point, so both rows start hidden until the cloud
        // callback runs refreshSwitches.
        if (securityLockEnabled) {
            changeRow.setVisibility(View.VISIBLE);
            forgetRow.setVisibility(View.VISIBLE);
        } else {
            changeRow.setVisibility(View.GONE);
            forgetRow.setVisibility(View.GONE);
        }

        // 获取和记录当前云锁中的状态值
        CloudSettingManager.getInstance().getSettingLockNumber(new SecurityLockCallback() {
            @Override
            public void onResult(SecurityLockBean securityLockBean) {
                // All four values are taken from the saved cloud setting before the switches are
                // redrawn.
                securityLockEnabled = securityLockBean.isSecurityLock();
                protectionEnabled = securityLockBean.isSecurityProtection();
                chatEnabled = securityLockBean.isSecurityChat();
                lockNumber = securityLockBean.getLockNumber();
                // 设置开关样式
                refreshSwitches();
            }
        });

        MDM.api().openSettings(this, "welink.security.locker", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, e.g. after backing out of verification, leaves every setting unchanged.
        if (data == null) {
            return;
        }

        if (!DeviceInfo2.isNetworkAvailable(this)) {
            ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_net_work_error), Prompt.NORMAL).show();
            return;
        }

        // The number returned by verification is stored first so toggleOption saves it. 201 flips
        // the lock, 202 protection, 203 chat, and 204 passes type 3, which only saves the new
        // number.
        lockNumber = data.getStringExtra("result");
        if (requestCode == 201) {
            toggleOption(0);
        } else if (requestCode == 202) {
            toggleOption(1);
        } else if (requestCode == 203) {
            toggleOption(2);
        } else if (requestCode == 204) {
            toggleOption(3);
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores rapid repeat taps before checking the network.
        if (DeviceInfo2.isRapidRepeat()) {
            return;
        }

        if (!DeviceInfo2.isNetworkAvailable(this)) {
            ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), getString(R.string.mdm_net_work_error), Prompt.NORMAL).show();
            return;
        }

        if (view.getId() == R.id.mdm_security_change_rel) {
            // 修改锁定
            openLockVerification(false, "changeSecurity", 204);
        } else if (view.getId() == R.id.mdm_security_foget_rel) {
            // 忘记锁定
            openLockVerification(true, "forgetSecurity", 206);
        } else if (view.getId() == R.id.mdm_security_lock_btn) {
            // 更改锁定状态
            openLockVerification(false, securityLockEnabled ? "closeSecurity" : "openSecurity", 201);
        } else if (view.getId() == R.id.mdm_security_protection_btn) {
            // Protection only reacts while the lock is on; turning it off goes through
            // verification with request 202, and turning it on toggles at once.
            if (securityLockEnabled) {
                if (protectionEnabled) {
                    openLockVerification(false, protectionEnabled ? "closeLock" : "openLock", 202);
                } else {
                    // 直接由关转开
                    toggleOption(1);
                }
            }
        } else if (view.getId() == R.id.mdm_security_chat_btn) {
            // 更改聊天
            if (securityLockEnabled) {
                // Same rule as protection, with request 203 for turning chat off.
                if (chatEnabled) {
                    openLockVerification(false, chatEnabled ? "closeChat" : "openChat", 203);
                } else {
                    // 直接由关转开
                    toggleOption(2);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().injectModule("welink.security");
        super.onCreate(savedInstanceState);
        ActivityUtils.initStatusBar(this);
    }
}
