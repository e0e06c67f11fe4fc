/*
 * Fetches one page of member accounts for a single group. buildRequest sets the inherited error
 * fields and calls ContactService.getGroupUserList with the stored group ID and page number. For a
 * response with code "0", parseResult fills a ContactsDefaultData with the paging counters from
 * pageInfo and the memberAccount of each data entry. Empty input, another code or any parse
 * failure returns null.
 */
package com.huawei.works.contact.task.grouping;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.works.contact.entity.selector.ContactsDefaultData;
import com.huawei.works.contact.task.BaseRequest;
import com.huawei.works.contact.task.v1.ContactService;
import com.huawei.works.contact.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupingUserListRequest extends BaseRequest<String, ContactsDefaultData<String>> {
    private String groupId;
    private int pageNo;

    private static Object tag = GroupingUserListRequest.class.getSimpleName();

    public GroupingUserListRequest(String groupId, int pageNo) {
        this.groupId = groupId;
        this.pageNo = pageNo;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1080";
        errorMessage = "查询分组联系人列表失败";
        return HttpManager.getInstance().create(ContactService.class).getGroupUserList(groupId, pageNo);
    }

    @Override
    protected ContactsDefaultData<String> parseResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                String code = json.optString("code");
                if ("0".equalsIgnoreCase(code)) {
                    ContactsDefaultData<String> mDatas = new ContactsDefaultData<>();
                    JSONArray jArray = json.optJSONArray("data");
                    // pageInfo must be present; without it getJSONObject throws, and the method
                    // returns null.
                    JSONObject pJsonObject = json.getJSONObject("pageInfo");
                    mDatas.total = pJsonObject.optInt("total");
                    mDatas.pages = pJsonObject.optInt("pages");
                    mDatas.pageIndex = pJsonObject.optInt("pageNo");

                    if (jArray != null) {
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                // optJSONObject returns null for a non-object entry, and the next
                                // call then throws, so one such entry makes the whole result null.
                                String account = jArray.optJSONObject(i).optString("memberAccount");
                                // Entries with a missing or empty memberAccount are skipped, so
                                // the item count can be lower than the length of the data array.
                                if (!TextUtils.isEmpty(account)) {
                                    mDatas.addItem(account);
                                }
                            }
                        }
                    }
                    return mDatas;
                } else {
                    // Non-zero codes are logged at debug level here, while the other two list
                    // requests log them at info level.
                    LogUtil.debug(tag + " " + result);
                }
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return null;
    }
}
