/*
 * Handles contact actions raised from the view: a general action with its params and user, edit
 * and select on a UserInfo, and delete, which receives only the action params.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.ContactActionParams;
import com.huawei.works.contact.entity.UserInfo;

public interface ContactActionCallback {
    /**
     * on action
     *
     */
    void onContactAction(ContactActionParams params, UserInfo user);

    /**
     * Contact Edit
     *
     * @param ui user information
     */
    void onContactEdit(UserInfo ui);

    /**
     * Contact Delete
     *
     * @param params action params
     */
    void onContactDelete(ContactActionParams params);

    /**
     * Contact Select
     *
     * @param ui 用户
     */
    void onContactSelect(UserInfo ui);
}
