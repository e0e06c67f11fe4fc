/*
 * A Fragment that shows a public account's chat inside a group conversation. It keeps the loaded
 * rows in messageList, shows them through adapter in listView, and reads the current account from
 * pubsubEntity2. Handler messages are routed by their what code in updateUI5, which refreshes,
 * deletes, recalls or scrolls rows. The other methods subscribe, send menu commands, scale and
 * upload images, save VIP and top state to cloud settings, and cancel notifications. Every method
 * first asks RedirectProxy and skips its own body when the result reports isSupport.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.core.utility.ImageUtils;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.AppSettingsCloudProvider;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.utils.State;
import com.huawei.works.publicaccount.common.utils.ThreadPool;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.PubsubHelper;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.observe.MsgObservable;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.task.NotificationCache;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import com.huawei.works.publicaccount.ui.widget.ChatBottomBar;
import com.huawei.works.publicaccount.ui.widget.PubsubListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 群消息类型的公众号聊天界面
 */
public class PublicChatFragmentForIMgroup extends Fragment
        implements ChatEventListener, IMenuDialogAction, ConversationObserver, PubsubMessageAdapter.LifecycleRegister,
        View.OnTouchListener, View.OnClickListener {

    private static final String TAG = "PublicChatFragmentForIM";
    /**
     * Settings type used by both savePubsubEntityVip2 and savePubsubTopState2, so both write to
     * the same cloud settings type.
     */
    private static final String FIXED_EVENT_TYPE_VIP = "6";

    private ImageView directoryIcon;
    private ImageView menuIcon;
    private PubsubListView listView;
    /**
     * The rows the adapter shows; refreshUi2 removes rows from it, and its size is used as the
     * list position that scrolls to the newest row.
     */
    private List<PubsubMessageEntity> messageList;
    private Context appContext;
    private Activity activity;
    private PubsubMessageAdapter adapter;

    private ChatBottomBar chatBottomBar;
    private String pubsubId;
    private String groupId;
    /**
     * The account this chat belongs to; refreshPubsubInfoIfNecessary2 and cancelNotification3
     * return early when it is null.
     */
    private PubsubEntity pubsubEntity2;
    private MyMsgObserver observer;
    private boolean autoScroll;

    /**
     * 未读消息数量
     */
    private int unreadCount;
    private BottomMenuBar bottomMenuBar;
    private LinearLayout bottomBarLayout;
    private File photoFile;
    /**
     * Set to null only by dismissDialogIfNeeded2, and only after a showing dialog is dismissed.
     */
    private LoadingDialog progressDialog;
    private ToggleButton topToggle;
    private long followTime;
    private LinearLayout footerLayout;
    private LinearLayout footerLayout2;
    private LinearLayout emptyLayout;
    /**
     * Replaced with a new request each time sendContentCommand2 runs.
     */
    private PubsubRequest pubsubRequest;
    private String accountType;
    private View chatListLayout;

    private PubsubMessageAdapter.LifecycleCallback lifecycleCallback;

    /**
     * Dispatches a Handler Message by its what code; codes with no case here are ignored.
     */
    private void updateUI5(Message msg) {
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
                selectionPosition2(msg);
                break;
            // Code 6 passes the message to refreshUI first and only then rebuilds the list.
            case 6:
                refreshUI(msg);
                refreshList();
                break;
            case 7:
                MsgEntity msgEntity = (MsgEntity) msg.obj;
                refreshSendState(msgEntity);
                refreshList();
                // The category screen is refreshed with true only when the send result carries an
                // empty messageStatusCode.
                refreshCategorizationUI(TextUtils.isEmpty(msgEntity.messageStatusCode));
                break;
            case 10:
                recallMsg2((MsgEntity) msg.obj);
                break;
            case 11:
                refreshUi2((MsgEntity) msg.obj);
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
    private void recallMsg2(MsgEntity msgEntity) {
        if (RedirectProxy.redirect("recallMsg(com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{msgEntity}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        MsgEntity messageEntity = PubsubHelper.parseMsgEntity(msgEntity.msgContent);
        updateRecallListItemState(messageEntity);
    }

    private void updateUiForMsg(Message msg) {
        if (RedirectProxy.redirect("updateUIbyMsg(android.os.Message)", new Object[]{msg}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // Only code 100 is handled: when the top toggle is checked, the top state is applied
        // before the screen finishes with its result.
        if (msg.what == 100) {
            if (topToggle.isChecked()) {
                applyTopState();
            }
            finishWithResult2();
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
            uploadFile(path, token, msg);
        } catch (IOException e) {
            LogUtils2.info(TAG, "exception");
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


    private void refreshPubsubInfoIfNecessary2() {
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
    private void refreshUi2(MsgEntity msg) {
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

        adapter.setMessageList(messageList);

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
    private void requestPubsubDetail2(PubsubEntity pubsubEntity, String pubsubId) {
        if (RedirectProxy.redirect("requestPubsubDetail(com.huawei.works.publicaccount.entity.PubsubEntity,java.lang.String)", new Object[]{pubsubEntity, pubsubId}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The detail task runs on CommonUtils.executor instead of the AsyncTask default executor.
        new GetDetailsAsyncTask(activity, pubsubEntity, pubsubId, 3)
                .executeOnExecutor(CommonUtils.executor, new Void[0]);
    }

    private String addGroupIdToMenuUrl2(String groupId, String url) {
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


    private void savePubsubEntityVip2() {
        if (RedirectProxy.redirect("savePubsubEntityVip()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        LogUtils2.info(TAG, "savePubsubEntityVip");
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
            LogUtils2.error(TAG, e);
        }

    }

    private void visitMsg2(final String msgId) {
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
    private void addSubscribes3(PubsubEntity pubsubEntity) {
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
            LogUtils2.info(TAG, "height=" + height);
            listView.setKeyboardOpen(false);
        }
    }

    private void savePubsubTopState2() {
        if (RedirectProxy.redirect("savePubsubTopState()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Saves the settings from PubsubHelper.buildTopStateSettings under the same type as
            // the VIP list; failures are only logged.
            AppSettingsCloudProvider.getInstance().saveSettings(FIXED_EVENT_TYPE_VIP,
                    PubsubHelper.buildTopStateSettings(), new SettingCloudVipListener());
        } catch (Exception e) {
            LogUtils2.error(TAG, e);
        }

    }

    private MsgEntity buildMsg2(String msgType) {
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
        LogUtils2.info(TAG, msgType);
        return msgEntity;

    }

    /**
     * 未订阅的时候，隐藏相关的菜单按钮
     *
     * @param pubsubEntity
     */
    private void cancelMenu2(PubsubEntity pubsubEntity) {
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
    private void selectionPosition2(Message msg) {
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

    private void cancelNotification3() {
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
            LogUtils2.error(TAG, e);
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
        hideView(appContext, bottomBarLayout);
        showView(appContext, chatBottomBar);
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

    private void dismissDialogIfNeeded2() {
        if (RedirectProxy.redirect("dismissDialogIfNeeded()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // A dialog that exists but is not showing is neither dismissed nor cleared.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
