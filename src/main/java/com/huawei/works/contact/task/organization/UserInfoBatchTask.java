/*
 * Asks the server for member counts of several departments and writes the open-user counts back
 * into the stored department rows. buildRequest sends a JSON body with a deptCodes array built by
 * buildParams. parseDeptCounts turns each data entry into a DeptCountInfo, keys those that have a
 * code by deptCode, and passes the map to saveDeptCountToDb. That step loads the stored DeptInfo
 * rows for the constructor's codes, copies openUserCount from the map and updates them. The parsed
 * list is returned even when saving throws, since errors there are only logged.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.entity.DeptCountInfo;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoBatchTask extends BaseRequest {

    /**
     * Codes given to the constructor; they build the request body and also choose which stored
     * rows are updated.
     */
    private List<String> deptCodes;

    public UserInfoBatchTask(List<String> deptCodes) {
        // When the redirect reports support, the constructor returns and deptCodes stays null.
        if (RedirectProxy.redirect("GetDeptCountRequest(java.util.List)", new Object[]{deptCodes}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptCountRequest$PatchRedirect).isSupport) {
            return;
        }
        this.deptCodes = deptCodes;
    }

    /**
     * For codes A and B it returns {"deptCodes":["A","B"]}; any exception, including a null
     * deptCodes list in the loop, is logged and null returned.
     */
    private String buildParams() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParams()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetDeptCountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        try {
            JSONObject data = new JSONObject();
            JSONArray json = new JSONArray();
            for (String deptCode : deptCodes) {
                json.put(deptCode);
            }
            data.put("deptCodes", json);
            return data.toString();
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return null;
    }

    /**
     * Returns early when the map, the code list or the stored rows are empty, so nothing is
     * updated in those cases.
     */
    private void saveDeptCountToDb(Map<String, DeptCountInfo> map) {
        if (RedirectProxy.redirect("saveDeptInfoToDb(java.util.Map)", new Object[]{map}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptCountRequest$PatchRedirect).isSupport) {
            return;
        }
        if (map.isEmpty()) {
            return;
        }
        if (deptCodes == null || deptCodes.isEmpty()) {
            return;
        }
        // Stored rows are looked up by the constructor's codes, not by the map's keys.
        List<DeptInfo> deptInfos = DeptStorage.getInstance().queryDeptsByCodes(deptCodes);
        if (deptInfos == null || deptInfos.isEmpty()) {
            return;
        }

        for (DeptInfo item : deptInfos) {
            DeptCountInfo countInfo = map.get(item.deptCode);
            if (countInfo == null) {
                continue;
            }
            // Only openUserCount is copied onto the stored row; the recursive and invalidate
            // counts stay in the returned list alone.
            item.openUserCount = countInfo.openUserCount;
        }

        DeptStorage.getInstance().updateDepts(deptInfos);
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetDeptCountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest<String>) proxyResult.result;
        }

        // Error code and message are set before the request is built, so a failed call reports
        // these values.
        errorCode = "1048";
        errorMessage = "请求部门数量失败";
        LogUtil.logRequest("GetDeptCountRequest");
        // buildParams runs at build time, so the body reflects deptCodes as they are when the
        // request is built.
        HttpRequest<String> request = HttpServiceFactory.getInstance().create(DeptListApi.class).getDeptCount(buildParams());

        return request;
    }

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptCountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseDeptCounts((String) response);
    }

    protected List<DeptCountInfo> parseDeptCounts(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_organization_GetDeptCountRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (List<DeptCountInfo>) proxyResult.result;
        }
        LogUtil.logResponse("GetDeptCountRequest");
        List<DeptCountInfo> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.optJSONArray("data");
            // A missing or empty data array returns an empty list and leaves the database
            // untouched.
            if (array == null || array.length() <= 0) {
                return list;
            }

            Map<String, DeptCountInfo> map = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                DeptCountInfo info = new DeptCountInfo();
                JSONObject obj = array.optJSONObject(i);
                info.deptCode = obj.optString("deptCode", "");
                info.recursiveDeptUserCount = obj.optInt("recursiveDeptUserCount", 0);
                // recursiveUserCountInfo holds JSON as a string inside the entry and is parsed a
                // second time below.
                String openUserCountInfo = obj.optString("recursiveUserCountInfo");
                // Without nested info, openUserCount falls back to the recursive total, e.g.
                // recursiveDeptUserCount 42 gives openUserCount 42 while invalidateUserCount keeps
                // its default.
                if (TextUtils.isEmpty(openUserCountInfo)) {
                    info.openUserCount = info.recursiveDeptUserCount;
                } else {
                    JSONObject jsonOp = new JSONObject(openUserCountInfo);
                    // With nested info, a missing openUserCount becomes 0 and a missing
                    // invalidateUserCount becomes optInt's default of 0.
                    info.openUserCount = jsonOp.optInt("openUserCount", 0);
                    info.invalidateUserCount = jsonOp.optInt("invalidateUserCount");
                }

                // Entries without a code are still returned but cannot be matched to stored rows;
                // a repeated code keeps the last entry in the map.
                if (!TextUtils.isEmpty(info.deptCode)) {
                    map.put(info.deptCode, info);
                }
                list.add(info);
            }

            // Runs inside the try, so an exception while saving is logged and the list built so
            // far is still returned.
            saveDeptCountToDb(map);

        } catch (Exception e) {
            LogUtil.error(e);
        }
        return list;
    }

    /**
     * Calls the BaseRequest implementation directly, bypassing this class's override.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object response) {
        return super.parseResult(response);
    }

}
