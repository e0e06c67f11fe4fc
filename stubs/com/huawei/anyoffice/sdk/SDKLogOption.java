// Stand-in for the AnyOffice SDK's log option (monitoring on or off, screenshots in the log).
package com.huawei.anyoffice.sdk;

public class SDKLogOption {
    public enum MonStatus { OPEN, CLOSE }

    public enum ScreenShotStatus { LOG_PIC, NO_PIC }

    public final MonStatus monStatus;
    public final ScreenShotStatus screenShotStatus;

    public SDKLogOption(MonStatus monStatus, ScreenShotStatus screenShotStatus) {
        this.monStatus = monStatus;
        this.screenShotStatus = screenShotStatus;
    }
}
