package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.huawei.it.hwbox.service.callback.HWBoxCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Pictures of files (api/v2/thumbnails): fetched once into the app's cache, whose path the callback gets.
 */
public class HWBoxThumbnailService {
    /**
     * The thumbnail (at most width x height) of file fileId of owner ownerId, for files of kind type (19 templates,
     * 20 the user's own); refresh fetches it again even if cached.
     */
    public static void getThumbnail(Context context, int type, String ownerId, String fileId, int width, int height,
            boolean refresh, HWBoxCallback callback) {
        HWBoxFileService.run(callback, () -> {
            File file = new File(context.getCacheDir(), "onebox_thumbnails/" + ownerId + "_" + fileId + "_" + width
                    + "x" + height);
            if (refresh || !file.exists()) {
                byte[] picture = HWBoxFileService.request("GET", "thumbnails/" + ownerId + "/" + fileId + "?type="
                        + type + "&width=" + width + "&height=" + height, null);
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(picture);
                }
            }
            return file.getPath();
        });
    }
}
