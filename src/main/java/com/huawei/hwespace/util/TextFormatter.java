package com.huawei.hwespace.util;

import android.text.SpannableString;
import android.text.util.Linkify;

/**
 * A message's text as shown: web addresses, mail addresses and phone numbers become links; on a single line its
 * line breaks become spaces.
 */
public class TextFormatter {
    public CharSequence formatText(String text, boolean singleLine) {
        String shown = text == null ? "" : text;
        if (singleLine) {
            shown = shown.replace('\n', ' ');
        }
        SpannableString formatted = new SpannableString(shown);
        Linkify.addLinks(formatted, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        return formatted;
    }
}
