/*
 * Builds the search home page: a five-column grid of category tabs, the search history, an
 * optional feedback view and hot cards. init runs initViews and then initTabs. initTabs asks the
 * HistoryPresenter for categories and home items, which come back through showHomeCategories and
 * showHomeItems. History is loaded separately by refreshHistory and arrives through showHistories;
 * onStop resets the history layout. The two listener fields route tab and history taps to mail,
 * cloud space, external URLs, a HomeActivity search or a toast.
 */
package com.huawei.search.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.SearchBaseActivity;
import com.huawei.search.base.mvp.HistoryPresenter;
import com.huawei.search.base.mvp.HistoryView;
import com.huawei.search.config.FeatureSwitch;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.entity.home.HomeCategory;
import com.huawei.search.entity.home.HomeItem;
import com.huawei.search.router.IntentUtils;
import com.huawei.search.utils.HomeUtils;
import com.huawei.search.utils.MainThreadHelper;
import com.huawei.search.utils.NavigationUtils;
import com.huawei.search.utils.ViewStyleUtils;
import com.huawei.search.utils.stat.ClickStats;
import com.huawei.search.view.HomeActivity;
import com.huawei.search.view.tab.home.HomeTabAdapter;
import com.huawei.search.widget.home.HistoryLayout;
import com.huawei.search.widget.home.HotCardLayout;
import com.huawei.search.widget.recycler.GridDividerDecoration;
import com.huawei.works.search.R;

import java.util.List;

/**
 * 描述: 首页
 */
public class HomeFragment extends BaseFragment2 implements HistoryView {
    /**
     * Created only by initTabs, and only when a presenter is set; showHomeCategories and
     * itemClickListener rely on it.
     */
    private HomeTabAdapter tabAdapter;
    private RecyclerView tabList;
    private LinearLayout historyContainer;
    private HistoryLayout historyLayout;
    private View feedbackView;
    private HistoryPresenter presenter;
    /**
     * 热门卡片
     */
    private HotCardLayout hotCardLayout;
    /**
     * Checks each tab in order: the expand/collapse entry, then the mail, cloud-space and external
     * know names, then a fallback toast; every path reports the click.
     */
    private HomeTabAdapter.OnItemClickListener itemClickListener =
            new HomeTabAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
                    if (position < 0) {
                        return;
                    }
                    HomeCategory category = tabAdapter.getItem(position);
                    String type = category.getType();
                    String name = category.getName();
                    // The "more" entry only toggles between the expanded and collapsed grid; it
                    // opens nothing.
                    if ("more".equals(type)) {
                        if (tabAdapter.isExpanded()) {
                            tabAdapter.collapse();
                        } else {
                            tabAdapter.expand();
                        }
                        ClickStats.reportClick(name);
                        return;
                    }

                    // Tabs matched by these name literals open the mail and cloud-space screens
                    // instead of searching.
                    if ("\u90ae\u4ef6".equals(name)) {
                        IntentUtils.openMail();
                        ClickStats.reportClick(name);
                        return;
                    }

                    if ("\u4e91\u7a7a\u95f4".equals(name)) {
                        NavigationUtils.openCloudSpace();
                        ClickStats.reportClick(name);
                        return;
                    }

                    // Only an external category with this name is opened as a URL; a category URL
                    // U opens as U?t=all.
                    if ("\u77e5\u8bc6".equals(name) && category.isExternal()) {
                        // 需要拼接t参数
                        IntentUtils.openUrl(category.getUrl() + "?t=all");
                        ClickStats.reportClick(name);
                        return;
                    }

