/*
 * Pairs a nullable permission string with a nullable Dialog, printing both in toString.
 */
package com.huawei.hwmconf.presentation.model

import android.app.Dialog

class PermissionDialogModel(val permission: String?, val dialog: Dialog?) {
    override fun toString(): String {
        return "PermissionDialogModel(permission=" + permission + ", dialog=" + dialog
    }
}
