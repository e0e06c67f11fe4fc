package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.dialog.CommonDialog;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.CoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for a public account's message list. One shared audio player serves every
 * streaming-audio row, and the row that currently owns it is tracked so that playback state,
 * animation and progress never leak into a recycled row.
 */
public class PubsubMessageAdapter extends BaseAdapter {
    private List<PubsubMessageEntity> messages;
    private Activity activity;
    private Context context;
    private XListView listView;
    private Drawable placeholder;
    private Drawable headDrawable;

    private TextToViewHolder textHolder;
    private TextFromViewHolder textFromHolder;
    private VideoViewHolder videoHolder;
    private PubsubMessageAdapter.AudioViewHolder audioHolder;

    private String avatarUrl;
    private CommonDialog dialog;
    private int messageType;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private boolean canPlay;
    private boolean darkMode;

    /**
     * Supplied by the host so the adapter can follow its lifecycle. When the constructor gets
     * null, none of the callbacks below are ever delivered.
     */
    public interface LifecycleRegister {
        void register(LifecycleCallback callback);
    }

    private PubsubMessageEntity currentEntity;
    private int durationInt;

    private LifecycleCallback lifecycleListener;

    /**
     * Callbacks the host forwards to the adapter. A callback the adapter does not need may have an
     * empty implementation.
     */
    public interface LifecycleCallback {
        //不需要用的函数可以不写实现代码
        void onResume();

        void onPause();

        void onDestroy();

        void bindView(View view);

    }

    public interface OnActionListener {
        void onAction();
    }

    /**
     * 通知消息viewHolder
     */
    public static class NoticeViewHolder extends BaseViewHolder {
        TextView content;

        private NoticeViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$NoticeViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NoticeViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    /**
     * The private constructors of these holders mean only this adapter can create them.
     */
    public static class StreamingAudioViewHolder extends BaseViewHolder {
        public FixedHeightTextView title;
        ImageView playButton;
        SeekBar progressBar;
        TextView durationText;

