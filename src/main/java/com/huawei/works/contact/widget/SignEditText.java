package com.huawei.works.contact.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.huawei.works.contact.handler.ExternalHanlder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A contact's signature as text whose links, e-mail addresses, @names and phone numbers can be
 * tapped. A listener that answers true takes the tap; otherwise a link opens, an address starts a
 * mail.
 */
public final class SignEditText {
    public interface OnPhoneClickListener {
        void onPhoneClick(View view, String phone);
    }

    public interface OnLinkClickListener {
        default boolean onLinkClick(View view, String link) {
            return false;
        }
    }

    public interface OnAtClickListener {
        boolean onAtClick(View view, String name);
    }

    public interface OnEmailClickListener {
        boolean onEmailClick(View view, String email);
    }

    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern AT = Pattern.compile("@[^\\s@]+");
    private static final Pattern PHONE = Pattern.compile("\\+?\\d[\\d-]{5,}\\d");

    private SignEditText() {
    }

    /** The signature in textColor, its tappable parts in linkColor. */
    public static CharSequence compileSignText(Context context, String text, int linkColor, int textColor,
        OnPhoneClickListener phoneListener, OnLinkClickListener linkListener, OnAtClickListener atListener,
        OnEmailClickListener emailListener) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), 0);
        boolean[] taken = new boolean[text.length()];
        mark(span, taken, LINK, linkColor, (view, link) -> {
            if (!linkListener.onLinkClick(view, link)) {
                ExternalHanlder.openUrl(context, link);
            }
        });
        mark(span, taken, EMAIL, linkColor, (view, email) -> {
            if (!emailListener.onEmailClick(view, email)) {
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
            }
        });
        mark(span, taken, AT, linkColor, atListener::onAtClick);
        mark(span, taken, PHONE, linkColor, phoneListener::onPhoneClick);
        return span;
    }

    private interface Tap {
        void onTap(View view, String text);
    }

    private static void mark(SpannableString span, boolean[] taken, Pattern pattern, int color, Tap tap) {
        Matcher matcher = pattern.matcher(span);
        while (matcher.find()) {
            boolean free = true;
            for (int i = matcher.start(); i < matcher.end(); i++) {
                free &= !taken[i];
            }
            if (!free) {
                continue;
            }
            for (int i = matcher.start(); i < matcher.end(); i++) {
                taken[i] = true;
            }
            String found = matcher.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tap.onTap(widget, found);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                }
            }, matcher.start(), matcher.end(), 0);
        }
    }

    /** The signature in the colour, as a line under a name shows it. */
    public static CharSequence getSignText(Context context, String text, int color) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), 0);
        return span;
    }
}
