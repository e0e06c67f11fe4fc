package com.huawei.welink.calendar.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.welink.calendar.R;

import java.util.List;

/**
 * "更多日历"的分页：团队日历、订阅广场、我的订阅
 */
public class MoreCalendarPagerAdapter extends FragmentPagerAdapter {
    private static final int[] TITLES = {R.string.calendar_tab_team, R.string.calendar_tab_square, R.string.calendar_tab_mine};

    private final Context context;

    private final List<Fragment> fragments;

    public MoreCalendarPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
