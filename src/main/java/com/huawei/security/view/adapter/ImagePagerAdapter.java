/*
 * PagerAdapter over a prepared list of page views: each page is the view at that index, added on
 * instantiate and removed on destroy, and that same view serves as the page's key object.
 */
package com.huawei.security.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntity;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List<FileEntity> items;//实体资源
    private List<View> views;//展示资源

    public ImagePagerAdapter(List<FileEntity> items,List<View> views) {
        this.items = items;
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count comes from items while pages come from views, so views needs at least as many
        // entries as items.
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View mView = views.get(position);
        container.addView(mView);
        return mView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
