package com.huawei.works.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.entity.CloseSelectContactsEntity;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserTimeInfo;
import com.huawei.works.contact.task.BatchGetModifyUserInfoRequest;
import com.huawei.works.contact.task.FavoriteContactsRequest;
import com.huawei.works.contact.task.GetUserRemarkRequest;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.ui.AddOuterContactActivity;
import com.huawei.works.contact.ui.OutContactTabActivity;
import com.huawei.works.contact.stub.SliderVerifyActivity;
import com.huawei.works.contact.ui.businesscard.BusinessCardShareHandleActivity;
import com.huawei.works.contact.ui.commonly.CommonlyHomeActivity;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.util.ContactChangeNotifier;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.api.ContactApiDetailUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The contacts module (welink.contacts), declared in the manifest: its pages reach the router as
 * ui://welink.contacts/... once the module registry has loaded it.
 */
public class ContactsModule extends BaseModule {
    public static final String ALIAS = "welink.contacts";

    /** Entries a data-sync page asks for. */
    private static final int SYNC_PAGE_SIZE = 200;

    /** The module as the registry loaded it. */
    public static ContactsModule getInstance() {
        return (ContactsModule) ModuleInjector.getInstance().getModule(ALIAS);
    }

    /** The app's context, which the module's views and stores use. */
    public static Context getHostContext() {
        return getInstance().getContext();
    }

    /** The methods other modules call as method://welink.contacts/name?... */
    @Override
    public void onLoad() {
        exportMethod("getUserDetailV3", ContactsModule.class, "getUserDetailV3", new Class[]{String.class}, new String[]{"userIds"});
        exportMethod("getLoggedinUserInfo", ContactsModule.class, "getLoggedinUserInfo");
        exportMethod("getUserIconUrl", ContactsModule.class, "getUserIconUrl", new Class[]{String.class}, new String[]{"userId"});
        exportMethod("getDefaultAvatar", ContactsModule.class, "getDefaultAvatar");
        exportMethod("closeSelectContactsActivity", ContactsModule.class, "closeSelectContactsActivity");
        exportMethod("getUserDetailByGroupId", ContactApiDetailUtil.class, "getUserDetailByGroupId",
            new Class[]{String.class, int.class}, new String[]{"deptId", "pageIndex"});
        exportMethod("getUserDetailByRoleId", ContactApiDetailUtil.class, "getUserDetailByRoleId",
            new Class[]{String.class, String.class}, new String[]{"roleId", "iterator"});
        exportMethod("getUserDetailsByDepartmentId", ContactApiDetailUtil.class, "getUserDetailsByDepartmentId",
            new Class[]{String.class, boolean.class, String.class}, new String[]{"deptId", "isNonCascade", "iterator"});
        exportFragment("tab", ContactFragment.class);
        exportActivity("userDetailController", VcardActivity.class);
        exportActivity("selectContacts", SelectorControllerHomeActivity.class);
        exportActivity("commonlyHome", CommonlyHomeActivity.class);
        exportActivity("outsideList", OutContactTabActivity.class);
        // the contacts tab's "+" menu, invite outside contacts (KeyboardUtils.openInviteOutside): an outside contact added
        exportActivity("inviteOutside", AddOuterContactActivity.class);
        // a shared business card's link (shortCode and domain, or the card's account and tenantId), as a scan opens it
        exportActivity("businessCardShare", BusinessCardShareHandleActivity.class);
        // the slider check before an SMS code goes to a new number (UrlConfig.VERIFY_URL_FORMAT; a stand-in of its web page)
        exportActivity("sliderVerify", SliderVerifyActivity.class);
    }

