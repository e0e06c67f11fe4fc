/*
 * Opens from an intent with groupId, identity, from and categoryId, checks whether the group has a
 * team calendar, and either forwards to CalendarTeamHomeActivity or shows an introduction leaflet.
 * onCreate reads the extras, hides the leaflet and create layouts, then starts the query. The
 * presenter answers through the TeamCalendarBeanListener callbacks onCalendarData and
 * onNoCalendar. With no calendar and no categoryId, the leaflet image is loaded with Glide, and
 * the create entry is shown to owner or manager identities only; tapping it opens
 * CalendarAddTeamCalendarActivity. A preference flag records the first successful image load, and
 * later loads skip the loading dialog.
 */
package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.presenter.team.TeamCalendarPresenter;
import com.huawei.welink.calendar.presenter.team.QueryTeamCalendarPresenterImpl;
import com.huawei.welink.calendar.view.base.CalendarBaseActivity;
import com.huawei.welink.calendar.ui.team.TeamCalendarBeanListener;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.util.prefs.CalendarPrefsUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.account.ToastUtils;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * Description:
 * 团队日历传单界面
 */
public class CalendarTeamLeafletActivity extends CalendarBaseActivity implements View.OnClickListener,
    TeamCalendarBeanListener {
    private ImageView introImageView;
    /**
     * Static, so it is built once per class load and shared by every instance. It holds the
     * leaflet image address, made from the platform domain plus a fixed path.
     */
    private static String propagandaImageUrl;

    private TeamCalendarPresenter teamCalendarQuery;
    private ImageView backArrowView;
    private TextView createTextView;
    private RelativeLayout newLayout;
    private RelativeLayout leafletRoot;

    /**
     * The four fields hold the intent extras read by getIntentDate; each is null when its extra is
     * absent.
     */
    private String groupId;
    private String identity;
    private String fromSource;
    private String categoryId;

    static {
        // The address is only built when the redirect does not report isSupport; otherwise
        // propagandaImageUrl is left as it was.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public CalendarTeamLeafletActivity() {
        boolean isSupport = RedirectProxy.redirect("CalendarTeamLeafletActivity()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // The domain comes from CoreAdapter.wePlatformAPI().getDomain() when the class is loaded,
        // so a later change of domain does not reach this value.
        propagandaImageUrl =
            "https://" + CoreAdapter.wePlatformAPI().getDomain() + "/events-image/static/team-calendar/propaganda.png";
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.calendar");
        // CalendarConfig.beforeCreate runs ahead of super.onCreate and the layout inflation.
        CalendarConfig.beforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_team_leaflet);
        // The order matters: queryTeamCalendar needs groupId from the extras. initViews must run
        // before the query, because both callbacks touch leafletRoot and newLayout.
        getIntentDate();
        initViews();
        queryTeamCalendar();
        ActivityUtils.initActivity(this);
    }

    /**
     * 去创建team日历
     */
    private void onNewClick() {
        if(RedirectProxy.redirect("onNewClick()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        // Forwards groupId and identity with type 1. The leaflet then finishes itself, so going
        // back from the new screen skips the leaflet.
        Intent intent = new Intent();
        intent.setClass(this, CalendarAddTeamCalendarActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("identity",identity);
        intent.putExtra("type",1);
        startActivity(intent);
        AnalyticsUtils.reportNewTeamCalendarClick(this, identity, groupId);
        finish();
    }

    /**
     * 查询日历
     */
    private void queryTeamCalendar() {
        if(RedirectProxy.redirect("queryTeamCalendar()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        // Without network the screen shows a toast and closes without querying, so neither
        // callback ever fires.
        if (!CalendarConfig.isNetworkAvailable()){
            ToastUtils.showToast(R.string.calendar_un_network);
            finish();
            return;
        }
        // For a null or empty groupId no presenter is created and no callback arrives, so the
        // layouts stay hidden as initViews left them.
        if (!TextUtils.isEmpty(groupId)){
            // The activity passes itself as the listener, which is how onCalendarData or
            // onNoCalendar are reached.
            teamCalendarQuery = new QueryTeamCalendarPresenterImpl(this);
            teamCalendarQuery.queryTeamCalendar(groupId);
        }
    }

    /**
     * 设置标识位
     */
    private void setHasLocalCache() {
        if(RedirectProxy.redirect("setHasLocalCache()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        // Writes true under key "intor" in the "calendarteamcalendar" preferences; hasLocalCache
        // reads the same pair.
        CalendarPrefsUtils.putValue(this, "calendarteamcalendar", "intor", true);
    }

    /**
     * 是否有本地缓存
     *
     * @return boolean
     */
    private boolean hasLocalCache() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasLocalCache()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect);
        if(result.isSupport){
            return (boolean) result.result;
        }
        // Defaults to false when nothing was ever written, so the first leaflet load shows the
        // loading dialog.
        return (boolean) CalendarPrefsUtils.getValue(this, "calendarteamcalendar", "intor", false);
    }

    /**
     * 初始化界面view
     */
    private void initViews() {
        if(RedirectProxy.redirect("initViews()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        leafletRoot = (RelativeLayout) findViewById(R.id.leaflet_root);
        // Both layouts stay hidden until onNoCalendar decides whether the leaflet and the create
        // entry should appear.
        leafletRoot.setVisibility(View.GONE);
        newLayout = (RelativeLayout) findViewById(R.id.rl_new);
        newLayout.setVisibility(View.GONE);
        backArrowView = (ImageView) findViewById(R.id.calendar_team_home_arrow_back_iv);
        createTextView = (TextView) findViewById(R.id.calendar_team_new_creat_tv);
        // The size is applied in pixels (COMPLEX_UNIT_PX), taken directly from FontSizeManager.
        createTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTextSize());
        backArrowView.setOnClickListener(this);
        createTextView.setOnClickListener(this);
        introImageView = (ImageView) findViewById(R.id.iv_intro);
    }

    /**
     * 加载传单图片
     */
    private void loadCalendarIntro() {
        if(RedirectProxy.redirect("loadCalendarIntro()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        // Returns early for a destroyed activity, because Glide refuses to start a load for a
        // destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // The dialog shows only until one load has succeeded; after that, setHasLocalCache makes
        // later visits load without it.
        if (!hasLocalCache()) {
            showLoadingDlg();
        }
        // Overriding the size with SIZE_ORIGINAL makes Glide decode the image at its own pixel
        // size instead of sizing it to the view.
        RequestOptions options = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(this).applyDefaultRequestOptions(options).load(propagandaImageUrl).listener(new RequestListener<Drawable>() {
            {
                boolean isSupport = RedirectProxy.redirect("CalendarTeamLeafletActivity$1(com.huawei.welink.calendar.ui.activity.CalendarTeamLeafletActivity)", new Object[]{CalendarTeamLeafletActivity.this}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                boolean isFirstResource) {
                RedirectProxy.Result result = RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)", new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$1$PatchRedirect);
                if(result.isSupport){
                    return (boolean) result.result;
                }
                // On success the dialog is dismissed and the flag is set. Returning false lets
                // Glide go on and place the drawable into introImageView.
                dismissLoadingDlg();
                setHasLocalCache();
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                boolean isFirstResource) {
                RedirectProxy.Result result = RedirectProxy.redirect("onLoadFailed(com.bumptech.glide.load.engine.GlideException,java.lang.Object,com.bumptech.glide.request.target.Target,boolean)", new Object[]{e, model, target, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$1$PatchRedirect);
                if(result.isSupport){
                    return (boolean) result.result;
                }
                // On failure only the dialog is dismissed; the flag stays unset, so the next visit
                // shows the dialog again. Returning false keeps Glide's normal failure handling
                // for the target.
                dismissLoadingDlg();
                return false;
            }
        }).into(introImageView);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (RedirectProxy.redirect("setRequestedOrientation(int)", new Object[]{requestedOrientation}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport) {
            return;
        }
        // When CalendarConfig.interceptOrientation returns true, the request is dropped and never
        // reaches the superclass.
        if (CalendarConfig.interceptOrientation(requestedOrientation, this)) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 获取传过来的数据
     */
    private void getIntentDate() {
        if(RedirectProxy.redirect("getIntentDate()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        groupId = getIntent().getStringExtra("groupId");
        identity = getIntent().getStringExtra("identity");
        fromSource = getIntent().getStringExtra("from");
        categoryId = getIntent().getStringExtra("categoryId");
        // Logs all four extras on one line; absent extras appear as "null" in the message.
        CalendarLogger.info("CalendarTeamLeafletActivity",
            String.format("open teamcalendar groupId:%s ,identity:%s ,from:%s ,categoryId:%s", groupId, identity,
                fromSource, categoryId));
    }

    @Override
    public void onTeamCalendarBeanLoaded(ResponseTeamCalendarBean teamCalendarBean) {
        if(RedirectProxy.redirect("onCalendarData(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean)", new Object[]{teamCalendarBean}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        CalendarLogger.debug("CalendarTeamLeafletActivity","onCalendarData");
        // The query found a calendar: its data is forwarded to the home screen and the leaflet
        // closes, so it is never shown.
        startTeamCalendarHome(teamCalendarBean.data);
        finish();
    }

    @Override
    public void onTeamCalendarLoadFailed() {
        if(RedirectProxy.redirect("onNoCalendar()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        CalendarLogger.debug("CalendarTeamLeafletActivity","onNoCalendar");
        // A non-empty categoryId means a specific calendar was requested, so its absence is
        // reported with a toast and the screen closes instead of showing the leaflet.
        if (!TextUtils.isEmpty(categoryId)) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            ToastUtil.makeText(this, getResources().getString(R.string.calendar_team_calendar_not_exist))
                    .show();
            finish();
        } else {
            // The image load starts before the root is made visible; the loading dialog covers the
            // wait on a first visit.
            loadCalendarIntro();
            leafletRoot.setVisibility(View.VISIBLE);
            // The match ignores case, so "Owner" or "MANAGER" also show the create entry. Any
            // other identity, including null, hides it.
            if ("owner".equalsIgnoreCase(identity)
                    || "manager".equalsIgnoreCase(identity)) {
                newLayout.setVisibility(View.VISIBLE);
            } else {
                newLayout.setVisibility(View.GONE);
            }

            AnalyticsUtils.reportShowTeamLeaflet(this);
        }
    }

    /**
     * 跳到了日历team界面
     *
     * @param calendarDataBean
     */
    private void startTeamCalendarHome(ResponseTeamCalendarDataBean calendarDataBean) {
        if(RedirectProxy.redirect("startTeamCalendarHome(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean)", new Object[]{calendarDataBean}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport){
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, CalendarTeamHomeActivity.class);
        intent.putExtra("identity", identity);
        // The presenter's data object is passed as the "teamcalendar" extra next to identity;
        // groupId itself is not forwarded.
        intent.putExtra("teamcalendar", calendarDataBean);
        startActivity(intent);
        // The home-open report includes categoryId, which is null when the intent did not carry
        // one.
        AnalyticsUtils.reportOpenTeamCalendarHome(this, identity, groupId, categoryId);
    }

    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamLeafletActivity$PatchRedirect).isSupport) {
            return;
        }
        // Clicks are told apart by view reference, not by id; only the back arrow and the create
        // text are handled.
        if (view == backArrowView) {
            finish();
        } else if (view == createTextView) {
            onNewClick();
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
    public void hotfixCallSuper__setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }
}
