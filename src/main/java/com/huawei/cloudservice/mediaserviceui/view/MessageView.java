/*
 * Runs a chat panel that shows either a conference channel or a one-to-one conversation over an
 * RTM client, together with its input bar, emoji panel and notice banner. initData gets the client
 * from RtmSessionManager and starts retryLogin, which fetches a token on a worker thread.
 * onTokenResponse then logs in, and in channel mode createAndJoinChannel joins the channel, adds
 * the load-more row and loads the first history page. RTM callbacks and network results are posted
 * to the main-thread handler, so the shared messages list, the tempList buffer and the flags
 * change on the UI thread. release must come last: it leaves, logs out and sets isReleased so
 * queued work stops.
 */
package com.huawei.cloudservice.mediaserviceui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.util.DeviceUtil;
import com.huawei.cloudservice.mediasdk.common.util.StringUtils;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.util.ScreenUtils2;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.chat.adapter.MessageAdapter;
import com.huawei.cloudservice.mediaserviceui.fragment.ChatViewContract;
import com.huawei.cloudservice.mediaserviceui.chat.listener.ChatEventListener;
import com.huawei.cloudservice.mediaserviceui.chat.listener.MessageListener;
import com.huawei.cloudservice.mediaserviceui.chat.listener.SimpleTextWatcher;
import com.huawei.cloudservice.mediaserviceui.conference.data.ChatConfigManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.conference.data.RtmSessionManager;
import com.huawei.cloudservice.mediaserviceui.conference.bean.BaseResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.ChatNotice;
import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageBean;
import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageListBean;
import com.huawei.cloudservice.mediaserviceui.conference.bean.RtmToken;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.ConferenceDialogManager;
import com.huawei.cloudservice.mediaserviceui.network.WiseUfcAdapter;
import com.huawei.cloudservice.mediaserviceui.utils.CollectionUtils;
import com.huawei.cloudservice.mediaserviceui.utils.JsonUtils;
import com.huawei.cloudservice.mediaserviceui.utils.LogUI;
import com.huawei.cloudservice.mediaserviceui.utils.MessageCache;
import com.huawei.it.w3m.core.utility.NetworkUtil;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;
import com.huawei.cloudservice.mediaserviceui.view.emoji.EmojiHelper;
import com.huawei.cloudservice.mediaserviceui.view.emoji.EmojiHistory;
import com.huawei.cloudservice.mediaserviceui.view.emoji.EmojiSelectListener;
import com.huawei.cloudservice.mediaserviceui.view.emoji.WiseChatEditText;
import com.huawei.cloudservice.mediaserviceui.view.emoji.WiseEmojiView;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetHistoryMessageOptions;
import io.agora.rtm.HistoryMessage;
import io.agora.rtm.HistoryMessageInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.jni.CONNECTION_STATE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every constructor inflates the same layout through initViews, so all view fields are set once
 * construction returns and the other methods can use them without null checks.
 */
public class MessageView extends FrameLayout implements ChatViewContract {

    /**
     * Callback from the host. It is told which soft-input mode the window should use as the emoji
     * panel and keyboard trade places, and when the panel is dismissed.
     */
    public interface ChatLayoutListener {

        /**
         * Receives a WindowManager.LayoutParams soft-input constant. ADJUST_NOTHING is sent while
         * the emoji panel takes the keyboard's place, and ADJUST_RESIZE once that panel is gone.
         */
        void onLayoutModeChanged(int softInputMode);

        void onDismissed();
    }

    private static final String TAG = "MessageView";
    /**
     * MessageAdapter is given this same list, so every change must be followed by a notify call.
     * Index 0 is treated as the load-more row: history is inserted at 1 and paging reads the time
     * of item 1.
     */
    private final List<MessageBean> messages = new ArrayList<>();
    /**
     * Holds live messages that arrive while reConnectLoading is true. mergeMessages, or
     * flushTempMessages, empties it into messages once the reconnect history load ends.
     */
    private final List<MessageBean> tempList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView sendButton;
    private WiseChatEditText inputEditText;
    private CheckBox expressionCheck;
    private RtmSessionManager rtmManager;
    private MessageAdapter messageAdapter;
    private LinearLayout emotionPanel;
    private WiseEmojiView emojiView;
    private RelativeLayout bottomLayout;
    private RelativeLayout titleLayout;
    private RelativeLayout inputLayout;
    private RelativeLayout panelLayout;
    private SwipeRefreshLayout refreshLayout;
    private RtmClient rtmClient;
    private RtmChannel rtmChannel;
    private boolean isPeerToPeerMode = false;
    /**
     * Holds the peer user id in peer mode. sendPeerMessage sends to it, and release uses it as the
     * cache key.
     */
    private String userIdOrConfId = "";
    /**
     * Comes from the token response. It is the sender id of outgoing beans and is compared with
     * history user ids to mark our own messages.
     */
    private String selfUid;
    private MessageListener messageListener;
    private TextView titleText;
    /**
     * Set just before rtmClient.login and cleared when login fails or on release. While it is
     * true, initData ignores repeat calls, and release logs out only when it is true.
     */
    private boolean isLogining = false;
    /**
     * Bound to the main looper. RTM and thread-pool results are posted here before they touch
     * views or the list, and release removes all pending posts.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private NoticeView noticeView;
    /**
     * Starts at 830 px until a keyboard height is known. updateBottomMargin replaces it with the
     * keyboard height each time the keyboard shows, so the emoji panel opens at the same height as
     * the keyboard.
     */
    private int emotionHeight = 830;
    private ChatLayoutListener visibilityListener;
    /**
     * Written only by updateBottomMargin. It decides whether the emoji button opens the panel or
     * swaps to the keyboard, and it forces auto-scroll on new messages.
     */
    private boolean isKeyboardShown = false;
    /**
     * While this is false, addMessage still stores messages but skips the adapter refresh, the
     * size cap and the scrolling.
     */
    private boolean isShown = false;
    /**
     * Counts token and login attempts since the last initData. retryLogin goes on while it is 3 or
     * less, so the values 0 to 3 give four attempts.
     */
    private int retryLoginTimes = 0;
    /**
     * Set by release. Queued retries, logins, joins and SendMessageTask runs check it and stop.
     */
    private boolean isReleased = false;
    /**
     * Last-update timestamp of the im_notice attribute that was last handled. A different
     * timestamp is what counts as a new notice.
     */
    private long noticeTs;
    /**
     * Id of the question opened by the last publishQuestion command. An endOfQuestion only clears
     * the stored question when its id matches this one.
     */
    private String questionId;
    private TextView forbidChatText;
    private ChatEventListener chatEventListener;
    // 当前是否处于断连重连状态
    private boolean reConnectLoading;
    // 当前是否正在加载历史消息
    private volatile boolean isLoadingHistory;
    // 当前是否需要加载更多历史消息
    private volatile boolean hasMoreHistory = true;
    /**
     * Kept so history insertion and auto-scroll can read which item is currently the last one
     * visible.
     */
    private LinearLayoutManager layoutManager;

