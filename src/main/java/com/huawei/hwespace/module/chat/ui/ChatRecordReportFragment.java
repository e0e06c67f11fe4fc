/*
 * Shows a chat's message history in a selection mode where the user picks messages to report, then
 * returns them to the calling activity as a JSON card. Setup runs through the base fragment:
 * initBaseDataBeforeAnim adds a centred title and a confirm/cancel bar, a single or group strategy
 * registers this fragment as history, message and state listener and requests the first page, and
 * onGetHistoryForFirst fills the adapter on the UI thread. Pulling down loads older messages from
 * the local database. setBtnState enables confirm only while at least one message is selected.
 * Confirm finishes the activity with RESULT_OK and the card, while cancel and back finish with
 * RESULT_CANCELED.
 */
package com.huawei.hwespace.module.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espacebundlesdk.eventbus.UpgradeGroupEvent;
import com.huawei.hwespace.R;
import com.huawei.hwespace.common.EmotionReporter;
import com.huawei.hwespace.function.MergeMessageHelper;
import com.huawei.hwespace.module.chat.adapter.ChatAdapter;
import com.huawei.hwespace.module.chat.logic.HistoryQuery;
import com.huawei.hwespace.module.chat.logic.LocalHistoryQuery;
import com.huawei.hwespace.util.ScreenUtil;
import com.huawei.hwespace.widget.pulltorefresh.SoftDownListView;
import com.huawei.im.esdk.common.constant.ResponseCodeHandler;
import com.huawei.im.esdk.common.eventbus.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.msghandler.json.merge.MergeJsonBodyWrapper;
import com.huawei.im.esdk.msghandler.json.welink.CardJsonBody;
import com.huawei.im.esdk.os.ActivityStack;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

/**
 * 聊天历史举报页面
 */
public class ChatRecordReportFragment extends ChatFragmentAbs {
    /**
     * 点击确定的按钮
     */
    private Button confirmButton;

    /**
     * 开始计时的时间
     */
    private long startTime;

