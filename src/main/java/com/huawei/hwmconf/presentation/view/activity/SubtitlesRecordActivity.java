/*
 * Shows the meeting's subtitle history in a vertical list and keeps it live while the screen is
 * visible. initView keeps the screen on and sets up the RecyclerView, and initData attaches a
 * SubtitlesRecordAdapter, so initView must run first. On every resume, onResume reloads the
 * adapter from the SubtitlesManager cache and registers it for new subtitles, and destroy releases
 * the screen-on flag and unregisters it. On Android 8.0 (API 26) only, the activity applies a
 * CompatUtil step at creation and replaces the parent's tablet orientation handling. As in the
 * other activities, each method defers to RedirectProxy when the result reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.hwmchat.util.CompatUtil;
import com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

@CloudlinkRouter("cloudlink://hwmeeting/conf?action=subtitlesRecord")
public class SubtitlesRecordActivity extends InMeetingBaseActivity {
    /**
     * Log tag, set only by the static initializer, and only when RedirectProxy does not take that
     * step over.
     */
    private static String TAG;

    private RecyclerView mRecyclerView;

    /**
     * Created in initData; it is also the listener that is added on resume and removed in destroy.
     */
    private SubtitlesRecordAdapter mAdapter;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()"
                , new Object[]{}, null, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public SubtitlesRecordActivity() {
        RedirectProxy.redirect("SubtitlesRecordActivity()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = SubtitlesRecordActivity.class.getSimpleName();
    }

    @Override
    public int bindLayout() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("bindLayout()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        return proxyResult.isSupport ? (Integer) proxyResult.result : R.layout.hwmconf_activity_subtitles_record_layout;
    }

    @Override
    protected void callOnCreate(@Nullable Bundle savedInstanceState) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("callOnCreate(android.os.Bundle)"
                , new Object[]{savedInstanceState}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // The check is an exact match on API 26, so neither earlier nor later versions get the
        // compat step.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            CompatUtil.applyCompat(this);
        }
    }

    @Override
    public void destroy() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("destroy()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // The parent teardown runs first, then the screen-on flag set in initView is released.
        super.destroy();
        HCLog.info(TAG, " start onDestroy  task no: " + getTaskId());
        LayoutUtil.releaseScreenOn(this);
        // The same adapter instance that onResume registered is removed here; nothing else
        // unregisters it.
        SubtitlesManager.getInstance().removeListener(mAdapter);
    }

    @Override
    public void initNavigation() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("initNavigation()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // The empty string is passed as the second title argument, alongside the subtitle record
        // title.
        initNavigationBar(getString(R.string.hwmconf_subtitle_record),  "");
        // The right button shows a settings icon; onSureClicked routes to the settings screen.
        navigationBar.setRightButtonIcon(R.drawable.hwmconf_setting_btn);
    }

    @Override
    public void initView() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("initView()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        super.initView();
        // The screen is kept on while subtitles are shown, and destroy undoes this.
        LayoutUtil.setKeepScreenOn(this);

        // This must be assigned before initData, which calls setAdapter on it without a null
        // check.
        mRecyclerView = findViewById(R.id.hwmconf_subtitles_records_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("initData()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        super.initData();
        mAdapter = new SubtitlesRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("onResume()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        super.onResume();
        if (null != mAdapter) {
            // The cached subtitles are loaded first, then clearRecord is called, then the adapter
            // is registered so that later subtitles arrive as updates. Finally the list jumps to
            // the newest entry: with 5 entries, getItemCount() - 1 scrolls to position 4.
            mAdapter.setListData(SubtitlesManager.getInstance().getSubtitlesCache());
            mAdapter.clearRecord();
            SubtitlesManager.getInstance().addListener(mAdapter);
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onSureClicked() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("onSureClicked()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, "clicked setting in subtitle record page.");
        // The frompage=subtitlesRecord parameter tells the settings route which screen opened it.
        Router.openUrl("cloudlink://hwmeeting/conf?action=confsetting&frompage=subtitlesRecord");
        // A custom enter and exit animation replaces the default transition into the settings
        // screen.
        SubtitlesRecordActivity.this.overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    protected void setTabletScreenOrientation() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setTabletScreenOrientation()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_SubtitlesRecordActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // On API 26, tablets get an unspecified orientation, phones get no change, and the parent
        // is not called. On any other version, the parent's tablet orientation handling runs
        // instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (LayoutUtil.isTablet(getApplication())) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            return;
        }
        super.setTabletScreenOrientation();
    }

    /**
     * These methods each call the parent implementation directly, so redirected code can reach the
     * parent behaviour that the overrides above replace.
     */
    @Override
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        return super.bindLayout();
    }

    @CallSuper
    public void hotfixCallSuper__callOnCreate(Bundle bundle) {
        super.callOnCreate(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__destroy() {
        super.destroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initNavigation() {
        super.initNavigation();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onSureClicked() {
        super.onSureClicked();
    }

    @CallSuper
    public void hotfixCallSuper__setTabletScreenOrientation() {
        super.setTabletScreenOrientation();
    }
}