    /**
     * initViews runs right after the super constructor, because every later method uses the fields
     * it fills.
     */
    public MessageView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Lets the contract's caller reach the view itself to add it to a container.
     */
    public View getCurrentView() {
        return this;
    }

    private void hideEmotionPanel() {
        toggleEmotionPanel(false, 200);
    }

    /**
     * Strips the text after the last dash, so "u12-3" becomes "u12" and "a-b-c" becomes "a-b". Ids
     * with no dash, or whose only dash is at index 0, come back unchanged, and so do null and
     * empty ids. Incoming channel senders are normalized this way.
     */
    private String stripDeviceSuffix(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        int index = deviceId.lastIndexOf('-');
        return index > 0 ? deviceId.substring(0, index) : deviceId;
    }

    /**
     * A true loadFinish means more history can still be pulled. It stops the spinner and sets the
     * row 0 hint, which is blank while a request is running and "pull to load more" otherwise. A
     * false loadFinish disables pull-to-refresh and marks row 0 as no-more. It does nothing until
     * refreshLayout exists.
     */
    private void updateLoadMoreState(boolean loadFinish, boolean isLoadingMore) {
        if (refreshLayout == null) {
            return;
        }
        // 仍可加载更多时，停止刷新动画并更新首项提示
        if (loadFinish) {
            refreshLayout.setRefreshing(false);
            if (messages.size() > 0) {
                MessageBean messageBean = messages.get(0);
                messageBean.setMessageStr(isLoadingMore ? "" : getContext().getString(R.string.pull_to_load_more));
                messageBean.setNoMore(false);
                messageAdapter.notifyItemChanged(0);
            }
        } else {
            refreshLayout.setEnabled(false);
            if (messages.size() > 0) {
                MessageBean messageBean = messages.get(0);
                messageBean.setMessageStr(getContext().getString(R.string.wise_no_more));
                messageBean.setNoMore(true);
                messageAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * With hide true, the panel shrinks from emotionHeight to 0 over the duration, then goes GONE
     * and the window returns to ADJUST_RESIZE. With hide false, it disappears at once and duration
     * is unused. Either path unchecks the emoji toggle so it matches the panel.
     */
    private void toggleEmotionPanel(boolean hide, long duration) {
        if (hide) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(emotionHeight, 0);
            addHeightUpdater(valueAnimator, emotionPanel);
            valueAnimator.setDuration(duration);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    emotionPanel.setVisibility(GONE);
                    if (visibilityListener != null) {
                        visibilityListener.onLayoutModeChanged(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            });
            valueAnimator.start();
        } else {
            if (emotionPanel.getVisibility() == VISIBLE) {
                emotionPanel.setVisibility(GONE);
            }
            if (visibilityListener != null) {
                visibilityListener.onLayoutModeChanged(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        expressionCheck.setChecked(false);
    }

    /**
     * A null or empty notice hides the banner. The content is still passed on so the view holds
     * the latest value.
     */
    private void showNotice(String content) {
        if (noticeView != null) {
            noticeView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
            noticeView.setContent(content);
        }
    }

    /**
     * Binds every child view, then wires the editor, send button, list and emoji button. Listeners
     * set here read fields such as emotionPanel, so the lookups must come before the wiring.
     */
    private void initViews() {
        inflate(getContext(), R.layout.uconf_fragment_message, this);
        panelLayout = findViewById(R.id.panelLayout);
        recyclerView = findViewById(R.id.message_list);
        sendButton = findViewById(R.id.message_btn_send);
        inputEditText = findViewById(R.id.message_edit_text);
        expressionCheck = findViewById(R.id.meesage_cb_expression);
        bottomLayout = findViewById(R.id.message_bottom);
        titleLayout = findViewById(R.id.message_title);
        emotionPanel = findViewById(R.id.message_bottom_emotion);
        emojiView = findViewById(R.id.message_bottom_emoji);
        findViewById(R.id.iv_chat_back).setOnClickListener(clickListener);
        forbidChatText = findViewById(R.id.tv_forbid_chat);
        titleText = findViewById(R.id.tv_chat_title);
        inputLayout = findViewById(R.id.message_bottom_input);
        noticeView = findViewById(R.id.wise_notice);
        refreshLayout = findViewById(R.id.wise_swipe_refresh);
        // Sizes the spacer to the status bar height so the title row sits below the system status
        // bar.
        Space mViewByIdspace = findViewById(R.id.status_bar_view);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewByIdspace.getLayoutParams();
        params.height = DeviceUtil.getStatusBarHeight(getContext());
        mViewByIdspace.setLayoutParams(params);
        initEditText();
        initSendButton();
        initRecyclerView();
        initExpressionButton();
        panelLayout.setOnClickListener(clickListener);
        // Emoji picks are put into the editor and recorded in EmojiHistory, and the emoji view's
        // own sub-panel is closed after each pick.
        emojiView.setOnEmojiClickListener(new EmojiSelectListener() {
            @Override
            public void onBackspace() {
                EmojiHelper.hideInput(inputEditText);
            }

            @Override
            public void onEmojiSelected(String key, Drawable d) {
                inputEditText.insertEmoji(key, 0);
                EmojiHistory.add(key);
                if (null != emojiView) {
                    emojiView.hideEmojiPanel();
                }
                LogUI.debug(TAG, "selectAvatar:" + key);
            }
        });
        // Tapping the banner opens the notice detail dialog. handleNoticeAttributes later closes
        // that same dialog by passing null when the notice is removed.
        noticeView.setNoticeDetailClickListener(notice -> {
            ConferenceDialogManager.getInstance().showNoticeDetailDialog(notice);
        });
    }

    /**
     * Three cases. If the keyboard is up and the panel is hidden, the keyboard is swapped for a
     * panel at full height with no animation. If the panel is open, focus and the keyboard come
     * back first and the panel is removed 250 ms later, which avoids a gap while the keyboard
     * rises. If neither is shown, the panel is animated open over 300 ms. With both shown, nothing
     * happens.
     */
    private void switchInputMode() {
        if (isKeyboardShown) {
            // 如果当前键盘展示，点击按钮隐藏键盘和展开当前表情包
            if (emotionPanel.getVisibility() == GONE) {
                animateEmotionPanel(false, 0);
            }
        } else {
            // 如果当前表情栏展开，点击后弹出键盘，250毫秒后隐藏表情栏
            if (emotionPanel.getVisibility() == VISIBLE) {
                inputEditText.requestFocus();
                showKeyboard();
                emotionPanel.postDelayed(() -> {
                    hideEmotionPanel();
                }, 250);
            } else {
                // 如果当前隐藏键盘与表情栏，则展示表情栏
                animateEmotionPanel(true, 300);
            }
        }
    }

    /**
     * The send button is enabled for any non-empty text, whitespace included. Blank text is
     * rejected later by sendMessage.
     */
    private void initEditText() {
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs after every edit, including setText(""), so clearing the field after a send
                // disables the button again.
                sendButton.setEnabled(s.toString().length() > 0);
            }
        });
        inputEditText.setOnClickListener(clickListener);
        // Also sends on the IME send action and on Enter, through onEditorAction.
        inputEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * The window is first switched to ADJUST_NOTHING, so it does not resize while the panel
     * replaces the keyboard. With hide true, the panel grows from 0 to emotionHeight and the list
     * scrolls to the end 300 ms after the start. With hide false, the keyboard is hidden and the
     * panel is set to full height at once.
     */
    private void animateEmotionPanel(boolean hide, long duration) {
        if (visibilityListener != null) {
            visibilityListener.onLayoutModeChanged(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        if (hide) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, emotionHeight);
            addHeightUpdater(valueAnimator, emotionPanel);
            valueAnimator.setDuration(duration);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    emotionPanel.setVisibility(VISIBLE);
                    emotionPanel.postDelayed(() -> scrollToLatest(), 300);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }
            });
            valueAnimator.start();
        } else {
            hideKeyboard();
            ViewGroup.LayoutParams params = emotionPanel.getLayoutParams();
            params.height = emotionHeight;
            emotionPanel.setLayoutParams(params);
            emotionPanel.setVisibility(VISIBLE);
            scrollToLatest();
        }
    }

