/*
 * Looks up details of users in external tenants by account. The account list comes from the
 * constructor or setUserInfos. getParams turns it into a users array of account and tenantId
 * pairs, filling missing tenant ids from a map built by ActivityUtil. parseUserInfos parses the
 * userInfo array into UserInfo objects and hands them, with the requested accounts and the sync
 * flag, to ActivityUtil.handleOuterUsers. The setters return this so they can be chained before
 * sending.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.UserRef;
import com.huawei.works.contact.task.BatchUserApi;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询外部企业人员详情
 */
public class BatchOuterTenantRequest extends BaseRequest {
    /**
     * Requested users; getParams and getAccounts both iterate it, so it has to be set before the
     * request is built or parsed.
     */
    private List<UserRef> userInfos;

    /**
     * Passed through to handleOuterUsers; both constructors start it as true.
     */
    private boolean sync;

    public BatchOuterTenantRequest() {
        sync = true;
    }

    /**
     * A null list leaves userInfos unset; each account becomes a UserRef with only userId filled,
     * so its tenant comes from the lookup in getParams.
     */
    public BatchOuterTenantRequest(List<String> accounts) {
        sync = true;
        if (accounts != null) {
            userInfos = new ArrayList<>();
            for (String account : accounts) {
                UserRef userInfo = new UserRef();
                userInfo.userId = account;
                userInfos.add(userInfo);
            }
        }
    }

    public BatchOuterTenantRequest setUserInfos(List<UserRef> userInfos) {
        this.userInfos = userInfos;
        return this;
    }

    private List<String> getAccounts() {
        List<String> array = new ArrayList<>();
        for (UserRef userInfo : userInfos) {
            array.add(userInfo.userId);
        }
        return array;
    }

    private String getParams() {
        try {
            JSONObject params = new JSONObject();
            JSONArray array = new JSONArray();
            // The map is built once for the whole list, not once per entry.
            String listStart = ActivityUtil.joinAccounts(userInfos);
            Map<String, String> lookupMap = ActivityUtil.getTenantIdMap(listStart);
            for (UserRef userInfo : userInfos) {
                String tenantId = userInfo.resolveTenantId();
                // The lookup replaces resolveTenantId() only when the entry's own tenantId is
                // empty and it has a userId. The account is normalized with toAccountKey first, so
                // an entry with userId "x" and no tenantId gets lookupMap.get(toAccountKey("x")).
                if (TextUtils.isEmpty(userInfo.tenantId) && !TextUtils.isEmpty(userInfo.userId)) {
                    String account = ActivityUtil.toAccountKey(userInfo.userId);
                    tenantId = lookupMap.get(account);
                }
                JSONObject tempParams = new JSONObject();
                tempParams.put("account", userInfo.userId);
                tempParams.put("tenantId", tenantId);
                array.put(tempParams);
            }
            params.put("users", array);
            LogUtil.info("BatchOuterTenantRequest,getParams : " + params.toString());
            return params.toString();
        } catch (Exception e) {
            LogUtil.error(e);
            return "";
        }
    }


    /**
     * 解析外部企业人员列表，列表为空时返回 true
     */
    private boolean parseUserList(String result, ArrayList<UserInfo> userList) throws Exception {
        JSONObject resultObj = new JSONObject(result);
        JSONArray listObject = resultObj.optJSONArray("userInfo");
        // Returns true only when userInfo is missing or empty; entries that parseOuterUserInfo
        // turns into null are skipped.
        if (listObject != null && listObject.length() > 0) {
            int count = listObject.length();
            for (int i = 0; i < count; i++) {
                JSONObject userObject = listObject.getJSONObject(i);
                UserInfo userInfo = ActivityUtil.parseOuterUserInfo(userObject);
                if (userInfo != null) {
                    userList.add(userInfo);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1026";
        errorMessage = "查询互信企业人员详情失败";
        return HttpServiceFactory.getInstance()
                .create(BatchUserApi.class).getOuterTenantUsers(getParams());
    }

    @Override
    protected Object parseResult(Object object) {
        return parseUserInfos((String)object);
    }

    protected List<UserInfo> parseUserInfos(String result) {
        LogUtil.info("BatchOuterTenantRequest,result : " + result);
        // Null or empty input returns an immutable empty list without calling handleOuterUsers.
        if (TextUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        ArrayList<UserInfo> userList = new ArrayList<>();
        try {
            // The boolean result is not used. handleOuterUsers runs even with an empty list, but
            // not if parsing throws, in which case the partly filled list is returned.
            this.parseUserList(result, userList);
            ActivityUtil.handleOuterUsers(userList, getAccounts(), sync);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return userList;
    }

    public BatchOuterTenantRequest setSync(boolean sync) {
        this.sync = sync;
        return this;
    }
}
