package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AiModelLoadType;
import com.huawei.hwmsdk.enums.AiModelType;
import com.huawei.hwmsdk.enums.ConfServerType;

public class AiModelParam {
    private AiModelType aiModelType;
    private ConfServerType confServerType;
    private AiModelLoadType loadType;
    private String modelPath;

    public AiModelType getAiModelType() {
        return aiModelType;
    }

    public AiModelParam setAiModelType(AiModelType aiModelType) {
        this.aiModelType = aiModelType;
        return this;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public AiModelParam setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public AiModelLoadType getLoadType() {
        return loadType;
    }

    public AiModelParam setLoadType(AiModelLoadType loadType) {
        this.loadType = loadType;
        return this;
    }

    public String getModelPath() {
        return modelPath;
    }

    public AiModelParam setModelPath(String modelPath) {
        this.modelPath = modelPath;
        return this;
    }
}
