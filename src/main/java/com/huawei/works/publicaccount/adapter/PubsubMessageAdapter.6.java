package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.it.w3m.core.utility.TextSizeUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;
import com.huawei.works.publicaccount.ui.widget.TextStyleHelper;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class PubsubMessageAdapter extends BaseAdapter {

    public interface LifecycleCallback {
        void onResume();

        void onPause();

        void onDestroy();

        void bindView(View view);
    }

    /**
     * Points at the holder of the function card bound most recently, not at any particular row.
     */
    private FunctionCardViewHolder functionCardHolder;

    private AudioUiHandler handler;
    private LifecycleCallback lifecycleListener;
    private TextToViewHolder textHolder;
    private int audioDuration;
    private StreamingAudioViewHolder audioHolder2;
    private List<PubsubMessageEntity> messages;
    private ActionCallback itemListener;
    private PubsubMessageEntity currentEntity;
    private boolean hideAvatar;
    private LayoutInflater inflater;
    private int lastPosition;
    private Activity activity;
    private PubsubEntity pubsubEntity;
    private Drawable headDrawable;
    private Drawable placeholder;
    private boolean hasKeyText;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;//记住每条消息的textview是展开还是收起

    /**
     * Builds or reuses the row for a function card message, then binds the message to it.
     */
    private View viewFunctionCard(View view, PubsubMessageEntity data, ViewGroup parent) {
        // When the hotfix redirect reports isSupport, its result is returned in place of the whole
        // body. The signature string is what gets passed, and it stays as written even where it
        // differs from this method's name.
        RedirectProxy.Result result = RedirectProxy.redirect("viewFuntionCard(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.ViewGroup)",
                new Object[]{view, data, parent}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // A recycled view is reused only when its tag is a FunctionCardViewHolder. Its body rows
        // and vertical buttons are removed because binding adds them again, and keeping them would
        // stack old rows under the new ones.
        if (null != view && view.getTag() instanceof FunctionCardViewHolder) {
            functionCardHolder = (FunctionCardViewHolder) view.getTag();
            functionCardHolder.bodyLayout.removeAllViews();
            functionCardHolder.verticalButtonLayout.removeAllViews();
        } else {
            functionCardHolder = new FunctionCardViewHolder();
            view = inflater.inflate(R.layout.pubsub_chat_msg_item_function_card, parent, false);

            // function card top layout
            functionCardHolder.dateText = view.findViewById(R.id.tv_send_time);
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
        // Text size is applied on every bind, not only on inflate, so recycled rows follow the
        // user's current size setting.
        setFunctionCardTextSize(functionCardHolder);
        functionCardHolder.entity = data;
        bindDataFunctionCardViewHolder2(functionCardHolder, parent);
        // The avatar comes from the user returned by WelinkCoreApi, not from the message.
        AvatarLoader.load(view, WelinkCoreApi.getInstance().getUser().avatarUrl, R.id.iv_function_card_Logo);
        return view;
    }

    /**
     * Adds one content row of a notice card to bodyLayout and returns the widest measured key
     * width so far, starting from max.
     */
    private int getMaxWidth2(FunctionCardViewHolder functionCardHolder, ViewGroup parent, NoticeCardBean cardBean,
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
        // funValueText holds the key view and funNameText holds the value view. funName collects
        // key views and funValue collects value views, so the caller's two lists line up row by
        // row.
        View funValueView;
        TextView funNameText;
        TextView funValueText;
        boolean isNeedComputeMaxWidth;
        // The first row of a refreshed card uses its own layout, inflated without a parent, and
        // gets a 6 dp top margin. It is never measured and never added to funName or funValue, so
        // it cannot widen the returned maximum.
        if (isRefresh && childPosition == 0) {
            funValueView = inflater.inflate(R.layout.pubsub_first_item_function_card_body, null);
            funValueText = funValueView.findViewById(R.id.tv_function_card_body_key);
            funNameText = funValueView.findViewById(R.id.tv_function_card_body_value);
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
        // childPosition must be a valid index into cardBean.contentList; an out-of-range index
        // throws before any row is added.
        String keySource = cardBean.contentList.get(childPosition).getKey();
        String valueSource = cardBean.contentList.get(childPosition).getValue();
        if (!TextUtils.isEmpty(keySource)) {
            // This method only ever sets hasKeyText to true and never clears it.
            hasKeyText = true;//只要有一条有key就设为true
            funValueText.setText(JsonCardChecker.formatText(keySource.trim()));//去掉了key前后的空格
            if (isNeedComputeMaxWidth) {
                // measure(0, 0) passes UNSPECIFIED for both sides, so the width is the key's full
                // single-line width. For example, with max 120, a key measuring 150 returns 150
                // and a key measuring 90 returns 120.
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
        // Rows are appended, so bodyLayout has to be emptied before a card is rebuilt;
        // viewFunctionCard does that when it reuses a view.
        functionCardHolder.bodyLayout.addView(funValueView, layoutParams);
        functionCardHolder.bodyLayout.setVisibility(View.VISIBLE);
        return max;
    }

    // 记录文本消息展开/收起的状态
    private void onTextStatusChanged(PubsubMessageEntity entity, View view, ExpandedTextView.ExpandedTextStatus textStatus) {
        // The status is kept on the entity and also in textStatusMap under msgId, so another
        // entity object with the same msgId can get it back. A later call for the same msgId
        // overwrites the earlier one.
        if (RedirectProxy.redirect("lambda$bindTextFromData$3(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View,com.huawei.works.publicaccount.ui.widget.ExpandedTextView$ExpandedTextStatus)",
                new Object[]{entity, view, textStatus}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        entity.textStatus = textStatus;
        textStatusMap.put(entity.msgId, textStatus);
    }

    private void pauseMedia() {
        if (RedirectProxy.redirect("onMediaPause()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Nothing to pause before an audio row has been bound.
        if (null == audioHolder2) {
            return;
        }

        // cancel stops the running animation and clearAnimation detaches it from the view, so the
        // play button holds still while paused.
        if(audioHolder2.playButton.getAnimation() != null) {
            audioHolder2.playButton.getAnimation().cancel();
            audioHolder2.playButton.clearAnimation();
        }
        setPlayImageColor2(audioHolder2);
        // Disabling the seek bar keeps it from being dragged while playback is paused.
        audioHolder2.progressBar.setEnabled(false);

        // Drops any queued message with what = 1, so nothing posted before the pause runs after
        // it.
        handler.removeMessages(1);

        // The UI is reset even when no entity is current; only the analytics event needs one.
        if (null == currentEntity) {
            return;
        }
        // The reported time is getDuration divided by 1000 with integer division, so 95400 becomes
        // "95". pubsubEntity must be non-null here.
        long time = audioPlayer.getDuration();
        AnalyticsTracker.track("official_play_pause", "\u97f3\u89c6\u9891\u6682\u505c", "name",
            pubsubEntity.getPubsubName(), "id", pubsubEntity.pubsubId, "title", currentEntity.fileName, "type", "\u97f3\u9891", "time", "" + time / 1000);
    }

    /**
     * 获得图片的布局视图
     */
    private View viewImage2(View view, PubsubMessageEntity data, int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("viewImage(android.view.View,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int)",
                new Object[]{view, data, new Integer(position)}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Messages from the current user use the right-hand layout and holder, and others use the
        // left-hand one. The instanceof check makes a recycled row from the other side get
        // inflated again instead of reused.
        if (CommonUtils.isSelfSender(data.msgSender)) {
            ImageToViewHolder holder = null;
            if (null != view && view.getTag() instanceof ImageToViewHolder) {
                holder = (ImageToViewHolder) view.getTag();
            } else {
                // Inflating with a null parent drops the root's layout parameters from the XML.
                view = inflater.inflate(R.layout.pubsub_chat_image_item_right, null);
                holder = new ImageToViewHolder();
                holder.dateText = view.findViewById(R.id.tv_send_time);
                holder.itemView = view.findViewById(R.id.view_bottom_line);
                holder.avatarImage = view.findViewById(R.id.iv_user_head);
                holder.imageView = view.findViewById(R.id.iv_chat_right_content);


                holder.coverImage = view.findViewById(R.id.iv_chat_msg_send_fail);
                holder.progressBar = view.findViewById(R.id.chat_msg_sending_bar);
                // The send-fail image carries the progress bar as its tag, so code holding only
                // that image can reach the bar.
                holder.coverImage.setTag(holder.progressBar);


                holder.titleView = view.findViewById(R.id.tv_user_name);
                view.setTag(holder);
            }
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
            holder.entity = data;
            bindImageToData2(holder, position);
        } else {
            ImageFromViewHolder holder = null;
            if (null != view && view.getTag() instanceof ImageFromViewHolder) {
                holder = (ImageFromViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.pubsub_chat_image_item_left, null);
                holder = new ImageFromViewHolder();
                holder.dateText = view.findViewById(R.id.tv_send_time);
                holder.itemView = view.findViewById(R.id.view_bottom_line);
                holder.avatarView = view.findViewById(R.id.iv_user_head);
                holder.avatarImage = view.findViewById(R.id.iv_chat_left_content);

                holder.titleText = view.findViewById(R.id.tv_user_name);
                holder.timeText = view.findViewById(R.id.tv_detail);
                holder.container = view.findViewById(R.id.rl_detail_layout);
                view.setTag(holder);
            }
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().textSize));
            holder.entity = data;
            bindImageFromData2(holder, position);
        }
        AvatarLoader.load(view, WelinkCoreApi.getInstance().getUser().avatarUrl, R.id.iv_user_head);
        return view;
    }

    /**
     * 圖文消息中啊的图文部分
     *
     * @param totalCount 一共的条数，用来计算是否是最后一条
     * @param position   当前是第几条消息
     */
    private View getMiddleView2(NewsViewHolder viewHolder, int totalCount, int position,
                                String title, String imageUrl, PubsubMessageEntity.News news) {
        // Builds one entry of a multi-item news message; totalCount and position decide whether it
        // is styled as the last entry.
        RedirectProxy.Result result = RedirectProxy.redirect("getMiddleView(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$NewsViewHolder,int,int,java.lang.String,java.lang.String,com.huawei.works.publicaccount.entity.PubsubMessageEntity$News)",
                new Object[]{viewHolder, new Integer(totalCount), new Integer(position), title, imageUrl, news}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Inflated against contentLayout for its layout parameters but not attached; the caller
        // adds the returned view.
        View view = inflater.inflate(R.layout.pubsub_item_for_chat_msg_many_news_body, viewHolder.contentLayout, false);

        setMiddleViewListeners(viewHolder.entity, view, position, news);
        TextView titleText = view.findViewById(R.id.tv_middle_news_content);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getTextSize(activity, WelinkCoreApi.getInstance().getUser().newsTextSize));
        ImageView newsImageView = view.findViewById(R.id.iv_middle_news_content);

        View bottomLine = view.findViewById(R.id.view_divider_line);


        titleText.setText(JsonCardChecker.formatText(title));

        // With totalCount 3, positions 0 and 1 get the divider and the middle background, and
        // position 2 drops the divider and gets the bottom background.
        if (position == totalCount - 1) { // 最后一个没有bottom line
            bottomLine.setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.pubsub_many_news_bottom_selector);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.pubsub_many_news_middle_selector);
        }

        // An empty or null URL hides the image. Otherwise a default small background shows until a
        // bitmap arrives.
        if (TextUtils.isEmpty(imageUrl)) {
            newsImageView.setVisibility(View.GONE);
        } else {
            newsImageView.setVisibility(View.VISIBLE);
            newsImageView.setBackgroundResource(R.drawable.pubsub_new_image_default_small_bg);
            Glide.with(activity).d().load(imageUrl).c1(new RequestListener<Bitmap>() {
                {
                    // The initializer block only reports construction to the redirect; its result
                    // is not used.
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
                    // Returning false in both branches lets Glide go on to deliver the bitmap to
                    // the target. Only the background change is skipped once the activity is gone.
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
                    // The listener's work lives in handleImageReady, so it has its own redirect
                    // point apart from onResourceReady.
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
                    // Returning false lets Glide pass the failure on to the target, and the
                    // default background stays in place.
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
                    // onResourceReady only forwards to applyBitmap, which puts the bitmap on the
                    // image view, giving each its own redirect point.
                    applyBitmap(resource, transition);
                }
            });
        }

        return view;
    }

    /**
     * Holder for an image row sent by someone other than the current user.
     */
    public static class ImageFromViewHolder extends BaseViewHolder {
        ImageView avatarView;
        ImageView avatarImage;
        public TextView titleText;
        public TextView timeText;
        public RelativeLayout container;
        public PubsubMessageEntity entity;

        private ImageFromViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$ImageFromViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageFromViewHolder$PatchRedirect);
        }
    }

    /**
     * Holder for an image row sent by the current user, with its sending progress bar and
     * send-fail image.
     */
    public static class ImageToViewHolder extends BaseViewHolder {
        ImageView avatarImage;

        //右侧的images
        ImageView imageView;
        ProgressBar progressBar;

        ImageView coverImage;
        public TextView titleView;
        public PubsubMessageEntity entity;

        private ImageToViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect);
        }
    }

    public static class FunctionCardViewHolder extends BaseViewHolder {
        View cardView;
        public RelativeLayout cardRoot;
        public LinearLayout actionArea;
        public TextView cardTag;
        public ImageView cardIcon;
        public TextView cardTitle;
        public TextView cardSubtitle;
        TextView moreText;
        LinearLayout actionLayout;
        TextView actionText;
        LinearLayout actionLayout2;
        TextView actionText2;
        TextView buttonText3;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout bodyLayout;
        TextView extraText;
        LinearLayout verticalButtonLayout;
        LinearLayout horizontalButtonLayout;
        public PubsubMessageEntity entity;

        public FunctionCardViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect);
        }
    }

    /**
     * Holder for a streaming audio row; pauseMedia works on the one held in audioHolder2.
     */
    public static class StreamingAudioViewHolder extends BaseViewHolder {
        SeekBar progressBar;
        TextView durationText;
        public FixedHeightTextView content;
        ImageView playButton;

        private StreamingAudioViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect);
        }
    }

    private AudioPlayer audioPlayer;

}
