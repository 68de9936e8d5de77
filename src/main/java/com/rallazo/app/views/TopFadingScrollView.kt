/*
 * A NestedScrollView that draws a fading band of fadeColor over the top of its visible area once
 * content is scrolled. Each scroll change rebuilds the gradient with a strength that grows over
 * the first 50dp of scrolling, and dispatchDraw paints it after the children so it lies on top.
 */
package com.rallazo.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.device.DensityUtils
import kotlin.math.roundToInt

class TopFadingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.rallazo3.R.attr.topFadingScrollViewStyle
) : NestedScrollView(context, attrs, defStyleAttr) {

    companion object {
        private val fadeHeightPx = DensityUtils.dpToPx(50)
    }

    private val fadePaint = Paint().apply { isDither = true }
    private var fadeColor: Int = 0

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                com.rallazo3.R.styleable.TopFadingScrollView,
                defStyleAttr,
                0
            )
            fadeColor = typedArray.getColor(
                0,
                fadeColor
            )
            typedArray.recycle()
        }
    }

    private fun setupGradient(alpha: Float) {
        fadePaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            fadeHeightPx.toFloat(),
            fadeColor.withAlpha(alpha * 0.7f),
            fadeColor.withAlpha(alpha * 0f),
            Shader.TileMode.CLAMP
        )
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (scrollY > 0) {
            // Shifting by scrollY pins the gradient to the visible top rather than the content
            // top; CLAMP keeps everything below the band at alpha 0, so drawPaint only tints the
            // band.
            canvas?.translate(0f, scrollY.toFloat())
            canvas?.drawPaint(fadePaint)
            canvas?.translate(0f, -scrollY.toFloat())
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // For example, scrolling half of fadeHeightPx gives 0.5, a top alpha of round(0.5 × 0.7 ×
        // 255) = 89; from 50dp on the factor stays at 1, giving alpha 179.
        val scrollFactor = Math.min(scrollY.toFloat() / fadeHeightPx.toFloat(), 1.0F)
        setupGradient(scrollFactor)
    }

    private fun Int.withAlpha(alpha: Float): Int {
        return Color.argb((alpha * 255).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))
    }
}
