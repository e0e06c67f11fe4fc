/*
 * Hosts the result tabs: a ViewPager of child fragments, one per category plus a leading "all"
 * category, with MagicIndicator titles above it. init runs initViews (views and data manager) and
 * then initPager, which builds tabs and pages in the same order, so index i is both tab i and page
 * i. searchByKeyword and onQuerySubmitted forward the keyword to the page at currentIndex, and
 * switching pages re-submits it to the new page. The external Know tab instead opens a URL and
 * swipes back to the previous page. dispatchKeyword passes keyword changes to page 0 while another
 * page is active.
 */
package com.huawei.search.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.mvp.ResultPresenter;
import com.huawei.search.base.mvp.ResultView;
import com.huawei.search.manager.FragmentFactory;
import com.huawei.search.entity.home.HomeCategory;
import com.huawei.search.router.IntentUtils;
import com.huawei.search.data.source.manager.SearchDataManager;
import com.huawei.search.utils.ColorUtils;
import com.huawei.search.utils.DisplayUtils;
import com.huawei.search.utils.SearchLog;
import com.huawei.search.utils.ViewStyleUtils;
import com.huawei.search.utils.stat.ClickStats;
import com.huawei.search.view.pager.ResultPagerAdapter;
import com.huawei.search.widget.indicator.IndicatorHelper;
import com.huawei.search.widget.indicator.MagicIndicator;
import com.huawei.search.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.huawei.search.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.huawei.search.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.huawei.search.widget.indicator.buildins.commonnavigator.base.PagerTitle;
import com.huawei.search.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.huawei.search.widget.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.huawei.search.widget.result.ResultViewpager;
import com.huawei.works.search.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends BaseFragment2 implements ResultView {
    private MagicIndicator indicator;
    private ResultViewpager viewPager;
    /**
     * Only onPageSelected acts; scroll callbacks are empty.
     */
    private ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(
                        int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    // Before any keyword exists, switching pages neither searches nor reports.
                    if (TextUtils.isEmpty(keyword)) {
                        return;
                    }
                    // For a Know tab handled here, currentIndex keeps the old page, which
                    // selectCurrentTab later returns to.
                    if (!handleKnowTab(position)) {
                        currentIndex = position;
                        // 需要将 ViewPager 要显示的对应页面的Fragment进行搜索触发
                        BaseFragment2 fragment = fragmentAt(position);
                        // Re-submits the current keyword to the new page so it shows results for
                        // the same search.
                        fragment.onQuerySubmitted(keyword);
                    }
                    // Reported for every searched selection, the Know tab included.
                    ClickStats.reportTabSwitch(tabs.get(position).getName());
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            };

    private ResultPresenter presenter;

    private SearchDataManager dataManager;
    /**
     * The last searched keyword; "" means there is no active search, and onPauseFragment resets it
     * to that.
     */
    private String keyword = "";
    /**
     * Kept in the same order as the pager's fragments; titles and handleKnowTab index into it by
     * page position.
     */
    private List<HomeCategory> tabs = new ArrayList<>();
    // 当前页面所在页卡的位置
    private int currentIndex;
    private ResultPagerAdapter pagerAdapter;

    private void initPager() {
        // 获取数据
        List<HomeCategory> categories = loadTabs();

        // One child fragment per category, the prepended "all" category first.
        pagerAdapter =
                new ResultPagerAdapter(getChildFragmentManager(), buildFragments(categories));
        viewPager.setAdapter(pagerAdapter);
        // Up to five pages on each side of the current one are kept alive, so their results
        // survive tab switches.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Filled before the navigator is built, since its count and titles read this list.
        tabs.addAll(new ArrayList<>(categories));

        CommonNavigator navigator = new CommonNavigator(getHostContext());
        navigator.setAdapter(
                new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return tabs == null ? 0 : tabs.size();
                    }

                    @Override
                    public PagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setColors(ColorUtils.getColor(R.color.search_main_color));
                        indicator.setXOffset(DisplayUtils.dpToPx(10f));
                        return indicator;
                    }

                    @Override
                    public PagerTitle getTitleView(Context context, int index) {
                        return createTitleView(context, index);
                    }
                });
        indicator.setNavigator(navigator);
        IndicatorHelper.bind(indicator, viewPager);
        // Opens on page 0, the "all" page, without animation.
        viewPager.setCurrentItem(0, false);
    }

    /** 返回当前展示的fragment */
    private BaseFragment2 currentFragment() {
        // Uses the pager's visible item, which can differ from currentIndex while a Know tab is
        // bouncing back.
        return (BaseFragment2) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    private BaseFragment2 fragmentAt(int index) {
        return (BaseFragment2) pagerAdapter.getItem(index);
    }

    public static ResultFragment newInstance() {
        return new ResultFragment();
    }

    /**
     * Sends the keyword to page 0 only while another page is active; page 0 gets onKeywordChanged.
     */
    private void dispatchKeyword(String keyword) {
        if (currentIndex == 0) {
            return;
        }
        BaseFragment2 firstFragment = fragmentAt(0);
        if (firstFragment == null) {
            return;
        }
        firstFragment.onKeywordChanged(keyword);
    }

    /**
     * The factory picks each page's fragment from the category type; order matches the categories.
     */
    private List<Fragment> buildFragments(List<HomeCategory> categories) {
        List<Fragment> fragments = new ArrayList<>();
        for (HomeCategory category : categories) {
            fragments.add(
                    FragmentFactory.getInstance()
                            .createFragment(getHostActivity(), category.getType()));
        }
        return fragments;
    }

    /**
     * The title text comes from the category's string resource, with 20 dp padding on each side. A
     * tap goes through onTabClick to selectTab.
     */
    private PagerTitle createTitleView(Context context, int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        final HomeCategory category = tabs.get(index);
        title.setText(ColorUtils.getString(category.getTitleRes()));
        title.setNormalColor(ColorUtils.getColor(R.color.search_result_tab_nor_color));
        title.setSelectedColor(ColorUtils.getColor(R.color.search_main_color));
        title.setOnClickListener(
                v -> {
                    onTabClick(category, index, v);
                });
        ViewStyleUtils.applyTabStyle(title);

        final int sideSpace = DisplayUtils.dpToPx(20f);
        title.setPadding(sideSpace, 0, sideSpace, 0);
        return title;
    }

    private void onTabClick(HomeCategory category, int index, View view) {
        selectTab(category, index);
    }

    /**
     * An external category opens its URL and leaves the pager where it is; any other jumps to its
     * page without animation.
     */
    private void selectTab(HomeCategory category, int index) {
        if (category.isExternal()) {
            openKnowUrl(category.getUrl());
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * 加载结果Tab，并将全部加入
     */
    private List<HomeCategory> loadTabs() {
        // Puts a synthetic "all" category at index 0 of the list returned by the data manager, so
        // every other tab moves one place right.
        List<HomeCategory> categories = dataManager.getCategories();
        HomeCategory all = new HomeCategory();
        all.setType("all");
        all.setName("\u5168\u90e8");
        all.setTitleRes(R.string.search_home_tab_all_title);
        all.setIconRes(R.drawable.common_all_line);
        categories.add(0, all);
        return categories;
    }

    /**
     * 单独处理知识Tab，外跳展示
     *
     * @param position Tab位置参数
     * @return true 代表知识Tab处理，并直接消费点击事件，false 代表当前点击没有要处理的事件
     */
    private boolean handleKnowTab(int position) {
        // Out-of-range positions or an empty list fall through to normal page handling.
        if (tabs.size() == 0 || position >= tabs.size()) {
            return false;
        }
        HomeCategory category = tabs.get(position);
        if (category == null) {
            return false;
        }
        if (!"\u77e5\u8bc6".equals(category.getName())) {
            return false;
        }
        if (!category.isExternal()) {
            return false;
        }
        // The URL opens after 200 ms and the pager returns to currentIndex after 800 ms. Returning
        // true tells the listener to skip searching and to leave currentIndex unchanged.
        viewPager.postDelayed(
                () -> {
                    openKnowTab(category);
                },
                200L);

        viewPager.postDelayed(
                () -> {
                    selectCurrentTab();
                },
                800L);
        return true;
    }

    private void selectCurrentTab() {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentIndex, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_fragment;
    }

    /**
     * 切换到指定 type 对应的 Tab
     *
     * @param activity 当前活动
     * @param type     Tab 类型
     */
    public void selectTabByName(Context activity, String type, String name, String tab) {
        // The lookup uses indexOf on a HomeCategory with only its type set, so matching depends on
        // HomeCategory.equals; indexOf gives -1 when no tab matches.
        HomeCategory homeCategory = new HomeCategory();
        homeCategory.setType(type);
        int index = tabs.indexOf(homeCategory);
        viewPager.setCurrentItem(index, false);
    }

    @Override
    protected void init() {
        // initViews must come first, because initPager uses viewPager, indicator and dataManager.
        super.init();
        initViews();

        initPager();
    }

    private void initViews() {
        indicator = (MagicIndicator) findView(R.id.result_indicator);
        viewPager = (ResultViewpager) findView(R.id.result_view_pager);
        viewPager.setScrollable(true);
        dataManager = SearchDataManager.getInstance();
    }

    private void openKnowTab(HomeCategory category) {
        openKnowUrl(category.getUrl());
    }

    /**
     * 统一打开 知识 Tab
     */
    private void openKnowUrl(String url) {
        SearchLog.logInfo("ResultFragment", "intentToKnow");
        if (TextUtils.isEmpty(url)) {
            SearchLog.logError("ResultFragment", "intentToKnow url is empty.");
            return;
        }

        String finalUrl = url + "?t=all";
        if (!TextUtils.isEmpty(keyword)) {
            try {
                finalUrl += "&q=" + URLEncoder.encode(keyword, "utf-8");
            } catch (UnsupportedEncodingException e) {
                SearchLog.logError(
                        "ResultFragment",
                        "intentToKnow error:" + e.getMessage());
            }
        }

        IntentUtils.openUrl(finalUrl);
    }

    @Override
    public void setPresenter(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void searchByKeyword(String keyword) {
        // Ignored before initViews has created the pager.
        if (viewPager == null) {
            return;
        }
        this.keyword = keyword;

        // 让所选择的页卡为展示的页卡
        if (currentIndex != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        // 需要将 ViewPager 要显示的对应页面的Fragment进行搜索触发
        BaseFragment2 fragment = currentFragment();
        fragment.searchByKeyword(keyword);

        // Runs after the current page has searched, so page 0 learns of the new keyword when it is
        // not the page shown.
        dispatchKeyword(keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the visible page gets the result.
        BaseFragment2 fragment = currentFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPauseFragment() {
        // Nothing happens when no search is active. The keyword is cleared before the view check,
        // so it is reset even without a view.
        if ("".equals(keyword)) {
            return;
        }
        keyword = "";
        if (rootView == null) {
            return;
        }
        BaseFragment2 fragment = currentFragment();
        fragment.onPauseFragment();

        // Remembers the visible page, so the next search reopens it.
        currentIndex = viewPager.getCurrentItem();

        // Sends "" to page 0 when another page is active.
        dispatchKeyword(keyword);
    }

    @Override
    public void onQuerySubmitted(String query) {
        keyword = query;
        if (currentIndex != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(currentIndex, false);
        }
        // 需要将 ViewPager 要显示的对应页面的Fragment进行搜索触发
        BaseFragment2 fragment = currentFragment();
        fragment.onQuerySubmitted(query);
    }
}
