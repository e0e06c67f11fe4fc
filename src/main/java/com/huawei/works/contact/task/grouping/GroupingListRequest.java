/*
 * Fetches one page of group entries and returns them with paging counters. buildRequest sets the
 * inherited error fields and asks ContactService.getGroupList for the stored page number. For a
 * response whose code is "0", parseResult copies total, pages and pageNo from pageInfo into a
 * ContactsDefaultData, then adds each element of the data array as a string. Every other case
 * gives null.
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

public class GroupingListRequest extends BaseRequest<String, ContactsDefaultData<String>> {
    private int pageNo;

    private static Object tag = GroupingListRequest.class.getSimpleName();

    public GroupingListRequest(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1075";
        errorMessage = "获取分组列表失败";
        return HttpManager.getInstance().create(ContactService.class).getGroupList(pageNo);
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

                    // Unlike data, pageInfo is required: getJSONObject throws when it is absent,
                    // and the catch turns that into a null result. Missing counters inside it read
                    // as 0 through optInt.
                    JSONObject pJsonObject = json.getJSONObject("pageInfo");
                    mDatas.total= pJsonObject.optInt("total");
                    mDatas.pages= pJsonObject.optInt("pages");
                    mDatas.pageIndex = pJsonObject.optInt("pageNo");

                    if (jArray != null) {
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                // Each element is cast to String, so a number or object in the
                                // array throws, and the whole page is returned as null.
                                mDatas.addItem((String) jArray.get(i));
                            }
                        }
                    }
                    return mDatas;
                } else {
                    LogUtil.info(tag + " " + result);
                }
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
        return null;
    }
}
