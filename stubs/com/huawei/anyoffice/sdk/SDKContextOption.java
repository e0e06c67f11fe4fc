// Stand-in for the AnyOffice SDK's options: what the app tells the SDK (context, sandbox, VPN and hook switches, watermark view, callbacks).
package com.huawei.anyoffice.sdk;

import android.content.Context;
import android.view.View;

/**
 * The options of the SDK; the app sets them and reads them back.
 */
public class SDKContextOption {
    public Context context;
    public IBaseActivityScreenShotCallback activityScreenShotCallback;
    public IRarItemOpenCallback rarItemOpenCallback;
    private String sandboxPath;
    private boolean huaweiIT;
    private boolean useAppVPN;
    private boolean hookEnable;
    private boolean hookClipboard;
    private View waterMaskView;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public boolean isHuaweiIT() {
        return huaweiIT;
    }

    public void setUseAppVPN(boolean useAppVPN) {
        this.useAppVPN = useAppVPN;
    }

    public boolean isUseAppVPN() {
        return useAppVPN;
    }

    public void setHookEnable(boolean hookEnable) {
        this.hookEnable = hookEnable;
    }

    public boolean isHookEnable() {
        return hookEnable;
    }

    public void setHookClipbord() {
        hookClipboard = true;
    }

    public boolean isHookClipboard() {
        return hookClipboard;
    }

    public View getWaterMaskView() {
        return waterMaskView;
    }

    public void setWaterMaskView(View waterMaskView) {
        this.waterMaskView = waterMaskView;
    }
}
