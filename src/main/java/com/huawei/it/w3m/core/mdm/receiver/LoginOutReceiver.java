/*
 * Reacts to the app's login and logout broadcasts by updating LockManager's logged-in state,
 * adjusting stored MDM data and uploading one "loginout" security log entry per broadcast. On a
 * successful login outside a private cloud, it compares the cloud encryption algorithm for the
 * current account with the one ScreenRecordController holds. If that value changed, it stores the
 * new one and opens DialogActivity two seconds later from the main thread. On logout it clears the
 * stored MDM security account and marks MDM initialisation for reset. onReceive,
 * updateCloudMdmEncryptAlgorithm and the delayed task each ask RedirectProxy first and skip their
 * own body when it reports isSupport.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.DialogActivity;
import com.huawei.it.w3m.core.mdm.record.ScreenRecordController;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMSharePreferencesUtils;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.security.lock.LockManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOutReceiver extends BroadcastReceiver {
    public LoginOutReceiver() {
        boolean isSupport = RedirectProxy.redirect("LoginOutReceiver()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_LoginOutReceiver$PatchRedirect).isSupport;
    }

    /**
     * Called only from onReceive, after a login with errorCode 0 outside a private cloud. An empty
     * stored algorithm is filled in without any dialog, so the first value never prompts. A later
     * differing value is stored and triggers the delayed dialog, and an unchanged value writes
     * nothing.
     */
    private void updateCloudMdmEncryptAlgorithm(Context context) {
        if (RedirectProxy.redirect("updateCloudMdmEncryptAlgorithm(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_LoginOutReceiver$PatchRedirect).isSupport) {
            return;
        }
        // Fetched once before the branches, so the empty case and the changed case store the same
        // value.
        String encryptAlgorithm = ScreenRecordController.getInstance().getCloudEncryptAlgorithm(CoreAdapter.wePlatformAPI().getAccount());
        LogMdmUtil.i("LoginOutReceiver", "updateCloudMdmEncryptAlgorithm getEnCryptAlgorithm:" + ScreenRecordController.getInstance().getEnCryptAlgorithm());
        if (TextUtils.isEmpty(ScreenRecordController.getInstance().getEnCryptAlgorithm())) {
            ScreenRecordController.getInstance().setEnCryptAlgorithm(encryptAlgorithm);
        } else if (ScreenRecordController.getInstance().isEncryptAlgorithmChanged(encryptAlgorithm)) {
            LogMdmUtil.e("MDMUtils", "crypt algorithm changed");
            ScreenRecordController.getInstance().setEnCryptAlgorithm(encryptAlgorithm);
            // The new algorithm is stored before this task is posted, so the dialog opens after
            // the value is already in place; the main handler runs it 2000 ms later.
            UIThreadHandler.getInstance().getMainHandler().postDelayed(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("LoginOutReceiver$1(com.huawei.it.w3m.core.mdm.receiver.LoginOutReceiver,android.content.Context)", new Object[]{LoginOutReceiver.this, context}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_LoginOutReceiver$1$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_LoginOutReceiver$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // The receiver's context is captured by the task; with a null context the
                    // delayed task does nothing.
                    if (context != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, DialogActivity.class);
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    }
                }
            }, 2000L);
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The body runs only when no redirect takes the call and the intent carries an action; a
        // null intent or action is dropped without logging.
        if (!RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_LoginOutReceiver$PatchRedirect).isSupport && intent != null && intent.getAction() != null) {
            String errorMessage = null;
            // These defaults survive a logout, so a logout record carries only category and
            // action; any other action leaves actionName as "" and still uploads a record with an
            // empty action.
            int autoLoginStatus = 0;
            int errorCode = 0;
            String actionName = "";
            String action = intent.getAction();
            if (action.equals("com.huawei.welink.action.LOGIN")) {
                // The boolean extra is logged as 1 or 0, and a missing extra counts as 0.
                autoLoginStatus = intent.getBooleanExtra("autoLogin", false) ? 1 : 0;
                // Marked logged in even when errorCode is non-zero; only the algorithm update
                // waits for errorCode 0.
                LockManager.setLoggedIn(true);
                errorCode = intent.getIntExtra("errorCode", 0);
                errorMessage = intent.getStringExtra("errorMessage");
                LogMdmUtil.i("LoginOutReceiver", "BroadcastAction.LOGIN loginErrorCode: " + errorCode);
                if (errorCode == 0 && !CoreAdapter.wePlatformAPI().isPrivateCloud()) {
                    updateCloudMdmEncryptAlgorithm(context);
                }
                actionName = "login";
            } else if (action.equals("com.huawei.welink.action.LOGOUT")) {
                MDMSharePreferencesUtils.setMDMSecurityAccount("");
                LockManager.setLoggedIn(false);
                actionName = "logout";
            }
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("category", "loginout");
                jSONObject.put("action", actionName);
                // Re-checks the action, which matches actionName being "login". A login without an
                // errorMessage extra puts a null value, which leaves login_error_msg out of the
                // record.
                if ("com.huawei.welink.action.LOGIN".equals(intent.getAction())) {
                    jSONObject.put("auto_login_status", autoLoginStatus);
                    jSONObject.put("login_error_code", errorCode);
                    jSONObject.put("login_error_msg", errorMessage);
                }
                // Uploaded for failed logins too, with their error code, so failures are recorded
                // alongside successes.
                MDMUtils.uploadMobileSecurityLog(jSONObject);
            } catch (JSONException e) {
                // A JSON failure is only logged; the logout reset below still runs.
                LogMdmUtil.e("LoginOutReceiver", "onReceive JSONException:" + e);
            }
            // signed out: the next user's sign-in brings the MDM up (user reset, tunnel) again, for that user
            if ("logout".equals(actionName)) {
                MDMUtils.resetMDMInitStatus(true);
            }
        }
    }

    @CallSuper
    public void hotfixCallSuper__onReceive(Context context, Intent intent) {
    }
}
