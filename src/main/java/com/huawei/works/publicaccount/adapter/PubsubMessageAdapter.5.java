package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.gson.Gson;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.ContentTypeHelper;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.entity.FunctionCardBtn;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.helper.LongClickHelper;
import com.huawei.works.publicaccount.ui.widget.ExpandTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that builds one row per public-account message. A single AudioPlayer serves all rows, so
 * at most one streaming item is tracked at a time, through currentEntity and audioHolder2.
 */
public class PubsubMessageAdapter extends BaseAdapter {

    /**
     * Delay between progress refreshes, passed to sendEmptyMessageDelayed, so 500 ms gives two
     * updates per second while audio plays.
     */
    private static final long HANDLER_AUDIO_UPDATE_TIME = 500;

    private PubsubEntity pubsubEntity;
    private LayoutInflater inflater;
    private AudioUiHandler handler;
    private AudioPlayer audioPlayer;
    private int audioDuration;
    /**
     * Holder of the row whose audio is current. It is set together with currentEntity in
     * onAudioPlayClick2 and cleared together with it in onMediaError.
     */
    private StreamingAudioViewHolder audioHolder2;
    private PubsubMessageEntity currentEntity;
    private CardViewHolder cardHolder;
    private AudioViewHolder audioHolder;
    private boolean canPlay;
    private Activity activity;

