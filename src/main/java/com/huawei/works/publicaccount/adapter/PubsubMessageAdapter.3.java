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
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.RoundCornerHelper;
import com.huawei.works.publicaccount.common.utils.ScreenUtils;
import com.huawei.works.publicaccount.entity.FunctionCardBtn;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for a public account's message stream. Each bind method starts with a redirect
 * check. When isSupport is set, the method returns before its own body runs.
 */
public class PubsubMessageAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private Drawable placeholder;
    private Drawable headDrawable;
    private ActionCallback itemListener;
    private String avatarUrl;
    private String avatarUrl2;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private String pubsubId;
    private AudioPlayer audioPlayer;
    private StreamingAudioViewHolder audioHolder2;
    private VideoViewHolder videoHolder;
    private int audioDuration;
    private int lastPosition;
    private boolean hideAvatar;
    private PubsubMessageEntity currentEntity;
    private View.OnClickListener itemClickListener;
    private LifecycleCallback lifecycleListener;
    private IMenuDialogAction pubsubObserver;

    /**
     * Binds an incoming image message. It reads holder.entity, so the caller must set entity
     * before binding. It lays out the link label and title, then hands image loading to
     * setImageToView2.
     */
    private void bindImageFromData(final ImageFromViewHolder holder, final int position) {
        if (RedirectProxy.redirect("bindImageFromData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$ImageFromViewHolder,int)", new Object[]{holder, new Integer(position)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        final PubsubMessageEntity entity = holder.entity;
        final String picUrl = entity.picUrl;
        holder.imageView.setAdjustViewBounds(true);
        // An empty string becomes 0. Text that is not an integer makes parseInt throw
        // NumberFormatException out of this method.
        int width = TextUtils.isEmpty(entity.serviceImageWidth) ? 0 : Integer.parseInt(entity.serviceImageWidth);
        int height = TextUtils.isEmpty(entity.serviceImageHeight) ? 0 : Integer.parseInt(entity.serviceImageHeight);
        LogUtils2.logInfo("jsonParser", "bindImageFromData" + width + "\t" + height);
        // The cast requires linkText to sit inside a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.linkText.getLayoutParams();
        layoutParams2.setMargins(0, CommonUtils.dpToPx(activity, 10.0f), CommonUtils.dpToPx(activity, 10.0f), 0);
        holder.linkText.setLayoutParams(layoutParams2);
        // Raises the link label above the image in the RelativeLayout so it stays visible and
        // clickable.
        holder.linkText.bringToFront();
        final String serverLink = CommonUtils.getServerLink(entity.serverData);
        if (TextUtils.isEmpty(serverLink)) {
            holder.linkText.setVisibility(View.GONE);
        } else {
            holder.linkText.setVisibility(View.VISIBLE);
        }
        // The listener is set even when the label is GONE. A GONE view receives no clicks.
        holder.linkText.setOnClickListener(view -> openImageLink(entity, serverLink, view));

        PubsubEntity pubsubEntity = PubsubManager.getInstance().getPubsubEntity(pubsubId);
        // The account entity may be null or have no name. The title is then hidden, not left with
        // stale text from a reused holder.
        if (null != pubsubEntity && !TextUtils.isEmpty(pubsubEntity.getPubsubName())) {
            holder.titleText.setText(pubsubEntity.getPubsubName());
            holder.titleText.setVisibility(View.VISIBLE);
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeUtils.getScaledSize(activity, WelinkCoreApi.getInstance().getTextSizes().smallTextSize));
        holder.imageView.requestLayout();

        CommonUtils.loadImage(holder.avatarImage, avatarUrl, 9, R.drawable.pubsub_ic_default_avatar, R.drawable.pubsub_ic_default_avatar);

        // Visibility is set on every bind because holders are reused across rows.
        if (hideAvatar) {
            holder.avatarImage.setVisibility(View.GONE);
        } else {
            holder.avatarImage.setVisibility(View.VISIBLE);
        }

        holder.imageView.setOnClickListener(view -> openImage(entity, pubsubEntity, view));
        holder.imageView.setOnLongClickListener(view -> onImageLongClick(entity, view));

        setImageToView2(holder, position, entity, picUrl);
    }

    /**
     * Sets titles and click handlers on the first size views from btnList. Buttons come from
     * getFunctionCardButtons by the same index as the JSON entries.
     */
    private void setVerticalClick(int size, final JSONArray btnList, String pubsubId, final PubsubMessageEntity entity, TextView... views) {
        if (RedirectProxy.redirect("setVerticalClick(int,org.json.JSONArray,java.lang.String,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.widget.TextView[])", new Object[]{new Integer(size), btnList, pubsubId, entity, views}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        List<FunctionCardBtn> buttonList = getFunctionCardButtons(btnList);
        // size must not exceed views.length or the number of items in buttonList, or indexing
        // throws. A JSONException on one entry skips only that button's title and listener.
        for (int i = 0; i < size; i++) {
            try {
                JSONObject jsonObject = btnList.getJSONObject(i);
                String btnTitle = jsonObject.optString("btnTitle");
                String formatButtonTitle = CommonUtils.formatButtonTitle(btnTitle);
                views[i].setText(formatButtonTitle);

                FunctionCardBtn functionCardBtn = buttonList.get(i);
                views[i].setOnClickListener(v -> onVerticalClick(entity, functionCardBtn, v));
            } catch (JSONException e) {
                LogUtils2.logError("PubsubMessageAdapter", "setVerticalClick error");
            }
        }
    }

    /**
     * Binds an outgoing image message. It sizes the image, shows the send state and wires click,
     * long-press and resend.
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
        // Any state other than these three leaves the progress bar and resend icon as a recycled
        // holder last had them.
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
        holder.imageView.setOnClickListener(view -> openImageViewer(entity, pubsubEntity, view));
        holder.imageView.setOnLongClickListener(view -> onImageLongClick2(entity, view));
        //tv_resend
        holder.resendImage.setOnClickListener(view -> onResendClick(entity, position, view));

        // The default background shows while the image loads.
        holder.imageView.setBackgroundResource(R.drawable.pubsub_img_default_bg);
        parseImageToView2(holder, position, entity, entity.picUrl);
    }

    private boolean onImageLongClick(PubsubMessageEntity entity, View view) {
        // When the redirect reports isSupport, its Boolean result is returned and the menu is not
        // shown.
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$bindImageFromData$35(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        showLongClickMenu("image", entity);
        return true;
    }

    private boolean onDefaultLongClick(PubsubMessageEntity entity, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$viewDefault$5(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returning true consumes the long press, so no click follows it.
        showLongClickMenu("pubsub_default", entity);
        return true;
    }

    /**
     * Builds the vertical button list for a function card, at most three entries, with medium text
     * size.
     */
    private void setVerticalData(FunctionCardViewHolder holder, PubsubMessageEntity entity, NoticeCardBean cardBean, JSONArray btnList) {
        if (RedirectProxy.redirect("setVerticalData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,org.json.JSONArray)", new Object[]{holder, entity, cardBean, btnList}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        int size = btnList.length();
        // At most three buttons are drawn, matching the three title views. For example, 5 entries
        // in btnList give 3.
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
        // Shows the vertical body and hides the horizontal button row, so only one button style is
        // visible.
        holder.bodyLayout.setVisibility(View.VISIBLE);
        holder.horizontalButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Inflates one row per news item into contentLayout. An empty list adds nothing.
     */
    private void bindMoreNewsData(List<PubsubMessageEntity.News> newsList, NewsViewHolder holder) {
        if (RedirectProxy.redirect("bindMoreNewsData(java.util.List,com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$NewsViewHolder)", new Object[]{newsList, holder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        PubsubMessageEntity entity = holder.entity;
        View middleView;
        final int size = newsList.size();

        for (int i = 0; i < size; i++) {
            PubsubMessageEntity.News item = newsList.get(i);
            String newsTitle = item.getNewsTitle();
            String normalizeUrl = CommonUtils.normalizeUrl(item.newsPicUrl);
            // Only the first item uses the headline layout. All later items come from
            // getMiddleView2.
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
                ViewGroup.LayoutParams layoutParams = middleImage.getLayoutParams();
                layoutParams.width = res;
                // 0.5625 is 9/16, so the headline image is 16:9. For example, a 984 px width gives
                // (int) 553.5 = 553 px height.
                layoutParams.height = (int) (res * 0.5625f);
                middleImage.setLayoutParams(layoutParams);

                setNotificationCenterData2(newsTitle, middleTitle, mtextTitle, cardLayout);
                if (!TextUtils.isEmpty(normalizeUrl)) {
                    middleImage.setBackgroundResource(R.drawable.pubsub_new_image_default_big_bg);

                    RoundCornerHelper roundCornerHelper = new RoundCornerHelper(activity, 8f);
                    roundCornerHelper.setCorners(false, false, true, true);

                    Glide.with(activity).asBitmap().load(normalizeUrl).c().apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).c1(new RequestListener<Bitmap>() {
                        {
                            RedirectProxy.redirect("PubsubMessageAdapter$10(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter,android.widget.ImageView)", new Object[]{PubsubMessageAdapter.this, middleImage}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$10$PatchRedirect);
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource data_1, boolean isFirstResource) {
                            RedirectProxy.Result result = RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)", new Object[]{bitmap, model, target, data_1, new Boolean(isFirstResource)}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$10$PatchRedirect);
                            if (result.isSupport) {
                                return (Boolean) result.result;
                            }
                            // Returning false in both branches lets Glide still deliver the bitmap
                            // to the target. The check only decides whether the placeholder
                            // background is touched once the activity is gone.
                            if (FileOpenChecker.isActivityInvalid(activity)) {
                                return false;
                            } else {
                                // Clears the default background once the bitmap is ready, so the
                                // placeholder does not show around the rounded corners.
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
                            // False leaves failure handling to Glide. The default background set
                            // before loading stays visible.
                            return false;
                        }
                    }).into(middleImage);
                }
            } else {
                // 其余资讯
                middleView = getMiddleView2(holder, size, i, newsTitle, normalizeUrl, item);
            }
            // Appends to contentLayout. This method removes no existing children.
            holder.contentLayout.addView(middleView);
        }
    }

    /**
     * videoHolder must be set before this is called, or it throws NullPointerException.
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
     * Holds the views of a function card row. entity must be set before binding.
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
        TextView actionText2;
        TextView extraText;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout buttonLayout;
        TextView moreText;
        View divider;
        TextView buttonText3;
        LinearLayout bodyLayout;
        LinearLayout horizontalButtonLayout;

        public FunctionCardViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect);
        }
    }

    /**
     * Holds the views of an outgoing image row. entity is read by bindImageToData.
     */
    public static class ImageToViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        public TextView titleView;
        ImageView imageView;
        ImageView avatarImage;
        ImageView resendImage;
        ProgressBar progressBar;

        private ImageToViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect);
        }
    }

    /**
     * Holds the views of an incoming image row. entity is read by bindImageFromData.
     */
    public static class ImageFromViewHolder extends BaseViewHolder {
        public TextView titleText;
        public PubsubMessageEntity entity;
        public TextView linkText;
        public RelativeLayout container;
        ImageView imageView;
        ImageView avatarImage;

        private ImageFromViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$ImageFromViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageFromViewHolder$PatchRedirect);
        }
    }

    /**
     * Holds the views of a news row. News item views are appended to contentLayout.
     */
    public static class NewsViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        LinearLayout contentLayout;

        private NewsViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect);
        }
    }

    /**
     * Receives host lifecycle events, plus bindView for attaching to a view.
     */
    public interface LifecycleCallback {
        void onResume();

        void onPause();

        void onDestroy();

        void bindView(View view);
    }

    /**
     * Takes a LifecycleCallback so it can receive the host's lifecycle events.
     */
    public interface LifecycleRegister {
        void register(LifecycleCallback callback);
    }
}
