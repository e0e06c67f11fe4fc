package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R$color;
import com.huawei.works.publicaccount.R$drawable;
import com.huawei.works.publicaccount.R$id;
import com.huawei.works.publicaccount.R$string;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.ContentTypeHelper;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.helper.LongClickHelper;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.FastClickUtil;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

// Adapter for the message list of a public account.
public class PubsubMessageAdapter extends BaseAdapter {
    private IMenuDialogAction pubsubObserver;
    private ActionCallback itemListener;
    private PubsubEntity pubsubEntity;
    private String avatarUrl;
    private AudioPlayer audioPlayer;
    private int audioDuration;
    private StreamingAudioViewHolder streamingAudioHolder;
    private PubsubMessageEntity currentEntity;
    private List<PubsubMessageEntity> messages;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private TextViewHolder textHolder;
    private AudioViewHolder audioHolder;
    private boolean canPlay;
    /**
     * Passed to CommonUtils.adaptText for app card titles and detail text.
     */
    private boolean darkMode;
    private Activity activity;

    public interface LifecycleCallback {
        void bindView(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    public interface LifecycleRegister {
        void register(LifecycleCallback callback);
    }

    public static class ImageToViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        public TextView titleView;
        ImageView coverImage;
        ImageView avatarImage;
        ImageView imageView;
        ProgressBar progressBar;

        private ImageToViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class StreamingAudioViewHolder extends BaseViewHolder {
        public FixedHeightTextView content;
        ImageView playButton;
        SeekBar progressBar;
        TextView durationText;

        private StreamingAudioViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class StreamingVideoViewHolder extends BaseViewHolder {
        View rootView;
        ImageView coverImage;
        TextView titleView;

        private StreamingVideoViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$StreamingVideoViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingVideoViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class FunctionCardViewHolder extends BaseViewHolder {
        public RelativeLayout cardRoot;
        public ImageView cardIcon;
        public TextView cardTitle;
        public TextView cardSubtitle;
        public LinearLayout bodyLayout;
        public TextView cardTag;
        public PubsubMessageEntity entity;
        LinearLayout actionLayout;
        TextView actionText;
        LinearLayout actionLayout2;
        TextView actionText2;
        TextView moreText;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout actionArea;
        TextView buttonText3;
        View divider;
        TextView extraText;
        LinearLayout verticalButtonLayout;
        LinearLayout horizontalButtonLayout;

        public FunctionCardViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Every row holder extends this so getView can set the send date through the shared dateText.
     */
    public static class BaseViewHolder {
        TextView dateText;
        View itemView;

        /**
         * The redirect result is discarded here and in the subclass constructors, so construction
         * always proceeds whatever the redirect reports.
         */
        private BaseViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$BaseViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$BaseViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * A long press on a function card opens the shared menu. Returning true consumes the event, so
     * no click is delivered after it.
     */
    private boolean onFunctionCardLongClick(PubsubMessageEntity item, View v) {
        // The redirect is keyed by this signature string, not by the Java method name. When it
        // reports isSupport, its result is returned instead of running the body. The same guard
        // opens every method below.
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$setfunctionClick$16(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{item, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        showLongClickMenu("functionCard", item);
        return true;
    }

    /**
     * Opens the target a card's JSON describes, chosen by its "type". Outer and inner use
     * uriAndroid, and html uses htmlUrl. Any other type does nothing, and so does a missing one,
     * since optString gives "". Malformed JSON throws JSONException to the caller.
     */
    private void appCardClick(String appUrl, String content2) throws JSONException {
        if (RedirectProxy.redirect("appCardClick(java.lang.String,java.lang.String)", new Object[]{appUrl, content2}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jsonObject = new JSONObject(content2);
        String type = jsonObject.optString("type");
        if (type.equals("outer")) {
            String outUrl = jsonObject.optString("uriAndroid");
            CommonUtils.openOuterUri(activity, outUrl);
        } else if (type.equals("inner")) {
            String inUrl = jsonObject.optString("uriAndroid");
            CommonUtils.openInnerUri(activity, inUrl);
        } else if (type.equals("html")) {
            String htmlUrl2 = jsonObject.optString("htmlUrl");
            // An html card with no htmlUrl is ignored.
            if (TextUtils.isEmpty(htmlUrl2)) {
                return;
            }
            // The source parameter is added before the page is opened.
            String cardUrl = CommonUtils.appendSourceParam(htmlUrl2, "welink.pubsub_msg");
            FastClickUtil.openWebPage(activity, "pubsub", cardUrl);
        }
    }

    /**
     * Binds an app card from the JSON in entity.text. title and appUrl are required because
     * getString throws without them. Any failure is only logged, and the holder keeps whatever was
     * bound before it. For example, account name and logo may already be set while the title is
     * unchanged.
     */
    private void bindAppCardViewHolder(final AppCardViewHolder appCardViewHolder) {
        if (RedirectProxy.redirect("bindDataAppCardViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder)",
                new Object[]{appCardViewHolder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        final PubsubMessageEntity entity = appCardViewHolder.entity;
        String content2 = entity.text;
        try {
            JSONObject jsonObject = new JSONObject(content2);
            setAccountName(appCardViewHolder, entity);
            setLogo(appCardViewHolder, jsonObject, entity);
            // 标题
            String title = jsonObject.getString("title");
            // Cards that omit isForward count as forwardable.
            entity.isForward = jsonObject.optBoolean("isForward", true);
            String titleText = CommonUtils.adaptText(this.darkMode, title);
            // Using the trimmed length hides titles made only of whitespace. For example, "   "
            // gives size 0 and the description is hidden.
            int size = titleText.trim().length();
            if (!TextUtils.isEmpty(titleText) && size > 0) {
                appCardViewHolder.appDesc.setVisibility(View.VISIBLE);
                appCardViewHolder.appDesc.setText(TextFormatUtils.format(titleText));
            } else {
                appCardViewHolder.appDesc.setVisibility(View.GONE);
            }

            setCardResult(appCardViewHolder, jsonObject);

            final String appUrl = jsonObject.getString("appUrl");
            appCardViewHolder.contentContainer.setTag(appUrl);

            String detailText = jsonObject.optString("detailText");

            // The detail row shows only when isExistUrl accepts appUrl. An empty detailText falls
            // back to the pubsub_look_detailed_information string.
            if (isExistUrl(appUrl)) {
                appCardViewHolder.appLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(detailText)) {
                    detailText = CommonUtils.adaptText(this.darkMode, detailText);
                    appCardViewHolder.timeText.setText(TextFormatUtils.format(detailText));
                } else {
                    appCardViewHolder.timeText.setText(
                            WelinkCoreApi.getApplication().getApplicationContext().getString(R$string.pubsub_look_detailed_information));
                }
            } else {
                appCardViewHolder.appLayout.setVisibility(View.GONE);
            }

            setAppCardClickListeners(appCardViewHolder, entity, titleText);

            jsonObject.getJSONArray("noteInfo");
            new LinearLayout.LayoutParams(-1, -2);
        } catch (Exception e) {
            LogUtils.error("PubsubMessageAdapter", "bindDataAppCardViewHolder error");
        }
    }

    /**
     * Returns true so the long press is consumed.
     */
    private boolean onVideoLongClick(final PubsubMessageEntity item, View v) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindDataForVideoViewHolder$11(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{item, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        LongClickHelper.createMenuDialog(activity, "video", item, -1, audioPlayer);
        return true;
    }

    /**
     * The clicked view's tag carries the action data as a String. A non-String tag or a failing
     * handler is caught and only logged.
     */
    private void onNoticeFunctionClick(
            final NoticeCardBean card, final PubsubMessageEntity item, View v) {
        if (RedirectProxy.redirect("lambda$setfunctionClick$17(com.huawei.works.publicaccount.entity.NoticeCardBean,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{card, item, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        try {
            String data = (String) v.getTag();
            ContentTypeHelper.handleClick(activity, pubsubEntity, data, card.getTitle(), item.msgId);
        } catch (Exception e) {
            LogUtils.error("PubsubMessageAdapter", "setfunctionClick error");
        }
    }

    /**
     * Shows the status row of a card and picks its background from one of two status sources.
     */
    private void setOtherStatusColor(
            String str, String statusStr, LinearLayout statusLayout, TextView statusTextView) {
        if (RedirectProxy.redirect("setOtherStatusColor(java.lang.String,java.lang.String,android.widget.LinearLayout,android.widget.TextView)",
                new Object[]{str, statusStr, statusLayout, statusTextView}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        try {
            JSONObject jsStatus = new JSONObject(str);
            String statusData = jsStatus.optString("status");
            // Without a valid "status" value the whole status row is hidden.
            if (!JsonCardChecker.isValid(statusData)) {
                statusLayout.setVisibility(View.GONE);
                return;
            }
            statusLayout.setVisibility(View.VISIBLE);
            JSONObject json = new JSONObject(statusData);
            // isNull is true both for a missing key and for an explicit JSON null. If neither this
            // nor statusStr holds a value, the row is shown but its text and background keep what
            // they had.
            if (!json.isNull("messageStatus")
                    || !TextUtils.isEmpty(statusStr)) {
                String messageStatus = json.optString("messageStatus");
                statusTextView.setText(CommonUtils.getStatusText(statusData));
                String status2 = CommonUtils.getStatusCode(statusData);
                // statusStr, when present, decides the colour with its own codes: "0" blue, "1"
                // grey, anything else orange.
                if (!TextUtils.isEmpty(statusStr)) {
                    if (JsonCardChecker.isValid(statusStr) && statusStr.equals("0")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R$drawable.pubsub_blue_gradient_bg));
                    } else if (JsonCardChecker.isValid(statusStr) && statusStr.equals("1")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R$drawable.pubsub_gay_gradient_bg));
                    } else {
                        statusLayout.setBackground(activity.getResources().getDrawable(R$drawable.pubsub_orange_gradient_bg));
                    }
                } else if (!TextUtils.isEmpty(messageStatus)) {
                    if (JsonCardChecker.isValid(status2) && status2.equals("1")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R$drawable.pubsub_blue_gradient_bg));
                    } else if (JsonCardChecker.isValid(status2) && status2.equals("2")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R$drawable.pubsub_gay_gradient_bg));
                    } else {
                        statusLayout.setBackground(activity.getResources().getDrawable(R$drawable.pubsub_orange_gradient_bg));
                    }
                }
            }
        } catch (JSONException e) {
            // Reached when statusData is not valid JSON. The row was already made visible, so it
            // stays visible.
            LogUtils.warn("PubsubMessageAdapter", "setOtherStatusColor jsonException");
        }
    }

    /**
     * Binds into the shared audioHolder field, not a holder looked up for this position.
     */
    private void bindDataForAudioViewHolder(final PubsubMessageEntity item) {
        if (RedirectProxy.redirect("bindDataForAudioViewHolder(com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{item}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        AvatarLoader.setTag(audioHolder.icon, WelinkCoreApi.getApplication().getUserConfig().headTag, R$id.pub_sub_chat_userhead);
        CommonUtils.loadImage(audioHolder.icon, avatarUrl, 9, R$drawable.pubsub_ic_default_avatar,
                R$drawable.pubsub_ic_default_avatar);
        // The media URL is kept as the status icon's tag.
        audioHolder.statusIcon.setTag(item.mediaUrl);
        audioHolder.durationText.setText(TextFormatUtils.format(item.fileName));
        // 加载显示缩略图
        Glide.with(activity).load(item.picUrl).into(audioHolder.playIcon);
        // The length, when present, replaces the file name set above. So the name shows only for
        // items without a length.
        String length = item.length;
        if (length != null) {
            audioHolder.durationText.setText(activity.getString(R$string.pubsub_video_content_length_tv, length));
        }
        audioHolder.statusIcon.setOnClickListener(v -> onAudioClick(item, v));
        audioHolder.statusIcon.setOnLongClickListener(v -> onAudioLongClick(item, v));
        audioHolder.playIcon.setOnLongClickListener(v -> onAudioLongPress(item, v));
    }

    private void setPauseImageColor(StreamingAudioViewHolder holder) {
        if (RedirectProxy.redirect("setPauseImageColor(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder)",
                new Object[]{holder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The pause icon is tinted blue before it is put on the button. A holder without a play
        // button is left unchanged.
        Drawable tintPauseIcon = ContextCompat.getDrawable(activity, R$drawable.common_pause_line);
        tintPauseIcon.setTint(activity.getResources().getColor(R$color.pubsub_blue_default));
        if (holder.playButton != null) {
            holder.playButton.setImageDrawable(tintPauseIcon);
        }
    }

    public List<PubsubMessageEntity> getMessageList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getChatPubSubMessageEntityList()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List<PubsubMessageEntity>) result.result;
        }
        return messages;
    }

    public PubsubMessageEntity getMessageAt(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PubsubMessageEntity) result.result;
        }
        // Returns null only for a null or empty list. Any other out-of-range position throws
        // IndexOutOfBoundsException.
        if (messages == null || messages.size() < 1) {
            return null;
        }
        return messages.get(position);
    }

    public AudioPlayer getPlayer() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPlayer()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (AudioPlayer) result.result;
        }
        return this.audioPlayer;
    }

    public PubsubMessageEntity getPlayingMessage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPlayingMsgEntity()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PubsubMessageEntity) result.result;
        }
        return this.currentEntity;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen. A
     * null argument leaves the adapter empty. Observers are not notified here.
     */
    public void setData(List<PubsubMessageEntity> messages2) {
        if (RedirectProxy.redirect("setData(java.util.List)", new Object[]{messages2}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        messages.clear();
        if (messages2 != null) {
            messages.addAll(messages2);
        }
        // Runs after the copy so it sees the new messages.
        addTextStatus(messages, this.textStatusMap);
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // A null list and an empty list both count as zero rows.
        return (messages == null || messages.size() < 1) ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return getMessageAt(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
                new Object[]{new Integer(position), view, viewGroup}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Dispatch on msgType. NOTICE and recall share the notice layout, and image and FILE_IMAGE
        // share the image layout. Any other type falls back to the default view.
        View renderView;
        PubsubMessageEntity item = getMessageAt(position);
        if ("NOTICE".equals(item.msgType) || "recall".equals(item.msgType)) {
            renderView = viewNotice(view, item, position);
        } else if ("text".equals(item.msgType)) {
            renderView = getTextView(view, item, position);
        } else if ("image".equals(item.msgType) || MessageType.FILE_IMAGE.getValue().equals(item.msgType)) {
            renderView = viewImage(view, item, position);
        } else if ("news".equals(item.msgType)) {
            renderView = viewNews(view, item, position);
        } else if ("file".equals(item.msgType)) {
            renderView = getDocumentView(view, item);
        } else if ("video".equals(item.msgType)) {
            renderView = getVideoView(view, item);
        } else if ("audio".equals(item.msgType)) {
            renderView = getAudioView(view, item);
        } else if ("videoPlay".equals(item.msgType)) {
            renderView = viewStreamingVideo(view, item);
        } else if ("audioPlay".equals(item.msgType)) {
            renderView = viewStreamingAudio(view, item);
        } else if ("functionApp".equals(item.msgType)) {
            renderView = getAppCardView(view, item);
        } else if ("functionCard".equals(item.msgType)) {
            renderView = viewFunctionCard(view, item, viewGroup);
        } else {
            renderView = getDefaultView(view, item);
        }
        // Only rows whose tag is a BaseViewHolder get the send date. Views tagged with anything
        // else skip it.
        if (renderView.getTag() != null && (renderView.getTag() instanceof BaseViewHolder)) {
            setMsgSendDate(item, (BaseViewHolder) renderView.getTag(), position);
        }
        // Fires once for each row bound, not once per list refresh.
        if (itemListener != null) {
            itemListener.onReady();
        }
        return renderView;
    }

    public void setMenuDialogAction(IMenuDialogAction pubsubObserver2) {
        if (RedirectProxy.redirect("setMenuDialogAction(com.huawei.works.publicaccount.observe.IMenuDialogAction)",
                new Object[]{pubsubObserver2}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.pubsubObserver = pubsubObserver2;
    }

    public void setNodeId(String pubsubId2) {
        if (RedirectProxy.redirect("setNodeId(java.lang.String)", new Object[]{pubsubId2}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.pubsubId = pubsubId2;
    }

    public void setViewChangeListener(ActionCallback listener) {
        if (RedirectProxy.redirect("setOnViewChangeListener(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$ViewChangeListener)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        itemListener = listener;
    }

    public void setOtherData(PubsubEntity entity) {
        if (RedirectProxy.redirect("setOtherData(com.huawei.works.publicaccount.entity.PubsubEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.pubsubEntity = entity;
        // A null entity keeps the previous avatar URL and avatar-hiding flag.
        if (entity != null) {
            this.avatarUrl = entity.iconUrl;
            this.hideAvatar = CommonUtils.shouldHideAvatar(entity.pubsubId);
        }
    }
}
