package com.huawei.works.contact.ui.controller.selecteddialog;

import com.huawei.works.contact.base.BaseModel;

/**
 * The data side of the number picker: the numbers come with the contact, so it loads nothing itself.
 */
public class SelectorSelectedSelectMobileDialogM extends BaseModel {
}
