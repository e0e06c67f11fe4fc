/*
 * Runs the calendar settings screen: a ListView whose rows come from getData in a fixed order
 * (three view choices, an other-settings header, work-calendar country, sync range, sync switch),
 * with a CalendarSourceFragment added below them as a footer. onCreate sets up the views, then the
 * adapter, then the footer. Tapping one of the first three rows saves that view type, sends a
 * MapEvent and closes the screen. The country and sync-range rows open other activities, and
 * the sync range returns through onActivityResult into row 5. Every method first asks
 * RedirectProxy and skips its body when isSupport is set.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.ui.adapter.NewSettingAdapter;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.ui.main.CalendarSourceFragment;
import com.huawei.welink.calendar.data.cloud.CalendarViewTypeEnum;
import com.huawei.welink.calendar.data.cloud.CalendarSettingItem;
import com.huawei.welink.calendar.data.entity.HRHolidayCalendarSelectParam;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarLoginState;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;
import com.huawei.welink.calendar.data.event.MapEvent;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版本的设置页面
 *
 */
public class CalendarNewSettingActivity extends CalendarBaseActivity implements View.OnClickListener,
        PermissionCallbacks {
    private static final String TAG = "CalendarNewSettingActivity";
    /**
     * Request code for SettingsSyncDaysSelectActivity; onActivityResult matches it to copy the
     * returned sync range into row 5.
     */
    private final int requestCode2 = 1002;
    /**
     * Assigned in initView and used by initData and addSourceFragment, so both must run after
     * initView.
     */
    private ListView listView;
    /**
     * Created in initData; the click, event, permission and result callbacks all use it and assume
     * onCreate has already run.
     */
    private NewSettingAdapter adapter;

    /**
     * 添加calendar source界面
     */
    private void addSourceFragment() {
        if (RedirectProxy.redirect("addSourceFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // A full-size FrameLayout becomes the list footer, so the source fragment scrolls below
        // the settings rows.
        FrameLayout fragmentContainer = new FrameLayout(CalendarNewSettingActivity.this);
        fragmentContainer.setLayoutParams(
                new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.MATCH_PARENT));
        // The container needs this id and must be in the list before the transaction, because
        // replace() targets R.id.calendar_frame_source.
        fragmentContainer.setId(R.id.calendar_frame_source);
        listView.addFooterView(fragmentContainer);
        // replace() removes any fragment already in that container rather than stacking a second
        // one; the fragment is tagged "source".
        getSupportFragmentManager().beginTransaction().replace(R.id.calendar_frame_source,
                new CalendarSourceFragment(),
                "source").commit();
    }

    /**
     * Does nothing beyond the RedirectProxy check; all setup happens in onCreate.
     */
    public CalendarNewSettingActivity() {
        if (RedirectProxy.redirect("CalendarNewSettingActivity()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    private String getSelectSyncTime() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectSyncTime()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        MailSettings mailSettings = MailSettings.getInstance();
        // The look-back is a string code, and only "0", "4", "5", "6" and "7" have labels. Any
        // other code, including null, leaves timeStr empty, so the row shows no value. Example:
        // "5" yields the calendar_setting_sync_day_one_month text.
        String currentSelectDays = mailSettings.getCalendarSyncLookBack();
        String timeStr = "";
        if ("0".equals(currentSelectDays)) {
            timeStr = getString(R.string.calendar_setting_sync_day_unlimited);
        } else if ("4".equals(currentSelectDays)) {
            timeStr = getString(R.string.calendar_setting_sync_day_two_week);
        } else if ("5".equals(currentSelectDays)) {
            timeStr = getString(R.string.calendar_setting_sync_day_one_month);
        } else if ("6".equals(currentSelectDays)) {
            timeStr = getString(R.string.calendar_setting_sync_day_three_month);
        } else if ("7".equals(currentSelectDays)) {
            timeStr = getString(R.string.calendar_setting_sync_day_six_month);
        }
        return timeStr;
    }

    /**
     * 点击设置的列表
     */
    private void onListItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (RedirectProxy.redirect("lambda$initData$0(android.widget.AdapterView,android.view.View,int,long)",
                new Object[]{parent, v, new Integer(position), new Long(id)}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Row indexes here must match the order built in getData: rows 0 to 2 are the day,
        // three-day and month choices.
        if (position < 3) { //前面3项目日历视图选项
            ArrayList<CalendarSettingItem> datas = adapter.getItems();
            // Tapping the row that is already checked does nothing, so the type is not saved again
            // and the screen stays open.
            if (datas.get(position).checked) {
                return;
            }

            datas.get(position).checked = true;
            // Works as a radio group over rows 0 to 2: afterwards only the tapped row is checked.
            for (int i = 0; i < 3; i++) {
                if (position != i) {
                    datas.get(i).checked = false;
                }
            }
            adapter.notifyDataSetChanged();
            // The row index plus one is the type number saveData expects. Example: tapping row 1
            // passes 2, which saves THREEDAY.
            saveData(position + 1);
        } else if (position != 3) { //第四项为其他设置标题
            //第五项换国家
            if (position == 4) {
                // Started without asking for a result. In this class only onEventMainThread
                // rebuilds the list, and that rebuild is what refreshes the country value in row
                // 4.
                Intent intent = CalendarSelectCountryActivity.createIntent();
                startActivity(intent);
                return;
            }

            // 第6项是同步日程
            if (position == 5) {
                // requestCode2 lets onActivityResult recognise the reply. Row 6 and any position
                // past it, such as the footer, fall through with no action.
                Intent intent = new Intent(this, SettingsSyncDaysSelectActivity.class);
                startActivityForResult(intent, requestCode2);
                return;
            }
        }
    }

    /**
     * 保存设置的日历样式
     *
     * @param type 日历样式序号
     */
    private void saveData(int type) {
        if (RedirectProxy.redirect("saveData(int)", new Object[]{new Integer(type)}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // DAY is the default, so 1 or any type other than 2 and 3 saves DAY.
        CalendarViewTypeEnum viewType = CalendarViewTypeEnum.DAY;
        if (type == 2) {
            viewType = CalendarViewTypeEnum.THREEDAY;
        } else if (type == 3) {
            viewType = CalendarViewTypeEnum.MONTH;
        }
        // The preference is written before the event is built and the activity finished, so the
        // choice is stored whatever happens to the event.
        CalendarPreferences.saveViewType(viewType);
        sendEventBus(viewType);
        // Choosing a view closes the settings screen at once.
        finish();
    }

    /**
     * 通知日历样式发生改变
     *
     * @param viewType 日历样式
     */
    private void sendEventBus(CalendarViewTypeEnum viewType) {
        if (RedirectProxy.redirect("sendEventBus(com.huawei.welink.calendar.data.cloud.CalendarViewTypeEnum)",
                new Object[]{viewType}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The view type travels in a MapEvent's data under the key calendarViewType, where the
        // calendar home (MainActivity) reads it.
        MapEvent event = new MapEvent();
        event.data.put("calendarViewType", viewType);
        EventBus.getDefault().post(event);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Rows are built once here. Later changes come from setItems in onEventMainThread or from
        // adapter methods such as refreshData.
        adapter = new NewSettingAdapter(this);
        ArrayList<CalendarSettingItem> data = getData();
        adapter.setItems(data);
        listView.setAdapter(adapter);
        // Each tap goes to onListItemClick with its position, counted from the top row of the
        // list.
        listView.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent, view, position, id));
    }

    /**
     * 初始化view
     */
    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The left header image serves as the back button; onClick finishes the activity when it
        // is tapped.
        ImageView ivLeft = findViewById(R.id.iv_head_left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(this);
        TextView title = findViewById(R.id.tv_head_middle);
        // The title's font size is applied through FontSizeManager before the text is set.
        FontSizeManager.getInstance().applyFontSize(title);
        title.setVisibility(View.VISIBLE);
        title.setText(R.string.calendar_settings_title);
        // Must be found here because initData and addSourceFragment use listView right after.
        listView = findViewById(R.id.lv_new_setting);
    }

    /**
     * Rebuilds every row from current state on each call, for both the first load and the refresh
     * in onEventMainThread. onListItemClick and onActivityResult index into this fixed order (0-2
     * view types, 3 header, 4 country, 5 sync range, 6 sync switch), so inserting a row means
     * shifting their indexes too.
     */
    public ArrayList<CalendarSettingItem> getData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList) result.result;
        }
        ArrayList<CalendarSettingItem> dataList = new ArrayList<>();
        String country = HolidayCountryManager.getInstance().getCountryCode();
        CalendarViewTypeEnum viewType = CalendarPreferences.getViewType();
        // Whenever the user is not logged in, the sync switch shows as off, whatever the stored
        // flag says.
        boolean isSyncFlagOn = true;
        if (!CalendarLoginState.isLoggedIn()) {
            isSyncFlagOn = false;
        } else {
            isSyncFlagOn = CalendarPreferences.isSyncFlagOn();
        }
        //日历视图
        CalendarSettingItem item = new CalendarSettingItem();
        // Only the first view row carries the section title, so the heading appears once above the
        // three choices.
        item.title = getString(R.string.calendar_setting_view_title);
        item.label = getString(R.string.calendar_setting_view_day);
        item.enabled = true;
        dataList.add(item);
        item = new CalendarSettingItem();
        item.label = getString(R.string.calendar_setting_view_three_day);
        item.enabled = true;
        dataList.add(item);
        item = new CalendarSettingItem();
        item.label = getString(R.string.calendar_setting_view_month);
        item.enabled = true;
        dataList.add(item);

        //其他设置
        item = new CalendarSettingItem();
        // Row 3 holds only a title and is disabled; onListItemClick skips position 3.
        item.title = getString(R.string.calendar_setting_other_title);
        item.enabled = false;
        dataList.add(item);

        //工作日历
        item = new CalendarSettingItem();
        item.label = getString(R.string.calendar_setting_work_calendar);
        // Shows the country code exactly as HolidayCountryManager reports it.
        item.value = country;
        item.enabled = true;
        dataList.add(item);

        //同步日程
        item = new CalendarSettingItem();
        item.label = getString(R.string.calendar_settings_label_sync_days);
        // Uses the label from getSelectSyncTime, which is empty for an unknown look-back code.
        item.value = getSelectSyncTime();
        item.enabled = true;
        dataList.add(item);

        //同步开关
        item = new CalendarSettingItem();
        item.label = getString(R.string.calendar_settings_label_sync_flag);
        // Row 6 shows the sync state computed above; onListItemClick has no branch for this row.
        item.checked = isSyncFlagOn;
        dataList.add(item);

        //设置已选中的日历样式
        if (viewType.getValue() == 1) {
            dataList.get(0).checked = true;
        } else if (viewType.getValue() == 2) {
            dataList.get(1).checked = true;
        } else if (viewType.getValue() == 3) {
            dataList.get(2).checked = true;
        }
        return dataList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)",
                new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        CalendarLogger.logInfo(TAG, "onActivityResult111--->requestCode: " + requestCode
                + "  resultCode: " + resultCode);
        // A null Intent ends the method here, so neither branch below runs for a result with no
        // data.
        if (data == null) {
            return;
        }
        // Matches request code 2 with result code 0. The adapter is refreshed only when the user
        // is logged in; otherwise login is requested with this activity.
        if (requestCode == 2 && resultCode == 0) {
            CalendarLogger.logInfo(TAG, "onActivityResult2222--->requestCode: " + requestCode
                    + "  resultCode: " + resultCode);
            if (CalendarLoginState.isLoggedIn()) {
                adapter.refreshData();
            } else {
                CalendarLoginState.requestLogin(this);
            }
        } else if (requestCode == requestCode2) {
            // The userSelect string is shown in row 5 as it is, replacing the label
            // getSelectSyncTime produced; an empty or absent value changes nothing.
            String selectDays = data.getStringExtra("userSelect");
            if (!TextUtils.isEmpty(selectDays)) {
                ((CalendarSettingItem) adapter.getItem(5)).value = selectDays;
                adapter.notifyDataSetChanged();
                AnalyticsUtils.saveSyncDays(this, selectDays);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only the header's left image is handled; any other view routed here is ignored.
        if (v.getId() == R.id.iv_head_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        // The module is initialised before super.onCreate, so it is ready before any base-class
        // setup runs.
        ModuleInjector.getInstance().init("welink.calendar");
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views. initView, initData and
        // addSourceFragment then run in that order, because each needs what the one before set up.
        setContentView(R.layout.calendar_activity_new_setting);
        initView();
        initData();
        addSourceFragment();
        ActivityUtils.fitWindow(this);
    }

    /**
     * Sticky, so a HRHolidayCalendarSelectParam posted before this screen subscribed is still
     * delivered. It runs on the main thread with priority 100.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HRHolidayCalendarSelectParam param) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.welink.calendar.data.entity.HRHolidayCalendarSelectParam)"
                , new Object[]{param}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.logInfo(TAG, "onEventMainThread()");
        // A null param is logged and ignored, leaving the list as it was.
        if (param == null) {
            CalendarLogger.logInfo(TAG, "param is null");
            return;
        }
        // Replaces every row with a fresh getData result, so the country, sync range and view
        // choice all reload together.
        adapter.setItems(getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode),
                perms}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.logInfo(TAG,"onPermissionsDenied--->I: " + requestCode);
        // The rationale text is a format string, filled with the calendar permission name and with
        // the app name in two places.
        String permissionTip = this.getResources().getString(R.string.calendar_splash_permission_rationale);
        String topTip = String.format(Locale.getDefault(), permissionTip, this.getResources().getString(
                R.string.calendar_permission_calendar), CalendarConfig.getAppName(), CalendarConfig.getAppName());
        // The dialog appears only when PermissionManager says a rationale should be shown; its
        // cancel button just dismisses it.
        if (PermissionManager.getInstance().shouldShowRationale(this, perms)) {
            PermissionManager.getInstance().showRationaleDialog(this, topTip, "",
                    this.getResources().getString(R.string.calendar_cancel),
                    new DialogInterface.OnClickListener(){
                        {
                            boolean isSupport = RedirectProxy.redirect("CalendarNewSettingActivity$1(com.huawei.welink.calendar.ui.activity.CalendarNewSettingActivity)", new Object[]{CalendarNewSettingActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$1$PatchRedirect).isSupport;
                        }

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$1$PatchRedirect).isSupport) {
                                return;
                            }
                            dialogInterface.dismiss();
                        }
                    }, this.getResources().getString(R.string.calendar_go_setting), 2);
        }
        // Runs whether or not the dialog was shown, so the adapter's permission state is updated
        // on every denial.
        adapter.updatePermissionState();

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode),
                perms}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.logInfo(TAG, "onPermissionsGranted--->I: " + requestCode + "  permissionStr: ");
        // A grant reloads the adapter's data.
        adapter.refreshData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (RedirectProxy.redirect("onRequestPermissionsResult(int,java.lang.String[],int[])", new Object[]{new Integer
                (requestCode), permissions, grantResults}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This activity is passed in as the PermissionCallbacks receiver, which provides
        // onPermissionsGranted and onPermissionsDenied.
        CalendarLoginState.handlePermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * This method and the next three call the base implementation directly, bypassing this class's
     * overrides and their RedirectProxy checks.
     */
    @CallSuper
    public boolean hotfixCallSuper__isUseEventBus() {
        return super.isUseEventBus();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onRequestPermissionsResult(int requestCode, String[] permissions,
                                                            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected boolean isUseEventBus() {
        // Answers true unless RedirectProxy supplies a value.
        RedirectProxy.Result result = RedirectProxy.redirect("isUseEventBus()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarNewSettingActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return true;
    }
}
