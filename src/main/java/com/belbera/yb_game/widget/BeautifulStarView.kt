/*
 * Draws a row of five star outlines and fills them from left to right in proportion to a score, so
 * a score from 0 to 10 maps to 0 to 5 lit stars, one of which may be partly lit. setStarScores
 * stores the score and invalidates the view. onDraw then paints five empty drawables and calls
 * toDrawScores, which overlays the lit bitmap on the whole stars and on a left-hand slice of the
 * next one. Star positions come from onSizeChanged: each star is a square as tall as the view, and
 * star i starts at i times one fifth of the view's width. The two images are loaded in every
 * constructor, before any drawing can happen.
 */
package com.belbera.yb_game.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.belbera.yb_game.R

/**
 * Star rating view whose drawing depends only on its measured size and the score; no custom
 * attributes are read, so attrs and defStyleAttr only reach the View superclass.
 */
class BeautifulStarView : View {
    /**
     * Anti-aliased paint passed to every drawBitmap call for the lit stars; each constructor also
     * attaches a clamped shader built from the lit bitmap.
     */
    private var mPaint = Paint()
    /**
     * Raw score as set by setStarScores; it is halved when drawing, so 10 lights five stars and
     * anything above 10 is treated as five.
     */
    private var scores = 0f
    /**
     * 空星星位图
     */
    private var starEmptyBitmap: Drawable? = null
    /**
     * 满星星位图
     */
    private var starFullBitmap: Bitmap? = null
    private var mWidth = 0
    private var mHeight = 0
    //间隙
    private var mSpace = 0

