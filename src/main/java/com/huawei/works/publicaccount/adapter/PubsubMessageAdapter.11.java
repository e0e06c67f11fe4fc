package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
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
import com.huawei.it.w3m.core.utility.FontSizeUtils;
import com.huawei.it.w3m.core.utility.StringUtils;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.JsonCardChecker;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.Constants;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.common.utils.PubsubHelper;
import com.huawei.works.publicaccount.entity.FunctionCardBtn;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.g.ImageLoader;
import com.huawei.works.publicaccount.g.PubsubManager;
import com.huawei.works.publicaccount.observe.IMenuDialogAction;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter for one public account's message stream. Each row is bound through a holder type
 * chosen by message kind. Every method first asks RedirectProxy; when the result reports
 * isSupport, that result stands and the local body is skipped.
 */
public class PubsubMessageAdapter extends BaseAdapter {

    private AudioPlayer audioPlayer;

    private PubsubEntity pubsubEntity;

    private IMenuDialogAction pubsubObserver;

    private TextToViewHolder textHolder;

    private StreamingAudioViewHolder streamingAudioHolder;

    private String pubsubId;

    private boolean hideAvatar;

    private XListView listView;

    private int audioDuration;

    private Drawable placeholder;

    private AdapterHandler handler;

    /**
     * When true, the next width pass in setNoticeData2 makes every key view visible. That pass
     * resets it to false after applying the widths.
     */
    private boolean hasKeyText;

    private Activity activity;

    private ImageLoader cacheManager;

    /**
     * Rows in display order. Date headers and the status callback read neighbours and the last
     * index from this list, so its order must match the order on screen.
     */
    private List<PubsubMessageEntity> messages;

    public static class ImageFromViewHolder extends BaseViewHolder {
        public TextView timeText;

        public TextView titleText;

        public PubsubMessageEntity entity;

        ImageView avatarImage;

        public RelativeLayout container;

        ImageView avatarView;

        private ImageFromViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$ImageFromViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageFromViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class NewsViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;

        public PubsubMessageEntity entity;

        private NewsViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class NoticeViewHolder extends BaseViewHolder {
        TextView content;

        private NoticeViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$NoticeViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NoticeViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class TextFromViewHolder extends BaseViewHolder {
        ImageView avatar;

        ExpandedTextLayout textLayout;

        TextView contentText;

        private TextFromViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$TextFromViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$TextFromViewHolder$PatchRedirect).isSupport;
        }
    }

    /**
     * Shared part of every row holder. dateText and itemView are shown or hidden per row by
     * setMsgSendDate2.
     */
    public static class BaseViewHolder {
        TextView dateText;

        View itemView;

