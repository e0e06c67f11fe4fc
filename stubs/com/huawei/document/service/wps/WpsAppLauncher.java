// Stand-in for the document service's office-app launcher: opens the pending document with the office app it names.
package com.huawei.document.service.wps;

import android.content.Intent;

import com.huawei.app.recommend.model.RecommendedApp;
import com.huawei.byod.sdk.fsm.IDeskOpenDocOption;
import com.huawei.idesk.sdk.IDeskSdk;
import com.huawei.idesk.sdk.exception.NoRMSAppFoundException;
import com.huawei.idesk.sdk.exception.NoRecommendedAppException;

public class WpsAppLauncher {
    public void startWps(RecommendedApp app) throws NoRecommendedAppException, NoRMSAppFoundException {
        if (app == null) {
            throw new NoRecommendedAppException("no office app");
        }
        if (!(app instanceof IDeskOpenDocOption)) {
            throw new NoRMSAppFoundException("no document for " + app.getWpsPackageName());
        }
        try {
            IDeskSdk.getDocumentOpener().openDocument((IDeskOpenDocOption) app);
        } catch (Exception e) {
            throw new NoRMSAppFoundException(e.getMessage());
        }
    }
}
