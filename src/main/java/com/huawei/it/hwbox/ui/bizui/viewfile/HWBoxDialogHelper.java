package com.huawei.it.hwbox.ui.bizui.viewfile;

import android.content.Context;

import com.huawei.it.hwbox.R;

/**
 * A message dialog of the file pages, by the server's error code ("Forbidden": the user may not do this).
 */
public class HWBoxDialogHelper {
    private final String code;

    private HWBoxDialogHelper(String code) {
        this.code = code;
    }

    public static HWBoxDialogHelper create(Context context, String code) {
        return new HWBoxDialogHelper(code);
    }

    public String getMessage(Context context) {
        return "Forbidden".equals(code) ? context.getString(R.string.onebox_method_is_forbiden)
                : context.getString(R.string.onebox_request_failed, code);
    }
}
