/*
 * Hosts a public-account chat inside a group context: it resolves the account entity, parses its
 * menu JSON into chat items, loads stored messages, and builds the message list, adapter, input
 * bar and optional menu bar. Call order matters: initParams runs handleIntent, which fills
 * pubsubEntity2, chatItems and lastMsgId2 before initViews reads them, and setMenu must run before
 * modifyMenuAndInput because it creates footerLayout2. Fields carry the shared state: handler and
 * handler2 receive refresh and recall messages, isLoading stops a second detail fetch, and
 * isRefreshable makes the unread refresh fire once. Every method first calls
 * RedirectProxy.redirect with its own signature and returns at once when the result reports
 * isSupport.
 */
package com.huawei.works.publicaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.adapter.PubsubMessageAdapter;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DrawableUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.entity.ChatItem;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.PubsubJsonParser;
import com.huawei.works.publicaccount.network.response.PubsubResult;
import com.huawei.works.publicaccount.observe.ChatEventListener;
import com.huawei.works.publicaccount.observe.ConversationObserver;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.BottomMenuBar;
import com.huawei.works.publicaccount.ui.widget.ChatBottomBar;
import com.huawei.works.publicaccount.ui.widget.PubsubListView;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 公众号聊天详情界面Fragment
 *
 */
public class PublicChatFragmentForIMgroup extends Fragment
        implements ChatEventListener, IMenuDialogAction, ConversationObserver, PubsubMessageAdapter.LifecycleRegister, View.OnTouchListener, View.OnClickListener {
    private static final String TAG = "PublicChatFragmentForIM";
    /**
     * Event id sent to AnalyticsTracker when the "pin to message list" setting is toggled in
     * handleSettingChatList.
     */
    private static final String TRACK_EVENT_PULLDOWN = "official_details_imlist";

    private View rootView;
    private Activity mActivity;
    private Context mContext;
    private RelativeLayout popSyncArrow;
    private String chatId; // 会话id
    private String nodeId;
    private String pubsubId;
    private PubsubListView listView;
    private PubsubMessageAdapter adapter;
    /**
     * Holds the detail-fetch task started by getPubsubDetailsFromServer, which runs it on
     * CommonUtils.executor.
     */
    private AsyncTask<Void, Void, PubsubResult<List<PubsubEntity>>> loadTask;

    private MyMsgObserver observer; // 消息监听器
    /**
     * Set to true when a detail fetch starts; while it is true, getPubsubDetailsFromServer drops
     * further requests.
     */
    private boolean isLoading; // 服务详情加载标记
    private SparseArray<PubsubMessageEntity> messageMap;
    private long followTime; // 关注时间
    /**
     * Checked and then cleared by setUnreadCount, so each time it is set at most one refresh
     * message reaches handler.
     */
    private boolean isRefreshable;

    private List<PubsubMessageEntity> messageList; // 消息列表
    private UnreadHandler handler; // 消息刷新处理器
    /**
     * Receives what=10 messages carrying the recalled MsgEntity, posted by getMsgType.
     */
    private PublicNoChatListActivityHandler handler2;
    private LinearLayout footerLayout;
    private TextView unreadCountView;
    private String lastMsgId;
    private List<MsgEntity> msgEntities;
    private Button subscribeButton;//关注
    private Button enterButton;
    private RelativeLayout codeLayout;//商家编码
    private RelativeLayout vipLayout;//消息推送到消息列表
    private ToggleButton vipToggle;
    private ToggleButton topToggle;
    /**
     * Value returned by loadMsgData in handleIntent; initViews passes it to loadListViewData2 to
     * build messageList.
     */
    private String lastMsgId2;

    /**
     * Entity looked up by nodeId in initPubVoData; drives the follow, VIP and detail-fetch logic,
     * while pubsubEntity2 (looked up by pubsubId) drives the menu, adapter and input bar.
     */
    private PubsubEntity pubsubEntity;
    private View chatListLayout;
    private RelativeLayout findMsgLayout;
    private List<ChatItem> chatItems;
    private ConversationEntity conversation;
    private ImageView directoryIcon;
    private BottomMenuBar bottomMenuBar;

    private LinearLayout bottomBarLayout;
    private ImageView menuIcon;
    private ChatBottomBar chatBottomBar;
    private Animation showAnim;
    private Animation hideAnim;
    private FrameLayout bottomBarRoot;
    private LinearLayout footerLayout2;
    private boolean isInitialized;
    private boolean isFollowed;
    /**
     * Gate for getPubsubDetailsFromServer; no fetch starts while it is false.
     */
    private boolean canFetchDetails;
    private PubsubEntity pubsubEntity2;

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
        messageList = loadListViewData2(messageList, lastMsgId2);
        adapter = new PubsubMessageAdapter(mActivity, mContext, messageList, listView, this);
        adapter.setOtherData2(pubsubEntity2);
        adapter.setMenuDialogAction2(this);
        listView.setAdapter(adapter);
        // refreshList is posted 100 ms later on handler, so it runs after initViews has returned
        // and the adapter is attached.
        handler.postDelayed(this::refreshList, 100);
        // SystemClock.currentThreadTimeMillis is the CPU time of the current thread, not
        // wall-clock time.
        LogUtils2.logInfo("TAGCurrentTime", PublicChatFragmentForIMgroup.class.getName() + ":\t" + SystemClock.currentThreadTimeMillis());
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
                        LogUtils2.logError(TAG, e);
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
                LogUtils2.logError(TAG, e);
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
        directoryIcon.setOnClickListener(this::hideMenuBar);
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
                handler2.obtainMessage(10, msgEntity).sendToTarget();
            }
        } catch (JSONException e) {
            LogUtils2.logError(TAG, e);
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
                LogUtils2.logDebug(TAG, "wantVip=" + wantVip);
                pubsubEntity.isLocalVip = wantVip ? 1 : 0;
                PubsubManager.getInstance().updatePubsubEntity(pubsubEntity);
                BundleAccessHelper.saveEntity(pubsubEntity, true);
                if (wantVip) {
                    vipLayout.setVisibility(View.GONE);
                } else {
                    vipLayout.setVisibility(View.VISIBLE);
                }
                savePubsubEntityVip2();

                AnalyticsTracker.trackEventPairs(TRACK_EVENT_PULLDOWN, "置于消息列表",
                        new Pair<>("name", pubsubEntity.getPubsubName()),
                        new Pair<>("id", pubsubEntity.pubsubId),
                        new Pair<>("isON", wantVip ? 1 : 0));
            }
        } catch (Exception e) {
            LogUtils2.logError(TAG, e);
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
    private void showMenuOrInfoIcon() {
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
            bottomBarRoot.post(this::scrollListToEnd);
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
            LogUtils2.logDebug(TAG, "chatId is empty");
            return;
        }
        conversation = MsgSaveHelper.getConversation(chatId, "PUBSUB");
        boolean topState = !conversation.isTop;

        if (MsgSaveHelper.setTop(conversation, topState)) {
            savePubsubTopState2();
        } else {
            // On a failed save the toggle returns to the old state, e.g. isTop false gives
            // topState true and the toggle is set back to false.
            topToggle.setChecked(!topState);
            LogUtils2.logDebug(TAG, "conversation save top=true failed!");
        }
    }

    private void onFollowError(Exception e) {
        if (RedirectProxy.redirect("onFollowError(java.lang.Exception)", new Object[]{e}, this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The progress dialog is dismissed before any prompt, whatever the error.
        dismissDialogIfNeeded2();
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

    private void initParams() {
        if (RedirectProxy.redirect("initParams()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        // The flag is set before handleIntent, so it reads true even if handleIntent throws.
        isInitialized = true;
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
        dismissDialogIfNeeded2();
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
                toastSubscribeResult(bean); // 提示关注失败原因
            }
        }
    }

    /**
     * 初始化，获取服务号详情消息数据
     */
    private void initPubVoData() {
        if (RedirectProxy.redirect("initPubVoData()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_ui_PublicChatFragmentForIMgroup$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(nodeId)) {
            LogUtils2.logDebug(TAG, "PUBSUB_NODE_ID is empty!");
            return;
        }
        // A cached entity is prepared through initData32 first and then refreshed with flag 2;
        // with no cache pubsubEntity stays null, that null is passed to the task, and the flag is
        // 1.
        pubsubEntity = PubsubManager.getInstance().getPubsubEntity(nodeId);
        if (pubsubEntity != null) {
            initData32();
            getPubsubDetailsFromServer(2);
        } else {
            getPubsubDetailsFromServer(1);
        }
        // Runs right after the fetch is started, so views are bound before the asynchronous result
        // arrives.
        bindViews();
    }
}
