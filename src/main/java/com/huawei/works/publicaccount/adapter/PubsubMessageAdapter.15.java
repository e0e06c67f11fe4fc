package com.huawei.works.publicaccount.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.publicaccount.common.utils.LogUtil;
import com.huawei.works.publicaccount.common.utils.SpanUtils;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.widget.ExpandedTextLayout;
import com.huawei.works.publicaccount.ui.widget.FixedHeightTextView;

public class PubsubMessageAdapter extends BaseAdapter {
    private Animation animation;
    private int currentPosition;
    private StreamingAudioViewHolder streamingAudioHolder;

    public static class BaseViewHolder {
        TextView dateText;
        View itemView;

        private BaseViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$BaseViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$BaseViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class DocumentViewHolder extends BaseViewHolder {
        ImageView arrow;
        TextView title;
        ImageView icon;
        RelativeLayout container;
        TextView sizeText;

        private DocumentViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$DocumentViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$DocumentViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class ContentViewHolder extends BaseViewHolder {
        private TextView timeText;
        private TextView sourceText;
        private TextView titleText;
        private View divider;

        private ContentViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$DefaultViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$DefaultViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class NewsViewHolder extends BaseViewHolder {
        LinearLayout contentLayout;
        public PubsubMessageEntity entity;

        private NewsViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$NewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NewsViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class AudioViewHolder extends BaseViewHolder {
        ImageView icon;
        TextView durationText;
        ImageView playIcon;
        ImageView statusIcon;

        private AudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$AudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class ImageToViewHolder extends BaseViewHolder {
        public PubsubMessageEntity entity;
        ImageView imageView;
        ImageView avatarImage;
        ProgressBar progressBar;
        public TextView titleView;
        ImageView coverImage;

        private ImageToViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$ImageToViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageToViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class TextFromViewHolder extends BaseViewHolder {
        ExpandedTextLayout textLayout;
        TextView contentText;
        ImageView avatar;

        private TextFromViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$TextFromViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$TextFromViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class TextToViewHolder extends BaseViewHolder {
        ImageView sendFailIcon;
        ProgressBar progressBar;
        ExpandedTextLayout textLayout;
        ImageView animatedIcon;
        ImageView avatar;

        private TextToViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$TextToViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$TextToViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class VideoViewHolder extends BaseViewHolder {
        TextView durationText;
        TextView titleText;
        ImageView statusIcon;
        ImageView imageView;
        ImageView playIcon;

        private VideoViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$VideoViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$VideoViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class StreamingVideoViewHolder extends BaseViewHolder {
        View rootView;
        ImageView coverImage;
        TextView titleView;

        private StreamingVideoViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$StreamingVideoViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingVideoViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class NoticeViewHolder extends BaseViewHolder {
        TextView content;

        private NoticeViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$NoticeViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$NoticeViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class ImageFromViewHolder extends BaseViewHolder {
        ImageView avatarView;
        ImageView avatarImage;
        public PubsubMessageEntity entity;
        public TextView timeText;
        public TextView titleText;
        public RelativeLayout container;

        private ImageFromViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$ImageFromViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$ImageFromViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class SingleNewsViewHolder extends BaseViewHolder {
        LinearLayout container;
        TextView descView;
        public PubsubMessageEntity entity;
        ImageView imageView;
        TextView appTitleView;
        TextView descriptionView;
        TextView titleView;

        private SingleNewsViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$SingleNewsViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$SingleNewsViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    public static class StreamingAudioViewHolder extends BaseViewHolder {
        public FixedHeightTextView content;
        TextView durationText;
        SeekBar progressBar;
        ImageView playButton;

        private StreamingAudioViewHolder() {
            if (RedirectProxy.redirect("PubsubMessageAdapter$StreamingAudioViewHolder()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$StreamingAudioViewHolder$PatchRedirect).isSupport) {
            }
        }
    }

    /**
     * Watches a TextView and rewrites its links into custom spans after each edit. The entity
     * argument is not stored.
     */
    public static class WebLinkTextWatcher implements TextWatcher {
        private Activity context;
        private boolean intercepting;
        private TextView textView;

        WebLinkTextWatcher(Activity context, TextView textView, PubsubEntity entity) {
            // When the redirect reports support, construction stops here, leaving context and
            // textView null and intercepting false.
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
            intercepting = true;
            // setText inside interceptWebLink would fire this watcher again, so it is detached for
            // the rewrite and attached again afterwards.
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

        /**
         * Used only when the text holds no URLSpan. The hotline case builds one tel: link; any
         * other text gets the spans chosen by SpanUtils.
         */
        private void spanText(CharSequence text) {
            if (RedirectProxy.redirect("spanText(java.lang.CharSequence)", new Object[]{text}, this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
            try {
                // Turns the hotline number after the colon into a tel: link
                if (text.toString().contains("请拨打热线：")) {
                    // The link starts right after the first full-width colon. If that colon sits
                    // at index 5, the link starts at 6.
                    int startIndex = text.toString().indexOf("：") + 1;
                    // Text that ends at the colon leaves no element 1. The exception is caught
                    // below and the text stays as it was.
                    String str = text.toString().split("：")[1];
                    // The number runs up to the first full-width comma, or to the end of the text
                    // if there is none.
                    String tel = str.split("，")[0];
                    // End is measured on the number with its dashes. For "12-34" at start 6, the
                    // end is 10.
                    int endIndex = startIndex + tel.length();
                    // Dashes are removed only from the dial string: "12-34" dials as "tel:1234"
                    // but still covers all five characters.
                    String[] telNumArray = tel.split("-");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < telNumArray.length; i++) {
                        stringBuffer.append(telNumArray[i]);
                    }
                    URLSpan link = new URLSpan("tel:" + stringBuffer.toString());
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE: text typed at the span start joins the
                    // link, text typed at its end does not.
                    style.setSpan(new CustomColorURLSpan(link), startIndex, endIndex, 17);
                    textView.setText(style);
                    return;
                }
                // SpanUtils writes its spans into the copy, which then replaces the shown text.
                SpannableStringBuilder style2 = new SpannableStringBuilder(text);
                SpanUtils.applySpans(context, text, style2);
                textView.setText(style2);
            } catch (Exception e) {
                LogUtil.error("spanText error");
            }
        }

        /**
         * Replaces every URLSpan in the current text. http(s) links become WebLinkSpan; other
         * links are recoloured, or dropped when SpanUtils reports a wrong form.
         */
        private void interceptWebLink() {
            if (RedirectProxy.redirect("interceptWebLink()", new Object[0], this, RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$WebLinkTextWatcher$PatchRedirect).isSupport) {
                return;
            }
            // Without LinkMovementMethod, clicks on the spans set below would not reach them.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = textView.getText();
            // Text that is not Spannable carries no spans and is left as is.
            if (text instanceof Spannable) {
                Spannable such = (Spannable) text;
                int end = text.length();
                URLSpan[] urlSpans = such.getSpans(0, end, URLSpan.class);
                if (urlSpans == null || urlSpans.length == 0) {
                    spanText(text);
                    return;
                }
                // The spans are changed on a copy. Offsets are still read from the original, which
                // keeps every span even after they are removed from the copy.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // SpanUtils adds its own spans to the copy first. Its result decides whether
                // non-http links are kept.
                boolean isWrongForm = SpanUtils.applySpans(context, text, style);
                for (URLSpan storage : urlSpans) {
                    String url = storage.getURL();
                    // Every original span is removed from the copy. Only the branches below add
                    // one back.
                    style.removeSpan(storage);
                    try {
                        if (url == null || (url.indexOf("http://") != 0 && url.indexOf("https://") != 0)) {
                            // When the form is wrong, the non-http link (including one with a null
                            // URL) stays removed, so its text shows as plain text.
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
                            // The WebLinkSpan still ends where the original span ended, so a moved
                            // start widens or narrows the clickable range.
                            style.setSpan(new WebLinkSpan(context, url), start, such.getSpanEnd(storage), 17);
                        }
                    } catch (Exception e) {
                        LogUtil.error("interceptWebLink error");
                    }
                }
                // Failures on single spans are only logged, so the copy is shown even when some
                // links were not rebuilt.
                textView.setText(style);
            }
        }
    }
}
