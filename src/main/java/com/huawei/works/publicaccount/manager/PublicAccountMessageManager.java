/*
 * Receives public-account sync events, parses their JSON payload on a WeExecutor.api task, and
 * applies each kind of change to the local subscription, message and conversation stores and to
 * the IM list. performPublicAccountEvent is the entry point: it keeps only type 0 events with
 * content and queues handlePublicAccountEvent, which reads the payload's "title" and calls one
 * sync method per title. Cache change notifications are switched off while a handler runs, then
 * switched back on and fired once for PubsubEntity and once for ConversationEntity. Deleting a
 * message flows through updateMsgList and updateMsgOnIMList to rebuild the conversation preview
 * and unread count. The only instance state is readNodeIds, reused by syncMessage on every call.
 */
package com.huawei.works.publicaccount.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.CloudListener;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.common.utils.State;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.MsgStoreHelper;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.common.utils.PubsubHelper;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.helper.RoughDraftHelper;
import com.huawei.works.publicaccount.helper.UriCallBackHelper;
import com.huawei.works.publicaccount.observe.MsgObservable;
import com.huawei.works.publicaccount.data.cache.CacheManager;
import com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicAccountMessageManager {
    /**
     * Tag passed to the LogUtils error, warn and info calls; the debug calls use their own tags.
     */
    private static final String MODULE_TAG = "PublicAccountMessageManager";
    /**
     * Created on the first syncMessage call and cleared at the start of every call, then filled
     * with the node ids of a "message_read" payload and handed to
     * UriCallBackHelper.clearUnReadings.
     */
    List<String> readNodeIds;

    public PublicAccountMessageManager() {
        // Every method here starts with this check: when RedirectProxy.redirect reports isSupport,
        // the body is skipped and the call returns at once. The constructor has no other work.
        if (RedirectProxy.redirect(
                "PublicAccountMessageManager()",
                new Object[0],
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
    }

    /**
     * Handles a recall payload: for each entry in "oprContext", it deletes the locally stored
     * message with that messageId, tells MsgEventDispatcher observers with a DELETE_MSG entity,
     * and then lets updateMsgList refresh the conversation. Any exception is caught once around
     * the whole loop, so a bad entry also drops every entry after it.
     */
    private void deleteMsgRecall(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "deleteMsgRecall(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this, RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        try {
            JSONArray oprContext = publicAccountEventJson.getJSONArray("oprContext");
            for (int i = 0; i < oprContext.length(); i++) {
                org.json.JSONObject msg = oprContext.getJSONObject(i);

                final String messageId = msg.optString("messageId");
                // getString throws JSONException when "serviceNodeId" is absent. It is read before
                // the messageId check, so even an entry that would be skipped needs it, or the
                // loop ends there.
                String serviceNodeId = msg.getString("serviceNodeId");
                // optString gives "" for a missing messageId, so entries without one are skipped
                // rather than failing.
                if (TextUtils.isEmpty(messageId)) {
                    continue;
                }
                // Only ids that queryMsg finds locally are deleted and announced; any other id is
                // ignored without notifying observers or touching the conversation.
                MsgEntity tempMsg = ImageLoader.getInstance().queryMsg(messageId);
                if (tempMsg != null) {
                    // The boolean from deleteMsg is passed on as lastDelete. The conversation
                    // preview is rebuilt only when it is true.
                    boolean isLastDelete = ImageLoader.getInstance().deleteMsg(messageId);
                    // The notification entity carries just the packet id, the conversation id and
                    // the DELETE_MSG type, not the full deleted message.
                    final MsgEntity msgObserverNotify = new MsgEntity();
                    msgObserverNotify.packetId = messageId;
                    msgObserverNotify.conversationId = serviceNodeId;
                    msgObserverNotify.handlerMsgType = MsgObservable.HandlerMsgType.DELETE_MSG;
                    com.huawei.works.publicaccount.observe.MsgEventDispatcher.getInstance().dispatch(msgObserverNotify);
                    updateMsgList(serviceNodeId, tempMsg, isLastDelete);
                }
            }
        } catch (Exception e) {
            LogUtils.printError("delete error");
        }
    }

    /**
     * Runs on the executor thread queued by performPublicAccountEvent and sends the payload to one
     * handler by its "title". A title not listed does nothing, and
     * "wehxplatform-servicenoisquiredMgs" only logs a warning.
     */
    private void handlePublicAccountEvent(final PublicAccountEvent event) {
        if (RedirectProxy.redirect(
                "lambda$performPublicAccountEvent$0(com.huawei.it.w3m.core.eventbus.PublicAccountEvent)",
                new Object[]{event},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        // Hold back cache change notifications until the whole event is processed
        CacheManager.getInstance().setNotifyEnabled(false);
        LogUtils.printInfo("pubsub eventbus received message");
        // A parse error, a missing "title" or any exception from a handler is caught here and only
        // logged. Because of this, the notification switch below is always turned back on.
        try {
            // event.content is the JSON text that holds "title" and the "oprContext" array the
            // handlers read. For example, title "wehxplatform-recallMgs" goes to deleteMsgRecall.
            JSONObject publicAccountEventJson = new JSONObject(event.content);
            String title = publicAccountEventJson.getString("title");
            LogUtils.printInfo("pubsub eventbus received message title:" + title);

            if ("wehxplatform-groupMgs".equals(title)) {
                syncGroupMsg(publicAccountEventJson);
            } else if ("wehxplatform-blackUserMgs".equals(title)) {
                syncBlackUser(publicAccountEventJson);
            } else if ("wehxplatform-servicenoisquiredMgs".equals(title)) {
                LogUtils.warn(MODULE_TAG, "WEHXPLATFORM_SERVICENOISQUIREDMGS");
            } else if ("wehxplatform-recallMgs".equals(title)) {
                deleteMsgRecall(publicAccountEventJson);
            } else if ("wehxplatform-updateMgs".equals(title)) {
                syncUpdateMsg(publicAccountEventJson);
            } else if ("wehxplatform-syncNoticeMgs".equals(title)) {
                syncGroupMsgToPC(publicAccountEventJson);
            } else if ("wehxplatform-MgsDnd".equals(title)) {
                updateMessageNotDisturb(publicAccountEventJson);
            } else if ("wehxplatform-node-sync-message".equals(title)) {
                syncMessage(publicAccountEventJson);
            }
        } catch (Exception e2) {
            LogUtils.error(MODULE_TAG, "performPublicAccountEvent error");
        }
        // Notifications come back on after all handler work, and each of the two entity classes is
        // announced once per event, even when the handler changed nothing.
        CacheManager.getInstance().setNotifyEnabled(true);
        CacheManager.getInstance().notifyChanged(PubsubEntity.class);
        CacheManager.getInstance().notifyChanged(ConversationEntity.class);
    }

    /**
     * Applies a "box" sync: copies the new state into isLocalVip, saves it, refreshes the IM list
     * and the details screen, and records an analytics event. It returns at once when no local
     * pubsub exists for nodeId. A failed UI refresh is logged, and the analytics event is still
     * sent.
     */
    private void settingChatList(String nodeId, int chatListHid) {
        if (RedirectProxy.redirect(
                "settingChatList(java.lang.String,int)",
                new Object[]{nodeId, new Integer(chatListHid)},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        PubsubEntity pubsubEntity = PubsubManager.getInstance().queryPubsub(nodeId);
        if (pubsubEntity == null) {
            return;
        }
        // chatListHid comes straight from "new_state" via optInt, so a missing state arrives as 0
        // and is stored as 0.
        pubsubEntity.isLocalVip = chatListHid;
        PubsubManager.getInstance().update(pubsubEntity);
        try {
            BundleAccessHelper.refreshMsgOnIMListIfVipChanged(pubsubEntity, true);
            W3PubSubDetailsActivity.refreshChatListSwitch();
        } catch (Exception e) {
            LogUtils.error(
                    MODULE_TAG,
                    "refreshMsgOnIMListIfVipChanged error"
            );
        }
        AnalyticsTracker.trackEvent("official_details_imlist", "置于消息列表", Pair.create("name", pubsubEntity.getPubsubName()), Pair.create("id", pubsubEntity.pubsubId), Pair.create("isON", Integer.valueOf(chatListHid)));
    }

    /**
     * Applies a "top" sync. isTop becomes true only when top is exactly 1; any other value,
     * including 0 from a missing "new_state", clears it.
     */
    private void settingTop(String nodeId, int top) {
        if (RedirectProxy.redirect(
                "settingTop(java.lang.String,int)",
                new Object[]{nodeId, new Integer(top)},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        PubsubEntity pubsubEntity = PubsubManager.getInstance().queryPubsub(nodeId);
        if (pubsubEntity != null) {
            pubsubEntity.isTop = (top == 1);
            PubsubManager.getInstance().update(pubsubEntity);
        }
        try {
            // The cloud save uses the settings built by PubsubHelper.buildTopSettings with module
            // id "6". It runs even when the pubsub was not found locally. Its result is only
            // logged by SettingCloudVipListener, and a thrown error is logged here.
            AppSettingsCloudProvider.getInstance().saveSettings(
                    "6",
                    PubsubHelper.buildTopSettings(),
                    new SettingCloudVipListener()
            );
        } catch (Exception e) {
            LogUtils.error(
                    MODULE_TAG,
                    "saveSettings error"
            );
        }
        // The analytics event needs the entity's name and id, so it is sent only when the entity
        // was found.
        if (pubsubEntity != null) {
            AnalyticsTracker.trackEvent("official_details_top", "置顶聊天", Pair.create("name", pubsubEntity.name), Pair.create("id", pubsubEntity.pubsubId), Pair.create("isON", top));
        }
    }

    /**
     * Applies an "attentions" sync. State 0 unsubscribes on the current thread, state 1 subscribes
     * on a separate executor task, and any other state is ignored.
     */
    private void syncAttentionStates(String nodeId, int states) {
        if (RedirectProxy.redirect(
                "syncAttentionStates(java.lang.String,int)",
                new Object[]{nodeId, new Integer(states)},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        // This lookup is used only by the state 0 branch; the state 1 branch loads its own copy
        // through PubsubHelper.loadPubsub.
        PubsubEntity pubsubEntity = PubsubManager.getInstance().queryPubsub(nodeId);
        if (states == 0) {
            if (pubsubEntity != null) {
                // Acts only when either field still marks the account as subscribed. It then sets
                // both fields to unsubscribed, clears the stored pubsub data and rough draft for
                // the node, and saves the entity.
                if (pubsubEntity.isSubscribe.equals("1") || pubsubEntity.isSubscribed) {
                    pubsubEntity.isSubscribe = String.valueOf(states);
                    pubsubEntity.isSubscribed = false;
                    MsgStoreHelper.clearPubsubData(nodeId);
                    RoughDraftHelper.clearRoughDraft(nodeId);
                    PubsubManager.getInstance().update(pubsubEntity);
                }
            }
        } else if (1 == states) {
            // The subscribe work is queued as its own WeExecutor.api task. It may finish after
            // handlePublicAccountEvent has already sent its batched cache notifications, so that
            // batch may not include this change.
            WeExecutor.api().execute(() -> {
                // The check inside the lambda passes a null target, unlike the method-level checks
                // that pass this.
                if (RedirectProxy.redirect(
                        "lambda$syncAttentionStates$1(java.lang.String,int)",
                        new Object[]{nodeId, new Integer(states)},
                        null,
                        RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
                ).isSupport) {
                    return;
                }

                PubsubEntity tempPubsubEntity = PubsubHelper.loadPubsub(nodeId);
                if (tempPubsubEntity == null) {
                    return;
                }
                // Updates only when either field says unsubscribed, then sets isSubscribe to "1"
                // and isSubscribed to true and saves.
                if (tempPubsubEntity.isSubscribe.equals("0") || !tempPubsubEntity.isSubscribed) {
                    tempPubsubEntity.isSubscribe = String.valueOf(states);
                    tempPubsubEntity.isSubscribed = true;
                    PubsubManager.getInstance().update(tempPubsubEntity);
                }
            });
        }
    }

    /**
     * Marks each pubsub listed in "oprContext" as blacked and unsubscribed. When that pubsub is
     * the conversation currently open in PublicAccountModule, it also posts a type 2000
     * PublicAccountEvent carrying the pubsub id on the default EventBus. performPublicAccountEvent
     * ignores non-zero types, so this event does not come back through this class's handlers.
     */
    private void syncBlackUser(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "syncBlackUser(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        try {
            PubsubManager pubsubManager = PubsubManager.getInstance();
            JSONArray contentArr = publicAccountEventJson.getJSONArray("oprContext");
            for (int i = 0; i < contentArr.length(); i++) {
                // getString throws when an entry lacks "serviceNodeId", which ends the loop; the
                // JSONException is logged below.
                PubsubEntity pubsubEntity = pubsubManager.queryPubsub(contentArr.getJSONObject(i).getString("serviceNodeId"));
                if (pubsubEntity != null) {
                    pubsubEntity.isSubscribed = false;
                    pubsubEntity.isBlacked = true;
                    pubsubManager.update(pubsubEntity);
                    if (pubsubEntity.pubsubId.equals(PublicAccountModule.conversationId)) {
                        PublicAccountEvent event = new PublicAccountEvent();
                        event.type = 2000;
                        event.content = pubsubEntity.pubsubId;
                        EventBus.getDefault().post(event);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.error(MODULE_TAG, "syncBlackUser error");
        }
    }

    /**
     * Handles incoming group messages. Each entry's raw content first goes to
     * MsgStoreHelper.handleIncomingMessage. Its send time is then stored as the offline
     * checkpoint. Finally a copy of the content with normalized id, status and image fields is
     * saved through MsgSaveHelper and reported to AnalyticsTracker.
     */
    private void syncGroupMsg(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "syncGroupMsg(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        try {
            JSONArray oprContext = publicAccountEventJson.getJSONArray("oprContext");
            for (int i = 0; i < oprContext.length(); i++) {
                org.json.JSONObject oprContextObj = oprContext.getJSONObject(i);
                String serviceNodeId = oprContextObj.optString("serviceNodeId");
                // "content" is required, and it must be JSON text for the parse further down. When
                // either fails, the JSONException ends the loop for all later entries, after
                // handleIncomingMessage has already run for this one.
                String content = oprContextObj.getString("content");
                MsgStoreHelper.handleIncomingMessage(serviceNodeId, content);
                // The time falls back from "sendTime" to "sentTime" to the current clock. For
                // example, an entry with only "sentTime":1700 gives 0 for sendTime, so endTime
                // becomes 1700.
                long endTime = oprContextObj.optLong("sendTime");
                if (endTime == 0) {
                    endTime = oprContextObj.optLong("sentTime");
                }
                if (endTime == 0) {
                    endTime = System.currentTimeMillis();
                }
                // The checkpoint is overwritten once per entry, so after the loop it holds the
                // last entry's time, not the largest.
                SpHelper.getInstance().putLong("get_off_line_message", endTime);

                org.json.JSONObject tempObj = new org.json.JSONObject(content);
                String messageStatusCode = "";
                // "status" is itself a JSON string inside content, and only its messageStatusCode
                // is kept. For example, "status":"{\"messageStatusCode\":\"2\"}" gives "2". A
                // status that is not JSON throws and ends the loop.
                if (!tempObj.isNull("status") && !TextUtils.isEmpty(tempObj.optString("status"))) {
                    org.json.JSONObject statusObj = new org.json.JSONObject(tempObj.optString("status"));
                    messageStatusCode = statusObj.optString("messageStatusCode");
                }
                // width, height and PicLink stay "" when absent or JSON null. Otherwise optString
                // turns the value into text, so a number 640 becomes "640".
                String width = "";
                if (!tempObj.isNull("width") && tempObj.has("width")) {
                    width = tempObj.optString("width");
                }
                String height = "";
                if (!tempObj.isNull("height") && tempObj.has("height")) {
                    height = tempObj.optString("height");
                }
                String picLink = "";
                if (!tempObj.isNull("PicLink") && tempObj.has("PicLink")) {
                    picLink = tempObj.optString("PicLink");
                }
                // When an entry has both "messageId" and "MsgId", the "MsgId" value wins because
                // it is read second.
                String msgId = "";
                if (oprContextObj.has("messageId")) {
                    msgId = oprContextObj.optString("messageId");
                }
                if (oprContextObj.has("MsgId")) {
                    msgId = oprContextObj.optString("MsgId");
                }
                // wecodeID is taken from the outer entry first and from the content only when the
                // entry's value is empty.
                String vd = oprContextObj.optString("wecodeID");
                if (TextUtils.isEmpty(vd)) {
                    vd = tempObj.optString("wecodeID");
                }
                // The content is parsed a second time into a fresh object. That copy is the one
                // that gets enriched and saved, while tempObj is only read.
                org.json.JSONObject contentObj = new org.json.JSONObject(content);
                // messageId comes from the content's "MsgId", while msgId comes from the outer
                // entry. Either one, when empty, becomes the decimal text of a random UUID's upper
                // 64 bits, which may begin with a minus sign.
                String messageId = "";
                if (contentObj.has("MsgId")) {
                    messageId = contentObj.getString("MsgId");
                }
                if (TextUtils.isEmpty(messageId)) {
                    messageId = "" + UUID.randomUUID().getMostSignificantBits();
                }

                if (TextUtils.isEmpty(msgId)) {
                    msgId = "" + UUID.randomUUID().getMostSignificantBits();
                }
                // These puts overwrite any same-named keys in the content, so every saved message
                // carries all seven keys, some possibly as empty strings.
                contentObj.put("messageId", messageId);
                contentObj.put("MsgId", msgId);
                contentObj.put("wecodeID", vd);
                contentObj.put("messageStatusCode", messageStatusCode);
                contentObj.put("width", width);
                contentObj.put("height", height);
                contentObj.put("PicLink", picLink);
                LogUtils.debug(
                        "publicMesageCode",
                        "" + messageStatusCode
                );

                // The message is saved under the entry's serviceNodeId, which may be "" because it
                // was read with optString.
                MsgSaveHelper.saveMessage(
                        serviceNodeId,
                        contentObj,
                        endTime
                );
                AnalyticsTracker.trackMessage(serviceNodeId, contentObj, endTime, "1", "1");
            }
        } catch (JSONException e) {
            LogUtils.error(MODULE_TAG, "syncGroupMsg error");
        }
    }

    /**
     * Applies a read sync from another device. For each entry, it marks the node's messages read
     * up to "readTime". Then, if the pubsub is subscribed and a conversation exists, it refreshes
     * the conversation's time, name, type, icon and unread state, saves it, and pushes it to the
     * IM list.
     */
    private void syncGroupMsgToPC(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "syncGroupMsgToPC(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        try {
            JSONArray contents = publicAccountEventJson.getJSONArray("oprContext");
            for (int i = 0; i < contents.length(); i++) {
                org.json.JSONObject content = contents.getJSONObject(i);
                String nodeId = content.optString("serviceNodeId");
                String  contentStr = content.optString("content");
                org.json.JSONObject temp = new org.json.JSONObject(contentStr);
                // readTime stays text and is used both as the mark-read bound and as the new
                // conversationTime; when it is missing, optString gives "".
                String timeStamp = temp.optString("readTime");

                // Marking read comes before queryUnreadCount, so the unread count read below
                // already reflects this sync.
                ImageLoader.getInstance().markReadBefore(nodeId, timeStamp);
                boolean isSuccess = false;
                PubsubEntity pubsubEntity = PubsubHelper.loadPubsub(nodeId);
                ConversationEntity conversationEntity = ConversationManager.getInstance().queryConversation(nodeId);
                if (pubsubEntity != null && pubsubEntity.isSubscribed && conversationEntity != null) {
                    conversationEntity.conversationTime = timeStamp;
                    conversationEntity.conversationName = pubsubEntity.getPubsubName();
                    conversationEntity.msgType = pubsubEntity.isVip() ? 1 : 0;
                    conversationEntity.conversationIconUrl = pubsubEntity.iconUrl;
                    int unHandledMsgCount = ImageLoader.getInstance().queryUnreadCount(nodeId);
                    // Both branches store the count, and isMsgBoxUnread is true exactly when it is
                    // non-zero. For example, 3 unread gives unreadCount 3 and isMsgBoxUnread true.
                    if (unHandledMsgCount == 0) {
                        conversationEntity.unreadCount = unHandledMsgCount;
                        conversationEntity.isMsgBoxUnread = false;
                    } else {
                        conversationEntity.unreadCount = unHandledMsgCount;
                        conversationEntity.isMsgBoxUnread = true;
                    }
                    isSuccess = ConversationManager.getInstance().updateConversation(conversationEntity);
                }
                // Entries without a subscribed pubsub or an existing conversation, or whose
                // updateConversation returned false, are not pushed to the IM list.
                if (!isSuccess) {
                    continue;
                }
                // A failed IM list push is logged for that entry, and the loop goes on with the
                // next one.
                try {
                    BundleAccessHelper.updateConversationOnIMList(conversationEntity);
                } catch (Exception e) {
                    LogUtils.error(
                            MODULE_TAG,
                            "BundleAccess.getInstance().callServiceSync failed..."
                    );
                }
            }
        } catch (JSONException e) {
            LogUtils.error(
                    MODULE_TAG,
                    "syncGroupMsgToPC json error"
            );
        }
    }

    /**
     * Handles node sync messages using only the first "oprContext" element; an empty array makes
     * getJSONObject(0) throw, which is logged. The inner "type" picks the action: "message_read",
     * "box", "top" or "attentions"; any other type does nothing.
     */
    private void syncMessage(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "syncMessage(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        try {
            if (readNodeIds == null) {
                readNodeIds = new ArrayList<>();
            }
            // Clearing here keeps node ids from an earlier call out of this call's list.
            readNodeIds.clear();
            JSONArray contents = publicAccountEventJson.getJSONArray("oprContext");
            org.json.JSONObject content = contents.getJSONObject(0);
            String contentStr = content.optString("content");
            org.json.JSONObject temp = new org.json.JSONObject(contentStr);
            String type = temp.optString("type");
            // For "message_read", "sync_data" is an array of objects with "node_id".
            // clearUnReadings is called even when "sync_data" is missing, with an empty list.
            if (type.equals("message_read")) {
                if (!temp.isNull("sync_data") && temp.has("sync_data")) {
                    JSONArray sync_data = temp.getJSONArray("sync_data");
                    for (int i = 0; i < sync_data.length(); i++) {
                        String nodeId = sync_data.getJSONObject(i).optString("node_id");
                        readNodeIds.add(nodeId);
                    }
                }
                UriCallBackHelper.clearUnReadings(readNodeIds);
            } else if (type.equals("box")) {
                // "box" and "top" read "new_state" and "node_id" at the top level of the content,
                // while "attentions" reads them from a "sync_data" object.
                int chatListHid = temp.optInt("new_state");
                String nodeId = temp.optString("node_id");
                settingChatList(nodeId, chatListHid);
            } else if (type.equals("top")) {
                int top = temp.optInt("new_state");
                String nodeId = temp.optString("node_id");
                settingTop(nodeId, top);
            } else if (type.equals("attentions")) {
                // An "attentions" payload without "sync_data" is ignored.
                if (!temp.isNull("sync_data") && temp.has("sync_data")) {
                    org.json.JSONObject sync_data = temp.getJSONObject("sync_data");
                    String nodeId = sync_data.optString("node_id");
                    int states = sync_data.optInt("new_state");
                    syncAttentionStates(nodeId, states);
                    LogUtils.info(
                            MODULE_TAG,
                            "attentions nodeId " + nodeId + "\tstates " + states
                    );
                }
            }
        } catch (JSONException e) {
            LogUtils.error(MODULE_TAG, "syncMessage error");
        }
    }

    /**
     * Applies message status updates. For each entry, it finds the stored message by "messageId",
     * puts the entry's content string under "status", puts "data" when it has a value, sets
     * messageStatusCode, and writes the message back through MsgStoreHelper. The offline
     * checkpoint is updated even when no stored message matches.
     */
    private void syncUpdateMsg(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "syncUpdateMsg(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        try {
            JSONArray oprContext = publicAccountEventJson.getJSONArray("oprContext");
            for (int i = 0; i < oprContext.length(); i++) {
                org.json.JSONObject objContent = oprContext.getJSONObject(i);
                // Here "content" is the status JSON text itself. A missing content throws, and one
                // that is not JSON throws at the parse below; both end the loop.
                String content = objContent.getString("content");
                String serviceNodeId = objContent.optString("serviceNodeId");
                String messageData = "";
                // isNull is also true for a missing key, so an absent "data" leaves messageData as
                // "".
                if (!objContent.isNull("data")) {
                    messageData = objContent.getString("data");
                }
                long endTime = objContent.optLong("sendTime");
                if (endTime == 0) {
                    endTime = objContent.optLong("sentTime");
                }
                if (endTime == 0) {
                    endTime = System.currentTimeMillis();
                }
                String messageStatusCode = "";
                if (!TextUtils.isEmpty(content)) {
                    org.json.JSONObject statusObj = new org.json.JSONObject(content);
                    messageStatusCode = statusObj.optString("messageStatusCode");
                }
                SpHelper.getInstance().putLong("get_off_line_message", endTime);
                // When no stored message has this id, the entry changes nothing besides the
                // checkpoint.
                MsgEntity tempMsg = ImageLoader.getInstance().findMsg(objContent.optString("messageId"));
                if (tempMsg != null) {
                    // The stored msgContent must be JSON text; otherwise the JSONException ends
                    // the loop.
                    org.json.JSONObject jsonObj = new org.json.JSONObject(tempMsg.msgContent);
                    // The status is stored as a string, not as a nested object, which matches how
                    // syncGroupMsg reads "status" back by parsing a string.
                    jsonObj.put("status", content);
                    LogUtils.debug(
                            "publicMesageCode",
                            "data " + messageData
                    );
                    // Empty data or "{}" leaves any existing "data" in the stored message
                    // unchanged.
                    if (!TextUtils.isEmpty(messageData) && !"{}".equals(messageData)) {
                        jsonObj.put("data", messageData);
                    }
                    tempMsg.msgContent = jsonObj.toString();
                    tempMsg.messageStatusCode = messageStatusCode;
                    LogUtils.debug(
                            "publicMesageCode",
                            "" + tempMsg.messageStatusCode
                    );
                    MsgStoreHelper.updateMessage(tempMsg);
                }
            }
        } catch (JSONException e2) {
            LogUtils.error(MODULE_TAG, "syncUpdateMsg error");
        }
    }

    /**
     * Applies a do-not-disturb sync from the first "oprContext" entry. Unlike the other handlers,
     * serviceNodeId is read from inside the parsed content, not from the entry. A parse error is
     * logged and the method carries on with the values read so far.
     */
    private void updateMessageNotDisturb(org.json.JSONObject publicAccountEventJson) {
        if (RedirectProxy.redirect(
                "updateMessageNotDisturb(org.json.JSONObject)",
                new Object[]{publicAccountEventJson},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        String serviceNodeId = "";
        String disturbFlag = "";
        try {
            JSONArray oprContext = publicAccountEventJson.getJSONArray("oprContext");
            org.json.JSONObject objContent = oprContext.getJSONObject(0);
            String content = objContent.optString("content");
            org.json.JSONObject temp = new org.json.JSONObject(content);
            disturbFlag = temp.optString("disturbFlag");
            serviceNodeId = temp.optString("serviceNodeId");
        } catch (JSONException e) {
            LogUtils.error(MODULE_TAG, "oprContext error");
        }
        PubsubEntity pubsubEntity = PubsubManager.getInstance().queryPubsub(serviceNodeId);
        if (pubsubEntity != null) {
            // isFree is true only for a flag of exactly "1"; "0", other text or a missing flag all
            // give false.
            pubsubEntity.isFree = disturbFlag.equals("1");
            PubsubManager.getInstance().update(pubsubEntity);
            // The conversation store gets the same flag, so the pubsub and its conversation agree.
            ConversationManager.getInstance().updateNotDisturb(serviceNodeId, pubsubEntity.isFree);

            // UI refresh errors are logged; the stored changes above are kept.
            try {
                BundleAccessHelper.refreshMsgOnIMListIfVipChanged(pubsubEntity, true);
                BundleAccessHelper.refreshNotDisturb(pubsubEntity.pubsubId);
                W3PubSubDetailsActivity.refreshNotDisturbSwitch(pubsubEntity.isFree);
            } catch (Exception e) {
                LogUtils.error(
                        MODULE_TAG,
                        "refreshMsgOnIMListIfVipChanged error"
                );
            }
        }
    }

    /**
     * Rebuilds a conversation's preview after a deletion, but only when lastDelete is true. It
     * takes the conversation's new last message and copies its content, type and send time into
     * the conversation, then hands off to updateMsgOnIMList. When nothing is left, the type comes
     * from the deleted message and the time is left unchanged.
     */
    private void updateMsgList(String nodeId, MsgEntity tempMsg, boolean lastDelete) {
        if (RedirectProxy.redirect(
                "updateMsgList(java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity,boolean)",
                new Object[]{nodeId, tempMsg, new Boolean(lastDelete)},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        if (lastDelete) {
            MsgEntity msgEntity = ImageLoader.getInstance().queryLastMsg(nodeId);
            boolean noreadState = false;
            String msgSendTime = "";
            String conversationType = "";
            if (msgEntity != null) {
                // The unread flag comes from the deleted message tempMsg, but only when another
                // message remains. For example, deleting an unread message with one message left
                // gives noreadState true, which later lowers the unread count by one.
                noreadState = State.ReadState.UNREAD.name().equals(tempMsg.msgReadState);
                msgSendTime = msgEntity.msgSendTime;
                conversationType = msgEntity.conversationType;
            } else {
                conversationType = tempMsg.conversationType;
            }
            ConversationEntity tempConversationEntity = ConversationManager.getInstance().findConversation(nodeId);
            if (tempConversationEntity != null) {
                // msgEntity may be null here when the conversation has no messages left.
                tempConversationEntity.conversationContent = CommonUtils.getConversationContent(msgEntity);
                tempConversationEntity.conversationType = conversationType;
                // The time is replaced only when a remaining message supplies one.
                if (!TextUtils.isEmpty(msgSendTime)) {
                    tempConversationEntity.conversationTime = msgSendTime;
                }
                updateMsgOnIMList(msgEntity, noreadState, tempConversationEntity);
            }
        }
    }

    /**
     * Completes the conversation from its pubsub (name, icon, 1 for VIP or 0), adjusts the unread
     * state, saves it, and pushes it to the IM list. Nothing is saved or pushed when the pubsub
     * cannot be loaded.
     */
    private void updateMsgOnIMList(MsgEntity msgEntity, boolean noreadState, ConversationEntity tempConversationEntity) {
        if (RedirectProxy.redirect(
                "updateMsgOnIMList(com.huawei.works.publicaccount.entity.MsgEntity,boolean,com.huawei.works.publicaccount.entity.ConversationEntity)",
                new Object[]{msgEntity, new Boolean(noreadState), tempConversationEntity},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        PubsubEntity pubsubEntity = PubsubHelper.loadPubsub(tempConversationEntity.conversationId);
        if (pubsubEntity != null) {
            tempConversationEntity.conversationName = pubsubEntity.getPubsubName();
            tempConversationEntity.conversationIconUrl = pubsubEntity.iconUrl;
            tempConversationEntity.msgType = pubsubEntity.isVip() ? 1 : 0;
            // The conversation open in PublicAccountModule is reset to 0 unread, and its box flag
            // is cleared.
            if (PublicAccountModule.conversationId.equals(tempConversationEntity.conversationId)) {
                tempConversationEntity.updateUnreadNum(0);
                tempConversationEntity.isMsgBoxUnread = false;
            } else {
                // Otherwise an unread deleted message lowers the count by one, never below zero,
                // and the box flag clears once the count reaches 0. For example, unreadCount 1
                // with noreadState true ends at 0 with isMsgBoxUnread false.
                if (noreadState && tempConversationEntity.unreadCount > 0) {
                    tempConversationEntity.unreadCount--;
                }
                if (tempConversationEntity.isMsgBoxUnread && tempConversationEntity.unreadCount == 0) {
                    tempConversationEntity.isMsgBoxUnread = false;
                }
            }
            ConversationManager.getInstance().saveConversation(tempConversationEntity);
            try {
                // With a remaining message, the conversation is updated on the IM list. With none,
                // refreshEmptyConversation receives the conversation's msgType, which is 0 or 1
                // after the assignment above.
                if (msgEntity != null) {
                    BundleAccessHelper.updateConversationOnIMList(tempConversationEntity);
                } else {
                    // No message left in the conversation
                    if (tempConversationEntity.msgType == 0) {
                        BundleAccessHelper.refreshEmptyConversation(tempConversationEntity, 0);
                    } else {
                        BundleAccessHelper.refreshEmptyConversation(tempConversationEntity, 1);
                    }
                }
            } catch (Exception e) {
                LogUtils.error(
                        MODULE_TAG,
                        "BundleAccess.getInstance().callServiceSync failed..."
                );
            }
        }
    }

    /**
     * Public entry for public-account events. A null event is logged and dropped, and events of
     * other types, such as the 2000 that syncBlackUser posts, return silently without logging.
     */
    public void performPublicAccountEvent(final PublicAccountEvent event) {
        if (RedirectProxy.redirect(
                "performPublicAccountEvent(com.huawei.it.w3m.core.eventbus.PublicAccountEvent)",
                new Object[]{event},
                this,
                RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$PatchRedirect
        ).isSupport) {
            return;
        }
        if (event == null) {
            LogUtils.error(
                    MODULE_TAG,
                    "onEvent, event is empty"
            );
            return;
        }
        // Only type 0 events with non-empty content are handled. They are handed to
        // WeExecutor.api, so the caller does not wait for the JSON work.
        if (event.type == 0) {
            if (TextUtils.isEmpty(event.content)) {
                LogUtils.error(
                        MODULE_TAG,
                        "onEvent, event content is empty"
                );
                return;
            }

            // The queued task captures the event; handlePublicAccountEvent does its own error
            // handling and re-enables cache notifications.
            WeExecutor.api().execute(() -> handlePublicAccountEvent(event));
        }
    }

    /**
     * Callback passed to saveSettings by settingTop. Both outcomes are only logged at debug level,
     * with no state change.
     */
    public static class SettingCloudVipListener implements CloudListener {

        /**
         * Beyond the redirect check, the constructor does nothing.
         */
        public SettingCloudVipListener() {
            if (RedirectProxy.redirect(
                    "PublicAccountMessageManager$SettingCloudVipListener()",
                    new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$SettingCloudVipListener$PatchRedirect
            ).isSupport) {
                return;
            }
        }

        /**
         * Logs the failed save's module id and returned array.
         */
        @Override
        public void onFail(String moduleid, JSONArray jsonArray) {
            if (RedirectProxy.redirect(
                    "onFail(java.lang.String,org.json.JSONArray)",
                    new Object[]{moduleid, jsonArray},
                    this,
                    RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$SettingCloudVipListener$PatchRedirect
            ).isSupport) {
                return;
            }
            LogUtils.debug(
                    "PublicAccountMessageManager",
                    "SettingCloudManager saveSettings onFail moduleid" + moduleid + " jsonArray " + jsonArray
            );
        }

        /**
         * Logs the successful save's module id and returned array.
         */
        @Override
        public void onSuccess(String moduleid, JSONArray jsonArray) {
            if (RedirectProxy.redirect(
                    "onSuccess(java.lang.String,org.json.JSONArray)",
                    new Object[]{moduleid, jsonArray},
                    this,
                    RedirectController.com_huawei_works_publicaccount_manager_PublicAccountMessageManager$SettingCloudVipListener$PatchRedirect
            ).isSupport) {
                return;
            }
            LogUtils.debug(
                    "PublicAccountMessageManager",
                    "SettingCloudManager saveSettings onSuccess moduleid" + moduleid + " jsonArray " + jsonArray
            );
        }
    }
}
