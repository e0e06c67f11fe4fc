package com.huawei.preconfui.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The page to type a category of one's own.
 */
public class ConfCustomTopicType extends LinearLayout {
    public ConfCustomTopicType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks on the page.
     */
    public interface CustomTopicTypeListener {
        void onCustomCategoryConfirmed(String category);
    }
}
