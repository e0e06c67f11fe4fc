package com.huawei.hwespace.module.stickermall.view;

import com.huawei.hwespace.module.sticker.model.StickerSet;

import java.util.List;

/**
 * A screen of the user's albums: it shows them, and those removed or newly ordered.
 */
public interface IStickerManagerView {
    void showProcessDialog();

    void dismissProcessDialog();

    void showToast(String toast);

    void showData(List<StickerSet> albums);

    void onRemoveSuccess(String categoryId);

    void onSortSuccess();
}
