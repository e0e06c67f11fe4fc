/*
 * Hosts the main calendar screen as a set of fragments: a top bar, a bottom bar and a main view
 * whose type (month, three-day or day) comes from stored preferences. Outside single-view mode it
 * also hosts a subscription view that shares the screen with the main view by show and hide.
 * onCreate reads launch extras in handleIntent, builds and wires the fragments in loadFragment,
 * asks for system calendar permission and exports events once it is held, and starts sync and
 * conference tasks when the config allows. Later, MapEvent posts either switch between the main
 * and subscription views or replace the main view with one of a new type.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.event.MapEvent;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.logic.manager.sync.CalendarSyncController;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.CalendarStartupTask;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.CalendarLoginState;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.calendar.data.cloud.CalendarViewTypeEnum;
import com.huawei.welink.calendar.model.manager.conference.ConferenceTaskManager;
import com.huawei.welink.calendar.util.date.TimeZoneUtils;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.ui.main.CalendarBottomFragment;
import com.huawei.welink.calendar.ui.main.CalendarTopFragment;
import com.huawei.welink.calendar.ui.main.DayFragment;
import com.huawei.welink.calendar.ui.main.MonthFragment;
import com.huawei.welink.calendar.ui.main.MoreCalendarFragment;
import com.huawei.welink.calendar.ui.main.ThreeDayFragment;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends CalendarBaseActivity implements PermissionCallbacks {
    private CalendarTopFragment calendarTopFragment;
    private CalendarBottomFragment calendarBottomFragment;
    /**
     * The current month, three-day or day fragment; it is replaced when a calendarViewType event
     * arrives, and both bars are handed the new one each time.
     */
    private BaseCalendarFragment mainFragment;
    /**
     * Stays null in single-view mode, since initFragment returns before creating it.
     */
    private MoreCalendarFragment moreCalendarFragment;
    private String TAG;
    /**
     * Whether to open on tomorrow; set by handleIntent and read by initFragment and loadFragment,
     * so handleIntent has to run first.
     */
    private boolean isTomorrow;
    /**
     * The "subView" launch extra; the value "subscriptionsView" makes initFragment show the
     * subscription view first.
     */
    private String subView;
    /**
     * Tag given to the main fragment, used only on the single-view path.
     */
    private String fragmentTag;

    public MainActivity() {
        // In every method here, when RedirectProxy.redirect reports isSupport the normal body is
        // skipped; methods with a return value return result.result instead.
        if (!RedirectProxy.redirect("MainActivity()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            TAG = "MainActivity";
            isTomorrow = false;
            fragmentTag = "mainFragment";
        }
    }

    private void checkPermission() {
        if (!RedirectProxy.redirect("checkPermission()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            // Exports right away when the permission is already held; otherwise it only requests
            // the permission and leaves the export to onPermissionsGranted.
            if (!CalendarLoginState.hasCalendarPermission()) {
                CalendarLoginState.requestCalendarPermission(this);
            } else {
                exportCalendar();
            }
        }
    }

    private void exportCalendar() {
        if (!RedirectProxy.redirect("exportCalendar()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            // The arguments true and 15 are passed as they are; both export calls in this class
            // use the same pair.
            CalendarEventCache.getInstance().exportToSystemCalendar(true, 15);
        }
    }

    private BaseCalendarFragment getMainFragment(CalendarViewTypeEnum CalendarViewTypeEnum) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMainFragment(com.huawei.welink.calendar.data.cloud.CalendarViewTypeEnum)",
                new Object[]{CalendarViewTypeEnum}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (BaseCalendarFragment) result.result;
        }
        // MONTH gives a MonthFragment, THREEDAY a ThreeDayFragment, and any other value, null
        // included, a DayFragment; each call returns a fresh instance.
        return CalendarViewTypeEnum.MONTH == CalendarViewTypeEnum ? new MonthFragment() : CalendarViewTypeEnum.THREEDAY == CalendarViewTypeEnum ? new ThreeDayFragment() : new DayFragment();
    }

    private void handleIntent() {
        if (!RedirectProxy.redirect("handleIntent()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            Intent intent = getIntent();
            if (intent != null) {
                String isTomorrowDate = intent.getStringExtra("isTomorrow");
                // A string extra "isTomorrow" equal to "1" turns the flag on; any other value, or
                // no extra, leaves it false.
                if (!TextUtils.isEmpty(isTomorrowDate) && "1".equals(isTomorrowDate)) {
                    this.isTomorrow = true;
                }
                // For a launch from a card, the boolean "Tomorrow" extra overrides the string
                // check: with isTomorrow="1" but no Tomorrow extra, the flag ends up false.
                if (isStartFromCard(intent.getExtras())) {
                    this.isTomorrow = intent.getBooleanExtra("Tomorrow", false);
                }
                if (this.isTomorrow) {
                    AnalyticsUtils.reportOpenTomorrow(this);
                }
                // Analytics record whether an intent was present, with an extra report when the
                // screen opens on tomorrow.
                AnalyticsUtils.reportOpenWithIntent(this);
            } else {
                AnalyticsUtils.reportOpenWithoutIntent(this);
            }
            if (intent != null) {
                this.subView = intent.getStringExtra("subView");
            }
        }
    }

    private void initFragment() {
        if (!RedirectProxy.redirect("initFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                // The main fragment is built only once per activity instance; later changes of
                // view type go through onEventMainThread instead.
                if (this.mainFragment == null) {
                    this.mainFragment = getMainFragment(CalendarPreferences.getViewType());
                    BaseCalendarFragment baseCalendarFragment = this.mainFragment;
                    // Only day and month views take the tomorrow flag; a three-day view is left as
                    // created.
                    if (baseCalendarFragment instanceof DayFragment) {
                        ((DayFragment) baseCalendarFragment).setTomorrow(this.isTomorrow);
                    } else if (baseCalendarFragment instanceof MonthFragment) {
                        ((MonthFragment) baseCalendarFragment).setTomorrow(this.isTomorrow);
                    }
                }
                // Single-view mode places only the main fragment, under the "mainFragment" tag,
                // and returns before any subscription fragment exists.
                if (CalendarConfig.isSingleViewMode()) {
                    updateFragment(R.id.indexFragment, this.mainFragment, this.fragmentTag);
                    return;
                }
                if (this.moreCalendarFragment == null) {
                    this.moreCalendarFragment = new MoreCalendarFragment();
                }
                BaseCalendarFragment showCalendarFragment = this.mainFragment;
                BaseCalendarFragment hideCalendarFragment = this.moreCalendarFragment;
                // Relies on calendarBottomFragment already existing, which loadFragment ensures by
                // creating it before calling this method.
                if (!TextUtils.isEmpty(this.subView) && "subscriptionsView".equals(this.subView)) {
                    showCalendarFragment = this.moreCalendarFragment;
                    hideCalendarFragment = this.mainFragment;
                    this.calendarBottomFragment.showSubscriptionSelected();
                }
                // Both containers are filled in one transaction and only one of the two fragments
                // is left visible, so a later switch only has to hide one and show the other.
                fm.beginTransaction().replace(R.id.indexFragment, this.mainFragment).replace(R.id.subscriptionFragment, this.moreCalendarFragment).show(showCalendarFragment).hide(hideCalendarFragment).commit();
            }
        }
    }

    private boolean isStartFromCard(Bundle bundle) {
        RedirectProxy.Result result = RedirectProxy.redirect("isStartFromCard(android.os.Bundle)", new Object[]{bundle}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // A missing bundle or a missing FromSource extra counts as not from a card, because the
        // default "" never matches; the match ignores case, so "fromcard" also counts.
        if (bundle == null || !bundle.getString("FromSource", "").equalsIgnoreCase("FromCard")) {
            return false;
        }
        return true;
    }

    private void loadFragment() {
        if (!RedirectProxy.redirect("loadFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            // Order matters: the bottom fragment must exist before initFragment, which may mark
            // its subscription tab, and the main fragment must exist before the bars are given it.
            this.calendarTopFragment = new CalendarTopFragment();
            updateFragment(R.id.topFragment, this.calendarTopFragment, CalendarTopFragment.class.getSimpleName());
            this.calendarBottomFragment = new CalendarBottomFragment();
            updateFragment(R.id.bottomFragment, this.calendarBottomFragment, CalendarBottomFragment.class.getSimpleName());
            initFragment();
            this.calendarTopFragment.setMainFragment(this.mainFragment);
            this.calendarTopFragment.setBottomFragment(this.calendarBottomFragment);
            // The bottom bar gets the launch tomorrow flag here, while a later view-type change
            // passes false.
            this.calendarBottomFragment.setMainFragment(this.mainFragment, this.isTomorrow);
            if (CalendarConfig.isSingleViewMode()) {
                // The bottom bar does not appear in single-view mode.
                findViewById(R.id.bottomFragment).setVisibility(View.GONE);
            }
        }
    }

    private void switchFragment(Fragment from, Fragment to) {
        if (!RedirectProxy.redirect("switchFragment(androidx.fragment.app.Fragment,androidx.fragment.app.Fragment)", new Object[]{from, to}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            // Does nothing when either fragment is null, as is the case for the subscription
            // fragment in single-view mode.
            if (!(from == null || to == null)) {
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    fm.beginTransaction().hide(from).show(to).commit();
                }
            }
        }
    }

    private void updateFragment(int resId, Fragment fragment, String tag) {
        if (!RedirectProxy.redirect("updateFragment(int,androidx.fragment.app.Fragment,java.lang.String)", new Object[]{new Integer(resId), fragment, tag}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport && fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                fm.beginTransaction().replace(resId, fragment, tag).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            super.onActivityResult(requestCode, resultCode, data);
            // Handled only for request code 2 coming back with resultCode 0, which is
            // Activity.RESULT_CANCELED: the export runs if the permission is now held, otherwise
            // the permission is requested again.
            if (requestCode == 2 && resultCode == 0) {
                CalendarLogger.debug("MainActivity", "onActivityResult2222--->requestCode: " + requestCode + "  resultCode: " + resultCode);
                if (CalendarLoginState.hasCalendarPermission()) {
                    CalendarLogger.info("MainActivity", "有系统日历的读写权限");
                    CalendarEventCache.getInstance().exportToSystemCalendar(true, 15);
                    return;
                }
                CalendarLoginState.requestCalendarPermission(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!RedirectProxy.redirect("onBackPressed()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_month);
        MDM.api().applyPolicy(this, "welink.calendar", false);
        // handleIntent runs before loadFragment because initFragment reads isTomorrow and subView;
        // checkPermission follows once the fragments are in place.
        handleIntent();
        loadFragment();
        checkPermission();
        // Sync, plus conference tasks unless they are disabled, start only outside single-view
        // mode; the settings refresh and the startup task run in both modes.
        if (!CalendarConfig.isSingleViewMode()) {
            CalendarSyncController.startSync();
            if (!CalendarConfig.isConferenceDisabled()) {
                ConferenceTaskManager.getInstance().start();
            }
        }
        CalendarConfig.refreshSettings();
        new CalendarStartupTask().run();
        ActivityUtils.applyWindowStyle(this);
    }

    @Override
    protected void onDestroy() {
        if (!RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            // Each fragment still referenced gets onDetach and has its field cleared; null fields,
            // such as the subscription fragment in single-view mode, are skipped. The time-zone
            // list in TimeZoneUtils is cleared before super.onDestroy.
            BaseCalendarFragment baseCalendarFragment = this.mainFragment;
            if (baseCalendarFragment != null) {
                baseCalendarFragment.onDetach();
                this.mainFragment = null;
            }
            BaseCalendarFragment baseCalendarFragment2 = this.calendarTopFragment;
            if (baseCalendarFragment2 != null) {
                baseCalendarFragment2.onDetach();
                this.calendarTopFragment = null;
            }
            BaseCalendarFragment baseCalendarFragment3 = this.calendarBottomFragment;
            if (baseCalendarFragment3 != null) {
                baseCalendarFragment3.onDetach();
                this.calendarBottomFragment = null;
            }
            BaseCalendarFragment baseCalendarFragment4 = this.moreCalendarFragment;
            if (baseCalendarFragment4 != null) {
                baseCalendarFragment4.onDetach();
                this.moreCalendarFragment = null;
            }
            TimeZoneUtils.clearTimeZoneList();
            super.onDestroy();
        }
    }

    @Subscribe
    public void onEventMainThread(MapEvent event) {
        if (!RedirectProxy.redirect("onEventMainThread(com.huawei.welink.calendar.data.event.MapEvent)", new Object[]{event}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport && event != null) {
            SimpleArrayMap<String, Object> mData = event.data;
            if (mData != null) {
                // The "buttonClick" value is parsed as a view id: the mine layout brings back the
                // main view and tells the subscription fragment it is hidden, and the subscription
                // layout does the reverse. A value that is not an integer is caught and logged.
                Object buttonClick = mData.get("buttonClick");
                if (buttonClick != null) {
                    try {
                        int clickViewId = Integer.parseInt(buttonClick.toString());
                        if (clickViewId == R.id.calendar_mine_layout) {
                            switchFragment(this.moreCalendarFragment, this.mainFragment);
                            this.moreCalendarFragment.onFragmentHidden();
                        } else if (clickViewId == R.id.calendar_subscription_layout) {
                            switchFragment(this.mainFragment, this.moreCalendarFragment);
                        }
                    } catch (Exception e) {
                        CalendarLogger.error("MainActivity", "EventBus Error:" + e);
                    }
                }
                // Checked independently of buttonClick, so one event can carry both keys. The
                // value must be a CalendarViewTypeEnum for the cast to succeed; a new main
                // fragment of that type is handed to both bars with tomorrow set to false and
                // swapped into the main container.
                Object calendarType = event.data.get("calendarViewType");
                if (calendarType != null) {
                    CalendarViewTypeEnum CalendarViewTypeEnum = (CalendarViewTypeEnum) calendarType;
                    this.mainFragment = getMainFragment(CalendarViewTypeEnum);
                    this.calendarTopFragment.setMainFragment(this.mainFragment);
                    this.calendarBottomFragment.setMainFragment(this.mainFragment, false);
                    updateFragment();
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Denial is ignored: no export happens and nothing further is requested.
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode), list}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissionStr) {
        if (!RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode), permissionStr}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            // Any granted permission request, whatever its code, triggers the export.
            CalendarLogger.info("MainActivity", "onPermissionsGranted--->I: " + requestCode + "  permissionStr: ");
            exportCalendar();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!RedirectProxy.redirect("onRequestPermissionsResult(int,java.lang.String[],int[])", new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Results are passed on to CalendarLoginState together with this activity, which
            // implements PermissionCallbacks.
            CalendarLoginState.handlePermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    private void updateFragment() {
        if (!RedirectProxy.redirect("updateFragment()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect).isSupport) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm != null) {
                // commitAllowingStateLoss lets the swap go through even when the event arrives
                // after the activity's state was saved, where commit would throw
                // IllegalStateException; the subscription fragment is hidden only when it exists.
                FragmentTransaction ft = fm.beginTransaction().replace(R.id.indexFragment, this.mainFragment).show(this.mainFragment);
                if (this.moreCalendarFragment != null) {
                    ft.hide(this.moreCalendarFragment);
                }
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Each hotfixCallSuper__ method calls the superclass version directly, reaching the parent
     * implementation without going through this class's override.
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
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected boolean isUseEventBus() {
        RedirectProxy.Result result = RedirectProxy.redirect("isUseEventBus()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_MainActivity$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Answers true, telling the base class that this activity uses the event bus, which is how
        // onEventMainThread receives MapEvent posts.
        return true;
    }
}
