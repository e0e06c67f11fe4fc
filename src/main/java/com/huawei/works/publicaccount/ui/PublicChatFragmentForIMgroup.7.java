package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.common.utils.State;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubJsonParser;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.network.RequestBuilder;
import com.huawei.works.publicaccount.network.listener.PubsubResult;
import com.huawei.works.publicaccount.observe.MsgEventDispatcher;
import com.huawei.works.publicaccount.observe.MsgObservable;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import com.huawei.works.publicaccount.ui.widget.MessageSensitive;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicChatFragmentForIMgroup extends Fragment
    implements ChatEventListener, IMenuDialogAction, ConversationObserver, PubsubMessageAdapter.LifecycleRegister,
    View.OnTouchListener, View.OnClickListener {
    private PubsubEntity pubsubEntity;

    public static final HashSet<String> sentPacketIds = null;

    private List<PubsubMessageEntity> messageList;

    private PubsubRequest pubsubRequest;

    private View rootView;

    private Animation showAnim;

    private BottomMenuBar bottomMenuBar;

    private String pubsubId;

    private MyMsgObserver observer;

    private int unreadCount;
    private long followTime;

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
                PublicChatFragmentForIMgroup.this.showLoading(true);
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
                            LogUtils2.error("PublicChatFragmentForIM", e);
                        }
                    } else {
                        success = false;
                        LogUtils2.info("PublicChatFragmentForIM", "getAllServiceNoInfoSync, save pubsub failed!");
                    }
                } else {
                    success = false;
                    LogUtils2.info("PublicChatFragmentForIM", "getAllServiceNoInfoSync, pubsubEntityList is empty!");
                }
            } else {
                ex = result.getException();
                LogUtils2.info("PublicChatFragmentForIM", "getAllServiceNoInfoSync failed!");
            }

            if (FileOpenChecker.isActivityInvalid(activityRef.get())) {
                return;
            }
            if (success) {
                PublicChatFragmentForIMgroup.this.onDetailsLoaded(pubsubEntity, mode);
            } else {
                PublicChatFragmentForIMgroup.this.onDetailsFailed(ex, mode);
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

    public class PublicNoChatListActivityHandler extends Handler {

        private PublicNoChatListActivityHandler() {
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
            handleNoChatListMessage(msg);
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
            handleW3Message(msg);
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
            PublicChatFragmentForIMgroup.this.handleMenuFailure(e);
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
                    LogUtils2.info("PublicChatFragmentForIM", "response body");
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
                LogUtils2.info("PublicChatFragmentForIM", jsonObject.toString());
            } catch (Exception e) {
                LogUtils2.error("PublicChatFragmentForIM", e);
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
                PublicChatFragmentForIMgroup.this.handleSendFailure(e);
            } catch (JSONException ex) {
                LogUtils2.error("PublicChatFragmentForIM", ex);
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
                LogUtils2.error("PublicChatFragmentForIM", e);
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
                LogUtils2.error("PublicChatFragmentForIM", e);
            }
        }
    }
}
