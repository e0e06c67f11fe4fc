package com.huawei.hwmconf.sdk.videocapture;

public class ImageFrame {
}
