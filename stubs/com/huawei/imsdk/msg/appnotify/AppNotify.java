// Stand-in for the meeting IM SDK: an app's notice through the IM server, its module and data.
package com.huawei.imsdk.msg.appnotify;

public class AppNotify {
    public String notifyModule;

    public String notifyData;
}
