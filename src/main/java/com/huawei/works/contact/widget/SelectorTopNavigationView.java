package com.huawei.works.contact.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.huawei.works.contact.entity.selector.NavigatingData;

import java.util.List;

/**
 * The picker's breadcrumb path: the names of the levels opened so far, separated by " > ".
 */
public class SelectorTopNavigationView extends HorizontalScrollView {
    private final TextView pathView;

    public SelectorTopNavigationView(Context context) {
        this(context, null);
    }

    public SelectorTopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathView = new TextView(context);
        pathView.setSingleLine();
        addView(pathView);
    }

    public void setTopData(List<NavigatingData> list) {
        StringBuilder path = new StringBuilder();
        if (list != null) {
            for (NavigatingData data : list) {
                if (TextUtils.isEmpty(data.name)) {
                    continue;
                }
                if (path.length() > 0) {
                    path.append(" > ");
                }
                path.append(data.name);
            }
        }
        pathView.setText(path);
        post(() -> fullScroll(FOCUS_RIGHT));
    }

    public CharSequence getPath() {
        return pathView.getText();
    }
}
