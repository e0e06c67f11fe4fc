package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.route.RouterCallback;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.FontSizeUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DrawableUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds list rows for a public account's message stream, such as news, notices, streaming audio
 * and video, and function cards. A recycled convertView is reused only when its tag holds the
 * holder type that the row needs. Otherwise a fresh layout is inflated.
 */
public class PubsubMessageAdapter extends BaseAdapter {

    private static final String TAG = "PubsubMessageAdapter";
    /**
     * Shown instead of a negative countdown when playback is at its very start or has reached the
     * end.
     */
    private static final String TIME_INIT = "00:00";

    public interface ItemLifecycleListener {
        void attach(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    public static class ImageToViewHolder extends BaseViewHolder {

        public PubsubMessageEntity entity;

        public TextView titleView;

        ImageView imageView;
        ImageView avatarImage;
        ImageView coverImage;
        ProgressBar progressBar;

        private ImageToViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class NewsViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;
        public PubsubMessageEntity entity;

        private NewsViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class SingleNewsViewHolder extends BaseViewHolder {
        TextView titleView;
        LinearLayout container;
        ImageView imageView;
        TextView descView;
        TextView appTitleView;
        TextView descriptionView;

        public PubsubMessageEntity entity;

        private SingleNewsViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$SingleNewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$SingleNewsViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class StreamingAudioViewHolder extends BaseViewHolder {
        TextView durationText;
        ImageView playButton;
        SeekBar progressBar;
        public FixedHeightTextView content;

        private StreamingAudioViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class FunctionCardViewHolder extends BaseViewHolder {
        public RelativeLayout cardRoot;

        public TextView cardTag;

        public ImageView cardIcon;

        public TextView cardTitle;

        public TextView cardSubtitle;

        LinearLayout bodyLayout;
        LinearLayout verticalButtonLayout;

        TextView extraText;

        RelativeLayout bottomLayout;

        TextView moreText;
        ImageView arrowIcon;

        View divider;

        LinearLayout horizontalButtonLayout;
        LinearLayout actionLayout;
        TextView actionText;

        LinearLayout actionLayout2;
        TextView actionText2;

        TextView buttonText3;

        public LinearLayout actionArea;

        public PubsubMessageEntity entity;

        public FunctionCardViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }

    }

    private LayoutInflater inflater;

    private AudioPlayer audioPlayer;
    private AudioPlayer.AudioPlayerCallback mediaListener;
    /**
     * Holder of the audio row the player callbacks act on. While it is null, the media callbacks
     * return without touching any view.
     */
    private StreamingAudioViewHolder audioHolder2;
    private int audioDuration;

    private PubsubEntity pubsubEntity;
    /**
     * Message whose audio is playing. When it is null, the play-start callback still updates the
     * row but records no analytics event.
     */
    private PubsubMessageEntity currentEntity;

    /**
     * Loaded on first use and shared by every audio row, so only one loading spin runs at a time.
     */
    private Animation animation;

    private AdapterHandler handler;

    private Activity activity;

    private View.OnClickListener itemClickListener;

    private View.OnClickListener clickListener;

    /**
     * Called when playback actually begins. It ends the loading spin started in
     * onMediaStartPrepare2, swaps to the pause icon and lets the user seek.
     */
    private void onMediaStart2() {
        if (RedirectProxy.redirect("onMediaStart()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (audioHolder2 == null) {
            return;
        }
        // The running animation is cancelled before it is cleared. Otherwise the loading icon
        // could stay rotating under the pause icon.
        if (audioHolder2.playButton.getAnimation() != null) {
            audioHolder2.playButton.getAnimation().cancel();
            audioHolder2.playButton.clearAnimation();
        }
        setPauseImageColor2(audioHolder2);
        audioHolder2.progressBar.setEnabled(true);
        // Posted before the currentEntity check, so message 1 reaches the handler after 500 ms
        // even when no event is tracked.
        handler.sendEmptyMessageDelayed(1, 500L);
        if (currentEntity == null) {
            return;
        }
        // The position is reported in whole seconds, truncated. For example, 83500 becomes "83".
        int duration = audioPlayer.getCurrentPosition();
        // A progress of 0 counts as a fresh start. Any other value counts as a resume from that
        // position.
        if (audioHolder2.progressBar.getProgress() == 0) {
            AnalyticsTracker.trackEvent("official_play_start", "音视频开始", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "音频", "time", "0");
        } else {
            AnalyticsTracker.trackEvent("official_play_replay", "音视频继续播放", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "音频", "time", (duration / 1000) + "");
        }
    }

    private View viewNews2(View convertView, PubsubMessageEntity item, int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("viewNews(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int)", new Object[]{convertView, item, new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        List<PubsubMessageEntity.News> newsList = item.newsList;
        // Multi-news rows always inflate a fresh layout and set no tag. They therefore never match
        // the SingleNewsViewHolder check used below.
        if (newsList.size() > 1) {
            NewsViewHolder holder;
            holder = new NewsViewHolder();
            convertView = inflater.inflate(R.layout.pubsub_chat_msg_item_many_middle_news, null);

            holder.dateText = convertView.findViewById(R.id.tv_send_time);
            holder.itemView = convertView.findViewById(R.id.view_bottom_line);
            holder.contentLayout = convertView.findViewById(R.id.ll_many_middle_news);
            setMsgSendDate2(item, holder, position);

            holder.entity = item;

            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().fontSize));

            bindMoreNewsData2(newsList, holder);
        } else if (!newsList.isEmpty()) {
            SingleNewsViewHolder singleNewsHolder;
            PubsubMessageEntity.News news = newsList.get(0);
            if (convertView != null && convertView.getTag() instanceof SingleNewsViewHolder) {
                singleNewsHolder = (SingleNewsViewHolder) convertView.getTag();
            } else {
                singleNewsHolder = new SingleNewsViewHolder();
                convertView = inflater.inflate(R.layout.pubsub_chat_msg_item_single_middle_news, null);
                singleNewsHolder.container = convertView.findViewById(R.id.ll_single_news_content);
                singleNewsHolder.dateText = convertView.findViewById(R.id.tv_send_time);
                singleNewsHolder.itemView = convertView.findViewById(R.id.view_bottom_line);
                singleNewsHolder.titleView = convertView.findViewById(R.id.tv_single_news_title);
                singleNewsHolder.imageView = convertView.findViewById(R.id.iv_single_news_content);
                singleNewsHolder.appTitleView = convertView.findViewById(R.id.tv_app_card_title);
                singleNewsHolder.descriptionView = convertView.findViewById(R.id.tv_single_news_content);
                singleNewsHolder.descView = convertView.findViewById(R.id.tv_view_all);

                // The image takes the screen width minus 32dp of margin, at a 16:9 ratio. For
                // example, 1080px minus 96px (32dp at 3x) gives 984, and 984 * 9 / 16 = 553 after
                // integer division.
                int width = CommonUtils.getScreenWidth(activity) - CommonUtils.dip2px(activity, 32.0F);
                singleNewsHolder.imageView.getLayoutParams().height = width * 9 / 16;
                convertView.setTag(singleNewsHolder);
            }
            singleNewsHolder.entity = item;
            goDetail2(singleNewsHolder, news);
            setSingleNewsTextSize(singleNewsHolder);
            bindSingleNewsData2(news, singleNewsHolder);
        }
        return convertView;
    }

    /**
     * The clicked view must be the retry ImageView, and its tag must be the matching ProgressBar.
     * Any other tag makes the cast throw.
     */
    private void toggleDownload(PubsubMessageEntity item, int position, View v) {
        if (RedirectProxy.redirect("lambda$bindTextToData$6(com.huawei.works.publicaccount.entity.PubsubMessageEntity,int,android.view.View)", new Object[]{item, new Integer(position), v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView ivRetry = (ImageView) v;
        ProgressBar pb = (ProgressBar) ivRetry.getTag();
        createAlertDialog2(pb, ivRetry, item.msgId, position);
    }

    /**
     * Shows the loading icon and spins it while the player prepares. The linear interpolator keeps
     * the rotation speed constant.
     */
    private void onMediaStartPrepare2() {
        if (RedirectProxy.redirect("onMediaStartPrepare()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (audioHolder2 == null) {
            return;
        }
        if (audioHolder2.playButton.getAnimation() != null) {
            audioHolder2.playButton.getAnimation().cancel();
            audioHolder2.playButton.clearAnimation();
        }
        audioHolder2.playButton.setImageResource(R.mipmap.pubsub_ic_media_loading);
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(activity, R.anim.pubsub_audio_loading);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
        }
        audioHolder2.playButton.startAnimation(animation);
    }

    /**
     * With null text the row is hidden and nothing is bound. When the text is JSON, the event type
     * and one localized string are read from it. org.json's optString yields "" for a missing key.
     */
    private View viewNotice2(View convertView, PubsubMessageEntity item, int position) {

        RedirectProxy.Result redirect = RedirectProxy.redirect("viewNotice(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int)", new Object[]{convertView, item, new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        NoticeViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof NoticeViewHolder) {
            holder = (NoticeViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.pubsub_chat_msg_item_notify, null);
            holder = new NoticeViewHolder();
            holder.dateText = convertView.findViewById(R.id.tv_send_time);
            holder.content = convertView.findViewById(R.id.tv_pub_notice);
            holder.itemView = convertView.findViewById(R.id.view_bottom_line);

            convertView.setTag(holder);
        }

        String text = item.text;
        // if the text is not valid JSON, the raw text is shown as is
        String eventType = text;
        String eventStr = null;

        try {
            if (text == null) {
                // Returns before the text size and content are set, so a hidden row keeps whatever
                // it last showed.
                convertView.setVisibility(View.GONE);
                return convertView;
            } else {
                JSONObject jsonObject = new JSONObject(text);
                eventType = jsonObject.optString("eventType");
                if (darkMode){
                    eventStr = jsonObject.optString("zh_CN");
                }else {
                    eventStr = jsonObject.optString("en_US");
                }
            }
        } catch (JSONException e) {
            LogUtils2.error(TAG, "viewNotice error");
        }

        setNoticeTextSize(holder);
        setBizCodeText(holder, eventType, eventStr, position);
        return convertView;
    }

    /**
     * Stores the track length and makes it the seek bar's maximum. The label then shows the
     * remaining time with a leading minus.
     */
    private void onPrepare2(int duration) {
        if (RedirectProxy.redirect("onPrepare(int)", new Object[]{new Integer(duration)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (audioHolder2 == null) {
            return;
        }
        audioDuration = duration;
        audioHolder2.progressBar.setMax(duration);

        // This value is the time left, not the time played. For example, a duration of 180000 at
        // position 60000 leaves 120000, shown as "-" plus formatTime(120000).
        int elapsed = duration - audioPlayer.getCurrentPosition();
        String timeText = TIME_INIT;
        // At position 0 the remaining time equals the duration, and at the end it is 0 or less.
        // Both cases show TIME_INIT.
        if (elapsed > 0 && elapsed != duration) {
            timeText = "-" + CommonUtils.formatTime(elapsed);
        }
        audioHolder2.durationText.setText(timeText);
    }

    /**
     * Listeners are attached once, when the row is inflated. The holder is stored on the seek bar
     * and play button under R.id.pubsub_holder so those shared listeners can find the row they
     * belong to.
     */
    private View viewStreamingAudio2(View convertView, PubsubMessageEntity item) {

        RedirectProxy.Result redirect = RedirectProxy.redirect("viewStreamingAudio(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{convertView, item}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        StreamingAudioViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof StreamingAudioViewHolder) {
            holder = (StreamingAudioViewHolder) convertView.getTag();
        } else {
            holder = new StreamingAudioViewHolder();
            convertView = inflater.inflate(R.layout.pubsub_chat_msg_item_streaming_audio, null);
            holder.dateText = convertView.findViewById(R.id.tv_send_time);
            holder.itemView = convertView.findViewById(R.id.view_bottom_line);
            holder.content = convertView.findViewById(R.id.title);
            holder.progressBar = convertView.findViewById(R.id.progress);
            holder.progressBar.setTag(R.id.pubsub_holder, holder);
            holder.progressBar.setOnSeekBarChangeListener(seekBarListener);
            holder.playButton = convertView.findViewById(R.id.play);
            DrawableUtils.tintDrawable(activity, R.drawable.common_play_fill, R.color.pubsub_blue_default);
            holder.playButton.setOnClickListener(clickListener);
            holder.playButton.setTag(R.id.pubsub_holder, holder);
            holder.durationText = convertView.findViewById(R.id.remain_time);

            convertView.setTag(holder);
        }

        setStreamingAudioTextSize(holder);

        bindStreamingAudioViewHolder(holder, item);
        // Set again on every bind so the lambda captures the message now shown, not the one the
        // view was first created for.
        convertView.setOnLongClickListener((View v) -> onAudioLongClick(item, v));
        return convertView;
    }

    /**
     * Asks the contacts module for the signed-in user's avatar URL through the router. The user id
     * is percent-encoded so it can sit in the query string.
     */
    private void getUserHeaderUrlCloud2() {
        if (RedirectProxy.redirect("getUserHeaderUrlCloud()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String userId = Uri.encode(LoginManager.getInstance().getUserId(), "UTF-8");
        AppRouter.getInstance().openUri(activity,
                "method://welink.contacts/getUserIconUrl?bundleName=welink.contact&userId="+userId
                , new RouterCallback() {
                    {
                        boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$1(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport;
                    }

                    @Override
                    public void success(Object o) {
                        if (RedirectProxy.redirect("success(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        // The router result must be a String, or this cast throws.
                        onUrlReceived(
                                (String) o);
                    }

                    public void onUrlReceived(String url) {
                        if (RedirectProxy.redirect("success(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        setUserHeaderImageCloud2(url);
                    }

                    @Override
                    public void failure(Exception e) {
                        if (RedirectProxy.redirect("failure(java.lang.Exception)", new Object[]{e}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                    }
                });
    }

    private boolean onTextLongClick2(PubsubMessageEntity item, View v) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("lambda$bindTextToData$7(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{item, v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Returning true consumes the long press, so no click fires after the menu opens.
        showLongClickMenu("text",item);
        return true;
    }

    /**
     * Binds a function card from its JSON body. The URL goes on the action layout's tag before the
     * click listeners are set up.
     */
    private void openCard2(FunctionCardViewHolder holder, ViewGroup btnContainer, PubsubMessageEntity item, JSONObject body, NoticeCardBean card) {
        if (RedirectProxy.redirect("openCard(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,android.view.ViewGroup,com.huawei.works.publicaccount.entity.PubsubMessageEntity,org.json.JSONObject,com.huawei.works.publicaccount.entity.NoticeCardBean)", new Object[]{holder, btnContainer, item, body, card}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String url = body.optString("url");
        // A card without an isForward flag counts as forwardable.
        item.isForward = body.optBoolean("isForward", true);
        holder.actionLayout.setTag(url);
        setFunctionClickListeners(holder,item,card);
        boolean firstEmphasis = body.optBoolean("isFirstEmphasis", false);
        JSONArray contentList = body.optJSONArray("contentList");

        String btnType = body.optString("btnType");

        JSONArray btnList = body.optJSONArray("btnList");

        // A missing or empty contentList hides the body section entirely.
        if (contentList == null || contentList.length() == 0) {
            holder.bodyLayout.setVisibility(View.GONE);
        } else {
            setNoticeData2(holder, btnContainer, card, firstEmphasis, contentList);
        }
        // Buttons show only when btnList is non-empty and btnType is "vertical" or "horizontal".
        // Any other type hides both button layouts.
        if (btnList == null || btnList.length() <= 0) {
            holder.horizontalButtonLayout.setVisibility(View.GONE);
            holder.verticalButtonLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(btnType, "vertical")) {
                setVerticalData2(holder, item, card, btnList);
            } else if (TextUtils.equals(btnType, "horizontal")) {
                setHorizontalData2(holder, item, card, btnList);
            } else {
                holder.horizontalButtonLayout.setVisibility(View.GONE);
                holder.verticalButtonLayout.setVisibility(View.GONE);
            }
        }
        // The bottom link appears only when no buttons are configured. If btnList is non-empty and
        // btnType is some other non-empty value, both the buttons and this link stay hidden.
        if (btnList == null || TextUtils.isEmpty(btnType) || TextUtils.isEmpty(btnList.toString()) || btnList.length() <= 0) {
            // Android's org.json optString returns the text "null" for a JSON null. That value is
            // treated the same as an empty URL.
            if (!"null".equals(url) && !TextUtils.isEmpty(url)) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLayout.setVisibility(View.GONE);
            }
        } else {
            holder.bottomLayout.setVisibility(View.GONE);
        }
    }

    private View viewStreamingVideo2(View convertView, PubsubMessageEntity item) {

        RedirectProxy.Result redirect = RedirectProxy.redirect("viewStreamingVideo(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{convertView, item}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        StreamingVideoViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof StreamingVideoViewHolder) {
            holder = (StreamingVideoViewHolder) convertView.getTag();
        } else {
            holder = new StreamingVideoViewHolder();
            convertView = inflater.inflate(R.layout.pubsub_chat_msg_item_streaming_video, null);
            holder.rootView = convertView;
            holder.dateText = convertView.findViewById(R.id.tv_send_time);
            holder.itemView = convertView.findViewById(R.id.view_bottom_line);
            holder.titleView = convertView.findViewById(R.id.tv_video_title);
            holder.coverImage = convertView.findViewById(R.id.iv_streaming_video_content);

            // The cover keeps a 328:168 ratio of the usable width. For example, 984 * 168 / 328 =
            // 504.
            int width = CommonUtils.getScreenWidth(activity) - CommonUtils.dip2px(activity, 32.0F);
            holder.coverImage.getLayoutParams().height = width * 168 / 328;

            convertView.setTag(holder);
        }

        setVideoTextSize2(holder);

        bindDataForStreamingVideoViewHolder2(holder, item);
        return convertView;
    }

    /**
     * The entity is copied into a local first. A recycled holder may get a new entity later, but
     * this click still opens the message it was bound with.
     */
    private void goDetail2(SingleNewsViewHolder holder, PubsubMessageEntity.News news) {
        if (RedirectProxy.redirect("goDetail(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$SingleNewsViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity$News)", new Object[]{holder, news}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        PubsubMessageEntity entity = holder.entity;
        holder.container.setOnClickListener((View v) -> goDetail(news, entity, v));
    }

    /**
     * Any exception from the MDM file opener is caught and shown as a warning prompt rather than
     * thrown to the caller.
     */
    private void openFile4(String filePath) {
        if (RedirectProxy.redirect("openFile(java.lang.String)", new Object[]{filePath}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        try {
            MDM.api2().openFile(activity,filePath);
        } catch (Exception e) {
            CommonUtils.showPrompt(R.string.pubsub_mjet_document_open_file_failure, Prompt.WARNING);
        }

    }
}
