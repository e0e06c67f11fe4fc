/*
 * Builds paged API responses listing user details for a department or a role, turning account
 * lists into contact entities wrapped in an ApiResponse with a result code. getUserDetailByGroupId
 * pages a department's account list locally, 50 accounts at a time, and caches the full list per
 * department. getUserDetailByRoleId and getUserDetailsByDepartmentId page on the server through an
 * iterator token and pass the returned token back to the caller. All three resolve accounts to
 * UserInfo through UserAccountUtil and then pick a success or error response through the
 * convertingResponse overloads. Each method first asks the hotfix RedirectProxy, and if the proxy
 * reports support, its result is returned in place of the method body.
 */
package com.huawei.works.contact.util.api;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.ContactEntityOriginNewV3;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.data.DefaultData;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.entity.response.ResponseInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.task.DeptAccountTask;
import com.huawei.works.contact.task.organization.DeptAllUserAccountRequest;
import com.huawei.works.contact.task.organization.DeptUserAccountRequest;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.ThreadUtil;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.RoleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * User Details by Group ID, Role ID, and Department Role
 *
 */
public class ContactApiDetailUtil {
    /**
     * Log prefix for every message in this class; initTag sets it to the class's simple name from
     * the static block.
     */
    private static String TAG;

    // the hotfix framework may take over the static initialisation
    static {
        // initTag runs only when the hotfix proxy does not handle the static initialisation;
        // otherwise TAG stays null and log lines begin with "null".
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public ContactApiDetailUtil() {
        if (RedirectProxy.redirect("ContactApiDetailUtil()", new Object[0], this, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * 获取部门下人员账号信息列表，分页处理
     * get account list
     *
     * @param deptId    deptid
     * @param pageIndex pageindex
     * @return response
     */
    public static ApiResponse getUserDetailByGroupId(String deptId, int pageIndex) {
        // When the proxy reports isSupport, its result is returned and none of the lookup, caching
        // or logging below runs; every method in this class opens the same way.
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserDetailByGroupId(java.lang.String,int)", new Object[]{deptId, new Integer(pageIndex)}, null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ApiResponse) redirect.result;
        }
        long mainThreadId = ThreadUtil.getCurrentThreadId();
        LogUtil.start(TAG + ",threadId : " + mainThreadId + ",getUserDetailByGroupId,deptId : " + deptId + ",pageIndex : " + pageIndex);
        // The same value sets the page slice and the 404 bound below, so both depend on this one
        // figure.
        int pageSize = 50;
        List<String> accountList = new ArrayList<>();
        // The full account list is cached per department, so later pages reuse the first fetch; a
        // cached value that is not a List is treated as a miss and overwritten.
        Object object = DeptCache.getInstance().get(deptId);
        if (object != null && object instanceof List) {
            accountList = (List<String>) object;
        } else {
            // On a miss the whole account list is fetched once and stored before slicing, so the
            // cache always holds the complete list, not one page.
            accountList = DeptAccountTask.getAccountList(deptId);
            DeptCache.getInstance().put(deptId, accountList);
        }
        // total counts every account in the department, not only the requested page; it is
        // reported in both success and error responses.
        int total = accountList.size();
        // Only the accounts of the requested page are resolved to user details below, which keeps
        // each lookup to at most 50 accounts.
        List<String> subList = ActivityUtil.getPage(accountList, pageIndex, pageSize);
        if (subList == null || subList.isEmpty()) {
            // Pages above pcount, plus one when a partial page remains, get 404; an empty page at or below
            // that bound gets 401. Example: total 120 gives pcount 2 and bound 3, so pageIndex 4
            // is 404. Total 30 gives pcount 0 and bound 1, so any pageIndex above 1 is 404.
            int pcount = total / pageSize;
            ApiResponse<ContactEntityOriginNewV3> contactEntityOriginNewV3b = (pageIndex > (pcount + (total % pageSize > 0 ? 1 : 0)) ? convertingResponse(ResponseInfo.RESPONSE_FAIL_404.getCode(), ResponseInfo.RESPONSE_FAIL_404.getMessage()) :
                    convertingResponse(ResponseInfo.RESPONSE_FAIL_401.getCode(), ResponseInfo.RESPONSE_FAIL_401.getMessage()));
            contactEntityOriginNewV3b.total = total;
            contactEntityOriginNewV3b.pageIndex = String.valueOf(pageIndex);
            LogUtil.info(TAG + ",threadId : " + mainThreadId + ",getUserDetailByGroupId,deptId : " + deptId + ",pageIndex : " + pageIndex
                    + ",code :" + contactEntityOriginNewV3b.code + ",message :" + contactEntityOriginNewV3b.message);
            return contactEntityOriginNewV3b;
        }

        List<UserInfo> userInfoList = UserAccountUtil.getUserInfoList(ContactsModule.getInstance().getAlias(), subList,
                0, 0, true);
        LogUtil.end(TAG + ",threadId : " + mainThreadId + ",getUserDetailByGroupId,deptId : " + deptId + ",pageIndex : " + pageIndex);
        LogUtil.start(TAG + ",threadId : " + mainThreadId + ",getUserDetailByGroupId,convertingResponse");
        ApiResponse<ContactEntityOriginNewV3> response;
        // A non-empty page whose accounts resolve to no user details gives 403 instead of an empty
        // success.
        if (userInfoList.isEmpty()) {
            response = convertingResponse(
                    ResponseInfo.RESPONSE_FAIL_403.getCode(), ResponseInfo.RESPONSE_FAIL_403.getMessage());
        } else {
            // The success response carries the page index and total rather than an iterator.
            response = convertingResponse(userInfoList, pageIndex, total);
        }
        LogUtil.info(TAG + ",threadId : " + mainThreadId + ",getUserDetailByGroupId,deptId : " + deptId + ",pageIndex : " + pageIndex
                + ",code :" + response.code + ",message :" + response.message);
        LogUtil.end(TAG + ",threadId : " + mainThreadId + ",getUserDetailByGroupId,convertingResponse");
        return response;
    }

    /**
     * 获取角色下人员账号信息列表，分页处理
     * pageIndex uses iterator
     *
     * @param roleId   role id
     * @param iterator iterator
     * @return response
     */
    public static ApiResponse getUserDetailByRoleId(String roleId, String iterator) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserDetailByRoleId(java.lang.String,java.lang.String)", new Object[]{roleId, iterator}, null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ApiResponse) redirect.result;
        }
        long mainThreadId = ThreadUtil.getCurrentThreadId();
        LogUtil.start(TAG + ",threadId : " + mainThreadId + ",getUserDetailByRoleId,deptId : " + roleId + "iterator : " + iterator);
        // Collects the role id, the iterator, the server's next iterator, the total and the
        // resolved users, and its emptiness decides the response below.
        DefaultData<SelectorDefaultData> defaultData = new DefaultData<>();
        defaultData.setId(roleId);
        if (!TextUtils.isEmpty(iterator)) {
            defaultData.setIterator(iterator);
        }
        /**
         * 获取 Account list
         */
        SelectorDefaultData selectorDefaultData = RoleUtil.getRoleAccounts(roleId, iterator);
        // A null result from the role lookup gives 401 with no total or iterator.
        if (selectorDefaultData == null) {
            ApiResponse<ContactEntityOriginNewV3> resultSR = convertingResponse(
                    ResponseInfo.RESPONSE_FAIL_401.getCode(), ResponseInfo.RESPONSE_FAIL_401.getMessage());
            LogUtil.info(TAG + ",threadId : " + mainThreadId + ",getUserDetailByRoleId,deptId : " + roleId + ",iterator : " + iterator
                    + ",code :" + resultSR.code + ",message :" + resultSR.message);
            return resultSR;
        }
        List<UserInfo> userInfoList = UserAccountUtil.getUserInfoList(ContactsModule.getInstance().getAlias(),
                selectorDefaultData.getAccountList(), 0, 0, true);
        // The iterator returned by the server replaces the caller's one, so the response hands
        // back the token for the next page.
        defaultData.setIterator(selectorDefaultData.iterator);
        defaultData.setTotal(selectorDefaultData.total);
        defaultData.addData(userInfoList);

        LogUtil.end(TAG + ",threadId : " + mainThreadId + ",getUserDetailByRoleId,deptId : " + roleId + "iterator : " + iterator);
        LogUtil.start(TAG + ",threadId : " + mainThreadId + ",getUserDetailByRoleId,convertingResponse");
        ApiResponse<ContactEntityOriginNewV3> response;
        // With no users, the server's own result code and message are preferred, and 403 is used
        // only when the server gave none.
        if (defaultData.isEmpty()) {
            if (selectorDefaultData.resultInfo != null) {
                response = convertingResponse(
                        selectorDefaultData.resultInfo.code, selectorDefaultData.resultInfo.message);
            } else {
                response = convertingResponse(
                        ResponseInfo.RESPONSE_FAIL_403.getCode(), ResponseInfo.RESPONSE_FAIL_403.getMessage());
            }
        } else {
            response = convertingResponse(defaultData.getData(),
                    defaultData.getIterator(), defaultData.getTotal());
        }
        LogUtil.info(TAG + ",threadId : " + mainThreadId + ",getUserDetailByRoleId,deptId : " + roleId + "iterator : " + iterator
                + ",code :" + response.code + ",message :" + response.message);
        LogUtil.end(TAG + ",threadId : " + mainThreadId + ",getUserDetailByRoleId,convertingResponse");
        return response;
    }

    /**
     * 获取部门下人员账号信息列表，分页处理。iterator
     *
     * @param deptId        deptid
     * @param isNonCascade  is Non Cascade
     * @param iterator      iterator
     * @return              response
     */
    public static ApiResponse getUserDetailsByDepartmentId(String deptId, boolean isNonCascade,
                                                                         String iterator) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getUserDetailsByDepartmentId(java.lang.String,boolean,java.lang.String)", new Object[]{deptId, new Boolean(isNonCascade), iterator}, null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ApiResponse) redirect.result;
        }
        long mainThreadId = ThreadUtil.getCurrentThreadId();
        LogUtil.start(TAG + ",threadId : " + mainThreadId + ",getUserDetailsByDepartmentId,deptId : " + deptId + ",isNonCascade : " + isNonCascade + ",iterator : " + iterator);
        // Plays the same role as in getUserDetailByRoleId, but here its id and iterator are also
        // the request parameters.
        DefaultData<SelectorDefaultData> defaultData = new DefaultData<>();
        defaultData.setId(deptId);
        if (!TextUtils.isEmpty(iterator)) {
            defaultData.setIterator(iterator);
        }

