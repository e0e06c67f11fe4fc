package com.huawei.hwespace.module.chat.model;

import com.huawei.im.esdk.data.entity.FavStickerEntity;

/**
 * What sends a sticker picked in the chat input's panels into the chat.
 */
public interface ISendEmotionAble {
    void sendEmotion(FavStickerEntity sticker);
}
