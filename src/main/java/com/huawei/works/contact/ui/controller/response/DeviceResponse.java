package com.huawei.works.contact.ui.controller.response;

import com.huawei.works.contact.entity.ConferenceEntity;

/** A chosen conference terminal in the picker's result. */
public class DeviceResponse {
    public String account;
    public String name;
    public String number;

    public static DeviceResponse create(ConferenceEntity terminal) {
        DeviceResponse response = new DeviceResponse();
        response.account = terminal.account;
        response.name = terminal.getDisplayName();
        response.number = terminal.number;
        return response;
    }
}
