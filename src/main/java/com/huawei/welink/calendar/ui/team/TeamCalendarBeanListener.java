/*
 * Callback for loading a team calendar bean: one method delivers the loaded response, the other
 * signals failure without details.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;

public interface TeamCalendarBeanListener {

    void onTeamCalendarBeanLoaded(ResponseTeamCalendarBean teamCalendarBean);

    void onTeamCalendarLoadFailed();

}
