package com.huawei.hwespace.module.stickermall.view;

import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

/**
 * A single sticker's detail screen, as its presenter tells it: the sticker kept, the wait while the server is
 * asked, a message or the favourites' limit reached, and the sticker to forward.
 */
public interface IStickerSingleDetailView {
    void addStickerItemSuccess(StickerBean stickerBean);

    void showProcessDialog();

    void dismissProcessDialog();

    void showToast(int stringId);

    void showWarnDialog();

    void toShareMessageStartActivity(MediaResource mediaResource);
}
