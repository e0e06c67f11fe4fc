package com.huawei.search.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the cells of a grid: the vertical divider's width beside each cell, its height below each row.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final int height;

    private GridDividerDecoration(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        outRect.set(width / 2, 0, width - width / 2, height);
    }

    public static class Builder {
        private final Context context;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVerticalWidth(int dimenRes) {
            width = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalHeight(int dimenRes) {
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public GridDividerDecoration build() {
            return new GridDividerDecoration(width, height);
        }
    }
}
