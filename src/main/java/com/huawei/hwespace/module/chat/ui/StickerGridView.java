package com.huawei.hwespace.module.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * A grid of stickers with a title above it: the title stands right above the grid, and shows while the grid does.
 */
public class StickerGridView extends GridView {
    private View titleView;

    public StickerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the title above the grid (in the grid's parent). */
    public void addTitleView(View title) {
        ViewGroup parent = (ViewGroup) getParent();
        parent.addView(title, parent.indexOfChild(this));
        titleView = title;
        titleView.setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (titleView != null) {
            titleView.setVisibility(visibility);
        }
    }
}
