package com.huawei.welink.calendar.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.event.MapEvent;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 日历首页底栏："我的日历"与"更多日历"；点击发出 buttonClick(被点击的视图ID)
 */
public class CalendarBottomFragment extends BaseCalendarFragment {
    private BaseCalendarFragment mainFragment;

    private View mineLayout;

    private View subscriptionLayout;

    private boolean subscriptionSelected;

    public void setMainFragment(BaseCalendarFragment mainFragment, boolean isTomorrow) {
        this.mainFragment = mainFragment;
    }

    /**
     * 选中"更多日历"
     */
    public void showSubscriptionSelected() {
        subscriptionSelected = true;
        showSelected();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_fragment_bottom, container, false);
        mineLayout = view.findViewById(R.id.calendar_mine_layout);
        subscriptionLayout = view.findViewById(R.id.calendar_subscription_layout);
        mineLayout.setOnClickListener(this::onTabClick);
        subscriptionLayout.setOnClickListener(this::onTabClick);
        showSelected();
        return view;
    }

    private void onTabClick(View view) {
        subscriptionSelected = view.getId() == R.id.calendar_subscription_layout;
        showSelected();
        MapEvent event = new MapEvent();
        event.data.put("buttonClick", view.getId());
        EventBus.getDefault().post(event);
    }

    private void showSelected() {
        if (mineLayout != null) {
            mineLayout.setSelected(!subscriptionSelected);
            subscriptionLayout.setSelected(subscriptionSelected);
        }
    }
}
