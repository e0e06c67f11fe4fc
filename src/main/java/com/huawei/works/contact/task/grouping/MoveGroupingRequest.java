/*
 * Sends a move-group call that carries a source group ID and a destination group ID, and reduces
 * the reply to a boolean. getParams builds {"souGroupId":…,"desGroupId":…} from the two GroupInfo
 * objects. buildRequest sets the inherited error fields before passing that body to
 * ContactService.moveGroup. parseResult returns true only when the reply's code is "0".
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONObject;

public class MoveGroupingRequest extends BaseRequest<String, Boolean> {
    private GroupInfo souGroup;
    private GroupInfo desGroup;
    private static Object tag = MoveGroupingRequest.class.getSimpleName();

    public MoveGroupingRequest(GroupInfo souGroup, GroupInfo desGroup) {
        this.souGroup = souGroup;
        this.desGroup = desGroup;
    }

    /**
     * If either GroupInfo is null, the field access throws, and the exception is logged. The empty
     * string is then sent as the body.
     */
    private String getParams() {
        String param = "";
        try {
            JSONObject json = new JSONObject();
            json.put("souGroupId", souGroup.groupId);
            json.put("desGroupId", desGroup.groupId);
            param = json.toString();
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return param;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1079";
        errorMessage = "移动分组数据失败";
        return HttpManager.getInstance().create(ContactService.class).moveGroup(getParams());
    }

    @Override
    protected Boolean parseResult(String result) {
        LogUtil.debug(tag + " " + result);
        // Empty text, malformed JSON, a missing code and any code other than "0" all end at false.
        // Callers therefore cannot tell a server refusal from an unreadable reply.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                String code = json.optString("code");
                if ("0".equalsIgnoreCase(code)) {
                    return true;
                }
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return false;
    }

}
