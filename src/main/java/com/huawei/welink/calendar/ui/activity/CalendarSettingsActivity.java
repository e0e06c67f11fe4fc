/*
 * Runs the calendar settings screen, where a slide switch turns syncing of calendar events to the
 * phone on or off, a row opens the sync-days picker and a shortcut row shows a tip dialog.
 * onCreate builds the views in initView and then loads the stored switch state and scope in
 * loadSyncCfgValues. A switch change goes through a calendar-permission check to handleViewSwitch,
 * which either starts a sync or stops it on a background thread. scopeIndex and the switch state
 * are written to preferences only while valueIsChanged is set. Permission results from
 * PermissionManager and from the system settings page both return to handleViewSwitch with the
 * remembered calendercheckState.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.setting.MailSettings;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.CalendarLoginState;
import com.huawei.welink.calendar.account.ShortcutSupportUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.calendar.ui.view.SlidButton;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.List;
import java.util.Locale;

/**
 * 日历的设置界面。
 *
 */
public class CalendarSettingsActivity extends CalendarBaseActivity implements View.OnClickListener, PermissionCallbacks {
    /**
     * TAG
     */
    private static final String TAG = "CalendarSettingsActivity";

    /**
     * 启动同步所选范围RequestCode
     */
    private int REQUEST_CODE_SELECT_SYNC_SCOPE = 1001;

    /**
     * 启动同步所选 时间 RequestCode
     */
    private int REQUEST_CODE_SELECT_SYNC_DAYS = 1002;

    // 控件
    private LinearLayout layoutSyncDays;

    private TextView tvSyncDaysTitle;

    private TextView tvSyncDaysSelect;

    private TextView tvSyncRunningTitle;

    private LinearLayout layoutShortcut;

    // 显示同步状态TextView
    private TextView tvSyncRunning;

    // 开关按钮
    private SlidButton btnSyncFlag;

    /**
     * Built on first use by showShortcutTipsDialog and reused on later clicks, so its buttons are
     * set up only once.
     */
    private W3Dialog mShortcutDialog;

    // 保存同步开关的值是否改变
    private boolean valueIsChanged;

    // 记录同步开关的值
    private boolean calendercheckState = false;

    /**
     * Cleared after the first tip is shown, so a device below API 26 that does support shortcuts
     * sees the tip only on its first click.
     */
    private boolean isFirstClick = true;

    /**
     * Set to this activity in onCreate and used as the context for the intents started here.
     */
    private Context mContext;

