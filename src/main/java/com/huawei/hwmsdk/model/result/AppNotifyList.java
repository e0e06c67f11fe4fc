package com.huawei.hwmsdk.model.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The app notices that came together.
 */
public class AppNotifyList {
    private List<AppNotifyInfo> appNotifyInfos = new ArrayList<>();

    public List<AppNotifyInfo> getAppNotifyInfos() {
        return appNotifyInfos;
    }
}
