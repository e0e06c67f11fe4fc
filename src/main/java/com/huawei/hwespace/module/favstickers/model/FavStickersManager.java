package com.huawei.hwespace.module.favstickers.model;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.FavStickersCache;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.FavStickerEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Fetches the files of the user's kept stickers from the sticker server into the sticker folder; each file
 * fetched is told as a download (FavStickerEvent 3) of its kind.
 */
public class FavStickersManager {
    /** Fetches the sticker's file in the background, unless it is there or failed before. */
    public void download(FavStickerEntity sticker) {
        if (sticker.getObjectId() == null || FavStickersCache.INSTANCE.isDownloadFailed(sticker.getObjectId())) {
            return;
        }
        ConcurrentExecutor.getInstance().execute(() -> {
            if (fetch(sticker)) {
                EventBusHelper.getInstance().post(new FavStickerEvent(typeOf(sticker), 3, true, sticker));
            }
        });
    }

    /** Fetches, on the caller's thread, the files missing of the kept stickers of the kind. */
    public void downloadStickers(String stickerType) {
        List<FavStickerEntity> stickers = "sticker_type_fav".equals(stickerType)
                ? FavStickersCache.INSTANCE.getAllFavStickersFromCache()
                : FavStickersCache.INSTANCE.getAllStickerItemFromCache();
        for (FavStickerEntity sticker : stickers) {
            if (sticker.getLocalPath() == null && fetch(sticker)) {
                EventBusHelper.getInstance().post(new FavStickerEvent(stickerType, 3, true, sticker));
            }
        }
    }

    static String typeOf(FavStickerEntity sticker) {
        return FavStickersCache.INSTANCE.getAllFavStickersFromCache().contains(sticker) ? "sticker_type_fav"
                : "sticker_type_item";
    }

    /** The sticker's file on this device (the sticker folder, named by its object id). */
    static File fileOf(String objectId) {
        return new File(new File(AppContext.getContext().getFilesDir(), "stickers"), objectId);
    }

    private boolean fetch(FavStickerEntity sticker) {
        File file = fileOf(sticker.getObjectId());
        if (file.isFile()) {
            sticker.setLocalPath(file.getAbsolutePath());
            return true;
        }
        try {
            Response<ResponseBody> response = StickerApi.downloadByObjectId(sticker.getObjectId()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                FavStickersCache.INSTANCE.addDownloadFailSticker(sticker.getObjectId());
                return false;
            }
            file.getParentFile().mkdirs();
            File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!tmp.renameTo(file)) {
                return false;
            }
            sticker.setLocalPath(file.getAbsolutePath());
            return true;
        } catch (IOException e) {
            Logger.error("FAV_STICKERS", "download failed: " + e);
            FavStickersCache.INSTANCE.addDownloadFailSticker(sticker.getObjectId());
            return false;
        }
    }
}
