/*
 * Drives the screen for choosing a conference to join on a paired MaxHub device. handleIntent must
 * run first: it decodes the pairing url from the intent, reads pairCode and supportController from
 * its name=value text, and shows or hides the controller entry. loadConfList and showConfList
 * fetch and display the account's conferences for a 31-day window. onJoinClick starts a paired
 * join through a ServiceRouter method URI that carries the url. A successful PairCodeEvent then
 * ends the pairing and closes the screen, while onClickController asks for control using the
 * stored pairCode.
 */
package com.huawei.preconfui.bookconf;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.huawei.it.w3m.appmanager.callback.ResultCallback;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.converter.ConfConverter;
import com.huawei.preconfui.eventbus.PairCodeEvent;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.CorpConfigParam;
import com.huawei.preconfui.model.MeetingListResponse;
import com.huawei.preconfui.model.RequestPairRes;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.NumberUtils;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.view.ConfInfoView;
import com.huawei.preconfui.view.component.InviteMaxHub;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请MaxHub终端的选会议列表的presenter
 */

public class InviteMaxHubPresenter implements InviteMaxHub.InviteMaxHubListener {
    private static final String TAG = "InviteMaxHubPresenter";
    /**
     * Set in the constructor; each UI call checks it for null first.
     */
    private ConfInfoView view;
    /**
     * Holds the decoded pairing url after handleIntent; onJoinClick encodes it again before
     * sending it.
     */
    private String url = "";
    /**
     * Read from the url's pairCode parameter; stays null if no url has carried that key, and is
     * then passed to requestPair as it is.
     */
    private String pairCode;
    /**
     * True only when the url carries supportController=true; Boolean.parseBoolean gives false for
     * any other text.
     */
    private boolean supportController;
    /**
     * Public flag, true when handleIntent got a non-empty decoded url.
     */
    public boolean hasPairUrl = false;
    
    public InviteMaxHubPresenter(ConfInfoView view) {
        this.view = view;
        EventBus.getDefault()
            .register(this);
    }
    
    @Override
    public void onConfSelected(ConfBaseInfo conf) {
        if (view != null) {
            // Selecting a conference only shows its details; joining is a separate click.
            view.showConfBaseInfo(conf);
        }
    }
    
    @Override
    public void onJoinClick(ConfBaseInfo conf) {
        if (view != null) {
            // The loading dialog stays until subscriberPairCode receives the join result.
            view.showLoadingDialog();
            view.showToast(
                AppContext.getApplication().getString(R.string.preconfui_pair_join_conf_ing), 2000,
                Gravity.CENTER);
            // The stored url was decoded in handleIntent and contains & and = separators, so it
            // goes through NumberUtils.encodeUrl to travel as one parameter; the subject,
            // chairman and guest password are encoded so each also travels as one parameter.
            ServiceRouter.openUri(AppContext.getApplication(), "method://welink.cloudconference/joinPairConf?"
                + "confId=" + conf.getConfId()
                + "&subject=" + Uri.encode(conf.getConfSubject())
                + "&startTime=" + conf.getStartTime()
                + "&chairman=" + Uri.encode(conf.getScheduserName())
                + "&url=" + NumberUtils.encodeUrl(url)
                + "&password=" + Uri.encode(conf.getGuestPwd()));
        }
    }
    
    public void endPair() {
        // Opened after a successful join event to end the QR-code pairing.
        ServiceRouter.openUri(AppContext.getApplication(), "method://welink.cloudconference/endQrCodePair");
    }
    
    public void loadConfList(final int retryCount) {
        // When offline, only a toast is shown and the query is skipped, but this applies only
        // while a view is attached.
        if (view != null && NetworkUtils.getNetworkType(AppContext.getApplication()) == NetworkType.NETWORK_NO) {
            view.showToast(AppContext.getApplication().getString(R.string.preconfui_network_error), 3000, Gravity.CENTER);
            return;
        }
        
        // Start of today plus 2678400000 ms (31 days of 86400000 ms) bounds the query.
        long today = TimeUtils.getTodayStartTime();
        String trimSubject = ConfManager.getInstance().normalModeTitle;
        // 查询范围为31天
        ApiProvider.getInstance()
            .getApi()
            .getConfList(ServiceRouter.getAccount(AppContext.getApplication()), today,
                today + 2678400000L, 1,
                trimSubject)
            .setAsync(true)
            .setCallback(new ApiCallback<BaseResponse<List<MeetingListResponse>>>() {
                @Override
                protected void onFail(int code, String msg) {
                    LogUI.warn(TAG, "getConfList onFail:" + code + " msg:" + msg);
                    String failLoadString =
                        AppContext.getApplication().getString(R.string.preconfui_query_fail_retry);
                    // After a 501 failure with retries remaining, the query runs again with
                    // retryCount - 1; starting from refreshConfList's 1, that means at most two
                    // requests.
                    if (code == 501 && retryCount > 0) {
                        loadConfList(retryCount - 1);
                        return;
                    }
                    if (code == 10308) {
                        failLoadString = AppContext.getApplication().getString(R.string.preconfui_query_fail_retry);
                    }
                    
                    // All other failures end in a centered toast and leave the displayed list as
                    // it was.
                    ToastBuilder.create().setText(failLoadString).setGravity(Gravity.CENTER).show();
                }
                
                @Override
                protected void onSuccess(BaseResponse<List<MeetingListResponse>> t) {
                    ConfConverter converter = new ConfConverter();
                    List<ConfBaseInfo> confBaseInfos = converter.toConfBaseInfoList(t.getResponse());
                    showConfList(confBaseInfos);
                }
            }).send();
    }
    
