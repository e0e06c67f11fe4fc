package com.huawei.works.contact;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.util.CurrentUser;

/**
 * Makes the contacts module ready for a screen hosted outside it (the contacts tab): the module loaded
 * and the signed-in user known.
 */
public final class ContactsComponent {
    private static final ContactsComponent INSTANCE = new ContactsComponent();

    private ContactsComponent() {
    }

    public static ContactsComponent getInstance() {
        return INSTANCE;
    }

    public void init() {
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        if (platform != null && platform.getW3Account() != null) {
            CurrentUser.set(platform.getW3Account(), platform.getUUID(), platform.getTenantId());
        }
    }
}
