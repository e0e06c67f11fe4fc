/*
 * Declares a vote page contract on top of AttendeeView. It covers the switch, count, title and tag
 * state, topic and vote detail display, and attendee lists. It also has edit and delete button
 * visibility and opening the topic editor with a ConfMediaType.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.VoteDetailResponse;

import java.util.List;

/**
 * 投票
 */
public interface VoteView extends AttendeeView {
    /**
     * 投票服务打开
     *
     * @param isChecked
     */
    void setVoteSwitchChecked(boolean isChecked);

    /**
     * 投票
     *
     * @param voteType
     */
    void setVoteCount(int voteType);

    /**
     * 显示答题
     *
     * @param confTopicResponse
     * @param success
     */
    void showTopicDetail(ConfTopicResponse confTopicResponse, boolean success);

    /**
     * 显示参会人
     *
     * @param voteAttendeeList
     */
    void showVoteAttendees(List<AttendeeBaseInfo> voteAttendeeList);

    /**
     * Here the success flag comes first, while showTopicDetail puts it after the data.
     */
    void showVoteDetail(boolean success, VoteDetailResponse.ResponseBean data);

    void setVoteTagVisibility(int voteTagVisibility);

    void setVoteTextVisibility(int visibility);

    void setVoteTitle(String voteTitle);

    void finishActivity();

    void setVoteRefreshEnabled(boolean enabled);

    void showReporterName(String name);

    /**
     * showAttendees and showVoteAttendees both take List<AttendeeBaseInfo> and are separate
     * methods to implement.
     */
    void showAttendees(List<AttendeeBaseInfo> attendees);

    void setEditButtonVisibility(int visibility);

    void setDeleteButtonVisibility(int visibility);

    void setTopicPageVisibility(int visibility);

    /**
     * Passes the topic, its media type and whether a vote has already been submitted.
     */
    void openEditTopic(ConfTopicResponse topic, ConfMediaType mediaType, boolean hasSubmittedVote);

    /**
     * The final boolean is a flag named isSDK.
     */
    void showTopicMedia(ConfTopicResponse confTopicResponse, ConfMediaType mediaType, boolean isSDK);
}