    public void showConfList(List<ConfBaseInfo> readyConfLists) {
        // The first-use preference flag is set to false the first time a non-empty list arrives.
        if (readyConfLists != null && !readyConfLists.isEmpty()) {
            boolean isFirstUse = SharedPrefsUtil.getBoolean("preConfConfig_preferences", "conf_is_first_use", true, AppContext.getApplication());
            if (isFirstUse) {
                SharedPrefsUtil.putBoolean("preConfConfig_preferences", "conf_is_first_use", false, AppContext.getApplication());
            }
        }
        if (view != null) {
            ConfConverter converter = new ConfConverter();
            // The display list is built and passed on even for a null or empty input.
            view.updateConfList(converter.toDisplayList(readyConfLists, true));
        }
    }
    
    public void handleIntent(Intent intent) {
        if (null == intent) {
            return;
        }
        // The url extra is decoded before use, and hasPairUrl records whether any text is left
        // after decoding.
        url = intent.getStringExtra("url");
        url = NumberUtils.decodeUrl(url);
        if (TextUtils.isEmpty(url)) {
            hasPairUrl = false;
        } else {
            hasPairUrl = true;
        }
        Map<String, String> extraMap = new HashMap<>();
        // Parses the decoded text as name=value pairs joined by &:
        // "pairCode=1234&supportController=true" maps pairCode to 1234 and supportController to
        // true. A pair with no value is dropped, text after a second = is ignored, and a repeated
        // name keeps its last value.
        String[] args = url.split("&");
        for (String arg: args) {
            String[] extra = arg.split("=");
            if (extra.length > 1) {
                extraMap.put(extra[0], extra[1]);
            }
        }
        // If a key is missing from the url, the earlier pairCode or supportController value stays
        // in place.
        if (extraMap.containsKey("pairCode")) {
            pairCode = extraMap.get("pairCode");
        }
        if (extraMap.containsKey("supportController")) {
            supportController = Boolean.parseBoolean(extraMap.get("supportController"));
        }
        CorpConfigParam corpConfig = ServiceRouter.getCorpConfigParam();
        int controllerVisible = View.VISIBLE;
        // The controller entry stays visible only when both the url flag and the corporate
        // configuration allow it; otherwise it is GONE and takes no layout space.
        if (!supportController || !corpConfig.isSupportController()) {
            controllerVisible = View.GONE;
        }
        if (view != null) {
            view.setControllerVisibility(controllerVisible);
        }
    }
    
    public void release() {
        EventBus.getDefault()
            .unregister(this);
    }
    
    public void refreshConfList() {
        loadConfList(1);
    }

    @Override
    public void onClickController() {
        // The response text is parsed as RequestPairRes JSON, and the screen closes only when the
        // parsed result has success set; an empty response is ignored and a failure is only
        // logged.
        ServiceRouter.requestPair(AppContext.getApplication(), pairCode, new ResultCallback<String>() {
            @Override
            public void success(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                RequestPairRes res = new Gson().fromJson(s, RequestPairRes.class);
                if (res != null && res.success) {
                    if (view != null) {
                        view.finish();
                    }
                }
            }
            
            @Override
            public void failure(Exception e) {
                LogUI.warn(TAG, "CommonService requestPair failure:" + e.getMessage());
            }
        });
    }
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPairCode(PairCodeEvent isJoin) {
        LogUI.w(TAG, "subscriberPairCode state:" + isJoin.isPairing());
        if (view == null) {
            return;
        }
        view.hideLoadingDialog();
        if (isJoin.isPairing()) {
            endPair();
            view.finish();
        }
    }
}
