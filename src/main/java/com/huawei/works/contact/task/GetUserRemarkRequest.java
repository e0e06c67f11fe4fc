/*
 * Fetches contact remarks changed since a given update date and mirrors them into local storage.
 * buildRequest issues the call with the lastUpdateDate and pageSize given to the constructor, and
 * parseResult hands the raw string to parseRemarks. parseRemarks checks the response code, turns
 * each entry into a RemarkInfo, calls saveRemarkInfos and then stores the server's new update date
 * in ContactSettings. saveRemarkInfos converts those into AssitEntity rows, inserts them
 * through AssistStore in split batches, then passes the whole list to
 * ContactDbHandler.updateRemarks. Each method first offers its call to RedirectProxy and returns
 * the redirected result instead of running its own body when isSupport is set.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.entity.AssitEntity;
import com.huawei.works.contact.entity.RemarkInfo;
import com.huawei.works.contact.handler.ContactDbHandler;
import com.huawei.works.contact.task.FavoriteContactsApi;
import com.huawei.works.contact.util.BatchSplitter;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户备注信息接口
 */
public class GetUserRemarkRequest extends BaseRequest {

    /**
     * Set from the simple class name by initStaticFields, which the static block runs only when
     * the redirect does not handle it.
     */
    private static String TAG;
    /**
     * Sent unchanged to getUserRemarks together with pageSize; both are fixed once by the
     * constructor.
     */
    private long lastUpdateDate;
    private int pageSize;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$PatchRedirect).isSupport) {
            initStaticFields();
        }
    }

    public GetUserRemarkRequest(long lastUpdateDate, int pageSize) {
        if (RedirectProxy.redirect("GetUserRemarkRequest(long,int)",
                new Object[]{new Long(lastUpdateDate), new Integer(pageSize)}, this,
                RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$PatchRedirect).isSupport) {
            // When the redirect handles construction, both fields keep their Java defaults of 0.
            return;
        }
        this.lastUpdateDate = lastUpdateDate;
        this.pageSize = pageSize;
    }

    private static void initStaticFields() {
        TAG = GetUserRemarkRequest.class.getSimpleName();
    }

    // 同步远程备注信息到本地数据库
    private void saveRemarkInfos(List<RemarkInfo> remarkInfos, long lastUpdateDate) {
        if (RedirectProxy.redirect("saveDBRemarkInfos(java.util.List,long)",
                new Object[]{remarkInfos, new Long(lastUpdateDate)}, this,
                RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$PatchRedirect).isSupport) {
            return;
        }
        List<AssitEntity> entities = new ArrayList<>();
        // Null or empty input returns before any batching or ContactDbHandler call, so nothing is
        // written.
        if (remarkInfos == null || remarkInfos.isEmpty()) {
            return;
        }
        for (RemarkInfo info : remarkInfos) {
            AssitEntity entity = new AssitEntity();
            entity.remark = info.remark;
            // Every row gets the same lastUpdate, the date from the response, as a decimal string;
            // for example 12345 becomes "12345".
            entity.lastUpdate = String.valueOf(lastUpdateDate);
            // Prefers the employee account and falls back to uuid when it is empty. parseRemarks
            // uses optString, so a missing field arrives as "": an entry with employeeAccount ""
            // and uuid "u1" gets contactsId "u1".
            entity.contactsId = !TextUtils.isEmpty(info.employeeAccount) ? info.employeeAccount : info.uuid;
            entities.add(entity);
            LogUtil.debug(TAG + " ID： " + entity.contactsId + "  remark : " +  entity.remark);
        }

        BatchSplitter splitter = new BatchSplitter(entities.size(), 300);
        splitter.setOnSplitProcessListener(new BatchSplitter.OnSplitProcessListener() {
            {
                // The result of this redirect is ignored; it never prevents the listener from
                // being created.
                RedirectProxy.redirect(
                        "GetUserRemarkRequest$1(com.huawei.works.contact.task.GetUserRemarkRequest,java.util.List)",
                        new Object[]{GetUserRemarkRequest.this, entities}, this,
                        RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$1$PatchRedirect);
            }

            @Override
            public void onSplitProcess(int startIndex, int endIndex) {
                if (RedirectProxy.redirect("onSplitProcess(int,int)",
                        new Object[]{new Integer(startIndex), new Integer(endIndex)}, this,
                        RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$1$PatchRedirect).isSupport) {
                    return;
                }
                // Slices the shared entities list with subList, so endIndex is exclusive and each
                // range the splitter reports must lie within entities.size().
                AssistStore.getInstance().insertAssitEntities(entities.subList(startIndex, endIndex));
            }
        });
        // 执行批量插入
        splitter.start();
        // Runs once with the full entity list after splitter.start() returns, so it receives every
        // converted remark however the inserts were split.
        ContactDbHandler.updateRemarks(entities, 0);
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // Fills the inherited errorCode and errorMessage fields each time the request is built,
        // before the HTTP call is created.
        errorCode = "1064";
        errorMessage = "获取联系人备注信息列表失败";
        return HttpServiceFactory.getInstance().create(FavoriteContactsApi.class).getUserRemarks(lastUpdateDate, pageSize);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // Assumes the raw response is a String; any other type fails the cast with
        // ClassCastException.
        return parseRemarks((String) result);
    }

    /**
     * 解析联系人备注信息列表，并同步到本地数据库
     */
    protected List<RemarkInfo> parseRemarks(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result},
                this, RedirectController.com_huawei_works_contact_task_GetUserRemarkRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (List) proxyResult.result;
        }
        LogUtil.info(TAG, "GetUserRemarkRequest result : " + result);

        List<RemarkInfo> list = new ArrayList<>();
        try {
            // A malformed body or a non-object array element throws JSONException, which is only
            // logged. The returned list then holds the entries parsed before the failure, and
            // saveRemarkInfos is never reached.
            JSONObject jsonObject = new JSONObject(result);

            String code = jsonObject.optString("code");
            // Any code other than "0", compared ignoring case, yields an empty list without
            // touching settings or the database.
            if (!"0".equalsIgnoreCase(code)) {
                LogUtil.error(TAG, "GetUserRemarkRequest is error ! result : " + result);
                return list;
            }

            // A missing lastUpdateDate becomes 0. It is saved to ContactSettings after the remarks
            // are saved, and a successful response with no remarks still updates the stored date.
            long lastUpdateDate = jsonObject.optLong("lastUpdateDate", 0);

            // 解析内容
            JSONArray jsonArray = jsonObject.optJSONArray("remarkInfos");
            if (jsonArray == null || jsonArray.length() <= 0) {
                LogUtil.warn(TAG, "GetUserRemarkRequest is empty ! result:" + result);
                ContactSettings.getInstance().setRemarkLastUpdateDate(lastUpdateDate);
                return list;
            }

            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                RemarkInfo remarkInfo = new RemarkInfo();
                JSONObject temp = jsonArray.getJSONObject(i);

                // optString returns "" for absent keys, so the RemarkInfo fields set here are
                // never null.
                remarkInfo.employeeAccount = temp.optString("employeeAccount");
                remarkInfo.remark = temp.optString("remark");
                remarkInfo.uuid = temp.optString("uuid");
                list.add(remarkInfo);
            }

            // 同步远程备注信息到本地数据库
            saveRemarkInfos(list, lastUpdateDate);
            ContactSettings.getInstance().setRemarkLastUpdateDate(lastUpdateDate);
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return list;
    }

    // 供热修复补丁调用父类实现
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        // Returns BaseRequest's parseResult, bypassing parseRemarks and the database write.
        return super.parseResult(o);
    }
}
