/*
 * Fetches the managers of one department for one user account, stores them in the local database
 * and returns them. buildRequest sets the inherited error code and message, then builds the call
 * through ContactApi.OrgManagerApi. parseResult passes the response body to parseManagerList. That
 * method turns every element of the "level" array into ManagerEntity objects through
 * parseManagerEntity and addManagerList, stores the "users" array through save2Db, and finally
 * replaces the stored managers through saveManager. Every method first offers the call to
 * RedirectProxy and returns the redirected result whenever isSupport is true.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.db.ManagerDao;
import com.huawei.works.contact.entity.ManagerEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.StringUtil;
import com.huawei.works.contact.util.UserInfoParser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrgManagerRequest extends BaseRequest {

    /**
     * Department sent to the server; parseManagerEntity also copies it into every entity's
     * myDeptCode, so stored rows stay tied to the department that was queried.
     */
    private String deptCode;
    private String userAccount;

    public OrgManagerRequest(String deptCode, String userAccount) {
        if(RedirectProxy.redirect("OrgManagerRequest(java.lang.String,java.lang.String)", new Object[]{deptCode, userAccount}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect).isSupport){return;}
        this.deptCode = deptCode;
        this.userAccount = userAccount;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect);
        if (redirect.isSupport) {return (HttpRequest) redirect.result;}
        // The error fields are set before the request is built, so they are in place if the call
        // fails.
        errorCode = "1007";
        errorMessage = "获取组织关系主管列表失败";
        return HttpServiceFactory.getInstance().create(ContactApi.OrgManagerApi.class).getOrgManagers(deptCode,userAccount);
    }

    @Override
    protected Object parseResult(Object out) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{out}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect);
        if (redirect.isSupport) {return redirect.result;}
        // The cast assumes the base class delivers the response body as a String.
        return parseManagerList((String) out);
    }

    /**
     * 如果managerList中没有level和managerNumber跟entity相等的实体，就把entity添加到managerList中
     */
    public void addManagerList(List<ManagerEntity> managerList, ManagerEntity entity) {
        if(RedirectProxy.redirect("addManagerList(java.util.List,com.huawei.works.contact.entity.ManagerEntity)", new Object[]{managerList, entity}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect).isSupport){return;}
        // A null entity is ignored, so callers may pass unchecked results.
        if (entity == null) {
            return;
        }

        if (managerList == null) {
            managerList = new ArrayList<ManagerEntity>();
        }
        boolean contain = false;
        for (ManagerEntity p : managerList) {

            // An existing entry with an empty managerNumber never counts as a match, and a null
            // managerNumber on the new entity never matches, so such entities are always appended.
            if (TextUtils.equals(p.level, entity.level) && !TextUtils.isEmpty(p.managerNumber) && p.managerNumber.equalsIgnoreCase(entity.managerNumber)) {
                contain = true;
                break;
            }
        }
        if (!contain) {
            managerList.add(entity);
        }
    }

    /**
     *  对数据进行DB插入的操作。
     */
    private void save2Db(List<UserInfo> users) {
        if(RedirectProxy.redirect("save2Db(java.util.List)", new Object[]{users}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect).isSupport){return;}
        // An empty list causes no database access at all.
        if (!users.isEmpty()) {
            ContactDbManager.getInstance().saveUsers(users);

            // After the batch save, each user is looked up by primary key and inserted on its own
            // when the lookup finds nothing.
            for (UserInfo user : users) {
                UserInfo userInfo = ContactDbManager.getInstance().queryByPrimaryKey(user.getPrimaryKey());
                if (userInfo == null) {
                    ContactDbManager.getInstance().insertUser(user);
                }
            }
        }
    }
    /**
     * Deleting by department before inserting makes the new list replace the stored managers of
     * every department it mentions. Entities with an empty deptCode delete nothing, and an empty
     * list leaves the stored rows untouched.
     */
    private void saveManager(List<ManagerEntity> managerList) {
        if(RedirectProxy.redirect("saveManager(java.util.List)", new Object[]{managerList}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect).isSupport){return;}
        if (!managerList.isEmpty()) {
            for (ManagerEntity e : managerList) {
                if (e != null && !TextUtils.isEmpty(e.deptCode)) {
                    ManagerDao.getInstance().deleteByDeptCode(e.deptCode);
                }
            }
            ManagerDao.getInstance().insertManagers(managerList);
        }
    }
    /**
     * Reads element i of the level array. A department with no deptManagerInfoList yields one
     * entity that takes its managerNumber from the department object itself and is added without
     * any duplicate check. Otherwise there is one entity per entry, with the manager taken from
     * currManagerAccount and deduplicated by addManagerList. For example, two entries "ab" and
     * "AB" at the same level give a single entity.
     */
    private void parseManagerEntity(List<ManagerEntity> managerList, JSONArray level, int i) throws JSONException {
        if(RedirectProxy.redirect("parseManagerEntity(java.util.List,org.json.JSONArray,int)", new Object[]{managerList, level, new Integer(i)}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect).isSupport){return;}
        JSONObject o = level.getJSONObject(i);
        if (o == null) {
            return;
        }
        JSONArray deptManagerInfoList = o.optJSONArray("deptManagerInfoList");
        if (deptManagerInfoList == null || deptManagerInfoList.length() == 0) {
            ManagerEntity m1 = new ManagerEntity();
            m1.deptCode = StringUtil.clean(o.optString("deptCode"));
            m1.deptName = StringUtil.clean(o.optString("deptName"));
            m1.level = StringUtil.clean(o.optString("level"));
            m1.managerNumber = StringUtil.clean(o.optString("managerNumber"));
            m1.myDeptCode = deptCode;
            managerList.add(m1);
            return;
        }
        for (int j = 0; j < deptManagerInfoList.length(); j++) {
            JSONObject m = deptManagerInfoList.getJSONObject(j);

            if (m == null) {
                continue;
            }

            ManagerEntity p = new ManagerEntity();
            // Department fields come from the outer object o, and only the manager account comes
            // from the inner entry m.
            p.deptCode = StringUtil.clean(o.optString("deptCode"));
            p.deptName = StringUtil.clean(o.optString("deptName"));
            p.level = StringUtil.clean(o.optString("level"));
            p.myDeptCode = deptCode;
            p.managerNumber = StringUtil.clean(m.optString("currManagerAccount"));

            addManagerList(managerList, p);
        }
    }

    /**
     * 解析从服务器端获取到的管理者列表的数据，并且将相应的字段进行本地存储。
     */
    protected List<ManagerEntity> parseManagerList(String response) {
        RedirectProxy.Result redirectParseManagerList = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{response}, this, RedirectController.com_huawei_works_contact_task_OrgManagerRequest$PatchRedirect);
        if (redirectParseManagerList.isSupport) {return (List) redirectParseManagerList.result;}
        // A LinkedList is used because entries are only appended and iterated.
        List<ManagerEntity> result = new LinkedList<ManagerEntity>();
        try {
            // An empty response skips all parsing, so an empty list is saved and returned.
            if (!TextUtils.isEmpty(response)) {
                JSONObject jsonObj = new JSONObject(response);
                JSONArray deptArray = jsonObj.optJSONArray("level");
                if (deptArray != null && deptArray.length() > 0) {
                    for (int i = 0; i < deptArray.length(); i++) {
                        parseManagerEntity(result, deptArray, i);
                    }
                }
                List<UserInfo> users = new ArrayList<>();
                JSONArray userInfos = jsonObj.optJSONArray("users");
                if (userInfos != null && userInfos.length() > 0) {
                    for (int i = 0; i < userInfos.length(); i++) {
                        users.add(UserInfoParser.parseUserInfo(userInfos.getJSONObject(i)));
                    }
                }
                // Users are saved only when both arrays are parsed without an exception.
                save2Db(users);
            }
        } catch (JSONException e) {
            // A parse error is only logged. Managers collected before the failure are still saved
            // and returned, but the users are not saved.
            ErrorLogger.logError(e);
        }
        // This runs on every path, including an empty or broken response.
        saveManager(result);
        return result;
    }

    /**
     * Gives redirected code a way to run BaseRequest's own buildRequest.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * Gives redirected code a way to run BaseRequest's own parseResult.
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object obj) {
        return super.parseResult(obj);
    }
}
