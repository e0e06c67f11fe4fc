package com.huawei.conference.model.dotting;

/**
 * A poor-connection report: how audio, video and sharing send, the device's address, Wi-Fi and
 * place, with the phone network's details the telephony query gives.
 */
public class ConnectionQualityData {
    private String audioSend;

    private String videoSend;

    private String shareSend;

    private String clientip;

    private String wifissid;

    private String wifibssid;

    private double longitude;

    private double latitude;

    private double altitude;

    public void setAudioSend(String audioSend) {
        this.audioSend = audioSend;
    }

    public void setVideoSend(String videoSend) {
        this.videoSend = videoSend;
    }

    public void setShareSend(String shareSend) {
        this.shareSend = shareSend;
    }

    public void setClientip(String clientip) {
        this.clientip = clientip;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    public void setWifibssid(String wifibssid) {
        this.wifibssid = wifibssid;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
