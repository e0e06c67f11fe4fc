package com.huawei.conference.model;

import java.util.List;

/**
 * The query of a meeting's detail: the meeting's id, subject and passwords.
 */
public class QueryConfDetailBean {
    private WeLinkConfParamBean weLinkConfParam;

    public void setWeLinkConfParam(WeLinkConfParamBean weLinkConfParam) {
        this.weLinkConfParam = weLinkConfParam;
    }

    /**
     * The meeting asked for.
     */
    public static class WeLinkConfParamBean {
        private String conferenceID;

        private String subject;

        private List<PasswordEntryBean> passwordEntry;

        public void setConferenceID(String conferenceID) {
            this.conferenceID = conferenceID;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setPasswordEntry(List<PasswordEntryBean> passwordEntry) {
            this.passwordEntry = passwordEntry;
        }

        /**
         * A password of the meeting with its role ("general" for guests).
         */
        public static class PasswordEntryBean {
            private final String conferenceRole;

            private final String password;

            public PasswordEntryBean(String conferenceRole, String password) {
                this.conferenceRole = conferenceRole;
                this.password = password;
            }
        }
    }
}
