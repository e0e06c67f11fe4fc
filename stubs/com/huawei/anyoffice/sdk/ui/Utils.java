// Stand-in for the AnyOffice SDK's screen helpers: a toast.
package com.huawei.anyoffice.sdk.ui;

import android.content.Context;
import android.widget.Toast;

public class Utils {
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
