/*
 * Declares a personal-info page contract on top of AttendeeView: a time range, subject, media
 * type, info text, switch, department and sign-in result display.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MyInfoModel;

/**
 * 我的信息
 */
public interface MyInfoView extends AttendeeView {
    /**
     * 显示时间范围
     *
     * @param startTime
     * @param endTime
     */
    void showTimeRange(long startTime, long endTime);

    void setConfSubject(String subject);

    /**
     * 显示信息
     *
     * @param myInfo
     */
    void showMyInfo(MyInfoModel myInfo);

    void setMediaType(ConfMediaType mediaType);

    void setMyInfoText(String value);

    void setSwitchState(boolean isChecked, String title);

    void setDeptName(String deptName);

    /**
     * Same long, long shape as showTimeRange; start comes before end.
     */
    void setConfTime(long startTime, long endTime);

    /**
     * setConfMediaType and setMediaType both take a ConfMediaType and are separate methods to
     * implement.
     */
    void setConfMediaType(ConfMediaType mediaType);

    void showSignInResult(boolean success, String desc);
}
