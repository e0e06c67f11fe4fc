package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.entity.all.AllResult;
import com.huawei.search.entity.all.CardBean;
import com.huawei.search.fetch.base.all.AllSearchFetcher;
import com.huawei.search.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The combined tab's presenter: each request the view sets is searched in all categories, and the reply shown as one
 * card per category. A reply to an older request than the last one set is dropped.
 */
public class AllCardPresenter implements CardPresenter {
    private final CardView view;
    private RequestParams current;

    public AllCardPresenter(CardView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void setRequestParams(RequestParams params) {
        current = params;
        // the fetcher reads the query as text
        params.text = params.keyword;
        params.startTime = System.currentTimeMillis();
        view.setRefreshing(true);
        AllSearchFetcher.getInstance().fetchAllSearch(params, new AllSearchFetcher.AllSearchListener() {
            @Override
            public void onSuccess(AllResult data, String query, int currentPage) {
                if (current != params) {
                    return;
                }
                List<CardBean> cards = new ArrayList<>();
                for (String type : data.getCardTypes()) {
                    cards.add(new CardBean(type, data.getTotal(type), data.getItems(type)));
                }
                view.setRefreshing(false);
                view.showCards(cards);
            }

            @Override
            public void onError(BaseException e, String query, int currentPage) {
                if (current != params) {
                    return;
                }
                view.setRefreshing(false);
                view.showCards(null);
            }
        });
    }
}
