/*
 * Drives the conference topic list screen, the source of its conference data, and the topic
 * actions started from that list. initDataWithIntent chooses where the data comes from. With no
 * "source" extra, the meeting facts come from the intent and the topic list loads at once. With a
 * "source" extra, the conference detail is fetched first, its booking id and media facts are
 * filled in, and then the list loads. Deleting a topic, creating a group to collect topics and
 * sharing all use the booking id and the ConfDetail held in fields. EventBus registration pairs
 * with releaseView, and a reload follows any change to the list.
 */
package com.huawei.preconfui.bookconf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.AttendeeInfo;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.ConfDetail;
import com.huawei.preconfui.model.ConfDetailResponse;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.CreateGroupResponse;
import com.huawei.preconfui.model.HttpRequestError;
import com.huawei.preconfui.model.ShareToImResponse;
import com.huawei.preconfui.model.enumbean.AttendeeTypeEnum;
import com.huawei.preconfui.helper.DialogHelper;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.helper.ShareHelper;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.api.ApiCallback;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.statevent.StatEvent;
import com.huawei.preconfui.statevent.StatEventTracker;
import com.huawei.preconfui.utils.NetworkType;
import com.huawei.preconfui.utils.ConfTopicEventBus;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.utils.ConfDetailShareText;
import com.huawei.preconfui.utils.JsonUtil;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.utils.UrlUtils;
import com.huawei.preconfui.utils.NetworkUtils;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.view.TopicView;
import com.huawei.preconfui.view.component.ConfTopic;
import com.huawei.preconfui.view.widget.dialog.ConfOptionDialog;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;
import com.huawei.preconfui.eventbus.TopicEventMessage;
import com.huawei.preconfui.filter.factory.ConfFilterFactory;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.preconfui.converter.ConfConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ConfTopic listener, so the list widget's clicks arrive here and become dialogs,
 * network requests and view updates. Every asynchronous callback goes through the view field,
 * which may already be null.
 */
public class ConfTopicPresenter extends BasePresenter implements ConfTopic.ConfTopicListener {

    private static final String TAG = "ConfTopicPresenter";

    /**
     * Set to null by releaseView, so callbacks that come back after the screen closes check it
     * before touching the UI.
     */
    private TopicView view;

    /**
     * Filled either by the sticky ConfDetail event or by onConfDetailLoaded, whichever runs last.
     * The share paths need it to build the share text.
     */
    private ConfDetail mConfDetail;

    /**
     * Starts as the intent extra and is replaced by the server's value once the detail loads. It
     * keys the topic list, deletion, group creation and the tracking parameters.
     */
    private String mBookingId;

    // 会议名称，String
    private String mConfName;

    // 会议呼叫类型，String
    private String mConfType;

    /**
     * Holds seconds on the fetch path (server milliseconds divided by 1000). On the intent path it
     * holds the extra's parsed value as given, and it keeps its old value if parsing fails.
     */
    private long mStartTime;

    /**
     * Same units and fallback as mStartTime.
     */
    private long mEndTime;

    /**
     * Keeps its own typed TopicView reference so it can call screen-specific methods that the base
     * presenter's type does not offer.
     */
    public ConfTopicPresenter(TopicView view) {
        super(view);
        this.view = view;
    }

    /**
     * Sends the share card into the newly created group by routing a request string to the IM
     * service. The share text is JSON-encoded and then URI-encoded so it survives as a query
     * value, and isGroup is always "YES".
     */
    private void shareTopicToIm(final CreateGroupResponse createGroupResponse, int titleRes, boolean shouldRetry) {
        String shareResponse = (String) ServiceRouter.requestUrl(AppContext.getContext(),
            String.format("method://welink.im/sendCustomizableCard?toId=%s&content=%s&isGroup=%s",
                createGroupResponse.getGroupId(),
                Uri.encode(JsonUtil.toJson(ConfDetailShareText.getShareText(mConfDetail, titleRes, true))), "YES"));
        // A response that cannot be parsed ends the share quietly, with no retry.
        ShareToImResponse response = JsonUtil.fromJson(shareResponse, ShareToImResponse.class);
        if (response == null) {
            return;
        }
        // A status of 0 triggers exactly one delayed second attempt after 500 ms. retryShareToIm
        // passes shouldRetry=false, so the chain stops after that attempt whatever it returns.
        if (response.getStatus() == 0 && shouldRetry) {
            LogUI.e(TAG, "share to im error code 0");
            new Handler().postDelayed(() -> retryShareToIm(createGroupResponse, titleRes), 500);
        }
    }