                    // Any other tab only shows a toast for its type; a null type or missing
                    // activity skips the toast but the click is still reported.
                    if (type != null && getHostActivity() != null) {
                        ((SearchBaseActivity) getHostActivity()).showToast(type, null);
                    }
                    ClickStats.reportClick(name);
                }
            };

    /**
     * Handles history taps: detail cards open directly, other entries are recorded and searched
     * again.
     */
    private HistoryLayout.HistoryItemListener historyListener =
            new HistoryLayout.HistoryItemListener() {

                @Override
                public void onItemClick(HistoryBean model) {
                    if (model == null) {
                        return;
                    }
                    // 当点击内容为明细卡片时，不触发新的搜索
                    if (HomeUtils.isDetailCard(model.getCardType())) {
                        NavigationUtils.openHistoryCard(getHostActivity(), model);
                        return;
                    }

                    // The search runs after a 100 ms delay on the main thread helper.
                    MainThreadHelper.getInstance()
                            .postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            recordAndSearch(model);
                                        }
                                    },
                                    100L);
                }

                // Records the shown string as both arguments with the "searchWord" type, then
                // searches it. The record is written even when the activity is gone by the time
                // the delayed task runs.
                private void recordAndSearch(HistoryBean model) {
                    SearchRecorder.getInstance()
                            .recordSearch(
                                    model.getShowStr(), model.getShowStr(), "searchWord");
                    if (getHostActivity() == null) {
                        return;
                    }
                    ((HomeActivity) getHostActivity()).startSearch(model.getShowStr());
                }

                @Override
                public void onHistoryCleared() {
                    // Clearing the history hides the whole history section, title included.
                    historyContainer.setVisibility(View.GONE);
                }

                @Override
                public void onItemReport(HistoryBean model) {
                    if (model == null) {
                        return;
                    }
                    // Reports with a page-name literal and the model's keyword, not its shown
                    // string.
                    ClickStats.reportHistoryClick("\u9996\u9875", model.getKeyword());
                }
            };

    private void initViews() {
        tabList = rootView.findViewById(R.id.search_home_tab_recyclerview);
        // Five tabs per row.
        GridLayoutManager manager = new GridLayoutManager(getHostContext(), 5);
        tabList.setLayoutManager(manager);

        GridDividerDecoration decoration =
                new GridDividerDecoration.Builder(getHostContext())
                        .setVerticalWidth(R.dimen.search_home_tab_divide_vertical_width)
                        .setVerticalHeight(R.dimen.search_home_tab_divide_vertical_height)
                        .build();
        tabList.addItemDecoration(decoration);

        // 历史搜索控件初始化
        historyContainer = rootView.findViewById(R.id.ll_search_history_layout);
        historyLayout = rootView.findViewById(R.id.search_home_history_view);
        feedbackView = rootView.findViewById(R.id.feedBackView);
        // The feedback view is shown when the feature is supported and enabled, unless the router
        // marked it hidden.
        if (FeatureSwitch.isFeedbackSupported() && FeatureSwitch.isFeedbackEnabled()) {
            // When the router marks it hidden, the view keeps its visibility from the layout.
            if (!IntentUtils.isFeedbackHidden()) {
                feedbackView.setVisibility(View.VISIBLE);
            }
        } else {
            feedbackView.setVisibility(View.GONE);
        }
        historyLayout.setOnItemClickListener(historyListener);

        hotCardLayout = rootView.findViewById(R.id.hot_card_layout);
        TextView titleView = rootView.findViewById(R.id.tv_search_tab_hint);
        ViewStyleUtils.applyHintStyle(titleView);
    }

    /**
     * Without a presenter, no adapter is attached and nothing loads, so setPresenter must be
     * called before init.
     */
    private void initTabs() {
        if (presenter == null) {
            return;
        }
        tabAdapter = new HomeTabAdapter(getHostContext());
        tabAdapter.setOnItemClickListener(itemClickListener);
        tabList.setAdapter(tabAdapter);
        presenter.loadCategories();
        presenter.loadHomeItems();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /** 刷新历史 */
    public void refreshHistory() {
        if (presenter == null || historyLayout == null) {
            return;
        }
        historyLayout.reset();
        presenter.loadHistories();
    }

    @Override
    public void setPresenter(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Results after detach are dropped. A null or empty list hides the hot card section.
     */
    @Override
    public void showHomeItems(List<HomeItem> items) {
        if (isDetached() || getHostContext() == null) {
            return;
        }
        if (items != null && items.size() > 0) {
            hotCardLayout.setVisibility(View.VISIBLE);
            hotCardLayout.setItems(items);
        } else {
            hotCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_home_fragment;
    }

    @Override
    protected void init() {
        super.init();
        initViews();
        initTabs();
    }

    /**
     * A null or empty list leaves the current categories in place.
     */
    @Override
    public void showHomeCategories(List<HomeCategory> categories) {
        if (categories == null || categories.size() == 0) {
            return;
        }
        tabAdapter.setCategories(categories);
    }

    /**
     * Ignored unless feedback is supported. Unlike initViews, it checks neither the enabled switch
     * nor the router's hidden flag.
     */
    @Override
    public void setFeedbackVisible(boolean visible) {
        if (FeatureSwitch.isFeedbackSupported()) {
            if (feedbackView != null) {
                feedbackView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Results that arrive after detach or before initViews are dropped. No histories hides the
     * section.
     */
    @Override
    public void showHistories(List<HistoryBean> histories) {
        if (isDetached()
                || getHostContext() == null
                || historyContainer == null
                || historyLayout == null) {
            return;
        }
        if (histories != null && histories.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);
            historyLayout.setItems(histories);
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is reset on every stop; refreshHistory fills it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        historyLayout.reset();
    }
}
