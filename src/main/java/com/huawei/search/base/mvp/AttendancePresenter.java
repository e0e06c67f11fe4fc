package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * The presenter of a attendance results page (AttendanceView).
 */
public interface AttendancePresenter extends BasePresenter {
}
