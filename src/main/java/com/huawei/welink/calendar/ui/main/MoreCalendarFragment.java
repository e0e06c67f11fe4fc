/*
 * Hosts a tabbed pager with three child fragments, in this order: TeamCalendarFragment,
 * SubscriptionSquareFragment and SubscriptionMineFragment. onCreateView inflates the layout once.
 * onViewCreated finds the tab strip and pager in it, then calls initData. initData fills the
 * fragment list, attaches a MoreCalendarPagerAdapter backed by the child fragment manager, and
 * links the tab strip to the pager. A page-change listener reports each newly selected page
 * through postHwaStatic, which maps the page's fragment type to an analytics call.
 */
package com.huawei.welink.calendar.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.it.w3m.widget.we.WePagerSlidingTabStripView;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.ui.adapter.MoreCalendarPagerAdapter;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多日历界面
 */
public class MoreCalendarFragment extends BaseCalendarFragment {

    private WePagerSlidingTabStripView tabStripView;
    private ViewPager viewPager;
    /**
     * Non-null once initData has run, and used as the guard against building the pages a second
     * time.
     */
    private MoreCalendarPagerAdapter pagerAdapter;
    /**
     * Filled by initData in tab order. postHwaStatic indexes it by pager position, so the list and
     * the pager must stay in the same order.
     */
    private List<Fragment> fragments;
    /**
     * Inflated on the first onCreateView and reused afterwards, so views found in it survive view
     * recreation.
     */
    private View rootView;

    public MoreCalendarFragment() {
        if (RedirectProxy.redirect("MoreCalendarFragment()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        fragments = new ArrayList<>();
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        // Returns when the adapter already exists, for example when onViewCreated runs again on
        // the reused rootView, so fragments never gets the three pages added twice.
        if (pagerAdapter != null) {
            return;
        }
        fragments.add(new TeamCalendarFragment());
        fragments.add(new SubscriptionSquareFragment());
        fragments.add(new SubscriptionMineFragment());

        // The child fragment manager is used because these pages are nested inside this fragment,
        // not hosted by the activity.
        pagerAdapter = new MoreCalendarPagerAdapter(getCalendarContext(), getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("MoreCalendarFragment$1(com.huawei.welink.calendar.ui.main.MoreCalendarFragment)", new Object[]{MoreCalendarFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (RedirectProxy.redirect("onPageScrollStateChanged(int)", new Object[]{new Integer(state)}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$1$PatchRedirect).isSupport) {
                    return;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (RedirectProxy.redirect("onPageScrolled(int,float,int)", new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$1$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (RedirectProxy.redirect("onPageSelected(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                // Only selection is reported; the scroll callbacks above do nothing past the
                // redirect check.
                postHwaStatic(position);
            }
        });
        // The tab strip is linked only after the pager has its adapter and listener in place.
        tabStripView.setViewPager(viewPager);
    }

    /**
     * Example: selecting position 0 reports the team tab, position 1 calls reportMoreCalendarTab
     * with 0, and position 2 calls it with 1.
     */
    private void postHwaStatic(int position) {
        if (RedirectProxy.redirect("postHwaStatic(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        // position must be a valid index into fragments. Any page that is neither team nor select,
        // which here is SubscriptionMineFragment, is reported with 1.
        if (fragments.get(position) instanceof TeamCalendarFragment) {
            AnalyticsUtils.reportTeamCalendarTab(getCalendarContext());
        } else if (fragments.get(position) instanceof SubscriptionSquareFragment) {
            AnalyticsUtils.reportMoreCalendarTab(getCalendarContext(), 0);
        } else {
            AnalyticsUtils.reportMoreCalendarTab(getCalendarContext(), 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.calendar_fragment_more_calendar, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, bundle}, this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Views are looked up in rootView, which onCreateView has already set by the time this
        // runs.
        tabStripView = rootView.findViewById(R.id.tab_view);
        tabStripView.setTabTextSize(2, 14);
        viewPager = rootView.findViewById(R.id.page_view);
        // With three pages, a limit of 3 keeps every page in range of the current one, so no child
        // fragment is torn down while swiping between tabs.
        viewPager.setOffscreenPageLimit(3);//fragment离屏加载机制设置
        initData();
    }

    @Override
    public String getTagName() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getTagName()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_MoreCalendarFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return "MoreCalendarFragment";
    }

    /**
     * Calls only BaseCalendarFragment's getTagName, skipping the override above. The other
     * hotfixCallSuper__ methods do the same for onCreateView, onDestroy and onViewCreated.
     */
    @CallSuper
    public String hotfixCallSuper__getTagName() {
        return super.getTagName();
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
