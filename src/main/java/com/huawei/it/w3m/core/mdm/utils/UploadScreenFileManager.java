package com.huawei.it.w3m.core.mdm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.eventbus.OneBoxJsApiEvent;
import com.huawei.it.w3m.core.mdm.bean.OneBoxConfigBean;
import com.huawei.it.w3m.core.mdm.bean.UploadFileBean;
import com.huawei.it.w3m.core.mdm.record.ScreenRecordController;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts uploads through the OneBox method URI and matches the asynchronous result events back to
 * callers by callbackId.
 */
public class UploadScreenFileManager {
    private static final String UPLOAD_FILE_CALLBACK_ID = "mdm_upload_file";
    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile UploadScreenFileManager instance;
    private String TAG;
    /**
     * Keyed by callbackId. An entry is removed only when a successful "finish" event arrives for
     * that id.
     */
    private Map<String, UploadCallBack> uploadCallBackMap;

    public interface UploadCallBack {
        void fail();

        void success(UploadFileBean uploadFileBean);
    }

    private UploadScreenFileManager() {
        if (RedirectProxy.redirect("UploadScreenFileManager()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_UploadScreenFileManager$PatchRedirect).isSupport) {
            return;
        }
        this.TAG = UploadScreenFileManager.class.getSimpleName();
        this.uploadCallBackMap = new HashMap<>();
    }

    public static UploadScreenFileManager getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UploadScreenFileManager$PatchRedirect);
        if (result.isSupport) {
            return (UploadScreenFileManager) result.result;
        }
        if (instance == null) {
            synchronized (UploadScreenFileManager.class) {
                if (instance == null) {
                    instance = new UploadScreenFileManager();
                }
            }
        }
        return instance;
    }

    private boolean uploadFileToOneBox(Context context, String filePath, String callbackId) {
        RedirectProxy.Result result = RedirectProxy.redirect("uploadFileToOneBox(android.content.Context,java.lang.String,java.lang.String)", new Object[]{context, filePath, callbackId}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_UploadScreenFileManager$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        try {
            OneBoxConfigBean oneBoxConfigBean = ScreenRecordController.getOneBoxConfig();
            if (oneBoxConfigBean == null) {
                LogMdmUtil.e(this.TAG, "uploadFileToOneBox error:oneBoxConfigBean is null");
                return false;
            }
            // callbackId travels with the request, so the result event can be matched to the
            // stored callback.
            String uploadUri = "method://welink.onebox/uploadClouddriveFile?appId=" + oneBoxConfigBean.getAppId() + "&packageName=com.huawei.welink.security&ownerId=" + oneBoxConfigBean.getOwnerId() + "&folderId=" + oneBoxConfigBean.getFolderId() + "&localFilePath=" + filePath + "&callbackId=" + callbackId;
            if (context != null) {
                CoreAdapter.getInstance().invokeMethod(context, uploadUri);
                // true only means the request was handed to CoreAdapter, not that the upload
                // completed.
                return true;
            }
            LogMdmUtil.e(this.TAG, "uploadFileToOneBox error:context is null");
            return false;
        } catch (Exception e) {
            LogMdmUtil.e(this.TAG, "uploadFileToOneBox Exception:" + e);
            return false;
        }
    }

    public void receiveUploadEvent(OneBoxJsApiEvent event) {
        if (RedirectProxy.redirect("receiveUploadEvent(com.huawei.it.w3m.core.eventbus.OneBoxJsApiEvent)", new Object[]{event}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_UploadScreenFileManager$PatchRedirect).isSupport) {
            return;
        }
        if (event == null || TextUtils.isEmpty(event.callbackId)) {
            LogMdmUtil.i(this.TAG, "receiveUploadEvent,event = null or callbackId = null");
        } else if (!event.callbackId.contains(UPLOAD_FILE_CALLBACK_ID)) {
            LogMdmUtil.i(this.TAG, "receiveUploadEvent,callbackId no contains mdm_upload_file");
        } else {
            LogMdmUtil.i(this.TAG, "receiveUploadEvent,callbackId: " + event.callbackId + ",isSucceed: " + event.isSucceed + ",jsonStr: " + event.jsonStr + ",from: " + event.from);
            if (!event.isSucceed) {
                LogMdmUtil.i(this.TAG, "receiveUploadEvent,isSucceed = false");
            } else if (TextUtils.isEmpty(event.jsonStr)) {
                LogMdmUtil.e(this.TAG, "receiveUploadEvent,jsonStr is empty");
            } else {
                UploadFileBean uploadFileBean = new Gson().fromJson(event.jsonStr, UploadFileBean.class);
                if (uploadFileBean == null) {
                    LogMdmUtil.e(this.TAG, "receiveUploadEvent,uploadBean is null");
                    return;
                }
                // Any status other than "finish" leaves the callback registered for a later event.
                if (!TextUtils.isEmpty(uploadFileBean.getStatus()) && uploadFileBean.getStatus().equals("finish")) {
                    UploadCallBack uploadCallBack = this.uploadCallBackMap.get(event.callbackId);
                    if (uploadCallBack != null) {
                        uploadCallBack.success(uploadFileBean);
                        this.uploadCallBackMap.remove(event.callbackId);
                    }
                }
            }
        }
    }

    public void uploadFile(String filePath, UploadCallBack uploadCallBack) {
        if (RedirectProxy.redirect("uploadFile(java.lang.String,com.huawei.it.w3m.core.mdm.utils.UploadScreenFileManager$UploadCallBack)", new Object[]{filePath, uploadCallBack}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_UploadScreenFileManager$PatchRedirect).isSupport) {
            return;
        }
        // The random suffix keeps concurrent uploads apart. A repeated id would replace the
        // earlier callback in the map.
        String callbackId = UPLOAD_FILE_CALLBACK_ID + MDMUtils.getNumBigCharRandom(4);
        // When the request cannot be dispatched, fail() is called at once and nothing is stored. A
        // null callback is allowed.
        if (!uploadFileToOneBox(CoreAdapter.getInstance().getApplicationContext(), filePath, callbackId)) {
            if (uploadCallBack != null) {
                uploadCallBack.fail();
                return;
            }
            return;
        }
        this.uploadCallBackMap.put(callbackId, uploadCallBack);
        LogMdmUtil.i(this.TAG, "uploadFile filePath: " + filePath + ",callBackId: " + callbackId);
    }
}
