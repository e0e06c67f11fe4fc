/*
 * Loads a meeting's sign-in roster from the server and turns it into three status groups (signed,
 * not signed, on leave) for the SignInView. Each status group is split into fixed attendees,
 * per-topic attendees and other people. initDataWithIntent must run first: it stores bookingId
 * from the intent, builds the QR code link, optionally shows meeting info, then calls
 * loadSignInList. Tapping an attendee opens a status popup, and choosing a status posts a manual
 * sign-in that, on success, reloads the whole list so groups and counts are rebuilt from server
 * data. The view field is checked for null before UI calls.
 */
package com.huawei.preconfui.bookconf;

import android.content.Intent;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfSignInGroupListBean;
import com.huawei.preconfui.model.ConfSignInItemBaseBean;
import com.huawei.preconfui.model.ConfSignInItemTitleBean;
import com.huawei.preconfui.model.ConfSignInListResponse;
import com.huawei.preconfui.model.ConfSignInParam;
import com.huawei.preconfui.model.ConfSignInResponse;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.TimeUtils;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.view.component.ConfSignInList;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;
import com.huawei.preconfui.view.SignInView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 会场签到列表界面
 *
 */
public class ConfSignInListPresenter extends BasePresenter implements ConfSignInList.ConfSignInListListener
{
    private SignInView view;
    /**
     * Set only by initDataWithIntent; until then every request sends a null booking id.
     */
    private String bookingId;

    /**
     * 构造方法
     *
     * @param view SignInView
     */
    public ConfSignInListPresenter(SignInView view) {
        super(view);
        this.view = view;
    }

    /**
     * Calls buildSection once per status code; each call writes its own list and count into the
     * shared bean.
     */
    private ConfSignInGroupListBean buildGroupList(ConfSignInListResponse models)
    {
        ConfSignInGroupListBean signInGroupListBean = new ConfSignInGroupListBean();
        // 状态：1 已签到，0 未签到，2 请假
        buildSection(signInGroupListBean, models, 1);
        buildSection(signInGroupListBean, models, 0);
        buildSection(signInGroupListBean, models, 2);
        return signInGroupListBean;
    }

    /**
     * The tag on each item carries the status code that onStatusSelected reads back: 1 signed, 0
     * not signed, 2 leave. The popup shows them in that order.
     */
    private List<PopWindowItem> createStatusItems()
    {
        List<PopWindowItem> popWindowItems = new ArrayList<>();
        PopWindowItem item = new PopWindowItem(AppContext.getContext(),
                AppContext.getContext().getString(R.string.preconfui_conf_sign_in_status_signed));
        item.setTag(1);
        popWindowItems.add(item);

        item = new PopWindowItem(AppContext.getContext(),
                AppContext.getContext().getString(R.string.preconfui_conf_sign_in_status_not_sign));
        item.setTag(0);
        popWindowItems.add(item);

        item = new PopWindowItem(AppContext.getContext(),
                AppContext.getContext().getString(R.string.preconfui_conf_sign_in_status_leave));
        item.setTag(2);
        popWindowItems.add(item);
        return popWindowItems;
    }

    /**
     * Adds one titled group to groupBeans holding only the attendees whose status equals the given
     * one, skipping null entries. Every matched account also goes into confAttendeesSet, which the
     * caller shares across calls, so the final count is distinct accounts, not rows. isEnable is
     * copied onto each row. If nothing matches, no title group is added, so empty groups never
     * appear.
     */
    private void addAttendeeItems(int status,
            List<ConfSignInItemTitleBean> groupBeans,
            List<ConfSignInListResponse.ConfAttendeesBean> attendeesList,
            String title,
            HashSet<String> confAttendeesSet,
            boolean isEnable)
    {
        List<ConfSignInItemBaseBean> confSignInItemBaseBeans = new ArrayList<>();
        for (ConfSignInListResponse.ConfAttendeesBean attendees : attendeesList) {
            if (attendees == null || attendees.getStatus() != status) {
                continue;
            }
            ConfSignInResponse confSignInResponse = new ConfSignInResponse(attendees);
            confSignInResponse.setEnable(isEnable);
            confSignInItemBaseBeans.add(confSignInResponse);
            confAttendeesSet.add(attendees.getUserAccount());
        }
        // The last row of a group is drawn without a divider.
        if (!confSignInItemBaseBeans.isEmpty()) {
            confSignInItemBaseBeans.get(confSignInItemBaseBeans.size() - 1).setShowDivider(false);
        }
        if (!confSignInItemBaseBeans.isEmpty()) {
            ConfSignInItemTitleBean confSignInItemTitleBean = new ConfSignInItemTitleBean(title);
            confSignInItemTitleBean.setList(confSignInItemBaseBeans);
            confSignInItemTitleBean.setItemNumber(confSignInItemBaseBeans.size());
            // The tag is the row list's toString, so two groups with equal rows get equal tags.
            confSignInItemTitleBean.setTag(confSignInItemBaseBeans.toString());
            groupBeans.add(confSignInItemTitleBean);
        }
    }

