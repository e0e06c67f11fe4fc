// Stand-in for the iDesk SDK's start options, as the app fills them.
package com.huawei.sdkcore.context;

import android.content.Context;

import com.huawei.anyoffice.sdk.SDKLogOption;

public class IDeskSDKContextOption {
    /** the app runs on the company's intranet */
    public static boolean intranet;

    private Context context;
    private String workPath;
    private String sandboxPath;
    private String securityPath;
    private String deviceId;
    private boolean debug;
    private boolean checkRoot = true;
    private boolean logEnabled;
    private boolean enabled;
    private SDKLogOption logOption;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getWorkPath() {
        return workPath;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public String getSecurityPath() {
        return securityPath;
    }

    public void setSecurityPath(String securityPath) {
        this.securityPath = securityPath;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCheckRoot(boolean checkRoot) {
        this.checkRoot = checkRoot;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setLogOption(SDKLogOption logOption) {
        this.logOption = logOption;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
