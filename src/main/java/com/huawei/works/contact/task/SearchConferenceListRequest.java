/*
 * Looks up conference devices for a list of selected entries and returns them as ConferenceEntity
 * items in a PreDataResult. ActivityUtil.isHybridCloud() picks one of two routes, and buildRequest
 * and parseConferenceResult each check it separately. The hybrid route posts numbers and expects
 * an object holding a data array; the other route posts ids and expects a bare array. While
 * parsing, each device takes the status of the matching selection and is registered with the
 * OrganizationSelector singleton as well as added to the result. Each method first asks
 * RedirectProxy whether a redirect handles it and, if so, returns that result instead.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.PreDataResult;
import com.huawei.works.contact.ui.selector.SelectOption;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.StringUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据会议设备ID获取会议设备信息
 *
 */
public class SearchConferenceListRequest extends BaseRequest {
    /**
     * Caller's selections, read by both parameter builders and by both parsers to copy status, so
     * the list must be non-null when any of them run.
     */
    private List<SelectOption.SelectData> selectDatas = null;

    public SearchConferenceListRequest(List<SelectOption.SelectData> selectDatas) {
        // If a redirect handles construction, selectDatas stays null.
        if (RedirectProxy.redirect("SearchConferenceListRequest(java.util.List)", new Object[]{selectDatas}, this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.selectDatas = selectDatas;
    }

    /**
     * 解析获取到的Result
     *
     * @param result 结果
     * @return 返回处理后的data
     */
    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        return parseConferenceResult((String) result);
    }

    protected PreDataResult parseConferenceResult(String result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("parseResult(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (PreDataResult) redirect.result;
        }
        // This result is always returned, even on failure; entries added before an exception
        // remain in its data list.
        PreDataResult metaDate = new PreDataResult();
        try {
            // This must agree with the same check in buildRequest, because each route's reply has
            // a different shape.
            if (ActivityUtil.isHybridCloud()) {
                parseHybridCloudTerminals(result, metaDate);
            } else {
                parseConferenceTerminals(result, metaDate);
            }
        } catch (Exception e) {
            // Catching Exception also covers runtime failures, such as a NullPointerException from
            // a non-object element, so the caller gets partial results instead of an exception.
            LogUtil.logException(e);
        }
        return metaDate;
    }

    private void parseConferenceTerminals(String result, PreDataResult searchTerminalResult) throws JSONException {
        if (RedirectProxy.redirect("parseResult(java.lang.String,com.huawei.works.contact.entity.SearchConferenceTerminalResult)",
                new Object[]{result, searchTerminalResult}, this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect).isSupport) {
            return;
        }
        // Non-hybrid replies are a top-level JSON array; an object reply makes this constructor
        // throw JSONException.
        JSONArray array = new JSONArray(result);
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for a non-object element, and the optString calls that
            // follow then throw, ending the loop.
            JSONObject data = array.optJSONObject(i);
            ConferenceEntity tmpItem = new ConferenceEntity();
            //设备ID
            tmpItem.id = StringUtil.sanitize(data.optString("id"));
            //用户账号
            tmpItem.account = StringUtil.sanitize(data.optString("account"));
            //userName
            tmpItem.name = StringUtil.sanitize(data.optString("name"));
            // englishName
            tmpItem.englishName = StringUtil.sanitize(data.optString("englishName"));
            //部门名称
            tmpItem.deptName = StringUtil.sanitize(data.optString("deptName"));
            //号码
            tmpItem.number = StringUtil.sanitize(data.optString("number"));
            // 类型
            tmpItem.type = StringUtil.sanitize(data.optString("type"));
            // Every text field passes through StringUtil.sanitize. optString gives an empty
            // string for a missing key, so absent fields become empty rather than null input.
            tmpItem.vmrId = StringUtil.sanitize(data.optString("vmrId"));
            // The sort letter comes from getDisplayName, so it must be computed after the name
            // fields are filled; the hybrid route never sets it.
            tmpItem.sortLetterName = ActivityUtil.getSortLetterName(tmpItem.getDisplayName());
            // Matches the selection account to the device id without regard to case, so account
            // "ABC" matches id "abc". When several selections match, the last one's status wins,
            // and an entry with no match keeps the default status.
            for (SelectOption.SelectData selectData : selectDatas) {
                if (!TextUtils.isEmpty(selectData.account)) {
                    if (selectData.account.equalsIgnoreCase(tmpItem.id)) {
                        tmpItem.status = selectData.status;
                    }
                }
            }
            // A missing number is only logged; the entry is still registered and returned.
            if (TextUtils.isEmpty(tmpItem.number)) {
                LogUtil.error("Bulk loading conferenceTerminal information is error");
            }
            // Every parsed entry, matched or not, is added to the shared selector and then updated
            // there, before it joins the result list.
            OrganizationSelector.getInstance().addConference(tmpItem);
            OrganizationSelector.getInstance().updateConference(tmpItem);
            searchTerminalResult.data.add(tmpItem);
        }
    }

