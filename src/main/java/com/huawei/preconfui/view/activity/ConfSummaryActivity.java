package com.huawei.preconfui.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.PermissionList;
import com.huawei.preconfui.model.QuerySummaryFileRes;
import com.huawei.preconfui.model.SummaryConclusionRes;
import com.huawei.preconfui.model.SummaryFile;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.view.SummaryView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Page showing a meeting's summary (extra bookingId, as the meeting detail opens it): the
 * conclusion and the summary files kept on the gateway. A failed load shows what did load.
 */
public class ConfSummaryActivity extends BaseMvpActivity implements SummaryView {
    private static final String TAG = "ConfSummaryActivity";

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_conf_summary;
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_summary);
    }

    @Override
    public void initData() {
        String bookingId = getIntent().getStringExtra("bookingId");
        String token = ServiceRouter.getApiHost(this);
        ApiProvider.getInstance().getApi().querySummaryFiles(token, bookingId).setAsync(true)
                .setCallback(new ApiCallback<BaseResponse<QuerySummaryFileRes>>() {
                    @Override
                    protected void onSuccess(BaseResponse<QuerySummaryFileRes> body) {
                        List<SummaryFile> files = body.getResponse() == null || body.getResponse().getFiles() == null
                                ? new ArrayList<>() : body.getResponse().getFiles();
                        queryConclusion(token, bookingId, files);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUI.w(TAG, "querySummaryFiles failed code:" + code + " msg:" + msg);
                        queryConclusion(token, bookingId, new ArrayList<>());
                    }
                }).execute();
    }

    private void queryConclusion(String token, String bookingId, List<SummaryFile> files) {
        ApiProvider.getInstance().getApi().querySummaryConclusion(token, bookingId).setAsync(true)
                .setCallback(new ApiCallback<BaseResponse<SummaryConclusionRes>>() {
                    @Override
                    protected void onSuccess(BaseResponse<SummaryConclusionRes> body) {
                        showSummaryDetails(files, body.getResponse(), null);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUI.w(TAG, "querySummaryConclusion failed code:" + code + " msg:" + msg);
                        showSummaryDetails(files, null, null);
                    }
                }).execute();
    }

    @Override
    public void showSummaryDetails(List<SummaryFile> list, SummaryConclusionRes res, PermissionList permissionList) {
        runOnUiThread(() -> {
            showSummaryInfo(res == null ? null : res.getContent(), null, null);
            showSummaryFiles(list);
        });
    }

    @Override
    public void showSummaryInfo(String conclusion, String name, String time) {
        ((TextView) findViewById(R.id.preconfui_summary_conclusion)).setText(conclusion);
    }

    @Override
    public void showSummaryFile(SummaryFile file) {
        TextView row = new TextView(this);
        row.setText(file.getFileName());
        ((LinearLayout) findViewById(R.id.preconfui_summary_files)).addView(row);
    }

    @Override
    public void showSummaryFiles(List<SummaryFile> files) {
        ((LinearLayout) findViewById(R.id.preconfui_summary_files)).removeAllViews();
        for (SummaryFile file : files) {
            showSummaryFile(file);
        }
    }

    @Override
    public void setSummaryEnabled(boolean isChecked) {
        findViewById(R.id.preconfui_summary_files).setEnabled(isChecked);
    }

    @Override
    public void showSummaryPopWindow(List<PopWindowItem> summaryType) {
    }
}
