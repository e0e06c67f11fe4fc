package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.huawei.it.w3m.core.utility.FontUtils;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.welink.core.api.CoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AnalyticsTracker;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.ColorUtils;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.common.utils.LogUtils2;
import com.huawei.works.publicaccount.entity.NoticeCardBean;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.entity.FunctionCardBtn;
import com.huawei.works.publicaccount.image.ImageLoader;
import com.huawei.works.publicaccount.helper.LongClickHelper;
import com.huawei.works.publicaccount.ui.UriOpener;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the message list of a public account.
 */
public class PubsubMessageAdapter extends BaseAdapter {

    private Activity activity;

    private XListView listView;

    private PubsubEntity pubsubEntity;

    private TextToViewHolder textHolder;

    private TextFromViewHolder textFromHolder;

    private LayoutInflater inflater;

    private Drawable placeholder;

    private boolean darkMode;

    private ImageLoader cacheManager;

    private AudioPlayer audioPlayer;

    private Animation animation;

    private PubsubMessageEntity currentEntity;

    public interface ActionCallback {
        void onReady();
    }

    public interface LifecycleCallback {
        void bindView(View view);

        void onPause();

        void onResume();

        void onDestroy();
    }

    /**
     * Holder for news messages. The entity is kept so click handlers can reach the bound message.
     */
    public static class NewsViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;

        public PubsubMessageEntity entity;

