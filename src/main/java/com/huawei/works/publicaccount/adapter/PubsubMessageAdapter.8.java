package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.ActivityUtils;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.ContentTypeHelper;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.PubsubUtils;
import com.huawei.works.publicaccount.entity.ApprovalMessageBean;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.entity.FunctionCardBtn;
import com.huawei.works.publicaccount.network.HttpManager;
import com.huawei.works.publicaccount.network.PubsubApi;
import com.huawei.works.publicaccount.network.PubsubNetworkClient;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import com.huawei.works.publicaccount.ui.widget.toast.ToastHelper;

import java.io.File;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter over PubsubMessageEntity rows. Each row builder reuses convertView only when its
 * tag is the matching holder type, and otherwise inflates a fresh view.
 */
public class PubsubMessageAdapter extends BaseAdapter {

    private ContentViewHolder contentHolder;

    private Activity activity;

    private AudioPlayer audioPlayer;

    private String avatarUrl;

    private String avatarUrl2;

    private int imageMaxWidth;

    private int imageMaxHeight;

    private Drawable headDrawable;

    private Drawable placeholder;

    private List<PubsubMessageEntity> messages;

    private LayoutInflater inflater;

    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;

    private boolean darkMode;

    private int messageType;

    private ItemHolder itemHolder;

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    private TextToViewHolder textHolder;

    /**
     * Private constructors keep holder creation inside this adapter.
     */
    public static class TextToViewHolder extends BaseViewHolder {

        ExpandedTextLayout textLayout;

        ImageView avatar;

        ImageView animatedIcon;

        ImageView sendFailIcon;

        ProgressBar progressBar;

        private TextToViewHolder() {
        }
    }

    private TextFromViewHolder textFromHolder;

    private PubsubMessageEntity currentEntity;

    public static class TextFromViewHolder extends BaseViewHolder {

        ImageView avatar;

        TextView contentText;

        ExpandedTextLayout textLayout;

        private TextFromViewHolder() {
        }
    }

    private VideoViewHolder videoHolder;

    public static class VideoViewHolder extends BaseViewHolder {

        ImageView imageView;

        ImageView playIcon;

        ImageView statusIcon;

        TextView titleText;

        TextView durationText;

        private VideoViewHolder() {
        }
    }

    private StreamingAudioViewHolder audioHolder2;

    public static class StreamingAudioViewHolder extends BaseViewHolder {

        ImageView playButton;

        SeekBar progressBar;

        TextView durationText;

        public FixedHeightTextView content;

        private StreamingAudioViewHolder() {
        }
    }

