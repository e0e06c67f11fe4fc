package com.huawei.preconfui.model;

/**
 * The vote of a topic.
 */
public class VoteDetailResponse {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * The vote's state (formStatus 1: open), its submissions and its result page.
     */
    public static class ResponseBean {
        private int formStatus;

        private String detailUrl;

        private VotingSubmittedDetail votingSubmittedDetail;

        public int getFormStatus() {
            return formStatus;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public VotingSubmittedDetail getVotingSubmittedDetail() {
            return votingSubmittedDetail;
        }
    }

    /**
     * How many have voted.
     */
    public static class VotingSubmittedDetail {
        private int submittedCount;

        public int getSubmittedCount() {
            return submittedCount;
        }
    }
}
