package com.huawei.it.hwbox.common.constants;

import android.content.Context;

import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;

/**
 * Which buttons a file's page shows.
 */
public class HWBoxBtnConfig {
    /** Whether the page's title gets the "more" button: when the page shows a menu. */
    public static void isAddMoreBar(Context context, boolean showMenu, HWBoxBottomParam param,
            HWBoxCallback<Boolean> callback) {
        callback.onSuccess(showMenu);
    }
}
