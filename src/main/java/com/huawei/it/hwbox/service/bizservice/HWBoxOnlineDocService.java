package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.google.gson.JsonParser;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;

/**
 * The drive's online document service (api/v2/onlinedoc): where the online editor starts from.
 */
public class HWBoxOnlineDocService {
    /** The online editor's start address; the callback gets it as a String. */
    public static void getInitUrl(Context context, HWBoxCallback callback) {
        HWBoxFileService.run(callback, () -> JsonParser.parseString(new String(HWBoxFileService.request("GET",
                "onlinedoc/init", null), "UTF-8")).getAsJsonObject().get("url").getAsString());
    }
}
