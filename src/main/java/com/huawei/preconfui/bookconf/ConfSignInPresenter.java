/*
 * Handles a scanned self sign-in. initDataWithIntent fills the MyInfoView with the meeting's
 * subject, time and media type from intent extras. It then looks up the current user's contact
 * details and immediately posts a sign-in with status 1 and the scan flag set. The server's answer
 * drives showSignInResult, and there is no retry.
 */
package com.huawei.preconfui.bookconf;

import android.content.Intent;
import android.util.Base64;
import android.view.Gravity;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfSignInParam;
import com.huawei.preconfui.model.ConfSignInResponse;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.MyInfoModel;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.view.component.ConfSignIn;
import com.huawei.preconfui.view.MyInfoView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 会场签到界面
 *
 */
public class ConfSignInPresenter extends BasePresenter implements ConfSignIn.ConfSignInListener
{
    private MyInfoView view;
    private String bookingId;

    /**
     * 构造方法
     *
     * @param view MyInfoView
     */
    public ConfSignInPresenter(MyInfoView view)
    {
        super(view);
        this.view = view;
    }

    /**
     * Queries the contact store for a single account; any result size other than exactly one is
     * logged and nothing is shown. The query returns its list directly, so signIn is sent only
     * after this lookup returns.
     */
    private void loadMyInfo()
    {
        List<CorporateContactInfoModel> res = ContactRepository.queryContacts(Collections.singletonList(userAccount));
        if (res.size() != 1) {
            LogUI.w("ConfSignInPresenter", "get myInfoModel Failed: nothing returned.");
            return;
        }

        MyInfoModel myInfoModel = new MyInfoModel(res.get(0));
        if (view != null) {
            view.showMyInfo(myInfoModel);
            view.setDeptName(myInfoModel.getDeptName());
        }
    }

    /**
     * Always a self sign-in: status 1, scan true, the current time in milliseconds, and the
     * presenter's userAccount.
     */
    private void signIn()
    {
        ConfSignInParam confSignInParam = new ConfSignInParam();
        confSignInParam.setBookingId(bookingId);
        confSignInParam.setScan(true);
        confSignInParam.setSignTime(System.currentTimeMillis());
        confSignInParam.setStatus(1);
        confSignInParam.setUserAccount(userAccount);
        ApiProvider.getInstance()
                .getApi()
                .signIn(ServiceRouter.getServerAddress(AppContext.getContext()), confSignInParam)
                .setAsync(true)
                .setCallback(new ApiCallback<BaseResponse<ConfSignInResponse>>() {
                    @Override
                    protected void onFail(int code, String msg)
                    {
                        LogUI.w("ConfSignInPresenter", "sign onFail code:" + code + " msg:" + msg);
                        if (view != null) {
                            view.showSignInResult(false, "");
                            // Code 401 adds a 2-second centred toast on top of the failed result.
                            if (code == 401) {
                                view.showToast(
                                        AppContext.getContext().getString(R.string.preconfui_outside_cant_sign_in),
                                        2000,
                                        Gravity.CENTER);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ConfSignInResponse> confSignInResponseBaseResponse)
                    {
                        LogUI.w("ConfSignInPresenter", "sign onSuccess");
                        if (confSignInResponseBaseResponse == null || view == null
                                || confSignInResponseBaseResponse.getResponse() == null) {
                            return;
                        }
                        // The displayed time comes from the server's response, formatted as hours
                        // and minutes, not from the time that was sent.
                        String signTime = TimeFormatUtils.formatTime(confSignInResponseBaseResponse.getResponse()
                                        .getSignTime(),
                                "HH:mm");
                        view.showSignInResult(true,
                                String.format(Locale.ROOT,
                                        AppContext.getContext().getString(R.string.preconfui_conf_user_sign_success_desc),
                                        signTime));
                    }
                })
                .execute();
    }

    public void initDataWithIntent(Intent intent)
    {
        if (null == intent) {
            LogUI.error("ConfSignInPresenter", "initDataWithIntent error, for intent is null");
            return;
        }
        if (view != null) {
            bookingId = intent.getStringExtra("bookingId");
            String confSubject = intent.getStringExtra("confName");
            // An empty confName yields an empty subject instead of being decoded.
            confSubject = UrlUtils.isEmpty(confSubject) ? "" : new String(
                    Base64.decode(confSubject, Base64.NO_WRAP));
            view.setConfSubject(confSubject);
            try {
                // Times are passed to the view as parsed, without the multiplication by 1000 used
                // for the QR link. A parse failure skips both setConfTime and the media type.
                long startTime = Long.parseLong(intent.getStringExtra("startTime"));
                long endTime = Long.parseLong(intent.getStringExtra("endTime"));
                view.setConfTime(startTime, endTime);

                String confType = intent.getStringExtra("confType");
                // confType "0" means audio and "2" means offline; any other value, including null,
                // falls back to video.
                if ("0".equals(confType)) {
                    view.setConfMediaType(ConfMediaType.CONF_MEDIA_AUDIO);
                } else if ("2".equals(confType)) {
                    view.setConfMediaType(ConfMediaType.CONF_MEDIA_OFFLINE);
                } else {
                    view.setConfMediaType(ConfMediaType.CONF_MEDIA_VIDEO);
                }
            } catch (NumberFormatException ex) {
                LogUI.error("ConfSignInPresenter", " handleParameters ex: " + ex.getMessage());
            }
        }

        // Both calls run even when view is null or the time extras failed to parse.
        loadMyInfo();
        signIn();
    }

    @Override
    protected void onReset()
    {
    }
}
