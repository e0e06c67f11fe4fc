/*
 * Frame layout whose constructor adds a single NewFeatureRedTipTextView child, unless the redirect
 * reports isSupport, so the view shows the "New" tip without any layout XML.
 */
package com.huawei.hwmcommonui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.huawei.hwmfoundation.utils.LayoutUtil
import com.huawei.welink.hotfix.RedirectController
import com.huawei.welink.hotfix.common.RedirectProxy

class NewFeatureRedTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
    }

    init {
        if (!RedirectProxy.redirect("NewFeatureRedTipView(android.content.Context,android.util.AttributeSet,int)", arrayOf<Any?>(context, attrs, defStyleAttr), this, RedirectController.`com_huawei_hwmcommonui_ui_view_NewFeatureRedTipView$PatchRedirect`).isSupport) {
            // The child is 33dp wide, converted to pixels and truncated by toInt, and its height
            // wraps its content.
            val params = LayoutParams(LayoutUtil.convertDpToPixel(context, 33f).toInt(), LayoutParams.WRAP_CONTENT)
            val tv = NewFeatureRedTipTextView(context)
            tv.layoutParams = params
            addView(tv)
        }
    }
}
