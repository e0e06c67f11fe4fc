package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

import java.util.Arrays;

/**
 * 选择邮箱日历的同步范围；选中项保存到邮箱设置，并以 "userSelect" 把其文字交回
 */
public class SettingsSyncDaysSelectActivity extends CalendarBaseActivity {
    /**
     * 与 MailSettings 的同步范围取值一一对应
     */
    private static final String[] LOOK_BACK_VALUES = {"0", "4", "5", "6", "7"};

    private static final int[] LABELS = {R.string.calendar_setting_sync_day_unlimited,
        R.string.calendar_setting_sync_day_two_week, R.string.calendar_setting_sync_day_one_month,
        R.string.calendar_setting_sync_day_three_month, R.string.calendar_setting_sync_day_six_month};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] labels = new String[LABELS.length];
        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getString(LABELS[i]);
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        list.setItemChecked(Arrays.asList(LOOK_BACK_VALUES).indexOf(MailSettings.getInstance().getCalendarSyncLookBack()), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MailSettings.getInstance().setCalendarSyncLookBack(LOOK_BACK_VALUES[position]);
            setResult(RESULT_OK, new Intent().putExtra("userSelect", labels[position]));
            finish();
        });
        setContentView(list);
    }
}
