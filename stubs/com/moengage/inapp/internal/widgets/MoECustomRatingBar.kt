// Stand-in for the MoEngage SDK's custom rating bar, which a native in-app's custom rating widget
// shows: it draws the campaign's own rating icons (text or emoji) in place of stars, icons up to the
// chosen rating in their selected look, the others in their unselected look.
package com.moengage.inapp.internal.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.RatingBar
import com.moengage.inapp.internal.model.customrating.RatingIcon

internal class MoECustomRatingBar(
    context: Context,
    private val ratingIcons: Map<Int, RatingIcon>,
    private val iconSize: Int
) : RatingBar(context) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratingIcons.isEmpty() || iconSize <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            resolveSize(numStars * iconSize + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(iconSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (ratingIcons.isEmpty()) {
            super.onDraw(canvas)
            return
        }
        val cellWidth = (width - paddingLeft - paddingRight) / numStars.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        textPaint.textSize = (bottom - top) * 0.6f
        for (value in 1..numStars) {
            val icon = ratingIcons[value] ?: continue
            val state = if (value <= rating) icon.selectedState else icon.unselectedState
            val left = paddingLeft + (value - 1) * cellWidth
            val radius = state.style.border.radius.toFloat() * resources.displayMetrics.density
            state.style.background.color?.let {
                fillPaint.color = it.toArgb()
                canvas.drawRoundRect(left, top, left + cellWidth, bottom, radius, radius, fillPaint)
            }
            val borderColor = state.style.border.color
            if (borderColor != null && state.style.border.width > 0) {
                borderPaint.color = borderColor.toArgb()
                borderPaint.strokeWidth = state.style.border.width.toFloat() * resources.displayMetrics.density
                canvas.drawRoundRect(left, top, left + cellWidth, bottom, radius, radius, borderPaint)
            }
            val baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(state.icon, left + cellWidth / 2, baseline, textPaint)
        }
    }
}
