package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.pubsub.fetch.PubsubSearch;

/**
 * The public-account tab's presenter: each request the view sets (a keyword and a page) is searched, and the page
 * shown. A reply to an older request than the last one set is dropped, as is any after onDestroy.
 */
public class PubsubSearchPresenter implements PubsubPresenter {
    private final PubsubView view;
    private RequestParams current;

    public PubsubSearchPresenter(PubsubView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void setRequestParams(RequestParams params) {
        current = params;
        view.showLoading();
        PubsubSearch.getInstance().search(params, new PubsubSearch.PubsubListener() {
            @Override
            public void onSuccess(BaseWrapper<PubsubBean> list, String keyword) {
                if (current == params) {
                    view.hideLoading();
                    view.showPubsubs(list, params.tabName);
                }
            }

            @Override
            public void onFailure(BaseException exception, String keyword) {
                if (current == params) {
                    view.hideLoading();
                    view.showException(exception);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        current = null;
    }
}
