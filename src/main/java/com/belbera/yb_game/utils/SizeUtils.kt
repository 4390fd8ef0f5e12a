package com.belbera.yb_game.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object SizeUtils {

    /**
     * Pixels for a size in dp on this screen. Without a context the system display is used.
     */
    fun getRealSize(context: Context?, size: Float): Float {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics)
    }

    /**
     * Screen width in pixels.
     */
    fun getWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
