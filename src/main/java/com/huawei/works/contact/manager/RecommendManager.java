package com.huawei.works.contact.manager;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** The contacts the server recommends to the user, as the module stores them. */
public final class RecommendManager {
    private static final RecommendManager INSTANCE = new RecommendManager();

    private RecommendManager() {
    }

    public static RecommendManager getInstance() {
        return INSTANCE;
    }

    /** The stored recommended contacts of these keys. */
    public List<UserInfo> queryRecommendUsers(List<String> keys) {
        return new ArrayList<>(ContactDbManager.getInstance().queryRecommendEntities(keys));
    }
}
