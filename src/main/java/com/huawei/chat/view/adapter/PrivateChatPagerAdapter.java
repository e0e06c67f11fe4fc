/*
 * Pages a list of fragments in a ViewPager2 and uses each fragment's hashCode as its stable item
 * id.
 */
package com.huawei.chat.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

public class PrivateChatPagerAdapter extends FragmentStateAdapter {
    private static final String logTag = "p";
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * 设置页面。保存fragment信息
     *
     * @param fragment  父类Fragment
     * @param fragments 所要切换展示到Fragment
     */
    public PrivateChatPagerAdapter(PrivateChatSelectFragment fragment, List<Fragment> fragments) {
        super(fragment);
        setFragments(fragments);
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if(fragment != null && fragment.hashCode() == itemId){
                return true;
            }
        }
        return false;
    }

    /**
     * 设置Fragment列表
     *
     * @param fragments fragments
     */
    public void setFragments(List<Fragment> fragments) {
        // Copies the list, and a null list gives an empty pager. There is no notify call here, so
        // a change shows only after the pager is notified.
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);

        }
    }

    /**
     * 获取加载数量
     *
     * @return 要加载到Fragment数量
     */
    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * 获取选中片段
     *
     * @param position 位置
     * @return position所在到Fragment
     */
    @Override
    public Fragment createFragment(int position) {
        // An out-of-range position logs an error and gets a blank fragment instead of throwing.
        if (fragments.size() <= position) {
            HCLog.error(logTag, " ArrayIndexOutOfBounds, create default fragment. ");
            return new Fragment();
        }
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The hashCode is the id that containsItem searches for.
        return fragments.get(position).hashCode();
    }
}