        private StreamingAudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    public static class AudioViewHolder extends BaseViewHolder {
        ImageView avatar;
        TextView duration;
        ImageView playIcon;
        ImageView statusIcon;

        private AudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$AudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    private View.OnClickListener itemClickListener;

    private View.OnClickListener clickListener;

    private SeekBar.OnSeekBarChangeListener seekBarListener;

    private boolean hasKeyText;

    private AudioPlayer.PlayerListener playerListener;

    public PubsubMessageAdapter(Activity activity, Context context, List<PubsubMessageEntity> list, XListView listView, LifecycleRegister register) {
        // When the redirect reports support, the whole constructor body is skipped, so every field
        // keeps its Java default (null, 0 or false).
        if (RedirectProxy.redirect("PubsubMessageAdapter(android.app.Activity,android.content.Context,java.util.List,com.huawei.it.w3m.widget.xlistview.XListView,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleRegister)", new Object[]{activity, context, list, listView, register}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // This drawable comes from the application context, not from the context passed in.
        headDrawable = CoreApi.getInstance().getApplicationContext().getResources().getDrawable(R.mipmap.pubsub_ic_pubsub_head);
        messages = new ArrayList<>();
        textStatusMap = new HashMap<>();
        textHolder = null;
        textFromHolder = null;
        videoHolder = null;
        audioHolder = null;
        dialog = null;
        messageType = 0;
        canPlay = true;
        // Dark mode is read once here. A later theme change is not picked up by this adapter
        // instance.
        darkMode = LocaleUtils.isDarkMode();
        lifecycleListener = new LifecycleCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$2(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport;
            }

            @Override
            public void onPause() {
                if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Without a current row there is no view to reset, but the playing state is still
                // reset and the player still stopped below.
                if (currentHolder != null) {
                    // The animation is cancelled before the button is reset, so a running
                    // animation does not keep drawing over the reset state.
                    if (currentHolder.playButton.getAnimation() != null) {
                        currentHolder.playButton.getAnimation().cancel();
                        currentHolder.playButton.clearAnimation();
                    }
                    resetPlayButton(currentHolder);
                    currentHolder.progressBar.setEnabled(false);
                    // The player is paused only in state 0. It is stopped unconditionally a few
                    // lines further down in any case.
                    if (player.getState() == 0) {
                        player.pause();
                    }
                    currentHolder.progressBar.setProgress(0);
                }
                resetPlayingState();
                // The pending message 1 is removed before the player stops, so no queued update
                // runs against a stopped player.
                handler.removeMessages(1);
                player.stop();
            }

            // Nothing needs restoring on resume. Playback stays stopped after a pause until the
            // user starts it again.
            @Override
            public void onResume() {
                if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onDestroy() {
                if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                player.stop();
            }

            // Called with a row view that is about to be reused. A row that is not a
            // streaming-audio row is ignored.
            @Override
            public void bindView(View view) {
                if (RedirectProxy.redirect("onItemViewMovedToScrapHeap(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                Object holder = view.getTag();
                if (holder instanceof PubsubMessageAdapter.StreamingAudioViewHolder) {
                    // 清除 滑动出 屏幕的消息 的动画
                    StreamingAudioViewHolder audioViewHolder = (PubsubMessageAdapter.StreamingAudioViewHolder) holder;
                    if (audioViewHolder.playButton.getAnimation() != null) {
                        audioViewHolder.playButton.getAnimation().cancel();
                        audioViewHolder.playButton.clearAnimation();
                    }
                    // If the recycled row was the one playing, message 1 is dropped and the link
                    // is cleared, so later updates cannot write into a row that now shows another
                    // message.
                    if (currentHolder == audioViewHolder) {
                        // 重新复用，清空当前的视图
                        handler.removeMessages(1);
                        currentHolder = null;
                    }
                }
            }
        };
        itemClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$4(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport;
            }

            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                // Any failure, such as a missing or mistyped tag or a null field, is only logged.
                // The click then does nothing.
                try {
                    PubsubMessageEntity msgData = (PubsubMessageEntity) v.getTag(R.id.pubsub_entity);
                    CommonUtils.openStreamingVideo(PubsubMessageAdapter.this.activity, msgData, 1, pubsubEntity.getPubsubName(), pubsubEntity.pubsubId);
                } catch (Exception e) {
                    LogUtils2.error("PubsubMessageAdapter", "getOnStreamingVideoClickListener error");
                }
            }
        };
        // Every play-button click goes through onPlayClick.
        clickListener = v -> onPlayClick(v);
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$5(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (RedirectProxy.redirect("onProgressChanged(android.widget.SeekBar,int,boolean)", new Object[]{seekBar, new Integer(progress),new Boolean( fromUser)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                // Programmatic progress updates are ignored. Only the user dragging the bar
                // changes the remaining-time label here.
                if (fromUser) {
                    Object holder = seekBar.getTag(R.id.pubsub_holder);

                    if (holder instanceof PubsubMessageAdapter.StreamingAudioViewHolder) {
                        PubsubMessageAdapter.StreamingAudioViewHolder audioViewHolder = (PubsubMessageAdapter.StreamingAudioViewHolder) holder;
                        // Remaining time equals total minus position. For example, with
                        // durationInt 300 and progress 120 the label shows "-" followed by
                        // formatDuration(180).
                        int duration = durationInt - seekBar.getProgress();
                        String subtitle = "00:00";
                        // A position of 0 (remaining equals the total) or at or past the end
                        // (remaining of 0 or less) both show "00:00".
                        if (duration > 0 && duration != durationInt) {
                            subtitle = "-" + CommonUtils.formatDuration(duration);
                        }
                        audioViewHolder.durationText.setText(subtitle);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStartTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                // Message 1 is suspended while the thumb is held, so no queued update fights the
                // user's drag.
                handler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStopTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
                Object holder = seekBar.getTag(R.id.pubsub_holder);
                if (holder instanceof PubsubMessageAdapter.StreamingAudioViewHolder) {
                    StreamingAudioViewHolder audioViewHolder = (PubsubMessageAdapter.StreamingAudioViewHolder) holder;
                    int duration = durationInt - seekBar.getProgress();
                    String subtitle = "00:00";
                    if (duration > 0 && duration != durationInt) {
                        subtitle = "-" + CommonUtils.formatDuration(duration);
                    }
                    audioViewHolder.durationText.setText(subtitle);
                }
                // The seek is issued only on release, not on every progress change during the
                // drag.
                player.seekTo(seekBar.getProgress());
                // Message 1 is re-posted only 2000 ms after release, undoing the removal made when
                // the touch started.
                handler.sendEmptyMessageDelayed(1, 2000L);
            }
        };
        hasKeyText = false;
        // Each player event is forwarded to the matching handle method. Loading start and loading
        // end are not acted on.
        playerListener = new AudioPlayer.PlayerListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$13(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport;
            }

            @Override
            public void onStartPrepare() {
                if (RedirectProxy.redirect("onStartPrepare()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                handleStartPrepare();
            }

            @Override
            public void onMediaPause() {
                if (RedirectProxy.redirect("onMediaPause()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                handleMediaPause();
            }

            @Override
            public void onMediaStart() {
                if (RedirectProxy.redirect("onMediaStart()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                handleMediaStart();
            }

            @Override
            public void onCompletion() {
                if (RedirectProxy.redirect("onCompletion()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                handleCompletion();
            }

            @Override
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                handleError();
            }

            @Override
            public void onPrepared(int duration) {
                if (RedirectProxy.redirect("onPrepared(int)", new Object[]{new Integer(duration)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                handlePrepared(duration);
            }

            @Override
            public void onLoading() {
                if (RedirectProxy.redirect("onLoading()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
            }

            @Override
            public void onLoadingOver() {
                if (RedirectProxy.redirect("onLoadingOver()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
        this.activity = activity;
        this.context = context;
        // The caller's list is copied, so later changes to it do not reach the adapter. Passing
        // null makes addAll throw.
        messages.clear();
        messages.addAll(list);
        // When the core API is not ready yet, the avatar URL is loaded through loadAvatarUrl.
        // Otherwise it is read directly.
        if (!CoreApi.getInstance().isReady()) {
            loadAvatarUrl();
        } else {
            avatarUrl = CommonUtils.getAvatarUrl();
        }
        this.listView = listView;
        // A null register is allowed. Pause and destroy then never reach the player, so playback
        // is not stopped with the host.
        if (register != null) {
            register.register(lifecycleListener);
        }
        // The player is set up last, after all listeners, including playerListener, have been
        // assigned.
        initPlayer();
    }
}
