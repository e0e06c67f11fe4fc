package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.room.RoomBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search service's group cards (GROUP_SEARCH): {"total": n, "data": [group, ...]}, each group under the
 * column names of the room table (room_id, room_name, member_count, ...).
 */
public class RoomUtils {
    public static BaseWrapper<RoomBean> parseRooms(String body, String text, String scope, String filter) {
        BaseWrapper<RoomBean> wrapper = new BaseWrapper<>();
        JSONObject json = StringUtils.toJsonObject(body);
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                wrapper.getDataList().add(fromJson(item));
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }

    private static RoomBean fromJson(JSONObject json) {
        RoomBean room = new RoomBean();
        room.roomId = json.optString(RoomBean.ROOM_ID);
        room.roomName = json.optString(RoomBean.ROOM_NAME);
        room.memberCount = json.optString(RoomBean.MEMBER_COUNT);
        room.memberName = json.optString(RoomBean.MEMBER_NAME);
        room.roomHeadIcon = json.optString(RoomBean.ROOM_ICON);
        room.groupType = json.optInt(RoomBean.GROUP_TYPE);
        room.date = json.optLong(RoomBean.DATETIME);
        return room;
    }
}
