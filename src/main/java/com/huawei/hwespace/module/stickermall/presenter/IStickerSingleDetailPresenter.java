package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.view.IStickerSingleDetailView;
import com.huawei.im.esdk.data.entity.StickerBean;

import java.io.File;

/**
 * A single sticker's detail: keep it as one of the user's stickers, or send it on (its file as downloaded).
 */
public interface IStickerSingleDetailPresenter {
    void attachView(IStickerSingleDetailView view);

    void addStickerItem(StickerBean stickerBean, File imageFile);

    void sendStickerMsg(StickerBean stickerBean, File imageFile);
}
