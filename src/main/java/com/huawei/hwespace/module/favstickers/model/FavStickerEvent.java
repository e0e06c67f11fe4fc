package com.huawei.hwespace.module.favstickers.model;

import com.huawei.im.esdk.data.entity.FavStickerEntity;

/**
 * Told on the event bus when the user's kept stickers of a kind (sticker_type_fav, sticker_type_item) change:
 * the operation (0 add, 1 delete, 2 move, 3 a sticker's file downloaded, 4 synchronised with the server), whether
 * it succeeded and the sticker it concerns, if one.
 */
public class FavStickerEvent {
    private String stickerType;

    private final int optType;

    private boolean success;

    private FavStickerEntity sticker;

    /** An event of the operation; its kind, outcome and sticker are set after. */
    public FavStickerEvent(int optType) {
        this.optType = optType;
    }

    public FavStickerEvent(String stickerType, int optType, boolean success, FavStickerEntity sticker) {
        this.stickerType = stickerType;
        this.optType = optType;
        this.success = success;
        this.sticker = sticker;
    }

    public String getStickerType() {
        return stickerType;
    }

    public int getOptType() {
        return optType;
    }

    public boolean isSuccess() {
        return success;
    }

    public FavStickerEntity getSticker() {
        return sticker;
    }

    public void setStickerType(String stickerType) {
        this.stickerType = stickerType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
