/*
 * A service that watches a file path for changes, driven by start intents whose action selects a
 * command. START replaces the watched path and begins observing, STOP ends observing, CLEAR
 * empties dumpBuffer, and DUMP broadcasts its text within the process. The watcher is a
 * FileChangeObserver that calls back into stopObserving and reads context and logTag. A static
 * instance field, set in onCreate and cleared in onDestroy, lets other code ask whether the
 * service is alive.
 */
package com.huawei.it.w3m.core.mdm.screenrecorder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class FileChangeService extends Service {

    /**
     * Volatile so that isServiceRunning on another thread sees the value written by onCreate or
     * onDestroy.
     */
    private static volatile FileChangeService instance;
    /**
     * Guarded by the synchronized startObserving and stopObserving, which are also reached from
     * the observer's event thread.
     */
    private FileObserver observer;
    private String filePath;
    private StringBuilder dumpBuffer;

    Context context;
    String logTag;


    public FileChangeService() {
        if (RedirectProxy.redirect("FileChangeService()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect).isSupport) {
            return;
        }
        dumpBuffer = new StringBuilder();
        logTag = "FileChangeService";
        // The observer shows its toast with this application context.
        context = CoreAdapter.wePlatformAPI().getApplicationContext();

    }

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isServiceRunning() {
        RedirectProxy.Result result = RedirectProxy.redirect("isServiceRunning()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect);
        if (result.isSupport){
            return (boolean) result.result;
        }
        return instance != null;
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this process; the buffer text
     * goes in the dump extra.
     */
    private void sendDump() {
        if (RedirectProxy.redirect("sendDump()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect).isSupport){
            return;
        }
        Intent intent = new Intent("com.huawei.it.w3m.core.mdm.screenrecorder.ACTION_EVENT");
        intent.putExtra("com.huawei.it.w3m.core.mdm.screenrecorder.EXTRA_EVENT_DUMP", dumpBuffer.toString());

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * filePath must be set first; the observer receives every event type and picks out the ones it
     * acts on itself.
     */
    private synchronized void startObserving() {
        if (RedirectProxy.redirect("startObserving()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect).isSupport){
            return;
        }
        observer = new FileChangeObserver(this, filePath, FileObserver.ALL_EVENTS);
        observer.startWatching();
    }

    /**
     * Package-private so the observer can call it. The null check makes repeated calls harmless,
     * and clearing the field lets a later START build a fresh observer.
     */
    final synchronized void stopObserving() {
        if (RedirectProxy.redirect("stopObserving()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect).isSupport){
            return;
        }
        if(observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so clients must use start intents.
        RedirectProxy.Result result = RedirectProxy.redirect("onBind(android.content.Intent)", new Object[]{intent}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect);
        if (result.isSupport){
            return (IBinder) result.result;
        }
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RedirectProxy.Result result = RedirectProxy.redirect("onStartCommand(android.content.Intent,int,int)",
                new Object[]{intent, flags, startId}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$PatchRedirect);
        if (result.isSupport){
            return (int) result.result;
        }
        // Android passes a null intent when it restarts a sticky service with no pending command.
        // Nothing is done then, so watching does not resume until a new START arrives.
        if(intent != null) {
            if("com.huawei.it.w3m.core.mdm.screenrecorder.ACTION_COMMAND_START".equals(intent.getAction())) {
                // Stopping first keeps a repeated START from leaving the previous observer
                // watching the old path.
                stopObserving();
                filePath = intent.getStringExtra("com.huawei.it.w3m.core.mdm.screenrecorder.EXTRA_FILE_PATH");
                startObserving();
            } else if("com.huawei.it.w3m.core.mdm.screenrecorder.ACTION_COMMAND_STOP".equals(intent.getAction())) {
                stopObserving();
            } else if("com.huawei.it.w3m.core.mdm.screenrecorder.ACTION_COMMAND_CLEAR".equals(intent.getAction())) {
                // The buffer is replaced rather than cleared; a DUMP sent after this carries an
                // empty string.
                dumpBuffer = new StringBuilder();
            } else if("com.huawei.it.w3m.core.mdm.screenrecorder.ACTION_COMMAND_DUMP".equals(intent.getAction())) {
                sendDump();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Stops watching before clearing instance so that no observer outlives the service.
        stopObserving();
        instance = null;
        super.onDestroy();
    }

    @CallSuper
    public IBinder hotfixCallSuper__onBind(Intent intent) {
        return null;
    }

    @CallSuper
    public int hotfixCallSuper__onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
