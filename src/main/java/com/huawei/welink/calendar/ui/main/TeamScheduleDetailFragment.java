/*
 * Shows one team-calendar schedule passed in by the host activity's intent: title, a start–end
 * time line, an HTML body and an optional location, with an edit/delete bar that is shown only
 * when the presenter reports the current user's access level above 1. onViewCreated runs initData,
 * setupView and queryPrivilege in that order, because setupView needs the schedule that initData
 * reads, and the permission callback writes to layouts that setupView binds. Delete goes through a
 * confirm dialog to the presenter, which answers through onDeleteSuccess or onError. An EventBus
 * event of type 2 closes the page, and an event of type 1 with a matching id redraws the fields.
 */
package com.huawei.welink.calendar.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.calendar.common.text.WebViewHelper;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarCacheUtil;
import com.huawei.welink.calendar.model.manager.team.TeamScheduleEvent;
import com.huawei.welink.calendar.presenter.team.TeamScheduleDetailPresenter;
import com.huawei.welink.calendar.presenter.team.TeamScheduleDetailPresenterImpl;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamAddScheduleActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.ui.team.TeamMemberDataListener;
import com.huawei.welink.calendar.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队日历日程详情页面
 */
public class TeamScheduleDetailFragment extends BaseCalendarFragment implements View.OnClickListener, TeamMemberDataListener {
    /**
     * Inflated once and kept; later onCreateView calls return this same view instead of inflating
     * again.
     */
    private View rootView;
    private WebView contentWebView;
    /**
     * Set in onViewCreated, so it is null before that point; delete, edit, the prompts and HTML
     * loading all go through it.
     */
    private CalendarScheduleDetailNewActivity activity;

    // 数据
    private ResponseTeamCalendarScheduleData teamSchedule;
    /**
     * Comes from the intent or is rebuilt from the local cache in initData; it stays null when
     * neither supplies it, and is passed on unchanged to the edit screen.
     */
    private ResponseTeamCalendarDataBean teamCalendar;

    // 布局
    private LinearLayout bottomLayout;
    private LinearLayout editLayout;
    private LinearLayout deleteLayout;
    private TextView titleView;
    private TextView timeView;
    private TextView addressView;

    private TeamScheduleDetailPresenter presenter;

    public TeamScheduleDetailFragment() {
        // The presenter is given this fragment as its listener, so privilege and delete results
        // come back through onMemberPurviewDataLoaded, onDeleteSuccess and onError.
        presenter = new TeamScheduleDetailPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.calendar_fragment_team_schedule_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be CalendarScheduleDetailNewActivity, or this cast throws. loadHtmlContent and
        // finish depend on it.
        activity = (CalendarScheduleDetailNewActivity) getActivity();

        // teamSchedule must be read before setupView fills the views, and the views must exist
        // before queryPrivilege's callback toggles them.
        initData();
        setupView();
        queryPrivilege();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent data = getActivity().getIntent();
        teamSchedule = (ResponseTeamCalendarScheduleData) data.getSerializableExtra("teamSchedule");
        teamCalendar = (ResponseTeamCalendarDataBean) data.getSerializableExtra("teamcalendar");
        // When the intent carries no calendar, the first cached team calendar whose id equals the
        // schedule's category_id, ignoring case, is copied into a new bean: color, both titles, id
        // and group_id. When nothing matches, teamCalendar stays null. teamSchedule must be
        // present for this lookup.
        if (teamCalendar == null) {
            List<ResponseAddTeamCalendarData> teamList = TeamCalendarCacheUtil.getLocalTeamCalendarList();
            ResponseTeamCalendarDataBean responseTeamCalendarDataBean;
            for (ResponseAddTeamCalendarData responseAddTeamCalendarData : teamList) {
                if (responseAddTeamCalendarData.id.equalsIgnoreCase(teamSchedule.category_id)) {
                    responseTeamCalendarDataBean = new ResponseTeamCalendarDataBean();
                    responseTeamCalendarDataBean.color = responseAddTeamCalendarData.color;
                    responseTeamCalendarDataBean.title_cn = responseAddTeamCalendarData.title_cn;
                    responseTeamCalendarDataBean.title_en = responseAddTeamCalendarData.title_en;
                    responseTeamCalendarDataBean.id = responseAddTeamCalendarData.id;
                    responseTeamCalendarDataBean.group_id = responseAddTeamCalendarData.group_id;
                    teamCalendar = responseTeamCalendarDataBean;
                    break;
                }
            }
        }
    }

