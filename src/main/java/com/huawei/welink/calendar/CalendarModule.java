/*
 * Acts as the calendar module's lifecycle entry point: onLoad registers a cache action and
 * publishes activities, bundle methods, views and a fragment under string aliases; onStart either
 * runs holiday-only maintenance or sets up accounts, sync and the daily calendar sync; onStop
 * unregisters and resets. After onStart registers with the default EventBus, events for calendar
 * pushes, calendar subscriptions, mail login, font size and app status drive local schedule
 * updates, card refreshes and starting or stopping sync. A card refresh goes out two ways: a
 * CardRefreshEvent(15) on the bus and a router call to a method URI. Push refreshes pass through
 * mHandler so that bursts of pushes collapse into one refresh. Shared state lives in static
 * AccountUtil fields and CalendarPreferences, mainly the first-install flag, the last account and
 * the last sync date, and most methods begin with a RedirectProxy.redirect check that returns
 * early when it reports isSupport.
 */
package com.huawei.welink.calendar;

import android.icu.text.SimpleDateFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hwmail.eas.CalendarApi;
import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eventbus.CalendarEvent;
import com.huawei.hwmail.eventbus.CalendarSubscriptionEvent;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.cache.CacheAction;
import com.huawei.it.w3m.core.cache.CacheInfo;
import com.huawei.it.w3m.core.eventbus.AppStatusEvent;
import com.huawei.it.w3m.core.eventbus.FontSizeEvent;
import com.huawei.it.w3m.core.eventbus.MailEvent;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.welink.calendar.data.event.CardRefreshEvent;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.logic.manager.sync.CalendarSyncController;
import com.huawei.welink.calendar.model.manager.call.CalendarBundleServiceImpl;
import com.huawei.welink.calendar.model.manager.cloud.CloudCacheManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudDataManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudHolidayRequest;
import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;
import com.huawei.welink.calendar.model.manager.holiday.HolidayManager;
import com.huawei.welink.calendar.model.manager.holiday.HolidaySyncManager;
import com.huawei.welink.calendar.ui.activity.CalendarAddScheduleActivity;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity;
import com.huawei.welink.calendar.ui.activity.CalendarSettingsActivity;
import com.huawei.welink.calendar.ui.activity.CalendarShareDetailActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamLeafletActivity;
import com.huawei.welink.calendar.ui.activity.MainActivity;
import com.huawei.welink.calendar.ui.card.CalendarTabFragment;
import com.huawei.welink.calendar.ui.card.ScheduleListView;
import com.huawei.welink.calendar.ui.card.ShareCalendarCardView;
import com.huawei.welink.calendar.ui.card.WorkbenchCalendarCard;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.CalendarLoginState;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;
import com.huawei.welink.core.api.cache.AppCache;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.api.BaseModule;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日历模块入口：导出Activity、方法和View，并处理登录、推送、字体和前后台等事件。
 */
public class CalendarModule extends BaseModule {
    private static final String TAG = "CalendarModule";

    /**
     * Debounces card refreshes after pushes. onEventMainThread(CalendarEvent) removes any pending
     * what=1 message and sends it again with a 300 ms delay, so only the last of several quick
     * pushes reaches handleMessage.
     */
    private Handler mHandler;