        SelectorDefaultData selectorDefaultData;
        // 部门下级成员
        if (isNonCascade) {
            selectorDefaultData = (SelectorDefaultData) new DeptUserAccountRequest(defaultData.getId(), defaultData.getIterator()).execute();
        } else {
            // The "0,0,0" iterator is replaced by an empty string only for the cascading request;
            // the direct-members request receives it unchanged.
            if (defaultData.getIterator().equalsIgnoreCase("0,0,0")) {
                defaultData.setIterator("");
            }
            selectorDefaultData = (SelectorDefaultData) new DeptAllUserAccountRequest(defaultData.getId(), defaultData.getIterator(), 50).execute();
        }

        // Either request returning null gives 401 with no total or iterator.
        if (selectorDefaultData == null) {
            ApiResponse<ContactEntityOriginNewV3> resultSR = convertingResponse(
                    ResponseInfo.RESPONSE_FAIL_401.getCode(), ResponseInfo.RESPONSE_FAIL_401.getMessage());
            LogUtil.info(TAG + ",threadId : " + mainThreadId + ",getUserDetailsByDepartmentId,deptId : " + deptId + ",isNonCascade : " + isNonCascade + ",iterator : " + iterator
                    + ",code :" + resultSR.code + ",message :" + resultSR.message);
            return resultSR;
        }

