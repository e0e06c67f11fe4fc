/*
 * Keeps recording-related state for conferences: two lists of conference IDs that record which
 * start-recording and recording-notification confirmations were given, two volatile flags, a list
 * of RecordRequestModel entries, and a "never show the record secure dialog again" choice saved in
 * preferences. Callers reach the shared instance through getInstance, which returns what
 * ApiFactory hands out for this class. onClear empties the three lists but leaves both flags and
 * the saved preference alone. Every public method and the constructor first call
 * RedirectProxy.redirect, and when the result reports isSupport they return that result instead of
 * running their own body.
 */
package com.huawei.hwmconf.presentation.cache;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.model.RecordRequestModel;
import com.huawei.hwmconf.sdk.util.Utils;
import api.ApiFactory;
import com.huawei.hwmfoundation.hook.api.ClearableApi;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfRecordInfoCache implements ClearableApi {

    /**
     * Log tag, set only in the static block, and only when RedirectProxy does not report isSupport
     * for it.
     */
    private static String TAG;

    /**
     * IDs stored by addStartRecordingConfirm, kept free of duplicates; CopyOnWriteArrayList lets
     * readers iterate while another thread adds or removes.
     */
    private CopyOnWriteArrayList<String> startRecordingConfirmCache;
    /**
     * IDs stored by addRecordingNotifyConfirm, kept free of duplicates in the same way and removed
     * together with the start list by remove(confId).
     */
    private CopyOnWriteArrayList<String> recordingNotifyConfirmCache;
    /**
     * Volatile so a value written on one thread is visible to reads on other threads; onClear does
     * not reset it.
     */
    private volatile boolean isStartCloudRecordBySelf;
    private volatile boolean isNeedRemindHostToObtainRecordFile;
    /**
     * Unlike the two ID lists, this one accepts duplicates and ignores only null; onClear empties
     * it.
     */
    private CopyOnWriteArrayList<RecordRequestModel> mRecordRequests;

    /**
     * Key under which the dialog choice is saved in the "mjet_preferences" file, so it outlives
     * onClear.
     */
    private static final String NEVER_SHOW_RECORD_SECURE_DIALOG_AGAIN = "never_show_record_secure_dialog_again";

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public ConfRecordInfoCache() {
        // The lists and flags are set up only when the redirect does not take over construction.
        if (RedirectProxy.redirect("ConfRecordInfoCache()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        startRecordingConfirmCache = new CopyOnWriteArrayList<>();
        recordingNotifyConfirmCache = new CopyOnWriteArrayList<>();
        isStartCloudRecordBySelf = false;
        isNeedRemindHostToObtainRecordFile = false;
        mRecordRequests = new CopyOnWriteArrayList<>();
    }

    /**
     * Synchronized on the class, so concurrent callers of getInstance go through ApiFactory one at
     * a time.
     */
    public synchronized static ConfRecordInfoCache getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (ConfRecordInfoCache) result.result;
        }
        return ApiFactory.getInstance().getCacheInstane(ConfRecordInfoCache.class, null);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = ConfRecordInfoCache.class.getSimpleName();
    }

    /**
     * 存权限
     */
    public void addRecordingNotifyConfirm(String confId) {
        if (RedirectProxy.redirect("addRecordingNotifyConfirm(java.lang.String)", new Object[]{confId}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        // The log line comes before the empty check, so null or empty IDs are still logged.
        HCLog.info(TAG, " addOtherAgree add:" + confId);
        if (TextUtils.isEmpty(confId)) {
            return;
        }
        // The contains check keeps the list set-like: adding "123" twice leaves a single "123"
        // entry.
        if (!recordingNotifyConfirmCache.contains(confId)) {
            // 列表不包含该项则直接add
            recordingNotifyConfirmCache.add(confId);
        }
    }

    /**
     * 存权限
     */
    public void addStartRecordingConfirm(String confId) {
        if (RedirectProxy.redirect("addStartRecordingConfirm(java.lang.String)", new Object[]{confId}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " addSelfAgree add:" + confId);
        if (TextUtils.isEmpty(confId)) {
            return;
        }
        if (!startRecordingConfirmCache.contains(confId)) {
            // 列表不包含该项则直接add
            startRecordingConfirmCache.add(confId);
        }
    }

    /**
     * 取权限
     */
    public boolean containsRecordingNotifyConfirm(String confId) {
        // A null or empty confId answers false without looking at the list.
        RedirectProxy.Result result = RedirectProxy.redirect("containsRecordingNotifyConfirm(java.lang.String)",
                new Object[]{confId}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(confId)) {
            return false;
        }
        return recordingNotifyConfirmCache.contains(confId);
    }

    /**
     * 取权限
     */
    public boolean containsStartRecordingConfirm(String confId) {
        // Like containsRecordingNotifyConfirm, but checks the start-recording list filled by
        // addStartRecordingConfirm.
        RedirectProxy.Result result = RedirectProxy.redirect("containsStartRecordingConfirm(java.lang.String)",
                new Object[]{confId}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(confId)) {
            return false;
        }
        return startRecordingConfirmCache.contains(confId);
    }

    public List<RecordRequestModel> getRecordRequests(){
        RedirectProxy.Result result = RedirectProxy.redirect("getRecordRequests()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Returns the live list rather than a copy, so callers see later additions and onClear;
        // iterating it walks a snapshot taken when iteration starts.
        return mRecordRequests;
    }

    public boolean isNeedRemindHostToObtainRecordFile() {
        RedirectProxy.Result result = RedirectProxy.redirect("isNeedRemindHostToObtainRecordFile()", new Object[0],
                this, RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return isNeedRemindHostToObtainRecordFile;
    }

    public boolean isNeverShowRecordSecureDialogAgain() {
        RedirectProxy.Result result = RedirectProxy.redirect("isNeverShowRecordSecureDialogAgain()", new Object[0],
                this, RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Reads the saved choice with false passed as the fallback, so nothing saved yet reads as
        // "show the dialog".
        return PreferenceUtils.read("mjet_preferences",
            NEVER_SHOW_RECORD_SECURE_DIALOG_AGAIN,false, Utils.getApp());
    }

    public boolean isStartCloudRecordBySelf() {
        RedirectProxy.Result result = RedirectProxy.redirect("isStartCloudRecordBySelf()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return isStartCloudRecordBySelf;
    }

    @Override
    public void onClear() {
        if (RedirectProxy.redirect("onClear()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        // Only the three lists are emptied; isStartCloudRecordBySelf,
        // isNeedRemindHostToObtainRecordFile and the saved preference keep their values.
        HCLog.info(TAG, " ConfRecordInfoCache onClear.");
        recordingNotifyConfirmCache.clear();
        startRecordingConfirmCache.clear();
        mRecordRequests.clear();
    }

    public void remove(String confId) {
        if (RedirectProxy.redirect("remove(java.lang.String)", new Object[]{confId}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " remove Agree confId:" + confId);

        // A null or empty confId changes nothing; otherwise the ID is dropped from both
        // confirmation lists, and an ID in neither list leaves them unchanged.
        if (TextUtils.isEmpty(confId)) {
            return;
        }
        // mRecordRequests is not touched here; only onClear empties it.
        startRecordingConfirmCache.remove(confId);
        recordingNotifyConfirmCache.remove(confId);
    }

    public ConfRecordInfoCache setNeedRemindHostToObtainRecordFile(boolean needRemindHostToObtainRecordFile) {
        RedirectProxy.Result result = RedirectProxy.redirect("setNeedRemindHostToObtainRecordFile(boolean)",
                new Object[]{new Boolean(needRemindHostToObtainRecordFile)}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect);
        if (result.isSupport) {
            return (ConfRecordInfoCache) result.result;
        }
        isNeedRemindHostToObtainRecordFile = needRemindHostToObtainRecordFile;
        // Returning this lets a caller chain further calls on the same instance.
        return ConfRecordInfoCache.this;
    }

    public void setNeverShowRecordSecureDialogAgain(boolean neverShowRecordSecureDialogAgain) {
        if (RedirectProxy.redirect("setNeverShowRecordSecureDialogAgain(boolean)",
                new Object[]{new Boolean(neverShowRecordSecureDialogAgain)}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        PreferenceUtils.save("mjet_preferences",
            NEVER_SHOW_RECORD_SECURE_DIALOG_AGAIN, neverShowRecordSecureDialogAgain, Utils.getApp());
    }

    public void setRecordRequestParam(RecordRequestModel requestParam){
        if (RedirectProxy.redirect("setRecordRequestParam(com.huawei.hwmconf.presentation.model.RecordRequestModel)",
                new Object[]{requestParam}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        // Null requests are ignored; there is no duplicate check, so adding the same model twice
        // stores it twice.
        if(requestParam == null){
            return;
        }
        mRecordRequests.add(requestParam);
    }

    public void setStartCloudRecordBySelf(boolean isStartCloudRecordBySelf) {
        if (RedirectProxy.redirect("setStartCloudRecordBySelf(boolean)",
                new Object[]{new Boolean(isStartCloudRecordBySelf)}, this,
                RedirectController.com_huawei_hwmconf_presentation_cache_ConfRecordInfoCache$PatchRedirect).isSupport) {
            return;
        }
        // Logs the new value before storing it in the volatile field that isStartCloudRecordBySelf
        // reads.
        HCLog.info(TAG, " setStartCloudRecordBySelf:" + isStartCloudRecordBySelf);
        this.isStartCloudRecordBySelf = isStartCloudRecordBySelf;
    }
}
