/*
 * Runs the topic detail screen, which has a topic tab and an attendee tab. initDataWithIntent
 * reads the topic id and flags, sets which buttons show and asks AccessChecker. Only a true result
 * loads the topic detail, which then fills the view, rebuilds the attendee lists from local
 * contact lookups and, for voting topics, loads the vote detail. Deletion goes through a dialog,
 * the same access check and the delete request, then closes the screen and posts
 * TopicEventMessage(0). EventBus handlers run on the main thread: one shows a sticky
 * ConfTopicResponse and the other reacts to topic-list events.
 */
package com.huawei.preconfui.bookconf;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.eventbus.TopicEventMessage;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.helper.DialogHelper;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.AttendeeInfo;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.model.VoteDetailResponse;
import com.huawei.preconfui.model.enumbean.AttendeeTypeEnum;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.utils.AccessChecker;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.view.VoteView;
import com.huawei.preconfui.view.component.ConfAttendee;
import com.huawei.preconfui.view.component.ConfTopicDetail;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会议话题详情委托类
 *
 */
public class ConfTopicDetailPresenter extends BasePresenter
    implements ConfTopicDetail.TopicDetailListener, ConfAttendee.AttendeeListener {

    private static final String TAG = "ConfTopicDetailPresenter";

    /**
     * Set to null in onDestroy, so the asynchronous callbacks check it before touching the UI.
     */
    private VoteView confTopicView;

    /**
     * Holds non-reporter attendees from the latest detail load. It is cleared by
     * subscriberTopicList and rebuilt by updateAttendees.
     */
    private List<AttendeeBaseInfo> attendees;

    /**
     * Taken from the Intent and used by the detail, delete and vote requests.
     */
    private String topicId;

    //标签页是否在话题页，还是在与会人页
    private boolean isTopicPageShown = true;

    /**
     * Read from the Intent and only decides whether the edit button is visible.
     */
    private boolean isTopicUpdate = false;

    private boolean isTopicDelete = false;

    private ConfTopicResponse topicDetail;

    private AttendeeBaseInfo reporter;

    /**
     * Passed to showTopicDetail. In initDataWithIntent it hides the delete button, and it also
     * hides the edit button in lite mode.
     */
    private boolean isHistory = false;

    /**
     * Replaced on every vote load that returns a body; it stays null if no vote has been loaded.
     */
    private String voteDetailUrl;

    /**
     * True when the latest vote detail reports a submitted count above 0. It is passed to the edit
     * screen.
     */
    private boolean hasSubmittedVote;

    public ConfTopicDetailPresenter(VoteView confTopicView) {
        super(confTopicView);
        this.confTopicView = confTopicView;
        attendees = new ArrayList<>();
    }

    @Override
    protected void onCreate() {

    }

    /**
     * Starts the asynchronous access check and then dismisses the dialog; the topic is deleted
     * later, only if the check returns true.
     */
    private void onDeleteTopicConfirmed(Dialog dialog, Button button, int value) {

        requestDeleteTopicConfirmation();
        dialog.dismiss();

    }

    /**
     * A null or false result skips the reload.
     */
    private void reloadTopicIfConfirmed(Boolean confirmed) throws Exception {
        if (confirmed != null && confirmed) {
            loadTopicDetail();
        }
    }

    /**
     * 点击“删除”按钮，删除话题讨论 回调
     */
    @Override
    public void onDeleteTopicClicked() {

        // The cancel button only dismisses the dialog. The red delete button goes through
        // onDeleteTopicConfirmed, and the dialog is attached to the top activity.
        DialogHelper.showDialog(AppContext.getContext().getString(R.string.preconfui_prompt),
            AppContext.getContext().getString(R.string.preconfui_delete_topic_tips), AppContext.getContext().getString(R.string.preconfui_app_cancel),
            W3Dialog.LeftButtonColor.GUIDE, (dialog, which, value) -> dialog.dismiss(), AppContext.getContext().getString(R.string.preconfui_delete),
            W3Dialog.RightButtonColor.RED, (dialog, which, value) -> onDeleteTopicConfirmed(dialog, which, value),
            ActivityStack.getInstance().getTopActivity());

    }

    @Override
    public void onTabChanged(int tabPosition) {
        switchTab(tabPosition);
        setAttendeePanelState(tabPosition == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * On the topic tab, back closes the screen. On the attendee tab it hides the attendee page and
     * calls setAttendeePanelState(0). Since 0 equals View.VISIBLE, the topic page shows again and
     * isTopicPageShown becomes true.
     */
    public void onBackPressed() {

        LogUI.w(TAG, " onBackPressed ");
        if (confTopicView == null) {
            return;
        }

        if (isTopicPageShown) {
            confTopicView.finishActivity();
        }
        else {
            confTopicView.setAttendeePageVisibility(View.GONE, true);
            setAttendeePanelState(0);
        }
    }

    @Override
    public void onMaterialClicked(Material material) {

        LogUI.debug(TAG, "onItemClick:" + material.getFileName());

        // The file is addressed by a fixed URI prefix followed by the material's owner id and file
        // id.
        String filePath = "ui://welink.onebox/openClouddriveFile?appId=OneBox&packageName=com.huawei.works.conference"
            + "&ownerId=" + material.getOneboxId() + "&fileId=" + material.getOneboxFileId();

        ActivityNavigator.open(filePath);
    }

    /**
     * 刷新投票
     */
    @Override
    public void onVoteRefresh() {
        // The refresh control stays disabled until loadVoteDetail re-enables it, either on failure
        // or on a response that has a body.
        if (confTopicView != null) {
            confTopicView.setVoteRefreshEnabled(false);
        }
        loadVoteDetail();
    }

    @Override
    public void onVoteDetailClicked() {
        // Opens the URL from the latest vote load and reports the same URL with
        // MEETING_TOPIC_OPEN_VOTE_DETAIL.
        ServiceRouter.openUrl(AppContext.getContext(), voteDetailUrl);
        HashMap<String, String> map = new HashMap();
        map.put("url", voteDetailUrl);
        StatEventTracker.getInstance().report(StatEvent.MEETING_TOPIC_OPEN_VOTE_DETAIL, map);
    }

    @Override
    public void onAttendeeNumClicked() {
        LogUI.w(TAG, "onClickAttendeeNum ");
        if (confTopicView != null) {
            // View.GONE hides the topic page and clears isTopicPageShown, so a later back press
            // returns to the topic page instead of closing the screen.
            setAttendeePanelState(View.GONE);
            confTopicView.setAttendeePageVisibility(View.VISIBLE, false);
        }
    }

    @Override
    public void onReporterClicked() {
        // reporter stays null until a detail load finds a TOPIC_REPORTER attendee, so clicks
        // before then do nothing.
        if (reporter != null) {
            ServiceRouter.openContactCard(AppContext.getContext(), reporter.getAcountId());
        }
    }

    @Override
    public void onDestroy() {
        // The view is cleared before the superclass cleanup, so later request callbacks skip their
        // UI work.
        confTopicView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows a sticky ConfTopicResponse together with the current isHistory flag, on the main
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberConfTopic(ConfTopicResponse confTopicResponse) {
        LogUI.w(TAG, " subscriber ConfTopic");
        confTopicView.showTopicDetail(confTopicResponse, isHistory);
        EventBus.getDefault().removeStickyEvent(confTopicResponse);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTopicList(TopicEventMessage topicEventMessage) {
        LogUI.w(TAG, " subscriber TopicListStatus ");
        // Both attendee lists are emptied for any status. Only a non-zero status reloads the
        // detail; deleteTopic posts status 0, so this screen's own deletion does not fetch again.
        attendees.clear();
        displayAttendees.clear();
        if (topicEventMessage.getStatus() != 0) {
            requestTopicDetailConfirmation();
        }
    }

    public void initDataWithIntent(Intent intent) {
        if (intent == null) {
            LogUI.error(TAG, "initDataWithIntent error, for intent is null");
            return;
        }

        topicId = intent.getStringExtra("topicId");
        // Boolean.parseBoolean gives true only for "true" in any letter case; a missing extra
        // gives false.
        isTopicUpdate = Boolean.parseBoolean(intent.getStringExtra("isTopicUpdate"));
        isTopicDelete = Boolean.parseBoolean(intent.getStringExtra("isTopicDelete"));
        isHistory = Boolean.parseBoolean(intent.getStringExtra("isHistory"));
        String confType = intent.getStringExtra("confType");
        // "0" maps to audio and "1" maps to video; any other value, including a missing extra,
        // maps to offline.
        if ("0".equals(confType)) {
            confMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
        }
        else if ("1".equals(confType)) {
            confMediaType = ConfMediaType.CONF_MEDIA_VIDEO;
        }
        else {
            confMediaType = ConfMediaType.CONF_MEDIA_OFFLINE;
        }
        // An empty topic id is only logged; the access check and the load still go ahead.
        if (TextUtils.isEmpty(topicId)) {
            LogUI.w(TAG, "topicDetail topicId is null");
        }

        if (confTopicView != null) {
            if (isTopicUpdate) {
                confTopicView.setEditButtonVisibility(View.VISIBLE);
            }
            else {
                confTopicView.setEditButtonVisibility(View.GONE);
            }

            if (isTopicDelete) {
                confTopicView.setDeleteButtonVisibility(View.VISIBLE);
            }
            else {
                confTopicView.setDeleteButtonVisibility(View.GONE);
            }

            // History mode overrides the Intent flags: delete is always hidden, and edit is hidden
            // only in lite mode.
            if (isHistory) {
                if (ConfManager.getInstance().isLiteMode()) {
                    confTopicView.setEditButtonVisibility(View.GONE);
                }
                confTopicView.setDeleteButtonVisibility(View.GONE);
            }
        }
        // The detail is fetched only after AccessChecker returns true.
        requestTopicDetailConfirmation();

        EventBus.getDefault().register(this);
    }

    private void loadTopicDetail() {
        // 查询Topic详情
        ApiProvider.getInstance().getApi().getTopicDetail(ServiceRouter.getUserId(AppContext.getContext()), topicId)
            .setAsync(true).setCallback(new ApiCallback<BaseResponse<ConfTopicResponse>>() {
                @Override
                protected void onFailure(int errorCode, String msg) {
                    ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_toast_detail_fail))
                        .show();
                    LogUI.w(TAG, "getTopicDetail fail code:" + errorCode + " msg:" + msg);

                    // The general failure toast has already been shown. A "topic not exist"
                    // message, compared without case, also shows the no-topic toast and closes the
                    // screen.
                    if ("topic not exist".equalsIgnoreCase(msg)) {
                        ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_conf_no_topic))
                            .show();
                        if (confTopicView != null) {
                            confTopicView.finishActivity();
                        }
                    }
                }

                @Override
                protected void onSuccess(BaseResponse<ConfTopicResponse> responseBeans) {
                    LogUI.w(TAG, "getTopicDetail success ");
                    if (responseBeans == null || responseBeans.getResponse() == null) {
                        ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_toast_detail_fail))
                            .show();
                        return;
                    }
                    // Kept for onEditTopicClicked, which passes it to the edit screen; it is null
                    // until the first successful load.
                    topicDetail = responseBeans.getResponse();
                    if (confTopicView != null) {
                        confTopicView.showTopicDetail(topicDetail, isHistory);
                    }
                    updateAttendees(topicDetail.getAttendees());

                    //投票显示
                    if (topicDetail.isVote() == 1) {
                        loadVoteDetail();
                    }
                    LogUI.w(TAG, "getTopicDetail:" + new Gson().toJson(topicDetail));
                }
            }).execute();
    }

    /**
     * 更新自己、话题发博人
     */
    private void updateAttendees(List<AttendeeInfo> ProtocolAttendees) {
        // A null list leaves attendees empty but keeps the reporter from an earlier load.
        if (ProtocolAttendees == null) {
            attendees = new ArrayList<>();
        }
        else {
            attendees.clear();
            List<String> accountIds;
            List<CorporateContactInfoModel> contacts;

            for (AttendeeInfo attendeeInfo : ProtocolAttendees) {
                if (attendeeInfo.getUserAccountInfo() == null) {
                    continue;
                }
                // Contacts are looked up one user id at a time. An attendee with no matching
                // contact is dropped from both the list and the reporter slot.
                accountIds = Collections.singletonList(attendeeInfo.getUserAccountInfo().getUserId());
                contacts = ContactRepository.queryContacts(accountIds);

                if (contacts.size() > 0) {
                    AttendeeBaseInfo attendee = toAttendeeBaseInfo(contacts.get(0));

                    // 话题发博人
                    if (attendeeInfo.getType().equals(AttendeeTypeEnum.TOPIC_REPORTER.getType())) {
                        reporter = attendee;
                        if (confTopicView != null) {
                            confTopicView.showReporterName(reporter.getName());
                        }
                    }
                    else {
                        if (selfUserId.equals(attendeeInfo.getUserAccountInfo().getUserId())) {
                            // 标识与会人为自己
                            attendee.setIsSelf(true);
                        }
                        attendees.add(attendee);
                    }
                }
            }
        }
        // The display list is rebuilt as a copy of attendees and always goes to the attendee page.
        // The topic page gets the attendees only outside lite mode.
        displayAttendees.clear();
        displayAttendees.addAll(attendees);

        if (confTopicView != null) {
            confTopicView.updateAttendeeOnAttendeePage(displayAttendees);
            if (!ConfManager.getInstance().isLiteMode()) {
                confTopicView.showAttendees(attendees);
            }
        }

    }

    /**
     * The check result is handled on the main thread; an error is only logged and nothing is
     * deleted.
     */
    private void requestDeleteTopicConfirmation() {
        AccessChecker.getInstance()
            .check(confTopicView.getActivity())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(restult -> {
                deleteTopicIfConfirmed(restult);
            }, error -> {
                LogUI.error(TAG, "delete topic in conf topic list failed: " + error.toString());
            });

    }

    private void deleteTopic() {
        ApiProvider.getInstance().getApi().deleteTopic(ServiceRouter.getUserId(AppContext.getContext()), topicId).setAsync(true)
            .setCallback(new ApiCallback<BaseResponse<String>>() {
                @Override
                protected void onFailure(int errorCode, String msg) {
                    LogUI.w(TAG, "delete topic failed code:" + errorCode + " msg:" + msg);
                    ToastBuilder.create().setText(AppContext.getContext().getString(R.string.preconfui_delete_topic_faild)).show();
                }

                @Override
                protected void onSuccess(BaseResponse<String> responseBeans) {
                    ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_delete_topic_success))
                        .show();
                    // Closing the screen and posting TopicEventMessage(0) both happen only while
                    // the view still exists.
                    if (confTopicView != null) {
                        confTopicView.finishActivity();
                        // 通知话题列表刷新页面
                        EventBus.getDefault().post(new TopicEventMessage(0));
                    }
                }
            }).execute();

    }

    private void requestTopicDetailConfirmation() {
        AccessChecker.getInstance()
            .check(confTopicView.getActivity())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(restult -> {
                reloadTopicIfConfirmed(restult);
            }, error -> {
                LogUI.error(TAG, "getTopicDetail topic failed: " + error.toString());
            });

    }

    /**
     * Loads the vote state for topicId. Both a failure and a response with a body re-enable the
     * refresh control.
     */
    private void loadVoteDetail() {
        ApiProvider.getInstance().getApi().getVoteDetail(topicId).setAsync(true)
            .setCallback(new ApiCallback<VoteDetailResponse>() {
                @Override
                protected void onFailure(int errorCode, String msg) {
                    LogUI.w(TAG, "getVoteDetail fail code:" + errorCode + " msg:" + msg);
                    if (confTopicView != null) {
                        confTopicView.setVoteRefreshEnabled(true);
                    }
                }

                @Override
                protected void onSuccess(VoteDetailResponse responseBeans) {
                    if (responseBeans == null || responseBeans.getResponse() == null) {
                        return;
                    }

                    VoteDetailResponse.ResponseBean respBean = responseBeans.getResponse();

                    if (confTopicView != null) {
                        //解析数据，设置话题详情页投票显示
                        confTopicView.showVoteDetail(respBean.getFormStatus() == 1, respBean);
                        confTopicView.setVoteRefreshEnabled(true);
                        if (respBean.getVotingSubmittedDetail() != null) {
                            hasSubmittedVote = respBean.getVotingSubmittedDetail().getSubmittedCount() > 0;
                        }
                    }
                    voteDetailUrl = respBean.getDetailUrl();

                }
            }).execute();
    }

    private void deleteTopicIfConfirmed(Boolean confirmed) throws Exception {

        if (confirmed != null && confirmed) {
            deleteTopic();
        }

    }

    /**
     * 点击“编辑”，编辑话题讨论 回调
     */
    @Override
    public void onEditTopicClicked() {
        LogUI.w(TAG, "onClickEditTopic ");
        if (confTopicView != null) {
            // With no network, a centred toast is shown with 3000 as its duration argument, and
            // the edit screen is not opened.
            if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
                confTopicView.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 3000,
                    Gravity.CENTER);
            }
            else {
                confTopicView.openEditTopic(topicDetail, confMediaType, hasSubmittedVote);
            }
        }
    }

    /**
     * state is a View visibility constant applied to the topic page. isTopicPageShown becomes true
     * only for View.VISIBLE (0), and it is left unchanged when the view is null.
     */
    private void setAttendeePanelState(int state) {
        if (confTopicView != null) {
            confTopicView.setTopicPageVisibility(state);
            boolean isTopicPageShown = state == View.VISIBLE;
            this.isTopicPageShown = isTopicPageShown;
        }

    }
}
