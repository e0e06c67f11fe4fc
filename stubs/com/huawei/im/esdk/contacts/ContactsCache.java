// Stand-in for the IM SDK's cache of the user's IM configuration as far as the stickers go: the URL of the IM's
// content delivery network (the setting im.cdn.url; none by default, so stickers come from the sticker server).
package com.huawei.im.esdk.contacts;

public class ContactsCache {
    private static final ContactsCache INSTANCE = new ContactsCache();

    public static ContactsCache getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return new Config(System.getProperty("im.cdn.url"));
    }

    /** The user's IM configuration. */
    public static class Config {
        private final String imCdnUrl;

        Config(String imCdnUrl) {
            this.imCdnUrl = imCdnUrl;
        }

        public String getImCDNUrl() {
            return imCdnUrl;
        }
    }
}
