package com.huawei.preconfui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in state of a meeting: the fixed attendees, the attendees of each topic, and the people who
 * signed in without being invited.
 */
public class ConfSignInListResponse {
    private List<ConfAttendeesBean> confAttendees = new ArrayList<>();
    private List<TopicListBean> topicList = new ArrayList<>();
    private List<ConfAttendeesBean> confNotAttendees = new ArrayList<>();

    public List<ConfAttendeesBean> getConfAttendees() {
        return confAttendees == null ? new ArrayList<>() : confAttendees;
    }

    public List<TopicListBean> getTopicList() {
        return topicList == null ? new ArrayList<>() : topicList;
    }

    public List<ConfAttendeesBean> getConfNotAttendees() {
        return confNotAttendees == null ? new ArrayList<>() : confNotAttendees;
    }

    /**
     * An attendee and its sign-in status.
     */
    public static class ConfAttendeesBean {
        private String userAccount;
        private String userName;
        private int status;
        private long signTime;

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserName() {
            return userName;
        }

        public int getStatus() {
            return status;
        }

        public long getSignTime() {
            return signTime;
        }
    }

    /**
     * A topic with its own attendees.
     */
    public static class TopicListBean {
        private String topicName;
        private List<ConfAttendeesBean> topicAttendees = new ArrayList<>();

        public String getTopicName() {
            return topicName;
        }

        public List<ConfAttendeesBean> getTopicAttendees() {
            return topicAttendees == null ? new ArrayList<>() : topicAttendees;
        }
    }
}
