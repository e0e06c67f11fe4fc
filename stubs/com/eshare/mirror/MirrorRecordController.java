// Stand-in for the EShare mirror SDK's record of a TV-mirror session: keeps the hub it describes.
package com.eshare.mirror;

import android.content.Context;

public class MirrorRecordController {
    private static MirrorRecordController instance;
    private String relateDescription = "";
    private String hubMacAddress = "";

    public static synchronized MirrorRecordController getInstance(Context context) {
        if (instance == null) {
            instance = new MirrorRecordController();
        }
        return instance;
    }

    public void setRelateDescription(String relateDescription) {
        this.relateDescription = relateDescription;
    }

    public void setHubMacAddress(String hubMacAddress) {
        this.hubMacAddress = hubMacAddress;
    }

    public void shutdown() {
        instance = null;
    }
}
