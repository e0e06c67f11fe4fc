package com.huawei.hwmconf.sdk.model.im;

public class VoteStatus {
}
