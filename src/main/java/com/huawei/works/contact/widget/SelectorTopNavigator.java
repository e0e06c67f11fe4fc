package com.huawei.works.contact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.selector.NavigatingData;
import com.huawei.works.contact.util.DeptCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The older picker's breadcrumb: the departments from the top down to the one shown (the picker's path view),
 * over a divider line that shows while a list of people follows.
 */
public class SelectorTopNavigator extends LinearLayout {
    private final SelectorTopNavigationView pathView;
    private final View divider;
    private int stackCount;

    public SelectorTopNavigator(Context context) {
        this(context, null);
    }

    public SelectorTopNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pathView = new SelectorTopNavigationView(context);
        addView(pathView);
        divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.contacts_cccccc, null));
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /** Shows the path down to the department. */
    public void setCurrentDeptCode(DeptInfo dept) {
        List<NavigatingData> path = new ArrayList<>();
        List<DeptInfo> depts = DeptCache.getInstance().pathAbove(dept.deptCode);
        depts.add(dept);
        for (DeptInfo item : depts) {
            path.add(new NavigatingData(item.deptCode, item.deptName));
        }
        stackCount = path.size();
        pathView.setTopData(path);
    }

    /** The number of levels in the path. */
    public int getStackCount() {
        return stackCount;
    }

    public void setDividerVisible(int visibility) {
        divider.setVisibility(visibility);
    }
}
