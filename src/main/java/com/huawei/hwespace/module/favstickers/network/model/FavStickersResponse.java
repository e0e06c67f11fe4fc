package com.huawei.hwespace.module.favstickers.network.model;

import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.http.imhttps.BaseResponse;

import java.util.List;

/**
 * The sticker server's list of the user's kept stickers of one kind, in the user's order.
 */
public class FavStickersResponse extends BaseResponse {
    private List<FavStickerEntity> data;

    public List<FavStickerEntity> getData() {
        return data;
    }
}
