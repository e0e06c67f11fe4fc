package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.huawei.it.w3m.core.utility.FontSizeUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.AvatarLoader;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.ContentTypeHelper;
import com.huawei.works.publicaccount.common.utils.DensityUtil;
import com.huawei.works.publicaccount.common.utils.FileOpenChecker;
import com.huawei.works.publicaccount.common.utils.FunctionCardHelper;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.ScreenUtils;
import com.huawei.works.publicaccount.common.utils.TextFormatUtils;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.FastClickUtil;
import com.huawei.works.publicaccount.ui.ImageURLViewActivity;
import com.huawei.works.publicaccount.ui.ImageURLViewActivity2;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for public account messages. Several bind helpers write into the videoHolder and
 * functionCardHolder fields rather than only their parameters, so those fields must point at the
 * row being bound before those helpers run.
 */
public class PubsubMessageAdapter extends BaseAdapter{
    private int lastPosition;
    private PubsubEntity pubsubEntity;
    private Activity activity;
    private String pubsubId;
    private boolean hasKeyText;
    private Map<String, ExpandedTextView.ExpandedTextStatus> textStatusMap;
    private Drawable headDrawable;
    private Drawable placeholder;
    private boolean isShowTime;
    private View.OnClickListener itemClickListener;
    private AudioPlayer audioPlayer;
    private VideoViewHolder videoHolder;
    private PubsubMessageEntity currentEntity;
    private String avatarUrl;
    private FunctionCardViewHolder functionCardHolder;
    private boolean hideAvatar;

     public interface LifecycleCallback {
        void onResume();

        void onPause();

        void onDestroy();

        void bindView(View view);
    }

    public static class SingleNewsViewHolder extends BaseViewHolder {
        LinearLayout container;

        TextView titleView;
        TextView appTitleView;
        ImageView imageView;
        TextView descriptionView;
        TextView descView;
        public PubsubMessageEntity entity;

