/*
 * Requests details for a list of group IDs and turns the reply into GroupInfo objects. The
 * constructor stores the IDs. buildRequest sets the inherited error fields, then passes the JSON
 * body from getParams to ContactService.getGroupDetail. parseResult reads the response text: a
 * "code" of "0" yields a list of the groups in the "data" array, which may be empty, and any other
 * outcome yields null.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupingDetailRequest extends BaseRequest<String, List<GroupInfo>> {
    private List<String> groupIds;
    private static Object tag = GroupingDetailRequest.class.getSimpleName();

    public GroupingDetailRequest(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Builds the request body; for example, IDs "a" and "b" give {"groupIds":["a","b"]}. Any
     * exception, including one from a null groupIds list, is logged and leaves the empty string as
     * the result.
     */
    private String getParams() {
        String param = "";
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < groupIds.size(); i++) {
                array.put(groupIds.get(i));
            }
            json.put("groupIds", array);
            LogUtil.info(tag + ",getParams : " + json);
            param = json.toString();
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return param;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        // The inherited error fields are set before the call is created, and each request class
        // sets its own code and message.
        errorCode = "1076";
        errorMessage = "查询分组详情失败";
        return HttpManager.getInstance().create(ContactService.class).getGroupDetail(getParams());
    }

    @Override
    protected List<GroupInfo> parseResult(String result) {
        LogUtil.debug(tag + ", result :" + result);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                String code = json.optString("code");
                // Only code "0" counts as success. A missing code reads as the empty string
                // through optString, so it falls to the else branch and the method returns null.
                if ("0".equalsIgnoreCase(code)) {
                    List<GroupInfo> mDatas = new LinkedList<>();
                    JSONArray jArray = json.optJSONArray("data");
                    // A missing or empty data array still returns an empty list rather than null,
                    // so callers can tell a successful empty reply from a failure.
                    if (jArray != null) {
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                GroupInfo group = new GroupInfo();
                                // getJSONObject throws if an entry is not an object. The catch
                                // below then discards the whole list and the method returns null.
                                JSONObject iJson = jArray.getJSONObject(i);
                                // Missing fields become empty strings rather than null through
                                // optString.
                                group.groupId = iJson.optString("groupId");
                                group.groupNameCn = iJson.optString("groupNameCn");
                                group.groupNameEn = iJson.optString("groupNameEn");
                                LogUtil.debug(tag + ",groupId ： " + group.groupId + "，name : " + group.groupNameCn);
                                mDatas.add(group);
                            }
                        }
                    }
                    return mDatas;
                } else {
                    LogUtil.info(tag + " " + result);
                }
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return null;
    }
}
