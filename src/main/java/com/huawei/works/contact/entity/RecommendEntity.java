package com.huawei.works.contact.entity;

/** A contact the server recommends (a frequent contact), kept apart from the followed ones. */
public class RecommendEntity extends UserInfo {
    private static final long serialVersionUID = 1L;

    public RecommendEntity() {
        isRecommendEntity = true;
    }

    public RecommendEntity(UserInfo user) {
        super(user);
        isRecommendEntity = true;
        addRecommend();
    }
}
