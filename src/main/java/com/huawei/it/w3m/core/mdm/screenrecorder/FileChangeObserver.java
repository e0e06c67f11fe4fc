/*
 * Watches one path for FileChangeService and reacts to writes. Every event is logged. A MODIFY
 * event stops recording through ScreenShotUtil, shows a toast, and then calls the owner's
 * stopObserving so this observer is detached. It reads the owner's context and logTag, and
 * startObserving creates it with ALL_EVENTS as the mask.
 */
package com.huawei.it.w3m.core.mdm.screenrecorder;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.mdm.R;

public class FileChangeObserver extends FileObserver {

    /**
     * The service that created this observer; it supplies context, logTag and stopObserving.
     */
    final FileChangeService owner;

    /**
     * The constructor does not start watching; the caller must call startWatching afterwards, as
     * startObserving does.
     */
    FileChangeObserver(FileChangeService owner, String path, int mask) {
        super( path, mask);
        this.owner = owner;
        RedirectProxy.redirect("FileChangeService$1(com.huawei.it.w3m.core.mdm.screenrecorder.FileChangeService,java.lang.String,int)",
                new Object[]{owner, path, new Integer(mask)}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$1$PatchRedirect);
    }

    // if the target file had an event, the function will notify
    @Override
    public void onEvent(int event, String path) {
        if (RedirectProxy.redirect("onEvent(int,java.lang.String)", new Object[]{event, path}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_FileChangeService$1$PatchRedirect).isSupport){
            return;
        }

        // skip inotify IN_IGNORED events
        if ((0x8000 & event) != 0) {
            return;
        }
        Log.e(owner.logTag, "onEvent"+ event);

        // Masking with ALL_EVENTS drops flag bits outside the event mask, so a MODIFY carrying
        // such a flag still matches its case.
        switch (event & FileObserver.ALL_EVENTS) {
            case FileObserver.ACCESS:
                LogMdmUtil.i("", "EVENT: ACCESS: File: " + path + "\n");
                break;
            case FileObserver.MODIFY:
                LogMdmUtil.i("", "EVENT: MODIFY: File: " + path + "\n");
                // Recording stops first, then the user is told, then watching ends. stopObserving
                // detaches this observer from the service, so a new START command is needed to
                // watch again.
                ScreenShotUtil.stopRecording(owner.context);
                Context context = owner.context;
                ToastUtil.makeText(context, context.getString(R.string.mdm_systemrecorder_detector), Prompt.NORMAL).show();
                owner.stopObserving();
                break;
            case FileObserver.ATTRIB:
                LogMdmUtil.i("", "EVENT: ATTRIB: File: " + path + "\n");
                break;
            case FileObserver.CLOSE_WRITE:
                LogMdmUtil.i("", "EVENT: CLOSE_WRITE: File: " + path + "\n");
                break;
            case FileObserver.CLOSE_NOWRITE:
                LogMdmUtil.i("", "EVENT: CLOSE_NOWRITE: File: " + path + "\n");
                break;
            case FileObserver.OPEN:
                LogMdmUtil.i("", "EVENT: OPEN: File: " + path + "\n");
                break;
            case FileObserver.MOVED_FROM:
                LogMdmUtil.i("", "EVENT: MOVED_FROM: File: " + path + "\n");
                break;
            case FileObserver.MOVED_TO:
                LogMdmUtil.i("", "EVENT: MOVED_TO: File: " + path + "\n");
                break;
            case FileObserver.CREATE:
                LogMdmUtil.i("", "EVENT: CREATE: File: " + path + "\n");
                break;
            case FileObserver.DELETE:
                LogMdmUtil.i("", "EVENT: DELETE: File: " + path + "\n");
                break;
            case FileObserver.DELETE_SELF:
                LogMdmUtil.i("", "EVENT: DELETE_SELF: File: " + path + "\n");
                break;
            case FileObserver.MOVE_SELF:
                LogMdmUtil.i("", "EVENT: MOVE_SELF: File: " + path + "\n");
                break;
            // Reached when the masked value matches no single constant, for example when several
            // event bits are set together.
            default:
                LogMdmUtil.i("", "EVENT: UNKNOWN (" + (event & FileObserver.ALL_EVENTS) + "): File: " + path + "\n");
                break;
        }
    }

    @CallSuper
    public void hotfixCallSuper__onEvent(int event, String path) {
    }
}
