package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.dialog.CommonDialog;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.Constants;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.WebPageLauncher;
import com.huawei.works.publicaccount.ui.widget.ExpandTextView;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PubsubMessageAdapter extends BaseAdapter {
    private int audioDuration;
    private Drawable placeholder;
    private PubsubMessageEntity currentEntity;
    private Drawable headDrawable;
    private List<PubsubMessageEntity> messages;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private TextToViewHolder textToHolder;
    private TextFromViewHolder textFromHolder;
    private VideoViewHolder videoHolder;
    private AudioViewHolder audioHolder;
    private CommonDialog dialog;
    private int lastPosition;
    private boolean isFirst;
    private boolean isEnglish;
    private LifecycleCallback lifecycleListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    private boolean canPlay;
    private AudioPlayer.AudioPlayerCallback mediaListener;
    private Activity activity;
    private String avatarUrl;

    public static class NoticeViewHolder extends BaseViewHolder {
        TextView content;

        private NoticeViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$NoticeViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NoticeViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }

    }

    /**
     * Tag type checked in bindView and stored on the seek bar under R.id.pubsub_holder.
     */
    public static class StreamingAudioViewHolder extends BaseViewHolder {
        ImageView playButton;
        SeekBar progressBar;
        TextView durationText;
        public FixedHeightTextView content;

        private StreamingAudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    public static class AudioViewHolder extends BaseViewHolder {
        ImageView icon, playIcon, statusIcon;

        TextView durationText;

        private AudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$AudioViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }

    }

    public interface ActionCallback {
        void onReady();
    }

    /**
     * constructor
     *
     * @param activity activity
     * @param register lifecycle register, may be null
     */
    public PubsubMessageAdapter(final FragmentActivity activity, LifecycleRegister register) {
        // When the redirect handles construction, none of the fields below are set, so the message
        // list, the status map and every listener stay null.
        if (RedirectProxy.redirect("PubsubMessageAdapter(androidx.fragment.app.FragmentActivity,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleRegister)",
                new Object[]{activity, register}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Loaded from the application context, not the activity, so the drawable does not depend
        // on the activity's own resources.
        headDrawable = WelinkCoreApi.getInstance().getApplicationContext().getResources().getDrawable(R.mipmap.pubsub_ic_pubsub_head);
        messages = new ArrayList<>();
        // Expand or collapse state of text items, kept by string key so it survives view
        // recycling.
        textStatusMap = new HashMap<>();
        textToHolder = null;
        textFromHolder = null;
        videoHolder = null;
        audioHolder = null;
        dialog = null;
        lastPosition = 0;
        isFirst = true;
        // The locale is read once here. A later language change is not seen by this adapter.
        isEnglish = LocaleUtils.isEnglish();

        lifecycleListener = new LifecycleCallback(){
            {
                boolean z = RedirectProxy.redirect("PubsubMessageAdapter$2(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport;
            }
            @Override
            public void bindView(View view) {
                if (RedirectProxy.redirect("onItemViewMovedToScrapHeap(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Only StreamingAudioViewHolder tags are handled. Any other tag, or none, leaves
                // the view untouched.
                Object object = view.getTag();
                if (object instanceof StreamingAudioViewHolder) {
                    StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                    // Determine whether it is a streaming audio. If it is a streaming audio, stop the animation
                    if (holder.playButton.getAnimation() != null) {
                        holder.playButton.getAnimation().cancel();
                        holder.playButton.clearAnimation();
                    }
                    // Only the holder bound to current playback stops the updates and clears
                    // currentAudioHolder. Other recycled holders only lose their animation.
                    if (currentAudioHolder == holder) {
                        // Stop the progress updates of the recycled holder
                        audioUiHandler.removeMessages(1);
                        currentAudioHolder = null;
                    }
                }
            }

            @Override
            public void onDestroy() {
                if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // If both onPause and onDestroy run, release() is called on the same player twice.
                audioPlayer.release();
            }

            @Override
            public void onPause() {
                if (RedirectProxy.redirect("onPause()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Handling the pause operation, pausing the streaming playback
                if (currentAudioHolder != null) {
                    if (currentAudioHolder.playButton.getAnimation() != null) {
                        currentAudioHolder.playButton.getAnimation().cancel();
                        currentAudioHolder.playButton.clearAnimation();
                    }
                    // Order matters: the animation and holder state are reset before the player is
                    // paused and released, while currentAudioHolder still points at the playing
                    // item.
                    stopAudioHolder(currentAudioHolder);
                    // Disabling the bar keeps it from taking drags after the player is released
                    // below.
                    currentAudioHolder.progressBar.setEnabled(false);
                    // pause() is called only when getPlayState() returns 0. Any other state goes
                    // straight to release.
                    if (audioPlayer.getPlayState() == 0) {
                        // The background pause is also handled as a pause
                        audioPlayer.pause();
                    }
                    currentAudioHolder.progressBar.setProgress(0);
                }
                // These run even when no holder is current, so a pause always ends the update loop
                // and frees the player.
                releaseAudio();
                audioUiHandler.removeMessages(1);
                audioPlayer.release();
            }

            @Override
            public void onResume() {
                if (RedirectProxy.redirect("onResume()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
        itemClickListener = new View.OnClickListener(){
            {
                boolean z = RedirectProxy.redirect("PubsubMessageAdapter$4(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport;
            }
            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                // A failed cast, a missing tag or any exception from starting playback is logged,
                // and the click is dropped.
                try {
                    PubsubMessageEntity entity = (PubsubMessageEntity) view.getTag(R.id.pubsub_entity);
                    CommonUtils.playStreamingVideo(PubsubMessageAdapter.this.activity, entity, 1,
                            pubsubEntity.getPubsubName(), pubsubEntity.pubsubId);
                } catch (Exception e) {
                    LogUtils2.error("PubsubMessageAdapter", "getOnStreamingVideoClickListener error");
                }
            }
        };

        // Every play button shares this one listener. onPlayClick works out the item from the view
        // it is given.
        clickListener = view -> onPlayClick(view);

        seekBarListener = new SeekBar.OnSeekBarChangeListener(){
            {
                boolean z = RedirectProxy.redirect("PubsubMessageAdapter$5(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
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
                // Only drags by the user rewrite the label here. Progress set from code is left to
                // whatever set it.
                if (fromUser) {
                    Object tag = seekBar.getTag(R.id.pubsub_holder);
                    if (tag instanceof StreamingAudioViewHolder) {
                        StreamingAudioViewHolder holder = (StreamingAudioViewHolder) tag;
                        int durationLeft = audioDuration - seekBar.getProgress();
                        // The remaining time is shown only strictly between the ends. For example,
                        // audioDuration 90 and progress 30 give 60, shown as "-" plus the
                        // formatted 60. Progress 0 leaves durationLeft equal to audioDuration, and
                        // progress at or past the end leaves it at 0 or below; both show "00:00".
                        if (durationLeft > 0 && durationLeft != audioDuration) {
                            holder.durationText.setText("-" + CommonUtils.formatDuration(durationLeft));
                        } else {
                            holder.durationText.setText("00:00");
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStartTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                // Stop control instruction UI loop
                audioUiHandler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStopTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                // The label is recomputed with the same rule as in onProgressChanged, so the final
                // value matches the last drag step.
                Object tag = seekBar.getTag(R.id.pubsub_holder);
                if (tag instanceof StreamingAudioViewHolder) {
                    StreamingAudioViewHolder holder = (StreamingAudioViewHolder) tag;
                    int durationLeft = audioDuration - seekBar.getProgress();
                    if (durationLeft > 0 && durationLeft != audioDuration) {
                        holder.durationText.setText("-" + CommonUtils.formatDuration(durationLeft));
                    } else {
                        holder.durationText.setText("00:00");
                    }
                }
                // Seek first, then restart the loop 2000 ms later, so the first update after a
                // drag reads the position after the seek.
                audioPlayer.seekTo(seekBar.getProgress());
                audioUiHandler.sendEmptyMessageDelayed(1, 2000L);
            }
        };
        // Playback starts out disallowed until something sets canPlay.
        canPlay = false;
        // Each player callback is forwarded to an adapter method. onLoading and onLoadingOver do
        // nothing beyond the redirect.
        mediaListener = new AudioPlayer.AudioPlayerCallback(){
            {
                boolean z = RedirectProxy.redirect("PubsubMessageAdapter$13(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                        new Object[]{PubsubMessageAdapter.this}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport;
            }
            @Override
            public void onPrepared(int duration) {
                if (RedirectProxy.redirect("onPrepared(int)", new Object[]{new Integer(duration)}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onAudioPrepared(duration);
            }

            @Override
            public void onCompletion() {
                if (RedirectProxy.redirect("onCompletion()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onAudioCompletion();
            }

            @Override
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onAudioError();
            }

            /**
             * A callback triggered before the playback starts
             */
            @Override
            public void onStartPrepare() {
                if (RedirectProxy.redirect("onStartPrepare()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onAudioStartPrepare();
            }

            /**
             * Callback to start playing
             */
            @Override
            public void onMediaStart() {
                if (RedirectProxy.redirect("onMediaStart()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onAudioStart();
            }

            /**
             * Callback that triggers suspension
             */
            @Override
            public void onMediaPause() {
                if (RedirectProxy.redirect("onMediaPause()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onAudioPause();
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
                    return;
                }
            }
        };

        // The activity is assigned before the avatar lookup and init(), so both see the passed
        // activity rather than null.
        this.activity = activity;
        // Private deployments read the avatar URL from CommonUtils. All others go through
        // getUserHeaderUrlCloud2().
        if (!WelinkCoreApi.getInstance().isPrivateDeployment()) {
            getUserHeaderUrlCloud2();
        } else {
            avatarUrl = CommonUtils.getUserAvatarUrl();
        }
        // Register for lifecycle callbacks
        if (null != register) {
            register.register(lifecycleListener);
        }
        init();
    }

    private void downloadFile(String url, String mimeType, String fileName) {
        if (RedirectProxy.redirect("downloadFile(java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{url, mimeType, fileName}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The position itself is the id, so ids shift when items are inserted or removed before a
        // row.
        return position;
    }

    /**
     * Keeps the expand or collapse link of one AppCardViewHolder in step with its ExpandTextView.
     */
    public static class MyOnExpandListener implements ExpandTextView.ExpandListener {
        private AppCardViewHolder holder;

        public MyOnExpandListener(AppCardViewHolder holder) {
            if (RedirectProxy.redirect("PubsubMessageAdapter$MyOnExpandListener(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder)",
                    new Object[]{holder}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$MyOnExpandListener$PatchRedirect).isSupport) {
                return;
            }
            this.holder = holder;
        }

        private void collapseToTenLines() {
            if (RedirectProxy.redirect("lambda$onNeedExpand$0()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$MyOnExpandListener$PatchRedirect).isSupport) {
                return;
            }
            // Ten lines is the collapsed height once the text is known to overflow.
            this.holder.expandText.setMaxLines(10);
        }

        @Override
        public void onExpand(boolean expand) {
            if (RedirectProxy.redirect("onExpand(boolean)", new Object[]{new Boolean(expand)}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$MyOnExpandListener$PatchRedirect).isSupport) {
                return;
            }
            // Expanded text offers the collapse label, and collapsed text offers the expand label.
            if (expand) {
                this.holder.linkText.setText( WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_pickup));
            } else {
                this.holder.linkText.setText( WelinkCoreApi.getInstance().getApplicationContext().getResources().getString(R.string.pubsub_expand));
            }
        }

        @Override
        public void onNeedExpand(boolean needExpand) {
            if (RedirectProxy.redirect("onNeedExpand(boolean)", new Object[]{new Boolean(needExpand)}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$MyOnExpandListener$PatchRedirect).isSupport) {
                return;
            }
            if (needExpand) {
                this.holder.linkText.setVisibility(View.VISIBLE);
                // Posted rather than applied at once, so the line limit is set after the current
                // layout pass that reported the overflow.
                this.holder.linkText.post(() -> collapseToTenLines());

                // With the link shown it provides the spacing below the text. Without it, the text
                // gets 5 dp of bottom padding converted to pixels.
                this.holder.expandText.setPadding(0, 0, 0, 0);
            } else {
                this.holder.linkText.setVisibility(View.GONE);
                this.holder.expandText.setPadding(0, 0, 0, DensityUtil.dip2px(5.0F));
            }
        }
    }

    /**
     * Receives lifecycle events of the hosting page
     */
    public interface LifecycleCallback {
        /**
         * Receives an item view whose tag may be a StreamingAudioViewHolder, so per-item audio
         * state can be reset.
         */
        void bindView(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    /**
     * Registers a LifecycleCallback
     */
    public interface LifecycleRegister {
        void register(LifecycleCallback lifecycleCallback);
    }

    /**
     * Wraps a URLSpan to keep its click behaviour while drawing the link in LINK_COLOR with an
     * underline.
     */
    public static class CustomColorURLSpan extends ClickableSpan {
        private URLSpan urlSpan;

        CustomColorURLSpan(URLSpan urlSpan) {
            if (RedirectProxy.redirect("PubsubMessageAdapter$CustomColorURLSpan(android.text.style.URLSpan)",
                    new Object[]{urlSpan}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$CustomColorURLSpan$PatchRedirect).isSupport) {
                return;
            }
            this.urlSpan = urlSpan;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{widget}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$CustomColorURLSpan$PatchRedirect).isSupport) {
                return;
            }
            // A null urlSpan makes the click a no-op.
            if (null != urlSpan) {
                urlSpan.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (RedirectProxy.redirect("updateDrawState(android.text.TextPaint)", new Object[]{ds}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$CustomColorURLSpan$PatchRedirect).isSupport) {
                return;
            }
            // The superclass styling is applied first so that the color and underline set next
            // take precedence.
            super.updateDrawState(ds);
            ds.setColor(Constants.LINK_COLOR);
            ds.setUnderlineText(true);
        }
    }

    /**
     * Opens a link inside the app's web page instead of through the URLSpan default.
     */
    public static class WebLinkSpan extends ClickableSpan {
        private Context context;
        private String url;

        WebLinkSpan(Context context, String url) {
            if (RedirectProxy.redirect("PubsubMessageAdapter$WebLinkSpan(android.content.Context,java.lang.String)",
                    new Object[]{context, url}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkSpan$PatchRedirect).isSupport) {
                return;
            }
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{widget}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkSpan$PatchRedirect).isSupport) {
                return;
            }
            // A source marker is appended to every link before launch. The context must be an
            // Activity, or the cast below throws.
            String link = CommonUtils.appendSource(url, "welink.pubsub_msg");
            WebPageLauncher.launch((Activity) context, "pubsub", link);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (RedirectProxy.redirect("updateDrawState(android.text.TextPaint)", new Object[]{ds}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkSpan$PatchRedirect).isSupport) {
                return;
            }
            super.updateDrawState(ds);
            ds.setColor(Constants.LINK_COLOR);
            ds.setUnderlineText(true);
        }
    }
}
