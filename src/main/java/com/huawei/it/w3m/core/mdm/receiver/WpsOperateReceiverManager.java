/*
 * Tracks the last document opened in the editor and uploads a "wps" security log entry for each
 * editor operation broadcast. A lazily created singleton owns one WpsOperationReceiver, registered
 * on the application context for five actions. The receiver writes the manager's operation,
 * fileName and fileSize fields, then calls uploadWpsOperationLog, which reads them back. An open
 * broadcast, which sendOpenFileBroadcast can send from inside the app, sets all three fields;
 * save, print, share and translate change only the operation and reuse the last opened file.
 * registerReceiver must run before events are seen, and unRegisterReceiver undoes it.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;

public class WpsOperateReceiverManager {
    /**
     * Created on the first getInstance call, without locking.
     */
    private static WpsOperateReceiverManager instance;
    /**
     * Stays "" until the first open broadcast; while it is empty or null no entry is uploaded.
     */
    private String fileName;
    private long fileSize;
    private String operation;
    /**
     * Null until registerReceiver and set back to null by unRegisterReceiver.
     */
    private WpsOperationReceiver operationReceiver;

    /**
     * Non-static inner class, so its onReceive writes the enclosing manager's fields directly.
     */
    public class WpsOperationReceiver extends BroadcastReceiver {
        private WpsOperationReceiver() {
            boolean isSupport = RedirectProxy.redirect("WpsOperateReceiverManager$WpsOperationReceiver(com.huawei.it.w3m.core.mdm.receiver.WpsOperateReceiverManager)", new Object[]{WpsOperateReceiverManager.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$WpsOperationReceiver$PatchRedirect).isSupport;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (!RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$WpsOperationReceiver$PatchRedirect).isSupport) {
                if (intent == null) {
                    return;
                }
                // Only the open action reads extras. A missing file_size gives 0, and a missing
                // file_name gives null, which blocks uploads until a later open.
                if ("cn.wps.moffice.broadcast.open".equals(intent.getAction())) {
                    WpsOperateReceiverManager.this.operation = "open";
                    WpsOperateReceiverManager.this.fileName = intent.getStringExtra("file_name");
                    WpsOperateReceiverManager.this.fileSize = intent.getLongExtra("file_size", 0L);
                } else if ("cn.wps.moffice.broadcast.AfterSaved".equals(intent.getAction())) {
                    WpsOperateReceiverManager.this.operation = "save";
                } else if ("cn.wps.moffice.broadcast.PrintReady".equals(intent.getAction())) {
                    WpsOperateReceiverManager.this.operation = "print";
                } else if ("cn.wps.moffice.broadcast.ShareReady".equals(intent.getAction())) {
                    WpsOperateReceiverManager.this.operation = "share";
                } else if ("cn.wps.moffice.broadcast.file.translate".equals(intent.getAction())) {
                    WpsOperateReceiverManager.this.operation = "translate";
                }
                // Example: open "a.docx" with size 2048, then AfterSaved, uploads action save,
                // filename a.docx and size 2048. An AfterSaved arriving before any open sees
                // fileName "" and uploads nothing.
                if (!TextUtils.isEmpty(WpsOperateReceiverManager.this.fileName)) {
                    WpsOperateReceiverManager.this.uploadWpsOperationLog();
                }
            }
        }

        @CallSuper
        public void hotfixCallSuper__onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Empty strings and zero size unless a redirect handles construction; the empty fileName is
     * what suppresses uploads before the first open.
     */
    private WpsOperateReceiverManager() {
        if (!RedirectProxy.redirect("WpsOperateReceiverManager()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$PatchRedirect).isSupport) {
            this.fileName = "";
            this.operation = "";
            this.fileSize = 0L;
        }
    }

    /**
     * A redirect may supply the instance; otherwise the single instance is created on first use
     * and returned on every later call.
     */
    public static WpsOperateReceiverManager getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$PatchRedirect);
        if (result.isSupport) {
            return (WpsOperateReceiverManager) result.result;
        }
        if (instance == null) {
            instance = new WpsOperateReceiverManager();
        }
        return instance;
    }

    /**
     * Both filename and filerealname receive the same value, and size is the long from the last
     * open.
     */
    private void uploadWpsOperationLog() {
        if (!RedirectProxy.redirect("uploadWpsOperationLog()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$PatchRedirect).isSupport) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("category", "wps");
                jSONObject.put("action", this.operation);
                jSONObject.put("filename", this.fileName);
                jSONObject.put("filerealname", this.fileName);
                jSONObject.put("size", this.fileSize);
                MDM.api().uploadLog(jSONObject);
                LogMdmUtil.d("WpsOperateReceiverManager", "uploadWpsOperationLog: " + jSONObject.toString());
            } catch (JSONException e) {
                LogMdmUtil.e("WpsOperateReceiverManager", "uploadWpsOperationLog JSONException:" + e);
            }
        }
    }

    /**
     * Each call builds a new receiver and replaces the field; with a null context the receiver is
     * built but not registered. Registering on the application context keeps it alive beyond the
     * caller's context.
     */
    public void registerReceiver(Context context) {
        if (!RedirectProxy.redirect("registerReceiver(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$PatchRedirect).isSupport) {
            this.operationReceiver = new WpsOperationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.wps.moffice.broadcast.open");
            intentFilter.addAction("cn.wps.moffice.broadcast.AfterSaved");
            intentFilter.addAction("cn.wps.moffice.broadcast.PrintReady");
            intentFilter.addAction("cn.wps.moffice.broadcast.ShareReady");
            intentFilter.addAction("cn.wps.moffice.broadcast.file.translate");
            if (context != null) {
                context.getApplicationContext().registerReceiver(this.operationReceiver, intentFilter);
            }
        }
    }

    /**
     * Does nothing for an empty or null fileName; context must be non-null. Sends an app-wide
     * broadcast with the same action and extras the receiver reads, so a registered receiver
     * records it like an editor open.
     */
    public void sendOpenFileBroadcast(Context context, String fileName, long fileSize) {
        if (!RedirectProxy.redirect("sendOpenFileBroadcast(android.content.Context,java.lang.String,long)", new Object[]{context, fileName, new Long(fileSize)}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$PatchRedirect).isSupport && !TextUtils.isEmpty(fileName)) {
            Intent intent = new Intent("cn.wps.moffice.broadcast.open");
            intent.putExtra("file_name", fileName);
            intent.putExtra("file_size", fileSize);
            context.getApplicationContext().sendBroadcast(intent);
        }
    }

    /**
     * A null context or an absent receiver makes this a no-op; clearing the field makes repeated
     * calls harmless and lets registerReceiver run again.
     */
    public void unRegisterReceiver(Context context) {
        if (!RedirectProxy.redirect("unRegisterReceiver(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WpsOperateReceiverManager$PatchRedirect).isSupport && context != null) {
            if (this.operationReceiver != null) {
                context.getApplicationContext().unregisterReceiver(this.operationReceiver);
                this.operationReceiver = null;
            }
        }
    }
}
