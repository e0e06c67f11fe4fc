// Stand-in for the AnyOffice SDK's texts (the ones the app shows).
package com.huawei.anyoffice.sdk.ui;

public class SDKStrings {
    private static final SDKStrings INSTANCE = new SDKStrings();

    public static SDKStrings getInstance() {
        return INSTANCE;
    }

    /**
     * Said when a document cannot be handed to another app.
     */
    public String getAnyofficeDocSupplyInfo() {
        return "No app on this device can take this document";
    }
}
