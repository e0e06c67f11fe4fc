package com.huawei.cloudservice.mediaserviceui.conference.bean;

import java.util.List;

/**
 * A meeting the gateway created: its id and its passwords by role ("chair", "general").
 */
public class CreateConfResponse {
    private String conferenceID;

    private List<PasswordEntry> passwordEntry;

    public String getConferenceID() {
        return conferenceID;
    }

    public List<PasswordEntry> getPasswordEntry() {
        return passwordEntry;
    }

    /**
     * A password and the role it joins as.
     */
    public static class PasswordEntry {
        private String conferenceRole;

        private String password;

        public String getConferenceRole() {
            return conferenceRole;
        }

        public String getPassword() {
            return password;
        }
    }
}
