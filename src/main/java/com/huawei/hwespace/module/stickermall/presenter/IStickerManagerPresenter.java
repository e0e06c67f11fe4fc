package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.hwespace.module.stickermall.view.IStickerManagerView;

import java.util.List;

/**
 * Lists, removes and orders the user's albums for a screen.
 */
public interface IStickerManagerPresenter {
    void loadData();

    void delete(String stickerId);

    void reSort(List<String> stickerIds);

    void attachView(IStickerManagerView view);

    void detachView();
}
