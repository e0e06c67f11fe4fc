package com.huawei.works.publicaccount.entity;

/**
 * A vote of the user's: its id, title, status ("0" not started, "1" running, "2" ended), end time (milliseconds),
 * number of votes cast and cover picture.
 */
public class MyVoteListEntity {
    private String voteId;
    private String title;
    private String status;
    private String endTime;
    private int voteCount;
    private String coverUrl;

    public String getVoteId() {
        return voteId;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
