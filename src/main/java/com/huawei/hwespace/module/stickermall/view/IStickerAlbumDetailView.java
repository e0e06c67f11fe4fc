package com.huawei.hwespace.module.stickermall.view;

import com.huawei.hwespace.module.favstickers.network.model.EmojiAlbumInfoResponse;

/**
 * A screen showing an album's detail from the sticker server.
 */
public interface IStickerAlbumDetailView {
    void showDetail(EmojiAlbumInfoResponse.DataBean data);

    void showToast(int resource);
}
