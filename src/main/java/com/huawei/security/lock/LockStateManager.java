package com.huawei.security.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.security.lock.bean.SecurityLockBean;
import com.huawei.security.lock.ui.SecurityLockActivity;
import com.huawei.security.lock.ui.SecurityLockSingleActivity;

import java.lang.ref.WeakReference;

/**
 * When the app lock shows: on start and when the app comes back from the background (lock protection on),
 * and when a locked chat opens (chat lock on). Keeps the unlock screen's state.
 */
public class LockStateManager {
    private static final String TAG = "LockStateManager";
    private static final LockStateManager INSTANCE = new LockStateManager();
    private static final State STATE = new State();
    private static WeakReference<Activity> unlockActivity = new WeakReference<>(null);

    /** the lock protects the app (set when the unlock screen was asked for) */
    public boolean lockEnabled;
    /** the unlock screen is showing */
    public boolean lockShowing;
    /** lock when the app comes back */
    public boolean pendingLock;
    /** check the lock settings again when the app comes back */
    public boolean pendingCheck;

    /**
     * The unlock screen's state.
     */
    public static class State {
        /** the unlock screen was closed (unlocked or left) */
        public boolean activityClosed;
        /** the user left the app from the unlock screen */
        public boolean exitRequested;
        /** the app stays locked until the PIN is entered */
        public boolean lockRequired;
    }

    public static LockStateManager getInstance() {
        return INSTANCE;
    }

    public static State getState() {
        return STATE;
    }

    public static void registerActivity(WeakReference<Activity> activity) {
        unlockActivity = activity;
    }

    public static void unregisterActivity() {
        unlockActivity = new WeakReference<>(null);
        INSTANCE.lockShowing = false;
    }

    /**
     * Opens the lock screen for this switch ("security_lock_protection_status": the unlock screen;
     * "security_chat_status": the chat's PIN check) when the lock and that switch are on.
     */
    public static void openSecurityActivity(final Context context, final String type) {
        CloudSettingManager.getInstance().getSettingLockNumber(new SecurityLockCallback() {
            @Override
            public void onResult(SecurityLockBean bean) {
                boolean chat = "security_chat_status".equals(type);
                if (!bean.isSecurityLock() || !(chat ? bean.isSecurityChat() : bean.isSecurityProtection())) {
                    return;
                }
                LogMdmUtil.i(TAG, "openSecurityActivity " + type);
                Intent intent;
                if (chat) {
                    intent = new Intent(context, SecurityLockActivity.class);
                    intent.putExtra("securityLockType", "normalChatSecurity");
                } else {
                    if (INSTANCE.lockShowing) {
                        return;
                    }
                    INSTANCE.lockShowing = true;
                    INSTANCE.lockEnabled = true;
                    STATE.activityClosed = false;
                    STATE.exitRequested = false;
                    STATE.lockRequired = true;
                    intent = new Intent(context, SecurityLockSingleActivity.class);
                }
                intent.putExtra("lockNumber", bean.getLockNumber());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The app came back: the unlock screen shows if the lock was due.
     */
    public void onAppForeground() {
        if (pendingLock || pendingCheck) {
            pendingLock = false;
            pendingCheck = false;
            if (LockManager.isLockEnabled()) {
                openSecurityActivity(CoreAdapter.getInstance().getApplicationContext(), "security_lock_protection_status");
            }
        }
    }

    /**
     * The app went to the background: it locks when it comes back, if the lock protects it.
     */
    public void onAppBackground() {
        lockEnabled = LockManager.isLockEnabled();
        pendingLock = lockEnabled && unlockActivity.get() == null;
    }
}
