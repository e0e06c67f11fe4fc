package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.dialog.CommonDialog;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.ContentTypeHelper;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.image.ImageLoader;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息适配器
 */
public class PubsubMessageAdapter extends BaseAdapter {

    /**
     * Receives list recycling and host lifecycle events. It is registered through
     * LifecycleRegister so that audio playback and its UI can be reset.
     */
    public interface LifecycleCallback {
        void onItemViewMovedToScrapHeap(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    /**
     * Supplied by the host. register is called once from the constructor, only when the register
     * is not null.
     */
    public interface LifecycleRegister {
        void register(LifecycleCallback lifecycleCallback);
    }

    /**
     * View holders are stored as the row view's tag, which is how onItemViewMovedToScrapHeap finds
     * them. The constructors do nothing beyond the redirect check.
     */
    public static class TextToViewHolder extends BaseViewHolder {
        ExpandedTextLayout textLayout;
        ImageView avatar;
        ImageView animatedIcon;
        ImageView sendFailIcon;
        ProgressBar progressBar;

        private TextToViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$TextToViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$TextToViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class TextFromViewHolder extends BaseViewHolder {
        ExpandedTextLayout textLayout;
        TextView contentText;
        ImageView avatar;

        private TextFromViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$TextFromViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$TextFromViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * The row for streamed audio. The seek bar carries the entity under R.id.pubsub_entity, and
     * the seek listener reads the holder from R.id.pubsub_holder.
     */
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

    public static class VideoViewHolder extends BaseViewHolder {
        ImageView imageView;
        TextView durationText;
        ImageView playIcon;
        ImageView statusIcon;
        TextView titleText;

        private VideoViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$VideoViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$VideoViewHolder$PatchRedirect).isSupport;
        }
    }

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
        LinearLayout actionLayout2;
        TextView actionText2;
        TextView extraText;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout bodyLayout;
        TextView moreText;
        View divider;
        TextView buttonText3;
        LinearLayout verticalButtonLayout;
        LinearLayout horizontalButtonLayout;

        public FunctionCardViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }
    }

    public interface ActionCallback {
        void onReady();
    }

    private ImageLoader cacheManager;
    private IMenuDialogAction pubsubObserver;
    private String pubsubId;
    private boolean hideAvatar;
    private ActionCallback actionCallback;
    private FunctionCardViewHolder functionCardHolder;
    private int messageType;
    private int imageMaxWidth;
    private Drawable placeholder;
    private PubsubEntity pubsubEntity;
    private String avatarUrl;
    private LayoutInflater inflater;
    private AdapterHandler handler;
    private Animation animation;
    private AudioPlayer audioPlayer;
    /**
     * This value is the seek bar max and the base for remaining time, so bar progress and
     * audioDuration share the same units.
     */
    private int audioDuration;
    /**
     * The holder of the row currently bound to currentEntity, or null once that row is recycled or
     * none is bound.
     */
    private StreamingAudioViewHolder audioHolder2;
    private PubsubMessageEntity currentEntity;
    private Drawable headDrawable;
    private List<PubsubMessageEntity> messages;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private TextToViewHolder textHolder;
    private TextFromViewHolder textFromHolder;
    private VideoViewHolder videoHolder;
    private AudioViewHolder audioHolder;
    private CommonDialog dialog;
    private int lastPosition;
    private boolean canPlay;
    private boolean darkMode;
    private LifecycleCallback lifecycleListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private boolean hasKeyText;
    private AudioPlayer.AudioPlayerCallback mediaListener;
    private Activity activity;
    private Context context;
    private String avatarUrl2;
    private XListView listView;

