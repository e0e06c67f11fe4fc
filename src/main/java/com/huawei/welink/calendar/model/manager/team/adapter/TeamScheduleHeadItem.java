/*
 * Shows a date header row. setData stores a millisecond timestamp, setHolder creates or reuses a
 * HeadHolder, and initHolderView finds and sizes its two text views. initHolderData then writes
 * the formatted date and the weekday name into those views. Both texts are computed in the default
 * locale and time zone. The holder and date fields are shared across these calls, so setHolder
 * must precede the view and data steps, and setData must precede initHolderData.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.date.CalendarStrings;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TeamScheduleHeadItem extends ListItem {
    /**
     * Epoch milliseconds for the header, read by both formatters; a null value makes
     * initHolderData throw.
     */
    private Long date;
    private Context context;
    private HeadHolder holder;

    public TeamScheduleHeadItem(Context context) {
        if (RedirectProxy.redirect("TeamScheduleHeadItem(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
    }

    /**
     * DateFormat.format(Object) accepts a Number and reads it as milliseconds, so the Long needs
     * no Date wrapper. With "yyyy/MM/dd" the result is a four-digit year, a two-digit month and a
     * two-digit day joined by slashes.
     */
    private String getDateTime(Long l, String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getDateTime(java.lang.Long,java.lang.String)", new Object[]{l, str}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return new SimpleDateFormat(str, Locale.getDefault()).format(l);
    }

    /**
     * Returns the weekday name from CalendarStrings rather than formatter text. The calendar
     * comes from a default-locale formatter, so it uses the default time zone, as getDateTime
     * does.
     */
    private String getWeekDay(Long l, String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getWeekDay(java.lang.Long,java.lang.String)", new Object[]{l, str}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // The pattern only builds the formatter and nothing is formatted with it here, so its
        // value does not change the weekday returned.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.getDefault());
        Date date2 = new Date(l.longValue());
        Calendar calendar = simpleDateFormat.getCalendar();
        calendar.setTime(date2);
        // DAY_OF_WEEK runs 1 = Sunday to 7 = Saturday, and subtracting 1 gives
        // index 0–6. For example, Wednesday is 4 and reads entry 3, so the names array needs seven
        // entries starting with Sunday.
        return CalendarStrings.getInstance().getWeekDayNames(this.context)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    @Override
    public Class getHolderClass() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getHolderClass()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect);
        return redirect.isSupport ? (Class) redirect.result : HeadHolder.class;
    }

    @Override
    public int getLayout() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLayout()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect);
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : R.layout.calendar_team_schedule_item_title;
    }

    @Override
    public void initHolderData() {
        if (RedirectProxy.redirect("initHolderData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect).isSupport) {
            return;
        }
        // Both texts are derived from the same timestamp in the same time zone, so the date and
        // the weekday always describe the same day. Requires setData and setHolder first.
        this.holder.monthView.setText(getDateTime(this.date, "yyyy/MM/dd"));
        this.holder.weekView.setText(getWeekDay(this.date, "yyyy/MM/dd"));
    }

    /**
     * Finds the two header text views and sets their sizes in raw pixels from FontSizeManager: the
     * secondary size for the weekday and the date size for the other.
     */
    @Override
    public void initHolderView(View view) {
        if (RedirectProxy.redirect("initHolderView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect).isSupport) {
            return;
        }
        this.holder.weekView = (TextView) view.findViewById(R.id.calendar_team_week);
        this.holder.weekView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());
        this.holder.monthView = (TextView) view.findViewById(R.id.calendar_team_month);
        this.holder.monthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getDateTextSize());
    }

    /**
     * Reuses the holder passed in, or creates a HeadHolder when it is null. A holder of any other
     * BaseHolder type makes the cast throw ClassCastException.
     */
    @Override // com.huawei.welink.calendar.model.manager.team.adapter.ListItem
    public BaseHolder setHolder(BaseHolder baseHolder) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setHolder(com.huawei.welink.calendar.model.manager.team.adapter.ListItem$BaseHolder)", new Object[]{baseHolder}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect);
        if (redirect.isSupport) {
            return (BaseHolder) redirect.result;
        }
        if (baseHolder == null) {
            this.holder = new HeadHolder();
        } else {
            this.holder = (HeadHolder) baseHolder;
        }
        return this.holder;
    }

    /**
     * Only stores the timestamp; the views change at the next initHolderData.
     */
    public void setData(Long l) {
        if (RedirectProxy.redirect("setData(java.lang.Long)", new Object[]{l}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$PatchRedirect).isSupport) {
            return;
        }
        this.date = l;
    }






    /**
     * Inner holder for the two header text views. setHolder creates it and initHolderView fills
     * it.
     */
    public class HeadHolder extends ListItem.BaseHolder {
        TextView weekView;
        TextView monthView;

        HeadHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("TeamScheduleHeadItem$HeadHolder(com.huawei.welink.calendar.model.manager.team.adapter.TeamScheduleHeadItem)", new Object[]{TeamScheduleHeadItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleHeadItem$HeadHolder$PatchRedirect).isSupport;
        }
    }
}