    /**
     * 观察到确认删除话题消息后删除
     *
     * @param id 话题id
     * @param isDelete true 删除，false 取消
     */
    private void deleteTopicIfConfirmed(String id, Boolean isDelete) throws Exception {
        // A null Boolean counts as a cancel, so only an explicit true from the event bus deletes
        // the topic.
        if (isDelete != null && isDelete) {
            deleteTopic(id);
        }
    }

    /**
     * 弹出新建群组之后的处理，数据上报/弹框
     * @param dialog 确认弹框
     * @param button 按钮
     * @param buttonType 按钮类型
     */
    private void onCreateGroupConfirmed(Dialog dialog, Button button, int buttonType) {
        // createGroup only starts an asynchronous request. The tracking event and the dialog
        // dismissal below run at once, whether the group is later created or not.
        createGroup();
        // 埋点
        HashMap<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put("bookingId", mBookingId);
        paramInfo.put("from", "TopicList");
        StatEventTracker.getInstance().track(StatEvent.MEETING_COLLECT_TOPIC_BY_NEW_GROUP, paramInfo);
        dialog.dismiss();
    }

    /**
     * 新建群组收集话题
     *
     * @param collectDialog 选择收集话题方式的弹框
     * @param view view
     */
    private void showCreateGroupDialog(ConfOptionDialog collectDialog, View view) {
        // The chooser closes before the confirm dialog opens, so only one dialog is on screen at a
        // time.
        collectDialog.dismiss();
        // The cancel button only dismisses. The confirm button goes to onCreateGroupConfirmed,
        // which creates the group and closes this dialog itself. The dialog attaches to the
        // activity currently on the stack.
        DialogHelper.showConfirmDialog("", AppContext.getContext().getString(R.string.preconfui_topic_create_group_tip),
            AppContext.getContext().getString(R.string.preconfui_app_cancel), W3Dialog.LeftButtonColor.NON_GUIDED,
            (dialogInterface, button, i) -> dialogInterface.dismiss(), AppContext.getContext().getString(R.string.preconfui_custom_dialog_confirm_fixed),
            W3Dialog.RightButtonColor.BULE,
            (confirmDialog, button, buttonType) -> onCreateGroupConfirmed(confirmDialog, button, buttonType),
            ActivityStack.getInstance().getCurrentActivity());
    }

    /**
     * 已有群组收集话题
     *
     * @param collectDialog 选择收集话题方式的弹框
     * @param view view
     */
    private void shareToExistingGroup(ConfOptionDialog collectDialog, View view) {
        collectDialog.dismiss();
        // With no conference detail there is no share text to build, so the chooser simply closes.
        if (mConfDetail == null) {
            LogUI.e(TAG, "mConfDetail is null");
            return;
        }
        // Passes the subject as the title and the same collection share text used for new groups,
        // so the user can pick an existing group. The empty strings and false are passed through
        // unchanged to ShareHelper.
        ShareHelper
            .createShare(mConfDetail.getConfSubject(),
                JsonUtil.toJson(ConfDetailShareText.getShareText(mConfDetail, R.string.preconfui_conf_topic_collection, true)),
                "", "", false)
            .handleShareAction(AppContext.getContext());
        // 埋点
        HashMap<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put("bookingId", mBookingId);
        paramInfo.put("from", "TopicList");
        StatEventTracker.getInstance().track(StatEvent.MEETING_COLLECT_TOPIC_BY_OLD_GROUP, paramInfo);
    }

