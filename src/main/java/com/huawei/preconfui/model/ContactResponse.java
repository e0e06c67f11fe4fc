package com.huawei.preconfui.model;

/**
 * A contact's data as the contacts service returns it.
 */
public class ContactResponse {
    /**
     * The contact's pictures: one of their own, the default ones by language, and when it last changed.
     */
    public static class Avatar {
        private String custom;

        private String defaultCN;

        private String defaultEN;

        private String photoLastUpdate;

        public String getCustom() {
            return custom;
        }

        public String getDefaultCN() {
            return defaultCN;
        }

        public String getDefaultEN() {
            return defaultEN;
        }

        public String getPhotoLastUpdate() {
            return photoLastUpdate;
        }
    }
}
