/*
 * Draws a horizontal level bar in four layers: a light track, a filled part whose length follows
 * mProgress/mMax, a ringed knob at the fill's end, and a rounded bubble above the knob with a
 * downward pointer showing "progress/max". Every size is a multiple of mBaseSize. Each draw step
 * uses the same x: 20 units plus the track length (width minus 40 units) times the ratio, so the
 * knob and bubble stay on the fill's end. One Paint is shared, and it is recolored before each
 * shape.
 */
package com.belbera.yb_game.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.belbera.yb_game.utils.SizeUtils

class LevelProgressBar : View {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Pixel length of one design unit, set once in init(); all offsets, radii and the text size
     * are multiples of it.
     */
    private var mBaseSize: Int = 0
    private var mWidth = 0
    private var mHeight = 0
    private var mPaint = Paint()
    private var mMax = 0
    private var mProgress = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    /**
     * Every constructor runs this, so a new bar shows 20/1000 until setMax or setProgress is
     * called.
     */
    private fun init() {
        mBaseSize = SizeUtils.getRealSize(context, 1f).toInt()
        mMax = 1000
        mProgress = 20
        mPaint.isAntiAlias = true
    }

    /**
     * Neither setter clamps its value. postInvalidate schedules a redraw and may be called off the
     * UI thread.
     */
    fun setMax(max:Int){
        this.mMax = max
        postInvalidate()
    }

    fun setProgress(progress:Int){
        this.mProgress = progress
        postInvalidate()
    }

    /**
     * Later shapes paint over earlier ones: the fill covers the track, the knob sits on the fill,
     * and the bubble is drawn last.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressBarBg(canvas)
        drawProgressBar(canvas)
        drawCircle(canvas)
        drawText(canvas)
    }

    /**
     * 文字要跟随圆运动起来，算法关键在圆所在的位置,计算是根据Progress的占比算出
     */
    private fun drawText(canvas: Canvas) {
        // Example: with mBaseSize 3 and width 600, the track runs from 60 to 540 px, and progress
        // 20 of 1000 centers the bubble at 60 + 480 × 0.02 = 69.6 px.
        val progressPercent = mProgress.toFloat() / mMax //Progress百分比
        mPaint.textSize = 7 * mBaseSize.toFloat()
        val text = "$mProgress/$mMax"
        val halfTextWidth = mPaint.measureText(text) / 2
        // The bubble is 20% wider than the text, which leaves 10% padding on each side.
        val halfBubbleWidth = halfTextWidth * 1.2f
        val rectF = RectF(
            (20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent - halfBubbleWidth),
            (2f * mBaseSize),
            (20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent + halfBubbleWidth),
            (15f * mBaseSize)
        )
        mPaint.color = Color.parseColor("#FFFFFF")
        canvas.drawRoundRect(
            rectF,
            10f * mBaseSize,
            10f * mBaseSize,
            mPaint
        )

        // A triangle 6 units wide whose tip sits 3 units below the bubble, pointing toward the
        // knob. It is drawn before the color changes, so it has the bubble's color.
        val path = Path()
        path.moveTo((20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent - (3 * mBaseSize)), 15f * mBaseSize)//此点为多边形的起点
        path.lineTo(
            (20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent + (3 * mBaseSize)),
            15f * mBaseSize
        )
        path.lineTo(
            (20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent),
            15f * mBaseSize + 3 * mBaseSize
        )
        path.close() // 使这些点构成封闭的多边形
        canvas.drawPath(path, mPaint)
        mPaint.color = Color.parseColor("#151515")
        // Starting at the center minus half the text width centers the text over the knob. Its
        // baseline at 11 units falls inside the bubble, which spans 2 to 15 units.
        canvas.drawText(
            text,
            0,
            text.length,
            20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent - halfTextWidth,
            11f * mBaseSize,
            mPaint
        )
    }

    private fun drawCircle(canvas: Canvas) {
        // An outer disc of radius 5 units, then a white disc of 3.5 units on the same center, both
        // centered on the track's 22–25 unit band.
        val progressPercent = mProgress.toFloat() / mMax
        mPaint.color = Color.parseColor("#09113447")
        canvas.drawCircle(
            (20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent),
            23.5f * mBaseSize,
            5f * mBaseSize,
            mPaint
        )
        mPaint.color = Color.parseColor("#FFFFFF")
        canvas.drawCircle(
            (20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent),
            23.5f * mBaseSize,
            3.5f * mBaseSize,
            mPaint
        )
    }

    /**
     * 此方法先画已经走过的进度条，取终点的位置即是要画的圆的圆心位置
     */
    private fun drawProgressBar(canvas: Canvas) {
        // The right edge uses the same x as the knob and bubble. At progress 0 the rect has zero
        // width.
        val progressPercent = mProgress.toFloat() / mMax
        val rectF = RectF(
            20f * mBaseSize,
            22f * mBaseSize,
            20f * mBaseSize + (mWidth - 40f * mBaseSize) * progressPercent,
            25f * mBaseSize
        )
        mPaint.color = Color.parseColor("#FFFFFF")
        canvas.drawRoundRect(rectF, 1.5f * mBaseSize, 1.5f * mBaseSize, mPaint)
    }


    /**
     * 这个地方画进度条的背景
     * 与ProgressBar两端距离都要为20
     */
    private fun drawProgressBarBg(canvas: Canvas) {
        // The full track regardless of progress, inset 20 units from both ends and 3 units tall.
        val rectF = RectF(
            20f * mBaseSize,
            22f * mBaseSize,
            mWidth - 20f * mBaseSize,
            25f * mBaseSize
        )
        mPaint.color = Color.parseColor("#A5CFE3")
        canvas.drawRoundRect(rectF, 1.5f * mBaseSize, 1.5f * mBaseSize, mPaint)
    }

}
