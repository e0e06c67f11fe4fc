package com.huawei.hwmconf.sdk.model.im.model;

/**
 * The data of the IM's vote notice (JSON): the vote's state as a number string.
 */
public class IMVoteInfo {
    private String voteState;

    public String getVoteState() {
        return voteState;
    }
}
