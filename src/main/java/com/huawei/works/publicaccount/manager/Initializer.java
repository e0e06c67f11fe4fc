/*
 * Keeps one shared instance that, once started, schedules a background public-account sync
 * followed by a chain of follow-up steps. start passes through a 3-second throttle that hands
 * syncPublicAccount to WeExecutor. That method runs the PubsubSyncManager sync and starts
 * TaskManager tasks on the first sync after start or reset. It then fetches module 6 cloud
 * settings, whose callback applies VIP and top flags, requests welcome messages for official
 * accounts outside lite mode, and rewrites stored conversation previews. The started, synced and
 * lastSyncTime fields carry state between calls, and reset clears all three so start can run the
 * whole path again.
 */
package com.huawei.works.publicaccount.manager;

import android.text.TextUtils;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.CloudListener;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.ContentHelper;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;



import com.huawei.works.publicaccount.network.MessageParser;
import com.huawei.works.publicaccount.network.PubsubApi;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;
import com.huawei.works.publicaccount.task.TaskManager;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Singleton reached through getInstance; the static block below builds the instance when the class
 * is initialised, so callers never construct it.
 */
public class Initializer {
    /**
     * Assigned once by createInstance from the static initialiser, so getInstance returns the same
     * object for the life of the class.
     */
    private static Initializer instance;
    /**
     * Guards start so a second call only logs and returns; only reset sets it back to false.
     */
    private boolean started;
    /**
     * False until the first syncPublicAccount completes its PubsubSyncManager sync;
     * syncPublicAccount passes its negation to onPublicAccountSyncFinished, so TaskManager tasks
     * start only on the first sync after construction or reset.
     */
    private boolean synced;
    /**
     * Wall-clock milliseconds of the last accepted sync request; starting at 0 means the first
     * request always passes the throttle.
     */
    private long lastSyncTime;

    private Initializer() {
        started = false;
        synced = false;
    }

    private static void createInstance() {
        instance = new Initializer();
    }

    public static Initializer getInstance() {
        return instance;
    }

