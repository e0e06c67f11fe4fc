package com.huawei.works.publicaccount.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.observe.ChatEventListener;

/**
 * The input bar of a public-account chat: a text field with send and picture buttons (in a row inside a panel, the
 * row's first place kept for the switch to the account's menu). Sending passes the text to
 * the listener; the draft is kept per account; the keyboard's showing and hiding is reported.
 */
public class ChatBottomBar extends LinearLayout {
    /**
     * Hears the soft keyboard show or hide.
     */
    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible, int height);
    }

    private static final String DRAFT_KEY = "rough_draft_";

    private final EditText input;
    private final Button attachButton;
    private final Button sendButton;
    private ChatEventListener listener;
    private OnKeyboardVisibilityListener keyboardListener;
    private Activity activity;
    private boolean keyboardShown;

    public ChatBottomBar(Context context) {
        this(context, null);
    }

    public ChatBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        attachButton = new Button(context);
        attachButton.setText("+");
        input = new EditText(context);
        input.setId(R.id.pubsub_chat_input);
        sendButton = new Button(context);
        sendButton.setId(R.id.pubsub_chat_send);
        sendButton.setText(R.string.pubsub_send);
        // the place of the switch to the account's menu, which the chat puts there when the account has a menu
        View menuSwitch = new View(context);
        menuSwitch.setVisibility(GONE);
        row.addView(menuSwitch);
        row.addView(attachButton);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(sendButton);
        LinearLayout panel = new LinearLayout(context);
        panel.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> send());
        attachButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAttachment(273);
            }
        });
        input.setOnTouchListener((v, event) -> {
            if (listener != null) {
                listener.onViewTouched();
            }
            return false;
        });
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || listener == null) {
            return;
        }
        input.setText("");
        listener.sendMessage("text", text);
    }

    public void setChatBottomBarListener(ChatEventListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int hidden = root.getHeight() - visible.bottom;
                boolean shown = hidden > root.getHeight() / 4;
                if (shown != keyboardShown && keyboardListener != null) {
                    keyboardShown = shown;
                    keyboardListener.onVisibilityChanged(shown, hidden);
                }
            }
        });
    }

    /** Only public-account chats use the bar; it then offers pictures but no voice. */
    public void setPubProerty(boolean isPubsub) {
        attachButton.setVisibility(isPubsub ? VISIBLE : GONE);
    }

    public void setOnKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        keyboardListener = listener;
    }

    /** Closes the keyboard. */
    public void hidePanels() {
        if (activity != null) {
            android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /** Closes the keyboard and gives up the focus. */
    public void collapse() {
        hidePanels();
        input.clearFocus();
    }

    /** Empties the field. */
    public void reset() {
        input.setText("");
    }

    public void saveDraft(String pubsubId) {
        SpHelper.getInstance().putString(DRAFT_KEY + pubsubId, input.getText().toString());
    }

    public void restoreDraft(String pubsubId) {
        String draft = SpHelper.getInstance().getString(DRAFT_KEY + pubsubId);
        input.setText(draft);
        input.setSelection(input.getText().length());
    }

    public EditText getInput() {
        return input;
    }
}
