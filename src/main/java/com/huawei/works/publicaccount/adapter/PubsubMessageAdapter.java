/*
 * Renders a public account's chat history in a ListView, with one row layout per message type.
 * getView reads each message's msgType and sends it to a builder. Each builder reuses convertView
 * when its tag already holds the right holder class; otherwise it inflates the layout, caches the
 * views in a holder and sets that holder as the tag. The builder then binds the message and
 * getView adds the send-time line. Streaming audio shares one AudioPlayer, the currentEntity and
 * audioHolder2 fields and an AudioUiHandler whose message 1 refreshes progress about every 500 ms.
 * Nearly every method first calls RedirectProxy.redirect and, when isSupport is true, returns that
 * result instead of running its own body. setOtherData and setNodeId supply the account details
 * that many bindings read, so they need to be called before rows are bound.
 */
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
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.huawei.it.w3m.core.utility.FontSizeUtils;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.FunctionCardHelper;
import com.huawei.works.publicaccount.common.utils.ScreenUtils;
import com.huawei.works.publicaccount.ui.FastClickUtil;
import com.huawei.works.publicaccount.ui.ImageURLViewActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.Bitmap;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.it.w3m.core.utility.TextSizeUtils;
import com.huawei.works.publicaccount.common.utils.RoundCornerHelper;
import com.huawei.works.publicaccount.entity.FunctionCardBtn;
import com.huawei.works.publicaccount.manager.PubsubManager;
import android.text.TextWatcher;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.works.publicaccount.common.metadata.MessageType;
import com.huawei.works.publicaccount.common.utils.LanguageUtil;
import com.huawei.works.publicaccount.ui.widget.toast.ToastUtils;
import com.huawei.it.w3m.core.utility.NetworkUtils;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.works.publicaccount.helper.LongClickHelper;
import com.huawei.works.publicaccount.ui.widget.ExpandTextView;
import androidx.annotation.NonNull;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.works.publicaccount.ui.widget.TextStyleHelper;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.router.OpenUriCallback;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.publicaccount.common.utils.DrawableUtils;
import com.huawei.works.publicaccount.common.utils.ActivityUtils;
import com.huawei.works.publicaccount.common.utils.PubsubUtils;
import com.huawei.works.publicaccount.entity.ApprovalMessageBean;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.network.HttpManager;
import com.huawei.works.publicaccount.network.PubsubApi;
import com.huawei.works.publicaccount.network.PubsubNetworkClient;
import com.huawei.works.publicaccount.ui.widget.toast.ToastHelper;
import java.io.File;
import android.content.DialogInterface;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.manager.ImageLoader;
import com.huawei.works.publicaccount.ui.UrlLauncher;
import com.huawei.it.w3m.core.utility.FontUtils;
import com.huawei.welink.core.api.CoreApi;
import com.huawei.works.publicaccount.common.utils.ColorUtils;
import com.huawei.works.publicaccount.ui.UriOpener;
import com.huawei.it.w3m.core.utility.StringUtils;
import com.huawei.works.publicaccount.common.Constants;
import com.huawei.works.publicaccount.common.utils.PubsubHelper;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import com.huawei.works.publicaccount.ui.WebPageLauncher;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import com.huawei.works.publicaccount.common.utils.LogUtil;
import com.huawei.works.publicaccount.common.utils.SpanUtils;
import android.os.Handler;
import android.os.Message;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import java.lang.ref.WeakReference;


/**
 * 信息适配器
 */
public class PubsubMessageAdapter extends BaseAdapter {

    /**
     * Lifecycle hooks the host passes to the adapter through LifecycleRegister. The default
     * onItemViewMovedToScrapHeap forwards to bindView, whose default body is empty, so an
     * implementation may override either one. The third constructor overrides only bindView and
     * still receives scrap events through this default.
     */
    public interface LifecycleCallback {
        default void onItemViewMovedToScrapHeap(View view) {
            bindView(view);
        }

        void onDestroy();

        void onPause();

        void onResume();

        default void bindView(View view) {
        }

        default void onViewCreated(View view) {
        }
    }

    /**
     * Host-side registry. Every constructor calls register with its own lifecycleListener when the
     * register passed in is not null, so the host can then drive onPause, onResume, onDestroy and
     * scrap events.
     */
    public interface LifecycleRegister {
        void register(LifecycleCallback lifecycleCallback);

        void addLifecycleCallback(LifecycleCallback callback);
    }

    /**
     * Holder for text messages sent by the current user, which use the right-hand layout.
     * getTextView sets sendFailIcon's plain tag to progressBar, so the retry path can find the
     * spinner from the icon that was clicked. timeText is the same TextView as dateText. The
     * constructor calls RedirectProxy only for its side effect and drops the isSupport value.
     */
    public static class TextToViewHolder extends BaseViewHolder {
        ExpandedTextView expandedText;
        TextView timeText;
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

    /**
     * Holder for text messages from others, which use the left-hand layout. getTextView makes
     * timeText the same view as dateText and subText the same view as contentText, so text-size
     * code can use either name. expandedText is the content view taken from textLayout.
     */
    public static class TextFromViewHolder extends BaseViewHolder {
        ExpandedTextView expandedText;
        TextView timeText;
        TextView subText;
        ExpandedTextLayout textLayout;
        TextView contentText;
        ImageView avatar;

        private TextFromViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$TextFromViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$TextFromViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Holder for a streaming-audio row. viewStreamingAudio tags playButton and progressBar with
     * this holder under R.id.pubsub_holder. bindDataForStreamingAudioViewHolder tags them with the
     * bound message under R.id.pubsub_entity. The click and seek listeners read both tags back.
     * durationText shows "00:00" or the time left with a leading minus sign.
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
        public FixedHeightTextView titleText;
        public FixedHeightTextView title;
    }

    /**
     * Holder for a downloadable video row, filled by initVideoViewHolder. imageView shows the
     * account avatar, playIcon shows the cover picture, and statusIcon takes the tap and long
     * press and carries the media URL as its tag.
     */
    public static class VideoViewHolder extends BaseViewHolder {
        ImageView userHead;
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

    /**
     * Holder for function cards, built or reused by viewFunctionCard. bodyLayout and
     * verticalButtonLayout get new children on every bind, so viewFunctionCard empties them when
     * the holder is reused. horizontalButtonLayout keeps the child that setHorizontalData inflates
     * once. entity is set just before binding, and actionLayout's tag carries the card's url for
     * the click handlers.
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
        LinearLayout actionLayout2;
        TextView extraText, actionText2;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        public LinearLayout bodyLayout;
        TextView moreText;
        View divider;
        TextView buttonText3;
        LinearLayout verticalButtonLayout;
        LinearLayout horizontalButtonLayout;

        public FunctionCardViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }
        LinearLayout buttonLayout;
        public RelativeLayout headerLayout;
        public ImageView logoImage;
        public TextView titleText;
        public TextView timeText;
        public TextView bodyText;
        LinearLayout detailLayout;
        TextView detailText;
        LinearLayout footerLayout;
        TextView footerText;
        TextView accountNameText;
        ImageView arrowImage;
        RelativeLayout moreLayout;
        LinearLayout extraLayout;
        View dividerView;
        TextView expandText;
        View cardView;
    }

    /**
     * Optional per-row hook. getView calls onReady at the end of every call, once a listener has
     * been set through setViewChangeListener.
     */
    public interface ActionCallback {
        void onReady();
    }

    private ImageLoader cacheManager;
    private IMenuDialogAction pubsubObserver;
    private String pubsubId;
    private boolean hideAvatar;
    private ActionCallback actionCallback;
    /**
     * The function-card holder being bound right now. setStatusData, setVerticalButtonData2 and
     * loadImage read this field instead of a parameter, so viewFunctionCard must assign it before
     * bindDataFunctionCardViewHolder runs.
     */
    private FunctionCardViewHolder functionCardHolder;
    private int messageType;
    private int imageMaxWidth;
    private Drawable placeholder;
    private PubsubEntity pubsubEntity;
    /**
     * Account icon URL taken from setOtherData. Document, audio, video, incoming image and
     * self-sent text rows load it as their avatar.
     */
    private String avatarUrl;
    private LayoutInflater inflater;
    /**
     * Posts message 1 to run updateAudioProgress. Code that pauses, stops or recycles the live row
     * removes pending message 1 so the loop stops.
     */
    private AudioUiHandler handler;
    private Animation animation;
    private AudioPlayer audioPlayer;
    /**
     * Duration reported by onPrepared. It is the seek bar's maximum and the base for the
     * remaining-time label, and it is divided by 1000 for the completion analytics.
     */
    private int audioDuration;
    /**
     * The streaming-audio holder that shows current playback. It is set when a row is bound for
     * currentEntity or when play is tapped. It becomes null when that row is recycled or on an
     * error, and the player callbacks update only this holder.
     */
    private StreamingAudioViewHolder audioHolder2;
    /**
     * The message whose audio is loaded in audioPlayer. Rows compare their entity to it by
     * identity (==) to decide whether to show live progress. resetPlayingState and onMediaError
     * clear it.
     */
    private PubsubMessageEntity currentEntity;
    private Drawable headDrawable;
    private List<PubsubMessageEntity> messages;
    /**
     * Expand or collapse state of text messages, keyed by msgId. The status listeners write to it,
     * and setData copies it back onto freshly loaded entities through addTextStatus, so the state
     * survives a reload.
     */
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private TextToViewHolder textHolder;
    private TextFromViewHolder textFromHolder;
    private VideoViewHolder videoHolder;
    private PubsubMessageAdapter.AudioViewHolder audioHolder;
    private CommonDialog dialog;
    private int lastPosition;
    private boolean canPlay;
    /**
     * Read once at construction. App card text and the result block use it, so a theme change
     * shows only in adapters built afterwards.
     */
    private boolean darkMode;
    private LifecycleCallback lifecycleListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * Set to true by getMaxWidth whenever any content line has a key. setNoticeData reads it to
     * force the key views visible and then resets it for the next card.
     */
    private boolean hasKeyText;
    private AudioPlayer.AudioPlayerCallback mediaListener;
    private Activity activity;
    private Context context;
    /**
     * The current user's avatar URL, from the contacts callback (setUserHeaderImageCloud) or read
     * straight from CommonUtils. Self-sent image rows and bindTextFromData load it.
     */
    private String avatarUrl2;
    private XListView listView;

