package com.huawei.it.w3m.core.mdmview.utils;

import android.content.Context;

import com.huawei.it.w3m.core.mdm.SafeBrowser;

import java.util.HashMap;

/**
 *  Url model
 *
 */

public class UrlUtils {
    /**
     * Not read by any method in this class.
     */
    private static String tag = "UrlUtils";

    /**
     * open url
     *
     * @param context  context
     * @param url      url
     * @param title    title
     * @param scanType scan type
     */
    public static void openUrl(Context context, String url, String title, int scanType) {
        // Both scan-result flags default to true here.
        openUrl(context, url, title, scanType, true, true);
    }

    /**
     * open url
     *
     * @param context  context
     * @param url      url
     * @param title    title
     * @param scanType type
     * @param scanResultReportCallBack boolean
     * @param scanResultPromptSwitch 是否展示提示说明文案控制位
     */
    public static void openUrl(Context context, String url, String title, int scanType, boolean scanResultReportCallBack, boolean scanResultPromptSwitch) {
        // Opens as a GET with no headers and no extra parameter or origin values. The two
        // scan-result flags are passed through as given.
        openUrlImpl(context, url, title, scanType, null, false, null, null, null, null, scanResultReportCallBack, scanResultPromptSwitch);
    }

    /**
     * open url
     *
     * @param context  context
     * @param url      url
     * @param title    title
     * @param scanType type
     * @param header   header map
     * @param isPost   post
     * @param paramKey key
     * @param paramVal val
     * @param pageFrom from
     * @param locFrom  from
     */
    public static void openUrlImpl(Context context, String url, String title, int scanType, HashMap<String, String> header, boolean isPost, String paramKey, String paramVal, String pageFrom, String locFrom) {
        // Both scan-result flags default to true, as in the short overload.
        openUrlImpl(context, url, title, scanType, header, isPost, paramKey, paramVal, pageFrom, locFrom, true, true);
    }

    /**
     * open url
     *
     * @param context  context
     * @param url      url
     * @param title    title
     * @param scanType type
     * @param header   header map
     * @param isPost   post
     * @param paramKey key
     * @param paramVal val
     * @param pageFrom from
     * @param locFrom  from
     * @param scanResultReportCallBack boolean
     * @param scanResultPromptSwitch boolean
     */
    public static void openUrlImpl(Context context, String url, String title, int scanType, HashMap<String, String> header, boolean isPost, String paramKey, String paramVal, String pageFrom, String locFrom, boolean scanResultReportCallBack, boolean scanResultPromptSwitch) {
        // Every overload ends here. All arguments reach SafeBrowser unchanged and in the same
        // order.
        SafeBrowser.api().openUrl(context, url, title, scanType, header, isPost, paramKey, paramVal, pageFrom, locFrom, scanResultReportCallBack, scanResultPromptSwitch);
    }


}
