package com.huawei.hwespace.module.stickermall.presenter;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.favstickers.network.api.StickerApi;
import com.huawei.hwespace.module.favstickers.network.model.SearchEmojiByKeywordsResponse;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.view.IStickerSearchView;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.StickerBean;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Searches the sticker mall by a keyword: the first albums found with the first page of single stickers found,
 * then more single stickers (or more albums) as the user scrolls. A search overtaken by a newer keyword, or
 * cancelled, tells the screen nothing.
 */
public class StickerSearchPresenter implements IStickerSearchPresenter {
    private static final int SEARCH_SINGLE = 0;

    private static final int SEARCH_ALBUM = 1;

    private static final int SINGLE_PAGE_SIZE = 30;

    private IStickerSearchView view;

    private String keyword;

    private int singlePage;

    private int albumPage;

    private boolean singlesEnd;

    private boolean albumsEnd;

    private boolean loading;

    @Override
    public void attachView(IStickerSearchView view) {
        this.view = view;
    }

    @Override
    public synchronized void searchStickerByKeyword(String keyword) {
        this.keyword = keyword;
        singlePage = 1;
        albumPage = 1;
        singlesEnd = false;
        albumsEnd = false;
        loading = true;
        ConcurrentExecutor.getInstance().execute(() -> {
            try {
                List<StickerSet> albums = data(StickerApi.searchStickerAlbum(keyword, 1).execute()).getAlbumList();
                List<StickerBean> singles = data(StickerApi.searchSticker(keyword, 1, SINGLE_PAGE_SIZE).execute())
                        .getItemList();
                show(keyword, albums, singles, false, SEARCH_SINGLE);
            } catch (IOException e) {
                Logger.error("STICKER_MALL", "search failed: " + e);
                failed(keyword);
            }
        });
    }

    @Override
    public synchronized void searchMoreForSingle() {
        if (loading || singlesEnd || keyword == null) {
            return;
        }
        loading = true;
        int page = ++singlePage;
        String current = keyword;
        ConcurrentExecutor.getInstance().execute(() -> {
            try {
                List<StickerBean> singles = data(StickerApi.searchSticker(current, page, SINGLE_PAGE_SIZE).execute())
                        .getItemList();
                show(current, null, singles, true, SEARCH_SINGLE);
            } catch (IOException e) {
                Logger.error("STICKER_MALL", "search failed: " + e);
                synchronized (this) {
                    if (current.equals(keyword) && singlePage == page) {
                        singlePage--;
                    }
                }
                failed(current);
            }
        });
    }

    @Override
    public synchronized void searchMoreForAlbum() {
        if (loading || albumsEnd || keyword == null) {
            return;
        }
        loading = true;
        int page = ++albumPage;
        String current = keyword;
        ConcurrentExecutor.getInstance().execute(() -> {
            try {
                List<StickerSet> albums = data(StickerApi.searchStickerAlbum(current, page).execute()).getAlbumList();
                show(current, albums, null, true, SEARCH_ALBUM);
            } catch (IOException e) {
                Logger.error("STICKER_MALL", "search failed: " + e);
                synchronized (this) {
                    if (current.equals(keyword) && albumPage == page) {
                        albumPage--;
                    }
                }
                failed(current);
            }
        });
    }

    @Override
    public synchronized void cancelSearchRequest() {
        keyword = null;
        loading = false;
    }

    private static SearchEmojiByKeywordsResponse.DataBean data(Response<SearchEmojiByKeywordsResponse> response)
            throws IOException {
        if (response.body() == null || !response.body().isSuccess() || response.body().getData() == null) {
            throw new IOException("search refused: " + response.code());
        }
        return response.body().getData();
    }

    private synchronized void show(String searched, List<StickerSet> albums, List<StickerBean> singles,
            boolean append, int searchType) {
        if (!searched.equals(keyword)) {
            return;
        }
        loading = false;
        if (searchType == SEARCH_SINGLE && append && (singles == null || singles.isEmpty())) {
            singlesEnd = true;
        }
        if (searchType == SEARCH_ALBUM && (albums == null || albums.isEmpty())) {
            albumsEnd = true;
        }
        HandlerHelper.getInstance().post(() -> {
            if (view != null && searched.equals(keyword)) {
                view.refreshSearchResultView(albums, singles, append, searchType);
            }
        });
    }

    private synchronized void failed(String searched) {
        if (!searched.equals(keyword)) {
            return;
        }
        loading = false;
        HandlerHelper.getInstance().post(() -> {
            if (view != null && searched.equals(keyword)) {
                view.showSearchResultEmptyView(1);
            }
        });
    }
}