    public PubsubMessageAdapter(FragmentActivity activity, List<PubsubMessageEntity> items,
                                XListView listView, LifecycleRegister lifecycleRegister) {
        // When the redirect reports isSupport, the whole constructor body is skipped and every
        // field keeps its default value, including null listeners and lists.
        if (RedirectProxy.redirect("PubsubMessageAdapter(androidx.fragment.app.FragmentActivity,java.util.List,com.huawei.it.w3m.widget.xlistview.XListView,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleRegister)",
                new Object[]{activity, items, listView, lifecycleRegister}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The head drawable is loaded through the application context instead of the activity
        // passed in.
        headDrawable = WelinkCoreApi.getInstance().getApplicationContext().getResources().getDrawable(R.mipmap.pubsub_ic_pubsub_head);
        messages = new ArrayList<>();
        textStatusMap = new HashMap<>();
        textHolder = null;
        textFromHolder = null;
        videoHolder = null;
        audioHolder = null;
        dialog = null;
        lastPosition = 0;
        canPlay = true;
        // Dark mode is read once at construction and is not refreshed if the setting changes while
        // the adapter exists.
        darkMode = LocaleUtils.isDarkMode();
        lifecycleListener = new LifecycleCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$2(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport;
            }

            @Override
            public void onItemViewMovedToScrapHeap(View view) {
                if (RedirectProxy.redirect("onItemViewMovedToScrapHeap(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Only streaming audio rows need cleanup. Their play button may still carry an
                // animation, which would keep running on whatever row the recycled view shows
                // next.
                Object object = view.getTag();
                if (object instanceof StreamingAudioViewHolder) {
                    StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                    if (holder.playButton.getAnimation() != null) {
                        holder.playButton.getAnimation().cancel();
                        holder.playButton.clearAnimation();
                    }
                    // The holder is compared by identity. If the recycled view is the one tracking
                    // the current track, pending message 1 is removed and the reference is
                    // dropped. Otherwise later progress updates would land on a row that has been
                    // reused for another message.
                    if (PubsubMessageAdapter.this.audioHolder2 == holder) {
                        PubsubMessageAdapter.this.handler.removeMessages(1);
                        PubsubMessageAdapter.this.audioHolder2 = null;
                    }
                }
            }

            @Override
            public void onDestroy() {
                if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Destroy only stops the player. The UI and pending handler messages are left as
                // they are.
                PubsubMessageAdapter.this.audioPlayer.stop();
            }

            @Override
            public void onPause() {
                if (RedirectProxy.redirect("onPause()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // audioHolder2 may be null when no bound row matches currentEntity. In that case
                // only the handler, receiver and player steps below run.
                if (PubsubMessageAdapter.this.audioHolder2 != null) {
                    if (PubsubMessageAdapter.this.audioHolder2.playButton.getAnimation() != null) {
                        PubsubMessageAdapter.this.audioHolder2.playButton.getAnimation().cancel();
                        PubsubMessageAdapter.this.audioHolder2.playButton.clearAnimation();
                    }

                    // The row is reset to the play icon, a disabled bar and progress 0 before
                    // playback stops, so the visible row does not stay in a playing state.
                    PubsubMessageAdapter.this.setPlayImageColor(PubsubMessageAdapter.this.audioHolder2);
                    PubsubMessageAdapter.this.audioHolder2.progressBar.setEnabled(false);
                    if (PubsubMessageAdapter.this.audioPlayer.getCurrentPosition() == 0) {
                        PubsubMessageAdapter.this.audioPlayer.getLastPosition();
                    }
                    PubsubMessageAdapter.this.audioHolder2.progressBar.setProgress(0);
                }
                PubsubMessageAdapter.this.unRegisterTransBroadcast();

                // Message 1 is removed before stop(), so no queued message 1 is still pending once
                // the player stops.
                PubsubMessageAdapter.this.handler.removeMessages(1);
                PubsubMessageAdapter.this.audioPlayer.stop();
            }

            @Override
            public void onResume() {
                if (RedirectProxy.redirect("onResume()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                }
            }
        };
        itemClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$4(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                try {
                    // The clicked view must carry a PubsubMessageEntity under R.id.pubsub_entity.
                    // A wrong tag type or a missing pubsubEntity throws, and the exception is only
                    // logged; no file is opened.
                    PubsubMessageEntity entity = (PubsubMessageEntity) view.getTag(R.id.pubsub_entity);
                    CommonUtils.openFile(PubsubMessageAdapter.this.activity, entity, 1,
                            PubsubMessageAdapter.this.pubsubEntity.getPubsubName(), PubsubMessageAdapter.this.pubsubEntity.pubsubId);
                } catch (Exception e) {
                    LogUtils2.error("PubsubMessageAdapter", "getOnStreamingVideoClickListener error");
                }
            }
        };
        // Play clicks are handled in onPlayClick.
        clickListener = (View view) -> {
            onPlayClick(view);
        };
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$5(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (RedirectProxy.redirect("onProgressChanged(android.widget.SeekBar,int,boolean)",
                        new Object[]{seekBar, new Integer(progress), new Boolean(fromUser)}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                // Only drags from the user refresh the label. Programmatic setProgress calls do
                // not update the text here.
                if (fromUser) {
                    Object object = seekBar.getTag(R.id.pubsub_holder);
                    if (object instanceof StreamingAudioViewHolder) {
                        StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                        // Remaining time comes from the progress the user is dragging to. For
                        // example, audioDuration 90 and progress 30 show "-" with 60 formatted.
                        // Progress 0 and full progress both show "00:00".
                        int position = PubsubMessageAdapter.this.audioDuration - seekBar.getProgress();
                        String currentTime = "00:00";
                        if (position > 0 && position != PubsubMessageAdapter.this.audioDuration) {
                            currentTime = "-" + CommonUtils.formatDuration(position);
                        }
                        holder.durationText.setText(currentTime);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStartTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                // Scheduled message 1 is cancelled while the thumb is held, so a pending update
                // cannot run during the drag.
                PubsubMessageAdapter.this.handler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStopTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                Object object = seekBar.getTag(R.id.pubsub_holder);
                if (object instanceof StreamingAudioViewHolder) {
                    StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                    int position = PubsubMessageAdapter.this.audioDuration - seekBar.getProgress();
                    String currentTime = "00:00";
                    if (position > 0 && position != PubsubMessageAdapter.this.audioDuration) {
                        currentTime = "-" + CommonUtils.formatDuration(position);
                    }
                    holder.durationText.setText(currentTime);
                }
                // The seek uses the bar's progress directly, so bar units must match what
                // audioPlayer.seekTo expects; the max is set to audioDuration when binding.
                // Message 1 is posted again 2000L later.
                PubsubMessageAdapter.this.audioPlayer.seekTo(seekBar.getProgress());
                PubsubMessageAdapter.this.handler.sendEmptyMessageDelayed(1, 2000L);
            }
        };
        hasKeyText = false;
        // Each player event is forwarded to an adapter method. onLoading and onLoadingOver do
        // nothing beyond the redirect check.
        mediaListener = new AudioPlayer.AudioPlayerCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$13(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport;
            }

            @Override
            public void onStartPrepare() {
                if (RedirectProxy.redirect("onStartPrepare()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMediaStartPrepare();
            }

            @Override
            public void onMediaPause() {
                if (RedirectProxy.redirect("onMediaPause()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMediaPause2();
            }

            @Override
            public void onMediaStart() {
                if (RedirectProxy.redirect("onMediaStart()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMediaStart2();
            }

            @Override
            public void onCompletion() {
                if (RedirectProxy.redirect("onCompletion()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMeadiaCompletion2();
            }

            @Override
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMeadiaError2();
            }

            @Override
            public void onPrepared(int duration) {
                if (RedirectProxy.redirect("onPrepared(int)", new Object[]{new Integer(duration)}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMediaPrepared(duration);
            }

            @Override
            public void onLoading() {
                if (RedirectProxy.redirect("onLoading()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onLoadingOver() {
                if (RedirectProxy.redirect("onLoadingOver()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                }
            }
        };
        this.activity = activity;
        // The adapter keeps its own ArrayList copy of items. Later changes to the caller's list do
        // not show up here, and a null items list throws in addAll.
        this.messages.clear();
        this.messages.addAll(items);
        getUserHeaderUrlCloud2();
        this.listView = listView;
        // The lifecycle register is optional. Without it, pause, destroy and scrap events never
        // reach lifecycleListener, so nothing here stops the audio or clears the progress updates.
        if (lifecycleRegister != null) {
            lifecycleRegister.register(lifecycleListener);
        }

        // init() runs last, after activity, messages and listView have been set.
        init();
    }

    /**
     * Binds a document row. The file icon comes from the file's suffix, and the title from the
     * formatted file name.
     */
    private void bindDataForDocumentViewHolder(DocumentViewHolder holder, PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("bindDataForDocumentViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$DocumentViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{holder, entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        int fileIcon = CommonUtils.getFileTypeIcon(entity.suffixName);
        ImageView avatarView = holder.avatar;
        String url = avatarUrl;
        int defaultAvatar = R.drawable.pubsub_ic_default_avatar;
        // The same default drawable is passed for both of the last two arguments.
        CommonUtils.loadImage(avatarView, url, 9, defaultAvatar, defaultAvatar);
        holder.icon.setBackgroundResource(fileIcon);
        holder.title.setText(TextFormatUtils.formatText(entity.fileName));
        String docId = entity.docId;
        // Both listeners are set again on every bind. A recycled container therefore always acts
        // on the entity of its current row, never on the one it was first bound to.
        holder.container.setOnLongClickListener(view -> onDocumentLongClick2(entity, view));
        holder.container.setOnClickListener(view -> onDocumentClick2(entity, docId, view));
    }

    private boolean onVideoLongClick2(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("lambda$bindDataForVideoViewHolder$12(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{entity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        // Returning true consumes the long press, so the menu is the only response to it.
        showLongClickMenu("video", entity);
        return true;
    }

    private void onFunctionCardClick2(FunctionCardViewHolder cardHolder, NoticeCardBean cardBean, PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$setfunctionClick$18(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.NoticeCardBean,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{cardHolder, cardBean, entity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        try {
            // The card action comes from actionLayout's tag, which must be a String. A wrong tag
            // type, a null cardBean or a null entity throws, and the exception is only logged.
            String tag = (String) cardHolder.actionLayout.getTag();
            ContentTypeHelper.handleCardAction(activity, pubsubEntity, tag, cardBean.getTitle(), entity.msgId);
        } catch (Exception e2) {
            LogUtils2.error("PubsubMessageAdapter", "tvLogoStatus Exception");
        }
    }

    private void setPlayImageColor(StreamingAudioViewHolder audioHolder) {
        if (RedirectProxy.redirect("setPlayImageColor(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder)",
                new Object[]{audioHolder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        Drawable playImage = ContextCompat.getDrawable(activity, R.drawable.common_play_fill);
        playImage.setTint(activity.getResources().getColor(R.color.pubsub_blue_default));
        // A null holder or play button is ignored, so callers may pass audioHolder2 even when it
        // is null. The tinted drawable is still loaded in that case.
        if (audioHolder != null && audioHolder.playButton != null) {
            audioHolder.playButton.setImageDrawable(playImage);
        }
    }

    /**
     * Binds a streaming audio row. Only the row whose entity is currentEntity shows live state;
     * every other row is reset to play, a disabled bar, progress 0 and "00:00".
     */
    private void bindDataForStreamingAudioViewHolder2(StreamingAudioViewHolder holder, PubsubMessageEntity pubsubMessageEntity) {
        if (RedirectProxy.redirect("bindDataForStreamingAudioViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{holder, pubsubMessageEntity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.content.setText(TextFormatUtils.formatText(pubsubMessageEntity.fileName));
        // The entity is stored on the button and on the bar, so click and seek handlers can find
        // the message without knowing the row position.
        holder.playButton.setTag(R.id.pubsub_entity, pubsubMessageEntity);
        holder.progressBar.setTag(R.id.pubsub_entity, pubsubMessageEntity);
        // Identity match against currentEntity. This row becomes audioHolder2, the target of
        // playback UI updates, replacing any earlier holder.
        if (currentEntity == pubsubMessageEntity) {
            audioHolder2 = holder;
            if (audioPlayer.isPlaying()) {
                setPauseImageColor(holder);
                holder.progressBar.setEnabled(true);
                // While playing, message 1 is scheduled 500L later. The seek bar is only enabled
                // in this branch.
                handler.sendEmptyMessageDelayed(1, 500L);
            } else {
                setPlayImageColor(audioHolder2);
                holder.progressBar.setEnabled(false);
            }
            // When the player reports 0, the position falls back to getLastPosition(), so the bar
            // and time come from the stored position rather than the start.
            int position = audioPlayer.getCurrentPosition();
            if (position == 0) {
                position = audioPlayer.getLastPosition();
            }
            // setMax must come before setProgress. SeekBar clamps progress to the current max, so
            // a value above a recycled row's old max would be cut down.
            holder.progressBar.setMax(audioDuration);
            holder.progressBar.setProgress(position);
            // Remaining time equals duration minus position. For example, duration 90 and position
            // 30 gives 60, shown as "-" followed by the formatted 60. Position 0 (left equals
            // duration) and the end (left 0) both show "00:00".
            int leftTime = audioDuration - position;
            String durationString = "00:00";
            if (leftTime > 0 && leftTime != audioDuration) {
                durationString = "-" + CommonUtils.formatDuration(leftTime);
            }
            holder.durationText.setText(durationString);
        } else {
            setPlayImageColor(audioHolder2);
            holder.progressBar.setEnabled(false);
            holder.progressBar.setProgress(0);
            holder.durationText.setText("00:00");
        }
    }
}
