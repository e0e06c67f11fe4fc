/*
 * Fetches a page of new friend invitations and parses the reply into a NewInvitedPage. The
 * constructor stores the page number and size, and buildRequest passes them to
 * DeleteInvitedApi.getNewInvites. parseResult forwards the string reply to parseInvitedPage, which
 * reads the paging fields and builds one NewInvitedEntity per invite through parseInvitedEntity.
 * Each method first calls RedirectProxy.redirect and returns its result instead when isSupport is
 * true.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.entity.NewInvitedEntity;
import com.huawei.works.contact.entity.NewInvitedPage;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewInvitedInfoRequest extends BaseRequest {

    /**
     * Package-private paging values sent to the server unchanged; nothing checks their range.
     */
    int pageNo;
    int pageSize;

    /**
     * The fields end up holding the arguments, since 1 and 20 are overwritten at once; if the
     * redirect reports isSupport, both stay 0.
     */
    public NewInvitedInfoRequest(int pageNo, int pageSize) {
        super();
        if (RedirectProxy.redirect("NewInvitedInfoRequest(int,int)", new Object[]{pageNo, pageSize}, this,
                RedirectController.com_huawei_works_contact_task_NewInvitedInfoRequest$PatchRedirect).isSupport) {
            return;
        }
        this.pageNo = 1;
        this.pageSize = 20;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("buildRequest()", new Object[0], this,
                RedirectController.com_huawei_works_contact_task_NewInvitedInfoRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (HttpRequest) proxyResult.result;
        }
        // Sets the inherited error code and message each time the request is built.
        errorCode = "1057";
        errorMessage = "获取新的好友邀请失败";
        return HttpServiceFactory.getInstance().create(ContactApi.DeleteInvitedApi.class).getNewInvites(pageNo, pageSize);
    }

    @Override
    protected Object parseResult(Object result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.Object)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_NewInvitedInfoRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return proxyResult.result;
        }
        return parseInvitedPage((String) result);
    }

    /**
     * page is created before the JSON is parsed, so a malformed reply is logged and still returns
     * a non-null NewInvitedPage with default fields. The paging fields are read with opt getters,
     * so a missing key becomes 0 or an empty string rather than an error.
     */
    protected NewInvitedPage parseInvitedPage(String result) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseResult(java.lang.String)",
                new Object[]{result}, this,
                RedirectController.com_huawei_works_contact_task_NewInvitedInfoRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (NewInvitedPage) proxyResult.result;
        }

        NewInvitedPage page = null;

        try {

            page = new NewInvitedPage();

            JSONObject object = new JSONObject(result);
            page.total = object.optInt("total");
            page.code = object.optString("code");
            page.message = object.optString("message");
            page.pageNo = object.optInt("pageNo");
            page.pageSize = object.optInt("pageSize");
            page.pages = object.optInt("pages");

            // When invites is absent or empty, page.invites is not assigned and keeps whatever
            // value NewInvitedPage starts with.
            JSONArray array = object.optJSONArray("invites");
            if (array != null && array.length() > 0) {

                int arrayLength = array.length();
                JSONObject jsonObject2 = null;

                List<NewInvitedEntity> invitedEntityList = new ArrayList<>();
                // The list is assigned only after the whole loop finishes; if any entry is not an
                // object, getJSONObject throws, invites is left unassigned and the paging fields
                // already read are kept.
                for (int i = 0; i < arrayLength; i++) {
                    jsonObject2 = array.getJSONObject(i);
                    invitedEntityList.add(parseInvitedEntity(jsonObject2));
                }
                page.invites = invitedEntityList;
            }

        } catch (Exception ex) {
            LogUtil.error(ex);
        }

        return page;
    }

    /**
     * Maps one invite's snake_case keys onto entity fields. Every string is passed through
     * StringUtil.normalize, while the two timestamps default to 0 through optLong and status to 0
     * through optInt when absent, so a sparse entry still yields an entity.
     */
    private NewInvitedEntity parseInvitedEntity(JSONObject jsonObject) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("parseInvitedEntity(org.json.JSONObject)",
                new Object[]{jsonObject}, this,
                RedirectController.com_huawei_works_contact_task_NewInvitedInfoRequest$PatchRedirect);
        if (proxyResult.isSupport) {
            return (NewInvitedEntity) proxyResult.result;
        }
        NewInvitedEntity invitedEntity = new NewInvitedEntity();
        invitedEntity.avatar = StringUtil.normalize(jsonObject.optString("avatar"));
        invitedEntity.createTime = jsonObject.optLong("create_time");
        invitedEntity.fromAccount = StringUtil.normalize(jsonObject.optString("from_account"));
        invitedEntity.fromTenantId = StringUtil.normalize(jsonObject.optString("from_tenant_id"));
        invitedEntity.fromTenantNameCn = StringUtil.normalize(jsonObject.optString("from_tenant_name_cn"));
        invitedEntity.fromTenantNameEn = StringUtil.normalize(jsonObject.optString("from_tenant_name_en"));
        invitedEntity.fromUserMobile = StringUtil.normalize(jsonObject.optString("from_user_mobile"));
        invitedEntity.fromUserNameCn = StringUtil.normalize(jsonObject.optString("from_user_name_cn"));
        invitedEntity.fromUserNameEn = StringUtil.normalize(jsonObject.optString("from_user_name_en"));
        invitedEntity.lastUpdatedTime = jsonObject.optLong("last_updated_time");
        invitedEntity.reason = StringUtil.normalize(jsonObject.optString("reason"));
        invitedEntity.source = StringUtil.normalize(jsonObject.optString("source"));
        invitedEntity.status = jsonObject.optInt("status");

        return invitedEntity;
    }

    /**
     * 供热修复补丁调用父类实现
     */
    @CallSuper
    public HttpRequest hotfixCallSuper__buildRequest() {
        return super.buildRequest();
    }

    /**
     * 供热修复补丁调用父类实现
     */
    @CallSuper
    public Object hotfixCallSuper__parseResult(Object o) {
        return super.parseResult(o);
    }
}
