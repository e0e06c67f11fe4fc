/*
 * Shows one team calendar's home screen. The screen has a colored header with title, description
 * and creator, and a paged schedule list grouped under day headers. Its add, share and settings
 * actions depend on the viewer's privileges. onCreate wires the views, reads the calendar and
 * identity from the intent and asks the presenter for privileges; the privilege callbacks then
 * request schedules and redraw the gated controls, and onScheduleListLoaded binds each page.
 * loadedCount is both the next request offset and the signal to start over, so resetting it to 0
 * before a query makes the next bind replace the list. Event bus notifications can reload the
 * list, replace the header data or close the screen.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.utils.storage.BitmapHelper;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.StatusBarUtils;
import com.huawei.welink.calendar.model.manager.team.ShareTeamCalendarUtils;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarEvent;
import com.huawei.welink.calendar.model.manager.team.TeamScheduleEvent;
import com.huawei.welink.calendar.model.manager.team.adapter.ListItem;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamScheduleAdapter;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamScheduleHeadItem;
import com.huawei.welink.calendar.model.manager.team.adapter.TeamScheduleItem;
import com.huawei.welink.calendar.presenter.team.TeamCalendarHomePresenter;
import com.huawei.welink.calendar.presenter.team.TeamCalendarHomePresenterImpl;
import com.huawei.welink.calendar.ui.team.TeamMemberListener;
import com.huawei.welink.calendar.ui.view.PullRefreshListView;
import com.huawei.welink.calendar.util.bundle.BundleUtils;
import com.huawei.welink.calendar.util.bundle.ContactUtils;
import com.huawei.welink.calendar.util.date.DateUtils;
import com.huawei.welink.calendar.util.date.DateTimeUtils;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队日历首页列表
 *
 */
public class CalendarTeamHomeActivity extends CalendarBaseActivity implements View.OnClickListener, TeamMemberListener {

    /**
     * Calendar being shown, read from the intent extra "teamcalendar" and replaced by onNewIntent
     * or a type 1 calendar event. Its id keys every presenter request, and it is passed on to the
     * add, settings and detail screens.
     */
    private ResponseTeamCalendarDataBean teamCalendar;
    /**
     * Creator's contact, set only when the lookup in refreshUi returns exactly one match; share()
     * does nothing while it is null.
     */
    private ContactBD contactBD;
    /**
     * Created in initData with this activity passed in; the overridden callbacks below handle what
     * it reports.
     */
    private TeamCalendarHomePresenter presenter;

    private LinearLayout rootLayout;
    private TextView titleTV;
    private TextView creatorTV;
    private TextView descTV;

    private TeamScheduleAdapter teamScheduleAdapter;
    private PullRefreshListView mScheduleListView;

    private View mEmptyViewAddExtra;
    private LinearLayout mAddScheduleMenuLinearLayout;
    private TextView mAddSchedule;
    private TextView mEmptyAddSchedule;

    private ImageButton mShareImageButton;
    private ImageButton mSetImageButton;
    private ImageView mBackImageView;
    private WeEmptyView mEmptyView;

    /**
     * Only "owner" or "manager", in any case, has an effect: either one grants all four flags
     * before the privilege response arrives.
     */
    private String identity;//自己的身份。
    /**
     * Rows for the adapter: a TeamScheduleHeadItem before each new day's first schedule, followed
     * by TeamScheduleItem rows. It is handed to the adapter once and then changed in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<ListItem> listItem = new ArrayList<>();
    /**
     * Day-start values that already have a header row; kept across pages so a day split between
     * two pages gets only one header.
     */
    private List<Long> dateList = new ArrayList<>();
    /**
     * Also the offset of the next page request; bindSchedules clears the rows when it is 0.
     */
    private int loadedCount = 0;// 已经请求了多少条日程。
    /**
     * Schedules asked for per request; with 45 in total, successive loads bring 20, 20 and 5.
     */
    private int pageSize = 20;

    /**
     * canManage lets a schedule row open its detail (rows are otherwise marked no-permission),
     * canShare shows the share button, canSetTeam the settings button, and canCreateSchedule the
     * add menu and the empty view's add link. All start false.
     */
    private boolean canManage;
    private boolean canShare;
    private boolean canSetTeam;
    private boolean canCreateSchedule;

