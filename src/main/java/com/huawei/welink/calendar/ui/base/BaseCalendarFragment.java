package com.huawei.welink.calendar.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.welink.calendar.account.CalendarConfig;

import org.greenrobot.eventbus.EventBus;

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

    /**
     * @return 是否接收 EventBus 事件(创建时注册，销毁时注销)
     */
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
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

    /*
     * 热修复层经这些方法调用父类的实现
     */
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void hotfixCallSuper__onStop() {
        super.onStop();
    }
}
