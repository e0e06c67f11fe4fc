package com.huawei.it.hwbox.service.bizservice;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;

import java.net.URLEncoder;
import java.util.List;

/**
 * The cloud drive's team space calls to its server (api/v2/teamspaces).
 */
public class HWBoxTeamSpaceService {
    /**
     * Team spaces whose name holds keyword, for the app appId; the callback gets the list.
     */
    public static void searchTeamSpaces(Context context, String keyword, boolean isAll, String appId,
            HWBoxCallback callback) {
        searchTeamSpaces(context, keyword, 0, 0, isAll, appId, callback);
    }

    /**
     * One page (limit from offset; limit 0 for all) of the team spaces whose name holds keyword.
     */
    public static void searchTeamSpaces(Context context, String keyword, int limit, int offset, boolean isAll,
            HWBoxCallback callback) {
        searchTeamSpaces(context, keyword, limit, offset, isAll, null, callback);
    }

    /** The same, of the app appId only unless it is null. */
    private static void searchTeamSpaces(Context context, String keyword, int limit, int offset, boolean isAll,
            String appId, HWBoxCallback callback) {
        HWBoxFileService.run(callback, () -> {
            String answer = new String(HWBoxFileService.request("GET",
                    "teamspaces?keyword=" + URLEncoder.encode(keyword, "UTF-8")
                    + (appId == null ? "" : "&appId=" + URLEncoder.encode(appId, "UTF-8")), null), "UTF-8");
            JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
            List<HWBoxTeamSpaceInfo> spaces = HWBoxFileService.gson().fromJson(json.get("teamSpaces"),
                    new TypeToken<List<HWBoxTeamSpaceInfo>>() { }.getType());
            if (limit > 0) {
                spaces = spaces.subList(Math.min(offset, spaces.size()), Math.min(offset + limit, spaces.size()));
            }
            return spaces;
        });
    }
}
