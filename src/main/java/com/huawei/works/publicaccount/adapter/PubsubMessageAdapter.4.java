package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.huawei.it.w3m.core.utility.TextSizeUtils;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LanguageUtil;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.ImageURLViewActivity;
import com.huawei.works.publicaccount.ui.ImageURLViewActivity2;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.toast.ToastUtils;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class PubsubMessageAdapter extends BaseAdapter {
    private IMenuDialogAction pubsubObserver;

    private String pubsubId;

    private boolean hideAvatar;

    private FunctionCardViewHolder functionCardHolder;

    private int lastPosition;

    private Drawable headDrawable;

    private PubsubEntity pubsubEntity;

    private String avatarUrl2;

    private AudioPlayer audioPlayer;

    private PubsubMessageEntity currentEntity;

    private Drawable placeholder;

    private List<PubsubMessageEntity> messages;

    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;

    private TextToViewHolder textHolder;

    private TextFromViewHolder textFromHolder;

    private View.OnClickListener clickListener;

    private SeekBar.OnSeekBarChangeListener seekBarListener;

    private boolean hasKeyText;

    private AudioPlayer.AudioPlayerCallback mediaListener;

    private Activity activity;

    private String avatarUrl;

    public interface ViewLifecycle {
        void bindView(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    public static class SingleNewsViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;

        LinearLayout container;

        TextView titleView;

        ImageView imageView;

        TextView descriptionView;

        TextView descView;

        TextView appTitleView;

        private SingleNewsViewHolder() {
        }
    }

    public static class NoticeViewHolder extends BaseViewHolder {
        TextView content;

        private NoticeViewHolder() {
        }
    }

    /**
     * 流媒体.
     */
    public static class StreamingVideoViewHolder extends BaseViewHolder {
        View rootView;

        ImageView coverImage;

        TextView titleView;

        private StreamingVideoViewHolder() {
        }
    }

    /**
     * 功能卡片.
     */
    public static class FunctionCardViewHolder extends BaseViewHolder {
        public RelativeLayout cardRoot;
        public ImageView cardIcon;
        public TextView cardTitle;
        public TextView cardTag;
        public LinearLayout actionArea;
        public TextView cardSubtitle;
        public PubsubMessageEntity entity;
        LinearLayout actionLayout;
        TextView actionText;
        LinearLayout actionLayout2;
        TextView actionText2;
        TextView buttonText3;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout horizontalButtonLayout;
        TextView moreText;
        View divider;
        TextView extraText;
        LinearLayout verticalButtonLayout;
        LinearLayout bodyLayout;

        public FunctionCardViewHolder() {
        }
    }

    /**
     * The long-click handler uses the entity held by the view holder when this method runs.
     */
    private void bindSingleNewsData2(PubsubMessageEntity.News news, SingleNewsViewHolder testNewsViewHolder) {
        PubsubMessageEntity entity1 = testNewsViewHolder.entity;
        testNewsViewHolder.container.setOnLongClickListener(e -> onSingleNewsLongClick(entity1, e));

        String newsPicUrl = CommonUtils.formatUrl(news.newsPicUrl);
        if (TextUtils.isEmpty(newsPicUrl)) {
            testNewsViewHolder.imageView.setVisibility(View.GONE);
        } else {
            testNewsViewHolder.imageView.setVisibility(View.VISIBLE);
            // The default background shows while the picture loads. It is replaced with a
            // transparent one only once the bitmap is ready.
            testNewsViewHolder.imageView.setBackgroundResource(R.drawable.pubsub_new_image_default_big_bg);
            Glide.with(activity)
                    .asBitmap().load(newsPicUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
                            // Returning false lets Glide go on with its normal failure handling,
                            // so the default background stays.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            // Skips the view update once the activity is no longer valid, because
                            // the load may finish after it has gone.
                            if (FileOpenChecker.isActivityInvalid(activity)) {
                                return false;
                            }
                            testNewsViewHolder.imageView.setBackgroundResource(R.color.pubsub_transparent);
                            // Returning false lets Glide still place the bitmap into the ImageView
                            // itself.
                            return false;
                        }
                    }).into(testNewsViewHolder.imageView);
        }

        if (!TextUtils.isEmpty(news.getDescription())) {
            testNewsViewHolder.descriptionView.setVisibility(View.VISIBLE);
            testNewsViewHolder.descriptionView.setText(
                    JsonCardChecker.formatNewsText(news.getDescription()));
        } else {
            testNewsViewHolder.descriptionView.setVisibility(View.GONE);
        }

        // Without the avatar, the title goes in appTitleView and the description may take three
        // lines. With it, the title goes in titleView and the description is limited to two.
        // descView is hidden either way.
        if (hideAvatar) {
            testNewsViewHolder.descriptionView.setMaxLines(3);
            testNewsViewHolder.descView.setVisibility(View.GONE);
            testNewsViewHolder.titleView.setVisibility(View.GONE);
            testNewsViewHolder.appTitleView.setVisibility(View.VISIBLE);
            testNewsViewHolder.appTitleView.setText(
                    JsonCardChecker.formatNewsText(news.getNewsTitle()));
        } else {
            testNewsViewHolder.descriptionView.setMaxLines(2);
            testNewsViewHolder.descView.setVisibility(View.GONE);
            testNewsViewHolder.appTitleView.setVisibility(View.GONE);
            testNewsViewHolder.titleView.setVisibility(View.VISIBLE);
            testNewsViewHolder.titleView.setText(
                    JsonCardChecker.formatNewsText(news.getNewsTitle()));
        }
    }

    private void openImageViewer(PubsubMessageEntity entity, PubsubEntity pubsub, View view) {
        // History messages open a single-image viewer built from the entity's own URL and size.
        // Other messages open the pubsub's image gallery at the position computed above.
        if (entity.isHistory) {
            Intent intent = new Intent(activity, ImageURLViewActivity.class);
            intent.putExtra("PUBSUB_DETAIL_IMAGE_URL", entity.picUrl);
            intent.putExtra("PUBSUB_DETAIL_IMAGE_WIDTH", entity.serviceImageWidth);
            intent.putExtra("PUBSUB_DETAIL_IMAGE_HEIGHT", entity.serviceImageHeight);
            activity.startActivity(intent);
        } else {
            int pos = calculateImagePosition(entity);
            Intent intent = ImageURLViewActivity2
                    .createIntent(activity, pubsub.pubsubId, pos);
            activity.startActivity(intent);
        }
    }

    private boolean onAudioLongClick(PubsubMessageEntity entity, View view) {
        showLongClickMenu("audioPlay", entity);
        // Returning true consumes the long press, so no click fires after the menu opens.
        return true;
    }

    private void setVideoTextSize2(StreamingVideoViewHolder streamingVideoViewHolder) {
        // Sizes are scaled from the shared font configuration and applied in SP, so they follow
        // the user's font setting.
        streamingVideoViewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().subTextSize));
        streamingVideoViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().titleTextSize));
    }

    private void bindTextFromData2(PubsubMessageEntity entity) {
        ImageView imageView = textFromHolder.avatar;
        String url = avatarUrl2;
        int def = R.drawable.pubsub_ic_default_avatar;
        // The avatar and the long-click handler are set before the null-text check, so they are
        // applied even when the message has no text.
        CommonUtils.loadImage(imageView, url, 9, def,
                def);
        textFromHolder.textLayout.setOnLongClickListener(e -> onTextLongClick(entity, e));

        if (entity.text == null) {
            return;
        }

        PubsubEntity pubsub = PubsubManager.getInstance().getPubsub(pubsubId);
        // The sender name is hidden when the pubsub is unknown to PubsubManager or its name is
        // empty.
        if (pubsub == null || TextUtils.isEmpty(pubsub.getPubsubName())) {
            textFromHolder.contentText.setVisibility(View.GONE);
        } else {
            textFromHolder.contentText.setVisibility(View.VISIBLE);
            textFromHolder.contentText.setText(pubsub.getPubsubName());
        }

        // The expand or collapse state comes from the entity, so a recycled row shows the state
        // the user left it in. The listener below writes changes back.
        textFromHolder.textLayout.setTextStatus(entity.textStatus);

        textFromHolder.textLayout.setText(
                JsonCardChecker.formatMessageText(entity.text));
        textFromHolder.textLayout.setOnStatusChangedListener((view, status) -> saveTextStatus(entity, view, status));
    }

    private void setNoticeTextSize(NoticeViewHolder noticeViewHolder) {
        // Both the date and the content use the smaller sub-text size.
        noticeViewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().subTextSize));
        noticeViewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().subTextSize));
    }

    private void bindTextToData2(PubsubMessageEntity entity, int position) {
        ImageView imageView = textHolder.avatar;
        String url = avatarUrl;
        int def = R.drawable.pubsub_ic_default_avatar;
        CommonUtils.loadImage(imageView, url, 9, def, def);

        // A sendState other than these three leaves both indicators as they were.
        if ("SENDING".equals(entity.sendState)) {
            textHolder.progressBar.setVisibility(View.VISIBLE);
            textHolder.sendFailIcon.setVisibility(View.GONE);
        } else if ("FAIL".equals(entity.sendState)) {
            textHolder.progressBar.setVisibility(View.GONE);
            textHolder.sendFailIcon.setVisibility(View.VISIBLE);
        } else if ("SUCCEED".equals(entity.sendState)) {
            textHolder.progressBar.setVisibility(View.GONE);
            textHolder.sendFailIcon.setVisibility(View.GONE);
        }
        // The retry icon's click handler is set on every bind, whatever the send state.
        textHolder.sendFailIcon.setOnClickListener(e -> toggleDownload(entity, position, e));
        textHolder.animatedIcon.setOnLongClickListener(e -> onTextLongClick2(entity, e));
        textHolder.textLayout.setOnLongClickListener(e -> onTextLongClick3(entity, e));

        textHolder.textLayout.setTextStatus(entity.textStatus);

        textHolder.textLayout.setText(
                JsonCardChecker.formatMessageText(entity.text));

        // Saves expand or collapse changes so they survive view recycling.
        textHolder.textLayout.setOnStatusChangedListener((view, status) -> updateTextStatus(entity, view, status));
    }

    private boolean onImageLongClick2(PubsubMessageEntity entity, View view) {
        showLongClickMenu("image", entity);
        return true;
    }

    private TextWatcher createTextWatcher(TextView textView) {
        return new WebLinkTextWatcher(activity, textView, pubsubEntity);
    }

    /**
     * Each area of the card gets its own handler. The action layout has both a click and a
     * long-click.
     */
    private void setFunctionClickListeners(FunctionCardViewHolder functionCardViewHolder,
            PubsubMessageEntity entity,
            NoticeCardBean master) {
        functionCardViewHolder.actionLayout.setOnLongClickListener(e -> onFunctionCardLongClick(entity, e));
        functionCardViewHolder.actionLayout.setOnClickListener(e -> onNoticeFunctionClick(master, entity, e));
        functionCardViewHolder.actionArea.setOnClickListener(e -> onFunctionCardClick(functionCardViewHolder, master, entity, e));
        functionCardViewHolder.bottomLayout.setOnClickListener(e -> onFunctionCardClick2(functionCardViewHolder, master, entity, e));
    }

    /**
     * Position of the entity among the image messages, counted from the last one.
     */
    private int calculateImagePosition(PubsubMessageEntity entity) {
        int maxSize = 0;
        int pos = 0;
        if (messages != null) {
            for (PubsubMessageEntity item : messages) {
                if ("image".equals(item.msgType) || MessageType.FILE_IMAGE.getValue().equals(item.msgType)) {
                    if (item == entity) {
                        // Taken before the increment, so pos is the zero-based index of the entity
                        // in list order.
                        pos = maxSize;
                    }
                    maxSize += 1;
                }
            }
        }
        return maxSize - pos - 1;
    }

    private void tipMessage2(String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            ToastUtils.show(activity.getString(R.string.pubsub_center_notification_satus));
            LogUtils2.error("PubsubMessageAdapter", "tipMessage error");
            return;
        }

        // optString returns an empty string for a missing key, so a payload without the key for
        // the current language shows an empty toast.
        String enNotifyTips = message.optString("EN");
        String cnNotifyTips = message.optString("CN");
        if (LanguageUtil.isEnglish()) {
            ToastUtils.show(enNotifyTips);
        } else {
            ToastUtils.show(cnNotifyTips);
        }
    }

    /**
     * Resending happens only through the positive button. Cancel just dismisses the dialog.
     */
    private void createAlertDialog2(ProgressBar sendImageProgressBar, ImageView iv, String msgId, int position) {
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setTitle(activity.getString(R.string.pubsub_share_dialog_attention));
        dialog.setMessage(
                activity.getString(R.string.pubsub_chat_resend_confirm));
        dialog.setPositiveButton(activity.getString(R.string.pubsub_ok),
                (di, which) -> onDialogConfirm(sendImageProgressBar, iv, msgId, position, di, which));
        dialog.setNegativeButton(activity.getString(R.string.pubsub_w3s_cancel),
                (di, which) -> di.dismiss());
        dialog.show();
    }

    private void onResendClick(PubsubMessageEntity entity, int position, View e) {
        // The clicked view must be an ImageView whose tag holds its ProgressBar. Any other tag
        // type throws ClassCastException.
        ImageView iv = (ImageView) e;
        ProgressBar sendImageProgressBar = (ProgressBar) iv.getTag();
        createAlertDialog2(sendImageProgressBar, iv, entity.msgId, position);
    }

    private TextWatcher createEditWatcher(TextView textView) {
        return new WebLinkTextWatcher(activity, textView, pubsubEntity);
    }
}
