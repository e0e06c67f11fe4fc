package com.huawei.search.utils;

import android.text.TextUtils;

/**
 * Rules of the search home's entries.
 */
public class HomeUtils {
    /** A history entry of a searched word has the card type searchWord; any other is an item that was opened. */
    public static boolean isDetailCard(String cardType) {
        return !TextUtils.isEmpty(cardType) && !"searchWord".equals(cardType);
    }
}
