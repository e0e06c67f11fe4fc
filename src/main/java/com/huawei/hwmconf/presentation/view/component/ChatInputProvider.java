package com.huawei.hwmconf.presentation.view.component;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hwmchat.view.widget.ChatInputAndSendView;

/**
 * The input bar the chat screen lays over its bottom edge where its own field cannot take the
 * keyboard (landscape): it opens with the chat's draft, sends on its own, and reports its draft
 * back as it changes.
 */
public class ChatInputProvider {
    private final FrameLayout container;

    private final ChatInputAndSendView inputView;

    public ChatInputProvider(Activity activity, FrameLayout container) {
        this.container = container;
        inputView = new ChatInputAndSendView(activity);
        inputView.setFromChatFragment(true);
    }

    public void setChatInputAndSendViewListener(ChatInputAndSendView.InputDraftListener listener) {
        inputView.setChatInputAndSendViewListener(listener);
    }

    public void setChatInputAndSendViewStateListener(ChatInputAndSendView.SendStateListener listener) {
        inputView.setChatInputAndSendViewStateListener(listener);
    }

    public void setHideSoftBoardOnSend(boolean hide) {
        inputView.setHideInputSendViewOnSend(hide);
    }

    public void start(String text, boolean focus) {
        if (inputView.getParent() == null && container != null) {
            container.addView(inputView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        inputView.setVisibility(View.VISIBLE);
        if (focus) {
            inputView.setTextAndFocus(text);
        } else {
            inputView.setText(text);
        }
    }

    public boolean isShowing() {
        return inputView.getParent() != null && inputView.getVisibility() == View.VISIBLE;
    }

    public void dismiss() {
        inputView.setVisibility(View.GONE);
        if (container != null) {
            container.removeView(inputView);
        }
    }

    public void setText(String text) {
        inputView.setText(text);
    }
}
