package com.huawei.search.utils;

import android.net.Uri;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.http.RequestParams;

import java.util.List;

/**
 * What the search asks the IM module (welink.im) for: its chat records and the contacts of its
 * departments. Without the IM module nothing is found (null).
 */
public class ImSearchUtils {
    public static List<ContactBean> queryContacts(String keyword) {
        return call("method://welink.im/searchContacts?keyword=" + Uri.encode(keyword));
    }

    public static List queryChatRecords(RequestParams params) {
        return call(String.format("method://welink.im/searchMessage?%s", "keyword=" + Uri.encode(params.keyword)
                + "&pageIndex=" + params.pageIndex + "&pageSize=" + params.pageSize));
    }

    private static <T> T call(String uri) {
        try {
            return AppRouter.getInstance().openUri(uri);
        } catch (Exception e) {
            LogUtils.info("ImSearchUtils", "no result from " + uri + ": " + e);
            return null;
        }
    }
}
