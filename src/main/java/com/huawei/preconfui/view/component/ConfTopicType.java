package com.huawei.preconfui.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The topic category page: the default and the user's own categories.
 */
public class ConfTopicType extends LinearLayout {
    public ConfTopicType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks on the page.
     */
    public interface TopicTypeListener {
        void onCategorySelected(String category);

        void onCategoryRemoved(String category);

        void onCustomTypeClicked();
    }
}
