package com.huawei.preconfui.converter;

import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.CorporateContactInfoModel;

/**
 * A contact of the company as a meeting attendee.
 */
public final class ContactConverter {
    private ContactConverter() {
    }

    public static AttendeeBaseInfo convert(CorporateContactInfoModel contact) {
        AttendeeBaseInfo attendee = new AttendeeBaseInfo();
        attendee.setAcountId(contact.getAccount());
        attendee.setName(contact.getName());
        return attendee;
    }
}