    /**
     * Builds one status section from three sources: fixed attendees first, then each topic in
     * order, then people not linked to the meeting, whose rows are disabled. Because the account
     * set is shared, a person listed twice is counted once. For example, if account A is in the
     * fixed list and in topic 1, and account B is only in topic 1, there are three rows but a
     * count of 2.
     */
    private List<ConfSignInItemTitleBean> buildSection(ConfSignInGroupListBean signInGroupListBean,
            ConfSignInListResponse models,
            int status)
    {
        List<ConfSignInItemTitleBean> groupBeans = new ArrayList<>();
        HashSet<String> confAttendeesSet = new HashSet<>();
        // 组装固定参会人列表
        addAttendeeItems(status, groupBeans, models.getConfAttendees(),
                AppContext.getContext().getString(R.string.preconfui_fixed_participant), confAttendeesSet, true);
        // 根据会议报告组装会议议题
        for (int topicIndex = 0; topicIndex < models.getTopicList().size(); ++topicIndex) {
            String topicTitle = String.format(AppContext.getContext().getString(R.string.preconfui_topic_num),
                    topicIndex + 1);
            ConfSignInListResponse.TopicListBean topicListBean = models.getTopicList().get(topicIndex);
            addAttendeeItems(status,
                    groupBeans,
                    topicListBean.getTopicAttendees(),
                    topicTitle + topicListBean.getTopicName(),
                    confAttendeesSet,
                    true);
        }
        // 根据会议报告循环显示未关联人员
        addAttendeeItems(status,
                groupBeans,
                models.getConfNotAttendees(),
                AppContext.getContext().getString(R.string.preconfui_other),
                confAttendeesSet,
                false);
        // Any status other than 2 or 0 fills the signed-in slot.
        if (status == 2) {
            signInGroupListBean.setLeaveList(groupBeans);
            signInGroupListBean.setLeaveNumber(confAttendeesSet.size());
        } else if (status == 0) {
            signInGroupListBean.setNotSignInList(groupBeans);
            signInGroupListBean.setNotSignInNumber(confAttendeesSet.size());
        } else {
            signInGroupListBean.setSignInList(groupBeans);
            signInGroupListBean.setSignInNumber(confAttendeesSet.size());
        }
        return groupBeans;
    }

    /**
     * Builds a manual sign-in (scan false) for the tapped attendee, using the status from the
     * chosen item's tag and the current time in milliseconds. onItemClick opens the popup only for
     * ConfSignInResponse items, so the cast matches.
     */
    private void onStatusSelected(ConfSignInItemBaseBean item, PopWindowItem pop, int position)
    {
        int status = (int) pop.getTag();
        ConfSignInParam confSignInParam = new ConfSignInParam();
        confSignInParam.setBookingId(bookingId);
        confSignInParam.setScan(false);
        confSignInParam.setSignTime(System.currentTimeMillis());
        confSignInParam.setStatus(status);
        ConfSignInResponse confSignInResponse = (ConfSignInResponse) item;
        confSignInParam.setUserAccount(confSignInResponse.getUserAccount());
        submitSignIn(confSignInParam);
    }

    /**
     * Posts asynchronously. On failure it only shows a toast and leaves the list unchanged. On
     * success it reloads the full list rather than patching the row, and a null success body skips
     * the reload.
     */
    private void submitSignIn(ConfSignInParam confSignInParam)
    {
        ApiProvider.getInstance()
                .getApi()
                .signIn(ServiceRouter.getServerAddress(AppContext.getContext()), confSignInParam)
                .setAsync(true)
                .setCallback(new ApiCallback<BaseResponse<ConfSignInResponse>>() {
                    @Override
                    protected void onFail(int code, String msg)
                    {
                        LogUI.w("ConfSignInListPresenter", "sign onFail code:" + code + " msg:" + msg);
                        ToastBuilder.create()
                                .setText(AppContext.getContext().getString(R.string.preconfui_conf_sign_in_fail))
                                .show();
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ConfSignInResponse> confSignInResponseBaseResponse)
                    {
                        LogUI.w("ConfSignInListPresenter", "sign onSuccess");
                        if (confSignInResponseBaseResponse != null) {
                            loadSignInList();
                        }
                    }
                })
                .execute();
    }

