package com.huawei.welink.calendar.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarCacheUtil;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示的日历：我的日历与本地保存的团队日历
 */
public class CalendarSelectFragment extends BaseCalendarFragment {
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(getCalendarContext());
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.calendar_my_calendar));
        for (ResponseAddTeamCalendarData team : TeamCalendarCacheUtil.getLocalTeamCalendarList()) {
            names.add(team.title_cn);
        }
        listView.setAdapter(new ArrayAdapter<>(getCalendarContext(), android.R.layout.simple_list_item_1, names));
    }
}
