package com.huawei.welink.calendar.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huawei.welink.calendar.account.CalendarConfig;

/**
 * 日历首页各部分(顶栏、底栏、日程视图、更多日历)的基类
 */
public class BaseCalendarFragment extends Fragment {
    /**
     * @return 所在界面，未附着时为应用上下文
     */
    public Context getCalendarContext() {
        Context context = getActivity();
        return context != null ? context : CalendarConfig.getApplicationContext();
    }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * 被切换到后台(隐藏)时调用
     */
    public void onFragmentHidden() {
    }

    /**
     * @return 顶栏显示的标题(日期或月份)
     */
    public String getTitle() {
        return "";
    }
}
