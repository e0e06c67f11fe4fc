package com.huawei.welink.calendar.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.PersonBean;
import com.huawei.welink.calendar.model.manager.share.CalendarShareManager;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历共享：列出把日历共享给我的人
 */
public class CalendarSharePermissionActivity extends CalendarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.calendar_share_to_me);
        List<String> names = new ArrayList<>();
        for (PersonBean person : CalendarShareManager.getSharePersons(CalendarShareManager.getCurrentAccount())) {
            names.add(person.userName);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }
}
