package com.huawei.preconfui.utils;

/**
 * Checks and conversions of the strings that links and ids are made of.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * A random number of the given count of digits (a password).
     */
    public static String randomNumber(int count) {
        return randomDigits(count);
    }

    public static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        java.security.SecureRandom random = new java.security.SecureRandom();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    /**
     * "GMT+08:00" as a time zone id.
     */
    public static String toTimeZoneId(String gmtOffset) {
        return gmtOffset == null ? "GMT" : gmtOffset.trim();
    }

    /**
     * A meeting ID in groups of three digits.
     */
    public static String formatConfId(String confId) {
        return confId == null ? "" : confId.replaceAll("(\\d{3})(?=\\d)", "$1 ");
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Whether a shared link's booking id is no longer valid: an empty one is.
     */
    public static boolean isExpired(String bookingId) {
        return isBlank(bookingId);
    }

    /**
     * An id for the log: only its last four characters.
     */
    public static String mask(String value) {
        return maskSensitive(value);
    }

    /**
     * Whether a page was opened for a booking that is gone: one without an id is.
     */
    public static boolean isClosedRecently(String bookingId) {
        return isExpired(bookingId);
    }

    public static String maskId(String value) {
        return maskSensitive(value);
    }

    public static String maskForLog(String value) {
        return maskSensitive(value);
    }

    public static String maskSensitive(String value) {
        if (value == null || value.length() <= 4) {
            return "****";
        }
        return "****" + value.substring(value.length() - 4);
    }

    public static String decodeUrl(String url) {
        return url == null ? null : android.net.Uri.decode(url);
    }

    /**
     * The meeting link with its fragment marker kept: "#/" stands for "#".
     */
    public static String replaceUrl(String url) {
        return url.replace("#/", "#");
    }

    /**
     * The query of the link, without the "?".
     */
    public static String getUrlParams(String url) {
        String query = android.net.Uri.parse(url).getEncodedQuery();
        return query == null ? "" : query;
    }
}
