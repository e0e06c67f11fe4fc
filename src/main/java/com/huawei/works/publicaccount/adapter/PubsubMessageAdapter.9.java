package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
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
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.core.utility.TextSizeUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.ActivityUtils;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.ScreenUtils;
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.helper.LongClickHelper;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.UrlLauncher;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import org.json.JSONObject;

public class PubsubMessageAdapter extends BaseAdapter {

    private int imageMaxWidth;
    private int imageMaxHeight;
    private int audioDuration;
    private boolean canPlay;
    private Activity activity;
    private Context context;
    private IMenuDialogAction pubsubObserver;
    private LayoutInflater inflater;
    private Drawable placeholder;
    private ImageLoader cacheManager;
    private AudioPlayer audioPlayer;
    private VideoViewHolder videoHolder;
    private AudioUiHandler handler;
    private AudioViewHolder audioHolder;
    private TextToViewHolder textHolder;
    private StreamingAudioViewHolder audioHolder2;
    private FunctionCardViewHolder functionCardHolder;
    private AudioPlayer.AudioPlayerCallback mediaListener;
    private PubsubEntity pubsubEntity;
    private String pubsubId;
    private boolean darkMode;

    /**
     * 加载卡片图片
     */
    private void loadImage(ImageView iconView, String imageUrl) {
        // Every method first offers the call to RedirectProxy. When isSupport is true, the
        // redirected path has handled it and the rest of the body is skipped. Methods with a
        // return value hand back result.result instead.
        if (RedirectProxy.redirect("parseImg(android.widget.ImageView,java.lang.String)", new Object[]{iconView, imageUrl}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        ScreenUtils.getScreenWidth(activity);
        DensityUtil.dp2px(162.0F);
        ((com.bumptech.glide.g) ((com.bumptech.glide.g) ((com.bumptech.glide.g) com.bumptech.glide.c_2.u(activity)
                .d()
                .j1(imageUrl)
                .o0(placeholder))
                .q(placeholder))
                .K0_2(com.bumptech.glide.request.h_2.J0(new com.bumptech.glide.load.resource.bitmap.x(8)))//圆角
                .x0(true))
                .a1(functionCardHolder.arrowIcon);
    }


    private void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The activity must be non-null even when a context is supplied, because the player and
        // its window always come from it. mediaListener must be assigned before init runs, since
        // its current value is handed to the player here.
        audioPlayer = new AudioPlayer(activity);
        audioPlayer.setCallback(mediaListener);
        audioPlayer.setWindow(activity.getWindow());
        handler = new AudioUiHandler(this);
        cacheManager = ImageLoader.getInstance();
        // The context is preferred for inflation and resources. The activity is used only when no
        // context was given. Both branches load the same dimensions and placeholder.
        if (context != null) {
            inflater = LayoutInflater.from(context);
            imageMaxWidth = (int) context.getResources().getDimension(R.dimen.pubsub_chat_image_max_width);
            imageMaxHeight = (int) context.getResources().getDimension(R.dimen.pubsub_chat_image_max_height);
            placeholder = context.getResources().getDrawable(R.drawable.pubsub_img_default_bg);
        } else {
            inflater = LayoutInflater.from(activity);
            imageMaxWidth = (int) activity.getResources().getDimension(R.dimen.pubsub_chat_image_max_width);
            imageMaxHeight = (int) activity.getResources().getDimension(R.dimen.pubsub_chat_image_max_height);
            placeholder = activity.getResources().getDrawable(R.drawable.pubsub_img_default_bg);
        }
    }

    /**
     * 设置应用卡片的公众号名称，优先使用消息中的模块名
     */
    private void setAccountName(AppCardViewHolder holder, PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("setAccountName(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{holder, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The account is looked up by pubsubId on every bind and may be null. That case falls
        // through to the default label.
        PubsubEntity pubsub = PubsubManager.getInstance().getPubsubById(pubsubId);
        // The order is: the module name in the current locale, then the account name, then a fixed
        // default. A Chinese locale never falls back to moduleNameEN, and an English locale never
        // to moduleNameZH. If the matching one is empty, the account name is used instead.
        if (LocaleUtils.isChinese() && !TextUtils.isEmpty(entity.moduleNameZH)) {
            holder.appName.setText(entity.moduleNameZH);
        } else if (!LocaleUtils.isChinese() && !TextUtils.isEmpty(entity.moduleNameEN)) {
            holder.appName.setText(entity.moduleNameEN);
        } else if (pubsub != null && !TextUtils.isEmpty(pubsub.getPubsubName())) {
            holder.appName.setText(pubsub.getPubsubName());
        } else {
            String defaultName = LocaleUtils.isChinese() ? "\u5e94\u7528\u6d88\u606f" : "Application message";
            holder.appName.setText(defaultName);
        }
    }

    private View initAudioViewHolder() {
        RedirectProxy.Result result = RedirectProxy.redirect("initAudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // This overwrites the shared audioHolder field on each inflation. setAudioTextSize works
        // on that field, so it applies to the most recently inflated audio row.
        audioHolder = new AudioViewHolder();
        // Inflating with a null parent leaves the root layout params unresolved. The tag set below
        // lets a recycled view return its holder.
        View view = inflater.inflate(R.layout.pubsub_chat_msg_item_audio, null);
        audioHolder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
        audioHolder.itemView = view.findViewById(R.id.view_bottom_line);
        audioHolder.userHead = (ImageView) view.findViewById(R.id.pub_sub_chat_userhead);
        audioHolder.titleText = (TextView) view.findViewById(R.id.audio_title);
        audioHolder.imageView = (ImageView) view.findViewById(R.id.audio_show_image);
        audioHolder.playIcon = (ImageView) view.findViewById(R.id.audio_show_image_btn);
        view.setTag(audioHolder);
        return view;
    }

    /**
     * 弹框确认后显示进度并重新发起
     */
    private void onRetryConfirmed(ProgressBar progressBar, ImageView statusView, String id, int index, DialogInterface dialog, int which) {
        if (RedirectProxy.redirect("lambda$createAlertDialog$43(android.widget.ProgressBar,android.widget.ImageView,java.lang.String,int,android.content.DialogInterface,int)", new Object[]{progressBar, statusView, id, new Integer(index), dialog, new Integer(which)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The row switches to the in-progress state before the retry is issued, and the dialog is
        // closed last.
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        pubsubObserver.retry(id, index);
        dialog.dismiss();
    }

    private void setAppCardTextSize(AppCardViewHolder holder) {
        if (RedirectProxy.redirect("setAppCardTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder)", new Object[]{holder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so sizes follow the user's font scale. Titles use
        // the primary size, body content the secondary size and metadata the tertiary size.
        holder.dateText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.timeText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.appTitle.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().primarySize));
        holder.appDesc.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.expandText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.appContent.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().secondarySize));
        holder.moreText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.appName.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.moreText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
    }

    private View initVideoViewHolder() {
        RedirectProxy.Result result = RedirectProxy.redirect("initVideoViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // This replaces the shared videoHolder field each time a video row is inflated.
        videoHolder = new VideoViewHolder();
        View view = inflater.inflate(R.layout.pubsub_chat_msg_item_video, null);
        videoHolder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
        videoHolder.itemView = view.findViewById(R.id.view_bottom_line);
        videoHolder.userHead = (ImageView) view.findViewById(R.id.pub_sub_chat_userhead);
        videoHolder.titleText = (TextView) view.findViewById(R.id.video_title);
        videoHolder.imageView = (ImageView) view.findViewById(R.id.video_show_image);
        videoHolder.playIcon = (ImageView) view.findViewById(R.id.video_show_image_btn);
        videoHolder.durationText = (TextView) view.findViewById(R.id.video_length);
        view.setTag(videoHolder);
        return view;
    }

    private void setAudioTextSize() {
        if (RedirectProxy.redirect("setAudioTextSize()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Uses the holder created by the last initAudioViewHolder call, so that must have run
        // first.
        audioHolder.dateText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        audioHolder.titleText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().primarySize));
    }

    /**
     * 判断跳转配置中是否存在可用地址
     */
    private boolean isExistUrl(String json) {
        RedirectProxy.Result result = RedirectProxy.redirect("isExistUrl(java.lang.String)", new Object[]{json}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        try {
            JSONObject object = new JSONObject(json);
            // optString returns an empty string for a missing key, so equals never sees null here.
            // Only "inner" with a non-empty uriAndroid, or "html" with a non-empty htmlUrl, counts
            // as usable. Any other type, an empty address or JSON that fails to parse yields
            // false.
            String type = object.optString("type");
            if (type.equals("inner") && !TextUtils.isEmpty(object.optString("uriAndroid"))) {
                return true;
            }
            if (type.equals("html") && !TextUtils.isEmpty(object.optString("htmlUrl"))) {
                return true;
            }
        } catch (Exception ex) {
            LogUtils.error("isExistUrl error");
        }
        return false;
    }

    private void setStreamingAudioTextSize(StreamingAudioViewHolder streamHolder) {
        if (RedirectProxy.redirect("setAudioTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder)", new Object[]{streamHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Duration and date share the tertiary size, and the transcript text uses the primary
        // size.
        streamHolder.dateText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        streamHolder.durationText.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        streamHolder.content.setTextSize(2, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().primarySize));
    }

    private boolean isFinishingDestroyed() {
        RedirectProxy.Result result = RedirectProxy.redirect("isFinishingDestroyed()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return ActivityUtils.isFinishingOrDestroyed(activity);
    }

    /**
     * 点击图文，打开详情页或其链接
     */
    private void onNewsClick(PubsubMessageEntity.News news, PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$goDetail$40(com.huawei.works.publicaccount.entity.PubsubMessageEntity$News,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{news, entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A null href does nothing at all: no analytics, no navigation. A blank but non-null href
        // is still reported, then opens the in-app details page instead of a URL.
        if (news.href != null) {
            AnalyticsTracker.report(entity, 0, 3);
            if (CommonUtils.isBlank(news.href)) {
                LongClickHelper.startNewsDetailsActivity(activity, entity, news, 0);
            } else {
                String url = CommonUtils.appendFrom(news.href, "welink.pubsub_msg");
                // The simple content view is requested only for non-welcome messages ("0") on a
                // notification center node. The parameter joins with "&" when the URL already has
                // a "?", else with "?". For example, "a/b" becomes "a/b?content_view=simple", and
                // "a/b?id=1" becomes "a/b?id=1&content_view=simple".
                if (!TextUtils.isEmpty(entity.isWelcomeMsg) && entity.isWelcomeMsg.equals("0")
                        && entity.isNotificationCenterPubsubNode()) {
                    if (url.contains("?")) {
                        url = url + "&content_view=simple";
                    } else {
                        url = url + "?content_view=simple";
                    }
                }
                UrlLauncher.open(activity, "pubsub", url);
                PubsubEntity pubsub = this.pubsubEntity;
                // The URL has already been opened by this point. Without a bound pubsub entity,
                // only the read mark is skipped.
                if (pubsub == null) {
                    return;
                }
                CommonUtils.markNewsRead(pubsub.pubsubId, news.newsId);
            }
        }
    }

    private void setCardResult(AppCardViewHolder holder, JSONObject object) {
        if (RedirectProxy.redirect("setCardResult(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,org.json.JSONObject)", new Object[]{holder, object}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String messageResult = object.optString("messageResult");
        String resultText = CommonUtils.getResultText(darkMode, messageResult);
        // The result section shows only when the result text for the current dark mode setting is
        // non-empty. Otherwise it stays hidden, so a recycled holder never keeps an old result.
        if (!TextUtils.isEmpty(resultText)) {
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.expandText.setText(TextFormatUtils.format(resultText));
            holder.expandText.setExpandMaxLine(10);
            holder.expandText.setOnExpandListener(new ExpandListener(holder));
            // 点击在10行与全部展开之间切换
            holder.linkText.setOnClickListener(view -> {
                // This lambda captures no adapter state, so it passes null rather than this to the
                // redirect.
                if (RedirectProxy.redirect("lambda$setCardResult$25(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,android.view.View)", new Object[]{holder, view}, null, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
                    return;
                }
                TextView textView = holder.expandText;
                textView.setMaxLines(textView.getMaxLines() == 10 ? Integer.MAX_VALUE : 10);
            });
        } else {
            holder.resultLayout.setVisibility(View.GONE);
        }
    }

    private boolean onAppCardLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$appCardClick$26(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returning true consumes the long press, so a click listener on the same view is not also
        // fired.
        showLongClickMenu("functionApp", entity);
        return true;
    }

    /**
     * 单图消息体
     */
    public static class SingleNewsViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        LinearLayout container;
        TextView addFeedback;
        ImageView imageView;
        TextView titleView, descriptionView;
        private SingleNewsViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$SingleNewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$SingleNewsViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }

        TextView appTitleView;
    }

    public static class NoticeViewHolder extends BaseViewHolder {
        TextView noticeText;

        private NoticeViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$NoticeViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NoticeViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    public static class StreamingAudioViewHolder extends BaseViewHolder {
        public FixedHeightTextView content;
        TextView durationText;
        ImageView playButton;
        SeekBar progressBar;

        private StreamingAudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    /**
     * 功能卡片视图
     */
    public static class FunctionCardViewHolder extends BaseViewHolder {
        public RelativeLayout cardRoot;
        public ImageView cardIcon;
        public TextView cardTitle;
        public TextView cardSubtitle;
        public LinearLayout actionArea;
        public TextView cardTag;
        public PubsubMessageEntity entity;

        LinearLayout actionLayout;
        TextView actionText;
        LinearLayout bodyLayout;
        TextView extraText, actionText2;

        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout actionLayout2;
        TextView moreText;
        View divider;

        TextView buttonText3;
        LinearLayout verticalButtonLayout;
        LinearLayout horizontalButtonLayout;

        public FunctionCardViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    /**
     * Holder for outgoing image rows. The progress bar shows the send state.
     */
    public static class ImageToViewHolder extends BaseViewHolder {

        public PubsubMessageEntity entity;
        public TextView titleView;
        ImageView toAvatar, coverImage, imageView;
        ProgressBar progressBar;

        private ImageToViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }
}