    public interface ItemLifecycle {
        void attach(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    public interface ItemLifecycleRegistry {
        void register(ItemLifecycle lifecycle);
    }

    public static class ImageToViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        public TextView textView;
        ImageView imageView;
        ImageView avatarView;
        ImageView statusView;
        ProgressBar progressBar;

        private ImageToViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class ImageFromViewHolder extends BaseViewHolder {
        public TextView nameText;
        public PubsubMessageEntity entity;
        public TextView textView;
        public RelativeLayout layout;
        ImageView imageView;
        ImageView avatarView;

        private ImageFromViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageFromViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageFromViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class StreamingAudioViewHolder extends BaseViewHolder {
        public FixedHeightTextView titleText;
        ImageView playButton;
        SeekBar progressBar;
        TextView durationText;

        private StreamingAudioViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class AudioViewHolder extends BaseViewHolder {
        ImageView playIcon;
        TextView durationText;
        ImageView imageView;
        ImageView avatarView;

        private AudioViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$AudioViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class FunctionCardViewHolder extends BaseViewHolder {
        public RelativeLayout headerLayout;
        public ImageView logoImage;
        public TextView titleText;
        public TextView timeText;
        public LinearLayout bodyLayout;
        public TextView bodyText;
        public PubsubMessageEntity entity;
        LinearLayout detailLayout;
        TextView detailText;
        LinearLayout footerLayout;
        TextView footerText;
        TextView accountNameText;
        ImageView arrowImage;
        RelativeLayout moreLayout;
        LinearLayout extraLayout;
        TextView extraText;
        View dividerView;
        TextView expandText;
        LinearLayout buttonLayout;
        LinearLayout verticalButtonLayout;

        public FunctionCardViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Resets the playing row only when FileOpenChecker reports false. When it reports true, this
     * method changes nothing and the current item stays selected.
     */
    private void onMediaError() {
        // When RedirectProxy reports isSupport, the call has been handled there and the body below
        // is skipped.
        if (RedirectProxy.redirect("onMediaError()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        boolean install = FileOpenChecker.isInstalled(activity);
        if (!install) {
            CommonUtils.showToast(R.string.pubsub_pub_media_look_failed, Prompt.NORMAL);
            // Message 1 is the progress tick. Removing it ends the update loop.
            handler.removeMessages(1);

            if (audioHolder2 != null) {
                if (audioHolder2.playButton.getAnimation() != null) {
                    audioHolder2.playButton.getAnimation().cancel();
                    audioHolder2.playButton.clearAnimation();
                }

                setPlayImageColor2(audioHolder2);
                audioHolder2.progressBar.setProgress(0);
                audioHolder2.progressBar.setEnabled(false);
                audioHolder2.durationText.setText("00:00");
            }
            // Clearing both fields makes the next tap on any item, including this one, take the
            // path that sets a new data source.
            audioHolder2 = null;
            currentEntity = null;
        }
    }

    /**
     * Moves the seek bar and remaining-time label, then schedules itself again while playback
     * continues.
     */
    private void updateAudioProgress2() {
        // The signature string given to RedirectProxy does not match this method's Java name.
        // Renaming the method leaves the string unchanged.
        if (RedirectProxy.redirect("updateAudioProgress()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (audioHolder2 != null) {
            Object tag = audioHolder2.progressBar.getTag(R.id.pubsub_entity);
            // Rows are recycled, so the holder may now show another message. Only update it while
            // its tag is still the very entity that is playing; the check uses identity, not
            // equals.
            boolean flag = tag instanceof PubsubMessageEntity && ((PubsubMessageEntity) tag) == currentEntity;

            if (flag) {
                int position = audioPlayer.getCurrentPosition();
                audioHolder2.progressBar.setProgress(position);

                // show the remaining time, or 00:00 before start and after the end
                int remain = audioDuration - position;
                String remainTime = "00:00";
                // For example, with audioDuration 60000 and position 15000, remain is 45000 and
                // the label shows "-" plus formatDuration(45000). At position 0 remain equals the
                // duration, and at the end it is 0 or below, so both cases show "00:00".
                if (remain > 0 && remain != audioDuration) {
                    String time = CommonUtils.formatDuration(remain);
                    remainTime = "-" + time;
                }
                audioHolder2.durationText.setText(remainTime);
            }
        }

        // Once playback pauses or stops, the loop ends and is not rescheduled here.
        if (audioPlayer.isPlaying()) {
            handler.sendEmptyMessageDelayed(1, HANDLER_AUDIO_UPDATE_TIME);
        }
    }

    private void showLongClickMenu(String source, PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("createMenuDialog(java.lang.String,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{source, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        LongClickHelper.createMenuDialog(activity, source, entity, -1, audioPlayer);
    }

    private View getAppCardView(View view, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewAppCard(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{view, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View convert = view;
        AppCardViewHolder holder;

        // A convert view is reused only when its tag is already an AppCardViewHolder. Any other
        // row type is inflated fresh.
        if (convert == null || !(convert.getTag() instanceof AppCardViewHolder)) {
            holder = new AppCardViewHolder();
            convert = inflater.inflate(R.layout.pubsub_chat_msg_item_app_card, null);
            holder.dateText = (TextView) convert.findViewById(R.id.tv_send_time);
            holder.itemView = convert.findViewById(R.id.view_bottom_line);
            holder.contentContainer = (LinearLayout) convert.findViewById(R.id.ll_app_card);
            holder.appDesc = (TextView) convert.findViewById(R.id.tv_app_card_title);
            holder.appLayout = (RelativeLayout) convert.findViewById(R.id.tv_detail_all);
            holder.appTitle = (TextView) convert.findViewById(R.id.tv_app_card_message_time);
            holder.appIcon = (ImageView) convert.findViewById(R.id.iv_app_card_message_logo);
            holder.appName = (TextView) convert.findViewById(R.id.tv_app_card_message_author);
            holder.expandText = (ExpandTextView) convert.findViewById(R.id.tv_app_card_messageResult);
            holder.appFooter = (LinearLayout) convert.findViewById(R.id.ll_app_card_messageResult);
            holder.linkText = (TextView) convert.findViewById(R.id.tv_expand);
            holder.buttonLayout = (LinearLayout) convert.findViewById(R.id.chat_msg_item_app_card_body);
            holder.buttonText = (TextView) convert.findViewById(R.id.tv_app_card_message_end);
            holder.moreText = (TextView) convert.findViewById(R.id.tv_app_public_account_name);
            holder.timeText = (TextView) convert.findViewById(R.id.tv_detail);
            convert.setTag(holder);
        } else {
            holder = (AppCardViewHolder) convert.getTag();
            // A recycled card still holds the previous item's buttons. They are cleared so binding
            // starts from an empty layout; a freshly inflated one is already empty.
            holder.buttonLayout.removeAllViews();
        }

        setAppCardTextSize(holder);

        holder.entity = entity;
        bindAppCardViewHolder(holder);

        AvatarLoader.applyHeadStyle(convert, WelinkCoreApi.getInstance().getSettings().headStyle, R.id.iv_app_card_message_logo);
        return convert;
    }

    private View getAudioView(View view, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewAudio(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{view, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View convert = view;

        // setAudioTextSize and bindDataForAudioViewHolder take no holder argument and rely on the
        // audioHolder field. In the reuse branch that field is assigned here, before they run.
        if (convert == null || !(convert.getTag() instanceof AudioViewHolder)) {
            convert = initAudioViewHolder();
        } else {
            audioHolder = (AudioViewHolder) convert.getTag();
        }

        setAudioTextSize();

        bindDataForAudioViewHolder(entity);

        return convert;
    }

    private boolean onSingleNewsLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindSingleNewsData$39(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }

        // Returning true consumes the long press, so no click is delivered after the menu opens.
        LongClickHelper.createMenuDialog(activity, "single_news", entity, 0, audioPlayer);
        return true;
    }

    private void setMiddleViewListeners(final PubsubMessageEntity entity, final View v, final int pos, final PubsubMessageEntity.News news) {
        if (RedirectProxy.redirect("middleViewListener(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View,int,com.huawei.works.publicaccount.entity.PubsubMessageEntity$News)", new Object[]{entity, v, new Integer(pos), news}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        // Both listeners are replaced on every bind, so a recycled view never acts on the previous
        // item's news or position.
        v.setOnClickListener(view -> onNewsClick(news, entity, pos, view));
        v.setOnLongClickListener(view -> onNewsLongClick(entity, pos, view));
    }

    private boolean onTextLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindTextFromData$2(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }

        showLongClickMenu("text", entity);
        return true;
    }

    private void onAudioPlayClick2(View v) {
        if (RedirectProxy.redirect("onAudioPlayClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        Object data = v.getTag(R.id.pubsub_entity);
        Object holder = v.getTag(R.id.pubsub_holder);

        // Both tags must be present. A tap on a view without them is ignored.
        if (data instanceof PubsubMessageEntity && holder instanceof StreamingAudioViewHolder) {
            PubsubMessageEntity entity = (PubsubMessageEntity) data;
            StreamingAudioViewHolder streamingAudioViewHolder = (StreamingAudioViewHolder) holder;
            if (entity == currentEntity) {
                // A network check applies only when the player is not playing, because pausing
                // needs no connection and resuming a stream does.
                boolean hasNet = audioPlayer.isPlaying() || NetworkUtils.isNetworkAvailable();
                if (hasNet) {
                    audioPlayer.playOrPause();
                } else {
                    CommonUtils.showToast(R.string.pubsub_network_unavailable, Prompt.NORMAL);
                }
            } else {
                // The old holder is reset before the fields are switched. Otherwise it would keep
                // its animation, progress and time after another item starts.
                if (currentEntity != null) {// 切换播放声音文件
                    audioPlayer.stop(false);
                }

                if (audioHolder2 != null) {
                    if (audioHolder2.playButton.getAnimation() != null) {
                        audioHolder2.playButton.getAnimation().cancel();
                        audioHolder2.playButton.clearAnimation();
                    }
                    setPlayImageColor2(audioHolder2);
                    audioHolder2.progressBar.setProgress(0);
                    audioHolder2.progressBar.setEnabled(false);
                    audioHolder2.durationText.setText("00:00");
                }

                // The new entity and holder are stored before playback starts, so
                // onMediaCompletion2, onMediaError and the progress tick all act on the new row.
                currentEntity = entity;
                audioHolder2 = streamingAudioViewHolder;
                String url = CommonUtils.getAudioUrl(entity);
                NoticeCardBean noticeCardBean = new Gson().fromJson(entity.text, NoticeCardBean.class);
                // When the text parses to null, an empty title is passed to getContentType.
                AnalyticsTracker.track("official_view", "查看公众号文章", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", entity.fileName, "content_type", ContentTypeHelper.getContentType(noticeCardBean == null ? "" : noticeCardBean.getTitle()), "url", url, "type", "音频");
                audioPlayer.setDataSource(url);
                audioPlayer.playOrPause();
            }
        }
    }

    private View getDefaultView(View v, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewDefault(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{v, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View view = v;
        // Text that fails JsonCardChecker yields an empty TextView with no holder tag. A later
        // reuse of that view therefore inflates the card layout again.
        boolean isValid = JsonCardChecker.isValid(entity.text);
        if (isValid) {
            ContentViewHolder holder;
            if (view == null || !(view.getTag() instanceof ContentViewHolder)) {
                holder = new ContentViewHolder();
                view = inflater.inflate(R.layout.pubsub_chat_msg_item_default, null);
                holder.title = (TextView) view.findViewById(R.id.tv_default_card_title);
                holder.desc = (TextView) view.findViewById(R.id.tv_default_card_desc);
                holder.content = (TextView) view.findViewById(R.id.tv_default_card_content);
                holder.container = view.findViewById(R.id.ll_default_card);
                holder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
                holder.itemView = view.findViewById(R.id.view_bottom_line);
                view.setTag(holder);
            } else {
                holder = (ContentViewHolder) view.getTag();
            }

            setDefaultTextSize2(holder);

            try {
                JSONObject json = new JSONObject(entity.text);
                // display title
                holder.title.setText(CommonUtils.formatText(json.optString("title")));

                // display time
                String timeStr = json.optString("messageTime");
                // optString returns "" for a missing key, so a card without messageTime hides the
                // time line instead of failing to parse.
                if (TextUtils.isEmpty(timeStr)) {
                    holder.content.setVisibility(View.GONE);
                } else {
                    long time = Long.parseLong(timeStr);
                    holder.content.setText(CommonUtils.formatDate("MM/dd HH:mm", time));
                    holder.content.setVisibility(View.VISIBLE);
                }

                // display description
                final String description = CommonUtils.formatText(json.optString("description"));
                if (TextUtils.isEmpty(description)) {
                    holder.desc.setVisibility(View.GONE);
                } else {
                    holder.desc.setText(description);
                    holder.desc.setVisibility(View.VISIBLE);
                }

                // set container click listener
                // set url and handle click action
                final String clickUrl = json.optString("url");

                // The URL is captured per bind. Rebinding a recycled view replaces the listener,
                // so a click opens the current card's link.
                holder.container.setOnClickListener(v_card -> openViewDefaultLink(clickUrl, v_card));
                holder.container.setOnLongClickListener(v_card -> onDefaultLongClick(entity, v_card));

            } catch (Exception e2) {
                // Any parse failure, including a non-numeric messageTime, stops binding at that
                // point. Views not yet set keep what they held before.
                LogUtils2.error("json error");
            }
        } else {
            view = new TextView(activity);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private List<FunctionCardBtn> getFunctionCardViewHorizontalBtns(JSONArray array) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFunctionCardViewHorizontalBtns(org.json.JSONArray)", new Object[]{array}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List<FunctionCardBtn>) result.result;
        }

        // The capacity is only a hint. Entries that are not JSON objects are logged and skipped,
        // so the result can be shorter than the array, and a button's index need not match its
        // array index.
        List<FunctionCardBtn> buttons = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String title = CommonUtils.formatText(jsonObject.optString("btnTitle"));
                String url = jsonObject.optString("btnUrl");
                // isNull is true both for an absent key and for JSON null. Either case gives the
                // default: "" here and for body, "get" for method.
                String urlType = !jsonObject.isNull("urlType") ? jsonObject.optString("urlType") : "";
                String body = !jsonObject.isNull("body") ? jsonObject.optString("body") : "";
                String method = !jsonObject.isNull("method") ? jsonObject.optString("method") : "get";
                buttons.add(new FunctionCardBtn(title, url, urlType, body, method));
            } catch (JSONException e2) {
                LogUtils2.warn("PubsubMessageAdapter", "getFunctionCardViewHorizontalBtns JSONException");
            }
        }
        return buttons;
    }

    private View getDocumentView(View v, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewDocument(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{v, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View view = v;
        DocumentViewHolder holder;

        if (view == null || !(view.getTag() instanceof DocumentViewHolder)) {
            holder = new DocumentViewHolder();
            view = inflater.inflate(R.layout.pubsub_chat_msg_item_document, null);
            holder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
            holder.itemView = view.findViewById(R.id.view_bottom_line);
            holder.icon = (ImageView) view.findViewById(R.id.iv_user_head);
            holder.container = (RelativeLayout) view.findViewById(R.id.rl_pub_sub_chat_document);
            holder.arrow = (ImageView) view.findViewById(R.id.iv_pub_sub_chat_document);
            holder.title = (TextView) view.findViewById(R.id.tv_pub_sub_chat_document_name);
            holder.sizeText = (TextView) view.findViewById(R.id.tv_pub_sub_chat_document_size);
            // The holder is tagged on the container as well as the root, so code given only the
            // container view can reach it.
            holder.container.setTag(holder);
            view.setTag(holder);
        } else {
            holder = (DocumentViewHolder) view.getTag();
        }

        AvatarLoader.applyHeadStyle(view, WelinkCoreApi.getInstance().getSettings().headStyle, R.id.iv_user_head);

        setDocumentTextSize2(holder);
        bindDocumentViewHolder(holder, entity);

        return view;
    }

    /**
     * Resets the row that finished. audioHolder2 and currentEntity are kept, so tapping the same
     * item again goes through playOrPause rather than setting a new data source.
     */
    private void onMediaCompletion2() {
        if (RedirectProxy.redirect("onMediaCompletion()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (audioHolder2 == null) {
            return;
        }

        if (audioHolder2.playButton.getAnimation() != null) {
            audioHolder2.playButton.getAnimation().cancel();
            audioHolder2.playButton.clearAnimation();
        }

        setPlayImageColor2(audioHolder2);
        // The seek bar is disabled while nothing plays.
        audioHolder2.progressBar.setEnabled(false);
        audioHolder2.progressBar.setProgress(0);
        audioHolder2.durationText.setText("00:00");
        handler.removeMessages(1);

        // Without a current entity the row is still reset, but no end event is sent.
        if (currentEntity == null) {
            return;
        }
        // audioDuration / 1000 uses integer division and truncates, so 95500 is reported as "95".
        AnalyticsTracker.track("official_play_end", "音视频播放结束", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "音频", "time", audioDuration / 1000 + "");
    }
}