    /**
     * 初始化页面
     */
    private void setupView() {
        // 下方操作
        bottomLayout = rootView.findViewById(R.id.layout_bottom);
        editLayout = rootView.findViewById(R.id.ll_edit);
        editLayout.setOnClickListener(this);
        deleteLayout = rootView.findViewById(R.id.ll_delete);
        deleteLayout.setOnClickListener(this);

        titleView = rootView.findViewById(R.id.tv_meeting_title);
        timeView = rootView.findViewById(R.id.tv_meeting_time);
        addressView = rootView.findViewById(R.id.tv_meeting_address);
        contentWebView = rootView.findViewById(R.id.webView_content_normal);
        WebViewHelper.getInstance().initWebView(getContext(), contentWebView, 0);

        // Without a schedule, the text views keep whatever the layout sets; the icons, weights and
        // fonts below are applied either way.
        if (teamSchedule != null) {
            titleView.setText(teamSchedule.title_cn);
            timeView.setText(getTimeText());
            String content = teamSchedule.content_cn;
            activity.loadHtmlContent(contentWebView, content);
            // An empty or null location hides the row entirely instead of leaving a blank line
            // with an icon.
            if (TextUtils.isEmpty(teamSchedule.location_cn)) {
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
                addressView.setText(teamSchedule.location_cn);
            }
        }

        // One grey tint is used for both icons. setCompoundDrawables draws nothing without bounds,
        // so each icon is sized explicitly to a 16dp square.
        int color = R.color.calendar_color_999999;
        Context context = getContext();
        Drawable drawable = DrawableUtils.getTintedDrawable(context, R.drawable.common_clock_line, color);
        drawable.setBounds(0, 0, DensityUtil.dip2px(context, 16.0f), DensityUtil.dip2px(context, 16.0f));
        timeView.setCompoundDrawables(drawable, null, null, null);

        Drawable drawableLocation = DrawableUtils.getTintedDrawable(context, R.drawable.common_address_line, color);
        drawableLocation.setBounds(0, 0, DensityUtil.dip2px(context, 16.0f), DensityUtil.dip2px(context, 16.0f));
        addressView.setCompoundDrawables(drawableLocation, null, null,
                null);

        // Runs after the views are bound and before the first layout pass.
        updateBottomOperateView();
        setFontSize();
    }

    /**
     * 查询权限
     */
    private void queryPrivilege() {
        // Asks for the current user's rights on this schedule's team calendar; the answer arrives
        // in onMemberPurviewDataLoaded.
        presenter.queryPrivileges(teamSchedule.category_id, CoreAdapter.getInstance().getUserId());
    }