        /**
         * Like every method here, the constructor first asks RedirectProxy, which can take over
         * the call.
         */
        private NewsViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect);
        }
    }

    public static class DocumentViewHolder extends BaseViewHolder {
        RelativeLayout container;

        ImageView icon;

        TextView title;

        TextView sizeText;

        ImageView arrow;

        private DocumentViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$DocumentViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$DocumentViewHolder$PatchRedirect);
        }
    }

    /**
     * Holder for function cards. The horizontal and vertical button layouts are mutually
     * exclusive, and only one is visible at a time.
     */
    public static class FunctionCardViewHolder extends BaseViewHolder {

        public PubsubMessageEntity entity;

        public RelativeLayout cardRoot;

        public ImageView cardIcon;

        public TextView cardTitle;

        public TextView cardSubtitle;

        public LinearLayout actionArea;

        public TextView cardTag;

        LinearLayout bodyLayout;

        TextView moreText;

        LinearLayout actionLayout;

        TextView actionText;

        LinearLayout actionLayout2;

        TextView actionText2;

        LinearLayout horizontalButtonLayout;

        TextView buttonText3;

        LinearLayout verticalButtonLayout;

        TextView extraText;

        RelativeLayout bottomLayout;

        ImageView arrowIcon;

        View divider;

        public FunctionCardViewHolder() {
            RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect);
        }
    }

    /**
     * Styles text bubbles sent by the public account. If the redirect reports support, the body is
     * skipped entirely.
     */
    private void setFromPubsubTextSizeAndColor2() {
        if (RedirectProxy.redirect("setFromPubsubTextSizeAndColor()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. Sizes come from the core font config through
        // FontUtils, so the user's font setting applies; primary is for main text, secondary for
        // meta text.
        textFromHolder.timeText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        textFromHolder.expandedText.setContentTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textFromHolder.expandedText.setExpandTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textFromHolder.expandedText.setTextColor(ColorUtils.getColor(R.color.pubsub_text_color_big_black));
        int expandTextColor = R.color.pubsub_w3s_blue_textcolor;
        textFromHolder.expandedText.setExpandTextColor(ColorUtils.getColor(expandTextColor));
        textFromHolder.subText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        // Autolink 1 is Linkify.WEB_URLS. Links use the same colour as the expand control so both
        // read as tappable.
        textFromHolder.expandedText.setAutoLink(1);
        textFromHolder.expandedText.setLinkTextColor(ColorUtils.getColor(expandTextColor));
    }

    /**
     * Styles text bubbles sent by the user. Unlike the account bubble, no sub-text size is set
     * here.
     */
    private void setFromMeTextSizeAndColor2() {
        if (RedirectProxy.redirect("setFromMeTextSizeAndColor()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        textHolder.timeText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        textHolder.expandedText.setContentTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textHolder.expandedText.setExpandTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        textHolder.expandedText.setTextColor(ColorUtils.getColor(activity, R.color.pubsub_black));
        int expandTextColor = R.color.pubsub_w3s_blue_textcolor;
        textHolder.expandedText.setExpandTextColor(ColorUtils.getColor(expandTextColor));
        textHolder.expandedText.setAutoLink(1);
        textHolder.expandedText.setLinkTextColor(ColorUtils.getColor(expandTextColor));
    }

    /**
     * Applies font-config sizes to the default content holder: secondary for time and source,
     * primary for the title, tertiary for the date.
     */
    private void setDefaultTextSize2(ContentViewHolder contentViewHolder) {
        if (RedirectProxy.redirect("setDefaultTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$DefaultViewHolder)", new Object[]{contentViewHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        contentViewHolder.timeText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        contentViewHolder.titleText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        contentViewHolder.sourceText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        contentViewHolder.dateText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
    }

    /**
     * Applies font-config sizes to a document holder, with the title larger than the time and size
     * text.
     */
    private void setDocumentTextSize2(DocumentViewHolder documentViewHolder) {
        if (RedirectProxy.redirect("setDocumentTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$DocumentViewHolder)", new Object[]{documentViewHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        documentViewHolder.timeText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        documentViewHolder.title.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        documentViewHolder.sizeText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
    }

    /**
     * Applies font-config sizes to every text view of a function card. All of these views must
     * already be bound in the holder, or this throws.
     */
    private void setFunctionCardTextSize(FunctionCardViewHolder functionCardViewHolder) {
        if (RedirectProxy.redirect("setFuntionCardTextSize(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder)", new Object[]{functionCardViewHolder}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        functionCardViewHolder.moreText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.cardTag.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
        functionCardViewHolder.timeText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.cardTitle.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.cardSubtitle.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.actionText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().primaryTextSize));
        functionCardViewHolder.actionText2.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.buttonText3.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().secondaryTextSize));
        functionCardViewHolder.extraText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
    }


    /**
     * Shared click handler: only clicks on the play view start audio, and clicks on any other view
     * are ignored.
     */
    private void onPlayClick(View view) {
        if (RedirectProxy.redirect("lambda$new$15(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (view.getId() == R.id.play) {
            onAudioPlayClick2(view);
        }
    }

    /**
     * The report is sent before playback starts, so it is sent even if playback fails.
     */
    private void onAudioClick(PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$bindDataForAudioViewHolder$28(com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        AnalyticsTracker.report(entity, 0, 3);
        CommonUtils.playAudio(listView, entity, view, activity);
    }

    /**
     * Long press on an audio message opens the "audio" menu. Returning true consumes the event.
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
     * Same behaviour as onAudioLongPress: it shows the "audio" menu and consumes the event.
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
     * Binds the horizontal button row of a function card from the card's JSON button list. Zero or
     * one button uses the single-row layout; two or more use the two-column layout. For example,
     * three buttons give buttonNum 2: the first goes to keyText, the second to valueText, and the
     * third is ignored.
     */
    private void setHorizontalData2(FunctionCardViewHolder functionCardViewHolder, final PubsubMessageEntity entity, NoticeCardBean bean, final JSONArray cardButtons) {
        if (RedirectProxy.redirect("setHorizontalData(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,org.json.JSONArray)", new Object[]{functionCardViewHolder, entity, bean, cardButtons}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // At most two buttons are shown side by side
        int buttonNum = Math.min(cardButtons.length(), 2);
        TextView keyText;
        TextView valueText;
        // Holders are recycled, so the button list is inflated only the first time; later bindings
        // reuse the same child views and overwrite their text and tags.
        if (functionCardViewHolder.horizontalButtonLayout.getChildCount() == 0) {
            inflater.inflate(R.layout.pubsub_horizontal_function_card_btnlist, functionCardViewHolder.horizontalButtonLayout, true);
        }
        RelativeLayout layout1 = (RelativeLayout) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.horizontal_btn_list_one);
        LinearLayout layout2 = (LinearLayout) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.horizontal_btn_list_two);
        TextView horizontalBtnListOneTitle = (TextView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.iv_functionCard_horizontal_btnList_title);
        ImageView horizontalBtnListOneArrow = (ImageView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.iv_functionCard_horizontal_btnList_arrow);
        keyText = (TextView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.btn_horizontal_function_card_body_key);
        valueText = (TextView) functionCardViewHolder.horizontalButtonLayout.findViewById(R.id.btn_horizontal_function_card_body_value);
        // The two layouts are exclusive: 8 and 0 are View.GONE and View.VISIBLE, so exactly one of
        // them is shown.
        if (buttonNum <= 1) {
            layout2.setVisibility(8);
            layout1.setVisibility(0);
        } else {
            layout1.setVisibility(8);
            layout2.setVisibility(0);
        }

        for (int i = 0; i < buttonNum; ++i) {
            try {
                // getJSONObject throws if the entry is not an object. That button is then skipped,
                // and its view keeps whatever text and tag it had from an earlier binding.
                JSONObject currentButton = cardButtons.getJSONObject(i);
                String btnTitle = currentButton.optString("btnTitle");
                String btnUrl = currentButton.optString("btnUrl");
                if (buttonNum <= 1) {
                    horizontalBtnListOneTitle.setText(CommonUtils.formatText(btnTitle));
                    horizontalBtnListOneTitle.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
                    // The tag stores the button URL so the view carries its target alongside its
                    // title.
                    horizontalBtnListOneTitle.setTag(btnUrl);
                } else {
                    if (i == 0) {
                        keyText.setText(CommonUtils.formatText(btnTitle));
                        keyText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
                        keyText.setTag(btnUrl);
                    } else {
                        valueText.setText(CommonUtils.formatText(btnTitle));
                        valueText.setTextSize(2, FontUtils.getFontSize(activity, CoreApi.getInstance().getFontConfig().tertiaryTextSize));
                        valueText.setTag(btnUrl);
                    }
                }
            } catch (JSONException exception) {
                // A bad entry is logged and the loop goes on, so one malformed button does not
                // stop the others from binding.
                LogUtils2.info("PubsubMessageAdapter", " parse error");
            }
        }

        // The single-row case attaches its listener here. The two-button case delegates to
        // setHorizontalClick, which also shows the divider.
        if (buttonNum <= 1) {
            layout1.setOnClickListener(view -> {
                onHorizontalButtonClick(cardButtons, entity, view);
            });
            functionCardViewHolder.horizontalButtonLayout.setVisibility(0);
            functionCardViewHolder.verticalButtonLayout.setVisibility(8);
        } else {
            setHorizontalClick(functionCardViewHolder, entity, bean, keyText, valueText, cardButtons);
        }
    }

    /**
     * Wires the two-button row. The buttons are parsed once here, and both listeners share that
     * list.
     */
    private void setHorizontalClick(FunctionCardViewHolder functionCardViewHolder, final PubsubMessageEntity entity, NoticeCardBean bean, TextView keyText, TextView valueText, final JSONArray cardButtons) {
        if (RedirectProxy.redirect("setHrizontalClick(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter$FunctionCardViewHolder,com.huawei.works.publicaccount.entity.PubsubMessageEntity,com.huawei.works.publicaccount.entity.NoticeCardBean,android.widget.TextView,android.widget.TextView,org.json.JSONArray)", new Object[]{functionCardViewHolder, entity, bean, keyText, valueText, cardButtons}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        List<FunctionCardBtn> btns = getFunctionCardButtons(cardButtons);
        keyText.setOnClickListener(view -> onHorizontalFirstClick(entity, btns, view));
        valueText.setOnClickListener(view -> onHorizontalSecondClick(entity, btns, view));
        functionCardViewHolder.horizontalButtonLayout.setVisibility(0);
        functionCardViewHolder.verticalButtonLayout.setVisibility(8);
        // The divider is optional in the holder and is shown only when it exists.
        if (functionCardViewHolder.divider != null) {
            functionCardViewHolder.divider.setVisibility(0);
        }
    }

    /**
     * Parses the buttons again at click time and always acts on the first one, which matches the
     * single-row layout.
     */
    private void onHorizontalButtonClick(JSONArray cardButtons, PubsubMessageEntity entity, View view) {
        if (RedirectProxy.redirect("lambda$setHorizontalData$20(org.json.JSONArray,com.huawei.works.publicaccount.entity.PubsubMessageEntity,android.view.View)", new Object[]{cardButtons, entity, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        List<FunctionCardBtn> btns = getFunctionCardButtons(cardButtons);
        handleFunctionCardViewClick2(activity, pubsubEntity, entity, btns.get(0));
    }

    /**
     * Opens a micro app card. The view's tag must hold the extra parameter string.
     */
    private void onAppCardClick(PubsubMessageEntity message, final String microAppId, View view) {
        if (RedirectProxy.redirect("lambda$appCardClick$27(com.huawei.works.publicaccount.entity.PubsubMessageEntity,java.lang.String,android.view.View)", new Object[]{message, microAppId, view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The first report is sent on every click, even when nothing opens; the second is sent
        // only after the card is handled.
        AnalyticsTracker.report(message, 0, 0);
        try {
            // A tag that is not a String throws here. Like any failure below, it is logged and
            // swallowed, so the click does nothing.
            String extraParam = (String) view.getTag();
            // A null or empty parameter means no app is opened.
            if (!TextUtils.isEmpty(extraParam)) {
                String url = CommonUtils.buildAppCardUri(darkMode, microAppId);
                handleAppCardClick(url, extraParam);
                AnalyticsTracker.report(message, 0, 3);
            }
        } catch (Exception exception) {
            LogUtils2.info("PubsubMessageAdapter", "appCardClick error");
        }
    }

    /**
     * Opens a news item. A null href does nothing and sends no report.
     */
    private void onNewsClick(PubsubMessageEntity.News news, PubsubMessageEntity entity, int position, View view) {
        if (RedirectProxy.redirect("lambda$middleViewListener$41(com.huawei.works.publicaccount.entity.PubsubMessageEntity$News,com.huawei.works.publicaccount.entity.PubsubMessageEntity,int,android.view.View)", new Object[]{news, entity, new Integer(position), view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect).isSupport) {
            return;
        }
        LogUtils2.info("middleViewListener", "fgwr");
        if (news.href != null) {
            AnalyticsTracker.report(entity, position, 3);
            // Native news URLs open in the in-app detail screen and are not recorded as read here.
            if (CommonUtils.isNativeNewsUrl(news.href)) {
                LongClickHelper.startNewsDetailsActivity(activity, entity, news, 0);
            } else {
                // Other URLs get a source parameter before they are handed to UriOpener.
                String discoBoxUrl = CommonUtils.addSourceParam(news.href, "welink.pubsub_msg");
                UriOpener.open(activity, "pubsub", discoBoxUrl);
                // The read record needs the account id. Without an account entity the page still
                // opens, but no read is recorded.
                if (pubsubEntity == null) {
                    return;
                }
                CommonUtils.recordNewsRead(pubsubEntity.pubsubId, news.newsId);
            }
        }
    }

    /**
     * Returning true consumes the long press, so the normal click does not also fire.
     */
    private boolean onNewsLongClick(PubsubMessageEntity entity, int position, View view) {
        RedirectProxy.Result result = RedirectProxy.redirect("lambda$middleViewListener$42(com.huawei.works.publicaccount.entity.PubsubMessageEntity,int,android.view.View)", new Object[]{entity, new Integer(position), view}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        LongClickHelper.createMenuDialog(activity, "news", entity, position, audioPlayer);
        return true;
    }
}
