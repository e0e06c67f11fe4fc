/*
 * Finds a bitmap's dominant color. getPixelsColor samples the top-left region and drops white and
 * black, then pickThemeColor counts each remaining color in a HashMap and hands the most frequent
 * one to the callback. A null bitmap goes to the callback's failure path with code 1 instead,
 * before any pixel is read.
 */
package com.huawei.hwmcommonui.utils.colorpick;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ColorPicker {

    // Reads at most the top-left 500x500 pixels, skipping pure white and pure black.
    private static ArrayList<Integer> getPixelsColor(Bitmap bitmap) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPixelsColor(android.graphics.Bitmap)", new Object[]{bitmap}, null, RedirectController.com_huawei_hwmcommonui_utils_colorpick_ColorPicker$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        int min = Math.min(500, bitmap.getWidth());
        int min2 = Math.min(500, bitmap.getHeight());
        // The buffer holds min*min2 ints, at most 250,000, and getPixels uses min as the row
        // stride so the sampled rows pack together without gaps.
        int[] iArr = new int[(min * min2)];
        bitmap.getPixels(iArr, 0, min, 0, 0, min, min2);
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < iArr.length; i++) {
            int i2 = iArr[i];
            // Rebuilding through Color.rgb drops the alpha byte and forces the pixel opaque, so a
            // half-transparent red 0x80FF0000 becomes 0xFFFF0000, and a fully transparent white
            // becomes -1 and is skipped as white.
            int rgb = Color.rgb((16711680 & i2) >> 16, (65280 & i2) >> 8, i2 & 255);
            if (!(rgb == -1 || rgb == -16777216)) {
                arrayList.add(Integer.valueOf(rgb));
            }
        }
        return arrayList;
    }

    // Reports the most frequent pixel color of the bitmap as its theme color.
    public static void pickThemeColor(Bitmap bitmap, HwmCallback<Integer> hwmCallback) {
        if (!RedirectProxy.redirect("pickThemeColor(android.graphics.Bitmap,com.huawei.hwmfoundation.callback.HwmCallback)", new Object[]{bitmap, hwmCallback}, null, RedirectController.com_huawei_hwmcommonui_utils_colorpick_ColorPicker$PatchRedirect).isSupport) {
            int i = Integer.MIN_VALUE;
            if (bitmap != null) {
                Iterator<Integer> it = getPixelsColor(bitmap).iterator();
                HashMap hashMap = new HashMap();
                Integer num = 0;
                while (it.hasNext()) {
                    Integer next = it.next();
                    int intValue = hashMap.containsKey(next) ? ((Integer) hashMap.get(next)).intValue() : 0;
                    int i2 = intValue + 1;
                    hashMap.put(next, Integer.valueOf(i2));
                    // The strict comparison keeps the color that first reaches a new highest
                    // count, so on a tie the earlier leader wins: A,B,A,B gives A. With no counted
                    // pixels, num stays 0 and 0 is reported as the result.
                    if (i < i2) {
                        i = i2;
                        num = next;
                    }
                }
                hwmCallback.onSuccess(num);
                return;
            }
            hwmCallback.onFailed(1, "传入的参数错误:bitmap 为null");
        }
    }
}