    /**
     * startTime starts at construction time, so getFristLoadSolidCountdownTime has a value even
     * before a strategy's initChat resets it.
     */
    public ChatRecordReportFragment() {
        // Every method here first calls RedirectProxy.redirect with its signature and arguments;
        // when isSupport is true its own body is skipped, which here would leave startTime at
        // zero.
        if (RedirectProxy.redirect("ChatRecordReportFragment()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Builds the title in code: a centred report title TextView is added to the top bar, and the
     * view with id title_area is hidden.
     */
    private void showTitle() {
        if (RedirectProxy.redirect("showTitle()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        // topArea comes from the base class; when it is null the screen simply has no title and
        // only a warning is logged.
        if (this.topArea == null) {
            Logger.warn("eSpaceApp", "null == topArea");
            return;
        }
        View goBack = topArea.findViewById(R.id.title_area);
        // setTitle
        TextView title = new TextView(getHostContext());
        title.setText(getString(R.string.im_setting_report_title));
        title.setTextAppearance(R.style.imTopTitleText);
        title.setGravity(Gravity.CENTER);
        ((RelativeLayout) this.topArea).addView(title);

        // 文字居中
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        // addView gives the child RelativeLayout params when it has none, so this cast is valid
        // only because the title was added first.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(layoutParams);
        TextPaint paint = title.getPaint();
        // FILL_AND_STROKE with a 1px stroke thickens the glyphs, giving a bold look without a bold
        // typeface.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1.0F);

        goBack.setVisibility(View.GONE);
    }

    /**
     * Goes through onBack, so cancelling also sets RESULT_CANCELED; it is reached from the cancel
     * button and from group member change notifications.
     */
    private void cancel() {
        if (RedirectProxy.redirect("cancel()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        onBack();
    }

    /**
     * Packs the selected messages into a card: the selection is handed to MergeMessageHelper,
     * whose merge message becomes the card context, and the card's JSON goes into the extra
     * chatEvidence with the count as a string in number. For example, three selected messages give
     * number = "3". The activity is finished before the log line records the count and full JSON.
     */
    private void confirm() {
        if (RedirectProxy.redirect("confirm()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        // confirm is reached only from the confirm button, which setBtnState enables only for a
        // selection size above zero.
        List<InstantMessage> msgList = chatAdapter.getSelectedMessages();
        // MergeMessageHelper is a shared instance; setMessages must come before getMergeMessage,
        // which reads back from that same instance.
        MergeMessageHelper.getInstance().setMessages(msgList);

        CardJsonBody reportCard = new CardJsonBody();
        // cardType is fixed at 19 for every report card built here.
        reportCard.cardType = 19;

        MergeJsonBodyWrapper mergeJsonBody = new MergeJsonBodyWrapper();
        mergeJsonBody.mergeMessage = MergeMessageHelper.getInstance().getMergeMessage();

        reportCard.cardContext = mergeJsonBody;
        String cardContext = reportCard.encodeJson();
        Intent intent = new Intent();
        intent.putExtra("chatEvidence", cardContext);
        // The count travels as a String (size + ""), so a receiver has to parse it.
        intent.putExtra("number", msgList.size() + "");
        // setResult must come before finish so the caller receives RESULT_OK together with this
        // intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

        WelinkLogger.getInstance()
                .i("welink.im",
                        "投诉举报内容：数量：" + msgList.size() + ",内容详情：\n" + cardContext);
    }

    /**
     * After the base setup, sets the list's pull listener so that pulling down loads older
     * messages from the local database.
     */
    @Override
    protected void initChatContent() {
        if (RedirectProxy.redirect("initChatContent()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        super.initChatContent();
        listView.setXListViewListener(new SoftDownListView.IXListViewListener() {
            {
                RedirectProxy.redirect("ChatRecordReportFragment$1(com.huawei.hwespace.module.chat.ui.ChatRecordReportFragment)",
                        new Object[]{ChatRecordReportFragment.this}, this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$1$PatchRedirect);
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$1$PatchRedirect).isSupport) {
                    return;
                }

                // When the presenter reports the end of history, the spinner is stopped at once
                // and no query is issued.
                if (presenter.isHistoryEnd()) {
                    listView.stopRefresh();
                    return;
                }

                // The spinner starts before the query is handed to a background executor.
                listView.startRefresh();
                loadMoreFormDb();
                // A pull-down event is reported only for pulls that actually issue a query, not
                // once history has ended.
                new EmotionReporter().imMsgPulldown();
            }
        });
    }

    /**
     * Supplies the single-chat strategy whose initChat wires this fragment to the presenter and
     * requests the first page.
     */
    @Override
    ChatFragmentAbs.Strategy genSingleStrategy() {
        RedirectProxy.Result result = RedirectProxy.redirect("genSingleStrategy()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect);
        if (result.isSupport) {
            return (ChatFragmentAbs.Strategy) result.result;
        }
        return new WeSingleStrategy();
    }

    @Override
    ChatFragmentAbs.Strategy genGroupStrategy() {
        RedirectProxy.Result result = RedirectProxy.redirect("genGroupStrategy()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect);
        if (result.isSupport) {
            return (ChatFragmentAbs.Strategy) result.result;
        }
        return new WeGroupStrategy();
    }

    /**
     * chatParams comes from the base class; this adapter's getSelectedMessages is what confirm
     * reads.
     */
    @Override
    ChatAdapter genChatAdapter(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("genChatAdapter(android.content.Context)",
                new Object[]{context}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect);
        if (result.isSupport) {
            return (ChatAdapter) result.result;
        }
        return new ChatRecordReportAdapter(context, chatParams);
    }

    /**
     * Returns startTime, which initChat resets to the moment the chat was set up and also passes
     * to markRead as the cut-off time.
     */
    @Override
    protected long getFristLoadSolidCountdownTime() {
        RedirectProxy.Result result = RedirectProxy.redirect("getFristLoadSolidCountdownTime()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        return startTime;
    }

    /**
     * showTitle needs topArea and showBottomButton needs rootView, so both run after
     * super.initBaseDataBeforeAnim and initCommonViews.
     */
    @Override
    protected void initBaseDataBeforeAnim() {
        if (RedirectProxy.redirect("initBaseDataBeforeAnim()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        super.initBaseDataBeforeAnim();
        initCommonViews();
        showTitle();
        showBottomButton();
    }

    /**
     * Both chat types use this single layout; it must contain im_bottom_function_bar_lay, which
     * showBottomButton fills.
     */
    @Override
    int getLayout() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLayout()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return R.layout.im_chat_im_single;
    }

    /**
     * Inflates the confirm/cancel bar into the bottom function bar. Inflating with a null parent
     * leaves the view without params, so addView supplies RelativeLayout params, which are then
     * widened to MATCH_PARENT.
     */
    private void showBottomButton() {
        if (RedirectProxy.redirect("showBottomButton()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        RelativeLayout bottomAreaLayout = rootView.findViewById(R.id.im_bottom_function_bar_lay);
        LayoutInflater inflater = LayoutInflater.from(getHostContext());
        View reportBottom = inflater.inflate(R.layout.im_chat_report_bottom, null);
        bottomAreaLayout.addView(reportBottom);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reportBottom.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        reportBottom.setLayoutParams(layoutParams);

        confirmButton = reportBottom.findViewById(R.id.btn_confirm);
        Button cancel = reportBottom.findViewById(R.id.btn_cancel);

        confirmButton.setOnClickListener(this::onConfirmClick);
        cancel.setOnClickListener(this::onCancelClick);
        // Confirm starts disabled; setBtnState turns it on once something is selected.
        showConfirmBtnStatus(false);

        // 调整字号
        TextSizeHelper textSizeHelper = new TextSizeHelper();
        // Both buttons get ScreenUtil.dipToPx(activity, 16) times the TextSizeHelper scale, set in
        // px so Android applies no further scaling; if dipToPx gives 48 and the scale is 1.25, the
        // size is 60px.
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.dipToPx(activity, 16.0F)
                        * textSizeHelper.getScale());

        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dipToPx(activity,
                16.0F) * textSizeHelper.getScale());
    }

    /**
     * confirmButton must already be assigned by showBottomButton; within this class this is the
     * only place its enabled state changes.
     */
    private void showConfirmBtnStatus(boolean enable) {
        if (RedirectProxy.redirect("showConfirmBtnStatus(boolean)", new Object[]{new Boolean(enable)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        confirmButton.setEnabled(enable);
    }

    /**
     * Builds a local-only history query anchored at the earliest loaded message and excluding that
     * anchor, so only older messages are requested; count -1 and an empty keyword are passed as
     * they are. The query runs on ConcurrentExecutor, so no result is available when this method
     * returns.
     */
    private void loadMoreFormDb() {
        if (RedirectProxy.redirect("loadMoreFormDb()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        InstantMessage time = presenter.getEarliestMessage();
        HistoryQuery query = new LocalHistoryQuery();
        query.setChatId(presenter.getChatId()).setChatType(presenter.getChatType());
        query.setCount(-1).setKeyword("");
        query.setAnchor(time);
        query.setIncludeAnchor(false);
        query.setFromServer(false);
        ConcurrentExecutor.getInstance().execute(query);
    }

    /**
     * 点击事件
     */
    private void onConfirmClick(View view) {
        if (RedirectProxy.redirect("lambda$showBottomButton$0(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        confirm();
    }

    private void onCancelClick(View view) {
        if (RedirectProxy.redirect("lambda$showBottomButton$1(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        cancel();
    }

    /**
     * Runs the presenter's initial list setup and load, then shows whatever the presenter holds.
     */
    @Override
    void onInitDataAfterOrWithoutAnim() {
        if (RedirectProxy.redirect("onInitDataAfterOrWithoutAnim()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        // initMessageList runs before loadMessages, and getMessages is read right after, so the
        // adapter gets what loadMessages has stored by then.
        presenter.initMessageList();
        presenter.loadMessages();
        // 数据回来后，设置列表数据
        chatAdapter.setMessages(presenter.getMessages());
        chatAdapter.refresh();
        // A position of Integer.MAX_VALUE points past the last item, moving the list to the newest
        // message.
        listView.setSelection(Integer.MAX_VALUE);
    }

    /**
     * Ignores the own-chat and platform flags; only the selection count matters, so 0 disables
     * confirm and 1 or more enables it.
     */
    @Override
    protected void setBtnState(int mulSelectSize, boolean isMyselfOwnChat, boolean isPltChat) {
        if (RedirectProxy.redirect("setBtnState(int,boolean,boolean)",
                new Object[]{new Integer(mulSelectSize), new Boolean(isMyselfOwnChat), new Boolean(isPltChat)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        showConfirmBtnStatus(mulSelectSize > 0);
    }

    /**
     * When no ChatRecordReportActivity is on the activity stack, a success UpgradeGroupEvent is
     * posted on the event bus for other handlers and nothing more happens here; otherwise this
     * fragment handles the upgrade itself, and msg.obj must be a String.
     */
    @Override
    protected void groupTransform(Message msg) {
        if (RedirectProxy.redirect("groupTransform(android.os.Message)", new Object[]{msg}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        if (!ActivityStack.getInstance().contains(ChatRecordReportActivity.class)) {
            Logger.warn("eSpaceApp", "[UpgradeGroup] GroupManager handle UpgradeGroupEvent");
            EventBusHelper.getInstance().post(new UpgradeGroupEvent(ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS, ""));
            return;
        }
        Logger.warn("eSpaceApp", "[UpgradeGroup] ChatRecordReportFragment handle ");
        handleGroupUpgrade((String) msg.obj);
    }

    /**
     * RESULT_CANCELED is set before the base back handling runs, so the caller gets a cancel
     * result when the activity closes this way.
     */
    @Override
    protected void onBack() {
        if (RedirectProxy.redirect("onBack()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        activity.setResult(Activity.RESULT_CANCELED);
        super.onBack();
    }

    /**
     * Nothing happens after the redirect check, so no group announcement area is shown;
     * WeGroupStrategy.loadAnnounce also hides it.
     */
    @Override
    protected void showGroupAnnounceArea(InstantMessage muc) {
        if (RedirectProxy.redirect("showGroupAnnounceArea(com.huawei.im.esdk.data.entity.InstantMessage)",
                new Object[]{muc}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
        }
    }

    /**
     * Empty after the redirect check, and super is not called, so base fragment updates do not run
     * for this screen.
     */
    @Override
    public void updateFragment() {
        if (RedirectProxy.redirect("updateFragment()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
        }
    }

    /**
     * The list work is posted with runOnUiThread and super is called right after; on the UI thread
     * the block runs at once, so the base sees the added history, while from another thread the
     * base may run first.
     */
    @Override
    public void onGetHistoryForFirst(final List<InstantMessage> messages) {
        if (RedirectProxy.redirect("onGetHistoryForFirst(java.util.List)", new Object[]{messages}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$PatchRedirect).isSupport) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("ChatRecordReportFragment$2(com.huawei.hwespace.module.chat.ui.ChatRecordReportFragment,java.util.List)",
                        new Object[]{ChatRecordReportFragment.this, messages}, this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$2$PatchRedirect).isSupport) {
                    return;
                }

                // destroyed keeps presenter and adapter from being touched after teardown;
                // stopRefresh sits outside this check, so the spinner is stopped either way.
                if (!destroyed) {
                    presenter.addHistory(messages);
                    chatAdapter.setMessages(presenter.getMessages());
                    listView.setSelection(Integer.MAX_VALUE);
                    // scrollToBottomTask is also posted 300 ms later, repeating the move to the
                    // bottom after the immediate setSelection.
                    listView.postDelayed(scrollToBottomTask, 300);
                }
                listView.stopRefresh();
            }
        });
        super.onGetHistoryForFirst(messages);
    }

    /**
     * This method and the other hotfixCallSuper__ methods only forward to the superclass
     * implementation of the matching overridden method.
     */
    @CallSuper
    public ChatAdapter hotfixCallSuper__genChatAdapter(Context context) {
        return super.genChatAdapter(context);
    }

    @CallSuper
    public ChatFragmentAbs.Strategy hotfixCallSuper__genGroupStrategy() {
        return super.genGroupStrategy();
    }

    @CallSuper
    public ChatFragmentAbs.Strategy hotfixCallSuper__genSingleStrategy() {
        return super.genSingleStrategy();
    }

    @CallSuper
    public long hotfixCallSuper__getFristLoadSolidCountdownTime() {
        return super.getFristLoadSolidCountdownTime();
    }

    @CallSuper
    public int hotfixCallSuper__getLayout() {
        return super.getLayout();
    }

    @CallSuper
    public void hotfixCallSuper__groupTransform(Message message) {
        super.groupTransform(message);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initBaseDataBeforeAnim() {
        super.initBaseDataBeforeAnim();
    }

    @CallSuper
    public void hotfixCallSuper__initChatContent() {
        super.initChatContent();
    }

    @CallSuper
    public void hotfixCallSuper__onBack() {
        super.onBack();
    }

    @CallSuper
    public void hotfixCallSuper__onGetHistoryForFirst(List list) {
        super.onGetHistoryForFirst(list);
    }

    @CallSuper
    public void hotfixCallSuper__onInitDataAfterOrWithoutAnim() {
        super.onInitDataAfterOrWithoutAnim();
    }

    @CallSuper
    public void hotfixCallSuper__setBtnState(int i, boolean z, boolean z1) {
        super.setBtnState(i, z, z1);
    }

    @CallSuper
    public void hotfixCallSuper__showGroupAnnounceArea(InstantMessage message) {
        super.showGroupAnnounceArea(message);
    }

    @CallSuper
    public void hotfixCallSuper__updateFragment() {
        super.updateFragment();
    }

    /**
     * 单聊
     */
    public class WeSingleStrategy extends SingleStrategy {
        /**
         * The constructor is private, so only the enclosing fragment, through genSingleStrategy,
         * can create this strategy.
         */
        private WeSingleStrategy() {
            super();
            RedirectProxy.redirect("ChatRecordReportFragment$WeSingleStrategy(com.huawei.hwespace.module.chat.ui.ChatRecordReportFragment)",
                    new Object[]{ChatRecordReportFragment.this}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$WeSingleStrategy$PatchRedirect);
        }

        /**
         * After base setup, registers the fragment for history, message and state callbacks before
         * loadFirstHistory, so it is already listening when the first page arrives. startTime is
         * reset to now and, when needMarkRead is set, used as the markRead cut-off with false as
         * the flag.
         */
        @Override
        public void initChat(String linkId) {
            if (RedirectProxy.redirect("initChat(java.lang.String)", new Object[]{linkId}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$WeSingleStrategy$PatchRedirect).isSupport) {
                return;
            }
            super.initChat(linkId);
            presenter.registerHistoryListener(ChatRecordReportFragment.this);
            presenter.registerMessageListener(ChatRecordReportFragment.this);
            presenter.registerStateListener(ChatRecordReportFragment.this);
            startTime = System.currentTimeMillis();
            if (needMarkRead) {
                InstantMessageDao.markRead(chatId, false, startTime);
            }
            presenter.loadFirstHistory("", 0);
        }

        @CallSuper
        public void hotfixCallSuper__initChat(String s) {
            super.initChat(s);
        }
    }

    /**
     * 群聊
     */
    public class WeGroupStrategy extends GroupStrategy {
        private WeGroupStrategy() {
            super();
            RedirectProxy.redirect("ChatRecordReportFragment$WeGroupStrategy(com.huawei.hwespace.module.chat.ui.ChatRecordReportFragment)",
                    new Object[]{ChatRecordReportFragment.this}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$WeGroupStrategy$PatchRedirect);
        }

        /**
         * Same sequence as the single strategy, except that markRead receives true for a group
         * chat.
         */
        @Override
        public void initChat(String linkId) {
            if (RedirectProxy.redirect("initChat(java.lang.String)", new Object[]{linkId}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$WeGroupStrategy$PatchRedirect).isSupport) {
                return;
            }
            super.initChat(linkId);
            presenter.registerHistoryListener(ChatRecordReportFragment.this);
            presenter.registerMessageListener(ChatRecordReportFragment.this);
            presenter.registerStateListener(ChatRecordReportFragment.this);
            startTime = System.currentTimeMillis();
            if (needMarkRead) {
                InstantMessageDao.markRead(chatId, true, startTime);
            }
            presenter.loadFirstHistory("", 0);
        }

        /**
         * Instead of loading an announcement, the group announce area is hidden.
         */
        @Override
        public void loadAnnounce() {
            if (RedirectProxy.redirect("loadAnnounce()", new Object[0], this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$WeGroupStrategy$PatchRedirect).isSupport) {
                return;
            }
            announceArea.setVisibility(View.GONE);
        }

        /**
         * Member change types 1010, 1013 and 1007 close the report screen through cancel with
         * RESULT_CANCELED; other types are ignored, and the base handler is not called for any
         * type.
         */
        @Override
        public void onGroupMemberChangeNotify(int msgType) {
            if (RedirectProxy.redirect("onGroupMemberChangeNotify(int)", new Object[]{new Integer(msgType)}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_ChatRecordReportFragment$WeGroupStrategy$PatchRedirect).isSupport) {
                return;
            }
            if (msgType == 1010 || msgType == 1013 || msgType == 1007) {
                cancel();
            }
        }

        @CallSuper
        public void hotfixCallSuper__initChat(String s) {
            super.initChat(s);
        }

        @CallSuper
        public void hotfixCallSuper__loadAnnounce() {
            super.loadAnnounce();
        }

        @CallSuper
        public void hotfixCallSuper__onGroupMemberChangeNotify(int i) {
            super.onGroupMemberChangeNotify(i);
        }
    }
}
