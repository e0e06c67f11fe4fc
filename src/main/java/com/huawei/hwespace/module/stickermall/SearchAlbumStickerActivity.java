package com.huawei.hwespace.module.stickermall;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.adapter.StickerAlbumAdapter;
import com.huawei.hwespace.module.stickermall.presenter.IAddStickerAlbumPresenter;
import com.huawei.hwespace.module.stickermall.presenter.ISearchAlbumPresenter;
import com.huawei.hwespace.module.stickermall.presenter.SearchAlbumPresenter;
import com.huawei.hwespace.module.stickermall.presenter.StickerCategoryPresenter;
import com.huawei.hwespace.module.stickermall.view.IAddStickerAlbumView;
import com.huawei.hwespace.module.stickermall.view.ISearchAlbumStickerView;
import com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.common.eventbus.EventBusHelper;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;

import java.util.List;

/**
 * All the albums a sticker search found (extra kwyWord: the keyword), page after page as the list is scrolled; an
 * album opens its detail, its add button adds it to the user's albums.
 */
public class SearchAlbumStickerActivity extends ImBaseActivity implements ISearchAlbumStickerView,
        StickerAlbumHolder.CallBack, IAddStickerAlbumView {
    private StickerAlbumAdapter adapter;

    private ISearchAlbumPresenter searchPresenter;

    private IAddStickerAlbumPresenter addPresenter;

    private LoadingDialog processDialog;

    @Override
    public void initializeData() {
        setContentView(R.layout.im_sticker_search_album_activity);
        initBackView(R.id.im_sticker_search_album_back);
        RecyclerView albums = findViewById(R.id.im_sticker_search_album_list);
        albums.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StickerAlbumAdapter(this, null, this, true);
        albums.setAdapter(adapter);
        albums.addOnScrollListener(new StickerScrollViewListener(() -> searchPresenter.searchMore()));
        addPresenter = new StickerCategoryPresenter();
        addPresenter.attachView(this);
        searchPresenter = new SearchAlbumPresenter();
        searchPresenter.attachView(this);
        searchPresenter.searchStickerAlbumByKeywords(getIntent().getStringExtra("kwyWord"));
    }

    @Override
    public void clearData() {
        searchPresenter.cancelSearchRequest();
    }

    @Override
    public void refreshSearchResultView(List<StickerSet> albums, boolean replace) {
        if (replace) {
            adapter.setData(albums);
        } else {
            adapter.addData(albums);
        }
    }

    @Override
    public void onAlbumItemClick(StickerSet stickerSet) {
        EmotionAlbumActivity.start(this, stickerSet);
    }

    @Override
    public void onAddBtnClick(StickerSet stickerSet) {
        addPresenter.add(stickerSet.getCategoryId());
    }

    @Override
    public void showProcessDialog() {
        if (processDialog == null || !processDialog.isShowing()) {
            processDialog = DialogUtil.showLoadingDialog(this, "", null, true);
        }
    }

    @Override
    public void dismissProcessDialog() {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            processDialog = null;
        }
    }

    @Override
    public void showToast(String toast) {
        DialogUtil.showToast(toast);
    }

    @Override
    public void onAddStickerAlbumSuccess(String categoryId) {
        adapter.updateStatus(categoryId, 1);
        EventBusHelper.getInstance().post(new UpdateAlbumEvent(categoryId, 1));
    }
}
