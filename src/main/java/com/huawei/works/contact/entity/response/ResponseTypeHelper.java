package com.huawei.works.contact.entity.response;

import com.huawei.works.contact.ui.controller.response.DataResponse;
import com.huawei.works.contact.ui.controller.response.DefaultDataResponse;

/** The user form of the picker's result for the caller's callType; all callers take the default. */
public final class ResponseTypeHelper {
    private ResponseTypeHelper() {
    }

    public static DataResponse fromString(String callType) {
        return new DefaultDataResponse();
    }
}
