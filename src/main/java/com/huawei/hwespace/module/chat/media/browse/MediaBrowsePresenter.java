package com.huawei.hwespace.module.chat.media.browse;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hwespace.module.chat.adapter.PictureScanPagerHolder;
import com.huawei.hwespace.module.chat.adapter.RecyclerViewPagerAdapter;
import com.huawei.hwespace.module.chat.adapter.VideoPlayerPagerHolder;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmFileUtil;
import com.huawei.im.esdk.module.um.UmFunc;
import com.huawei.im.esdk.module.um.UmReceiveData;
import com.huawei.im.esdk.module.um.UmResourceUtil;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The media browser's presenter: the chat's pictures and videos as pages; a page shows its file once on the device,
 * else a placeholder and the "original picture" button, which downloads it from the IM server; a message removed
 * leaves the chat.
 */
public class MediaBrowsePresenter implements RecyclerViewPagerAdapter.Binder {
    private final BrowseData browseData;

    private final String fromActivity;

    private final boolean topicPicSelected;

    private final PagerView pagerView;

    private final PictureDownloadView downloadView;

    private final LoadStrategy loadStrategy = new LoadStrategyGlide();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The chat the browser shows the media of, and how they may leave the app. */
    public static class BrowseData implements Serializable {
        public final String chatId;

        public final int chatType;

        /** Media of a solid chat stay in the app. */
        public boolean isSolidChat;

        /** Whether media may be shared out of the app. */
        public boolean isExternal;

        /** Whether the chat is a group's. */
        public boolean fromGroup;

        public BrowseData(String chatId, int chatType) {
            this.chatId = chatId;
            this.chatType = chatType;
            this.fromGroup = chatType == 2 || chatType == 3;
        }
    }

    public MediaBrowsePresenter(BrowseData browseData, String fromActivity, boolean topicPicSelected,
            PagerView pagerView, PictureDownloadView downloadView) {
        this.browseData = browseData;
        this.fromActivity = fromActivity;
        this.topicPicSelected = topicPicSelected;
        this.pagerView = pagerView;
        this.downloadView = downloadView;
    }

    public BrowseData getBrowseData() {
        return browseData;
    }

    public String getFromActivity() {
        return fromActivity;
    }

    public boolean getTopicPicSelected() {
        return topicPicSelected;
    }

    public List<InstantMessage> loadMediaMessages() {
        return loadMediaMessages(browseData);
    }

    /** The chat's messages that carry a picture or video, oldest first. */
    public static List<InstantMessage> loadMediaMessages(BrowseData browseData) {
        List<InstantMessage> all = browseData.fromGroup ? InstantMessageDao.queryGroupChat(browseData.chatId)
                : InstantMessageDao.queryChat(LoginManager.getInstance().getUserName(), browseData.chatId);
        List<InstantMessage> media = new ArrayList<>();
        for (InstantMessage message : all) {
            if (message.getMediaRes() != null && (message.getMediaRes().getMediaType() == MediaResource.TYPE_PICTURE
                    || message.getMediaRes().getMediaType() == MediaResource.TYPE_VIDEO)) {
                media.add(message);
            }
        }
        return media;
    }

    /** The place of the message of this id among the messages (0 when it is not there). */
    public static int indexOf(List<InstantMessage> messages, InstantMessage message) {
        for (int i = 0; message != null && i < messages.size(); i++) {
            if (messages.get(i).getMessageId().equals(message.getMessageId())) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void bind(RecyclerViewPagerAdapter.ViewHolder holder, InstantMessage message) {
        MediaResource media = message.getMediaRes();
        String path = UmResourceUtil.getLocalPath(media, true);
        if (holder instanceof VideoPlayerPagerHolder) {
            bindVideo((VideoPlayerPagerHolder) holder, media, path);
            return;
        }
        PictureScanPagerHolder page = (PictureScanPagerHolder) holder;
        pagerView.settingBasicImageView(page);
        pagerView.hideLoadingView(page);
        pagerView.hideExpiredLayout(page);
        page.deletedTipView.setVisibility(View.GONE);
        page.originalPicButton.setVisibility(View.VISIBLE);
        if (UmFileUtil.isFileExists(path)) {
            pagerView.hideDowloadPictureStatusLayout(page);
            pagerView.hideImageView(page);
            if (UmFileUtil.isAnimatedImage(path)) {
                pagerView.loadGif(page, media, path, loadStrategy);
            } else {
                pagerView.loadFullImage(loadStrategy, path, page);
            }
            return;
        }
        pagerView.hideFullImageView(page);
        pagerView.showHolderPictrue(page, media);
        if (UmResourceUtil.isExpired(media)) {
            pagerView.hideDowloadPictureStatusLayout(page);
            pagerView.showExpiredLayout(page);
            return;
        }
        pagerView.loadOriginalImage(page, media);
        page.originalPicButton.setOnClickListener(v -> downloadOriginal(page, media));
    }

    private void bindVideo(VideoPlayerPagerHolder page, MediaResource media, String path) {
        page.videoView.setTag(media);
        if (UmFileUtil.isFileExists(path)) {
            pagerView.hideWeLoadingView(page);
            page.videoView.setVideoPath(path);
            return;
        }
        pagerView.showWeLoadingView(page);
        UmFunc.getInstance().downloadFile(media, new UmFunc.DownloadListener() {
            @Override
            public void onProgress(UmReceiveData data) {
            }

            @Override
            public void onSuccess(String file) {
                mainHandler.post(() -> {
                    if (page.videoView.getTag() != media) {
                        return;
                    }
                    pagerView.hideWeLoadingView(page);
                    page.videoView.setVideoPath(file);
                });
            }

            @Override
            public void onFail(MediaResource failed) {
                mainHandler.post(() -> {
                    pagerView.hideWeLoadingView(page);
                    downloadView.showDownloadFailToast();
                });
            }
        });
    }

    /** Downloads the page's original picture, showing its progress; shown once there. */
    private void downloadOriginal(PictureScanPagerHolder page, MediaResource media) {
        page.originalPicButton.setOnClickListener(null);
        page.progressLayout.setVisibility(View.VISIBLE);
        downloadView.showWeLoadingView(page);
        UmFunc.getInstance().downloadFile(media, new UmFunc.DownloadListener() {
            @Override
            public void onProgress(UmReceiveData data) {
                mainHandler.post(() -> downloadView.onDownloadProgress(data, page));
            }

            @Override
            public void onSuccess(String path) {
                mainHandler.post(() -> {
                    downloadView.hideWeLoadingView(page);
                    downloadView.onDownloadFullSuccess(path, page);
                });
            }

            @Override
            public void onFail(MediaResource failed) {
                mainHandler.post(() -> {
                    downloadView.hideWeLoadingView(page);
                    page.originalPicButton.setOnClickListener(v -> downloadOriginal(page, media));
                    downloadView.onDownloadFullFail(failed.getSize(), page, failed);
                });
            }
        });
    }

    @Override
    public void recycle(RecyclerViewPagerAdapter.ViewHolder holder) {
        if (holder instanceof PictureScanPagerHolder) {
            pagerView.recycleView((PictureScanPagerHolder) holder);
        }
    }

    /** Deletes the message from the chat in the background; then done runs on the main thread. */
    public void remove(InstantMessage message, Runnable done) {
        ConcurrentExecutor.getInstance().execute(() -> {
            new RemoveMessageTask(Collections.singletonList(message), browseData.chatId, browseData.chatType).run();
            mainHandler.post(done);
        });
    }
}
