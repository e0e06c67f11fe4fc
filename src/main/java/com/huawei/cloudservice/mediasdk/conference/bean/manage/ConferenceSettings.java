package com.huawei.cloudservice.mediasdk.conference.bean.manage;

/**
 * A meeting's access codes: the chairman's and the participants'.
 */
public class ConferenceSettings {
    private String chairmanCode;

    private String participantCode;

    public String getChairmanCode() {
        return chairmanCode;
    }

    public void setChairmanCode(String chairmanCode) {
        this.chairmanCode = chairmanCode;
    }

    public String getParticipantCode() {
        return participantCode;
    }

    public void setParticipantCode(String participantCode) {
        this.participantCode = participantCode;
    }
}