        List<String> subList = selectorDefaultData.getAccountList();
        List<UserInfo> userInfoList = UserAccountUtil.getUserInfoList(ContactsModule.getInstance().getAlias(), subList,
                0, 0, true);
        // The returned iterator and total overwrite the request values, so the response carries
        // the token for the next page.
        defaultData.setIterator(selectorDefaultData.iterator);
        defaultData.setTotal(selectorDefaultData.total);
        defaultData.addData(userInfoList);
        LogUtil.end(TAG + ",threadId : " + mainThreadId + ",getUserDetailsByDepartmentId,deptId : " + deptId + ",isNonCascade : " + isNonCascade + ",iterator : " + iterator);
        LogUtil.start(TAG + ",threadId : " + mainThreadId + ",getUserDetailsByDepartmentId,convertingResponse");
        ApiResponse<ContactEntityOriginNewV3> response;
        // As in the role method, an empty result uses the server's result info when present,
        // otherwise 403.
        if (defaultData.isEmpty()) {
            if (selectorDefaultData.resultInfo != null) {
                response = convertingResponse(
                        selectorDefaultData.resultInfo.code, selectorDefaultData.resultInfo.message);
            } else {
                response = convertingResponse(
                        ResponseInfo.RESPONSE_FAIL_403.getCode(), ResponseInfo.RESPONSE_FAIL_403.getMessage());
            }
        } else {
            response = convertingResponse(defaultData.getData(), defaultData.getIterator(), defaultData.getTotal());
        }
        LogUtil.info(TAG + ",threadId : " + mainThreadId + ",getUserDetailsByDepartmentId,deptId : " + deptId + ",isNonCascade : " + isNonCascade + ",iterator : " + iterator
                + ",code :" + response.code + ",message :" + response.message);
        LogUtil.end(TAG + ",threadId : " + mainThreadId + ",getUserDetailsByDepartmentId,convertingResponse");
        return response;
    }

    /**
     * built success response using iterator
     *
     * @param dataList data
     * @param iterator iterator
     * @param total    total
     * @return response
     */
    private static ApiResponse<ContactEntityOriginNewV3> convertingResponse(
            List<UserInfo> dataList, String iterator, int total) {
        // Iterator-style success response: pageIndex is left unset, and the UserInfo list is
        // converted to contact entities.
        RedirectProxy.Result redirect = RedirectProxy.redirect("convertingResponse(java.util.List,java.lang.String,int)", new Object[]{dataList, iterator, new Integer(total)}, null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ApiResponse) redirect.result;
        }
        ApiResponse<ContactEntityOriginNewV3> result = new ApiResponse<>();
        result.code = ResponseInfo.RESPONSE_SUCCESS.getCode();
        result.message = ResponseInfo.RESPONSE_SUCCESS.getMessage();
        result.total = total;
        //transfer to iterator
        result.iterator = iterator;
        result.data = ActivityUtil.toContactEntityList(dataList);
        return result;
    }

    /**
     * built success response using pageIndex
     *
     * @param dataList  data list
     * @param pageIndex pageIndex
     * @param total     total
     * @return              response
     */
    private static ApiResponse<ContactEntityOriginNewV3> convertingResponse(
            List<UserInfo> dataList, int pageIndex, int total) {
        // Page-index-style success response: iterator is left unset, and the page index is stored
        // as a string.
        RedirectProxy.Result redirect = RedirectProxy.redirect("convertingResponse(java.util.List,int,int)", new Object[]{dataList, new Integer(pageIndex), new Integer(total)}, null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ApiResponse) redirect.result;
        }
        ApiResponse<ContactEntityOriginNewV3> result = new ApiResponse<>();
        result.code = ResponseInfo.RESPONSE_SUCCESS.getCode();
        result.message = ResponseInfo.RESPONSE_SUCCESS.getMessage();
        result.total = total;
        //transfer the page index
        result.pageIndex = String.valueOf(pageIndex);
        result.data = ActivityUtil.toContactEntityList(dataList);
        return result;
    }

    /**
     * building error response
     *
     * @param code    code
     * @param message message
     * @return                  response
     */
    public static ApiResponse<ContactEntityOriginNewV3> convertingResponse(String code, String message) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("convertingResponse(java.lang.String,java.lang.String)", new Object[]{code, message}, null, RedirectController.com_huawei_works_contact_util_api_ContactApiDetailUtil$PatchRedirect);
        if (redirect.isSupport) {
            return (ApiResponse) redirect.result;
        }
        // Sets only code and message; getUserDetailByGroupId fills total and pageIndex on the
        // returned object itself.
        ApiResponse<ContactEntityOriginNewV3> result = new ApiResponse<>();
        result.code = code;
        result.message = message;
        return result;
    }

    private static void initTag() {
        // The simple class name keeps the log prefix short.
        TAG = ContactApiDetailUtil.class.getSimpleName();
    }
}
