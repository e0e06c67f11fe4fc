package com.huawei.hwespace.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.huawei.im.esdk.common.app.AppContext;

/**
 * The system clipboard.
 */
public class ClipboardUtils {
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