    /**
     * 点击删除按钮处理
     *
     * @param topic 话题对象
     * @param dialog 弹框对象
     * @param button 按钮
     * @param buttonType 按钮类型
     */
    private void onDeleteTopicConfirmed(ConfTopicResponse topic, Dialog dialog, Button button, int buttonType) {
        // This does not delete anything yet. It only starts listening for the delete-confirmation
        // event for this topic id, and the actual request happens in deleteTopicIfConfirmed.
        confirmDeleteTopic(topic.getId());
        dialog.dismiss();
    }

    /**
     * Passing false here caps the share at one retry.
     */
    private void retryShareToIm(CreateGroupResponse createGroupResponse, int titleRes) {
        shareTopicToIm(createGroupResponse, titleRes, false);
    }

    private void createGroup() {
        // Asks the server to create a group for the current booking, with a loading indicator. On
        // success the collection card is shared into that group.
        ApiProvider.getInstance().getApi().createGroup(ServiceRouter.getAuthToken(AppContext.getContext()),
            mBookingId).setShowLoading(true).setCallback(new ApiCallback<BaseResponse<CreateGroupResponse>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                LogUI.w(TAG, "createGroup failed code:" + errorCode + " msg:" + errorMsg);
                // Only this exact pair (code 400 with that message) shows the no-attendees prompt.
                // Every other failure shows the generic collect-failed toast.
                if (errorCode == 400 && "booking attendee is null".equals(errorMsg)) {
                    ToastUtil
                        .makeToast(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_topic_collect_no_attendees),
                            Prompt.NORMAL)
                        .show();
                } else {
                    ToastUtil
                        .makeToast(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_topic_collect_failed), Prompt.NORMAL)
                        .show();
                }
            }

            @Override
            protected void onSuccess(BaseResponse<CreateGroupResponse> result) {
                LogUI.w(TAG, "createGroup success");
                // A missing body or a missing response gives no group to share into, so the flow
                // ends silently.
                if (result == null || result.getResponse() == null) {
                    return;
                }

                CreateGroupResponse createGroupResponse = result.getResponse();
                // An empty group id cannot be used as the IM target, so the share is skipped.
                if (TextUtils.isEmpty(createGroupResponse.getGroupId())) {
                    LogUI.e(TAG, "createGroup group id is empty");
                    return;
                }
                // shouldRetry=true allows the single delayed retry in shareTopicToIm.
                shareTopicToIm(createGroupResponse, R.string.preconfui_conf_topic_collection, true);
            }
        }).execute();
    }

    private void confirmDeleteTopic(final String topicId) {
        // Results are observed on the main thread, because deleteTopic leads to toasts and a list
        // reload. Stream errors are only logged, so the topic stays in place.
        ConfTopicEventBus.getInstance().observeDeleteTopic(view.getActivity())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(isDelete -> {
            deleteTopicIfConfirmed(topicId, isDelete);
        }, error -> {
            LogUI.e(TAG, "delete topic in conf topic list failed: " + error.toString());
        });
    }

    /**
     * 删除话题
     *
     * @param id 话题id
     */
    private void deleteTopic(String id) {
        // The tracking event is recorded before the request is sent, so it is logged even when the
        // deletion later fails.
        HashMap<String, String> paramInfo = new HashMap<String, String>();
        paramInfo.put("bookingId", mBookingId);
        paramInfo.put("topicId", id);
        StatEventTracker.getInstance().track(StatEvent.MEETING_DELETE_TOPIC, paramInfo);

        // Deletes by topic id alone. Success reloads the list and failure shows a toast, leaving
        // the list as it was.
        ApiProvider.getInstance().getApi().deleteTopic(ServiceRouter.getAuthToken(AppContext.getContext()),
                id).setShowLoading(true).setCallback(new ApiCallback<BaseResponse<String>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                LogUI.w(TAG, "delete topic failed code: " + errorCode + " msg:" + errorMsg);
                ToastBuilder.getInstance().setMessage(AppContext.getContext().getString(R.string.preconfui_delete_topic_faild)).show();
            }

            @Override
            protected void onSuccess(BaseResponse<String> result) {
                LogUI.w(TAG, " delete topic success ");
                ToastUtil.makeToast(AppContext.getContext(), AppContext.getContext().getString(R.string.preconfui_delete_topic_success),
                        Prompt.NORMAL).show();
                // Reloads using the current booking id so the deleted topic disappears from the
                // screen.
                loadTopicList(mBookingId);
            }
        }).execute();
    }

    private void fetchConfDetail(Intent intent) {
        // With no network it shows a 3-second centred toast and sends no request, so no loading
        // dialog is left open.
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            if (view != null) {
                view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 3000, Gravity.CENTER);
            }
            return;
        }

        if (view != null) {
            view.showLoadingDialog();
        }

        RetrofitCall<BaseResponse<ConfDetailResponse>> request;
        // The "confType" extra controls both the request parameters and the hwCloud flag. The
        // "confId" extra is used as the booking id only for local meetings.
        String confType = intent.getStringExtra("confType");
        boolean isHwCloudMeeting = "hwCloud".equals(confType);
        String recurrenceId = intent.getStringExtra("confId");
        // The older API takes a parameter map. The newer one needs only the booking id held in the
        // field.
        if (!ConfManager.getInstance().isUseNewApi()) {
            Map<String, Object> params = new HashMap<>(4);
            // 本地会议传 confId，否则传 bookingId
            if ("local".equals(confType)) {
                params.put("bookingId", recurrenceId);
            } else {
                params.put("bookingId", mBookingId);
            }
            // Only the hwCloud type adds queryWeLinkDetail=true, so the map holds at most four
            // entries, which matches its initial capacity.
            if (isHwCloudMeeting) {
                params.put("queryWeLinkDetail", Boolean.TRUE);
            }
            params.put("meetingType", confType);
            params.put("confDetail", 1);
            request = ApiProvider.getInstance().getApi().queryConfDetail(ServiceRouter.getAuthToken(AppContext.getContext()),
                    params);
        } else {
            request = ApiProvider.getInstance().getApi().queryConfDetailByBookingId(ServiceRouter.getAuthToken(AppContext.getContext()),
                    mBookingId);
        }
        // Both outcomes are handed to named methods, so all detail handling stays in one place.
        request.setShowLoading(true).setCallback(new ApiCallback<BaseResponse<ConfDetailResponse>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                onConfDetailFailed(errorCode, errorMsg);
            }

            @Override
            protected void onSuccess(BaseResponse<ConfDetailResponse> result) {
                onConfDetailLoaded(result);
            }
        }).execute();
    }

    private void onConfDetailFailed(int errorCode, String errorMsg) {
        LogUI.e(TAG, "getConfDetail onFail:" + errorCode + " msg:" + errorMsg);
        // The loading dialog is hidden before any branch, so it never stays on screen after a
        // failure.
        if (view != null) {
            view.hideLoadingDialog();
        }
        // Code 10308 replaces the server message with the localized query-failed-retry text before
        // the final toast is shown.
        if (errorCode == 10308) {
            errorMsg = AppContext.getContext().getString(R.string.preconfui_query_fail_retry);
        }
        // A history or not-found conference shows the error's own string, goes to the main screen
        // and finishes this one. Every other error only shows a toast with errorMsg.
        HttpRequestError requestError = HttpRequestError.enumOf(errorCode);
        if (view != null && requestError != null
                && (requestError.equals(HttpRequestError.CONF_IS_HISTORY) || (requestError.equals(HttpRequestError.CONF_NOT_FOUND)))) {
            ToastBuilder.getInstance().setMessage(view.getActivity().getString(requestError.getResourceId())).show();
            ActivityNavigator.navigateTo(view.getActivity(), "ConfMainActivity");
            view.getActivity().finish();
        } else {
            ToastBuilder.getInstance().setMessage(errorMsg).show();
        }
    }

    private void onConfDetailLoaded(BaseResponse<ConfDetailResponse> result) {
        LogUI.w(TAG, "getConfDetail success");
        if (view != null) {
            view.hideLoadingDialog();
        }
        if (result == null || result.getResponse() == null) {
            LogUI.e(TAG, "getConfDetail res or response is null");
            return;
        }
        // The server's booking id replaces the intent's value before the topic list loads, so the
        // list, deletion and group creation all use the same id.
        mBookingId = result.getResponse().getBookingId();
        LogUI.w(TAG, "conf bookingId:" + UrlUtils.mask(mBookingId));
        loadTopicList(mBookingId);

        // The converted detail drives the collect switch: collecting is disabled when the schedule
        // filter matches this conference.
        mConfDetail = new ConfConverter().convert(new ConfDetail(), result.getResponse());
        if (view != null) {
            view.setCollectEnabled(!ConfFilterFactory.getFilter().matchesSchedule(mConfDetail));
        }

        // The subject is stored as Base64 of its UTF-8 bytes with no line breaks. For example,
        // "AB" becomes "QUI=".
        mConfName = Base64.encodeToString(mConfDetail.getConfSubject().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // Maps the media type to the share string: audio and offline have their own strings, and
        // every other type falls back to video.
        mConfMediaType = mConfDetail.getMediaType();
        if (mConfMediaType == ConfMediaType.CONF_MEDIA_AUDIO) {
            mConfType = "welink_preconf_share_media_audio";
        } else if (mConfDetail.getMediaType() == ConfMediaType.CONF_MEDIA_OFFLINE) {
            mConfType = "welink_preconf_share_media_offline";
        } else {
            mConfType = "welink_preconf_share_media_video";
        }
        // Converts server milliseconds to seconds by integer division, so 90500 becomes 90.
        mStartTime = mConfDetail.getStartTime() / 1000;
        mEndTime = mConfDetail.getEndTime() / 1000;
        // The bottom area stays visible only when the offline filter matches and the signed-in
        // account created the conference. Otherwise it is hidden.
        boolean isCreator = TextUtils.equals(ConfManager.getInstance().getAccount(), mConfDetail.getCreatedAccount());
        if (!ConfFilterFactory.getFilter().matchesOffline(mConfDetail) || !isCreator) {
            if (view != null) {
                view.setBottomVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化参数
     *
     * @param intent intent
     */
    public void initDataWithIntent(Intent intent) {
        // A null intent returns before EventBus registration as well, so this presenter then
        // receives no events.
        if (intent == null) {
            LogUI.e(TAG, "initDataWithIntent error, for intent is null");
            return;
        }
        String source = intent.getStringExtra("source");
        mBookingId = intent.getStringExtra("bookingId");
        LogUI.w(TAG, "conf bookingId:" + UrlUtils.mask(mBookingId));
        // A booking that was closed recently shows a toast, finishes the activity and returns
        // before registering.
        if (UrlUtils.isClosedRecently(mBookingId)) {
            ToastBuilder.getInstance().setMessage(AppContext.getContext().getString(R.string.preconfui_closed_recently)).show();
            if (view != null) {
                view.getActivity().finish();
            }
            return;
        }
        // An empty or missing source means the caller supplied all the meeting facts as extras.
        // Any other source value fetches the conference detail instead.
        if (TextUtils.isEmpty(source)) {
            LogUI.w(TAG, "initDataWithIntent");
            mConfName = intent.getStringExtra("confName");
            mConfType = intent.getStringExtra("confType");
            // This is the reverse of the mapping in onConfDetailLoaded. Unknown or missing types
            // count as video.
            if ("welink_preconf_share_media_offline".equals(mConfType)) {
                mConfMediaType = ConfMediaType.CONF_MEDIA_OFFLINE;
            } else if ("welink_preconf_share_media_audio".equals(mConfType)) {
                mConfMediaType = ConfMediaType.CONF_MEDIA_AUDIO;
            } else {
                mConfMediaType = ConfMediaType.CONF_MEDIA_VIDEO;
            }

            String startTime = intent.getStringExtra("startTime");
            String endTime = intent.getStringExtra("endTime");
            // If startTime fails to parse, endTime is never parsed, and both fields keep their
            // earlier values.
            try {
                mStartTime = Long.parseLong(startTime);
                mEndTime = Long.parseLong(endTime);
            } catch (NumberFormatException e) {
                LogUI.e(TAG, " handleParameters ex: " + e.getMessage());
            }

            String isHost = intent.getStringExtra("isHost");
            boolean isHostStr = Boolean.parseBoolean(isHost);
            String isStart = intent.getStringExtra("isStart");
            boolean isStartStr = Boolean.parseBoolean(isStart);
            // Boolean.parseBoolean(null) is false, so a missing isHost extra hides the bottom
            // area, just as an already started meeting does.
            if (isStartStr || !isHostStr) {
                if (view != null) {
                    view.setBottomVisibility(View.GONE);
                }
            }

            String isHistoryStr = intent.getStringExtra("isHistory");
            boolean isHistory = Boolean.parseBoolean(isHistoryStr);
            if (view != null) {
                // A missing isHistory extra also parses as false, which leaves collecting enabled.
                view.setCollectEnabled(!isHistory);
            }
            loadTopicList(mBookingId);
        } else {
            LogUI.w(TAG, "initDataWithIntent, source:" + source);
            fetchConfDetail(intent);
        }

        // Both data paths reach this line. On registration, any pending sticky ConfDetail is
        // delivered straight away to subscribeConfDetailModel.
        EventBus.getDefault().register(this);
    }

    /**
     * 进入创建话题页面
     */
    @Override
    public void enterCreateTopicPage() {
        LogUI.w(TAG, " enterCreateTopicPage ");
        if (view != null) {
            // The media type is passed along so the create page knows the meeting kind. It is
            // whatever value either initialization path last set.
            view.openCreateTopic(mBookingId, mConfMediaType);
        }
    }

    /**
     * 收集话题
     */
    @Override
    public void enterCollectTopic() {
        LogUI.w(TAG, " enterCollectTopic");

        ConfOptionDialog collectDialog;
        // The first action asks for confirmation and then creates a new group. The second shares
        // to an existing group. Both actions close the chooser first.
        collectDialog = new ConfOptionDialog(ActivityStack.getInstance().getTopActivity());
        collectDialog.setFirstAction(v -> showCreateGroupDialog(collectDialog, v))
            .setSecondAction(v -> shareToExistingGroup(collectDialog, v)).show();
    }

    @Override
    public void enterDeleteTopic(ConfTopicResponse topic) {
        LogUI.w(TAG, " enterDeleteTopic ");
        // The red delete button leads to onDeleteTopicConfirmed, and cancel only dismisses the
        // dialog.
        DialogHelper
            .showConfirmDialog(AppContext.getContext().getString(R.string.preconfui_prompt),
                AppContext.getContext().getString(R.string.preconfui_delete_topic_tips_new),
                AppContext.getContext().getString(R.string.preconfui_app_cancel), W3Dialog.LeftButtonColor.GUIDE,
                (dialog, button, buttonType) -> dialog.dismiss(),
                AppContext.getContext().getString(R.string.preconfui_delete), W3Dialog.RightButtonColor.RED,
                (confirmDialog, button, buttonType) -> onDeleteTopicConfirmed(topic, confirmDialog, button,
                    buttonType), ActivityStack.getInstance().getCurrentActivity());
    }

    /**
     * 释放view
     */
    @Override
    public void releaseView() {
        // The view is cleared before unregistering, so any network callback that arrives later
        // finds null and leaves the UI alone.
        view = null;
        EventBus.getDefault().unregister(this);
        super.releaseView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onViewReady() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeConfDetailModel(ConfDetail confDetail) {
        // Keeps the latest sticky conference detail for the share paths, then posts it again as
        // sticky.
        // The post comes back here too (a sticky subscriber gets its own posts): it is passed on
        // once, not posted again and again.
        if (mConfDetail == confDetail) {
            return;
        }
        mConfDetail = confDetail;
        //再次发送，把接收到的消息交给其他订阅者
        EventBus.getDefault().postSticky(confDetail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTopicList(TopicEventMessage message) {
        LogUI.w(TAG, " subscriber TopicListStatus ");
        // Any TopicEventMessage reloads the list using the current booking id. The message's
        // content is not read.
        loadTopicList(mBookingId);
    }

    private void loadTopicList(String bookingId) {
        // Without a view there is nowhere to show results, so no request is made.
        if (view == null) {
            LogUI.e(TAG, "mConfTopicView is null");
            return;
        }
        // With no network it shows a 3-second centred toast and sends no request.
        if (NetworkUtils.getNetworkType(AppContext.getContext()) == NetworkType.NETWORK_NO) {
            view.showToast(AppContext.getContext().getString(R.string.preconfui_network_error), 3000, Gravity.CENTER);
            return;
        }
        view.showLoadingDialog();
        ApiProvider.getInstance().getApi().getTopicList(ServiceRouter.getAuthToken(AppContext.getContext()),
                bookingId).setShowLoading(true).setCallback(new ApiCallback<BaseResponse<List<ConfTopicResponse>>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                LogUI.w(TAG, "getTopicList failed code:" + errorCode + " msg:" + errorMsg);
                if (view != null) {
                    view.hideLoadingDialog();
                    // Code 403 switches the view into its no-permission state. Any other failure
                    // only hides the loading dialog.
                    if (errorCode == 403) {
                        view.setHasPermission(false);
                    }
                }
            }

            @Override
            protected void onSuccess(BaseResponse<List<ConfTopicResponse>> result) {
                LogUI.w(TAG, "getTopicList success");
                // A null result leaves the loading dialog to the request's own indicator and
                // changes nothing else on screen.
                if (result != null && view != null) {
                    view.hideLoadingDialog();
                    // 无话题列表数据视为无查看权限，提示后退出
                    if (result.getResponse() == null) {
                        view.showToast(AppContext.getContext().getString(R.string.preconfui_no_permission_to_check), 3000,
                                Gravity.CENTER);
                        view.getActivity().finish();
                        return;
                    }
                    view.showTopicList(result.getResponse());
                }
            }
        }).execute();
    }

    @Override
    public void notifyReporter(ConfTopicResponse topic) {
        List<CorporateContactInfoModel> contactModels;
        // Looks up each attendee that has account info by user id and uses the first contact
        // found. Only attendees whose type equals the topic-reporter type are sent to. Attendees
        // without account info, or with no contact match, are skipped.
        for (AttendeeInfo attendee : topic.getAttendees()) {
            if (attendee.getUserAccountInfo() == null) {
                continue;
            }
            contactModels = ContactRepository.getContacts(Collections.singletonList(attendee.getUserAccountInfo().getUserId()));
            if (contactModels.size() > 0) {
                CorporateContactInfoModel contactModel = contactModels.get(0);
                AttendeeBaseInfo attendeeInfo = toAttendeeBaseInfo(contactModel);
                if (attendee.getType().equals(AttendeeTypeEnum.TOPIC_REPORTER.getType())) {
                    ServiceRouter.sendToReporter(AppContext.getContext(),attendeeInfo.getAcountId());
                }
            }
        }
    }

    /**
     * 进入话题详情页面
     */
    @Override
    public void enterTopicDetailPage(ConfTopicResponse topic) {
        LogUI.w(TAG, " enterConfTopicDetailPage ");
        if (view != null) {
            // The detail page opens first, and then the topic is posted as a normal event that is
            // not sticky. Only subscribers already registered at that moment receive it.
            view.openTopicDetail(topic, mConfMediaType);
            EventBus.getDefault().post(topic);
        }
    }
}
