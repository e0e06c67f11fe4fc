package com.huawei.works.publicaccount;

/**
 * Readies a server text (a message, a name) for display.
 */
public class JsonCardChecker {
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatName(String text) {
        return formatText(text);
    }

    /** Whether a message text is a card: a JSON object. */
    public static boolean isValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new org.json.JSONObject(text);
            return true;
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    public static boolean isCard(String text) {
        return isValid(text);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /** Whether an html text has any visible text. */
    public static boolean hasContent(String html) {
        return !isEmpty(html) && parseHtml(html).toString().trim().length() > 0;
    }

    public static CharSequence parseHtml(String html) {
        return android.text.Html.fromHtml(html == null ? "" : html, android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    /** Drops a "prefix:" label from a card field. */
    public static String filterPrefix(String text) {
        if (text == null) {
            return "";
        }
        int colon = text.indexOf(':');
        return colon < 0 ? text : text.substring(colon + 1).trim();
    }

    public static String formatMessageText(String text) {
        return formatText(text);
    }

    public static String formatNewsText(String text) {
        return formatText(text);
    }
}
