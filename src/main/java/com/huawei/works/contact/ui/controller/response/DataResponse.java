package com.huawei.works.contact.ui.controller.response;

import com.huawei.works.contact.entity.UserInfo;

/** Turns a chosen user into the object that the picker's result JSON holds for it. */
public abstract class DataResponse {
    public abstract Object convert(UserInfo user);
}
