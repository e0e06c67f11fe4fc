// Stand-in for the AnyOffice SDK's callback that sets the screenshot policy of the SDK's own screens.
package com.huawei.anyoffice.sdk;

import android.app.Activity;

public interface IBaseActivityScreenShotCallback {
    void setScreenShot(Activity activity);
}