    private void parseHybridCloudTerminals(String result, PreDataResult metaDate) throws JSONException {
        if (RedirectProxy.redirect("parseResultForHybridCloud(java.lang.String,com.huawei.works.contact.entity.SearchConferenceTerminalResult)",
                new Object[]{result, metaDate}, this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect).isSupport) {
            return;
        }
        // Hybrid replies are an object whose data key holds the array; getJSONArray throws if that
        // key is absent or is not an array.
        JSONObject response = new JSONObject(result);
        JSONArray list = response.getJSONArray("data");
        for (int i = 0; i < list.length(); i++) {
            // As in the other route, a non-object element yields null here and the next read
            // throws.
            JSONObject data = list.optJSONObject(i);
            ConferenceEntity tmpItem = new ConferenceEntity();
            //姓名
            tmpItem.name = StringUtil.sanitize(data.optString("name"));
            //部门名称
            tmpItem.deptName = StringUtil.sanitize(data.optString("deptName"));
            //号码
            tmpItem.number = StringUtil.sanitize(data.optString("number"));
            // 用户账号
            tmpItem.account = StringUtil.sanitize(data.optString("id"));
            //设备ID
            tmpItem.id = StringUtil.sanitize(data.optString("id"));
            // In this route both account and id come from the reply's id key, and only name,
            // deptName and number are read besides it. Status matching works as in the non-hybrid
            // parser.
            for (SelectOption.SelectData selectData : selectDatas) {
                if (!TextUtils.isEmpty(selectData.account)) {
                    if (selectData.account.equalsIgnoreCase(tmpItem.id)) {
                        tmpItem.status = selectData.status;
                    }
                }
            }
            // A missing number is only logged; the entry is still kept.
            if (TextUtils.isEmpty(tmpItem.number)) {
                LogUtil.error("Bulk loading conferenceTerminal information is error");
            }
            // Registers the entry with the shared selector just as the non-hybrid route does.
            OrganizationSelector.getInstance().addConference(tmpItem);
            OrganizationSelector.getInstance().updateConference(tmpItem);
            metaDate.data.add(tmpItem);
        }
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("buildRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (HttpRequest<String>) redirect.result;
        }
        HttpRequest<String> request = null;
        // Chooses the error code, the error message and the endpoint for each route; the parser
        // makes the same check to choose the matching reply format.
        if (ActivityUtil.isHybridCloud()) {
            errorCode = "1038";
            errorMessage = "根据会议设备ID获取混合云会议设备详情失败";
            request = HttpServiceFactory.getInstance().create(ContactApi.ConferenceListApi.class).queryHybridCloudConferences(getParamsForHybridCloud());
        } else {
            errorCode = "1023";
            errorMessage = "根据会议设备ID查询详情失败";
            request = HttpServiceFactory.getInstance().create(ContactApi.ConferenceListApi.class).queryConferences(getParams());
        }
        return request;
    }

    /**
     * Builds one {"id": account, "updateTime": 0} object per selection, in list order. Example:
     * accounts a1 and a2 give [{"id":"a1","updateTime":0},{"id":"a2","updateTime":0}], and an
     * empty list gives [].
     */
    private String getParams() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getParams()", new Object[0], this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        JSONArray array = new JSONArray();
        try {
            for (SelectOption.SelectData data : selectDatas) {
                JSONObject tempJson = new JSONObject();
                tempJson.put("id", data.account);
                tempJson.put("updateTime", 0);
                array.put(tempJson);
            }
        } catch (JSONException e) {
            // A JSONException stops adding entries, but the array built so far is still returned
            // and sent.
            ErrorLogger.log(e);
        }
        return array.toString();
    }

    /**
     * Hybrid variant that turns each selection into {"number": account}, so accounts a1 and a2
     * give [{"number":"a1"},{"number":"a2"}].
     */
    private String getParamsForHybridCloud() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getParamsForHybridCloud()", new Object[0], this, RedirectController.com_huawei_works_contact_task_SearchConferenceListRequest$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        JSONArray array = new JSONArray();
        try {
            for (SelectOption.SelectData data : selectDatas) {
                JSONObject tempJson = new JSONObject();
                tempJson.put("number", data.account);
                array.put(tempJson);
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return array.toString();
    }

    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        // Returns BaseRequest's own implementation, bypassing this class's override.
        return super.buildRequest();
    }

    @CallSuper
    public Object hotfixCallSuper__parseResult(Object result) {
        return super.parseResult(result);
    }
}
