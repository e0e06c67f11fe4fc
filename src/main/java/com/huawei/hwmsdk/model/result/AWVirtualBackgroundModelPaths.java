package com.huawei.hwmsdk.model.result;

public class AWVirtualBackgroundModelPaths {

}
