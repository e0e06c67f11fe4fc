/*
 * Groups a module and a name with a list of ModelConfig entries; getConfig returns the stored list
 * itself, so changes a caller makes show up in this object, and the list is null until setConfig
 * runs.
 */
package com.huawei.hwmbiz.login.model.config.dynamicresource;

import java.io.Serializable;
import java.util.List;

public class Resource implements Serializable {
    private List<ModelConfig> config;
    private String module;
    private String name;

    public List<ModelConfig> getConfig() {
        return config;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public void setConfig(List<ModelConfig> config) {
        this.config = config;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }
}
