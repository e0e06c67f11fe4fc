// Stand-in for the AnyOffice SDK's document viewer: only its deployment flag is set by the app.
package com.huawei.anyoffice.sdk.doc.ui;

public class SDKDocViewer {
    public static boolean isHuaweiIT = true;
}
