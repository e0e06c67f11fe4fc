package com.huawei.hwmsdk.model.result;

public class AICapability {
    private boolean supportBackgroundProcess;
    private boolean supportSuperResolution;

    public boolean getSupportBackgroundProcess() {
        return supportBackgroundProcess;
    }

    public boolean getSupportSuperResolution() {
        return supportSuperResolution;
    }

    public AICapability setSupportBackgroundProcess(boolean supportBackgroundProcess) {
        this.supportBackgroundProcess = supportBackgroundProcess;
        return this;
    }

    public AICapability setSupportSuperResolution(boolean supportSuperResolution) {
        this.supportSuperResolution = supportSuperResolution;
        return this;
    }
}
