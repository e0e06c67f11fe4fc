/*
 * Hosts the meeting chat text box and its send button, and turns typed or pasted text into a chat
 * message sent through ImChatManager to everyone or to one private target. Conference state
 * callbacks are registered while the view is attached; permission or role changes then lock or
 * unlock the input unless the view was marked as opened from the chat screen. A send passes an
 * empty check, a 250 ms rate check and target checks, then builds the message, clears the input
 * and tells the draft and send-state listeners. The text limit comes from the usage config and is
 * pushed into both a length filter and SpanPasteEditText.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.toast.ToastBuilder;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.util.AttendeeTypeUtil;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmchat.util.SoftInputUtil;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.MessageOptions;
import com.huawei.hwmsdk.model.result.PrivateUserInfo;
import com.huawei.imchat.ImChatManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChatInputAndSendView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = ChatInputAndSendView.class.getSimpleName();

    private LinearLayout inputContainer;

    private View privateLayout;

    private TextView sendButton;

    private SpanPasteEditText inputEditText;

    /**
     * Last text recorded by the text watcher on every edit; it is what setEditTextStatus puts back
     * when input is allowed again.
     */
    private String cachedText = "";

    /**
     * When true, permission and role changes never lock the input, private-target availability is
     * checked before sending, and the message may go to the private chat target instead of
     * everyone.
     */
    private boolean fromChatFragment;

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it only fires while
     * the view is in a window.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission cpType) {
            HCLog.i(TAG, " onChatPermissionChanged chatPermission: " + cpType.getDescription());
            refreshEditTextStatus();
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            // 会中角色变更
            handleSelfRoleChanged(confRole);
        }
    };

    /**
     * Default limit, kept whenever the configured limit arrives as 0.
     */
    private int maxMessageLength = 3000;

    /**
     * Time in milliseconds of the last message handed to ImChatManager; it is written only after
     * every check in sendMessage has passed.
     */
    private long lastSendTime = 0;

    /**
     * When true, a successful send also hides the keyboard and collapses the input container.
     */
    private boolean hideOnSend = true;

    private SendStateListener sendStateListener;

    private InputDraftListener inputListener;

    public ChatInputAndSendView(Context context) {
        super(context);
        initView(context);
    }

    public ChatInputAndSendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatInputAndSendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs only after a message was handed off. Clearing the text fires the watcher, which
     * disables the send button and empties cachedText; listeners are then told the draft is empty
     * and the send state changed.
     */
    private void resetInputAfterSend() {
        if (inputEditText != null) {
            inputEditText.setText("");
            if (hideOnSend) {
                SoftInputUtil.hideSoftInput(inputEditText);
                setInputAndSendViewContainerVisibility(GONE);
            }
        }
        if (inputListener != null) {
            inputListener.onDraftChanged("");
        }
        if (sendStateListener != null) {
            sendStateListener.onSendStateChanged();
        }
    }

    /**
     * Skipped entirely when opened from the chat screen; otherwise input is allowed unless chat
     * permission blocks everyone.
     */
    private void refreshEditTextStatus() {
        if (fromChatFragment) {
            return;
        }
        setEditTextStatus(!PrivateChatManager.isNoChatPermissionToEveryone());
    }

    private void handleSelfRoleChanged(ConfRole confRole) {
        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + confRole);
        refreshEditTextStatus();
    }

    /**
     * Inflates the layout with attachToRoot false and adds it itself, so the inflated root becomes
     * this layout's only child before the views are looked up.
     */
    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_chat_input_layout, this, false));
        inputContainer = findViewById(R.id.chat_input_container);
        privateLayout = findViewById(R.id.chat_bottom_private_layout);
        inputContainer.setOnClickListener(this);
        initListeners();
    }

    private void initListeners() {
        sendButton = findViewById(R.id.hwmconf_confmsg_message_send);
        sendButton.setOnClickListener(this);

        inputEditText = findViewById(R.id.et_txt_input);
        inputEditText.setOnClickListener(this);
        // A hardware Enter key sends the current text the same way the send button does.
        inputEditText.setOnKeyClickListener(new SpanPasteEditText.EnterKeyListener() {
            @Override
            public void onEnterPressed() {
                if (!TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
                    onSendButtonClick();
                }
            }
        });
        // 收起软键盘
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Next action is handled: it closes the keyboard and drops focus; any
                // other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.clearFocus();
                    handled = true;
                }
                return handled;
            }
        });

        // The limit arrives asynchronously and is applied on the main thread; the null check
        // covers the field not being set when it arrives.
        UsgConfigImpl.getInstance(Utils.getApp())
            .getImTextLimit()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer count) throws Exception {
                    if (inputEditText == null) {
                        return;
                    }
                    HCLog.i(TAG, " maxWordCount is " + count);
                    // A reported 0 keeps the previous limit; for example a reported 500 sets the
                    // length filter and the paste limit in SpanPasteEditText to 500.
                    maxMessageLength = count == 0 ? maxMessageLength : count;
                    inputEditText.setMaxMessageLength(maxMessageLength);
                    inputEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxMessageLength)});
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable t) throws Exception {
                    // Errors are only logged, so the earlier limit stays in force.
                    HCLog.e(TAG, " ChatPresenter on error ");
                }
            });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as length 0, so the send button stays disabled for
                // it while cachedText still keeps the raw text.
                int inputTextLength = 0;
                String text = s.toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    inputTextLength = text.length();
                }
                updateSendButtonEnabled(inputTextLength <= 0);
                cachedText = s.toString();
            }
        });
        inputEditText.setCustomSelectionActionModeCallback(new SelectionActionModeCallback());
    }

    @Override
    public void onClick(View view) {
        // The container and the input field also use this listener, but only a send button click
        // leads to an action.
        if (view == null) {
            HCLog.e(TAG, "view is null");
            return;
        }
        if (view.getId() == R.id.hwmconf_confmsg_message_send) {
            onSendButtonClick();
        }
    }

    private void onSendButtonClick() {
        String tag = TAG;
        HCLog.i(tag, "userClick send btn");
        if (inputEditText == null) {
            HCLog.e(tag, " onSendBtnClick inputEt is null ");
            Foundation.getUTHandle()
                .addUTFuncInterrupt(
                    "func_interrupt_join_conf_ctrl",
                    FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_VIEW_INVALID.getErrorCode(),
                    "onSendBtnClick inputEt is null");
            return;
        }

        ChatItem targetItem = PrivateChatManager.INSTANCE.getPrivateChatTarget();
        // Only when opened from the chat screen: if the private target cannot take a private
        // message, a toast is shown and a function-interrupt event is recorded instead of sending.
        if (fromChatFragment && AttendeeTypeUtil.isUnavailableForPrivateChat(targetItem)) {
            String loadFailToast = Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_private_chat_fail_toast);
            ToastBuilder.getInstance()
                    .setContextReference(getContext())
                        .setText(loadFailToast)
                            .show();
            String errorDesc =
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_SENDER_INVALID.getErrorDesc();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_SENDER_INVALID.getErrorCode(),
                errorDesc);
        } else {
            // The raw text, untrimmed, is what sendMessage checks and sends.
            sendMessage(this.inputEditText.getText().toString());
        }
    }

    /**
     * 根据发言权限设置输入框状态
     *
     * @param mute true 时允许输入，false 时禁止输入
     */
    private void setEditTextStatus(boolean mute) {

        // Both views must already be bound; before that the call only logs.
        if (inputEditText == null || sendButton == null) {
            HCLog.e(TAG, " setEditTextStatus mInputEt or mSendTxtBtn is null ");
            return;
        }
        // True unlocks: the last recorded text is put back, focus and cursor go to its end, and
        // the normal hint returns. Putting the text back fires the watcher, which sets the send
        // button from that text.
        if (mute) {
            inputEditText.setText(cachedText);
            inputEditText.requestFocus();
            LayoutUtil.setEditTextSelectionSafe(inputEditText, cachedText == null ? 0 : cachedText.length());
            inputEditText.setHint(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_input_msg));
            inputEditText.setEnabled(true);
        } else {
            // False locks: the field is cleared and disabled, the hint shows that only the
            // chairman can send, and the send button is disabled directly.
            String draft = inputEditText.getText().toString();
            inputEditText.setText("");
            cachedText = draft;
            inputEditText.setHint(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_only_chairman_can_send_msg));
            inputEditText.setEnabled(false);
            sendButton.setEnabled(false);
        }
    }

    /**
     * Inverted flag: passing true disables the send button and false enables it, matching the
     * watcher's "text is empty" result.
     */
    private void updateSendButtonEnabled(boolean enabled) {
        if (sendButton != null) {
            sendButton.setEnabled(!enabled);
        }
    }

    /**
     * Pushes the current text to the draft listener on demand, since typing alone does not notify
     * it.
     */
    public void notifyInputText() {
        if (inputEditText == null) {
            return;
        }
        String text = inputEditText.getText().toString();
        if (inputListener != null) {
            inputListener.onDraftChanged(text);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }

    public void sendMessage(final String msgContent) {
        // Null or empty text is not sent; a function-interrupt event is recorded and nothing else
        // changes.
        if (TextUtils.isEmpty(msgContent)) {
            String errorDesc = FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_EMPTY.getErrorDesc();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_EMPTY.getErrorCode(),
                errorDesc);
            return;
        }

        long curTime = System.currentTimeMillis();
        int t2p = 250;
        // Rejects a send less than 250 ms after the last one, e.g. last 1000 and now 1200 gives
        // 200 and is rejected while now 1300 passes. The curTime > lastSendTime part lets a send
        // through when the clock reads equal or earlier.
        if (curTime > lastSendTime && curTime - lastSendTime < t2p) {
            HCLog.w(TAG, " processMessageToSend send msg too frequently ");
            String errorDesc =
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TOO_FREQUENTLY.getErrorDesc();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TOO_FREQUENTLY.getErrorCode(),
                errorDesc);
            return;
        }
        ChatItem everyoneItem = PrivateChatManager.INSTANCE.getEveryone();
        // Messages go to everyone unless opened from the chat screen, where the current private
        // chat target is used.
        ChatItem targetItem = everyoneItem;
        if (fromChatFragment) {
            targetItem = PrivateChatManager.INSTANCE.getPrivateChatTarget();
        }
        if (!PrivateChatManager.INSTANCE.isValidityTargetInPermission(targetItem)) {
            HCLog.e(TAG, "private chat is not validity ");
            String errorDesc =
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TARGET_INVALID.getErrorDesc();
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TARGET_INVALID.getErrorCode(),
                errorDesc);
            return;
        }
        String uuid = targetItem.getUserUuid();
        // Private only when the target is a private chat target and the view was opened from the
        // chat screen; a private send then needs a non-empty user UUID.
        boolean isPrivate = AttendeeTypeUtil.isPrivateChatTarget(targetItem) && fromChatFragment
            ? true
            : false;
        if (isPrivate && TextUtils.isEmpty(uuid)) {
            HCLog.e(TAG, "private chat uuid is empty!");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_KEY_INFO_INVALID.getErrorCode(),
                "private chat uuid is empty!");
            return;
        }

        HWMSendChatMsgInfo sendChatMsgInfo = new HWMSendChatMsgInfo();
        MessageOptions options = new MessageOptions();
        // A private message carries exactly one recipient, built from the target's UUID and user
        // agent, plus the target's device type.
        if (isPrivate) {
            List<PrivateUserInfo> privateUserInfos = new ArrayList<>();
            privateUserInfos.add(new PrivateUserInfo()
                .setPriviteUserUuid(targetItem.getUserUuid())
                .setUserAgent(targetItem.getUserAgent()));
            options.setIsPrivate(true)
                .setPrivateUserInfos(privateUserInfos)
                .setPrivateUserInfoSize(1);
            sendChatMsgInfo.setRecipientDeviceType(targetItem.getClientDeviceType());
        }
        // Set only after every check passed, so rejected sends never restart the 250 ms window.
        lastSendTime = curTime;
        // The waiting-room group is used when the target or this user is in the waiting room,
        // otherwise the conference group.
        String channelId = ConfRoleUtil.isTargetOrSelfInWaitingRoom(targetItem)
            ? ImChatManager.getInstance().getChatGroupId()
            : ImChatManager.getInstance().getConfGroupId();
        sendChatMsgInfo.setMsgInfo(new ConfMessageInfo()
            .setContent(msgContent)
            .setChannelId(channelId)
            .setOptions(options));
        ImChatManager.getInstance().sendMessage(sendChatMsgInfo, targetItem);
        resetInputAfterSend();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Any configuration change closes the keyboard and collapses the input container.
        SoftInputUtil.hideSoftInput(inputEditText);
        setInputAndSendViewContainerVisibility(GONE);
    }

    public void setHideInputSendViewOnSend(boolean hideInputSendViewOnSend) {
        hideOnSend = hideInputSendViewOnSend;
    }

    public void setChatInputAndSendViewListener(InputDraftListener listener) {
        this.inputListener = listener;
    }

    public void setChatInputAndSendViewStateListener(SendStateListener listener) {
        this.sendStateListener = listener;
    }

    /**
     * Moves the cursor to the end of the new text; for null the text is set but the cursor is left
     * alone.
     */
    public void setText(String text) {
        if (inputEditText != null) {
            inputEditText.setText(text);
            if (text != null) {
                LayoutUtil.setEditTextSelectionSafe(inputEditText, text.length());
            }
        }
    }

    /**
     * Opens the input area first, so the text lands in a focused field with the keyboard up.
     */
    public void setTextAndFocus(String text) {
        showInputArea();
        setText(text);
    }

    public void setInputAndSendViewContainerVisibility(int visibility) {
        if (inputContainer != null) {
            inputContainer.setVisibility(visibility);
        }
    }

    /**
     * 进入输入框时焦点聚焦，唤起键盘
     */
    public void showInputArea() {
        // Focus, cursor and keyboard only when the field is bound, but the container is made
        // visible either way.
        if (inputEditText != null) {
            inputEditText.requestFocus();
            inputEditText.setCursorVisible(true);
            SoftInputUtil.showSoftInput(getContext());
        }
        setInputAndSendViewContainerVisibility(VISIBLE);
    }

    /**
     * Re-evaluates the permission lock; it changes nothing when opened from the chat screen.
     */
    public void handleUnMute() {
        HCLog.i(TAG, "unMute");
        refreshEditTextStatus();
    }

    /**
     * 是否由聊天界面打开，私聊不需要区分是否全员禁言,其他场景需要区分
     */
    public void setFromChatFragment(boolean fromChatFragment) {
        // The private-target layout is hidden on the chat screen and shown elsewhere.
        this.fromChatFragment = fromChatFragment;
        if (privateLayout != null) {
            privateLayout.setVisibility(fromChatFragment ? View.GONE : View.VISIBLE);
        }
    }

    public interface InputDraftListener {
        /**
         * 输入框内容发生变化
         * @param draft 当前输入框内容
         */
        void onDraftChanged(String draft);
    }

    public interface SendStateListener {
        /**
         * 消息发送状态发生变化
         */
        void onSendStateChanged();
    }
}
