package com.huawei.works.wirelessdisplay.util;

import android.content.Context;

/**
 * The record of one hub connection (hub, network, timings and errors), written to the log when a
 * connection time or an error is uploaded.
 */
public class RecordController {
    private static RecordController instance;
    private String hubIp = "";
    private String hubName = "";
    private String hubVersion = "";
    private String hubAccount = "";
    private String hubMacAddress = "";
    private String guestId = "";
    private String wifiDetail = "";
    private String relateDescription = "";
    private String errorMessage = "";

    public static synchronized RecordController getInstance(Context context) {
        if (instance == null) {
            instance = new RecordController();
        }
        return instance;
    }

    public void setHubIp(String hubIp) {
        this.hubIp = hubIp;
    }

    public void setHubName(String hubName) {
        this.hubName = hubName;
    }

    public void setHubVersion(String hubVersion) {
        this.hubVersion = hubVersion;
    }

    public void setHubAccount(String hubAccount) {
        this.hubAccount = hubAccount;
    }

    public void setHubMacAddress(String hubMacAddress) {
        this.hubMacAddress = hubMacAddress;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setWifiDetail(String wifiDetail) {
        this.wifiDetail = wifiDetail;
    }

    public void setRelateDescription(String relateDescription) {
        this.relateDescription = relateDescription;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void uploadError(String reason, int code) {
        Logger.info("RecordController", "error " + code + ": " + reason + ", " + errorMessage + ", " + describe());
    }

    public void uploadConnectTime(int millis) {
        Logger.info("RecordController", "connected in " + millis + " ms, " + describe());
    }

    /** A cast ended: the next one starts a new record of errors. */
    public void onCastEnd() {
        errorMessage = "";
    }

    /** Called every three minutes while ManagerService runs: keeps the record's hub current. */
    public void refresh() {
        Logger.debug("RecordController", describe());
    }

    public void release() {
        instance = null;
    }

    private String describe() {
        return "hub " + PrivacyUtils.mask(hubIp) + " " + hubName + " " + hubVersion + " " + hubAccount + " "
                + PrivacyUtils.mask(hubMacAddress) + ", guest " + PrivacyUtils.mask(guestId) + ", " + relateDescription
                + ", " + wifiDetail;
    }
}
