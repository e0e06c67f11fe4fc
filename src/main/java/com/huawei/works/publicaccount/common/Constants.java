package com.huawei.works.publicaccount.common;

import android.graphics.Color;

import com.huawei.works.publicaccount.PublicAccountModule;

import java.io.File;

/**
 * Fixed values of the public-account module.
 */
public class Constants {
    /** Colour of the links in message texts. */
    public static final int LINK_COLOR = Color.parseColor("#0D94FF");

    /** Folder that files of messages are downloaded into: under the running application's files folder. */
    public static String downloadPath() {
        return new File(PublicAccountModule.appContext().getFilesDir(), "pubsub") + File.separator;
    }
}
