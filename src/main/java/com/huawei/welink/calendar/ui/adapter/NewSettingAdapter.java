package com.huawei.welink.calendar.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.CalendarLoginState;
import com.huawei.welink.calendar.data.cloud.CalendarSettingItem;
import com.huawei.welink.calendar.ui.view.SlidButton;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;

import java.util.ArrayList;

/**
 * 日历设置列表：视图三选一、工作日历国家、同步范围，以及同步到手机日历的开关(最后一行)
 */
public class NewSettingAdapter extends BaseAdapter {
    private final Activity activity;

    private ArrayList<CalendarSettingItem> items = new ArrayList<>();

    /**
     * 打开同步开关时在等系统日历权限
     */
    private boolean waitingPermission;

    public NewSettingAdapter(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<CalendarSettingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<CalendarSettingItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).enabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.calendar_new_setting_item, parent, false);
        CalendarSettingItem item = items.get(position);
        TextView title = view.findViewById(R.id.tv_setting_title);
        title.setText(item.title);
        title.setVisibility(item.title == null ? View.GONE : View.VISIBLE);
        TextView label = view.findViewById(R.id.tv_setting_label);
        label.setText(item.label);
        label.setVisibility(item.label == null ? View.GONE : View.VISIBLE);
        TextView value = view.findViewById(R.id.tv_setting_value);
        value.setText(item.value);
        boolean isSwitch = position == items.size() - 1;
        ImageView check = view.findViewById(R.id.iv_setting_check);
        check.setVisibility(position < 3 && item.checked ? View.VISIBLE : View.GONE);
        SlidButton button = view.findViewById(R.id.sb_setting_switch);
        button.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        button.setOnChangedListener(null);
        button.setState(item.checked);
        if (isSwitch) {
            button.setOnChangedListener(on -> onSyncSwitch(item, on));
        }
        return view;
    }

    private void onSyncSwitch(CalendarSettingItem item, boolean on) {
        if (on && !CalendarLoginState.isLoggedIn()) {
            item.checked = false;
            notifyDataSetChanged();
            CalendarLoginState.requestLogin(activity);
            return;
        }
        if (on && !CalendarLoginState.hasCalendarPermission()) {
            waitingPermission = true;
            CalendarLoginState.requestCalendarPermission(activity);
            return;
        }
        item.checked = on;
        CalendarPreferences.saveSyncConfig(CalendarPreferences.getSyncScope(), on);
    }

    /**
     * 权限或登录结果回来后：在等权限且已获得时打开同步，再按保存的状态显示开关
     */
    public void refreshData() {
        if (waitingPermission && CalendarLoginState.hasCalendarPermission()) {
            CalendarPreferences.saveSyncConfig(CalendarPreferences.getSyncScope(), true);
        }
        waitingPermission = false;
        items.get(items.size() - 1).checked = CalendarLoginState.isLoggedIn() && CalendarPreferences.isSyncFlagOn();
        notifyDataSetChanged();
    }

    /**
     * 权限被拒：同步保持关闭
     */
    public void updatePermissionState() {
        waitingPermission = false;
        items.get(items.size() - 1).checked = CalendarPreferences.isSyncFlagOn();
        notifyDataSetChanged();
    }
}