    private void parseImageToView2(ImageToViewHolder holder, int position, PubsubMessageEntity messageEntity, String imageUrl) {
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .o0(placeholder).q(placeholder)
                .override(imageMaxWidth, imageMaxHeight)
                .F0(new com.bumptech.glide.load.resource.bitmap.q(),
                        new com.bumptech.glide.load.resource.bitmap.x(DensityUtil.dp2px(8.0F)))
                .x0(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.h.a)
                .c1(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource source, boolean isFirstResource) {
                        // Returning false in both branches lets Glide still put the bitmap into
                        // the ImageView. The check only skips touching views and the DAO once the
                        // activity is no longer valid.
                        if (ActivityUtils.isInvalid(activity)) return false;
                        holder.imageView.setBackgroundResource(R.color.pubsub_transparent);
                        // Size unknown so far: let the view wrap the bitmap and remember its size
                        if (messageEntity.image_height == 0) {
                            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the view takes the
                            // bitmap's own size, which was already capped by
                            // override(imageMaxWidth, imageMaxHeight).
                            layoutParams.width = -2;
                            layoutParams.height = -2;
                            holder.imageView.requestLayout();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Storing a non-zero height means this branch runs once per message.
                            // Later binds see image_height != 0 and keep the current layout
                            // params.
                            messageEntity.image_width = width;
                            messageEntity.image_height = height;
                            // Only live messages have their size written to the database. History
                            // messages keep it in memory on the entity only.
                            if (!messageEntity.isHistory) {
                                MsgEntity msgEntity = messageDao.queryByMsgId(messageEntity.msgId);
                                if (msgEntity != null) {
                                    msgEntity.imageWidth = width;
                                    msgEntity.imageHeight = height;
                                    messageDao.update(msgEntity);
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, so the target shows
                        // the request's usual failure state.
                        return false;
                    }
                }).into(holder.imageView);
    }

    private void handleFunctionCardViewClick2(Activity activity, PubsubEntity pubsubEntity, PubsubMessageEntity messageEntity, FunctionCardBtn cardBtn) {
        try {
            String actionType = cardBtn.getType();
            // A plain "action" button calls the URL only for messages with no wecodeId or the
            // "officialAccount" one. For any other wecodeId it falls through to the open branch
            // below. "actionV2" is handled for every wecodeId.
            if ((TextUtils.isEmpty(messageEntity.wecodeId) || TextUtils.equals(messageEntity.wecodeId, "officialAccount")) && TextUtils.equals(actionType, "action")) {
                handleActionButtonClick(cardBtn.getUrl());
            } else if (TextUtils.equals(actionType, "actionV2")) {
                handleActionV2ButtonClick(cardBtn.getUrl(), cardBtn.getBody(), cardBtn.getMethod());
            } else {
                String text = messageEntity.text;
                // The message text must be a JSON object. If it is not, the JSONException is
                // logged and nothing opens. A missing "title" gives an empty string.
                String title = new JSONObject(text).optString("title");
                ContentTypeHelper.open(activity, pubsubEntity, cardBtn.getUrl(), title, messageEntity.msgId);
            }
        } catch (JSONException e) {
            LogUtils2.warn("PubsubMessageAdapter", "handleFunctionCardViewClick JSONException");
        }
    }

    /**
     * An existing local file is opened whatever the messageType. A missing file is downloaded
     * except for messageType 2 and 6, where nothing happens.
     */
    private void openOrDownloadFile2(String url, String fileName, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            openFile4(filePath);
        } else if (messageType != 2 && messageType != 6) {
            downloadFile2(url, fileName, filePath);
        }
    }

    private void updateTextStatus(PubsubMessageEntity data, View view, ExpandedTextView.ExpandedTextStatus status) {
        data.textStatus = status;
        // Keyed by msgId so the expand/collapse state survives view recycling. A duplicate msgId
        // overwrites the earlier status.
        textStatusMap.put(data.msgId, status);
    }

    private boolean onTextLongClick3(PubsubMessageEntity entity, View view) {
        showLongClickMenu("text", entity);
        // Returning true consumes the long press, so no ordinary click fires after the menu is
        // shown.
        return true;
    }

