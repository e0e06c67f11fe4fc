/*
 * Looks up details of preselected conference terminals by ID and turns the reply into
 * ConferenceEntity objects. buildRequest and parseResult(String) each call
 * ActivityUtil.isHybridCloud separately, so the request body and the parser follow the same branch
 * only if that check answers the same for both calls. The standard branch sends id/updateTime
 * pairs and expects a top-level JSON array. The hybrid-cloud branch sends "number" entries and
 * expects an object holding a "data" array. Each parsed entity takes the preselection status of
 * the terminal with the same ID, is handed to the OrganizationSelector singleton, and is appended
 * to the result.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.SearchConferenceTerminalResult;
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
 * 预定义的会议会场查询逻辑
 */
public class ConferenceListRequest extends BaseRequest {
    /**
     * Preselected terminals from the caller. They are read twice: to build the request body, and
     * again while parsing, to copy each terminal's status onto the returned entity with the same
     * ID.
     */
    private List<SelectorPreData> terminals = null;

    public ConferenceListRequest(List<SelectorPreData> terminals) {
        super();
        // When RedirectProxy reports support, the constructor returns before storing terminals, so
        // the field stays null.
        if (RedirectProxy.redirect("ConferenceListRequest(java.util.List)", new Object[]{terminals}, this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect).isSupport) {
            return;
        }
        this.terminals = terminals;
    }

    private String getParams() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParams()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        // Builds one object per terminal, in list order. For preIds "a" and "b" the body is
        // [{"id":"a","updateTime":0},{"id":"b","updateTime":0}]. An empty list gives "[]".
        JSONArray jsonArray = new JSONArray();
        try {
            int length = terminals.size();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", terminals.get(i).preId);
                jsonObject.put("updateTime", 0);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return jsonArray.toString();
    }