    /**
     * 根据访问级别设置权限
     *
     * @param privileges 访问级别
     */
    private void applyPrivileges(int privileges) {
        // Levels 3, 4 and 5 grant all four flags; 2 grants all but team settings; 1 grants only
        // detail viewing; any other value, 0 included, clears all four. Example: access 2 shows
        // the add menu and the share button but hides settings.
        switch (privileges) {
            case 5:
            case 4:
                canCreateSchedule = true;
                canSetTeam = true;
                canShare = true;
                canManage = true;
                break;
            case 3:
                canCreateSchedule = true;
                canSetTeam = true;
                canShare = true;
                canManage = true;
                break;
            case 2:
                canCreateSchedule = true;
                canSetTeam = false;
                canShare = true;
                canManage = true;
                break;
            case 1:
                canCreateSchedule = false;
                canSetTeam = false;
                canShare = false;
                canManage = true;

                break;
            default:
                canCreateSchedule = false;
                canSetTeam = false;
                canShare = false;
                canManage = false;
                break;

        }
    }


    /**
     * Only reads the flags, so it must run after initData or applyPrivileges has set them;
     * refreshUi and both privilege callbacks call it.
     */
    private void refreshPrivilegeUi() {
        if (canCreateSchedule) {//可以添加日程
            mAddScheduleMenuLinearLayout.setVisibility(View.VISIBLE);//添加日程Menu可见
            mEmptyViewAddExtra.setVisibility(View.VISIBLE);
            // The empty view's main text invites creating a schedule here and says there is no
            // data otherwise.
            mEmptyView.setMainText(getResources().getString(R.string.calendar_team_quick_create_schedule));//显示添加日程文字

        } else {
            mAddScheduleMenuLinearLayout.setVisibility(View.GONE);
            mEmptyViewAddExtra.setVisibility(View.GONE);
            mEmptyView.setMainText(getResources().getString(R.string.calendar_team_schedule_no_data));
        }

        // 设置分享按钮图片和状态。
        if (canShare) {
            DrawableUtils.setTintImage(mShareImageButton, R.drawable.calendar_team_share_line, R.color.calendar_white);
            mShareImageButton.setVisibility(View.VISIBLE);
        } else {
            // Share is hidden with INVISIBLE, keeping its space, while settings below uses GONE.
            mShareImageButton.setVisibility(View.INVISIBLE);
        }

        // 设置设置图标和状态。
        if (canSetTeam) {
            DrawableUtils.setTintImage(mSetImageButton, R.drawable.calendar_team_set_line, R.color.calendar_white);
            mSetImageButton.setVisibility(View.VISIBLE);
        } else {
            mSetImageButton.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新页面基本信息
     */
    private void refreshUi() {
        // Reads teamCalendar without a null check; onCreate and onNewIntent check it before
        // calling.
        titleTV.setText(teamCalendar.title_cn);
        if (TextUtils.isEmpty(teamCalendar.description_cn)) {
            descTV.setVisibility(View.GONE);
        } else {
            descTV.setText(teamCalendar.description_cn);
            descTV.setVisibility(View.VISIBLE);
        }

        // The stored color has no "#", and only 6 or 8 hex digits pass the length test. Example:
        // "1A73E8" becomes "#1A73E8", length 7, which tints the status bar and the header. Other
        // lengths leave the current colors.
        String teamColor = "#" + teamCalendar.color;
        if (!TextUtils.isEmpty(teamColor) && (teamColor.length() == 7 || teamColor.length() == 9)) {
            int color = Color.parseColor(teamColor);
            StatusBarUtils.setStatusBarColor(this, color, 0);
            rootLayout.setBackgroundColor(color);
        }
        // Also redraws the gated controls, so a calendar replaced by an event or a new intent gets
        // matching buttons.
        refreshPrivilegeUi();
        // 异步查询创建人的姓名。

        List<String> userIds = new ArrayList<>();
        userIds.add(teamCalendar.owner);
        // Runs asynchronously: the creator line changes only when exactly one contact comes back,
        // and a failure is just logged.
        ContactUtils.getInstance().getContactByEmailOrUserId(this,
                userIds,
                ContactUtils.SearchParameterType.USERID,
                new BundleUtils.ContactSearchCallback() {

                    @Override
                    public void onSearchSuccess(List<ContactBD> contactData, int type) {
                        if (contactData != null && contactData.size() == 1) {
                            contactBD = contactData.get(0);

                            // The result is posted to the UI thread before creatorTV is touched.
                            runOnUiThread(this::updateCreatorText);
                        }
                    }

                    private void updateCreatorText() {

                        creatorTV.setText(String.format(Locale.ROOT, getResources().getString(R.string.calendar_share_creator), contactBD.getName()));

                    }

                    @Override
                    public void onSearchFail() {
                        CalendarLogger.logInfo("CalendarTeamHomeActivity", "getContactByEmailOrUserId onSearchFail");
                    }
                });
    }

    /**
     * 打开添加日程界面
     */
    private void openCreateSchedule() {
        // Returns without opening anything while isFastClick reports true.
        if (BitmapHelper.isFastClick()) {
            return;
        }
        // 埋点:添加日程入口
        AnalyticsUtils.trackAddSchedule(CalendarTeamHomeActivity.this);
        Intent intent = new Intent();
        intent.setClass(this, CalendarTeamAddScheduleActivity.class);
        intent.putExtra("teamcalendar", teamCalendar);
        startActivity(intent);
    }

    /**
     * 打开设置界面
     */
    private void openSetting() {
        AnalyticsUtils.trackSetting(CalendarTeamHomeActivity.this);
        Intent intent = new Intent();
        intent.setClass(this, CalendarAddTeamCalendarActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("teamcalendar", teamCalendar);
        startActivity(intent);
    }


    /**
     * 分享团队日历
     */
    private void share() {
        // The share carries the creator's names, so a tap before the creator lookup succeeds only
        // logs.
        if (contactBD == null || teamCalendar == null) {
            CalendarLogger.logInfo("CalendarTeamHomeActivity", "onShareClick contactBD or teamCalendarDataBean is null.");
            return;
        }
        ShareTeamCalendarUtils utils = new ShareTeamCalendarUtils(this, teamCalendar.group_id, teamCalendar.id);
        utils.shareTeam(contactBD.getName(), contactBD.getEnglishName(), teamCalendar.title_cn, teamCalendar.description_cn);
        // 埋点:分享
        AnalyticsUtils.trackShare(CalendarTeamHomeActivity.this);
    }

    private void querySchedules() {
        // Requests pageSize schedules starting at offset loadedCount, with the three trailing
        // arguments left null; callers that want the first page reset loadedCount first.
        presenter.queryTeamCalendarSchedule(teamCalendar.id, loadedCount, pageSize, null, null, null);
    }


    private void bindSchedules(ResponseTeamCalendarScheduleList data) {
        // Stops whichever pull gesture, refresh or load-more, started this load.
        if (mScheduleListView.isPullRefreshing()) {
            mScheduleListView.stopRefresh();
        }
        if (mScheduleListView.isPullLoading()) {
            mScheduleListView.stopLoadMore();
        }
        // A count of 0 means a first page (initial load, refresh, event or new intent), so the
        // earlier rows and day headers are dropped.
        if (loadedCount == 0) {
            dateList.clear();
            listItem.clear();
        }

        // Taken once, so every row of this page gets the same detail-permission state.
        boolean noPermission = !canManage;
        for (ResponseTeamCalendarScheduleData item : data.data) {
            // Incremented per received item, so after the loop it is the offset of the next page.
            loadedCount++;
            // A 16-character time has no seconds; ":00" is appended to give the 19-character form
            // before parsing.
            if (item.time_start.length() == 16) {
                item.time_start = item.time_start + ":00";
            }
            if (item.time_end.length() == 16) {
                item.time_end = item.time_end + ":00";
            }

            // Groups by the start of the day of the schedule's start time in the device's default
            // time zone.
            Long currentItemDayStart = DateTimeUtils.getDayStart(DateUtils.parseDate(item.time_start, TimeZone.getDefault().getID()));
            // Adds a header only for a day not seen yet, so schedules arriving in date order
            // produce one header per day.
            if (!dateList.contains(currentItemDayStart)) {
                dateList.add(currentItemDayStart);
                // 每天的第一条日程前增加日期头
                TeamScheduleHeadItem headItem = new TeamScheduleHeadItem(this);
                headItem.setData(currentItemDayStart);
                listItem.add(headItem);
            }

            TeamScheduleItem scheduleItem = new TeamScheduleItem(this);
            scheduleItem.setNoPermission(noPermission);
            scheduleItem.setData(item);
            listItem.add(scheduleItem);

        }
        teamScheduleAdapter.notifyDataSetChanged();
        // Load-more stays on until the count reaches the server total. With a total of 45 it is on
        // after 20 and 40 and turns off at 45, and an empty first page with a total of 0 turns it
        // off at once.
        if (loadedCount >= data.pagination.total_count) {
            mScheduleListView.setPullLoadEnable(false);
        } else {
            mScheduleListView.setPullLoadEnable(true);
        }
    }

    private void initData() {
        teamCalendar = (ResponseTeamCalendarDataBean) getIntent().getSerializableExtra("teamcalendar");
        identity = getIntent().getStringExtra("identity");
        // Owner and manager identities get every flag here; a later privilege response can lower
        // them through applyPrivileges.
        if ("owner".equalsIgnoreCase(identity)
                || "manager".equalsIgnoreCase(identity)) {
            canCreateSchedule = true;
            canSetTeam = true;
            canShare = true;
            canManage = true;
        }

        // Without a calendar nothing below is built, and onCreate then finishes the activity.
        if (teamCalendar == null) {
            CalendarLogger.logInfo("CalendarTeamHomeActivity", "initData teamCalendarDataBean is null");
            return;
        }

        teamScheduleAdapter = new TeamScheduleAdapter(this, listItem, new ListItem.OnItemClickListener() {
            @Override
            public void onItemClick(ListItem item) {
                if (item instanceof TeamScheduleItem) {
                    ResponseTeamCalendarScheduleData data = ((TeamScheduleItem) item).getData();
                    // Without canManage a tap on a schedule row does nothing; header rows are
                    // ignored.
                    if (canManage) {//有查看详情权限
                        Intent intent = new Intent(CalendarTeamHomeActivity.this, CalendarScheduleDetailNewActivity.class);
                        intent.putExtra("calendar_detail_type", 3);
                        intent.putExtra("teamSchedule", data);
                        intent.putExtra("teamcalendar", teamCalendar);
                        intent.putExtra("hwa_from", "日历");
                        intent.putExtra("hwa_tab", "团队日历");
                        startActivity(intent);
                    }
                }
            }
        });

        mScheduleListView.setAdapter(teamScheduleAdapter);
        mScheduleListView.setEmptyView(mEmptyView);
        // Load-more starts disabled; bindSchedules turns it on once a page shows that more remain.
        mScheduleListView.setPullLoadEnable(false);
        mScheduleListView.setPullRefreshEnable(true);
        mScheduleListView.setXListViewListener(new XListView.OnXListListener() {
            @Override
            public void onLoadMore() {//加载更多
                querySchedules();
            }

            @Override
            public void onRefresh() {//刷新
                // Resetting the offset makes the response replace the list rather than append to
                // it.
                loadedCount = 0;
                querySchedules();
            }
        });
        presenter = new TeamCalendarHomePresenterImpl(this);

        //请求完成前隐藏EmptyView，收到日程数据后再显示
        mEmptyView.setVisibility(View.GONE);
        // Privileges are fetched first, and schedules are requested only from the privilege
        // callbacks, so the flags are settled before any row is built.
        showLoadingDlg();
        presenter.queryPrivileges(teamCalendar.id, CoreAdapter.wePlatformAPI().getUserId());

    }

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.rootView);
        titleTV = (TextView) findViewById(R.id.calendar_team_home_name);
        creatorTV = (TextView) findViewById(R.id.calendar_team_home_creator);
        descTV = (TextView) findViewById(R.id.calendar_team_home_describe);
        mAddScheduleMenuLinearLayout = (LinearLayout) findViewById(R.id.create_schedule_menu_layout);

        mAddSchedule = (TextView) findViewById(R.id.calendar_team_add_schedule_tv);
        mAddSchedule.setOnClickListener(this);

        mShareImageButton = (ImageButton) findViewById(R.id.calendar_team_share_ib);
        mSetImageButton = (ImageButton) findViewById(R.id.calendar_team_set_ib);

        mShareImageButton.setOnClickListener(this);
        mSetImageButton.setOnClickListener(this);

        mBackImageView = (ImageView) findViewById(R.id.calendar_team_back_ib);
        mBackImageView.setOnClickListener(this);
        mScheduleListView = (PullRefreshListView) findViewById(R.id.schedule_view);
        mEmptyView = (WeEmptyView) findViewById(R.id.schedule_empty_data_view);
        // Inflated without a parent and put into the empty view's extra container; it holds the
        // add link that refreshPrivilegeUi shows or hides.
        mEmptyViewAddExtra = LayoutInflater.from(this).inflate(R.layout.calendar_team_schedule_empty_extra_layout, null);
        mEmptyView.getmExtraContainer().addView(mEmptyViewAddExtra);
        mEmptyView.setType(0);
        mEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        mEmptyAddSchedule = (TextView) mEmptyViewAddExtra.findViewById(R.id.empty_add_schedule);
        mEmptyAddSchedule.setOnClickListener(this);
    }

    /**
     * Must run after initViews, since every view sized here is looked up there; sizes are given in
     * pixels.
     */
    private void setFontSize() {
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleSize());
        creatorTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSubTitleSize());
        descTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentSize());
        mAddSchedule.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentSize());
        mEmptyAddSchedule.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentSize());
    }

    /**
     * Leaves the privilege flags unchanged, then requests schedules at the current offset and
     * redraws the gated controls.
     */
    @Override
    public void onMemberPurviewReceived(ResponseTeamCalendarMemberPurview response) {
        querySchedules();
        refreshPrivilegeUi();
    }

    @Override
    public void onEmpty() {
        // Ends loading and reveals the empty view that initData hid.
        dismissLoadingDlg();
        mEmptyView.setVisibility(View.VISIBLE);//显示EmptyView
    }

    @Override
    public void onMemberPurviewDataLoaded(ResponseTeamCalendarMemberPurviewData response) {
        //遍历自己的权限
        for (ResponseTeamCalendarMemberPurviewSubscribers item : response.subscribers) {
            // Only the subscriber whose identifier matches the current user id, ignoring case,
            // changes the flags; if none matches, the values set by initData or onNewIntent stay.
            if (CoreAdapter.wePlatformAPI().getUserId().equalsIgnoreCase(item.identifier)) {
                applyPrivileges(item.access);
                break;
            }
        }
        // The flags are already set when this request goes out, so bindSchedules marks rows with
        // the updated permission.
        querySchedules();
        refreshPrivilegeUi();

    }

    @Override
    public void onScheduleListLoaded(ResponseTeamCalendarScheduleList response) {
        // Logs the whole response as JSON at debug level.
        CalendarLogger.logDebug("CalendarTeamHomeActivity", "onTeamCalendarScheduleData : " + new Gson().toJson(response));
        dismissLoadingDlg();
        // Shown again now that data has arrived; initData gave it to the list as its empty view.
        mEmptyView.setVisibility(View.VISIBLE);//显示EmptyView
        bindSchedules(response);
    }


    @Override
    public void onClick(View v) {
        // Both add entries, the menu text and the empty view's link, open the same screen.
        if (v == mAddSchedule || v == mEmptyAddSchedule) {
            openCreateSchedule();
        } else if (v == mShareImageButton) {
            share();
        } else if (v == mSetImageButton) {
            openSetting();
        } else if (v == mBackImageView) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.calendar_team_home);

        // Views must exist before font sizes are set and before initData attaches the adapter,
        // listeners and empty view. refreshUi reads teamCalendar, so it runs only after the null
        // check.
        initViews();
        setFontSize();
        initData();
        if (teamCalendar == null) {
            finish();
            return;
        }
        refreshUi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        teamCalendar = (ResponseTeamCalendarDataBean) intent.getSerializableExtra("teamcalendar");
        if (teamCalendar == null) {
            finish();
            return;
        }
        // Another calendar starts as on create: none of the rows or privileges shown before (an
        // owner or manager gets all, as initData gives them), then its own privileges and schedules.
        identity = intent.getStringExtra("identity");
        applyPrivileges("owner".equalsIgnoreCase(identity) || "manager".equalsIgnoreCase(identity) ? 5 : 0);
        loadedCount = 0;
        dateList.clear();
        listItem.clear();
        // Notified right away so the previous calendar's rows vanish before the new privilege and
        // schedule replies arrive.
        teamScheduleAdapter.notifyDataSetChanged();
        refreshUi();
        showLoadingDlg();
        // Same sequence as initData: privileges first, with schedules following from the privilege
        // callbacks.
        presenter.queryPrivileges(teamCalendar.id, CoreAdapter.wePlatformAPI().getUserId());
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Any schedule event reloads from the first page and rebuilds rows and headers, without the
     * loading dialog of the first load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleNotify(final TeamScheduleEvent event) {
        CalendarLogger.logDebug("CalendarTeamHomeActivity", "onScheduleNotify event:" + new Gson().toJson(event));

        loadedCount = 0;
        querySchedules();
    }

    /**
     * Type 1 carries replacement calendar data and redraws the header and gated controls without
     * reloading schedules. Type 2 closes the screen, and other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamCalendarNotify(final TeamCalendarEvent event) {
        CalendarLogger.logDebug("CalendarTeamHomeActivity", "onTeamCalendarNotify event:" + new Gson().toJson(event));
        if (event.type == 1) {
            teamCalendar = event.data;
            refreshUi();
        } else if (event.type == 2) {
            finish();
        }
    }
}
