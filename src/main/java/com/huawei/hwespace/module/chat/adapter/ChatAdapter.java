package com.huawei.hwespace.module.chat.adapter;

import android.Manifest;
import android.app.Activity;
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
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.ProximityHelper;
import com.huawei.hwespace.function.VoipFunc;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.logic.FavoriteObject;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.chat.logic.PhotoUtil;
import com.huawei.hwespace.module.chat.media.browse.MediaBrowsePresenter;
import com.huawei.hwespace.module.chat.ui.ChatFragmentAbs;
import com.huawei.hwespace.module.chat.ui.MediaBrowseActivity;
import com.huawei.hwespace.module.main.RecentChatsFragment;
import com.huawei.hwespace.strategy.AudioPlayStrategy;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.entity.People;
import com.huawei.im.esdk.msghandler.json.callrecord.CallRecordJsonBody;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmFileUtil;
import com.huawei.im.esdk.module.um.UmFunc;
import com.huawei.im.esdk.module.um.UmReceiveData;
import com.huawei.im.esdk.module.um.UmResourceUtil;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rows of a chat: each message with its sender (named as the contacts know them, else by account), its picture
 * if it carries one (a tap opens the chat's media), its
 * voice clip (a tap plays it; the clips after it follow, to the earpiece while the ear is near; a call stops them),
 * its call record (a tap calls back), a tip on media the server did not give (a tap retries) and, once translated and not hidden, its translation. A long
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

    /** The senders asked of the contacts, and the names the contacts know of them, by account. */
    private final Set<String> asked = new LinkedHashSet<>();

    private final Map<String, String> names = new ConcurrentHashMap<>();

    /** The SDK's events the chat listens to: a clip ended, the proximity sensor changed, a call comes. */
    private static final String[] EVENT_ACTIONS = {AudioPlayStrategy.AUDIO_STOP_NOTIFY, ProximityHelper.EARPICE_NOTIFY,
            "CALL_INCOMING_NOTIFY"};

    private final ChatEventReceiver eventReceiver = new ChatEventReceiver(this);

    /** The request of the phone permission for a call back. */
    private static final int REQUEST_PHONE_STATE = 1000;

    /** The call back waiting for the phone permission. */
    private PhonePermissionCallback pendingCall;

    /** Whether rows are picked by tapping them. */
    protected boolean selectMode;

    private SelectionListener selectionListener;

    public ChatAdapter(Context context, Bundle chatParams) {
        this.context = context;
        this.chatParams = chatParams == null ? new Bundle() : chatParams;
        this.self = LoginManager.getInstance().getUserName();
        LocalBroadcast.getInstance().registerBroadcast(eventReceiver, EVENT_ACTIONS);
    }

    /** Shows these messages; the names of senders not asked before are asked of the contacts in the background. */
    public void setMessages(List<InstantMessage> messages) {
        items.clear();
        List<String> senders = new ArrayList<>();
        for (InstantMessage message : messages) {
            items.add(ChatDataLogic.ListItem.ofText(message, self));
            if (asked.add(message.getFromId())) {
                senders.add(message.getFromId());
            }
        }
        notifyDataSetChanged();
        if (!senders.isEmpty()) {
            ConcurrentExecutor.getInstance().execute(() -> {
                names.putAll(RecentChatsFragment.namesOf(senders));
                HandlerHelper.getInstance().post(this::notifyDataSetChanged);
            });
        }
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
        content.put("isGroupChat", chatParams.getInt(ChatFragmentAbs.EXTRA_CHAT_TYPE, ChatFragmentAbs.CHAT_TYPE_SINGLE)
                == ChatFragmentAbs.CHAT_TYPE_SINGLE ? "0" : "1");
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
        ((TextView) row.findViewById(R.id.im_chat_item_name)).setText(names.getOrDefault(message.getFromId(),
                message.getFromId()));
        TextView content = row.findViewById(R.id.im_chat_item_content);
        content.setText(message.getContent());
        bindPicture(row.findViewById(R.id.im_chat_item_picture), message);
        bindFailTip(row.findViewById(R.id.im_chat_item_fail), message);
        bindVoice(row.findViewById(R.id.im_chat_item_voice), item, position);
        bindCall(row.findViewById(R.id.im_chat_item_call), message);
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

    /** A media message whose file the server did not give shows a tip; a tap offers to ask for its links again. */
    private void bindFailTip(TextView tip, InstantMessage message) {
        MediaResource media = message.getMediaRes();
        boolean failed = media != null && media.getState() != MediaResource.STATE_KEPT;
        tip.setVisibility(failed ? View.VISIBLE : View.GONE);
        tip.setOnClickListener(failed && !selectMode ? new OnFailTipClickListener(this, message) : null);
    }

    Context getContext() {
        return context;
    }

    /** The message's row shown again (its media's links refreshed). */
    void refreshMessage(InstantMessage message) {
        notifyDataSetChanged();
    }

    /** A call-record message shows whom the call was with; a tap calls them back. */
    private void bindCall(TextView call, InstantMessage message) {
        boolean record = message.getJsonBody() instanceof CallRecordJsonBody;
        call.setVisibility(record ? View.VISIBLE : View.GONE);
        if (!record) {
            return;
        }
        CallRecordJsonBody body = (CallRecordJsonBody) message.getJsonBody();
        call.setText(context.getString(R.string.im_call_record, body.people.getName(), body.people.getNumber()));
        call.setOnClickListener(selectMode ? null : v -> callBack(body));
    }

    /** Calls the record's person back, with the phone permission (asked for first when the app lacks it). */
    void callBack(CallRecordJsonBody body) {
        People people = body.people;
        pendingCall = new PhonePermissionCallback(this, body, people.getName(), people.getNumber(), people);
        if (PermissionManager.getInstance().hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            pendingCall.onPermissionsGranted(REQUEST_PHONE_STATE,
                    Collections.singletonList(Manifest.permission.READ_PHONE_STATE));
            pendingCall = null;
        } else {
            PermissionManager.getInstance().requestPermissions((Activity) context, REQUEST_PHONE_STATE,
                    Manifest.permission.READ_PHONE_STATE);
        }
    }

    /** The system's answer to a permission request of the chat. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_STATE && pendingCall != null) {
            PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults,
                    pendingCall);
            pendingCall = null;
        }
    }

    /** Places the call: the dialler with the number. */
    void startCall(CallRecordJsonBody body, String displayName, String phoneNumber, People people) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    /** A voice message shows its clip, playing or not; a tap plays it (or stops it while it plays). */
    private void bindVoice(TextView voice, ChatDataLogic.ListItem item, int position) {
        MediaResource media = item.message.getMediaRes();
        boolean clip = media != null && media.getMediaType() == MediaResource.TYPE_AUDIO;
        voice.setVisibility(clip ? View.VISIBLE : View.GONE);
        if (!clip) {
            return;
        }
        boolean playing = position == currIndex && audioPlayCacheHd != -1;
        voice.setText(playing ? R.string.im_voice_playing : R.string.im_voice_clip);
        voice.setOnClickListener(selectMode ? null : v -> {
            if (playing) {
                stopPlayAudio();
            } else {
                playAudio(item, v, true);
            }
        });
    }

    /** The first voice message after this row, or null when there is none. */
    ChatDataLogic.ListItem findNextAudioItem(int from) {
        for (int i = from + 1; i < items.size(); i++) {
            MediaResource media = items.get(i).message.getMediaRes();
            if (media != null && media.getMediaType() == MediaResource.TYPE_AUDIO) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * Plays the voice message (downloaded first if it is not on the device), stopping the one playing; the
     * proximity sensor is watched meanwhile. byUser: tapped (else it follows the clip before it).
     */
    void playAudio(ChatDataLogic.ListItem item, View anchor, boolean byUser) {
        if (byUser) {
            AudioPlayStrategy.getInstance().stopPlay(audioPlayCacheHd);
        }
        currIndex = items.indexOf(item);
        MediaResource media = item.message.getMediaRes();
        String path = UmResourceUtil.getLocalPath(media, true);
        if (UmFileUtil.isFileExists(path)) {
            startClip(path);
            return;
        }
        UmFunc.getInstance().downloadFile(media, new UmFunc.DownloadListener() {
            @Override
            public void onProgress(UmReceiveData data) {
            }

            @Override
            public void onSuccess(String file) {
                HandlerHelper.getInstance().post(() -> {
                    if (currIndex == items.indexOf(item)) {
                        startClip(file);
                    }
                });
            }

            @Override
            public void onFail(MediaResource failed) {
                HandlerHelper.getInstance().post(() -> {
                    if (currIndex == items.indexOf(item)) {
                        stopPlayAudio();
                    }
                });
            }
        });
    }

    private void startClip(String path) {
        ProximityHelper.getInstance().start(context);
        audioPlayCacheHd = AudioPlayStrategy.getInstance().startPlay(path);
        if (audioPlayCacheHd == -1) {
            currIndex = -1;
            ProximityHelper.getInstance().stop();
        }
        updatePlayState();
    }

    /** The rows show which clip plays (on the main thread: the SDK's events come on its own). */
    void updatePlayState() {
        HandlerHelper.getInstance().post(this::notifyDataSetChanged);
    }

    /** Stops the clip playing; the sensor is let go. */
    void stopPlayAudio() {
        AudioPlayStrategy.getInstance().stopPlay(audioPlayCacheHd);
        audioPlayCacheHd = -1;
        currIndex = -1;
        ProximityHelper.getInstance().stop();
        updatePlayState();
    }

    /** The senders' pictures beside the rows shown again (the playing state gone). */
    void getAndSetContactIcon() {
        updatePlayState();
    }

    /** The ear near: the clip goes to the earpiece. */
    void onProximityNear() {
        VoipFunc.getInstance().setEarpiece(true);
    }

    /** The ear away: the clip goes to the loudspeaker. */
    void onProximityFar() {
        VoipFunc.getInstance().setEarpiece(false);
    }

    void onError(Exception e) {
        Logger.error("ChatAdapter", e);
    }

    /** Whether the chat is the screen on top (only then do calls stop its clips and the sensor count). */
    public void setTop(boolean top) {
        isTop = top;
    }

    /** The chat page closed: its clip stops and the SDK's events no longer reach it. */
    public void release() {
        LocalBroadcast.getInstance().unRegisterBroadcast(eventReceiver, EVENT_ACTIONS);
        stopPlayAudio();
    }

    /**
     * A picture (or video) message shows its picture (a placeholder until it is on the device); a tap opens the
     * chat's media on it (for the message they are left on).
     */
    private void bindPicture(ImageView picture, InstantMessage message) {
        MediaResource media = message.getMediaRes();
        boolean shown = media != null && (media.getMediaType() == MediaResource.TYPE_PICTURE
                || media.getMediaType() == MediaResource.TYPE_VIDEO);
        picture.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            return;
        }
        String path = UmResourceUtil.getLocalPath(media, true);
        if (UmFileUtil.isFileExists(path)) {
            new LoadStrategyGlide().preview(context, path, picture, 0);
        } else {
            picture.setImageResource(PhotoUtil.getDefaultPictureRes(media.isSolid()));
        }
        picture.setOnClickListener(selectMode ? null : v -> ((Activity) context).startActivityForResult(
                new Intent(context, MediaBrowseActivity.class)
                        .putExtra(MediaBrowseActivity.EXTRA_DATA, new MediaBrowsePresenter.BrowseData(
                                chatParams.getString(ChatFragmentAbs.EXTRA_CHAT_ID),
                                chatParams.getInt(ChatFragmentAbs.EXTRA_CHAT_TYPE, ChatFragmentAbs.CHAT_TYPE_SINGLE)))
                        .putExtra(MediaBrowseActivity.EXTRA_MESSAGE, message)
                        .putExtra("from_activity", context.getClass().getName()), MediaBrowseActivity.REQUEST_BROWSE));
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

    /** The fail tip of a media message: a popup offers to retry, which asks the server for the media's links. */
    public static class OnFailTipClickListener implements View.OnClickListener {
        final ChatAdapter adapter;

        private final InstantMessage message;

        OnFailTipClickListener(ChatAdapter adapter, InstantMessage message) {
            this.adapter = adapter;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            LinearLayout bar = (LinearLayout) LayoutInflater.from(adapter.context).inflate(R.layout.im_chat_popup, null);
            PopupWindow popupWindow = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView retry = (TextView) LayoutInflater.from(adapter.context).inflate(R.layout.im_chat_popup_item, bar,
                    false);
            retry.setText(R.string.im_media_retry);
            retry.setTag(R.string.im_media_retry);
            View.OnClickListener fetch = new ResourceForwardClickListener(this, message);
            retry.setOnClickListener(entry -> {
                adapter.dismissPopup(popupWindow);
                fetch.onClick(entry);
            });
            bar.addView(retry);
            popupWindow.showAsDropDown(v);
        }
    }

    /** Told how many rows are picked when it changes. */
    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    /** The kinds of rows a chat's list may show. */
    public enum ChatViewType {
        NormalPrompt, UnreadPrompt, DatePrompt, GroupPrompt, TextMsg, AudioMsg, VideoMsg, FileMsg, ImageMsg, CardMsg,
        TopicReply, CardLiveMsg, TopicNew, OprMsg, CloudMsg, ImageFileMsg, CloudImageMsg, RedPacketMsg,
        RedPacketNoticeMsg, GroupNoticeMsg, GroupFileMsg, ThirdSystemNotice, ThirdSystemMsg, TeamModifyNameMsg,
        DiscussionUpgradeMsg, NormalPromptClickableMsg, MergeCardMsg, SOLITAIRE_CARD, WeCodeCardMsg, CallLogMsg,
        MessageReply, BusinessCard, ShareLocationCard, CustomCard, ConferenceCard, TEMPLATE_CARD, NoAbilityMsg,
        ImageTextMsg
    }
}
