package com.huawei.hwespace.module.chat.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.adapter.EmotionFragmentAdapter;
import com.huawei.im.esdk.data.entity.FavStickerEntity;

/**
 * The chat input's stickers: a button in the input bar opens (and closes) the sticker panels under the bar, the
 * user's favourite stickers first, and the user's single stickers on their tab; a sticker tapped there is sent into
 * the chat as a sticker message (its text names the sticker's emoji id).
 */
public class ChatStickerPanel {
    /** The text of a sticker message, before the sticker's emoji id. */
    public static final String STICKER_PREFIX = "[sticker]";

    private final ChatFragmentAbs chat;

    private final View panel;

    private EmotionFragmentAdapter panels;

    /** Puts the button into the chat's input bar (in the bottom bar) and the panel under the bar. */
    public ChatStickerPanel(ChatFragmentAbs chat, ViewGroup bar) {
        this.chat = chat;
        View button = LayoutInflater.from(bar.getContext()).inflate(R.layout.im_sticker_chat_button, bar, false);
        bar.addView(button, bar.getChildCount() - 1);
        if (bar.getId() == View.NO_ID) {
            bar.setId(View.generateViewId());
        }
        ViewGroup bottom = (ViewGroup) bar.getParent();
        panel = LayoutInflater.from(bar.getContext()).inflate(R.layout.im_sticker_chat_panel, bottom, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panel.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, bar.getId());
        bottom.addView(panel);
        button.setOnClickListener(v -> toggle());
        panel.findViewById(R.id.im_sticker_chat_tab_favourites).setOnClickListener(v -> panels.select(0, true));
        panel.findViewById(R.id.im_sticker_chat_tab_single).setOnClickListener(v -> panels.select(1, true));
    }

    private void toggle() {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            return;
        }
        panel.setVisibility(View.VISIBLE);
        if (panels == null) {
            panels = new EmotionFragmentAdapter(chat.getChildFragmentManager(), R.id.im_sticker_chat_panels);
            FavStickerFragment favourites = FavStickerFragment.newInstance();
            favourites.setGroup(chat.chatType != ChatFragmentAbs.CHAT_TYPE_SINGLE);
            favourites.setSendGifAble(this::send);
            panels.addPanel(favourites);
            StickerSingleTabFragment single = StickerSingleTabFragment.newInstance();
            single.setGroup(chat.chatType != ChatFragmentAbs.CHAT_TYPE_SINGLE);
            single.setSendGifAble(this::send);
            panels.addPanel(single);
        }
        panels.select(0, true);
    }

    private void send(FavStickerEntity sticker) {
        chat.presenter.sendText(STICKER_PREFIX + sticker.getEmojiId());
    }
}