    /**
     * The emoji toggle is hidden when EmojiHelper reports emoji disabled. It otherwise routes
     * through the shared clickListener.
     */
    private void initExpressionButton() {
        expressionCheck.setVisibility(EmojiHelper.isEmojiEnabled() ? VISIBLE : GONE);
        expressionCheck.setOnClickListener(clickListener);
    }

    /**
     * In portrait, the dimension from the resources is used as padding. In landscape, the status
     * bar height is used on both sides. For example, with a 72 px status bar and a 60 px
     * dimension, the title gets left padding 12 and right padding 72, and the list and input bar
     * get 72 on each side.
     */
    private void applyPadding(boolean isPortrait) {
        int defaultPadding = getResources().getDimensionPixelSize(R.dimen.conference_dp_20);
        int statusBarHeight = DeviceUtil.getStatusBarHeight(getContext());
        int topPadding = statusBarHeight - defaultPadding;
        if (isPortrait) {
            titleLayout.setPadding(0, 0, 0, 0);
            recyclerView.setPadding(defaultPadding, 0, 0, 0);
            bottomLayout.setPadding(defaultPadding, 0, defaultPadding, 0);
        } else {
            titleLayout.setPadding(topPadding, 0, statusBarHeight, 0);
            recyclerView.setPadding(statusBarHeight, 0, statusBarHeight, 0);
            bottomLayout.setPadding(statusBarHeight, 0, statusBarHeight, 0);
        }
    }

    /**
     * Sets up a vertical list backed by the shared messages list. Item animations are turned off,
     * failed sends can be resent from a row, and a pull-to-refresh gesture requests the next older
     * history page.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        messageAdapter = new MessageAdapter(getContext(), messages, new MessageAdapter.MessageClickListener() {
            @Override
            public void onResendClick(MessageBean message) {
                resendMessage(message);
            }
        });
        recyclerView.setAdapter(messageAdapter);
        // The touch handler returns false, so lifting a finger on the list closes the keyboard and
        // emoji panel without stopping the scroll.
        recyclerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));
        int color0 = ContextCompat.getColor(getContext(), R.color.welink_widget_progress);
        int color1 = ContextCompat.getColor(getContext(), R.color.colorAccent);
        int[] colors = new int[] {color0, color1};
        refreshLayout.setColorSchemeColors(colors);
        refreshLayout.setOnRefreshListener(() -> {
            loadHistoryMessages();
        });
    }

    /**
     * The button starts disabled until text is typed.
     */
    private void initSendButton() {
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(clickListener);
    }

    /**
     * Clears the list first so nothing from an earlier conversation stays. Peer mode restores
     * cached messages, adds those RtmSessionManager holds for the peer, and switches the manager
     * to that peer. Channel mode only sets the title and clears the adapter, and its content
     * arrives later from history after join.
     */
    private void setupConversation(String userIdOrConfId, String titleStr, boolean isPeerToPeerMode) {
        this.isPeerToPeerMode = isPeerToPeerMode;
        this.userIdOrConfId = userIdOrConfId;
        messages.clear();
        messageAdapter.notifyDataSetChanged();
        if (this.isPeerToPeerMode) {
            titleText.setText(ConferenceDataManager.getInstance().getDisplayName(userIdOrConfId));
            MessageListBean messageListBean = MessageCache.load(this.userIdOrConfId);
            if (messageListBean != null) {
                messages.addAll(messageListBean.getMessageList());
            }
            MessageListBean messageBeanList = new MessageListBean(this.userIdOrConfId, rtmManager);
            messages.addAll(messageBeanList.getMessageList());
            rtmManager.switchConversation(this.userIdOrConfId);
            messageAdapter.notifyItemRangeChanged(0, messages.size());
        } else {
            titleText.setText(titleStr);
            messageAdapter.clearMessages();
        }
    }

    /**
     * Hosts and presenters may always send. Everyone else depends on the ChatConfigManager switch,
     * which handleNoticeAttributes sets from the im_enable attribute.
     */
    private boolean isChatEnabled() {
        if (ConferenceDataManager.getInstance().isSelfHostOrPresenter()) {
            return true; // 主席、主讲人始终可发消息
        }
        return ChatConfigManager.getInstance().isEnabled();
    }

    /**
     * Runs on the main thread through updateNotice. im_notice gives the notice text and its
     * timestamp. im_enable is read only when ConferenceDataManager holds no value of its own, and
     * "0" disables chat while any other value enables it. With showToast set, an empty notice
     * closes the open detail dialog. A notice whose timestamp differs from noticeTs is reported as
     * a new message, so timestamp 200 against a stored 100 is reported and 100 against 100 is not.
     */
    private void handleNoticeAttributes(List<RtmChannelAttribute> attributes, boolean showToast) {
        long updateTs = noticeTs;
        String newNotice = null;
        long currentTs = updateTs;
        String realNotice = null;
        boolean hasImEnable = ConferenceDataManager.getInstance().hasImEnable();
        boolean imEnable = ConferenceDataManager.getInstance().isImEnabled();
        if (!CollectionUtils.isEmpty(attributes)) {
            for (RtmChannelAttribute channelAttribute : attributes) {
                if ("im_notice".equals(channelAttribute.getKey())) {
                    ChatNotice chatNotice = JsonUtils.fromJson(channelAttribute.getValue(), ChatNotice.class);
                    realNotice = chatNotice.getContent();
                    currentTs = channelAttribute.getLastUpdateTs();
                } else if ("im_enable".equals(channelAttribute.getKey()) && !hasImEnable) {
                    imEnable = !"0".equals(channelAttribute.getValue());
                }
            }
        }
        if (realNotice != null) {
            newNotice = realNotice.replace("\r", "\r\n");
        }
        // 显示最新的Notice
        showNotice(newNotice);
        if (showToast) {
            if (TextUtils.isEmpty(newNotice)) {
                // 当前没有公告, 将正在查看的Notice关闭
                ConferenceDialogManager.getInstance().showNoticeDetailDialog(null);
            } else {
                // 收到Notice更新，通知新消息监听
                if (messageListener != null && currentTs != updateTs) {
                    messageListener.onNewMessage(new MessageBean(1, newNotice));
                }
            }
        }
        // Stored after the comparison above. Without an im_notice attribute, currentTs keeps the
        // old value, so noticeTs stays the same.
        noticeTs = currentTs;
        ChatConfigManager.getInstance().setImEnable(imEnable);
        if (chatEventListener != null) {
            chatEventListener.onImEnableChanged(imEnable);
        }
    }

