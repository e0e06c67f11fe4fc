package com.huawei.welink.calendar.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.ui.main.SubscriptionDetailFragment;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

/**
 * 订阅日历详情的容器(extras "subscription_bean_key"、"resId" 由详情页读取)
 */
public class SubscriptionDetailActivity extends CalendarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.calendar_detail_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.calendar_detail_container, new SubscriptionDetailFragment()).commit();
        }
    }
}
