package com.huawei.hwmsdk.model.result;

/**
 * Where the engine finds the virtual-background plug-in's model.
 */
public class AWVirtualBackgroundModelPaths {
    private String virtualBackgroundPluginModelPath;

    public String getVirtualBackgroundPluginModelPath() {
        return virtualBackgroundPluginModelPath;
    }

    public AWVirtualBackgroundModelPaths setVirtualBackgroundPluginModelPath(String path) {
        this.virtualBackgroundPluginModelPath = path;
        return this;
    }
}
