package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.modelv2.request.Order;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The drive's searches by name (api/v2/search, api/v2/shares): files and folders of a space, and items shared with the
 * user. Results come a page (30) at a time.
 */
public class HWBoxSearchService {
    private static final int PAGE = 30;

    /**
     * Items of space ownerId (scope "private" or "teamspace") whose name holds keyword, under folderId when
     * currentFolder (else anywhere in the space), of the file types dataType ("" for all), the page from offset in
     * order. searchType, platform, scene and specialType tell the server who searches and how.
     */
    public static void searchFiles(Context context, String scope, String ownerId, String folderId, String keyword,
            int offset, Order order, int searchType, String platform, String scene, String specialType,
            boolean currentFolder, String dataType, HWBoxCallback<List<HWBoxFileFolderInfo>> callback) {
        HWBoxFileService.run(callback, () -> list("search?scope=" + scope + "&owner=" + enc(ownerId) + "&folder="
                + enc(currentFolder ? folderId : "0") + "&keyword=" + enc(keyword) + "&types=" + enc(dataType)
                + "&offset=" + offset + "&limit=" + PAGE + "&order=" + enc(order.getField()) + "&direction="
                + enc(order.getDirection()) + "&searchType=" + searchType + "&platform=" + enc(platform)
                + "&scene=" + enc(scene) + "&specialType=" + enc(specialType)));
    }

    /** Items shared with the user (shareWith "received") whose name holds keyword, in folder folderId ("0" all). */
    public static void searchShareToMe(Context context, String keyword, String folderId, String shareWith,
            HWBoxCallback<List<HWBoxFileFolderInfo>> callback) {
        HWBoxFileService.run(callback, () -> list("shares?keyword=" + enc(keyword) + "&folder=" + enc(folderId)
                + "&shareWith=" + enc(shareWith)));
    }

    /** One page (from offset) of the items shared with user ownerId whose name holds keyword, in folder folderId. */
    public static void searchShareToMe(Context context, String ownerId, String folderId, String keyword, int offset,
            HWBoxCallback<List<HWBoxFileFolderInfo>> callback) {
        HWBoxFileService.run(callback, () -> list("shares?keyword=" + enc(keyword) + "&folder=" + enc(folderId)
                + "&shareWith=received&offset=" + offset + "&limit=" + PAGE));
    }

    static List<HWBoxFileFolderInfo> list(String path) throws java.io.IOException,
            com.huawei.sharedrive.sdk.android.exception.ClientException {
        String answer = new String(HWBoxFileService.request("GET", path, null), StandardCharsets.UTF_8);
        return HWBoxFileService.gson().fromJson(JsonParser.parseString(answer).getAsJsonObject().get("files"),
                new TypeToken<List<HWBoxFileFolderInfo>>() { }.getType());
    }

    private static String enc(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