    private View getTextView(View convertView, PubsubMessageEntity messageEntity, int position) {
        View view;
        // Messages not sent by the current user use the left-hand layout
        if (!PubsubUtils.isSelf(messageEntity.msgSender)) {
            if (convertView != null && convertView.getTag() instanceof TextFromViewHolder) {
                textFromHolder = (TextFromViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = inflater.inflate(R.layout.pubsub_chat_msg_item_left, null);
                textFromHolder = new TextFromViewHolder();
                textFromHolder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
                textFromHolder.itemView = view.findViewById(R.id.view_bottom_line);
                textFromHolder.avatar = (ImageView) view.findViewById(R.id.iv_user_head);

                textFromHolder.textLayout = (ExpandedTextLayout) view.findViewById(R.id.tv_chatcontent);
                textFromHolder.textLayout.setTextWatcherCreator(textView -> createTextWatcher(textView));
                textFromHolder.contentText = (TextView) view.findViewById(R.id.iv_public_account_name);
                view.setTag(textFromHolder);
            }
            setFromPubsubTextSizeAndColor2();
            bindTextFromData2(messageEntity);
        } else {
            if (convertView != null && convertView.getTag() instanceof TextToViewHolder) {
                textHolder = (TextToViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = inflater.inflate(R.layout.pubsub_chat_msg_item_right, null);
                textHolder = new TextToViewHolder();
                textHolder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
                textHolder.itemView = view.findViewById(R.id.view_bottom_line);
                textHolder.avatar = (ImageView) view.findViewById(R.id.iv_user_head);
                textHolder.textLayout = (ExpandedTextLayout) view.findViewById(R.id.tv_chatcontent);
                textHolder.textLayout.setTextWatcherCreator(textView -> createEditWatcher(textView));
                textHolder.animatedIcon = (ImageView) view.findViewById(R.id.iv_animated);
                textHolder.sendFailIcon = (ImageView) view.findViewById(R.id.iv_chat_msg_send_fail);
                textHolder.progressBar = (ProgressBar) view.findViewById(R.id.chat_msg_sending_bar);
                // The progress bar is stored as the fail icon's tag, so it can be reached from the
                // icon view alone.
                textHolder.sendFailIcon.setTag(textHolder.progressBar);
                view.setTag(textHolder);
            }
            setFromMeTextSizeAndColor2();
            bindTextToData2(messageEntity, position);
        }
        AvatarLoader.loadAvatar(view, WelinkCoreApi.getInstance().getUserInfo().userId, R.id.iv_user_head);
        return view;
    }

    private View getVideoView(View convertView, PubsubMessageEntity data) {
        View view;
        // A convertView whose tag is not a VideoViewHolder is ignored, and a new view is built
        // instead.
        if (convertView != null && convertView.getTag() instanceof VideoViewHolder) {
            videoHolder = (VideoViewHolder) convertView.getTag();
            view = convertView;
        } else {
            view = initVideoViewHolder();
        }
        setVideoTextSize3();
        bindDataForVideoViewHolder2(data);
        return view;
    }

    private void handleActionButtonClick(final String url) {
        PubsubNetworkClient pubsubNetworkClient = new PubsubNetworkClient(url);

        HttpManager.getInstance().enqueue(pubsubNetworkClient, new PubsubApi<String>(true) {

            @Override
            public void onResponse(String data) {
                // Gson returns null for an empty body, which lands in the error log below rather
                // than throwing.
                ApprovalMessageBean bean =
                        new Gson().fromJson(data, ApprovalMessageBean.class);
                if (bean != null) {
                    showApprovalMessage(bean.message);
                } else {
                    LogUtils2.error(getClass().getName() + " # onResponse() -> ApprovalMessageBean is null");
                }
            }

            @Override
            public void onError(int errorType) {
                LogUtils2.error(getClass().getName() + " # onError() -> errorType = " + errorType);
            }
        });
    }

    private void handleActionV2ButtonClick(String url, String body, String method) {
        PubsubNetworkClient pubsubNetworkClient = new PubsubNetworkClient(body, url);
        // The method name is matched case-insensitively. Null or any other value leaves the
        // client's default method in place.
        if ("get".equalsIgnoreCase(method)) {
            pubsubNetworkClient.setMethod(0);
        } else if ("post".equalsIgnoreCase(method)) {
            pubsubNetworkClient.setMethod(2);
        } else if ("put".equalsIgnoreCase(method)) {
            pubsubNetworkClient.setMethod(4);
        } else if ("delete".equalsIgnoreCase(method)) {
            pubsubNetworkClient.setMethod(6);
        }

        HttpManager.getInstance().enqueue(pubsubNetworkClient, new PubsubApi<String>(true) {

            @Override
            public void onResponse(String data) {
                // Any successful response shows the success toast. The body is not inspected.
                ToastHelper.show(R.string.pubsub_operation_succeeded);
            }

            @Override
            public void onError(int errorType) {
                ToastHelper.show(R.string.pubsub_operation_failed);
                LogUtils2.error(getClass().getName() + " # onError() -> errorType = " + errorType);
            }
        });
    }

    /**
     * Hooks for a host's view creation, pause, resume and destroy events.
     */
    public interface LifecycleCallback {

        void onViewCreated(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    /**
     * Implemented by a host that forwards its lifecycle events to registered callbacks.
     */
    public interface LifecycleRegister {

        void addLifecycleCallback(LifecycleCallback callback);
    }
}
