/*
 * Renames a group and reports the server's code and message. buildRequest sets the inherited error
 * fields and sends the JSON body built by getParams to ContactService.modifyGroup. parseResult
 * does not judge success itself: it returns an ApiResponse holding whatever code and message the
 * reply contains and leaves the check to the caller.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONObject;

public class ModifyGroupingRequest extends BaseRequest<String, ApiResponse<String>> {
    private GroupInfo group;
    private String groupName;
    private static Object tag = ModifyGroupingRequest.class.getSimpleName();

    public ModifyGroupingRequest(GroupInfo group, String groupName) {
        this.group = group;
        this.groupName = groupName;
    }

    private String getParams() {
        String param = "";
        try {
            JSONObject json = new JSONObject();
            json.put("groupId", group.groupId);
            // The same new name goes into both groupNameCn and groupNameEn. A null group makes
            // group.groupId throw, which is logged before the empty string is returned.
            json.put("groupNameCn", groupName);
            json.put("groupNameEn", groupName);
            param = json.toString();
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return param;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1077";
        errorMessage = "修改分组数据失败";
        return HttpManager.getInstance().create(ContactService.class).modifyGroup(getParams());
    }

    @Override
    protected ApiResponse<String> parseResult(String result) {
        LogUtil.debug(tag + " " + result);
        // The object is created before parsing, so a non-null object is returned even for empty or
        // malformed input. In those cases code and message keep the values ApiResponse starts
        // with.
        ApiResponse apiResponse = new ApiResponse();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                apiResponse.code = json.optString("code");
                apiResponse.message = json.optString("message");
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return apiResponse;
    }

}
