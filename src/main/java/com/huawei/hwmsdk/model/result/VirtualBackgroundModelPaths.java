package com.huawei.hwmsdk.model.result;

/**
 * Where the engine finds the virtual-background model file (MNN format).
 */
public class VirtualBackgroundModelPaths {
    private String mnnModelPath;

    public String getMnnModelPath() {
        return mnnModelPath;
    }

    public VirtualBackgroundModelPaths setMnnModelPath(String mnnModelPath) {
        this.mnnModelPath = mnnModelPath;
        return this;
    }
}
