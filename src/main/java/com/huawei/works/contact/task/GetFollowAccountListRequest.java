/*
 * Fetches the accounts the user follows for a given source type and turns the JSON reply into an
 * AccountListResult. buildRequest records the failure code and message on the inherited fields and
 * creates the HTTP call through HttpServiceFactory. parseResult then casts the response body to a
 * String and hands it to parseAccountList. Parsing never throws: any error is logged and the
 * caller still gets a result holding a list, possibly empty.
 */
package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.AccountListResult;
import com.huawei.works.contact.entity.AccountRequestInfo;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetFollowAccountListRequest extends BaseRequest {
    private static String TAG = GetFollowAccountListRequest.class.getSimpleName();

    /**
     * Passed unchanged as the only argument of getFollowAccountList and fixed at construction.
     */
    private int sourceType;

    public GetFollowAccountListRequest(int sourceType) {

        this.sourceType = sourceType;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        // Set before the call is created so that the inherited failure code and message belong to
        // this request.
        errorCode = "1066";
        errorMessage = "获取新版本关注账号列表失败";
        return HttpServiceFactory.getInstance().create(ContactApi.GetFollowAccountListApi.class).getFollowAccountList(sourceType);
    }

    @Override
    protected Object parseResult(Object wrapper) {
        return parseAccountList((String) wrapper);
    }


    /**
     * Parses the "data" array of followed accounts; isNext is set when "code" is 0 or 200.
     */
    protected AccountListResult parseAccountList(String result) {
        LogUtil.info(TAG, "GetFollowUserListRequest result : " + result);
        List<AccountRequestInfo> accountRequestInfoList = new ArrayList<>();
        AccountListResult resultEntity = new AccountListResult();
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray jsonArray = obj.optJSONArray("data");
            // A missing code defaults to 0, so a reply without a code still counts as success for
            // isNext.
            int code = obj.optInt("code", 0);
            // isNext is true only for code 0 or 200. For example, code 500 gives false, while any
            // accounts in data are still parsed.
            resultEntity.isNext =(code == 0 || code == 200) ? true : false;
            if (null != jsonArray && jsonArray.length() > 0) {
                int size = jsonArray.length();
                for (int i =0 ; i < size;i ++) {
                    AccountRequestInfo accountRequestInfo = new AccountRequestInfo();
                    // getJSONObject throws if an element is not an object; the catch below then
                    // keeps the accounts read so far.
                    JSONObject item = jsonArray.getJSONObject(i);
                    // Missing keys do not fail the item: optString yields an empty string and
                    // optInt yields 0.
                    accountRequestInfo.personAccount = item.optString("personAccount");
                    accountRequestInfo.personSource = item.optInt("personSource");
                    accountRequestInfo.tenantId = item.optString("tenantId");
                    accountRequestInfoList.add(accountRequestInfo);
                }
            } else {
                LogUtil.warn(TAG, "GetFollowUserListRequest is empty ! result:" + result);
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        // Assigned after the try so the list is set even when the reply was not JSON or parsing
        // stopped midway.
        resultEntity.accountRequestInfoList = accountRequestInfoList;
        return  resultEntity;
    }
}
