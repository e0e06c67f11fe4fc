/*
 * Serves a fixed list of ResultFragment's child fragments to its ViewPager by position; getItem
 * returns the list element as it is.
 */
package com.huawei.search.view.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ResultPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ResultPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the page shown is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
