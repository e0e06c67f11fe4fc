package com.huawei.hwespace.module.favstickers.network.model;

import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.http.imhttps.BaseResponse;

/**
 * The sticker server's answer to keeping a sticker as one of the user's single stickers: the sticker kept.
 */
public class StickerItemAddResponse extends BaseResponse {
    private StickerBean data;

    public StickerBean getStickerBean() {
        return data;
    }
}
