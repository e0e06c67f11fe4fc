package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.attendance.AttendanceBean;

/**
 * 考勤信息展示
 */
public interface AttendanceView extends PresenterView<AttendancePresenter> {
    /**
     * 考勤信息展示
     *
     * @param atdBeanBaseWrapper 考勤信息列表
     * @param key 内容
     */
    void showAttendances(BaseWrapper<AttendanceBean> atdBeanBaseWrapper, String key);

    /**
     * 展示异常信息
     *
     * @param errorMessage 异常信息
     */
    void showErrorMessage(String errorMessage);

    /**
     * 隐藏下啦刷新变化
     */
    void hideLoading();

    /**
     * 展示下啦刷新变化
     */
    void showLoading();
}
