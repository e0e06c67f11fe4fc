package com.huawei.works.contact.ui.controller.response;

import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;

/** A chosen team or group in the picker's result. */
public class DefaultItemResponse {
    public String id;
    public String name;

    public static DefaultItemResponse create(SelectorDefaultItemData item) {
        DefaultItemResponse response = new DefaultItemResponse();
        response.id = item.id;
        response.name = item.name;
        return response;
    }
}
