/*
 * Shows the combined result cards for a search in one vertical list, filled by a CardPresenter
 * through showCards and setRefreshing. searchByKeyword and onQuerySubmitted both go through
 * doSearch. Until the root view and presenter exist, doSearch only parks the keyword; init then
 * builds the views and replays it through restorePendingSearch. currentKeyword works as a cache
 * that skips repeat searches for the same text, ignoring case. onPauseFragment and
 * onKeywordChanged clear it so the next search runs again. Card taps go to the parent
 * ResultFragment or to the host HomeActivity.
 */
package com.huawei.search.view.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.mvp.CardPresenter;
import com.huawei.search.base.mvp.CardView;
import com.huawei.search.entity.all.CardBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.config.SearchConfig;
import com.huawei.search.utils.ColorUtils;
import com.huawei.search.utils.EmptyStateUtils;
import com.huawei.search.utils.stat.StatUtils;
import com.huawei.search.view.HomeActivity;
import com.huawei.search.view.adapter.all.AllResultAdapter;
import com.huawei.search.widget.listview.LoadMoreFooter;
import com.huawei.works.search.R;

import java.util.ArrayList;
import java.util.List;

public class AllResultFragment extends BaseFragment2 implements CardView {
    /**
     * The one list object the adapter is given, both at construction and in setCards, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<CardBean> cards = new ArrayList<>();
    private RecyclerView resultList;
    private WeEmptyView emptyView;
    private LoadMoreFooter loadMoreFooter;
    private AllResultAdapter adapter;

    private CardPresenter presenter;
    private String searchId;
    // 用于缓存搜索
    private String currentKeyword = "";
    private String pendingKeyword = ""; // 暂存的搜索关键字
    /**
     * Exact-match flag saved next to pendingKeyword; restorePendingSearch replays both together.
     */
    private boolean pendingExactMatch;
    /**
     * Routes card taps. A know click is passed on only when the parent fragment is a
     * ResultFragment, and is ignored otherwise.
     */
    private AllResultAdapter.CardClickListener adapterListener =
            new AllResultAdapter.CardClickListener() {
                @Override
                public void onKnowClick(Context context, String type, String name, String tag) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ResultFragment) {
                        ((ResultFragment) parentFragment)
                                .selectTabByName(context, type, name, tag);
                    }
                }

                // Casts the host activity to HomeActivity, so this fragment must be hosted by one
                // or the cast throws ClassCastException.
                @Override
                public void onKeywordClick(String keyword) {
                    ((HomeActivity) getHostActivity()).startSearch(keyword);
                }
            };

    private void initViews() {
        emptyView = (WeEmptyView) findView(R.id.we_search_empty_view);
        resultList = (RecyclerView) findView(R.id.search_all_result_list);
        loadMoreFooter = (LoadMoreFooter) findView(R.id.load_more_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        resultList.setLayoutManager(manager);

        // Keeps up to 20 off-screen item views bound before they are recycled.
        resultList.setItemViewCacheSize(20);
        // 设置开启或者关闭绘图缓存      默认是false
        resultList.setDrawingCacheEnabled(true);
        resultList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter gets the shared cards list and the same tab-name literal that doSearch sends
        // as params.tabName.
        adapter = new AllResultAdapter(getHostContext(), cards, "\u5168\u90e8");
        adapter.setOnCardClickListener(adapterListener);
        resultList.setAdapter(adapter);
    }

    /**
     * Used when doSearch skips a repeated keyword: doSearch has already hidden emptyView, so this
     * shows it again if the adapter still has no cards.
     */
    private void ensureEmptyState() {
        if (adapter.getList() == null || adapter.getList().size() == 0) {
            showEmptyState();
        }
    }

    /**
     * Always refreshes searchId, but replays the parked search only when it differs from
     * currentKeyword; e.g. pending "Mail" with current "mail" is skipped.
     */
    private void restorePendingSearch() {
        searchId = StatUtils.generateSpanId();
        if (!TextUtils.isEmpty(pendingKeyword)
                && (TextUtils.isEmpty(currentKeyword)
                        || !pendingKeyword.equalsIgnoreCase(currentKeyword))) {
            doSearch(pendingKeyword, pendingExactMatch);
        }
    }

    /**
     * Footer state 0 while a load runs and 1 once it ends.
     */
    private void setLoadMoreState(boolean refreshing) {
        if (refreshing) {
            loadMoreFooter.setState(0);
        } else {
            loadMoreFooter.setState(1);
        }
    }

    public static AllResultFragment newInstance() {
        return new AllResultFragment();
    }

    /**
     * Posts to the main looper so presenter callbacks update the footer on the UI thread; does
     * nothing before initViews has found the footer.
     */
    private void postLoadMoreState(final boolean refreshing) {
        if (loadMoreFooter == null) {
            return;
        }
        new Handler(Looper.getMainLooper())
                .post(
                        () -> {
                            setLoadMoreState(refreshing);
                        });
    }

    /**
     * Starts a first-page request for the keyword unless the same keyword is already shown.
     */
    private void doSearch(String keyword, boolean exactMatch) {
        // Before init, only the latest keyword and flag are kept; init later replays them through
        // restorePendingSearch.
        if (getRootView() == null || presenter == null) {
            pendingKeyword = keyword;
            pendingExactMatch = exactMatch;
            return;
        }

        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
        // A repeat keyword sends no request; e.g. "Java" after "java" only re-checks the empty
        // state.
        if (currentKeyword.equalsIgnoreCase(keyword)) {
            ensureEmptyState();
            return;
        }
        // Old cards are dropped before the request so results for the previous keyword are not
        // shown while loading.
        cards.clear();
        adapter.setKeyword(keyword);
        adapter.setCards(cards);
        currentKeyword = keyword;
        // Each new keyword gets its own searchId, which is sent with the request.
        searchId = StatUtils.generateSpanId();

        RequestParams params = new RequestParams();
        params.searchId = searchId;
        params.tabName = "\u5168\u90e8";
        params.keyword = currentKeyword;
        // Asks for page 0 with at most five cards.
        params.pageIndex = 0;
        params.pageSize = 5;
        params.userId = SearchConfig.getUserId();
        params.extra = "";
        params.exactMatch = exactMatch;
        params.timestamp = System.currentTimeMillis();
        params.searchScope = "ALL";
        presenter.setRequestParams(params);
        adapter.loadCards(params);
    }

    /**
     * Results that arrive after the list view or host activity is gone are dropped. A null or
     * empty list switches to the empty state; otherwise the shared list's contents are replaced.
     */
    @Override
    public void showCards(List<CardBean> cards) {
        if (resultList == null) {
            return;
        }
        if (getHostActivity() == null) {
            return;
        }

        if (cards == null || cards.isEmpty()) {
            showEmptyState();
            this.cards.clear();
            if (getRootView() != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (resultList != null) {
            resultList.setVisibility(View.VISIBLE);
        }

        this.cards.clear();
        this.cards.addAll(cards);
        if (getRootView() != null) {
            adapter.setCards(this.cards);
        }
    }

    public String getCurrentKeyword() {
        return currentKeyword;
    }

    @Override
    public void setPresenter(CardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Needs initViews to have run, since resultList and emptyView are used without null checks.
     * Shows a network error when offline, otherwise a no-result message built from currentKeyword.
     */
    public void showEmptyState() {
        resultList.setVisibility(View.GONE);
        postLoadMoreState(false);
        emptyView.setVisibility(View.VISIBLE);
        if (!NetworkUtils.isNetworkAvailable()) {
            EmptyStateUtils.showNetworkError(
                    emptyView,
                    4,
                    ColorUtils.getString(R.string.search_network_alert),
                    "");
        } else {
            EmptyStateUtils.showKeywordEmpty(
                    emptyView,
                    0,
                    currentKeyword,
                    ColorUtils.getString(R.string.search_all_result_tv),
                    "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_all_fragment;
    }

    @Override
    protected void init() {
        // Views must be built before restorePendingSearch, because doSearch uses the adapter.
        super.init();
        initViews();

        restorePendingSearch();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A new load shows the list and the footer and hides any empty view from an earlier
        // search.
        if (refreshing) {
            resultList.setVisibility(View.VISIBLE);
            loadMoreFooter.setVisibility(View.VISIBLE);
            postLoadMoreState(true);
            emptyView.setVisibility(View.GONE);
        } else {
            postLoadMoreState(false);
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Null and empty are treated as "". Any difference from currentKeyword clears it, so an
        // unchanged keyword keeps its cached results. E.g. current "abc" with keyword "ab" gives
        // currentKeyword "".
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        // 将文字与搜索进行比较，若不相同，则代表更新
        if (!TextUtils.equals(currentKeyword, keyword)) {
            onPauseFragment();
        }
    }

    @Override
    public void searchByKeyword(String keyword) {
        doSearch(keyword, false);
    }

    @Override
    public void onPauseFragment() {
        // Clearing the keyword turns off doSearch's same-keyword shortcut, so the next search
        // sends a new request.
        currentKeyword = "";
    }

    @Override
    public void onQuerySubmitted(String query) {
        doSearch(query, false);
    }
}
