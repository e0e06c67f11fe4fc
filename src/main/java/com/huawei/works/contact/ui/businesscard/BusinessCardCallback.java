/*
 * Callback that hands an updated UserInfo to a business card screen for redrawing.
 */
package com.huawei.works.contact.ui.businesscard;

import com.huawei.works.contact.entity.UserInfo;

interface BusinessCardCallback {
    void refreshUI(UserInfo userInfo);
}
