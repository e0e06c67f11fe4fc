package com.huawei.preconfui.model;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;

import java.util.List;

/**
 * The draft of a booking, kept between visits of the booking page.
 */
public class MeetingBookParam {
    public String subject;

    public long startTime;

    public int duration;

    public ConfMediaType confType;

    public boolean isCycle;

    public CycleParamsBean cycleParams;

    public String location;

    public List<MeetingRoom> rooms;

    public AttendeeBaseInfo convener;

    public List<AttendeeBaseInfo> attendeesList;

    public String remark;

    public boolean isOneRoom;

    public int timeZone;
}
