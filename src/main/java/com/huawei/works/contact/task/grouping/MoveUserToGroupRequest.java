/*
 * Moves one contact account from a source group to a destination group and returns the server's
 * code and message. getParams puts souGroupId, desGroupId and friendAccount into one JSON object.
 * buildRequest sets the inherited error fields and passes that text to
 * ContactService.moveUserToGroup. parseResult copies code and message into an ApiResponse without
 * judging them.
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

public class MoveUserToGroupRequest extends BaseRequest<String, ApiResponse<String>> {
    private GroupInfo souGroup;
    private GroupInfo desGroup;
    private String friendAccount;
    private static Object tag = MoveUserToGroupRequest.class.getSimpleName();

    /**
     * The constructor takes the account first, then the source group and then the destination
     * group. Swapping the two GroupInfo arguments reverses the move.
     */
    public MoveUserToGroupRequest(String friendAccount, GroupInfo souGroup, GroupInfo desGroup) {
        this.souGroup = souGroup;
        this.desGroup = desGroup;
        this.friendAccount = friendAccount;
    }

    /**
     * If either group is null, the field access throws, the exception is logged and the empty
     * string is sent as the body.
     */
    private String getParams() {
        String param = "";
        try {
            JSONObject json = new JSONObject();
            json.put("souGroupId", souGroup.groupId);
            json.put("desGroupId", desGroup.groupId);
            json.put("friendAccount", friendAccount);
            param = json.toString();
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return param;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1083";
        errorMessage = "移动联系人到其他分组失败";
        return HttpManager.getInstance().create(ContactService.class).moveUserToGroup(getParams());
    }

    @Override
    protected ApiResponse<String> parseResult(String result) {
        LogUtil.debug(tag + " " + result);
        // The response object is returned even for empty or unparsable text, so callers should
        // check code rather than test for null.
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
