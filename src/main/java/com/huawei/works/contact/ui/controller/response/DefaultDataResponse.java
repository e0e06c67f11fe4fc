package com.huawei.works.contact.ui.controller.response;

import com.huawei.works.contact.entity.UserInfo;

/** A chosen user in the picker's result: account, uuid, name, e-mail, first mobile, department. */
public class DefaultDataResponse extends DataResponse {
    public String userId;
    public String uuId;
    public String name;
    public String email;
    public String mobile;
    public String department;
    public int isExternal;

    @Override
    public Object convert(UserInfo user) {
        DefaultDataResponse response = new DefaultDataResponse();
        response.userId = user.getPrimaryKey();
        response.uuId = user.uu_id;
        response.name = user.getDisplayName();
        response.email = user.email;
        response.mobile = user.getFirstMobile();
        response.department = user.getDept();
        response.isExternal = user.isExternal;
        return response;
    }
}