    /**
     * All three constructors load both star images the same way. The casts to BitmapDrawable throw
     * ClassCastException if either mipmap resource is not a plain bitmap, and every later !! on
     * starFullBitmap relies on this load having succeeded.
     */
    constructor(context: Context) : super(context) {
        starEmptyBitmap = resources.getDrawable(R.mipmap.star_dark_icon) as BitmapDrawable
        starFullBitmap = (resources.getDrawable(R.mipmap.star_light_icon) as BitmapDrawable).bitmap
        mPaint.isAntiAlias = true
        mPaint.shader =
            BitmapShader(starFullBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        starEmptyBitmap = resources.getDrawable(R.mipmap.star_dark_icon) as BitmapDrawable
        starFullBitmap = (resources.getDrawable(R.mipmap.star_light_icon) as BitmapDrawable).bitmap
        mPaint.isAntiAlias = true
        mPaint.shader =
            BitmapShader(starFullBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        starEmptyBitmap = resources.getDrawable(R.mipmap.star_dark_icon) as BitmapDrawable
        starFullBitmap = (resources.getDrawable(R.mipmap.star_light_icon) as BitmapDrawable).bitmap
        mPaint.isAntiAlias = true
        mPaint.shader =
            BitmapShader(starFullBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Runs after layout, so mHeight and mSpace stay 0 until the view has a size, and a draw before
     * that produces zero-sized stars. Example: a 500 by 80 view gives mSpace = 100, so the stars'
     * left edges sit at 0, 100, 200, 300 and 400, and each star is 80 wide, leaving 20 pixels
     * between stars. If the height exceeds a fifth of the width, the squares overlap.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        mSpace = w / 5
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Empty outlines are drawn first in all five slots, so the lit images that toDrawScores
        // draws afterwards cover them.
        for (i in 0..4) {
            // Bounds are a square of side mHeight starting at mSpace * i, the same rectangles
            // toDrawScores fills for slot i.
            starEmptyBitmap?.setBounds(
                mSpace * i,
                0,
                mSpace * i + mHeight,
                mHeight
            )
            starEmptyBitmap?.draw(canvas)
        }
        toDrawScores(canvas)
    }

    /**
     * Picks one branch by how many stars are lit: for s in (k-1, k] it draws k-1 full stars in
     * slots 0 to k-2 and a partial star in slot k-1. The partial star takes the left fraction (s
     * minus its slot index) of both the source bitmap's width and the destination square, so the
     * image is cropped rather than squeezed. Example: scores 7 gives s = 3.5, which falls in the s
     * <= 4 branch. Three full stars are drawn, and slot 3 gets the left half of the bitmap in x
     * 300 to 340 for the 500 by 80 view. Whole values such as s = 2 land in the lower branch,
     * where the last star's fraction is exactly 1.
     */
    private fun toDrawScores(canvas: Canvas) {
        // Converts the score to a star count from 0 to 5; for example, 7 becomes 3.5.
        val s = scores / 2
        // Also catches a zero score; with s = 0 both rectangles have zero width, so no lit area is
        // drawn.
        if (s <= 1) {
            // Source and destination widths are both truncated by toInt, so a fraction of 0.33 of
            // an 80-pixel star gives 26 pixels.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    (starFullBitmap!!.width * s).toInt(),
                    starFullBitmap!!.height
                ),
                Rect(
                    0,
                    0,
                    (mHeight * s).toInt(),
                    mHeight
                ), mPaint
            )
        } else if (s <= 2) {
            // Full first star: the whole bitmap is scaled into the first mHeight square.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    0,
                    0,
                    mHeight,
                    mHeight
                ), mPaint
            )
            // The second slot starts at mSpace; only its width is scaled, by s - 1.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    (starFullBitmap!!.width * (s - 1)).toInt(),
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace,
                    0,
                    mSpace + (mHeight * (s - 1)).toInt(),
                    mHeight
                ), mPaint
            )
        } else if (s <= 3) {
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    0,
                    0,
                    mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace,
                    0,
                    mHeight + mSpace,
                    mHeight
                ), mPaint
            )
            // Partial fill of the third slot, offset by two steps of mSpace and scaled by s - 2.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    (starFullBitmap!!.width * (s - 2)).toInt(),
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 2,
                    0,
                    mSpace * 2 + (mHeight * (s - 2)).toInt(),
                    mHeight
                ), mPaint
            )
        } else if (s <= 4) {
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    0,
                    0,
                    mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace,
                    0,
                    mHeight + mSpace,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 2,
                    0,
                    mSpace * 2 + mHeight,
                    mHeight
                ), mPaint
            )
            // Partial fill of the fourth slot, offset by three steps of mSpace and scaled by s -
            // 3.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    (starFullBitmap!!.width * (s - 3)).toInt(),
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 3,
                    0,
                    mSpace * 3 + (mHeight * (s - 3)).toInt(),
                    mHeight
                ), mPaint
            )
        } else if (s <= 5) {
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    0,
                    0,
                    mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace,
                    0,
                    mHeight + mSpace,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 2,
                    0,
                    mSpace * 2 + mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 3,
                    0,
                    mSpace * 3 + mHeight,
                    mHeight
                ), mPaint
            )
            // Fifth slot, scaled by s - 4; at s = 5 this draws the whole star, matching the else
            // branch.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    (starFullBitmap!!.width * (s - 4)).toInt(),
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 4,
                    0,
                    mSpace * 4 + (mHeight * (s - 4)).toInt(),
                    mHeight
                ), mPaint
            )
        } else {
            // Reached only when s exceeds 5 (a score above 10) or is NaN, since every comparison
            // with NaN is false. All five stars are then drawn full, so the display stays at five
            // stars for any larger score.
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    0,
                    0,
                    mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace,
                    0,
                    mSpace + mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 2,
                    0,
                    mSpace * 2 + mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 3,
                    0,
                    mSpace * 3 + mHeight,
                    mHeight
                ), mPaint
            )
            canvas.drawBitmap(
                starFullBitmap!!,
                Rect(
                    0,
                    0,
                    starFullBitmap!!.width,
                    starFullBitmap!!.height
                ),
                Rect(
                    mSpace * 4,
                    0,
                    mSpace * 4 + mHeight,
                    mHeight
                ), mPaint
            )
        }
    }


    /**
     * Stores the raw score without clamping it and calls invalidate, so onDraw repaints with the
     * new value on the next frame.
     */
    fun setStarScores(scores: Float) {
        this.scores = scores
        invalidate()
    }

}