    @Override
    public void onItemClick(ConfSignInItemBaseBean item)
    {
        // Other row types, such as group titles, do nothing on click.
        if (view != null && item instanceof ConfSignInResponse) {
            view.showStatusPopup(createStatusItems(),
                    (PopWindowItem pop, int position) -> onStatusSelected(item, pop, position));
        }
    }

    /**
     * 查询会议报到列表
     */
    public void loadSignInList()
    {
        // With no network it shows a 3-second centred toast and returns before any request. When
        // view is null, the network check is skipped and the request is still sent.
        if (view != null) {
            if (NetworkType.NETWORK_NO == NetworkUtils.getNetworkType(AppContext.getContext())) {
                view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error),
                        3000,
                        Gravity.CENTER);
                return;
            }
            view.showLoadingDialog();
        }
        ApiProvider.getInstance()
                .getApi()
                .getSignInStatus(ServiceRouter.getServerAddress(AppContext.getContext()), bookingId)
                .setAsync(true)
                .setCallback(new ApiCallback<BaseResponse<ConfSignInListResponse>>() {
                    @Override
                    protected void onFail(int code, String msg)
                    {
                        LogUI.w("ConfSignInListPresenter", "getSignInList onFail code:" + code + " msg:" + msg);
                        if (view != null) {
                            view.hideLoadingDialog();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResponse<ConfSignInListResponse> models)
                    {
                        LogUI.w("ConfSignInListPresenter", "getSignInList success");
                        // A null body or payload is logged and the loading dialog hidden; nothing is shown.
                        if (models == null || models.getResponse() == null) {
                            LogUI.error("ConfSignInListPresenter", "res is null");
                            if (view != null) {
                                view.hideLoadingDialog();
                            }
                            return;
                        }
                        if (view != null) {
                            // The grouped list is rebuilt from scratch from each response.
                            view.showSignInList(buildGroupList(models.getResponse()));
                            view.hideLoadingDialog();
                        }
                    }
                })
                .execute();
    }

    @Override
    public void onUserClick(ConfSignInResponse item)
    {
        ServiceRouter.openContactDetail(AppContext.getContext(), item.getUserAccount());
    }

    /**
     * startTime and endTime arrive as numeric strings and are multiplied by 1000 before going into
     * the link; for example, "1700000000" becomes 1700000000000. If either value is missing or
     * unparsable, the QR link is not set, but the rest of the method still runs. confName goes
     * into the link exactly as received and is Base64-decoded only for display.
     */
    public void initDataWithIntent(Intent intent)
    {
        if (null == intent) {
            LogUI.error("ConfSignInListPresenter", "initDataWithIntent error, for intent is null");
            return;
        }
        bookingId = intent.getStringExtra("bookingId");
        String confSubject = intent.getStringExtra("confName");
        String confType = intent.getStringExtra("confType");
        try {
            long startTime = Long.parseLong(intent.getStringExtra("startTime")) * 1000L;
            long endTime = Long.parseLong(intent.getStringExtra("endTime")) * 1000L;
            this.view.setQrCodeUrl("ui://welink.conference/signInConf?bookingId=" + bookingId
                    + "&confName=" + confSubject + "&startTime=" + startTime
                    + "&endTime=" + endTime + "&confType=" + confType);
        } catch (NumberFormatException ex) {
            LogUI.error("ConfSignInListPresenter", " handleParameters ex: " + ex.getMessage());
        }
        // Meeting subject and QR validity are shown only when ConfManager does not hide meeting
        // info. The validity text uses the current date.
        if (!ConfManager.getInstance().isConfInfoHidden()) {
            this.view.setConfInfoVisibility(View.VISIBLE);
            view.setConfSubject(new String(Base64.decode(confSubject, Base64.NO_WRAP)));
            String validityDate = TimeUtils.formatCurrentDate(
                    AppContext.getContext().getString(R.string.preconfui_date_format_thirteen));
            view.setQrCodeValidity(AppContext.getContext().getString(R.string.preconfui_conf_qr_code_validity,
                    validityDate));
        }
        // Loading runs last, after bookingId has been stored.
        loadSignInList();
    }

    /**
     * Reruns the same query; the list and counts are replaced wholesale.
     */
    public void refresh()
    {
        loadSignInList();
    }

    @Override
    protected void onReset()
    {
    }
}
