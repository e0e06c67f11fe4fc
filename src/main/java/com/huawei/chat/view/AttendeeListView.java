/*
 * Contract for a view that shows a list of attendees, clears it, or shows a hint text.
 */
package com.huawei.chat.view;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * attendee list data view layer
 */

public interface AttendeeListView  {

    void setAttendees(List<AttendeeInfo> attendeeInfoList);

    void clearAttendees();

    void setHintText(String hint);
}