    /**
     * The channel is left before it is released. Clearing the field makes createAndJoinChannel
     * create a new channel next time.
     */
    private void releaseChannel() {
        if (rtmChannel != null) {
            rtmChannel.leave(null);
            rtmChannel.release();
            rtmChannel = null;
        }
    }

    /**
     * Allows one request at a time and returns 10 messages older than the start time. Normally
     * start is the time of item 1, the oldest real message, so [row 0, t=5000, ...] asks for
     * messages before 5000. During a reconnect it starts from now to pick up messages missed while
     * offline. The callbacks run off the main thread, which is why these flags are volatile.
     */
    private void loadHistoryMessages() {
        Logger.i(TAG, "loadHisMsg hasHistoryMsg:%b isLoadingHistory:%b", hasMoreHistory, isLoadingHistory);
        if (rtmChannel != null && hasMoreHistory && !isLoadingHistory) {
            isLoadingHistory = true;
            // Shows the spinner state with a blank hint on row 0 until the page arrives.
            updateLoadMoreState(true, true);
            GetHistoryMessageOptions options = new GetHistoryMessageOptions();
            options.count = 10;
            if (messages.size() > 1 && !reConnectLoading) { // 第一条为加载更多的占位项
                options.start = messages.get(1).getTime();
            } else {
                options.start = System.currentTimeMillis();
            }
            rtmChannel.getHistoryMessages(options, new ResultCallback<HistoryMessageInfo>() {
                @Override
                public void onSuccess(HistoryMessageInfo responseInfo) {
                    hasMoreHistory = responseInfo.more;
                    Logger.i(TAG, "loadHistoryMsgSuccess more:%b reconnectLoading:%b size:%d %s",
                            responseInfo.more, reConnectLoading, responseInfo.messages.size(), options);
                    // fillHistoryMessages only builds a new list and posts it, so the shared
                    // messages list is not touched on this callback thread.
                    fillHistoryMessages(responseInfo);
                    isLoadingHistory = false;
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Logger.e(TAG, "loadHistoryMsg onFailure:%s errorInfo:%s", options, errorInfo);
                    // The reconnect buffer is flushed here on failure, so messages received while
                    // offline are not kept back for good.
                    mHandler.post(() -> {
                        if (reConnectLoading) {
                            reConnectLoading = false;
                            flushTempMessages();
                        }
                        updateLoadMoreState(true, false);
                    });
                    isLoadingHistory = false;
                }
            });
        }
    }

    /**
     * Turns a history page into beans in the order the server returned it. Entries with no message
     * or empty text are logged and skipped, and question commands are dropped. Each bean takes its
     * time from timeToken and is marked as our own when the user id equals selfUid. The result is
     * handed to the main thread.
     */
    private void fillHistoryMessages(HistoryMessageInfo historyInfo) {
        List<HistoryMessage> historyMessages = historyInfo.messages;
        List<MessageBean> list = new ArrayList<>(historyMessages.size());
        StringBuilder builder = new StringBuilder("fillHistoryMsg:");
        for (HistoryMessage historyMessage : historyMessages) {
            RtmMessage rtmMessage = historyMessage.message;
            if (rtmMessage != null && !TextUtils.isEmpty(rtmMessage.getText())) {
                builder.append(historyMessage.message.getText());
                builder.append(' ');
                builder.append(historyMessage.message.getServerReceivedTs());
                builder.append(System.lineSeparator());
                boolean isSelf = TextUtils.equals(selfUid, historyMessage.userId);
                MessageBean messageBean = new MessageBean(historyMessage.userId, historyMessage.message, isSelf);
                messageBean.setTime(historyMessage.timeToken);
                // 指令类消息不加入历史列表
                if (!isCommandMessage(messageBean)) {
                    list.add(messageBean);
                }
                continue;
            }
            Logger.e(TAG, "fillHistoryMsg message isEmpty:%s %s", historyMessage.timeToken,
                    historyMessage.message);
        }
        Logger.d(TAG, builder.toString());
        postHistoryMessages(list);
    }

    /**
     * Moves the rendering to the main thread, where the shared list may be changed.
     */
    private void postHistoryMessages(List<MessageBean> list) {
        mHandler.post(() -> showHistoryMessages(list));
    }

