package com.huawei.conference.request;

/**
 * The contacts service's answer about a user, of which the meeting avatars use the picture.
 */
public class ContactResponse {
    /**
     * A user's picture: the own one (custom) and the default ones for English and Chinese, with the time it
     * changed last.
     */
    public static class Avatar {
        private String custom;

        private String defaultEN;

        private String defaultCN;

        private String photoLastUpdate;

        public Avatar() {
        }

        public Avatar(String custom, String photoLastUpdate) {
            this.custom = custom;
            this.photoLastUpdate = photoLastUpdate;
        }

        public String getCustom() {
            return custom;
        }

        public String getDefaultEN() {
            return defaultEN;
        }

        public String getDefaultCN() {
            return defaultCN;
        }

        public String getPhotoLastUpdate() {
            return photoLastUpdate;
        }
    }
}
