package com.huawei.search.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.search.entity.home.HomeItem;
import com.huawei.search.view.HomeActivity;
import com.huawei.works.search.R;

import java.util.List;

/**
 * The hot card of the search home: the words searched most, each tapped to search it.
 */
public class HotCardLayout extends LinearLayout {
    public HotCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItems(List<HomeItem> items) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(R.string.search_hot_card_title);
        addView(title);
        for (HomeItem item : items) {
            TextView word = new TextView(getContext());
            word.setText(item.getWord());
            word.setPadding(0, 12, 0, 12);
            word.setOnClickListener(v -> {
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).startSearch(item.getWord());
                }
            });
            addView(word);
        }
    }
}
