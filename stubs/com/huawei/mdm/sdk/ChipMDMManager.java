// Stand-in for the secure chip (TEE / TF card) MDM SDK: this machine has no secure chip, so the device is never available and every chip operation fails with NO_DEVICE.
package com.huawei.mdm.sdk;

import android.content.Context;

import com.huawei.mdm.sdk.bean.UserInfo;
import com.huawei.mdm.sdk.callback.AttachmentListener;
import com.huawei.mdm.sdk.callback.EmailListener;
import com.huawei.mdm.sdk.callback.EncryptDecryptListener;
import com.huawei.mdm.sdk.callback.GroupStatusListener;
import com.huawei.mdm.sdk.callback.LogListener;
import com.huawei.mdm.sdk.callback.TokenListener;
import com.huawei.mdm.sdk.callback.UpdateBindListener;
import com.huawei.mdm.sdk.voip.callback.ConnectListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chip SDK's settings as the app sets them, and its operations, each answered with NO_DEVICE.
 */
public class ChipMDMManager {
    /** The error every chip operation reports here: there is no secure chip. */
    public static final int NO_DEVICE = -1;
    private static final ChipMDMManager INSTANCE = new ChipMDMManager();

    private Context context;
    private boolean secureMode;
    private boolean checkCer;
    private boolean weLinkMode;
    private boolean teeOnSubThread;
    private String serverUrl;
    private String subServerUrl;
    private long delaySynchTime;
    private LogListener logListener;
    private TokenListener tokenListener;

    public static ChipMDMManager getInstance() {
        return INSTANCE;
    }

    public ChipMDMManager setAuth(Context context) {
        this.context = context;
        return this;
    }

    public ChipMDMManager setSecureMode(boolean secureMode) {
        this.secureMode = secureMode;
        return this;
    }

    public ChipMDMManager setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public ChipMDMManager setSubServerUrl(String subServerUrl) {
        this.subServerUrl = subServerUrl;
        return this;
    }

    public ChipMDMManager setCheckCer(boolean checkCer) {
        this.checkCer = checkCer;
        return this;
    }

    public ChipMDMManager setWeLinkMode(boolean weLinkMode) {
        this.weLinkMode = weLinkMode;
        return this;
    }

    public ChipMDMManager setInitTeeOnSubThread(boolean onSubThread) {
        teeOnSubThread = onSubThread;
        return this;
    }

    public ChipMDMManager setLogCallback(LogListener listener) {
        logListener = listener;
        return this;
    }

    public void setTokenCallBack(TokenListener listener) {
        tokenListener = listener;
    }

    public boolean isDeviceAvailable() {
        return false;
    }

    public String getSDKVersion() {
        return "0";
    }

    public boolean setDecFileInterrupt() {
        return false;
    }

    public void setDelaySynchTime(long delayTime) {
        delaySynchTime = delayTime;
    }

    public void executeDelaySynch() {
    }

    public void handlePush(String message) {
    }

    public void sm9MspClose() {
    }

    public void commonEncInit(String account) {
    }

    public void groupEncInit(String account, String groupId) {
    }

    public void getGroupChains() {
    }

    public void changeAccount() {
    }

    public boolean checkAccountStatus(String account) {
        return false;
    }

    public boolean voipDisconnect() {
        return false;
    }

    public Map<String, Boolean> checkStatus(List<String> accounts) {
        Map<String, Boolean> status = new HashMap<>();
        for (String account : accounts) {
            status.put(account, false);
        }
        return status;
    }

    /**
     * The device binding of an account as JSON: status -1 (no device), no serial number.
     */
    public String getBindDeviceStatus(String account) {
        return "{\"status\":-1, \"sn\":\"\"}";
    }

    public List<UserInfo> fuzzySearchUsers(String key) {
        return new ArrayList<>();
    }

    public int bindAccount(String account, String token) {
        return NO_DEVICE;
    }

    public void updateGroupInfo(String groupId, String name, GroupStatusListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void groupUpdate(String groupId, String name, List<String> members, int type, GroupStatusListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void groupCreate(String groupId, String name, List<String> members, GroupStatusListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void updateBindDevice(String account, int type, String sn, UpdateBindListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void voipInit(String account, boolean first, boolean second, ConnectListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void groupRmDecrypt(String groupId, String path, String out, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void groupRmEncrypt(String groupId, String path, String out, int type, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void commonRmEncrypt(String account, String path, String out, int type, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void commonRmDecrypt(String account, String path, String out, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void groupEncrypt(String groupId, byte[] data, int type, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void groupDecrypt(String groupId, byte[] data, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void commonEncrypt(String account, byte[] data, int type, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void commonDecrypt(String account, byte[] data, EncryptDecryptListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void emailDataDecrypt(String account, String data, EmailListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void emailDataEncrypt(String account, List<String> receivers, String data, EmailListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void emailAttachMentDecrypt(String account, InputStream input, AttachmentListener listener) {
        listener.onFailed(NO_DEVICE);
    }

    public void emailAttachMentEncrypt(String account, List<String> receivers, InputStream input, AttachmentListener listener) {
        listener.onFailed(NO_DEVICE);
    }
}
