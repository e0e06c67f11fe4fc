package com.huawei.works.contact.entity.event;

/** The slider check is passed: content is the check's token (sliderUid) that the SMS code request carries. */
public class ContactEditMobileEvent {
    public String content;

    public ContactEditMobileEvent(String content) {
        this.content = content;
    }
}
