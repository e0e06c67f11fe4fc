package com.huawei.hwmconf.sdk.model.im;

import com.huawei.hwmconf.sdk.model.conf.entity.VoteState;

/**
 * A vote of the meeting changed state.
 */
public class VoteStatus {
    private final VoteState voteState;

    public VoteStatus(VoteState voteState) {
        this.voteState = voteState;
    }

    public VoteState getVoteState() {
        return voteState;
    }
}
