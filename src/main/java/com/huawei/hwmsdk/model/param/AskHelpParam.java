package com.huawei.hwmsdk.model.param;

public class AskHelpParam {

}
