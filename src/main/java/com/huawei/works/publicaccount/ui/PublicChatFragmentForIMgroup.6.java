/*
 * Shows one public account either as a chat screen or as a details screen, picked by isChatMode
 * when the view is created. Chat mode wires up the message list, its adapter and the bottom bar;
 * details mode sets up the detail layout and ConversationManager. Lifecycle callbacks pass on to
 * the adapter's registered LifecycleCallback, set and clear the module's current conversation id,
 * save and restore drafts, and on destroy release requests, the media scanner and the message
 * observer. EventBus PublicAccountEvents for the matching id refresh the page, close it or reset
 * its messages. Each overridden or public method first asks RedirectProxy, and returns early when
 * the call is reported as handled there.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.welink.core.api.CloudListener;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.PublicAccountModule;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.entity.ChatItem;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.helper.RoughDraftHelper;
import com.huawei.works.publicaccount.manager.ConversationManager;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubRequest;
import com.huawei.works.publicaccount.network.api.ApiCallback;
import com.huawei.works.publicaccount.network.api.ApiResult;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.observe.MsgEventDispatcher;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import com.huawei.works.publicaccount.ui.widget.ChatBottomBar;
import com.huawei.works.publicaccount.ui.widget.PubsubListView;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class PublicChatFragmentForIMgroup extends Fragment implements ChatEventListener, IMenuDialogAction, ConversationObserver, PubsubMessageAdapter.LifecycleRegister, View.OnTouchListener, View.OnClickListener {
    /**
     * Static, so one set is shared by every instance of this fragment; reSendMessage passes the
     * packet id of each resent text or image message to this set's add.
     */
    public static final HashSet<String> sentPacketIds = null;

    /**
     * Keyed by list position: reSendMessage stores the rebuilt entity at the position of the
     * message being resent. Cleared in onDestroy in chat mode.
     */
    private SparseArray<PubsubMessageEntity> messageMap;
    private ChatObserverImpl observer;
    private MsgHandler handler;

    private Activity activity;
    private View rootView;
    private String appId;
    private String pubsubId;
    private String chatId;
    private String lastMsgId;
    private String nodeId;
    private PubsubEntity pubsubEntity;
    private PubsubEntity pubsubEntity2;
    /**
     * Reset to false in onDestroy when in chat mode.
     */
    private boolean initialized;

    private List<PubsubMessageEntity> messageList;
    private List<MsgEntity> msgEntities;
    private List<ChatItem> chatItems;
    private PubsubListView listView;
    private LinearLayout emptyLayout;
    private LinearLayout bottomBarLayout;
    /**
     * Read from the "unReadNum" argument, defaulting to 0 when that key is absent.
     */
    private int unreadCount;
    /**
     * 是否拦截点击事件
     */
    private boolean isClickBlocked;
    /**
     * Given the nodeId in onCreateView and fed messageList by refresh; event 3002 clears it with
     * setData(null).
     */
    private PubsubMessageAdapter adapter;
    /**
     * Each of these three requests is cancelled and set to null in onDestroy in chat mode, so no
     * callback is left pending for a destroyed page.
     */
    private PubsubRequest pubsubRequest;
    private PubsubRequest subscribeRequest;
    private PubsubRequest menuCommandRequest;

    private ChatBottomBar chatBottomBar;
    private BottomMenuBar bottomMenuBar;

    private long followTime;

    private RelativeLayout codeLayout;
    private ToggleButton vipToggle;
    private ImageView directoryIcon;
    private ImageView menuIcon;

    private EmptyHolder placeholderHolder;
    private boolean isChatMode; //true chatMode ,false pubsubdetails
    private View detailView; //公众号详情页

    /**
     * Created with a null argument in details mode only.
     */
    private W3PubSubDetailsActivityHandler pendingHandler;
    /**
     * Created in chat mode with a PicScannerClient and disconnected in onDestroy.
     */
    private MediaScannerConnection mediaScanner;
    private ConversationManager convoMgr;
    private Context appContext;
    /**
     * Set through register(); only one callback is held, so a later registration replaces the
     * earlier one. It receives onPause, onResume and onDestroy only in chat mode.
     */
    private PubsubMessageAdapter.LifecycleCallback lifecycleCallback;
    /**
     * Cancelled in onDestroy in details mode if it has not yet finished.
     */
    private AsyncTask<Void, Void, ApiResult<List<PubsubEntity>>> loadTask;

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
            toggleStickOnTop();
        } else if (v.getId() == R.id.pub_msg_settings_chat_list) {
            toggleShowInChatList();
            if (vipToggle != null) {
                LogUtils.info("PublicAccount", "PublicChatFragmentForIMgroup------>置于消息列表" + vipToggle.isChecked());
            }
        } else if (v.getId() == R.id.look_twodimenstion_layout) {
            showQrCode(pubName, pubId);
        } else if (v.getId() == R.id.tv_history_region) {
            openHistory(pubName, pubId);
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

                hideView(null, chatBottomBar);
                showView(null, bottomBarLayout);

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
            pendingHandler = new W3PubSubDetailsActivityHandler(null);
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
                chatBottomBar.post(this::onDraftRestored);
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
            sendContentCommand(msg, "text", chatItem.text);
        } else if (MessageType.FILE_IMAGE.getValue().equals(msg.msgType)) {
            String filePath = CommonUtils.getImagePath(msg);
            if (!TextUtils.isEmpty(filePath)) {
                sentPacketIds.add(msg.packetId);
                upload(filePath, "hw_common_iresource", msg);
            } else {
                LogUtils.debug("PublicChatFragmentForIM", "reSendMessage, image, path is empty");
            }
        }
    }

    public void refresh() {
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
        Intent intent = new Intent(appContext, PubSubListActivity.class);
        intent.putExtra("isInternal", true);
        startActivity(intent);
    }

    private void upload(final String filePath, String resourcePath, final MsgEntity chatItem) {
        if (RedirectProxy.redirect("upload(java.lang.String,java.lang.String,com.huawei.works.publicaccount.entity.MsgEntity)", new Object[]{filePath, resourcePath, chatItem}, this,
                RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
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
}
