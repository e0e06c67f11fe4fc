/*
 * Supplies a ViewPager with one MsgCategoryFragment per CategoryBean, each built on demand by
 * getItem with a Bundle of nodeId, groupId, moduleId and an unread count. The adapter keeps its
 * own copy of the category list, and refreshList swaps that list and the ids and then calls
 * notifyDataSetChanged; because getItemPosition returns POSITION_NONE, every page is then rebuilt
 * with the new arguments. A SparseArray maps positions to the fragments currently created: getItem
 * fills it and destroyItem empties it, which lets getCurrentFragment find the page shown by the
 * ViewPager given to setViewPager. Apart from the hotfixCallSuper__ methods, each method first
 * runs a RedirectProxy check and, when it reports isSupport, returns the redirected result instead
 * of running its body.
 */
package com.huawei.works.publicaccount.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.entity.CategoryBean;
import com.huawei.works.publicaccount.ui.MsgCategoryFragment;

import java.util.ArrayList;
import java.util.List;

public class MsgCategoryListAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds a copy of the categories, so page count and titles follow refreshList and not later
     * edits to the caller's list.
     */
    private List<CategoryBean> categories;
    /**
     * Fragments keyed by page position, present only between getItem and destroyItem for that
     * position.
     */
    private SparseArray<Fragment> fragments;
    /**
     * Set through setViewPager; getCurrentFragment reads its current item, so it must be set
     * before that call.
     */
    private ViewPager viewPager;
    private String nodeId;
    private String groupId;
    /**
     * Unread count handed only to the page whose category applicationId is "0".
     */
    private int unReadNum;

    public MsgCategoryListAdapter(FragmentManager fm, List<CategoryBean> categories, String nodeId, String groupId, int unReadNum) {
        super(fm);
        if (RedirectProxy.redirect("MsgCategoryListAdapter(androidx.fragment.app.FragmentManager,java.util.List,java.lang.String,java.lang.String,int)", new Object[]{fm, categories, nodeId, groupId, new Integer(unReadNum)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        fragments = new SparseArray<Fragment>();
        this.nodeId = nodeId;
        this.groupId = groupId;
        this.unReadNum = unReadNum;
        // Copying into a fresh ArrayList means a null argument yields an empty pager with a count
        // of 0.
        this.categories = new ArrayList<>();
        if (categories != null) {
            this.categories.addAll(categories);
        }
    }

    public void refreshList(List<CategoryBean> categories, String nodeId, String groupId, int unReadNum) {
        if (RedirectProxy.redirect("refreshList(java.util.List,java.lang.String,java.lang.String,int)", new Object[]{categories, nodeId, groupId, new Integer(unReadNum)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Clearing first means a null list leaves zero pages rather than the old ones.
        this.categories.clear();
        this.nodeId = nodeId;
        this.groupId = groupId;
        this.unReadNum = unReadNum;
        if (categories != null) {
            this.categories.addAll(categories);
        }
        // This makes the pager ask getItemPosition about each live page; POSITION_NONE there makes
        // it drop them and recreate them through getItem with the new ids and count.
        notifyDataSetChanged();
    }

    public void setUnRead(int unReadNum) {
        if (RedirectProxy.redirect("setUnRead(int)", new Object[]{new Integer(unReadNum)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Only stored: with no notifyDataSetChanged here, existing pages keep their old count and
        // only pages that getItem creates later receive the new one.
        this.unReadNum = unReadNum;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (RedirectProxy.redirect("destroyItem(android.view.ViewGroup,int,java.lang.Object)", new Object[]{container, new Integer(position), object}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The mapping is dropped before the base class tears the page down, so getCurrentFragment
        // does not hand out a fragment that is being destroyed.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return categories != null ? categories.size() : 0;
    }

    public Fragment getCurrentFragment() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCurrentFragment()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Fragment) result.result;
        }
        // Returns null when the current position has no live entry, for example before that page
        // has been created.
        return fragments.get(viewPager.getCurrentItem());
    }

    @Override
    public Fragment getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Fragment) result.result;
        }
        MsgCategoryFragment tFragment = new MsgCategoryFragment();
        Bundle arg = new Bundle();
        arg.putString("nodeId", nodeId);
        arg.putString("groupId", groupId);
        // A null bean gives an empty moduleId; for categories [null], one page is built with
        // moduleId "" and an unread count of 0.
        String moduleId = categories.get(position) != null ? categories.get(position).applicationId : "";
        // Only moduleId "0" carries the stored unread count: with unReadNum 5, the "0" page gets 5
        // and every other page gets 0.
        if (!JsonCardChecker.isEmpty(moduleId) && moduleId.equals("0")) {
            arg.putInt("unReadNum", unReadNum);
        } else {
            arg.putInt("unReadNum", 0);
        }
        arg.putString("moduleId", moduleId);
        tFragment.setArguments(arg);
        // The new fragment is recorded so that getCurrentFragment can find it while its page is
        // alive.
        fragments.put(position, tFragment);
        return tFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPageTitle(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (CharSequence) result.result;
        }
        // Position must be within the list; a null bean or a null name gives an empty title
        // instead of null.
        CategoryBean bean = categories.get(position);
        String title = bean != null ? bean.getName() : "";
        if (title == null) {
            title = "";
        }
        return title;
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(Object object) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemPosition(java.lang.Object)", new Object[]{object}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Reporting every page as gone is what lets refreshList replace pages in place, at the
        // cost of recreating all live fragments on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    public void setViewPager(ViewPager viewPager) {
        if (RedirectProxy.redirect("setViewPager(androidx.viewpager.widget.ViewPager)", new Object[]{viewPager}, this, RedirectController.com_huawei_works_publicaccount_adapter_MsgCategoryListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.viewPager = viewPager;
    }

    /**
     * Runs the base FragmentStatePagerAdapter.destroyItem directly, skipping this class's redirect
     * check and SparseArray cleanup.
     */
    @CallSuper
    public void hotfixCallSuper__destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Returns the base PagerAdapter result, POSITION_UNCHANGED, rather than this class's
     * POSITION_NONE.
     */
    @CallSuper
    public int hotfixCallSuper__getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Returns the base PagerAdapter title, which is null, instead of the category name.
     */
    @CallSuper
    public CharSequence hotfixCallSuper__getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
