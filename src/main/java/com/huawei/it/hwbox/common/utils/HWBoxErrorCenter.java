package com.huawei.it.hwbox.common.utils;

import android.content.Context;

import com.huawei.it.hwbox.R;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

/**
 * Tells the user what went wrong with a drive call: the item is gone (404), not allowed (403), or the server's
 * message.
 */
public class HWBoxErrorCenter {
    public static void dealClientException(Context context, ClientException exception) {
        if (exception.getStatusCode() == 404) {
            HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_filefolder_no_exist);
        } else if (exception.getStatusCode() == 403) {
            HWBoxSplitPublicTools.setToast(R.string.onebox_method_is_forbiden);
        } else {
            HWBoxSplitPublicTools.setToast(context.getString(R.string.onebox_request_failed, exception.getMessage()));
        }
    }
}
