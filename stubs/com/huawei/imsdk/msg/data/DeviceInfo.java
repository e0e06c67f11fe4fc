// Stand-in for the meeting IM SDK: the device a kick-out notice names (the notice is dropped by its one caller).
package com.huawei.imsdk.msg.data;

public class DeviceInfo {
}
