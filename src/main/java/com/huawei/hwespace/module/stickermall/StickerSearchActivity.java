/*
 * Runs a keyword sticker search screen. Each edit of the search box cancels and reposts a single
 * runnable on a shared handler, so the search presenter gets only the keyword that stays unchanged
 * for 350 ms. The presenter answers through refreshSearchResultView, which fills either a grid of
 * single stickers, whose first row is a full-width header, or a list of albums. An empty view
 * covers three states: nothing typed, no results, and no network, which retries when tapped.
 * Scrolling either list asks the presenter for more pages. Adding an album goes through a second
 * presenter, and success updates the visible adapters and posts an UpdateAlbumEvent that this
 * activity also receives while registered with the event bus.
 */
package com.huawei.hwespace.module.stickermall;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity;
import com.huawei.hwespace.module.chat.ui.EmotionDetailActivity;
import com.huawei.hwespace.module.chat.ui.TextSizeHelper;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.adapter.StickerAlbumAdapter;
import com.huawei.hwespace.module.stickermall.adapter.StickerSearchResultAdapter;
import com.huawei.hwespace.module.stickermall.presenter.IAddStickerAlbumPresenter;
import com.huawei.hwespace.module.stickermall.presenter.IStickerSearchPresenter;
import com.huawei.hwespace.module.stickermall.presenter.StickerCategoryPresenter;
import com.huawei.hwespace.module.stickermall.presenter.StickerSearchPresenter;
import com.huawei.hwespace.module.stickermall.view.IAddStickerAlbumView;
import com.huawei.hwespace.module.stickermall.view.IStickerSearchView;
import com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder;
import com.huawei.hwespace.module.stickermall.viewholder.StickerSingleViewHolder;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.im.esdk.common.event.EventBusHelper;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.common.util.NetworkUtil;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.im.esdk.utils.SoftInputUtil;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.custom.WeEditText;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * sticker search activity.
 *
 */
