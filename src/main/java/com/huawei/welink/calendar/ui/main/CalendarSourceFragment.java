/*
 * Shows the list of calendar sources and saves the user's choices when the fragment stops.
 * onViewCreated calls init, which fills the adapter through getInitList. The rows come in a fixed
 * order: the welink switch row, an email row only when a mail account is bound, then the sharer,
 * category and team-calendar groups, each with its first and last row flagged. A sticky
 * TeamCalendarEvent on the main thread rebuilds the same list once the adapter exists. onStop
 * passes saveData to CalendarConfig.execute; saveData reads the rows back by position and type,
 * writes switches and lists to the caches, and posts a TeamCalendarSyncEvent. onCreate registers
 * with EventBus and onDestroy unregisters.
 */
package com.huawei.welink.calendar.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmail.eventbus.TeamCalendarSyncEvent;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.CalendarSourceBean;
import com.huawei.welink.calendar.data.cloud.EventCategoryBean;
import com.huawei.welink.calendar.data.cloud.PersonBean;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.data.cloud.SourceAdapterBean;
import com.huawei.welink.calendar.model.manager.cloud.CloudCacheManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudDataManager;
import com.huawei.welink.calendar.model.manager.share.ShareCacheManager;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarCacheUtil;
import com.huawei.welink.calendar.model.manager.team.TeamCalendarEvent;
import com.huawei.welink.calendar.ui.adapter.SourceAdapter;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;
import com.huawei.welink.calendar.ui.view.NotScollListView;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.CalendarStartupTask;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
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
 * 日历来源界面
 */
public class CalendarSourceFragment extends BaseCalendarFragment {
    /**
     * Created in init and null until then; onEventMainThread checks it before rebuilding rows.
     */
    private SourceAdapter adapter;
    /**
     * Read once in init. It picks the category list in getInitList and the category cache in
     * saveData, so saves go under the same code the rows were built with.
     */
    private String countryCode;

    private NotScollListView sourceListView;
    /**
     * Inflated once in onCreateView and returned again on later calls, so init always searches the
     * same view tree.
     */
    private View rootView;

    public CalendarSourceFragment() {
        boolean isSupport = RedirectProxy.redirect("CalendarSourceFragment()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport;
    }

    /**
     * Needs rootView from onCreateView. The country code is read before getInitList because the
     * category rows are chosen by it.
     */
    private void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }

