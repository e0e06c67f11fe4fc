package com.huawei.hwespace.module.sticker;

import com.huawei.hwespace.module.sticker.download.DownloadModel;
import com.huawei.hwespace.module.sticker.download.StickerDownload;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.utils.FileSizeFormatter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Brings stickers' files onto the device, one download at a time for each sticker: its state is 0 when its file is
 * there, 1 while it downloads, -1 otherwise.
 */
public final class StickerDownloader {
    private static final StickerDownloader INSTANCE = new StickerDownloader();

    private final Set<String> downloading = ConcurrentHashMap.newKeySet();

    public static StickerDownloader getInstance() {
        return INSTANCE;
    }

    public int getStatus(StickerBean bean) {
        if (bean == null) {
            return -1;
        }
        if (FileSizeFormatter.isFileExist(new DownloadModel(bean).getFilePath())) {
            return 0;
        }
        return downloading.contains(bean.getObjectId()) ? 1 : -1;
    }

    /** Downloads the sticker's file in the background, unless it is there or already on its way. */
    public void downloadSticker(StickerBean bean) {
        if (bean == null || getStatus(bean) != -1 || !downloading.add(bean.getObjectId())) {
            return;
        }
        DownloadModel model = new DownloadModel(bean);
        model.setDownloadListener(result -> {
            downloading.remove(bean.getObjectId());
            if (result.isSuccess()) {
                bean.setLocalPath(model.getFilePath());
            }
        });
        ConcurrentExecutor.getInstance().execute(() -> new StickerDownload().downloadSticker(model));
    }
}
