/*
 * Binds one team-calendar schedule entry to a card row of three text views: time range, subject
 * and location. setHolder supplies or reuses a ScheduleItemHolder, initHolderView looks up its
 * views and sets font sizes, and initHolderData fills them from the object given to setData, so
 * that order of calls is needed. When the item is marked no-permission, the subject shows a
 * free/busy string and the location is cleared and hidden. Text colors depend on where the
 * schedule's start and end fall relative to the current time. Each method first calls
 * RedirectProxy and, when the result reports support, returns that result instead of running its
 * own body.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.date.DateUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 团队日程卡片展示
 */
public class TeamScheduleItem extends ListItem {
    private Context context;
    /**
     * Defaults to false, so an item shows its real title and location unless setNoPermission(true)
     * is called.
     */
    private boolean noPermission = false;
    private ScheduleItemHolder holder;
    /**
     * Stays null until setData is called; initHolderData reads its time fields on both the
     * permission and no-permission paths.
     */
    private ResponseTeamCalendarScheduleData scheduleData;

    public TeamScheduleItem(Context context) {
        if (RedirectProxy.redirect("TeamScheduleItem(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
    }

    /**
     * The Long is passed to SimpleDateFormat.format, which takes a Number as epoch milliseconds
     * and formats it in the default locale and default time zone. A new formatter is built on each
     * call.
     */
    private String formatDateTime(Long time, String pattern) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getDateTime(java.lang.Long,java.lang.String)", new Object[]{time, pattern}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    @Override
    public Class getHolderClass() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getHolderClass()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect);
        if (redirect.isSupport) {
            return (Class) redirect.result;
        }
        return ScheduleItemHolder.class;
    }

    @Override
    public int getLayout() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLayout()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return R.layout.calendar_team_schedule_item_content;
    }

    @Override
    public void initHolderData() {
        if (RedirectProxy.redirect("initHolderData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect).isSupport) {
            return;
        }
        // Without permission only the subject changes to a free/busy string; the time range below
        // is still shown from the schedule data.
        if (isNoPermission()) {
            this.holder.locationView.setText("");
            this.holder.subjectView.setText(this.context.getResources().getString(R.string.calendar_schedule_permission_freebusy_text));
        } else {
            this.holder.locationView.setText(this.scheduleData.location_cn);
            this.holder.subjectView.setText(this.scheduleData.title_cn);
        }
        // Visibility follows the text actually set, so a null or empty location hides the row.
        if (TextUtils.isEmpty(this.holder.locationView.getText().toString())) {
            this.holder.locationView.setVisibility(View.GONE);
        } else {
            this.holder.locationView.setVisibility(View.VISIBLE);
        }
        // Start and end are both parsed in the device's default time zone, the same zone
        // formatDateTime uses, so the shown hours match local time.
        long time = DateUtils.parseDate(this.scheduleData.time_start, TimeZone.getDefault().getID()).getTime();
        // For example, a start of 09:30 and an end of 10:15 give the text "09:30-10:15".
        String str = formatDateTime(time, "HH:mm") + "-";
        long time2 = DateUtils.parseDate(this.scheduleData.time_end, TimeZone.getDefault().getID()).getTime();
        this.holder.timeView.setText(str + formatDateTime(time2, "HH:mm"));
        long currentTimeMillis = System.currentTimeMillis();
        // Only a schedule whose end is strictly after now counts as not over; an end equal to now
        // takes the past-schedule colors below.
        if (time2 > currentTimeMillis) {
            // highlight schedules starting within the next 15 minutes
            if (time <= currentTimeMillis || time - currentTimeMillis > 900000) {
                this.holder.timeView.setTextColor(this.context.getResources().getColor(R.color.calendar_month_list_startTime));
            } else {
                this.holder.timeView.setTextColor(this.context.getResources().getColor(R.color.calendar_color_F36F64));
            }
            this.holder.subjectView.setTextColor(this.context.getResources().getColor(R.color.calendar_month_list_startTime));
            this.holder.locationView.setTextColor(this.context.getResources().getColor(R.color.calendar_label_color_999999));
            return;
        }
        // Reached only when the end time is at or before now, so finished schedules get the dimmed
        // end-time and out-of-time colors.
        this.holder.subjectView.setTextColor(this.context.getResources().getColor(R.color.calendar_month_list_endTime));
        this.holder.locationView.setTextColor(this.context.getResources().getColor(R.color.calendar_month_list_outOfTime));
        this.holder.timeView.setTextColor(this.context.getResources().getColor(R.color.calendar_month_list_endTime));
    }

    @Override
    public void initHolderView(View view) {
        if (RedirectProxy.redirect("initHolderView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect).isSupport) {
            return;
        }
        // holder must already come from createHolder. FontSizeManager sizes are taken as pixels.
        this.holder.timeView = (TextView) view.findViewById(R.id.calendar_team_time);
        this.holder.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.holder.subjectView = (TextView) view.findViewById(R.id.calendar_team_subject);
        this.holder.subjectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.holder.locationView = (TextView) view.findViewById(R.id.calendar_team_location);
        this.holder.locationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());
    }

    @Override
    public BaseHolder setHolder(BaseHolder baseHolder) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setHolder(com.huawei.welink.calendar.model.manager.team.adapter.ListItem$BaseHolder)", new Object[]{baseHolder}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect);
        if (redirect.isSupport) {
            return (BaseHolder) redirect.result;
        }
        if (baseHolder == null) {
            this.holder = new ScheduleItemHolder();
        } else {
            this.holder = (ScheduleItemHolder) baseHolder;
        }
        return this.holder;
    }

    /**
     * Non-static inner class, so every holder is tied to the TeamScheduleItem that created it. Its
     * views are set only in initHolderView.
     */
    public class ScheduleItemHolder extends BaseHolder {
        TextView locationView;
        TextView subjectView;
        TextView timeView;

        /**
         * The result of this redirect call is not checked; construction always completes.
         */
        ScheduleItemHolder() {
            RedirectProxy.redirect("TeamScheduleItem$ScheduleItemHolder(com.huawei.welink.calendar.model.manager.team.adapter.TeamScheduleItem)", new Object[]{TeamScheduleItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$ScheduleItemHolder$PatchRedirect);
        }
    }

    public ResponseTeamCalendarScheduleData getData() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarScheduleData) redirect.result;
        }
        return this.scheduleData;
    }

    /**
     * Read by initHolderData to choose between the free/busy text and the real title and location.
     */
    public boolean isNoPermission() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isNoPermission()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        return this.noPermission;
    }

    public void setData(ResponseTeamCalendarScheduleData responseTeamCalendarScheduleData) {
        if (RedirectProxy.redirect("setData(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData)", new Object[]{responseTeamCalendarScheduleData}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect).isSupport) {
            return;
        }
        this.scheduleData = responseTeamCalendarScheduleData;
    }

    /**
     * Takes effect on the next initHolderData call; views already filled are not updated here.
     */
    public void setNoPermission(boolean noPermission) {
        if (RedirectProxy.redirect("setNoPermission(boolean)", new Object[]{new Boolean(noPermission)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleItem$PatchRedirect).isSupport) {
            return;
        }
        this.noPermission = noPermission;
    }





}
