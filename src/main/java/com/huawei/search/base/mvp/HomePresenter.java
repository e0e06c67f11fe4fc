package com.huawei.search.base.mvp;

import com.huawei.search.data.source.manager.SearchDataManager;
import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.entity.home.HomeItem;
import com.huawei.search.entity.hot.HotWordBean;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.search.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The search home's presenter: categories from the data manager, the hot words and the history from the search
 * service, shown on the main thread.
 */
public class HomePresenter implements HistoryPresenter {
    private final HistoryView view;

    public HomePresenter(HistoryView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadCategories() {
        view.showHomeCategories(SearchDataManager.getInstance().getHomeCategories());
    }

    @Override
    public void loadHomeItems() {
        TaskExecutor.getInstance().runInBackground(() -> {
            List<HotWordBean> words = SearchHttp.getInstance().searchHotWords();
            List<HomeItem> items = new ArrayList<>();
            for (int i = 0; words != null && i < words.size(); i++) {
                items.add(new HomeItem(words.get(i).getWord()));
            }
            TaskExecutor.getInstance().runOnUiThread(() -> view.showHomeItems(items));
        });
    }

    @Override
    public void loadHistories() {
        SearchRecorder.getInstance().loadHistories(
                (List<HistoryBean> histories) -> TaskExecutor.getInstance().runOnUiThread(() -> view.showHistories(histories)));
    }
}