    /**
     * Appends the buffered messages in the order they arrived, with no ordering or dedupe;
     * mergeMessages does those.
     */
    private void flushTempMessages() {
        messages.addAll(tempList);
        tempList.clear();
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * A normal page is inserted after row 0. If only row 0 existed before (size 1), the list jumps
     * to the end. Otherwise the earlier last visible row keeps its place: if row 7 was last and 10
     * items came in, it scrolls to 17 and then shifts by the bottom-edge gap. Reconnect pages go
     * through mergeMessages instead. The flag and the hint are reset in every case.
     */
    private void showHistoryMessages(List<MessageBean> list) {
        if (!list.isEmpty() && messageAdapter != null && recyclerView != null) {
            int size = messages.size();
            View lastVisibleView = null;
            int lastVisiblePosition = -1;
            if (size > 1) {
                if (layoutManager != null) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition);
                }
            }
            if (reConnectLoading) {
                mergeMessages(list);
            } else {
                // 历史消息插入到加载更多项之后
                messages.addAll(1, list);
                messageAdapter.notifyDataSetChanged();
                if (size == 1) {
                    recyclerView.scrollToPosition(messages.size() - 1);
                } else {
                    // 保持原先可见的消息位置不变
                    recyclerView.scrollToPosition(lastVisiblePosition + list.size());
                    if (lastVisibleView != null && lastVisibleView.getBottom() != recyclerView.getBottom()) {
                        recyclerView.scrollBy(0, recyclerView.getBottom() - lastVisibleView.getBottom());
                    }
                }
            }
        }
        // A reconnect that returned no history still has to release the messages buffered while
        // offline.
        if (reConnectLoading && list.isEmpty()) {
            flushTempMessages();
        }
        reConnectLoading = false;
        updateLoadMoreState(hasMoreHistory, false);
    }

    /**
     * Appends a bean with an empty user id and a blank RTM message to act as the load-more row.
     * Passing async=false also starts the first history load. mergeMessages passes true because it
     * rebuilds the row while a load is already being handled.
     */
    private void addLoadMoreItem(boolean async) {
        if (rtmClient == null || messageAdapter == null) {
            return;
        }
        Logger.i(TAG, "addLoadMoreMsg");
        RtmMessage message = rtmClient.createMessage();
        messages.add(new MessageBean("", message, false));
        messageAdapter.notifyItemChanged(0);
        if (!async) {
            loadHistoryMessages();
        }
    }

    /**
     * Reconnect merge. If the last history message has the same time as the current last message,
     * nothing was missed, so only buffered messages newer than that time are appended: last 1000
     * with buffer [990, 1010] keeps 1010. Otherwise, history entries also in the buffer are
     * dropped, the buffer is added, and the result is sorted by time. The list is then rebuilt
     * from row 0 plus that merged page only.
     */
    private void mergeMessages(List<MessageBean> list) {
        if (messages.size() > 0 && list.size() > 0) {
            MessageBean currentLastMessage = messages.get(messages.size() - 1);
            MessageBean lastTimeMessage = list.get(list.size() - 1);
            long currentLastMessageTs = currentLastMessage.getTime();
            long lastTimeMessageTs = lastTimeMessage.getTime();
            if (currentLastMessageTs == lastTimeMessageTs) {
                // 历史消息列表中最后一条消息和当前最后一条消息时间戳相同
                Logger.i(TAG, "mergeList no new msg temp list:%d", tempList.size());
                // 历史消息无更新，将临时消息列表中的消息按序插入
                if (!tempList.isEmpty()) {
                    for (MessageBean temp : tempList) {
                        if (temp.getTime() > currentLastMessageTs) {
                            // 仅插入历史消息之后的消息
                            messages.add(temp);
                        } else {
                            Logger.i(TAG, "discard temp msg:%s", temp);
                        }
                    }
                    tempList.clear();
                    messageAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
        // 此时为历史消息列表的更早一部分消息
        Logger.i(TAG, "mergeList tempSize:%d listSize:%d", tempList.size(), list.size());
        if (!tempList.isEmpty()) {
            // 断连期间有收到的新消息，按发送时间插入列表
            for (int i = list.size() - 1; i >= 0; i--) {
                MessageBean bean = list.get(i);
                // Relies on MessageBean equality to spot a buffered message that also came back in
                // history.
                if (tempList.contains(bean)) {
                    // 仅添加可能的丢失消息
                    list.remove(i);
                }
            }
            Logger.i(TAG, "mergeList addAll list size:%d", list.size());
            list.addAll(tempList);
            tempList.clear();
            Collections.sort(list, (o1, o2) -> (int) (o1.getTime() - o2.getTime()));
        }
        // 插入已读取的历史消息
        messages.clear();
        // Passing true keeps the new row 0 from starting another history load while this one is
        // being applied.
        addLoadMoreItem(true);
        messages.addAll(list);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * The window is set to ADJUST_NOTHING before the keyboard rises, because updateBottomMargin
     * moves the input bar itself. The list scrolls to the end 300 ms later, once the keyboard has
     * appeared.
     */
    private void showInputAnimated() {
        Logger.d(TAG, "animaShowInput");
        if (visibilityListener != null) {
            visibilityListener.onLayoutModeChanged(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        mHandler.postDelayed(() -> scrollToLatest(), 300);
    }

    /**
     * Synchronized, and called from sends, live messages and history. Question commands are not
     * shown: publishQuestion stores the bean and its id, endOfQuestion clears them only when the
     * id matches, and both go to chatEventListener. Text messages are shown, or buffered in
     * tempList while a reconnect load runs, and the message listener hears about them either way.
     */
    private synchronized void addMessage(MessageBean messageBean) {
        if (isCommandMessage(messageBean)) {
            String cmd = messageBean.getExMessage().getCmd();
            if ("publishQuestion".equals(cmd)) {
                ConferenceDataManager.getInstance().setMessage(messageBean);
                questionId = messageBean.getExMessage().getContent().getQuestionId();
            } else if ("endOfQuestion".equals(cmd)
                    && TextUtils.equals(questionId, messageBean.getExMessage().getContent().getQuestionId())) {
                ConferenceDataManager.getInstance().setMessage(null);
                questionId = null;
            }
            if (chatEventListener != null) {
                chatEventListener.onChatEvent(messageBean);
            }
        } else if (!TextUtils.isEmpty(messageBean.getMessageStr())) {
            // 无内容的消息不添加
            if (!reConnectLoading) {
                messages.add(messageBean);
            } else {
                tempList.add(messageBean);
            }
            if (messageListener != null) {
                messageListener.onNewMessage(messageBean);
            }
        }

        if (!isShown) {
            // 若当前界面不展示，无需更新列表
            Logger.d(TAG, "notifyMessage not show now");
            return;
        }
        messageAdapter.notifyDataSetChanged();
        // Caps the list. Once it holds more than 3000 entries, the 50 oldest after the load-more
        // row are dropped in one step, so 3001 entries leave 2951.
        int count = messages.size() - 3000;
        if (count > 0) {
            Logger.i(TAG, "notifyMessage reach limit:%d", count);
            messages.subList(1, 51).clear();
            messageAdapter.notifyDataSetChanged();
        }
        // Evaluated as (not loading and at bottom) or keyboard shown. For example, with 20 items
        // after the append, a last visible position of 18 means the reader was on the previous
        // last message, so the list follows to 19.
        if (!isLoadingHistory && layoutManager.findLastVisibleItemPosition() == messages.size() - 2
                || isKeyboardShown) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Only beans of type "cmd" with an ex message whose command is publishQuestion or
     * endOfQuestion count as commands. Anything else, null included, is treated as ordinary chat.
     */
    private boolean isCommandMessage(MessageBean messageBean) {
        if (messageBean == null) {
            return false;
        }
        if (!"cmd".equals(messageBean.getType())) {
            return false;
        }
        if (messageBean.getExMessage() == null) {
            return false;
        }
        String cmd = messageBean.getExMessage().getCmd();
        return "publishQuestion".equals(cmd) || "endOfQuestion".equals(cmd);
    }

    /**
     * Synchronized because it is reached from sends, failures and initData. The counter goes up
     * before the conference check, so a missing conference still uses up an attempt. Setting the
     * counter to 3 and calling this gives exactly one more attempt, since 3 passes and becomes 4.
     */
    private synchronized void retryLogin() {
        if (isReleased) {
            Logger.e(TAG, "author released");
            return;
        }
        if (retryLoginTimes > 3) {
            Logger.e(TAG, "author retry count invalid");
            return;
        }
        retryLoginTimes++;
        ConferenceInfo conferenceInfo = ConferenceDataManager.getInstance().getConferenceInfo();
        if (conferenceInfo == null) {
            Logger.e(TAG, "author conferenceInfo invalid");
            return;
        }
        String conferenceId = conferenceInfo.getConferenceId();
        String account = LoginManager.getInstance().getAccount();
        // The token call blocks on the network, so it runs on the thread pool rather than the main
        // thread.
        ConferenceModuleAdapter.runInThreadPool(() -> {
            fetchRtmToken(conferenceId, account);
        });
    }

    /**
     * Runs on the main thread. The channel id is stored before login, because createAndJoinChannel
     * reads it back from RtmSessionManager after login succeeds.
     */
    private void onTokenResponse(BaseResponse<RtmToken> response) {
        selfUid = response.getData().uid;
        RtmSessionManager.getInstance().setChannelId(response.getData().channelId);
        loginRtm(response.getData().rtmToken, selfUid);
    }

    /**
     * Runs off the main thread because execute() is a blocking network call. The endpoint is
     * chosen by online state first, then login state. A response with data code 0 continues on the
     * main thread. Any other result retries after 1 second through onTokenFailed. A
     * RuntimeException is logged and retried the same way.
     */
    private void fetchRtmToken(String conferenceId, String account) {
        try {
            BaseResponse<RtmToken> response;
            if (ConferenceModuleAdapter.isOnline()) {
                response = (BaseResponse<RtmToken>) WiseUfcAdapter.getInstance().getService()
                        .logToken(conferenceId, account, "1").execute().getBody();
            } else if (LoginManager.getInstance().isLogin()) {
                String uuid = ConferenceDataManager.getInstance().getUuid();
                response = (BaseResponse<RtmToken>) WiseUfcAdapter.getInstance().getService()
                        .joinConf(uuid, conferenceId, account).execute().getBody();
            } else {
                response = (BaseResponse<RtmToken>) WiseUfcAdapter.getInstance().getService()
                        .logToken2(conferenceId, account, "1").execute().getBody();
            }
            if (response != null && response.getData() != null && response.getData().code == 0) {
                // Copied into a final local so the posted lambda can capture it.
                BaseResponse<RtmToken> finalResponse = response;
                mHandler.post(() -> {
                    onTokenResponse(finalResponse);
                });
            } else {
                Logger.e(TAG, "getRtmToken invalid");
                // onTokenFailed calls retryLogin again, and retryLogin's counter limits how many
                // times this can repeat.
                mHandler.postDelayed(this::onTokenFailed, 1000);
            }
        } catch (RuntimeException e) {
            Logger.e(TAG, "err:" + e);
            mHandler.postDelayed(this::onTokenFailed, 1000);
        }
    }

    /**
     * Runs on the main thread one second after a failed token fetch.
     */
    private void onTokenFailed() {
        Logger.i(TAG, "getRtmToken invalid author");
        retryLogin();
    }

    /**
     * An existing channel is reused, and a new one is created with channelListener attached only
     * when a channel id is known. After joining, the main thread adds row 0, which also loads the
     * first history page, and then fetches the notice and chat-enable attributes. A failed join is
     * only logged.
     */
    private void createAndJoinChannel() {
        String channelName = RtmSessionManager.getInstance().getChannelId();
        if (rtmChannel == null && !TextUtils.isEmpty(channelName)) {
            rtmChannel = rtmClient.createChannel(channelName, channelListener);
        }
        if (rtmChannel == null) {
            LogUI.info(TAG, "create channel failed");
            return;
        }
        if (isReleased) {
            Logger.e(TAG, "doLogin released");
            return;
        }
        LogUI.e(TAG, "mRtmChannel:" + rtmChannel);
        rtmChannel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUI.e(TAG, "join channel success");
                mHandler.post(() -> {
                    addLoadMoreItem(false);
                    fetchChannelAttributes();
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUI.info(TAG, "join channel failed");
            }
        });
    }

    /**
     * Marks the login as in progress before the call so initData and release see it. In peer mode
     * no channel is joined. On failure the flag is cleared on the main thread, so a later initData
     * can start again.
     */
    private void loginRtm(String rtmToken, String uid) {
        LogUI.e(TAG, "doLogin");
        if (rtmClient == null) {
            LogUI.info(TAG, "doLogin mRtmClient==null");
            return;
        }
        if (isReleased) {
            Logger.e(TAG, "doLogin released");
            return;
        }
        isLogining = true;
        rtmClient.login(rtmToken, uid, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                LogUI.e(TAG, "rtm login success");
                if (!isPeerToPeerMode) {
                    mHandler.post(() -> createAndJoinChannel());
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUI.info(TAG, "rtm login failed: " + errorInfo.getErrorCode());
                mHandler.post(() -> isLogining = false);
            }
        });
    }

    /**
     * Sends the existing bean again rather than creating a new one. It passes updateStatus=true,
     * so a success sets status 0 and a failure sets status 1 on the same row. It checks the
     * network, the client and, in channel mode, the channel first.
     */
    private void resendMessage(MessageBean messageBean) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showToast(getContext(), R.string.conf_no_network_tip);
            return;
        }
        if (rtmClient == null) {
            LogUI.info(TAG, "sendPeerMessage mRtmClient null");
            return;
        }
        boolean peerMode = isPeerToPeerMode;
        if (!peerMode && rtmChannel == null) {
            LogUI.info(TAG, "onResend mRtmChannel null");
            return;
        }
        ConferenceModuleAdapter.runInThreadPool(new SendMessageTask(messageBean, peerMode, true));
    }

    /**
     * onMessageReceived arrives on an RTM thread and is posted to the main thread. A message whose
     * server time is newer than the last item's time is appended directly. An older or equal one
     * is added only if an equal bean is not already listed, so with last 2000, a new message at
     * 2500 is appended and a repeated 1500 is discarded.
     */
    private final ChannelMessageListener channelListener = new ChannelMessageListener() {
        private void handleMessage(RtmChannelMember rtmChannelMember, RtmMessage rtmMessage) {
            String from = stripDeviceSuffix(rtmChannelMember.getUserId());
            MessageBean messageBean = new MessageBean(from, rtmMessage, false);
            Logger.i(TAG, "onMessageReceived from:%s msg:%s", from, messageBean);
            long preTime = 0;
            if (messages.size() > 0) {
                // 统计服务器收到时间判断消息是否已有缓存
                long newTime = rtmMessage.getServerReceivedTs();
                preTime = messages.get(messages.size() - 1).getTime();
                if (newTime > preTime) {
                    // 新消息时间比已有的消息更新
                    addMessage(messageBean);
                    return;
                }
            }
            if (messages.contains(messageBean)) {
                Logger.e(TAG, "discard msg:%s pre:%s", rtmMessage.getServerReceivedTs(), preTime);
                return;
            }
            addMessage(messageBean);
        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            mHandler.post(() -> handleMessage(rtmChannelMember, rtmMessage));
        }
    };

    /**
     * Clears MessageCache once logged out. release saves the peer conversation after this call, so
     * the save is not wiped.
     */
    private void logoutRtm() {
        if (rtmClient == null) {
            LogUI.info(TAG, "doLogout mRtmClient==null");
            return;
        }
        rtmClient.logout(null);
        MessageCache.clear();
    }

    /**
     * Uses the combined id when no display name is set, so the outgoing "from" field has a value.
     */
    private String getSelfNickName() {
        String nickName = ConferenceDataManager.getInstance().getSelfDisplayName();
        if (TextUtils.isEmpty(nickName)) {
            Logger.i(TAG, "getSelfNickName isEmpty");
            nickName = ConferenceDataManager.getInstance().getSelfCombinedId();
        }
        return nickName;
    }

    /**
     * Builds the message body with from, type "txt", the text and the sender's role, where role is
     * 0 without user info. A JSONException is only logged, and the fields written before it are
     * still returned.
     */
    private String buildMessageJson(String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", getSelfNickName());
            // 默认用户仅支持文字类型
            jsonObject.put("type", "txt");
            jsonObject.put("message", message);
            ConfUserInfo userInfo = ConferenceDataManager.getInstance().getSelfUserInfo();
            jsonObject.put("role", userInfo != null ? userInfo.getRole() : 0);
        } catch (JSONException exception) {
            Logger.e(TAG, exception.getMessage());
        }
        return jsonObject.toString();
    }

    /**
     * Channel send. A success sets status 0 only for resends. A failure sets status 1 in both
     * cases. Error codes 101 or 102 also trigger exactly one more login attempt by setting the
     * counter to 3 before calling retryLogin.
     */
    private void sendChannelMessage(MessageBean messageBean, boolean updateSendStatus) {
        if (rtmChannel == null) {
            LogUI.info(TAG, "sendChannelMessage mRtmChannel null");
            return;
        }
        rtmChannel.sendMessage(messageBean.getMessage(), rtmManager.getSendOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (!updateSendStatus) {
                    return;
                }
                mHandler.post(() -> {
                    messageBean.setStatus(0);
                    messageAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUI.info(TAG, "sendChannelMessage onFailure: " + errorInfo.getErrorDescription());
                int errorCode = errorInfo.getErrorCode();
                if (errorCode == 101 || errorCode == 102) {
                    mHandler.post(() -> {
                        retryLoginTimes = 3;
                        retryLogin();
                    });
                }
                mHandler.post(() -> {
                    messageBean.setStatus(1);
                    messageAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Peer send to userIdOrConfId, with the same status rules as the channel send, except that a
     * failed first send leaves its status unchanged. Codes 101 or 102 likewise give one more login
     * attempt.
     */
    private void sendPeerMessage(MessageBean messageBean, boolean updateSendStatus) {
        if (rtmClient == null) {
            LogUI.info(TAG, "sendPeerMessage mRtmClient null");
            return;
        }
        rtmClient.sendMessageToPeer(userIdOrConfId, messageBean.getMessage(), rtmManager.getSendOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                if (!updateSendStatus) {
                    return;
                }
                mHandler.post(() -> {
                    messageBean.setStatus(0);
                    messageAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUI.e(TAG, "sendPeerMessage onFailure: " + errorInfo.getErrorDescription());
                int errorCode = errorInfo.getErrorCode();
                mHandler.post(() -> {
                    if (errorCode == 101 || errorCode == 102) {
                        retryLoginTimes = 3;
                        retryLogin();
                    }
                    if (!updateSendStatus) {
                        return;
                    }
                    messageBean.setStatus(1);
                    messageAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * One listener shared by the back button, send, emoji toggle and the text field, picked by
     * view id. A tap on the field while the emoji panel is open swaps it for the keyboard. When
     * neither is showing, it prepares the layout for the keyboard.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_chat_back) {
                inputEditText.clearFocus();
                dismiss();
            } else if (id == R.id.message_btn_send) {
                onSendClicked(v);
            } else if (id == R.id.meesage_cb_expression) {
                onExpressionClicked(v);
            } else if (id == R.id.message_edit_text) { // 切换为输入模式
                if (emotionPanel.getVisibility() == VISIBLE) {
                    switchInputMode();
                } else if (!isKeyboardShown) {
                    showInputAnimated();
                }
            }
        }
    };

    /**
     * The checkbox state is only logged. switchInputMode decides from the keyboard and panel
     * state, and toggleEmotionPanel resets the check.
     */
    public void onExpressionClicked(View v) {
        LogUI.debug(TAG, "emotionClicked :" + expressionCheck.isChecked());
        switchInputMode();
    }

    /**
     * Checks the network before anything is added to the list, so no local copy appears while
     * offline.
     */
    public void onSendClicked(View v) {
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            ToastUtil.showToast(getContext(), R.string.conf_no_network_tip);
            return;
        }
        sendMessage(inputEditText.getChatText());
    }

    /**
     * A size above 1 is required because index 0 is the load-more row and is not a message to
     * scroll to.
     */
    private void scrollToLatest() {
        if (messages.size() > 1 && recyclerView != null) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * On each animation frame, the animated integer is written into the view's layout height.
     * toggleEmotionPanel and animateEmotionPanel animate the panel this way.
     */
    public void addHeightUpdater(ValueAnimator valueAnimator, View view) {
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = animatedValue;
            view.setLayoutParams(layoutParams);
        });
    }

    /**
     * HIDE_NOT_ALWAYS asks the input method to close a keyboard that was not opened explicitly by
     * the user.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEditText, 0);

    }

    /**
     * Closes whichever input is open. The emoji panel collapses with a 200 ms animation.
     */
    public void hideInputPanels() {
        if (isKeyboardShown) {
            hideKeyboard();
        }
        if (emotionPanel.getVisibility() == VISIBLE) { // 对话框展开则直接收起
            toggleEmotionPanel(true, 200);
        }
    }

    /**
     * Acts only on ACTION_UP, so a drag of the list is not interrupted.
     */
    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            hideInputPanels();
        }
        return false;
    }

    /**
     * Sends on the IME send action, or on Enter key-up when the action id is IME_NULL. Only those
     * cases return true to consume the event.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                onSendClicked(inputEditText);
                return true;

            case EditorInfo.IME_NULL:
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    onSendClicked(inputEditText);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The panel is hidden at once, isShown is cleared so later messages skip UI refresh, and the
     * input bar margin and keyboard flag are reset to 0 and false.
     */
    @Override
    public void dismiss() {
        if (emotionPanel.getVisibility() == VISIBLE) {
            toggleEmotionPanel(false, 200);
        }
        isShown = false;
        if (visibilityListener != null) {
            visibilityListener.onDismissed();
        }
        updateBottomMargin(false, 0);
    }

    @Override
    public boolean isShowing() {
        return isShown;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.i(TAG, "onConfigurationChanged:%d", newConfig.orientation);
        applyPadding(ScreenUtils2.isPortrait(getContext()));
    }

    /**
     * Returns early when the field already has the requested state. Hosts and presenters are never
     * disabled. Disabling clears the text, shows the forbidden hint and closes the keyboard.
     * Enabling leaves the send button to the text watcher, so it stays off until text is typed.
     */
    @Override
    public void enableChat(boolean enable) {
        if (inputEditText.isEnabled() == enable) {
            Logger.i(TAG, "enableChat not change:%b", enable);
            return;
        }
        if (!enable && !ConferenceDataManager.getInstance().isSelfHostOrPresenter()) {
            inputEditText.setText("");
            inputEditText.setHint(R.string.chat_has_been_disable);
            inputEditText.setEnabled(false);
            sendButton.setEnabled(false);
            forbidChatText.setVisibility(VISIBLE);
            if (isKeyboardShown) {
                hideKeyboard();
            }
        } else {
            inputEditText.setEnabled(true);
            inputEditText.setHint("");
            forbidChatText.setVisibility(GONE);
        }
    }

    /**
     * Order matters. The channel is left before logout, and the peer conversation is cached after
     * logout, which clears the cache. The
     * connection listener is removed first so logout does not trigger a reconnect load. isReleased
     * and clearing the handler stop queued send, retry and token callbacks from acting on a
     * released view.
     */
    @Override
    public void release() {
        if (!isPeerToPeerMode) {
            releaseChannel();
        }
        if (rtmManager != null) {
            rtmManager.removeConnectionListener(connectionListener);
        }
        if (isLogining) {
            logoutRtm();
        }
        if (isPeerToPeerMode) {
            MessageCache.save(new MessageListBean(userIdOrConfId, messages));
        }
        if (rtmManager != null) {
            rtmManager.release();
        }
        isLogining = false;
        isReleased = true;
        // Drops pending posts such as token retries, history rendering and send results, so none
        // of them run against the released view.
        mHandler.removeCallbacksAndMessages(null);
        questionId = null;
    }

    @Override
    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Blank input shows a toast and clears the field. In channel mode without a channel it starts
     * another login instead of sending. Otherwise the bean is stamped with the local clock and
     * shown at once as our own, then sent on the thread pool with updateStatus=false.
     */
    @Override
    public void sendMessage(String sendContent) {
        if (StringUtils.isBlank(sendContent)) {
            LogUI.info(TAG, "sendMessage msg isEmpty");
            ToastUtil.showToastWithGravity(getContext(), R.string.can_not_send_empty_msg, Gravity.CENTER);
            inputEditText.setText("");
            return;
        }
        if (rtmClient == null) {
            LogUI.info(TAG, "sendMessage mRtmClient null");
            return;
        }
        if (!isPeerToPeerMode && rtmChannel == null) {
            LogUI.info(TAG, "sendChannelMessage mRtmChannel null");
            retryLogin();
            return;
        }
        long time = System.currentTimeMillis();
        RtmMessage message = rtmClient.createMessage();
        message.setText(buildMessageJson(sendContent));
        MessageBean messageBean = new MessageBean(selfUid, message, true);
        messageBean.setNickName(getSelfNickName());
        messageBean.setTime(time);
        addMessage(messageBean);
        ConferenceModuleAdapter.runInThreadPool(new SendMessageTask(messageBean, isPeerToPeerMode, false));
        inputEditText.setText("");
    }

    @Override
    public void setListener(ChatLayoutListener chatLayoutListener) {
        visibilityListener = chatLayoutListener;
    }

    /**
     * Calling it while already showing does nothing. When chat is disabled it only scrolls.
     * Otherwise the input or panel is restored 200 ms later, after the view has been laid out.
     */
    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        applyPadding(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        isShown = true;
        boolean chatEnabled = isChatEnabled();
        enableChat(chatEnabled);
        if (!chatEnabled) {
            // 不可发言时无需唤起键盘
            scrollToLatest();
            return;
        }
        mHandler.postDelayed(() -> showInputOrScroll(), 200);
    }

    /**
     * Restores whichever input was in use: an open emoji panel is animated back, and otherwise the
     * field takes focus.
     */
    private void showInputOrScroll() {
        if (emotionPanel.getVisibility() == VISIBLE) {
            animateEmotionPanel(true, 300);
        } else {
            inputEditText.requestFocus();
            scrollToLatest();
        }
    }

    /**
     * Starts a reconnect load on CONNECTED, but only when the list is non-empty. On the first
     * connect the list is still empty, and the join path loads history itself.
     */
    private final ConnectionStateListener connectionListener = new ConnectionStateListener() {

        // Buffers new live messages in tempList, allows paging again and fetches the newest page
        // so mergeMessages can fill the gap.
        private void onReconnected() {
            reConnectLoading = true;
            hasMoreHistory = true;
            refreshLayout.setEnabled(true);
            loadHistoryMessages();
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            Logger.i(TAG, "onConnectionStateChanged:%d reason:%d reConnectLoading:%b", state, reason,
                    reConnectLoading);
            // The connection state is an int, so it is compared with the swig value of the
            // CONNECTED constant.
            if (state == CONNECTION_STATE.CONNECTION_STATE_CONNECTED.swigValue() && !messages.isEmpty()) {
                mHandler.post(() -> {
                    onReconnected();
                });
            }
        }
    };

    /**
     * Ignored while a login is running. The client is created and the connection listener
     * registered before login starts. The counter reset gives four fresh attempts, and
     * setupConversation runs while the token fetch is still in progress.
     */
    @Override
    public void initData(String userIdOrConfId, String titleStr, boolean isPeerToPeerMode) {
        Logger.i(TAG, "initData:%s isPeerToPeerMode:%b", titleStr, isPeerToPeerMode);
        if (isLogining) {
            return;
        }
        LogUI.debug(TAG, "userIdOrConfId: " + userIdOrConfId);
        rtmManager = RtmSessionManager.getInstance();
        rtmManager.init();
        rtmClient = rtmManager.createClient();
        rtmManager.addConnectionListener(connectionListener);
        retryLoginTimes = 0;
        retryLogin();
        setupConversation(userIdOrConfId, titleStr, isPeerToPeerMode);
    }

    /**
     * Reads the notice and chat-enable attributes after joining. It passes showNotify=false, so
     * the first read neither closes a dialog nor reports a new message.
     */
    public void fetchChannelAttributes() {
        String channelId = RtmSessionManager.getInstance().getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            List<String> keys = Arrays.asList("im_notice", "im_enable");
            rtmClient.getChannelAttributesByKeys(channelId, keys, new ResultCallback<List<RtmChannelAttribute>>() {
                @Override
                public void onSuccess(List<RtmChannelAttribute> list) {
                    updateNotice(list, false);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    Logger.e(TAG, "getChannelAttributesByKeys onFailure:" + errorInfo);
                }
            });
        }
    }

    /**
     * May be called from any thread. The work is posted so handleNoticeAttributes runs on the main
     * thread.
     */
    @Override
    public void updateNotice(List<RtmChannelAttribute> attributes, boolean showNotify) {
        Logger.i(TAG, "updateNotice:" + Thread.currentThread().getName() + " " + attributes);
        mHandler.post(() -> handleNoticeAttributes(attributes, showNotify));
    }

    // 根据键盘高度调整底部输入栏位置
    @Override
    public void updateBottomMargin(boolean isKeyboardShown, int bottomMargin) {
        this.isKeyboardShown = isKeyboardShown;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        if (isKeyboardShown) {
            emotionHeight = bottomMargin;
            if (layoutParams.bottomMargin != bottomMargin) {
                layoutParams.bottomMargin = bottomMargin;
                inputLayout.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams.bottomMargin != 0) {
                layoutParams.bottomMargin = 0;
                inputLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setChatEventListener(ChatEventListener chatEventListener) {
        this.chatEventListener = chatEventListener;
    }

    /**
     * Runs a send on the thread pool. The mode is captured when the task is created, so a later
     * conversation switch does not change where this message goes. A task that runs after release
     * does nothing.
     */
    private class SendMessageTask implements Runnable {

        private MessageBean message;
        private boolean peerMode;
        private boolean updateStatus;

        public SendMessageTask(MessageBean message, boolean peerMode, boolean updateStatus) {
            this.message = message;
            this.peerMode = peerMode;
            this.updateStatus = updateStatus;
        }

        @Override
        public void run() {
            if (isReleased) {
                Logger.e(TAG, "getChannelMemberList released");
                return;
            }
            if (peerMode) {
                sendPeerMessage(message, updateStatus);
            } else {
                sendChannelMessage(message, updateStatus);
            }
        }
    }
}
