package com.huawei.search.entity.appcenter;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.app.AppBean;

/**
 * The apps of the app store that match a query: a page of them and how many there are in all.
 */
public class AppCenterWrapper extends BaseWrapper<AppBean> {
}
