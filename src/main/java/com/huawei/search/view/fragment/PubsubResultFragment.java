package com.huawei.search.view.fragment;

import android.text.TextUtils;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.mvp.PubsubPresenter;
import com.huawei.search.base.mvp.PubsubView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.stat.StatUtils;
import com.huawei.search.view.adapter.pubsub.PubsubResultAdapter;
import com.huawei.works.search.R;

/**
 * Result page of the public-account tab: the accounts found for the keyword, 20 a page; the next page loads when the
 * list is scrolled to its end, while the server has more. A keyword that arrives before the views exist is kept.
 */
public class PubsubResultFragment extends BaseFragment2 implements PubsubView {
    private static final int PAGE_SIZE = 20;
    private XListView list;
    private PubsubResultAdapter adapter;
    private PubsubPresenter presenter;
    private String keyword = "";
    private String pendingKeyword = "";
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.search_pubsub_fragment;
    }

    @Override
    protected void init() {
        super.init();
        list = findView(R.id.search_pubsub_list);
        adapter = new PubsubResultAdapter(getHostContext(), "\u516c\u4f17\u53f7");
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
        params.page = toPage;
        params.pageSize = PAGE_SIZE;
        params.tabName = "\u516c\u4f17\u53f7";
        params.searchId = StatUtils.generateSpanId();
        adapter.setRequestParams(params);
        presenter.setRequestParams(params);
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

    @Override
    public void showPubsubs(BaseWrapper<PubsubBean> wrapper, String type) {
        if (list == null) {
            return;
        }
        RequestParams params = adapter.getRequestParams();
        page = params.page;
        if (page == 0) {
            adapter.refreshList(wrapper.getDataList());
        } else {
            adapter.addList(wrapper.getDataList());
        }
        list.stopLoadMore();
        list.setPullLoadEnable((page + 1) * PAGE_SIZE < wrapper.getTotalHits());
    }

    @Override
    public void showException(BaseException exception) {
        if (list != null) {
            list.stopLoadMore();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setPresenter(PubsubPresenter presenter) {
        this.presenter = presenter;
    }
}
