/*
 * Fetches one page of the members of a department, with page number and size chosen by the caller,
 * and parses the reply into UserInfo objects. parseMemberListResponse stamps each user with the
 * reply's total. It then calls saveContactDb, which writes the page through ContactDbManager after
 * setContactType has copied contactsType and extSource from matching stored contacts. getUsersIds
 * and getUserMaps key users by getPrimaryKey, which is how fetched and stored users are matched.
 * Each method first returns a RedirectProxy result when isSupport is true.
 */
package com.huawei.works.contact.task.organization;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.api.DeptListApi;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMemberListRequest extends BaseRequest {
    private String deptCode;
    private int pageIndex;
    private int pageSize;

    /**
     * The caller passes the department code, page number and page size in that order. Unlike the
     * department request, the size is not fixed here.
     */
    public GetMemberListRequest(String str, int i, int i2) {
        if (RedirectProxy.redirect("GetMemberList(java.lang.String,int,int)", new Object[]{str, new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect).isSupport) {
            return;
        }
        this.deptCode = str;
        this.pageIndex = i;
        this.pageSize = i2;
    }

    /**
     * A null list gives an empty map. Users sharing a primary key collapse to one entry, and the
     * later one in the list wins.
     */
    private Map<String, UserInfo> getUserMaps(List<UserInfo> list) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserMaps(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect);
        if (redirect.isSupport) {
            return (Map) redirect.result;
        }
        if (list == null) {
            return new HashMap();
        }
        HashMap hashMap = new HashMap();
        for (UserInfo userInfo : list) {
            hashMap.put(userInfo.getPrimaryKey(), userInfo);
        }
        return hashMap;
    }

    /**
     * Keys come back in the order of the input list, and a null list gives an empty list.
     */
    private List<String> getUsersIds(List<UserInfo> list) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUsersIds(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (UserInfo userInfo : list) {
            arrayList.add(userInfo.getPrimaryKey());
        }
        return arrayList;
    }

    private void saveContactDb(List<UserInfo> list) {
        if (RedirectProxy.redirect("saveContactDb(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect).isSupport) {
            return;
        }
        // A null or empty page writes nothing.
        if (list != null && !list.isEmpty()) {
            ContactDbManager.getInstance().updateUsers(setContactType(list), false);
        }
    }

    // copies the contact type and source of users already stored locally onto the fetched users
    private List<UserInfo> setContactType(List<UserInfo> list) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setContactType(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        List<String> usersIds = getUsersIds(list);
        if (!(usersIds == null || usersIds.isEmpty())) {
            // Only contacts already stored under the fetched keys come back, so the map can be
            // empty even for a full page. The copy loop is then skipped.
            Map<String, UserInfo> userMaps = getUserMaps(ContactDbManager.getInstance().queryContacts(usersIds));
            if (!(userMaps == null || userMaps.isEmpty())) {
                for (UserInfo userInfo : list) {
                    // Only users with a non-empty contactsId take the stored values. With fetched
                    // users u1 (contactsId set) and u2 (contactsId empty), both stored, only u1
                    // gets the stored contactsType and extSource. A user with no stored match
                    // keeps its parsed values.
                    if (!TextUtils.isEmpty(userInfo.contactsId)) {
                        UserInfo userInfo2 = userMaps.get(userInfo.getPrimaryKey());
                        if (userInfo2 != null) {
                            userInfo.contactsType = userInfo2.contactsType;
                            userInfo.extSource = userInfo2.extSource;
                        }
                    }
                }
            }
        }
        // The same list is returned, changed in place, so the caller's UserInfo objects carry the
        // copied fields too.
        return list;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect);
        if (redirect.isSupport) {
            return (HttpRequest) redirect.result;
        }
        this.errorCode = "1011";
        this.errorMessage = "获取指定部门成员及子部门所有成员列表失败";
        LogUtil.logRequest("GetMemberList deptCode : " + this.deptCode);
        return HttpManager.getInstance().create(DeptListApi.class).getMemberList(this.deptCode, this.pageIndex, this.pageSize);
    }

    @Override
    protected Object parseResult(Object obj) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        return parseMemberListResponse((String) obj);
    }

    protected List<UserInfo> parseMemberListResponse(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_works_contact_task_organization_GetMemberList$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        LogUtil.logResponse("GetMemberList deptCode : " + this.deptCode);
        // This list is returned in every case, so a failure yields an empty or partial list rather
        // than null.
        ArrayList arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray optJSONArray = jSONObject.optJSONArray("users");
            // Every user on the page gets this total; a reply without total gives 0.
            int optInt = jSONObject.optInt("total");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    UserInfo userInfo = UserInfoParser.parse(optJSONArray.optJSONObject(i));
                    userInfo.total = optInt;
                    arrayList.add(userInfo);
                }
            }
            // Saving runs only after the whole array parsed. An exception earlier skips it, and
            // the users parsed so far are still returned.
            saveContactDb(arrayList);
        } catch (Exception e2) {
            LogUtil.error(e2);
        }
        return arrayList;
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object obj) {
        return super.parseResult(obj);
    }
}
