// Stand-in for the AnyOffice SDK's archive viewer: only its deployment flag is set by the app.
package com.huawei.anyoffice.sdk.doc.ui;

public class RarViewer {
    public static boolean isHuaweiIT = true;
}
