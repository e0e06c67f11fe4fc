/*
 * Backs a ViewPager with a fixed list of fragments supplied up front: getCount reports the list
 * size and getItem hands back the fragment at that position. A null list is replaced by an empty
 * one, which gives a pager with no pages. Each method first runs a RedirectProxy check and returns
 * that result when isSupport is set.
 */
package com.huawei.works.publicaccount.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

public class MyVoteViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept by reference, so the page count follows its current size.
     */
    private List<Fragment> fragments;

    public MyVoteViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        if (RedirectProxy.redirect("MyVoteViewPagerAdapter(androidx.fragment.app.FragmentManager,java.util.List)", new Object[]{fm, fragments}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteViewPagerAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        } else {
            this.fragments = fragments;
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteViewPagerAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MyVoteViewPagerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Fragment) result.result;
        }
        // Returns the stored instance rather than building a new one, so position must lie within
        // 0 to size minus 1.
        return fragments.get(position);
    }
}
