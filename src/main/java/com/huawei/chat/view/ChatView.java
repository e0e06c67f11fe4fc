/*
 * Contract that a chat presenter drives to render messages. It replaces the whole list or patches
 * single items and ranges by index, and it switches the refresh and loading indicators. It also
 * reads and writes the input text, and shows toasts, titles, hints, popups and dialogs.
 * getListView exposes the underlying pull-to-refresh list widget for callers that need direct
 * access.
 */
package com.huawei.chat.view;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;

import java.util.List;

/**
 * chat message show view layer
 */

public interface ChatView {
    void setMessages(List<ChatMessage> messages);

    void setCount(int count);

    void scrollToPosition(int position);

    void updateItemAt(ChatItem item, int index);

    void updateRange(int start, int count);

    void removeItemAt(int index);

    void clearList();

    void showEmptyView();

    void setRefreshing(boolean refreshing);

    void setLoading(boolean enable);

    void setFlagAt(boolean refresh, int index);

    void refreshList();

    SoftDownListView getListView();

    void setVisible(boolean visible);

    void showToast(String message);

    void showTitle(String title);

    void showHint(String hint);

    /**
     * Pairs with getInputText and setInputText, so callers can check the input state before
     * reading or changing its text.
     */
    boolean isInputEnabled();

    String getInputText();

    void setInputText(String text);

    /**
     * show popup menu window
     *
     * @param anchorView anchor view
     * @param data       list string
     * @param listener   item click listener
     */
    void showPopupMenu(View anchorView, List<String> data, AdapterView.OnItemClickListener listener);

    void selectItem(int position);

    void showMessage(String message);

    void showError(String message);

    void showObject(Object log);

    boolean isShowing();

    void dismissDialog();

    void hideKeyboard();
}
