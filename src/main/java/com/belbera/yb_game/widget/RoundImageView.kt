/*
 * Clips each draw to a rounded rectangle covering the whole view: onDraw rebuilds the path for the
 * current size, clips the canvas, then lets ImageView draw inside it.
 */
package com.belbera.yb_game.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

import com.belbera.yb_game.utils.SizeUtils

/**
 * An ImageView whose content is clipped to rounded corners (8dp).
 */
class RoundImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val radius = SizeUtils.getRealSize(context, 8f)

    /**
     * Reused on each draw, so onDraw makes no new objects.
     */
    private val mPath = Path()
    private val mRect = RectF()

    override fun onDraw(canvas: Canvas) {
        mRect.set(0f, 0f, width.toFloat(), height.toFloat())
        mPath.reset()
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW)
        // The clip must come before super.onDraw; set afterwards it would not affect the image.
        canvas.clipPath(mPath)
        super.onDraw(canvas)
    }
}