    /**
     * Reads the "official_id_list_top" setting of every module 6 entry, parses its string value as
     * a JSON object keyed by pubsub id, and treats only the value "1" as top. The flag is written
     * to the matching PubsubEntity and, when present, to the "PUBSUB" conversation. Any exception,
     * such as a non-object element or a missing "settings" array, ends the whole scan, but
     * accounts already updated stay updated.
     */
    private void savePublicAccountTop(JSONArray responses) {
        try {
            for (int i = 0; i < responses.length(); i++) {
                JSONObject obj_ = (JSONObject) responses.get(i);
                if (obj_.getInt("moduleid") == 6) {
                    JSONArray item_ = obj_.getJSONArray("settings");
                    for (int j = 0; j < item_.length(); j++) {
                        JSONObject object = (JSONObject) item_.get(j);
                        String key_ = object.optString("key");
                        // Only the first matching setting inside a module entry is applied,
                        // because of the break after the inner loop.
                        if ("official_id_list_top".equals(key_)) {
                            String value = object.getString("value");
                            JSONObject jsonobject = new JSONObject(value);
                            Iterator<String> iterator = jsonobject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String isTop = jsonobject.optString(key);
                                // For example, {"a1":"1","b2":"0"} marks account a1 as top and b2
                                // as not top; any value other than "1", including 1 stored as a
                                // JSON number whose string form is "1", follows optString's
                                // conversion.
                                boolean boolIsTop = "1".equals(isTop);

                                PubsubEntity pubsubEntity = PubsubManager.getInstance().getPubsub(key);
                                if (pubsubEntity != null) {
                                    pubsubEntity.isTop = boolIsTop;
                                    PubsubManager.getInstance().update(pubsubEntity);
                                }
                                // The conversation is updated even when no PubsubEntity exists for
                                // the id, since the two lookups are independent.
                                ConversationEntity conversationEntity = MsgSaveHelper.getConversation(key, "PUBSUB");
                                if (conversationEntity != null) {
                                    MsgSaveHelper.setConversationTop(conversationEntity, boolIsTop);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error( "Initializer", "savePublicAccountTop error");
        }
    }

    /**
     * Applies the "official_id_list" setting, a JSON object mapping pubsub id to an integer VIP
     * flag, to stored PubsubEntity records and notifies listeners of each change. getInt throws on
     * a non-numeric value, and the catch below then stops processing of the remaining ids.
     */
    private void savePublicAccountVip(JSONArray responses) {
        try {
            for (int i = 0; i < responses.length(); i++) {
                JSONObject obj_ = (JSONObject) responses.get(i);
                if (obj_.getInt("moduleid") == 6) {
                    JSONArray item_ = obj_.getJSONArray("settings");
                    for (int j = 0; j < item_.length(); j++) {
                        JSONObject object = (JSONObject) item_.get(j);
                        String key_ = object.optString("key");
                        if ("official_id_list".equals(key_)) {
                            String value = object.getString("value");
                            JSONObject jsonobject = new JSONObject(value);
                            Iterator<String> iterator = jsonobject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                int isVip = jsonobject.getInt(key);
                                PubsubEntity pubsubEntity = PubsubManager.getInstance().getPubsub(key);
                                // The comparison uses the server value before the fixed-VIP
                                // override. For example, a fixed-VIP account stored as 1 that
                                // receives 0 still enters this block, is forced back to 1, and is
                                // updated and notified anyway.
                                if (pubsubEntity != null && pubsubEntity.isLocalVip != isVip) {
                                    pubsubEntity.isLocalVip = isVip;
                                    if (CommonUtils.isFixedVip(pubsubEntity.pubsubId)){
                                        pubsubEntity.isLocalVip = 1;
                                    }
                                    PubsubManager.getInstance().update(pubsubEntity);
                                    BundleAccessHelper.notifyPubsubUpdated(pubsubEntity, false);
                                }
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error( "Initializer", "savePublicAccountVip error");
        }
    }

    /**
     * Throttles sync requests to one per 3000 ms of wall-clock time. For example, with
     * lastSyncTime at 10000, a call at 12500 is dropped because 9500 is not greater than 10000,
     * while a call at 13001 runs and records 13001.
     */
    private void syncPublicAccountIfNecessary() {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - 3000) > lastSyncTime) {
            lastSyncTime = nowTime;
            // The sync runs on a WeExecutor thread, so start returns before any of the sync steps
            // finish.
            WeExecutor.api().execute(() -> syncPublicAccount());
        }
    }

    /**
     * Requests cloud settings for module "6". VIP flags are applied before top flags, inside the
     * success callback, so they land whenever that callback fires rather than before the rest of
     * syncPublicAccount continues. A failure is only logged.
     */
    private void syncPublicAccountVipAndTop() {
        JSONArray jsonArray = new JSONArray();
        AppSettingsCloudProvider.getInstance().getSettings("6", new CloudListener() {
            @Override
            public void onSuccess(String moduleId, JSONArray jsonArray) {
                LogUtils.debug("SettingCloudManager getSettings onSuccess moduleid" + moduleId + " jsonArray " + jsonArray);
                savePublicAccountVip(jsonArray);
                savePublicAccountTop(jsonArray);
            }

            @Override
            public void onFail(String moduleId, JSONArray jsonArray) {
                LogUtils.debug("SettingCloudManager getSettings onFail moduleid" + moduleId + " jsonArray " + jsonArray);
            }
        });
    }

    /**
     * Rewrites each stored conversation preview: the content is first run through
     * ContentHelper.parseContent, then its trailing type tag is replaced by the current resource
     * string. A conversation is saved and broadcast only when the result differs from what is
     * stored. A failed notification is logged and the loop moves on to the next conversation.
     */
    private void updateConversationContent() {
        List<ConversationEntity> conversationList = ConversationManager.getInstance().queryAll();
        for (int i = 0; i < conversationList.size(); i++) {
            ConversationEntity entity = conversationList.get(i);
            if (!TextUtils.isEmpty(entity.conversationContent)) {
                String content = ContentHelper.parseContent(entity.conversationContent);
                content = adaptLanguage(entity, content);
                // The comparison is against the stored content, not the parsed text, so a change
                // made by parseContent alone also triggers an update.
                if (!content.equals(entity.conversationContent)) {
                    entity.conversationContent = content;
                    ConversationManager.getInstance().update(entity);
                    try {
                        BundleAccessHelper.notifyConversationUpdated(entity);
                    } catch (Exception e) {
                        LogUtils.error( "Initializer", "updateConversationContent error");
                    }
                }
            }
        }
    }

    /**
     * Checks the content against fifteen bracketed suffixes in turn and rewrites only the first
     * one that matches; content with none of them is returned unchanged. The entity argument does
     * not take part in the result.
     */
    private String adaptLanguage(ConversationEntity entity, String content) {
        if (content.endsWith("[\u56fe\u7247]")) {
            return getImageString(content, "[\u56fe\u7247]");
        }
        if (content.endsWith("[Image]")) {
            return getImageEnString(content, "[Image]");
        }
        if (content.endsWith("[\u97f3\u9891]")) {
            return getAudioCnString(content, "[\u97f3\u9891]");
        }
        if (content.endsWith("[Audio]")) {
            return getAudioEnString(content, "[Audio]");
        }
        if (content.endsWith("[\u89c6\u9891]")) {
            return getVideoCnString(content, "[\u89c6\u9891]");
        }
        if (content.endsWith("[Video]")) {
            return getVideoEnString(content, "[Video]");
        }
        if (content.endsWith("[\u6587\u6863]")) {
            return getDocCnString(content, "[\u6587\u6863]");
        }
        if (content.endsWith("[Document]")) {
            return getDocEnString(content, "[Document]");
        }
        if (content.endsWith("[\u8d44\u8baf]")) {
            return getNewsCn(content, "[\u8d44\u8baf]");
        }
        if (content.endsWith("[News]")) {
            return getNewsEn(content, "[News]");
        }
        if (content.endsWith("[\u540d\u7247]")) {
            return getCardCn(content, "[\u540d\u7247]");
        }
        if (content.endsWith("[Name Card]")) {
            return getCardEn(content, "[Name Card]");
        }
        if (content.endsWith("[\u7edf\u4e00\u8d44\u8baf]")) {
            return getRichNewsCN(content, "[\u7edf\u4e00\u8d44\u8baf]");
        }
        if (content.endsWith("[\u968f\u624b\u62cd]")) {
            return getPhotoNews(content, "[\u968f\u624b\u62cd]");
        }
        if (content.endsWith("[Uniform news]")) {
            return getRichNewsEN(content, "[Uniform news]");
        }
        return content;
    }

    /**
     * Every helper below keeps the text before the last occurrence of the tag and appends a
     * localized string resource. Because adaptLanguage has already confirmed the content ends with
     * that tag, lastIndexOf always finds it at the very end. For example, "Bob:[Audio]" becomes
     * "Bob:" followed by the audio resource text.
     */
    private String getAudioCnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_audio));
    }

    private String getAudioEnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_audio));
    }

    /**
     * The two card helpers append the same name_card resource, so either tag form converges on one
     * string.
     */
    private String getCardCn(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_name_card));
    }

    private String getCardEn(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_name_card));
    }

    private String getDocCnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_document));
    }

    private String getDocEnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_document));
    }

    private String getImageEnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_image));
    }

    /**
     * Shares the image resource with getImageEnString, so a preview stored with either image tag
     * is shown in the current language.
     */
    private String getImageString(String conent, String replaceString) {
        String revert = conent.substring(0, conent.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_image));
    }

    private String getNewsCn(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_news));
    }

    private String getNewsEn(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_news));
    }

    /**
     * Replaces its tag with the name_photo resource rather than the news or image strings.
     */
    private String getPhotoNews(String content, String replaceString){
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_name_photo));
    }

    /**
     * The two rich-news helpers append the same richnews resource.
     */
    private String getRichNewsCN(String content, String replaceString){
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_richnews));
    }

    private String getVideoCnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_video));
    }

    private String getVideoEnString(String content, String replaceString) {
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_video));
    }

    private String getRichNewsEN(String content, String replaceString){
        String revert = content.substring(0, content.lastIndexOf(replaceString));
        return revert.concat(WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_chat_list_message_richnews));
    }


    /**
     * The steps must run in this order. The account sync runs first, so the flags, messages and
     * previews work on refreshed data. synced is flipped only after onPublicAccountSyncFinished
     * has seen the old value, which is what limits task startup to the first run.
     */
    private void syncPublicAccount() {
        PubsubSyncManager.getInstance().sync();
        onPublicAccountSyncFinished(!synced);
        synced = true;
        syncPublicAccountVipAndTop();
        // Welcome-message requests are skipped entirely in lite mode.
        if(!WelinkCoreApi.getInstance().isLiteMode()){
            officialAutoReply();
        }
        updateConversationContent();
    }

    /**
     * For each subscribed official account with no stored messages, requests an auto-reply "text"
     * message once per account. The shared-preference key pubsubId + "get_load_welcome_message"
     * reads 0 until getResponseData stores 1, and a failed or unsuccessful HTTP response leaves it
     * at 0, so the request is repeated on a later sync.
     */
    private void officialAutoReply() {
        String selection = "pubsub_is_official=?";
        List<PubsubEntity> pubsubList = PubsubManager.getInstance().query(selection, new String[]{"1"});
        // A null or empty query result ends the method without any requests.
        if (pubsubList == null || pubsubList.isEmpty())
            return;
        for (final PubsubEntity pubsubEntity : pubsubList) {
            if (pubsubEntity == null || (!pubsubEntity.isSubscribed)) {
                continue;
            }
            // An account that already has messages gets no welcome request, whatever its flag
            // holds.
            List<MsgEntity> msgList = ImageLoader.getInstance().queryMessages(pubsubEntity.pubsubId, 10);
            if (msgList == null || msgList.isEmpty()) {
                final SpHelper spHelper = SpHelper.getInstance();
                if (spHelper.getLong(pubsubEntity.pubsubId + "get_load_welcome_message") == 0) {
                    RetrofitResponseListener<String> callback = new RetrofitResponseListener<String>() {
                        @Override
                        public void onFailure(BaseException t) {
                            LogUtils.error( "Initializer", "officialAutoReply error");
                        }

                        @Override
                        public void onResponse(RetrofitResponse<String> rr) {
                            retrofit2.Response<String> response = rr.getResponse();
                            if (response != null && response.isSuccessful()) {
                                getResponseData(response, pubsubEntity, spHelper);
                            }
                        }
                    };
                    // The request carries the tenant id from LoginManager, and its result arrives
                    // asynchronously through the callback above.
                    new PubsubApi().requestAutoReply(pubsubEntity.pubsubId, "text", LoginManager.getInstance().getTenantId(), callback);
                }
            }
        }
    }

    /**
     * Receives true only when syncPublicAccount is running for the first time since construction
     * or reset.
     */
    private void onPublicAccountSyncFinished(boolean justEnter) {
        if (justEnter) {
            TaskManager.getInstance().startTasks();
        }
    }

    /**
     * 获取响应数据
     */
    private void getResponseData(retrofit2.Response<String> response, PubsubEntity pubsubEntity, SpHelper spHelper) {
        // Parses the response body as JSON and saves it as a message. Both an empty body and a
        // "text" message with empty content count as done and store 1 without saving anything. A
        // JSONException skips the flag, so the request is retried on a later sync.
        try {
            String result = response.body();
            if (!TextUtils.isEmpty(result)) {
                JSONObject body = new JSONObject(result);
                String messageType = MessageParser.getMsgType(body);
                String messageContent = MessageParser.getMsgContent(body);
                if (TextUtils.equals(messageType, "text") && TextUtils.isEmpty(messageContent)) {
                    spHelper.putLong(pubsubEntity.pubsubId + "get_load_welcome_message", 1L);
                    return;
                }
                String msgId = "";
                if (body.has("MsgId")) {
                    msgId = body.getString("MsgId");
                }
                // messageId keeps the server's MsgId when present; otherwise it becomes the
                // decimal form of a random UUID's upper 64 bits, such as "-4736215630941127385".
                // MsgId itself is then always overwritten with a fresh random value.
                body.put("messageId", TextUtils.isEmpty(msgId) ? "" + UUID.randomUUID().getMostSignificantBits() : msgId);
                body.put("isWelcomeMsg", "0");
                body.put("MsgId", "" + UUID.randomUUID().getMostSignificantBits());
                MsgSaveHelper.saveMessage(pubsubEntity.pubsubId, body);
            }
            // Reached both after saving and when the body was empty.
            spHelper.putLong(pubsubEntity.pubsubId + "get_load_welcome_message", 1L);
        } catch (JSONException e) {
            LogUtils.error( "Initializer", "getResponseData json error");
        }

    }

    /**
     * Returns the instance to its constructed state, so the next start is accepted, passes the
     * throttle because lastSyncTime is 0, and restarts TaskManager tasks after its first sync.
     */
    public void reset() {
        started = false;
        synced = false;
        lastSyncTime = 0;
    }

    static {
        createInstance();
    }

    /**
     * A call made while started is true is only logged. Otherwise the sync is scheduled, unless
     * the 3-second throttle drops it, and started is set before the background sync has run.
     */
    public void start() {
        if (started) {
            LogUtils.info("Initializer", "Initializer can only launch once");
            return;
        }

        syncPublicAccountIfNecessary();

        started = true;
    }
}
