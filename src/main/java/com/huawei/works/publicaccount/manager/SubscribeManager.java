package com.huawei.works.publicaccount.manager;

import com.huawei.works.publicaccount.entity.InvitePubsubEntity;

/**
 * Keeps a recommendation's follow state after the user taps follow on it.
 */
public class SubscribeManager {
    private static final SubscribeManager INSTANCE = new SubscribeManager();

    public static SubscribeManager getInstance() {
        return INSTANCE;
    }

    public void updateEntity(InvitePubsubEntity entity) {
        InvitePubsubManager.getInstance().update(entity);
    }
}