    /**
     * The users of a comma-separated account list, as {"data":[user, ...]}; each user also under the
     * user-detail names that the MDM's user record reads (userId, userEmail, userNameCn, userNameEn).
     */
    public static String getUserDetailV3(String userIds) {
        List<String> accounts = TextUtils.isEmpty(userIds) ? new ArrayList<>() : Arrays.asList(userIds.split(","));
        List<UserInfo> users = UserAccountUtil.getUsersByAccounts(ALIAS, accounts, 0, 0, true);
        JsonArray data = new Gson().toJsonTree(users).getAsJsonArray();
        for (int i = 0; i < data.size(); i++) {
            JsonObject user = data.get(i).getAsJsonObject();
            UserInfo info = users.get(i);
            user.addProperty("userId", info.contactsId);
            user.addProperty("userEmail", info.email);
            user.addProperty("userNameCn", info.name);
            user.addProperty("userNameEn", info.name);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result.toString();
    }

    /** The signed-in user's own entry, fresh from the server. */
    public static String getLoggedinUserInfo() {
        return new Gson().toJson(ContactConfigHandler.getInstance().fetchCurrentUserInfo(true, false));
    }

    public static String getUserIconUrl(String userId) {
        List<UserInfo> users = UserAccountUtil.getUsersByAccounts(ALIAS, Collections.singletonList(userId), 0, 0, true);
        return users.isEmpty() ? "" : users.get(0).getUserIconUrl();
    }

    /** The picture shown for a contact without an avatar. */
    public static Drawable getDefaultAvatar() {
        return ResourceUtils.getDrawable(R.drawable.common_default_avatar);
    }

    public static void closeSelectContactsActivity() {
        EventBus.getDefault().post(new CloseSelectContactsEntity());
    }

    /** Takes the signed-in user from the platform. */
    @Override
    public void onStart() {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        if (platform != null) {
            CurrentUser.set(platform.getW3Account(), platform.getUUID(), platform.getTenantId());
        }
    }

    /**
     * Fetches the frequent contacts again, brings the remarks and the stored contacts' entries up to date, and hands
     * the contacts to the screens that show them.
     */
    public void reRequestContactFullData() {
        String tenantId = CurrentUser.getTenantId();
        TaskExecutor.getInstance().execute("reRequestContactFullData", () -> {
            new FavoriteContactsRequest(tenantId).execute();
            // the remarks the user gave contacts (here or on another device) since the last time
            new GetUserRemarkRequest(ContactSettings.getInstance().getRemarkLastUpdateDate(), SYNC_PAGE_SIZE).execute();
            syncChangedUsers();
            ContactChangeNotifier.getInstance().notifyContactsChanged();
            EventBus.getDefault().postSticky(new EventEntity(2));
        });
    }

    /**
     * The stored contacts whose entries changed on the server since the last time are read again (their follow and
     * friend flags kept); a failed page leaves the time stamp, so the next refresh asks again.
     */
    @SuppressWarnings("unchecked")
    private static void syncChangedUsers() {
        long since = ContactSettings.getInstance().getUserChangesTimeStamp();
        long tenantTimeStamp = since;
        List<String> changed = new ArrayList<>();
        for (int page = 1; ; page++) {
            List<UserTimeInfo> infos = (List<UserTimeInfo>) new BatchGetModifyUserInfoRequest(since, page, SYNC_PAGE_SIZE).execute();
            if (infos == null) {
                return;
            }
            for (UserTimeInfo info : infos) {
                tenantTimeStamp = info.tenantTimeStamp;
                if (ContactDbManager.getInstance().queryByPrimaryKey(info.personAccount) != null) {
                    changed.add(info.personAccount);
                }
            }
            if (infos.isEmpty() || page * SYNC_PAGE_SIZE >= infos.get(0).total) {
                break;
            }
        }
        if (!changed.isEmpty()) {
            List<UserInfo> users = UserAccountUtil.getContactDetailsForNet(changed, false);
            for (UserInfo user : users) {
                // the remark is the user's own, not part of the person's entry
                UserInfo stored = ContactDbManager.getInstance().queryByPrimaryKey(user.getPrimaryKey());
                user.remark = stored == null ? user.remark : stored.remark;
            }
            ContactDbManager.getInstance().updateUsers(users, true);
        }
        ContactSettings.getInstance().setUserChangesTimeStamp(tenantTimeStamp);
    }

    /** Whether the tenant is the one the user is signed in to now. */
    public boolean isCutTenant(String tenantId) {
        return !TextUtils.isEmpty(tenantId) && tenantId.equalsIgnoreCase(CurrentUser.getTenantId());
    }

    public boolean isExternalContactEnabled() {
        return ContactConfig.getInstance().isSupportExternalFriends();
    }
}
