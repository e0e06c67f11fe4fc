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
import android.util.TypedValue;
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
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.huawei.it.w3m.core.utility.ImageUtils;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.publicaccount.common.utils.ThreadPool;
import com.huawei.works.publicaccount.observe.MsgObservable;
import com.huawei.works.publicaccount.task.NotificationCache;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.Toast;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.common.metadata.ContentType;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.db.dao.AttachmentListHolder;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.observe.MsgEventDispatcher;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.DrawableUtils;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.widget.camera.data.CameraMode;
import com.huawei.it.w3m.widget.capture.CameraBuilder;
import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.it.w3m.widget.picker.ImagePickerBuilder;
import com.huawei.it.w3m.widget.xlistview.XListView;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.welink.core.api.CloudListener;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.helper.RoughDraftHelper;
import com.huawei.works.publicaccount.network.callback.ApiCallback;
import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Handler;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.works.publicaccount.network.RequestBuilder;
import com.huawei.works.publicaccount.ui.widget.MessageSensitive;
import com.huawei.works.publicaccount.observe.MsgObserver;


/**
 * Acts as its own listener for chat events, menu dialog actions, conversation changes, adapter
 * message actions, touches and clicks, so all of these callbacks share the fields below.
 */
public class PublicChatFragmentForIMgroup extends Fragment implements ChatEventListener, IMenuDialogAction,
        ConversationObserver, PubsubMessageAdapter.LifecycleRegister, View.OnTouchListener,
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
            initStaticFields();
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
        canFetchDetails = true;
        reFreshIconState = true;
        handler = new UnreadHandler(this);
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
                LogUtils.info("PublicChatFragmentForIM", "result is null or empty!");
                return;
            }
            try {
                // The last entity's send time becomes followTime; if msgSendTime is not a valid
                // long the error is logged and followTime keeps its previous value while loading
                // goes on.
                MsgEntity lastEntity = result.get(result.size() - 1);
                this.followTime = Long.parseLong(lastEntity.msgSendTime);
            } catch (Exception e) {
                LogUtils.error("PublicChatFragmentForIM", e);
            }

            // The page is copied into a new list, so later changes to the caller's list do not
            // reach the JSON build.
            ArrayList<MsgEntity> list = new ArrayList<>(result.size());
            list.addAll(result);

            JSONObject jsonObject = new JSONObject();

            int size = list.size();
            // Wraps the entries under a "messages" key so the text matches the shape parseChatList
            // reads.
            jsonObject.put("messages", getJsonArray(size, list));

            String remoteJson = jsonObject.toString();
            List<PubsubMessageEntity> parsedList = new ArrayList<>();
            // The adapter's current list is passed in along with the new JSON; a null result stops
            // here without touching the adapter.
            List<PubsubMessageEntity> temp = PubsubJsonParser.parseChatList("insertToListViewHeader",
                    adapter.getMessageList(), remoteJson);
            if (temp == null) {
                LogUtils.info("PublicChatFragmentForIM", "jsonParseForChatList is null");
                return;
            }
            parsedList.addAll(temp);
            if (!parsedList.isEmpty()) {
                adapter.setData(parsedList);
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
            LogUtils.error("PublicChatFragmentForIM", e);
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
                    LogUtils.warn("PublicChatFragmentForIM", e.getLocalizedMessage());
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

    private void refreshUnreadCount(int visibleCount) {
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
            // The unit is sp, so the size follows the app's configured text
            // size level in scaled pixels.
            unreadCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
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

    private void dismissPopupWindow() {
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
                    adapter.setData(messageList);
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
            addAnimationViewToMsgList(entity);
            updateConversation(entity);
            visitMsg(entity.msgId);
            updateUnreadCount(entity.conversationId);
        }
    }

    private static final String TAG = "PublicChatFragmentForIM";
    /**
     * Settings type used by both savePubsubEntityVip and savePubsubTopState, so both write to
     * the same cloud settings type.
     */
    private static final String FIXED_EVENT_TYPE_VIP = "6";

    private ImageView directoryIcon;
    private ImageView menuIcon;
    private Context appContext;
    /**
     * The account this chat belongs to; refreshPubsubInfoIfNecessary and cancelNotification
     * return early when it is null.
     */
    private PubsubEntity pubsubEntity2;
    private MyMsgObserver observer;
    private boolean autoScroll;
    private File photoFile;
    /**
     * Set to null only by dismissDialogIfNeeded, and only after a showing dialog is dismissed.
     */
    private LoadingDialog progressDialog;
    private LinearLayout footerLayout;
    private LinearLayout footerLayout2;
    private LinearLayout emptyLayout;
    private String accountType;

    private PubsubMessageAdapter.LifecycleCallback lifecycleCallback;

    /**
     * Dispatches a Handler Message by its what code; codes with no case here are ignored.
     */
    private void updateUI(Message msg) {
        // If RedirectProxy reports isSupport for this signature, the method returns before its own
        // body runs; every method below opens with the same check.
        if (RedirectProxy.redirect("updateUI(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        int msgType = msg.what;
        switch (msgType) {
            // Code 3 shows obj's text as a normal prompt; a null obj shows nothing.
            case 3:
                Object obj = msg.obj;
                if (obj != null) {
                    CommonUtils.showPrompt(obj.toString(), Prompt.NORMAL);
                }
                break;
            case 4:
                selectionPosition(msg);
                break;
            // Code 6 passes the message to refreshUI first and only then rebuilds the list.
            case 6:
                reFreshUI(msg);
                refreshList();
                break;
            case 7:
                MsgEntity msgEntity = (MsgEntity) msg.obj;
                reFreshSendState(msgEntity);
                refreshList();
                // The category screen is refreshed with true only when the send result carries an
                // empty messageStatusCode.
                refreshCategorizationUI(TextUtils.isEmpty(msgEntity.messageStatusCode));
                break;
            case 10:
                recallMsg((MsgEntity) msg.obj);
                break;
            case 11:
                refreshUi((MsgEntity) msg.obj);
                break;
            case 12:
                adapter.notifyDataSetChanged();
                break;
            // Setting the selection to the adapter count, one past the last row, brings the bottom
            // of the list into view.
            case 13:
                if (adapter != null) {
                    listView.setSelection(adapter.getCount());
                }
                break;
            case 14:
                listView.setSelection(messageList.size());
                adapter.notifyDataSetChanged();
                break;
            case 15:
                reloadPubsubInfo();
                break;
            case 16:
                reloadMessages();
                break;
            default:
                break;

        }
    }

    /**
     * The recall notice carries the recalled message serialized in msgContent, so it is parsed
     * back into a MsgEntity before the matching row is updated.
     */
    private void recallMsg(MsgEntity msgEntity) {
        if (RedirectProxy.redirect("recallMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        MsgEntity messageEntity = PubsubHelper.parseMsgEntity(msgEntity.msgContent);
        upateRecallListItemState(messageEntity);
    }

    private void updateUiForMsg(Message msg) {
        if (RedirectProxy.redirect("updateUIbyMsg(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Only code 100 is handled: when the top toggle is checked, the top state is applied
        // before the screen finishes with its result.
        if (msg.what == 100) {
            if (topToggle.isChecked()) {
                savePubsubTopState();
            }
            finishWithResult();
        }
    }


    /**
     * 界面刷新至最新的一条
     */
    private void scrollToLatest() {
        if (RedirectProxy.redirect("lambda$refresh$3()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Using the list size as the position scrolls past the last row, which shows the newest
        // message.
        listView.setSelection(messageList.size());
    }

    private void refreshCategorizationUI(boolean needsRefresh) {
        if (RedirectProxy.redirect("refreshCategorizationUIIfCategoryChatActivity(boolean)", new Object[]{needsRefresh}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Only a CategoryChatActivity host gets the refresh; any other host makes this a no-op.
        if (!(activity instanceof CategoryChatActivity)) {
            return;
        }
        CategoryChatActivity wActivity = (CategoryChatActivity) activity;
        wActivity.refreshCategorization(needsRefresh, this);
    }

    /**
     * 按宽高比缩放，较长的一边固定为1000像素
     */
    private void uploadImage(int outWidth, int outHeight, BitmapFactory.Options options, String url,
                             final MsgEntity msg) {

        if (RedirectProxy.redirect("upload(int,int,android.graphics.BitmapFactory$Options,java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{outWidth, outHeight, options, url, msg}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The longer side becomes 1000 and the other keeps the ratio: 3000x2000 gives 1000x666,
        // 1500x3000 gives 500x1000, and a square takes the else branch as 1000x1000. If both sizes
        // are 0, 0/0 is NaN, which casts to a width of 0, so scaling is skipped.
        final int sample = 1000;
        int width = 0;
        int height = 0;
        if (outWidth > outHeight) {
            width = sample;
            height = (int) (outHeight * 1.0f / outWidth * sample);
        } else {
            width = (int) (outWidth * 1.0f / outHeight * sample);
            height = sample;
        }
        // Clearing inJustDecodeBounds makes decodeFile return pixels instead of only sizes; any
        // other settings already in options still apply.
        options.inJustDecodeBounds = false;
        Bitmap newBitmap = null;
        newBitmap = BitmapFactory.decodeFile(url, options);

        if (width > 0 && height > 0) {
            newBitmap = ImageUtils.scaleBitmap(newBitmap, width, height);
        }
        String dir = appContext.getFilesDir().getAbsolutePath(); // 获取应用程序 APP 内部目录
        // The new file goes in the app's internal files directory and is named by the current
        // milliseconds plus the source file's suffix.
        String path = dir + File.separator + System.currentTimeMillis() + CommonUtils.getFileSuffix(url);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // The image is always written as JPEG at quality 50, and the stream is flushed so the
            // file is complete before uploadFile reads it by path.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();

            String token = "hw_common_iresource";
            sendImageMessage(path, token, msg);
        } catch (IOException e) {
            LogUtils.info(TAG, "exception");
        } finally {
            // The finally block runs after uploadFile returns, so the bitmap is recycled and the
            // stream closed whether or not the write or upload succeeded.
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
            if (out != null) {
                IOUtils.closeQuietly(out);
            }
        }

    }


    private void refreshPubsubInfoIfNecessary() {
        if (RedirectProxy.redirect("refreshPubsubInfoIfNecessary()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Account info is refreshed only when refreshInfoFlag equals 1.
        if (null != pubsubEntity2 && 1 == pubsubEntity2.refreshInfoFlag) {
            PubsubHelper.refreshPubsubInfo(pubsubEntity2.pubsubId);
        }
    }

    /**
     * 刷新UI
     *
     * @param msg
     */
    private void refreshUi(MsgEntity msg) {
        if (RedirectProxy.redirect("refreshUi(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Matches are gathered first and removed afterwards, so messageList is never changed while
        // the loop walks over it.
        List<PubsubMessageEntity> toBeDeletedMsgList = new ArrayList<>();
        // Only DELETE_MSG removes rows, and every row whose msgId equals packetId is removed,
        // duplicates included; other types just rebind the adapter.
        if (msg.handlerMsgType == MsgObservable.HandlerMsgType.DELETE_MSG) {
            for (PubsubMessageEntity entity : messageList) {
                if (entity.msgId.equals(msg.packetId)) {
                    toBeDeletedMsgList.add(entity);
                }
            }
        }

        for (PubsubMessageEntity entity : toBeDeletedMsgList) {
            messageList.remove(entity);
        }

        // The list is rebuilt only when at least one row was removed.
        if (toBeDeletedMsgList.size() > 0) {
            refreshList();
        }

        adapter.setData(messageList);

        // An empty list shows the empty layout; this method never hides it again.
        if (null != messageList && 0 == messageList.size()) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求公众号详情
     *
     * @param pubsubEntity
     */
    private void requestPubsubDetail(PubsubEntity pubsubEntity, String pubsubId) {
        if (RedirectProxy.redirect("requestPubsubDetail(com.huawei.works.publicaccount.entity.PubsubEntity,java.lang.String)", new Object[]{pubsubEntity, pubsubId}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The detail task runs on CommonUtils.executor instead of the AsyncTask default executor.
        new GetDetailsAsyncTask(activity, pubsubEntity, pubsubId, 3)
                .executeOnExecutor(CommonUtils.executor, new Void[0]);
    }

    private String addGroupIdToMenuUrl(String groupId, String url) {
        // Here a supported redirect also supplies the return value.
        RedirectProxy.Result redirect = RedirectProxy.redirect("addGroupIdToMenuUrl(java.lang.String,java.lang.String)", new Object[]{groupId, url}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // Uses '&' when the URL already has a query: "a?x=1" becomes "a?x=1&groupId=g", and "a"
        // becomes "a?groupId=g".
        if (url.contains("?")) {
            return url + "&groupId=" + groupId;
        } else {
            return url + "?groupId=" + groupId;
        }
    }


    private void savePubsubEntityVip() {
        if (RedirectProxy.redirect("savePubsubEntityVip()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.info(TAG, "savePubsubEntityVip");
        try {
            List<PubsubEntity> pubsubEntityList = PubsubManager.getInstance().getPubsubList();
            // With a null or empty account list, nothing is saved.
            if (pubsubEntityList == null || pubsubEntityList.size() == 0) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            PubsubEntity pubsubEntity1;
            // Builds a map from pubsubId to isLocalVip; if an id appears twice, the later entry
            // overwrites the earlier one.
            for (int i = 0; i < pubsubEntityList.size(); i++) {
                pubsubEntity1 = pubsubEntityList.get(i);
                jsonObject.put(pubsubEntity1.pubsubId,pubsubEntity1.isLocalVip);
            }

            // The VIP map is stored as a string value under the key official_id_list, together
            // with fixed description texts, the current user account and the save time in
            // milliseconds.
            JSONObject jsonItem = new JSONObject();
            jsonItem.put("key", "official_id_list");
            jsonItem.put("keydesc", "\u7f6e\u4e8e\u6d88\u606f\u5217\u8868\u7684\u516c\u4f17\u53f7\u5217\u8868");
            jsonItem.put("value", jsonObject.toString());
            jsonItem.put("desc", "\u7f6e\u4e8e\u6d88\u606f\u5217\u8868\u7684\u516c\u4f17\u53f7\u7684\u6709\u5e8fId\u5217\u8868");
            jsonItem.put("lastupdateduser", LoginManager.getInstance().getUserAccount());
            jsonItem.put("lastupdatedtime", System.currentTimeMillis());

            JSONArray array = new JSONArray();
            array.put(jsonItem);

            // The single item is wrapped in an array and saved under the VIP settings type; any
            // failure, including a JSON error, is only logged.
            AppSettingsCloudProvider.getInstance().saveSettings(FIXED_EVENT_TYPE_VIP,
                    array, new SettingCloudVipListener());
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }

    }

    private void visitMsg(final String msgId) {
        if (RedirectProxy.redirect("visitMsg(java.lang.String)", new Object[]{msgId}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The visit state "Y" is sent on ThreadPool.executor with a new request, so the UI thread
        // does not wait, and the result is not read.
        ThreadPool.executor.execute(() -> {
            if (RedirectProxy.redirect("lambda$visitMsg$4(java.lang.String)", new Object[]{msgId}, null, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
                return;
            }
            new PubsubRequest().updateVisitState(msgId,"Y");
        });
    }

    /**
     * 添加订阅
     *
     * @param pubsubEntity
     */
    private void addSubscribes(PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("addSubscribes(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // With no network, a warning prompt is shown and no progress dialog or request is started.
        if (!NetworkUtils.isNetworkAvailable()) {
            // 没网
            CommonUtils.showPrompt(appContext.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
            return;
        }

        // This local value, not the followTime field, is what FollowResponseListener receives.
        long followTime = System.currentTimeMillis();
        showProgress();

        // The subscription is sent with the current groupId along with the account id.
        new PubsubRequest().addSubscribe(pubsubEntity.pubsubId,groupId, new FollowResponseListener(activity, followTime));

    }

    /**
     * 监听软键盘的弹出与收起
     *
     * @param height
     */
    private void onKeyboardChanged(boolean isKeyBoardShow, final int height) {

        if (RedirectProxy.redirect("lambda$setListener$1(boolean,int)", new Object[]{isKeyBoardShow, new Integer(height)}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Only the list's keyboard-open flag changes; height is just logged.
        if (isKeyBoardShow) {
            listView.setKeyboardOpen(true);
        } else {
            LogUtils.info(TAG, "height=" + height);
            listView.setKeyboardOpen(false);
        }
    }

    private void savePubsubTopState() {
        if (RedirectProxy.redirect("savePubsubTopState()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Saves the settings from PubsubHelper.buildTopStateSettings under the same type as
            // the VIP list; failures are only logged.
            AppSettingsCloudProvider.getInstance().saveSettings(FIXED_EVENT_TYPE_VIP,
                    PubsubHelper.buildTopStateSettings(), new SettingCloudVipListener());
        } catch (Exception e) {
            LogUtils.error(TAG, e);
        }

    }

    private MsgEntity buildMsg(String msgType) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildMsg(java.lang.String)", new Object[]{msgType}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (redirect.isSupport) {
            return (MsgEntity) redirect.result;
        }
        MsgEntity msgEntity = new MsgEntity();
        msgEntity.conversationId = pubsubId;
        // The packet id is the decimal string of the UUID's upper 64 bits, so it can be negative.
        msgEntity.packetId = UUID.randomUUID().getMostSignificantBits() + "";

        msgEntity.msgReceiver = accountType;

        msgEntity.msgSender = LoginManager.getInstance().getUserAccount();

        // New messages start in SENDING state and get the current milliseconds, as a string, for
        // their send time.
        msgEntity.msgSendState = State.SendState.SENDING.toString();
        msgEntity.msgSendTime = System.currentTimeMillis() + "";
        msgEntity.msgType = msgType;
        LogUtils.info(TAG, msgType);
        return msgEntity;

    }

    /**
     * 未订阅的时候，隐藏相关的菜单按钮
     *
     * @param pubsubEntity
     */
    private void cancelMenu(PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("cancelMenu(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Only an unsubscribed account hides the footer, chat bar and menu bar; for a subscribed
        // account, visibility is left unchanged.
        if (!pubsubEntity.isSubscribed) {
            if (footerLayout2 != null) {
                footerLayout2.setVisibility(View.GONE);
            }
            if (chatBottomBar != null) {
                chatBottomBar.setVisibility(View.GONE);
            }
            if (bottomMenuBar != null) {
                bottomMenuBar.setVisibility(View.GONE);
            }
        }
    }

    private void onLoadMoreClick(View v) {
        if (RedirectProxy.redirect("lambda$setListener$2(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        footerLayout.setVisibility(View.GONE);
        // More than 10 unread messages are loaded by UnReadTask; otherwise the list jumps to the
        // first unread row, for example 50 rows with 5 unread selects position 46.
        if (unreadCount > 10) {
            UnReadTask task = new UnReadTask(this);
            task.execute(pubsubId, unreadCount);
        } else {

            listView.setSelection(adapter.getCount() - unreadCount + 1);
        }
        // The counter and its display are reset to 0 in both branches.
        unreadCount = 0;
        refreshUnreadCount(0);
    }

    /**
     * 选择位置
     *
     * @param msg
     */
    private void selectionPosition(Message msg) {
        if (RedirectProxy.redirect("selectionPosition(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }

        // Takes focus from touch before setting the selection.
        listView.requestFocusFromTouch();
        // msg.obj must hold an Integer even when arg1 is 1, because the cast runs before the
        // branch.
        int msgId = (int) msg.obj;
        // An arg1 of 1 scrolls to the top and ignores the position in obj.
        if (msg.arg1 == 1) {
            listView.setSelection(0);

        } else {
            listView.setSelection(msgId);
        }
    }

    private void cancelNotification() {
        if (RedirectProxy.redirect("cancelNotification()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (null == pubsubEntity2) {
                return;
            }

            // The notification cache entry and the system notification are both keyed by pubsubId;
            // the notification is cancelled with that tag and id 0.
            HashMap<String, Integer> pubsubNotificationInfo = NotificationCache.getNotificationMap();
            NotificationManager mNotificationManager = (NotificationManager) WelinkCoreApi.getContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            pubsubNotificationInfo.remove(pubsubEntity2.pubsubId);
            // 取消
            mNotificationManager.cancel(pubsubEntity2.pubsubId, 0);
        } catch (Exception e) {
            // Any failure while cancelling is logged and not rethrown.
            LogUtils.error(TAG, e);
        }
    }


    private void onMenuClick(View v) {
        if (RedirectProxy.redirect("lambda$setMenu$7(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Both icons stay disabled while the bottom bar is swapped for the chat bar, then are
        // enabled again.
        directoryIcon.setEnabled(false);
        menuIcon.setEnabled(false);
        setAnimationVisableToGone(appContext, bottomBarLayout);
        setAnimationGoneToVisable(appContext, chatBottomBar);
        menuIcon.setEnabled(true);
        directoryIcon.setEnabled(true);
    }

    /**
     * 发送消息
     *
     * @param msgEntity
     * @param menuId
     * @param menuName
     */
    private void sendContentCommand2(MsgEntity msgEntity, String menuId, String menuName) {
        if (RedirectProxy.redirect("sendContentCommand(com.huawei.works.publicaccount.entity.MsgEntity,java.lang.String,java.lang.String)", new Object[]{msgEntity, menuId, menuName}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }

        // The menu id and name go into the request and also to the listener, together with the
        // account and message, so the response can be matched to the command.
        pubsubRequest = new PubsubRequest();
        pubsubRequest.sendContentCommand(pubsubEntity2.pubsubId, menuId, menuName,
                new ContentCommandResponseListener(activity, pubsubEntity2, msgEntity, menuId, menuName));
    }

    private void dismissDialogIfNeeded() {
        if (RedirectProxy.redirect("dismissDialogIfNeeded()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // A dialog that exists but is not showing is neither dismissed nor cleared.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Static, so it is shared by every instance of this fragment for the life of the process. The
     * two send paths shown add each message's packetId here right after dispatching it, and
     * nothing shown ever removes an entry.
     */
    public static HashSet<String> sentPacketIds = new HashSet<>();
    private PubsubRequest menuCommandRequest;
    /**
     * Holds the result of the last getDataByFunction query, which is then narrowed in place to the
     * messages that get rendered.
     */
    private List<MsgEntity> msgEntities2;
    /**
     * Set in onActivityResult from the picker's isSelectedOrigin extra; any value other than true
     * there resets it to false.
     */
    private boolean isInitialized = false;
    private String nodeId;
    private String appId;
    private Animation showAnim;
    private FrameLayout bottomBarRoot;
    private Animation hideAnim;
    private String imGroupId; // 消息刷新处理器
    /**
     * Receives what=10 messages carrying the recalled MsgEntity, posted by getMsgType.
     */

    /**
     * Turns a raw menu value into a URL and opens it with FastClickUtil. Nothing opens when
     * parsing yields an empty string; the raw input is logged instead.
     */
    private void doMenuUrl(String menuUrl) {
        if (RedirectProxy.redirect("doMenuUrl(java.lang.String)", new Object[]{menuUrl}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        String url1 = CommonUtils.parseMenuParams(menuUrl);
        if (!TextUtils.isEmpty(url1)) {
            // The group id is added to the URL only when an appId is set; otherwise the parsed URL
            // is used unchanged. The menu source marker is appended in both cases.
            String url2 = !TextUtils.isEmpty(appId) ? addGroupIdToMenuUrl(appId, url1) : url1;
            FastClickUtil.openUrl(activity, "pubsub", CommonUtils.appendParam(url2, "welink.pubsub_menu"));
        } else {
            LogUtils.i("PublicChatFragmentForIM", "params error params -- " + menuUrl);
        }
    }

    /**
     * Builds a local image message, saves it and announces it before any upload starts. This lets
     * listeners show it at once with its starting send state.
     */
    private void sendImageMsg(String jpgImagePath) {
        if (RedirectProxy.redirect("sendImage(java.lang.String)", new Object[]{jpgImagePath}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        MsgEntity imgMsg = buildMsg(MessageType.FILE_IMAGE.getValue());
        JSONObject msgContent = new JSONObject();
        // If any put fails, the error is only logged and the message is still saved with whatever
        // fields were written before the failure.
        try {
            msgContent.put("id", String.valueOf(imgMsg.packetId));
            msgContent.put("time", System.currentTimeMillis());
            LogUtils.i("PublicChatFragmentForIM", imgMsg.msgSendTime);
            msgContent.put("PicUrl", jpgImagePath);
            msgContent.put("MsgType", "image");
            msgContent.put("contentType", ContentType.IMAGE_TO.toString());
            msgContent.put("sendState", imgMsg.msgSendState);
        } catch (JSONException e) {
            LogUtils.e("PublicChatFragmentForIM", e);
        }
        imgMsg.msgContent = msgContent.toString();

        AttachmentListHolder db = ImageLoader.getAttachmentHolder();
        // Nothing is dispatched or sent when the insert reports failure.
        boolean rs = db.insertMsg(imgMsg);
        LogUtils.i("PublicChatFragmentForIM", "" + rs);
        if (rs) {
            // Reads the row back by packet_id, so the dispatched and sent entity is the stored
            // copy rather than the one built above.
            MsgEntity msg = (MsgEntity) db.queryOne("packet_id=?", new String[] { imgMsg.packetId });
            if (msg == null) {
                LogUtils.i("PublicChatFragmentForIM", "db exception,imgMsg is null");
                return;
            }
            msg.handlerMsgType = MsgObservable.HandlerMsgType.SEND_MSG;
            MsgEventDispatcher.getInstance().dispatch(msg);
            sentPacketIds.add(msg.packetId);
            LogUtils.i("PublicChatFragmentForIM", "" + msg.handlerMsgType);
            // When isInitialized is set the image is sent straight away. Otherwise
            // prepareImageSend first reads its dimensions and may move the work to a background
            // executor.
            if (isInitialized) {
                sendImageMessage(jpgImagePath, "hw_common_iresource", msg);
            } else {
                prepareImageSend(jpgImagePath, msg);
            }
        }

    }

    /**
     * Static accessor that returns the fragment's MediaScannerConnection, or the redirect's value
     * when the redirect handles the call.
     */
    static MediaScannerConnection getMediaScanner(PublicChatFragmentForIMgroup fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1100(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (MediaScannerConnection) result.result;
        }
        return fragment.mediaScanner;
    }

    /**
     * Appends a stored message to the visible list after three checks. Null input is ignored,
     * soft-deleted rows (softDelete == 1) are skipped, and a packetId already present as a msgId
     * is not added twice.
     */
    private void addAnimationViewToMsgList(MsgEntity msgEntity) {
        if (RedirectProxy.redirect("doPublicMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (msgEntity == null) {
            return;
        }
        // Conversion runs before the soft-delete check, so even skipped rows are converted.
        PubsubMessageEntity entity = CommonUtils.toPubsubMessage(msgEntity);
        if (msgEntity.softDelete != null && msgEntity.softDelete == 1) {
            return;
        }
        // Linear scan over the whole list, so the duplicate check costs one comparison per message
        // already shown.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).msgId.equals(msgEntity.packetId)) {
                return;
            }
        }

        // Recall entries never enter the list. For anything else, the map key is the new last
        // index: with three items already listed, the fourth is stored under key 3.
        if (!entity.msgType.equals("recall")) {
            messageList.add(entity);
            int index = messageList.size();
            if (index > 0) {
                messageMap.put(index - 1, entity);
            }
        }
    }

    /**
     * Opens the history screen. The pubsubId and nodeId parameters are used only in the analytics
     * event. The entity comes from the pubsubEntity field, or, when that is null, from a
     * PubsubManager lookup by the nodeId field rather than the parameter.
     */
    private void jumpToHistoryActivity2(String pubsubId, String nodeId) {
        if (RedirectProxy.redirect("findHistoryMsg(java.lang.String,java.lang.String)", new Object[]{pubsubId, nodeId}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        PubsubEntity pubsubEntity = this.pubsubEntity;
        if (pubsubEntity == null) {
            pubsubEntity = PubsubManager.getInstance().getPubsubEntity(this.nodeId);
        }
        AnalyticsTracker.trackEvent("official_details_history", "查看历史消息",
                "name", pubsubId,
                "id", nodeId);
        Intent intent = new Intent(appContext, W3PubSubHistoryActivity.class);
        intent.putExtra("isInternal", true);
        intent.putExtra("PUBSUB_OBJECT_VALUE", pubsubEntity);
        startActivity(intent);
    }

    /**
     * Swaps the input bar for the menu bar: the chat bar collapses and slides out while
     * bottomBarLayout slides in. Both icons are disabled during the swap and re-enabled as soon as
     * the animations are started, before those animations finish.
     */
    private void switchToMenuBar(View view) {
        if (RedirectProxy.redirect("lambda$setMenu$8(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        menuIcon.setEnabled(false);
        directoryIcon.setEnabled(false);
        chatBottomBar.collapse();
        setAnimationVisableToGone(appContext, chatBottomBar);
        setAnimationGoneToVisable(appContext, bottomBarLayout);
        directoryIcon.setEnabled(true);
        menuIcon.setEnabled(true);
    }

    /**
     * Sets a result only when groupId equals "search" (ignoring case) and an entity is loaded. The
     * caller then gets the pubsubId under "nodeId" and the subscription flag under "isFollow". In
     * every other case no result is set here.
     */
    private void finishWithResult() {
        if (RedirectProxy.redirect("finishWithResult()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (groupId != null && groupId.equalsIgnoreCase("search") && null != pubsubEntity) {
            Intent intent = new Intent();
            intent.putExtra("nodeId", pubsubEntity.pubsubId);
            intent.putExtra("isFollow", pubsubEntity.isSubscribed);
            activity.setResult(Activity.RESULT_OK, intent);
        }

    }

    /**
     * A CommandType of "fileSpace" opens the file space page and stops there without a request.
     * Any other command shows a loading toast and sends the "param" value through a new
     * PubsubRequest.
     */
    private void sendMenuCommand(JSONObject commandObj) {
        if (RedirectProxy.redirect("sendMenuCommand(org.json.JSONObject)", new Object[]{commandObj}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        try {
            if ("fileSpace".equals(commandObj.optString("CommandType"))) {
                startActivity(FileSpaceActivity.buildIntent(appContext, pubsubEntity2.pubsubId));
                return;
            }

            // The start time and the toast are given to the response listener along with the
            // entity and the command, so the listener has them when the reply arrives.
            long startTime = System.currentTimeMillis();
            Toast mToast = new Toast(activity.getBaseContext());
            mToast.setDuration(Toast.LENGTH_SHORT);
            //加载Toast布局
            View toastRoot = LayoutInflater.from(appContext).inflate(R.layout.pubsub_toast_layout, null);
            //Toast布局
            mToast.setView(toastRoot);
            mToast.setMargin(0, 0);
            mToast.show();

            // The request object is kept in a field, and each new command replaces the one stored
            // before.
            menuCommandRequest = new PubsubRequest();
            menuCommandRequest.request(pubsubEntity2.pubsubId, commandObj.optString("param"), new MenuCommandResponseListener(activity, mToast, pubsubEntity2, commandObj, startTime));
        } catch (Exception e) {
            LogUtils.e("PublicChatFragmentForIM", e);
        }
    }

    /**
     * Does nothing once the activity is finishing, or when the list is empty, because setSelection
     * needs an index from 0 to size-1.
     */
    private void scrollToLastMessage() {
        if (RedirectProxy.redirect("lambda$showMenuOrInfoIcon$10()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (FileOpenChecker.isFinishing(activity)) {
            return;
        }
        if (!messageList.isEmpty()) {
            listView.setSelection(messageList.size() - 1);
        }
    }

    /**
     * Saves, dispatches and sends a text message in that order. If building the JSON content
     * fails, the method returns before anything is stored or dispatched.
     */
    private void sendMsgEntity(String noticeText, MsgEntity msgEntity, String msgType) {
        if (RedirectProxy.redirect("sendMsgEntity(java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity,java.lang.String)",
                new Object[]{noticeText, msgEntity, msgType}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        JSONObject msgContent = new JSONObject();
        try {
            msgContent.put("id", msgEntity.packetId);
            msgContent.put("time", System.currentTimeMillis());
            msgContent.put("Content", noticeText);
            msgContent.put("MsgType", msgType);
            msgContent.put("sendState", msgEntity.msgSendState);
        } catch (JSONException e) {
            LogUtils.i("PublicChatFragmentForIM", "exception");
            return;
        }

        // The sender is set to the logged-in account, and isLocalMsg = 1 marks the row as created
        // on this device before it is inserted.
        msgEntity.msgSender = LoginManager.getInstance().getUserAccount();
        msgEntity.isLocalMsg = 1;
        msgEntity.msgContent = msgContent.toString();
        ImageLoader.getAttachmentHolder().insertMsg(msgEntity);
        msgEntity.handlerMsgType = MsgObservable.HandlerMsgType.SEND_MSG;
        MsgEventDispatcher.getInstance().dispatch(msgEntity);
        sentPacketIds.add(msgEntity.packetId);
        // The command is always sent with the type "text" and the encoded text. The msgType
        // argument only appears in the stored JSON content.
        sendContentCommand2(msgEntity, "text", TextFormatUtils.encode(noticeText));
    }

    /**
     * showAnim is shared, so each call replaces the listener set by the previous call before
     * starting the animation on the given view.
     */
    private void setAnimationGoneToVisable(Context context, View view) {
        if (RedirectProxy.redirect("setAnimationGoneToVisable(android.content.Context,android.view.View)",
                new Object[]{context, view}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        showAnim.setAnimationListener(new MyAnimationListener(view));
        view.startAnimation(showAnim);
    }

    /**
     * Static accessor for pubsubId, or the redirect's value when the redirect handles the call.
     */
    static String getPubsubId(PublicChatFragmentForIMgroup fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1200(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return fragment.pubsubId;
    }

    /**
     * Loads up to 10 stored messages, from the group query when imGroupId is set and not "0",
     * otherwise from the latest messages of pubsubId. It returns their JSON, or null when there
     * are none.
     */
    private String loadMsgData() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataByFunction()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Example: a defaultFlag of "2" gives statusCode 1. A defaultFlag of "0" gives -1, and
        // with -1 the list filtering further down never runs.
        int statusCode = Integer.parseInt(defaultFlag) - 1;
        JSONObject msgJson = new JSONObject();
        if (imGroupId != null && !imGroupId.equals("0")) {
            msgEntities2 = ImageLoader.getAttachmentHolder().queryGroupMsgs(pubsubId, imGroupId, 10);
        } else {
            msgEntities2 = ImageLoader.getAttachmentHolder().queryLatestMsgs(pubsubId, 10);
        }
        // Writes "1" under the imGroupId key only when nothing is stored there yet, so any
        // existing value is left as it is.
        String storedFlag = SpHelper.getInstance().getString(imGroupId);
        if (storedFlag == null || storedFlag.equals("")) {
            SpHelper.getInstance().putString(imGroupId, "1");
        }
        if (msgEntities2 != null && msgEntities2.size() != 0) {
            if (!msgEntities2.isEmpty()) {
                emptyLayout.setVisibility(View.GONE);
                try {
                    followTime = Long.parseLong(msgEntities2.get(msgEntities2.size() - 1).msgSendTime);
                } catch (Exception e) {
                    LogUtils.e("PublicChatFragmentForIM", e);
                    followTime = 0L;
                }
            }
            List<MsgEntity> matchedList = new ArrayList<>();
            List<MsgEntity> noStatusList = new ArrayList<>();
            boolean isExistMessageStatusCode;
            // In a group, split the messages into those with the expected status code and those without one
            if (msgEntities2 != null && msgEntities2.size() > 0) {
                // The flag stays true after this loop only if every message has either the
                // matching code or an empty code. Any message with a different, non-empty code
                // sets it to false.
                if (imGroupId != null && !imGroupId.equals("0")) {
                    isExistMessageStatusCode = true;
                    for (int i = 0; i < msgEntities2.size(); i++) {
                        if (String.valueOf(statusCode).equals(msgEntities2.get(i).messageStatusCode)) {
                            matchedList.add(msgEntities2.get(i));
                        } else if (!TextUtils.isEmpty(msgEntities2.get(i).messageStatusCode)) {
                            isExistMessageStatusCode = false;
                        }
                    }
                    // A true flag with at least one match becomes false. So true now means that
                    // every message in the batch has an empty status code.
                    if (imGroupId != null && isExistMessageStatusCode && !imGroupId.equals("0")) {
                        if (matchedList.size() <= 0) {
                            isExistMessageStatusCode = true;
                        } else {
                            isExistMessageStatusCode = false;
                        }
                    }
                    // This branch only runs when all codes are empty, so noStatusList ends up
                    // holding the whole batch.
                    if (imGroupId != null && isExistMessageStatusCode && !imGroupId.equals("0")) {
                        for (int i = 0; i < msgEntities2.size(); i++) {
                            if (TextUtils.isEmpty(msgEntities2.get(i).messageStatusCode)) {
                                noStatusList.add(msgEntities2.get(i));
                            }
                        }
                        isExistMessageStatusCode = true;
                    }
                } else {
                    isExistMessageStatusCode = true;
                }
            } else {
                isExistMessageStatusCode = true;
            }
            if (imGroupId != null && !imGroupId.equals("0")) {
                if (isExistMessageStatusCode) {
                    refreshCategorizationUI(true);
                } else {
                    refreshCategorizationUI(false);
                }
            }
            // With a status code set, an all-empty batch is kept whole, and any other batch is
            // reduced to the matching messages. Example: with statusCode 1, codes ["1", "", "3"]
            // keep only the "1" message, and codes ["1", ""] also keep only the "1" message.
            if (imGroupId != null && isExistMessageStatusCode && !imGroupId.equals("0") && statusCode != -1) {
                msgEntities2.clear();
                msgEntities2.addAll(noStatusList);
                noStatusList.clear();
            } else if (imGroupId != null && !imGroupId.equals("0") && statusCode != -1) {
                msgEntities2.clear();
                msgEntities2.addAll(matchedList);
                matchedList.clear();
            }
            String messageJson = getJsonString(null, msgJson, msgEntities2);
            LogUtils.w("publicMesageCode", "isExistMessageStatusCode " + isExistMessageStatusCode + " statuCode " + statusCode);
            LogUtils.w("publicMesageCode", "last list" + msgEntities2.size());
            return messageJson;
        }
        // With no stored messages, the empty view is shown only for a valid pubsubId that has
        // empty menu text and interactiveSwitch 0.
        if (CommonUtils.isValidId(pubsubId) && JsonCardChecker.isEmpty(pubsubEntity2.menuText) && pubsubEntity2.interactiveSwitch == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (imGroupId != null && !imGroupId.equals("0")) {
            refreshCategorizationUI(true);
        }
        return null;
    }

    /**
     * Static accessor for imGroupId, or the redirect's value when the redirect handles the call.
     */
    static String getImGroupId(PublicChatFragmentForIMgroup fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1300(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return fragment.imGroupId;
    }

    /**
     * Reads only the image bounds; with inJustDecodeBounds set, BitmapFactory does not allocate
     * the pixels. Example: 800x600 is sent directly on the calling thread, while 1200x800 is
     * handed to computeImageHeight on the executor.
     */
    private void prepareImageSend(String jpgImagePath, MsgEntity imgMsg) {
        if (RedirectProxy.redirect("getImageHeight(java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity)",
                new Object[]{jpgImagePath, imgMsg}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpgImagePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        // If decoding fails, BitmapFactory reports -1 for both sizes, which also passes this test
        // and leads to a direct send.
        if (width < 1000 && height < 1000) {
            sendImageMessage(jpgImagePath, "hw_common_iresource", imgMsg);
            return;
        }
        LogUtils.i("PublicChatFragmentForIM", "" + imgMsg.handlerMsgType);
        WeExecutor.api().execute(() -> computeImageHeight(width, height, opts, jpgImagePath, imgMsg));
    }

    /**
     * Static accessor for handler2, or the redirect's value when the redirect handles the call.
     */
    UiHandler getUiHandler() {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1400(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{this}, null,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (UiHandler) result.result;
        }
        return uiHandler;
    }

    /**
     * Turns the first count messages into JSON objects, so count must not exceed msgList.size().
     * Rows with null content are skipped, and rows whose content does not parse are skipped with a
     * warning.
     */
    private JSONArray getJsonArray(int count, ArrayList<MsgEntity> msgList) {
        RedirectProxy.Result result = RedirectProxy.redirect("getJsonArray(int,java.util.ArrayList)",
                new Object[]{new Integer(count), msgList}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (JSONArray) result.result;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < count; i++) {
            MsgEntity msgEntity = msgList.get(i);
            String msgContent = msgEntity.msgContent;
            if (msgContent != null) {
                try {
                    JSONObject msgJson = new JSONObject(msgContent);
                    // Only image messages, whether of type "image" or the file-image type, get
                    // imageWidth and imageHeight added.
                    if ("image".equals(msgEntity.msgType) || MessageType.FILE_IMAGE.getValue().equals(msgEntity.msgType)) {
                        msgJson.put("imageWidth", msgEntity.imageWidth);
                        msgJson.put("imageHeight", msgEntity.imageHeight);
                    }
                    msgJson.put("contentType", msgEntity.contentType);
                    msgJson.put("msgSender", msgEntity.msgSender);
                    // The stored id is overwritten with packetId, and CreateTime is taken from
                    // msgSendTime, so each object matches its database row.
                    msgJson.put("id", msgEntity.packetId);
                    msgJson.put("CreateTime", msgEntity.msgSendTime);
                    jsonArray.put(msgJson);
                } catch (Exception e) {
                    LogUtils.w("PublicChatFragmentForIM", "getJsonArray error");
                }
            }
        }
        return jsonArray;
    }

    /**
     * Does nothing once the activity is finishing, so the layout request and the scroll are never
     * queued against a closing screen.
     */
    private void relayoutAndScrollToLast() {
        if (RedirectProxy.redirect("lambda$showMenuOrInfoIcon$11()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (FileOpenChecker.isFinishing(activity)) {
            return;
        }
        bottomBarRoot.requestLayout();
        // Scroll only after the new layout has been applied
        bottomBarRoot.post(() -> scrollToLastMessage());
    }

    private void setAnimationVisableToGone(Context context, View view) {
        if (RedirectProxy.redirect("setAnimationVisableToGone(android.content.Context,android.view.View)",
                new Object[]{context, view}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        hideAnim.setAnimationListener(new MyAnimationListenerToGone(view));
        view.startAnimation(hideAnim);
    }

    /**
     * Installs a scroll listener that tracks the visible window, updates the read and footer state
     * from the first visible message, and reports visible messages to analytics once each.
     */
    private void setListScrollListener() {
        if (RedirectProxy.redirect("setListScrollListener()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                // Instance initializer of the anonymous listener. It only consults the redirect,
                // and its result is not used.
                boolean isSupport = RedirectProxy.redirect("PublicChatFragmentForIMgroup$1(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                        new Object[]{PublicChatFragmentForIMgroup.this}, this,
                        RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$1$PatchRedirect).isSupport;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)",
                        new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                        RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$1$PatchRedirect).isSupport) {
                    return;
                }
                // The number of visible rows is recorded on every scroll callback, before any
                // adapter checks.
                setLastScrollPosition(PublicChatFragmentForIMgroup.this, visibleItemCount);
                if (getMessageAdapter(PublicChatFragmentForIMgroup.this) != null) {
                    // Stops when the first visible position lies past the adapter's data, for
                    // example on a footer row, so getMessageAt gets only valid positions.
                    if (firstVisibleItem >= getMessageAdapter(PublicChatFragmentForIMgroup.this).getCount()) {
                        return;
                    }
                    PubsubMessageEntity firstItem = getMessageAdapter(PublicChatFragmentForIMgroup.this).getMessageAt(firstVisibleItem);
                    MsgEntity firstMsg = null;
                    if (firstItem != null && !TextUtils.isEmpty(firstItem.msgId)) {
                        firstMsg = ImageLoader.getAttachmentHolder().queryByMsgId(firstItem.msgId);
                    }
                    // The remaining row count is compared with the prefetch threshold. Example:
                    // with total 30, first 20 and threshold 5, 10 ≥ 5 holds, so the first message
                    // is marked read in memory and the selected index is reset to the threshold.
                    if (firstMsg != null && totalItemCount - firstVisibleItem >= getPrefetchThreshold(PublicChatFragmentForIMgroup.this)) {
                        firstMsg.msgReadState = State.ReadState.READ.name();
                        updateSelectedIndex(PublicChatFragmentForIMgroup.this, 0);
                        PublicChatFragmentForIMgroup fragment = PublicChatFragmentForIMgroup.this;
                        setSelectedIndex(fragment, getPrefetchThreshold(fragment));
                    }
                    // The footer is hidden only when the first message is unread, the footer is
                    // currently shown, and the threshold is zero.
                    if (isMessageUnread(PublicChatFragmentForIMgroup.this, firstMsg) && isFooterShown(PublicChatFragmentForIMgroup.this)
                            && getPrefetchThreshold(PublicChatFragmentForIMgroup.this) == 0) {
                        setFooterShown(PublicChatFragmentForIMgroup.this, false);
                        getFooterLayout(PublicChatFragmentForIMgroup.this).setVisibility(View.GONE);
                    }
                    // Report visible messages that still have to be submitted
                    for (int position = firstVisibleItem; position < firstVisibleItem + visibleItemCount - 2; position++) {
                        if (position >= getMessageAdapter(PublicChatFragmentForIMgroup.this).getCount()) {
                            return;
                        }
                        PubsubMessageEntity item = getMessageAdapter(PublicChatFragmentForIMgroup.this).getMessageAt(position);
                        // Clearing isSubmitInfo before tracking makes sure each message is
                        // reported at most once, however often it scrolls past.
                        if (item != null && item.isSubmitInfo) {
                            item.isSubmitInfo = false;
                            AnalyticsTracker.trackMessage(item, 0, 2);
                        }
                    }
                }
            }

            // Scroll state changes need no handling beyond the redirect check.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                        new Object[]{view, new Integer(scrollState)}, this,
                        RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$1$PatchRedirect).isSupport) {}
            }
        });
    }
    /**
     * Event id sent to AnalyticsTracker when the "pin to message list" setting is toggled in
     * handleSettingChatList.
     */
    private static final String TRACK_EVENT_PULLDOWN = "official_details_imlist";
    private Activity mActivity;
    private Context mContext;
    private RelativeLayout popSyncArrow;
    /**
     * Holds the detail-fetch task started by getPubsubDetailsFromServer, which runs it on
     * CommonUtils.executor.
     */
    private AsyncTask<Void, Void, PubsubResult<List<PubsubEntity>>> loadTask; // 关注时间
    /**
     * Checked and then cleared by setUnreadCount, so each time it is set at most one refresh
     * message reaches handler.
     */
    private boolean isRefreshable; // 消息列表
    private UnreadHandler handler;
    private String lastMsgId;
    /**
     * Value returned by loadMsgData in handleIntent; initViews passes it to loadListViewData2 to
     * build messageList.
     */
    private String lastMsgId2;
    private boolean isFollowed;
    /**
     * Cleared once a details response of type 1 or 2 arrives, so details are not fetched again
     * after a success.
     */
    private boolean canFetchDetails = false;

    /**
     * Builds the chat UI from state prepared by handleIntent, so initParams must have run first or
     * pubsubEntity2, chatItems and lastMsgId2 are still unset.
     */
    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        bottomBarRoot = rootView.findViewById(R.id.service_bottom_bar_root);
        hideAnim = AnimationUtils.loadAnimation(mContext, R.anim.pubsub_bottom_menu_area_hide);
        showAnim = AnimationUtils.loadAnimation(mContext, R.anim.pubsub_bottom_menu_area_show);
        chatBottomBar = rootView.findViewById(R.id.service_bottom_bar_input_view);
        footerLayout = rootView.findViewById(R.id.unread_ll);
        // the unread bar is read as unreadLayout too
        unreadLayout = footerLayout;
        unreadCountView = rootView.findViewById(R.id.unread_num_tv);
        // The bottom bar is configured before setMenu, because setMenu rearranges the bar's own
        // child views.
        chatBottomBar.setPubProerty(true);
        chatBottomBar.setActivity(mActivity);
        setMenu();

        // Runs after setMenu so footerLayout2 is already assigned; otherwise its null check would
        // skip showing or hiding the menu row.
        modifyMenuAndInput(pubsubEntity2);
        listView = rootView.findViewById(R.id.service_chat_list);
        listView.setOnTouchListener(this);
        // Pull-to-refresh is on and pull-to-load-more is off, so older messages only come from
        // pulling down.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setFadingEdgeLength(1);
        listView.setRecyclerListener(this::onViewRecycled);
        // messageList is replaced by the list built from lastMsgId2, and the adapter is created on
        // that same list instance.
        messageList = loadListViewData(messageList, lastMsgId2);
        adapter = new PubsubMessageAdapter(mActivity, mContext, messageList, listView, this);
        adapter.setOtherData(pubsubEntity2);
        adapter.setMenuDialogAction(this);
        listView.setAdapter(adapter);
        // refreshList is posted 100 ms later on handler, so it runs after initViews has returned
        // and the adapter is attached.
        handler.postDelayed(this::refreshList, 100);
        // SystemClock.currentThreadTimeMillis is the CPU time of the current thread, not
        // wall-clock time.
        LogUtils.logInfo("TAGCurrentTime", PublicChatFragmentForIMgroup.class.getName() + ":\t" + SystemClock.currentThreadTimeMillis());
    }

    /**
     * Serialises each message's content JSON plus its metadata into one array under "messages" in
     * jsonObject and returns that object's string; if even the fallback put fails, the jsonResult
     * passed in is returned unchanged.
     */
    private String getJsonString(String jsonResult, JSONObject jsonObject, List<MsgEntity> list) {
        RedirectProxy.Result result = RedirectProxy.redirect("getJsonString(java.lang.String,org.json.JSONObject,java.util.List)", new Object[]{jsonResult, jsonObject, list}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0, len = list.size(); i < len; i++) {
                MsgEntity msgEntity = list.get(i);

                String msgContent = msgEntity.msgContent;
                // Entries with null content are skipped; malformed content only drops that entry
                // because its JSONException is caught inside the loop.
                if (msgContent != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(msgContent);
                        // 图片类消息附带宽高
                        if ("image".equals(msgEntity.msgType) || MessageType.FILE_IMAGE.getValue().equals(msgEntity.msgType))
                        {
                            // Only image-type messages get size fields, so the renderer can size
                            // them before loading the picture.
                            jsonObj.put("imageWidth", msgEntity.imageWidth);
                            jsonObj.put("imageHeight", msgEntity.imageHeight);
                        }

                        // JSONObject.put replaces existing keys, so these metadata values win over
                        // same-named keys in the content, e.g. {"text":"hi"} becomes
                        // {"text":"hi","contentType":…,"msgSender":…,"id":packetId,"CreateTime":…,"wecodeID":…}.
                        jsonObj.put("contentType", msgEntity.contentType);
                        jsonObj.put("msgSender", msgEntity.msgSender);
                        jsonObj.put("id", msgEntity.packetId);
                        jsonObj.put("CreateTime", msgEntity.msgSendTime);
                        jsonObj.put("wecodeID", msgEntity.wecodeId);
                        jsonArray.put(jsonObj);
                    } catch (JSONException e) {
                        LogUtils.logError(TAG, e);
                    }
                }
            }
            jsonObject.put("messages", jsonArray);
            jsonResult = jsonObject.toString();
        } catch (JSONException e) {
            // On failure the array built so far is still written under "messages", so earlier
            // entries are kept.
            try {
                jsonObject.put("messages", jsonArray);
                jsonResult = jsonObject.toString();
            } catch (JSONException e1) {
                LogUtils.logError(TAG, e);
            }
        }
        return jsonResult;
    }

    /**
     * Shows the menu bar only when chatItems has entries; otherwise it hides the menu root and
     * returns, leaving bottomMenuBar, menuIcon, footerLayout2 and directoryIcon null.
     */
    private void setMenu() {
        if (RedirectProxy.redirect("setMenu()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        bottomBarLayout = rootView.findViewById(R.id.service_bottom_bar_menu_root);
        if (chatItems == null || chatItems.isEmpty()) {
            bottomBarLayout.setVisibility(View.GONE);
            return;
        }
        bottomBarLayout.setVisibility(View.VISIBLE);

        bottomMenuBar = new BottomMenuBar(mContext, mActivity, null, pubsubEntity2, chatItems);
        bottomMenuBar.setChatBottomBarListener(this);
        menuIcon = rootView.findViewById(R.id.service_bottom_bar_menu_to_input_ib);
        LinearLayout menuBarLayout = rootView.findViewById(R.id.service_bottom_bar_menu_layout);
        footerLayout2 = rootView.findViewById(R.id.service_bottom_bar_menu_to_input_layout);
        menuBarLayout.removeAllViews();
        menuBarLayout.addView(bottomMenuBar);

        //创建新的图标
        directoryIcon = new ImageView(mContext);
        directoryIcon.setScaleType(ImageView.ScaleType.CENTER);
        directoryIcon.setImageDrawable(DrawableUtils.getTintedDrawable(mContext, R.drawable.common_directory_line,
                R.color.pubsub_gray6));
        // Relies on the bar's layout: its first child is a ViewGroup whose first child holds the
        // buttons.
        ViewGroup viewGroup = (ViewGroup) chatBottomBar.getChildAt(0);
        ViewGroup btnGroup = (ViewGroup) viewGroup.getChildAt(0);
        // The icon is 50 dp wide (converted to pixels via dpToPx) and as tall as its row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPx(mActivity, 50),
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        //添加图标到界面中
        btnGroup.addView(directoryIcon, 0, lp);
        //移除原先位于首位的按钮
        btnGroup.removeViewAt(1);
        menuIcon.setOnClickListener(this::onMenuClick);
        directoryIcon.setOnClickListener(this::switchToMenuBar);
        // Starts with the directory icon disabled and the menu icon enabled; their click handlers
        // switch between input and menu.
        directoryIcon.setEnabled(false);
        menuIcon.setEnabled(true);
    }

    /**
     * 检查消息是否为撤回消息
     */
    private void getMsgType(MsgEntity msgEntity) {
        if (RedirectProxy.redirect("getMsgType(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        String msg = msgEntity.msgContent;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            //消息撤回状态
            if (jsonObject.has("MsgType") && "recall".equals(jsonObject.getString("MsgType"))) {
                uiHandler.obtainMessage(10, msgEntity).sendToTarget();
            }
        } catch (JSONException e) {
            LogUtils.logError(TAG, e);
        }
    }

    /**
     * actionFlag is handed to GetDetailsAsyncTask unchanged; initPubVoData passes 1 when no cached
     * entity exists and 2 when one does.
     */
    private void getPubsubDetailsFromServer(int actionFlag) {
        if (RedirectProxy.redirect("getPubsubDetailsFromServer(int)", new Object[]{actionFlag}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Calls made while a fetch is running, or while canFetchDetails is false, are ignored
        // instead of being queued.
        if (canFetchDetails && !isLoading) {
            isLoading = true;
            loadTask = new GetDetailsAsyncTask(mActivity, pubsubEntity, nodeId, actionFlag);
            loadTask.executeOnExecutor(CommonUtils.executor, new Void[0]);
        }
    }

    /**
     * Forwards the count only when the host is CategoryChatActivity; with another host, or when
     * detached and getActivity returns null, the instanceof test fails and nothing happens.
     */
    private void setUnReadNum(int finalUnreadCount) {
        if (RedirectProxy.redirect("setUnReadNum(int)", new Object[]{finalUnreadCount}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (getActivity() instanceof CategoryChatActivity) {
            ((CategoryChatActivity) getActivity()).updateUnreadBadge(finalUnreadCount);
        }
    }


    private void handleIntent() {
        if (RedirectProxy.redirect("handleIntent()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Falls back to a PubsubManager lookup by pubsubId when no entity was provided.
        if (pubsubEntity2 == null) {
            pubsubEntity2 = PubsubManager.getInstance().getPubsubEntity(pubsubId);
        }
        String menuJsonString = pubsubEntity2.menuText;
        // The menu is parsed only from non-empty text; otherwise chatItems keeps its earlier
        // value, null at first, and setMenu then hides the menu bar.
        if (!TextUtils.isEmpty(menuJsonString)) {
            chatItems = PubsubJsonParser.parseMenu(menuJsonString);
        }
        lastMsgId2 = loadMsgData();

    }

    /**
     * Flips the "pin to message list" setting: wantVip is the opposite of the current isVip,
     * stored as isLocalVip 1 or 0, e.g. isVip false gives isLocalVip=1, vipLayout GONE and isON=1
     * in the analytics event.
     */
    private void handleSettingChatList() {
        if (RedirectProxy.redirect("handleSettingChatList()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        // Any exception is only logged, so steps that already ran, such as the manager update,
        // stay applied.
        try {
            if (pubsubEntity != null) {
                boolean wantVip = !pubsubEntity.isVip();
                LogUtils.logDebug(TAG, "wantVip=" + wantVip);
                pubsubEntity.isLocalVip = wantVip ? 1 : 0;
                PubsubManager.getInstance().updatePubsubEntity(pubsubEntity);
                BundleAccessHelper.saveEntity(pubsubEntity, true);
                if (wantVip) {
                    vipLayout.setVisibility(View.GONE);
                } else {
                    vipLayout.setVisibility(View.VISIBLE);
                }
                savePubsubEntityVip();

                AnalyticsTracker.trackEventPairs(TRACK_EVENT_PULLDOWN, "置于消息列表",
                        new Pair<>("name", pubsubEntity.getPubsubName()),
                        new Pair<>("id", pubsubEntity.pubsubId),
                        new Pair<>("isON", wantVip ? 1 : 0));
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, e);
        }
    }

    /**
     * One-shot: the flag is cleared after every call that gets past the check, whether or not a
     * message was sent.
     */
    private void setUnreadCount(int what) {
        if (RedirectProxy.redirect("setUnreadCount(int)", new Object[]{what}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (!isRefreshable) {
            return;
        }

        Message message = new Message();
        message.what = what;
        // With a blank pubsubId the message is sent only when lastMsgId is not a card and equals
        // "0": lastMsgId "0" sends, "5" sends nothing; a non-blank pubsubId always sends.
        if (CommonUtils.isBlank(pubsubId) && !JsonCardChecker.isCard(lastMsgId)) {
            if (lastMsgId.equals("0")) {
                handler.sendMessage(message);
            }
        } else if (!CommonUtils.isBlank(pubsubId)) {
            handler.sendMessage(message);
        }
        isRefreshable = false;
    }


    /**
     * 根据认证信息，修改菜单和输入框
     */
    private void modifyMenuAndInput(PubsubEntity pubsubEntity) {
        if (RedirectProxy.redirect("modifyMenuAndInput(com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{pubsubEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (pubsubEntity != null && pubsubEntity.interactiveSwitch == 1) {
            if (footerLayout2 != null) { //菜单
                // Reads pubsubEntity2 rather than the parameter; initViews passes pubsubEntity2,
                // so the two are the same there.
                if (pubsubEntity2.menuText != null) {
                    footerLayout2.setVisibility(View.VISIBLE);
                } else {
                    footerLayout2.setVisibility(View.GONE);
                }
            }
            if (chatBottomBar != null) { //输入框

                chatBottomBar.setVisibility(View.VISIBLE);
            }
            //非官方公众号只显示输入框
        } else if (pubsubEntity != null && !pubsubEntity.isOfficialAccount()) {
            if (chatBottomBar != null) { //输入框

                chatBottomBar.setVisibility(View.VISIBLE);
            }
            //其余情况隐藏菜单和输入框
        } else {
            if (footerLayout2 != null) {
                footerLayout2.setVisibility(View.GONE);
            }
            if (chatBottomBar != null) { //输入框

                chatBottomBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the bottom bar only when the entity for nodeId exists and is subscribed; hiding it
     * also resets the input bar.
     */
    private void refreshViewState() {
        if (RedirectProxy.redirect("showMenuOrInfoIcon()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(nodeId)) {
            return;
        }
        PubsubEntity pubsubEntity3 = PubsubManager.getInstance().getPubsubEntity(nodeId);
        boolean change = false;
        if (pubsubEntity3 != null && pubsubEntity3.isSubscribed) {
            if (bottomBarRoot.getVisibility() != View.VISIBLE) {
                bottomBarRoot.setVisibility(View.VISIBLE);
                change = true;
            }
        } else {
            if (bottomBarRoot.getVisibility() != View.GONE) {
                bottomBarRoot.setVisibility(View.GONE);
                chatBottomBar.reset();
                change = true;
            }
        }
        // The list scrolls to its end only when the visibility really changed, and the post runs
        // the scroll after that change has been handled.
        if (change) {
            bottomBarRoot.post(this::scrollToLastMessage);
        }
    }

    /**
     * 切换会话置顶状态
     */
    private void handleTopButtonClick() {
        if (RedirectProxy.redirect("handleTopButtonClick()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(chatId)) {
            LogUtils.logDebug(TAG, "chatId is empty");
            return;
        }
        conversation = MsgSaveHelper.getConversation(chatId, "PUBSUB");
        boolean topState = !conversation.isTop;

        if (MsgSaveHelper.setTop(conversation, topState)) {
            savePubsubTopState();
        } else {
            // On a failed save the toggle returns to the old state, e.g. isTop false gives
            // topState true and the toggle is set back to false.
            topToggle.setChecked(!topState);
            LogUtils.logDebug(TAG, "conversation save top=true failed!");
        }
    }

    private void onFollowError(Exception e) {
        if (RedirectProxy.redirect("onFollowError(java.lang.Exception)", new Object[]{e}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The progress dialog is dismissed before any prompt, whatever the error.
        dismissDialogIfNeeded();
        if (e != null && e instanceof BaseException) {
            // Only a BaseException with code 10301 shows the network prompt; other codes, other
            // exception types and null all show the generic follow-failure prompt.
            if (((BaseException) e).getErrorCode() == 10301) {
                CommonUtils.showPrompt(mContext.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
            } else {
                CommonUtils.showPrompt(mContext.getString(R.string.pubsub_w3s_attention_fail), Prompt.WARNING);
            }
        } else {
            CommonUtils.showPrompt(mContext.getString(R.string.pubsub_w3s_attention_fail), Prompt.WARNING);
        }
    }

    private void reloadPubsubInfo() {
        if (RedirectProxy.redirect("initParams()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The flag is set before handleIntent, so it reads true even if handleIntent throws.
        initialized = true;
        handleIntent();
    }

    /**
     * The followTime parameter hides the field of the same name; elapsed time is measured from the
     * parameter.
     */
    private void onFollowResponse(PublicNumSubscriptionEntity bean, long followTime) {
        if (RedirectProxy.redirect("onFollowResponse(com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity,long)", new Object[]{bean, new Long(followTime)}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        dismissDialogIfNeeded();
        if (bean == null) {
            CommonUtils.showPrompt(mContext.getString(R.string.pubsub_w3s_attention_fail), Prompt.WARNING);
        } else {
            long currentTime = System.currentTimeMillis();
            // Elapsed time decides whether the follow is tracked: followTime 1000 with now 16000
            // gives 15000 ms, under 20000, so it is tracked; 25000 ms would not be.
            long time = currentTime - followTime;
            if (bean.isSuccess()) {
                pubsubEntity.isSubscribed = true;
                if (time < 20000) {
                    AnalyticsTracker.trackEvent("official_add_details_focus", "添加关注", "name", pubsubEntity.getPubsubName(),
                            "id", pubsubEntity.pubsubId, "startTime", followTime + "", "endTime", currentTime + "", "time", time + "");
                }
                CommonUtils.showPrompt(mContext.getString(R.string.pubsub_request_server_adsub_sucess), Prompt.NORMAL);

                // A VIP account checks the toggle and hides vipLayout; a non-VIP account unchecks
                // it and shows vipLayout, matching the rule in handleSettingChatList.
                if (pubsubEntity.isVip()) {
                    vipToggle.setChecked(true);
                    vipLayout.setVisibility(View.GONE);
                } else {
                    vipToggle.setChecked(false);
                    vipLayout.setVisibility(View.VISIBLE);
                }
                chatListLayout.setVisibility(View.VISIBLE);
                findMsgLayout.setVisibility(View.VISIBLE);
                popSyncArrow.setVisibility(View.VISIBLE);
                if (pubsubEntity.codeFollowFlag == 1) {// codeFollowFlag: 1代表商家编码可见
                    codeLayout.setVisibility(View.VISIBLE);
                } else {
                    codeLayout.setVisibility(View.GONE);
                }
                popSyncArrow.setVisibility(View.VISIBLE);
                subscribeButton.setVisibility(View.GONE);
                // The enter button is shown only for accounts that are not required; for required
                // ones its visibility is left as it was.
                if (!pubsubEntity.required) {
                    enterButton.setVisibility(View.VISIBLE);
                }
            } else {
                toastMessage(bean); // 提示关注失败原因
            }
        }
    }

    /**
     * 初始化，获取服务号详情消息数据
     */
    private void initDetailView() {
        if (RedirectProxy.redirect("initPubVoData()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(nodeId)) {
            LogUtils.logDebug(TAG, "PUBSUB_NODE_ID is empty!");
            return;
        }
        // A cached entity is prepared through initData32 first and then refreshed with flag 2;
        // with no cache pubsubEntity stays null, that null is passed to the task, and the flag is
        // 1.
        pubsubEntity = PubsubManager.getInstance().getPubsubEntity(nodeId);
        if (pubsubEntity != null) {
            initData();
            getPubsubDetailsFromServer(2);
        } else {
            getPubsubDetailsFromServer(1);
        }
        // Runs right after the fetch is started, so views are bound before the asynchronous result
        // arrives.
        bindViews();
    }
    private View detailView;
    private boolean iconPending;
    private RelativeLayout bingEventLayout;
    /**
     * True only after checkSubscribed finds nodeId subscribed; it then also takes over pubsubId
     * and pubsubEntity2.
     */
    private boolean isChatMode = false;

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
        popSyncArrow = this.detailView.findViewById(R.id.relativeistopid);
        chatListLayout = this.detailView.findViewById(R.id.msg_setting_chat_list_layout);
        vipLayout = this.detailView.findViewById(R.id.pub_msg_settings_chat_list_row);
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
        this.subscribed();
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
        this.reloadPubsubInfo();
        this.initViews();
        this.setListener();
        this.setListScrollListener();
        // The null check keeps repeated calls from registering a second observer for the same
        // pubsubId with MsgEventDispatcher.
        if (this.observer == null) {
            this.observer = new MyMsgObserver(this.activity);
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
            return msgEntity.msgReadState.equals(State.ReadState.READ.name());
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
        LogUtils.debug("PublicChatFragmentForIM", "nodeId is missing");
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
        this.pubsubName = pubsubEntity.getPubsubName();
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
        this.getPubsubDetailsFromServer(1);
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
        sendMsgEntity(content, this.buildMsg("text"), "text");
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
        LogUtils.debug("PublicChatFragmentForIM", "" + type);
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
                LogUtils.error(e);
            }
        } else if (!NetworkUtils.isNetworkAvailable()) {
            CommonUtils.showPrompt(this.appContext.getString(R.string.pubsub_network_unavailable), Prompt.WARNING);
        } else if ("command".equals(type)) {
            this.sendMenuCommand(jsonObject);
        } else if ("url".equals(type)) {
            LogUtils.debug("PublicChatFragmentForIM", "" + param);
            this.doMenuUrl(param);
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
            this.photoResult(requestCode, data);
        }
        // After request code 100 the stored entity is reloaded from PubsubManager and pushed to
        // the adapter only if its version string changed, which avoids needless redraws.
        if (requestCode == 100) {
            PubsubEntity entity = PubsubManager.getInstance().getPubsub(this.pubsubEntity2.pubsubId);
            if (!entity.version.equals(this.pubsubEntity2.version)) {
                this.pubsubEntity2 = PubsubManager.getInstance().getPubsub(this.pubsubEntity2.pubsubId);
                this.adapter.setOtherData(this.pubsubEntity2);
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
        // the pieces of this page read the host under these names too
        this.mActivity = this.activity;
        this.context = this.appContext;
        this.mContext = this.appContext;
    }
    /**
     * Reset to false in onDestroy when in chat mode.
     */
    private boolean initialized;
    /**
     * 是否拦截点击事件
     */
    private boolean isClickBlocked;

    private EmptyHolder placeholderHolder; //公众号详情页

    /**
     * Created with a null argument in details mode only.
     */
    private W3PubSubDetailsActivityHandler pendingHandler;
    private ConversationManager convoMgr;

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // While isClickBlocked is set, every click is dropped before any id is checked.
        if (this.isClickBlocked) {
            return;
        }
        // Name and id fall back to empty strings when pubsubEntity is not loaded, so the QR,
        // history and tracking calls below still get non-null values.
        final String pubName = pubsubEntity != null ? pubsubEntity.getPubsubName() : "";
        final String pubId = pubsubEntity != null ? pubsubEntity.pubsubId : "";
        if (v.getId()== R.id.pub_find_msg_layout){
            // The search screen gets the chatId field and the whole entity under "W3SPubsubVO".
            Intent intent = new Intent(appContext, SearchPubMsgsActivity.class);
            intent.putExtra("chatId", chatId);
            intent.putExtra("W3SPubsubVO", pubsubEntity);
            startActivity(intent);
        }else if (v.getId() == R.id.pub_msg_settings_top) {
            handleTopButtonClick();
        } else if (v.getId() == R.id.pub_msg_settings_chat_list) {
            handleSettingChatList();
            if (vipToggle != null) {
                LogUtils.info("PublicAccount", "PublicChatFragmentForIMgroup------>置于消息列表" + vipToggle.isChecked());
            }
        } else if (v.getId() == R.id.look_twodimenstion_layout) {
            qrCode(pubName, pubId);
        } else if (v.getId() == R.id.tv_history_region) {
            jumpToHistoryActivity2(pubName, pubId);
        } else if (v.getId() == R.id.btn_addsub) {
            // Subscribing is skipped when no entity has been loaded.
            if (pubsubEntity != null) {
                addSubscribes(pubsubEntity);
            }
        } else if (v.getId() == R.id.btn_enter_pubsub) {
            AnalyticsTracker.trackEvent("official_details_login", "登入公众号", "name", pubName, "id", pubId);
            // The chat screen is opened with nodeId passed as its "chatId" extra, not the chatId
            // field, and with isInternal set to true.
            Intent intent = new Intent(appContext, CategoryChatActivity.class);
            intent.putExtra("isInternal", true);
            intent.putExtra("chatId", nodeId);
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{newConfig}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Only acts in chat mode and only once chatItems holds at least one entry; otherwise the
        // configuration change changes nothing here.
        if (isChatMode) {
            if (chatItems != null && !chatItems.isEmpty()){
                // Order matters: popups are dismissed and both icons disabled, the input panels
                // are hidden and the chat bar swapped for bottomBarLayout, and the icons are
                // enabled again before setupPage rebuilds the page.
                dismissPopupWindow();
                menuIcon.setEnabled(false);
                directoryIcon.setEnabled(false);
                chatBottomBar.hidePanels();

                setAnimationVisableToGone(null, chatBottomBar);
                setAnimationGoneToVisable(null, bottomBarLayout);

                directoryIcon.setEnabled(true);
                menuIcon.setEnabled(true);
                setupPage();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateView(android.view.LayoutInflater,android.view.ViewGroup,android.os.Bundle)",
                new Object[]{inflater, container, savedInstanceState}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        // When RedirectProxy handles the call, its result is used as the fragment's view.
        if (result.isSupport) {
            return (View) result.result;
        }
        // Pairs with the unregister in onDestroy, so events arrive only between these two
        // callbacks.
        EventBus.getDefault().register(this);
        // Any exception while reading arguments is logged and view creation continues with
        // whatever fields were already set.
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The argument keys do not match the field names: "groupId" fills appId and
                // "moduleId" fills lastMsgId.
                nodeId = arguments.getString("nodeId");
                appId = arguments.getString("groupId");
                imGroupId = appId;
                lastMsgId = arguments.getString("moduleId");
                unreadCount = arguments.getInt("unReadNum", 0) ;
                // checkSubscribed runs only when arguments were supplied, after the ids have been
                // read.
                checkSubscribed();
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }

        // Only one of rootView and detailView is inflated; the one for the other mode stays null.
        if (isChatMode) {
            // 聊天模式
            rootView = LayoutInflater.from(appContext).inflate(R.layout.pubsub_chat_fragment, container, false);
            requestPubsubDetail(pubsubEntity2, pubsubId);
            mediaScanner = new MediaScannerConnection(appContext, new PicScannerClient());

            emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty_view);
            // the empty-chat tip, hidden by the first message, is read as tipLayout too
            tipLayout = emptyLayout;

            setupPage();
            // Setup that needs the adapter is skipped when it is still null.
            if (adapter != null){
                adapter.setNodeId(nodeId);

                // When the account found by nodeId is a center account, its icon URL is set on the
                // module and also stored under "center_url".
                PubsubEntity pubsubEntity = PubsubManager.getInstance().getPubsub(nodeId);
                if (pubsubEntity != null && CommonUtils.isCenterAccount(pubsubEntity.pubsubId)) {
                    PublicAccountModule.setUrl(pubsubEntity.iconUrl);
                    SpHelper.getInstance().putString("center_url", pubsubEntity.iconUrl);
                }
            }
            refreshPubsubInfoIfNecessary();

            showWelcomeContent();
        } else {
            // 非聊天模式 详情模式
            detailView = LayoutInflater.from(appContext).inflate(R.layout.pubsub_detail_fragmet, container, false);

            convoMgr = ConversationManager.getInstance();
            pendingHandler = new W3PubSubDetailsActivityHandler();
            initDetailView();
        }
        // Returns whichever view belongs to the chosen mode.
        return isChatMode ? rootView : detailView;
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        // Unregisters from EventBus in both modes, before any mode-specific cleanup.
        EventBus.getDefault().unregister(this);
        if (isChatMode) {
            // The adapter's callback hears about destruction before the requests and data are
            // released.
            if (lifecycleCallback != null) {
                lifecycleCallback.onDestroy();
            }
            if (subscribeRequest != null) {
                subscribeRequest.cancel();
                subscribeRequest = null;
            }
            if (pubsubRequest != null) {
                pubsubRequest.cancel();
                pubsubRequest = null;
            }
            if (menuCommandRequest != null) {
                menuCommandRequest.cancel();
                menuCommandRequest = null;
            }
            if (placeholderHolder != null) {
                throw null;
            }
            // The flag and the message map are reset so a later use of this instance starts empty;
            // the map is logged after clearing.
            initialized = false;

            messageMap.clear();
            if (mediaScanner != null) {
                mediaScanner.disconnect();
            }
            LogUtils.debug("PublicChatFragmentForIM", messageMap.toString());
            // Stops message events from reaching this destroyed fragment through the dispatcher.
            if (observer != null) {
                MsgEventDispatcher.getInstance().unregister(observer);
            }

            dismissPopupWindow();
        } else {
            // Details mode: a task still pending or running is cancelled with false, so a running
            // background step is not interrupted but AsyncTask will call onCancelled instead of
            // onPostExecute.
            if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(false);
            }
        }
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        // Pause is passed on to the adapter's callback only in chat mode.
        if (isChatMode) {
            if (lifecycleCallback != null) {
                lifecycleCallback.onPause();
            }
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. A null event, or any type other than
     * those listed, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublicAccountEvent(PublicAccountEvent event) {
        if (RedirectProxy.redirect("onPublicAccountEvent(com.huawei.it.w3m.core.eventbus.PublicAccountEvent)", new Object[]{event}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (event != null) {
            String nodeIdStr = event.id;
            switch (event.type) {
                // Types 2000 and 3000 are matched against pubsubId, while 3001 and 3002 are
                // matched against nodeId; an empty local id never matches.
                case 2000:
                case 3000:
                    if (!TextUtils.isEmpty(pubsubId) && pubsubId.equals(nodeIdStr)) {
                        refreshViewState();
                    }
                    break;
                case 3001:
                    if (!TextUtils.isEmpty(nodeId) && nodeId.equals(nodeIdStr)) {
                        // For example, an event of type 3001 whose id equals nodeId finishes the
                        // host activity.
                        getActivity().finish();
                    }
                    break;
                case 3002:
                    if (!TextUtils.isEmpty(nodeId) && nodeId.equals(nodeIdStr)){
                        // Type 3002 empties the list on screen first, then resets the message data
                        // and builds the views again.
                        adapter.setData(null);
                        adapter.notifyDataSetChanged();
                        resetMessageData();
                        initViews();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        // Chat mode only: the callback is told first, then the view state is refreshed, then a
        // saved draft is put back.
        if (isChatMode) {
            if (lifecycleCallback != null) {
                lifecycleCallback.onResume();
            }
            refreshViewState();

            String roughDraft = RoughDraftHelper.getRoughDraft(pubsubId);
            if (!TextUtils.isEmpty(roughDraft) && chatBottomBar != null) {
                // The draft is restored only when a non-empty draft exists and the bar exists;
                // onDraftRestored is posted so it runs after the bar has handled the restore on
                // the UI queue.
                chatBottomBar.restoreDraft(pubsubId);
                chatBottomBar.post(this::relayoutAndScrollToLast);
            }
        }
    }


    @Override
    public void onStart() {
        if (RedirectProxy.redirect("onStart()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onStart();
        if (isChatMode) {
            // One assignment sets PublicAccountModule.conversationId to pubsubId and passes that
            // same value to BundleAccessHelper; onStop resets the module field to "".
            BundleAccessHelper.setCurrentConversation(PublicAccountModule.conversationId = pubsubId);
            cancelNotification();
        }
    }

    @Override
    public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        super.onStop();
        if (isChatMode) {
            // The conversation id is cleared only in chat mode, but the draft below is saved in
            // either mode whenever the bar exists.
            PublicAccountModule.conversationId = "";
        }
        if (chatBottomBar != null) {
            //写草稿
            chatBottomBar.saveDraft(pubsubId);
        }
    }

    @Override
    public boolean onTouch(View v, final MotionEvent event) {
        RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)",
                new Object[]{v, event}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // With no chatBottomBar the rect stays empty, so every touch counts as outside and closes
        // popups.
        Rect outRect = new Rect();
        if (chatBottomBar != null) {
            chatBottomBar.getGlobalVisibleRect(outRect);
        }
        // A touch outside the bar's rect hides its panels and any popup window.
        if (!outRect.contains((int) event.getX(), (int) event.getY())) {
            if (chatBottomBar != null) {
                chatBottomBar.hidePanels();
            }
            dismissPopupWindow();
        }
        // Only ACTION_DOWN is reported to the activity as user interaction.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.onUserInteraction();
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }

    /**
     * serviceId is not used; any call just refreshes the view state.
     */
    @Override
    public void doGoneView(String serviceId) {
        if (RedirectProxy.redirect("doGoneView(java.lang.String)", new Object[]{serviceId}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        refreshViewState();
    }

    @Override
    public void onViewTouched() {
        if (RedirectProxy.redirect("onViewTouched()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Nothing happens unless the list view exists and at least two messages are loaded.
        if (listView == null || messageList == null || messageList.size() <= 1) {
            return;
        }
        // Selects the last row, e.g. index 4 when there are 5 messages.
        listView.setSelection(messageList.size() - 1);
    }

    /**
     * Looks up the stored message by packet id, converts it to a list entity and stores it at the
     * given position before resending.
     */
    @Override
    public void reSendMessage(String packetId, int position) {
        if (RedirectProxy.redirect("reSendMessage(java.lang.String,int)", new Object[]{packetId, new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        MsgEntity msg = ImageLoader.getInstance().getMsgByPacketId(packetId);
        PubsubMessageEntity chatItem = CommonUtils.toPubsubMessage(msg);
        messageMap.put(position, chatItem);
        // Text is resent as a content command with the converted entity's text; an image is
        // uploaded again from its local path to "hw_common_iresource".
        if ("text".equals(msg.msgType)) {
            sentPacketIds.add(msg.packetId);
            sendContentCommand2(msg, "text", TextFormatUtils.encode(chatItem.text));
        } else if (MessageType.FILE_IMAGE.getValue().equals(msg.msgType)) {
            String filePath = CommonUtils.getImagePath(msg);
            if (!TextUtils.isEmpty(filePath)) {
                sentPacketIds.add(msg.packetId);
                sendImageMessage(filePath, "hw_common_iresource", msg);
            } else {
                LogUtils.debug("PublicChatFragmentForIM", "reSendMessage, image, path is empty");
            }
        }
    }

    public void refreshList() {
        if (RedirectProxy.redirect("refresh()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // loadMsgData returns a message id that loadListViewData uses to rebuild messageList.
        String msgId = loadMsgData();

        messageList = loadListViewData(messageList, msgId);
        if (adapter != null) {
            adapter.setData(messageList);
            adapter.notifyDataSetChanged();
        }
        // Selects the position equal to the list size, e.g. 20 for a 20-item list, to aim past the
        // last row.
        listView.setSelection(messageList.size());

        // A second scroll to the latest message runs 500 ms later through the handler.
        handler.postDelayed(() -> scrollToLatest(), 500L);
    }

    /**
     * Called by the adapter through LifecycleRegister to hand over its lifecycle callback.
     */
    @Override
    public void register(PubsubMessageAdapter.LifecycleCallback callback) {
        if (RedirectProxy.redirect("registerLifecycleCallback(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleCallback)", new Object[]{callback}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        lifecycleCallback = callback;
    }

    public void startChatListActivity() {
        if (RedirectProxy.redirect("startChatListActivity()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Opens the public-account message box screen.
        Intent intent = new Intent(appContext, PubsubMsgBoxActivity.class);
        startActivity(intent);
    }

    public void startPubsubActivity() {
        if (RedirectProxy.redirect("startPubsubActivity()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Opens the public-account list screen with isInternal set to true.
        Intent intent = new Intent(appContext, PubsubListActivity.class);
        intent.putExtra("isInternal", true);
        startActivity(intent);
    }

    private void sendImageMessage(final String filePath, String resourcePath, final MsgEntity chatItem) {
        if (RedirectProxy.redirect("upload(java.lang.String,java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{filePath, resourcePath, chatItem}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The picture goes to the server's store first; its document id is then sent to the account as an image
        // message, whose reply (or the failure of either step) sets the row's send state.
        new PubsubRequest().uploadFile(filePath, resourcePath, new RetrofitResponseListener<String>() {
            @Override
            public void onResponse(RetrofitResponse<String> response) {
                try {
                    chatItem.msgDocId = new JSONObject(response.getResult()).getString("docId");
                } catch (JSONException e) {
                    onFailure(new BaseException(10302, e.getMessage()));
                    return;
                }
                sendContentCommand2(chatItem, "image", chatItem.msgDocId);
            }

            @Override
            public void onFailure(BaseException e) {
                new ContentCommandResponseListener(activity, pubsubEntity2, chatItem, "image", filePath).onFailure(e);
            }
        });
    }

    /**
     * Each hotfixCallSuper__ method calls the Fragment superclass version directly, skipping this
     * class's override and its redirect check.
     */
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    public void hotfixCallSuper__onAttach(Context context) {
        super.onAttach(context);
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    /**
     * Static, so it holds no reference to the fragment; both outcomes of saving cloud settings are
     * only logged with the module id and JSON array.
     */
    public static class SettingCloudVipListener implements CloudListener {

        public SettingCloudVipListener() {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$SettingCloudVipListener()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$SettingCloudVipListener$PatchRedirect).isSupport) {
                return;
            }
        }

        @Override
        public void onSuccess(String moduleId, JSONArray jsonArray) {
            if (RedirectProxy.redirect("onSuccess(java.lang.String,org.json.JSONArray)", new Object[]{moduleId, jsonArray}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$SettingCloudVipListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtils.log("SettingCloudManager saveSettings onSuccess moduleid" + moduleId + " jsonArray " + jsonArray);
        }

        @Override
        public void onFail(String moduleId, JSONArray jsonArray) {
            if (RedirectProxy.redirect("onFail(java.lang.String,org.json.JSONArray)", new Object[]{moduleId, jsonArray}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$SettingCloudVipListener$PatchRedirect).isSupport) {
                return;
            }
            LogUtils.log("SettingCloudManager saveSettings onFail moduleid" + moduleId + " jsonArray " + jsonArray);
        }
    }

    /**
     * Inner class, so results go back to this fragment's onFollowError and onFollowResponse. The
     * activity is held only weakly, so a pending request does not keep it alive.
     */
    public class FollowResponseListener implements ApiCallback {
        private WeakReference<Activity> activityRef;
        private long requestTime;

         FollowResponseListener(Activity activity, long time) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$FollowResponseListener(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup,android.app.Activity,long)", new Object[]{PublicChatFragmentForIMgroup.this, activity, new Long(time)}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$FollowResponseListener$PatchRedirect).isSupport) {
                return;
            }
             activityRef = new WeakReference<>(activity);
             requestTime = time;
        }

        @Override
        public void onError(@NonNull Exception error) {
            if (RedirectProxy.redirect("onError(java.lang.Exception)", new Object[]{error}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$FollowResponseListener$PatchRedirect).isSupport) {
                return;
            }
            // The error is always logged; the fragment hears of it only while FileOpenChecker says
            // the activity is still valid.
            LogUtils.error("PublicChatFragmentForIM", error);
            if (!FileOpenChecker.isInvalid(activityRef.get())) {
                onFollowError(error);
            }
        }

        @Override
        public void onResponse(@Nullable Object response) {
            if (RedirectProxy.redirect("onResponse(java.lang.Object)", new Object[]{response}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$FollowResponseListener$PatchRedirect).isSupport) {
                return;
            }
            // The untyped response must be a PublicNumSubscriptionEntity or null; null passes the
            // cast unchanged.
            onResponse((PublicNumSubscriptionEntity) response);
        }

        public void onResponse(@Nullable PublicNumSubscriptionEntity response) {
            if (RedirectProxy.redirect("onResponse(com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity)", new Object[]{response}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$FollowResponseListener$PatchRedirect).isSupport) {
                return;
            }
            // The request time stored at construction is passed back with the response, but only
            // while the activity is still valid.
            if (!FileOpenChecker.isInvalid(activityRef.get())) {
                onFollowResponse(response, requestTime);
            }
        }
    }

    public class EmptyHolder {}

    public class GetDetailsAsyncTask extends AsyncTask<Void, Void, PubsubResult<List<PubsubEntity>>> {
        private WeakReference<Activity> activityRef;
        private PubsubEntity pubsubEntity;
        private String url;
        private int mode;

        GetDetailsAsyncTask(Activity activity, PubsubEntity pubsubEntity, String url, int mode) {
            if (RedirectProxy.redirect(
                "PublicChatFragmentForIMgroup$GetDetailsAsyncTask(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup,android.app.Activity,com.huawei.works.publicaccount.entity.PubsubEntity,java.lang.String,int)",
                new Object[]{PublicChatFragmentForIMgroup.this, activity, pubsubEntity, url, new Integer(mode)}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$GetDetailsAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(activity);
            this.pubsubEntity = pubsubEntity;
            this.url = url;
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            if (RedirectProxy.redirect("", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$GetDetailsAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            super.onPreExecute();
            if (mode == 1 && !FileOpenChecker.isActivityInvalid(activityRef.get())) {
                PublicChatFragmentForIMgroup.this.showProgressDialog(true);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected PubsubResult<List<PubsubEntity>> doInBackground(Void... voids) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids},
                this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$GetDetailsAsyncTask$PatchRedirect);
            if (result.isSupport) {
                return (PubsubResult<List<PubsubEntity>>) result.result;
            }
            return new PubsubRequest().queryPubsubList(RequestBuilder.build(url, false));
        }

        @Override
        protected void onPostExecute(PubsubResult<List<PubsubEntity>> result) {
            if (RedirectProxy.redirect("onPostExecute(com.huawei.works.publicaccount.network.listener.Result)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$GetDetailsAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            Exception ex = null;
            boolean success = false;
            if (result.isSuccess()) {
                List<PubsubEntity> list = result.getData();
                if (list != null && !list.isEmpty()) {
                    PubsubEntity remoteEntity = list.get(0);
                    if (pubsubEntity != null) {
                        remoteEntity.isLocalVip = pubsubEntity.isLocalVip;
                        remoteEntity.isTop = pubsubEntity.isTop;
                    }
                    if (PubsubManager.getInstance().savePubsub(remoteEntity)) {
                        // the save succeeded even if the follow-up update below fails
                        success = true;
                        try {
                            BundleAccessHelper.updatePubsub(remoteEntity);
                            pubsubEntity = remoteEntity;
                        } catch (Exception e) {
                            LogUtils.error("PublicChatFragmentForIM", e);
                        }
                    } else {
                        success = false;
                        LogUtils.info("PublicChatFragmentForIM", "getAllServiceNoInfoSync, save pubsub failed!");
                    }
                } else {
                    success = false;
                    LogUtils.info("PublicChatFragmentForIM", "getAllServiceNoInfoSync, pubsubEntityList is empty!");
                }
            } else {
                ex = result.getException();
                LogUtils.info("PublicChatFragmentForIM", "getAllServiceNoInfoSync failed!");
            }

            if (FileOpenChecker.isActivityInvalid(activityRef.get())) {
                return;
            }
            if (success) {
                PublicChatFragmentForIMgroup.this.onPubsubDetailsResponse(pubsubEntity, mode);
            } else {
                PublicChatFragmentForIMgroup.this.onDetailsError(ex, mode);
            }
        }

        @CallSuper
        public Object hotfixCallSuper__doInBackground(Object[] os) {
            // AsyncTask.doInBackground is abstract, there is no super implementation to run
            throw new AbstractMethodError();
        }

        @CallSuper
        @SuppressWarnings("unchecked")
        public void hotfixCallSuper__onPostExecute(Object o1) {
            super.onPostExecute((PubsubResult<List<PubsubEntity>>) o1);
        }

        @CallSuper
        public void hotfixCallSuper__onPreExecute() {
            super.onPreExecute();
        }
    }

    public class UiHandler extends Handler {

        private UiHandler() {
            boolean isSupport = RedirectProxy.redirect(
                "PublicChatFragmentForIMgroup$PublicNoChatListActivityHandler(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{PublicChatFragmentForIMgroup.this}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PublicNoChatListActivityHandler$PatchRedirect).isSupport;
        }

        @Override
        public void handleMessage(Message msg) {
            if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PublicNoChatListActivityHandler$PatchRedirect).isSupport) {
                return;
            }
            super.handleMessage(msg);
            updateUI(msg);
        }

        @CallSuper
        public void hotfixCallSuper__handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public class W3PubSubDetailsActivityHandler extends Handler {

        private W3PubSubDetailsActivityHandler() {
            boolean isSupport = RedirectProxy.redirect(
                "PublicChatFragmentForIMgroup$W3PubSubDetailsActivityHandler(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{PublicChatFragmentForIMgroup.this}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$W3PubSubDetailsActivityHandler$PatchRedirect).isSupport;
        }

        @Override
        public void handleMessage(Message msg) {
            if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$W3PubSubDetailsActivityHandler$PatchRedirect).isSupport) {
                return;
            }
            super.handleMessage(msg);
            updateUiForMsg(msg);
        }

        @CallSuper
        public void hotfixCallSuper__handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public class MenuCommandResponseListener implements RetrofitResponseListener<String> {

        private WeakReference<Activity> activityRef;
        private WeakReference<Toast> toastRef;
        private PubsubEntity pubsubEntity;
        private JSONObject menuJson;
        private long startTime;

        MenuCommandResponseListener(
            Activity activity, Toast toast, PubsubEntity pubsubEntity, JSONObject menuJson, long startTime) {
            if (RedirectProxy.redirect(
                "PublicChatFragmentForIMgroup$MenuCommandResponseListener(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup,android.app.Activity,android.widget.Toast,com.huawei.works.publicaccount.entity.PubsubEntity,org.json.JSONObject,long)",
                new Object[]{PublicChatFragmentForIMgroup.this, activity, toast, pubsubEntity, menuJson, new Long(startTime)},
                this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MenuCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(activity);
            this.toastRef = new WeakReference<>(toast);
            this.pubsubEntity = pubsubEntity;
            this.menuJson = menuJson;
            this.startTime = startTime;
        }

        private void cancelToastIfNecessary() {
            if (RedirectProxy.redirect("cancelToastIfNecessary()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MenuCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            Toast toast = toastRef.get();
            if (toast != null) {
                toast.cancel();
            }
        }

        @Override
        public void onFailure(BaseException e) {
            if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e},
                this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MenuCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            cancelToastIfNecessary();
            if (FileOpenChecker.isActivityInvalid(activityRef.get())) {
                return;
            }
            PublicChatFragmentForIMgroup.this.onRequestFailure(e);
        }

        @Override
        public void onResponse(RetrofitResponse<String> response) {
            if (RedirectProxy.redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)", new Object[]{response},
                this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MenuCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            cancelToastIfNecessary();
            try {
                String jsonStr = response.getBody();

                if (TextUtils.isEmpty(jsonStr)) {
                    LogUtils.info("PublicChatFragmentForIM", "response body");
                    return;
                }

                JSONObject jsonObject = new JSONObject(jsonStr);
                String strCode = null;
                if (jsonObject.has("code")) {
                    strCode = jsonObject.getString("code");
                }
                if (JsonCardChecker.isNotEmpty(strCode) && strCode.equals("-1")) {
                    MessageSensitive.AttachmentListHolder.show("");
                    return;
                }

                long endTime = System.currentTimeMillis();
                long wastedTime = endTime - startTime;

                //超时统计
                if (wastedTime < 20000L) {
                    AnalyticsTracker.onEvent("official_menu", "", "name", menuJson.optString("name"), "",
                        menuJson.optString(""), "menu1", menuJson.optString("menu1"), "menu2",
                        menuJson.optString("menu2"), "type",
                        AnalyticsTracker.formatValue(PubsubJsonParser.parseType(jsonObject)),
                        "startTime", "" + startTime, "endTime", "" + endTime, "time", "" + wastedTime
                    );
                }
                String msgId;
                if (jsonObject.has("MsgId")) {
                    msgId = jsonObject.getString("MsgId");
                } else {
                    msgId = "";
                }
                jsonObject.put("messageId",
                    TextUtils.isEmpty(msgId) ? "" + UUID.randomUUID().getMostSignificantBits() : msgId);
                jsonObject.put("MsgId", "" + UUID.randomUUID().getMostSignificantBits());
                MsgSaveHelper.saveMessage(pubsubEntity.pubsubId, jsonObject);
                LogUtils.info("PublicChatFragmentForIM", jsonObject.toString());
            } catch (Exception e) {
                LogUtils.error("PublicChatFragmentForIM", e);
            }
        }
    }

    public class ContentCommandResponseListener implements RetrofitResponseListener<String> {

        private WeakReference<Activity> activityRef;
        private PubsubEntity pubsubEntity;
        private MsgEntity msgEntity;
        private String msgType;
        private String body;

        ContentCommandResponseListener(
            Activity activity, PubsubEntity pubsubEntity, MsgEntity msgEntity, String msgType, String body) {
            if (RedirectProxy.redirect(
                "PublicChatFragmentForIMgroup$ContentCommandResponseListener(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup,android.app.Activity,com.huawei.works.publicaccount.entity.PubsubEntity,com.huawei.works.publicaccount.entity.MsgEntity,java.lang.String,java.lang.String)",
                new Object[]{PublicChatFragmentForIMgroup.this, activity, pubsubEntity, msgEntity, msgType, body}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$ContentCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference<>(activity);
            this.pubsubEntity = pubsubEntity;
            this.msgEntity = msgEntity;
            this.msgType = msgType;
            this.body = body;
        }

        @Override
        public void onFailure(BaseException e) {
            if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e},
                this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$ContentCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            // 从缓存中删除packetId
            sentPacketIds.remove(msgEntity.packetId);
            try {
                JSONObject jsonObject = new JSONObject(msgEntity.msgContent);
                setMsgSendState(msgEntity, jsonObject, State.SendState.FAIL);
                if (ImageLoader.getInstance().updateMsg(msgEntity)) {
                    msgEntity.handlerMsgType = MsgObservable.HandlerMsgType.UPDATE_MSG;
                    MsgEventDispatcher.getInstance().notifyObservers(msgEntity);
                }
                if (FileOpenChecker.isActivityInvalid(activityRef.get())) {
                    return;
                }
                PublicChatFragmentForIMgroup.this.onSendMsgFailure(e);
            } catch (JSONException ex) {
                LogUtils.error("PublicChatFragmentForIM", ex);
            }
        }

        private MsgEntity setMsgSendState(MsgEntity msgEntity, JSONObject content, State.SendState sendState)
            throws JSONException {
            RedirectProxy.Result result = RedirectProxy.redirect(
                "setMsgSendState(com.huawei.works.publicaccount.entity.MsgEntity,org.json.JSONObject,com.huawei.works.publicaccount.common.utils.State$SendState)",
                new Object[]{msgEntity, content, sendState}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$ContentCommandResponseListener$PatchRedirect);
            if (result.isSupport) {
                return (MsgEntity) result.result;
            }
            content.put("sendState", msgEntity.msgSendState = sendState.toString());
            msgEntity.msgContent = content.toString();
            return msgEntity;
        }

        @Override
        public void onResponse(RetrofitResponse<String> response) {
            if (RedirectProxy.redirect("onResponse(com.huawei.it.w3m.core.http.RetrofitResponse)", new Object[]{response},
                this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$ContentCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            sentPacketIds.remove(msgEntity.packetId);
            String responseBody = response.getBody();

            if (TextUtils.isEmpty(responseBody)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(msgEntity.msgContent);
                if (msgType.equals("image")) {
                    AnalyticsTracker.onEvent("official_sendmsg", "", "name", pubsubEntity.getPubsubName(), "",
                        pubsubEntity.pubsubId, "msg", msgEntity.msgDocId);
                } else {
                    AnalyticsTracker
                        .onEvent("official_sendmsg", "", "name", pubsubEntity.getPubsubName(), "", pubsubEntity.pubsubId,
                            "msg", body);
                }

                judgeTime(responseBody);
                setMsgSendState(msgEntity, jsonObject, State.SendState.SUCCEED);
                if (!ImageLoader.getInstance().updateMsg(msgEntity)) {
                    return;
                }
                MsgSaveHelper.updateConversation(pubsubEntity.pubsubId);
                msgEntity.handlerMsgType = MsgObservable.HandlerMsgType.UPDATE_MSG;
                MsgEventDispatcher.getInstance().notifyObservers(msgEntity);

                if (TextUtils.isEmpty(responseBody)) {
                    return;
                }
                JSONObject jsonObject1 = new JSONObject(responseBody);
                String msgType = jsonObject1.optString("type");
                if (jsonObject1.has("MsgType") && TextUtils.isEmpty(msgType)) {
                    msgType = jsonObject1.optString("MsgType");
                }
                // a text reply without any content is not stored
                if ("text".equals(msgType)
                    && TextUtils.isEmpty(jsonObject1.optString("Content")) && TextUtils.isEmpty(jsonObject1.optString("data"))) {
                    return;
                }
                jsonObject1.put("MsgId", "" + UUID.randomUUID().getMostSignificantBits());
                MsgSaveHelper.saveMessage(pubsubEntity.pubsubId, jsonObject1);
            } catch (Exception e) {
                LogUtils.error("PublicChatFragmentForIM", e);
            }
        }

        private void judgeTime(String response) {
            if (RedirectProxy.redirect("judgeTime(java.lang.String)", new Object[]{response}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$ContentCommandResponseListener$PatchRedirect).isSupport) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                String rspTime = jsonObject.optString("CreateTime");
                if (!TextUtils.isEmpty(rspTime)) {
                    long time = Long.parseLong(rspTime);
                    // the local send time has to be numeric as well, otherwise this throws
                    Long.parseLong(msgEntity.msgSendTime);
                    msgEntity.msgSendTime = "" + (time - 5L);
                }
            } catch (JSONException e) {
                LogUtils.error("PublicChatFragmentForIM", e);
            }
        }
    }


    /**
     * 查询未读消息的异步任务
     */
    public static class UnReadTask extends AsyncTask {

        /**
         * Weak, so a pending query does not keep the fragment reachable; showUnread drops the
         * result once the fragment has been collected.
         */
        private WeakReference<PublicChatFragmentForIMgroup> fragmentRef;

        public UnReadTask(PublicChatFragmentForIMgroup fragment) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$UnReadTask(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)", new Object[]{fragment}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnReadTask$PatchRedirect).isSupport) {
                return;
            }
            this.fragmentRef = new WeakReference(fragment);
        }

        /**
         * 查询未读消息列表
         * @param objs lastMsgId, limit
         * @return 消息列表，出错时为 null
         */
        protected List<MsgEntity> queryUnread(Object... objs) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Object[])", new Object[]{objs}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnReadTask$PatchRedirect);
            if (result.isSupport) {
                return (List) result.result;
            }
            // Expects objs[0] to be a String message id and objs[1] an Integer limit. A missing or
            // wrongly typed argument throws inside the try, is logged and yields null, the same as
            // a database error.
            try {
                String lastMsgId = (String) objs[0];
                int limit = (Integer) objs[1];
                // Reached from doInBackground, so this database read runs on the AsyncTask worker
                // thread, not the main thread.
                return ImageLoader.getInstance().queryUnreadMessages(lastMsgId, limit);
            } catch (Exception e) {
                LogUtils.error("PublicChatFragmentForIM", e);
                return null;
            }
        }

        /**
         * 显示未读消息
         * @param res
         */
        protected void showUnread(List<MsgEntity> res) {
            if (RedirectProxy.redirect("onPostExecute(java.util.List)", new Object[]{res}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnReadTask$PatchRedirect).isSupport) {
                return;
            }
            // The referent may already be cleared; in that case the result is discarded without
            // touching any UI.
            PublicChatFragmentForIMgroup fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // The third argument true selects the unread path; PubsubTask passes false to the same
            // showList.
            fragment.performLoadMessage(res, true);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Object[])", new Object[]{objects}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnReadTask$PatchRedirect);
            if (result.isSupport) {
                return result.result;
            }
            // Its List, or null on failure, becomes the argument of onPostExecute, which AsyncTask
            // runs on the main thread.
            return queryUnread(objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            if (RedirectProxy.redirect("onPostExecute(java.lang.Object)", new Object[]{result}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnReadTask$PatchRedirect).isSupport) {
                return;
            }
            showUnread((List) result);
        }

        /**
         * Gives patch code a way to make the superclass call that a replaced doInBackground would
         * make.
         */
        @CallSuper
        public Object hotfixCallSuper__doInBackground(Object[] objects) {
            // AsyncTask.doInBackground is abstract, there is no super implementation to call
            throw new AbstractMethodError();
        }

        /**
         * Lets patch code invoke AsyncTask.onPostExecute directly, bypassing this class's
         * override.
         */
        @CallSuper
        public void hotfixCallSuper__onPostExecute(Object result) {
            super.onPostExecute(result);
        }
    }

    /**
     * 查询消息的异步任务
     */
    public class PubsubTask extends AsyncTask {

        /**
         * Only the Activity is held weakly. As an inner class, the task still refers to the
         * enclosing fragment, whose appId and getMessageList queryMessages reads.
         */
        private WeakReference<Activity> activityRef;

        public PubsubTask(Activity activity) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$PubsubTask(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup,android.app.Activity)", new Object[]{PublicChatFragmentForIMgroup.this, activity}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PubsubTask$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference(activity);
        }

        /**
         * 查询消息列表
         * @param objs lastMsgId, lastMsgSendTime
         * @return 消息列表，出错时为 null
         */
        protected List<MsgEntity> queryMessages(Object... objs) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Object[])", new Object[]{objs}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PubsubTask$PatchRedirect);
            if (result.isSupport) {
                return (List) result.result;
            }
            try {
                // Argument order matters: objs[0] is the String id, and objs[1] must be a boxed
                // Long. An Integer there throws ClassCastException, which the catch below turns
                // into a null result.
                String lastMsgId = (String) objs[0];
                long lastMsgSendTime = (Long) objs[1];
                LogUtils.info("PublicChatFragmentForIM", "lastMsgSendTime=" + lastMsgSendTime);
                // getMessageList() serves as a scratch buffer here: it is emptied first, filled
                // with the messages that pass the status filter, copied back into list and emptied
                // again. On the normal path it is left empty.
                getMessageList().clear();
                // Null or "0" takes the unfiltered query over all apps. Any other value narrows
                // the query to that app and then filters by status.
                if(appId !=null && !appId.equals("0")) {
                    // Fetches at most 10 messages per call, positioned by lastMsgId and
                    // lastMsgSendTime.
                    List<MsgEntity> list = ImageLoader.getInstance().queryAppMessages(lastMsgId, appId, 10, lastMsgSendTime); //查找该appId的消息
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // Keeps only messages whose messageStatusCode equals defaultFlag, in
                            // query order. For example, if 10 rows come back and 3 match, list
                            // ends up holding just those 3.
                            if(defaultFlag.equals(list.get(i).messageStatusCode))
                            getMessageList().add(list.get(i));
                        }
                        // list is reused as the return value, so the caller gets the List object
                        // ImageLoader returned, now holding only the filtered messages.
                        list.clear();
                        list.addAll(getMessageList());
                        getMessageList().clear();
                    }
                    // An empty query result skips the filter and is returned as is.
                    return list;
                }else{
                    List<MsgEntity> list=  ImageLoader.getInstance().queryMessages(lastMsgId, 10, lastMsgSendTime);
                    return list;
                }

            } catch (Exception e) {
                // Any failure, such as a bad argument or a null defaultFlag, is logged and reaches
                // onPostExecute as null.
                LogUtils.error("PublicChatFragmentForIM", e);
                return null;
            }
        }



        /**
         * 显示消息列表
         * @param res
         */
        protected void showMessages(List<MsgEntity> res) {
            if (RedirectProxy.redirect("onPostExecute(java.util.List)", new Object[]{res}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PubsubTask$PatchRedirect).isSupport) {
                return;
            }
            Activity activity = this.activityRef.get();
            // The result is shown only while the Activity is still reachable and isActivityInvalid
            // does not reject it; otherwise it is dropped silently.
            if (activity != null && !FileOpenChecker.isActivityInvalid(activity)) {
                // Uses the enclosing fragment directly, not a weak reference, and passes false for
                // the non-unread path of showList.
                performLoadMessage(res, false);
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Object[])", new Object[]{objects}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PubsubTask$PatchRedirect);
            if (result.isSupport) {
                return result.result;
            }
            return queryMessages(objects);
        }

        @Override
        protected void onPostExecute(Object result) {
            if (RedirectProxy.redirect("onPostExecute(java.lang.Object)", new Object[]{result}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PubsubTask$PatchRedirect).isSupport) {
                return;
            }
            showMessages((List) result);
        }

        @CallSuper
        public Object hotfixCallSuper__doInBackground(Object[] objects) {
            // AsyncTask.doInBackground is abstract, there is no super implementation to call
            throw new AbstractMethodError();
        }

        @CallSuper
        public void hotfixCallSuper__onPostExecute(Object result) {
            super.onPostExecute(result);
        }
    }

    /**
     * 消息监听
     */
    public class MyMsgObserver extends MsgObserver {

        private WeakReference<Activity> activityRef;

        MyMsgObserver(Activity activity) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$MyMsgObserver(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup,android.app.Activity)", new Object[]{PublicChatFragmentForIMgroup.this, activity}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyMsgObserver$PatchRedirect).isSupport) {
                return;
            }
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void onReceiveMsg(MsgEntity msgEntity) {
            if (RedirectProxy.redirect("onReceiveMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyMsgObserver$PatchRedirect).isSupport) {
                return;
            }
            // The super call comes before the activity check, so MsgObserver's own handling runs
            // whenever this body runs, even if the fragment does not react.
            super.onReceiveMsg(msgEntity);
            // Messages reach the UI handler only while the activity passes isActivityInvalid;
            // otherwise the event is ignored here.
            if (!FileOpenChecker.isActivityInvalid(this.activityRef.get())) {
                    if (CommonUtils.isWecodeAccount(accountType)) {

                        // For wecode accounts, a message passes only if its wecodeId equals appId
                        // or appId is "0". For example, with appId "0" every message is posted,
                        // and with appId "A" only messages whose wecodeId is "A". Other account
                        // types post every message.
                        if( msgEntity.wecodeId.equals(appId) || appId.equals("0")){
                            // Received and sent messages share what 6, with the entity as
                            // Message.obj, so the handler applies both the same way.
                            getUiHandler().obtainMessage(6, msgEntity).sendToTarget();
                        }
                    }
                    else if(!CommonUtils.isWecodeAccount(accountType)){
                        getUiHandler().obtainMessage(6, msgEntity).sendToTarget();
                    }

            }
        }

        /**
         * 本机发送消息后更新回调
         * @param msgEntity
         */
        @Override
        public void onSendMsg(MsgEntity msgEntity) {
            if (RedirectProxy.redirect("onSendMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyMsgObserver$PatchRedirect).isSupport) {
                return;
            }
            super.onSendMsg(msgEntity);
            if (!FileOpenChecker.isActivityInvalid(this.activityRef.get())) {

                // handleSentMessage runs first, on the callback's thread, before the same what 6
                // message used for received messages is queued.
                handleSentMessage(PublicChatFragmentForIMgroup.this, msgEntity);
                getUiHandler().obtainMessage(6, msgEntity).sendToTarget();
            }
        }

        @Override
        public void onUpdateMsg(MsgEntity msgEntity) {
            if (RedirectProxy.redirect("onUpdateMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyMsgObserver$PatchRedirect).isSupport) {
                return;
            }
            super.onUpdateMsg(msgEntity);
            if (!FileOpenChecker.isActivityInvalid(this.activityRef.get())) {
                // Updates use what 7 and deletes use what 11, each carrying the entity as
                // Message.obj.
                getUiHandler().obtainMessage(7, msgEntity).sendToTarget();
            }
        }

        @Override
        public void onDeletMsg(MsgEntity msgEntity) {
            if (RedirectProxy.redirect("onDeletMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyMsgObserver$PatchRedirect).isSupport) {
                return;
            }
            super.onDeletMsg(msgEntity);
            if (!FileOpenChecker.isActivityInvalid(this.activityRef.get())) {
                getUiHandler().obtainMessage(11, msgEntity).sendToTarget();
            }
        }

        /**
         * These hotfixCallSuper__ methods expose MsgObserver's implementations, so patch code can
         * make the super call that the overridden methods make.
         */
        @CallSuper
        public void hotfixCallSuper__onDeletMsg(MsgEntity msgEntity) {
            super.onDeletMsg(msgEntity);
        }

        @CallSuper
        public void hotfixCallSuper__onReceiveMsg(MsgEntity msgEntity) {
            super.onReceiveMsg(msgEntity);
        }

        @CallSuper
        public void hotfixCallSuper__onSendMsg(MsgEntity msgEntity) {
            super.onSendMsg(msgEntity);
        }

        @CallSuper
        public void hotfixCallSuper__onUpdateMsg(MsgEntity msgEntity) {
            super.onUpdateMsg(msgEntity);
        }
    }



    /**
     * Static with a weak fragment reference, so queued messages do not keep the fragment reachable
     * after it is gone.
     */
    public static class UnreadHandler extends Handler {

        private WeakReference<PublicChatFragmentForIMgroup> fragmentRef;

        public UnreadHandler(PublicChatFragmentForIMgroup fragment) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$UnreadHandler(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)", new Object[]{fragment}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnreadHandler$PatchRedirect).isSupport) {
                return;
            }
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$UnreadHandler$PatchRedirect).isSupport) {
                return;
            }
            super.handleMessage(msg);
            // The referent is read once for the test and again for use. It can be cleared in
            // between, which the inner null check covers.
            if (fragmentRef != null && fragmentRef.get() != null) {
                PublicChatFragmentForIMgroup fragment = this.fragmentRef.get();
                if (fragment == null) {
                    return;
                }
                // Passes msg.what minus 2. For example, what 5 passes 3 to updateUnreadCount, and
                // any what below 2 passes a negative value.
                fragment.setUnReadNum(msg.what - 2);
            }
        }

        @CallSuper
        public void hotfixCallSuper__handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Hides its target view at the end of an animation. The listener holds a strong reference to
     * the view for as long as the listener itself is kept.
     */
    public static class MyAnimationListenerToGone implements Animation.AnimationListener {

        private View targetView;

        public MyAnimationListenerToGone(View targetView) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$MyAnimationListenerToGone(android.view.View)", new Object[]{targetView}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListenerToGone$PatchRedirect).isSupport) {
                return;
            }
            this.targetView = targetView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (RedirectProxy.redirect("onAnimationStart(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListenerToGone$PatchRedirect).isSupport) {
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (RedirectProxy.redirect("onAnimationEnd(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListenerToGone$PatchRedirect).isSupport) {
                return;
            }
            // The view leaves the layout once the animation ends; start and
            // repeat do nothing.
            this.targetView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (RedirectProxy.redirect("onAnimationRepeat(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListenerToGone$PatchRedirect).isSupport) {
            }
        }
    }

    /**
     * The order is connect, then scan, then disconnect: a connection using this client calls
     * onMediaScannerConnected, which starts the scan, and then onScanCompleted, which ends the
     * connection.
     */
    public class PicScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

        PicScannerClient() {
            // The redirect result is read but not acted on, so the constructor does nothing
            // further either way.
            boolean isSupport = RedirectProxy.redirect("PublicChatFragmentForIMgroup$PicScannerClient(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)", new Object[]{PublicChatFragmentForIMgroup.this}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PicScannerClient$PatchRedirect).isSupport;
        }

        @Override
        public void onMediaScannerConnected() {
            if (RedirectProxy.redirect("onMediaScannerConnected()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PicScannerClient$PatchRedirect).isSupport) {
                return;
            }
            try {
                // Scans the canonical path of getPhotoFile() as an image. getCanonicalPath can
                // throw IOException, which is logged only as the word "exception", without the
                // stack trace.
                getMediaScanner().scanFile(getPhotoFile().getCanonicalPath(), "image/*");
            } catch (Exception e) {
                LogUtils.info("PublicChatFragmentForIM", "exception");
            }
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (RedirectProxy.redirect("onScanCompleted(java.lang.String,android.net.Uri)", new Object[]{path, uri}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PicScannerClient$PatchRedirect).isSupport) {
                return;
            }
            // Disconnects after the first completed scan, so each connection serves a single file.
            getMediaScanner().disconnect();
        }
    }

    /**
     * Reveals its target view at the end of an animation and keeps a strong reference to that
     * view.
     */
    public static class MyAnimationListener implements Animation.AnimationListener {

        private View targetView;

        public MyAnimationListener(View targetView) {
            if (RedirectProxy.redirect("PublicChatFragmentForIMgroup$MyAnimationListener(android.view.View)", new Object[]{targetView}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListener$PatchRedirect).isSupport) {
                return;
            }
            this.targetView = targetView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (RedirectProxy.redirect("onAnimationStart(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListener$PatchRedirect).isSupport) {
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (RedirectProxy.redirect("onAnimationEnd(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListener$PatchRedirect).isSupport) {
                return;
            }
            // The view appears only when the animation has finished, not
            // when it starts.
            this.targetView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (RedirectProxy.redirect("onAnimationRepeat(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListener$PatchRedirect).isSupport) {
            }
        }
    }

    /** A row left the screen: the adapter's rows stop what they play. */
    private void onViewRecycled(View view) {
        if (lifecycleCallback != null) {
            lifecycleCallback.onItemViewMovedToScrapHeap(view);
        }
    }

    /** The account's messages are read again from the device. */
    private void reloadMessages() {
        refreshList();
    }

    /** The account's messages were cleared: the list starts empty again. */
    private void resetMessageData() {
        messageList.clear();
        messageMap.clear();
        unreadCount = 0;
    }

    /** The chat-list row of the message's account shows its newest message. */
    private void updateConversation(MsgEntity entity) {
        MsgSaveHelper.updateConversation(entity.conversationId);
    }

    /** Messages shown in the open chat count as read. */
    private void updateUnreadCount(String conversationId) {
        ImageLoader.getInstance().markReadBefore(conversationId, String.valueOf(System.currentTimeMillis()));
        MsgSaveHelper.updateConversation(conversationId);
    }

    /** Messages of one app that a history page keeps while it filters them. */
    private final List<MsgEntity> appMessages = new ArrayList<>();

    List<MsgEntity> getMessageList() {
        return appMessages;
    }

    /** The user's own message was sent: the list follows it to the end. */
    static void handleSentMessage(PublicChatFragmentForIMgroup fragment, MsgEntity msgEntity) {
        fragment.autoScroll = true;
    }

    /** The picture file that the camera writes. */
    File getPhotoFile() {
        return photoFile;
    }

    @Override
    public void addLifecycleCallback(PubsubMessageAdapter.LifecycleCallback callback) {
        register(callback);
    }

    /** Rows visible at the last scroll. */
    private int lastScrollPosition;
    /** Unread rows still above the first visible one; reaching them hides the unread footer. */
    private int selectedIndex;
    private boolean footerShown;

    static void setLastScrollPosition(PublicChatFragmentForIMgroup fragment, int visibleCount) {
        fragment.lastScrollPosition = visibleCount;
    }

    static PubsubMessageAdapter getMessageAdapter(PublicChatFragmentForIMgroup fragment) {
        return fragment.adapter;
    }

    /** How many unread messages are still to be scrolled to. */
    static int getPrefetchThreshold(PublicChatFragmentForIMgroup fragment) {
        return fragment.selectedIndex;
    }

    static void updateSelectedIndex(PublicChatFragmentForIMgroup fragment, int index) {
        fragment.selectedIndex = index;
    }

    static void setSelectedIndex(PublicChatFragmentForIMgroup fragment, int index) {
        fragment.selectedIndex = index;
    }

    static boolean isMessageUnread(PublicChatFragmentForIMgroup fragment, MsgEntity msg) {
        return msg != null && !fragment.isRead(msg);
    }

    static boolean isFooterShown(PublicChatFragmentForIMgroup fragment) {
        return fragment.footerShown || (fragment.footerLayout != null && fragment.footerLayout.getVisibility() == View.VISIBLE);
    }

    static void setFooterShown(PublicChatFragmentForIMgroup fragment, boolean shown) {
        fragment.footerShown = shown;
    }

    static LinearLayout getFooterLayout(PublicChatFragmentForIMgroup fragment) {
        return fragment.footerLayout;
    }

    /** The account whose older messages a pull loads. */
    static String refreshIdOf(PublicChatFragmentForIMgroup fragment) {
        return fragment.pubsubId;
    }

    /** The send time of the oldest message shown (now when none is). */
    static long refreshTimeOf(PublicChatFragmentForIMgroup fragment) {
        if (fragment.messageList.isEmpty()) {
            return System.currentTimeMillis();
        }
        long time = fragment.messageList.get(0).getCreateTimeByJson();
        return time == 0 ? System.currentTimeMillis() : time;
    }

    MediaScannerConnection getMediaScanner() {
        return mediaScanner;
    }

    /** Keeps the account as the server sent it. */
    private void updatePubsubEntity(PubsubEntity entity) {
        if (entity != null) {
            PubsubManager.getInstance().savePubsub(entity);
        }
    }

    /** The chat and its rows show the account's current name, icon and menu. */
    private void updatePubsubInfo() {
        if (pubsubEntity != null) {
            pubsubEntity2 = pubsubEntity;
            if (adapter != null) {
                adapter.setOtherData(pubsubEntity);
            }
        }
    }
}
