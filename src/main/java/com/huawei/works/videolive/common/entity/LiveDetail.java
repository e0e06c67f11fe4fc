package com.huawei.works.videolive.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A live broadcast as the live server describes it (live/v1/lives/{id}): its state (0 not started, 1 live, 2
 * finished), where it streams from and what its intro panel shows.
 */
public class LiveDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String activityId;
    private String subject;
    private int status;
    private String pageImgUrl;
    private String pullUrl;
    private long startTime;
    private long endTime;
    private String introduction;
    private String scheduler;
    private String speakerInfo;
    private String userName;
    private String creator;
    private int liveType;
    private String conferenceId;
    private String startFrom;
    private int responseCode = 200;
    private int playFrom;
    private String multilineConfig;
    private String language;
    private boolean openSubtitles;
    private boolean enableWatermark;
    private boolean external;
    private boolean resourceSwitch;
    private String responseMsg;
    private boolean barredWx;
    private String domain;
    private long reallyStartTime;
    private int reviewTimes;
    private List<UrlsBean> videoList;
    private int currentVideoIndex;

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getSubject() {
        return subject;
    }

    public int getStatus() {
        return status;
    }

    public String getPageImgUrl() {
        return pageImgUrl;
    }

    public void setPageImgUrl(String pageImgUrl) {
        this.pageImgUrl = pageImgUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getScheduler() {
        return scheduler;
    }

    public String getSpeakerInfo() {
        return speakerInfo;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreator() {
        return creator;
    }

    /** 1 for a live of a meeting (its comments are the meeting's chat), 0 for a plain live. */
    public int getNewLiveType() {
        return liveType;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getStartFrom() {
        return startFrom;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getPlayFrom() {
        return playFrom;
    }

    public String getMultilineConfig() {
        return multilineConfig;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isOpenSubtitles() {
        return openSubtitles;
    }

    public boolean isEnableWatermark() {
        return enableWatermark;
    }

    public boolean isExternal() {
        return external;
    }

    public boolean resourceSwitch() {
        return resourceSwitch;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /** Viewers outside the company may not watch it. */
    public boolean isBarredWx() {
        return barredWx;
    }

    public String getDomain() {
        return domain;
    }

    public long getReallyStartTime() {
        return reallyStartTime;
    }

    /** How often the replay was watched. */
    public int getReviewTimes() {
        return reviewTimes;
    }

    /** The clips of the replay. */
    public List<UrlsBean> getVideoList() {
        return videoList;
    }

    public int getCurrentVideoIndex() {
        return currentVideoIndex;
    }

    public void setCurrentVideoIndex(int currentVideoIndex) {
        this.currentVideoIndex = currentVideoIndex;
    }
}
