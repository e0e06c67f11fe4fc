/*
 * Holds the background loaders, observers and listeners of a chat fragment that shows a public
 * account's message list. PubsubTask and UnReadTask read messages from ImageLoader off the main
 * thread and hand the result to showList when they finish. MyMsgObserver turns receive, send,
 * update and delete callbacks into Handler messages with what 6, 7 and 11, posted through
 * getUiHandler. UnreadHandler turns incoming Handler messages into updateUnreadCount calls, the
 * two animation listeners hide or show a view when an animation ends, and PicScannerClient runs a
 * one-shot media scan of the photo file. Every method first asks RedirectProxy.redirect whether a
 * patch takes over the call and, when isSupport is true, returns at once and skips the body below.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.db.ImageLoader;
import com.huawei.works.publicaccount.entity.ChatItem;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.observe.MsgObserver;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

/**
 * The nested tasks and observer feed this fragment through showList, getMessageList, getUiHandler
 * and handleSentMessage. The static nested types hold the fragment only weakly, while the inner
 * ones reach it through the enclosing instance.
 */
public class PublicChatFragmentForIMgroup extends Fragment implements ChatEventListener,
        IMenuDialogAction, ConversationObserver, PubsubMessageAdapter.LifecycleRegister, View.OnTouchListener, View.OnClickListener  {

    // 消息状态码等于该值的消息才会保留在列表中
    public static String defaultFlag;


    private BottomMenuBar bottomMenuBar;
    private LinearLayout bottomBarLayout;

    /**
     * Selects the query in queryMessages: null or "0" reads messages for all apps, and any other
     * value reads only that app's messages. In MyMsgObserver, "0" also lets every wecode message
     * through.
     */
    private String appId;

    /**
     * Passed to CommonUtils.isWecodeAccount in onReceiveMsg to decide whether incoming messages
     * are filtered by appId.
     */
    private String accountType;

    private MyMsgObserver observer;
    private List<ChatItem> chatItems;

    private String lastMsgId2;
    private PubsubEntity pubsubEntity2;

    private boolean isInitialized;


    public static final HashSet<String> sentPacketIds = null;

    private PubsubRequest pubsubRequest;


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
                LogUtils2.error("PublicChatFragmentForIM", e);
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
            PublicChatFragmentForIMgroup fragment = (PublicChatFragmentForIMgroup) fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // The third argument true selects the unread path; PubsubTask passes false to the same
            // showList.
            showList(fragment, res,true);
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
                LogUtils2.info("PublicChatFragmentForIM", "lastMsgSendTime=" + lastMsgSendTime);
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
                LogUtils2.error("PublicChatFragmentForIM", e);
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
            Activity activity = (Activity) this.activityRef.get();
            // The result is shown only while the Activity is still reachable and isActivityInvalid
            // does not reject it; otherwise it is dropped silently.
            if (activity != null && !FileOpenChecker.isActivityInvalid(activity)) {
                // Uses the enclosing fragment directly, not a weak reference, and passes false for
                // the non-unread path of showList.
                showList(PublicChatFragmentForIMgroup.this, res,false);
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
            if (!FileOpenChecker.isActivityInvalid((Activity) this.activityRef.get())) {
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
            if (!FileOpenChecker.isActivityInvalid((Activity) this.activityRef.get())) {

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
            if (!FileOpenChecker.isActivityInvalid((Activity) this.activityRef.get())) {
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
            if (!FileOpenChecker.isActivityInvalid((Activity) this.activityRef.get())) {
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
                PublicChatFragmentForIMgroup fragment = (PublicChatFragmentForIMgroup) this.fragmentRef.get();
                if (fragment == null) {
                    return;
                }
                // Passes msg.what minus 2. For example, what 5 passes 3 to updateUnreadCount, and
                // any what below 2 passes a negative value.
                PublicChatFragmentForIMgroup.updateUnreadCount(fragment, msg.what - 2);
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
            // 8 is View.GONE, so the view leaves the layout once the animation ends; start and
            // repeat do nothing.
            this.targetView.setVisibility(8);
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
                LogUtils2.info("PublicChatFragmentForIM", "exception");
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
            // 0 is View.VISIBLE, so the view appears only when the animation has finished, not
            // when it starts.
            this.targetView.setVisibility(0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            if (RedirectProxy.redirect("onAnimationRepeat(android.view.animation.Animation)", new Object[]{animation}, this,
                    RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$MyAnimationListener$PatchRedirect).isSupport) {
            }
        }
    }
}