    private String getParamsForHybridCloud() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getParamsForHybridCloud()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (String) proxyResult.result;
        }
        // The hybrid-cloud body sends the preId under "number" instead of "id" and has no
        // updateTime. For preIds "a" and "b" it is [{"number":"a"},{"number":"b"}].
        JSONArray jsonArray = new JSONArray();
        try {
            int length = terminals.size();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("number", terminals.get(i).preId);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return jsonArray.toString();
    }

    @Override
    protected com.huawei.it.w3m.core.http.HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest<String>) proxyResult.result;
        }
        // errorCode and errorMessage are inherited fields. Each branch sets them before returning,
        // so they describe the lookup that was actually sent.
        if (ActivityUtil.isHybridCloud()) {
            // 1038指的是混合云场景下，根据会议设备ID获取混合云会议设备详情失败
            errorCode = "1038";
            errorMessage = "根据会议设备ID获取混合云会议设备详情失败";
            return HttpServiceFactory.getInstance().create(ContactApi.ConferenceListApi.class)
                    .queryTerminalsForHybridCloud(getParamsForHybridCloud());
        }
        // 1023指的是根据会议设备ID查询详情失败
        errorCode = "1023";
        errorMessage = "根据会议设备ID查询详情失败";
        return HttpServiceFactory.getInstance().create(ContactApi.ConferenceListApi.class)
                .queryTerminals(getParams());
    }

    @Override
    protected Object parseResult(Object response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        // response must be the String body produced by the HttpRequest<String> that buildRequest
        // returns. The cast routes it to the typed overload.
        return parseResult((String) response);
    }

    protected SearchConferenceTerminalResult parseResult(String response) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{response}, this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (SearchConferenceTerminalResult) proxyResult.result;
        }
        // Any exception from either parser, including a body of the wrong JSON shape, is logged
        // and the result is still returned. It then holds only the entities parsed before the
        // failure, or none.
        SearchConferenceTerminalResult result = new SearchConferenceTerminalResult();
        try {
            if (ActivityUtil.isHybridCloud()) {
                parseResultForHybridCloud(response, result);
            } else {
                parseResult(response, result);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return result;
    }

    private void parseResult(String response, SearchConferenceTerminalResult result) throws JSONException {
        if (RedirectProxy.redirect(
                "parseResult(java.lang.String,com.huawei.works.contact.entity.SearchConferenceTerminalResult)",
                new Object[]{response, result}, this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect).isSupport) {
            return;
        }
        // Standard replies are a top-level JSON array. new JSONArray throws JSONException when the
        // body is not one, and parseResult(String) catches it.
        JSONArray jsonArray = new JSONArray(response);
        int len = jsonArray.length();
        for (int index = 0; index < len; index++) {
            JSONObject jsonObject = jsonArray.optJSONObject(index);
            ConferenceEntity conference = new ConferenceEntity();
            conference.id = StringUtil.nullToEmpty(jsonObject.optString("id"));
            conference.account = StringUtil.nullToEmpty(jsonObject.optString("account"));
            conference.name = StringUtil.nullToEmpty(jsonObject.optString("name"));
            conference.englishName = StringUtil.nullToEmpty(jsonObject.optString("englishName"));
            conference.deptName = StringUtil.nullToEmpty(jsonObject.optString("deptName"));
            conference.number = StringUtil.nullToEmpty(jsonObject.optString("number"));
            conference.type = StringUtil.nullToEmpty(jsonObject.optString("type"));
            conference.vmrId = StringUtil.nullToEmpty(jsonObject.optString("vmrId"));
            conference.sortLetterName = ActivityUtil.getSortLetter(conference.getSortKey());
            // 将请求时的预选状态同步到返回的会场
            for (SelectorPreData pre : terminals) {
                // The match ignores case and skips blank preIds. If two terminals share an ID, the
                // last one's status wins. With no match, status keeps the ConferenceEntity
                // default.
                if (!TextUtils.isEmpty(pre.preId) && pre.preId.equalsIgnoreCase(conference.id)) {
                    conference.status = pre.status;
                }
            }
            // A missing number is only logged. The entity is still registered with the selector
            // and returned.
            if (TextUtils.isEmpty(conference.number)) {
                LogUtil.error("Bulk loading conferenceTerminal information is error");
            }
            // The selector receives each entity before it enters the result. Entities parsed
            // before a later failure are therefore already registered.
            OrganizationSelector.getInstance().addConference(conference);
            OrganizationSelector.getInstance().refreshConference(conference);
            result.data.add(conference);
        }
    }

    private void parseResultForHybridCloud(String response, SearchConferenceTerminalResult result)
            throws JSONException {
        if (RedirectProxy.redirect(
                "parseResultForHybridCloud(java.lang.String,"
                        + "com.huawei.works.contact.entity.SearchConferenceTerminalResult)",
                new Object[]{response, result}, this,
                RedirectController.com_huawei_works_contact_task_ConferenceListRequest$PatchRedirect).isSupport) {
            return;
        }
        // Hybrid replies wrap the list in an object. getJSONArray throws if "data" is absent or
        // not an array, which ends parsing with an empty result.
        JSONObject jsonObjectRes = new JSONObject(response);
        JSONArray jsonArray = jsonObjectRes.getJSONArray("data");
        int len = jsonArray.length();
        for (int index = 0; index < len; index++) {
            JSONObject jsonObject = jsonArray.optJSONObject(index);
            ConferenceEntity conference = new ConferenceEntity();
            conference.name = StringUtil.nullToEmpty(jsonObject.optString("name"));
            conference.deptName = StringUtil.nullToEmpty(jsonObject.optString("deptName"));
            conference.number = StringUtil.nullToEmpty(jsonObject.optString("number"));
            // The server "id" fills both account and id, so the preselection match below compares
            // against that value.
            conference.account = StringUtil.nullToEmpty(jsonObject.optString("id"));
            conference.id = StringUtil.nullToEmpty(jsonObject.optString("id"));
            // Status is copied the same way as in the standard parser: case-insensitive, blank
            // preIds skipped, last match wins.
            for (SelectorPreData pre : terminals) {
                if (!TextUtils.isEmpty(pre.preId) && pre.preId.equalsIgnoreCase(conference.id)) {
                    conference.status = pre.status;
                }
            }
            if (TextUtils.isEmpty(conference.number)) {
                LogUtil.error("Bulk loading conferenceTerminal information is error");
            }
            OrganizationSelector.getInstance().addConference(conference);
            OrganizationSelector.getInstance().refreshConference(conference);
            result.data.add(conference);
        }
    }

    /**
     * Public route to BaseRequest's own buildRequest, skipping this class's override.
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * Public route to BaseRequest's own parseResult(Object), skipping this override and its String
     * dispatch.
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object response) {
        return super.parseResult(response);
    }
}