        private SingleNewsViewHolder() {
            // The redirect result is stored in an unused local, so only the call itself has any
            // effect.
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$SingleNewsViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$SingleNewsViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class NewsViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;

        public PubsubMessageEntity entity;

        private NewsViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect).isSupport;
        }
    }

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

    public static class FunctionCardViewHolder extends BaseViewHolder {
        LinearLayout bodyLayout;
        RelativeLayout bottomLayout;
        public RelativeLayout cardRoot;
        public TextView cardTitle;
        public TextView cardSubtitle;
        public ImageView cardIcon;
        public TextView cardTag;
        TextView moreText;

        View divider;
        TextView extraText;
        public LinearLayout actionArea;
        LinearLayout horizontalButtonLayout;
        LinearLayout verticalButtonLayout;

        LinearLayout actionLayout;
        TextView actionText;
        LinearLayout actionLayout2;
        TextView actionText2;
        TextView buttonText3;
        ImageView arrowIcon;


        public PubsubMessageEntity entity;

        public FunctionCardViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * 图文消息设置默认字号
     */
    private void setSingleNewsTextSize(SingleNewsViewHolder viewHolder) {
        // When the redirect reports support, the rest of the method is skipped. The key is a
        // literal string, so renaming this method does not change it.
        if (RedirectProxy.redirect("setSingleImgTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$SingleNewsViewHolder)",
                new Object[]{viewHolder}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Sizes are set in sp from the shared UI config and scaled by FontSizeUtils. Both title
        // views use titleSize, and both description views use descriptionSize.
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
    private void bindDataForStreamingVideoViewHolder2(StreamingVideoViewHolder holder, PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("bindDataForStreamingVideoViewHolder(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$StreamingVideoViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{holder, entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // itemClickListener is one shared field, so the entity for this row travels in the
        // R.id.pubsub_entity tag.
        holder.rootView.setTag(R.id.pubsub_entity, entity);
        holder.titleView.setText(TextFormatUtils.formatFileName(entity.fileName));
        final ImageView coverImage = holder.coverImage;
        // The default background stays until the cover loads, and it is cleared only on success.
        coverImage.setBackgroundResource(R.drawable.pubsub_img_default_bg);

        Glide
                .with(activity)
                .load(entity.picUrl)
                .c1(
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
                                // When the redirect reports support, its boxed result is returned
                                // in place of this method's own result.
                                RedirectProxy.Result result = RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,java.lang.Object,com.bumptech.glide.request.target.Target,com.bumptech.glide.load.DataSource,boolean)",
                                        new Object[]{resource, model, target, dataSource, new Boolean(isFirstResource)}, this,
                                        RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$3$PatchRedirect);
                                if (result.isSupport) {
                                    return (Boolean) result.result;
                                }
                                // The background is left unchanged once the activity is finishing.
                                if (FileOpenChecker.isFinishing(activity)) {
                                    return false;
                                }
                                coverImage.setBackgroundResource(android.R.color.transparent);
                                // Returning false lets Glide still put the image into coverImage.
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
                                // On failure the default background stays and Glide handles the
                                // error.
                                return false;
                            }
                        })
                .into(coverImage);

        holder.rootView.setOnClickListener(itemClickListener);
        holder.rootView.setOnLongClickListener(view -> onVideoStreamLongClick(entity, view));
    }



    private void openImageLink(PubsubMessageEntity entity, String url, View view) {
        if (RedirectProxy.redirect("lambda$bindImageFromData$33(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String,android.view.View)",
                new Object[]{entity, url, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The click is tracked even when url is empty, but only a non-empty url is opened.
        AnalyticsTracker.trackClick(entity, 0, 3);
        if (!TextUtils.isEmpty(url)) {
            FastClickUtil.openUrl(activity, "pubsub", url);
        }


    }

    private void onFunctionCardClick2(FunctionCardViewHolder holder, NoticeCardBean cardBean,
                                      PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$setfunctionClick$19(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.NoticeCardBean,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)",
                new Object[]{holder, cardBean, entity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The link is whatever was stored as actionLayout's tag. A tag that is not a String throws
        // ClassCastException here.
        String url = (String) holder.actionLayout.getTag();
        ContentTypeHelper.openLink(activity, pubsubEntity, url, cardBean.getTitle(), entity.msgId);
    }

    private void setStatServiceData2() {
        if (RedirectProxy.redirect("setStatServiceData()", new Object[0], this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (FileOpenChecker.isFinishing(activity)) {
            // The checks run left to right, so audioPlayer is read only when both entities are
            // set. A finishing activity logs an end event unless the player is already stopped.
            // Otherwise a pause is logged only while the player is playing.
            if(pubsubEntity!=null&&currentEntity!=null&&!audioPlayer.isStopped()){
                // The position is divided by 1000 with integer division and sent as text, so 65432
                // becomes "65".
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

    private void bindDataForVideoViewHolder2(PubsubMessageEntity entity) {
        if (RedirectProxy.redirect("bindDataForVideoViewHolder(com.huawei.works.publicaccount.entity.PubsubMessageEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The media URL is stored as statusIcon's tag. All views here belong to the videoHolder
        // field.
        videoHolder.statusIcon.setTag(entity.mediaUrl);
        videoHolder.titleText.setText(TextFormatUtils.formatFileName(entity.fileName));
        Glide.with(activity).load(entity.picUrl).into(videoHolder.playIcon);
        AvatarLoader.setAvatarStyle(videoHolder.imageView, WelinkCoreApi.getInstance().getUiConfig().avatarStyle,
                R.id.pub_sub_chat_userhead);
        CommonUtils.loadAvatar(videoHolder.imageView, avatarUrl, 9, R.drawable.pubsub_ic_default_avatar,
                R.drawable.pubsub_ic_default_avatar);

        // The duration is hidden rather than blanked when length is null, so an earlier value does
        // not stay visible.
        if (entity.length != null) {
            videoHolder.durationText.setVisibility(View.VISIBLE);
            videoHolder.durationText.setText(
                    activity.getString(R.string.pubsub_video_content_length_tv, entity.length));
        } else {
            videoHolder.durationText.setVisibility(View.GONE);
        }
        videoHolder.statusIcon.setOnClickListener(view -> onVideoItemClick(entity, view));
        videoHolder.statusIcon.setOnLongClickListener(view -> onVideoLongClick2(entity, view));
        videoHolder.playIcon.setOnLongClickListener(view -> onVideoLongClick(entity, view));
        
    }

    /**
     * 设置数据
     */
    private void setStatusData2(String beanData, LinearLayout topLayout) {
        if (RedirectProxy.redirect("setStatusData(java.lang.String,android.widget.LinearLayout)",
                new Object[]{beanData, topLayout}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        String status = "";

        try {
            JSONObject jsonServerData = new JSONObject(beanData);
            // A missing or null "status" hides the action area and returns early, before
            // setOtherStatusColor2, so such cards get no status color.
            if(jsonServerData.isNull("status")){
                // This changes functionCardHolder, not topLayout, so that field must hold the card
                // being bound.
                functionCardHolder.actionArea.setVisibility(View.GONE);
                return;
            }
            functionCardHolder.actionArea.setVisibility(View.VISIBLE);
            // The status is read as text and parsed again, so it may arrive either as a nested
            // object or as a string that holds one.
            JSONObject jsonstatus = new JSONObject(jsonServerData.optString("status"));
            if (!jsonstatus.isNull("messageStatusCode")) {
                status = jsonstatus.optString("messageStatusCode");
            }
        } catch (JSONException e) {
            LogUtils2.error("PubsubMessageAdapter", "setStatusData JSONException");
        }

        setOtherStatusColor2(beanData, status, topLayout, functionCardHolder.cardTitle);
    }
    /**
     * 自定义卡片数据绑定
     */
    private void bindDataFunctionCardViewHolder2(FunctionCardViewHolder holder, ViewGroup viewGroup) {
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

            setStatusData2(entity.serverData, holder.actionArea);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.actionLayout
                    .getLayoutParams();
            // The margin follows the action area's visibility, which setStatusData2 has just set
            // on functionCardHolder. It is 2dp when the area is gone and -9dp when it is shown.
            if (holder.actionArea.getVisibility() == View.GONE) {
                layoutParams.topMargin = CommonUtils.dip2px(activity, 2.0F);
            } else {
                layoutParams.topMargin = CommonUtils.dip2px(activity, -9.0F);
            }
            holder.actionLayout.setLayoutParams(layoutParams);

            String url = json.optString("coverImage");
            int width = ScreenUtils.getScreenWidth(activity) - DensityUtil.dp2px(92.0F);
            int swidth = CommonUtils.getImageWidth(url);
            // Height keeps the image's aspect ratio at the available width, which is screen width
            // minus 92dp. Example: a 1080px screen where dp2px(92) is 276 gives width 804, and a
            // 600x400 image gives 400 * 804 / 600 = 536. When the image width is 0 or less, height
            // falls back to 45% of width, which is 361 here.
            int height = swidth > 0 ? (int) (CommonUtils.getImageHeight(url) * width * 1.0F / swidth)
                    : (int) (width * 0.45F);
            LogUtils2.debug("imageUrlTest",
                    url + "\n+height = " + height + "\twidth = " + swidth);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.arrowIcon.getLayoutParams();
            // The literal text "null" counts as absent, like an empty string, because Android's
            // optString returns "null" for a JSON null value.
            if ("null".equals(url) || TextUtils.isEmpty(url)) {
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.arrowIcon.setVisibility(View.GONE);
            } else {
                // Height never goes below 60dp, so a wide, short image still gets a 60dp box. A
                // height of 536 stays as it is, and a height of 100 becomes dp2px(60).
                lp.height = DensityUtil.dp2px(60.0F) > height ? DensityUtil.dp2px(60.0F) : height;
                holder.arrowIcon.setVisibility(View.VISIBLE);
                loadImage(holder.arrowIcon,url);
            }
            holder.arrowIcon.setLayoutParams(lp);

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



            // This is parsed from the same text as json. A failure here or in any step above lands
            // in the catch below.
            NoticeCardBean cardBean = new Gson().fromJson(jsonData, NoticeCardBean.class);

            if(json.has("description")){
                String buttonText3 = json.optString("description");
                String linkUrl3 = CommonUtils.getText(buttonText3);

                int linkColor3 = CommonUtils.getColorType(buttonText3);
                if (!"null".equals(linkUrl3) && !TextUtils.isEmpty(linkUrl3)) {
                    holder.buttonText3.setVisibility(View.VISIBLE);
                    holder.buttonText3.setText(JsonCardChecker.parseHtml(linkUrl3));
                    // A color type of 0 or -1 shows gray text. Any other value shows blue.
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

            String messageEnd = json.optString("messageEnd");//页脚
            if (!TextUtils.isEmpty(messageEnd)) {
                holder.extraText.setVisibility(View.VISIBLE);
                holder.extraText.setText(JsonCardChecker.parseHtml(CommonUtils.getText(messageEnd)));
                // The text is set first, and the footer is hidden again when hasContent finds
                // nothing to show in it.
                boolean checkHtmlTag = JsonCardChecker.hasContent(CommonUtils.getText(messageEnd));

                if (!checkHtmlTag) {
                    holder.extraText.setVisibility(View.GONE);
                }
            } else {
                holder.extraText.setVisibility(View.GONE);
            }
            openCard2(holder, viewGroup, entity, json, cardBean);
        } catch (Exception e) {
            LogUtils2.debug("PubsubMessageAdapter", "bindDataFunctionCardViewHolder error");

        }

    }

    private void openImage(PubsubMessageEntity entity, PubsubEntity pubsubEntity, View view) {
        if (RedirectProxy.redirect("lambda$bindImageFromData$34(com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.PubsubEntity,android.view.View)",
                new Object[]{entity, pubsubEntity, view}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // History messages open a single image with its URL and server size. Other messages open
        // the account's image viewer at this message's position, and nothing happens when
        // pubsubEntity is null. This parameter hides the field with the same name.
        if (entity.isHistory) {
            Intent intent1 = new Intent(activity, ImageURLViewActivity.class);
            intent1.putExtra("PUBSUB_DETAIL_IMAGE_URL", entity.picUrl);
            intent1.putExtra("PUBSUB_DETAIL_IMAGE_WIDTH", entity.serviceImageWidth);
            intent1.putExtra("PUBSUB_DETAIL_IMAGE_HEIGHT", entity.serviceImageHeight);
            activity.startActivity(intent1);
        } else if (pubsubEntity != null) {
            int position = calculateImagePosition(entity);
            Intent intent1 = ImageURLViewActivity2.createIntent(activity, pubsubEntity.pubsubId, position);
            activity.startActivity(intent1);
        }
    }

    private void openViewDefaultLink(String url, View view) {
        if (RedirectProxy.redirect("lambda$viewDefault$4(java.lang.String,android.view.View)", new Object[]{url, view},
                this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            FastClickUtil.openUrl(activity, "pubsub", url);
        }
    }

    private void setVerticalButtonData2(View view, JSONArray jsonArray, int size, PubsubMessageEntity entity, NoticeCardBean cardBean,
                                        TextView... textViews) {
        if (RedirectProxy.redirect("setVerticalButtonData(android.view.View,org.json.JSONArray,int,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,android.widget.TextView[])",
                new Object[]{view, jsonArray, new Integer(size), entity, cardBean, textViews}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {

            return;
        }
        LogUtils2.info(PubsubMessageAdapter.class.getName() + " # setVerticalButtonData() -> verticalBtnSize = " + size);
        // Only sizes 1 to 3 bind clicks and show the first size views, so textViews needs at least
        // three entries. Any other size leaves the views untouched, but view is still added below.
        switch (size) {
            case 1:
                setVerticalClick2(size, jsonArray, cardBean.getTitle(), entity, textViews);
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.GONE);
                textViews[2].setVisibility(View.GONE);
                break;
            case 2:
                setVerticalClick2(size, jsonArray, cardBean.getTitle(), entity, textViews);
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.GONE);
                break;
            case 3:
                setVerticalClick2(size, jsonArray, cardBean.getTitle(), entity, textViews);
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // addView throws if view already has a parent, so each call needs a view that is not
        // attached anywhere yet.
        functionCardHolder.verticalButtonLayout.addView(view);
    }

}
