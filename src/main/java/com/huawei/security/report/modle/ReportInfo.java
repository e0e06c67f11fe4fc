package com.huawei.security.report.modle;

import java.util.List;

/**
 * A report as it is posted (JSON): its text, pictures, who sent it from which app and system version.
 */
public class ReportInfo {
    private String content;
    private List<CloudDiskImage> imageList;
    private String appVersion;
    private String sysVersion;
    private String origin;
    private boolean complaint;
    private String submitter;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(List<CloudDiskImage> imageList) {
        this.imageList = imageList;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setComplaint(boolean complaint) {
        this.complaint = complaint;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }
}
