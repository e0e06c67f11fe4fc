package com.huawei.preconfui.model;

/**
 * The extended settings of a cloud meeting: VMR, language, recording, notices and series.
 */
public class ExtendInfo {
    private String vmrID;
    private String language;
    private int isAutoRecord;
    private int recordAuthType;
    private int recordType;
    private int recordAuxStream;
    private ConfConfigInfo confConfigInfo;
    private CycleParamsBean cycleParams;

    public String getVmrID() {
        return vmrID;
    }

    public void setVmrID(String vmrID) {
        this.vmrID = vmrID;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getIsAutoRecord() {
        return isAutoRecord;
    }

    public void setIsAutoRecord(int isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
    }

    public int getRecordAuthType() {
        return recordAuthType;
    }

    public void setRecordAuthType(int recordAuthType) {
        this.recordAuthType = recordAuthType;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordAuxStream() {
        return recordAuxStream;
    }

    public void setRecordAuxStream(int recordAuxStream) {
        this.recordAuxStream = recordAuxStream;
    }

    public ConfConfigInfo getConfConfigInfo() {
        return confConfigInfo;
    }

    public void setConfConfigInfo(ConfConfigInfo confConfigInfo) {
        this.confConfigInfo = confConfigInfo;
    }

    public CycleParamsBean getCycleParams() {
        return cycleParams;
    }

    public void setCycleParams(CycleParamsBean cycleParams) {
        this.cycleParams = cycleParams;
    }
}