        private BaseViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$BaseViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$BaseViewHolder$PatchRedirect).isSupport;
        }
    }

    public interface ActionCallback {
        void onReady();
    }

    /**
     * Fills a status notice row. An explicit text always wins; otherwise the text comes from the
     * status code. Known codes use localized strings, and the account name is filled in where the
     * string takes one. An unknown code is shown as it is.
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

        // Stays empty when no account entity is set, so the formatted strings still build.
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
        // Only the last row reports its status, so the observer always sees the status of the
        // newest message.
        if (messages.size() - 1 == position && pubsubObserver != null) {
            pubsubObserver.onMessageStatus(status);
        }
    }

    private void setImageToView2(ImageFromViewHolder holder, int position, PubsubMessageEntity entity, String urlStr) {
        if (RedirectProxy.redirect("setImageToView(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$ImageFromViewHolder,int,com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String)",
                new Object[]{holder, new Integer(position), entity, urlStr}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        CommonUtils.loadMessageImage(urlStr, entity, holder.avatarImage);
    }

    /**
     * Returning true consumes the long press, so no click fires after the menu opens.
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

    private void onHorizontalFirstClick(PubsubMessageEntity entity, List buttons, View v) {
        if (RedirectProxy.redirect("lambda$setHrizontalClick$21(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.util.List,android.view.View)",
                new Object[]{entity, buttons, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        handleFunctionCardViewClick2(activity, pubsubEntity, entity, (FunctionCardBtn) buttons.get(0));
    }

    /**
     * Picks the card icon in this order: the icon cached on the entity, then the JSON
     * "messageLogo", then the subscribed account's icon. The chosen URL is written back to
     * moduleIcon, so later binds of the same row take the first branch.
     */
    private void setLogo2(AppCardViewHolder holder, JSONObject contentObject, PubsubMessageEntity entity) {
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
            // If the account is not found, the empty URL is passed on and moduleIcon stays unset.
            // The lookup then runs again on the next bind.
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
     * A tap reports the open, marks the message read if it has no load state yet, and opens the
     * local copy or downloads it.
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
        // under DOWNLOAD_PATH.
        String mediaPath = entity.docId + "_" + entity.fileName;
        openOrDownloadFile2(mediaPath, mediaId, Constants.DOWNLOAD_PATH + mediaPath);
    }

    /**
     * Takes the second button, so buttons must hold at least two entries when this listener is
     * set.
     */
    private void onHorizontalSecondClick(PubsubMessageEntity entity, List buttons, View v) {
        if (RedirectProxy.redirect("lambda$setHrizontalClick$22(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.util.List,android.view.View)",
                new Object[]{entity, buttons, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        handleFunctionCardViewClick2(activity, pubsubEntity, entity, (FunctionCardBtn) buttons.get(1));
    }

    /**
     * Decides the date header for a row. The header is hidden first because holders are reused,
     * and a recycled view may still show an older date. Row 0 always shows its time. Any later row
     * shows it only when at least 300000 ms lie between it and the row above; 299999 ms keeps it
     * hidden. The absolute value makes the rule hold whichever of the two is older.
     */
    private void setMsgSendDate2(PubsubMessageEntity entity, BaseViewHolder holder, int position) {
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

        // itemView is shown only on the last row and hidden on all others.
        if (position == getCount() - 1) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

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

    private void onVerticalClick(PubsubMessageEntity entity, FunctionCardBtn viewBtn, View v) {
        if (RedirectProxy.redirect("lambda$setVerticalClick$23(com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.FunctionCardViewHorizontalBtn,android.view.View)",
                new Object[]{entity, viewBtn, v}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }

        handleFunctionCardViewClick2(activity, pubsubEntity, entity, viewBtn);
    }

    /**
     * Lays out a notice card's key/value lines and gives every visible key column one shared
     * width. The pass runs when there is no first bean or when its first entry has a key or a
     * value. finalMaxWidth stays -1 until getMaxWidth2 finds a width.
     */
    private void setNoticeData2(FunctionCardViewHolder holder, ViewGroup contentLayout, NoticeCardBean beanFirst,
                                boolean isPortrait, JSONArray array) {
        if (RedirectProxy.redirect("setNoticeData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,android.view.ViewGroup,com.huawei.works.publicaccount.entity.NoticeCardBean,boolean,org.json.JSONArray)",
                new Object[]{holder, contentLayout, beanFirst, new Boolean(isPortrait), array}, this,
                RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (beanFirst == null || !TextUtils.isEmpty(beanFirst.contentList.get(0).getKey())
                || !TextUtils.isEmpty(beanFirst.contentList.get(0).getValue())) {
            int finalMaxWidth = -1;
            List maxWidthViewList = new ArrayList();
            List streamingTextViewList = new ArrayList();
            for (int index = 0; index < array.length(); index++) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                LinearLayout.LayoutParams keyViewParams = new LinearLayout.LayoutParams(-1, -2);
                try {
                    // A failing line is logged and skipped, so the other lines of the card still
                    // bind.
                    finalMaxWidth = getMaxWidth2(holder, contentLayout, beanFirst, isPortrait, array, finalMaxWidth, maxWidthViewList,
                            streamingTextViewList, index, keyViewParams);
                } catch (Exception e) {
                    LogUtils2.error("PubsubMessageAdapter", "setNoticeData error");
                }
            }
            // With no width found and a single key view, that view is hidden rather than left at
            // its default width.
            if (finalMaxWidth == -1 && maxWidthViewList.size() == 1) {
                ((View) maxWidthViewList.get(0)).setVisibility(View.GONE);
            }
            // Key views that are still visible get the common width; hidden ones keep their
            // params. The list and hasKeyText are reset so the next card starts clean.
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
            // Streaming text lines take the user's font size and fill the row width. They are not
            // aligned to the key column.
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
     * Copies saved expand or collapse states onto the messages by msgId. Messages without an entry
     * keep their current textStatus. A null or empty map changes nothing.
     */
    private void addTextStatus2(List<PubsubMessageEntity> messages,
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
     * hideAvatar decides where the filtered prefix goes. When it is true, the prefix goes into the
     * first text view inside the layout. Otherwise it goes into the trailing text view and the
     * layout is hidden. Exactly one of the two is visible afterwards.
     */
    private void setNotificationCenterData2(String prefix, TextView textViewAfter, TextView textViewFirst, LinearLayout linearLayout) {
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
     * Two analytics events are reported before playback starts, in this order.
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
}
