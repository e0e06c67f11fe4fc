package com.huawei.works.contact;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.task.FavoriteContactsRequest;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.thread.TaskExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * The contacts module (welink.contacts): its pages reach the router as ui://welink.contacts/...
 * when the module is injected.
 */
public class ContactsModule extends BaseModule {
    public static final String ALIAS = "welink.contacts";

    private static final ContactsModule INSTANCE = new ContactsModule();

    public static ContactsModule getInstance() {
        return INSTANCE;
    }

    /** The app's context, which the module's views and stores use. */
    public static Context getHostContext() {
        return WelinkCoreApi.getInstance().getApplicationContext();
    }

    /** The signed-in user's account, the key of the user's own data. */
    public String getAlias() {
        return CurrentUser.getAccount();
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /** Fetches the followed contacts again; the contacts tab refreshes on EventEntity 2. */
    public void reRequestContactFullData() {
        String tenantId = CurrentUser.getTenantId();
        TaskExecutor.getInstance().execute("reRequestContactFullData", () -> {
            new FavoriteContactsRequest(tenantId).execute();
            EventBus.getDefault().postSticky(new EventEntity(2));
        });
    }

    /** Whether the tenant is the one the user is signed in to now. */
    public boolean isCutTenant(String tenantId) {
        return !TextUtils.isEmpty(tenantId) && tenantId.equalsIgnoreCase(CurrentUser.getTenantId());
    }

    public boolean isExternalContactEnabled() {
        return ContactConfig.getInstance().isSupportExternalFriends();
    }
}
