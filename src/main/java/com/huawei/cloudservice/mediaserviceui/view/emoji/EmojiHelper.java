package com.huawei.cloudservice.mediaserviceui.view.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.view.inputmethod.InputMethodManager;

/**
 * The chat's emojis, which are Unicode characters, so text shows them as it is.
 */
public final class EmojiHelper {
    private EmojiHelper() {
    }

    public static boolean isEmojiEnabled() {
        return WiseEmojiView.EMOJIS.length > 0;
    }

    /**
     * The text with its emojis shown: Unicode emojis need no replacing.
     */
    public static SpannableString parseEmoji(SpannableString text, String source, int size) {
        return text;
    }

    /**
     * Hides the keyboard of the chat's input.
     */
    public static void hideInput(WiseChatEditText editText) {
        InputMethodManager manager =
            (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
