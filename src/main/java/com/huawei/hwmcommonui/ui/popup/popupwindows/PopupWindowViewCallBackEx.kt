/*
 * Abstract base for popup-window item-click callbacks that gives empty default handlers, so a
 * subclass overrides only the variants it needs. One handler takes the clicked View and the other
 * overrides the String variant from PopupWindowViewCallBack. Every member first calls
 * RedirectProxy.redirect with its own signature and returns at once when the result reports
 * isSupport.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows

import android.view.View

import com.huawei.welink.hotfix.RedirectController
import com.huawei.welink.hotfix.common.RedirectProxy

abstract class PopupWindowViewCallBackEx : PopupWindowViewCallBack {

    init {
        // The redirect result is not checked here, so construction carries on whatever it reports.
        RedirectProxy.redirect("PopupWindowViewCallBackEx()", arrayOf<Any?>(), this, RedirectController.`com_huawei_hwmcommonui_ui_popup_popupwindows_PopupWindowViewCallBackEx$PatchRedirect`)
    }

    /**
     * After the redirect check the body is empty, so by default a View click does nothing.
     */
    open fun onItemClicked(view: View?, position: Int) {
        if (RedirectProxy.redirect("onItemClicked(android.view.View,int)", arrayOf<Any?>(view, position), this, RedirectController.`com_huawei_hwmcommonui_ui_popup_popupwindows_PopupWindowViewCallBackEx$PatchRedirect`).isSupport) {
            return;
        }

    }

    /**
     * Like the View variant, this does nothing after the redirect check unless a subclass
     * overrides it.
     */
    override fun onItemClicked(item: String?, position: Int) {
        if (RedirectProxy.redirect("onItemClicked(java.lang.String,int)", arrayOf<Any?>(item, position), this, RedirectController.`com_huawei_hwmcommonui_ui_popup_popupwindows_PopupWindowViewCallBackEx$PatchRedirect`).isSupport) {
            return;
        }

    }
}
