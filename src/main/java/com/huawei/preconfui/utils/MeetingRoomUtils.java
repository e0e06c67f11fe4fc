package com.huawei.preconfui.utils;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The meeting rooms booked with a meeting and their times against the meeting's.
 */
public final class MeetingRoomUtils {
    private MeetingRoomUtils() {
    }

    /**
     * The rooms with this one added (replacing the same room).
     */
    public static List<MeetingRoom> addRoom(MeetingRoom room, List<MeetingRoom> rooms, Date start, int duration) {
        List<MeetingRoom> result = rooms == null ? new ArrayList<>() : rooms;
        result.removeIf(r -> r.getId() != null && r.getId().equals(room.getId()));
        room.setTimeWarning(!isTimeMatch(room.getStartTime(), room.getEndTime(), start, duration));
        result.add(room);
        return result;
    }

    /**
     * The meeting takes the room's time when it is the only room.
     */
    public static boolean canSyncRoomTime(List<MeetingRoom> rooms) {
        return rooms != null && rooms.size() == 1;
    }

    public static void syncRoomTime(List<MeetingRoom> rooms, Date start, int duration) {
        for (MeetingRoom room : rooms) {
            room.setTimeWarning(!isTimeMatch(room.getStartTime(), room.getEndTime(), start, duration));
        }
    }

    /**
     * Whether any room is booked for another time than the meeting's.
     */
    public static boolean hasTimeConflict(List<MeetingRoom> rooms) {
        if (rooms == null) {
            return false;
        }
        for (MeetingRoom room : rooms) {
            if (room.isTimeWarning()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasRooms(List<MeetingRoom> rooms) {
        return canSyncRoomTime(rooms);
    }

    public static void syncRoomTimes(List<MeetingRoom> rooms, Date start, int duration) {
        syncRoomTime(rooms, start, duration);
    }

    public static boolean hasTimeMismatch(List<MeetingRoom> rooms) {
        return hasTimeConflict(rooms);
    }

    public static List<MeetingRoom> updateRoomList(MeetingRoom room, List<MeetingRoom> rooms, Date start, int duration) {
        return addRoom(room, rooms, start, duration);
    }

    public static boolean isWithinConf(long roomStart, long roomEnd, Date start, int duration) {
        return isTimeMatch(roomStart, roomEnd, start, duration);
    }

    public static boolean isTimeMatch(long roomStart, long roomEnd, Date start, int duration) {
        return start != null && roomStart == start.getTime() && roomEnd == start.getTime() + duration * 60000L;
    }
}
