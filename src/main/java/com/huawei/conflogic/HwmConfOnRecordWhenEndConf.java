package com.huawei.conflogic;

public class HwmConfOnRecordWhenEndConf {
}
