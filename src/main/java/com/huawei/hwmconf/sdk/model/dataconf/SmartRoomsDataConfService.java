package com.huawei.hwmconf.sdk.model.dataconf;

public class SmartRoomsDataConfService {
}
