package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.entity.HRHolidayCalendarSelectParam;
import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择工作日历的国家/地区；选定后保存并发出 HRHolidayCalendarSelectParam
 */
public class CalendarSelectCountryActivity extends CalendarBaseActivity {
    public static Intent createIntent() {
        return new Intent(CalendarConfig.getApplicationContext(), CalendarSelectCountryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] codes = getResources().getStringArray(R.array.calendar_work_country_codes);
        String[] names = getResources().getStringArray(R.array.calendar_work_country_names);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(Arrays.asList(codes).indexOf(HolidayCountryManager.getInstance().getCountryCode()), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            HolidayCountryManager.getInstance().setCountry(codes[position], names[position], "", "", "");
            EventBus.getDefault().post(new HRHolidayCalendarSelectParam(codes[position]));
            finish();
        });
        setContentView(list);
    }
}
