/*
 * Runs a public account's chat inside an IM group: it loads message history into the adapter,
 * keeps sent and recalled messages up to date in messageList, switches the layouts that depend on
 * subscription, sends pictures picked from the gallery or taken with the camera, and shows an
 * unread counter. Data flows from MsgEntity objects into PubsubMessageEntity items held in
 * messageList and messageMap, and list refreshes are mostly posted to uiHandler as numbered
 * messages rather than done in place. Every method and the constructor first pass their own
 * signature to RedirectProxy.redirect and return at once when it reports isSupport, so the body
 * runs only when that check declines.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.utility.FontUtils;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.core.api.WeLinkApp;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.PubsubHelper;
import com.huawei.works.publicaccount.common.utils.State;
import com.huawei.works.publicaccount.entity.ChatItem;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.ConversationManager;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubJsonParser;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.network.response.PubsubResult;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import com.huawei.works.publicaccount.ui.widget.ChatBottomBar;
import com.huawei.works.publicaccount.ui.widget.PubsubListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for chat events, menu dialog actions, conversation changes, adapter
 * message actions, touches and clicks, so all of these callbacks share the fields below.
 */
public class PublicChatFragmentForIMgroup extends Fragment implements ChatEventListener, IMenuDialogAction,
        ConversationObserver, PubsubMessageAdapter.OnMessageActionListener, View.OnTouchListener,
        View.OnClickListener {

    public class ViewHolder {}

    public static final HashSet<String> SENT_PACKETID = null;
    public static String defaultFlag;
    /**
     * Camera output file that photoResult reads back when the camera request code returns.
     */
    private File cameraFile;
    private PubsubRequest pubsubRequest;
    private RelativeLayout followLayout;
    private PubsubEntity pubsubEntity;
    private PubsubRequest subscribeRequest;
    private String extraString;
    private PubsubRequest setPubsubStateRequest;
    private ViewHolder viewHolder;
    private ImageView inputImageButton;
    private ImageView keyboardButton;
    private Activity activity;
    private RelativeLayout findMsgLayout;
    private Button subscribeButton;
    private String pubsubName;
    private Context context;
    private TextView unreadCountView;
    private LinearLayout unreadLayout;
    private LinearLayout tipLayout;
    /**
     * Raw message entities as delivered by the chat layer, separate from the parsed display items
     * in messageList.
     */
    private List<MsgEntity> msgEntities;
    private View headerView;
    private View footerView;
    private WeEmptyView emptyView;
    private View rootView;
    private boolean stateFlag;
    private String fromType;
    private String pubsubId;
    private String groupId;
    private PubsubEntity currentPubsub;
    private List<ChatItem> chatItems;
    private ToggleButton topToggle;
    private RelativeLayout codeLayout;
    private String menuKey;
    private Button enterButton;
    private LinearLayout bottomBarLayout;
    private ToggleButton vipToggle;
    private RelativeLayout vipLayout;
    private ConversationManager conversationDao;
    private ConversationEntity conversation;
    private String chatId;
    private Animation showAnimation;
    private PubsubListView listView;
    private FrameLayout contentLayout;
    private Animation hideAnimation;
    private PubsubMessageAdapter adapter;
    private BottomMenuBar bottomMenuBar;
    private View chatListLayout;
    private String pubsubIcon;
    private ChatBottomBar chatBottomBar;
    private AsyncTask<Void, Void, PubsubResult<List<PubsubEntity>>> loadPubsubTask;
    private PubsubMessageAdapter.OnMenuViewClickListener menuViewClickListener;
    private LoadingDialog loadingDialog;
    private PubsubObserver pubsubObserver;
    private RefreshHandler refreshHandler;
    private boolean isLoading;
    /**
     * Starts at "0" in the constructor.
     */
    private String last10EntitymdId;
    /**
     * Display items shared with the adapter; send-state and recall updates replace entries here at
     * the same index so list order is kept.
     */
    private List<PubsubMessageEntity> messageList;
    /**
     * Send time, as a long, of the last entity in the most recent page loaded by
     * performLoadMessage; stays at 0 until a page parses.
     */
    private long followTime;
    private boolean isRefreshing;
    /**
     * Keyed by list position: upateRecallListItemState stores a recalled item under the index it
     * took in messageList.
     */
    private SparseArray<PubsubMessageEntity> messageMap;
    /**
     * Null after construction; photoResult calls connect on it in the camera branch.
     */
    private MediaScannerConnection mediaScanner;
    private LinearLayout toolLayout;
    /**
     * Compared with the number of visible rows in unreadVisibleOrGone to decide whether the unread
     * banner shows.
     */
    private int unreadCount;
    private boolean autoRefresh;
    private boolean reFreshIconState;
    private SafeHandler safeHandler;
    private List<MsgEntity> unreadEntities;
    private UiHandler uiHandler;
    private boolean reFreshMyIcon;
    private boolean isChatFragmentVisiable;
    private boolean reFreshOthersIcon;
    private boolean isReplaceImageBtn;

    static {
        // Runs the class's static setup only when the redirect check does not report support.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Fields are set here rather than at their declarations, so when the redirect check returns
     * early every field keeps its Java default (null, false or 0) instead of these values.
     */
    public PublicChatFragmentForIMgroup() {
        if (RedirectProxy.redirect("PublicChatFragmentForIMgroup()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        isLoading = false;
        last10EntitymdId = "0";
        messageList = new ArrayList<>();
        followTime = 0L;
        isRefreshing = false;
        messageMap = new SparseArray<>();
        mediaScanner = null;
        toolLayout = null;
        unreadCount = 0;
        autoRefresh = true;
        reFreshIconState = true;
        safeHandler = new SafeHandler(this);
        unreadEntities = new ArrayList<>();
        uiHandler = new UiHandler();
        reFreshMyIcon = false;
        isChatFragmentVisiable = true;
        reFreshOthersIcon = false;
        isReplaceImageBtn = false;
    }

    private void onSendMsgFailure(BaseException exception) {
        if (RedirectProxy.redirect("onSendMsgFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{exception},
                this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Error code 10301 gets the network-unavailable prompt; every other code, including
        // unknown ones, falls back to the generic send-failure prompt.
        if (exception.getErrorCode() == 10301) {
            CommonUtils.showPrompt(context.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
        } else {
            CommonUtils.showPrompt(context.getString(R.string.pubsub_send_fail), Prompt.WARNING);
        }
    }

    private void stopAutoPlayIfNecessary(PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("stopAutoPlayIfNecessary(com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        PubsubMessageEntity playingEntity = adapter.getAutoPlayMessage();
        // Autoplay is switched off only when the given message is the one now auto-playing,
        // matched by msgId; a null entity or nothing playing leaves the player unchanged.
        if (entity != null && playingEntity != null && entity.msgId.equals(playingEntity.msgId)) {
            adapter.getAudioPlayer().setAutoPlay(false);
        }
    }

    /**
     * @param result 结果
     */
    private void performLoadMessage(List<MsgEntity> result, boolean hasMore) {
        // Turns a page of history into display items and posts the list refresh to uiHandler;
        // hasMore is passed on as arg1 of message 4 so the handler knows whether older pages
        // remain.
        if (RedirectProxy.redirect("performLoadMessage(java.util.List,boolean)", new Object[]{result, new Boolean(hasMore)},
                this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Stopped before any early return, so the pull-to-refresh indicator ends even when the
            // page is empty or fails to parse.
            listView.stopRefresh();
            if (result == null || result.size() == 0) {
                LogUtils2.info("PublicChatFragmentForIM", "result is null or empty!");
                return;
            }
            try {
                // The last entity's send time becomes followTime; if msgSendTime is not a valid
                // long the error is logged and followTime keeps its previous value while loading
                // goes on.
                MsgEntity lastEntity = result.get(result.size() - 1);
                this.followTime = Long.parseLong(lastEntity.msgSendTime);
            } catch (Exception e) {
                LogUtils2.error("PublicChatFragmentForIM", e);
            }

            // The page is copied into a new list, so later changes to the caller's list do not
            // reach the JSON build.
            ArrayList<MsgEntity> list = new ArrayList<>(result.size());
            list.addAll(result);

            JSONObject jsonObject = new JSONObject();

            int size = list.size();
            // Wraps the entries under a "messages" key so the text matches the shape parseChatList
            // reads.
            jsonObject.put("messages", buildJsonArray(size, list));

            String remoteJson = jsonObject.toString();
            List<PubsubMessageEntity> parsedList = new ArrayList<>();
            // The adapter's current list is passed in along with the new JSON; a null result stops
            // here without touching the adapter.
            List<PubsubMessageEntity> temp = PubsubJsonParser.parseChatList("insertToListViewHeader",
                    adapter.getMessageList(), remoteJson);
            if (temp == null) {
                LogUtils2.info("PublicChatFragmentForIM", "jsonParseForChatList is null");
                return;
            }
            parsedList.addAll(temp);
            if (!parsedList.isEmpty()) {
                adapter.setMessageList(parsedList);
                uiHandler.obtainMessage(12).sendToTarget();
                Message msgResult = uiHandler.obtainMessage();
                msgResult.what = 4;
                // obj carries the raw page size, not the parsed count. Example: 5 entities with
                // hasMore true post message 4 with obj 5 and arg1 1.
                msgResult.obj = size;

                if (hasMore) {
                    msgResult.arg1 = 1;
                } else {
                    msgResult.arg1 = 0;
                }
                uiHandler.sendMessage(msgResult);
            }
            // Checked even when parsing produced no items: a page of 0 or 1 raw entries also posts
            // message 3 with the first-page text. Empty pages never reach here because of the
            // early return above.
            if (size <= 1) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = context.getString(R.string.pubsub_w3s_first_page);
                uiHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            LogUtils2.error("PublicChatFragmentForIM", e);
        }
    }

    private void subscribed() {
        if (RedirectProxy.redirect("subscribed()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Subscribed: the code row shows only when codeFollowFlag is 1, the follow, find-message
        // and enter controls show, and the subscribe button hides. Not subscribed: only the
        // subscribe button stays visible and the chat list is hidden too.
        if (pubsubEntity.isSubscribed) {
            if (pubsubEntity.codeFollowFlag == 1) {
                codeLayout.setVisibility(View.VISIBLE);
            } else {
                codeLayout.setVisibility(View.GONE);
            }

            findMsgLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.VISIBLE);
            subscribeButton.setVisibility(View.GONE);
            enterButton.setVisibility(View.VISIBLE);
            // The conversation is looked up again by chatId rather than using the cached field, so
            // the top toggle reflects the stored pin state; with no stored conversation the toggle
            // keeps its current value.
            ConversationEntity conversation1 = conversationDao.getConversation(chatId);
            if (conversation1 != null) {
                topToggle.setChecked(conversation1.isTop);
            }
            // For a VIP account the toggle is checked and its row hidden; otherwise the row is
            // shown unchecked.
            if (pubsubEntity.isVip()) {
                vipToggle.setChecked(true);
                vipLayout.setVisibility(View.GONE);
            } else {
                vipToggle.setChecked(false);
                vipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            codeLayout.setVisibility(View.GONE);
            findMsgLayout.setVisibility(View.GONE);
            enterButton.setVisibility(View.GONE);
            subscribeButton.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
            vipLayout.setVisibility(View.GONE);
            chatListLayout.setVisibility(View.GONE);
        }
    }

    private void toastMessage(PublicNumSubscriptionEntity subscription) {
        if (RedirectProxy.redirect("toastMessage(com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity)",
                new Object[]{subscription}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Checks run in a fixed order: error code "HX016" gives a no-permission prompt; else a
        // non-empty server message is shown as-is; else the failure text plus the code, e.g.
        // "<fail text> E1"; else the bare failure text.
        if ("HX016".equals(subscription.getErrorCode())) {
            CommonUtils.showPrompt(context.getString(R.string.pubsub_pub_sub_no_permission), Prompt.NORMAL);
        } else if (!TextUtils.isEmpty(subscription.getErrorMsg())) {
            CommonUtils.showPrompt(subscription.getErrorMsg(), Prompt.WARNING);
        } else if (!TextUtils.isEmpty(subscription.getErrorCode())) {
            CommonUtils.showPrompt(context.getString(R.string.pubsub_w3s_attention_fail) + " "
                    + subscription.getErrorCode(), Prompt.WARNING);
        } else {
            CommonUtils.showPrompt(context.getString(R.string.pubsub_w3s_attention_fail), Prompt.WARNING);
        }
    }

    private void onMenuViewClick(View view) {
        if (RedirectProxy.redirect("lambda$initViews$5(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Read into a local once so the null check and the call see the same listener.
        PubsubMessageAdapter.OnMenuViewClickListener listener = menuViewClickListener;
        if (listener != null) {
            listener.onViewClick(view);
        }
    }

    private void photoResult(int requestCode, Intent intent) {
        if (RedirectProxy.redirect("photoResult(int,android.content.Intent)", new Object[]{new Integer(requestCode), intent},
                this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // 273: picture chosen from the gallery, 546: picture taken with the camera
        if (requestCode != 273) {
            // Any request code other than the two handled here is ignored.
            if (requestCode == 546) {
                try {
                    File file = cameraFile;
                    if (file != null && file.exists()) {
                        // Any exception from resolving the path, connecting the scanner or sending
                        // is caught below and only logged, so the image is not sent in that case.
                        String canonicalPath = cameraFile.getCanonicalPath();
                        mediaScanner.connect();
                        sendImageMsg(canonicalPath);
                    } else {
                        // A missing or null camera file gives a warning prompt instead of sending.
                        CommonUtils.showPrompt(context.getString(R.string.pubsub_error_takepic_filenotfound), Prompt.WARNING);
                    }
                } catch (Exception e) {
                    LogUtils2.warn("PublicChatFragmentForIM", e.getLocalizedMessage());
                }
            }
        } else if (intent != null) {
            Uri data = intent.getData();
            // If the URI cannot be resolved to a non-empty file path, nothing is sent and no
            // prompt is shown.
            String path = CommonUtils.getRealPathFromUri(context, data);
            if (!TextUtils.isEmpty(path)) {
                sendImageMsg(path);
            }
        }
    }

    private void unreadVisibleOrGone(int visibleCount) {
        if (RedirectProxy.redirect("unreadVisibleOrGone(int)", new Object[]{new Integer(visibleCount)}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The banner needs more than one unread message and more unread than visible rows.
        // Example: 150 unread with 10 visible shows "99+"; 5 unread with 8 visible hides it.
        if (unreadCount > 1 && unreadCount > visibleCount) {
            unreadLayout.setVisibility(View.VISIBLE);
            String format = WeLinkApp.getInstance().getApplicationContext().getResources()
                    .getString(R.string.pubsub_unread_count);
            Object count = unreadCount > 99 ? "99+" : Integer.valueOf(unreadCount);
            unreadCountView.setText(String.format(format, count));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size follows the app's configured text
            // size level in scaled pixels.
            unreadCountView.setTextSize(2,
                    FontUtils.getFontSize(WeLinkApp.getInstance().getApplicationContext(),
                            WeLinkApp.getInstance().getFontConfig().textSizeLevel));
        } else {
            unreadLayout.setVisibility(View.GONE);
        }
    }

    private void selectInitialPosition() {
        if (RedirectProxy.redirect("lambda$initViews$6()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Jumps to fixed position 130 whatever number of messages is loaded.
        listView.setSelection(130);
    }

    private void popupWindowDismiss() {
        if (RedirectProxy.redirect("popupWindowDismiss()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Safe to call before the bottom menu or its popup exist; either being null means nothing
        // to dismiss.
        if (bottomMenuBar != null) {
            PopupWindow popupWindow = bottomMenuBar.getmPopupWindow();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    private void upateListItemState(MsgEntity entity, String state) {
        if (RedirectProxy.redirect("upateListItemState(com.huawei.works.publicaccount.entity.MsgEntity,java.lang.String)",
                new Object[]{entity, state}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Matches a display item whose msgId equals the entity's packetId, swapping in a freshly
        // converted copy at the same index.
        String packetId = entity.packetId;
        for (PubsubMessageEntity item : messageList) {
            if (!item.msgId.equals(packetId)) {
                continue;
            }
            int index = messageList.indexOf(item);
            messageList.remove(item);
            messageList.add(index, CommonUtils.toPubsubMessage(entity));
            uiHandler.obtainMessage(12).sendToTarget();
            // Leaving the for-each right after the remove and add avoids iterating a list that was
            // just changed, and only the first match is replaced.
            break;
        }
    }

    private void qrCode(String name, String id) {
        if (RedirectProxy.redirect("qrCode(java.lang.String,java.lang.String)", new Object[]{name, id}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Uses the loaded entity when present and otherwise looks the account up by pubsubId
        // through PubsubManager.
        PubsubEntity entity = pubsubEntity == null ? PubsubManager.getInstance().getPubsub(pubsubId) : pubsubEntity;
        AnalyticsTracker.trackEvent("official_details_QRcode", "\u67e5\u770b\u4e8c\u7ef4\u7801", "name", name, "id", id);
        Intent intent = new Intent(context, W3PubQRCodesActivity.class);
        // The whole entity is passed to W3PubQRCodesActivity as an extra under
        // "pub_qr_codes_data".
        intent.putExtra("pub_qr_codes_data", entity);
        startActivity(intent);
    }

    private void upateRecallListItemState(MsgEntity entity) {
        if (RedirectProxy.redirect("upateRecallListItemState(com.huawei.works.publicaccount.entity.MsgEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (messageList == null) {
            return;
        }
        // The recall notice is converted first so a playing recalled message can be stopped before
        // its entry is replaced.
        PubsubMessageEntity recalledEntity = PubsubHelper.toPubsubMessage(entity);
        stopAutoPlayIfNecessary(recalledEntity);
        if (recalledEntity != null) {
            String msgId = recalledEntity.msgId;
            for (int i = 0; i < messageList.size(); i++) {
                PubsubMessageEntity item = messageList.get(i);
                String itemMsgId = item.msgId;
                // Items with an empty msgId never match; only the first match is replaced, after
                // which the adapter gets the list, a refresh is posted and messageMap records the
                // new item at the same index.
                if (!TextUtils.isEmpty(itemMsgId) && itemMsgId.equals(msgId)) {
                    messageList.remove(item);
                    messageList.add(i, recalledEntity);
                    adapter.setMessageList(messageList);
                    uiHandler.obtainMessage(12).sendToTarget();
                    messageMap.put(i, recalledEntity);
                    return;
                }
            }
        }
    }

    private void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Without a pubsubEntity none of the ids are set, so chatId and conversation stay as they
        // were.
        if (pubsubEntity == null) {
            return;
        }
        pubsubId = pubsubEntity.pubsubId;
        pubsubName = pubsubEntity.getPubsubName();
        // The chat id is the account id, so the conversation is keyed by pubsubId.
        chatId = pubsubId;
        ConversationManager manager = this.conversationDao;
        // conversation is only loaded when conversationDao has already been set, so that manager
        // must be assigned before this runs.
        if (manager != null) {
            conversation = manager.getConversation(chatId);
        }
    }

    private void reFreshSendState(MsgEntity entity) {
        if (RedirectProxy.redirect("reFreshSendState(com.huawei.works.publicaccount.entity.MsgEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // valueOf throws IllegalArgumentException for a name that is not a SendState constant;
        // only FAIL and SUCCEED change the list, all other states are ignored.
        State.SendState state = State.SendState.valueOf(entity.msgSendState);
        switch (state) {
            case FAIL:
                upateListItemState(entity, State.SendState.FAIL.toString());
                break;
            case SUCCEED:
                upateListItemState(entity, State.SendState.SUCCEED.toString());
                break;
            default:
                break;
        }
    }

    private void resetInputButtons() {
        if (RedirectProxy.redirect("lambda$onResume$0()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (keyboardButton != null) {
            keyboardButton.setEnabled(false);
        }
        // The bottom bar is made visible and the tool panel hidden, leaving the keyboard and image
        // buttons enabled at the end.
        LinearLayout bottomBar = chatBottomBar;
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
        if (inputImageButton != null) {
            inputImageButton.setEnabled(false);
        }
        if (inputImageButton != null) {
            inputImageButton.setEnabled(true);
        }
        if (toolLayout != null) {
            toolLayout.setVisibility(View.GONE);
        }
        if (keyboardButton != null) {
            keyboardButton.setEnabled(true);
        }
    }

    private void reFreshUI(Message message) {
        if (RedirectProxy.redirect("reFreshUI(android.os.Message)", new Object[]{message}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // message.obj must hold a MsgEntity; a null entity leaves the screen unchanged.
        MsgEntity entity = (MsgEntity) message.obj;
        if (entity != null) {
            // The tip is hidden first, then the message is inserted, the conversation updated, the
            // message marked read, and the unread count refreshed for the entity's conversationId,
            // in that order.
            tipLayout.setVisibility(View.GONE);
            insertMessage(entity);
            updateConversation(entity);
            markMessageRead(entity);
            updateUnreadCount(entity.conversationId);
        }
    }
}
