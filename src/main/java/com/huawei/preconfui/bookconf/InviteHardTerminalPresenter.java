/*
 * Drives the screen for picking a conference to invite a hardware terminal into. handleIntent must
 * run first: it stores the terminal's orgId, number and numberType from the launching intent, and
 * onInviteTerminal and onJoinClick later send these with the chosen conference. loadConfList
 * fetches the account's conferences for a 31-day window and passes the converted list to the view
 * through showConfList. A join starts through a ServiceRouter method URI, and its result arrives
 * as a HardTerminalStateEvent that hides the loading dialog and, on success, leaves the screen.
 */
package com.huawei.preconfui.bookconf;

import android.content.Intent;
import android.util.Base64;
import android.view.Gravity;

import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.converter.ConfConverter;
import com.huawei.preconfui.eventbus.HardTerminalStateEvent;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.model.MeetingListResponse;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.SharedPrefsUtil;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.view.InviteTerminalView;
import com.huawei.preconfui.view.component.InviteHardTerminal;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请硬件终端的选会议列表的presenter
 */

public class InviteHardTerminalPresenter implements InviteHardTerminal.InviteHardTerminalListener {
    private static final String TAG = "InviteHardTerminalPresenter";
    /**
     * Set in the constructor and cleared by release; every UI step checks it for null first.
     */
    private InviteTerminalView view;
    /**
     * Terminal identity filled by handleIntent; the empty and zero defaults are what gets sent if
     * no intent was handled.
     */
    private String orgId = "";
    private String number = "";
    private int numberType = 0;
    
    public InviteHardTerminalPresenter(InviteTerminalView view) {
        this.view = view;
        EventBus.getDefault()
            .register(this);
    }
    
    public void onResume() {
    
    }
    
    public void onPause() {
    
    }
    
    @Override
    public void onInviteTerminal(ConfBaseInfo conf) {
        if (view != null) {
            // Sends the terminal identity held since handleIntent with the selected conference's
            // id and booking id; the view decides how the invite is carried out.
            view.inviteTerminalToConf(conf.getConfId(), orgId, number, numberType, conf.getBookingId());
        }
    }
    
    @Override
    public void onJoinClick(ConfBaseInfo conf) {
        LogUI.w(TAG, " userClick join conf btn in conf list confId: " + UrlUtils.maskForLog(conf.getConfId()));
        if (view != null) {
            // This loading dialog is hidden only in subscriberHardTerminal, when the join result
            // event arrives.
            view.showLoadingDialog();
            // The join URI carries the guest password as Base64 of its UTF-8 bytes, with NO_WRAP
            // so the encoded value has no line breaks; the other parameters are appended as they
            // are.
            LogUI.w(TAG, " invite hard terminal join conf, number: " + UrlUtils.maskForLog(number) + " numberType: " + numberType);
            // 调用加会方法, number,  orgId, numberType,进行加会
            ServiceRouter.openUri(AppContext.getApplication(), "method://welink.cloudconference/inviteHardTerminal?"
                + "orgId=" + orgId
                + "&number=" + number
                + "&numberType=" + numberType
                + "&confId=" + conf.getConfId()
                + "&confPwd="+ Base64.encodeToString(conf.getGuestPwd().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
    }
    
    public void loadConfList(final int retryCount) {
        // With no network, no request is sent and only a toast is shown; this check runs only
        // while a view is attached.
        if (view != null && NetworkUtils.getNetworkType(AppContext.getApplication()) == NetworkType.NETWORK_NO) {
            view.showToast(AppContext.getApplication().getString(R.string.preconfui_network_error), 3000, Gravity.CENTER);
            return;
        }
        
        // The window runs from the start of today to 2678400000 ms later, which is 31 × 86400000
        // ms.
        long today = TimeUtils.getTodayStartTime();
        // The normal-mode title kept in ConfManager is passed as the subject filter of the query.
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
                    // A 501 failure with retries left sends the whole query again with one fewer
                    // retry; from refreshConfList's 1, a 501 on the first try sends one more
                    // request, and a 501 on that one falls through to the toast.
                    if (code == 501 && retryCount > 0) {
                        loadConfList(retryCount - 1);
                        return;
                    }
                    if (code == 10308) {
                        failLoadString = AppContext.getApplication().getString(R.string.preconfui_query_fail_retry);
                    }
                    
                    // Any other failure, or a 501 with no retries left, ends in a centered toast
                    // and the view's list is not updated.
                    ToastBuilder.create().setText(failLoadString).setGravity(Gravity.CENTER).show();
                }
                
                @Override
                protected void onSuccess(BaseResponse<List<MeetingListResponse>> t) {
                    ConfConverter converter = new ConfConverter();
                    // The raw response is first turned into ConfBaseInfo items, which showConfList
                    // then converts into display rows.
                    List<ConfBaseInfo> confBaseInfos = converter.toConfBaseInfoList(t.getResponse());
                    showConfList(confBaseInfos);
                }
            }).send();
    }
    
    public void showConfList(List<ConfBaseInfo> readyConfLists) {
        // A non-empty list clears the stored first-use flag; once it is false, later calls write
        // nothing.
        if (readyConfLists != null && !readyConfLists.isEmpty()) {
            boolean isFirstUse = SharedPrefsUtil.getBoolean("preConfConfig_preferences", "conf_is_first_use", true, AppContext.getApplication());
            if (isFirstUse) {
                SharedPrefsUtil.putBoolean("preConfConfig_preferences", "conf_is_first_use", false, AppContext.getApplication());
            }
        }
        if (view != null) {
            ConfConverter converter = new ConfConverter();
            // The view gets the converted list even when the input is null or empty.
            view.updateConfList(converter.toDisplayList(readyConfLists, true));
        }
    }
    
    public void handleIntent(Intent intent) {
        if (null != intent) {
            // Each extra replaces the stored value, so a missing orgId or number extra leaves null
            // instead of the empty default; numberType falls back to 0.
            orgId = intent.getStringExtra("orgId");
            number = intent.getStringExtra("number");
            numberType = intent.getIntExtra("numberType", 0);
    
            if (number != null) {
                view.setTerminalNumber(number);
            }
        }
    }
    
    public void release() {
        // With the view cleared, pending list callbacks and later join events skip all UI work.
        view = null;
        EventBus.getDefault()
                .unregister(this);
    }
    
    public void refreshConfList() {
        // Starts a load that allows one retry after a 501 failure.
        loadConfList(1);
    }
    
    @Override
    public void onClickBack() {
        if (view != null) {
            view.leaveInviteHardTerminalActivity();
        }
    }
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberHardTerminal(HardTerminalStateEvent isJoin) {
        LogUI.w(TAG, "subscriberHardTerminal state:" + isJoin.isSuccess());
        if (view != null) {
            view.hideLoadingDialog();
            if (isJoin.isSuccess()) {
                view.leaveInviteHardTerminalActivity();
            }
        }
    }
}
