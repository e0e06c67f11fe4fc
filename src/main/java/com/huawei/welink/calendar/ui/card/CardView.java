package com.huawei.welink.calendar.ui.card;

import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;

import java.util.List;

/**
 * 显示卡片日程的界面
 */
public interface CardView {
    /**
     * @param type 卡片刷新的类型
     */
    void noScheduleData(int type);

    void haveScheduleData(List<CalendarScheduleExtensionBD> schedules);

    /**
     * @param status 读取失败的状态
     */
    void noCardUpDate(int status);
}