    /**
     * 更新权限
     */
    @Override
    public void onMemberPurviewDataLoaded(ResponseTeamCalendarMemberPurviewData data) {
        // Only the first subscriber's access is read. For example, access 2 shows the bar with
        // edit and delete, while access 1 hides all three. Null data or an empty list leaves the
        // bar as it already was.
        if (data != null) {
            List<ResponseTeamCalendarMemberPurviewSubscribers> pubscribers = data.subscribers;
            if (pubscribers != null && pubscribers.size() > 0) {
                if (data.subscribers.get(0).access > 1) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    deleteLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String getTagName() {
        return "TeamScheduleDetailFragment";
    }

    /**
     * 删除成功
     */
    @Override
    public void onDeleteSuccess() {
        // Type 2 on the shared TeamScheduleEvent marks a deletion for every subscriber. The host
        // activity is then finished, and the success result is recorded last.
        ToastUtil.makeText(getContext(), getResources().getString(R.string.calendar_delete_schedule_success)).show();
        TeamScheduleEvent teamScheduleEvent = new TeamScheduleEvent();
        teamScheduleEvent.type = 2;
        EventBus.getDefault().post(teamScheduleEvent);
        activity.finish();

        AnalyticsUtils.trackDeleteResult(getContext(), "成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleNotify(TeamScheduleEvent event) {
        // The whole event is logged as JSON before any branch is taken.
        CalendarLogger.info("TeamScheduleDetailFragment", "onScheduleNotify event:" + new Gson().toJson(event));
        // Type 2 closes the page. Type 1 replaces the shown schedule only when its id matches, and
        // other types are ignored. Icons and font sizes are left as setupView set them. Because
        // teamSchedule itself is swapped, a later edit or delete uses the new data.
        if (event.type == 2) {
            getActivity().finish();
        } else if (event.type == 1) {
            if (event.data.id.equals(teamSchedule.id)) {
                teamSchedule = event.data;
                titleView.setText(teamSchedule.title_cn);
                timeView.setText(getTimeText());
                String content = teamSchedule.content_cn;
                activity.loadHtmlContent(contentWebView, content);
                if (TextUtils.isEmpty(teamSchedule.location_cn)) {
                    addressView.setVisibility(View.GONE);
                } else {
                    addressView.setVisibility(View.VISIBLE);
                    addressView.setText(teamSchedule.location_cn);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by comparing the view's identity with the two stored layouts.
        if (view == deleteLayout) {
            showDeleteDialog();
        } else if (view == editLayout) {
            // Type 1 opens the add screen in edit mode. The extras use the same "teamSchedule" and
            // "teamcalendar" keys that initData reads.
            Intent intent = new Intent(activity, CalendarTeamAddScheduleActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("teamSchedule", teamSchedule);
            intent.putExtra("teamcalendar", teamCalendar);
            activity.startActivity(intent);
            AnalyticsUtils.trackEditClick(getContext());
        }
    }

    /**
     * 删除失败
     */
    @Override
    public void onError() {
        // Logs the failure, shows a warning prompt on the host activity and records the failed
        // result; the page stays open.
        CalendarLogger.error("TeamScheduleDetailFragment", "delete schedule failed!");
        ToastUtil.makePrompt(activity,
                activity.getResources().getString(R.string.calendar_delete_schedule_failed), Prompt.WARNING).show();

        AnalyticsUtils.trackDeleteResult(getContext(), "失败");
    }

    private void updateBottomOperateView() {
        // With weight 1 on both, edit and delete share the spare width
        // equally. The params are changed in place with no requestLayout, which works here because
        // this runs before the first layout.
        LinearLayout.LayoutParams paramsedit = (LinearLayout.LayoutParams) editLayout.getLayoutParams();
        paramsedit.weight = 1.0f;
        paramsedit.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        LinearLayout.LayoutParams paramsdel = (LinearLayout.LayoutParams) deleteLayout.getLayoutParams();
        paramsdel.weight = 1.0f;
        paramsdel.width = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取日程显示时间文案
     */
    private String getTimeText() {
        // A single Calendar is reused: it is set to the start, its fields are read, and then it is
        // set to the end. Both times are parsed in the device's default time zone.
        Calendar calendar = Calendar.getInstance();

        Date dateStart = DateUtils.parseDate(teamSchedule.time_start, TimeZone.getDefault().getID());
        calendar.setTime(dateStart);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        Date dateEnd = DateUtils.parseDate(teamSchedule.time_end, TimeZone.getDefault().getID());
        calendar.setTime(dateEnd);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH);
        int endDay = calendar.get(Calendar.DATE);

        String timeText;
        // If year, month and day all match, only clock times are shown: a start at 09:00 and an
        // end at 10:30 on the same day give "09:00-10:30". When the end falls on a later day, both
        // sides get the full yyyy/MM/dd HH:mm form.
        if (day == endDay && year == endYear && month == endMonth) {
            timeText = timeFormat("HH:mm", dateStart) + "-" + timeFormat("HH:mm", dateEnd);
        } else {
            timeText = timeFormat("yyyy/MM/dd HH:mm", dateStart) + "-" + timeFormat("yyyy/MM/dd HH:mm", dateEnd);
        }
        return timeText;
    }

    /**
     * 时间格式化
     */
    private String timeFormat(String pattern, Date date) {
        // A new formatter is built on each call with the default locale and time zone, so no
        // SimpleDateFormat state is shared between calls.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * 删除日程(确认)
     */
    private void showDeleteDialog() {
        // The delete click is tracked when the dialog opens, whether or not the user confirms.
        AnalyticsUtils.trackDeleteClick(getContext());
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setBodyText(getResources().getString(R.string.calendar_team_delete_schedule_desc));
        dialog.setNegativeButton(getResources().getString(R.string.calendar_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Confirming dismisses the dialog and then asks the presenter to delete by category id and
        // schedule id. Nothing else changes here until onDeleteSuccess or onError is called.
        dialog.setPositiveButton(getResources().getString(R.string.calendar_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.deleteSchedule(teamSchedule.category_id, teamSchedule.id);
            }
        });
        // create is called before show so that the body and buttons set above are built into the
        // dialog.
        dialog.create();
        dialog.show();
    }

    /**
     * The title gets the title size and title font. Time and address get the content size, and the
     * WebView body is left at its own size.
     */
    private void setFontSize() {
        // The sizes from FontSizeManager are applied as raw pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleSize());
        FontSizeManager.getInstance().applyTitleFont(titleView);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentSize());
        addressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentSize());
    }
}
