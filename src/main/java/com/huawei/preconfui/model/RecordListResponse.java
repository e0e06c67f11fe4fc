package com.huawei.preconfui.model;

import java.util.List;

/**
 * The recordings of a meeting.
 */
public class RecordListResponse {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One recording: its mode and its play URLs.
     */
    public static class ResponseBean {
        private String confMode;

        private List<String> url;

        public String getConfMode() {
            return confMode;
        }

        public List<String> getUrl() {
            return url;
        }
    }
}
