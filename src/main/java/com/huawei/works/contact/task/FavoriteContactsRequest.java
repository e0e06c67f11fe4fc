/*
 * Fetches the current user's frequent contacts from the server, keeps them only while the tenant
 * that created the request is still the active one, and stores them locally. buildRequest supplies
 * the HTTP call and error details, and parseResult hands the raw string to parseFavoriteList. That
 * method parses the users array, sets the favorite flag in ContactConfig, and copies locally
 * stored remarks and callback numbers onto each entry. It then writes the list to the recommend
 * store and the user table. An empty users array instead clears the stored recommends.
 */
package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.AssitEntity;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.FavoriteContactsApi;
import com.huawei.works.contact.util.UserInfoParser;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 如查关注列表列表
 *
 */
public class FavoriteContactsRequest extends BaseRequest {
    private static String TAG;

    /**
     * Tenant that was active when the request was built; results are dropped unless it still
     * matches the platform's current tenant, compared ignoring case.
     */
    private String tenantId;

    public FavoriteContactsRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    private static void initTag() {
        TAG = FavoriteContactsRequest.class.getSimpleName();
    }

    static {
        initTag();
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        // errorCode and errorMessage are inherited fields, set here so the base request can report
        // this specific failure.
        errorCode = "1062";
        errorMessage = "新版本常用联系人详情列表获取失败";
        return HttpServiceFactory.getInstance()
                .create(FavoriteContactsApi.class).getFavoriteUsers();
    }

    @Override
    protected Object parseResult(Object object) {
        return parseFavoriteList((String)object);
    }

    protected List<RecommendEntity> parseFavoriteList(String result) {
        LogUtil.debug(TAG, "getFavoriteUsers result : " + result);
        String curTenantId = CoreAdapter.wePlatformAPI().getTenantId();
        LogUtil.debug(TAG, "tenantId  : " + tenantId + " -- " + curTenantId);
        // Checked before any parsing or database work: an empty current tenant, or one that
        // differs from the constructor's tenantId (a null tenantId never matches), returns an
        // empty list and leaves stored data untouched.
        if (TextUtils.isEmpty(curTenantId) ||
                !CoreAdapter.wePlatformAPI().getTenantId().equalsIgnoreCase(tenantId)) {
            LogUtil.warn("当前已经切租户，上个租户的数据不可再保存到数据库中.old tenantId: " + tenantId
                    +" - curTenantId : " + CoreAdapter.wePlatformAPI().getTenantId());
            return new ArrayList<>();
        }

        List<RecommendEntity> userList = new ArrayList<>();
        try {
            // A missing or empty users array is the only case that clears stored recommends. If
            // parsing throws, the error is logged and any entries added before the failure are
            // still flagged, synced and saved below.
            boolean isEmpty = parseUserList(result, userList);
            if (isEmpty) {
                LogUtil.info("getFavoriteUsers:Failed to obtain frequent contacts.");
                clearRecommendCache(userList);
                return userList;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        // The flag is 0 when the array had users but none passed the filter, and in that case
        // saveRecommends still receives the empty list.
        if (!userList.isEmpty()) {
            ContactConfig.getInstance().setFavoriteFlag(1);
        } else {
            ContactConfig.getInstance().setFavoriteFlag(0);
        }
        // Must run before the saves because it writes remark and callback fields onto the same
        // entity objects that are then persisted.
        syncRemark(userList);

        // Reads the platform's current tenant again and compares it with the request's tenant before
        // the database writes; on a mismatch nothing is saved.
        if (!tenantId.equalsIgnoreCase(CoreAdapter.wePlatformAPI().getTenantId())) {
            LogUtil.warn("当前已经切租户，上个租户的数据不可再保存到数据库中.old tenantId: " + tenantId
                    +" - curTenantId : " + CoreAdapter.wePlatformAPI().getTenantId());
            return new ArrayList<>();
        }

        ContactDbManager.getInstance().saveRecommends(userList);
        saveToUserDb(userList);
        return userList;
    }

    /**
     * 解析常用联系人列表
     */
    private boolean parseUserList(String result, List<RecommendEntity> userList) throws Exception {
        JSONObject resultObj = new JSONObject(result);
        JSONArray listObject = resultObj.optJSONArray("users");
        if (listObject != null && listObject.length() > 0) {
            int count = listObject.length();
            for (int i = 0; i < count; i++) {
                JSONObject userObject = listObject.getJSONObject(i);
                UserInfo userInfo = UserInfoParser.parseUserInfo(userObject);
                // Keeps a user when its status is 3 or when ContactsModule.isCutTenant accepts its
                // tenant; other entries are parsed and discarded.
                if ((userInfo.userStatus == 3 && userInfo.userStatus != 0) || ContactsModule.getInstance().isCutTenant(userInfo.tenantId)) {
                    RecommendEntity recommendEntity = new RecommendEntity(userInfo);
                    userList.add(recommendEntity);
                }
            }
            // false means the array had entries, even if none were kept.
            return false;
        } else {
            LogUtil.warn(TAG, "get getFavoriteUsers is empty ! result:" + result);
            return true;
        }
    }

    /**
     * 常用联系人依然更新到user表
     */
    private void saveToUserDb(List<RecommendEntity> userList) {
        // Empty input writes nothing, so an emptied favorites list leaves the user table as it
        // was.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        List<UserInfo> userInfoList = new ArrayList<>();
        for (RecommendEntity recommendEntity : userList) {
            UserInfo userInfo = new UserInfo(recommendEntity);
            // Each copy is marked with addRecommend before the batch save.
            userInfo.addRecommend();
            userInfoList.add(userInfo);
        }
        ContactDbManager.getInstance().updateUsers(userInfoList, false);
    }

    private void syncRemark(List<RecommendEntity> userList) {
        // The map key is the primary key; entries with a null or empty key are skipped, and a
        // duplicate key keeps the last entity.
        Map<String, UserInfo> userMap = new HashMap<>();
        for (RecommendEntity user : userList) {
            if (user == null || TextUtils.isEmpty(user.getPrimaryKey())) {
                continue;
            }
            userMap.put(user.getPrimaryKey(), user);
        }
        // One batched local lookup for all keys; each returned record with a matching contactsId
        // overwrites remark, callbackNum and callbackNumLastUpdate on the entity.
        List<AssitEntity> assitEntities = AssistStore.getInstance().queryByContactIds(userMap.keySet());
        if (assitEntities != null) {
            for (AssitEntity assit : assitEntities) {
                if (assit == null || TextUtils.isEmpty(assit.contactsId)) {
                    continue;
                }
                UserInfo userInfo = userMap.get(assit.contactsId);
                if (userInfo != null) {
                    userInfo.remark = assit.remark;
                    userInfo.callbackNum = assit.callbackNum;
                    userInfo.callbackNumLastUpdate = assit.lastUpdate;
                }
            }
        }
    }

    /**
     * 列表为空时清除本地常用联系人数据
     */
    private void clearRecommendCache(List<RecommendEntity> userList) {
        if ((userList == null || userList.isEmpty())) {
            ContactDbManager.getInstance().clearRecommends();
        }
    }
}
