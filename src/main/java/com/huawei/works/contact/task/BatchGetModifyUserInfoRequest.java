/*
 * Fetches one page of users changed since a given timestamp and returns, for each user, the
 * account and its change timestamp. buildRequest sends timeStamp, pageIndex, pageSize and the
 * fixed scope "public", and parseBatchUsers reads the reply. Every returned entry also carries the
 * page's total count and the tenant-wide timestamp, so both values can be read from any element.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.works.contact.entity.UserTimeInfo;
import com.huawei.works.contact.task.BatchUserApi;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchGetModifyUserInfoRequest extends BaseRequest {
    private static String TAG;

    private int pageSize;
    private int pageIndex;
    /**
     * Lower bound passed to the server; pageIndex and pageSize select the page.
     */
    private long timeStamp;

    public BatchGetModifyUserInfoRequest(long timeStamp, int pageIndex, int pageSize) {
        this.timeStamp = timeStamp;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    private static void initTag() {
        TAG = BatchGetModifyUserInfoRequest.class.getSimpleName();
    }

    static {
        initTag();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1044";
        errorMessage = "获取待更新数据失败";
        return HttpServiceFactory.getInstance()
                .create(BatchUserApi.class)
                .getModifiedUsers(timeStamp, pageIndex, pageSize, "public");
    }

    @Override
    protected Object parseResult(Object object) {
        return parseBatchUsers((String)object);
    }

    protected List<UserTimeInfo> parseBatchUsers(String result) {
        // Null or empty input returns an immutable empty list; later failures return the mutable
        // list built so far.
        if (TextUtils.isEmpty(result)) {
            return Collections.emptyList();
        }
        List<UserTimeInfo> userTimeInfos = new ArrayList<>();
        try {
            JSONObject jobj = new JSONObject(result);
            String code = jobj.optString("code");
            // Only code "0" or "200" is accepted; any other code yields an empty list.
            if ("0".equalsIgnoreCase(code) || "200".equalsIgnoreCase(code)) {
                long tenantTimeStamp = jobj.optLong("tenantTimeStamp");
                // getJSONArray and getJSONObject throw when the key is missing, and the catch only
                // logs, so a missing userList or userPagination gives an empty result.
                JSONArray beanArray = jobj.getJSONArray("userList");
                if (beanArray == null || beanArray.length() == 0) {
                    return userTimeInfos;
                }
                JSONObject userPagination = jobj.getJSONObject("userPagination");
                int total = userPagination.optInt("total");
                for (int i = 0; i < beanArray.length(); ++i) {
                    JSONObject obj = beanArray.getJSONObject(i);
                    UserTimeInfo userTimeInfo = new UserTimeInfo();
                    userTimeInfo.personAccount = obj.optString("personAccount");
                    // optLong gives 0 when userTimeStamp or tenantTimeStamp is absent.
                    userTimeInfo.timeStamp = obj.optLong("userTimeStamp");
                    userTimeInfo.total = total;
                    userTimeInfo.tenantTimeStamp = tenantTimeStamp;
                    userTimeInfos.add(userTimeInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return userTimeInfos;
    }
}
