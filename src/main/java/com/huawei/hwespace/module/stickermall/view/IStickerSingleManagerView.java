package com.huawei.hwespace.module.stickermall.view;

import com.huawei.hwespace.common.IView;
import com.huawei.im.esdk.data.entity.FavStickerEntity;

import java.util.List;

/**
 * A screen of the user's single stickers: it shows them in the user's order, and tells what could not be done.
 */
public interface IStickerSingleManagerView extends IView {
    void showToast(String toast);

    void showData(List<FavStickerEntity> stickers);
}
