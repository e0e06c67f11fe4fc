package com.huawei.it.w3m.core.mdm;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * MDM as the app's screens reach it: the secure chip service, and pictures of the sandbox.
 */
public class MdmManager {
    private static final MdmManager INSTANCE = new MdmManager();

    public static MdmManager getInstance() {
        return INSTANCE;
    }

    public static WeChipMdm weChipMDM() {
        return MDM.weChipMDM();
    }

    /**
     * The picture in this sandbox file, decrypted; null when there is none.
     */
    public Bitmap decodeBitmap(String path) {
        return MDM.api().loadBitmap(path);
    }

    /**
     * Applies the MDM policy of the module alias to the activity's window.
     */
    public void applyPolicy(Activity activity, String alias, boolean secure) {
        MDM.api().applyPolicy(activity, alias, secure);
    }
}
