/*
 * Shows one calendar event's details: the event parcel is read from the host activity's launch
 * intent, then its title, time range, location, HTML body and an optional join-meeting button are
 * bound into a layout that is inflated once and cached. onViewCreated sets the order: it stores
 * the host activity, loads the event, then calls setupView, which needs both. setupView calls
 * formatTimeRange and setupJoinMeeting, and both read the shared eventBean field. The host
 * activity's loadHtmlContent renders the body, and ConferenceIdUtils handles joining a meeting.
 */
package com.huawei.welink.calendar.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.calendar.common.meeting.ConferenceIdUtils;
import com.huawei.welink.calendar.common.meeting.MeetingParser;
import com.huawei.welink.calendar.data.cloud.EventBean;
import com.huawei.welink.calendar.data.entity.MeetingDetailBD;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日程详情Fragment
 */
public class NormalScheduleDetailFragment extends BaseCalendarFragment {

    /**
     * Host activity, stored in onViewCreated before setupView uses it to render the body HTML.
     */
    private CalendarScheduleDetailNewActivity activity;
    /**
     * Filled from the launch intent; stays null when the extra is absent, and setupView then skips
     * all text binding.
     */
    private EventBean eventBean;
    private TextView titleView;
    private TextView timeView;
    private TextView addressView;
    private TextView joinMeetingView;
    private WebView contentWebView;

    /**
     * Inflated on the first onCreateView and returned again on later calls, so the same view tree
     * is reused.
     */
    private View contentView;

    public NormalScheduleDetailFragment() {
    }

    @Override
    public String getTagName() {
        return "NormalScheduleDetailFragment";
    }

    /**
     * 同一天只显示时分，否则显示完整日期时间
     */
    private String formatTimeRange() {
        Calendar calendar = Calendar.getInstance();
        // The parsed start date goes straight into setTime, so timeStart must hold a value
        // DateUtils can parse.
        Date startDate = DateUtils.parseDate(eventBean.timeStart);
        calendar.setTime(startDate);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH);
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        Date endDate = DateUtils.parseDate(eventBean.timeEnd);
        calendar.setTime(endDate);
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH);
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Compares calendar day, month and year in the default time zone. A start at 09:00 and an
        // end at 10:30 on the same day give "09:00-10:30", while an end on the next day shows both
        // stamps as yyyy/MM/dd HH:mm.
        if (startDay != endDay || startYear != endYear || startMonth != endMonth) {
            return formatTime("yyyy/MM/dd HH:mm", startDate) + "-" + formatTime("yyyy/MM/dd HH:mm", endDate);
        }

        return formatTime("HH:mm", startDate) + "-" + formatTime("HH:mm", endDate);
    }

    private void setupView() {
        titleView = contentView.findViewById(R.id.tv_meeting_title);
        timeView = contentView.findViewById(R.id.tv_meeting_time);
        addressView = contentView.findViewById(R.id.tv_meeting_address);
        joinMeetingView = contentView.findViewById(R.id.tv_join_meeting);
        contentWebView = contentView.findViewById(R.id.webView_content_normal);

        if (eventBean != null) {
            titleView.setText(eventBean.title);
            timeView.setText(formatTimeRange());
            // Uses the HTML body when present and falls back to plain content when content_html is
            // null or empty.
            String content = TextUtils.isEmpty(eventBean.content_html) ? eventBean.content : eventBean.content_html;
            activity.loadHtmlContent(contentWebView, content);
            if (TextUtils.isEmpty(eventBean.location)) {
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setVisibility(View.VISIBLE);
                addressView.setText(eventBean.location);
            }

            // setupJoinMeeting parses only content_html, not the plain-content fallback used for
            // display.
            setupJoinMeeting(eventBean);
        }


        // The icon code runs even when no event was loaded.
        int iconColor = R.color.calendar_color_999999;

        Context context = getContext();
        Drawable clockIcon = DrawableUtils.getTintedDrawable(context, R.drawable.common_clock_line, iconColor);
        // setCompoundDrawables draws with the drawable's own bounds, so the 16dp square must be
        // set before the drawable is attached.
        clockIcon.setBounds(0, 0,
                DensityUtil.dp2px(context, 16.0F), DensityUtil
                        .dp2px(context, 16.0F));
        timeView.setCompoundDrawables(clockIcon, null, null, null);

        Drawable locationIcon = DrawableUtils.getTintedDrawable(context, R.drawable.common_address_line, iconColor);
        locationIcon.setBounds(0, 0,
                DensityUtil.dp2px(context, 16.0F), DensityUtil
                        .dp2px(context, 16.0F));
        addressView.setCompoundDrawables(locationIcon, null, null, null);
    }

    /**
     * 设置入会相关
     */
    private void setupJoinMeeting(EventBean eventBean) {
        // The conference id and password come from the HTML body. The event title is copied into
        // the result so the join call carries it.
        final MeetingDetailBD meetingDetail = MeetingParser.getInstance().parse(eventBean.content_html);
        meetingDetail.setTitle(eventBean.title);

        // The button is shown only when a meeting id is found; otherwise it keeps the visibility
        // set in the layout.
        if (joinMeetingView != null && ConferenceIdUtils.hasMeetingId(meetingDetail.getConfId(), meetingDetail.getPassword())) {
            joinMeetingView.setVisibility(View.VISIBLE);
            // Live meetings replace the label, and the newer live format gets its own string. A
            // non-live meeting keeps the layout's text.
            if (ConferenceIdUtils.isLiveMeeting(meetingDetail.getConfId(), meetingDetail.getPassword())) {
                if (ConferenceIdUtils.isLiveMeetingNew(meetingDetail.getConfId(), meetingDetail.getPassword())) {
                    joinMeetingView.setText(R.string.calendar_join_meeting_live1);
                } else {
                    joinMeetingView.setText(R.string.calendar_join_meeting_live);
                }
            }

            joinMeetingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext is read when the click happens, not when the listener is created.
                    ConferenceIdUtils.joinMeeting(getContext(), meetingDetail, 2);
                }
            });
        }
    }

    /**
     * 格式化时间
     *
     * @param str  格式
     * @param date 时间
     * @return 格式化后的时间
     */
    private String formatTime(String str, Date date) {
    // A new formatter is built for each call because the pattern changes between calls. It uses
    // the default locale and time zone.
    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
        return simpleDateFormat.format(date);
    }

    public void loadEventBean() {
        Intent intent = getActivity().getIntent();
        // If the key is absent, eventBean keeps its current value.
        if (intent.getExtras().containsKey("event_bean_key")) {
            eventBean = intent.getParcelableExtra("event_bean_key");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.calendar_fragment_normal_schedule_detail, container, false);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires this fragment to be hosted by CalendarScheduleDetailNewActivity,
        // because setupView calls its loadHtmlContent.
        activity = (CalendarScheduleDetailNewActivity) getActivity();
        loadEventBean();
        setupView();
    }
}