        sourceListView = rootView.findViewById(R.id.calendar_source_lv);
        countryCode = CountryCodeManager.getInstance().getCountryCode();
        CalendarLogger.infoDetail("CalendarSourceActivity", String.format(Locale.ROOT, "%s %s: %s", "initData", "log_country_code", countryCode));
        adapter = new SourceAdapter(getCalendarContext());
        adapter.setDataList(getInitList());
        sourceListView.setAdapter(adapter);
    }

    /**
     * saveData depends on this row order: index 0 is the welink row, and index 1 is the email row
     * only when mail is bound. Example: mail bound, 2 sharers, 0 categories and 1 team calendar
     * give 5 rows. The sharer rows at 2 and 3 are flagged first and last, and the single team row
     * at 4 is flagged both. An empty group adds no rows.
     */
    private List<SourceAdapterBean> getInitList() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getInitList()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        List<SourceAdapterBean> initList = new ArrayList<>();

        CalendarSourceBean welinkSource;
        SourceAdapterBean welinkBean = new SourceAdapterBean();
        welinkSource = new CalendarSourceBean();
        welinkSource.name = getString(R.string.calendar_source_from_welink_name);
        // A stored switch value of 1 shows as checked; any other value shows as unchecked.
        welinkSource.checked = CloudDataManager.getInstance().getWelinkSourceSwitch() == 1;
        welinkBean.source = welinkSource;
        welinkBean.dataType = SourceAdapterBean.DataType.WELINK;
        welinkBean.isFirst = true;
        initList.add(welinkBean);

        // With no bound mail account there is no email row, so the first sharer row moves up to
        // index 1.
        if (AccountUtil.isMailBound()) {
            SourceAdapterBean outlookBean = new SourceAdapterBean();
            CalendarSourceBean outlookSource = new CalendarSourceBean();
            outlookSource.name = getString(R.string.calendar_source_from_email_name);
            outlookSource.checked = CloudDataManager.getInstance().getEmailSourceSwitch() == 1;
            outlookBean.source = outlookSource;
            outlookBean.dataType = SourceAdapterBean.DataType.OUTLOOK;
            outlookBean.isFirst = true;
            initList.add(outlookBean);
        }

        List<PersonBean> sharerList = CountryCodeManager.getInstance().getSharerList();
        for (int i = 0; i < sharerList.size(); i++) {
            SourceAdapterBean sourceAdapterBean = new SourceAdapterBean();
            sourceAdapterBean.dataType = SourceAdapterBean.DataType.SHARER;
            PersonBean personBean = sharerList.get(i);
            sourceAdapterBean.person = personBean;
            // 标记分组的首项和末项
            if (i == 0) {
                sourceAdapterBean.isFirst = true;
            }
            // With one sharer, i is both 0 and size - 1, so that row gets both the first and the
            // last flag.
            if (i == sharerList.size() - 1) {
                sourceAdapterBean.isLast = true;
            }
            initList.add(sourceAdapterBean);
        }

        // The category list depends on the country code, so a different code gives a different
        // group here.
        List<EventCategoryBean> eventCategoryBeans = CountryCodeManager.getInstance().getCategoryList(countryCode);
        CalendarLogger.infoDetail("CalendarSourceActivity", String.format(Locale.ROOT, "%s %s: %s, %s: %s",
            "getInitList", "log_category_list", eventCategoryBeans.size(), "log_country_code", countryCode));
        for (int i = 0; i < eventCategoryBeans.size(); i++) {
            SourceAdapterBean sourceAdapterBean = new SourceAdapterBean();
            sourceAdapterBean.dataType = SourceAdapterBean.DataType.CATEGORY;
            EventCategoryBean eventCategoryBean = eventCategoryBeans.get(i);
            sourceAdapterBean.category = eventCategoryBean;
            // 标记分组的首项和末项
            if (i == 0) {
                sourceAdapterBean.isFirst = true;
            }
            if (i == eventCategoryBeans.size() - 1) {
                sourceAdapterBean.isLast = true;
            }
            initList.add(sourceAdapterBean);
        }

        // Team rows come from the locally stored list, the same list saveData later merges into.
        List<ResponseAddTeamCalendarData> teamCalendarList = TeamCalendarCacheUtil.getLocalTeamCalendarList();
        CalendarLogger.infoDetail("CalendarSourceActivity", "teamCalendarList " + teamCalendarList.size());
        for (int i = 0; i < teamCalendarList.size(); i++) {
            SourceAdapterBean sourceAdapterBean = new SourceAdapterBean();
            sourceAdapterBean.dataType = SourceAdapterBean.DataType.TEAM;
            ResponseAddTeamCalendarData data = teamCalendarList.get(i);
            sourceAdapterBean.teamCalendar = data;
            // 标记分组的首项和末项
            if (i == 0) {
                sourceAdapterBean.isFirst = true;
            }
            if (i == teamCalendarList.size() - 1) {
                sourceAdapterBean.isLast = true;
            }
            initList.add(sourceAdapterBean);
        }

        return initList;
    }

    /**
     * Writes whatever state the adapter's beans hold when it runs, not a fresh read of the caches.
     */
    private void saveData() {
        if (RedirectProxy.redirect("saveData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }

        List<SourceAdapterBean> dataList = adapter.getDataList();
        //保存配置
        SourceAdapterBean welinkBean = dataList.get(0);
        CloudDataManager.getInstance().setWelinkSourceSwitch(welinkBean.source.checked ? 1 : 0);
        // Mail is checked again here, but index 1 is the email row only if mail was bound when the
        // list was built. Sharer, category and team rows leave source unset, so the null check
        // skips the write in that case.
        if (AccountUtil.isMailBound() && dataList.size() > 1) {
            SourceAdapterBean outlookBean = dataList.get(1);
            //对应的数据存在时才修改开关状态
            if (outlookBean.source != null) {
                CloudDataManager.getInstance().setEmailSourceSwitch(outlookBean.source.checked ? 1 : 0);
            }
        }

        List<EventCategoryBean> categories = new ArrayList<>();
        List<PersonBean> sharers = new ArrayList<>();
        List<ResponseAddTeamCalendarData> teamList = new ArrayList<>();
        // Sorts rows into three lists by dataType. The welink and email rows match no branch and
        // are left out.
        for (SourceAdapterBean adapterBean : dataList) {
            if (SourceAdapterBean.DataType.CATEGORY == adapterBean.dataType) {
                categories.add(adapterBean.category);
            } else if (SourceAdapterBean.DataType.SHARER == adapterBean.dataType) {
                sharers.add(adapterBean.person);
            } else if (SourceAdapterBean.DataType.TEAM == adapterBean.dataType) {
                teamList.add(adapterBean.teamCalendar);
            }
        }
        // Team rows are merged into the stored team list, and a CalendarStartupTask runs only when
        // at least one team row exists.
        if (!teamList.isEmpty()) {
            List<ResponseAddTeamCalendarData> localTeamList = TeamCalendarCacheUtil.getLocalTeamCalendarList();
            TeamCalendarCacheUtil.updateLocalTeamList(localTeamList, teamList);
            new CalendarStartupTask().execute();
        }
        //保存日历类别、共享日历
        if (!categories.isEmpty()) {
            // Each cache is written only when its group had rows, so an empty group leaves the
            // stored list as it was.
            CloudCacheManager.saveCategories(CloudCacheManager.getBaseCache(countryCode), categories, countryCode);
        }
        if (!sharers.isEmpty()) {
            ShareCacheManager.saveSharers(ShareCacheManager.getBaseCache(), sharers);
        }
        // Once every write is done, the change goes out twice: through AccountUtil and as a
        // TeamCalendarSyncEvent on the default EventBus.
        AccountUtil.notifyCalendarChanged();
        EventBus.getDefault().post(new TeamCalendarSyncEvent());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }

        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)", new Object[]{inflater, container, savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // Keeps the first inflated tree across view recreation instead of inflating a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.calendar_fragment_source, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, EventBus can deliver a stored event at registration in
     * onCreate, before any view exists. MAIN mode runs the handler on the main thread, where the
     * adapter is touched.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TeamCalendarEvent param) {
        if (RedirectProxy.redirect("onEventMainThread(com.huawei.welink.calendar.model.manager.team.TeamCalendarEvent)", new Object[]{param}, this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }

        CalendarLogger.info("CalendarSourceActivity","onEventMainThread Team calendar update or delete refresh data");
        if (param == null) {
            CalendarLogger.info("CalendarSourceActivity","param is null");
            return;
        }

        // Before the view exists there is no adapter yet; init builds the list from the same
        // caches once the view is created.
        if (adapter == null) {
            return;
        }

        // Replaces the adapter's beans with new ones read from the caches, so any state held only
        // in the old beans is dropped.
        adapter.setDataList(getInitList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.debug("CalendarSourceActivity", "onStop()");
        // saveData runs inside a Runnable handed to CalendarConfig.execute. It reads adapter and
        // countryCode from this fragment at the time it runs.
        CalendarConfig.execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarSourceFragment$1(com.huawei.welink.calendar.ui.main.CalendarSourceFragment)", new Object[]{CalendarSourceFragment.this}, this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                saveData();
            }
        });
        // The source report goes out before super.onStop, right after the save is handed off.
        AnalyticsUtils.reportCalendarSource(getCalendarContext());
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (RedirectProxy.redirect("onViewCreated(android.view.View,android.os.Bundle)", new Object[]{view, bundle}, this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Runs after onCreateView has set rootView, because init looks up the list view in it.
        init();
    }

    @Override
    public String getTagName() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getTagName()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_main_CalendarSourceFragment$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Same string as the log tag used throughout this class.
        return "CalendarSourceActivity";
    }

    /**
     * Each hotfixCallSuper__ method calls only the superclass version of its lifecycle method,
     * skipping this class's override.
     */
    @CallSuper
    public String hotfixCallSuper__getTagName() {
        return super.getTagName();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