    /**
     * Starts at 1, may be overwritten in initView from the look-back value, and is then
     * overwritten again by loadSyncCfgValues, which runs later. So the stored preference wins. A
     * value of -1 is treated as unset by handleViewSwitch.
     */
    private int scopeIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so it is done before the base activity's onCreate
        // code runs.
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);
        mContext = this;

        // 初始化控件对象
        initView();

        // 加载初始化值
        loadSyncCfgValues();
        AnalyticsUtils.reportSettingsOpened(this);
        ActivityUtils.setup(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_head_left) {
            // 返回
            exitSelfActivity();
        } else if (viewId == R.id.setting_sync_days_layout) {
            // 启动同步范围设置页面
            Intent intent = new Intent(mContext, SettingsSyncDaysSelectActivity.class);
            // The result comes back to onActivityResult under REQUEST_CODE_SELECT_SYNC_DAYS, where
            // its "userSelect" extra replaces the shown days label.
            startActivityForResult(intent, REQUEST_CODE_SELECT_SYNC_DAYS);
        } else if (viewId == R.id.setting_layout_shortcut) {
            // 创建快捷方式
            if (!ShortcutSupportUtils.isSupported() || (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && isFirstClick)) {
                // If shortcuts are unsupported, the tip shows on every click. If they are
                // supported on API 26 or above, nothing happens. On lower APIs it shows only while
                // isFirstClick is still true.
                showShortcutTipsDialog();
                isFirstClick = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 退出处理
        exitSelfActivity();
        // exitSelfActivity has already saved any pending change and called finish, and the default
        // back handling still runs after it.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Saving again here writes only if a change is still pending, because saveSyncCfgValues
        // returns early once valueIsChanged is false.
        saveSyncCfgValues();
        AnalyticsUtils.reportSyncState(this, btnSyncFlag.getState());
        super.onDestroy();
    }

    /**
     * 退出处理。
     */
    private void exitSelfActivity() {
        // Only a pending change is written. An unchanged screen leaves the stored preferences
        // untouched.
        if (valueIsChanged) {
            saveSyncCfgValues();
        }

        finish();
    }

    /**
     * 界面处理。
     */
    private void initView() {
        setContentView(R.layout.calendar_activity_settings);

        // 返回头部
        ImageView ivHeadLeft = (ImageView) findViewById(R.id.iv_head_left);
        ivHeadLeft.setVisibility(View.VISIBLE);
        ivHeadLeft.setOnClickListener(this);

        TextView tvHeadMiddle = (TextView) findViewById(R.id.tv_head_middle);
        FontSizeManager.getInstance().setTitleTextSize(tvHeadMiddle);
        tvHeadMiddle.setText(R.string.calendar_settings_title);

        // 开关
        btnSyncFlag = (SlidButton) findViewById(R.id.settings_sb_sync_flag);
        tvSyncRunningTitle = (TextView) findViewById(R.id.tv_sync_running_title);
        // 同步过程中，"同步"提示
        tvSyncRunning = (TextView) findViewById(R.id.settings_tv_sync_running);

        // 选择启动同步的时间范围
        layoutSyncDays = (LinearLayout) findViewById(R.id.setting_sync_days_layout);
        // 同步范围
        tvSyncDaysTitle = (TextView) findViewById(R.id.tv_sync_days_title);
        // 选中同步天数
        tvSyncDaysSelect = (TextView) findViewById(R.id.tv_sync_days_select);

        // 快捷方式
        layoutShortcut = (LinearLayout) findViewById(R.id.setting_layout_shortcut);

        setSVG();

        // The shortcut row starts hidden. Its click listener is still attached, so it responds if
        // the row is ever shown.
        layoutShortcut.setVisibility(View.GONE);
        layoutShortcut.setOnClickListener(this);
        tvSyncRunning.setVisibility(View.GONE);

        layoutSyncDays.setOnClickListener(this);

        btnSyncFlag.setOnChangedListener(new SlidButton.OnChangedListener() {
            @Override
            public void onChanged(boolean checkState) {
                // The requested state is stored before any permission request, so the permission
                // callbacks and the settings-page result can use it afterwards.
                calendercheckState = checkState;
                if(CalendarLoginState.hasCalendarPermission()) {
                    handleViewSwitch(calendercheckState);
                } else {
                    String phonePermissionContent = CalendarSettingsActivity.this.getResources().getString(R.string.calendar_permission_content);
                    String permissionContent;
                    // The simplified-Chinese template receives the app name twice. Other locales
                    // receive it once.
                    if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(LocaleUtils.getLanguage())) {
                        permissionContent = String.format(Locale.getDefault(), phonePermissionContent, CalendarSettingsActivity.this.getResources().getString(R.string.calendar_permission_calendar), CalendarConfig.getAppName(), CalendarConfig.getAppName());
                    } else {
                        permissionContent = String.format(Locale.getDefault(), phonePermissionContent, CalendarSettingsActivity.this.getResources().getString(R.string.calendar_permission_calendar), CalendarConfig.getAppName());
                    }
                    // Request code 1 goes to PermissionManager, whose outcome arrives in
                    // onPermissionsGranted or onPermissionsDenied.
                    PermissionManager.getInstance().requestPermissions(CalendarSettingsActivity.this, permissionContent, 1, new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});

                }
            }
        });

        // The look-back value picks both the label and scopeIndex. For example, "6" gives the
        // three-month text and scopeIndex 2. "0" gives the unlimited text and leaves scopeIndex
        // unchanged. Any other value leaves the label empty.
        String itemValue = MailSettings.getInstance().getCalendarSyncLookBack();

        String itemText = "";
        if ("0".equals(itemValue)) {
            itemText = getString(R.string.calendar_setting_sync_day_unlimited);
        } else if ("4".equals(itemValue)) {
            itemText = getString(R.string.calendar_setting_sync_day_two_week);
            scopeIndex = 0;
        } else if ("5".equals(itemValue)) {
            itemText = getString(R.string.calendar_setting_sync_day_one_month);
            scopeIndex = 1;
        } else if ("6".equals(itemValue)) {
            itemText = getString(R.string.calendar_setting_sync_day_three_month);
            scopeIndex = 2;
        } else if ("7".equals(itemValue)) {
            itemText = getString(R.string.calendar_setting_sync_day_six_month);
            scopeIndex = 3;
        }

        tvSyncDaysSelect.setText(itemText);
        // 设置字体
        setFontSize();

        // The sync-days row and its divider are hidden when mail login has not succeeded or the
        // account uses IMAP.
        if (!AccountUtil.isMailLoginSuccess() || MailApi.isImap()) {
            findViewById(R.id.devider_line).setVisibility(View.GONE);
            layoutSyncDays.setVisibility(View.GONE);
        }

    }

    /**
     * 读取和设置基本同步配置。
     */
    private void loadSyncCfgValues() {
        // 开关
        scopeIndex = CalendarPreferences.getSyncScope();
        // Without calendar permission the switch is shown off, whatever the saved preference says.
        if(!CalendarLoginState.hasCalendarPermission()) {
            btnSyncFlag.setState(false);
        } else {
            btnSyncFlag.setState(CalendarPreferences.isSyncEnabled());
        }


    }

    private void handleViewSwitch(boolean isChecked) {
        // Marking the change makes the saveSyncCfgValues calls below actually write.
        valueIsChanged = true;
        AnalyticsUtils.reportSyncSwitch(this, isChecked);

        if (isChecked) {
            // 选择同步范围的初始值为"两周"
            if (scopeIndex == -1) {
                // Index 0 is the same index that initView gives to the two-week value "4".
                scopeIndex = 0;
            }

            // 开始同步处理
            doStartSyncCalendar();
        } else {
            // 保存日历同步启用开关与日历同步范围的值
            saveSyncCfgValues();

            // 关闭日历同步
            CalendarConfig.runInBackground(new DisableSyncRunnable());
        }

    }

    /**
     * 保存基本配置信息。
     */
    private void saveSyncCfgValues() {
        // valueIsChanged is reset after a write, so the several callers (toggle, exit, onDestroy)
        // write each change only once.
        if (!valueIsChanged) {
            return;
        }
        CalendarPreferences.saveSyncConfig(scopeIndex, btnSyncFlag.getState());
        valueIsChanged = false;
    }

    /**
     * 执行日历数据同步到手机。
     */
    private void doStartSyncCalendar() {
        // The running label and the disabled switch stop the user from toggling again while the
        // sync is being requested.
        tvSyncRunning.setVisibility(View.VISIBLE);
        // 同步期间暂时禁用开关
        btnSyncFlag.setEnabled(false);
        // 保存开关值及同步范围，方便同步时直接读取
        saveSyncCfgValues();

        CalendarLogger.info("CalendarSettingsActivity", "日历设置界面，打开'同步到手机日历'的开关，全量同步");
        CalendarEventCache.getInstance().requestSync(false, 16);
        // 5s后恢复可切换状态
        CalendarConfig.postDelayed(new Runnable() {
            @Override
            public void run() {
                CalendarLogger.print("CalendarSettingsActivity CalendarSyncResultEvent");
                btnSyncFlag.setEnabled(true);
                tvSyncRunning.setVisibility(View.GONE);
            }
        }, 5000L);
    }

    /**
     * 关闭启动同步的功能。
     */
    public static class DisableSyncRunnable implements Runnable {

        /**
         * The private constructor means that only code inside CalendarSettingsActivity can create
         * this runnable.
         */
        private DisableSyncRunnable() {
        }

        @Override
        public void run() {
            try {
                CalendarLogger.info("CalendarSettingsActivity", "日历设置界面，关闭'同步到手机日历'的开关");
                // Any exception from stopSync is logged and does not propagate out of run.
                CalendarEventCache.getInstance().stopSync();
            } catch (Exception e) {
                CalendarLogger.error(TAG, e);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CalendarLogger.debug("CalendarSettingsActivity", "onActivityResult111--->requestCode: " + requestCode + "  resultCode: " + resultCode);
        if (intent == null && requestCode != 2) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_SYNC_SCOPE) {
            if (resultCode == 1) {
                // When the "position" extra is missing, the current scopeIndex is the default, so
                // nothing changes.
                int newScopeIndex = intent.getIntExtra("position", scopeIndex);
                if (newScopeIndex != scopeIndex) {
                    valueIsChanged = true;
                    scopeIndex = newScopeIndex;
                    // 开始同步处理
                    if(btnSyncFlag.getState()) {
                        doStartSyncCalendar();
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == 0) {
            CalendarLogger.debug("CalendarSettingsActivity", "onActivityResult2222--->requestCode: " + requestCode + "  resultCode: " + resultCode);
            if(CalendarLoginState.hasCalendarPermission()) {
                handleViewSwitch(calendercheckState);
            } else {
                CalendarLoginState.requestCalendarPermission(this);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_SYNC_DAYS) {
            String userSelect = intent.getStringExtra("userSelect");
            // An empty or missing selection keeps the current label and reports nothing.
            if (!TextUtils.isEmpty(userSelect)
                    ) {
                tvSyncDaysSelect.setText(userSelect);
                AnalyticsUtils.reportSyncDaysSelected(this, userSelect);
            }

        }
    }

    private void setFontSize() {
        // Sizes come from FontSizeManager in pixels, so COMPLEX_UNIT_PX is used instead of sp.
        tvSyncDaysTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        tvSyncDaysSelect.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());
        tvSyncRunningTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        tvSyncRunning.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
    }

    private void setSVG() {
        // Both arrow icons get the same tinted drawable.
        ImageView iv1 = findViewById(R.id.iv1);
        ImageView iv2 = findViewById(R.id.iv2);
        DrawableUtils.setTintedDrawable(iv1, R.drawable.common_arrow_down_line, R.color.calendar_color_999999);
        DrawableUtils.setTintedDrawable(iv2, R.drawable.common_arrow_down_line, R.color.calendar_color_999999);
    }

    private void showShortcutTipsDialog() {
        if (mShortcutDialog == null) {
            mShortcutDialog = new W3Dialog(this);
            mShortcutDialog.setTitleText(getResources().getString(R.string.calendar_tip_title));
            mShortcutDialog.setBodyText(getResources().getString(R.string.calendar_add_to_homescreen_tip));
            mShortcutDialog.setLeftButton(getResources().getString(R.string.calendar_cancel), (dialog, which) -> mShortcutDialog.dismiss());
            // The right button opens the system application settings list without dismissing the
            // dialog itself.
            mShortcutDialog.setRightButton(getResources().getString(R.string.calendar_system_settings), (dialog, which) -> startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS)));
            mShortcutDialog.setRightButtonColor(W3Dialog.RightButtonColor.RED);
        }
        mShortcutDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this activity as the callbacks routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        CalendarLogger.debug("CalendarSettingsActivity", "onPermissionsDenied--->I: " + i);
        String moreActionRationale = getResources().getString(R.string.calendar_splash_permission_rationale);
        String moreActionRationaleFormat = String.format(Locale.getDefault(), moreActionRationale, getResources().getString(R.string.calendar_permission_calendar), CalendarConfig.getAppName(), CalendarConfig.getAppName());
        // The settings dialog appears only when a permission was permanently denied. Its
        // go-to-settings button uses request code 2, which onActivityResult handles.
        if (PermissionManager.getInstance().somePermissionPermanentlyDenied(this, list)) {
            PermissionManager.getInstance().showSettingsDialog(this, moreActionRationaleFormat, "", getResources().getString(R.string.calendar_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, getResources().getString(R.string.calendar_go_setting), 2);
        }

        // The switch flips back to the opposite of the state the user asked for, which undoes the
        // toggle that triggered the request.
        btnSyncFlag.setState(!calendercheckState);
    }


    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        CalendarLogger.debug("CalendarSettingsActivity", "onPermissionsGranted--->I: " + i + "  permissionStr: ");

        // Once permission is granted, the stored state is applied in the same way as when
        // permission already existed.
        handleViewSwitch(calendercheckState);
    }
}
