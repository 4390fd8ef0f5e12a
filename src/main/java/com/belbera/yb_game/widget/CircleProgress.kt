/*
 * Draws a ring whose arc length follows an integer percentage: setProgress clamps and stores it,
 * then invalidate makes onDraw redraw the track and the arc in a square centred in the view.
 */
package com.belbera.yb_game.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.belbera.yb_game.utils.SizeUtils

/**
 * A ring: a grey track and, from the top and clockwise, an arc for progress out of 100.
 */
class CircleProgress : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mProgress = 0
    /**
     * 4dp converted to pixels for this screen.
     */
    private val mStrokeWidth = SizeUtils.getRealSize(context, 4f)
    private val mRect = RectF()
    private val mPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mStrokeWidth
    }

    /**
     * Values are kept within 0..100.
     */
    fun setProgress(progress: Int) {
        // For example 150 becomes 100 and -5 becomes 0.
        mProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rect is inset by half the stroke so the stroke, drawn centred on the path, stays
        // inside the view.
        val half = mStrokeWidth / 2
        // In a 200 by 100 view the square is 100 wide, from x 50 to 150, before the inset.
        val size = minOf(width, height).toFloat()
        mRect.set(
            (width - size) / 2 + half,
            (height - size) / 2 + half,
            (width + size) / 2 - half,
            (height + size) / 2 - half
        )
        mPaint.color = Color.parseColor("#E5E5E5")
        canvas.drawArc(mRect, 0f, 360f, false, mPaint)
        mPaint.color = Color.parseColor("#049FF8")
        // -90 starts at the top; the sweep uses Int math first, so 33 gives 360*33/100 = 118
        // degrees.
        canvas.drawArc(mRect, -90f, 360f * mProgress / 100, false, mPaint)
    }
}
