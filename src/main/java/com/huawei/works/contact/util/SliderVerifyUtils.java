package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.event.ContactEditMobileEvent;

import org.greenrobot.eventbus.EventBus;

/** The slider check's result (a sticky ContactEditMobileEvent) is taken once: the next editor does not get it again. */
public final class SliderVerifyUtils {
    private SliderVerifyUtils() {
    }

    public static void onVerified() {
        EventBus.getDefault().removeStickyEvent(ContactEditMobileEvent.class);
    }
}
