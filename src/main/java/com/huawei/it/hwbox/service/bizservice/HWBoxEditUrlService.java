package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.modelv2.request.GetDocOnlineRequest;
import com.huawei.sharedrive.sdk.android.modelv2.response.OnlineDocEditUrlResponse;

import java.net.URLEncoder;

/**
 * The address a document is viewed or edited at online (api/v2/onlinedoc/owner/file/url).
 */
public class HWBoxEditUrlService {
    /** The callback gets an OnlineDocEditUrlResponse. */
    public static void getEditUrl(Context context, GetDocOnlineRequest request, HWBoxCallback callback) {
        HWBoxFileService.run(callback, () -> HWBoxFileService.gson().fromJson(new String(HWBoxFileService.request(
                "GET", "onlinedoc/" + request.getOwnerId() + "/" + request.getFileId() + "/url?type="
                        + URLEncoder.encode(String.valueOf(request.getType()), "UTF-8") + "&lang="
                        + URLEncoder.encode(String.valueOf(request.getLang()), "UTF-8"), null), "UTF-8"),
                OnlineDocEditUrlResponse.class));
    }
}
