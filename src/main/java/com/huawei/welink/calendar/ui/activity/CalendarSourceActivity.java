/*
 * Builds an editable list of calendar sources and saves the edited state when the screen stops.
 * The list holds a WELINK switch row, an optional OUTLOOK email switch row, then one row per
 * shared person and one per event category for the current country code. onCreate runs initView
 * before initData, because initData attaches the adapter to the ListView that initView looks up.
 * initData also stores countryCode, which getInitList and saveData both read. The adapter owns the
 * rows while the screen is open; saveData reads them back by position and by dataType, persists
 * them, then calls AccountUtil.initCalendarSource and posts a TeamCalendarSyncEvent.
 */
package com.huawei.welink.calendar.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.hwmail.eventbus.TeamCalendarSyncEvent;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.ui.adapter.SourceAdapter;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.data.cloud.EventCategoryBean;
import com.huawei.welink.calendar.data.cloud.PersonBean;
import com.huawei.welink.calendar.data.cloud.SourceAdapterBean;
import com.huawei.welink.calendar.data.cloud.CalendarSourceBean;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.country.CountryCodeManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudCacheManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudDataManager;
import com.huawei.welink.calendar.model.manager.share.CalendarShareManager;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 新日历列表设置activity
 */
public class CalendarSourceActivity extends CalendarBaseActivity implements View.OnClickListener {
    private static final String TAG = "CalendarSourceActivity";

    private ListView listView;
    private SourceAdapter sourceAdapter;
    /**
     * Read once in initData. getInitList uses it to choose the category rows and saveData uses it
     * again to write them back, so both work on the same country's category set.
     */
    private String countryCode;

