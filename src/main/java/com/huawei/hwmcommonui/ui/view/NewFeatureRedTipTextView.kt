/*
 * Text view that paints the fixed word "New" in white, centred over a red rectangle background
 * drawable. The constructor's init block sets up a private Paint and the background, unless the
 * redirect reports isSupport. Each onDraw draws the normal TextView content first and then "New"
 * on top with that Paint. hotfixCallSuper__onDraw runs the parent drawing without this override.
 */
package com.huawei.hwmcommonui.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.huawei.hwmfoundation.utils.LayoutUtil
import com.huawei.welink.hotfix.RedirectController
import com.huawei.welink.hotfix.common.RedirectProxy
import com.huawei.welink.hotfix.common.annotation.CallSuper
import com.ralrerel.hccommonui.R

class NewFeatureRedTipTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (RedirectProxy.redirect("onDraw(android.graphics.Canvas)", arrayOf<Any?>(canvas), this, RedirectController.`com_huawei_hwmcommonui_ui_view_NewFeatureRedTipTextView$PatchRedirect`).isSupport) {
            return;
        }
        // The inherited text is drawn first, so the "New" label lands on top of it.
        super.onDraw(canvas)
        val fontMetrics = paint.fontMetrics
        // Width is integer-divided before conversion, e.g. width 66 and text width 20 give x = 33
        // - 10 = 23.
        val x = (width / 2).toFloat() - paint.measureText("New") / 2f
        // This centres the glyphs vertically, e.g. height 40, ascent -10, descent 3 give baseline
        // 20 + 6.5 - 3 = 23.5.
        val y = (height / 2).toFloat() + (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent
        canvas.save()
        // The clip keeps drawing from x to the right edge, and restore below removes it so later
        // drawing is not clipped.
        canvas.clipRect(Rect(x.toInt(), 0, canvas.width, canvas.height))
        canvas.drawText("New", x, y, paint)
        canvas.restore()
    }

    @CallSuper
    fun hotfixCallSuper__onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Inside this class this private property takes precedence over the TextView paint getter, so
     * onDraw uses this white 11dp Paint.
     */
    private lateinit var paint: Paint

    companion object {
    }

    init {
        if (!RedirectProxy.redirect("NewFeatureRedTipTextView(android.content.Context,android.util.AttributeSet,int)", arrayOf<Any?>(context, attrs, defStyleAttr), this, RedirectController.`com_huawei_hwmcommonui_ui_view_NewFeatureRedTipTextView$PatchRedirect`).isSupport) {
            this.paint = Paint()
            paint.color = Color.WHITE
            paint.isAntiAlias = true
            // The size is converted from dp so the label scales with screen density.
            paint.textSize = LayoutUtil.convertDpToPixel(context, 11f)
            setBackgroundResource(R.drawable.hwmconf_new_feature_red_rectangle_bg)
        }
    }
}
