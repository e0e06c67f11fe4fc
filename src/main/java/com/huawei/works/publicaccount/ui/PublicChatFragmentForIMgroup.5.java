/*
 * Drives a public-account chat screen shown inside a group conversation. It loads the account's
 * details into a header view, offers a welcome message and the message list, sends text and image
 * messages, and routes menu commands, attachments and picker or camera results. Detail loading
 * ends in onPubsubDetailsResponse or onDetailsError; both clear isLoading, and for type 1 both
 * close the progress dialog before the header is filled or the empty view is shown. Every method
 * first asks RedirectProxy whether another implementation handles the call, and returns at once
 * (with that result, where one is expected) when isSupport is true.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.widget.camera.data.CameraMode;
import com.huawei.it.w3m.widget.capture.CameraBuilder;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.it.w3m.widget.picker.ImagePickerBuilder;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.common.utils.State;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubJsonParser;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.observe.MsgEventDispatcher;
import com.huawei.works.publicaccount.ui.widget.ChatBottomBar;
import com.huawei.works.publicaccount.ui.widget.PubsubListView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.json.JSONObject;

public class PublicChatFragmentForIMgroup extends Fragment implements ChatEventListener, IMenuDialogAction, ConversationObserver, PubsubMessageAdapter.LifecycleRegister, View.OnTouchListener, View.OnClickListener {

    private PubsubMessageAdapter adapter;
    private PubsubListView listView;
    private ChatBottomBar chatBottomBar;
    private ToggleButton topToggle;
    private ToggleButton vipToggle;
    private PubsubEntity pubsubEntity;
    private PubsubRequest subscribeRequest;
    private String pubsubId;
    private View detailView;
    private String pubsubName;
    private boolean iconPending;
    private WeEmptyView emptyView;
    private RelativeLayout bingEventLayout;
    private View chatListLayout;
    private RelativeLayout codeLayout;
    private RelativeLayout followLayout;
    private Button subscribeButton;
    private Button enterButton;
    private View footerView;
    /**
     * Set in onActivityResult from the picker's isSelectedOrigin extra; any value other than true
     * there resets it to false.
     */
    private boolean isInitialized = false;
    /**
     * Cleared once a details response of type 1 or 2 arrives, so details are not fetched again
     * after a success.
     */
    private boolean canFetchDetails = false;
    /**
     * True only after checkSubscribed finds nodeId subscribed; it then also takes over pubsubId
     * and pubsubEntity2.
     */
    private boolean isChatMode = false;
    private String nodeId;
    /**
     * Subscribed entity for nodeId, used for the welcome message, sync checks and the version
     * comparison after request code 100.
     */
    private PubsubEntity pubsubEntity2;
    /**
     * Static, so it is shared by every instance; initStaticFields sets it to "0".
     */
    public static String defaultFlag;
    private String lastMsgId;
    private String lastMsgId2;
    private ChatObserverImpl observer;
    /**
     * Static set shared across all instances of this fragment; initStaticFields creates it empty.
     */
    public static HashSet<String> sentPacketIds;
    private List<PubsubMessageEntity> messageList;
    private SparseArray<PubsubMessageEntity> messageMap;
    private LinearLayout bottomBarLayout;
    private LoadingDialog progressDialog;
    private Activity activity;
    private Context appContext;
    /**
     * Only read here, through getUnReadNum.
     */
    private int unreadCount;
    /**
     * Cleared by both the details response and the details error path, so a failed load does not
     * leave the screen marked as loading.
     */
    private boolean isLoading;
    private RelativeLayout findMsgLayout;
    private LinearLayout footerLayout;

    /**
     * Wires the bottom bar, the list's pull actions and the footer; it needs chatBottomBar,
     * listView and footerLayout to exist already, which is why setupPage calls it after initViews.
     */
    private void setListener() {
        if (RedirectProxy.redirect("setListener()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The fragment itself receives bottom-bar events such as sendMessage, onAttachment and
        // menu commands.
        this.chatBottomBar.setChatBottomBarListener(this);
        this.chatBottomBar.setOnKeyboardVisibilityListener((v, z) -> onKeyboardChanged(v, z));
        this.listView.setXListViewListener(new XListView.OnXListListener() {
            {
                RedirectProxy.redirect("PublicChatFragmentForIMgroup$2(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)", new Object[]{PublicChatFragmentForIMgroup.this}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$2$PatchRedirect);
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$2$PatchRedirect).isSupport) {
                    return;
                }
                // Loading further pages is not supported here, so the footer spinner is stopped
                // straight away.
                listView.stopLoadMore();
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$2$PatchRedirect).isSupport) {
                    return;
                }
                // Pull-to-refresh runs a PubsubTask on the activity with the refresh id and
                // refresh time taken from this fragment.
                new PubsubTask(activity).execute(refreshIdOf(PublicChatFragmentForIMgroup.this), Long.valueOf(refreshTimeOf(PublicChatFragmentForIMgroup.this)));
            }
        });
        footerLayout.setOnClickListener(v -> onLoadMoreClick(v));
    }

    private static void initStaticFields() {
        sentPacketIds = new HashSet<>();
        defaultFlag = "0";
    }

    /**
     * Fills the account header from pubsubEntity: with no entity the main view is hidden and only
     * the empty view's retry hook is set; otherwise it binds title, toggles, layouts and buttons
     * to this fragment's click handler.
     */
    private void bindViews() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        this.footerView = detailView.findViewById(R.id.mainView);
        this.emptyView = detailView.findViewById(R.id.emptyView);
        // Retry reloads details as type 1, the path that also closes the progress dialog on
        // success or failure.
        this.emptyView.setOnRetryListener(() -> retryLoad());
        if (this.pubsubEntity == null) {
            this.detailView.findViewById(R.id.mainView).setVisibility(View.GONE);
            return;
        }
        this.detailView.findViewById(R.id.mainView).setVisibility(View.VISIBLE);
        ImageView pubsubAvatar = this.detailView.findViewById(R.id.image_webView);
        pubsubAvatar.setOnClickListener(this);
        TextView tvTitle = this.detailView.findViewById(R.id.tv_title);
        topToggle = this.detailView.findViewById(R.id.pub_msg_settings_top);
        topToggle.setOnClickListener(this);
        vipToggle = this.detailView.findViewById(R.id.pub_msg_settings_chat_list);
        vipToggle.setOnClickListener(this);
        findMsgLayout = this.detailView.findViewById(R.id.pub_find_msg_layout);
        findMsgLayout.setOnClickListener(this);
        TextView description = this.detailView.findViewById(R.id.tv_function_intro_content);
        bingEventLayout = this.detailView.findViewById(R.id.relativeistopid);
        chatListLayout = this.detailView.findViewById(R.id.msg_setting_chat_list_layout);
        this.codeLayout = this.detailView.findViewById(R.id.look_twodimenstion_layout);
        codeLayout.setOnClickListener(this);
        this.followLayout = this.detailView.findViewById(R.id.tv_history_region);
        this.followLayout.setOnClickListener(this);
        this.subscribeButton = this.detailView.findViewById(R.id.btn_addsub);
        this.subscribeButton.setOnClickListener(this);
        this.enterButton = this.detailView.findViewById(R.id.btn_enter_pubsub);
        this.enterButton.setOnClickListener(this);
        tvTitle.setText(this.pubsubName);
        // The avatar loads only once per details response: onPubsubDetailsResponse sets the flag,
        // and it is cleared here so later rebinds skip the image request.
        if (this.iconPending) {
            CommonUtils.loadImage(this.pubsubEntity.iconUrl, pubsubAvatar, this.appContext.getResources().getDrawable(R.mipmap.pubsub_ic_pubsub_head));
            this.iconPending = false;
        }
        // A server value of the literal text "null" is treated like a missing description and
        // shown as empty.
        if (this.pubsubEntity.getDescription() == null || this.pubsubEntity.getDescription().equals("null")) {
            description.setText("");
        } else {
            description.setText(this.pubsubEntity.getDescription());
        }
        this.refreshSubscribeState();
    }

    /**
     * Order matters: data is set up before views, and views before listeners and the scroll
     * listener, because those read fields the earlier steps set.
     */
    private void setupPage() {
        if (RedirectProxy.redirect("onNewIntent()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        this.initData();
        this.initViews();
        this.setListener();
        this.setListScrollListener();
        // The null check keeps repeated calls from registering a second observer for the same
        // pubsubId with MsgEventDispatcher.
        if (this.observer == null) {
            this.observer = new ChatObserverImpl(this.activity);
            MsgEventDispatcher.getInstance().register(this.pubsubId, this.observer);
        }
    }

    /**
     * Delegates with false; showProgressDialog does not use the flag in the shown body.
     */
    private void showProgress() {
        if (RedirectProxy.redirect("showProgressDialog()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        this.showProgressDialog(false);
    }

    /**
     * Only the exact READED state name counts as read; a null entity or an empty or null state
     * returns false.
     */
    private boolean isRead(MsgEntity msgEntity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isReadState(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        if (msgEntity == null) {
            return false;
        } else if (TextUtils.isEmpty(msgEntity.msgReadState)) {
            return false;
        } else {
            return msgEntity.msgReadState.equals(State.ReadState.READED.name());
        }
    }

    /**
     * Decides chat mode from nodeId: a subscribed entity switches on chat mode and makes nodeId
     * the active pubsubId, anything else turns it off, and an empty nodeId only logs and leaves
     * all state unchanged.
     */
    private void checkSubscribed() {
        if (RedirectProxy.redirect("judgeNodeIsSubscribed()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(this.nodeId)) {
            // The bundle for nodeId is ensured before PubsubManager is asked for the entity.
            BundleAccessHelper.ensureBundle(this.nodeId);
            PubsubEntity pubsubEntity3 = PubsubManager.getInstance().getPubsub(this.nodeId);
            if (pubsubEntity3 != null && pubsubEntity3.isSubscribed) {
                this.isChatMode = true;
                this.pubsubId = this.nodeId;
                this.pubsubEntity2 = pubsubEntity3;
                return;
            }
            this.isChatMode = false;
            return;
        }
        LogUtils2.debug("PublicChatFragmentForIM", "nodeId is missing");
    }

    /**
     * Only type 1 (the load triggered by retryLoad) changes the UI: it hides the main view and
     * shows the empty view, using the network-unavailable text for error code 10301 and the
     * default state 1 for every other or null exception.
     */
    private void onDetailsError(@Nullable Exception exception, int type) {
        if (RedirectProxy.redirect("onPubsubDetailsError(java.lang.Exception,int)", new Object[]{exception, new Integer(type)}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        isLoading = false;
        if (type == 1) {
            dismissDialogIfNeeded();
            footerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (exception != null && (exception instanceof BaseException)) {
                BaseException exception1 = (BaseException) exception;
                if (exception1.getErrorCode() == 10301) {
                    emptyView.showState(4, appContext.getString(R.string.pubsub_network_unavailable), null);
                } else {
                    emptyView.showState(1, null, null);
                }
            } else {
                emptyView.showState(1, null, null);
            }
        }
    }

    /**
     * Each call builds a new LoadingDialog and overwrites progressDialog, so the field always
     * holds the most recent dialog.
     */
    private void showProgressDialog(boolean flag) {
        if (RedirectProxy.redirect("showProgressDialog(boolean)", new Object[]{new Boolean(flag)}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        progressDialog = new LoadingDialog(this.appContext);
        progressDialog.setMessage(null);
        progressDialog.show();
        progressDialog.setOnCancelListener((di) -> {
            if (RedirectProxy.redirect("lambda$showProgressDialog$13(android.content.DialogInterface)", new Object[]{di}, null, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
                return;
            }
        });
    }

    /**
     * Runs only while no messages are listed and a subscribed entity exists; offline it shows a
     * warning and stops before any request or sync.
     */
    private void showWelcomeContent() {
        if (RedirectProxy.redirect("showWelcomeContent()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (this.messageList.isEmpty() && this.pubsubEntity2 != null) {
            if (!this.messageList.isEmpty()) {
                SpHelper.getInstance().putLong(this.pubsubEntity2.pubsubId + "get_load_welcome_message", 1L);
                return;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                CommonUtils.showPrompt(this.appContext.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
                return;
            }
            // True when a request for this pubsubId is already in progress in
            // PubsubRequest.requestingIds.
            boolean noTask = PubsubRequest.requestingIds.contains(this.pubsubEntity2.pubsubId);
            MsgEntity welcomeMsg = ImageLoader.getInstance().getWelcomeMessage(this.pubsubEntity2.pubsubId);
            // request the welcome message only when none is pending or stored yet
            if (!noTask && welcomeMsg == null) {
                this.subscribeRequest = new PubsubRequest();
                this.subscribeRequest.requestWelcomeMessage(this.pubsubEntity2, false, this.pubsubEntity2.isEnterPriseOrOfficialAccount());
            }
            // Syncing is decided separately from the welcome request, so it can still run when a
            // welcome message already exists.
            if (CommonUtils.isSyncRequired(this.pubsubEntity2.pubsubId)) {
                PubsubManager.getInstance().syncPubsubs();
            }
        }
    }

    /**
     * Only passes the decoded options and dimensions on to uploadImage together with the message
     * entity.
     */
    private void computeImageHeight(int x, int y, BitmapFactory.Options options, String path, MsgEntity msgEntity) {
        if (RedirectProxy.redirect("lambda$getImageHeight$9(int,int,android.graphics.BitmapFactory$Options,java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{new Integer(x), new Integer(y), options, path, msgEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        this.uploadImage(x, y, options, path, msgEntity);
    }

    /**
     * Applies a details response: the entity and menu are updated for every type, type 1 also
     * closes the dialog, and type 3 stops there; types other than 3 also store the entity, hide
     * the empty view and rebind the header with a fresh avatar load.
     */
    private void onPubsubDetailsResponse(PubsubEntity pubsubEntity, int type) {
        if (RedirectProxy.redirect("onPubsubDetailsResponse(com.huawei.works.publicaccount.entity.PubsubEntity,int)", new Object[]{pubsubEntity, new Integer(type)}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        this.updatePubsubEntity(pubsubEntity);
        if (type == 1) {
            dismissDialogIfNeeded();
        }
        this.cancelMenu(pubsubEntity);
        // Type 3 refreshes only the stored entity and the menu, leaving the header and the loading
        // flags untouched.
        if (type == 3) {
            return;
        }
        isLoading = false;
        canFetchDetails = false;
        this.pubsubEntity = pubsubEntity;
        this.updatePubsubInfo();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        this.iconPending = true;
        this.bindViews();
    }

    /**
     * Allows up to 9 images in one pick; the choice comes back through onActivityResult with
     * result code 65112.
     */
    private void startImagePicker() {
        if (RedirectProxy.redirect("startImagePicker()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        ImagePickerBuilder.create().maxCount(9).multiSelect(true).mode(ImagePickerMode.IMAGE).start(PublicChatFragmentForIMgroup.this);
    }

    private void retryLoad() {
        if (RedirectProxy.redirect("lambda$initView$12()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        this.loadPubsubDetails(1);
    }

    /**
     * Error code 10301 shows the network-unavailable warning; every other code shows the
     * system-busy warning.
     */
    private void onRequestFailure(BaseException e) {
        if (RedirectProxy.redirect("onRequestFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (e.getErrorCode() == 10301) {
            CommonUtils.showPrompt(this.appContext.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
        } else {
            CommonUtils.showPrompt(this.appContext.getString(R.string.pubsub_system_busy_try_again_later), Prompt.WARNING);
        }
    }

    /**
     * contentType is ignored, so every message sent through this path is built and sent as "text".
     */
    @Override
    public void sendMessage(String contentType, String content) {
        if (RedirectProxy.redirect("sendMessage(java.lang.String,java.lang.String)", new Object[]{contentType, content}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        sendTextMsg(content, this.buildMsg("text"), "text");
    }

    /**
     * When lastMsgId is "0" the categorization UI is refreshed first; then the id is marked "1" in
     * SpHelper only if it has no stored value, so an existing mark is never overwritten.
     */
    public void selectToast(String id, String state) {
        if (RedirectProxy.redirect("selectToast(java.lang.String,java.lang.String)", new Object[]{id, state}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (this.lastMsgId.equals("0")) {
            this.refreshCategorizationUI(true);
        }
        String selectState = SpHelper.getInstance().getString(id);
        if (selectState != null && !selectState.equals("")) {
            return;
        }
        SpHelper.getInstance().putString(id, "1");
    }

    /**
     * Dispatches a menu item by its "type" field; a null object or an unknown type does nothing.
     */
    @Override
    public void menuClickCommond(JSONObject jsonObject) {
        if (RedirectProxy.redirect("menuClickCommond(org.json.JSONObject)", new Object[]{jsonObject}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        String type = jsonObject.optString("type");
        LogUtils2.debug("PublicChatFragmentForIM", "" + type);
        String param = jsonObject.optString("param");
        // mobileVote and callPhone are handled before the network check, so both work offline;
        // command, url, inner and outer need a network.
        if ("mobileVote".equals(type)) {
            Intent intent = new Intent(appContext, CreateVoteActivity.class);
            intent.putExtra("isInternal", true);
            intent.putExtra("serviceNodeId", nodeId);
            this.startActivity(intent);
        } else if ("callPhone".equals(type)) {
            if (TextUtils.isEmpty(param)) {
                return;
            }
            String url = "ui://welink.im/callPopupWindow?uid=" + "&fromSource=" + Uri.encode("公众号");
            try {
                // Each line of param becomes one number; for example "123\n456" gives
                // ["123","456"] as JSON, URI-encoded into numberList.
                String[] mlistStr = param.split("\n");
                url += "&numberList=" + Uri.encode(new Gson().toJson(mlistStr));
                AppRouter.getInstance().openUri(appContext, url);
            } catch (Exception e) {
                LogUtils2.error(e);
            }
        } else if (!NetworkUtils.isNetworkAvailable()) {
            CommonUtils.showPrompt(this.appContext.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
        } else if ("command".equals(type)) {
            this.sendMenuCommand(jsonObject);
        } else if ("url".equals(type)) {
            LogUtils2.debug("PublicChatFragmentForIM", "" + param);
            this.openMenuUrl(param);
        } else if ("inner".equals(type)) {
            CommonUtils.openInnerUri(this.activity, jsonObject.optString("uriAndroid"));
        } else if ("outer".equals(type)) {
            CommonUtils.openOuterUri(this.activity, jsonObject.optString("uriAndroid"));
        }
    }

    /**
     * Type 273 opens the image picker and type 546 opens the camera with request code 65210; other
     * types are ignored.
     */
    @Override
    public void onAttachment(int type) {
        if (RedirectProxy.redirect("onAttachment(int)", new Object[]{new Integer(type)}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (type == 273) {
            startImagePicker();
        } else if (type == 546) {
            CameraBuilder.create().mode(CameraMode.IMAGE).start(this, 65210);
        }
    }

    public int getUnReadNum() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnReadNum()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return this.unreadCount;
    }

    /**
     * Clears the given list before parsing, so its old messages are replaced, and returns what the
     * parser returns for that list and JSON string.
     */
    public List<PubsubMessageEntity> loadListViewData(List<PubsubMessageEntity> list, String jsonString) {
        RedirectProxy.Result result = RedirectProxy.redirect("loadListViewData(java.util.List,java.lang.String)", new Object[]{list, jsonString}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        if (list != null) {
            list.clear();
        }
        return PubsubJsonParser.parseMessages("reloadListViewData", list, jsonString);
    }

    /**
     * The result checks are independent ifs, not else-if, so one result can match several
     * branches; super is always called last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Each picked image with a non-empty path is sent as its own image message; a null or
        // empty selection sends nothing.
        if (resultCode == 65112 && data != null) {
            this.isInitialized = data.getBooleanExtra("isSelectedOrigin", false);
            List<MediaItem> selectedResults = new ArrayList<>();
            selectedResults = data.getParcelableArrayListExtra("selectedResult");
            if (selectedResults != null && selectedResults.size() > 0) {
                for (int index = 0; index < selectedResults.size(); index++) {
                    String path = (selectedResults.get(index)).path;
                    if (!TextUtils.isEmpty(path)) {
                        this.sendImageMsg(path);
                    }
                }
            }
        }
        // The camera result sends its path without an emptiness check, unlike the picker branch.
        if (resultCode == 65211 && data != null) {
            String path = data.getStringExtra("path");
            this.sendImageMsg(path);
        }
        if (resultCode == Activity.RESULT_OK) {
            this.handlePhotoResult(requestCode, data);
        }
        // After request code 100 the stored entity is reloaded from PubsubManager and pushed to
        // the adapter only if its version string changed, which avoids needless redraws.
        if (requestCode == 100) {
            PubsubEntity entity = PubsubManager.getInstance().getPubsub(this.pubsubEntity2.pubsubId);
            if (!entity.version.equals(this.pubsubEntity2.version)) {
                this.pubsubEntity2 = PubsubManager.getInstance().getPubsub(this.pubsubEntity2.pubsubId);
                this.adapter.setOtherData2(this.pubsubEntity2);
                this.adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Caches the activity and context for later use; many methods read appContext, so they depend
     * on this having run.
     */
    @Override
    public void onAttach(Context context) {
        if (RedirectProxy.redirect("onAttach(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onAttach(context);
        this.activity = this.getActivity();
        this.appContext = this.getContext();
    }
}