    public CalendarSourceActivity() {
        // The redirect is only queried here; isSupport is discarded and the constructor does
        // nothing else.
        boolean isSupport = RedirectProxy.redirect("CalendarSourceActivity()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport) {
            return;
        }
        // Module injection runs ahead of super.onCreate, so the base class's creation already runs
        // with the calendar module injected.
        ModuleInjector.getInstance().inject("welink.calendar");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity_source);
        // The order matters: initView must set listView before initData attaches the adapter to
        // it.
        initView();
        initData();
        ActivityUtils.initActivity(this);
    }

    /**
     * 列表初始化数据
     * @return List<SourceAdapterBean> 数据list
     */
    private List<SourceAdapterBean> getInitList() {
        // Like every method here, it asks RedirectProxy first; when isSupport is reported, the
        // redirected result is returned instead of the built list.
        RedirectProxy.Result result = RedirectProxy.redirect("getInitList()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect);
        if (result.isSupport) {
            return (List<SourceAdapterBean>) result.result;
        }
        // Row order is relied on by saveData, which reads index 0 as the WELINK switch and index 1
        // as the email switch.
        List<SourceAdapterBean> sourceList = new ArrayList<>();
        SourceAdapterBean welinkBean = new SourceAdapterBean();
        CalendarSourceBean welinkSwitchItem = new CalendarSourceBean();
        welinkSwitchItem.name = getString(R.string.calendar_source_from_welink_name);
        // The stored switch is an int; only the value 1 counts as open, and any other value shows
        // as closed.
        welinkSwitchItem.checked = CloudDataManager.getInstance().getWelinkSwitch() == 1;
        welinkBean.source = welinkSwitchItem;
        welinkBean.dataType = SourceAdapterBean.DataType.WELINK;
        welinkBean.isFirst = true;
        sourceList.add(welinkBean);
        // The email row exists only when AccountUtil.isShowOutlook() is true; saveData checks the
        // same flag before reading index 1.
        if (AccountUtil.isShowOutlook()){
            SourceAdapterBean emailBean = new SourceAdapterBean();
            CalendarSourceBean emailSwitchItem = new CalendarSourceBean();
            emailSwitchItem.name = getString(R.string.calendar_source_from_email_name);
            emailSwitchItem.checked = CloudDataManager.getInstance().getEmailSwitch() == 1;
            emailBean.source = emailSwitchItem;
            emailBean.dataType = SourceAdapterBean.DataType.OUTLOOK;
            emailBean.isFirst = true;
            sourceList.add(emailBean);
        }

        // isFirst and isLast mark the edges of each group. With 3 persons, i=0 gets isFirst, i=2
        // gets isLast and i=1 gets neither. With a single person, one row carries both flags.
        List<PersonBean> shareList = CountryCodeManager.getInstance().getSharePersons();
        for (int i=0; i<shareList.size(); i++){
            SourceAdapterBean shareBean = new SourceAdapterBean();
            shareBean.dataType = SourceAdapterBean.DataType.SHARER;
            shareBean.person = shareList.get(i);
            if (i == 0){
                shareBean.isFirst = true;
            }
            if (i == shareList.size()-1){
                shareBean.isLast = true;
            }
            sourceList.add(shareBean);
        }

        List<EventCategoryBean> categoryList = CountryCodeManager.getInstance().getCategories(countryCode);
        // Logs the number of categories and the country code they were fetched for, with
        // Locale.ROOT so the message format does not depend on the device locale.
        CalendarLogger.log(TAG, String.format(Locale.ROOT, "%s %s: %s, %s: %s", "getInitList", "log_category_list", categoryList.size(), "log_country_code", countryCode));
        for (int i=0; i<categoryList.size(); i++){
            SourceAdapterBean categoryBean = new SourceAdapterBean();
            categoryBean.dataType = SourceAdapterBean.DataType.CATEGORY;
            categoryBean.category = categoryList.get(i);
            if (i == 0){
                categoryBean.isFirst = true;
            }
            if (i == categoryList.size()-1){
                categoryBean.isLast = true;
            }
            sourceList.add(categoryBean);
        }
        return sourceList;
    }

    /**
     * 保存日历设置
     */
    private void saveData() {
        if (RedirectProxy.redirect("saveData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport) {
            return;
        }
        // These are the adapter's rows, so they carry any switch changes made in the list. Index 0
        // is always the WELINK row, because getInitList adds it first.
        List<SourceAdapterBean> mataList = sourceAdapter.getDataList();
        SourceAdapterBean welinkbean = mataList.get(0);
        CloudDataManager.getInstance().setWelinkSwitch(welinkbean.source.checked ? 1 : 0);

        // Index 1 holds the email row only when the list was built under the same flag. The null
        // check skips rows that have no source, such as SHARER or CATEGORY rows.
        if (AccountUtil.isShowOutlook()){
            if (mataList.size() > 1) {
                SourceAdapterBean emailbean = mataList.get(1);
                if (emailbean.source != null) {
                    CloudDataManager.getInstance().setEmailSwitch(emailbean.source.checked ? 1 : 0);
                }
            }
        }
        // Rows are split by dataType in list order, so each saved list keeps the order shown on
        // screen.
        ArrayList<EventCategoryBean> categoryList = new ArrayList<>();
        ArrayList<PersonBean> shareList = new ArrayList<>();

        for (SourceAdapterBean sourceBean: mataList){
            if (SourceAdapterBean.DataType.CATEGORY == sourceBean.dataType){
                categoryList.add(sourceBean.category);
            }else if (SourceAdapterBean.DataType.SHARER == sourceBean.dataType){
                shareList.add(sourceBean.person);
            }
        }
        // Empty lists are not written, so a country with no categories, or an empty share list,
        // leaves the stored data untouched.
        if (!categoryList.isEmpty()){
            // Passes the currently cached categories for countryCode together with the edited
            // list, so updateCategories receives both the old and the new set.
            CloudCacheManager.updateCategories(CloudCacheManager.getCategories(countryCode),categoryList, countryCode);
        }
        if (!shareList.isEmpty()){
            // Share persons are saved under the account returned by
            // CalendarShareManager.getCurrentAccount().
            CalendarShareManager.saveSharePersons(CalendarShareManager.getCurrentAccount(),shareList);
        }

        // Runs only after all switches, categories and share persons have been written, so the
        // source re-initialisation and the posted event see the saved state.
        AccountUtil.initCalendarSource();

        EventBus.getDefault().post(new TeamCalendarSyncEvent());
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport) {
            return;
        }
        // Must be set before getInitList runs, because the category lookup in getInitList uses it.
        countryCode = CountryCodeManager.getInstance().getCountryCode();
        CalendarLogger.log(TAG, String.format(Locale.ROOT, "%s %s: %s", "initData", "log_country_code", countryCode));
        sourceAdapter = new SourceAdapter(this);
        sourceAdapter.setDataList(getInitList());
        listView.setAdapter(sourceAdapter);
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport) {
            return;
        }
        // The header's left image acts as the back button; its clicks go to onClick.
        ImageView ivBackButton = findViewById(R.id.iv_head_left);
        ivBackButton.setVisibility(View.VISIBLE);
        ivBackButton.setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tv_head_middle);
        FontSizeManager.getInstance().setTitleTextSize(tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.calendar_source_setting);

        // Only looked up here; initData attaches the adapter afterwards.
        listView = findViewById(R.id.calendar_source_lv);


    }

    @Override
    protected void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport) {
            return;
        }
        CalendarLogger.debug(TAG, "onStop()");
        // Saving is handed to CalendarConfig.execute as a Runnable instead of running inline. When
        // it runs, saveData reads the sourceAdapter field and the countryCode field.
        CalendarConfig.execute(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarSourceActivity$1(com.huawei.welink.calendar.ui.activity.CalendarSourceActivity)", new Object[]{CalendarSourceActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                saveData();
            }
        });
        // The analytics report is sent before super.onStop, and it does not wait for the
        // handed-off save.
        AnalyticsUtils.reportSourceSetting(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarSourceActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only the header back button is handled; clicks on any other view are ignored.
        if (R.id.iv_head_left == v.getId()) {
            onBackPressed();
        }
    }

    /**
     * Calls the superclass directly and skips the redirect check in this class's own onCreate
     * override.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }
}
