package com.huawei.note.org.devio.takephoto.uitl;

import android.content.Context;

/**
 * The photo taker's constants: the host app's context.
 */
public final class TConstant {
    private TConstant() {
    }

    public static Context getHuaweiAppContext(Context context) {
        return context.getApplicationContext();
    }
}
