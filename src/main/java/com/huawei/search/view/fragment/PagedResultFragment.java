package com.huawei.search.view.fragment;

import android.text.TextUtils;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.SupperBaseAdapter;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.stat.StatUtils;

import java.util.List;

/**
 * Result page of one tab: what the server finds for the keyword, 20 a page; the next page loads when the list is
 * scrolled to its end, while the server has more. A keyword that arrives before the views exist is kept.
 */
public abstract class PagedResultFragment<T, P> extends BaseFragment2 {
    private static final int PAGE_SIZE = 20;
    private XListView list;
    private SupperBaseAdapter<T, ?> adapter;
    private P presenter;
    private String keyword = "";
    private String pendingKeyword = "";
    private int page;

    protected abstract int getListId();

    protected abstract SupperBaseAdapter<T, ?> createAdapter();

    /** Fills in the tab's name, scope and page number. */
    protected abstract void setTabPage(RequestParams params, int toPage);

    protected abstract int getTabPage(RequestParams params);

    /** Hands the request to the tab's presenter. */
    protected abstract void request(P presenter, RequestParams params);

    @Override
    protected void init() {
        super.init();
        list = findView(getListId());
        adapter = createAdapter();
        list.setAdapter(adapter);
        list.setPullRefreshEnable(false);
        list.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                search(keyword, page + 1);
            }
        });
        if (!TextUtils.isEmpty(pendingKeyword)) {
            onQuerySubmitted(pendingKeyword);
        }
    }

    private void search(String word, int toPage) {
        RequestParams params = new RequestParams();
        params.keyword = word;
        params.pageSize = PAGE_SIZE;
        setTabPage(params, toPage);
        params.searchId = StatUtils.generateSpanId();
        adapter.setRequestParams(params);
        request(presenter, params);
    }

    @Override
    public void searchByKeyword(String keyword) {
        onQuerySubmitted(keyword);
    }

    @Override
    public void onQuerySubmitted(String query) {
        if (list == null || presenter == null) {
            pendingKeyword = query;
            return;
        }
        // The same keyword keeps the pages loaded.
        if (TextUtils.isEmpty(query) || query.equalsIgnoreCase(keyword)) {
            return;
        }
        keyword = query;
        adapter.clearList();
        search(query, 0);
    }

    /** Shows one page of results; the list loads more while the server has more than the pages shown. */
    protected void showHits(List<T> items, int totalHits) {
        if (list == null) {
            return;
        }
        page = getTabPage(adapter.getRequestParams());
        showPage(items);
        list.setPullLoadEnable((page + 1) * PAGE_SIZE < totalHits);
    }

    /** The first page replaces the list, a later one is added to it. */
    protected void showPage(List<T> items) {
        if (page == 0) {
            adapter.refreshList(items);
        } else {
            adapter.addList(items);
        }
        list.stopLoadMore();
    }

    protected void showList(List<T> items) {
        adapter.refreshList(items);
    }

    public void showException(BaseException exception) {
        if (list != null) {
            list.stopLoadMore();
        }
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }
}
