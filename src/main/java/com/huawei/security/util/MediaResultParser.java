/*
 * Converts a media picker's result Intent into report items, returning null when the intent is
 * null, the request code is not 65112, or the selection list is missing or empty.
 */
package com.huawei.security.util;

import android.content.Intent;

import com.huawei.it.hwa.utils.HwaLog;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.security.report.modle.MediaReportItem;

import java.util.ArrayList;

public final class MediaResultParser {
    public static ArrayList<MediaReportItem> parseSelectedMedia(int requestCode, Intent intent) {
        if (intent == null || requestCode != 65112) {
           HwaLog.d("apptag","data is null");
            return null;
        }
        // 获取用户是否选择原图
        boolean isOrigin = intent.getBooleanExtra("isSelectedOrigin", false);
        ArrayList<MediaItem> mediaItems = intent.getParcelableArrayListExtra("selectedResult");
        if (mediaItems == null || mediaItems.size() == 0) {
            HwaLog.d("apptag","mediaItem is empty");
            return null;
        }
        // Every item gets the same original-image flag because the intent carries one flag for the
        // whole selection.
        ArrayList<MediaReportItem> mediaReportItemList = new ArrayList<>(mediaItems.size());
        for (MediaItem item : mediaItems) {
            MediaReportItem mediaReportItem = new MediaReportItem(isOrigin, item.path, item.getName(),item);
            mediaReportItemList.add(mediaReportItem);
        }
        return mediaReportItemList;
    }

}
