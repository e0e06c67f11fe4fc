package com.huawei.search.view.fragment;

import com.huawei.search.base.SupperBaseAdapter;
import com.huawei.search.base.mvp.PubsubPresenter;
import com.huawei.search.base.mvp.PubsubView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.view.adapter.pubsub.PubsubResultAdapter;
import com.huawei.works.search.R;

/**
 * Result page of the public-account tab: the accounts found for the keyword.
 */
public class PubsubResultFragment extends PagedResultFragment<PubsubBean, PubsubPresenter> implements PubsubView {
    @Override
    protected int getLayoutId() {
        return R.layout.search_pubsub_fragment;
    }

    @Override
    protected int getListId() {
        return R.id.search_pubsub_list;
    }

    @Override
    protected SupperBaseAdapter<PubsubBean, ?> createAdapter() {
        return new PubsubResultAdapter(getHostContext(), "\u516c\u4f17\u53f7");
    }

    @Override
    protected void setTabPage(RequestParams params, int toPage) {
        params.page = toPage;
        params.tabName = "\u516c\u4f17\u53f7";
    }

    @Override
    protected int getTabPage(RequestParams params) {
        return params.page;
    }

    @Override
    protected void request(PubsubPresenter presenter, RequestParams params) {
        presenter.setRequestParams(params);
    }

    @Override
    public void showPubsubs(BaseWrapper<PubsubBean> wrapper, String type) {
        showHits(wrapper.getDataList(), wrapper.getTotalHits());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
