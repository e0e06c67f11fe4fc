package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.logic.FavoriteObject;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.chat.logic.PhotoUtil;
import com.huawei.hwespace.module.chat.media.browse.MediaBrowsePresenter;
import com.huawei.hwespace.module.chat.ui.ChatFragmentAbs;
import com.huawei.hwespace.module.chat.ui.MediaBrowseActivity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmFileUtil;
import com.huawei.im.esdk.module.um.UmResourceUtil;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The rows of a chat: each message with its sender, its picture if it carries one (a tap opens the chat's media)
 * and, once translated and not hidden, its translation. A long
 * press on a message offers to translate it; one on a translation offers to copy, favourite or hide it. In the
 * selection mode (picking messages) a tap selects a row or lets it go.
 */
public class ChatAdapter extends BaseAdapter {
    /** The chat extras' robot of the chat (none for a chat between people). */
    public static final String EXTRA_ROBOT_CODE = "robotCode";

    final Context context;

    /** The handle of the voice clip playing (none: -1). */
    long audioPlayCacheHd = -1;

    /** Whether the chat is the screen on top. */
    boolean isTop;

    /** The row of the voice clip playing. */
    int currIndex = -1;

    protected final Bundle chatParams;

    private final String self;

    private final List<ChatDataLogic.ListItem> items = new ArrayList<>();

    private final Set<String> selected = new LinkedHashSet<>();

    /** Whether rows are picked by tapping them. */
    protected boolean selectMode;

    private SelectionListener selectionListener;

    public ChatAdapter(Context context, Bundle chatParams) {
        this.context = context;
        this.chatParams = chatParams == null ? new Bundle() : chatParams;
        this.self = LoginManager.getInstance().getUserName();
    }

    /** Shows these messages. */
    public void setMessages(List<InstantMessage> messages) {
        items.clear();
        for (InstantMessage message : messages) {
            items.add(ChatDataLogic.ListItem.ofText(message, self));
        }
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Told the count of the rows picked when it changes. */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /** The messages picked, in the chat's order. */
    public List<InstantMessage> getSelectedMessages() {
        List<InstantMessage> picked = new ArrayList<>();
        for (ChatDataLogic.ListItem item : items) {
            if (selected.contains(item.message.getMessageId())) {
                picked.add(item.message);
            }
        }
        return picked;
    }

    String getRobotCode() {
        return chatParams.getString(EXTRA_ROBOT_CODE);
    }

    void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** Keeps the message among the user's favourites on the IM server. */
    void favoriteMessage(ChatDataLogic.ListItem item) {
        if (item == null || item.message == null) {
            return;
        }
        InstantMessage message = item.message;
        Map<String, String> content = new HashMap<>();
        content.put("body", Uri.encode(message.getContent()));
        content.put("time", String.valueOf(message.getTime()));
        content.put("id", message.getMessageId());
        content.put("from", message.getFromId());
        content.put("name", message.getFromId());
        content.put("isGroupChat", "0");
        FavoriteObject favorite = new FavoriteObject();
        favorite.from = message.getFromId();
        favorite.from_icon = "";
        favorite.showTime = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        favorite.content = content;
        ImServer.getInstance().addFavorite(self, new Gson().toJson(favorite));
        Toast.makeText(context, R.string.im_favorite_done, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChatDataLogic.ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.im_chat_item_text, parent, false);
        ChatDataLogic.ListItem item = items.get(position);
        InstantMessage message = item.message;
        ((TextView) row.findViewById(R.id.im_chat_item_name)).setText(message.getFromId());
        TextView content = row.findViewById(R.id.im_chat_item_content);
        content.setText(message.getContent());
        bindPicture(row.findViewById(R.id.im_chat_item_picture), message);
        TextView transform = row.findViewById(R.id.im_chat_item_transform);
        boolean translated = message.getTransformText() != null && message.getTransformStatus() != 2;
        transform.setVisibility(translated ? View.VISIBLE : View.GONE);
        transform.setText(translated ? message.getTransformText() : null);
        CheckBox check = row.findViewById(R.id.im_chat_item_check);
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setChecked(selected.contains(message.getMessageId()));
        if (selectMode) {
            content.setOnLongClickListener(null);
            transform.setOnLongClickListener(null);
            row.setOnClickListener(v -> toggle(message));
            return row;
        }
        row.setOnClickListener(null);
        row.setClickable(false);
        content.setOnLongClickListener(v -> showPopup(v, item, R.string.im_msg_transf));
        transform.setOnLongClickListener(v -> showPopup(v, item, R.string.im_copy, R.string.im_favorite,
                R.string.im_hide));
        return row;
    }

    /**
     * A picture (or video) message shows its picture (a placeholder until it is on the device); a tap opens the
     * chat's media on it.
     */
    private void bindPicture(ImageView picture, InstantMessage message) {
        MediaResource media = message.getMediaResource();
        picture.setVisibility(media == null ? View.GONE : View.VISIBLE);
        if (media == null) {
            return;
        }
        String path = UmResourceUtil.getLocalPath(media, true);
        if (UmFileUtil.isFileExists(path)) {
            new LoadStrategyGlide().preview(context, path, picture, 0);
        } else {
            picture.setImageResource(PhotoUtil.getDefaultPictureRes(media.isSolid()));
        }
        picture.setOnClickListener(selectMode ? null : v -> context.startActivity(
                new Intent(context, MediaBrowseActivity.class)
                        .putExtra(MediaBrowseActivity.EXTRA_DATA, new MediaBrowsePresenter.BrowseData(
                                chatParams.getString(ChatFragmentAbs.EXTRA_CHAT_ID),
                                chatParams.getInt(ChatFragmentAbs.EXTRA_CHAT_TYPE, ChatFragmentAbs.CHAT_TYPE_SINGLE)))
                        .putExtra(MediaBrowseActivity.EXTRA_MESSAGE, message)
                        .putExtra("from_activity", context.getClass().getName())));
        picture.setClickable(!selectMode);
    }

    private void toggle(InstantMessage message) {
        if (!selected.remove(message.getMessageId())) {
            selected.add(message.getMessageId());
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selected.size());
        }
    }

    /** A popup under the view with one entry per action (the entry's tag is the action's string id). */
    private boolean showPopup(View anchor, ChatDataLogic.ListItem item, int... actions) {
        LinearLayout bar = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.im_chat_popup, null);
        PopupWindow popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int action : actions) {
            TextView entry = (TextView) LayoutInflater.from(context).inflate(R.layout.im_chat_popup_item, bar, false);
            entry.setText(action);
            entry.setTag(action);
            entry.setOnClickListener(new MessagePopupClickListener(this, entry, popupWindow, item));
            bar.addView(entry);
        }
        popupWindow.showAsDropDown(anchor);
        return true;
    }

    /** Told how many rows are picked when it changes. */
    public interface SelectionListener {
        void onSelectionChanged(int count);
    }
}
