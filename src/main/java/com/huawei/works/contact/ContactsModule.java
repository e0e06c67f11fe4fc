package com.huawei.works.contact;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.entity.EventEntity;
import com.huawei.works.contact.task.FavoriteContactsRequest;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.thread.TaskExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * The contacts module (welink.contacts), declared in the manifest: its pages reach the router as
 * ui://welink.contacts/... once the module registry has loaded it.
 */
public class ContactsModule extends BaseModule {
    public static final String ALIAS = "welink.contacts";

    /** The module as the registry loaded it. */
    public static ContactsModule getInstance() {
        return (ContactsModule) ModuleInjector.getInstance().getModule(ALIAS);
    }

    /** The app's context, which the module's views and stores use. */
    public static Context getHostContext() {
        return getInstance().getContext();
    }

    /** Takes the signed-in user from the platform. */
    @Override
    public void onStart() {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        if (platform != null) {
            CurrentUser.set(platform.getW3Account(), platform.getUUID(), platform.getTenantId());
        }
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
