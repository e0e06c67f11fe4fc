package com.huawei.works.videolive.common.utils;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the accounts in a text (employee numbers such as "a12345678" or "ab123456") tappable.
 */
public class AccountUtils {
    private static final Pattern ACCOUNT = Pattern.compile("[a-zA-Z]{0,3}[0-9]{5,8}");

    /** What a tap on an account does. */
    public interface OnAccountClick {
        void onClick(View view, String account);
    }

    /** The text with each account linked to onClick; noAccount runs when it holds none. */
    public static CharSequence linkAccounts(String text, OnAccountClick onClick, Runnable noAccount) {
        if (text == null) {
            return "";
        }
        SpannableString linked = new SpannableString(text);
        Matcher matcher = ACCOUNT.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            String account = matcher.group();
            linked.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    onClick.onClick(view, account);
                }
            }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        if (!found) {
            noAccount.run();
        }
        return linked;
    }
}
