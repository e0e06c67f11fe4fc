package com.huawei.works.publicaccount.network;

import java.net.URLDecoder;

/**
 * Reads the server's URL-encoded texts.
 */
public class PubsubParser {
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "utf-8");
        } catch (Exception e) {
            return text;
        }
    }
}
