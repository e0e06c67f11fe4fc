/*
 * Builds the chat screen that shows a public account's messages inside an IM group. It loads
 * stored messages, filters them by a status code when a group is set, and turns them into JSON.
 * Text and image messages are saved to local storage first, then announced through
 * MsgEventDispatcher, then sent. Menu commands either open a page or send a network request. Each
 * method first asks RedirectProxy whether the call is handled elsewhere and returns early if so;
 * the static accessors use the redirect's result instead of the field in that case.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.metadata.ContentType;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.common.utils.State;
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.db.dao.AttachmentListHolder;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.observe.MsgEventDispatcher;
import com.huawei.works.publicaccount.observe.MsgObservable;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import com.huawei.works.publicaccount.ui.widget.ChatBottomBar;
import com.huawei.works.publicaccount.ui.widget.PubsubListView;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles chat events, menu-dialog actions, conversation updates, adapter lifecycle registration,
 * touches and clicks. Its state is held in the instance fields below, and the message list, map
 * and views are shared by the load, send and scroll paths.
 */
public class PublicChatFragmentForIMgroup extends Fragment implements ChatEventListener, IMenuDialogAction,
        ConversationObserver, PubsubMessageAdapter.LifecycleRegister, View.OnTouchListener, View.OnClickListener {
    /**
     * Static, so it is shared by every instance of this fragment for the life of the process. The
     * two send paths shown add each message's packetId here right after dispatching it, and
     * nothing shown ever removes an entry.
     */
    public static final HashSet<String> sentPacketIds = new HashSet<>();
    /**
     * Also static. getDataByFunction parses it as an int and subtracts one to get the status code
     * it filters on, so it must hold a decimal integer string before messages are loaded.
     */
    public static String defaultFlag;
    private PubsubEntity pubsubEntity;
    private PubsubRequest menuCommandRequest;
    private ImageView menuIcon;
    private ImageView directoryIcon;
    private Activity activity;
    private Context appContext;
    private LinearLayout emptyLayout;
    /**
     * Holds the result of the last getDataByFunction query, which is then narrowed in place to the
     * messages that get rendered.
     */
    private List<MsgEntity> msgEntities2;
    private boolean isInitialized;
    private String pubsubId;
    private String nodeId;
    private String appId;
    private PubsubEntity pubsubEntity2;
    private Animation showAnim;
    private PubsubListView listView;
    private FrameLayout bottomBarRoot;
    private Animation hideAnim;
    private BottomMenuBar bottomMenuBar;
    private String groupId;
    private ChatBottomBar chatBottomBar;
    private ChatObserverImpl observer;
    private String imGroupId;
    /**
     * Kept in step with messageMap: each entity added to this list is also put in the map under
     * its list index.
     */
    private List<PubsubMessageEntity> messageList;
    /**
     * Taken from the msgSendTime of the last queried message, or 0 when that value does not parse
     * as a long.
     */
    private long followTime;
    private SparseArray<PubsubMessageEntity> messageMap;
    private MediaScannerConnection mediaScanner;
    private LinearLayout bottomBarLayout;
    private UiHandler handler2;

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
            String url2 = !TextUtils.isEmpty(appId) ? addGroupIdToMenuUrl2(appId, url1) : url1;
            FastClickUtil.openUrl(activity, "pubsub", CommonUtils.appendParam(url2, "welink.pubsub_menu"));
        } else {
            LogUtils2.i("PublicChatFragmentForIM", "params error params -- " + menuUrl);
        }
    }

    /**
     * Builds a local image message, saves it and announces it before any upload starts. This lets
     * listeners show it at once with its starting send state.
     */
    private void sendImage(String jpgImagePath) {
        if (RedirectProxy.redirect("sendImage(java.lang.String)", new Object[]{jpgImagePath}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        MsgEntity imgMsg = buildMsg2(MessageType.FILE_IMAGE.getValue());
        JSONObject msgContent = new JSONObject();
        // If any put fails, the error is only logged and the message is still saved with whatever
        // fields were written before the failure.
        try {
            msgContent.put("id", String.valueOf(imgMsg.packetId));
            msgContent.put("time", System.currentTimeMillis());
            LogUtils2.i("PublicChatFragmentForIM", imgMsg.msgSendTime);
            msgContent.put("PicUrl", jpgImagePath);
            msgContent.put("MsgType", "image");
            msgContent.put("contentType", ContentType.IMAGE_TO.toString());
            msgContent.put("sendState", imgMsg.msgSendState);
        } catch (JSONException e) {
            LogUtils2.e("PublicChatFragmentForIM", e);
        }
        imgMsg.msgContent = msgContent.toString();

        AttachmentListHolder db = ImageLoader.getAttachmentHolder();
        // Nothing is dispatched or sent when the insert reports failure.
        boolean rs = db.insertMsg(imgMsg);
        LogUtils2.i("PublicChatFragmentForIM", "" + rs);
        if (rs) {
            // Reads the row back by packet_id, so the dispatched and sent entity is the stored
            // copy rather than the one built above.
            MsgEntity msg = (MsgEntity) db.queryOne("packet_id=?", new String[] { imgMsg.packetId });
            if (msg == null) {
                LogUtils2.i("PublicChatFragmentForIM", "db exception,imgMsg is null");
                return;
            }
            msg.handlerMsgType = MsgObservable.HandlerMsgType.SEND_MSG;
            MsgEventDispatcher.getInstance().dispatch(msg);
            sentPacketIds.add(msg.packetId);
            LogUtils2.i("PublicChatFragmentForIM", "" + msg.handlerMsgType);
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
    private void finishWithResult2() {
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
    private void sendMenuCommand2(JSONObject commandObj) {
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
            LogUtils2.e("PublicChatFragmentForIM", e);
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
    private void sendMsgEntity2(String noticeText, MsgEntity msgEntity, String msgType) {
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
            LogUtils2.i("PublicChatFragmentForIM", "exception");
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
    private String getDataByFunction() {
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
                    LogUtils2.e("PublicChatFragmentForIM", e);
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
            String messageJson = buildMessageJson(null, msgJson, msgEntities2);
            LogUtils2.w("publicMesageCode", "isExistMessageStatusCode " + isExistMessageStatusCode + " statuCode " + statusCode);
            LogUtils2.w("publicMesageCode", "last list" + msgEntities2.size());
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
        LogUtils2.i("PublicChatFragmentForIM", "" + imgMsg.handlerMsgType);
        WeExecutor.api5().execute(() -> computeImageHeight(width, height, opts, jpgImagePath, imgMsg));
    }

    /**
     * Static accessor for handler2, or the redirect's value when the redirect handles the call.
     */
    static UiHandler getUiHandler(PublicChatFragmentForIMgroup fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$1400(com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect);
        if (result.isSupport) {
            return (UiHandler) result.result;
        }
        return fragment.handler2;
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
                    LogUtils2.w("PublicChatFragmentForIM", "getJsonArray error");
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
                        firstMsg.msgReadState = State.ReadState.READED.name();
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
}
