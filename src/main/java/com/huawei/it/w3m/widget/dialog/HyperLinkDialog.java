package com.huawei.it.w3m.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.appmanager.router.AppRouter;

import huawei.w3.R;

import java.util.List;

/**
 * A dialog with a title, a text followed by links that open their pages, and two buttons.
 */
public class HyperLinkDialog extends Dialog {
    /**
     * A link: its text and the page it opens.
     */
    public static class HyperLink {
        public final String text;
        public final String url;

        public HyperLink(String text, String url) {
            this.text = text;
            this.url = url;
        }
    }

    private final TextView titleView;
    private final TextView detailView;
    private final Button negativeButton;
    private final Button positiveButton;
    private String detail = "";

    public HyperLinkDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.welink_hyperlink_dialog);
        setCancelable(false);
        titleView = findViewById(R.id.hyperlink_title);
        detailView = findViewById(R.id.hyperlink_detail);
        negativeButton = findViewById(R.id.hyperlink_negative);
        positiveButton = findViewById(R.id.hyperlink_positive);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDetail(String detail) {
        this.detail = detail;
        detailView.setText(detail);
    }

    /**
     * Adds the links after the text, each on a line of its own when oneLinkPerLine is set.
     */
    public void setLinkTexts(List<HyperLink> links, boolean oneLinkPerLine, boolean underline) {
        SpannableStringBuilder text = new SpannableStringBuilder(detail);
        for (final HyperLink link : links) {
            text.append(oneLinkPerLine ? "\n" : " ");
            int start = text.length();
            text.append(link.text);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    AppRouter.getInstance().openUrl(getContext(), link.url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(underline);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        detailView.setText(text);
        detailView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setButtonColor(int color) {
        negativeButton.setTextColor(color);
        positiveButton.setTextColor(color);
    }

    /**
     * Whether the text scrolls on its own (links are then not clickable).
     */
    public void isEnableLinkScroll(boolean enable) {
        if (enable) {
            detailView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }
}
