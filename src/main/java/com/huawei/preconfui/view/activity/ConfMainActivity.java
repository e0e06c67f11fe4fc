package com.huawei.preconfui.view.activity;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.converter.ConfConverter;
import com.huawei.preconfui.eventbus.ConfChangedEvent;
import com.huawei.preconfui.eventbus.RefreshConfListEvent;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.MeetingListResponse;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.view.ConfMainView;
import com.huawei.preconfui.ConfManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Main page of the meeting bundle: join, start now and book, above the meetings of the next 31
 * days from the gateway (the same query as the terminal pages' lists), by day. A row opens the
 * meeting's detail (of its series' meeting, for a recurring one); a booking, change or cancel
 * elsewhere (RefreshConfListEvent, ConfChangedEvent) reloads the list.
 */
public class ConfMainActivity extends BaseConfListActivity implements ConfMainView {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_conf_main;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_main);
        findViewById(R.id.preconfui_main_join).setOnClickListener(v -> goRouteJoinConfActivity());
        findViewById(R.id.preconfui_main_create).setOnClickListener(v -> goRouteCreateConfActivity());
        findViewById(R.id.preconfui_main_book).setOnClickListener(v -> goRouteBookConfActivity());
        showConfList(R.id.preconfui_main_list, conf -> ActivityNavigator.openPage(this, "openConfDetail?confId="
                + conf.getConfId() + "&bookingId=" + Uri.encode(conf.getBookingId()) + "&confType="
                + Uri.encode(conf.getConfType()) + (((ConfDetail) conf).getCycleSubConfID() == null ? ""
                : "&cycleSubConfId=" + Uri.encode(((ConfDetail) conf).getCycleSubConfID()))));
        EventBus.getDefault().register(this);
    }

    @Override
    protected String rowText(ConfBaseInfo conf) {
        return TimeFormatUtils.formatMillis(conf.getStartTime(), "HH:mm") + "-"
                + TimeFormatUtils.formatMillis(conf.getEndTime(), "HH:mm") + "  " + conf.getConfSubject();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadConfList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeRefreshConfList(RefreshConfListEvent event) {
        loadConfList();
    }

    /**
     * A meeting changed on the edit page: the list is loaded anew.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConfChanged(ConfChangedEvent event) {
        loadConfList();
    }

    private void loadConfList() {
        long today = TimeUtils.getTodayStartTime();
        ApiProvider.getInstance().getApi()
                .getConfList(ServiceRouter.getAccount(AppContext.getApplication()), today, today + 2678400000L, 1,
                        ConfManager.getInstance().normalModeTitle)
                .setAsync(true)
                .setCallback(new ApiCallback<BaseResponse<List<MeetingListResponse>>>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        runOnUiThread(() -> showToast(getString(R.string.preconfui_query_fail_retry), 3000, Gravity.CENTER));
                    }

                    @Override
                    protected void onSuccess(BaseResponse<List<MeetingListResponse>> t) {
                        ConfConverter converter = new ConfConverter();
                        List<Object> confs = converter.toDisplayList(converter.toConfBaseInfoList(t.getResponse()), true);
                        runOnUiThread(() -> updateConfList(confs));
                    }
                }).send();
    }

    @Override
    public void resetConfList() {
        updateConfList(new ArrayList<>());
    }

    @Override
    public int getConfListSize() {
        int size = 0;
        for (Object row : rows) {
            size += row instanceof ConfBaseInfo ? 1 : 0;
        }
        return size;
    }

    @Override
    public void setJoinConfBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_main_join).setEnabled(isEnable);
    }

    @Override
    public void setConfMainPageOneVisibility(int visibility) {
        findViewById(R.id.preconfui_main_list).setVisibility(visibility);
    }

    @Override
    public void setConfMainPageTwoVisibility(int visibility) {
        findViewById(R.id.preconfui_main_empty).setVisibility(visibility);
    }

    @Override
    public void goRouteJoinConfActivity() {
        ActivityNavigator.openPage(this, "JoinConfActivity");
    }

    @Override
    public void goRouteCreateConfActivity() {
        ActivityNavigator.openPage(this, "CreateConfActivity");
    }

    @Override
    public void goRouteBookConfActivity() {
        ActivityNavigator.openPage(this, "BookConfActivity");
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void showToast(String s, int duration, int type) {
        android.widget.Toast.makeText(this, s, duration > 2000 ? android.widget.Toast.LENGTH_LONG
                : android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateConfList(List<Object> confList) {
        rows.clear();
        rows.addAll(confList);
        adapter.notifyDataSetChanged();
        setConfMainPageOneVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        setConfMainPageTwoVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfDialog(String title, String content, String confirm, String cancel) {
        new android.app.AlertDialog.Builder(this).setTitle(title).setMessage(content)
                .setPositiveButton(confirm, null).setNegativeButton(cancel, null).show();
    }
}
