package com.huawei.hwmconf.sdk.model.device;

public class RenderManager {
}