    /**
     * Builds the adapter for a FragmentActivity. The items are copied into the adapter's own list,
     * so later changes to the caller's list need setData to show. items must not be null, because
     * addAll would throw.
     */
    public PubsubMessageAdapter(FragmentActivity activity, List<PubsubMessageEntity> items,
                                XListView listView, LifecycleRegister lifecycleRegister) {
        // When the redirect reports isSupport, the replacement has handled construction and none
        // of the fields below are set.
        if (RedirectProxy.redirect("PubsubMessageAdapter(androidx.fragment.app.FragmentActivity,java.util.List,com.huawei.it.w3m.widget.xlistview.XListView,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleRegister)",
                new Object[]{activity, items, listView, lifecycleRegister}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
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
        // Fixed for the adapter's lifetime.
        darkMode = LocaleUtils.isDarkMode();
        // Lifecycle callback for this constructor. It stops playback on pause and destroy, and it
        // cleans up recycled streaming-audio rows.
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
                // A recycled streaming-audio row loses its loading animation. If it was the live
                // row, the progress loop stops and audioHolder2 is cleared, so progress is not
                // written into a view that now shows another message.
                Object object = view.getTag();
                if (object instanceof StreamingAudioViewHolder) {
                    StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                    if (holder.playButton.getAnimation() != null) {
                        holder.playButton.getAnimation().cancel();
                        holder.playButton.clearAnimation();
                    }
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
                PubsubMessageAdapter.this.audioPlayer.stop();
            }

            @Override
            public void onPause() {
                if (RedirectProxy.redirect("onPause()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Puts the live row back to the idle play icon with the seek bar disabled and at
                // zero. Then resetPlayingState clears currentEntity, so the next bind shows every
                // audio row as idle.
                if (PubsubMessageAdapter.this.audioHolder2 != null) {
                    if (PubsubMessageAdapter.this.audioHolder2.playButton.getAnimation() != null) {
                        PubsubMessageAdapter.this.audioHolder2.playButton.getAnimation().cancel();
                        PubsubMessageAdapter.this.audioHolder2.playButton.clearAnimation();
                    }

                    PubsubMessageAdapter.this.setPlayImageColor(PubsubMessageAdapter.this.audioHolder2);
                    PubsubMessageAdapter.this.audioHolder2.progressBar.setEnabled(false);
                    if (PubsubMessageAdapter.this.audioPlayer.getCurrentPosition() == 0) {
                        PubsubMessageAdapter.this.audioPlayer.getLastPosition();
                    }
                    PubsubMessageAdapter.this.audioHolder2.progressBar.setProgress(0);
                }
                PubsubMessageAdapter.this.resetPlayingState();

                // The update loop and the player are both stopped even when no row is live, so a
                // pause always leaves nothing running.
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
        // Shared click handler for streaming-video rows. It reads the message from the
        // R.id.pubsub_entity tag set at bind time. Any exception, including a null pubsubEntity
        // before setOtherData, is logged and not thrown.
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
                    PubsubMessageEntity entity = (PubsubMessageEntity) view.getTag(R.id.pubsub_entity);
                    CommonUtils.openFile(PubsubMessageAdapter.this.activity, entity, 1,
                            PubsubMessageAdapter.this.pubsubEntity.getPubsubName(), PubsubMessageAdapter.this.pubsubEntity.pubsubId);
                } catch (Exception e) {
                    LogUtils.error("PubsubMessageAdapter", "getOnStreamingVideoClickListener error");
                }
            }
        };
        // Play-button taps pass through onPlayClick, which acts only for views whose id is
        // R.id.play.
        clickListener = (View view) -> {
            onPlayClick(view);
        };
        // One seek listener shared by all streaming-audio rows. Each callback finds its holder
        // from the seek bar's R.id.pubsub_holder tag.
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
                // Only user drags update the label. The progress loop's setProgress calls arrive
                // with fromUser false and leave the label to updateAudioProgress.
                if (fromUser) {
                    Object object = seekBar.getTag(R.id.pubsub_holder);
                    if (object instanceof StreamingAudioViewHolder) {
                        StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                        // Remaining time is duration minus thumb position. With a duration of
                        // 180000 and the thumb at 60000, the label becomes "-" plus
                        // formatDuration(120000). At position 0 the remainder equals the duration,
                        // and at the very end it is 0, so both ends show "00:00".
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
                // Stops the progress loop so it does not move the thumb while the user holds it.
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
                // Seeks the player to where the thumb was released. The loop restarts 2000 ms
                // later instead of the usual 500 ms.
                PubsubMessageAdapter.this.audioPlayer.seekTo(seekBar.getProgress());
                PubsubMessageAdapter.this.handler.sendEmptyMessageDelayed(1, 2000L);
            }
        };
        hasKeyText = false;
        // Player callbacks, each forwarded to an adapter method that updates audioHolder2.
        // onLoading and onLoadingOver do nothing beyond the redirect check.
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
                PubsubMessageAdapter.this.pauseMedia();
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
                PubsubMessageAdapter.this.onMediaCompletion();
            }

            @Override
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onMediaError();
            }

            @Override
            public void onPrepared(int duration) {
                if (RedirectProxy.redirect("onPrepared(int)", new Object[]{new Integer(duration)}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                PubsubMessageAdapter.this.onPrepare(duration);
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
        // activity is stored before getUserHeaderUrlCloud, which passes it to AppRouter.
        this.activity = activity;
        this.messages.clear();
        this.messages.addAll(items);
        getUserHeaderUrlCloud();
        this.listView = listView;
        if (lifecycleRegister != null) {
            lifecycleRegister.register(lifecycleListener);
        }

        // Runs last because it gives the new AudioPlayer the mediaListener built above. This
        // constructor leaves context unset, so init takes the inflater and dimensions from
        // activity.
        init();
    }

    /**
     * Binds a file row: an icon chosen from the file suffix, the account avatar, the file name, a
     * readable size, and tap and long-press handlers.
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
        CommonUtils.loadImage(avatarView, url, 9, defaultAvatar, defaultAvatar);
        holder.icon.setBackgroundResource(fileIcon);
        holder.title.setText(TextFormatUtils.formatText(entity.fileName));
        // The size the message gives in bytes.
        holder.sizeText.setText(entity.length != null && entity.length.matches("\\d+")
                ? android.text.format.Formatter.formatShortFileSize(activity, Long.parseLong(entity.length)) : "");
        // Copied out here so the click lambda passes the doc id as onDocumentClick's mediaId
        // argument.
        String docId = entity.docId;
        // Long press opens the "file" menu. A tap opens the local copy or downloads it first.
        holder.container.setOnLongClickListener(view -> onDocumentLongClick(entity, view));
        holder.container.setOnClickListener(view -> onDocumentClick(entity, docId, view));
    }

    /**
     * Long press on a video row's status icon. It opens the "video" menu and returns true so the
     * press is consumed and no click follows.
     */
    private boolean onVideoLongClick2(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("lambda$bindDataForVideoViewHolder$12(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{entity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        showLongClickMenu("video", entity);
        return true;
    }

    /**
     * Tap handler for a function card's status area and bottom strip. openCard stored the card url
     * as actionLayout's tag, and that url goes with the card title and msgId to
     * ContentTypeHelper.handleCardAction. Any failure, such as a missing tag or a null bean, is
     * logged and the tap does nothing.
     */
    private void onFunctionCardClick2(FunctionCardViewHolder cardHolder, NoticeCardBean cardBean, PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$setfunctionClick$18(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.NoticeCardBean,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{cardHolder, cardBean, entity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        try {
            String tag = (String) cardHolder.actionLayout.getTag();
            ContentTypeHelper.handleCardAction(activity, pubsubEntity, tag, cardBean.getTitle(), entity.msgId);
        } catch (Exception e2) {
            LogUtils.error("PubsubMessageAdapter", "tvLogoStatus Exception");
        }
    }

    /**
     * Shows the play icon tinted blue. A new drawable is fetched on each call. A null holder or
     * button skips only the final set.
     */
    private void setPlayImageColor(StreamingAudioViewHolder audioHolder) {
        if (RedirectProxy.redirect("setPlayImageColor(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder)",
                new Object[]{audioHolder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        Drawable playImage = ContextCompat.getDrawable(activity, R.drawable.common_play_fill);
        playImage.setTint(activity.getResources().getColor(R.color.pubsub_blue_default));
        if (audioHolder != null && audioHolder.playButton != null) {
            audioHolder.playButton.setImageDrawable(playImage);
        }
    }

    /**
     * Binds a streaming-audio row in one of two states. The row is live when its message is
     * currentEntity; otherwise it is shown idle. Because a live message can reappear in a
     * different recycled view after scrolling, the live branch points audioHolder2 at this holder.
     */
    private void bindDataForStreamingAudioViewHolder(StreamingAudioViewHolder holder, PubsubMessageEntity pubsubMessageEntity) {
        if (RedirectProxy.redirect("bindDataForStreamingAudioViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{holder, pubsubMessageEntity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.content.setText(TextFormatUtils.formatText(pubsubMessageEntity.fileName));
        holder.playButton.setTag(R.id.pubsub_entity, pubsubMessageEntity);
        holder.progressBar.setTag(R.id.pubsub_entity, pubsubMessageEntity);
        if (currentEntity == pubsubMessageEntity) {
            audioHolder2 = holder;
            // Playing: pause icon, seek bar enabled, and a progress refresh scheduled 500 ms from
            // now.
            if (audioPlayer.isPlaying()) {
                setPauseImageColor(holder);
                holder.progressBar.setEnabled(true);
                handler.sendEmptyMessageDelayed(1, 500L);
            } else {
                setPlayImageColor(audioHolder2);
                holder.progressBar.setEnabled(false);
            }
            // When getCurrentPosition reports 0, getLastPosition is used instead, so the bar still
            // has a position to show.
            int position = audioPlayer.getCurrentPosition();
            if (position == 0) {
                position = audioPlayer.getLastPosition();
            }
            holder.progressBar.setMax(audioDuration);
            holder.progressBar.setProgress(position);
            // Same remaining-time rule as the seek listener. Remaining equal to the full duration,
            // or zero or below, shows "00:00".
            int leftTime = audioDuration - position;
            String durationString = "00:00";
            if (leftTime > 0 && leftTime != audioDuration) {
                durationString = "-" + CommonUtils.formatDuration(leftTime);
            }
            holder.durationText.setText(durationString);
        } else {
            // Full reset, because this recycled view may have been the live row a moment ago.
            setPlayImageColor(holder);
            holder.progressBar.setEnabled(false);
            holder.progressBar.setProgress(0);
            holder.durationText.setText("00:00");
        }
    }
    private boolean isShowTime;

    /**
     * Holder for a news message with one article. bindSingleNewsData shows either titleView or
     * appTitleView depending on hideAvatar. viewNews sets the image height to 9/16 of the usable
     * width.
     */
    public static class SingleNewsViewHolder extends BaseViewHolder {
        LinearLayout container;

        TextView titleView;
        TextView appTitleView;
        ImageView imageView;
        TextView descriptionView;
        TextView descView;
        public PubsubMessageEntity entity;

        private SingleNewsViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$SingleNewsViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$SingleNewsViewHolder$PatchRedirect).isSupport;
        }
        TextView addFeedback;
    }

    /**
     * Holder for a news message with several articles. contentLayout gets one child per article,
     * and viewNews creates a new holder and view for every bind.
     */
    public static class NewsViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;

        public PubsubMessageEntity entity;

        private NewsViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Holder for a streaming-video row. rootView is the whole row, which carries the message tag
     * and the click and long-press handlers.
     */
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

    /**
     * 图文消息设置默认字号
     */
    private void setSingleNewsTextSize(SingleNewsViewHolder viewHolder) {
        // Sets scaled sizes from the UI config for the date, both title views and both description
        // views. It runs on every bind, so a changed font setting also reaches reused rows.
        if (RedirectProxy.redirect("setSingleImgTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$SingleNewsViewHolder)",
                new Object[]{viewHolder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        viewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getUiConfig().dateSize));
        viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getUiConfig().titleSize));
        viewHolder.appTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getUiConfig().titleSize));
        viewHolder.descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getUiConfig().descriptionSize));
        viewHolder.descView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getUiConfig().descriptionSize));
    }


    /**
     * 绑定流媒体类型
     */
    private void bindDataForStreamingVideoViewHolder(StreamingVideoViewHolder holder, PubsubMessageEntity entity) {
        // Binds a streaming-video row. The root view is tagged with the message for
        // itemClickListener. The cover keeps the default background until Glide delivers the
        // picture.
        if (RedirectProxy.redirect("bindDataForStreamingVideoViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingVideoViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{holder, entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.rootView.setTag(R.id.pubsub_entity, entity);
        holder.titleView.setText(TextFormatUtils.formatFileName(entity.fileName));
        final ImageView coverImage = holder.coverImage;
        coverImage.setBackgroundResource(R.drawable.pubsub_img_default_bg);

        Glide
                .with(activity)
                .load(entity.picUrl)
                .listener(
                        new RequestListener<Drawable>() {
                            {
                                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$3(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter,android.widget.ImageView)",
                                        new Object[]{PubsubMessageAdapter.this, coverImage}, this,
                                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$3$PatchRedirect).isSupport;
                            }

                            @Override
                            public boolean onResourceReady(
                                    Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                    boolean isFirstResource) {
                                RedirectProxy.Result result = RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)",
                                        new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this,
                                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$3$PatchRedirect);
                                if (result.isSupport) {
                                    return (Boolean) result.result;
                                }
                                // After a successful load the placeholder background is made
                                // transparent, unless the activity is finishing. Returning false
                                // lets Glide put the drawable into the ImageView as usual.
                                if (FileOpenChecker.isFinishing(activity)) {
                                    return false;
                                }
                                coverImage.setBackgroundResource(android.R.color.transparent);
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Drawable> target,
                                                        final boolean isFirstResource) {
                                RedirectProxy.Result result = RedirectProxy.redirect("onLoadFailed(com.bumptech.glide.load.engine.GlideException,java.lang.Object,com.bumptech.glide.request.target.Target,boolean)",
                                        new Object[]{e, model, target, new Boolean(isFirstResource)}, this,
                                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$3$PatchRedirect);
                                if (result.isSupport) {
                                    return (Boolean) result.result;
                                }
                                // On failure the default background stays. false keeps Glide's
                                // normal error handling.
                                return false;
                            }
                        })
                .into(coverImage);

        holder.rootView.setOnClickListener(itemClickListener);
        holder.rootView.setOnLongClickListener(view -> onVideoStreamLongClick(entity, view));
    }



    /**
     * Tap on an incoming image's link label. It records the click, then opens the link taken from
     * serverData, but only when that link is not empty.
     */
    private void openImageLink(PubsubMessageEntity entity, String url, View view) {
        if (RedirectProxy.redirect("lambda$bindImageFromData$33(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String,android.view.View)",
                new Object[]{entity, url, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        AnalyticsTracker.trackClick(entity, 0, 3);
        if (!TextUtils.isEmpty(url)) {
            FastClickUtil.openUrl(activity, "pubsub", url);
        }


    }

    /**
     * Reports playback analytics for the loaded audio. When the activity is finishing and the
     * player is not stopped, it sends an end event; otherwise it sends a pause event while
     * playing. The time is the current position divided by 1000 with integer division.
     */
    private void setStatServiceData() {
        if (RedirectProxy.redirect("setStatServiceData()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (FileOpenChecker.isFinishing(activity)) {
            if(pubsubEntity!=null&&currentEntity!=null&&!audioPlayer.isStopped()){
                AnalyticsTracker.trackEvent("official_play_end", "音视频播放结束",
                        "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName,
                        "type", "音频", "time", (audioPlayer.getCurrentPosition() / 1000) + "");
            }
        } else {
            if(pubsubEntity!=null&&currentEntity!=null&&audioPlayer.isPlaying()){
                AnalyticsTracker.trackEvent("official_play_pause",  "音视频暂停",
                        "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName,
                        "type", "音频", "time", (audioPlayer.getCurrentPosition() / 1000) + "");
            }
        }
    }

    /**
     * 设置数据
     */

    private void bindDataForVideoViewHolder(PubsubMessageEntity entity) {
        // Binds a video row through the videoHolder field, so getVideoView must set that field
        // first. The status icon carries the media URL as its tag, and the cover comes from
        // picUrl.
        if (RedirectProxy.redirect("bindDataForVideoViewHolder(com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        videoHolder.statusIcon.setTag(entity.mediaUrl);
        videoHolder.titleText.setText(TextFormatUtils.formatFileName(entity.fileName));
        Glide.with(activity).load(entity.picUrl).into(videoHolder.playIcon);
        AvatarLoader.setAvatarStyle(videoHolder.imageView, WelinkCoreApi.getInstance().getUiConfig().avatarStyle,
                R.id.pub_sub_chat_userhead);
        CommonUtils.loadAvatar(videoHolder.imageView, avatarUrl, 9, R.drawable.pubsub_ic_default_avatar,
                R.drawable.pubsub_ic_default_avatar);

        // A non-null length is shown through a formatted string resource. A null length hides the
        // label.
        if (entity.length != null) {
            videoHolder.durationText.setVisibility(View.VISIBLE);
            videoHolder.durationText.setText(
                    activity.getString(R.string.pubsub_video_content_length_tv, entity.length));
        } else {
            videoHolder.durationText.setVisibility(View.GONE);
        }
        // Tap plays the video. Long press on either the status icon or the cover opens the "video"
        // menu.
        videoHolder.statusIcon.setOnClickListener(view -> onVideoItemClick(entity, view));
        videoHolder.statusIcon.setOnLongClickListener(view -> onVideoLongClick2(entity, view));
        videoHolder.playIcon.setOnLongClickListener(view -> onVideoLongClick(entity, view));
        
    }

    /**
     * 设置数据
     */
    private void setStatusData(String beanData, LinearLayout topLayout) {
        // Reads the card status from serverData JSON. A missing or null "status" hides actionArea
        // on functionCardHolder and returns before any color is set. Otherwise the area is shown
        // and messageStatusCode, when present, becomes the status passed on. A JSON error leaves
        // status empty and still calls setOtherStatusColor.
        if (RedirectProxy.redirect("setStatusData(java.lang.String,android.widget.LinearLayout)",
                new Object[]{beanData, topLayout}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String status = "";

        try {
            JSONObject jsonServerData = new JSONObject(beanData);
            if(jsonServerData.isNull("status")){
                functionCardHolder.actionArea.setVisibility(View.GONE);
                return;
            }
            functionCardHolder.actionArea.setVisibility(View.VISIBLE);
            JSONObject jsonstatus = new JSONObject(jsonServerData.optString("status"));
            if (!jsonstatus.isNull("messageStatusCode")) {
                status = jsonstatus.optString("messageStatusCode");
            }
        } catch (JSONException e) {
            LogUtils.error("PubsubMessageAdapter", "setStatusData JSONException");
        }

        setOtherStatusColor(beanData, status, topLayout, functionCardHolder.cardTitle);
    }
    /**
     * 自定义卡片数据绑定
     */
    private void bindDataFunctionCardViewHolder(FunctionCardViewHolder holder, ViewGroup viewGroup) {
        // Binds a function card from the JSON in entity.text, in this order: app info, status,
        // header margin, cover image, title, description, footer, then openCard for the content
        // lines and buttons. An exception at any step skips every later step and is logged at
        // debug level.
        if (RedirectProxy.redirect("bindDataFunctionCardViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,android.view.ViewGroup)",
                new Object[]{holder, viewGroup}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        PubsubMessageEntity entity = holder.entity;

        String jsonData = entity.text;
        try {
            JSONObject json = new JSONObject(jsonData);
            String wecodeid = json.optString("wecodeID");
            FunctionCardHelper.bindAppInfo(activity, holder,wecodeid, pubsubId);

            // Must run before the margin code below, which reads the actionArea visibility this
            // call sets.
            setStatusData(entity.serverData, holder.actionArea);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.actionLayout
                    .getLayoutParams();
            // The margin follows the action area's visibility, which setStatusData has just set
            // on functionCardHolder. It is 2dp when the area is gone and -9dp when it is shown.
            if (holder.actionArea.getVisibility() == View.GONE) {
                layoutParams.topMargin = CommonUtils.dip2px(activity, 2.0F);
            } else {
                layoutParams.topMargin = CommonUtils.dip2px(activity, -9.0F);
            }
            holder.actionLayout.setLayoutParams(layoutParams);

            // Cover height scales the image to the available width. On a 1080 px screen at 3x
            // density, width is 1080 minus 276 = 804. An image reported as 400 by 200 gives 200 *
            // 804 / 400 = 402. When no width can be read, the height is 0.45 of the width, about
            // 361.
            String url = json.optString("coverImage");
            int width = ScreenUtils.getScreenWidth(activity) - DensityUtil.dp2px(92.0F);
            int swidth = CommonUtils.getImageWidth(url);
            int height = swidth > 0 ? (int) (CommonUtils.getImageHeight(url) * width * 1.0F / swidth)
                    : (int) (width * 0.45F);
            LogUtils.debug("imageUrlTest",
                    url + "\n+height = " + height + "\twidth = " + swidth);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.arrowIcon.getLayoutParams();
            // Android's optString turns a JSON null into the text "null", so that text counts as
            // no cover image, just like an empty string.
            if ("null".equals(url) || TextUtils.isEmpty(url)) {
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.arrowIcon.setVisibility(View.GONE);
            } else {
                // The height is at least 60dp, so a very wide image still gets a usable strip.
                lp.height = DensityUtil.dp2px(60.0F) > height ? DensityUtil.dp2px(60.0F) : height;
                holder.arrowIcon.setVisibility(View.VISIBLE);
                loadImage(holder.arrowIcon,url);
            }
            holder.arrowIcon.setLayoutParams(lp);

            // The title passes through CommonUtils.getText and then HTML parsing. An empty or
            // "null" result hides both the title text and its layout.
            String buttonText2 = json.optString("title");
            String linkUrl2 = CommonUtils.getText(buttonText2);
            if ("null".equals(linkUrl2) || TextUtils.isEmpty(linkUrl2)) {
                holder.actionText.setVisibility(View.GONE);
                holder.actionLayout2.setVisibility(View.GONE);


            } else {
                holder.actionLayout2.setVisibility(View.VISIBLE);

                holder.actionText.setVisibility(View.VISIBLE);
                holder.actionText.setText(JsonCardChecker.parseHtml(linkUrl2));

            }



            // The same JSON is also read into a NoticeCardBean, which supplies the card title and
            // the content list for the later steps.
            NoticeCardBean cardBean = new Gson().fromJson(jsonData, NoticeCardBean.class);

            // The description color comes from CommonUtils.getColorType. 0 or -1 gives gray and
            // any other value gives blue. A missing key, an empty value or "null" hides the text.
            if(json.has("description")){
                String buttonText3 = json.optString("description");
                String linkUrl3 = CommonUtils.getText(buttonText3);

                int linkColor3 = CommonUtils.getColorType(buttonText3);
                if (!"null".equals(linkUrl3) && !TextUtils.isEmpty(linkUrl3)) {
                    holder.buttonText3.setVisibility(View.VISIBLE);
                    holder.buttonText3.setText(JsonCardChecker.parseHtml(linkUrl3));
                    if (linkColor3 == 0 || linkColor3 == -1) {
                        holder.buttonText3
                                .setTextColor(activity.getResources().getColor(R.color.pubsub_titleBarContentColor_gray));
                    } else {
                        holder.buttonText3
                                .setTextColor(
                                        activity.getResources().getColor(R.color.pubsub_chat_bottombar_cursor_blue_bg));
                    }
                } else {
                    holder.buttonText3.setVisibility(View.GONE);
                }
            }else{
                holder.buttonText3.setVisibility(View.GONE);
            }

            // The footer is shown only when JsonCardChecker.hasContent finds something left in it,
            // so a footer made only of markup stays hidden.
            String messageEnd = json.optString("messageEnd");//页脚
            if (!TextUtils.isEmpty(messageEnd)) {
                holder.extraText.setVisibility(View.VISIBLE);
                holder.extraText.setText(JsonCardChecker.parseHtml(CommonUtils.getText(messageEnd)));
                boolean checkHtmlTag = JsonCardChecker.hasContent(CommonUtils.getText(messageEnd));

                if (!checkHtmlTag) {
                    holder.extraText.setVisibility(View.GONE);
                }
            } else {
                holder.extraText.setVisibility(View.GONE);
            }
            openCard(holder, viewGroup, entity, json, cardBean);
        } catch (Exception e) {
            LogUtils.debug("PubsubMessageAdapter", "bindDataFunctionCardViewHolder error");

        }

    }

    /**
     * Opens the image viewer. History messages open it with their own URL and size. Other messages
     * open it by account id and by the index from calculateImagePosition. Nothing opens when the
     * message is not from history and no account was found.
     */
    private void openImage(PubsubMessageEntity entity, PubsubEntity pubsubEntity, View view) {
        if (RedirectProxy.redirect("lambda$bindImageFromData$34(com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.PubsubEntity,android.view.View)",
                new Object[]{entity, pubsubEntity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (entity.isHistory) {
            Intent intent1 = new Intent(activity, ImageURLViewActivity.class);
            intent1.putExtra("PUBSUB_DETAIL_IMAGE_URL", entity.picUrl);
            intent1.putExtra("PUBSUB_DETAIL_IMAGE_WIDTH", entity.serviceImageWidth);
            intent1.putExtra("PUBSUB_DETAIL_IMAGE_HEIGHT", entity.serviceImageHeight);
            activity.startActivity(intent1);
        } else if (pubsubEntity != null) {
            int position = calculateImagePosition(entity);
            Intent intent1 = ImageURLViewActivity.createIntent(activity, pubsubEntity.pubsubId, position);
            activity.startActivity(intent1);
        }
    }

    /**
     * Opens a default card's url, but only when it is not empty.
     */
    private void openViewDefaultLink(String url, View view) {
        if (RedirectProxy.redirect("lambda$viewDefault$4(java.lang.String,android.view.View)", new Object[]{url, view},
                this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            FastClickUtil.openUrl(activity, "pubsub", url);
        }
    }

    /**
     * Adds one vertical button list to the card. size decides how many of the three title slots
     * are visible: 1, 2 or 3. setVerticalData caps size at 3 and openCard only calls it with at
     * least one button, so the default branch is never reached from those callers.
     */
    private void setVerticalButtonData2(View view, JSONArray jsonArray, int size, PubsubMessageEntity entity, NoticeCardBean cardBean,
                                        TextView... textViews) {
        if (RedirectProxy.redirect("setVerticalButtonData(android.view.View,org.json.JSONArray,int,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,android.widget.TextView[])",
                new Object[]{view, jsonArray, new Integer(size), entity, cardBean, textViews}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {

            return;
        }
        LogUtils.info(PubsubMessageAdapter.class.getName() + " # setVerticalButtonData() -> verticalBtnSize = " + size);
        switch (size) {
            case 1:
                setVerticalClick(size, jsonArray, cardBean.getTitle(), entity, textViews);
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.GONE);
                textViews[2].setVisibility(View.GONE);
                break;
            case 2:
                setVerticalClick(size, jsonArray, cardBean.getTitle(), entity, textViews);
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.GONE);
                break;
            case 3:
                setVerticalClick(size, jsonArray, cardBean.getTitle(), entity, textViews);
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The list is added to functionCardHolder's layout. viewFunctionCard empties that layout
        // on reuse, so buttons do not pile up across binds.
        functionCardHolder.verticalButtonLayout.addView(view);
    }
    private ActionCallback itemListener;

    /**
     * Binds an incoming image message. It reads holder.entity, so the caller must set entity
     * before binding. It lays out the link label and title, then hands image loading to
     * setImageToView.
     */
    private void bindImageFromData(final ImageFromViewHolder holder, final int position) {
        if (RedirectProxy.redirect("bindImageFromData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$ImageFromViewHolder,int)", new Object[]{holder, new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // holder.entity must already be set by viewImage.
        final PubsubMessageEntity entity = holder.entity;
        final String picUrl = entity.picUrl;
        holder.imageView.setAdjustViewBounds(true);
        // An empty size string counts as 0. A non-numeric value throws NumberFormatException out
        // of the bind.
        int width = TextUtils.isEmpty(entity.serviceImageWidth) ? 0 : Integer.parseInt(entity.serviceImageWidth);
        int height = TextUtils.isEmpty(entity.serviceImageHeight) ? 0 : Integer.parseInt(entity.serviceImageHeight);
        LogUtils.logInfo("jsonParser", "bindImageFromData" + width + "\t" + height);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.linkText.getLayoutParams();
        // Puts the link label 10dp from the top and right and brings it to the front, so it draws
        // over the image in the RelativeLayout.
        layoutParams2.setMargins(0, CommonUtils.dpToPx(activity, 10.0f), CommonUtils.dpToPx(activity, 10.0f), 0);
        holder.linkText.setLayoutParams(layoutParams2);
        holder.linkText.bringToFront();
        // The label shows only when CommonUtils.getServerLink finds a link in serverData.
        final String serverLink = CommonUtils.getServerLink(entity.serverData);
        if (TextUtils.isEmpty(serverLink)) {
            holder.linkText.setVisibility(View.GONE);
        } else {
            holder.linkText.setVisibility(View.VISIBLE);
        }
        holder.linkText.setOnClickListener(view -> openImageLink(entity, serverLink, view));

        // The sender name comes from PubsubManager by pubsubId and is hidden when missing or
        // blank. The local pubsubEntity found here, not the field, is what the tap handler uses
        // below.
        PubsubEntity pubsubEntity = PubsubManager.getInstance().getPubsubEntity(pubsubId);
        if (null != pubsubEntity && !TextUtils.isEmpty(pubsubEntity.getPubsubName())) {
            holder.titleText.setText(pubsubEntity.getPubsubName());
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().smallTextSize));
        holder.imageView.requestLayout();

        CommonUtils.loadImage(holder.avatarImage, avatarUrl, 9, R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);

        // hideAvatar comes from setOtherData.
        if (hideAvatar) {
            holder.avatarImage.setVisibility(View.GONE);
        } else {
            holder.avatarImage.setVisibility(View.VISIBLE);
        }

        holder.imageView.setOnClickListener(view -> openImage(entity, pubsubEntity, view));
        holder.imageView.setOnLongClickListener(view -> onImageLongClick(entity, view));

        setImageToView(holder, position, entity, picUrl);
    }

    /**
     * Sets the title and tap handler for each of the first size buttons. The buttons are parsed
     * once with getFunctionCardButtons, and each view gets the FunctionCardBtn at the same index.
     * A JSONException on one entry is logged and the loop goes on with the next.
     */
    private void setVerticalClick(int size, final JSONArray btnList, String pubsubId, final PubsubMessageEntity entity, TextView... views) {
        if (RedirectProxy.redirect("setVerticalClick(int,org.json.JSONArray,java.lang.String,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.widget.TextView[])", new Object[]{new Integer(size), btnList, pubsubId, entity, views}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        List<FunctionCardBtn> buttonList = getFunctionCardButtons(btnList);
        for (int i = 0; i < size; i++) {
            try {
                JSONObject jsonObject = btnList.getJSONObject(i);
                String btnTitle = jsonObject.optString("btnTitle");
                String formatButtonTitle = CommonUtils.formatButtonTitle(btnTitle);
                views[i].setText(formatButtonTitle);

                FunctionCardBtn functionCardBtn = buttonList.get(i);
                views[i].setOnClickListener(v -> onVerticalClick(entity, functionCardBtn, v));
            } catch (JSONException e) {
                LogUtils.logError("PubsubMessageAdapter", "setVerticalClick error");
            }
        }
    }

    /**
     * Binds a self-sent image. The frame size comes from the stored image size. When no size is
     * stored, the frame is 108 by 80 dp until parseImageToView records the real bitmap size.
     */
    private void bindImageToData(final ImageToViewHolder holder, final int position) {
        if (RedirectProxy.redirect("bindImageToData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$ImageToViewHolder,int)", new Object[]{holder, new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        final PubsubMessageEntity entity = holder.entity;
        ViewGroup.LayoutParams lp2 = holder.imageView.getLayoutParams();
        int width = entity.image_width;
        int height = entity.image_height;
        //默认图片宽高
        if (height == 0) {
            lp2.width = CommonUtils.dpToPx(activity, 108);
            lp2.height = CommonUtils.dpToPx(activity, 80);
        } else {
            lp2.width = width;
            lp2.height = height;
        }

        // The sender title comes from the manager lookup by pubsubId. Its absence or a blank name
        // hides the title.
        PubsubEntity pubsubEntity = PubsubManager.getInstance().getPubsubEntity(pubsubId);
        if (null != pubsubEntity && !TextUtils.isEmpty(pubsubEntity.getPubsubName())) {
            holder.titleView.setText(pubsubEntity.getPubsubName());
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().smallTextSize));
        holder.imageView.requestLayout();
        CommonUtils.loadImage(holder.avatarImage, avatarUrl2, 9, R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);
        // SENDING shows the spinner, FAIL shows the resend icon, SUCCEED shows neither. Any other
        // state leaves both as the reused view had them.
        if ("SENDING".equals(entity.sendState)) {
            holder.resendImage.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else if ("FAIL".equals(entity.sendState)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.resendImage.setVisibility(View.VISIBLE);
        } else if ("SUCCEED".equals(entity.sendState)) {
            holder.progressBar.setVisibility(View.GONE);
            holder.resendImage.setVisibility(View.GONE);
        }
        // The viewer and menu handlers capture the local lookup result. The resend icon asks for
        // confirmation before resending.
        holder.imageView.setOnClickListener(view -> openImageViewer(entity, pubsubEntity, view));
        holder.imageView.setOnLongClickListener(view -> onImageLongClick2(entity, view));
        //tv_resend
        holder.resendImage.setOnClickListener(view -> onResendClick(entity, position, view));

        // The default background stays until parseImageToView's listener clears it.
        holder.imageView.setBackgroundResource(R.drawable.pubsub_img_default_bg);
        parseImageToView(holder, position, entity, entity.picUrl);
    }

    /**
     * Long press on an incoming image. It opens the "image" menu and consumes the press.
     */
    private boolean onImageLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindImageFromData$35(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        showLongClickMenu("image", entity);
        return true;
    }

    /**
     * Long press on a default JSON card. It opens the "pubsub_default" menu and consumes the
     * press.
     */
    private boolean onDefaultLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$viewDefault$5(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        showLongClickMenu("pubsub_default", entity);
        return true;
    }

    /**
     * Builds the vertical button list for a card. A new list is inflated with no parent on every
     * bind, and up to three titles are sized with the scaled medium text size.
     */
    private void setVerticalData(FunctionCardViewHolder holder, PubsubMessageEntity entity, NoticeCardBean cardBean, JSONArray btnList) {
        if (RedirectProxy.redirect("setVerticalData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,org.json.JSONArray)", new Object[]{holder, entity, cardBean, btnList}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        int size = btnList.length();
        final int buttonSize = Math.min(size, 3);
        // 绘制每个按钮的标题、描述
        View vertical = inflater.inflate(R.layout.pubsub_vertical_function_card_btnlist, null);
        TextView btnTitle1 = vertical.findViewById(R.id.iv_functionCard_vertical_btnList_title_one);
        TextView btnTitle2 = vertical.findViewById(R.id.iv_functionCard_vertical_btnList_title_two);
        TextView btnTitle3 = vertical.findViewById(R.id.iv_functionCard_vertical_btnList_title_three);
        btnTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().mediumTextSize));
        btnTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().mediumTextSize));
        btnTitle3.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().mediumTextSize));
        setVerticalButtonData2(vertical, btnList, buttonSize, entity, cardBean, btnTitle1, btnTitle2, btnTitle3);
        // Shows the vertical button list and hides the horizontal button row, so only one button
        // style is visible.
        holder.verticalButtonLayout.setVisibility(View.VISIBLE);
        holder.horizontalButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Adds one child to contentLayout for every article in newsList. viewNews gives this method a
     * new holder each time, so the layout starts empty.
     */
    private void bindMoreNewsData(List<PubsubMessageEntity.News> newsList, NewsViewHolder holder) {
        if (RedirectProxy.redirect("bindMoreNewsData(java.util.List,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$NewsViewHolder)", new Object[]{newsList, holder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // holder.entity is the parent message that the tap and long-press handlers report on.
        PubsubMessageEntity entity = holder.entity;
        View middleView;
        final int size = newsList.size();

        for (int i = 0; i < size; i++) {
            PubsubMessageEntity.News item = newsList.get(i);
            String newsTitle = item.getNewsTitle();
            // An empty normalized URL means that article shows no picture.
            String normalizeUrl = CommonUtils.normalizeUrl(item.newsPicUrl);
            // Only the first item uses the headline layout. All later items come from
            // getMiddleView.
            if (i == 0) {
                // 头条资讯
                middleView = inflater.inflate(R.layout.pubsub_item_for_chat_msg_many_news_headtitle, holder.contentLayout, false);
                setMiddleViewListeners(entity, middleView, i, item);
                TextView middleTitle = middleView.findViewById(R.id.tv_middle_news_title);
                TextView mtextTitle = middleView.findViewById(R.id.tv_title);
                LinearLayout cardLayout = middleView.findViewById(R.id.card_ll);
                mtextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().largeTextSize));
                middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().largeTextSize));
                ImageView middleImage = middleView.findViewById(R.id.iv_middle_news_head);
                // 16dp * 2
                int res = ScreenUtils.getScreenWidth(activity) - DensityUtil.dipToPx(32.0f);
                // The picture fills the width minus 16dp on each side and is 9/16 of that high. A
                // 1080 px screen at 3x density gives 984 by 553.
                ViewGroup.LayoutParams layoutParams = middleImage.getLayoutParams();
                layoutParams.width = res;
                layoutParams.height = (int) (res * 0.5625f);
                middleImage.setLayoutParams(layoutParams);

                // Shows the headline through setNotificationCenterData, which picks the title
                // layout from hideAvatar.
                setNotificationCenterData(newsTitle, middleTitle, mtextTitle, cardLayout);
                if (!TextUtils.isEmpty(normalizeUrl)) {
                    middleImage.setBackgroundResource(R.drawable.pubsub_new_image_default_big_bg);

                    RoundCornerHelper roundCornerHelper = new RoundCornerHelper(activity, 8f);
                    roundCornerHelper.setCorners(false, false, true, true);

                    // Center-crops the picture and rounds its corners by 8 px. On success the
                    // placeholder background is cleared unless the activity is no longer valid.
                    // Returning false lets Glide set the bitmap.
                    Glide.with(activity).asBitmap().load(normalizeUrl).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).listener(new RequestListener<Bitmap>() {
                        {
                            RedirectProxy.redirect("PubsubMessageAdapter$10(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter,android.widget.ImageView)", new Object[]{PubsubMessageAdapter.this, middleImage}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$10$PatchRedirect);
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource data_1, boolean isFirstResource) {
                            RedirectProxy.Result result = RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)", new Object[]{bitmap, model, target, data_1, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$10$PatchRedirect);
                            if (result.isSupport) {
                                return (Boolean) result.result;
                            }
                            if (FileOpenChecker.isActivityInvalid(activity)) {
                                return false;
                            } else {
                                middleImage.setBackgroundResource(R.color.pubsub_transparent);
                                return false;
                            }
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            RedirectProxy.Result result = RedirectProxy.redirect("onLoadFailed(com.bumptech.glide.load.engine.GlideException,java.lang.Object,com.bumptech.glide.request.target.Target,boolean)", new Object[]{exception, model, target, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$10$PatchRedirect);
                            if (result.isSupport) {
                                return (Boolean) result.result;
                            }
                            return false;
                        }
                    }).into(middleImage);
                }
            } else {
                // 其余资讯
                middleView = getMiddleView(holder, size, i, newsTitle, normalizeUrl, item);
            }
            // Headline and body items are added in list order, so the headline is always first.
            holder.contentLayout.addView(middleView);
        }
    }

    /**
     * Sizes the video row's date, title and length text from the scaled text sizes. It reads the
     * videoHolder field set by getVideoView.
     */
    private void setVideoTextSize() {
        if (RedirectProxy.redirect("setVideoTextSize()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        videoHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().smallTextSize));
        videoHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().largeTextSize));
        videoHolder.durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().mediumTextSize));
    }

    /**
     * Holder for self-sent images. coverImage and resendImage are the same send-fail icon, whose
     * plain tag is progressBar so the resend path can show the spinner.
     */
    public static class ImageToViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        public TextView titleView;
        ImageView toAvatar, coverImage, imageView;
        ImageView avatarImage;
        ImageView resendImage;
        ProgressBar progressBar;

        private ImageToViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect).isSupport;
        }
        public TextView textView;
        ImageView avatarView;
        ImageView statusView;

    }

    /**
     * Holder for incoming images. linkText overlays the image and shows only when serverData
     * carries a link.
     */
    public static class ImageFromViewHolder extends BaseViewHolder {
        public TextView titleText;
        public PubsubMessageEntity entity;
        public TextView linkText;
        public RelativeLayout container;
        ImageView imageView;
        ImageView avatarImage;

        private ImageFromViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageFromViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageFromViewHolder$PatchRedirect).isSupport;
        }
        public TextView nameText;
        public TextView textView;
        public RelativeLayout layout;
        ImageView avatarView;
        public TextView timeText;
    }

    public interface ViewLifecycle {
        void bindView(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    /**
     * Holder for notice rows. content shows the notice sentence built by setBizCodeText.
     */
    public static class NoticeViewHolder extends BaseViewHolder {
        TextView content;

        private NoticeViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$NoticeViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NoticeViewHolder$PatchRedirect).isSupport;
        }
        TextView noticeText;
    }

    /**
     * Binds a single-article news row. A long press opens the "single_news" menu. The picture
     * loads with 1 px rounded corners over a default background that is cleared on success.
     */
    private void bindSingleNewsData(PubsubMessageEntity.News news, SingleNewsViewHolder testNewsViewHolder) {
        PubsubMessageEntity entity1 = testNewsViewHolder.entity;
        testNewsViewHolder.container.setOnLongClickListener(e -> onSingleNewsLongClick(entity1, e));

        String newsPicUrl = CommonUtils.formatUrl(news.newsPicUrl);
        if (TextUtils.isEmpty(newsPicUrl)) {
            testNewsViewHolder.imageView.setVisibility(View.GONE);
        } else {
            testNewsViewHolder.imageView.setVisibility(View.VISIBLE);
            testNewsViewHolder.imageView.setBackgroundResource(R.drawable.pubsub_new_image_default_big_bg);
            Glide.with(activity)
                    .asBitmap().load(newsPicUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource) {
                            if (FileOpenChecker.isActivityInvalid(activity)) {
                                return false;
                            }
                            testNewsViewHolder.imageView.setBackgroundResource(R.color.pubsub_transparent);
                            return false;
                        }
                    }).into(testNewsViewHolder.imageView);
        }

        // An empty description hides its view. Otherwise the text goes through
        // JsonCardChecker.formatNewsText.
        if (!TextUtils.isEmpty(news.getDescription())) {
            testNewsViewHolder.descriptionView.setVisibility(View.VISIBLE);
            testNewsViewHolder.descriptionView.setText(
                    JsonCardChecker.formatNewsText(news.getDescription()));
        } else {
            testNewsViewHolder.descriptionView.setVisibility(View.GONE);
        }

        // With hideAvatar, the title moves to appTitleView and the description may take 3 lines.
        // Otherwise titleView carries the title and the description is capped at 2 lines. descView
        // is hidden in both cases.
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

    /**
     * Opens the viewer for a self-sent image, with the same two routes as openImage. History
     * messages use their own URL and size, and other messages use the account id with an index
     * counted from the newest image.
     */
    private void openImageViewer(PubsubMessageEntity entity, PubsubEntity pubsub, View view) {
        if (entity.isHistory) {
            Intent intent = new Intent(activity, ImageURLViewActivity.class);
            intent.putExtra("PUBSUB_DETAIL_IMAGE_URL", entity.picUrl);
            intent.putExtra("PUBSUB_DETAIL_IMAGE_WIDTH", entity.serviceImageWidth);
            intent.putExtra("PUBSUB_DETAIL_IMAGE_HEIGHT", entity.serviceImageHeight);
            activity.startActivity(intent);
        } else if (pubsub != null) {
            int pos = calculateImagePosition(entity);
            Intent intent = ImageURLViewActivity
                    .createIntent(activity, pubsub.pubsubId, pos);
            activity.startActivity(intent);
        }
    }

    /**
     * Long press on an audio row. It opens the "audioPlay" menu and consumes the press.
     */
    private boolean onAudioLongClick(PubsubMessageEntity entity, View view) {
        showLongClickMenu("audioPlay", entity);
        return true;
    }

    /**
     * Sizes a streaming-video row's date and title from the font config.
     */
    private void setVideoTextSize2(StreamingVideoViewHolder streamingVideoViewHolder) {
        streamingVideoViewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().subTextSize));
        streamingVideoViewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().titleTextSize));
    }

    /**
     * Binds a text message from others through the textFromHolder field, which getTextView sets
     * just before. The avatar and long press are set before the null check, so a message with no
     * text still gets both.
     */
    private void bindTextFromData(PubsubMessageEntity entity) {
        ImageView imageView = textFromHolder.avatar;
        String url = avatarUrl2;
        int def = R.drawable.pubsub_ic_default_avatar;
        CommonUtils.loadImage(imageView, url, 9, def,
                def);
        textFromHolder.textLayout.setOnLongClickListener(e -> onTextLongClick(entity, e));

        if (entity.text == null) {
            return;
        }

        // The sender line shows the account name found by pubsubId and is hidden when there is
        // none.
        PubsubEntity pubsub = PubsubManager.getInstance().getPubsub(pubsubId);
        if (pubsub == null || TextUtils.isEmpty(pubsub.getPubsubName())) {
            textFromHolder.contentText.setVisibility(View.GONE);
        } else {
            textFromHolder.contentText.setVisibility(View.VISIBLE);
            textFromHolder.contentText.setText(pubsub.getPubsubName());
        }

        // Applies the saved expand state and the formatted text. The listener writes every later
        // expand or collapse back to the entity and to textStatusMap.
        textFromHolder.textLayout.setTextStatus(entity.textStatus);

        textFromHolder.textLayout.setText(
                JsonCardChecker.formatMessageText(entity.text));
        textFromHolder.textLayout.setOnStatusChangedListener((view, status) -> onTextStatusChanged(entity, view, status));
    }

    /**
     * Sizes a notice row's date and text with the same secondary size.
     */
    private void setNoticeTextSize(NoticeViewHolder noticeViewHolder) {
        noticeViewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().subTextSize));
        noticeViewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getFontConfig().subTextSize));
    }

    /**
     * Binds a text message sent by the current user through the textHolder field. It uses the same
     * send-state rules as self-sent images: spinner while sending, resend icon on failure, neither
     * on success.
     */
    private void bindTextToData(PubsubMessageEntity entity, int position) {
        ImageView imageView = textHolder.avatar;
        String url = avatarUrl;
        int def = R.drawable.pubsub_ic_default_avatar;
        CommonUtils.loadImage(imageView, url, 9, def, def);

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
        // The resend icon carries its spinner as a tag and opens the resend confirmation. Long
        // press on the icon or on the text opens the "text" menu.
        textHolder.sendFailIcon.setOnClickListener(e -> toggleDownload(entity, position, e));
        textHolder.animatedIcon.setOnLongClickListener(e -> onTextLongClick2(entity, e));
        textHolder.textLayout.setOnLongClickListener(e -> onTextLongClick3(entity, e));

        textHolder.textLayout.setTextStatus(entity.textStatus);

        textHolder.textLayout.setText(
                JsonCardChecker.formatMessageText(entity.text));

        textHolder.textLayout.setOnStatusChangedListener((view, status) -> updateTextStatus(entity, view, status));
    }

    /**
     * Long press on a self-sent image. It opens the "image" menu and consumes the press.
     */
    private boolean onImageLongClick2(PubsubMessageEntity entity, View view) {
        showLongClickMenu("image", entity);
        return true;
    }

    /**
     * Gives each incoming text view its own WebLinkTextWatcher, which rewrites link spans after
     * every text change.
     */
    private TextWatcher createTextWatcher(TextView textView) {
        return new WebLinkTextWatcher(activity, textView, pubsubEntity);
    }

    /**
     * Wires a function card's taps. Long press on the header opens the "functionCard" menu. A tap
     * on the header goes to onNoticeFunctionClick, and taps on the status area or the bottom strip
     * go to onFunctionCardClick2. All three read the url stored on actionLayout.
     */
    private void setFunctionClickListeners(FunctionCardViewHolder functionCardViewHolder,
            PubsubMessageEntity entity,
            NoticeCardBean master) {
        functionCardViewHolder.actionLayout.setOnLongClickListener(e -> onFunctionCardLongClick(entity, e));
        functionCardViewHolder.actionLayout.setOnClickListener(e -> onNoticeFunctionClick(master, entity, e));
        functionCardViewHolder.actionArea.setOnClickListener(e -> onFunctionCardClick2(functionCardViewHolder, master, entity, e));
        functionCardViewHolder.bottomLayout.setOnClickListener(e -> onFunctionCardClick2(functionCardViewHolder, master, entity, e));
    }

    /**
     * Position of the entity among the image messages, counted from the last one.
     */
    private int calculateImagePosition(PubsubMessageEntity entity) {
        // maxSize counts the image messages and pos is the index of this one among them. For a
        // list of image A, text, image B, image C, B gives maxSize 3 and pos 1, so the result is 3
        // - 1 - 1 = 1. A message not in the list keeps pos 0 and gets maxSize - 1. An empty list
        // gives -1.
        int maxSize = 0;
        int pos = 0;
        if (messages != null) {
            for (PubsubMessageEntity item : messages) {
                if ("image".equals(item.msgType) || MessageType.FILE_IMAGE.getValue().equals(item.msgType)) {
                    if (item == entity) {
                        pos = maxSize;
                    }
                    maxSize += 1;
                }
            }
        }
        return maxSize - pos - 1;
    }

    /**
     * Shows a toast from a bilingual JSON message, choosing "EN" or "CN" by the current language.
     * Text that is not JSON shows a fixed string resource instead.
     */
    private void tipMessage(String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            ToastUtils.show(activity.getString(R.string.pubsub_center_notification_satus));
            LogUtils.error("PubsubMessageAdapter", "tipMessage error");
            return;
        }

        String enNotifyTips = message.optString("EN");
        String cnNotifyTips = message.optString("CN");
        if (LanguageUtil.isEnglish()) {
            ToastUtils.show(enNotifyTips);
        } else {
            ToastUtils.show(cnNotifyTips);
        }
    }

    /**
     * Asks before resending. OK hands the spinner, icon, msgId and position to onRetryConfirmed,
     * and Cancel only closes the dialog.
     */
    private void createAlertDialog(ProgressBar sendImageProgressBar, ImageView iv, String msgId, int position) {
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setTitle(activity.getString(R.string.pubsub_share_dialog_attention));
        dialog.setMessage(
                activity.getString(R.string.pubsub_chat_resend_confirm));
        dialog.setPositiveButton(activity.getString(R.string.pubsub_ok),
                (di, which) -> onRetryConfirmed(sendImageProgressBar, iv, msgId, position, di, which));
        dialog.setNegativeButton(activity.getString(R.string.pubsub_w3s_cancel),
                (di, which) -> di.dismiss());
        dialog.show();
    }

    /**
     * Resend tap on a self-sent image. It reads the spinner from the icon's tag and opens the
     * confirmation.
     */
    private void onResendClick(PubsubMessageEntity entity, int position, View e) {
        ImageView iv = (ImageView) e;
        ProgressBar sendImageProgressBar = (ProgressBar) iv.getTag();
        createAlertDialog(sendImageProgressBar, iv, entity.msgId, position);
    }

    /**
     * Gives each self-sent text view its own WebLinkTextWatcher.
     */
    private TextWatcher createEditWatcher(TextView textView) {
        return new WebLinkTextWatcher(activity, textView, pubsubEntity);
    }

    /**
     * Delay, in ms, between progress refreshes while audio plays.
     */
    private static final long HANDLER_AUDIO_UPDATE_TIME = 500;

    public interface ItemLifecycle {
        void attach(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    public interface ItemLifecycleRegistry {
        void register(ItemLifecycle lifecycle);
    }

    /**
     * Holder for downloadable audio rows. initAudioViewHolder points durationText at the same view
     * as titleText, so a known length replaces the file name on screen.
     */
    public static class AudioViewHolder extends BaseViewHolder {
        TextView titleText;
        ImageView userHead;
        ImageView playIcon;
        TextView durationText;
        ImageView imageView;
        ImageView avatarView;

        private AudioViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$AudioViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioViewHolder$PatchRedirect).isSupport;
        }
        ImageView avatar;
        TextView duration;
        ImageView icon, statusIcon;
    }

    /**
     * Handles a player error only when FileOpenChecker.isInstalled returns false. It then shows a
     * toast, stops the loop, resets the live row and clears audioHolder2 and currentEntity. When
     * isInstalled returns true, nothing changes.
     */
    private void onMediaError() {
        if (RedirectProxy.redirect("onMediaError()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        boolean install = FileOpenChecker.isInstalled(activity);
        if (!install) {
            CommonUtils.showToast(R.string.pubsub_pub_media_look_failed, Prompt.NORMAL);
            handler.removeMessages(1);

            if (audioHolder2 != null) {
                if (audioHolder2.playButton.getAnimation() != null) {
                    audioHolder2.playButton.getAnimation().cancel();
                    audioHolder2.playButton.clearAnimation();
                }

                setPlayImageColor(audioHolder2);
                audioHolder2.progressBar.setProgress(0);
                audioHolder2.progressBar.setEnabled(false);
                audioHolder2.durationText.setText("00:00");
            }
            audioHolder2 = null;
            currentEntity = null;
        }
    }

    /**
     * One step of the progress loop. The row is updated only while its R.id.pubsub_entity tag is
     * still currentEntity, so a holder rebound to another message is left alone.
     */
    private void updateAudioProgress() {
        if (RedirectProxy.redirect("updateAudioProgress()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (audioHolder2 != null) {
            Object tag = audioHolder2.progressBar.getTag(R.id.pubsub_entity);
            boolean flag = tag instanceof PubsubMessageEntity && ((PubsubMessageEntity) tag) == currentEntity;

            if (flag) {
                int position = audioPlayer.getCurrentPosition();
                audioHolder2.progressBar.setProgress(position);

                // show the remaining time, or 00:00 before start and after the end
                int remain = audioDuration - position;
                // For example, duration 200000 and position 50000 give a remainder of 150000 and
                // the label "-" plus formatDuration(150000).
                String remainTime = "00:00";
                if (remain > 0 && remain != audioDuration) {
                    String time = CommonUtils.formatDuration(remain);
                    remainTime = "-" + time;
                }
                audioHolder2.durationText.setText(remainTime);
            }
        }

        // The next step is scheduled only while playing, so a pause, a stop or the end of the
        // track ends the loop.
        if (audioPlayer.isPlaying()) {
            handler.sendEmptyMessageDelayed(1, HANDLER_AUDIO_UPDATE_TIME);
        }
    }

    /**
     * Opens the long-press menu for a message through LongClickHelper. The position is always -1
     * and the shared player is passed along.
     */
    private void showLongClickMenu(String source, PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("createMenuDialog(java.lang.String,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{source, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        LongClickHelper.createMenuDialog(activity, source, entity, -1, audioPlayer);
    }

    /**
     * Builds or reuses an app card row. Reuse empties buttonLayout. appContent is the same view as
     * appName, and resultLayout is the same view as appFooter. The entity is stored on the holder
     * before binding.
     */
    private View getAppCardView(View view, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewAppCard(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{view, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View convert = view;
        AppCardViewHolder holder;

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
            holder.appContent = holder.appName;
            holder.expandText = (ExpandTextView) convert.findViewById(R.id.tv_app_card_messageResult);
            holder.appFooter = (LinearLayout) convert.findViewById(R.id.ll_app_card_messageResult);
            holder.resultLayout = holder.appFooter;
            holder.linkText = (TextView) convert.findViewById(R.id.tv_expand);
            holder.buttonLayout = (LinearLayout) convert.findViewById(R.id.chat_msg_item_app_card_body);
            holder.buttonText = (TextView) convert.findViewById(R.id.tv_app_card_message_end);
            holder.moreText = (TextView) convert.findViewById(R.id.tv_app_public_account_name);
            holder.timeText = (TextView) convert.findViewById(R.id.tv_detail);
            convert.setTag(holder);
        } else {
            holder = (AppCardViewHolder) convert.getTag();
            holder.buttonLayout.removeAllViews();
        }

        setAppCardTextSize(holder);

        holder.entity = entity;
        bindAppCardViewHolder(holder);

        AvatarLoader.applyHeadStyle(convert, WelinkCoreApi.getInstance().getSettings().headStyle, R.id.iv_app_card_message_logo);
        return convert;
    }

    /**
     * Builds or reuses a downloadable audio row. Both branches leave the audioHolder field
     * pointing at this row's holder, which setAudioTextSize and bindDataForAudioViewHolder read.
     */
    private View getAudioView(View view, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewAudio(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{view, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View convert = view;

        if (convert == null || !(convert.getTag() instanceof AudioViewHolder)) {
            convert = initAudioViewHolder();
        } else {
            audioHolder = (AudioViewHolder) convert.getTag();
        }

        setAudioTextSize();

        bindDataForAudioViewHolder(entity);

        return convert;
    }

    /**
     * Long press on a single-article news row. It opens the "single_news" menu with position 0.
     */
    private boolean onSingleNewsLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindSingleNewsData$39(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }

        LongClickHelper.createMenuDialog(activity, "single_news", entity, 0, audioPlayer);
        return true;
    }

    /**
     * Gives one article view its tap and long-press handlers. pos is the article's index within
     * the message.
     */
    private void setMiddleViewListeners(final PubsubMessageEntity entity, final View v, final int pos, final PubsubMessageEntity.News news) {
        if (RedirectProxy.redirect("middleViewListener(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View,int,com.huawei.works.publicaccount.entity.PubsubMessageEntity$News)", new Object[]{entity, v, new Integer(pos), news}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        v.setOnClickListener(view -> onNewsClick(news, entity, pos, view));
        v.setOnLongClickListener(view -> onNewsLongClick(entity, pos, view));
    }

    /**
     * Long press on incoming text. It opens the "text" menu and consumes the press.
     */
    private boolean onTextLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindTextFromData$2(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }

        showLongClickMenu("text", entity);
        return true;
    }

    /**
     * Play-button tap on a streaming-audio row. Tapping the loaded message again toggles play and
     * pause. Tapping another message stops the old one, resets its row and starts the new one.
     */
    private void onAudioPlayClick(View v) {
        if (RedirectProxy.redirect("onAudioPlayClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        Object data = v.getTag(R.id.pubsub_entity);
        Object holder = v.getTag(R.id.pubsub_holder);

        if (data instanceof PubsubMessageEntity && holder instanceof StreamingAudioViewHolder) {
            PubsubMessageEntity entity = (PubsubMessageEntity) data;
            StreamingAudioViewHolder streamingAudioViewHolder = (StreamingAudioViewHolder) holder;
            if (entity == currentEntity) {
                // Pausing needs no network, so isPlaying is checked first. Starting or resuming
                // needs a network, and without one a toast is shown instead.
                boolean hasNet = audioPlayer.isPlaying() || NetworkUtils.isNetworkAvailable();
                if (hasNet) {
                    audioPlayer.playOrPause();
                } else {
                    CommonUtils.showToast(R.string.pubsub_network_unavailable, Prompt.NORMAL);
                }
            } else {
                // stop(false) ends the old track before the data source is replaced.
                if (currentEntity != null) {// 切换播放声音文件
                    audioPlayer.stop(false);
                }

                if (audioHolder2 != null) {
                    if (audioHolder2.playButton.getAnimation() != null) {
                        audioHolder2.playButton.getAnimation().cancel();
                        audioHolder2.playButton.clearAnimation();
                    }
                    setPlayImageColor(audioHolder2);
                    audioHolder2.progressBar.setProgress(0);
                    audioHolder2.progressBar.setEnabled(false);
                    audioHolder2.durationText.setText("00:00");
                }

                // The new entity and holder are stored before playback starts, so
                // onMediaCompletion, onMediaError and the progress tick all act on the new row.
                currentEntity = entity;
                audioHolder2 = streamingAudioViewHolder;
                // The audio URL comes from CommonUtils.getAudioUrl. entity.text is read as a
                // NoticeCardBean only to find the content type for analytics, and a null bean
                // gives an empty title. pubsubEntity must be non-null here.
                String url = CommonUtils.getAudioUrl(entity);
                NoticeCardBean noticeCardBean = new Gson().fromJson(entity.text, NoticeCardBean.class);
                AnalyticsTracker.track("official_view", "查看公众号文章", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", entity.fileName, "content_type", ContentTypeHelper.getContentType(noticeCardBean == null ? "" : noticeCardBean.getTitle()), "url", url, "type", "音频");
                // playOrPause on a fresh source starts playback. The player's callbacks then move
                // the row through loading, start and progress.
                audioPlayer.setDataSource(url);
                audioPlayer.playOrPause();
            }
        }
    }

    /**
     * Builds a generic JSON card row. Text that passes JsonCardChecker.isValid gets a card with
     * title, time and description. Anything else gets an empty untagged TextView, for which
     * getView adds no send time.
     */
    private View getDefaultView(View v, PubsubMessageEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewDefault(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity)", new Object[]{v, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        View view = v;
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
                holder.titleText = holder.title;
                holder.sourceText = holder.desc;
                holder.timeText = holder.content;
                holder.itemView = view.findViewById(R.id.view_bottom_line);
                view.setTag(holder);
            } else {
                holder = (ContentViewHolder) view.getTag();
            }

            setDefaultTextSize(holder);

            try {
                JSONObject json = new JSONObject(entity.text);
                // display title
                holder.title.setText(CommonUtils.formatText(json.optString("title")));

                // display time
                String timeStr = json.optString("messageTime");
                // An empty messageTime hides the time line.
                if (TextUtils.isEmpty(timeStr)) {
                    holder.content.setVisibility(View.GONE);
                } else {
                    // messageTime must be a number. Other text throws NumberFormatException, which
                    // the catch below logs, leaving the description and tap handlers of this row
                    // unset.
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

                // Tap opens the card's url. Long press opens the "pubsub_default" menu.
                holder.container.setOnClickListener(v_card -> openViewDefaultLink(clickUrl, v_card));
                holder.container.setOnLongClickListener(v_card -> onDefaultLongClick(entity, v_card));

            } catch (Exception e2) {
                LogUtils.error("json error");
            }
        } else {
            view = new TextView(activity);
        }
        return view;
    }

    /**
     * Parses the card's button array into FunctionCardBtn objects. A missing or null urlType or
     * body becomes "", and method becomes "get". btnUrl comes from optString. An entry that is not
     * an object is logged and left out, so the result can be shorter than the array.
     */
    @SuppressWarnings("unchecked")
    private List<FunctionCardBtn> getFunctionCardButtons(JSONArray array) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFunctionCardViewHorizontalBtns(org.json.JSONArray)", new Object[]{array}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List<FunctionCardBtn>) result.result;
        }

        List<FunctionCardBtn> buttons = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String title = CommonUtils.formatText(jsonObject.optString("btnTitle"));
                String url = jsonObject.optString("btnUrl");
                String urlType = !jsonObject.isNull("urlType") ? jsonObject.optString("urlType") : "";
                String body = !jsonObject.isNull("body") ? jsonObject.optString("body") : "";
                String method = !jsonObject.isNull("method") ? jsonObject.optString("method") : "get";
                buttons.add(new FunctionCardBtn(title, url, urlType, body, method));
            } catch (JSONException e2) {
                LogUtils.warn("PubsubMessageAdapter", "getFunctionCardViewHorizontalBtns JSONException");
            }
        }
        return buttons;
    }

    /**
     * Builds or reuses a file row. Both the row and its container carry the holder as tag. The
     * head style, text sizes and data are applied on every call.
     */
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
            holder.timeText = holder.dateText;
            holder.itemView = view.findViewById(R.id.view_bottom_line);
            holder.avatar = (ImageView) view.findViewById(R.id.iv_user_head);
            holder.container = (RelativeLayout) view.findViewById(R.id.rl_pub_sub_chat_document);
            holder.icon = (ImageView) view.findViewById(R.id.iv_pub_sub_chat_document);
            holder.title = (TextView) view.findViewById(R.id.tv_pub_sub_chat_document_name);
            holder.sizeText = (TextView) view.findViewById(R.id.tv_pub_sub_chat_document_size);
            // the binders read the send time and the head view under these names
            holder.timeText = holder.dateText;
            holder.avatar = (ImageView) view.findViewById(R.id.iv_user_head);
            holder.container.setTag(holder);
            view.setTag(holder);
        } else {
            holder = (DocumentViewHolder) view.getTag();
        }

        AvatarLoader.applyHeadStyle(view, WelinkCoreApi.getInstance().getSettings().headStyle, R.id.iv_user_head);

        setDocumentTextSize(holder);
        bindDataForDocumentViewHolder(holder, entity);

        return view;
    }

    /**
     * Playback reached the end. The live row goes back to idle at "00:00" and the loop stops. The
     * end event is reported only when a message is still loaded, with the full duration in
     * seconds.
     */
    private void onMediaCompletion() {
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

        setPlayImageColor(audioHolder2);
        audioHolder2.progressBar.setEnabled(false);
        audioHolder2.progressBar.setProgress(0);
        audioHolder2.durationText.setText("00:00");
        handler.removeMessages(1);

        if (currentEntity == null) {
            return;
        }
        AnalyticsTracker.track("official_play_end", "音视频播放结束", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "音频", "time", audioDuration / 1000 + "");
    }//记住每条消息的textview是展开还是收起

    /**
     * Builds or reuses a function card row and makes it the current functionCardHolder. Inflating
     * with the parent and false gives the row proper layout params without attaching it.
     */
    private View viewFunctionCard(View view, PubsubMessageEntity data, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewFuntionCard(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.ViewGroup)",
                new Object[]{view, data, parent}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        if (null != view && view.getTag() instanceof FunctionCardViewHolder) {
            functionCardHolder = (FunctionCardViewHolder) view.getTag();
            functionCardHolder.bodyLayout.removeAllViews();
            functionCardHolder.verticalButtonLayout.removeAllViews();
        } else {
            functionCardHolder = new FunctionCardViewHolder();
            view = inflater.inflate(R.layout.pubsub_chat_msg_item_function_card, parent, false);

            // function card top layout
            functionCardHolder.dateText = view.findViewById(R.id.tv_send_time);
            // timeText is the same view as dateText.
            functionCardHolder.timeText = functionCardHolder.dateText;
            functionCardHolder.itemView = view.findViewById(R.id.view_bottom_line);

            functionCardHolder.actionLayout = view.findViewById(R.id.ll_function_card);
            functionCardHolder.cardRoot = view.findViewById(R.id.ll_function_card_top);
            functionCardHolder.actionArea = view.findViewById(R.id.tv_function_card_logo_status);
            functionCardHolder.cardTag = view.findViewById(R.id.tv_function_card_status);
            functionCardHolder.cardIcon = view.findViewById(R.id.iv_function_card_Logo);
            functionCardHolder.cardTitle = view.findViewById(R.id.iv_function_card_Name);
            functionCardHolder.cardSubtitle = view.findViewById(R.id.iv_function_public_account_name);
            functionCardHolder.moreText = view.findViewById(R.id.tv_card_detail);

            functionCardHolder.actionText = view.findViewById(R.id.tv_function_card_title);
            TextStyleHelper.apply(functionCardHolder.actionText);
            functionCardHolder.actionText2 = view.findViewById(R.id.tv_function_card_desc);
            functionCardHolder.buttonText3 = view.findViewById(R.id.tv_function_card_content);
            functionCardHolder.arrowIcon = view.findViewById(R.id.tv_function_img);
            // function card bottom layout
            functionCardHolder.bottomLayout = view.findViewById(R.id.ll_function_card_detail);
            functionCardHolder.bodyLayout = view.findViewById(R.id.chat_msg_item_function_card_body);
            functionCardHolder.extraText = view.findViewById(R.id.tv_function_card_message_end);
            functionCardHolder.verticalButtonLayout = view.findViewById(R.id.ll_function_card_vertical_btnList);
            functionCardHolder.horizontalButtonLayout = view.findViewById(R.id.ll_function_card_horizontal_btnList);

            functionCardHolder.actionLayout2 = view.findViewById(R.id.tv_function_card_title_layout);

            view.setTag(functionCardHolder);
        }
        // The text size is applied and the entity stored before binding, because
        // bindDataFunctionCardViewHolder reads holder.entity.
        setFunctionCardTextSize(functionCardHolder);
        functionCardHolder.entity = data;
        bindDataFunctionCardViewHolder(functionCardHolder, parent);
        AvatarLoader.load(view, WelinkCoreApi.getInstance().getUser().avatarUrl, R.id.iv_function_card_Logo);
        return view;
    }

    /**
     * Adds one key/value line to the card body and returns the running widest key width.
     * funValueText holds the key view and funNameText holds the value view. When isRefresh is
     * true, the first line uses the emphasized layout and is not measured; other lines add their
     * key view to funName and their value view to funValue for setNoticeData.
     */
    private int getMaxWidth(FunctionCardViewHolder functionCardHolder, ViewGroup parent, NoticeCardBean cardBean,
                             boolean isRefresh, JSONArray actionList, int max,
                             List<View> funName, List<View> funValue, int childPosition,
                             LinearLayout.LayoutParams layoutParams) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMaxWidth(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,android.view.ViewGroup,com.huawei.works.publicaccount.entity.NoticeCardBean,boolean,org.json.JSONArray,int,java.util.List,java.util.List,int,android.widget.LinearLayout$LayoutParams)",
                new Object[]{functionCardHolder, parent, cardBean, new Boolean(isRefresh), actionList, new Integer(max),
                funName, funValue, new Integer(childPosition), layoutParams}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        View funValueView;
        TextView funNameText;
        TextView funValueText;
        boolean isNeedComputeMaxWidth;
        if (isRefresh && childPosition == 0) {
            funValueView = inflater.inflate(R.layout.pubsub_first_item_function_card_body, null);
            funValueText = funValueView.findViewById(R.id.tv_function_card_body_key);
            funNameText = funValueView.findViewById(R.id.tv_function_card_body_value);
            // The emphasized first line gets a 6dp top margin. Later lines get 5dp.
            layoutParams.topMargin = CommonUtils.dp2px(activity, 6.0F);
            isNeedComputeMaxWidth = false;//第一个不需要算最大宽度
        } else {
            funValueView = inflater.inflate(R.layout.pubsub_chat_mag_item_function_card_body, parent, false);
            // top margin
            if (childPosition != 0) {
                layoutParams.topMargin = CommonUtils.dp2px(activity, 5.0F);
            }
            // function name + function value
            funValueText = funValueView.findViewById(R.id.tv_function_card_body_key);
            funNameText = funValueView.findViewById(R.id.tv_function_card_body_value);
            funName.add(funValueText);
            funValue.add(funNameText);
            funValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
            isNeedComputeMaxWidth = true;
        }
        funValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
        funNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
        // Reads the bean's entry at the same index as the JSON line. A bean with fewer entries
        // throws, and setNoticeData catches that per line.
        String keySource = cardBean.contentList.get(childPosition).getKey();
        String valueSource = cardBean.contentList.get(childPosition).getValue();
        if (!TextUtils.isEmpty(keySource)) {
            hasKeyText = true;//只要有一条有key就设为true
            funValueText.setText(JsonCardChecker.formatText(keySource.trim()));//去掉了key前后的空格
            if (isNeedComputeMaxWidth) {
                // measure(0, 0) measures without limits, giving the key's natural width. Keys of
                // 120, 200 and 150 px leave max at 200.
                funValueText.measure(0, 0);
                max = Math.max(max, funValueText.getMeasuredWidth());
            }
            funValueText.setVisibility(View.VISIBLE);
        } else {
            if (childPosition == 0 && !isRefresh) { //如果第一条没有key，也不是首次刷新，需要重新设置textsize
                funNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
            }
            funValueText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(valueSource)) {
            funNameText.setText(JsonCardChecker.formatText(valueSource.trim()));//去掉了value前后的空格
            funNameText.setVisibility(View.VISIBLE);
        } else {
            funNameText.setVisibility(View.GONE);
        }
        // Each line is added with the params passed in, so its top margin sticks.
        functionCardHolder.bodyLayout.addView(funValueView, layoutParams);
        functionCardHolder.bodyLayout.setVisibility(View.VISIBLE);
        return max;
    }

    // 记录文本消息展开/收起的状态
    private void onTextStatusChanged(PubsubMessageEntity entity, View view, ExpandedTextView.ExpandedTextStatus textStatus) {
        if (RedirectProxy.redirect("lambda$bindTextFromData$3(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View,com.huawei.works.publicaccount.ui.widget.ExpandedTextView$ExpandedTextStatus)",
                new Object[]{entity, view, textStatus}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        entity.textStatus = textStatus;
        textStatusMap.put(entity.msgId, textStatus);
    }

    /**
     * Player paused. The live row shows the play icon with the seek bar disabled and the loop
     * stops, but the progress stays where it is. Analytics runs only while a message is loaded.
     */
    private void pauseMedia() {
        if (RedirectProxy.redirect("onMediaPause()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (null == audioHolder2) {
            return;
        }

        if(audioHolder2.playButton.getAnimation() != null) {
            audioHolder2.playButton.getAnimation().cancel();
            audioHolder2.playButton.clearAnimation();
        }
        setPlayImageColor(audioHolder2);
        audioHolder2.progressBar.setEnabled(false);

        handler.removeMessages(1);

        if (null == currentEntity) {
            return;
        }
        // The reported time is the current position divided by 1000 with integer division, so
        // 95400 becomes "95". pubsubEntity must be non-null here.
        long time = audioPlayer.getCurrentPosition();
        AnalyticsTracker.track("official_play_pause", "\u97f3\u89c6\u9891\u6682\u505c", "name",
            pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "\u97f3\u9891", "time", "" + time / 1000);
    }

    /**
     * 获得图片的布局视图
     */
    private View viewImage(View view, PubsubMessageEntity data, int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewImage(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int)",
                new Object[]{view, data, new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        if (CommonUtils.isSelfSender(data.msgSender)) {
            ImageToViewHolder holder = null;
            if (null != view && view.getTag() instanceof ImageToViewHolder) {
                holder = (ImageToViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.pubsub_chat_image_item_right, null);
                holder = new ImageToViewHolder();
                holder.dateText = view.findViewById(R.id.tv_send_time);
                holder.itemView = view.findViewById(R.id.view_bottom_line);
                holder.avatarImage = view.findViewById(R.id.iv_user_head);
                holder.imageView = view.findViewById(R.id.iv_chat_right_content);


                holder.coverImage = view.findViewById(R.id.iv_chat_msg_send_fail);
                holder.resendImage = holder.coverImage;
                holder.progressBar = view.findViewById(R.id.chat_msg_sending_bar);
                // The resend handler finds the spinner through this tag.
                holder.coverImage.setTag(holder.progressBar);


                holder.titleView = view.findViewById(R.id.tv_user_name);
                view.setTag(holder);
            }
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
            holder.entity = data;
            bindImageToData(holder, position);
        } else {
            ImageFromViewHolder holder = null;
            if (null != view && view.getTag() instanceof ImageFromViewHolder) {
                holder = (ImageFromViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.pubsub_chat_image_item_left, null);
                holder = new ImageFromViewHolder();
                holder.dateText = view.findViewById(R.id.tv_send_time);
                holder.itemView = view.findViewById(R.id.view_bottom_line);
                holder.avatarImage = view.findViewById(R.id.iv_user_head);
                holder.imageView = view.findViewById(R.id.iv_chat_left_content);
                holder.linkText = view.findViewById(R.id.tv_image_link);

                holder.titleText = view.findViewById(R.id.tv_user_name);
                holder.timeText = view.findViewById(R.id.tv_detail);
                holder.container = view.findViewById(R.id.rl_detail_layout);
                view.setTag(holder);
            }
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
            holder.entity = data;
            bindImageFromData(holder, position);
        }
        // AvatarLoader.load runs on both layouts, which share the R.id.iv_user_head id.
        AvatarLoader.load(view, WelinkCoreApi.getInstance().getUser().avatarUrl, R.id.iv_user_head);
        return view;
    }

    /**
     * 圖文消息中啊的图文部分
     *
     * @param totalCount 一共的条数，用来计算是否是最后一条
     * @param position   当前是第几条消息
     */
    private View getMiddleView(NewsViewHolder viewHolder, int totalCount, int position,
                                String title, String imageUrl, PubsubMessageEntity.News news) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMiddleView(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$NewsViewHolder,int,int,java.lang.String,java.lang.String,com.huawei.works.publicaccount.entity.PubsubMessageEntity$News)",
                new Object[]{viewHolder, new Integer(totalCount), new Integer(position), title, imageUrl, news}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Inflated against contentLayout without attaching, so the item gets that layout's params.
        // bindMoreNewsData adds it itself.
        View view = inflater.inflate(R.layout.pubsub_item_for_chat_msg_many_news_body, viewHolder.contentLayout, false);

        setMiddleViewListeners(viewHolder.entity, view, position, news);
        TextView titleText = view.findViewById(R.id.tv_middle_news_content);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().newsTextSize));
        ImageView newsImageView = view.findViewById(R.id.iv_middle_news_content);

        View bottomLine = view.findViewById(R.id.view_divider_line);


        titleText.setText(JsonCardChecker.formatText(title));

        // The last item drops its divider and takes the bottom background, so the list closes with
        // the card's lower edge.
        if (position == totalCount - 1) { // 最后一个没有bottom line
            bottomLine.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.pubsub_many_news_bottom_selector);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.pubsub_many_news_middle_selector);
        }

        if (TextUtils.isEmpty(imageUrl)) {
            newsImageView.setVisibility(View.GONE);
        } else {
            newsImageView.setVisibility(View.VISIBLE);
            newsImageView.setBackgroundResource(R.drawable.pubsub_new_image_default_small_bg);
            // Loads into a SimpleTarget that sets the bitmap on newsImageView by hand. The
            // listener clears the small placeholder background once the bitmap arrives, unless the
            // activity is dead.
            Glide.with(activity).asBitmap().load(imageUrl).listener(new RequestListener<Bitmap>() {
                {
                    RedirectProxy.redirect("PubsubMessageAdapter$12(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter,android.widget.ImageView)",
                            new Object[]{PubsubMessageAdapter.this, newsImageView}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$12$PatchRedirect);
                }

                public boolean handleImageReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)",
                            new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$12$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    if (FileOpenChecker.isActivityDead(activity)) {
                        return false;
                    } else {
                        newsImageView.setBackgroundResource(R.color.pubsub_transparent);
                        return false;
                    }
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("onResourceReady(java.lang.Object,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)",
                            new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$12$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    return handleImageReady(resource, model, target, dataSource, isFirstResource);
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("onLoadFailed(com.bumptech.glide.load.engine.GlideException,java.lang.Object,com.bumptech.glide.request.target.Target,boolean)",
                            new Object[]{e, model, target, new Boolean(isFirstResource)}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$12$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    return false;
                }
            }).into(new SimpleTarget<Bitmap>() {
                {
                    RedirectProxy.redirect("PubsubMessageAdapter$11(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter,android.widget.ImageView)",
                            new Object[]{PubsubMessageAdapter.this, newsImageView}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$11$PatchRedirect);
                }

                public void applyBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,com.bumptech.glide.request.transition.Transition)",
                            new Object[]{resource, transition}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$11$PatchRedirect).isSupport) {
                        return;
                    }
                    newsImageView.setImageBitmap(resource);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)",
                            new Object[]{resource, transition}, this,
                            RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$11$PatchRedirect).isSupport) {
                        return;
                    }
                    applyBitmap(resource, transition);
                }
            });
        }

        return view;
    }

    /**
     * Log tag for this adapter.
     */
    private static final String TAG = "PubsubMessageAdapter";
    /**
     * Label for no time left or not yet started.
     */
    private static final String TIME_INIT = "00:00";

    public interface ItemLifecycleListener {
        void attach(View view);

        void onDestroy();

        void onPause();

        void onResume();
    }

    /**
     * Called when playback actually begins. It ends the loading spin started in
     * onMediaStartPrepare, swaps to the pause icon and lets the user seek.
     */
    private void onMediaStart2() {
        if (RedirectProxy.redirect("onMediaStart()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (audioHolder2 == null) {
            return;
        }
        if (audioHolder2.playButton.getAnimation() != null) {
            audioHolder2.playButton.getAnimation().cancel();
            audioHolder2.playButton.clearAnimation();
        }
        setPauseImageColor(audioHolder2);
        audioHolder2.progressBar.setEnabled(true);
        // Schedules the first progress refresh in 500 ms.
        handler.sendEmptyMessageDelayed(1, 500L);
        if (currentEntity == null) {
            return;
        }
        int duration = audioPlayer.getCurrentPosition();
        // A bar still at 0 means playback is starting from the beginning, and a start event with
        // time "0" is sent. Otherwise a resume event reports the position in whole seconds.
        if (audioHolder2.progressBar.getProgress() == 0) {
            AnalyticsTracker.trackEvent("official_play_start", "音视频开始", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "音频", "time", "0");
        } else {
            AnalyticsTracker.trackEvent("official_play_replay", "音视频继续播放", "name", pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "音频", "time", (duration / 1000) + "");
        }
    }

    /**
     * Builds a news row. Several articles always get a new view that is never tagged. getView
     * therefore does not call setMsgSendDate for it, so the date is set here instead. One article
     * reuses a tagged single-news view. An empty list binds nothing and returns convertView as
     * given.
     */
    private View viewNews(View convertView, PubsubMessageEntity item, int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("viewNews(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int)", new Object[]{convertView, item, new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        List<PubsubMessageEntity.News> newsList = item.newsList;
        if (newsList.size() > 1) {
            NewsViewHolder holder;
            holder = new NewsViewHolder();
            convertView = inflater.inflate(R.layout.pubsub_chat_msg_item_many_middle_news, null);

            holder.dateText = convertView.findViewById(R.id.tv_send_time);
            holder.itemView = convertView.findViewById(R.id.view_bottom_line);
            holder.contentLayout = convertView.findViewById(R.id.ll_many_middle_news);
            setMsgSendDate(item, holder, position);

            holder.entity = item;

            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().fontSize));

            bindMoreNewsData(newsList, holder);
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

                // The picture gets the screen width minus 32dp, with a height of 9/16 of that. 984
                // px wide gives 553 px.
                int width = CommonUtils.getScreenWidth(activity) - CommonUtils.dip2px(activity, 32.0F);
                singleNewsHolder.imageView.getLayoutParams().height = width * 9 / 16;
                convertView.setTag(singleNewsHolder);
            }
            singleNewsHolder.entity = item;
            goDetail(singleNewsHolder, news);
            setSingleNewsTextSize(singleNewsHolder);
            bindSingleNewsData(news, singleNewsHolder);
        }
        return convertView;
    }

    /**
     * Resend tap on self-sent text. Like onResendClick, it reads the spinner from the icon's tag
     * and opens the confirmation.
     */
    private void toggleDownload(PubsubMessageEntity item, int position, View v) {
        if (RedirectProxy.redirect("lambda$bindTextToData$6(com.huawei.works.publicaccount.entity.PubsubMessageEntity,int,android.view.View)", new Object[]{item, new Integer(position), v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView ivRetry = (ImageView) v;
        ProgressBar pb = (ProgressBar) ivRetry.getTag();
        createAlertDialog(pb, ivRetry, item.msgId, position);
    }

    /**
     * The player is preparing. The live row's button shows the loading image, spinning with a
     * linear interpolator. The animation is loaded once and reused for every later prepare.
     */
    private void onMediaStartPrepare() {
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
     * Builds a notice row. null text hides the row. JSON text gives eventType and the sentence for
     * the current language, zh_CN or en_US.
     */
    private View viewNotice(View convertView, PubsubMessageEntity item, int position) {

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
                convertView.setVisibility(View.GONE);
                return convertView;
            } else {
                JSONObject jsonObject = new JSONObject(text);
                eventType = jsonObject.optString("eventType");
                if (LocaleUtils.isChinese()){
                    eventStr = jsonObject.optString("zh_CN");
                }else {
                    eventStr = jsonObject.optString("en_US");
                }
            }
        } catch (JSONException e) {
            LogUtils.error(TAG, "viewNotice error");
        }

        setNoticeTextSize(holder);
        setBizCodeText(holder, eventType, eventStr, position);
        return convertView;
    }

    /**
     * The player knows the track length. It is stored in both audioDuration and durationInt,
     * becomes the seek bar's maximum, and sets the first remaining-time label. The label shows
     * "00:00" while the position is 0.
     */
    private void onPrepare(int duration) {
        if (RedirectProxy.redirect("onPrepare(int)", new Object[]{new Integer(duration)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (audioHolder2 == null) {
            return;
        }
        audioDuration = duration;
        durationInt = duration;
        audioHolder2.progressBar.setMax(duration);

        int elapsed = duration - audioPlayer.getCurrentPosition();
        String timeText = TIME_INIT;
        if (elapsed > 0 && elapsed != duration) {
            timeText = "-" + CommonUtils.formatTime(elapsed);
        }
        audioHolder2.durationText.setText(timeText);
    }

    /**
     * Builds or reuses a streaming-audio row. New holders get the shared seek and click listeners
     * and tag the bar and button with the holder. Every bind refreshes the text size, the state
     * and the long-press menu.
     */
    private View viewStreamingAudio(View convertView, PubsubMessageEntity item) {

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

        bindDataForStreamingAudioViewHolder(holder, item);
        convertView.setOnLongClickListener((View v) -> onAudioLongClick(item, v));
        return convertView;
    }

    /**
     * Asks the contacts module, through AppRouter.openUri, for the current user's avatar URL. The
     * user id is passed through Uri.encode. On success the result is cast to String and stored by
     * setUserHeaderImageCloud, which refreshes the list. A failure leaves the default avatar.
     */
    private void getUserHeaderUrlCloud() {
        if (RedirectProxy.redirect("getUserHeaderUrlCloud()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String userId = Uri.encode(LoginManager.getInstance().getUserId(), "UTF-8");
        AppRouter.getInstance().openUri(activity,
                "method://welink.contacts/getUserIconUrl?bundleName=welink.contact&userId="+userId
                , new OpenUriCallback() {
                    {
                        boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$1(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport;
                    }

                    @Override
                    public void success(Object o) {
                        if (RedirectProxy.redirect("success(java.lang.Object)", new Object[]{o}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        onUrlReceived(
                                (String) o);
                    }

                    public void onUrlReceived(String url) {
                        if (RedirectProxy.redirect("success(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                        setUserHeaderImageCloud(url);
                    }

                    @Override
                    public void failure(Exception e) {
                        if (RedirectProxy.redirect("failure(java.lang.Exception)", new Object[]{e}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$1$PatchRedirect).isSupport) {
                            return;
                        }
                    }
                });
    }

    /**
     * Long press on a self-sent text's icon. It opens the "text" menu and consumes the press.
     */
    private boolean onTextLongClick2(PubsubMessageEntity item, View v) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("lambda$bindTextToData$7(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{item, v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        showLongClickMenu("text",item);
        return true;
    }

    /**
     * Completes a function card from its JSON. It stores the url and the isForward flag (default
     * true), wires the taps, lays out the content lines and the buttons, then decides on the
     * bottom strip.
     */
    private void openCard(FunctionCardViewHolder holder, ViewGroup btnContainer, PubsubMessageEntity item, JSONObject body, NoticeCardBean card) {
        if (RedirectProxy.redirect("openCard(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,android.view.ViewGroup,com.huawei.works.publicaccount.entity.PubsubMessageEntity,org.json.JSONObject,com.huawei.works.publicaccount.entity.NoticeCardBean)", new Object[]{holder, btnContainer, item, body, card}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String url = body.optString("url");
        item.isForward = body.optBoolean("isForward", true);
        holder.actionLayout.setTag(url);
        setFunctionClickListeners(holder,item,card);
        boolean firstEmphasis = body.optBoolean("isFirstEmphasis", false);
        JSONArray contentList = body.optJSONArray("contentList");

        String btnType = body.optString("btnType");

        JSONArray btnList = body.optJSONArray("btnList");

        // A missing or empty contentList hides the body.
        if (contentList == null || contentList.length() == 0) {
            holder.bodyLayout.setVisibility(View.GONE);
        } else {
            setNoticeData(holder, btnContainer, card, firstEmphasis, contentList);
        }
        if (btnList == null || btnList.length() <= 0) {
            holder.horizontalButtonLayout.setVisibility(View.GONE);
            holder.verticalButtonLayout.setVisibility(View.GONE);
        } else {
            // btnType "vertical" or "horizontal" picks the button style. Any other value hides
            // both.
            if (TextUtils.equals(btnType, "vertical")) {
                setVerticalData(holder, item, card, btnList);
            } else if (TextUtils.equals(btnType, "horizontal")) {
                setHorizontalData(holder, item, card, btnList);
            } else {
                holder.horizontalButtonLayout.setVisibility(View.GONE);
                holder.verticalButtonLayout.setVisibility(View.GONE);
            }
        }
        // The bottom strip shows only when there are no usable buttons and the url is neither
        // empty nor the "null" that optString makes from a JSON null.
        if (btnList == null || TextUtils.isEmpty(btnType) || TextUtils.isEmpty(btnList.toString()) || btnList.length() <= 0) {
            if (!"null".equals(url) && !TextUtils.isEmpty(url)) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLayout.setVisibility(View.GONE);
            }
        } else {
            holder.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds or reuses a streaming-video row.
     */
    private View viewStreamingVideo(View convertView, PubsubMessageEntity item) {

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

            int width = CommonUtils.getScreenWidth(activity) - CommonUtils.dip2px(activity, 32.0F);
            // The cover is 168/328 as high as it is wide. 984 px wide gives 504 px.
            holder.coverImage.getLayoutParams().height = width * 168 / 328;

            convertView.setTag(holder);
        }

        setVideoTextSize2(holder);

        bindDataForStreamingVideoViewHolder(holder, item);
        return convertView;
    }

    /**
     * Sets the single-article row's tap to open that article for the parent message.
     */
    private void goDetail(SingleNewsViewHolder holder, PubsubMessageEntity.News news) {
        if (RedirectProxy.redirect("goDetail(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$SingleNewsViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity$News)", new Object[]{holder, news}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        PubsubMessageEntity entity = holder.entity;
        holder.container.setOnClickListener((View v) -> onNewsClick(news, entity, v));
    }

    /**
     * Opens a downloaded file through MDM. Any exception shows a warning prompt instead.
     */
    private void openFile4(String filePath) {
        if (RedirectProxy.redirect("openFile(java.lang.String)", new Object[]{filePath}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        try {
            MDM.api().openFile(activity,filePath);
        } catch (Exception e) {
            CommonUtils.showPrompt(R.string.pubsub_mjet_document_open_file_failure, Prompt.WARNING);
        }

    }

    private ContentViewHolder contentHolder;

    private int imageMaxHeight;


    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Loads a self-sent image capped at imageMaxWidth by imageMaxHeight, center-cropped with 8dp
     * corners and cached on disk. The placeholder shows while loading and on error.
     */
    private void parseImageToView(ImageToViewHolder holder, int position, PubsubMessageEntity messageEntity, String imageUrl) {
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .placeholder(placeholder).error(placeholder)
                .override(imageMaxWidth, imageMaxHeight)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtil.dp2px(8.0F)))
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource source, boolean isFirstResource) {
                        if (ActivityUtils.isInvalid(activity)) return false;
                        holder.imageView.setBackgroundResource(R.color.pubsub_transparent);
                        // Size unknown so far: let the view wrap the bitmap and remember its size
                        if (messageEntity.image_height == 0) {
                            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                            layoutParams.width = -2;
                            layoutParams.height = -2;
                            holder.imageView.requestLayout();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            messageEntity.image_width = width;
                            messageEntity.image_height = height;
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
                        return false;
                    }
                }).into(holder.imageView);
    }

    /**
     * Runs a card button by its type. "action" fires a request only when the message has no
     * wecodeId or has "officialAccount". "actionV2" always fires a request with its own body and
     * method. Any other type opens the button url with the card title. A JSON error in the card
     * text is logged.
     */
    private void handleFunctionCardViewClick(Activity activity, PubsubEntity pubsubEntity, PubsubMessageEntity messageEntity, FunctionCardBtn cardBtn) {
        try {
            String actionType = cardBtn.getType();
            if ((TextUtils.isEmpty(messageEntity.wecodeId) || TextUtils.equals(messageEntity.wecodeId, "officialAccount")) && TextUtils.equals(actionType, "action")) {
                handleActionButtonClick(cardBtn.getUrl());
            } else if (TextUtils.equals(actionType, "actionV2")) {
                handleActionV2ButtonClick(cardBtn.getUrl(), cardBtn.getBody(), cardBtn.getMethod());
            } else {
                String text = messageEntity.text;
                String title = new JSONObject(text).optString("title");
                ContentTypeHelper.open(activity, pubsubEntity, cardBtn.getUrl(), title, messageEntity.msgId);
            }
        } catch (JSONException e) {
            LogUtils.warn("PubsubMessageAdapter", "handleFunctionCardViewClick JSONException");
        }
    }

    /**
     * Opens the file when it is already on disk. Otherwise it downloads the file, except when
     * messageType is 2 or 6. The constructors set messageType to 0 or leave it at that default.
     */
    private void openOrDownloadFile(String url, String fileName, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            openFile4(filePath);
        } else if (messageType != 2 && messageType != 6) {
            downloadFile(url, fileName, filePath);
        }
    }

    /**
     * Records a self-sent text's expand state, like onTextStatusChanged.
     */
    private void updateTextStatus(PubsubMessageEntity data, View view, ExpandedTextView.ExpandedTextStatus status) {
        data.textStatus = status;
        textStatusMap.put(data.msgId, status);
    }

    /**
     * Long press on self-sent text. It opens the "text" menu and consumes the press.
     */
    private boolean onTextLongClick3(PubsubMessageEntity entity, View view) {
        showLongClickMenu("text", entity);
        return true;
    }

    /**
     * Builds or reuses a text row. The textFromHolder or textHolder field is set before the sizing
     * and binding calls, which read that field instead of a parameter.
     */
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
                // Each incoming text view gets its own link watcher, created when
                // ExpandedTextLayout asks for one.
                textFromHolder.textLayout.setTextWatcherCreator(textView -> createTextWatcher(textView));
                textFromHolder.contentText = (TextView) view.findViewById(R.id.iv_public_account_name);
                textFromHolder.expandedText = textFromHolder.textLayout.getContentView();
                textFromHolder.timeText = textFromHolder.dateText;
                textFromHolder.subText = textFromHolder.contentText;
                view.setTag(textFromHolder);
            }
            setFromPubsubTextSizeAndColor();
            bindTextFromData(messageEntity);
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
                textHolder.expandedText = textHolder.textLayout.getContentView();
                textHolder.timeText = textHolder.dateText;
                textHolder.textLayout.setTextWatcherCreator(textView -> createEditWatcher(textView));
                textHolder.animatedIcon = (ImageView) view.findViewById(R.id.iv_animated);
                textHolder.sendFailIcon = (ImageView) view.findViewById(R.id.iv_chat_msg_send_fail);
                textHolder.progressBar = (ProgressBar) view.findViewById(R.id.chat_msg_sending_bar);
                textHolder.sendFailIcon.setTag(textHolder.progressBar);
                view.setTag(textHolder);
            }
            setFromMeTextSizeAndColor();
            bindTextToData(messageEntity, position);
        }
        AvatarLoader.loadAvatar(view, WelinkCoreApi.getInstance().getUserInfo().userId, R.id.iv_user_head);
        return view;
    }

    /**
     * Builds or reuses a video row and leaves the videoHolder field pointing at its holder for the
     * sizing and binding that follow.
     */
    private View getVideoView(View convertView, PubsubMessageEntity data) {
        View view;
        if (convertView != null && convertView.getTag() instanceof VideoViewHolder) {
            videoHolder = (VideoViewHolder) convertView.getTag();
            view = convertView;
        } else {
            view = initVideoViewHolder();
        }
        setVideoTextSize();
        bindDataForVideoViewHolder(data);
        return view;
    }

    /**
     * Fires a card "action" request to the button url. The reply is read as an
     * ApprovalMessageBean, whose message shows as a toast when it is not empty. A null bean or a
     * request error is only logged.
     */
    private void handleActionButtonClick(final String url) {
        PubsubNetworkClient pubsubNetworkClient = new PubsubNetworkClient(url);

        HttpManager.getInstance().enqueue(pubsubNetworkClient, new PubsubApi<String>(true) {

            @Override
            public void onResponse(String data) {
                ApprovalMessageBean bean =
                        new Gson().fromJson(data, ApprovalMessageBean.class);
                if (bean != null) {
                    showApprovalMessage(bean.message);
                } else {
                    LogUtils.error(getClass().getName() + " # onResponse() -> ApprovalMessageBean is null");
                }
            }

            @Override
            public void onError(int errorType) {
                LogUtils.error(getClass().getName() + " # onError() -> errorType = " + errorType);
            }
        });
    }

    /**
     * Fires an "actionV2" request with the button's body. The method text, matched ignoring case,
     * sets the request method: get 0, post 2, put 4, delete 6. Any other text leaves the client's
     * own default. Success and failure each show a toast.
     */
    private void handleActionV2ButtonClick(String url, String body, String method) {
        PubsubNetworkClient pubsubNetworkClient = new PubsubNetworkClient(body, url);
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
                ToastHelper.show(R.string.pubsub_operation_succeeded);
            }

            @Override
            public void onError(int errorType) {
                ToastHelper.show(R.string.pubsub_operation_failed);
                LogUtils.error(getClass().getName() + " # onError() -> errorType = " + errorType);
            }
        });
    }

    /**
     * 加载卡片图片
     */
    private void loadImage(ImageView iconView, String imageUrl) {
        // Loads a card cover into functionCardHolder.arrowIcon, with 8 px rounded corners and the
        // shared placeholder, bypassing the memory cache.
        if (RedirectProxy.redirect("parseImg(android.widget.ImageView,java.lang.String)", new Object[]{iconView, imageUrl}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        ScreenUtils.getScreenWidth(activity);
        DensityUtil.dp2px(162.0F);
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(8)))//圆角
                .skipMemoryCache(true)
                .into(functionCardHolder.arrowIcon);
    }


    /**
     * Creates the player with mediaListener and the activity's window, and creates the handler. It
     * takes the inflater, the image size limits and the placeholder from context when a context
     * was passed in, and from activity otherwise.
     */
    private void init() {
        if (RedirectProxy.redirect("init()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        audioPlayer = new AudioPlayer(activity);
        audioPlayer.setCallback(mediaListener);
        audioPlayer.setWindow(activity.getWindow());
        // The handler holds the adapter only weakly.
        handler = new AudioUiHandler(this);
        cacheManager = ImageLoader.getInstance();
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
        PubsubEntity pubsub = PubsubManager.getInstance().getPubsubById(pubsubId);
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

    /**
     * Inflates a downloadable audio row and caches it in the audioHolder field.
     */
    private View initAudioViewHolder() {
        RedirectProxy.Result result = RedirectProxy.redirect("initAudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        audioHolder = new AudioViewHolder();
        View view = inflater.inflate(R.layout.pubsub_chat_msg_item_audio, null);
        audioHolder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
        audioHolder.itemView = view.findViewById(R.id.view_bottom_line);
        audioHolder.icon = (ImageView) view.findViewById(R.id.pub_sub_chat_userhead);
        audioHolder.titleText = (TextView) view.findViewById(R.id.audio_title);
        audioHolder.durationText = audioHolder.titleText;
        audioHolder.playIcon = (ImageView) view.findViewById(R.id.audio_show_image);
        audioHolder.statusIcon = (ImageView) view.findViewById(R.id.audio_show_image_btn);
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
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        pubsubObserver.reSendMessage(id, index);
        dialog.dismiss();
    }

    private void setAppCardTextSize(AppCardViewHolder holder) {
        if (RedirectProxy.redirect("setAppCardTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder)", new Object[]{holder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The unit is sp, so sizes follow the user's font scale. Titles use
        // the primary size, body content the secondary size and metadata the tertiary size.
        holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.appTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().primarySize));
        holder.appDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.expandText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.appContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().secondarySize));
        holder.moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        holder.moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
    }

    /**
     * Inflates a video row and caches it in the videoHolder field.
     */
    private View initVideoViewHolder() {
        RedirectProxy.Result result = RedirectProxy.redirect("initVideoViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        videoHolder = new VideoViewHolder();
        View view = inflater.inflate(R.layout.pubsub_chat_msg_item_video, null);
        videoHolder.dateText = (TextView) view.findViewById(R.id.tv_send_time);
        videoHolder.itemView = view.findViewById(R.id.view_bottom_line);
        videoHolder.imageView = (ImageView) view.findViewById(R.id.pub_sub_chat_userhead);
        videoHolder.titleText = (TextView) view.findViewById(R.id.video_title);
        videoHolder.playIcon = (ImageView) view.findViewById(R.id.video_show_image);
        videoHolder.statusIcon = (ImageView) view.findViewById(R.id.video_show_image_btn);
        videoHolder.durationText = (TextView) view.findViewById(R.id.video_length);
        view.setTag(videoHolder);
        return view;
    }

    /**
     * Sizes the audio row's date and title, reading the audioHolder field.
     */
    private void setAudioTextSize() {
        if (RedirectProxy.redirect("setAudioTextSize()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        audioHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        audioHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().primarySize));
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

    /**
     * Sizes a streaming-audio row's date, time and title.
     */
    private void setStreamingAudioTextSize(StreamingAudioViewHolder streamHolder) {
        if (RedirectProxy.redirect("setAudioTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder)", new Object[]{streamHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        streamHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        streamHolder.durationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().tertiarySize));
        streamHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getFontConfig().primarySize));
    }

    /**
     * Reports whether the activity is finishing or destroyed.
     */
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
        if (news.href != null) {
            AnalyticsTracker.report(entity, 0, 3);
            if (CommonUtils.isBlank(news.href)) {
                LongClickHelper.startNewsDetailsActivity(activity, entity, news, 0);
            } else {
                String url = CommonUtils.appendFrom(news.href, "welink.pubsub_msg");
                if (!TextUtils.isEmpty(entity.isWelcomeMsg) && entity.isWelcomeMsg.equals("0")
                        && entity.isNotificationCenterPubsubNode()) {
                    // An href that already has a query takes "&" and any other takes "?".
                    if (url.contains("?")) {
                        url = url + "&content_view=simple";
                    } else {
                        url = url + "?content_view=simple";
                    }
                }
                UrlLauncher.open(activity, "pubsub", url);
                // Opening comes before the read mark, which needs pubsubEntity and is skipped when
                // it is null.
                PubsubEntity pubsub = this.pubsubEntity;
                if (pubsub == null) {
                    return;
                }
                CommonUtils.markNewsRead(pubsub.pubsubId, news.newsId);
            }
        }
    }

    /**
     * Shows an app card's result text, chosen for dark mode, capped at 10 lines with an expand
     * link. An empty result hides the block.
     */
    private void setCardResult(AppCardViewHolder holder, JSONObject object) {
        if (RedirectProxy.redirect("setCardResult(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,org.json.JSONObject)", new Object[]{holder, object}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String messageResult = object.optString("messageResult");
        String resultText = CommonUtils.getResultText(darkMode, messageResult);
        if (!TextUtils.isEmpty(resultText)) {
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.expandText.setText(TextFormatUtils.format(resultText));
            holder.expandText.setExpandMaxLine(10);
            holder.expandText.setOnExpandListener(new MyOnExpandListener(holder));
            // 点击在10行与全部展开之间切换
            holder.linkText.setOnClickListener(view -> {
                if (RedirectProxy.redirect("lambda$setCardResult$25(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,android.view.View)", new Object[]{holder, view}, null, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
                    return;
                }
                TextView textView = holder.expandText;
                // Integer.MAX_VALUE removes the line limit, so each tap switches between 10 lines
                // and the whole text.
                textView.setMaxLines(textView.getMaxLines() == 10 ? Integer.MAX_VALUE : 10);
            });
        } else {
            holder.resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Long press on an app card. It opens the "functionApp" menu and consumes the press.
     */
    private boolean onAppCardLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$appCardClick$26(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        showLongClickMenu("functionApp", entity);
        return true;
    }

    /**
     * Holder for file rows. timeText is the same view as dateText.
     */
    public static class DocumentViewHolder extends BaseViewHolder {
        ImageView avatar;
        TextView timeText;
        RelativeLayout container;

        ImageView icon;

        TextView title;

        TextView sizeText;

        ImageView arrow;

        private DocumentViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$DocumentViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$DocumentViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    private void setFromPubsubTextSizeAndColor() {
        if (RedirectProxy.redirect("setFromPubsubTextSizeAndColor()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The unit is sp. Sizes come from the core font config through
        // FontUtils, so the user's font setting applies; primary is for main text, secondary for
        // meta text.
        textFromHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
        textFromHolder.expandedText.setContentTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textFromHolder.expandedText.setExpandTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textFromHolder.expandedText.setTextColor(ColorUtils.getColor(R.color.pubsub_text_color_big_black));
        int expandTextColor = R.color.pubsub_w3s_blue_textcolor;
        textFromHolder.expandedText.setExpandTextColor(ColorUtils.getColor(expandTextColor));
        textFromHolder.subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        // Auto-link mode 1 is Linkify.WEB_URLS, so plain web addresses become links in the blue
        // expand color.
        textFromHolder.expandedText.setAutoLink(1);
        textFromHolder.expandedText.setLinkTextColor(ColorUtils.getColor(expandTextColor));
    }

    /**
     * Sizes and colors self-sent text the same way, with black content text.
     */
    private void setFromMeTextSizeAndColor() {
        if (RedirectProxy.redirect("setFromMeTextSizeAndColor()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        textHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        textHolder.expandedText.setContentTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textHolder.expandedText.setExpandTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textHolder.expandedText.setTextColor(ColorUtils.getColor(activity, R.color.pubsub_black));
        int expandTextColor = R.color.pubsub_w3s_blue_textcolor;
        textHolder.expandedText.setExpandTextColor(ColorUtils.getColor(expandTextColor));
        textHolder.expandedText.setAutoLink(1);
        textHolder.expandedText.setLinkTextColor(ColorUtils.getColor(expandTextColor));
    }

    /**
     * Sizes a default card. timeText is the content view, titleText the title and sourceText the
     * description. dateText is the send time.
     */
    private void setDefaultTextSize(ContentViewHolder contentViewHolder) {
        if (RedirectProxy.redirect("setDefaultTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$DefaultViewHolder)", new Object[]{contentViewHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        contentViewHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        contentViewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        contentViewHolder.sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        contentViewHolder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
    }

    /**
     * Sizes a file row's time, name and size.
     */
    private void setDocumentTextSize(DocumentViewHolder documentViewHolder) {
        if (RedirectProxy.redirect("setDocumentTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$DocumentViewHolder)", new Object[]{documentViewHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        documentViewHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        documentViewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        documentViewHolder.sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
    }

    /**
     * Sizes every text part of a function card from the font config.
     */
    private void setFunctionCardTextSize(FunctionCardViewHolder functionCardViewHolder) {
        if (RedirectProxy.redirect("setFuntionCardTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder)", new Object[]{functionCardViewHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        functionCardViewHolder.moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.cardTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
        functionCardViewHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.cardTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.cardSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        functionCardViewHolder.actionText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.buttonText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.extraText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
    }


    /**
     * Passes play-button taps to onAudioPlayClick. Views with any other id are ignored.
     */
    private void onPlayClick(View view) {
        if (RedirectProxy.redirect("lambda$new$15(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (view.getId() == R.id.play) {
            onAudioPlayClick(view);
        }
    }

    /**
     * Tap on a downloadable audio row. It reports the tap and plays through CommonUtils with the
     * list view for context.
     */
    private void onAudioClick(PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$bindDataForAudioViewHolder$28(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        AnalyticsTracker.report(entity, 0, 3);
        CommonUtils.playAudio(listView, entity, view, activity);
    }

    /**
     * Long press on an audio row's cover. It opens the "audio" menu and consumes the press.
     */
    private boolean onAudioLongPress(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindDataForAudioViewHolder$30(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        showLongClickMenu("audio", entity);
        return true;
    }

    /**
     * Opens the "audio" menu and consumes the press.
     */
    private boolean onAudioLongClick2(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindDataForAudioViewHolder$29(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        showLongClickMenu("audio", entity);
        return true;
    }

    /**
     * Lays out horizontal buttons, using at most two. One button uses layout1, where the whole
     * area is the tap target. Two buttons use layout2, whose key and value texts act as two
     * buttons. Each title view carries its btnUrl as tag.
     */
    private void setHorizontalData(FunctionCardViewHolder functionCardViewHolder, final PubsubMessageEntity entity, NoticeCardBean bean, final JSONArray cardButtons) {
        if (RedirectProxy.redirect("setHorizontalData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,org.json.JSONArray)", new Object[]{functionCardViewHolder, entity, bean, cardButtons}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // At most two buttons are shown side by side
        int buttonNum = Math.min(cardButtons.length(), 2);
        TextView keyText;
        TextView valueText;
        // The button layout is inflated only the first time this holder is used and kept
        // afterwards.
        if (functionCardViewHolder.horizontalButtonLayout.getChildCount() == 0) {
            inflater.inflate(R.layout.pubsub_horizontal_function_card_btnlist, functionCardViewHolder.horizontalButtonLayout, true);
        }
        RelativeLayout layout1 = (RelativeLayout) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.horizontal_btn_list_one);
        LinearLayout layout2 = (LinearLayout) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.horizontal_btn_list_two);
        TextView horizontalBtnListOneTitle = (TextView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.iv_functionCard_horizontal_btnList_title);
        ImageView horizontalBtnListOneArrow = (ImageView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.iv_functionCard_horizontal_btnList_arrow);
        keyText = (TextView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.btn_horizontal_function_card_body_key);
        valueText = (TextView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.btn_horizontal_function_card_body_value);
        if (buttonNum <= 1) {
            layout2.setVisibility(View.GONE);
            layout1.setVisibility(View.VISIBLE);
        } else {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < buttonNum; ++i) {
            try {
                JSONObject currentButton = cardButtons.getJSONObject(i);
                String btnTitle = currentButton.optString("btnTitle");
                String btnUrl = currentButton.optString("btnUrl");
                if (buttonNum <= 1) {
                    horizontalBtnListOneTitle.setText(CommonUtils.formatText(btnTitle));
                    horizontalBtnListOneTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
                    horizontalBtnListOneTitle.setTag(btnUrl);
                } else {
                    if (i == 0) {
                        keyText.setText(CommonUtils.formatText(btnTitle));
                        keyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
                        keyText.setTag(btnUrl);
                    } else {
                        valueText.setText(CommonUtils.formatText(btnTitle));
                        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
                        valueText.setTag(btnUrl);
                    }
                }
            } catch (JSONException exception) {
                LogUtils.info("PubsubMessageAdapter", " parse error");
            }
        }

        // A single button parses the buttons again on tap and runs the first one. Two buttons get
        // their handlers from setHorizontalClick.
        if (buttonNum <= 1) {
            layout1.setOnClickListener(view -> {
                onHorizontalButtonClick(cardButtons, entity, view);
            });
            functionCardViewHolder.horizontalButtonLayout.setVisibility(View.VISIBLE);
            functionCardViewHolder.verticalButtonLayout.setVisibility(View.GONE);
        } else {
            setHorizontalClick(functionCardViewHolder, entity, bean, keyText, valueText, cardButtons);
        }
    }

    /**
     * Wires the two side-by-side buttons to entries 0 and 1 of the parsed list and shows the
     * horizontal row in place of the vertical one.
     */
    private void setHorizontalClick(FunctionCardViewHolder functionCardViewHolder, final PubsubMessageEntity entity, NoticeCardBean bean, TextView keyText, TextView valueText, final JSONArray cardButtons) {
        if (RedirectProxy.redirect("setHrizontalClick(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,android.widget.TextView,android.widget.TextView,org.json.JSONArray)", new Object[]{functionCardViewHolder, entity, bean, keyText, valueText, cardButtons}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        List<FunctionCardBtn> btns = getFunctionCardButtons(cardButtons);
        keyText.setOnClickListener(view -> onHorizontalFirstClick(entity, btns, view));
        valueText.setOnClickListener(view -> onHorizontalSecondClick(entity, btns, view));
        functionCardViewHolder.horizontalButtonLayout.setVisibility(View.VISIBLE);
        functionCardViewHolder.verticalButtonLayout.setVisibility(View.GONE);
        if (functionCardViewHolder.divider != null) {
            functionCardViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the first button of a one-button horizontal row. The JSON is parsed at tap time, and an
     * empty parse result would throw.
     */
    private void onHorizontalButtonClick(JSONArray cardButtons, PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$setHorizontalData$20(org.json.JSONArray,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{cardButtons, entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        List<FunctionCardBtn> btns = getFunctionCardButtons(cardButtons);
        handleFunctionCardViewClick(activity, pubsubEntity, entity, btns.get(0));
    }

    /**
     * Tap on an app card. The card's tag is its appUrl JSON, set at bind time. An empty tag only
     * records the tap. Otherwise the JSON goes to appCardClick and a second report follows. Errors
     * are logged.
     */
    private void onAppCardClick(PubsubMessageEntity message, final String microAppId, View view) {
        if (RedirectProxy.redirect("lambda$appCardClick$27(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String,android.view.View)", new Object[]{message, microAppId, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        AnalyticsTracker.report(message, 0, 0);
        try {
            String extraParam = (String) view.getTag();
            if (!TextUtils.isEmpty(extraParam)) {
                String url = CommonUtils.buildAppCardUri(darkMode, microAppId);
                appCardClick(url, extraParam);
                AnalyticsTracker.report(message, 0, 3);
            }
        } catch (Exception exception) {
            LogUtils.info("PubsubMessageAdapter", "appCardClick error");
        }
    }

    /**
     * Tap on one article of a multi-article message, reported with that article's position.
     * Built-in news opens the detail page. Other links open with a source parameter, then the
     * article is marked read when pubsubEntity is set.
     */
    private void onNewsClick(PubsubMessageEntity.News news, PubsubMessageEntity entity, int position, View view) {
        if (RedirectProxy.redirect("lambda$middleViewListener$41(com.huawei.works.publicaccount.entity.PubsubMessageEntity$News,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int,android.view.View)", new Object[]{news, entity, new Integer(position), view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.info("middleViewListener", "fgwr");
        if (news.href != null) {
            AnalyticsTracker.report(entity, position, 3);
            if (CommonUtils.isNativeNewsUrl(news.href)) {
                LongClickHelper.startNewsDetailsActivity(activity, entity, news, 0);
            } else {
                String discoBoxUrl = CommonUtils.addSourceParam(news.href, "welink.pubsub_msg");
                UriOpener.open(activity, "pubsub", discoBoxUrl);
                if (pubsubEntity == null) {
                    return;
                }
                CommonUtils.recordNewsRead(pubsubEntity.pubsubId, news.newsId);
            }
        }
    }

    /**
     * Long press on one article. It opens the "news" menu with that article's position.
     */
    private boolean onNewsLongClick(PubsubMessageEntity entity, int position, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$middleViewListener$42(com.huawei.works.publicaccount.entity.PubsubMessageEntity,int,android.view.View)", new Object[]{entity, new Integer(position), view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        LongClickHelper.createMenuDialog(activity, "news", entity, position, audioPlayer);
        return true;
    }

    private StreamingAudioViewHolder streamingAudioHolder;

    /**
     * Shared part of every row holder. dateText and itemView are shown or hidden per row by
     * setMsgSendDate.
     */
    public static class BaseViewHolder {
        TextView dateText;

        View itemView;

        private BaseViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$BaseViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$BaseViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Sets a notice row's sentence. Localized text from the JSON wins. Without it, BLACKLISTED,
     * UNSUBSCRIBED and SUBSCRIBED fill the account name into their string resources, MSGRECALL
     * uses a fixed string, and any other status is shown as it is.
     */
    private void setBizCodeText(NoticeViewHolder holder, String status, String text, int position) {
        if (RedirectProxy.redirect("setHxBizCodeText(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$NoticeViewHolder,java.lang.String,java.lang.String,int)",
                new Object[]{holder, status, text, new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (holder == null) {
            return;
        }

        String pubsubName = "";
        if (pubsubEntity != null) {
            pubsubName = pubsubEntity.getPubsubName();
        }

        if (TextUtils.isEmpty(text)) {
            if ("BLACKLISTED".equals(status)) {
                text = String.format(activity.getString(R.string.pubsub_pub_sub_server_add_blacklist), pubsubName);
            } else if ("UNSUBSCRIBED".equals(status)) {
                text = String.format(activity.getString(R.string.pubsub_pub_sub_server_cancelled_follow), pubsubName);
            } else if ("SUBSCRIBED".equals(status)) {
                text = String.format(activity.getString(R.string.pubsub_pub_sub_server_follow), pubsubName);
            } else if ("MSGRECALL".equals(status)) {
                text = activity.getString(R.string.pubsub_pub_sub_server_recall);
            } else {
                text = status;
            }
        }
        holder.content.setText(text);
        // Only the last row passes its status to the observer's doGoneView.
        if (messages.size() - 1 == position && pubsubObserver != null) {
            pubsubObserver.doGoneView(status);
        }
    }

    /**
     * Hands the incoming image's loading to CommonUtils.loadMessageImage.
     */
    private void setImageToView(ImageFromViewHolder holder, int position, PubsubMessageEntity entity, String urlStr) {
        if (RedirectProxy.redirect("setImageToView(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$ImageFromViewHolder,int,com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String)",
                new Object[]{holder, new Integer(position), entity, urlStr}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        CommonUtils.loadMessageImage(urlStr, entity, holder.imageView);
    }

    /**
     * Long press on a file row. It opens the "file" menu and consumes the press.
     */
    private boolean onDocumentLongClick(PubsubMessageEntity entity, View v) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindDataForDocumentViewHolder$31(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{entity, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }

        showLongClickMenu("file", entity);
        return true;
    }

    /**
     * Runs the first of two side-by-side buttons.
     */
    private void onHorizontalFirstClick(PubsubMessageEntity entity, List buttons, View v) {
        if (RedirectProxy.redirect("lambda$setHrizontalClick$21(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.util.List,android.view.View)",
                new Object[]{entity, buttons, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        handleFunctionCardViewClick(activity, pubsubEntity, entity, (FunctionCardBtn) buttons.get(0));
    }

    /**
     * Chooses an app card's icon. The message's moduleIcon comes first, then the JSON messageLogo,
     * then the account's icon. The last two are saved into moduleIcon, so later binds of the same
     * message take the first branch.
     */
    private void setLogo(AppCardViewHolder holder, JSONObject contentObject, PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("setLogo(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,org.json.JSONObject,com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{holder, contentObject, entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        String jsonLogo = contentObject.optString("messageLogo");
        String nativeLogo = entity.moduleIcon;

        if (!TextUtils.isEmpty(nativeLogo)) {
            CommonUtils.loadImage(holder.appIcon, nativeLogo, 9,
                    R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);
        } else if (!StringUtils.isEmpty(jsonLogo)) {
            CommonUtils.loadImage(holder.appIcon, jsonLogo, 9,
                    R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);
            entity.moduleIcon = jsonLogo;
        } else {
            String logoUrl = "";
            PubsubEntity subscribeEntity = PubsubManager.getInstance().getPubsubById(pubsubId);
            if (subscribeEntity != null) {
                logoUrl = subscribeEntity.iconUrl;
                entity.moduleIcon = logoUrl;
            }
            CommonUtils.loadImage(holder.appIcon, logoUrl, 9,
                    R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);
        }
        holder.appIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a file message. An empty loadState marks the message read in the list and cache first.
     */
    private void onDocumentClick(PubsubMessageEntity entity, String mediaId, View v) {
        if (RedirectProxy.redirect("lambda$bindDataForDocumentViewHolder$32(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String,android.view.View)",
                new Object[]{entity, mediaId, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        AnalyticsTracker.report(entity, 0, 3);
        if (TextUtils.isEmpty(entity.loadState)) {
            PubsubHelper.updateMessageState(messages, CommonUtils.getMessageKey(entity), "isReaded", cacheManager);
        }
        // The local file name joins the doc id and the file name, so equal file names from
        // different documents do not collide. For example, docId "42" and "a.pdf" give "42_a.pdf"
        // under downloadPath().
        String mediaPath = entity.docId + "_" + new File(String.valueOf(entity.fileName)).getName();
        // The full local path is the download folder plus the joined name.
        openOrDownloadFile(entity.mediaUrl, mediaId, Constants.downloadPath() + mediaPath);
    }

    /**
     * Runs the second of two side-by-side buttons.
     */
    private void onHorizontalSecondClick(PubsubMessageEntity entity, List buttons, View v) {
        if (RedirectProxy.redirect("lambda$setHrizontalClick$22(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.util.List,android.view.View)",
                new Object[]{entity, buttons, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        handleFunctionCardViewClick(activity, pubsubEntity, entity, (FunctionCardBtn) buttons.get(1));
    }

    /**
     * Shows the send time on the first row and on any row at least five minutes from the row
     * above. Only the last row shows the bottom line.
     */
    private void setMsgSendDate(PubsubMessageEntity entity, BaseViewHolder holder, int position) {
        if (RedirectProxy.redirect("setMsgSendDate(com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$BaseViewHolder,int)",
                new Object[]{entity, holder, new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (entity == null || holder == null) {
            return;
        }

        holder.dateText.setVisibility(View.GONE);
        long currentTime = entity.getCreateTimeByJson();

        if (position > 0) {
            PubsubMessageEntity preEntity = messages.get(position - 1);
            // Math.abs makes the order of the two times irrelevant. 10:00:00 then 10:04:59 is
            // 299000 ms and stays hidden, while 10:05:00 is 300000 ms and shows.
            long preTime = preEntity.getCreateTimeByJson();

            // show the time only when five minutes or more lie between this and the previous message
            if (Math.abs(currentTime - preTime) >= 1000 * 60 * 5) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(CommonUtils.formatTime(currentTime));
            }
        } else if (position == 0) {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(CommonUtils.formatTime(currentTime));
        }

        if (position == getCount() - 1) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Long press on a streaming-video row. It opens the "videoPlay" menu and consumes the press.
     */
    private boolean onVideoStreamLongClick(PubsubMessageEntity entity, View v) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindDataForStreamingVideoViewHolder$13(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{entity, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }

        showLongClickMenu("videoPlay", entity);
        return true;
    }

    /**
     * Runs a vertical-list button.
     */
    private void onVerticalClick(PubsubMessageEntity entity, FunctionCardBtn viewBtn, View v) {
        if (RedirectProxy.redirect("lambda$setVerticalClick$23(com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.FunctionCardViewHorizontalBtn,android.view.View)",
                new Object[]{entity, viewBtn, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        handleFunctionCardViewClick(activity, pubsubEntity, entity, viewBtn);
    }

    /**
     * Lays out a notice card's key/value lines and gives every visible key column one shared
     * width. The pass runs when there is no first bean or when its first entry has a key or a
     * value. finalMaxWidth stays -1 until getMaxWidth finds a width.
     */
    private void setNoticeData(FunctionCardViewHolder holder, ViewGroup contentLayout, NoticeCardBean beanFirst,
                                boolean isPortrait, JSONArray array) {
        if (RedirectProxy.redirect("setNoticeData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,android.view.ViewGroup,com.huawei.works.publicaccount.entity.NoticeCardBean,boolean,org.json.JSONArray)",
                new Object[]{holder, contentLayout, beanFirst, new Boolean(isPortrait), array}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The bean's first entry is read directly, so a bean with an empty contentList would throw
        // here.
        if (beanFirst == null || !TextUtils.isEmpty(beanFirst.contentList.get(0).getKey())
                || !TextUtils.isEmpty(beanFirst.contentList.get(0).getValue())) {
            int finalMaxWidth = -1;
            List maxWidthViewList = new ArrayList();
            List streamingTextViewList = new ArrayList();
            for (int index = 0; index < array.length(); index++) {
                // Each line gets its own params: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT
                // height.
                LinearLayout.LayoutParams keyViewParams = new LinearLayout.LayoutParams(-1, -2);
                try {
                    finalMaxWidth = getMaxWidth(holder, contentLayout, beanFirst, isPortrait, array, finalMaxWidth, maxWidthViewList,
                            streamingTextViewList, index, keyViewParams);
                } catch (Exception e) {
                    LogUtils.error("PubsubMessageAdapter", "setNoticeData error");
                }
            }
            // No width was measured and only one key view was collected, so that view is hidden.
            if (finalMaxWidth == -1 && maxWidthViewList.size() == 1) {
                ((View) maxWidthViewList.get(0)).setVisibility(View.GONE);
            }
            // Every visible key gets the widest measured width, so the value columns line up. When
            // any line had a key, all collected key views are shown first.
            if (finalMaxWidth != -1 && !maxWidthViewList.isEmpty()) {
                for (Object view : maxWidthViewList) {
                    View keyView = (View) view;
                    ViewGroup.LayoutParams keyViewParams = keyView.getLayoutParams();
                    if (hasKeyText) {
                        keyView.setVisibility(View.VISIBLE);
                    }
                    if (keyView.getVisibility() == View.VISIBLE) {
                        keyViewParams.width = finalMaxWidth;
                        keyView.setLayoutParams(keyViewParams);
                    }
                }
                maxWidthViewList.clear();
                hasKeyText = false;
            }
            // Value views take the full width with their own height, at the configured font size.
            for (Object streamingTextView : streamingTextViewList) {
                TextView textView = (TextView) streamingTextView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtils.getTextSize(activity,
                        WelinkCoreApi.getInstance().getFontSettings().fontSize));
                ViewGroup.LayoutParams params = textView.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                textView.setLayoutParams(params);
            }
            streamingTextViewList.clear();
        }
    }

    /**
     * Copies saved expand states onto the new messages by msgId. Messages with no saved state keep
     * their own.
     */
    private void addTextStatus(List<PubsubMessageEntity> messages,
                                Map<String, ExpandedTextView.ExpandedTextStatus> map) {
        if (RedirectProxy.redirect("addTextStatus(java.util.List,java.util.Map)",
                new Object[]{messages, map}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (messages != null && map != null && !map.isEmpty()) {
            for (PubsubMessageEntity entity : messages) {
                ExpandedTextView.ExpandedTextStatus status = map.get(entity.msgId);

                if (status != null) {
                    entity.textStatus = status;
                }
            }
        }
    }

    /**
     * Shows the headline in the top layout when hideAvatar is true, and under the picture
     * otherwise. JsonCardChecker.filterPrefix cleans the text in both cases.
     */
    private void setNotificationCenterData(String prefix, TextView textViewAfter, TextView textViewFirst, LinearLayout linearLayout) {
        if (RedirectProxy.redirect("setNotificationCenterData(java.lang.String,android.widget.TextView,android.widget.TextView,android.widget.LinearLayout)",
                new Object[]{prefix, textViewAfter, textViewFirst, linearLayout}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (hideAvatar) {
            textViewAfter.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            textViewFirst.setText(JsonCardChecker.filterPrefix(prefix));
        } else {
            linearLayout.setVisibility(View.GONE);
            textViewAfter.setVisibility(View.VISIBLE);
            textViewAfter.setText(JsonCardChecker.filterPrefix(prefix));
        }
    }

    /**
     * Long press opens the "functionApp" menu. A tap goes to onAppCardClick with the card's title
     * text.
     */
    private void setAppCardClickListeners(AppCardViewHolder holder, PubsubMessageEntity entity, String contentMd) {
        if (RedirectProxy.redirect("appCardClick(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$AppCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String)",
                new Object[]{holder, entity, contentMd}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        holder.contentContainer.setOnLongClickListener(v -> onAppCardLongClick(entity, v));
        holder.contentContainer.setOnClickListener(v -> onAppCardClick(entity, contentMd, v));
    }

    /**
     * Tap on a video row. It reports the message twice, with codes 3 and 4, then plays the video
     * through CommonUtils.
     */
    private void onVideoItemClick(PubsubMessageEntity entity, View v) {
        if (RedirectProxy.redirect("lambda$bindDataForVideoViewHolder$10(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{entity, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        AnalyticsTracker.report(entity, 0, 3);
        AnalyticsTracker.report(entity, 0, 4);
        CommonUtils.playVideo(listView, entity, v, activity);
    }

    /**
     * Long press on a function card header. It opens the "functionCard" menu and consumes the
     * press.
     */
    private boolean onFunctionCardLongClick(PubsubMessageEntity item, View v) {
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
     * Opens an app card target by its type: "outer" and "inner" use uriAndroid, and "html" uses
     * htmlUrl with a source parameter. An empty htmlUrl or an unknown type does nothing. Text that
     * is not JSON throws to the caller.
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
            if (TextUtils.isEmpty(htmlUrl2)) {
                return;
            }
            String cardUrl = CommonUtils.appendSourceParam(htmlUrl2, "welink.pubsub_msg");
            FastClickUtil.openWebPage(activity, "pubsub", cardUrl);
        }
    }

    /**
     * Binds an app card from the JSON in entity.text. "title" and "appUrl" are read with getString
     * and throw when missing, which skips the rest and is logged.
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
            entity.isForward = jsonObject.optBoolean("isForward", true);
            String titleText = CommonUtils.adaptText(this.darkMode, title);
            // A title made only of spaces trims to length 0 and is hidden like an empty one.
            int size = titleText.trim().length();
            if (!TextUtils.isEmpty(titleText) && size > 0) {
                appCardViewHolder.appDesc.setVisibility(View.VISIBLE);
                appCardViewHolder.appDesc.setText(TextFormatUtils.format(titleText));
            } else {
                appCardViewHolder.appDesc.setVisibility(View.GONE);
            }

            setCardResult(appCardViewHolder, jsonObject);

            final String appUrl = jsonObject.getString("appUrl");
            // The tag holds the raw appUrl JSON, which onAppCardClick later passes to
            // appCardClick.
            appCardViewHolder.contentContainer.setTag(appUrl);

            String detailText = jsonObject.optString("detailText");

            // The detail strip shows only for targets isExistUrl accepts. It uses detailText when
            // present and a default string resource otherwise.
            if (isExistUrl(appUrl)) {
                appCardViewHolder.appLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(detailText)) {
                    detailText = CommonUtils.adaptText(this.darkMode, detailText);
                    appCardViewHolder.timeText.setText(TextFormatUtils.format(detailText));
                } else {
                    appCardViewHolder.timeText.setText(
                            WelinkCoreApi.getApplication().getApplicationContext().getString(R.string.pubsub_look_detailed_information));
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
     * Long press on a video row's cover. It opens the "video" menu and consumes the press.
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
     * Tap on a function card header. The view's tag is the card url set in openCard. It goes with
     * the card title and msgId to ContentTypeHelper.handleClick, and errors are logged.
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
     * Sets a card's status text and background. A status code from messageStatusCode takes
     * precedence: "0" is blue, "1" gray and anything else orange. Without a code, messageStatus
     * decides through CommonUtils.getStatusCode: "1" is blue, "2" gray and anything else orange.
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
            if (!JsonCardChecker.isValid(statusData)) {
                statusLayout.setVisibility(View.GONE);
                return;
            }
            statusLayout.setVisibility(View.VISIBLE);
            JSONObject json = new JSONObject(statusData);
            if (!json.isNull("messageStatus")
                    || !TextUtils.isEmpty(statusStr)) {
                String messageStatus = json.optString("messageStatus");
                statusTextView.setText(CommonUtils.getStatusText(statusData));
                String status2 = CommonUtils.getStatusCode(statusData);
                if (!TextUtils.isEmpty(statusStr)) {
                    if (JsonCardChecker.isValid(statusStr) && statusStr.equals("0")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.pubsub_blue_gradient_bg));
                    } else if (JsonCardChecker.isValid(statusStr) && statusStr.equals("1")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.pubsub_gay_gradient_bg));
                    } else {
                        statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.pubsub_orange_gradient_bg));
                    }
                } else if (!TextUtils.isEmpty(messageStatus)) {
                    if (JsonCardChecker.isValid(status2) && status2.equals("1")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.pubsub_blue_gradient_bg));
                    } else if (JsonCardChecker.isValid(status2) && status2.equals("2")) {
                        statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.pubsub_gay_gradient_bg));
                    } else {
                        statusLayout.setBackground(activity.getResources().getDrawable(R.drawable.pubsub_orange_gradient_bg));
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.warn("PubsubMessageAdapter", "setOtherStatusColor jsonException");
        }
    }

    /**
     * Binds a downloadable audio row through the audioHolder field. The file name is set first and
     * then replaced by the formatted length when there is one, because both go to the same
     * TextView.
     */
    private void bindDataForAudioViewHolder(final PubsubMessageEntity item) {
        if (RedirectProxy.redirect("bindDataForAudioViewHolder(com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{item}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        AvatarLoader.setTag(audioHolder.icon, WelinkCoreApi.getApplication().getUserConfig().headTag, R.id.pub_sub_chat_userhead);
        CommonUtils.loadImage(audioHolder.icon, avatarUrl, 9, R.drawable.pubsub_ic_default_avatar,
                R.drawable.pubsub_ic_default_avatar);
        audioHolder.statusIcon.setTag(item.mediaUrl);
        audioHolder.durationText.setText(TextFormatUtils.format(item.fileName));
        // 加载显示缩略图
        Glide.with(activity).load(item.picUrl).into(audioHolder.playIcon);
        String length = item.length;
        if (length != null) {
            audioHolder.durationText.setText(activity.getString(R.string.pubsub_video_content_length_tv, length));
        }
        // Tap plays the audio. Long press on the status icon opens "audioPlay" and long press on
        // the cover opens "audio".
        audioHolder.statusIcon.setOnClickListener(v -> onAudioClick(item, v));
        audioHolder.statusIcon.setOnLongClickListener(v -> onAudioLongClick(item, v));
        audioHolder.playIcon.setOnLongClickListener(v -> onAudioLongPress(item, v));
    }

    /**
     * Shows the pause icon tinted blue on the given row.
     */
    private void setPauseImageColor(StreamingAudioViewHolder holder) {
        if (RedirectProxy.redirect("setPauseImageColor(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingAudioViewHolder)",
                new Object[]{holder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        Drawable tintPauseIcon = ContextCompat.getDrawable(activity, R.drawable.common_pause_line);
        tintPauseIcon.setTint(activity.getResources().getColor(R.color.pubsub_blue_default));
        if (holder.playButton != null) {
            holder.playButton.setImageDrawable(tintPauseIcon);
        }
    }

    /**
     * Returns the adapter's own list and not a copy, so a caller's changes show after
     * notifyDataSetChanged.
     */
    public List<PubsubMessageEntity> getMessageList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getChatPubSubMessageEntityList()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List<PubsubMessageEntity>) result.result;
        }
        return messages;
    }

    /**
     * Returns null for an empty list. Otherwise it uses List.get, which throws for a position out
     * of range.
     */
    public PubsubMessageEntity getMessageAt(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PubsubMessageEntity) result.result;
        }
        if (messages == null || messages.size() < 1) {
            return null;
        }
        return messages.get(position);
    }

    public AudioPlayer getAudioPlayer() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPlayer()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (AudioPlayer) result.result;
        }
        return this.audioPlayer;
    }

    /**
     * Returns the message loaded in the player, or null after a pause, a stop or an error.
     */
    public PubsubMessageEntity getAutoPlayMessage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPlayingMsgEntity()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (PubsubMessageEntity) result.result;
        }
        return this.currentEntity;
    }

    /**
     * Replaces the list contents, with null giving an empty list, and restores saved expand
     * states. It does not call notifyDataSetChanged.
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
        addTextStatus(messages, this.textStatusMap);
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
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
        // Only rows tagged with a BaseViewHolder get the send-time rule. Untagged rows, such as
        // multi-article news or invalid default cards, are skipped.
        if (renderView.getTag() != null && (renderView.getTag() instanceof BaseViewHolder)) {
            setMsgSendDate(item, (BaseViewHolder) renderView.getTag(), position);
        }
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
        // Needed before a resend or a notice row can reach the observer.
        this.pubsubObserver = pubsubObserver2;
    }

    public void setNodeId(String pubsubId2) {
        if (RedirectProxy.redirect("setNodeId(java.lang.String)", new Object[]{pubsubId2}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Manager lookups for the sender name, app card name and logo use this id.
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

    /**
     * Stores the account and takes its icon as avatarUrl and its hide-avatar setting. A null
     * entity leaves both as they were.
     */
    public void setOtherData(PubsubEntity entity) {
        if (RedirectProxy.redirect("setOtherData(com.huawei.works.publicaccount.entity.PubsubEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.pubsubEntity = entity;
        if (entity != null) {
            this.avatarUrl = entity.iconUrl;
            this.hideAvatar = CommonUtils.shouldHideAvatar(entity.pubsubId);
        }
    }
    /**
     * Copy of the duration used by the second constructor's seek listener.
     */
    private int durationInt;

    public interface OnActionListener {
        void onAction();
    }

    private AudioPlayer.PlayerListener playerListener;

    /**
     * Builds the adapter with a separate context, which init prefers for the inflater and
     * resources. The avatar is requested from the contacts module while the core API is not ready,
     * and read from CommonUtils otherwise.
     */
    public PubsubMessageAdapter(Activity activity, Context context, List<PubsubMessageEntity> list, XListView listView, LifecycleRegister register) {
        if (RedirectProxy.redirect("PubsubMessageAdapter(android.app.Activity,android.content.Context,java.util.List,com.huawei.it.w3m.widget.xlistview.XListView,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleRegister)", new Object[]{activity, context, list, listView, register}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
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
                // Same pause handling as the first constructor, but getState() == 0 triggers an
                // explicit pause before the stop.
                if (audioHolder2 != null) {
                    if (audioHolder2.playButton.getAnimation() != null) {
                        audioHolder2.playButton.getAnimation().cancel();
                        audioHolder2.playButton.clearAnimation();
                    }
                    setPlayImageColor(audioHolder2);
                    audioHolder2.progressBar.setEnabled(false);
                    if (audioPlayer.getState() == 0) {
                        audioPlayer.pause();
                    }
                    audioHolder2.progressBar.setProgress(0);
                }
                resetPlayingState();
                handler.removeMessages(1);
                audioPlayer.stop();
            }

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
                audioPlayer.stop();
            }

            // Overrides bindView. The default onItemViewMovedToScrapHeap calls bindView, so scrap
            // events arrive here.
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
                    if (audioHolder2 == audioViewHolder) {
                        // 重新复用，清空当前的视图
                        handler.removeMessages(1);
                        audioHolder2 = null;
                    }
                }
            }
        };
        itemClickListener = new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$4(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport;
            }

            // Opens streaming video with the account name and id. Errors, including a null
            // pubsubEntity, are logged.
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                try {
                    PubsubMessageEntity msgData = (PubsubMessageEntity) v.getTag(R.id.pubsub_entity);
                    CommonUtils.openStreamingVideo(PubsubMessageAdapter.this.activity, msgData, 1, pubsubEntity.getPubsubName(), pubsubEntity.pubsubId);
                } catch (Exception e) {
                    LogUtils.error("PubsubMessageAdapter", "getOnStreamingVideoClickListener error");
                }
            }
        };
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
                if (fromUser) {
                    Object holder = seekBar.getTag(R.id.pubsub_holder);

                    if (holder instanceof PubsubMessageAdapter.StreamingAudioViewHolder) {
                        PubsubMessageAdapter.StreamingAudioViewHolder audioViewHolder = (PubsubMessageAdapter.StreamingAudioViewHolder) holder;
                        // Works like the first constructor's listener but subtracts from
                        // durationInt, which onPrepare keeps equal to audioDuration.
                        int duration = durationInt - seekBar.getProgress();
                        String subtitle = "00:00";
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
                audioPlayer.seekTo(seekBar.getProgress());
                handler.sendEmptyMessageDelayed(1, 2000L);
            }
        };
        hasKeyText = false;
        // Same event routing as the first constructor's player listener.
        mediaListener = new AudioPlayer.PlayerListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$13(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)", new Object[]{PubsubMessageAdapter.this}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport;
            }

            @Override
            public void onStartPrepare() {
                if (RedirectProxy.redirect("onStartPrepare()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onMediaStartPrepare();
            }

            @Override
            public void onMediaPause() {
                if (RedirectProxy.redirect("onMediaPause()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                pauseMedia();
            }

            @Override
            public void onMediaStart() {
                if (RedirectProxy.redirect("onMediaStart()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onMediaStart2();
            }

            @Override
            public void onCompletion() {
                if (RedirectProxy.redirect("onCompletion()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onMediaCompletion();
            }

            @Override
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onMediaError();
            }

            @Override
            public void onPrepared(int duration) {
                if (RedirectProxy.redirect("onPrepared(int)", new Object[]{new Integer(duration)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onPrepare(duration);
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
        messages.clear();
        messages.addAll(list);
        // Same avatar rule as the constructor comment above.
        if (!CoreApi.getInstance().isReady()) {
            getUserHeaderUrlCloud();
        } else {
            avatarUrl2 = CommonUtils.getAvatarUrl();
        }
        this.listView = listView;
        if (register != null) {
            register.register(lifecycleListener);
        }
        // The player is set up last, after all listeners, including mediaListener, have been
        // assigned.
        init();
    }
    private TextToViewHolder textToHolder;
    /**
     * Set only by the third constructor.
     */
    private boolean isFirst;
    private boolean isEnglish;

    /**
     * constructor
     *
     * @param activity activity
     * @param register lifecycle register, may be null
     */
    public PubsubMessageAdapter(final FragmentActivity activity, LifecycleRegister register) {
        if (RedirectProxy.redirect("PubsubMessageAdapter(androidx.fragment.app.FragmentActivity,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$LifecycleRegister)",
                new Object[]{activity, register}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // This constructor takes no initial items and no list view, so the list stays empty until
        // setData.
        headDrawable = WelinkCoreApi.getInstance().getApplicationContext().getResources().getDrawable(R.mipmap.pubsub_ic_pubsub_head);
        messages = new ArrayList<>();
        textStatusMap = new HashMap<>();
        textToHolder = null;
        textFromHolder = null;
        videoHolder = null;
        audioHolder = null;
        dialog = null;
        // canPlay starts false here and true in the other constructors.
        lastPosition = 0;
        isFirst = true;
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
                // Only streaming-audio rows are handled, and any other tag is ignored.
                Object object = view.getTag();
                if (object instanceof StreamingAudioViewHolder) {
                    StreamingAudioViewHolder holder = (StreamingAudioViewHolder) object;
                    // Determine whether it is a streaming audio. If it is a streaming audio, stop the animation
                    if (holder.playButton.getAnimation() != null) {
                        holder.playButton.getAnimation().cancel();
                        holder.playButton.clearAnimation();
                    }
                    // Only the holder bound to current playback stops the updates and clears
                    // audioHolder2. Other recycled holders only lose their animation.
                    if (audioHolder2 == holder) {
                        // Stop the progress updates of the recycled holder
                        handler.removeMessages(1);
                        audioHolder2 = null;
                    }
                }
            }

            @Override
            public void onDestroy() {
                if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // onPause only stops the player, so it is released here.
                audioPlayer.release();
            }

            @Override
            public void onPause() {
                if (RedirectProxy.redirect("onPause()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
                // Handling the pause operation, pausing the streaming playback
                if (audioHolder2 != null) {
                    if (audioHolder2.playButton.getAnimation() != null) {
                        audioHolder2.playButton.getAnimation().cancel();
                        audioHolder2.playButton.clearAnimation();
                    }
                    // Order matters: the animation and holder state are reset before the player is
                    // paused and stopped, while audioHolder2 still points at the playing
                    // item.
                    setPlayImageColor(audioHolder2);
                    // Disabling the bar keeps it from taking drags after the player is stopped
                    // below.
                    audioHolder2.progressBar.setEnabled(false);
                    // pause() is called only when getPlayState() returns 0. Any other state goes
                    // straight to stop.
                    if (audioPlayer.getPlayState() == 0) {
                        // The background pause is also handled as a pause
                        audioPlayer.pause();
                    }
                    // The bar returns to 0 whatever the player state.
                    audioHolder2.progressBar.setProgress(0);
                }
                // These run even when no holder is current, so a pause always ends the update loop
                // and stops the player.
                resetPlayingState();
                // Order matters: pending refreshes are removed before the stop, so none run
                // against a stopped player.
                handler.removeMessages(1);
                audioPlayer.stop();
            }

            @Override
            public void onResume() {
                if (RedirectProxy.redirect("onResume()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$2$PatchRedirect).isSupport) {
                    return;
                }
            }
        };
        // Streaming-video taps in this constructor go through CommonUtils.playStreamingVideo.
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
                try {
                    PubsubMessageEntity entity = (PubsubMessageEntity) view.getTag(R.id.pubsub_entity);
                    CommonUtils.playStreamingVideo(PubsubMessageAdapter.this.activity, entity, 1,
                            pubsubEntity.getPubsubName(), pubsubEntity.pubsubId);
                } catch (Exception e) {
                    LogUtils.error("PubsubMessageAdapter", "getOnStreamingVideoClickListener error");
                }
            }
        };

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
                if (fromUser) {
                    Object tag = seekBar.getTag(R.id.pubsub_holder);
                    if (tag instanceof StreamingAudioViewHolder) {
                        StreamingAudioViewHolder holder = (StreamingAudioViewHolder) tag;
                        // Remaining time uses audioDuration, with the same "00:00" ends as the
                        // other constructors.
                        int durationLeft = audioDuration - seekBar.getProgress();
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
                handler.removeMessages(1);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (RedirectProxy.redirect("onStopTrackingTouch(android.widget.SeekBar)", new Object[]{seekBar}, this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$5$PatchRedirect).isSupport) {
                    return;
                }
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
                // The loop restarts 2000 ms after a seek.
                audioPlayer.seekTo(seekBar.getProgress());
                handler.sendEmptyMessageDelayed(1, 2000L);
            }
        };
        canPlay = false;
        // Player events route to the same adapter methods as in the other constructors.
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
                onPrepare(duration);
            }

            @Override
            public void onCompletion() {
                if (RedirectProxy.redirect("onCompletion()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onMediaCompletion();
            }

            @Override
            public void onError() {
                if (RedirectProxy.redirect("onError()", new Object[0], this,
                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$13$PatchRedirect).isSupport) {
                    return;
                }
                onMediaError();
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
                onMediaStartPrepare();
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
                onMediaStart2();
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
                pauseMedia();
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

        this.activity = activity;
        // Private deployments read the avatar URL from CommonUtils. All others go through
        // getUserHeaderUrlCloud().
        if (!WelinkCoreApi.getInstance().isPrivateDeployment()) {
            getUserHeaderUrlCloud();
        } else {
            avatarUrl2 = CommonUtils.getUserAvatarUrl();
        }
        // Register for lifecycle callbacks
        if (null != register) {
            register.register(lifecycleListener);
        }
        init();
    }

    /**
     * Downloads on CommonUtils.executor. The third argument is the full destination path, and the
     * second is not read here.
     */
    private void downloadFile(String url, String mimeType, String fileName) {
        if (RedirectProxy.redirect("downloadFile(java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{url, mimeType, fileName}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The file comes from its message's address into a part file, made fileName once whole; then it opens.
        File part = new File(fileName + ".part");
        CommonUtils.executor.execute(() -> {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                // Creates the folder, copies the stream into the part file, replacing any old one,
                // then moves it onto the final name. A finished path therefore never holds a
                // half-written file.
                part.getParentFile().mkdirs();
                java.nio.file.Files.copy(in, part.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                java.nio.file.Files.move(part.toPath(), new File(fileName).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                // Opening and the failure prompt go back to the UI thread with runOnUiThread.
                activity.runOnUiThread(() -> openFile4(fileName));
            } catch (java.io.IOException | RuntimeException e) {
                activity.runOnUiThread(() -> CommonUtils.showPrompt(R.string.pubsub_mjet_document_open_file_failure,
                        Prompt.WARNING));
            }
        });
    }

    /**
     * Each position is its own id, so ids are not stable across list changes.
     */
    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return position;
    }

    /**
     * Drives an app card's expand link. onExpand sets the link's label to collapse when expanded
     * and expand otherwise. onNeedExpand shows the link only when the text is long enough, and
     * adds 5dp bottom padding when it is not.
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
            this.holder.expandText.setMaxLines(10);
        }

        @Override
        public void onExpand(boolean expand) {
            if (RedirectProxy.redirect("onExpand(boolean)", new Object[]{new Boolean(expand)}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$MyOnExpandListener$PatchRedirect).isSupport) {
                return;
            }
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
                // Posted so the 10-line cap applies after the current layout pass.
                this.holder.linkText.post(() -> collapseToTenLines());

                this.holder.expandText.setPadding(0, 0, 0, 0);
            } else {
                this.holder.linkText.setVisibility(View.GONE);
                this.holder.expandText.setPadding(0, 0, 0, DensityUtil.dip2px(5.0F));
            }
        }
    }

    /**
     * Wraps a URLSpan so it draws in Constants.LINK_COLOR with an underline while a click still
     * goes to the wrapped span.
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
            super.updateDrawState(ds);
            ds.setColor(Constants.LINK_COLOR);
            ds.setUnderlineText(true);
        }
    }

    /**
     * Link span for http and https addresses. A tap adds the source parameter and launches the
     * page. context must be an Activity, because it is cast to one.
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
    private int currentPosition;

    /**
     * Holder for default JSON cards. title, desc and content are also reachable as titleText,
     * sourceText and timeText for the sizing code.
     */
    public static class ContentViewHolder extends BaseViewHolder {
        LinearLayout container;
        TextView title;
        TextView desc;
        TextView content;
        private TextView timeText;
        private TextView sourceText;
        private TextView titleText;
        private View divider;

        private ContentViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$DefaultViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$DefaultViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    /**
     * Rewrites link spans after each text change.
     */
    public static class WebLinkTextWatcher implements TextWatcher {
        private Activity context;
        private boolean intercepting;
        private TextView textView;

        WebLinkTextWatcher(Activity context, TextView textView, PubsubEntity entity) {
            if (RedirectProxy.redirect("PubsubMessageAdapter$WebLinkTextWatcher(android.app.Activity,android.widget.TextView,com.huawei.works.publicaccount.entity.PubsubEntity)", new Object[]{context, textView, entity}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
            this.intercepting = false;
            this.context = context;
            this.textView = textView;
        }

        public void afterTextChanged(Editable s) {
            if (RedirectProxy.redirect("afterTextChanged(android.text.Editable)", new Object[]{s}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
            // Guards against re-entry while the text is being replaced
            if (intercepting) {
                return;
            }
            // setText inside interceptWebLink would call this watcher again. Removing it and
            // raising the flag for the duration stops that recursion.
            intercepting = true;
            textView.removeTextChangedListener(this);
            interceptWebLink();
            textView.addTextChangedListener(this);
            intercepting = false;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (RedirectProxy.redirect("beforeTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (RedirectProxy.redirect("onTextChanged(java.lang.CharSequence,int,int,int)", new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
        }

        private void spanText(CharSequence text) {
            if (RedirectProxy.redirect("spanText(java.lang.CharSequence)", new Object[]{text}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
            try {
                // Turns the hotline number after the colon into a tel: link
                if (text.toString().contains("请拨打热线：")) {
                    // Links the number after the full-width colon, up to the next full-width
                    // comma. In "…：010-1234，…" the span covers "010-1234" and dials "tel:0101234".
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Any failure is logged.
                    int startIndex = text.toString().indexOf("：") + 1;
                    String str = text.toString().split("：")[1];
                    String tel = str.split("，")[0];
                    int endIndex = startIndex + tel.length();
                    String[] telNumArray = tel.split("-");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < telNumArray.length; i++) {
                        stringBuffer.append(telNumArray[i]);
                    }
                    URLSpan link = new URLSpan("tel:" + stringBuffer.toString());
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.setSpan(new CustomColorURLSpan(link), startIndex, endIndex, 17);
                    textView.setText(style);
                    return;
                }
                // Text without the marker gets its spans from SpanUtils.applySpans.
                SpannableStringBuilder style2 = new SpannableStringBuilder(text);
                SpanUtils.applySpans(context, text, style2);
                textView.setText(style2);
            } catch (Exception e) {
                LogUtil.error("spanText error");
            }
        }

        /**
         * Enables link clicks and swaps each URLSpan. Text with no URL spans goes to spanText.
         */
        private void interceptWebLink() {
            if (RedirectProxy.redirect("interceptWebLink()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = textView.getText();
            if (text instanceof Spannable) {
                Spannable such = (Spannable) text;
                int end = text.length();
                URLSpan[] urlSpans = such.getSpans(0, end, URLSpan.class);
                if (urlSpans == null || urlSpans.length == 0) {
                    spanText(text);
                    return;
                }
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                boolean isWrongForm = SpanUtils.applySpans(context, text, style);
                for (URLSpan storage : urlSpans) {
                    String url = storage.getURL();
                    style.removeSpan(storage);
                    try {
                        // Spans that are not http or https become colored spans, unless applySpans
                        // returned true, in which case they are only removed.
                        if (url == null || (url.indexOf("http://") != 0 && url.indexOf("https://") != 0)) {
                            if (isWrongForm) {
                            } else {
                                CustomColorURLSpan span = new CustomColorURLSpan(storage);
                                style.setSpan(span, such.getSpanStart(storage), such.getSpanEnd(storage), 17);
                            }
                        } else {
                            int start = such.getSpanStart(storage);
                            if (text.toString().contains("h5://")) {
                                start = text.toString().indexOf("h5://");
                            }
                            int end2 = such.getSpanEnd(storage);
                            style.setSpan(new WebLinkSpan(context, url), start, such.getSpanEnd(storage), 17);
                        }
                    } catch (Exception e) {
                        LogUtil.error("interceptWebLink error");
                    }
                }
                textView.setText(style);
            }
        }
    }
    private Drawable defaultDrawable;

    /**
     * Holder for app cards, filled by getAppCardView. Some fields are aliases of others.
     */
    public static class AppCardViewHolder extends BaseViewHolder {
        TextView appContent;
        LinearLayout resultLayout;
        LinearLayout contentContainer;
        ImageView appIcon;
        TextView appName;
        TextView appTitle;
        RelativeLayout appLayout;
        TextView appDesc;
        LinearLayout appFooter;
        ExpandTextView expandText;
        TextView moreText;
        LinearLayout buttonLayout;
        TextView timeText;
        PubsubMessageEntity entity;
        TextView linkText;
        TextView buttonText;

        private AppCardViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$AppCardViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AppCardViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Runs the audio progress loop on the main thread. The WeakReference lets the adapter be
     * collected while a message is still queued.
     */
    public static class AudioUiHandler extends Handler {
        private WeakReference<PubsubMessageAdapter> adapterRef;

        AudioUiHandler(PubsubMessageAdapter adapter) {
            if (RedirectProxy.redirect("PubsubMessageAdapter$AudioUiHandler(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                    new Object[]{adapter}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioUiHandler$PatchRedirect).isSupport) {
                return;
            }
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message message) {
            if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{message}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioUiHandler$PatchRedirect).isSupport) {
                return;
            }
            PubsubMessageAdapter adapter = adapterRef.get();
            // Message 1 asks for the audio UI to be refreshed while the adapter is still alive
            if (adapter != null && !PubsubMessageAdapter.isReleased(adapter) && message.what == 1) {
                PubsubMessageAdapter.refreshAudioUi(adapter);
            }
        }

        @CallSuper
        public void hotfixCallSuper__handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

    /**
     * Receives clicks on the chat's menu view.
     */
    public interface OnMenuViewClickListener {
        void onViewClick(View view);
    }

    /** Whether the adapter's player has been released (the handler then stops updating). */
    static boolean isReleased(PubsubMessageAdapter adapter) {
        // A missing player counts as released.
        return adapter.audioPlayer == null || adapter.audioPlayer.isReleased();
    }

    /** One step of the audio progress loop that the handler runs. */
    static void refreshAudioUi(PubsubMessageAdapter adapter) {
        adapter.updateAudioProgress();
    }

    /** The message store of the rows' send and size states. */
    private final com.huawei.works.publicaccount.db.dao.AttachmentListHolder messageDao = ImageLoader.getAttachmentHolder();

    /** No message plays any more. */
    private void resetPlayingState() {
        // Only currentEntity is cleared. audioHolder2 keeps its row, and the next bind of that row
        // shows it idle.
        currentEntity = null;
    }

    /** Shows the reply of an approval card's action. */
    private void showApprovalMessage(String message) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    /** The user's avatar address came from the contacts module: the user's rows show it. */
    private void setUserHeaderImageCloud(String url) {
        // Refreshes the visible rows so they load the new avatar.
        avatarUrl2 = url;
        notifyDataSetChanged();
    }
}
