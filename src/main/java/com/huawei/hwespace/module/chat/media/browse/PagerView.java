package com.huawei.hwespace.module.chat.media.browse;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hwespace.module.chat.adapter.MediaHolder;
import com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder;
import com.huawei.hwespace.module.chat.adapter.RecyclerViewPagerAdapter;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

/**
 * The pages of the media browser as they show a message's picture: placeholder, preview, original, GIF, the
 * "original picture" button, the expired and forbidden states.
 */
public interface PagerView {
    /** A page: view type 0 a picture's, any other a video's. */
    RecyclerViewPagerAdapter.ViewHolder createViewHolder(Activity activity, ViewGroup parent, int viewType);

    void hideCloseView(PictureScanPagerHolder holder);

    void hideDowloadPictureStatusLayout(PictureScanPagerHolder holder);

    void hideExpiredLayout(PictureScanPagerHolder holder);

    void hideFullImageView(PictureScanPagerHolder holder);

    void hideImageView(PictureScanPagerHolder holder);

    void hideLoadingView(PictureScanPagerHolder holder);

    void hideWeLoadingView(MediaHolder holder);

    void loadFullImage(LoadStrategy loadStrategy, String path, PictureScanPagerHolder holder);

    void loadGif(PictureScanPagerHolder holder, MediaResource media, String path, LoadStrategy loadStrategy);

    void loadOriginalImage(PictureScanPagerHolder holder, MediaResource media);

    void recycleView(PictureScanPagerHolder holder);

    void setDefluatImage(PictureScanPagerHolder holder);

    void settingBasicImageView(PictureScanPagerHolder holder);

    void settingSecurityMatrixForbiddenImageView(PictureScanPagerHolder holder, String tip);

    void showExpiredLayout(PictureScanPagerHolder holder);

    void showHolderPictrue(PictureScanPagerHolder holder, MediaResource media);

    void showPreView(PictureScanPagerHolder holder);

    void showWeLoadingView(MediaHolder holder);
}
