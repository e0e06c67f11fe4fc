/*
 * A FrameLayout that inflates a time-zone list, fills it with the names from TimeZoneUtil, and
 * reports the row the user taps to a Listener. Every method first asks RedirectProxy whether the
 * call is redirected; when isSupport is true it returns early, with the redirected result if it
 * has one, and skips its own body. The list position is the shared key: TimeZoneAdapter keeps the
 * checked row, and TimeZoneUtil turns the same position into a name and an ID. Taps are reported
 * only after setListener, and updateCheckedTimeZonePos lets a caller preselect a row.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.presentation.adapter.TimeZoneAdapter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ConfTimeZone extends FrameLayout {

    /**
     * Assigned in every constructor unless the redirect returns first, in which case it stays
     * null; getComponentHelper hands it to the host.
     */
    private ComponentHelper componentHelper;

    private ListView mListView;
    /**
     * Package-private and created in init, so it is null whenever init was skipped.
     */
    TimeZoneAdapter timeZoneAdapter;
    private Listener mListener;

    public ConfTimeZone(@NonNull Context context) {
        super(context);
        // If the constructor is redirected, both componentHelper and init are skipped, leaving an
        // empty view with no list and no adapter.
        if (RedirectProxy.redirect("ConfTimeZone(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfTimeZone(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (RedirectProxy.redirect("ConfTimeZone(android.content.Context,android.util.AttributeSet)",
                new Object[]{context, attrs}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfTimeZone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("ConfTimeZone(android.content.Context,android.util.AttributeSet,int)",
                new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfTimeZone(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (RedirectProxy.redirect("ConfTimeZone(android.content.Context,android.util.AttributeSet,int,int)",
                new Object[]{context, attrs, new Integer(defStyleAttr), new Integer(defStyleRes)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        componentHelper = new ActualHelper(this);
        init(context);
    }

    private void init(Context context) {
        if (RedirectProxy.redirect("init(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        // Passing this as the parent with attachToRoot false gives the inflated root layout params
        // from this FrameLayout; addView then attaches it once.
        addView(LayoutInflater.from(context).inflate(
                com.huawei.hwmmobileconfprepareui.R.layout.hwmconf_time_zone_layout, this, false));

        mListView = findViewById(com.huawei.hwmmobileconfprepareui.R.id.timezone_list);
        // The click handler assumes adapter rows are in the same order TimeZoneUtil uses for
        // getTimeZoneNameByPos and getTimeZoneByPos, since it reuses the row position for both
        // lookups.
        timeZoneAdapter = new TimeZoneAdapter(context, TimeZoneUtil.getInstance().getTimezoneNames(), -1);
        mListView.setAdapter(timeZoneAdapter);
        mListView.setDivider(null);

        mListView.setOverScrollMode(OVER_SCROLL_NEVER);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (RedirectProxy.redirect("lambda$init$0(android.widget.AdapterView,android.view.View,int,long)",
                    new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
                return;
            }
            // The checked row is set before notifyDataSetChanged, so the redraw shows the new
            // check mark.
            timeZoneAdapter.setCheckedAtPosition(position);
            timeZoneAdapter.notifyDataSetChanged();

            // 获取时区名称
            String timeZoneName = TimeZoneUtil.getInstance().getTimeZoneNameByPos(position);
            // 根据位置获取时区id
            String timeZoneId = TimeZoneUtil.getInstance().getTimeZoneByPos(position);

            // Without a listener a tap still moves the check mark, but nothing is reported.
            if (mListener != null) {
                mListener.onSelectedTimeZone(timeZoneName, timeZoneId, position);
            }
        });

    }

    public ComponentHelper getComponentHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getComponentHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect);
        if (result.isSupport) {
            return (ComponentHelper) result.result;
        }
        return componentHelper;
    }

    /**
     * Returns the zone's current UTC offset as text, or null for a null or empty ID. For example,
     * "Asia/Shanghai" is formatted as "+0800", and inserting ':' at index 3 gives "+08:00". The
     * offset is taken at the current time, so a zone that observes daylight saving can give
     * different results across the year.
     */
    public String getTimeZone(String timeZoneID) {
        RedirectProxy.Result result = RedirectProxy.redirect("getTimeZone(java.lang.String)", new Object[]{timeZoneID}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (timeZoneID == null || "".equals(timeZoneID)) {
            return null;
        }
        try {
            TimeZone tz = TimeZone.getTimeZone(timeZoneID);
            // 设置格式化类型
            SimpleDateFormat sdf = new SimpleDateFormat("Z");
            sdf.setTimeZone(tz);
            Date date = new Date(System.currentTimeMillis());
            // The "Z" pattern always yields a sign and four digits, so index 3 always falls
            // between the hours and the minutes.
            StringBuffer str = new StringBuffer(sdf.format(date)); // 获取类似"+0800"和"-0300"的四位数字的字符串
            return str.insert(3, ":").toString(); // 把字符串格式化成"+08:00"或"-03:00"形式的
        } catch (Exception e) {
            return null;
        }
    }

    public void setListener(Listener l) {
        if (RedirectProxy.redirect("setListener(com.huawei.hwmconf.presentation.view.component.ConfTimeZone$Listener)",
                new Object[]{l}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        // Only one listener is held; a later call replaces it, and passing null stops tap reports.
        this.mListener = l;
    }

    /**
     * Within this class only onSelectedTimeZone is ever called; it receives the display name, the
     * zone ID and the list position.
     */
    public interface Listener {
        void onClickTimeZoneBack();
        void onSelectedTimeZone(String timeZoneName, String timeZoneId, int position);
    }

    /**
     * Inner helper whose only override supplies the component title.
     */
    public class ActualHelper extends ComponentHelper {

        public ActualHelper(@NonNull View view) {
            super(view);
            if (RedirectProxy.redirect("ConfTimeZone$ActualHelper(com.huawei.hwmconf.presentation.view.component.ConfTimeZone,android.view.View)",
                    new Object[]{ConfTimeZone.this, view}, this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$ActualHelper$PatchRedirect).isSupport) {
            }
        }

        @Override
        public String getTitle() {
            RedirectProxy.Result result = RedirectProxy.redirect("getTitle()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$ActualHelper$PatchRedirect);
            if (result.isSupport) {
                return (String) result.result;
            }
            // The title is read through Utils.getResContext(), not through the view's own context.
            return Utils.getResContext().getString(R.string.hwmconf_time_zone);
        }

        @CallSuper
        public String hotfixCallSuper__getTitle() {
            return super.getTitle();
        }
    }

    public void updateCheckedTimeZonePos(int position){
        if (RedirectProxy.redirect("updateCheckedTimeZonePos(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwmconf_presentation_view_component_ConfTimeZone$PatchRedirect).isSupport) {
            return;
        }
        // The adapter is null if the constructor's redirect skipped init, so the update is
        // silently dropped in that case.
        if(timeZoneAdapter != null){
            timeZoneAdapter.updateCheckedTimeZonePos(position);
        }
    }

}