public class StickerSearchActivity extends ImBaseActivity implements View.OnClickListener, IStickerSearchView,
        IAddStickerAlbumView, StickerSearchResultAdapter.Callback, StickerAlbumHolder.CallBack, StickerSingleViewHolder.Callback {
    // 空视图类型
    private static final int NO_SEARCH_RESULT = 0;

    /**
     * The empty view for this state is the only one with a tap listener, which retries the current
     * keyword.
     */
    private static final int NO_NETWORK = 1;

    /**
     * Shown when the screen first opens and whenever the search box is emptied.
     */
    private static final int NO_SEARCH_RECORD = 2;

    // 搜索类型：合集贴
    private static final int SEARCH_ALBUM = 1;

    private WeEditText searchEditText = null;

    private ImageView clearAllButton = null;

    private WeEmptyView emptyView = null;

    private RecyclerView contentRecyclerView = null;

    private RecyclerView allAlbumRecyclerView = null;

    private ViewGroup inputLayout;

    private StickerSearchResultAdapter resultAdapter;

    private StickerAlbumAdapter albumAdapter;

    /**
     * Latest text of the search box, rewritten on every edit. It is read when searchRunnable
     * fires, by the no-network retry and by gotoAllAlbumBySearch, so all of them use the text
     * current at that moment.
     */
    private String keyword;

    private IStickerSearchPresenter searchPresenter;

    private IAddStickerAlbumPresenter addAlbumPresenter;

    private LoadingDialog processDialog;

    /**
     * Kept as one instance so removeCallbacks can cancel the pending search. It reads the keyword
     * field when it runs, not when it is posted.
     */
    private Runnable searchRunnable = () -> searchHandle(keyword);

    private TextSizeHelper fontSizeHelper = new TextSizeHelper();

    /**
     * Makes the adapter item at position 0 span the whole row and every other item one cell. With
     * 3 columns, the header fills a row and the stickers sit three to a row below it.
     */
    public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private Activity activity;

        public SearchSpanSizeLookup( Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getSpanSize(int position) {
            if (position == 0) {
                return getColumnsCount(activity);
            }
            return 1;
        }
    }

    /**
     * Phones always get 3 columns. Tablets fit as many 100dp cells plus 10dp gaps as the width
     * allows after 32dp margins on each side, using integer division. For example, 1600 px wide
     * with dp32 = 64, dp100 = 200 and dp10 = 20 gives (1600 - 128) / 220 = 6.
     */
    private int getColumnsCount(Activity activity) {
        int columnsCount = 3;
        if (WelinkCoreApi.api().isLargeScreen()) { // pad 两侧各留32
            columnsCount = (ScreenUtil.getScreenWidth(activity) - getResources().getDimensionPixelSize(R.dimen.im_dp32)
                    - getResources().getDimensionPixelSize(R.dimen.im_dp32)) / (getResources().getDimensionPixelSize(R.dimen.im_dp100)
                    + getResources().getDimensionPixelSize(R.dimen.im_dp10));
        }
        return columnsCount;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ModuleInjector.getInstance().inject("welink.im");
        super.onCreate(bundle);
        ActivityUtils.onActivityCreated(this);
    }

    @Override
    public void initializeComposition() {
        setContentView(R.layout.im_activity_sticker_search);
        getWindow().setBackgroundDrawable(null); // decor view have no background
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.setTitle(this.getString(R.string.im_sticker_search_title));

        initBackView(R.id.back_iv);
        initSearchView();
        initSearchResultView();
        // Nothing has been typed yet, so the screen opens on the no-search-record state.
        showSearchResultEmptyView(NO_SEARCH_RECORD);

        // Paired with the unregister in clearData. Until then, updateData receives album state
        // changes posted by any screen, this one included.
        EventBusHelper.getInstance().register(this);

        searchEditText.requestFocus();
        SoftInputUtil.show(searchEditText);
    }

    private void initSearchView() {
        inputLayout = findViewById(R.id.input_layout);
        searchEditText = (WeEditText) findViewById(R.id.et_search);
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeHelper.getTextSize());
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        clearAllButton = (ImageView) findViewById(R.id.btn_clear_all);
        clearAllButton.setOnClickListener(this);
    }

    private void initSearchResultView() {
        emptyView = (WeEmptyView) findViewById(R.id.search_empty_view);
        contentRecyclerView = (RecyclerView) findViewById(R.id.rcv_search_result_content);
        // The column count is fixed when the layout manager is built, which is why
        // onConfigurationChanged builds a new one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getColumnsCount(this));
        // 添加header,header占满一行
        gridLayoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this));
        contentRecyclerView.setLayoutManager(gridLayoutManager);
        contentRecyclerView.setItemAnimator(null);
        // Starts with no data. Results arrive later through setResults or appendResults.
        resultAdapter = new StickerSearchResultAdapter(this, null, null, this,
                this);
        contentRecyclerView.setAdapter(resultAdapter);
        // The scroll listener drives paging. The grid pages single-sticker results and the album
        // list pages album results.
        contentRecyclerView.addOnScrollListener(new StickerScrollViewListener(this::loadMoreSingleResults));
        initResultAllAlbumView();
    }

    private void initResultAllAlbumView() {
        allAlbumRecyclerView = (RecyclerView) findViewById(R.id.rcv_search_result_all_album);
        allAlbumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        allAlbumRecyclerView.setItemAnimator(null);
        albumAdapter = new StickerAlbumAdapter(this, null, this, true);
        allAlbumRecyclerView.setAdapter(albumAdapter);
        allAlbumRecyclerView.addOnScrollListener(new StickerScrollViewListener(this::loadMoreAlbumResults));
    }

    @Override
    public void initializeData() {
        // Both presenters report back through this activity's view interfaces, so they are
        // attached to it here.
        searchPresenter = new StickerSearchPresenter();
        searchPresenter.attachView(this);
        addAlbumPresenter = new StickerCategoryPresenter();
        addAlbumPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        if (DeviceUtil.isFastClick()) { // 防止按钮多次点击
            return;
        }

        // Clearing the text fires SearchTextWatcher with empty text, which also cancels searches
        // and shows the no-record state. Hiding the button here only repeats what the watcher
        // does.
        if (v.getId() == R.id.btn_clear_all) {
            clearAllButton.setVisibility(View.GONE);
            searchEditText.setText("");
            searchEditText.requestFocus();
            SoftInputUtil.show(searchEditText);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On tablets the column count depends on screen width, which changes with rotation. So a
        // new grid manager is installed and the adapter rebinds all items into the new spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getColumnsCount(this));
        // 添加header,header占满一行
        gridLayoutManager.setSpanSizeLookup(new SearchSpanSizeLookup(this));
        contentRecyclerView.setLayoutManager(gridLayoutManager);
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        HandlerHelper.getInstance().removeCallbacks(searchRunnable);
        searchPresenter.cancelSearchRequest();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so the keyboard check runs once per gesture. The event
            // is still dispatched normally afterwards.
            SoftInputUtil.hideIfTouchOutside(getCurrentFocus(), inputLayout, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void refreshSearchResultView(List<StickerSet> albums,
                                        List<StickerBean> singles, boolean append, int searchType) {
        // Only a searchType of 1 goes to the album list. Any other value goes to the
        // single-sticker grid. The append flag chooses between adding a page and replacing the
        // results.
        if (searchType == SEARCH_ALBUM) { // 查询合集贴
            contentRecyclerView.setVisibility(View.GONE);
            if (append) {
                albumAdapter.addData(albums);
            } else {
                albumAdapter.setData(albums);
            }
            // The count is taken after merging, so an appended empty page leaves earlier albums
            // visible. Only a list that is empty overall switches to the no-result view.
            if (albumAdapter.getItemCount() > 0) {
                allAlbumRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                showSearchResultEmptyView(NO_SEARCH_RESULT);
            }
        } else { // 搜索单贴
            allAlbumRecyclerView.setVisibility(View.GONE);
            if (append) {
                // The grid adapter takes both albums and singles, so album entries can appear in
                // the single-sticker results as well.
                resultAdapter.appendResults(albums, singles);
            } else {
                resultAdapter.setResults(albums, singles);
            }
            if (resultAdapter.getItemCount() > 0) {
                showSearchResultContentView();
            } else {
                showSearchResultEmptyView(NO_SEARCH_RESULT);
            }
        }
    }

    @Override
    public void showSearchResultContentView() {
        contentRecyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResultEmptyView(int reason) {
        contentRecyclerView.setVisibility(View.GONE);
        allAlbumRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        if (reason == NO_SEARCH_RESULT) {
            emptyView.setEmptyState(0, getString(R.string.im_no_sticker_content_tip), "");
            // The listener is cleared so a tap left over from the no-network state does not
            // trigger a search here.
            emptyView.setOnClickListener(null);
        } else if (reason == NO_NETWORK) {
            emptyView.setEmptyState(4, getString(R.string.im_no_network_click_refresh), "");
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The network is checked again when the view is tapped. If still offline, the
                    // same state is rebuilt. If online, the presenter searches the current keyword
                    // directly, without the debounce or the empty-keyword check in searchHandle.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showSearchResultEmptyView(NO_NETWORK);
                    } else {
                        searchPresenter.searchStickerByKeyword(keyword);
                    }
                }
            });
        } else if (reason == NO_SEARCH_RECORD) {
            emptyView.setEmptyState(0, getString(R.string.im_no_search_record), "");
            emptyView.setOnClickListener(null);
        }
    }

    @Override
    public void showToast(String info) {
        DialogUtil.showToast(info);
    }

    @Override
    public void showProcessDialog() {
        // Guards against stacking dialogs: while one is showing, further calls do nothing.
        if (processDialog != null && processDialog.isShowing()) {
            return;
        }
        processDialog = DialogUtil.showLoadingDialog(StickerSearchActivity.this,
                "", null, true);
    }

    @Override
    public void dismissProcessDialog() {
        if (processDialog != null && processDialog.isShowing()) {
            processDialog.dismiss();
            // Cleared so the next showProcessDialog creates a fresh dialog.
            processDialog = null;
        }
    }

    private void searchHandle(String keyword) {
        // The network is checked before the keyword, so going offline switches to the no-network
        // view even when there is no text. An empty keyword while online just returns and leaves
        // the current view as it is.
        if (!NetworkUtil.isNetworkAvailable()) { // 没有网络
            showSearchResultEmptyView(NO_NETWORK);
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        searchPresenter.searchStickerByKeyword(keyword);
    }

    @Override
    public void onSingleItemClick(StickerBean single) {
        Bundle bundle = new Bundle();
        // The detail screen gets the whole sticker bean under the key "sticker_key".
        bundle.putSerializable("sticker_key", single);

        Intent intent = new Intent(this, EmotionDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void gotoAllAlbumBySearch() {
        Intent intent = new Intent(this, SearchAlbumStickerActivity.class);
        // The receiving activity must read this exact key string, spelling included.
        intent.putExtra("kwyWord", keyword);
        startActivity(intent);
    }

    @Override
    public void onAlbumItemClick(StickerSet album) {
        EmotionAlbumActivity.start(this, album);
    }

    @Override
    public void onAddBtnClick(StickerSet album) {
        // A null album is ignored rather than sent to the presenter.
        if (album == null) {
            return;
        }
        // The category id is sent to the presenter, and its success comes back through
        // onAddStickerAlbumSuccess with the album id.
        addAlbumPresenter.add(album.getCategoryId());
    }

    @Override
    public void onAddStickerAlbumSuccess(String albumId) {
        // 搜索结果--表情合集
        if (contentRecyclerView.getVisibility() == View.VISIBLE && resultAdapter != null) {
            // Only lists currently visible are updated. Status 1 is the same value posted in the
            // event below.
            resultAdapter.updateAlbumState(albumId, 1);
        }
        // 跟多表情合集(搜索)--表情合集
        if (allAlbumRecyclerView.getVisibility() == View.VISIBLE && albumAdapter != null) {
            albumAdapter.updateStatus(albumId, 1);
        }
        // Because this activity is registered, updateData receives this event too and applies the
        // same status again to whichever lists are visible.
        EventBusHelper.getInstance().post(new UpdateAlbumEvent(albumId, 1));
    }

    private void loadMoreSingleResults() {
        // Paging needs a network connection. Offline scrolls simply fetch nothing, and no error
        // view is shown.
        if (NetworkUtil.isNetworkAvailable()) {
            searchPresenter.searchMoreForSingle();
        }
    }

    private void loadMoreAlbumResults() {
        if (NetworkUtil.isNetworkAvailable()) {
            searchPresenter.searchMoreForAlbum();
        }
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            keyword = s.toString();
            if (keyword.length() == 0) {
                // An empty box cancels both the queued debounced search and any request the
                // presenter already has in progress, then returns to the no-record state.
                HandlerHelper.getInstance().removeCallbacks(searchRunnable);
                searchPresenter.cancelSearchRequest();
                clearAllButton.setVisibility(View.GONE);
                showSearchResultEmptyView(NO_SEARCH_RECORD);
            } else {
                clearAllButton.setVisibility(View.VISIBLE);
                // 输入停顿350ms后再搜索
                HandlerHelper.getInstance().removeCallbacks(searchRunnable);
                // Each keystroke removes the queued runnable and posts it again. Typing "cat"
                // quickly therefore produces one search for "cat", 350 ms after the last key.
                HandlerHelper.getInstance().postDelayed(searchRunnable, 350);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UpdateAlbumEvent updateEvent) {
        // Events without an album id are dropped. Otherwise the status is applied only to lists
        // that are currently visible.
        if (TextUtils.isEmpty(updateEvent.getAlbumId())) {
            return;
        }
        // 搜索结果里的加号
        if (contentRecyclerView.getVisibility() == View.VISIBLE && resultAdapter != null) {
            resultAdapter.updateAlbumState(updateEvent.getAlbumId(), updateEvent.getStatus());
        }
        // 查看更多的加号
        if (allAlbumRecyclerView.getVisibility() == View.VISIBLE && albumAdapter != null) {
            albumAdapter.updateStatus(updateEvent.getAlbumId(), updateEvent.getStatus());
        }
    }
}
