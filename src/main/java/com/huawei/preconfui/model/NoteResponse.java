package com.huawei.preconfui.model;

/**
 * The gateway's answer for a meeting's minutes (note/getById): the envelope with the note.
 */
public class NoteResponse extends BaseResponse<NoteResponse.ResponseBean> {
    /**
     * A meeting's minutes: their text.
     */
    public static class ResponseBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