    public CalendarModule() {
        if (RedirectProxy.redirect("CalendarModule()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // Uses the no-argument Handler constructor, so it is bound to the Looper of the thread
        // that builds the module, and the delayed refreshes run on that thread.
        mHandler = new Handler() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarModule$4(com.huawei.welink.calendar.CalendarModule)", new Object[]{CalendarModule.this}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$4$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$4$PatchRedirect).isSupport) {
                    return;
                }
                CalendarLogger.debug(TAG, "Eventbus消息通知更新日历卡片UI");
                // Any message, whatever its what value, refreshes the card both on the bus and
                // through the router.
                EventBus.getDefault().post(new CardRefreshEvent(15));
                notifyCardRefresh();
            }

            // Exposes the superclass handleMessage under a separate name, since the override above
            // never calls super.
            @CallSuper
            public void hotfixCallSuper__handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 检查假期数据是否最新，如果版本号变化，就清除数据
     */
    private void checkHRHolidayDataIsUpdate() {
        if (RedirectProxy.redirect("checkHRHolidayDataIsUpdate()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // A saved version of 0 means none has been stored yet. Otherwise data is reset only when
        // the installed version code is greater than the saved one: saved 100 with installed 101
        // resets, while saved 101 with installed 101 keeps the data.
        int savedVersion = CalendarPreferences.getHolidayDataVersion();
        if (savedVersion == 0 || PackageUtils.getVersionCode() > savedVersion) {
            // The version is written first, and then holiday data and holiday status are reset
            // together.
            CalendarPreferences.updateHolidayDataVersion();
            HolidayManager.resetHolidayData();
            HolidayManager.resetHolidayStatus();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        if (RedirectProxy.redirect("clearCache()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }

        // Clears nothing itself. It only registers, under the module alias, the action whose
        // clearCache and getCacheInfo do the work, which is why onLoad can call it before anything
        // else is set up.
        AppCache.api().registerCacheAction(getAlias(), new CacheAction() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarModule$1(com.huawei.welink.calendar.CalendarModule)", new Object[]{CalendarModule.this}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$1$PatchRedirect).isSupport;
            }

            @Override
            public boolean clearCache() {
                RedirectProxy.Result result = RedirectProxy.redirect("clearCache()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$1$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                // Drops both the CloudCacheManager cache and the cached data held by
                // CloudDataManager, so neither stale copy survives a clear.
                CloudCacheManager.clearCache();
                CloudDataManager.getInstance().setCachedData(null);
                CalendarLogger.debug(TAG, "clearCache");
                // Always reports success. An exception thrown by either clear call is not caught
                // here.
                return true;
            }

            @Override
            public CacheInfo getCacheInfo() {
                RedirectProxy.Result result = RedirectProxy.redirect("getCacheInfo()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$1$PatchRedirect);
                if (result.isSupport) {
                    return (CacheInfo) result.result;
                }
                // Only the CloudCacheManager size is reported, and the log marks it in bytes.
                // CloudDataManager's in-memory data is not counted.
                long cacheSize = CloudCacheManager.getCacheSize();
                // The display name comes from the module context, while the description comes from
                // the application context held by CalendarConfig.
                String displayName = getContext().getString(R.string.calendar_app_name);
                String cacheDescribe = CalendarConfig.getApplicationContext().getString(R.string.calendar_cache_describe);
                CalendarLogger.debug(TAG, "getCacheSize() cacheSize=" + cacheSize + "B, displayName=" + displayName);
                return new CacheInfo(getAlias(), displayName, cacheSize, cacheDescribe);
            }
        });
    }

    /**
     * 导出Activity
     */
    private void exportCalendarActivity() {
        if (RedirectProxy.redirect("exportCalendarActivity()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // MainActivity is the default target and is also reachable as home and MainActivity.
        // Several activities have two aliases, so callers using either name reach the same screen.
        exportDefaultActivity(MainActivity.class);
        exportActivity("home", MainActivity.class);
        exportActivity("MainActivity", MainActivity.class);
        exportActivity("createview", CalendarAddScheduleActivity.class);
        exportActivity("settingview", CalendarSettingsActivity.class);
        exportActivity("viewScheduleDetail", CalendarScheduleDetailActivity.class);
        exportActivity("detailCalendarEvent", CalendarScheduleDetailActivity.class);
        exportActivity("viewCalendar", CalendarShareDetailActivity.class);
        exportActivity("coshareView", CalendarShareDetailActivity.class);
        exportActivity("teamCalendar", CalendarTeamLeafletActivity.class);
    }

    /**
     * 导出其他接口
     */
    private void exportCalendarMethod() {
        if (RedirectProxy.redirect("exportCalendarMethod()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // Each entry maps an exported name to a CalendarBundleServiceImpl method, with a parameter
        // type array and a parameter name array. The two arrays must keep the same length and
        // position order.
        exportMethod("initCalendarModule", CalendarBundleServiceImpl.class, "initCalendarModule");
        exportMethod("queryweekend", CalendarBundleServiceImpl.class, "queryweekend", new Class[]{String.class}, new String[]{"date"});
        exportMethod("queryweekdaystatus", CalendarBundleServiceImpl.class, "queryweekdaystatus", new Class[]{String.class, String.class}, new String[]{"employeeNumber", "date"});
        exportMethod("queryMeetingSchedules", CalendarBundleServiceImpl.class, "queryMeetingSchedules", new Class[]{String.class, String.class, String.class}, new String[]{"bundleName", "searchBeginTimeMS", "searchEndTimeMS"});
        exportMethod("queryDateMeetingSchedules", CalendarBundleServiceImpl.class, "queryDateMeetingSchedules", new Class[]{String.class, String.class}, new String[]{"bundleName", "date"});
        // The exported name SearchAttendees differs from the implementing method
        // queryMeetingAttendees, so renaming one side needs the mapping updated here.
        exportMethod("SearchAttendees", CalendarBundleServiceImpl.class, "queryMeetingAttendees", new Class[]{String.class, String.class}, new String[]{"searchKey", "type"});
        // The second parameter is typed Long, unlike the String parameters of the other exports.
        exportMethod("getPersonHolidayStatus", CalendarBundleServiceImpl.class, "getPersonHolidayStatus", new Class[]{String.class, Long.class}, new String[]{"employeeNumber", "todayMS"});
        exportMethod("createSchedule", CalendarBundleServiceImpl.class, "createSchedule", new Class[]{String.class}, new String[]{"scheduleContent"});
        exportMethod("deleteSchedule", CalendarBundleServiceImpl.class, "deleteSchedule", new Class[]{String.class}, new String[]{"scheduleID"});
        exportMethod("operateSchedule", CalendarBundleServiceImpl.class, "operateSchedule", new Class[]{String.class, String.class, String.class, String.class}, new String[]{"bundleName", "uuid", "recurrenceId", "operateType"});
        exportMethod("queryCardCalendar", CalendarBundleServiceImpl.class, "queryCardCalendar");
        exportMethod("joinMeeting", CalendarBundleServiceImpl.class, "joinMeeting", new Class[]{String.class, String.class, String.class}, new String[]{"bundleName", "uuid", "recurrenceId"});
    }

    /**
     * 导出View
     */
    private void exportCalendarView() {
        if (RedirectProxy.redirect("exportCalendarView()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // Views are exported by alias, and the tab is exported through exportFragment rather than
        // exportView.
        exportView("CalendarCardView", WorkbenchCalendarCard.class);
        exportView("scheduleListView", ScheduleListView.class);
        exportView("shareCalendarCardView", ShareCalendarCardView.class);
        exportFragment("tab", CalendarTabFragment.class);
    }

    /**
     * 获取当前企业会议限制时长
     */
    private void initConferenceLimitTime() {
        if (RedirectProxy.redirect("initConferenceLimitTime()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }

        // The tenant config request runs through CalendarConfig.runInBackground, so initData does
        // not block on the network.
        CalendarConfig.runInBackground(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarModule$5(com.huawei.welink.calendar.CalendarModule)", new Object[]{CalendarModule.this}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$5$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$5$PatchRedirect).isSupport) {
                    return;
                }
                String tenantId = AccountUtil.getTenantId();
                // The body is read as JSON holding a data array of objects with code and value
                // fields. The first item whose code is CONF_LENGTH supplies the stored limit.
                HttpResponse conferenceLimitTimeResponse = new CloudHolidayRequest().queryTenantConfig(tenantId);
                // 服务端返回相应信息
                if (conferenceLimitTimeResponse.getStatusCode() == 200) {
                    // A body that is not JSON, or one with no data array, throws JSONException.
                    // That exception is logged and leaves the stored limit unchanged.
                    String conferenceLimitTime = conferenceLimitTimeResponse.getBody().toString();
                    try {
                        JSONObject obj = new JSONObject(conferenceLimitTime);
                        JSONArray array = obj.getJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);

                            // optString returns an empty string for a missing code, so such items
                            // are skipped instead of failing the whole parse.
                            if ("CONF_LENGTH".equals(item.optString("code"))) {
                                String timeStr = item.optString("value");
                                CalendarPreferences.setConferenceLimitTime(timeStr);
                                CalendarLogger.log(TAG, "当前租户会议限制时长为：" + timeStr);
                                // Stops at the first match. If no item matches, nothing is written
                                // and the earlier stored limit stays in use.
                                return;
                            }
                        }

                    } catch (JSONException e) {
                        CalendarLogger.error(TAG, e);
                    }
                } else {
                    // 请求失败
                    CalendarLogger.log(TAG, "服务端返回错误信息： statusCode="
                            + conferenceLimitTimeResponse.getStatusCode() + ", responseBody="
                            + conferenceLimitTimeResponse.getBody());
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // 只要上次是登录成功过，就设置true
        if (AccountUtil.isLastLoginSuccess()) {
            // The flag is only raised here and never lowered, so an unsuccessful last login leaves
            // AccountUtil.isMailLoginSuccess as it already was.
            CalendarLogger.debug(TAG, "setMailLoginSuccess");
            AccountUtil.isMailLoginSuccess = true;
        }
        CalendarLogger.debug(TAG, "userName=" + AccountUtil.getUserName() + ", tenantId=" + AccountUtil.getTenantId());
        // Order matters here. The account is refreshed first, then the sync controller is
        // initialized and started, and only then is the conference-limit request queued.
        AccountUtil.refreshAccount();
        CalendarSyncController.init();
        CalendarSyncController.start();
        // 获取最新的会议限制时长
        initConferenceLimitTime();
    } // end of initData()

    /**
     * 判断登录账号是否有变化
     *
     * @return 账号是否有变化
     */
    private static boolean isGatewayAccessChange() {
        // Static, so the redirect check gets null instead of this.
        RedirectProxy.Result result = RedirectProxy.redirect("isGatewayAccessChange()", new Object[0], null, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        CalendarLogger.debug(TAG, "isGatewayAccessChange start");
        // Compares the account saved by setLastAccount in the MailEvent handler with the current
        // user name.
        String oldAccount = CalendarPreferences.getLastAccount();
        String curAccount = AccountUtil.getUserName();
        CalendarLogger.info(TAG, "oldAccount=" + oldAccount + ", newAccount=" + curAccount);
        // Uses plain, case-sensitive String equality, so "A" and "a" count as a change. A change
        // leads the MailEvent handler to wipe data and run a whole-calendar sync.
        boolean isChange = !oldAccount.equals(curAccount);
        if (isChange) {
            CalendarLogger.info(TAG, "isGatewayAccessChange result: has change");
        } else {
            CalendarLogger.info(TAG, "isGatewayAccessChange result: no change");
        }
        return isChange;
    }

    /**
     * 通知We码刷新日历卡片
     */
    private void notifyCardRefresh() {
        // Sends the router half of a card refresh. Each caller also posts CardRefreshEvent(15) on
        // the bus.
        if (RedirectProxy.redirect("notifyCardRefresh()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // 通知We码卡片更析
        CalendarLogger.debug(TAG, "通知we码卡片更析");
        try {
            String method = String.format("method://welink.store/refreshCalendarCard", "UTF-8");
            // Any exception from the router is logged and swallowed, so the calling event handler
            // continues normally.
            AppRouter.getInstance().openUri(method);
        } catch (Exception e) {
            CalendarLogger.exception(e);
        }
    }

    private void resetData() {
        // Called from onStop outside holiday-only mode. Setting first-install to true makes the
        // next onStart run a whole-calendar sync and makes the next successful MailEvent wipe all
        // data before syncing again.
        if (RedirectProxy.redirect("resetData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // 恢复初始值
        AccountUtil.reset();
        CalendarSyncController.stop();
        CalendarPreferences.setFirstInstall(true);

    }

    private boolean todayIsSync(int type) {
        // Only type 15 can report that today is already synced. The user must be logged in, and
        // today formatted as yyyyMMdd must equal the stored last sync date. Type 16, or any other
        // value, returns false, so a whole-calendar sync is never skipped.
        RedirectProxy.Result result = RedirectProxy.redirect("todayIsSync(int)", new Object[]{type}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        if (type == 15) {
            // 用户已经登录
            if (CalendarLoginState.isLoggedIn()) {
                // The ICU SimpleDateFormat uses the default locale and time zone, so "today"
                // follows the device clock and zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String today = sdf.format(new Date(System.currentTimeMillis()));
                if (today.equals(CalendarPreferences.getLastSyncDate())) {// 当天已同步
                    CalendarLogger.info(TAG, "The login on that day has already been synchronized.");
                    return true;
                }
            }
        }
        return false;
    }

    public void cleanAllDataAndCache() {
        // Clears every preference first and then all holiday data. The MailEvent handler writes
        // the last account and the first-install flag after this call, so those values survive the
        // clear.
        if (RedirectProxy.redirect("cleanAllDataAndCache()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        CalendarPreferences.clearAll();
        HolidayManager.clearAllHolidayData();
    }

    /**
     * 日历推送事件，更新本地日程后延迟刷新卡片
     *
     * @param event 推送事件
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(CalendarEvent event) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.hwmail.eventbus.CalendarEvent)", new Object[]{event}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        try {
            // This is a sticky BACKGROUND subscriber. EventBus runs it off the main thread, and on
            // register it immediately receives the last sticky CalendarEvent, if one was posted.
            if (event != null && event.getCount() != 0) {
                String type = event.getType();
                int count = event.getCount();
                List ids = event.getIds();
                List clientUids = event.getClientUids();
                CalendarLogger.debug(TAG, "Push" + " 类型：" + type + ", 数量：" + count + ", id值：" + ((ids != null) ? Arrays.toString(ids.toArray()) : "null")
                        + ", clientUid值：" + ((clientUids != null) ? Arrays.toString(clientUids.toArray()) : "null"));

                // Events with no ids are dropped after logging, and no refresh is scheduled for
                // them.
                if (count == 0 || ids == null || ids.size() == 0) {
                    return;
                }

                // The local cache is updated first. Then the pending refresh is cancelled and
                // armed again for 300 ms: three pushes 100 ms apart give one refresh about 300 ms
                // after the last push.
                CalendarEventCache.getInstance().handlePush(type, ids, clientUids);
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 300L);
                return;
            }
            CalendarLogger.info(TAG, "Push,event == null or count == 0");
        } catch (Exception e) {
            // Any exception, including one from handlePush, is logged under the Push tag instead
            // of TAG, and the event is dropped without a refresh.
            CalendarLogger.error("Push", e);
        }
    }

    /**
     * 模块加载：清除缓存，导出Activity、方法和View
     */
    @Override public void onLoad() {
        if (RedirectProxy.redirect("onLoad()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // Only registers and exports here. Account, sync and event work waits until onStart.
        CalendarLogger.info(TAG, "onLoad()");

        // 清除缓存
        clearCache();

        // 导出 基础框架
        exportCalendarActivity();
        exportCalendarMethod();
        exportCalendarView();
    }

    /**
     * 模块启动
     */
    @Override public void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.info(TAG, "onStart()");

        // Holiday-only mode skips account, sync and schedule setup entirely and only refreshes
        // holiday data in the background.
        if (CalendarConfig.isHolidayOnlyMode()) {
            CalendarConfig.runInBackground(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("CalendarModule$2(com.huawei.welink.calendar.CalendarModule)", new Object[]{CalendarModule.this}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$2$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // The version check runs before the sync manager reset, so a package upgrade
                    // clears stale holiday data before syncing starts again.
                    checkHRHolidayDataIsUpdate();
                    HolidaySyncManager.getInstance().reset();
                }
            });
        } else {
            // initData runs on the calling thread before CalendarApi.initForCloud(false). Only the
            // conference-limit request inside it goes to the background.
            initData();
            CalendarApi.initForCloud(false);

            CalendarConfig.runInBackground(new Runnable() {
                {
                    boolean isSupport = RedirectProxy.redirect("CalendarModule$3(com.huawei.welink.calendar.CalendarModule)", new Object[]{CalendarModule.this}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$3$PatchRedirect).isSupport;
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$3$PatchRedirect).isSupport) {
                        return;
                    }
                    // 首次安装应用，保存安装日期
                    if (CalendarPreferences.getInstallTime() == 0) {
                        CalendarPreferences.setInstallTime(System.currentTimeMillis());
                    }
                    CalendarLogger.record(TAG, String.format(Locale.ROOT, "%s %s: %s", "启动WeLink或切换租户后 onStart", "log_country_code", CountryCodeManager.getInstance().getCountryCode()));
                    // 第一次加载默认本地国家
                    if (TextUtils.isEmpty(HolidayCountryManager.getInstance().getCountryCode())) {
                        HolidayCountryManager.getInstance().setCountry("CN", "中国", "", "", "");
                    }
                }
            });

            // 登录后每天调一次日程接口
            final int TIMED_LOGIN_CARD_REFRESH_TYPE = 15;
            final int SYNC_WHOLE_CALENDAR_TYPE = 16;
            final int SYNC_FUTURE_CALENDAR_TYPE = 15;
            // On first install the check passes type 16, which todayIsSync never reports as done,
            // so the whole-calendar sync always runs. Otherwise type 15 skips the future sync when
            // today's date is already recorded.
            boolean isFirstInstall = CalendarPreferences.isFirstInstall();
            if (!todayIsSync(isFirstInstall ? SYNC_WHOLE_CALENDAR_TYPE : TIMED_LOGIN_CARD_REFRESH_TYPE)) {
                CalendarEventCache.getInstance().sync(true,
                        isFirstInstall ? SYNC_WHOLE_CALENDAR_TYPE : SYNC_FUTURE_CALENDAR_TYPE);
            }
            // Cleared after the sync decision and before registration. A sticky MailEvent
            // delivered on register therefore sees first-install false and falls through to the
            // account-change check instead of wiping data again.
            CalendarPreferences.setFirstInstall(false);
        } // end of else !CalendarConfig.isHolidayOnlyMode()

        // 注册订阅Event
        EventBus.getDefault().register(this);
    } // end of onStart()

    /**
     * 服务关闭
     */
    @Override public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // Unregisters before resetting, so no subscriber runs against half-reset account state.
        EventBus.getDefault().unregister(this);
        if (!CalendarConfig.isHolidayOnlyMode()) {
            resetData();
        }
        CalendarLogger.info(TAG, "CalendarModule -> onTerminate end");
    }

    /**
     * 邮箱登录结果事件
     *
     * @param mailEvent loginEvent
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(MailEvent mailEvent) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.it.w3m.core.eventbus.MailEvent)", new Object[]{mailEvent}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // The SDK login state is read once up front. It later decides whether a nonzero authCode
        // still goes on to sync.
        boolean isLoginSuccessful = CalendarApi.isLoginSuccessful();
        CalendarLogger.info(TAG, "SdkLogin -> MailEvent loginResult(0 is success): authCode=" + mailEvent.authCode + " isLoginSuccessful=" + isLoginSuccessful + "," + AccountUtil.isMailLoginSuccess);

        // 更新Mailbox为空的情况
        if (TextUtils.isEmpty(MailApi.getInstance().getMailAddress())) {
            // An empty mail address lowers the login flag. With an address and authCode 0
            // (success, per the log), the account is saved instead. In every other case neither
            // happens.
            AccountUtil.isMailLoginSuccess = false;
            CalendarLogger.debug(TAG, "set isMailLoginSuccess false");
        } else if (mailEvent.authCode == 0) {
            AccountUtil.saveAccount(MailApi.getInstance().getMailAddress(), MailApi.getInstance().getUserId(),
                    MailApi.getInstance().getTenantId(), MailApi.getInstance().getToken());
        }

        // The card is refreshed for every authCode except 1007 and 61423, including failed logins.
        if (mailEvent.authCode != 1007
            && mailEvent.authCode != 61423) {
            EventBus.getDefault().post(new CardRefreshEvent(15));
            notifyCardRefresh();
        }
        // 未登录或登录失败不更新
        if (mailEvent.authCode != 0 && !isLoginSuccessful) {
            // Stops when authCode is nonzero and the SDK reports no login. A nonzero authCode with
            // isLoginSuccessful true still continues.
            return;
        }
        boolean syncSetting = CalendarPreferences.isSyncToPhoneCalendar();
        boolean isFirstInstall = CalendarPreferences.isFirstInstall();
        CalendarLogger.info(TAG, "SdkLogin ->syncSetting: " + syncSetting + "  isFirstInstall: " + isFirstInstall);

        final int SYNC_WHOLE_CALENDAR_TYPE = 16;
        final int SYNC_FUTURE_CALENDAR_TYPE = 15;

        // Defaults to the future sync. A first install or an account change wipes data, stores the
        // current user name and switches to the whole sync.
        int whichSyncType = SYNC_FUTURE_CALENDAR_TYPE;
        if (isFirstInstall) {
            whichSyncType = SYNC_WHOLE_CALENDAR_TYPE;
            cleanAllDataAndCache();
            CalendarPreferences.setLastAccount(AccountUtil.getUserName());
            // Only the first-install branch clears the flag. In the account-change branch it is
            // already false.
            CalendarPreferences.setFirstInstall(false);
        } else if (isGatewayAccessChange()) {
            cleanAllDataAndCache();
            CalendarPreferences.setLastAccount(AccountUtil.getUserName());
            whichSyncType = SYNC_WHOLE_CALENDAR_TYPE;
        }

        // With sync to the phone calendar turned off, no sync runs, even after a wipe, and the
        // WeLink account is removed from the system calendar.
        if (syncSetting) {
            // For type 16 todayIsSync is always false, so a wipe is always followed by a whole
            // sync when syncing is on.
            if (!todayIsSync(whichSyncType)) {
                CalendarEventCache.getInstance().sync(true, whichSyncType);
            }
        } else {
            CalendarLogger.info(TAG, "'同步到手机日历'的状态为false，删除系统日历中的WeLink账户");
            CalendarEventCache.getInstance().removeSystemCalendarAccount();
        }

        if (!CalendarConfig.isHolidayOnlyMode()) {
            // Sets the flag even if an empty address lowered it above. The bare CalendarEvent
            // posted next also reaches this class's own CalendarEvent subscriber, because the
            // module is registered at this point.
            AccountUtil.isMailLoginSuccess = true;
            CalendarLogger.debug(TAG, "set isMailLoginSuccess true");
            EventBus.getDefault().post(new CalendarEvent());
        }
    } // end of onEventMainThread(MailEvent mailEvent)

    /**
     * 设置页字体变换重绘功能
     *
     * @param fontSizeEvent fontChangeListener
     */
    @Subscribe
    public void onEventMainThread(FontSizeEvent fontSizeEvent) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.it.w3m.core.eventbus.FontSizeEvent)", new Object[]{fontSizeEvent}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        // A plain @Subscribe runs on the posting thread and is not sticky. Font sizes are reloaded
        // before the refresh so that the redrawn card uses them.
        if (fontSizeEvent != null) {
            FontSizeManager.getInstance().refresh();
            //刷新卡片UI
            EventBus.getDefault().post(new CardRefreshEvent(15));
            notifyCardRefresh();
        }
    }

    /**
     * Sticky MAIN-thread subscriber that does nothing in holiday-only mode. Otherwise status 1
     * starts the sync controller, status 2 stops it, and any other value is ignored.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppStatusEvent appStatusEvent) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.it.w3m.core.eventbus.AppStatusEvent)", new Object[]{appStatusEvent}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        if (!CalendarConfig.isHolidayOnlyMode()) {
            int status = appStatusEvent.status;
            switch (status) {
                case 1:
                    CalendarSyncController.start();
                    break;
                case 2:
                    CalendarSyncController.stop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 订阅日历推送事件，更新本地日程
     *
     * @param event 推送事件
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(CalendarSubscriptionEvent event) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.hwmail.eventbus.CalendarSubscriptionEvent)", new Object[]{event}, this, RedirectController.com_huawei_welink_calendar_CalendarModule$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Follows the same path as the CalendarEvent push, except that a null event is logged
            // separately and a zero count returns after logging.
            if (event == null) {
                CalendarLogger.info(TAG, "Subscription,event == null");
                return;
            }
            String type = event.getType();
            int count = event.getCount();
            List ids = event.getIds();
            List clientUids = event.getClientUids();
            CalendarLogger.debug(TAG, "(Subscription) Push" + " 类型：" + type + ", 数量：" + count + ", id值：" + ((ids != null) ? Arrays.toString(ids.toArray()) : "null")
                                  + ", clientUid值：" + ((clientUids != null) ? Arrays.toString(clientUids.toArray()) : "null"));
            if (count == 0 || ids == null || ids.size() == 0) {
                return;
            }

            // Only the cache is updated. No mHandler message is sent, so a subscription push does
            // not refresh the card by itself.
            CalendarEventCache.getInstance().handlePush(type, ids, clientUids);
        } catch (Exception e) {
            CalendarLogger.error("Push", e);
        }
    }

    /**
     * These three methods expose BaseModule's onLoad, onStart and onStop under separate names,
     * since the overrides in this class never call super.
     */
    @CallSuper
    public void hotfixCallSuper__onLoad() {
        super.onLoad();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }
}
