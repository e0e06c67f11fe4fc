package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.BusinessCardEntity;
import com.huawei.works.contact.entity.CCEntity;

/** The phone's business card as the cloud card service takes it. */
public final class BusinessCardConverter {
    private BusinessCardConverter() {
    }

    public static CCEntity toCCEntity(BusinessCardEntity card) {
        CCEntity entity = new CCEntity();
        entity.uuid = card.uuid;
        entity.name = card.name;
        entity.mobile = card.phone;
        entity.email = card.email;
        entity.shortUrl = card.shortUrl;
        return entity;
    }
}
